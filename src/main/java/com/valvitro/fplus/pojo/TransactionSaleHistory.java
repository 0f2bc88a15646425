/*
 * Holds one order as returned for sale history, mapped by Gson from JSON keys onto string fields
 * plus a list of detail lines. It carries the same core fields as TransactionNew and adds comment,
 * credit, delivery, discount-percent, edit, status-text, type and stock values. orderID and
 * saleCode have no annotation, so Gson uses their field names as keys. getDateFormattedForSQLite
 * turns only orderDate into a year-month-day 24-hour text through the private parser and returns
 * "" when that fails. All other date-like fields pass through unchanged.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionSaleHistory {
    /**
     * The JSON key "Itemfree" keeps its lowercase f and must match exactly, because Gson compares
     * keys case-sensitively.
     */
    @SerializedName("Itemfree")
    private String itemFree;
    @SerializedName("OrderAddress")
    private String orderAddress;
    @SerializedName("OrderAmount")
    private String orderAmount;
    @SerializedName("OrderComment")
    private String orderComment;
    /**
     * Like OrderCreditDay, OrderDateDelivery and OrderEditDate, this date-like value stays a raw
     * string; no method here parses or reformats it.
     */
    @SerializedName("OrderCreditDate")
    private String orderCreditDate;
    @SerializedName("OrderCreditDay")
    private String orderCreditDay;
    @SerializedName("OrderDate")
    private String orderDate;
    @SerializedName("OrderDateDelivery")
    private String orderDateDelivery;
    /**
     * The key "OrderDis1Per" is stored as given; it is a string, so no percentage arithmetic is
     * done here.
     */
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
    /**
     * Both the status text and, below, the status ID are kept, and each maps to its own key;
     * neither is derived from the other here.
     */
    @SerializedName("OrderStatus")
    private String orderStatus;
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
    /**
     * Comes from "StockID"; TransactionNew has no such field.
     */
    @SerializedName("StockID")
    private String stockID;
    @SerializedName("StoreID")
    private String storeID;
    /**
     * Shares the JSON key "orderDetail" with TransactionNew but builds each element as
     * OrderDetailForAddingBySaleHistory, so the same payload shape fills a different detail type.
     * The field is null when the key is absent.
     */
    @SerializedName("orderDetail")
    private List<OrderDetailForAddingBySaleHistory> orderDetailForAddingBySaleHistory;
    private String orderID;
    private String saleCode;

    /**
     * The upper-case key and field name "PAYMENT" match.
     */
    @SerializedName("PAYMENT")
    private String PAYMENT;

    /**
     * Each instance owns its own formatter pair. This one reads MM/dd/yyyy hh:mm:ss a, and
     * Locale.US fixes the AM/PM marker text.
     */
    private SimpleDateFormat simpleDateFormatOriginalConverter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    /**
     * Writes a zero-padded 24-hour year-month-day form using the default locale and time zone.
     */
    private SimpleDateFormat simpleDateFormatForSQLite = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * The no-argument constructor lets the field initializers run on objects that Gson builds, so
     * both formatters are set before getDateFormattedForSQLite is called.
     */
    public TransactionSaleHistory() {
    }

    /**
     * Sets all twenty-eight mapped fields; the parameters follow the field declaration order, so a
     * caller must keep that order.
     */
    public TransactionSaleHistory(String itemFree, String orderAddress, String orderAmount, String orderComment,
                                  String orderCreditDate, String orderCreditDay, String orderDate,
                                  String orderDateDelivery, String orderDis1Per, String orderDiscountAmount,
                                  String orderEditBy, String orderEditDate, String orderMobile, String orderName,
                                  String orderNote, String orderPostcode, String orderStatus, String orderStatusID,
                                  String orderTaxInvoice, String orderTel, String orderType, String orderVat,
                                  String stockID, String storeID, List<OrderDetailForAddingBySaleHistory> orderDetailForAddingBySaleHistory,
                                  String orderID, String saleCode, String PAYMENT) {
        this.itemFree = itemFree;
        this.orderAddress = orderAddress;
        this.orderAmount = orderAmount;
        this.orderComment = orderComment;
        this.orderCreditDate = orderCreditDate;
        this.orderCreditDay = orderCreditDay;
        this.orderDate = orderDate;
        this.orderDateDelivery = orderDateDelivery;
        this.orderDis1Per = orderDis1Per;
        this.orderDiscountAmount = orderDiscountAmount;
        this.orderEditBy = orderEditBy;
        this.orderEditDate = orderEditDate;
        this.orderMobile = orderMobile;
        this.orderName = orderName;
        this.orderNote = orderNote;
        this.orderPostcode = orderPostcode;
        this.orderStatus = orderStatus;
        this.orderStatusID = orderStatusID;
        this.orderTaxInvoice = orderTaxInvoice;
        this.orderTel = orderTel;
        this.orderType = orderType;
        this.orderVat = orderVat;
        this.stockID = stockID;
        this.storeID = storeID;
        this.orderDetailForAddingBySaleHistory = orderDetailForAddingBySaleHistory;
        this.orderID = orderID;
        this.saleCode = saleCode;
        this.PAYMENT = PAYMENT;
    }

    /**
     * Parses orderDate and formats it again, both in the default time zone, so the clock time is
     * kept. For example 11:30:00 PM becomes 23:30:00, and month/day/year becomes year-month-day.
     */
    public String getDateFormattedForSQLite() {
        Date dateFromOriginal = getDateFormattedFromOriginal();
        // A parse failure shows up as null here, so the caller gets an empty string rather than an
        // exception.
        if (dateFromOriginal == null) {
            return "";
        } else {
            return  simpleDateFormatForSQLite.format(dateFromOriginal);
        }
    }

    public String getItemFree() {
        return itemFree;
    }

    public void setItemFree(String itemFree) {
        this.itemFree = itemFree;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    public String getOrderCreditDate() {
        return orderCreditDate;
    }

    public void setOrderCreditDate(String orderCreditDate) {
        this.orderCreditDate = orderCreditDate;
    }

    public String getOrderCreditDay() {
        return orderCreditDay;
    }

    public void setOrderCreditDay(String orderCreditDay) {
        this.orderCreditDay = orderCreditDay;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderDateDelivery() {
        return orderDateDelivery;
    }

    public void setOrderDateDelivery(String orderDateDelivery) {
        this.orderDateDelivery = orderDateDelivery;
    }

    public String getOrderDis1Per() {
        return orderDis1Per;
    }

    public void setOrderDis1Per(String orderDis1Per) {
        this.orderDis1Per = orderDis1Per;
    }

    public String getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    public void setOrderDiscountAmount(String orderDiscountAmount) {
        this.orderDiscountAmount = orderDiscountAmount;
    }

    public String getOrderEditBy() {
        return orderEditBy;
    }

    public void setOrderEditBy(String orderEditBy) {
        this.orderEditBy = orderEditBy;
    }

    public String getOrderEditDate() {
        return orderEditDate;
    }

    public void setOrderEditDate(String orderEditDate) {
        this.orderEditDate = orderEditDate;
    }

    public String getOrderMobile() {
        return orderMobile;
    }

    public void setOrderMobile(String orderMobile) {
        this.orderMobile = orderMobile;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public String getOrderPostcode() {
        return orderPostcode;
    }

    public void setOrderPostcode(String orderPostcode) {
        this.orderPostcode = orderPostcode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusID() {
        return orderStatusID;
    }

    public void setOrderStatusID(String orderStatusID) {
        this.orderStatusID = orderStatusID;
    }

    public String getOrderTaxInvoice() {
        return orderTaxInvoice;
    }

    public void setOrderTaxInvoice(String orderTaxInvoice) {
        this.orderTaxInvoice = orderTaxInvoice;
    }

    public String getOrderTel() {
        return orderTel;
    }

    public void setOrderTel(String orderTel) {
        this.orderTel = orderTel;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderVat() {
        return orderVat;
    }

    public void setOrderVat(String orderVat) {
        this.orderVat = orderVat;
    }

    public String getStockID() {
        return stockID;
    }

    public void setStockID(String stockID) {
        this.stockID = stockID;
    }

    public String getStoreID() {
        return storeID;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public List<OrderDetailForAddingBySaleHistory> getOrderDetailForAddingBySaleHistory() {
        return orderDetailForAddingBySaleHistory;
    }

    public void setOrderDetailForAddingBySaleHistory(List<OrderDetailForAddingBySaleHistory> orderDetailForAddingBySaleHistory) {
        this.orderDetailForAddingBySaleHistory = orderDetailForAddingBySaleHistory;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getSaleCode() {
        return saleCode;
    }

    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }


    public String getPAYMENT() {
        return PAYMENT;
    }

    public void setPAYMENT(String PAYMENT) {
        this.PAYMENT = PAYMENT;
    }

    /**
     * getDateFormattedForSQLite is its only caller. Because the formatter is lenient by default,
     * an out-of-range value such as a thirteenth month rolls forward into the next year instead of
     * failing.
     */
    private Date getDateFormattedFromOriginal() {
        Date date = null;
        try {
            date = simpleDateFormatOriginalConverter.parse(orderDate);
        } catch (ParseException e) {
            // The exception is printed and swallowed, and the method returns null.
            e.printStackTrace();
        }

        return date;
    }
}
