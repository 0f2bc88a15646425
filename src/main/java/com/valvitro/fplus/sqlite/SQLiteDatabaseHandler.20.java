package com.valvitro.fplus.sqlite;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvitro.fplus.pojo.CollectSave;
import com.valvitro.fplus.pojo.CollectSaveDetail;
import com.valvitro.fplus.pojo.ExDetail;
import com.valvitro.fplus.pojo.ExDetailJoinProduct;
import com.valvitro.fplus.pojo.ExOrder;
import com.valvitro.fplus.pojo.ExOrderSync;
import com.valvitro.fplus.pojo.GiveType;
import com.valvitro.fplus.pojo.ProductOnPack;
import java.util.ArrayList;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {


    public List<ExDetailJoinProduct> ExDetailJoinProductChange(String ExNo) {
        List<ExDetailJoinProduct> ListExDetailJoinProduct = new ArrayList<ExDetailJoinProduct>();

        String selectQuery = "SELECT "
                + "g.ExNO, "
                + "(SELECT q.ExDate FROM ExOrder q WHERE q.ExNO = g.ExNO), "
                + "g.Seq, "
                + "p.ItemCodeID, "
                + "p.ProductName, "
                + "g.Qty, "
                + "g.RealQty, "
                + "(SELECT u.UnitName FROM Unit u WHERE u.UnitCode = g.UnitCode), "
                + "g.UnitCode, "
                + "g.Product_Status, "
                + "g.LOT, "
                + "(SELECT n.PriceDifference FROM ExOrder n WHERE n.ExNO = g.ExNO), "
                + "(SELECT n.StoreID FROM ExOrder n WHERE n.ExNO = g.ExNO) AS StoreID, "
                + "(SELECT n.StoreName FROM ExOrder n WHERE n.ExNO = g.ExNO) AS StoreName, "
                + "(SELECT n.StoreAddress FROM ExOrder n WHERE n.ExNO = g.ExNO) AS StoreAddress, "
                + "(SELECT n.StoreTel FROM ExOrder n WHERE n.ExNO = g.ExNO), "
                + "(SELECT n.SQLiteDateForm FROM ExOrder n WHERE n.ExNO = g.ExNO), "
                + " p.PRICE4, "
                + " p.UnitName, "
                + " (SELECT z.CN_NO FROM ExOrder z WHERE z.ExNO = g.ExNO)"
                + " FROM"
                + " ExDetail g"
                + " INNER JOIN"
                + " Products p"
                + " ON"
                + " p.ItemCodeID = g.ItemCodeID"
                + " WHERE"
                + " g.ExNO = ?"
                + " AND"
                + " g.Product_Status = '2'";
        Log.e("echo", selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ExNo)});
        if (cursor.moveToFirst()) {
            do {
                ExDetailJoinProduct changExDetailJoinProduct = new ExDetailJoinProduct();
                changExDetailJoinProduct.setExNO(cursor.getString(0));
                changExDetailJoinProduct.setExDate(cursor.getString(1));
                changExDetailJoinProduct.setSeq(cursor.getString(2));
                changExDetailJoinProduct.setItemCodeID(cursor.getString(3));
                changExDetailJoinProduct.setProductName(cursor.getString(4));
                changExDetailJoinProduct.setQty(cursor.getString(5));
                changExDetailJoinProduct.setRealQty(cursor.getString(6));
                changExDetailJoinProduct.setUnit(cursor.getString(7));
                changExDetailJoinProduct.setUnitCode(cursor.getString(8));
                changExDetailJoinProduct.setProduct_Status(cursor.getString(9));
                changExDetailJoinProduct.setLot(cursor.getString(10));
                changExDetailJoinProduct.setPriceDifference(cursor.getString(11));
                changExDetailJoinProduct.setStoreName(cursor.getString(13));
                changExDetailJoinProduct.setStoreAddress(cursor.getString(14));
                changExDetailJoinProduct.setPrice(cursor.getString(17));
                changExDetailJoinProduct.setUnitname(cursor.getString(18));
                changExDetailJoinProduct.setCN_NO(cursor.getString(19));
                ListExDetailJoinProduct.add(changExDetailJoinProduct);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        return ListExDetailJoinProduct;
    }

    public List<ExOrder> getAllExOrder(String saleCode) {
        List<ExOrder> listExOrder = new ArrayList<ExOrder>();
        String selectQuery = "SELECT * FROM ExOrder WHERE SaleCode = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(saleCode)});
        if (cursor.moveToFirst()) {
            do {
                ExOrder exOrder = new ExOrder();
                exOrder.setExType(cursor.getString(0));
                exOrder.setExNO(cursor.getString(1));
                exOrder.setExDate(cursor.getString(2));
                exOrder.setStoreID(cursor.getString(3));
                exOrder.setStoreName(cursor.getString(4));
                exOrder.setStoreAddress(cursor.getString(5));
                exOrder.setStoreTel(cursor.getString(6));
                exOrder.setGiveType(cursor.getString(7));
                exOrder.setRemark(cursor.getString(8));
                exOrder.setSaleCode(cursor.getString(9));
                exOrder.setPriceDifference(cursor.getString(10));
                exOrder.setSqliteDateForm(cursor.getString(11));
                exOrder.setSync(cursor.getString(12));
                exOrder.setCN_NO(cursor.getString(13));

                listExOrder.add(exOrder);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        return listExOrder;
    }

    public List<ExOrderSync> getExOrderSync(String ExNoWANT) {
        List<ExOrderSync> listExOrderSync = new ArrayList<ExOrderSync>();
        String selectQuery = "";
        String[] selectArgs = null;
        if (!ExNoWANT.equals("-")) {
            selectQuery = "SELECT "
                    + " a.ExNO, "
                    + " a.ExDate, "
                    + " a.SaleCode, "
                    + " a.StoreID, "
                    + " a.StoreName, "
                    + " a.StoreAddress, "
                    + " a.StoreTel, "
                    + " a.ExType, "
                    + " a.GiveType, "
                    + " a.PriceDifference, "
                    + " a.Remark, "
                    + " a.CN_NO, "
                    + " a.Status, "
                    + " (SELECT COUNT(*) FROM ExDetail WHERE ExNO = a.ExNO) AS COUNT_DETAIL "
                    + " FROM "
                    + " ExOrder a "
                    + " WHERE "
                    + " a.Sync = 'No' "
                    + " AND "
                    + " a.ExNO = ? ";
            selectArgs = new String[]{ExNoWANT};
        } else {
            selectQuery = "SELECT "
                    + " a.ExNO, "
                    + " a.ExDate, "
                    + " a.SaleCode, "
                    + " a.StoreID, "
                    + " a.StoreName, "
                    + " a.StoreAddress, "
                    + " a.StoreTel, "
                    + " a.ExType, "
                    + " a.GiveType, "
                    + " a.PriceDifference, "
                    + " a.Remark, "
                    + " a.CN_NO, "
                    + " a.Status, "
                    + " (SELECT COUNT(*) FROM ExDetail WHERE ExNO = a.ExNO) AS COUNT_DETAIL "
                    + " FROM "
                    + " ExOrder a "
                    + " WHERE "
                    + " a.Sync = 'No' ";
        }
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursorExOrder = db.rawQuery(selectQuery, selectArgs);
        if (cursorExOrder.moveToFirst()) {
            do {
                ExOrderSync exOrderSync = new ExOrderSync();
                String exNo = cursorExOrder.getString(0);

                exOrderSync.setExNO(exNo);
                exOrderSync.setExDate(cursorExOrder.getString(1));
                exOrderSync.setSaleCode(cursorExOrder.getString(2));
                exOrderSync.setStoreID(cursorExOrder.getString(3));
                exOrderSync.setStoreName(cursorExOrder.getString(4));
                exOrderSync.setStoreAddress(cursorExOrder.getString(5));
                exOrderSync.setStoreTel(cursorExOrder.getString(6));
                exOrderSync.setExType(cursorExOrder.getString(7));
                exOrderSync.setGiveType(cursorExOrder.getString(8));
                exOrderSync.setPriceDifference(cursorExOrder.getString(9));
                exOrderSync.setRemark(cursorExOrder.getString(10));
                exOrderSync.setCN_NO(cursorExOrder.getString(11));
                exOrderSync.setStatus(cursorExOrder.getString(12));
                exOrderSync.setCOUNT_DETAIL(cursorExOrder.getString(13));

                String selectDetail = "SELECT "
                        + " Seq, ItemCodeID, RealQty, UnitCode, Product_Status, LOT, Qty, ListPrice "
                        + " FROM ExDetail WHERE ExNO = ?";
                Cursor cursorDetail = db.rawQuery(selectDetail, new String[]{String.valueOf(exNo)});
                List<ExDetail> listExDetail = new ArrayList<ExDetail>();
                if (cursorDetail.moveToFirst()) {
                    do {
                        ExDetail exDetail = new ExDetail();
                        exDetail.setSeq(cursorDetail.getString(0));
                        exDetail.setItemCodeID(cursorDetail.getString(1));
                        exDetail.setRealQty(cursorDetail.getString(2));
                        exDetail.setUnitCode(cursorDetail.getString(3));
                        exDetail.setProduct_Status(cursorDetail.getString(4));
                        exDetail.setLot(cursorDetail.getString(5));
                        exDetail.setQty(cursorDetail.getString(6));
                        exDetail.setListPrice(cursorDetail.getString(7));

                        listExDetail.add(exDetail);
                    } while (cursorDetail.moveToNext());
                }
                cursorDetail.moveToFirst();
                exOrderSync.setExDetail(listExDetail);
                listExOrderSync.add(exOrderSync);

            } while (cursorExOrder.moveToNext());
        }
        cursorExOrder.moveToFirst();
        if (cursorExOrder != null) {
            cursorExOrder.close();
        }
        return listExOrderSync;
    }

    public void updateExOrderAllSync(String ExNo, String status) {
        String updateQuery = "UPDATE ExOrder SET Sync = 'Yes', Status = ?"
                + " "
                + " WHERE ExNO = ?";
        SQLiteDatabase sqlitedb = this.getReadableDatabase();
        sqlitedb.execSQL(updateQuery, new Object[]{String.valueOf(status), String.valueOf(ExNo)});
        sqlitedb.close();
    }

    public List<ExOrderSync> getAllExOrderSync(String saleCode) {
        List<ExOrderSync> listExOrderSync = new ArrayList<ExOrderSync>();
        String selectQuery = "SELECT "
                + " ExNO, "
                + " ExDate, "
                + " SaleCode, "
                + " StoreID, "
                + " StoreName, "
                + " StoreAddress, "
                + " StoreTel, "
                + " ExType, "
                + " GiveType, "
                + " PriceDifference, "
                + " Remark, "
                + " CN_NO, "
                + " Status "
                + " FROM ExOrder WHERE SaleCode = ?"
                + " AND Sync = 'No'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursorExOrder = db.rawQuery(selectQuery, new String[]{String.valueOf(saleCode)});
        if (cursorExOrder.moveToFirst()) {
            do {
                ExOrderSync exOrderSync = new ExOrderSync();
                String exNo = cursorExOrder.getString(0);

                exOrderSync.setExNO(exNo);
                exOrderSync.setExDate(cursorExOrder.getString(1));
                exOrderSync.setSaleCode(cursorExOrder.getString(2));
                exOrderSync.setStoreID(cursorExOrder.getString(3));
                exOrderSync.setStoreName(cursorExOrder.getString(4));
                exOrderSync.setStoreAddress(cursorExOrder.getString(5));
                exOrderSync.setStoreTel(cursorExOrder.getString(6));
                exOrderSync.setExType(cursorExOrder.getString(7));
                exOrderSync.setGiveType(cursorExOrder.getString(8));
                exOrderSync.setPriceDifference(cursorExOrder.getString(9));
                exOrderSync.setRemark(cursorExOrder.getString(10));
                exOrderSync.setCN_NO(cursorExOrder.getString(11));
                exOrderSync.setStatus(cursorExOrder.getString(12));

                String selectDetail = "SELECT "
                        + " Seq, ItemCodeID, RealQty, UnitCode, Product_Status, LOT, Qty, ListPrice "
                        + " FROM ExDetail WHERE ExNO = ?";
                Cursor cursorDetail = db.rawQuery(selectDetail, new String[]{String.valueOf(exNo)});
                List<ExDetail> listExDetail = new ArrayList<ExDetail>();
                if (cursorDetail.moveToFirst()) {
                    do {
                        ExDetail exDetail = new ExDetail();
                        exDetail.setSeq(cursorDetail.getString(0));
                        exDetail.setItemCodeID(cursorDetail.getString(1));
                        exDetail.setUnitCode(cursorDetail.getString(3));
                        exDetail.setProduct_Status(cursorDetail.getString(4));
                        exDetail.setLot(cursorDetail.getString(5));
                        exDetail.setListPrice(cursorDetail.getString(6));
                        exDetail.setQty(cursorDetail.getString(2));
                        listExDetail.add(exDetail);
                    } while (cursorDetail.moveToNext());
                }
                cursorDetail.moveToFirst();
                exOrderSync.setExDetail(listExDetail);
                listExOrderSync.add(exOrderSync);

            } while (cursorExOrder.moveToNext());
        }
        cursorExOrder.moveToFirst();
        if (cursorExOrder != null) {
            cursorExOrder.close();
        }
        return listExOrderSync;
    }

    public List<CollectSave> getCollectSaveSync2(String area) {
        List<CollectSave> listCollectSave = new ArrayList<CollectSave>();
        String selectCollectSave = "SELECT "
                + " a.Col_ID, "
                + " a.Col_Date, "
                + " a.Col_StoreID, "
                + " a.Col_StoreName, "
                + " a.Col_StoreAddress, "
                + " a.Col_StoreTel, "
                + " a.Col_Remark, "
                + " a.Col_Status, "
                + " a.SQLiteDateForm, "
                + " (SELECT COUNT(*) FROM CollectSaveDetail WHERE Col_ID = a.Col_ID) AS COUNT_DETAIL "
                + " FROM "
                + " CollectSave a "
                + " WHERE a.SYNC = 'NO'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursorCollectSave = db.rawQuery(selectCollectSave, null);
        if (cursorCollectSave.moveToFirst()) {
            do {
                CollectSave saveCollect = new CollectSave();
                String colID = cursorCollectSave.getString(0);

                saveCollect.setAREA(area);
                saveCollect.setCol_ID(cursorCollectSave.getString(0));
                saveCollect.setCol_Date(cursorCollectSave.getString(1));
                saveCollect.setCol_StoreID(cursorCollectSave.getString(2));
                saveCollect.setCol_StoreName(cursorCollectSave.getString(3));
                saveCollect.setCol_StoreAddress(cursorCollectSave.getString(4));
                saveCollect.setCol_StoreTel(cursorCollectSave.getString(5));
                saveCollect.setCol_Remark(cursorCollectSave.getString(6));
                saveCollect.setCol_Status(cursorCollectSave.getString(7));
                saveCollect.setSQLiteDateForm(cursorCollectSave.getString(8));
                saveCollect.setCOUNT_DETAIL(cursorCollectSave.getString(9));

                String selectDetail = "SELECT "
                        + "Col_ID, "
                        + "ItemCodeID, "
                        + "ItemName, "
                        + "Value, "
                        + "QTY, "
                        + "RealQTY, "
                        + "UnitCode, "
                        + "Type "
                        + " FROM CollectSaveDetail WHERE Col_ID = ?";
                Cursor cursorDetail = db.rawQuery(selectDetail, new String[]{String.valueOf(colID)});
                List<CollectSaveDetail> listCollectSaveDetail = new ArrayList<CollectSaveDetail>();
                if (cursorDetail.moveToFirst()) {
                    do {
                        CollectSaveDetail saveCollectDetail = new CollectSaveDetail();
                        saveCollectDetail.setCol_ID(cursorDetail.getString(0));
                        saveCollectDetail.setItemCodeID(cursorDetail.getString(1));
                        saveCollectDetail.setItemName(cursorDetail.getString(2));
                        saveCollectDetail.setValue(cursorDetail.getString(3));
                        saveCollectDetail.setQTY(cursorDetail.getString(4));
                        saveCollectDetail.setRealQTY(cursorDetail.getString(5));
                        saveCollectDetail.setUnitCode(cursorDetail.getString(6));
                        saveCollectDetail.setType(cursorDetail.getString(7));

                        listCollectSaveDetail.add(saveCollectDetail);
                    } while (cursorDetail.moveToNext());
                }
                cursorDetail.moveToFirst();
                saveCollect.setCollectSaveDetail(listCollectSaveDetail);
                listCollectSave.add(saveCollect);

            } while (cursorCollectSave.moveToNext());
        }
        cursorCollectSave.moveToFirst();
        if (cursorCollectSave != null) {
            cursorCollectSave.close();
        }
        return listCollectSave;
    }

    public List<CollectSave> getCollectSaveSync(String area) {
        List<CollectSave> listCollectSave = new ArrayList<CollectSave>();
        String selectCollectSave = "SELECT "
                + "?, "
                + "Col_ID, "
                + "Col_Date, "
                + "Col_StoreID, "
                + "Col_StoreName, "
                + "Col_StoreAddress, "
                + "Col_StoreTel, "
                + "Col_Remark, "
                + "Col_Status, "
                + "SQLiteDateForm "
                + " FROM CollectSave WHERE SYNC = 'NO'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursorCollectSave = db.rawQuery(selectCollectSave, new String[]{String.valueOf(area)});
        if (cursorCollectSave.moveToFirst()) {
            do {
                CollectSave saveCollect = new CollectSave();
                String colID = cursorCollectSave.getString(1);

                saveCollect.setAREA(cursorCollectSave.getString(0));
                saveCollect.setCol_ID(cursorCollectSave.getString(1));
                saveCollect.setCol_Date(cursorCollectSave.getString(2));
                saveCollect.setCol_StoreID(cursorCollectSave.getString(3));
                saveCollect.setCol_StoreName(cursorCollectSave.getString(4));
                saveCollect.setCol_StoreAddress(cursorCollectSave.getString(5));
                saveCollect.setCol_StoreTel(cursorCollectSave.getString(6));
                saveCollect.setCol_Remark(cursorCollectSave.getString(7));
                saveCollect.setCol_Status(cursorCollectSave.getString(8));
                saveCollect.setSQLiteDateForm(cursorCollectSave.getString(9));

                String selectDetail = "SELECT "
                        + "Col_ID, "
                        + "ItemCodeID, "
                        + "ItemName, "
                        + "Value, "
                        + "QTY, "
                        + "RealQTY, "
                        + "UnitCode, "
                        + "Type "
                        + " FROM CollectSaveDetail WHERE Col_ID = ?";
                Cursor cursorDetail = db.rawQuery(selectDetail, new String[]{String.valueOf(colID)});
                List<CollectSaveDetail> listCollectSaveDetail = new ArrayList<CollectSaveDetail>();
                if (cursorDetail.moveToFirst()) {
                    do {
                        CollectSaveDetail saveCollectDetail = new CollectSaveDetail();
                        saveCollectDetail.setCol_ID(cursorDetail.getString(0));
                        saveCollectDetail.setItemCodeID(cursorDetail.getString(1));
                        saveCollectDetail.setItemName(cursorDetail.getString(2));
                        saveCollectDetail.setValue(cursorDetail.getString(3));
                        saveCollectDetail.setQTY(cursorDetail.getString(4));
                        saveCollectDetail.setRealQTY(cursorDetail.getString(5));
                        saveCollectDetail.setUnitCode(cursorDetail.getString(6));
                        saveCollectDetail.setType(cursorDetail.getString(7));

                        listCollectSaveDetail.add(saveCollectDetail);
                    } while (cursorDetail.moveToNext());
                }
                cursorDetail.moveToFirst();
                saveCollect.setCollectSaveDetail(listCollectSaveDetail);
                listCollectSave.add(saveCollect);

            } while (cursorCollectSave.moveToNext());
        }
        cursorCollectSave.moveToFirst();
        if (cursorCollectSave != null) {
            cursorCollectSave.close();
        }
        return listCollectSave;
    }

    public ArrayList<ExDetail> getOneExDetail(String ExNo) {
        ArrayList<ExDetail> exDetailList = new ArrayList<ExDetail>();

        String selectQuery = "SELECT "
                + "Seq, "
                + "ExNO, "
                + "ItemCodeID, "
                + "Qty, "
                + "RealQty, "
                + "UnitCode, "
                + "Product_Status, "
                + "LOT, "
                + "ListPrice"
                + " FROM ExDetail WHERE ExNO = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ExNo)});

        if (cursor.moveToFirst()) {
            do {
                ExDetail exDetail = new ExDetail();
                exDetail.setSeq(cursor.getString(cursor.getColumnIndex("Seq")));
                exDetail.setExNO(cursor.getString(cursor.getColumnIndex("ExNO")));
                exDetail.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                exDetail.setQty(cursor.getString(cursor.getColumnIndex("Qty")));
                exDetail.setRealQty(cursor.getString(cursor.getColumnIndex("RealQty")));
                exDetail.setUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
                exDetail.setProduct_Status(cursor.getString(cursor.getColumnIndex("Product_Status")));
                exDetail.setLot(cursor.getString(cursor.getColumnIndex("LOT")));
                exDetail.setListPrice(cursor.getString(cursor.getColumnIndex("ListPrice")));
                exDetailList.add(exDetail);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        return exDetailList;
    }

    public ArrayList<ProductOnPack> getFreeItemOnPack(String ItemCodeId) {
        ArrayList<ProductOnPack> ListProductOnPack = new ArrayList<ProductOnPack>();

        String selectQuery = "SELECT "
                + " SEQ, ITEMCODE_ID, QTY, ITEMCODE_ONPACK, QTY_ONPACK "
                + " FROM ProductOnpack WHERE ITEMCODE_ID = ? "
                + " LIMIT 1 ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ItemCodeId)});

        if (cursor.moveToFirst()) {
            do {
                ProductOnPack productOnPack = new ProductOnPack();
                productOnPack.setSEQ(cursor.getString(cursor.getColumnIndex("SEQ")));
                productOnPack.setITEMCODE_ID(cursor.getString(cursor.getColumnIndex("ITEMCODE_ID")));
                productOnPack.setQTY(cursor.getString(cursor.getColumnIndex("QTY")));
                productOnPack.setITEMCODE_ONPACK(cursor.getString(cursor.getColumnIndex("ITEMCODE_ONPACK")));
                productOnPack.setQTY_ONPACK(cursor.getString(cursor.getColumnIndex("QTY_ONPACK")));
                ListProductOnPack.add(productOnPack);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        return ListProductOnPack;
    }

    public List<ExDetail> getAllExDetailSync(String ExNo) {
        List<ExDetail> listExDetail = new ArrayList<ExDetail>();

        String selectQuery = "SELECT Seq, ItemCodeID, Qty, UnitCode, Product_Status, LOT, ListPrice FROM ExDetail WHERE ExNO = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ExNo)});

        if (cursor.moveToFirst()) {
            do {
                ExDetail exDetail = new ExDetail();
                exDetail.setSeq(cursor.getString(0));
                exDetail.setItemCodeID(cursor.getString(1));
                exDetail.setQty(cursor.getString(2));
                exDetail.setUnitCode(cursor.getString(3));
                exDetail.setProduct_Status(cursor.getString(4));
                exDetail.setLot(cursor.getString(5));
                exDetail.setListPrice(cursor.getString(6));
                listExDetail.add(exDetail);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        return listExDetail;
    }

    public List<ExOrderSync> exOrderToJSONForm(String userID) {
        String selectQuery = "SELECT  ExNO, ExDate, SaleCode, StoreID, " +
                "StoreName, StoreAddress, StoreTel, ExType, GiveType, PriceDifference, Remark " +
                " FROM ExOrder WHERE SaleCode = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor exOrderCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userID)});
        List<ExOrderSync> exOrderSyncList = new ArrayList<ExOrderSync>();

        if (exOrderCursor.moveToFirst()) {
            do {
                ExOrderSync exOrderSync = new ExOrderSync();
                String ExNo = exOrderCursor.getString(exOrderCursor.getColumnIndex("ExNO"));
                exOrderSync.setExType(exOrderCursor.getString(exOrderCursor.getColumnIndex("ExType")));
                exOrderSync.setExNO(ExNo);
                exOrderSync.setExDate(exOrderCursor.getString(exOrderCursor.getColumnIndex("ExDate")));
                exOrderSync.setStoreID(exOrderCursor.getString(exOrderCursor.getColumnIndex("StoreID")));
                exOrderSync.setStoreName(exOrderCursor.getString(exOrderCursor.getColumnIndex("StoreName")));
                exOrderSync.setStoreAddress(exOrderCursor.getString(exOrderCursor.getColumnIndex("StoreAddress")));
                exOrderSync.setStoreTel(exOrderCursor.getString(exOrderCursor.getColumnIndex("StoreTel")));
                exOrderSync.setGiveType(exOrderCursor.getString(exOrderCursor.getColumnIndex("GiveType")));
                exOrderSync.setRemark(exOrderCursor.getString(exOrderCursor.getColumnIndex("Remark")));
                exOrderSync.setSaleCode(exOrderCursor.getString(exOrderCursor.getColumnIndex("SaleCode")));
                exOrderSync.setPriceDifference(exOrderCursor.getString(exOrderCursor.getColumnIndex("PriceDifference")));

                String selectQueryDetail = "SELECT  Seq, ItemCodeID, Qty, UnitCode, Product_Status, LOT, ListPrice "
                        + " FROM ExDetail WHERE ExNO = ?";

                Cursor exDetailCursor = db.rawQuery(selectQueryDetail, new String[]{String.valueOf(ExNo)});
                List<ExDetail> exDetaiList = new ArrayList<ExDetail>();
                if (exDetailCursor.moveToFirst()) {
                    do {
                        ExDetail exDetail = new ExDetail();
                        exDetail.setSeq(exDetailCursor.getString(exDetailCursor.getColumnIndex("Seq")));
                        exDetail.setItemCodeID(exDetailCursor.getString(exDetailCursor.getColumnIndex("ItemCodeID")));
                        exDetail.setQty(exDetailCursor.getString(exDetailCursor.getColumnIndex("Qty")));
                        exDetail.setUnitCode(exDetailCursor.getString(exDetailCursor.getColumnIndex("UnitCode")));
                        exDetail.setProduct_Status(exDetailCursor.getString(exDetailCursor.getColumnIndex("Product_Status")));
                        exDetail.setLot(exDetailCursor.getString(exDetailCursor.getColumnIndex("LOT")));
                        exDetail.setListPrice(exDetailCursor.getString(exDetailCursor.getColumnIndex("ListPrice")));
                        exDetaiList.add(exDetail);
                    } while (exDetailCursor.moveToNext());
                }
                if (exDetailCursor != null) {
                    exDetailCursor.close();
                }
                exOrderSync.setExDetail(exDetaiList);
                exOrderSyncList.add(exOrderSync);
            } while (exOrderCursor.moveToNext());
        }
        if (exOrderCursor != null) {
            exOrderCursor.close();
        }

        return exOrderSyncList;
    }

    public List<GiveType> getAllGiveType() {
        List<GiveType> ListGiveType = new ArrayList<GiveType>();

        String selectQuery = "SELECT "
                + " * "
                + " FROM "
                + "GiveType"
                + " WHERE "
                + "TypeID"
                + " != '00' "
                + " AND "
                + "TypeID"
                + " != '99'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                GiveType giveType = new GiveType();
                giveType.setTypeID(cursor.getString(0));
                giveType.setTypeName(cursor.getString(1));
                ListGiveType.add(giveType);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return ListGiveType;
    }


}
