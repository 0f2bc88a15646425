package com.valvitro.fplus.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvitro.fplus.pojo.CancelBill;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.ProductCatalog;
import com.valvitro.fplus.pojo.Promotion;
import com.valvitro.fplus.pojo.Stock;
import com.valvitro.fplus.pojo.Unit;
import java.util.ArrayList;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    public void addPromotionCrList(List<Promotion> promotionList) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (Promotion promotion : promotionList) {
            ContentValues values = new ContentValues();

            values.put("Description", (promotion.getDescription() == null) ? "" : promotion.getDescription());
            values.put("FreeID", (promotion.getFreeID() == null) ? "" : promotion.getFreeID());
            values.put("PromotionName", (promotion.getPromotionName() == null) ? "" : promotion.getPromotionName());
            values.put("QuantityBuy", (promotion.getQuantityBuy() == null) ? "" : promotion.getQuantityBuy());
            values.put("QuantityFree", (promotion.getQuantityFree() == null) ? "" : promotion.getQuantityFree());
            values.put("Discount", (promotion.getDiscount() == null) ? "" : promotion.getDiscount());
            values.put("FreeType", (promotion.getFreetype() == null) ? "" : promotion.getFreetype());
            values.put("IsBundle", (promotion.getIsBundle() == null) ? "" : promotion.getIsBundle());
            values.put("ItemCodeBuy", (promotion.getItemCodeBuy() == null) ? "" : promotion.getItemCodeBuy());
            values.put("ItemCodeFree", (promotion.getItemCodeFree() == null) ? "" : promotion.getItemCodeFree());
            values.put("PriceBuy", (promotion.getPriceBuy() == null) ? "" : promotion.getPriceBuy());
            values.put("ProductCatalogGroupBuy", (promotion.getProductCatalogGroupBuy() == null) ? "" : promotion.getProductCatalogGroupBuy());
            values.put("ProductFlavorGroupBuy", (promotion.getProductFlavorGroupBuy() == null) ? "" : promotion.getProductFlavorGroupBuy());
            values.put("UnitCodeBuy", (promotion.getUnitCodeBuy() == null) ? "" : promotion.getUnitCodeBuy());
            values.put("UnitCodeFree", (promotion.getUnitCodeFree() == null) ? "" : promotion.getUnitCodeFree());

            values.put("ItemCodeBuyName", getProductNameByItemCodeID(promotion.getItemCodeBuy()));
            values.put("ItemCodeFreeName", getProductNameByItemCodeID(promotion.getItemCodeFree()));
            values.put("UnitCodeBuyName", getUnitNameByUnitCode(promotion.getUnitCodeBuy()));
            values.put("UnitCodeFreeName", getUnitNameByUnitCode(promotion.getUnitCodeFree()));


            String promotionCatalogOrFlavor = "";
            if(promotion.getFreetype().equals("ท้ายบิล")){  // ท้ายบิล: ใช้ catalog group หรือ flavor group ของโปรโมชั่น
                if (promotion.getProductCatalogGroupBuy().equals("ALL") && promotion.getProductFlavorGroupBuy().equals("ALL")) {

                    promotionCatalogOrFlavor = "ALL";
                } else if (promotion.getProductCatalogGroupBuy().trim().length() != 0 ) {
                    promotionCatalogOrFlavor = promotion.getProductCatalogGroupBuy().trim();
                } else if (promotion.getProductFlavorGroupBuy().trim().length() != 0 ) {
                    promotionCatalogOrFlavor = promotion.getProductFlavorGroupBuy().trim();
                }
            } else { // ใช้ชื่อ catalog ของสินค้าที่ซื้อ
                promotionCatalogOrFlavor = getProductCatalogNameByItemCodeID(promotion.getItemCodeBuy());
            }

            values.put("CatalogNameOrFlavorName", promotionCatalogOrFlavor);

            // Inserting Row
            db.insertWithOnConflict("PromotionCr", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close(); // Closing database connection
    }

    public List<Promotion> getAllPromotions() {
        List<Promotion> promotionList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM Promotion";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                promotionList.add(buildPromotionFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionByPromotionNameAndPromotionTypeAndPromotionCatalogOrFlavor(String promotionName, String promotionType, String promotionCatalogOrFlavor) {
        List<Promotion> promotionList = new ArrayList<>();
        List<String> selectionArgs = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Promotion WHERE 1=1";

        if(promotionName.length()!=0) {
            selectQuery = "SELECT  * FROM Promotion WHERE 1=1 AND PromotionName LIKE ?";
            selectionArgs.add("%" + promotionName + "%");
        }
        if(promotionType.length()!=0 && (!promotionType.equals("ทุกประเภทโปรโมชั่น"))) {
            selectQuery = selectQuery + " AND FreeType = ?";
            selectionArgs.add(promotionType);
        }
        if(promotionCatalogOrFlavor.length()!=0 && (!promotionCatalogOrFlavor.equals("ทุกประเภทสินค้า"))) {
            selectQuery = selectQuery + " AND CatalogNameOrFlavorName = ?";
            selectionArgs.add(promotionCatalogOrFlavor);
        }


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, selectionArgs.toArray(new String[0]));

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                promotionList.add(buildPromotionFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return promotionList;
    }

    public List<String> getPromotionAllCatalogNameOrFlavorNameList() {
        List<String> catalogNameOrFlavorNameList = new ArrayList<>();
        String selectQuery = "SELECT  DISTINCT CatalogNameOrFlavorName FROM Promotion";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                catalogNameOrFlavorNameList.add(cursor.getString(cursor.getColumnIndex("CatalogNameOrFlavorName")));
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return catalogNameOrFlavorNameList;
    }

    public List<String> getPromotionAllTypeList() {
        List<String> freeTypeList = new ArrayList<>();
        String selectQuery = "SELECT  DISTINCT FreeType FROM Promotion";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                freeTypeList.add(cursor.getString(cursor.getColumnIndex("FreeType")));
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return freeTypeList;
    }

    public List<Promotion> getPromotionsByPromotionName(String promotionName) {
        List<Promotion> promotionList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Promotion WHERE PromotionName LIKE ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { "%" + promotionName + "%" });

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                promotionList.add(buildPromotionFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionsByPromotionFreeID(String freeID) {
        List<Promotion> promotionList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Promotion WHERE FreeID = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { freeID });

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                promotionList.add(buildPromotionFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public ArrayList<Promotion> getAlternativeFreeItemList(String itemCodeFree, String UnitCodeFree) {

        ArrayList<Promotion> promotionList = new ArrayList<>();
        // getAllFreeType ที่เป็น ของแถม
        String selectQueryGetFreeList = "SELECT FreeID FROM Promotion WHERE " +
                "FreeType = 'ของแถม' AND ItemCodeFree = ? AND UnitCodeFreeName = ?";



        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursorGetFreeList = db.rawQuery(selectQueryGetFreeList, new String[] { itemCodeFree, UnitCodeFree });
        // looping through all rows and adding to list
        if (cursorGetFreeList.moveToFirst()) {
            do {
                String selectQueryGetAlternativeFreeItemList = "SELECT * FROM Promotion WHERE FreeID = ?";

                Cursor cursorGetAlternativeFreeItemList = db.rawQuery(selectQueryGetAlternativeFreeItemList,
                        new String[] { cursorGetFreeList.getString(cursorGetFreeList.getColumnIndex("FreeID")) });

                if (cursorGetAlternativeFreeItemList.moveToFirst()) {
                    do {
                        promotionList.add(buildPromotionFromCursor(cursorGetAlternativeFreeItemList));
                    } while (cursorGetAlternativeFreeItemList.moveToNext());
                }
                if (cursorGetAlternativeFreeItemList != null) {
                    cursorGetAlternativeFreeItemList.close();
                }

            } while (cursorGetFreeList.moveToNext());
        }

        // return list
        if (cursorGetFreeList != null) {
            cursorGetFreeList.close();
        }

        return promotionList;
    }

    public ArrayList<Promotion> getAlternativeFreeItemAfterBillList(String itemCodeFree, String UnitCodeFreeName) {
        Product product = getAProductByItemCodeID(itemCodeFree);

        ArrayList<Promotion> promotionList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        String selectQueryGetFreeList = "SELECT * FROM Promotion WHERE " +
                "FreeType = 'ท้ายบิล' AND ItemCodeFree = ?"
                + " AND UnitCodeFreeName = ? AND CatalogNameOrFlavorName = 'ALL'";
        String[] freeListArgs = new String[] { itemCodeFree, UnitCodeFreeName };
        Cursor cursorGetFreeList = db.rawQuery(selectQueryGetFreeList, freeListArgs);

        String selectQueryGetFreeListCatalog = "SELECT * FROM Promotion WHERE " +
                "FreeType = 'ท้ายบิล' AND ItemCodeFree = ?"
                + " AND UnitCodeFreeName = ? AND CatalogNameOrFlavorName = ?";
        String[] freeListCatalogArgs = new String[] { itemCodeFree, UnitCodeFreeName, product.getCatalogName() };
        Cursor cursorGetFreeListCatalog = db.rawQuery(selectQueryGetFreeListCatalog, freeListCatalogArgs);

        String selectQueryGetFreeListFlavor = "SELECT * FROM Promotion WHERE " +
                "FreeType = 'ท้ายบิล' AND ItemCodeFree = ?"
                + " AND UnitCodeFreeName = ? AND CatalogNameOrFlavorName = ?";
        String[] freeListFlavorArgs = new String[] { itemCodeFree, UnitCodeFreeName, product.getFlavorName() };
        Cursor cursorGetFreeListFlavor = db.rawQuery(selectQueryGetFreeListFlavor, freeListFlavorArgs);

        // promotions for all products take precedence over catalog and flavor ones
        if (cursorGetFreeList.moveToFirst()) {
            promotionList.addAll(getPromotionListByPreparedQueryForFreeItemAfterBill(selectQueryGetFreeList, freeListArgs));
        } else {
            if (cursorGetFreeListCatalog.moveToFirst()) {
                promotionList.addAll(getPromotionListByPreparedQueryForFreeItemAfterBill(selectQueryGetFreeListCatalog, freeListCatalogArgs));
            }
            if (cursorGetFreeListFlavor.moveToFirst()) {
                promotionList.addAll(getPromotionListByPreparedQueryForFreeItemAfterBill(selectQueryGetFreeListFlavor, freeListFlavorArgs));
            }
        }
        promotionList.size();

        // return list
        if (cursorGetFreeList != null) {
            cursorGetFreeList.close();
        }
        if(cursorGetFreeListCatalog != null) {
            cursorGetFreeListCatalog.close();
        }
        if(cursorGetFreeListFlavor != null) {
            cursorGetFreeListFlavor.close();
        }
        db.close();

        return promotionList;
    }


    public List<Promotion> getPromotionListByPreparedQueryForFreeItemAfterBill(String preparedQuery) {
        return getPromotionListByPreparedQueryForFreeItemAfterBill(preparedQuery, null);
    }

    private List<Promotion> getPromotionListByPreparedQueryForFreeItemAfterBill(String preparedQuery, String[] selectionArgs) {
        List<Promotion> promotionList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursorGetFreeList = db.rawQuery(preparedQuery, selectionArgs);
        cursorGetFreeList.moveToFirst();

        String selectQueryGetAlternativeFreeItemList = "SELECT * FROM Promotion WHERE FreeID = ?";

        Cursor cursorGetAlternativeFreeItemList = db.rawQuery(selectQueryGetAlternativeFreeItemList,
                new String[] { cursorGetFreeList.getString(cursorGetFreeList.getColumnIndex("FreeID")) });

        if (cursorGetAlternativeFreeItemList.moveToFirst()) {
            do {
                promotionList.add(buildPromotionFromCursor(cursorGetAlternativeFreeItemList));
            } while (cursorGetAlternativeFreeItemList.moveToNext());
        }
        if (cursorGetAlternativeFreeItemList != null) {
            cursorGetAlternativeFreeItemList.close();
        }

        if (cursorGetFreeList != null) {
            cursorGetFreeList.close();
        }

        return promotionList;
    }



    public int getOrderDetailCount() {
        String countQuery = "SELECT  * FROM OrderDetail";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        if(cursor != null) {
            cursor.close();
        }
        return count;
    }

    public String getAllAmountInOrder(String storeID) {

        String m_DateCreate = "2017-01-01 00:00:00";

        String countQuery = "SELECT  CASE WHEN SUM(OrderAmount)  IS NULL THEN '0' ELSE SUM(OrderAmount) END AS OrderAmount FROM AllTransactions WHERE StoreID = ? AND "
                + "OrderDateSqliteFormat >= ? AND OrderStatusID != '5'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[] { storeID, m_DateCreate });
        cursor.moveToFirst();
        String amount = cursor.getString(0);

        if(cursor != null) {
            cursor.close();
        }
        return amount;
    }

    public void deletePromotions() {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete("Promotion", null, null);
        db.close(); // Closing database connection
    }

    public void deletePromotionsCr() {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete("PromotionCr", null, null);
        db.close(); // Closing database connection
    }

    public void deleteWithdraw(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("Withdraw", null, null);
        db.close(); // Closing database connection
    }
    public void deleteWithdrawDetail(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("WithdrawDetail", null, null);
        db.close(); // Closing database connection
    }

    public void deleteAllOrderDetail() {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete("OrderDetail", null, null);
        db.close(); // Closing database connection

    }

    public void deleteOrderDetailBySaleCodeAndOrderID(String saleCode, String orderID) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete("OrderDetail", "SaleCode = ? AND OrderID = ?", new String[] { saleCode, orderID });
        db.close(); // Closing database connection
    }


    public void addProductCatalogList(List<ProductCatalog> productCatalogList) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (ProductCatalog productCatalog : productCatalogList) {
            ContentValues values = new ContentValues();
            values.put("CatalogID", productCatalog.getCatalogID());
            values.put("CatalogName", productCatalog.getCatalogName());

            // Inserting Row
            db.insertWithOnConflict("ProductCatalog", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        updateTableStatus("ProductCatalog", "Y");

        db.close(); // Closing database connection
    }

    public void addUnitList(List<Unit> unitList) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (Unit unit : unitList) {
            ContentValues values = new ContentValues();

            values.put("UnitCode", unit.getUnitCode());
            values.put("UnitName", unit.getUnitName());

            // Inserting Row
            db.insertWithOnConflict("Unit", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        updateTableStatus("Unit", "Y");

        db.close(); // Closing database connection
    }

    public void addCancelBill(CancelBill cancelBill) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("OrderID", cancelBill.getOrderID());
        values.put("OrderNote", cancelBill.getOrderNote());
        values.put("SaleCode", cancelBill.getSaleCode());

        // Inserting Row into CancelBill
        db.insertWithOnConflict("CancelBill", null, values, SQLiteDatabase.CONFLICT_REPLACE);

        String selectQuery = "SELECT * FROM AllTransactions WHERE saleCode = ?"
                + " AND ( TransactionStatus IN ('New', 'History')) AND orderID = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[] { cancelBill.getSaleCode(), cancelBill.getOrderID() });

        if (cursor.moveToFirst()) {

            String transactionStatus = cursor.getString(cursor.getColumnIndex("TransactionStatus"));
            String newTransactionStatus;
            if(transactionStatus.equals("New")){
                newTransactionStatus = "NewAndCancelled";
            } else if(transactionStatus.equals("History")) {
                newTransactionStatus = "HistoryAndCancelled";
            } else {
                newTransactionStatus = "";
            }

            String cancelStatus = "UPDATE AllTransactions SET TransactionStatus= ?, OrderStatusID = '5' "
                    + "WHERE saleCode= ? AND orderID= ?";
            db.execSQL(cancelStatus, new Object[] { newTransactionStatus, cancelBill.getSaleCode(), cancelBill.getOrderID() });

            // Record Cancel Log
            CancelLog(cancelBill.getOrderID());
        }

        // เสร็จแล้ว cursor
        if(cursor != null) {
            cursor.close();
        }

        // บวก stock คืนที่พนักงาน
        String selectQueryOrderDetail = "SELECT * FROM OrderDetail WHERE SaleCode = ?"
                + " AND OrderID = ?";

        Cursor cursorOrderDetail = db.rawQuery(selectQueryOrderDetail, new String[] { cancelBill.getSaleCode(), cancelBill.getOrderID() });
        if (cursorOrderDetail.moveToFirst()) {
            do {

                // ไล่ดูแต่ละ items ใน Transactions
                String itemCode = cursorOrderDetail.getString(cursorOrderDetail.getColumnIndex("ItemCodeID"));
                String totalOrderAmountAsSmallestUnit = cursorOrderDetail.getString(cursorOrderDetail.getColumnIndex("TotalOrderAmountAsSmallestUnit"));
                Stock stock = getAStockBySaleCodeAndItemCodeID(cancelBill.getSaleCode(), itemCode);

                int newStock = Integer.parseInt(stock.getStkRemain()) + Integer.parseInt(totalOrderAmountAsSmallestUnit);
                String goodQty = "UPDATE Stocks SET StockRemain=? WHERE SaleCode=?" + " AND ItemCodeID=?";

                if (!db.isOpen())
                    db = this.getWritableDatabase();
                db.execSQL(goodQty, new Object[] { String.valueOf(newStock), cancelBill.getSaleCode(), itemCode });
            } while (cursorOrderDetail.moveToNext());
        }

        if(cursorOrderDetail != null) {
            cursorOrderDetail.close();
        }

        db.close(); // Closing database connection
    }

    public List<CancelBill> getAllCancelBill(String saleCode) {
        List<CancelBill> cancelBillList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM CancelBill WHERE SaleCode = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { saleCode });

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                CancelBill cancelBill = new CancelBill();
                cancelBill.setOrderID(cursor.getString(cursor.getColumnIndex("OrderID")));
                cancelBill.setOrderNote(cursor.getString(cursor.getColumnIndex("OrderNote")));
                cancelBill.setSaleCode(cursor.getString(cursor.getColumnIndex("SaleCode")));

                cancelBillList.add(cancelBill);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return cancelBillList;
    }

    //get AllCancelBill Count...
    public int getAllCancelBillCount(String saleCode) {

        String selectQuery = "SELECT  * FROM CancelBill WHERE SaleCode = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { saleCode });
        int count = cursor.getCount();
        if(cursor != null) {
            cursor.close();
        }
        db.close();
        return count;
    }



    public String checkCollectSync(String col_ID){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT SYNC FROM CollectSave WHERE Col_ID = ?";
        Log.e("echo", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[] { col_ID });
        cursor.moveToFirst();
        String status = cursor.getString(0);
        if(cursor != null) {
            cursor.close();
        }
        db.close();
        return status;
    }

    public int getAllExchangeCount(){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM ExOrder WHERE Sync = 'No'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        if(cursor != null) {
            cursor.close();
        }
        db.close();
        return count;
    }

    public int getAllTransferCount(){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM Transfer WHERE TF_Status = 'รายการใหม่' OR "
                + "TF_Status = 'รายการยกเลิกใหม่' OR TF_Status = 'รับสินค้าแล้ว'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        if(cursor != null) {
            cursor.close();
        }
        db.close();
        return count;
    }

    public int getAllTransferCount2(){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM Transfer WHERE TF_Status = 'รอรับสินค้า'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        if(cursor != null) {
            cursor.close();
        }
        db.close();
        return count;
    }

    public int getAllWithdrawsCount(){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM Withdraws WHERE WD_Status = 'รายการใหม่' OR "
                + "WD_Status = 'รายการยกเลิกใหม่' OR WD_Status = 'รับสินค้าแล้ว'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        if(cursor != null) {
            cursor.close();
        }
        db.close();
        return count;
    }

    public int getAllWithdrawsCount2(){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM Withdraws WHERE WD_Status = 'รอรับสินค้า'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        if(cursor != null) {
            cursor.close();
        }
        db.close();
        return count;
    }

    public int getAllGiveSaveCount(){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM GiveSave WHERE GIVE_SYNC = 'N'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        if(cursor != null) {
            cursor.close();
        }
        db.close();
        return count;
    }

}
