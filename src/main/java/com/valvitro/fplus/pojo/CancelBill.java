/*
 * Holds one bill cancellation as a plain bean: the order's ID, the note and the sale code. The
 * Gson names map these fields to the JSON keys OrderID, OrderNote and SaleCode.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class CancelBill {
    @SerializedName("OrderID")
    private String orderID;
    @SerializedName("OrderNote")
    private String orderNote;
    @SerializedName("SaleCode")
    private String saleCode;

    /**
     * The no-argument constructor leaves all three fields null until their setters run.
     */
    public CancelBill() {
        super();
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public String getSaleCode() {
        return saleCode;
    }

    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }
}
