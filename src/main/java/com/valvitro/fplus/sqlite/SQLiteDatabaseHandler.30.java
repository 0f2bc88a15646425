package com.valvitro.fplus.sqlite;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvitro.fplus.pojo.AllTransactions;
import com.valvitro.fplus.pojo.Customer;
import com.valvitro.fplus.pojo.OrderDetail;
import com.valvitro.fplus.pojo.OrderPromotion;
import com.valvitro.fplus.pojo.Transfer_Detail;
import java.util.ArrayList;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {

    // Adds finished transfer quantities back to stock, then stores the transfer status
    public void PlusStock_TF_Sync(List<Transfer_Detail> transfer_details, String STOCK_ID_Cus) {
        if (transfer_details.size() > 0) {
            for (int i = 0; i <= transfer_details.size() - 1; i++) {
                if (transfer_details.get(i).getTF_Status().equals("เสร็จสิ้น")) {
                    stockPlusRemain(transfer_details.get(i).getItemCodeID(), transfer_details.get(i).getQTY(), STOCK_ID_Cus);
                }
            }

            String UPDATE_ORDER = "UPDATE Transfer SET TF_Status = ?  WHERE TF_NO = ? ";
            SQLiteDatabase db_STOCK = this.getReadableDatabase();
            db_STOCK.execSQL(UPDATE_ORDER, new Object[]{String.valueOf(transfer_details.get(0).getTF_Status()), String.valueOf(transfer_details.get(0).getTF_NO())});
            db_STOCK.close();
        }
    }

    public void updateVisitCheckAfterSync(String CHECK_IN) {
        String UPDATE_SQL = "UPDATE VisitCheck SET SYNC = 'Y'  WHERE CHECK_IN = ? ";
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(UPDATE_SQL, new Object[]{String.valueOf(CHECK_IN)});
        db.close();
    }

    public void DeleteDataInTable(String tableName) {
        String DELETE_ADDRESS = "DELETE FROM " + tableName;
        SQLiteDatabase db_OPTION = this.getReadableDatabase();
        db_OPTION.execSQL(DELETE_ADDRESS);
        db_OPTION.close();
    }

    public void DeleteQRPayRecInTable(String Transaction_ID) {
        String DELETE_SQL = "DELETE FROM QRPayReceive WHERE transactionId = ?";
        SQLiteDatabase db_OPTION = this.getReadableDatabase();
        db_OPTION.execSQL(DELETE_SQL, new Object[]{String.valueOf(Transaction_ID)});
        db_OPTION.close();
    }

    public void setQuotaUse(String Code, String value, String operator) {
        String UPDATE = "UPDATE Quota " +
                " SET QUOTA_USE = CAST(QUOTA_USE AS INTEGER) " + operator + " " + value + "  WHERE PRO_CODE = ? ";
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL(UPDATE, new Object[]{String.valueOf(Code)});
        db.close();
    }

    public int getWithdrawsCheckNoSyncCount(int state) {
        int count = 0;
        String countQuery = "";
        if (state == 1) {
            countQuery = "SELECT * FROM Withdraws WHERE WD_Status = 'รายการใหม่' OR WD_Status = 'รายการยกเลิกใหม่' OR WD_Status = 'รับสินค้าแล้ว'";
        } else if (state == 2) {
            countQuery = "SELECT * FROM Withdraws WHERE WD_Status = 'รอรับสินค้า'";
        } else {
            countQuery = "SELECT * FROM Withdraws WHERE WD_Status = 'รายการใหม่' OR WD_Status = 'รายการยกเลิกใหม่' OR WD_Status = 'รับสินค้าแล้ว' OR WD_Status = 'รอรับสินค้า'";
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        count = cursor.getCount();

        if (cursor != null) {
            cursor.close();
        }
        db.close();

        return count;
    }

    public int getCountTable(String TABLE_NAME) {
        int count = 0;
        String countQuery = "SELECT * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        count = cursor.getCount();

        if (cursor != null) {
            cursor.close();
        }
        db.close();

        return count;
    }

    public int getVisitCheckNoSyncCount() {
        int count = 0;
        String selectQuery = "SELECT * FROM VisitCheck WHERE SYNC = 'N'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        count = cursor.getCount();
        if (cursor != null) {
            cursor.close();
        }
        db.close();

        return count;
    }

    public int getImageCustomerCount() {
        int count = 0;
        String selectQuery = "SELECT * FROM ImageCustomer WHERE SYNC = 'N'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        count = cursor.getCount();
        if (cursor != null) {
            cursor.close();
        }
        db.close();

        return count;
    }

    public String getWH1_WithdrawsDestination(String DesName, int state) {
        String selectQuery = "SELECT WH, WH1  FROM WithdrawsDestination WHERE Des_Name = ? LIMIT 1 ";
        String WH1 = "";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(DesName)});
        cursor.moveToFirst();
        cursor.moveToFirst();

        try {
            if (state == 1) {
                WH1 = cursor.getString(cursor.getColumnIndex("WH"));

            } else if (state == 2) {
                WH1 = cursor.getString(cursor.getColumnIndex("WH1"));

            }

        } catch (Exception e) {

        }

        if (cursor != null) {
            cursor.close();
        }

        db.close();
        return WH1;

    }

    public String getWD_DES_NO(String DesName) {
        String selectQuery = "SELECT Des_NO  FROM WithdrawsDestination WHERE Des_Name = ? LIMIT 1 ";
        String DES_NO = "-";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(DesName)});
        cursor.moveToFirst();
        cursor.moveToFirst();

        try {
            DES_NO = cursor.getString(cursor.getColumnIndex("Des_NO"));

        } catch (Exception e) {
        }

        if (cursor != null) {
            cursor.close();
        }

        db.close();
        return DES_NO;
    }

    public String getZone(String SALE_AREA) {
        String selectQuery = "select  case when SALE_ZONE = 'BKK' then 'B' else SALE_ZONE end  from SaleBC where SALE_AREA = ? limit 1";
        String SALE_ZONE = "-";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SALE_AREA)});
        cursor.moveToFirst();
        cursor.moveToFirst();

        try {
            SALE_ZONE = cursor.getString(0);

        } catch (Exception e) {
        }

        if (cursor != null) {
            cursor.close();
        }

        db.close();
        return SALE_ZONE;
    }


    public ArrayList<Customer> genCustomer(String STORE_ID, String WEEK, String ROUTENAME, String STORETYPE, String SEND_TYPE) {
        ArrayList<Customer> arrayList = new ArrayList<>();
        String selectQuery = "SELECT " +
                " StoreName," +
                " StoreAddress," +
                " StoreProvince," +
                " StoreDistrict," +
                " StorePostcode," +
                " storeTaxID," +
                " StoreTel," +
                " StoreMobile," +
                " StoreAbout," +
                " StoreType " +
                " FROM Stores WHERE StoreID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(STORE_ID)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Customer customer = new Customer();
                customer.setCUS_CODE(STORE_ID);
                customer.setCUS_NAME(cursor.getString(cursor.getColumnIndex("StoreName")));
                customer.setSTORE_NAME(cursor.getString(cursor.getColumnIndex("StoreName")));
                customer.setSTORE_ABOUT(cursor.getString(cursor.getColumnIndex("StoreAbout")));
                customer.setCUS_ADDRESS(cursor.getString(cursor.getColumnIndex("StoreAddress")));
                customer.setCUS_PROVINCE(cursor.getString(cursor.getColumnIndex("StoreProvince")));
                customer.setCUS_DISTRICT(cursor.getString(cursor.getColumnIndex("StoreDistrict")));
                customer.setCUS_POSTCODE(cursor.getString(cursor.getColumnIndex("StorePostcode")));
                customer.setCUS_TAX(cursor.getString(cursor.getColumnIndex("storeTaxID")));
                customer.setCUS_TEL(cursor.getString(cursor.getColumnIndex("StoreTel")));
                customer.setCUS_MOBILE(cursor.getString(cursor.getColumnIndex("StoreMobile")));
                customer.setSHOPTYPE(cursor.getString(cursor.getColumnIndex("StoreType")));
                customer.setVISIT_DAY(WEEK);
                customer.setROUTE_NAME(ROUTENAME);
                customer.setCUS_TYPE(STORETYPE);
                customer.setSEND_TYPE(SEND_TYPE);

                // Adding customer to list
                arrayList.add(customer);

            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return arrayList;
    }

    public ArrayList<Customer> genCustomer_Route_NEW(String STORE_ID, String WEEK__VISITDETAIL, String strTitle, String StoreType, String typeRoute, String ROUTE_ID) {
        ArrayList<Customer> arrayList = new ArrayList<>();
        String selectQuery = "SELECT " +
                " StoreName," +
                " StoreAddress," +
                " StoreProvince," +
                " StoreDistrict," +
                " StorePostcode," +
                " storeTaxID," +
                " StoreTel," +
                " StoreMobile," +
                " StoreAbout," +
                " StoreType " +
                " FROM Stores WHERE StoreID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(STORE_ID)});


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Customer customer = new Customer();
                customer.setCUS_CODE(STORE_ID);
                customer.setCUS_NAME(cursor.getString(cursor.getColumnIndex("StoreName")));
                customer.setSTORE_NAME(cursor.getString(cursor.getColumnIndex("StoreName")));
                customer.setSTORE_ABOUT(cursor.getString(cursor.getColumnIndex("StoreAbout")));
                customer.setCUS_ADDRESS(cursor.getString(cursor.getColumnIndex("StoreAddress")));
                customer.setCUS_PROVINCE(cursor.getString(cursor.getColumnIndex("StoreProvince")));
                customer.setCUS_DISTRICT(cursor.getString(cursor.getColumnIndex("StoreDistrict")));
                customer.setCUS_POSTCODE(cursor.getString(cursor.getColumnIndex("StorePostcode")));
                customer.setCUS_TAX(cursor.getString(cursor.getColumnIndex("storeTaxID")));
                customer.setCUS_TEL(cursor.getString(cursor.getColumnIndex("StoreTel")));
                customer.setCUS_MOBILE(cursor.getString(cursor.getColumnIndex("StoreMobile")));
                customer.setSHOPTYPE(cursor.getString(cursor.getColumnIndex("StoreType")));
                customer.setVISIT_DAY(WEEK__VISITDETAIL);
                customer.setROUTE_NAME(strTitle);
                customer.setCUS_TYPE(StoreType);
                customer.setSEND_TYPE(typeRoute);
                customer.setSTORESET(ROUTE_ID);
                customer.setSEQ("0");
                arrayList.add(customer);

            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return arrayList;
    }

    public ArrayList<Customer> genCustomerFromOrder(String orderID, String STATUSID) {
        ArrayList<Customer> arrayList = new ArrayList<>();
        String selectQuery = "SELECT " +
                " a.StoreID, " +
                " a.OrderName, " +
                " a.OrderAddress, " +
                " a.OrderPostcode, " +
                " a.OrderTaxInvoice, " +
                " a.OrderTel, " +
                " a.OrderMobile, " +
                " (CASE WHEN (SELECT b.CUS_TYPE FROM VisitCheck b WHERE b.CONO = a.orderID LIMIT 1) IS NOT NULL " +
                "       THEN (SELECT b.CUS_TYPE FROM VisitCheck b WHERE b.CONO = a.orderID LIMIT 1) " +
                "       ELSE '-' " +
                "       END " +
                "   ) AS CUS_TYPE" +
                " FROM AllTransactions a " +
                " WHERE a.orderID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(orderID)});


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Customer customer = new Customer();
                customer.setCUS_CODE(cursor.getString(cursor.getColumnIndex("StoreID")));
                customer.setCUS_NAME(cursor.getString(cursor.getColumnIndex("OrderName")));
                customer.setSTORE_NAME(cursor.getString(cursor.getColumnIndex("OrderName")));
                customer.setSTORE_ABOUT("0");
                customer.setCUS_ADDRESS(cursor.getString(cursor.getColumnIndex("OrderAddress")));
                customer.setCUS_PROVINCE("-");
                customer.setCUS_DISTRICT("-");
                customer.setCUS_POSTCODE(cursor.getString(cursor.getColumnIndex("OrderPostcode")));
                customer.setCUS_TAX(cursor.getString(cursor.getColumnIndex("OrderTaxInvoice")));
                customer.setCUS_TEL(cursor.getString(cursor.getColumnIndex("OrderTel")));
                customer.setCUS_MOBILE(cursor.getString(cursor.getColumnIndex("OrderMobile")));
                customer.setVISIT_DAY("-");
                customer.setROUTE_NAME("-");
                customer.setCUS_TYPE(cursor.getString(cursor.getColumnIndex("CUS_TYPE")));
                customer.setSEND_TYPE(STATUSID);
                // Adding customer to list
                arrayList.add(customer);

            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return arrayList;
    }

    public ArrayList<AllTransactions> getOneOrder(String orderID) {
        ArrayList<AllTransactions> productsArrayList = new ArrayList<>();

        String selectQuery = "SELECT orderID, saleCode, TransactionStatus, ItemFree, OrderAddress, OrderAmount, OrderComment, OrderCreditDate, OrderCreditDay, " +
                "OrderDate, OrderDateDelivery, OrderDis1Per, OrderDiscountAmount, OrderEditBy, OrderEditDate, OrderMobile, OrderName, OrderNote, " +
                "OrderPostcode, OrderStatus, OrderStatusID, OrderTaxInvoice, OrderTel, OrderType, OrderVat, StockID, StoreID, OrderDateSqliteFormat, PAYMENT " +
                " FROM AllTransactions " +
                " WHERE orderID = ? LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(orderID)});

        if (cursor.moveToFirst()) {
            do {
                AllTransactions orderItems = new AllTransactions();
                orderItems.setorderID(cursor.getString(cursor.getColumnIndex("orderID")));
                orderItems.setsaleCode(cursor.getString(cursor.getColumnIndex("saleCode")));
                orderItems.setTransactionStatus(cursor.getString(cursor.getColumnIndex("TransactionStatus")));
                orderItems.setItemFree(cursor.getString(cursor.getColumnIndex("ItemFree")));
                orderItems.setOrderAddress(cursor.getString(cursor.getColumnIndex("OrderAddress")));
                orderItems.setOrderAmount(cursor.getString(cursor.getColumnIndex("OrderAmount")));
                orderItems.setOrderComment(cursor.getString(cursor.getColumnIndex("OrderComment")));
                orderItems.setOrderCreditDate(cursor.getString(cursor.getColumnIndex("OrderCreditDate")));
                orderItems.setOrderCreditDay(cursor.getString(cursor.getColumnIndex("OrderCreditDay")));
                orderItems.setOrderDate(cursor.getString(cursor.getColumnIndex("OrderDate")));
                orderItems.setOrderDateDelivery(cursor.getString(cursor.getColumnIndex("OrderDateDelivery")));
                orderItems.setOrderDis1Per(cursor.getString(cursor.getColumnIndex("OrderDis1Per")));
                orderItems.setOrderDiscountAmount(cursor.getString(cursor.getColumnIndex("OrderDiscountAmount")));
                orderItems.setOrderEditBy(cursor.getString(cursor.getColumnIndex("OrderEditBy")));
                orderItems.setOrderEditDate(cursor.getString(cursor.getColumnIndex("OrderEditDate")));
                orderItems.setOrderMobile(cursor.getString(cursor.getColumnIndex("OrderMobile")));
                orderItems.setOrderName(cursor.getString(cursor.getColumnIndex("OrderName")));
                orderItems.setOrderNote(cursor.getString(cursor.getColumnIndex("OrderNote")));
                orderItems.setOrderPostcode(cursor.getString(cursor.getColumnIndex("OrderPostcode")));
                orderItems.setOrderStatus(cursor.getString(cursor.getColumnIndex("OrderStatus")));
                orderItems.setOrderStatusID(cursor.getString(cursor.getColumnIndex("OrderStatusID")));
                orderItems.setOrderTaxInvoice(cursor.getString(cursor.getColumnIndex("OrderTaxInvoice")));
                orderItems.setOrderTel(cursor.getString(cursor.getColumnIndex("OrderTel")));
                orderItems.setOrderType(cursor.getString(cursor.getColumnIndex("OrderType")));
                orderItems.setOrderVat(cursor.getString(cursor.getColumnIndex("OrderVat")));
                orderItems.setStockID(cursor.getString(cursor.getColumnIndex("StockID")));
                orderItems.setStoreID(cursor.getString(cursor.getColumnIndex("StoreID")));
                orderItems.setOrderDateSqliteFormat(cursor.getString(cursor.getColumnIndex("OrderDateSqliteFormat")));
                orderItems.setPAYMENT(cursor.getString(cursor.getColumnIndex("PAYMENT")));

                // Adding transaction to list
                productsArrayList.add(orderItems);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return productsArrayList;
    }

    public ArrayList<OrderDetail> getOneOrderDetail(String orderID) {
        ArrayList<OrderDetail> _itemdetailsArrayList = new ArrayList<>();
        String selectQuery = "SELECT ItemCodeID, ItemFreeStatus, ItemSequence, OrderItemDiscount, OrderItemQuantity, OrderItemSellPrice, UnitCode, " +
                "TotalOrderAmountAsSmallestUnit, OrderID, SaleCode " +
                " FROM OrderDetail " +
                " WHERE OrderID = ? ";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(orderID)});

        if (cursor.moveToFirst()) {
            do {
                OrderDetail orderDetail = new OrderDetail();
                orderDetail.setItemCodeID(cursor.getString(cursor.getColumnIndex("ItemCodeID")));
                orderDetail.setItemFreeStatus(cursor.getString(cursor.getColumnIndex("ItemFreeStatus")));
                orderDetail.setItemSequence(cursor.getString(cursor.getColumnIndex("ItemSequence")));
                orderDetail.setOrderItemDiscount(cursor.getString(cursor.getColumnIndex("OrderItemDiscount")));
                orderDetail.setOrderItemQuantity(cursor.getString(cursor.getColumnIndex("OrderItemQuantity")));
                orderDetail.setOrderItemSellPrice(cursor.getString(cursor.getColumnIndex("OrderItemSellPrice")));
                orderDetail.setUnitCode(cursor.getString(cursor.getColumnIndex("UnitCode")));
                orderDetail.setTotalOrderAmountAsSmallestUnit(cursor.getString(cursor.getColumnIndex("TotalOrderAmountAsSmallestUnit")));
                orderDetail.setOrderID(cursor.getString(cursor.getColumnIndex("OrderID")));
                orderDetail.setSaleCode(cursor.getString(cursor.getColumnIndex("SaleCode")));

                Double orderPrice = Double.parseDouble(cursor.getString(cursor.getColumnIndex("OrderItemSellPrice")));
                Double orderQty = (double) Integer.parseInt(cursor.getString(cursor.getColumnIndex("OrderItemQuantity")));
                orderDetail.setTotalPrice(String.valueOf(orderPrice * orderQty));

                _itemdetailsArrayList.add(orderDetail);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return _itemdetailsArrayList;
    }

    public ArrayList<OrderPromotion> getOneOrderPromotion(String orderID) {
        ArrayList<OrderPromotion> orderPromotionArrayList = new ArrayList<>();
        String selectQuery = "SELECT ORDER_ID, PROMOTION_ID, PROMOTION_NAME, ITEMCODE_ID, QTY, UNIT_NAME, TYPE, QTY_BUY, PRICE_BUY, COUP_ID, STEP_CODE " +
                " FROM OrderPromotion " +
                " WHERE ORDER_ID = ? ";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(orderID)});

        if (cursor.moveToFirst()) {
            do {
                OrderPromotion orderPromotion = new OrderPromotion();
                orderPromotion.setORDER_ID(cursor.getString(cursor.getColumnIndex("ORDER_ID")));
                orderPromotion.setPROMOTION_ID(cursor.getString(cursor.getColumnIndex("PROMOTION_ID")));
                orderPromotion.setPROMOTION_NAME(cursor.getString(cursor.getColumnIndex("PROMOTION_NAME")));
                orderPromotion.setITEMCODE_ID(cursor.getString(cursor.getColumnIndex("ITEMCODE_ID")));
                orderPromotion.setQTY(cursor.getString(cursor.getColumnIndex("QTY")));
                orderPromotion.setUNIT_NAME(cursor.getString(cursor.getColumnIndex("UNIT_NAME")));
                orderPromotion.setTYPE(cursor.getString(cursor.getColumnIndex("TYPE")));
                orderPromotion.setQTY_BUY(cursor.getString(cursor.getColumnIndex("QTY_BUY")));
                orderPromotion.setPRICE_BUY(cursor.getString(cursor.getColumnIndex("PRICE_BUY")));
                orderPromotion.setCOUP_ID(cursor.getString(cursor.getColumnIndex("COUP_ID")));
                orderPromotion.setSTEP_CODE(cursor.getString(cursor.getColumnIndex("STEP_CODE")));

                orderPromotionArrayList.add(orderPromotion);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return orderPromotionArrayList;

    }


}
