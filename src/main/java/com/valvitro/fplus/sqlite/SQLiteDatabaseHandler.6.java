package com.valvitro.fplus.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus.pojo.CollectChangeValues;
import com.valvitro.fplus.pojo.CollectGetValues;
import com.valvitro.fplus.pojo.CollectSave;
import com.valvitro.fplus.pojo.CollectSaveDetail;
import com.valvitro.fplus.pojo.GiveSave;
import com.valvitro.fplus.pojo.GiveSaveDetail;
import com.valvitro.fplus.pojo.GiveSaveHeader;
import com.valvitro.fplus.pojo.ImageCustomer;
import com.valvitro.fplus.pojo.LinkUpdateAPK;
import com.valvitro.fplus.pojo.MoneyTransfer;
import com.valvitro.fplus.pojo.PostCode;
import com.valvitro.fplus.pojo.ProductOnPack;
import com.valvitro.fplus.pojo.Promotions;
import com.valvitro.fplus.pojo.QRPayReceive;
import com.valvitro.fplus.pojo.ShopType;
import com.valvitro.fplus.pojo.Stock;
import com.valvitro.fplus.pojo.VisitCheck;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    // Adding New GiveSave List
    public void addGiveSaveListToSQLite(List<GiveSave> giveSaveList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (GiveSave giveSave : giveSaveList) {
            ContentValues values = new ContentValues();
            values.put("GIVE_ID", giveSave.getGIVE_ID());
            values.put("GIVE_DATE", giveSave.getGIVE_DATE());
            values.put("GIVE_HEAD_ID", giveSave.getGIVE_HEAD_ID());
            values.put("GIVE_STATUS", giveSave.getGIVE_STATUS());
            values.put("GIVE_AREA", giveSave.getGIVE_AREA());
            values.put("GIVE_SYNC", giveSave.getGIVE_SYNC());

            db.insertWithOnConflict("GiveSave", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New GiveSave List, then marking the table status
    public void INSERT_addGiveSaveListToSQLite(List<GiveSave> giveSaveList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (GiveSave giveSave : giveSaveList) {
            ContentValues values = new ContentValues();
            values.put("GIVE_ID", giveSave.getGIVE_ID());
            values.put("GIVE_DATE", giveSave.getGIVE_DATE());
            values.put("GIVE_HEAD_ID", giveSave.getGIVE_HEAD_ID());
            values.put("GIVE_STATUS", giveSave.getGIVE_STATUS());
            values.put("GIVE_AREA", giveSave.getGIVE_AREA());
            values.put("GIVE_SYNC", giveSave.getGIVE_SYNC());

            db.insertWithOnConflict("GiveSave", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("GiveSave", "Y");
        db.close();
    }

    // Adding New GiveSaveHeader List
    public void addGiveSaveHeaderListToSQLite(List<GiveSaveHeader> giveSaveHeaderList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (GiveSaveHeader giveSaveHeader : giveSaveHeaderList) {
            ContentValues values = new ContentValues();
            values.put("GIVE_ID", giveSaveHeader.getGIVE_ID());
            values.put("GIVE_HEAD_SEQ", giveSaveHeader.getGIVE_HEAD_SEQ());
            values.put("GIVE_HEAD_COL", giveSaveHeader.getGIVE_HEAD_COL());
            values.put("GIVE_HEAD_COL_DESC", giveSaveHeader.getGIVE_HEAD_COL_DESC());

            db.insertWithOnConflict("GiveSaveHeader", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New GiveSaveHeader List, then marking the table status
    public void INSERT_addGiveSaveHeaderListToSQLite(List<GiveSaveHeader> giveSaveHeaderList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (GiveSaveHeader giveSaveHeader : giveSaveHeaderList) {
            ContentValues values = new ContentValues();
            values.put("GIVE_ID", giveSaveHeader.getGIVE_ID());
            values.put("GIVE_HEAD_SEQ", giveSaveHeader.getGIVE_HEAD_SEQ());
            values.put("GIVE_HEAD_COL", giveSaveHeader.getGIVE_HEAD_COL());
            values.put("GIVE_HEAD_COL_DESC", giveSaveHeader.getGIVE_HEAD_COL_DESC());

            db.insertWithOnConflict("GiveSaveHeader", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("GiveSaveHeader", "Y");
        db.close();
    }

    // Adding New GiveSaveDetail List
    public void addGiveSaveDetailListToSQLite(List<GiveSaveDetail> giveSaveDetailList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (GiveSaveDetail giveSaveDetail : giveSaveDetailList) {
            ContentValues values = new ContentValues();
            values.put("GIVE_ID", giveSaveDetail.getGIVE_ID());
            values.put("GIVE_SEQ", giveSaveDetail.getGIVE_SEQ());
            values.put("GIVE_ITEMCODEID", giveSaveDetail.getGIVE_ITEMCODEID());
            values.put("GIVE_QTY", giveSaveDetail.getGIVE_QTY());
            values.put("GIVE_UNITCODE", giveSaveDetail.getGIVE_UNITCODE());
            values.put("GIVE_PRICE", giveSaveDetail.getGIVE_PRICE());

            db.insertWithOnConflict("GiveSaveDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New GiveSaveDetail List, then marking the table status
    public void INSERT_addGiveSaveDetailListToSQLite(List<GiveSaveDetail> giveSaveDetailList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (GiveSaveDetail giveSaveDetail : giveSaveDetailList) {
            ContentValues values = new ContentValues();
            values.put("GIVE_ID", giveSaveDetail.getGIVE_ID());
            values.put("GIVE_SEQ", giveSaveDetail.getGIVE_SEQ());
            values.put("GIVE_ITEMCODEID", giveSaveDetail.getGIVE_ITEMCODEID());
            values.put("GIVE_QTY", giveSaveDetail.getGIVE_QTY());
            values.put("GIVE_UNITCODE", giveSaveDetail.getGIVE_UNITCODE());
            values.put("GIVE_PRICE", giveSaveDetail.getGIVE_PRICE());

            db.insertWithOnConflict("GiveSaveDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("GiveSaveDetail", "Y");
        db.close();
    }

    // Adding New CollectSave List
    public void addCollectSaveListToSQLite2(List<CollectSave> collectSaveList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectSave collectSave : collectSaveList) {
            ContentValues values = new ContentValues();
            values.put("Col_ID", collectSave.getCol_ID());
            values.put("Col_Date", collectSave.getCol_Date());
            values.put("Col_StoreID", collectSave.getCol_StoreID());
            values.put("Col_StoreName", collectSave.getCol_StoreName());
            values.put("Col_StoreAddress", collectSave.getCol_StoreAddress());
            values.put("Col_StoreTel", collectSave.getCol_StoreTel());
            values.put("Col_Remark", collectSave.getCol_Remark());
            values.put("Col_Status", collectSave.getCol_Status());
            values.put("SQLiteDateForm", collectSave.getSQLiteDateForm());
            values.put("SYNC", collectSave.getSYNC());

            db.insertWithOnConflict("CollectSave", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New CollectSave List, then marking the table status
    public void INSERT_addCollectSaveListToSQLite2(List<CollectSave> collectSaveList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectSave collectSave : collectSaveList) {
            ContentValues values = new ContentValues();
            values.put("Col_ID", collectSave.getCol_ID());
            values.put("Col_Date", collectSave.getCol_Date());
            values.put("Col_StoreID", collectSave.getCol_StoreID());
            values.put("Col_StoreName", collectSave.getCol_StoreName());
            values.put("Col_StoreAddress", collectSave.getCol_StoreAddress());
            values.put("Col_StoreTel", collectSave.getCol_StoreTel());
            values.put("Col_Remark", collectSave.getCol_Remark());
            values.put("Col_Status", collectSave.getCol_Status());
            values.put("SQLiteDateForm", collectSave.getSQLiteDateForm());
            values.put("SYNC", collectSave.getSYNC());

            db.insertWithOnConflict("CollectSave", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("CollectSave", "Y");
        db.close();
    }

    // Adding New CollectSave List, stored as already synced
    public void addCollectSaveListToSQLite(List<CollectSave> collectSaveList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectSave collectSave : collectSaveList) {
            ContentValues values = new ContentValues();
            values.put("Col_ID", collectSave.getCol_ID());
            values.put("Col_Date", collectSave.getCol_Date());
            values.put("Col_StoreID", collectSave.getCol_StoreID());
            values.put("Col_StoreName", collectSave.getCol_StoreName());
            values.put("Col_StoreAddress", collectSave.getCol_StoreAddress());
            values.put("Col_StoreTel", collectSave.getCol_StoreTel());
            values.put("Col_Remark", collectSave.getCol_Remark());
            values.put("Col_Status", collectSave.getCol_Status());
            values.put("SQLiteDateForm", collectSave.getSQLiteDateForm());
            values.put("SYNC", "YES");

            db.insertWithOnConflict("CollectSave", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // INSERT ADD PROMOTIONS
    public void addPromotionsToSQLite(List<Promotions> promotionsList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (Promotions promotions : promotionsList) {
            ContentValues values = new ContentValues();
            values.put("PROMOTION_TYPE", promotions.getPROMOTION_TYPE().trim());
            values.put("FREE_BY", promotions.getFREE_BY().trim());
            values.put("FREE_ID", promotions.getFREE_ID().trim());
            values.put("PROMOTION_NAME", promotions.getPROMOTION_NAME().trim());
            values.put("PROMOTION_DESC", promotions.getPROMOTION_DESC().trim());
            values.put("WEIGHT_BUY", promotions.getWEIGHT_BUY().trim());
            values.put("GROUP_BUY", promotions.getGROUP_BUY().trim());
            values.put("FLAVOUR_BUY", promotions.getFLAVOUR_BUY().trim());
            values.put("BRAND_BUY", promotions.getBRAND_BUY().trim());
            values.put("ITEMCODE_BUY", promotions.getITEMCODE_BUY().trim());
            values.put("QTY_BUY", promotions.getQTY_BUY().trim());
            values.put("PRICE_BUY", promotions.getPRICE_BUY().trim());
            values.put("WEIGHT_FREE", promotions.getWEIGHT_FREE().trim());
            values.put("GROUP_FREE", promotions.getGROUP_FREE().trim());
            values.put("FLAVOUR_FREE", promotions.getFLAVOUR_FREE().trim());
            values.put("BRAND_FREE", promotions.getBRAND_FREE().trim());
            values.put("ITEMCODE_FREE", promotions.getITEMCODE_FREE().trim());
            values.put("QTY_FREE", promotions.getQTY_FREE().trim());
            values.put("DISCOUNT", promotions.getDISCOUNT().trim());
            values.put("DISCOUNT_PERCENT", promotions.getDISCOUNT_PERCENT().trim());
            values.put("STEP_CODE", promotions.getSTEP_CODE().trim());
            values.put("SHOPTYPE", promotions.getSHOPTYPE().trim());

            db.insertWithOnConflict("Promotions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("Promotions", "Y");
        db.close();
    }

    // Adding New CollectSaveDetail List
    public void addCollectSaveDetailListToSQLite(List<CollectSaveDetail> collectSaveDetailList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectSaveDetail collectSaveDetail : collectSaveDetailList) {
            ContentValues values = new ContentValues();
            values.put("Col_ID", collectSaveDetail.getCol_ID());
            values.put("ItemCodeID", collectSaveDetail.getItemCodeID());
            values.put("ItemName", collectSaveDetail.getItemName());
            values.put("Value", collectSaveDetail.getValue());
            values.put("QTY", collectSaveDetail.getQTY());
            values.put("RealQTY", collectSaveDetail.getRealQTY());
            values.put("UnitCode", collectSaveDetail.getUnitCode());
            values.put("Type", collectSaveDetail.getType());

            db.insertWithOnConflict("CollectSaveDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New INSERT CollectSaveDetail List
    public void INSERT_addCollectSaveDetailListToSQLite(List<CollectSaveDetail> collectSaveDetailList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectSaveDetail collectSaveDetail : collectSaveDetailList) {
            ContentValues values = new ContentValues();
            values.put("Col_ID", collectSaveDetail.getCol_ID());
            values.put("ItemCodeID", collectSaveDetail.getItemCodeID());
            values.put("ItemName", collectSaveDetail.getItemName());
            values.put("Value", collectSaveDetail.getValue());
            values.put("QTY", collectSaveDetail.getQTY());
            values.put("RealQTY", collectSaveDetail.getRealQTY());
            values.put("UnitCode", collectSaveDetail.getUnitCode());
            values.put("Type", collectSaveDetail.getType());

            db.insertWithOnConflict("CollectSaveDetail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("CollectSaveDetail", "Y");
        db.close();
    }

    // Adding New CollectGetValues List
    public void addCollectGetValuesSQLite(List<CollectGetValues> collectGetValuesList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectGetValues collectGetValues : collectGetValuesList) {
            ContentValues values = new ContentValues();
            values.put("Col_GetNo", collectGetValues.getCol_GetNo());
            values.put("Col_GetName", collectGetValues.getCol_GetName());
            values.put("Col_GetGroup", collectGetValues.getCol_GetGroup());
            values.put("Col_GetValue", collectGetValues.getCol_GetValue());
            values.put("Col_GetIsOpen", collectGetValues.getCol_GetIsOpen());

            db.insertWithOnConflict("CollectGetValues", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("CollectGetValues", "Y");
        db.close();
    }

    //  Adding New CollectChangeValues List
    public void addCollectChangeValuesSQLite(List<CollectChangeValues> collectChangeValuesList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (CollectChangeValues collectChangeValues : collectChangeValuesList) {
            ContentValues values = new ContentValues();
            values.put("Col_ChangeNo", collectChangeValues.getCol_ChangeNo());
            values.put("Col_ChangeItemCodeID", collectChangeValues.getCol_ChangeItemCodeID());
            values.put("Col_ChangeName", collectChangeValues.getCol_ChangeName());
            values.put("Col_ChangeGroup", collectChangeValues.getCol_ChangeGroup());
            values.put("Col_ChangeQty", collectChangeValues.getCol_ChangeQty());
            values.put("Col_ChangeUnit", collectChangeValues.getCol_ChangeUnit());
            values.put("Col_ChangeValue", collectChangeValues.getCol_ChangeValue());
            values.put("Col_ChangeIsOpen", collectChangeValues.getCol_ChangeIsOpen());
            db.insertWithOnConflict("CollectChangeValues", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("CollectChangeValues", "Y");
        db.close();
    }

    // Adding New MoneyTransfer List
    public void addMoneyTransferToSQLite(List<MoneyTransfer> moneyTransferList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (MoneyTransfer moneyTransfer : moneyTransferList) {
            ContentValues values = new ContentValues();
            values.put("MT_Date", moneyTransfer.getMT_Date());
            values.put("MT_Status", moneyTransfer.getMT_Status());
            db.insertWithOnConflict("MoneyTransfer", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New MoneyTransfer List, then marking the table status
    public void INSERT_addMoneyTransferToSQLite(List<MoneyTransfer> moneyTransferList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (MoneyTransfer moneyTransfer : moneyTransferList) {
            ContentValues values = new ContentValues();
            values.put("MT_Date", moneyTransfer.getMT_Date());
            values.put("MT_Status", moneyTransfer.getMT_Status());
            db.insertWithOnConflict("MoneyTransfer", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("MoneyTransfer", "Y");
        db.close();
    }

    // Adding New Link Update APK Version List
    public void addLinkUpdateAPK(List<LinkUpdateAPK> linkUpdateAPKList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (LinkUpdateAPK linkUpdateAPK : linkUpdateAPKList) {
            ContentValues values = new ContentValues();
            values.put("Version", linkUpdateAPK.getVersion());
            values.put("Link", linkUpdateAPK.getLink());
            db.insertWithOnConflict("LinkUpdateAPK", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New ShopType List
    public void addShopType(List<ShopType> shopTypeList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (ShopType shopType : shopTypeList) {
            ContentValues values = new ContentValues();
            values.put("ShopTypeID", shopType.getShopTypeID());
            values.put("ShopTypeDes", shopType.getShopTypeDes());
            db.insertWithOnConflict("ShopType", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New PostCode List
    public void addPostCode(List<PostCode> postCodeList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (PostCode postCode : postCodeList) {
            ContentValues values = new ContentValues();
            values.put("Province", postCode.getProvince());
            values.put("Amphur", postCode.getAmphur());
            values.put("District", postCode.getDistrict());
            values.put("PostCode", postCode.getPostCode());
            db.insertWithOnConflict("PostCode", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // Adding New Stock List
    public void addStockList(List<Stock> stockList, String userNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (Stock stock : stockList) {
            ContentValues values = new ContentValues();
            values.put("ItemCodeID", stock.getProductID());
            values.put("SaleCode", userNo);
            values.put("ProductCatalog", stock.getProductCatalog());
            values.put("ProductName", stock.getProductName());
            values.put("StockRemain", stock.getStkRemain());
            values.put("StockTotal", stock.getStkTotal());
            db.insertWithOnConflict("Stocks", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // INSERT Adding New Stock List
    public void INSERT_addStockList(List<Stock> stockList, String userNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (Stock stock : stockList) {
            ContentValues values = new ContentValues();
            values.put("ItemCodeID", stock.getProductID());
            values.put("SaleCode", userNo);
            values.put("ProductCatalog", stock.getProductCatalog());
            values.put("ProductName", stock.getProductName());
            values.put("StockRemain", stock.getStkRemain());
            values.put("StockTotal", stock.getStkTotal());
            db.insertWithOnConflict("Stocks", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("Stocks", "Y");
        db.close();
    }

    // addVisitCheckToSQLite
    public void addVisitCheckToSQLite(List<VisitCheck> visitCheckList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (VisitCheck visitCheck : visitCheckList) {
            ContentValues values = new ContentValues();
            values.put("LATITUDE", visitCheck.getLATITUDE().trim());
            values.put("LONGITUDE", visitCheck.getLONGITUDE().trim());
            values.put("CHECK_IN", visitCheck.getCHECK_IN().trim());
            values.put("CHECK_OUT", visitCheck.getCHECK_OUT().trim());
            values.put("CUNO", visitCheck.getCUNO().trim());
            values.put("CONO", visitCheck.getCONO().trim());
            values.put("ROUTE", visitCheck.getROUTE().trim());
            values.put("VISIT_DAY", visitCheck.getVISIT_DAY().trim());
            values.put("CUS_TYPE", visitCheck.getCUS_TYPE().trim());
            values.put("NOTE", visitCheck.getNOTE().trim());
            values.put("TEAM", visitCheck.getTEAM().trim());
            values.put("SYNC", visitCheck.getSYNC().trim());

            db.insertWithOnConflict("VisitCheck", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // INSERT addVisitCheckToSQLite
    public void INSERT_addVisitCheckToSQLite(List<VisitCheck> visitCheckList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (VisitCheck visitCheck : visitCheckList) {
            ContentValues values = new ContentValues();
            values.put("LATITUDE", visitCheck.getLATITUDE().trim());
            values.put("LONGITUDE", visitCheck.getLONGITUDE().trim());
            values.put("CHECK_IN", visitCheck.getCHECK_IN().trim());
            values.put("CHECK_OUT", visitCheck.getCHECK_OUT().trim());
            values.put("CUNO", visitCheck.getCUNO().trim());
            values.put("CONO", visitCheck.getCONO().trim());
            values.put("ROUTE", visitCheck.getROUTE().trim());
            values.put("VISIT_DAY", visitCheck.getVISIT_DAY().trim());
            values.put("CUS_TYPE", visitCheck.getCUS_TYPE().trim());
            values.put("NOTE", visitCheck.getNOTE().trim());
            values.put("TEAM", visitCheck.getTEAM().trim());
            values.put("SYNC", visitCheck.getSYNC().trim());

            db.insertWithOnConflict("VisitCheck", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("VisitCheck", "Y");
        db.close();
    }

    // INSERT addImageCustomerToSQLite
    public void INSERT_addImageCustomerToSQLite(List<ImageCustomer> imageCustomerList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (ImageCustomer imageCustomer : imageCustomerList) {
            ContentValues values = new ContentValues();
            values.put("IMG_ID", imageCustomer.getIMG_ID().trim());
            values.put("IMG_DATE", imageCustomer.getIMG_DATE().trim());
            values.put("IMG_NAME", imageCustomer.getIMG_NAME().trim());
            values.put("CUS_CODE", imageCustomer.getCUS_CODE().trim());
            values.put("CUS_TYPE", imageCustomer.getCUS_TYPE().trim());
            values.put("IMG_TYPE", imageCustomer.getIMG_TYPE().trim());
            values.put("AREA", imageCustomer.getAREA().trim());
            values.put("SYNC", imageCustomer.getSYNC().trim());

            db.insertWithOnConflict("ImageCustomer", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("ImageCustomer", "Y");
        db.close();
    }

    // INSERT addQRPayReveiceToSQLite
    public void INSERT_addQRPayReveiceToSQLite(List<QRPayReceive> qrPayReceiveList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (QRPayReceive qrPayReceive : qrPayReceiveList) {
            ContentValues values = new ContentValues();
            values.put("resCode", qrPayReceive.getresCode().trim());
            values.put("resDesc", qrPayReceive.getresDesc().trim());
            values.put("transactionId", qrPayReceive.gettransactionId().trim());
            values.put("confirmId", qrPayReceive.getconfirmId().trim());

            db.insertWithOnConflict("QRPayReceive", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("QRPayReceive", "Y");
        db.close();
    }

    // INSERT ProductOnPack List
    public void INSERT_addProductOnPackListToSQLite(List<ProductOnPack> productOnPackList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (ProductOnPack productOnPack : productOnPackList) {
            ContentValues values = new ContentValues();
            values.put("SEQ", productOnPack.getSEQ().trim());
            values.put("ITEMCODE_ID", productOnPack.getITEMCODE_ID().trim());
            values.put("QTY", productOnPack.getQTY().trim());
            values.put("ITEMCODE_ONPACK", productOnPack.getITEMCODE_ONPACK().trim());
            values.put("QTY_ONPACK", productOnPack.getQTY_ONPACK().trim());

            db.insertWithOnConflict("ProductOnpack", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("ProductOnpack", "Y");
        db.close();
    }
}
