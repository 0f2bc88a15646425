/*
 * Records one logged order action as six strings: a sequence, item code, quantity, page, date and
 * order id. Each is bound by Gson to the JSON key in its SerializedName annotation. Values pass
 * through the getters and setters unchanged; the date is not parsed and the quantity is not
 * checked as a number.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class LogOrder {
    @SerializedName("Seq")
    private String Seq;
    @SerializedName("ItemCodeID")
    private String ItemCodeID;
    @SerializedName("Qty")
    private String Qty;
    @SerializedName("PageProcess")
    private String PageProcess;
    @SerializedName("DateProcess")
    private String DateProcess;
    @SerializedName("OrderID")
    private String OrderID;

    public LogOrder() {
    }

    /**
     * Each lower-case parameter differs from its capitalised field, so the assignments need no
     * this. Every parameter is a String, so argument order must follow the signature exactly.
     */
    public LogOrder(String seq, String itemCodeID, String qty, String pageProcess, String dateProcess, String orderID) {
        Seq = seq;
        ItemCodeID = itemCodeID;
        Qty = qty;
        PageProcess = pageProcess;
        DateProcess = dateProcess;
        OrderID = orderID;
    }

    public String getSeq() {
        return Seq;
    }

    public void setSeq(String seq) {
        Seq = seq;
    }

    public String getItemCodeID() {
        return ItemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        ItemCodeID = itemCodeID;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getPageProcess() {
        return PageProcess;
    }

    public void setPageProcess(String pageProcess) {
        PageProcess = pageProcess;
    }

    public String getDateProcess() {
        return DateProcess;
    }

    public void setDateProcess(String dateProcess) {
        DateProcess = dateProcess;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }
}
