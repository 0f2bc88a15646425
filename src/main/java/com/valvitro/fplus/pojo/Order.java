/*
 * Holds an order's date, id, amount, store, sale code and payment as strings, and renders the
 * stored date text in two other layouts. Both date getters parse orderDate with the US-locale
 * pattern M/d/yyyy hh:mm:ss a through getDateFormattedFromOriginal, and a failed parse becomes an
 * empty string. Each Order creates its own three SimpleDateFormat instances, so orders never share
 * formatter state.
 */
package com.valvitro.fplus.pojo;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Order {
    @SerializedName("OrderDate")
    private String orderDate;
    private String orderID;
    @SerializedName("OrderAmount")
    private String orderAmount;
    @SerializedName("StoreID")
    private String storeID;
    private String saleCode;
    @SerializedName("PAYMENT")
    private String PAYMENT;

    private SimpleDateFormat simpleDateFormatOriginalConverter;
    private SimpleDateFormat simpleDateFormatForHistoryPage;
    private SimpleDateFormat simpleDateFormatForSQLite;

    /**
     * Gson uses this no-argument constructor when it deserializes. Decoded orders therefore get
     * strict formatters, where a date such as 2/30/2021 fails to parse instead of rolling into
     * March.
     */
    public Order() {
        simpleDateFormatOriginalConverter = new SimpleDateFormat("M/d/yyyy hh:mm:ss a", Locale.US);
        simpleDateFormatOriginalConverter.setLenient(false);
        simpleDateFormatForHistoryPage = new SimpleDateFormat("dd/MM/yyyy");
        simpleDateFormatForHistoryPage.setLenient(false);
        simpleDateFormatForSQLite = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormatForSQLite.setLenient(false);
    }

    /**
     * This constructor never calls setLenient(false), so its formatters keep SimpleDateFormat's
     * default lenient parsing. An out-of-range day or month is rolled forward rather than
     * rejected.
     */
    public Order(String orderDate, String orderID, String orderAmount, String storeID, String saleCode, String PAYMENT) {
        simpleDateFormatOriginalConverter = new SimpleDateFormat("M/d/yyyy hh:mm:ss a", Locale.US);
        simpleDateFormatForHistoryPage = new SimpleDateFormat("dd/MM/yyyy");
        simpleDateFormatForSQLite = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        this.orderDate = orderDate;
        this.orderID = orderID;
        this.orderAmount = orderAmount;
        this.storeID = storeID;
        this.saleCode = saleCode;
        this.PAYMENT = PAYMENT;
    }

    /**
     * For "3/7/2021 02:05:09 PM" this returns "07/03/2021"; if orderDate does not match the
     * original pattern, it returns an empty string.
     */
    public String getDateFormattedForHistoryPage(){
        Date dateFormattedFromOriginal = getDateFormattedFromOriginal();
        if (dateFormattedFromOriginal == null) {
            return "";
        }
        return simpleDateFormatForHistoryPage.format(dateFormattedFromOriginal);
    }

    /**
     * The same input gives "2021-03-07 14:05:09", with the 12-hour PM time converted to 24-hour
     * form; a parse failure returns an empty string, not null.
     */
    public String getDateFormattedForSQLite() {
        Date dateFormattedFromOriginal = getDateFormattedFromOriginal();
        if (dateFormattedFromOriginal == null) {
            return "";
        }
        return simpleDateFormatForSQLite.format(dateFormattedFromOriginal);
    }

    /**
     * Parses orderDate, formats it for SQLite, parses that text back and renders it again in the
     * original pattern. It then prints all three with no separators; on a parse failure it prints
     * only the stack trace.
     */
    public void testDateTimeInSQLiteFormat() {
        String sqliteDate = "";
        String reconverted = "";
        Date date = null;

        try {
            date = simpleDateFormatOriginalConverter.parse(orderDate);
            sqliteDate = simpleDateFormatForSQLite.format(date);
            Date reparsed = simpleDateFormatForSQLite.parse(sqliteDate);
            reconverted = simpleDateFormatOriginalConverter.format(reparsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date != null) {
            System.out.print(date.toString());
            System.out.print(sqliteDate);
            System.out.print(reconverted);
        }
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getStoreID() {
        return storeID;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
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
     * Returns null when orderDate does not match, after logging the date and storeID under the tag
     * dateFormattedError. Both public formatting methods turn that null into an empty string.
     */
    private Date getDateFormattedFromOriginal() {
        Date dateFormatted = null;

        try {
            dateFormatted = simpleDateFormatOriginalConverter.parse(orderDate);
        } catch (ParseException pe) {
            pe.printStackTrace();
            Log.e("dateFormattedError", "orderDate = " + orderDate + " storeID = " + storeID);
        }
        return dateFormatted;
    }
}
