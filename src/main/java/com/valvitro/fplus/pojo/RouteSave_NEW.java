/*
 * Holds one saved route visit, which Gson maps from the JSON keys given in each SerializedName,
 * with every value kept as a String. The eight-argument constructor fills every field except
 * COUNT, in declaration order. Gson uses the no-argument constructor and leaves the fields for
 * missing keys null. All getters come first, then the setters, and none of them check, trim or
 * convert values.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class RouteSave_NEW {
    @SerializedName("RouteSet")
    private String RouteSet;

    @SerializedName("Seq  ")
    private String Seq;

    @SerializedName("StoreID")
    private  String StoreID;

    @SerializedName("OrderID")
    private String OrderID;

    @SerializedName("VisitDate")
    private String VisitDate ;

    @SerializedName("Remark")
    private String Remark ;


    @SerializedName("AREA")
    private String AREA;

    /**
     * This field maps the upper-case key SYNC, while RouteMode maps Sync. Gson matches keys
     * case-sensitively, so one JSON key cannot fill both classes.
     */
    @SerializedName("SYNC")
    private String SYNC;

    @SerializedName("COUNT")
    private String COUNT;

    public RouteSave_NEW() {
    }

    /**
     * Each parameter name equals its field name, so each assignment needs this. to reach the
     * field.
     */
    public RouteSave_NEW(String RouteSet, String Seq, String StoreID, String OrderID, String VisitDate, String Remark, String AREA, String SYNC) {
        this.RouteSet = RouteSet;
        this.Seq = Seq;
        this.StoreID = StoreID;
        this.OrderID = OrderID;
        this.VisitDate = VisitDate;
        this.Remark = Remark;
        this.AREA = AREA;
        this.SYNC = SYNC;
    }

    public String getRouteSet() {
        return RouteSet;
    }

    public String getSeq() {
        return Seq;
    }

    public String getStoreID() {
        return StoreID;
    }

    public String getOrderID() {
        return OrderID;
    }

    public String getVisitDate() {
        return VisitDate;
    }

    public String getRemark() {
        return Remark;
    }

    public String getAREA() {
        return AREA;
    }

    public String getSYNC() {
        return SYNC;
    }

    /**
     * Null unless setCOUNT runs or the JSON has a COUNT key.
     */
    public String getCOUNT() {
        return COUNT;
    }

    public void setRouteSet(String RouteSet) {
        this.RouteSet = RouteSet;
    }

    public void setSeq(String Seq) {
        this.Seq = Seq;
    }

    public void setStoreID(String StoreID) {
        this.StoreID = StoreID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public void setVisitDate(String VisitDate) {
        this.VisitDate = VisitDate;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public void setSYNC(String SYNC) {
        this.SYNC = SYNC;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }


}
