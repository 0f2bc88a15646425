package com.valvitro.fplus.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvitro.fplus.pojo.Promotion;
import com.valvitro.fplus.pojo.Stock;
import com.valvitro.fplus.pojo.Store;
import com.valvitro.fplus.pojo.WithdrawRequest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

    public void updateSyncStoreTemp2(String tempStoreID) {
        String sql = "UPDATE StoreTemp SET Sync = 'Yes' WHERE TempStoreID = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(sql, new Object[]{tempStoreID});
    }

    public void updateSyncImageCustomer(String IMG_ID, String IMG_DATE, String CUS_ID) {
        String sql = "UPDATE ImageCustomer SET SYNC = 'Y' WHERE IMG_ID = ? AND IMG_DATE = ? AND CUS_CODE = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(sql, new Object[]{IMG_ID, IMG_DATE, CUS_ID});
    }

    public void updateDecreaseStockByItemCodeID(String saleCode, String itemCodeID, String quantity) {
        Log.e("echo", "Cut STK : " + itemCodeID + " | " + quantity);

        Stock aExistStock = getAStockBySaleCodeAndItemCodeID(saleCode, itemCodeID);
        if (null != aExistStock.getStkRemain()) {
            int stkRemainStock = Integer.parseInt(aExistStock.getStkRemain());
            int qtyStock = Integer.parseInt(quantity);

            // Remaining stock never goes below zero
            int newCalculateQty = stkRemainStock - qtyStock;
            if (newCalculateQty < 0) {
                newCalculateQty = 0;
            }
            String sql = "UPDATE Stocks " +
                    "SET StockRemain=?" +
                    " WHERE SaleCode=?" +
                    " AND ItemCodeID=?";
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(sql, new Object[]{String.valueOf(newCalculateQty), saleCode, itemCodeID});
        }
    }

    public List<Promotion> getPromotionListOnlyFreeItem() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM Promotion" + " WHERE FreeType = 'ของแถม'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getFixFreeItem(String FreeItemCode) {
        String Description = null;
        String FreeID = null;
        String PromotionName = null;
        String QuantityBuy = null;
        String QuantityFree = null;
        String ItemCodeBuy = null;
        String ItemCodeFree = null;
        String UnitCodeBuy = null;
        String UnitCodeFree = null;
        String ItemCodeBuyName = null;
        String ItemCodeFreeName = null;
        String UnitCodeBuyName = null;
        String UnitCodeFreeName = null;
        String CatalogNameOrFlavorName = null;

        // Only this item code has a fixed free item; any other code yields a row of 'null' values
        if (FreeItemCode.equals("10010101019")) {
            Description = "ของแถม ผงปรุงรส รสหมู ตราฟ้าไทย 1200 ก. 1*6 แถมจานกระเบื้อง";
            FreeID = "F01";
            PromotionName = "ของแถมไม่ On pack F01";
            QuantityBuy = "1";
            QuantityFree = "1";
            ItemCodeBuy = "600102013";
            ItemCodeFree = "600102013";
            UnitCodeBuy = "0006";
            UnitCodeFree = "0006";
            ItemCodeBuyName = "จานลึกฟ้าไทย 8\" ติดลาย";
            ItemCodeFreeName = "จานลึกฟ้าไทย 8\" ติดลาย";
            UnitCodeBuyName = "ใบ";
            UnitCodeFreeName = "ใบ";
            CatalogNameOrFlavorName = "พรีเมี่ยม";
        }

        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT " +
                "'" + Description + "'" + " AS Description, " +
                "'" + FreeID + "'" + " AS FreeID, " +
                "'" + PromotionName + "'" + " AS PromotionName, " +
                "'" + QuantityBuy + "'" + " AS QuantityBuy, " +
                "'" + QuantityFree + "'" + " AS QuantityFree, " +
                " '' AS Discount, " +
                " 'ของแถม'" + " AS FreeType, " +
                " '' AS IsBundle, " +
                "'" + ItemCodeBuy + "'" + " AS ItemCodeBuy, " +
                "'" + ItemCodeFree + "'" + " AS ItemCodeFree, " +
                " '' AS PriceBuy, " +
                " '' AS ProductCatalogGroupBuy, " +
                " '' AS ProductFlavorGroupBuy, " +
                "'" + UnitCodeBuy + "'" + " AS UnitCodeBuy, " +
                "'" + UnitCodeFree + "'" + " AS UnitCodeFree, " +
                "'" + ItemCodeBuyName + "'" + " AS ItemCodeBuyName, " +
                "'" + ItemCodeFreeName + "'" + " AS ItemCodeFreeName, " +
                "'" + UnitCodeBuyName + "'" + " AS UnitCodeBuyName, " +
                "'" + UnitCodeFreeName + "'" + " AS UnitCodeFreeName, " +
                "'" + CatalogNameOrFlavorName + "'" + " AS CatalogNameOrFlavorName";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionCrListOnlyFreeItem() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM PromotionCr" + " WHERE FreeType = 'ของแถม'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionListOnlyDiscountItem() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM Promotion" + " WHERE FreeType = 'ส่วนลด'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionCrListOnlyDiscountItem() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM PromotionCr" + " WHERE FreeType = 'ส่วนลด'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionListFreeItemAllTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM Promotion" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree LIKE '_%' AND ProductCatalogGroupBuy = 'ALL' AND ProductFlavorGroupBuy = 'ALL' AND Discount = '' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionCrListFreeItemAllTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM PromotionCr" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree LIKE '_%' AND ProductCatalogGroupBuy = 'ALL' AND ProductFlavorGroupBuy = 'ALL' AND Discount = '' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionListDiscountAllTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM Promotion" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree = '' AND ProductCatalogGroupBuy = 'ALL' AND ProductFlavorGroupBuy = 'ALL' AND Discount LIKE '_%' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionCrListDiscountAllTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM PromotionCr" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree = '' AND ProductCatalogGroupBuy = 'ALL' AND ProductFlavorGroupBuy = 'ALL' AND Discount LIKE '_%' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionListFreeItemCatalogTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM Promotion" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree LIKE '_%' AND ProductCatalogGroupBuy LIKE '_%' AND ProductFlavorGroupBuy = '' AND Discount = '' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionCrListFreeItemCatalogTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM PromotionCr" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree LIKE '_%' AND ProductCatalogGroupBuy LIKE '_%' AND ProductFlavorGroupBuy = '' AND Discount = '' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionListDiscountCatalogTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM Promotion" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree = '' AND ProductCatalogGroupBuy LIKE '_%' AND ProductFlavorGroupBuy = '' AND Discount LIKE '_%' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionCrListDiscountCatalogTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM PromotionCr" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree = '' AND ProductCatalogGroupBuy LIKE '_%' AND ProductFlavorGroupBuy = '' AND Discount LIKE '_%' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionListFreeItemFlavorTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM Promotion" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree LIKE '_%' AND ProductCatalogGroupBuy = '' AND ProductFlavorGroupBuy LIKE '_%' AND Discount = '' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionCrListFreeItemFlavorTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM PromotionCr" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree LIKE '_%' AND ProductCatalogGroupBuy = '' AND ProductFlavorGroupBuy LIKE '_%' AND Discount = '' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionListDiscountFlavorTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM Promotion" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree = '' AND ProductCatalogGroupBuy = '' AND ProductFlavorGroupBuy LIKE '_%' AND Discount LIKE '_%' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    public List<Promotion> getPromotionCrListDiscountFlavorTypeAfterBilling() {
        List<Promotion> promotionList = new ArrayList<Promotion>();
        String selectQuery = "SELECT  * FROM PromotionCr" + " WHERE FreeType = 'ท้ายบิล' AND ItemCodeFree = '' AND ProductCatalogGroupBuy = '' AND ProductFlavorGroupBuy LIKE '_%' AND Discount LIKE '_%' ORDER BY CAST(PriceBuy AS INTEGER) desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = buildPromotionFromCursor(cursor);
                promotionList.add(promotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return promotionList;
    }

    private Promotion buildPromotionFromCursor(Cursor cursor) {
        Promotion promotion = new Promotion();

        promotion.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
        promotion.setFreeID(cursor.getString(cursor.getColumnIndex("FreeID")));
        promotion.setPromotionName(cursor.getString(cursor.getColumnIndex("PromotionName")));
        promotion.setQuantityBuy(cursor.getString(cursor.getColumnIndex("QuantityBuy")));
        promotion.setQuantityFree(cursor.getString(cursor.getColumnIndex("QuantityFree")));
        promotion.setDiscount(cursor.getString(cursor.getColumnIndex("Discount")));
        promotion.setFreetype(cursor.getString(cursor.getColumnIndex("FreeType")));
        promotion.setIsBundle(cursor.getString(cursor.getColumnIndex("IsBundle")));
        promotion.setItemCodeBuy(cursor.getString(cursor.getColumnIndex("ItemCodeBuy")));
        promotion.setItemCodeFree(cursor.getString(cursor.getColumnIndex("ItemCodeFree")));
        promotion.setPriceBuy(cursor.getString(cursor.getColumnIndex("PriceBuy")));
        promotion.setProductCatalogGroupBuy(cursor.getString(cursor.getColumnIndex("ProductCatalogGroupBuy")));
        promotion.setProductFlavorGroupBuy(cursor.getString(cursor.getColumnIndex("ProductFlavorGroupBuy")));
        promotion.setUnitCodeBuy(cursor.getString(cursor.getColumnIndex("UnitCodeBuy")));
        promotion.setUnitCodeFree(cursor.getString(cursor.getColumnIndex("UnitCodeFree")));
        promotion.setItemCodeBuyName(cursor.getString(cursor.getColumnIndex("ItemCodeBuyName")));
        promotion.setItemCodeFreeName(cursor.getString(cursor.getColumnIndex("ItemCodeFreeName")));
        promotion.setUnitCodeBuyName(cursor.getString(cursor.getColumnIndex("UnitCodeBuyName")));
        promotion.setUnitCodeFreeName(cursor.getString(cursor.getColumnIndex("UnitCodeFreeName")));
        promotion.setCatalogNameOrFlavorName(cursor.getString(cursor.getColumnIndex("CatalogNameOrFlavorName")));

        return promotion;
    }

    private Store buildStoreFromCursor(Cursor cursor) {
        Store store = new Store();

        store.setAdminLogin(cursor.getString(cursor.getColumnIndex("Admin_Login")));
        store.setSaleCode(cursor.getString(cursor.getColumnIndex("SaleCode")));
        store.setStoreAbout(cursor.getString(cursor.getColumnIndex("StoreAbout")));
        store.setStoreAddress(cursor.getString(cursor.getColumnIndex("StoreAddress")));
        store.setStoreArea(cursor.getString(cursor.getColumnIndex("StoreArea")));
        store.setStoreContactHour(cursor.getString(cursor.getColumnIndex("StoreContactHour")));
        store.setStoreDateUpdate(cursor.getString(cursor.getColumnIndex("StoreDateUpdate")));
        store.setStoreDebtor(cursor.getString(cursor.getColumnIndex("StoreDebtor")));
        store.setStoreDistrict(cursor.getString(cursor.getColumnIndex("StoreDistrict")));
        store.setStoreEnable(cursor.getString(cursor.getColumnIndex("StoreEnable")));
        store.setStoreGroup(cursor.getString(cursor.getColumnIndex("StoreGroup")));
        store.setStoreID(cursor.getString(cursor.getColumnIndex("StoreID")));
        store.setStoreLocationLatitude(cursor.getString(cursor.getColumnIndex("StoreLocationLatitude")));
        store.setStoreLocationLongitude(cursor.getString(cursor.getColumnIndex("StoreLocationLongitude")));
        store.setStoreMobile(cursor.getString(cursor.getColumnIndex("StoreMobile")));
        store.setStoreName(cursor.getString(cursor.getColumnIndex("StoreName")));
        store.setStorePostcode(cursor.getString(cursor.getColumnIndex("StorePostcode")));
        store.setStoreProvince(cursor.getString(cursor.getColumnIndex("StoreProvince")));
        store.setStoreTel(cursor.getString(cursor.getColumnIndex("StoreTel")));
        store.setStoreType(cursor.getString(cursor.getColumnIndex("StoreType")));
        store.setStore_s(cursor.getString(cursor.getColumnIndex("Store_s")));
        store.setStoreTopProductsStr(cursor.getString(cursor.getColumnIndex("TopProductsStr")));
        store.setStoreTotalAmount(cursor.getString(cursor.getColumnIndex("TotalAmount")));
        store.setStoreTaxID(cursor.getString(cursor.getColumnIndex("storeTaxID")));
        return store;
    }

    private WithdrawRequest buildWithDrawFromCursor(Cursor cursor) {
        WithdrawRequest withDrawNote = new WithdrawRequest();
        withDrawNote.setSaleCode(cursor.getString(cursor.getColumnIndex("saleCode")));
        withDrawNote.setDeliveryDate(cursor.getString(cursor.getColumnIndex("deliveryDate")));
        withDrawNote.setDeliveryPlace(cursor.getString(cursor.getColumnIndex("deliveryPlace")));
        withDrawNote.setRequestNote(cursor.getString(cursor.getColumnIndex("deliveryNote")));
        try {
            // RQ_DATE holds epoch milliseconds as text
            Date date = new Date();
            date.setTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("RQ_DATE"))));
            withDrawNote.setRequestDate(simpleDateFormat.format(date));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        withDrawNote.setRequestNo(cursor.getString(cursor.getColumnIndex("RQ_NO")));
        withDrawNote.setRequestStatus(cursor.getString(cursor.getColumnIndex("RQ_status")));
        withDrawNote.setIsSendToService(cursor.getString(cursor.getColumnIndex("isSendToService")));
        return withDrawNote;
    }

}
