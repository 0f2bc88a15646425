/*
 * Holds one order as Gson deserializes it, with each field bound to the JSON key named in its
 * @SerializedName. Every field is a String, including amounts, dates, discounts and IDs, so
 * callers parse numbers and dates themselves. The class has getters only and no setters, so its
 * values come from deserialization alone.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class Order_Sync {
    @SerializedName("OrderID")
    private String orderID;
    @SerializedName("SaleCode")
    private String saleCode;
    @SerializedName("StoreID")
    private String storeID;
    @SerializedName("OrderDate")
    private String orderDate;
    /**
     * Kept apart from orderDate. The summary queries compare a column of a similar name as text
     * against 'yyyy-MM-dd HH:mm:ss' bounds, so any value stored there needs that same layout to
     * match.
     */
    @SerializedName("OrderDateSQLiteFormat")
    private String orderDateSQLiteFormat;
    /**
     * Held as text, not a number. SummaryOverView sums and casts a column of this name inside SQL.
     */
    @SerializedName("OrderAmount")
    private String orderAmount;
    @SerializedName("PAYMENT")
    private String PAYMENT;
    @SerializedName("ItemFree")
    private String itemFree;
    @SerializedName("OrderAddress")
    private String orderAddress;
    @SerializedName("OrderComment")
    private String orderComment;
    @SerializedName("OrderCreditDate")
    private String orderCreditDate;
    @SerializedName("OrderCreditDay")
    private String orderCreditDay;
    @SerializedName("OrderDateDelivery")
    private String orderDateDelivery;
    @SerializedName("OrderDis1Per")
    private String orderDis1Per;
    @SerializedName("OrderDiscountAmount")
    private String orderDiscountAmount;
    @SerializedName("OrderEditBy")
    private String orderEditBy;
    @SerializedName("OrderEditDate")
    private String orderEditDate;
    @SerializedName("OrderMobile")
    private String orderMobile;
    @SerializedName("OrderName")
    private String orderName;
    @SerializedName("OrderNote")
    private String orderNote;
    @SerializedName("OrderPostcode")
    private String orderPostcode;
    @SerializedName("OrderStatus")
    private String orderStatus;
    /**
     * Held as a string. The summary queries compare a column of this name to '5' as text, so the
     * exact string form matters wherever it is stored.
     */
    @SerializedName("OrderStatusID")
    private String orderStatusID;
    @SerializedName("OrderTaxInvoice")
    private String orderTaxInvoice;
    @SerializedName("OrderTel")
    private String orderTel;
    @SerializedName("OrderType")
    private String orderType;
    @SerializedName("OrderVat")
    private String orderVat;
    @SerializedName("StockID")
    private String stockID;
    @SerializedName("TransactionStatus")
    private String transactionStatus;
    /**
     * The upper-case key must match the JSON exactly, because Gson uses the annotation value
     * rather than the Java field name.
     */
    @SerializedName("COUNT")
    private String COUNT;

    /**
     * A public no-argument constructor gives Gson an empty instance whose fields it then fills.
     */
    public Order_Sync() {
        super();
    }

    public String getOrderID() {
        return orderID;
    }

    public String getSaleCode() {
        return saleCode;
    }

    public String getStoreID() {
        return storeID;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderDateSQLiteFormat() {
        return orderDateSQLiteFormat;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPAYMENT() {
        return PAYMENT;
    }

    public String getItemFree() {
        return itemFree;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public String getOrderCreditDate() {
        return orderCreditDate;
    }

    public String getOrderCreditDay() {
        return orderCreditDay;
    }

    public String getOrderDateDelivery() {
        return orderDateDelivery;
    }

    public String getOrderDis1Per() {
        return orderDis1Per;
    }

    public String getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    public String getOrderEditBy() {
        return orderEditBy;
    }

    public String getOrderEditDate() {
        return orderEditDate;
    }

    public String getOrderMobile() {
        return orderMobile;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public String getOrderPostcode() {
        return orderPostcode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusID() {
        return orderStatusID;
    }

    public String getOrderTaxInvoice() {
        return orderTaxInvoice;
    }

    public String getOrderTel() {
        return orderTel;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderVat() {
        return orderVat;
    }

    public String getStockID() {
        return stockID;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getCOUNT() {
        return COUNT;
    }
}
