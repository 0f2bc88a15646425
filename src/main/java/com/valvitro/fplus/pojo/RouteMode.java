/*
 * Holds one store visit within a route, which Gson maps from JSON keys that match the field names,
 * including mixed-case ones such as RouteSet and SEQ. Every field is a String, so values such as
 * VisitDate, SEQ and Sync stay as text that callers must parse or compare. Objects come either
 * from Gson through the no-argument constructor or from the sixteen-argument constructor, and
 * plain accessors read and change them afterwards.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class RouteMode {
    @SerializedName("RouteSet")
    private String RouteSet;

    @SerializedName("RouteName")
    private String RouteName;

    @SerializedName("SEQ")
    private String SEQ;

    @SerializedName("AREA")
    private String AREA;

    @SerializedName("StoreSet")
    private String StoreSet;

    @SerializedName("Frequency")
    private String Frequency;

    @SerializedName("StoreID")
    private String StoreID;

    @SerializedName("StoreType")
    private String StoreType;

    @SerializedName("StoreName")
    private String StoreName;

    @SerializedName("StoreAddress")
    private String StoreAddress;

    @SerializedName("Day")
    private String Day;

    @SerializedName("VisitDate")
    private String VisitDate;

    /**
     * Kept apart from VisitDate; the two are set independently and nothing in this class keeps
     * them in step.
     */
    @SerializedName("SQLiteDateFormat")
    private String SQLiteDateFormat;

    @SerializedName("OrderID")
    private String OrderID;

    @SerializedName("VisitComment")
    private String VisitComment;

    @SerializedName("Sync")
    private String Sync;

    /**
     * VisitStatus, CheckInStatus and COUNT are not constructor parameters, so after the long
     * constructor they stay null until their setters run. Gson fills them only when the keys
     * VisitStatus, CheckInStatus or COUNT are present.
     */
    @SerializedName("VisitStatus")
    private String VisitStatus;

    @SerializedName("CheckInStatus")
    private String CheckInStatus;

    @SerializedName("COUNT")
    private String COUNT;

    /**
     * Takes sixteen Strings in field order, from RouteSet to Sync. Because every parameter has the
     * same type, a swapped pair such as storeID and storeType still compiles and stores the wrong
     * values.
     */
    public RouteMode(String routeSet, String routeName, String SEQ, String AREA, String storeSet,
                     String frequency, String storeID, String storeType, String storeName, String storeAddress,
                     String day, String visitDate, String SQLiteDateFormat, String orderID, String visitComment,
                     String sync) {
        // Fields whose names start with an upper-case letter can be assigned without this.,
        // because each parameter name differs from them in its first letter. Fields whose
        // parameter has the same name, such as SEQ, need this. or the parameter would be assigned
        // to itself.
        RouteSet = routeSet;
        RouteName = routeName;
        this.SEQ = SEQ;
        this.AREA = AREA;
        StoreSet = storeSet;
        Frequency = frequency;
        StoreID = storeID;
        StoreType = storeType;
        StoreName = storeName;
        StoreAddress = storeAddress;
        Day = day;
        VisitDate = visitDate;
        this.SQLiteDateFormat = SQLiteDateFormat;
        OrderID = orderID;
        VisitComment = visitComment;
        Sync = sync;
    }

    /**
     * Gson uses this constructor and then sets fields by reflection, so keys absent from the JSON
     * leave their fields null.
     */
    public RouteMode() {
    }


    public String getRouteSet() {
        return RouteSet;
    }

    public void setRouteSet(String routeSet) {
        RouteSet = routeSet;
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }

    /**
     * Returns the text as given, so sorting by it compares strings, and "10" sorts before "9"
     * unless the caller parses it first.
     */
    public String getSEQ() {
        return SEQ;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getStoreSet() {
        return StoreSet;
    }

    public void setStoreSet(String storeSet) {
        StoreSet = storeSet;
    }

    public String getFrequency() {
        return Frequency;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
    }

    public String getStoreID() {
        return StoreID;
    }

    public void setStoreID(String storeID) {
        StoreID = storeID;
    }

    public String getStoreType() {
        return StoreType;
    }

    public void setStoreType(String storeType) {
        StoreType = storeType;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getStoreAddress() {
        return StoreAddress;
    }

    public void setStoreAddress(String storeAddress) {
        StoreAddress = storeAddress;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getVisitDate() {
        return VisitDate;
    }

    public void setVisitDate(String visitDate) {
        VisitDate = visitDate;
    }

    public String getSQLiteDateFormat() {
        return SQLiteDateFormat;
    }

    public void setSQLiteDateFormat(String SQLiteDateFormat) {
        this.SQLiteDateFormat = SQLiteDateFormat;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getVisitComment() {
        return VisitComment;
    }

    public void setVisitComment(String visitComment) {
        VisitComment = visitComment;
    }

    public String getSync() {
        return Sync;
    }

    public void setSync(String sync) {
        Sync = sync;
    }

    public String getVisitStatus() {
        return VisitStatus;
    }

    public void setVisitStatus(String visitStatus) {
        VisitStatus = visitStatus;
    }

    public String getCheckInStatus() {
        return CheckInStatus;
    }

    public void setCheckInStatus(String checkInStatus) {
        CheckInStatus = checkInStatus;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
