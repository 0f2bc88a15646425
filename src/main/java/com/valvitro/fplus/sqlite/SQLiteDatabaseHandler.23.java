package com.valvitro.fplus.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvitro.fplus.pojo.AvailableProduct;
import com.valvitro.fplus.pojo.MoneyTransfer;
import com.valvitro.fplus.pojo.SKU;
import com.valvitro.fplus.pojo.Transfer;
import com.valvitro.fplus.pojo.Transfer_Detail;
import com.valvitro.fplus.pojo.Withdraws;
import com.valvitro.fplus.pojo.Withdraws_Detail;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    public List<String> getTasteListByProductCatalogNameAndBrandNameAndItemWeight2(String saleCode, String productCatalogName, String brandName, String itemWeight) {
        List<String> availableTasteList = new ArrayList<>();

        String catalogID = getProductCatalogIDByCatalogName(productCatalogName);
        String query = "SELECT ItemCodeID, ? AS SaleCode, CatalogID AS ProductCatalog, ProductName, '10000' as StockRemain, '10000' as StockTotal "
                + " FROM Products"
                + " WHERE CatalogID = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(saleCode), String.valueOf(catalogID)});
        if (cursor.moveToFirst()) {
            do {
                Cursor c = db.rawQuery("SELECT DISTINCT FlavorName FROM Products WHERE ItemCodeID = ?"
                        + " AND BrandName = ?"
                        + " AND ItemWeight = ?"
                        + " ORDER BY FlavorName", new String[]{
                        String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID"))),
                        String.valueOf(brandName),
                        String.valueOf(itemWeight)});

                if (c.moveToFirst()) {
                    do {
                        if (!availableTasteList.contains(c.getString(c.getColumnIndex("FlavorName")))) {
                            availableTasteList.add(c.getString(c.getColumnIndex("FlavorName")));
                        }
                    } while (c.moveToNext());
                }

                if (c != null) {
                    c.close();
                }

            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return availableTasteList;
    }

    public List<AvailableProduct> getProductsByProductCatalogNameAndBrandNameAndItemWeightAndFlavorName(String saleCode, String productCatalogName, String brandName, String itemWeight, String flavorName) {
        List<AvailableProduct> availableProducts = new ArrayList<>();

        String catalogID = getProductCatalogIDByCatalogName(productCatalogName);
        String query = "SELECT ItemCodeID, ? AS SaleCode, CatalogID AS ProductCatalog, ProductName, '10000' as StockRemain, '10000' as StockTotal "
                + " FROM Products"
                + " WHERE CatalogID = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(saleCode), String.valueOf(catalogID)});
        if (cursor.moveToFirst()) {
            do {
                Cursor c = db.rawQuery("SELECT * FROM Products WHERE ItemCodeID = ?"
                        + " AND BrandName = ?"
                        + " AND ItemWeight = ?"
                        + " AND FlavorName = ?", new String[]{
                        String.valueOf(cursor.getString(cursor.getColumnIndex("ItemCodeID"))),
                        String.valueOf(brandName),
                        String.valueOf(itemWeight),
                        String.valueOf(flavorName)});
                if (c.moveToFirst()) {
                    String sellPrice = c.getString(c.getColumnIndex("SellPrice"));
                    String productQSize = c.getString(c.getColumnIndex("ProductQSize"));
                    String unitName = c.getString(c.getColumnIndex("UnitName"));
                    String itemCodeID = c.getString(c.getColumnIndex("ItemCodeID"));

                    String arrProductQsize[] = productQSize.trim().split("\\*");
                    String arrUnitName[] = unitName.trim().split("/");
                    List<Integer> splitQSize = computeSplitQSize(arrProductQsize);

                    LinkedHashMap<String, Integer> unitSizeMap = new LinkedHashMap<>();
                    for (int i = 0; i < arrProductQsize.length; i++) {
                        unitSizeMap.put(arrUnitName[i].trim().replaceAll("/", ""), splitQSize.get(i));
                    }

                    AvailableProduct availableProduct = new AvailableProduct();
                    availableProduct.setName(cursor.getString(3));
                    availableProduct.setPrice(sellPrice);
                    availableProduct.setUnitLeft(cursor.getString(4));
                    availableProduct.setUnitSizeMap(unitSizeMap);
                    availableProduct.setItemCodeID(itemCodeID);
                    availableProducts.add(availableProduct);
                }
                if (c != null) {
                    c.close();
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return availableProducts;
    }

    public void addSKUToSQLite(List<SKU> skuList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (SKU sku : skuList) {
            ContentValues values = new ContentValues();
            values.put("GroupID", sku.getGroupID());
            values.put("GroupName", sku.getGroupName());
            values.put("ItemCodeID", sku.getItemcodeid());
            values.put("SEQ", sku.getSeq());
            values.put("GroupSEQ", sku.getGroupSEQ());
            db.insertWithOnConflict("SKU", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("SKU", "Y");

        db.close(); // Closing database connection
    }

    public List<Transfer> getTransferSyncOut2(String TF_NO, String AREA) {
        List<Transfer> syncOutTransferList = new ArrayList<>();

        String query = "SELECT TF_Date, TF_NO, TF_Type, TF_Status, TF_Destination, TF_Remark, AREA, SALE_CODE, CN_NO, (SELECT COUNT(*) FROM Transfer_Detail WHERE TF_NO = ?) AS COUNT_DETAIL"
                + " FROM Transfer"
                + " WHERE TF_NO = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(TF_NO), String.valueOf(TF_NO)});
        if (cursor.moveToFirst()) {
            do {
                Transfer transfer_sync = new Transfer();
                transfer_sync.setTF_Date(cursor.getString(0));
                transfer_sync.setTF_NO(cursor.getString(1));
                transfer_sync.setTF_Type(cursor.getString(2));

                if (cursor.getString(3).equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e43\u0e2b\u0e21\u0e48")) {
                    transfer_sync.setTF_Status("\u0e23\u0e2d\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34");
                } else if (cursor.getString(3).equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e43\u0e2b\u0e21\u0e48")) {
                    transfer_sync.setTF_Status("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01");
                } else if (cursor.getString(3).equals("\u0e23\u0e2d\u0e23\u0e31\u0e1a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32")) {
                    transfer_sync.setTF_Status("\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e2a\u0e34\u0e49\u0e19");
                } else {
                    transfer_sync.setTF_Status(cursor.getString(3));
                }

                transfer_sync.setTF_Destination(cursor.getString(4));
                transfer_sync.setTF_Remark(cursor.getString(5));
                transfer_sync.setAREA(cursor.getString(6));
                transfer_sync.setSALE_CODE(cursor.getString(7));
                transfer_sync.setCN_NO(cursor.getString(8));
                transfer_sync.setCOUNT_DETAIL(cursor.getString(9));

                List<Transfer_Detail> transferDetailList = new ArrayList<>();
                Cursor cursor2 = db.rawQuery("SELECT * "
                        + "FROM Transfer_Detail"
                        + " WHERE TF_NO = ?", new String[]{String.valueOf(TF_NO)});
                if (cursor2.moveToFirst()) {
                    do {
                        Transfer_Detail transfer_detail = new Transfer_Detail();
                        transfer_detail.setSEQ(cursor2.getString(1));
                        transfer_detail.setItemCodeID(cursor2.getString(2));
                        transfer_detail.setQTY(cursor2.getString(3));
                        transfer_detail.setReal_QTY(cursor2.getString(4));
                        transfer_detail.setUnitCode(cursor2.getString(5));
                        transferDetailList.add(transfer_detail);
                    } while (cursor2.moveToNext());
                }
                cursor2.moveToFirst();
                transfer_sync.setTransfer_Detail(transferDetailList);

                syncOutTransferList.add(transfer_sync);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null) {
            cursor.close();
        }

        return syncOutTransferList;
    }

    public List<Transfer> getTransferSyncOut(String TF_NO, String AREA) {
        List<Transfer> syncOutTransferList = new ArrayList<>();

        String query = "SELECT TF_Date, TF_NO, TF_Type, TF_Status, TF_Destination, TF_Remark, AREA, SALE_CODE, CN_NO "
                + " FROM Transfer"
                + " WHERE TF_NO = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(TF_NO)});
        if (cursor.moveToFirst()) {
            do {
                Transfer transfer_sync = new Transfer();
                transfer_sync.setTF_Date(cursor.getString(0));
                transfer_sync.setTF_NO(cursor.getString(1));
                transfer_sync.setTF_Type(cursor.getString(2));

                if (cursor.getString(3).equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e43\u0e2b\u0e21\u0e48")) {
                    transfer_sync.setTF_Status("\u0e23\u0e2d\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34");
                } else if (cursor.getString(3).equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e43\u0e2b\u0e21\u0e48")) {
                    transfer_sync.setTF_Status("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01");
                } else if (cursor.getString(3).equals("\u0e23\u0e2d\u0e23\u0e31\u0e1a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32")) {
                    transfer_sync.setTF_Status("\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e2a\u0e34\u0e49\u0e19");
                } else {
                    transfer_sync.setTF_Status(cursor.getString(3));
                }

                transfer_sync.setTF_Destination(cursor.getString(4));
                transfer_sync.setTF_Remark(cursor.getString(5));
                transfer_sync.setAREA(cursor.getString(6));
                transfer_sync.setSALE_CODE(cursor.getString(7));
                transfer_sync.setCN_NO(cursor.getString(8));

                List<Transfer_Detail> transferDetailList = new ArrayList<>();
                Cursor cursor2 = db.rawQuery("SELECT * "
                        + "FROM Transfer_Detail"
                        + " WHERE TF_NO = ?", new String[]{String.valueOf(TF_NO)});
                if (cursor2.moveToFirst()) {
                    do {
                        Transfer_Detail transfer_detail = new Transfer_Detail();
                        transfer_detail.setSEQ(cursor2.getString(1));
                        transfer_detail.setItemCodeID(cursor2.getString(2));
                        transfer_detail.setQTY(cursor2.getString(3));
                        transfer_detail.setReal_QTY(cursor2.getString(4));
                        transfer_detail.setUnitCode(cursor2.getString(5));
                        transferDetailList.add(transfer_detail);
                    } while (cursor2.moveToNext());
                }
                cursor2.moveToFirst();
                transfer_sync.setTransfer_Detail(transferDetailList);

                syncOutTransferList.add(transfer_sync);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null) {
            cursor.close();
        }

        return syncOutTransferList;
    }

    public List<MoneyTransfer> getMoneyTransferSyncOut(String mtDate, String area) {
        List<MoneyTransfer> syncOutMoneyTransferList = new ArrayList<>();

        String query = "SELECT MT_Date, MT_Status  "
                + "FROM MoneyTransfer"
                + " WHERE MT_Date = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(mtDate)});
        if (cursor.moveToFirst()) {
            do {
                MoneyTransfer moneyTransferSync = new MoneyTransfer();
                moneyTransferSync.setMT_Date(cursor.getString(0));
                moneyTransferSync.setMT_Status(cursor.getString(1));
                moneyTransferSync.setAREA(area);

                syncOutMoneyTransferList.add(moneyTransferSync);
            } while (cursor.moveToNext());
        }
        cursor.moveToFirst();

        if (cursor != null) {
            cursor.close();
        }

        return syncOutMoneyTransferList;
    }

    public void updateTransferAllSync(String transferNo, String transferStatus) {
        if (!transferStatus.equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e43\u0e2b\u0e21\u0e48")
                && !transferStatus.equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e43\u0e2b\u0e21\u0e48")) {
            transferStatus.equals("\u0e23\u0e2d\u0e23\u0e31\u0e1a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32");
        }

        String query = "UPDATE Transfer"
                + " SET TF_Status = ?"
                + "  WHERE TF_NO = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(query, new Object[]{String.valueOf(transferStatus), String.valueOf(transferNo)});
        db.close();
    }

    public void addMoneyTransfer(String mtDate) {
        if (chechCountMoneyTransfer(mtDate) == 0) {
            String query = "INSERT INTO MoneyTransfer"
                    + " VALUES (?, '\u0e23\u0e2d\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a')";
            SQLiteDatabase db = this.getReadableDatabase();
            db.execSQL(query, new Object[]{String.valueOf(mtDate)});
            db.close();
        }
    }

    public int chechCountMoneyTransfer(String mtDate) {
        String query = "SELECT COUNT(*) FROM MoneyTransfer"
                + " WHERE MT_Date = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(mtDate)});
        cursor.moveToFirst();
        int count = 0;
        try {
            count = cursor.getInt(0);
        } catch (Exception e) {

        }
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    public void updateWithdrawsAllSync(String withdrawNo, String withdrawsStatus) {
        if (!withdrawsStatus.equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e43\u0e2b\u0e21\u0e48")
                && !withdrawsStatus.equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e43\u0e2b\u0e21\u0e48")) {
            withdrawsStatus.equals("\u0e23\u0e2d\u0e23\u0e31\u0e1a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32");
        }

        String query = "UPDATE Withdraws"
                + " SET WD_Status = ?"
                + "  WHERE WD_NO = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(query, new Object[]{String.valueOf(withdrawsStatus), String.valueOf(withdrawNo)});
        db.close();
    }

    public void updateMoneyTransferSync(String mtDate, String mtStatus) {
        String query = "UPDATE MoneyTransfer"
                + " SET MT_Status = ?"
                + "  WHERE MT_Date = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(query, new Object[]{String.valueOf(mtStatus), String.valueOf(mtDate)});
        db.close();
    }

    public List<Withdraws> getWithdrawsSyncOut2(String wd_No, String AREA) {
        List<Withdraws> syncOutWDsList = new ArrayList<>();

        String query = "SELECT "
                + " a.WD_Date, "
                + " a.WD_NO, "
                + " a.WD_DeliveryDate, "
                + " a.WD_Destination, "
                + " a.WD_Remark, "
                + " a.WD_Status, "
                + " a.AREA, "
                + " a.SaleCode, "
                + " a.SQLiteDateForm, "
                + " a.Des_No, "
                + " a.Des_WH, "
                + " (SELECT COUNT(*) FROM WithdrawsDetail b WHERE b.WD_NO = a.WD_NO) AS COUNT_DETAIL "
                + " FROM Withdraws a WHERE a.WD_NO = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(wd_No)});
        Log.e("echo", "WD\n" + query);
        if (cursor.moveToFirst()) {
            do {
                String wd_No2 = cursor.getString(1);

                Withdraws withdraws_sync = new Withdraws();
                withdraws_sync.setWD_Date(cursor.getString(0));
                withdraws_sync.setWD_NO(cursor.getString(1));
                withdraws_sync.setWD_DeliveryDate(cursor.getString(2));
                withdraws_sync.setWD_Destination(cursor.getString(3));
                withdraws_sync.setWD_Remark(cursor.getString(4));

                if (cursor.getString(5).equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e43\u0e2b\u0e21\u0e48")) {
                    withdraws_sync.setWD_Status("\u0e23\u0e2d\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34");
                } else if (cursor.getString(5).equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e43\u0e2b\u0e21\u0e48")) {
                    withdraws_sync.setWD_Status("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01");
                } else if (cursor.getString(5).equals("\u0e23\u0e2d\u0e23\u0e31\u0e1a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32")) {
                    withdraws_sync.setWD_Status("\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e2a\u0e34\u0e49\u0e19");
                } else {
                    withdraws_sync.setWD_Status(cursor.getString(5));
                }

                withdraws_sync.setAREA(cursor.getString(6));
                withdraws_sync.setSaleCode(cursor.getString(7));
                withdraws_sync.setSQLiteDateForm(cursor.getString(8));
                withdraws_sync.setDes_No(cursor.getString(9));
                withdraws_sync.setDes_WH(cursor.getString(10));
                withdraws_sync.setCOUNT_DETAIL(cursor.getString(11));

                List<Withdraws_Detail> WithdrawsDetailList = new ArrayList<>();
                Cursor cursor2 = db.rawQuery("SELECT * "
                        + "FROM WithdrawsDetail"
                        + " WHERE WD_NO = ?", new String[]{String.valueOf(wd_No2)});
                if (cursor2.moveToFirst()) {
                    do {
                        Withdraws_Detail WithdrawsDetail_sync = new Withdraws_Detail();
                        WithdrawsDetail_sync.setWD_NO(wd_No2);
                        WithdrawsDetail_sync.setSEQ(cursor2.getString(1));
                        WithdrawsDetail_sync.setItemCodeID(cursor2.getString(2));
                        WithdrawsDetail_sync.setQTY(cursor2.getString(3));
                        WithdrawsDetail_sync.setReal_QTY(cursor2.getString(4));
                        WithdrawsDetail_sync.setUnitCode(cursor2.getString(5));
                        WithdrawsDetail_sync.setReq_QTY(cursor2.getString(6));

                        WithdrawsDetailList.add(WithdrawsDetail_sync);
                    } while (cursor2.moveToNext());
                }
                cursor2.moveToFirst();
                withdraws_sync.setWithdraws_Detail(WithdrawsDetailList);

                syncOutWDsList.add(withdraws_sync);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null) {
            cursor.close();
        }

        return syncOutWDsList;
    }

    public List<Withdraws> getWithdrawsSyncOut(String wd_No, String AREA) {
        List<Withdraws> syncOutWDsList = new ArrayList<>();

        String query = "SELECT WD_Date, WD_NO, WD_DeliveryDate, WD_Destination, WD_Remark, WD_Status, AREA, SaleCode "
                + " FROM Withdraws"
                + " WHERE WD_NO = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(wd_No)});
        if (cursor.moveToFirst()) {
            do {
                Withdraws withdraws_sync = new Withdraws();
                withdraws_sync.setWD_Date(cursor.getString(0));
                withdraws_sync.setWD_NO(cursor.getString(1));
                withdraws_sync.setWD_DeliveryDate(cursor.getString(2));
                withdraws_sync.setWD_Destination(cursor.getString(3));
                withdraws_sync.setWD_Remark(cursor.getString(4));

                if (cursor.getString(5).equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e43\u0e2b\u0e21\u0e48")) {
                    withdraws_sync.setWD_Status("\u0e23\u0e2d\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34");
                } else if (cursor.getString(5).equals("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e43\u0e2b\u0e21\u0e48")) {
                    withdraws_sync.setWD_Status("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01");
                } else if (cursor.getString(5).equals("\u0e23\u0e2d\u0e23\u0e31\u0e1a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32")) {
                    withdraws_sync.setWD_Status("\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e2a\u0e34\u0e49\u0e19");
                } else {
                    withdraws_sync.setWD_Status(cursor.getString(5));
                }

                withdraws_sync.setAREA(cursor.getString(6));
                withdraws_sync.setSaleCode(cursor.getString(7));
                List<Withdraws_Detail> WithdrawsDetailList = new ArrayList<>();
                Cursor cursor2 = db.rawQuery("SELECT * "
                        + "FROM WithdrawsDetail"
                        + " WHERE WD_NO = ?", new String[]{String.valueOf(wd_No)});
                if (cursor2.moveToFirst()) {
                    do {
                        Withdraws_Detail WithdrawsDetail_sync = new Withdraws_Detail();
                        WithdrawsDetail_sync.setSEQ(cursor2.getString(1));
                        WithdrawsDetail_sync.setItemCodeID(cursor2.getString(2));
                        WithdrawsDetail_sync.setQTY(cursor2.getString(3));
                        WithdrawsDetail_sync.setReal_QTY(cursor2.getString(4));
                        WithdrawsDetail_sync.setUnitCode(cursor2.getString(5));
                        WithdrawsDetail_sync.setReq_QTY(cursor2.getString(6));
                        WithdrawsDetailList.add(WithdrawsDetail_sync);
                    } while (cursor2.moveToNext());
                }
                cursor2.moveToFirst();
                withdraws_sync.setWithdraws_Detail(WithdrawsDetailList);

                syncOutWDsList.add(withdraws_sync);
            } while (cursor.moveToNext());
        }

        cursor.moveToFirst();

        if (cursor != null) {
            cursor.close();
        }

        return syncOutWDsList;
    }
}
