/*
 * Carries one saved visit as strings: its date, store, order, comment and sale code. Gson
 * serializes them under the keys VisitDate, StoreID, OrderID, VisitComment and SaleCode. An object
 * can be built empty and filled through setters, or filled in one call through the five-argument
 * constructor.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class VisitSave {

    @SerializedName("VisitDate")
    private String visitDate;

    @SerializedName("StoreID")
    private String storeID;

    @SerializedName("OrderID")
    private String orderID;

    @SerializedName("VisitComment")
    private String visitComment;

    @SerializedName("SaleCode")
    private String saleCode;

    public VisitSave() {
    }

    /**
     * Arguments follow field order: visit date, store ID, order ID, comment, sale code. All five
     * are stored as given, null included.
     */
    public VisitSave(String visitDate, String storeID, String orderID, String visitComment, String saleCode) {
        this.visitDate = visitDate;
        this.storeID = storeID;
        this.orderID = orderID;
        this.visitComment = visitComment;
        this.saleCode = saleCode;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getStoreID() {
        return storeID;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getVisitComment() {
        return visitComment;
    }

    public void setVisitComment(String visitComment) {
        this.visitComment = visitComment;
    }

    public String getSaleCode() {
        return saleCode;
    }

    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }
}
