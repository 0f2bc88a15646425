package com.valvitro.fplus.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valvitro.fplus.pojo.AllTableStatus;
import com.valvitro.fplus.pojo.OrderDetailForAddingBySaleHistory;
import com.valvitro.fplus.pojo.OrderPromotion;
import com.valvitro.fplus.pojo.OrderedProductDetails;
import com.valvitro.fplus.pojo.ProductValues;
import com.valvitro.fplus.pojo.Promotion;
import com.valvitro.fplus.pojo.Quota;
import com.valvitro.fplus.pojo.Unit;
import com.valvitro.fplus.pojo.UpdateStock;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    // ========= AllTableStatus
    public List<AllTableStatus> getAllTableStatus(String condition) {
        List<AllTableStatus> resultList = new ArrayList<>();
        String selectQuery = "SELECT " +
                " " + "TABLE_NAME" + "," +
                " " + "TABLE_STATUS" + "," +
                " " + "TABLE_DETAIL" + " " +
                " FROM AllTableStatus WHERE TABLE_NAME IS NOT NULL ";
        String[] selectionArgs = null;

        if (!condition.equals("-")){
            selectQuery += " AND " + "TABLE_STATUS" + " = ? ";
            selectionArgs = new String[]{condition};
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, selectionArgs);
        if (cursor.moveToFirst()) {
            do {
                AllTableStatus myClass = new AllTableStatus();

                myClass.setTABLE_NAME(cursor.getString(cursor.getColumnIndex( "TABLE_NAME" )));
                myClass.setTABLE_STATUS(cursor.getString(cursor.getColumnIndex( "TABLE_STATUS" )));
                myClass.setTABLE_DETAIL(cursor.getString(cursor.getColumnIndex( "TABLE_DETAIL" )));

                resultList.add(myClass);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return resultList;
    }


    // ========= OrderPromotion
    public List<OrderPromotion> GETALL_OrderPromotion(String condition) {
        List<OrderPromotion> resultList = new ArrayList<>();
        String selectQuery = "SELECT " +
                " " + "ORDER_ID" + "," +
                " " + "PROMOTION_ID" + "," +
                " " + "PROMOTION_NAME" + "," +
                " " + "ITEMCODE_ID" + "," +
                " " + "QTY" + "," +
                " " + "UNIT_NAME" + "," +
                " " + "TYPE" + "," +
                " " + "QTY_BUY" + "," +
                " " + "PRICE_BUY" + "," +
                " " + "COUP_ID" + "," +
                " " + "STEP_CODE" + " " +
                " FROM " + "OrderPromotion" + " ";

        if (!condition.equals("-")) {
            selectQuery += condition;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                OrderPromotion myClass = new OrderPromotion();
                myClass.setORDER_ID(cursor.getString(cursor.getColumnIndex( "ORDER_ID" )));
                myClass.setPROMOTION_ID(cursor.getString(cursor.getColumnIndex( "PROMOTION_ID" )));
                myClass.setPROMOTION_NAME(cursor.getString(cursor.getColumnIndex( "PROMOTION_NAME" )));
                myClass.setITEMCODE_ID(cursor.getString(cursor.getColumnIndex( "ITEMCODE_ID" )));
                myClass.setQTY(cursor.getString(cursor.getColumnIndex( "QTY" )));
                myClass.setUNIT_NAME(cursor.getString(cursor.getColumnIndex( "UNIT_NAME" )));
                myClass.setTYPE(cursor.getString(cursor.getColumnIndex( "TYPE" )));
                myClass.setQTY_BUY(cursor.getString(cursor.getColumnIndex( "QTY_BUY" )));
                myClass.setPRICE_BUY(cursor.getString(cursor.getColumnIndex( "PRICE_BUY" )));
                myClass.setCOUP_ID(cursor.getString(cursor.getColumnIndex( "COUP_ID" )));
                myClass.setSTEP_CODE(cursor.getString(cursor.getColumnIndex( "STEP_CODE" )));
                resultList.add(myClass);

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return resultList;
    }

    // ========= Quota
    public List<Quota> GETALL_Quota(String condition) {
        List<Quota> resultList = new ArrayList<>();
        String selectQuery = "SELECT " +
                " " + "ID_QUOTA" + "," +
                " " + "PRO_CODE" + "," +
                " " + "ITNO" + "," +
                " " + "QUOTA_GROUP" + "," +
                " " + "QUOTA_BRAND" + "," +
                " " + "QUOTA_WEIGHT" + "," +
                " " + "QUOTA_FLAVOUR" + "," +
                " " + "QUOTA" + "," +
                " " + "QUOTA_USE" + " " +
                " FROM " + "Quota" + " ";

        if (!condition.equals("-")) {
            selectQuery += condition;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Quota myClass = new Quota();
                myClass.setID_QUOTA(cursor.getString(cursor.getColumnIndex( "ID_QUOTA" )));
                myClass.setPRO_CODE(cursor.getString(cursor.getColumnIndex( "PRO_CODE" )));
                myClass.setITNO(cursor.getString(cursor.getColumnIndex( "ITNO" )));
                myClass.setQUOTA_GROUP(cursor.getString(cursor.getColumnIndex( "QUOTA_GROUP" )));
                myClass.setQUOTA_BRAND(cursor.getString(cursor.getColumnIndex( "QUOTA_BRAND" )));
                myClass.setQUOTA_WEIGHT(cursor.getString(cursor.getColumnIndex( "QUOTA_WEIGHT" )));
                myClass.setQUOTA_FLAVOUR(cursor.getString(cursor.getColumnIndex( "QUOTA_FLAVOUR" )));
                myClass.setQUOTA(cursor.getString(cursor.getColumnIndex( "QUOTA" )));
                myClass.setQUOTA_USE(cursor.getString(cursor.getColumnIndex( "QUOTA_USE" )));

                resultList.add(myClass);

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return resultList;
    }




    // ========= ProductValues
    public List<ProductValues> GETALL_ProductValues(String condition) {
        List<ProductValues> resultList = new ArrayList<>();
        String selectQuery = "SELECT " +
                " " + "TYPE" + "," +
                " " + "VALUE" + "," +
                " " + "UNIT" + "," +
                " " + "IS_OPEN" + " " +
                " FROM " + "ProductValues" + " ";

        if (!condition.equals("-")) {
            selectQuery += condition;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ProductValues myClass = new ProductValues();
                myClass.setTYPE(cursor.getString(cursor.getColumnIndex( "TYPE" )));
                myClass.setVALUE(cursor.getString(cursor.getColumnIndex( "VALUE" )));
                myClass.setUNIT(cursor.getString(cursor.getColumnIndex( "UNIT" )));
                myClass.setIS_OPEN(cursor.getString(cursor.getColumnIndex( "IS_OPEN" )));

                resultList.add(myClass);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return resultList;
    }


    public int countTableStatus(String tableName) {
        String countQuery = "SELECT COUNT(*) FROM AllTableStatus WHERE " +
                "TABLE_NAME" + " = ? ";

        SQLiteDatabase db = this.getWritableDatabase();
        int count = 0;

        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(tableName)});
        cursor.moveToFirst();
        try {
            count = cursor.getInt(0);
        }
        catch (Exception e) { }
        if (cursor != null) {
            cursor.close();
        }

        return count;
    }





    public void deleteUpdateStockBySaleCode(String saleCode) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete("UpdateStock",
                "UpdateStockSaleCode" + " = ?",
                new String[]{saleCode});
        sqLiteDatabase.close();
    }



    public List<UpdateStock> getUpdateStockList(String saleCode) {
        List<UpdateStock> resultList = new ArrayList<>();
        String selectQuery = "SELECT " +
                " * FROM "+ "UpdateStock" +" WHERE "+ "UpdateStockSaleCode" +" = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(saleCode)});
        if (cursor.moveToFirst()) {
            do {
                String itemCode = cursor.getString(cursor.getColumnIndex("UpdateStockItemCodeID"));
                UpdateStock myClass = new UpdateStock();
                myClass.setSaleCode(cursor.getString(cursor.getColumnIndex("UpdateStockSaleCode")));
                myClass.setItemCode(itemCode);
                myClass.setSellAmount(cursor.getString(cursor.getColumnIndex("UpdateStockSellAmount")));
                resultList.add(myClass);

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return resultList;
    }


    public void addUpdateStock(String updateStockSaleCode,
                               String updateStockItemCodeID,
                               String updateStockSellAmount) {

        SQLiteDatabase db = this.getWritableDatabase();
        int biggerStockSellAmount = Integer.parseInt(updateStockSellAmount);
        UpdateStock updateStock = getAUpdateStockBySaleCodeAndItemCodeID(updateStockSaleCode, updateStockItemCodeID);
        if (updateStock.getSellAmount() != null) {
            biggerStockSellAmount += Integer.parseInt(updateStock.getSellAmount());
        }

        ContentValues cv = new ContentValues();
        cv.put("UpdateStockSaleCode", updateStockSaleCode);
        cv.put("UpdateStockItemCodeID", updateStockItemCodeID);
        cv.put("UpdateStockSellAmount", biggerStockSellAmount);

        db.insertWithOnConflict("UpdateStock", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }


    public UpdateStock getAUpdateStockBySaleCodeAndItemCodeID(String saleCode, String itemCodeID) {
        String selectStringQuery = "SELECT * " +
                "FROM " + "UpdateStock" + " "
                + "WHERE " + "UpdateStockSaleCode" + " = ? "
                + "AND " + "UpdateStockItemCodeID" + " = ?";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectStringQuery,
                new String[]{String.valueOf(saleCode), String.valueOf(itemCodeID)});
        UpdateStock result = new UpdateStock();

        if (cursor.moveToFirst()) {
            result.setSaleCode(cursor.getString(cursor.getColumnIndex( "UpdateStockSaleCode" )));
            result.setItemCode(cursor.getString(cursor.getColumnIndex( "UpdateStockItemCodeID" )));
            result.setSellAmount(cursor.getString(cursor.getColumnIndex( "UpdateStockSellAmount" )));
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }




    public void addOrderDetailWhenSell(int itemSequence,
                                       String saleCode,
                                       String orderID,
                                       String itemCodeID,
                                       String orderItemQuantity,
                                       String orderItemSellPrice,
                                       String unitName,
                                       String discount) {
        SQLiteDatabase database = this.getWritableDatabase();

        String selectUnitCodeByUnitNameQuery = "SELECT * FROM " + "Unit"
                + " WHERE " + "UnitName" + " = ?";

        Cursor unitCursor = database.rawQuery(selectUnitCodeByUnitNameQuery, new String[]{String.valueOf(unitName)});

        Unit tmpUnit = new Unit();
        if (unitCursor.moveToFirst()){
            tmpUnit.setUnitCode(unitCursor.getString(unitCursor.getColumnIndex("UnitCode")));
        }

        if (unitCursor != null){
            unitCursor.close();
        }

        String selectProductsQuery = "SELECT * FROM " + "Products"
                + " WHERE " + "ItemCodeID" + " = ?";

        Cursor cursor = database.rawQuery(selectProductsQuery, new String[]{String.valueOf(itemCodeID)});
        String productQSize = "";
        String unitCode = "";
        if (cursor.moveToFirst()){
            productQSize = cursor.getString(cursor.getColumnIndex("ProductQSize"));
            unitCode = cursor.getString(cursor.getColumnIndex("UnitCode"));
        }
        if (cursor != null){
            cursor.close();
        }

        // Map each unit code of the product to its size in smallest units
        String[] splitQSize = productQSize.trim().split("\\*");
        String[] splitUnitName = unitCode.trim().split("/");
        List<Integer> originQSize = computeSplitQSize(splitQSize);
        Map<String, Integer> productUnitCodeMapToQSize = new LinkedHashMap<>();
        for (int index = 0 ; index < splitQSize.length ; index++) {
            String key = splitUnitName[index].trim().replaceAll("/", "");
            Integer value = originQSize.get(index);
            productUnitCodeMapToQSize.put(key, value);
        }

        int totalOrderAmountAsSmallestUnit;
        int qSizeOfUnitCodeSelected = productUnitCodeMapToQSize.get(tmpUnit.getUnitCode());
        totalOrderAmountAsSmallestUnit = Integer.parseInt(orderItemQuantity) * qSizeOfUnitCodeSelected;

        ContentValues cv = new ContentValues();
        cv.put("ItemCodeID", itemCodeID);
        cv.put("ItemFreeStatus", "");
        cv.put("ItemSequence", itemSequence);
        cv.put("OrderItemDiscount", discount);
        cv.put("OrderItemQuantity", orderItemQuantity);
        cv.put("OrderItemSellPrice", orderItemSellPrice);
        cv.put("UnitCode", tmpUnit.getUnitCode());
        cv.put("TotalOrderAmountAsSmallestUnit", totalOrderAmountAsSmallestUnit);
        cv.put("OrderID", orderID);
        cv.put("SaleCode", saleCode);


        this.InsertLog(String.valueOf(itemSequence),itemCodeID,String.valueOf(totalOrderAmountAsSmallestUnit),"Sell_Out",orderID);

        database.insertWithOnConflict("OrderDetail", null , cv, SQLiteDatabase.CONFLICT_REPLACE);
        database.close();

    }



    public void addOrderDetailListWhenLoadFromService(List<OrderDetailForAddingBySaleHistory> orderDetailForAddingBySaleHistoryList,
                                                      String orderID,
                                                      String saleCode) {
        SQLiteDatabase database = this.getWritableDatabase();

        for (OrderDetailForAddingBySaleHistory detail : orderDetailForAddingBySaleHistoryList) {

            String selectProductsQuery = "SELECT * FROM " + "Products"
                    + " WHERE " + "ItemCodeID" + " = ?";

            Cursor cursor = database.rawQuery(selectProductsQuery, new String[]{String.valueOf(detail.getItemCodeID())});
            String productQSize = "";
            String unitCode = "";
            if (cursor.moveToFirst()) {
                productQSize = cursor.getString(cursor.getColumnIndex("ProductQSize"));
                unitCode = cursor.getString(cursor.getColumnIndex("UnitCode"));
            }
            if (cursor != null) {
                cursor.close();
            }

            String[] splitQSize = productQSize.trim().split("\\*");
            String[] splitUnitName = unitCode.trim().split("/");
            List<Integer> originQSize = computeSplitQSize(splitQSize);
            Map<String, Integer> productUnitCodeMapToQSize = new LinkedHashMap<>();
            for (int index = 0; index < splitQSize.length; index++) {
                try {
                    String key = splitUnitName[index].trim().replaceAll("/", "");
                    Integer value = originQSize.get(index);
                    productUnitCodeMapToQSize.put(key, value);
                } catch (Exception ignored) {
                }
            }

            int qSizeOfUnitCodeSelected;
            if (productUnitCodeMapToQSize.size() == 0){
                Log.e("ERROR_MISSING_VALUE", "class: SQLiteDatabaseHandler | method: " +
                        "addOrderDetailListWhenLoadFromService() | unitSizeMap.size() == 0, " +
                        "itemCodeID = " + detail.getItemCodeID());
                qSizeOfUnitCodeSelected = 1;
            }else {
                // Caution: product may not has this UnitCode
                if (productUnitCodeMapToQSize.get(detail.getUnitCode()) == null){
                    Log.e("ERROR_VALUE_INCORRECT", "class: SQLiteDatabaseHandler | method: " +
                            "addOrderDetailListWhenLoadFromService() | null == unitSizeMap.get(orderDetailForAddingBySaleHistory.getUnitCode()), " +
                            "OrderID = " + orderID + ", " +
                            "itemCodeID = " + detail.getItemCodeID());
                    qSizeOfUnitCodeSelected = 1;
                }else {
                    qSizeOfUnitCodeSelected = productUnitCodeMapToQSize.get(detail.getUnitCode());
                }
            }

            int totalOrderAmountAsSmallestUnit = Integer.parseInt(detail.getOrderItemQuantity()) * qSizeOfUnitCodeSelected;

            ContentValues cv = new ContentValues();
            cv.put("ItemCodeID", detail.getItemCodeID());
            cv.put("ItemFreeStatus", detail.getItemFreeStatus());
            cv.put("ItemSequence", detail.getItemSequence());
            cv.put("OrderItemDiscount", detail.getOrderItemDiscount());
            cv.put("OrderItemQuantity", detail.getOrderItemQuantity());
            cv.put("OrderItemSellPrice", detail.getOrderItemSellPrice());
            cv.put("UnitCode", detail.getUnitCode());
            cv.put("TotalOrderAmountAsSmallestUnit", totalOrderAmountAsSmallestUnit);
            cv.put("OrderID", orderID);
            cv.put("SaleCode", saleCode);

            database.insertWithOnConflict("OrderDetail", null , cv, SQLiteDatabase.CONFLICT_REPLACE);        }
        database.close();
    }



    public List<OrderedProductDetails> getOrderedProductDetailsBySaleCodeAndOrderNo(String saleCode, String orderNo) {
        List<OrderedProductDetails> resultList = new ArrayList<>();

        String selectQuery = "SELECT" +
                " od." + "ItemCodeID" + "," +
                " od." + "ItemFreeStatus" + "," +
                " od." + "ItemSequence" + "," +
                " od." + "OrderItemDiscount" + "," +
                " od." + "OrderItemQuantity" + "," +
                " od." + "OrderItemSellPrice" + "," +
                " od." + "UnitCode" + "," +

                " p." + "ProductName" + "," +
                " u." + "UnitName" +
                " FROM " + "OrderDetail" + " as od" +
                " INNER JOIN " + "Products" + " as p" +
                " ON " + "od." + "ItemCodeID" + " = p." + "ItemCodeID" +
                " INNER JOIN " + "Unit" + " as u" +
                " ON " + "od." + "UnitCode" + " = u." + "UnitCode" +
                " WHERE" +
                " od." + "SaleCode" + " = ?" +
                " AND" +
                " od." + "OrderID" + " = ?";


        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery,
                new String[]{String.valueOf(saleCode), String.valueOf(orderNo)});
        if (cursor.moveToFirst()) {
            do {
                String discount = cursor.getString(cursor.getColumnIndex( "OrderItemDiscount" ));
                String orderItemQuantity = cursor.getString(cursor.getColumnIndex( "OrderItemQuantity" ));
                String orderItemSellPrice = cursor.getString(cursor.getColumnIndex( "OrderItemSellPrice" ));

                // Calculate formula here
                double netDiscount = Double.parseDouble(discount);
                double netPrice =  (Double.parseDouble(orderItemQuantity) * Double.parseDouble(orderItemSellPrice)) - netDiscount;

                // Create number formatter for double to str (95.00)
                DecimalFormat f = new DecimalFormat("0.00");
                String netPriceStr = f.format(netPrice);

                OrderedProductDetails myClass = new OrderedProductDetails();
                myClass.setItemCodeID(cursor.getString(cursor.getColumnIndex( "ItemCodeID" )));
                myClass.setItemFreeStatus(cursor.getString(cursor.getColumnIndex( "ItemFreeStatus" )));
                myClass.setItemSequence(cursor.getString(cursor.getColumnIndex( "ItemSequence" )));
                myClass.setOrderItemDiscount(discount);
                myClass.setOrderItemQuantity(orderItemQuantity);
                myClass.setOrderItemSellPrice(orderItemSellPrice);
                myClass.setUnitCode(cursor.getString(cursor.getColumnIndex( "UnitCode" )));
                myClass.setProductName(cursor.getString(cursor.getColumnIndex( "ProductName" )));
                myClass.setUnitName(cursor.getString(cursor.getColumnIndex( "UnitName" )));
                myClass.setNetPrice(netPriceStr);

                resultList.add(myClass);

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database.isOpen()){
            database.close();
        }


        return resultList;
    }






    public void addPromotionList(List<Promotion> promotionList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (Promotion promotion : promotionList) {

            ContentValues cv = new ContentValues();
            cv.put("Description", promotion.getDescription() == null ?
                    "" : promotion.getDescription());
            cv.put("FreeID", promotion.getFreeID() == null ?
                    "" : promotion.getFreeID());
            cv.put("PromotionName", promotion.getPromotionName() == null ?
                    "" : promotion.getPromotionName());
            cv.put("QuantityBuy", promotion.getQuantityBuy() == null ?
                    "" : promotion.getQuantityBuy());
            cv.put("QuantityFree", promotion.getQuantityFree() == null ?
                    "" : promotion.getQuantityFree());
            cv.put("Discount", promotion.getDiscount() == null ?
                    "" : promotion.getDiscount());
            cv.put("FreeType", promotion.getFreetype() == null ?
                    "" : promotion.getFreetype());
            cv.put("IsBundle", promotion.getIsBundle() == null ?
                    "" : promotion.getIsBundle());
            cv.put("ItemCodeBuy", promotion.getItemCodeBuy() == null ?
                    "" : promotion.getItemCodeBuy());
            cv.put("ItemCodeFree", promotion.getItemCodeFree() == null ?
                    "" : promotion.getItemCodeFree());
            cv.put("PriceBuy", promotion.getPriceBuy() == null ?
                    "" : promotion.getPriceBuy());
            cv.put("ProductCatalogGroupBuy", promotion.getProductCatalogGroupBuy() == null ?
                    "" : promotion.getProductCatalogGroupBuy());
            cv.put("ProductFlavorGroupBuy", promotion.getProductFlavorGroupBuy() == null ?
                    "" : promotion.getProductFlavorGroupBuy());
            cv.put("UnitCodeBuy", promotion.getUnitCodeBuy() == null ?
                    "" : promotion.getUnitCodeBuy());
            cv.put("UnitCodeFree", promotion.getUnitCodeFree() == null ?
                    "" : promotion.getUnitCodeFree());

            cv.put("ItemCodeBuyName", getProductNameByItemCodeID(promotion.getItemCodeBuy()));
            cv.put("ItemCodeFreeName", getProductNameByItemCodeID(promotion.getItemCodeFree()));
            cv.put("UnitCodeBuyName", getUnitNameByUnitCode(promotion.getUnitCodeBuy()));
            cv.put("UnitCodeFreeName", getUnitNameByUnitCode(promotion.getUnitCodeFree()));

            cv.put("CatalogNameOrFlavorName", promotion.getFreetype().equals("\u0e17\u0e49\u0e32\u0e22\u0e1a\u0e34\u0e25")
                    ? promotion.getProductCatalogGroupBuy().equals("ALL") && promotion.getProductFlavorGroupBuy().equals("ALL")
                    ? "ALL" : promotion.getProductCatalogGroupBuy().trim().length() != 0
                    ? getProductCatalogNameByItemCodeID(promotion.getItemCodeFree()) : promotion.getProductFlavorGroupBuy().trim().length() != 0
                    ? promotion.getProductFlavorGroupBuy().trim() : ""
                    : getProductCatalogNameByItemCodeID(promotion.getItemCodeBuy())
            );

            db.insertWithOnConflict("Promotion", null , cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }



}
