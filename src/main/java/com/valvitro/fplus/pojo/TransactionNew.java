/*
 * Holds one sales order that Gson maps to and from JSON, with every header value kept as a string
 * and the line items kept as a list. Each @SerializedName ties a field to a JSON key that is
 * mostly capitalised. orderID and saleCode have no annotation, so their field names serve as keys.
 * The only logic rewrites orderDate from a US 12-hour month/day/year text into a 24-hour
 * year-month-day text for SQLite: getDateFormattedForSQLite calls the private parser and returns
 * an empty string when parsing fails.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionNew {
    /**
     * The key is spelled "Itemfree" with a lowercase f, and Gson matches keys case-sensitively, so
     * it must match the JSON exactly.
     */
    @SerializedName("Itemfree")
    private String itemFree;
    @SerializedName("OrderAddress")
    private String orderAddress;
    @SerializedName("OrderAmount")
    private String orderAmount;
    /**
     * Stays in the text form it arrives in; getDateFormattedForSQLite reads it as MM/dd/yyyy
     * hh:mm:ss a and never writes back to it.
     */
    @SerializedName("OrderDate")
    private String orderDate;
    @SerializedName("OrderDiscountAmount")
    private String orderDiscountAmount;
    @SerializedName("OrderMobile")
    private String orderMobile;
    @SerializedName("OrderName")
    private String orderName;
    @SerializedName("OrderNote")
    private String orderNote;
    @SerializedName("OrderPostcode")
    private String orderPostcode;
    @SerializedName("OrderStatusID")
    private String orderStatusID;
    @SerializedName("OrderTaxInvoice")
    private String orderTaxInvoice;
    @SerializedName("OrderTel")
    private String orderTel;
    @SerializedName("OrderVat")
    private String orderVat;
    @SerializedName("StoreID")
    private String storeID;
    /**
     * Filled from the JSON key "orderDetail" with each element built as OrderDetailForSelling; it
     * stays null when that key is absent.
     */
    @SerializedName("orderDetail")
    private List<OrderDetailForSelling> orderDetailForSelling;
    private String orderID;
    private String saleCode;

    /**
     * Both the JSON key and the field name are the upper-case "PAYMENT".
     */
    @SerializedName("PAYMENT")
    private String PAYMENT;

    /**
     * Being transient, this formatter is neither written to nor read from JSON. The pattern reads
     * a 12-hour clock plus an AM/PM marker, and Locale.US fixes that marker as AM/PM whatever the
     * device locale is.
     */
    private transient SimpleDateFormat simpleDateFormatOriginalConverter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    /**
     * Writes a zero-padded 24-hour year-month-day form. No locale is passed, so this formatter
     * uses the device default, unlike the parser.
     */
    private transient SimpleDateFormat simpleDateFormatForSQLite = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Gson uses this no-argument constructor, which runs the two formatter initializers, so the
     * formatters are set on parsed objects too.
     */
    public TransactionNew() {
    }

    /**
     * Sets every mapped field in declaration order and leaves only the formatters to their
     * initializers.
     */
    public TransactionNew(String itemFree, String orderAddress, String orderAmount, String orderDate,
                          String orderDiscountAmount, String orderMobile, String orderName, String orderNote,
                          String orderPostcode, String orderStatusID, String orderTaxInvoice, String orderTel,
                          String orderVat, String storeID, List<OrderDetailForSelling> orderDetailForSelling, String orderID, String saleCode, String PAYMENT) {
        this.itemFree = itemFree;
        this.orderAddress = orderAddress;
        this.orderAmount = orderAmount;
        this.orderDate = orderDate;
        this.orderDiscountAmount = orderDiscountAmount;
        this.orderMobile = orderMobile;
        this.orderName = orderName;
        this.orderNote = orderNote;
        this.orderPostcode = orderPostcode;
        this.orderStatusID = orderStatusID;
        this.orderTaxInvoice = orderTaxInvoice;
        this.orderTel = orderTel;
        this.orderVat = orderVat;
        this.storeID = storeID;
        this.orderDetailForSelling = orderDetailForSelling;
        this.orderID = orderID;
        this.saleCode = saleCode;
        this.PAYMENT = PAYMENT;
    }

    /**
     * Parses orderDate and formats the result again; both formatters use the default time zone, so
     * the wall-clock time carries over unchanged. For example 02:05:09 PM becomes 14:05:09, and
     * the month/day/year order becomes year-month-day.
     */
    public String getDateFormattedForSQLite() {
        Date dateFromOriginal = getDateFormattedFromOriginal();
        // A failed parse arrives here as null, so callers get "" instead of an exception and must
        // read an empty string as no date.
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

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    public void setOrderDiscountAmount(String orderDiscountAmount) {
        this.orderDiscountAmount = orderDiscountAmount;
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

    public String getOrderVat() {
        return orderVat;
    }

    public void setOrderVat(String orderVat) {
        this.orderVat = orderVat;
    }

    public String getStoreID() {
        return storeID;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public List<OrderDetailForSelling> getOrderDetailForSelling() {
        return orderDetailForSelling;
    }

    public void setOrderDetailForSelling(List<OrderDetailForSelling> orderDetailForSelling) {
        this.orderDetailForSelling = orderDetailForSelling;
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
     * getDateFormattedForSQLite is its only caller. The formatter is lenient by default, so
     * out-of-range parts such as a thirteenth month roll forward rather than fail.
     */
    private Date getDateFormattedFromOriginal() {
        Date date = null;
        try {
            date = simpleDateFormatOriginalConverter.parse(orderDate);
        } catch (ParseException e) {
            // The failure is only printed; the method still returns the null it started with.
            e.printStackTrace();
        }

        return date;
    }
}
