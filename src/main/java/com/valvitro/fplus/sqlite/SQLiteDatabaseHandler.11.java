package com.valvitro.fplus.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus.pojo.Order;
import com.valvitro.fplus.pojo.OrderDetailSyncOut;
import com.valvitro.fplus.pojo.OrderPromotion;
import com.valvitro.fplus.pojo.OrderSyncOut;
import com.valvitro.fplus.pojo.Order_Sync;
import java.util.ArrayList;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    public List<OrderSyncOut> getOrderSyncOut2(String SaleCode) {
        String selectQuery = "SELECT  " +
                " a.orderID AS OrderID, " +
                " a.OrderName AS OrderName, " +
                " a.saleCode AS AdminID, " +
                " a.OrderAddress AS OrderAddress, " +
                " a.OrderAmount AS OrderAmount, " +
                " a.OrderDate AS OrderDate, " +
                " a.OrderStatusID AS OrderStatusID, " +
                " a.OrderComment AS OrderComment, " +
                " a.OrderTel AS OrderTel, " +
                " a.OrderMobile AS OrderMobile, " +
                " a.OrderPostcode AS OrderPostcode, " +
                " a.OrderDiscountAmount AS OrderDiscountAmount, " +
                " CASE WHEN a.OrderStatusID = '5' THEN (SELECT b.OrderNote FROM CancelBill b WHERE b.OrderID = a.OrderID) ELSE a.OrderComment END AS OrderNote, " +
                " a.StoreID AS StoreID, " +
                " a.ItemFree AS Itemfree, " +
                " '1' AS OrderVat, " +
                " '0' AS OrderDis1Per, " +
                " a.OrderDateDelivery AS OrderDateDelivery, " +
                " a.OrderEditBy AS OrderEditBy, " +
                " a.OrderEditDate AS OrderEditDate, " +
                " '' AS OrderRefer, " +
                " '1' AS OrderStatus, " +
                " a.OrderTaxInvoice AS OrderTaxInvoice, " +
                " '1' AS OrderType, " +
                " '0' AS OrderSend, " +
                " a.saleCode AS Admin_Code, " +
                " (select count(b.itemcodeid) from OrderDetail b where b.orderid = a.orderID) AS COUNT_DETAIL, " +
                " (select count(b.ITEMCODE_ID) from OrderPromotion b where b.ORDER_ID = a.orderID) AS COUNT_PROMOTION, " +
                " a.PAYMENT AS PAYMENT " +
                " FROM AllTransactions a " +
                "WHERE  " +
                " a.saleCode = ? AND " +
                "( a.TransactionStatus IN ('New', 'NewAndCancelled')) " +
                " ORDER BY a.OrderID DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SaleCode)});
        List<OrderSyncOut> orderSyncOutList = new ArrayList<OrderSyncOut>();
        if (cursor.moveToFirst()) {
            do {
                OrderSyncOut orderSyncOut = new OrderSyncOut();
                String orderID = cursor.getString(cursor.getColumnIndex("OrderID"));
                orderSyncOut.setOrderID(orderID);
                orderSyncOut.setOrderName(cursor.getString(cursor.getColumnIndex("OrderName")));
                orderSyncOut.setAdminID(cursor.getString(cursor.getColumnIndex("AdminID")));
                orderSyncOut.setOrderAddress(cursor.getString(cursor.getColumnIndex("OrderAddress")));
                orderSyncOut.setOrderAmount(cursor.getString(cursor.getColumnIndex("OrderAmount")));
                orderSyncOut.setOrderDate(cursor.getString(cursor.getColumnIndex("OrderDate")));
                orderSyncOut.setOrderStatusID(cursor.getString(cursor.getColumnIndex("OrderStatusID")));
                orderSyncOut.setOrderComment(cursor.getString(cursor.getColumnIndex("OrderComment")));
                orderSyncOut.setOrderTel(cursor.getString(cursor.getColumnIndex("OrderTel")));
                orderSyncOut.setOrderMobile(cursor.getString(cursor.getColumnIndex("OrderMobile")));
                orderSyncOut.setOrderPostcode(cursor.getString(cursor.getColumnIndex("OrderPostcode")));
                orderSyncOut.setOrderDiscountAmount(cursor.getString(cursor.getColumnIndex("OrderDiscountAmount")));
                orderSyncOut.setOrderNote(cursor.getString(cursor.getColumnIndex("OrderNote")));
                orderSyncOut.setStoreID(cursor.getString(cursor.getColumnIndex("StoreID")));
                orderSyncOut.setItemfree(cursor.getString(cursor.getColumnIndex("Itemfree")));
                orderSyncOut.setOrderVat(cursor.getString(cursor.getColumnIndex("OrderVat")));
                orderSyncOut.setOrderDis1Per(cursor.getString(cursor.getColumnIndex("OrderDis1Per")));
                orderSyncOut.setOrderDateDelivery(cursor.getString(cursor.getColumnIndex("OrderDateDelivery")));
                orderSyncOut.setOrderEditBy(cursor.getString(cursor.getColumnIndex("OrderEditBy")));
                orderSyncOut.setOrderEditDate(cursor.getString(cursor.getColumnIndex("OrderEditDate")));
                orderSyncOut.setOrderRefer(cursor.getString(cursor.getColumnIndex("OrderRefer")));
                orderSyncOut.setOrderStatus(cursor.getString(cursor.getColumnIndex("OrderStatus")));
                orderSyncOut.setOrderTaxInvoice(cursor.getString(cursor.getColumnIndex("OrderTaxInvoice")));
                orderSyncOut.setOrderType(cursor.getString(cursor.getColumnIndex("OrderType")));
                orderSyncOut.setOrderSend(cursor.getString(cursor.getColumnIndex("OrderSend")));
                orderSyncOut.setAdmin_Code(cursor.getString(cursor.getColumnIndex("Admin_Code")));
                orderSyncOut.setPAYMENT(cursor.getString(cursor.getColumnIndex("PAYMENT")));
                orderSyncOut.setCOUNT_DETAIL(cursor.getString(cursor.getColumnIndex("COUNT_DETAIL")));
                orderSyncOut.setCOUNT_PROMOTION(cursor.getString(cursor.getColumnIndex("COUNT_PROMOTION")));

                String selectQuery2 = "SELECT   " +
                        "ItemSequence AS OrderItemSequence, " +
                        "ItemCodeID AS ItemCodeID, " +
                        "OrderItemQuantity AS OrderItemQuantity, " +
                        "OrderItemSellPrice AS OrderItemSellPrice, " +
                        "OrderItemDiscount AS OrderItemDiscount, " +
                        "'01' AS ItemFreeStatus, " +
                        "'0' AS SendCondition, " +
                        "UnitCode AS UnitCode, " +
                        "'' AS ItemID, " +
                        "TotalOrderAmountAsSmallestUnit AS s_qty " +
                        " FROM OrderDetail" +
                        " WHERE SaleCode = ? AND " +
                        "OrderID = ?";

                Cursor cursor2 = db.rawQuery(selectQuery2,
                        new String[]{String.valueOf(SaleCode), String.valueOf(orderID)});
                List<OrderDetailSyncOut> orderDetailSyncOutList = new ArrayList<OrderDetailSyncOut>();

                if (cursor2.moveToFirst()) {
                    do {
                        OrderDetailSyncOut orderDetailSyncOut = new OrderDetailSyncOut();
                        orderDetailSyncOut.setOrderItemSequence(cursor2.getString(cursor2.getColumnIndex("OrderItemSequence")));
                        orderDetailSyncOut.setItemCodeID(cursor2.getString(cursor2.getColumnIndex("ItemCodeID")));
                        orderDetailSyncOut.setOrderItemQuantity(cursor2.getString(cursor2.getColumnIndex("OrderItemQuantity")));
                        orderDetailSyncOut.setOrderItemSellPrice(cursor2.getString(cursor2.getColumnIndex("OrderItemSellPrice")));
                        orderDetailSyncOut.setOrderItemDiscount(cursor2.getString(cursor2.getColumnIndex("OrderItemDiscount")));
                        orderDetailSyncOut.setItemFreeStatus(cursor2.getString(cursor2.getColumnIndex("ItemFreeStatus")));
                        orderDetailSyncOut.setSendCondition(cursor2.getString(cursor2.getColumnIndex("SendCondition")));
                        orderDetailSyncOut.setUnitCode(cursor2.getString(cursor2.getColumnIndex("UnitCode")));
                        orderDetailSyncOut.setItemID(cursor2.getString(cursor2.getColumnIndex("ItemID")));
                        orderDetailSyncOut.sets_qty(cursor2.getString(cursor2.getColumnIndex("s_qty")));
                        orderDetailSyncOutList.add(orderDetailSyncOut);
                    } while (cursor2.moveToNext());
                }
                if (cursor2 != null) {
                    cursor2.close();
                }
                orderSyncOut.setOrderDetail(orderDetailSyncOutList);
                String str = "SELECT  " +
                        " ORDER_ID AS ORDER_ID , " +
                        " PROMOTION_ID AS PROMOTION_ID , " +
                        " PROMOTION_NAME AS PROMOTION_NAME , " +
                        " ITEMCODE_ID AS ITEMCODE_ID , " +
                        " QTY AS QTY , " +
                        " UNIT_NAME AS UNIT_NAME , " +
                        " TYPE AS TYPE , " +
                        " QTY_BUY AS QTY_BUY , " +
                        " PRICE_BUY AS PRICE_BUY , " +
                        " COUP_ID AS COUP_ID , " +
                        " STEP_CODE AS STEP_CODE " +
                        " FROM OrderPromotion" +
                        " WHERE ORDER_ID = ?";

                Cursor cursor3 = db.rawQuery(str, new String[]{String.valueOf(orderID)});
                List<OrderPromotion> orderPromotionList = new ArrayList<OrderPromotion>();
                if (cursor3.moveToFirst()) {
                    do {
                        OrderPromotion orderPromotion = new OrderPromotion();
                        orderPromotion.setORDER_ID(cursor3.getString(cursor3.getColumnIndex("ORDER_ID")));
                        orderPromotion.setPROMOTION_ID(cursor3.getString(cursor3.getColumnIndex("PROMOTION_ID")));
                        orderPromotion.setPROMOTION_NAME(cursor3.getString(cursor3.getColumnIndex("PROMOTION_NAME")));
                        orderPromotion.setITEMCODE_ID(cursor3.getString(cursor3.getColumnIndex("ITEMCODE_ID")));
                        orderPromotion.setQTY(cursor3.getString(cursor3.getColumnIndex("QTY")));
                        orderPromotion.setUNIT_NAME(cursor3.getString(cursor3.getColumnIndex("UNIT_NAME")));
                        orderPromotion.setTYPE(cursor3.getString(cursor3.getColumnIndex("TYPE")));
                        orderPromotion.setQTY_BUY(cursor3.getString(cursor3.getColumnIndex("QTY_BUY")));
                        orderPromotion.setPRICE_BUY(cursor3.getString(cursor3.getColumnIndex("PRICE_BUY")));
                        orderPromotion.setCOUP_ID(cursor3.getString(cursor3.getColumnIndex("COUP_ID")));
                        orderPromotion.setSTEP_CODE(cursor3.getString(cursor3.getColumnIndex("STEP_CODE")));
                        orderPromotionList.add(orderPromotion);
                    } while (cursor3.moveToNext());
                }
                if (cursor3 != null) {
                    cursor3.close();
                }
                orderSyncOut.setOrderPromotion(orderPromotionList);
                orderSyncOutList.add(orderSyncOut);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return orderSyncOutList;
    }

    public List<OrderSyncOut> getOrderSyncOut(String SaleCode) {
        String selectQuery = "SELECT  " +
                " a.orderID AS OrderID, " +
                " a.OrderName AS OrderName, " +
                " a.saleCode AS AdminID, " +
                " a.OrderAddress AS OrderAddress, " +
                " a.OrderAmount AS OrderAmount, " +
                " a.OrderDate AS OrderDate, " +
                " a.OrderStatusID AS OrderStatusID, " +
                " a.OrderComment AS OrderComment, " +
                " a.OrderTel AS OrderTel, " +
                " a.OrderMobile AS OrderMobile, " +
                " a.OrderPostcode AS OrderPostcode, " +
                " a.OrderDiscountAmount AS OrderDiscountAmount, " +
                " CASE WHEN a.OrderStatusID = '5' THEN (SELECT b.OrderNote FROM CancelBill b WHERE b.OrderID = a.OrderID) ELSE a.OrderComment END AS OrderNote, " +
                " a.StoreID AS StoreID, " +
                " a.ItemFree AS Itemfree, " +
                " '1' AS OrderVat, " +
                " '0' AS OrderDis1Per, " +
                " a.OrderDateDelivery AS OrderDateDelivery, " +
                " a.OrderEditBy AS OrderEditBy, " +
                " a.OrderEditDate AS OrderEditDate, " +
                " '' AS OrderRefer, " +
                " '1' AS OrderStatus, " +
                " a.OrderTaxInvoice AS OrderTaxInvoice, " +
                " '1' AS OrderType, " +
                " '0' AS OrderSend, " +
                " a.saleCode AS Admin_Code " +
                " FROM AllTransactions a " +
                "WHERE  " +
                " a.saleCode = ? AND " +
                "( a.TransactionStatus IN ('New', 'NewAndCancelled'))" +
                " ORDER BY a.OrderID DESC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SaleCode)});
        List<OrderSyncOut> orderSyncOutList = new ArrayList<OrderSyncOut>();
        if (cursor.moveToFirst()) {
            do {
                OrderSyncOut orderSyncOut = new OrderSyncOut();
                String orderID = cursor.getString(cursor.getColumnIndex("OrderID"));
                orderSyncOut.setOrderID(orderID);
                orderSyncOut.setOrderName(cursor.getString(cursor.getColumnIndex("OrderName")));
                orderSyncOut.setAdminID(cursor.getString(cursor.getColumnIndex("AdminID")));
                orderSyncOut.setOrderAddress(cursor.getString(cursor.getColumnIndex("OrderAddress")));
                orderSyncOut.setOrderAmount(cursor.getString(cursor.getColumnIndex("OrderAmount")));
                orderSyncOut.setOrderDate(cursor.getString(cursor.getColumnIndex("OrderDate")));
                orderSyncOut.setOrderStatusID(cursor.getString(cursor.getColumnIndex("OrderStatusID")));
                orderSyncOut.setOrderComment(cursor.getString(cursor.getColumnIndex("OrderComment")));
                orderSyncOut.setOrderTel(cursor.getString(cursor.getColumnIndex("OrderTel")));
                orderSyncOut.setOrderMobile(cursor.getString(cursor.getColumnIndex("OrderMobile")));
                orderSyncOut.setOrderPostcode(cursor.getString(cursor.getColumnIndex("OrderPostcode")));
                orderSyncOut.setOrderDiscountAmount(cursor.getString(cursor.getColumnIndex("OrderDiscountAmount")));
                orderSyncOut.setOrderNote(cursor.getString(cursor.getColumnIndex("OrderNote")));
                orderSyncOut.setStoreID(cursor.getString(cursor.getColumnIndex("StoreID")));
                orderSyncOut.setItemfree(cursor.getString(cursor.getColumnIndex("Itemfree")));
                orderSyncOut.setOrderVat(cursor.getString(cursor.getColumnIndex("OrderVat")));
                orderSyncOut.setOrderDis1Per(cursor.getString(cursor.getColumnIndex("OrderDis1Per")));
                orderSyncOut.setOrderDateDelivery(cursor.getString(cursor.getColumnIndex("OrderDateDelivery")));
                orderSyncOut.setOrderEditBy(cursor.getString(cursor.getColumnIndex("OrderEditBy")));
                orderSyncOut.setOrderEditDate(cursor.getString(cursor.getColumnIndex("OrderEditDate")));
                orderSyncOut.setOrderRefer(cursor.getString(cursor.getColumnIndex("OrderRefer")));
                orderSyncOut.setOrderStatus(cursor.getString(cursor.getColumnIndex("OrderStatus")));
                orderSyncOut.setOrderTaxInvoice(cursor.getString(cursor.getColumnIndex("OrderTaxInvoice")));
                orderSyncOut.setOrderType(cursor.getString(cursor.getColumnIndex("OrderType")));
                orderSyncOut.setOrderSend(cursor.getString(cursor.getColumnIndex("OrderSend")));
                orderSyncOut.setAdmin_Code(cursor.getString(cursor.getColumnIndex("Admin_Code")));

                String selectQuery2 = "SELECT   " +
                        "ItemSequence AS OrderItemSequence, " +
                        "ItemCodeID AS ItemCodeID, " +
                        "OrderItemQuantity AS OrderItemQuantity, " +
                        "OrderItemSellPrice AS OrderItemSellPrice, " +
                        "OrderItemDiscount AS OrderItemDiscount, " +
                        "'01' AS ItemFreeStatus, " +
                        "'0' AS SendCondition, " +
                        "UnitCode AS UnitCode, " +
                        "'' AS ItemID, " +
                        "TotalOrderAmountAsSmallestUnit AS s_qty " +
                        " FROM OrderDetail" +
                        " WHERE SaleCode = ? AND " +
                        "OrderID = ?";

                Cursor cursor2 = db.rawQuery(selectQuery2,
                        new String[]{String.valueOf(SaleCode), String.valueOf(orderID)});
                List<OrderDetailSyncOut> orderDetailSyncOutList = new ArrayList<OrderDetailSyncOut>();

                if (cursor2.moveToFirst()) {
                    do {
                        OrderDetailSyncOut orderDetailSyncOut = new OrderDetailSyncOut();
                        orderDetailSyncOut.setOrderItemSequence(cursor2.getString(cursor2.getColumnIndex("OrderItemSequence")));
                        orderDetailSyncOut.setItemCodeID(cursor2.getString(cursor2.getColumnIndex("ItemCodeID")));
                        orderDetailSyncOut.setOrderItemQuantity(cursor2.getString(cursor2.getColumnIndex("OrderItemQuantity")));
                        orderDetailSyncOut.setOrderItemSellPrice(cursor2.getString(cursor2.getColumnIndex("OrderItemSellPrice")));
                        orderDetailSyncOut.setOrderItemDiscount(cursor2.getString(cursor2.getColumnIndex("OrderItemDiscount")));
                        orderDetailSyncOut.setItemFreeStatus(cursor2.getString(cursor2.getColumnIndex("ItemFreeStatus")));
                        orderDetailSyncOut.setSendCondition(cursor2.getString(cursor2.getColumnIndex("SendCondition")));
                        orderDetailSyncOut.setUnitCode(cursor2.getString(cursor2.getColumnIndex("UnitCode")));
                        orderDetailSyncOut.setItemID(cursor2.getString(cursor2.getColumnIndex("ItemID")));
                        orderDetailSyncOut.sets_qty(cursor2.getString(cursor2.getColumnIndex("s_qty")));
                        orderDetailSyncOutList.add(orderDetailSyncOut);
                    } while (cursor2.moveToNext());
                }
                if (cursor2 != null) {
                    cursor2.close();
                }
                orderSyncOut.setOrderDetail(orderDetailSyncOutList);
                orderSyncOutList.add(orderSyncOut);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return orderSyncOutList;
    }

    public void updateAllTransactionStatusNewToHistory(String SaleCode) {
        String updateQuery = "UPDATE AllTransactions" +
                " SET TransactionStatus='History'" +
                " WHERE saleCode=?" +
                " AND TransactionStatus = 'New'";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(updateQuery, new Object[]{String.valueOf(SaleCode)});
        db.close();
    }

    public void updateAllTransactionStatusNewToHistory(String SaleCode, String id, String status) {
        // status "5" is a cancelled order: drop it and its cancel record instead of archiving it
        if (status.equals("5")) {
            String deleteQuery = "DELETE FROM AllTransactions" +
                    " WHERE orderID = ?";

            SQLiteDatabase db = this.getReadableDatabase();
            db.execSQL(deleteQuery, new Object[]{String.valueOf(id)});
            db.close();
            DeleteOrderCancel(id);
        } else {
            String updateQuery = "UPDATE AllTransactions" +
                    " SET TransactionStatus='History'" +
                    " WHERE saleCode=?" +
                    " AND TransactionStatus = 'New' " +
                    " AND orderID = ?";
            SQLiteDatabase db = this.getReadableDatabase();
            db.execSQL(updateQuery, new Object[]{String.valueOf(SaleCode), String.valueOf(id)});
            db.close();
        }
    }

    public void DeleteOrderCancel(String id){
        String deleteQuery = "DELETE FROM CancelBill " +
                " WHERE OrderID = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(deleteQuery, new Object[]{String.valueOf(id)});
        db.close();
    }

    public int getAllTransactionsCountForSendingGetOrder(String SaleCode) {
        String selectQuery = "SELECT * FROM AllTransactions" +
                " WHERE saleCode = ? AND " +
                "( TransactionStatus IN ('New', 'NewAndCancelled')) ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SaleCode)});
        int count = cursor.getCount();
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return count;
    }

    public void deleteAllTransactionStatusCancelled(String SaleCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("AllTransactions", "saleCode = ? AND " +
                        "TransactionStatus = ?",
                new String[]{SaleCode, "NewAndCancelled"});
        db.delete("AllTransactions", "saleCode = ? AND " +
                        "TransactionStatus = ?",
                new String[]{SaleCode, "HistoryAndCancelled"});
        db.close();
    }

    public void addOrderList(List<Order> orderList) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (Order order : orderList) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("OrderDate", order.getOrderDate());
            contentValues.put("OrderID", order.getOrderID());
            contentValues.put("OrderAmount", order.getOrderAmount());
            contentValues.put("OrderStoreID", order.getStoreID());
            contentValues.put("SaleCode", order.getSaleCode());
            contentValues.put("OrderDateSQLiteFormat", order.getDateFormattedForSQLite());
            contentValues.put("PAYMENT", order.getPAYMENT());
            db.insertWithOnConflict("Orders", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    public void addOrderSyncList(List<Order_Sync> orderList) {
        SQLiteDatabase db = this.getWritableDatabase();

        for (Order_Sync order : orderList) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("OrderDate", order.getOrderDate());
            contentValues.put("OrderID", order.getOrderID());
            contentValues.put("OrderAmount", order.getOrderAmount());
            contentValues.put("OrderStoreID", order.getStoreID());
            contentValues.put("SaleCode", order.getSaleCode());
            contentValues.put("OrderDateSQLiteFormat", order.getOrderDateSQLiteFormat());
            contentValues.put("PAYMENT", order.getPAYMENT());
            db.insertWithOnConflict("Orders", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        }

        for (Order_Sync order : orderList) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("ItemFree", order.getItemFree());
            contentValues.put("OrderAddress", order.getOrderAddress());
            contentValues.put("OrderAmount", order.getOrderAmount());
            contentValues.put("OrderComment", order.getOrderComment());
            contentValues.put("OrderCreditDate", order.getOrderCreditDate());
            contentValues.put("OrderCreditDay", order.getOrderCreditDay());
            contentValues.put("OrderDate", order.getOrderDate());
            contentValues.put("OrderDateDelivery", order.getOrderDateDelivery());
            contentValues.put("OrderDis1Per", order.getOrderDis1Per());
            contentValues.put("OrderDiscountAmount", order.getOrderDiscountAmount());
            contentValues.put("OrderEditBy", order.getOrderEditBy());
            contentValues.put("OrderEditDate", order.getOrderEditDate());
            contentValues.put("OrderMobile", order.getOrderMobile());
            contentValues.put("OrderName", order.getOrderName());
            contentValues.put("OrderNote", order.getOrderNote());
            contentValues.put("OrderPostcode", order.getOrderPostcode());
            contentValues.put("OrderStatus", order.getOrderStatus());
            contentValues.put("OrderStatusID", order.getOrderStatusID());
            contentValues.put("OrderTaxInvoice", order.getOrderTaxInvoice());
            contentValues.put("OrderTel", order.getOrderTel());
            contentValues.put("OrderType", order.getOrderType());
            contentValues.put("OrderVat", order.getOrderVat());
            contentValues.put("StockID", order.getStockID());
            contentValues.put("StoreID", order.getStoreID());
            contentValues.put("orderID", order.getOrderID());
            contentValues.put("saleCode", order.getSaleCode());
            contentValues.put("TransactionStatus",
                    order.getTransactionStatus());
            contentValues.put("OrderDateSqliteFormat",
                    order.getOrderDateSQLiteFormat());
            contentValues.put("PAYMENT",
                    order.getPAYMENT());
            db.insertWithOnConflict("AllTransactions",
                    null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        }
        updateTableStatus("Orders", "Y");
        updateTableStatus("AllTransactions", "Y");
        db.close();
    }

}
