/*
 * Combines a store's details with its route visit data in one record of thirteen strings. These
 * are nine of the store fields found in VisitStoreDetail, plus visit date, visit status, frequency
 * and a second date string. Gson binds each field to its @SerializedName key. Zone, Area and Route
 * are mixed case here, unlike the upper-case keys used by VisitStoreDetail and the AREA and ROUTE
 * keys of VisitRoute, so payloads written for those classes do not fill these fields. SumOrder has
 * no counterpart here.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class VisitStoreDetailJoinVisitRoute {

    @SerializedName("PVN")
    private String pvn;

    @SerializedName("StoreID")
    private String store_id;

    @SerializedName("StoreName")
    private String store_name;

    @SerializedName("StoreAddress")
    private String store_address;

    @SerializedName("Zone")
    private String zone;

    @SerializedName("Area")
    private String area;

    @SerializedName("Route")
    private String route;

    @SerializedName("ACT")
    private String act;

    @SerializedName("ShopType")
    private String shop_type;

    /**
     * visit_date is serialized as VisitDate, while VisitRoute uses the key dateVisit for its visit
     * date, so the two classes cannot share JSON for this value.
     */
    @SerializedName("VisitDate")
    private String visit_date;

    /**
     * VisitStatus is plain text as far as this class goes, and no set of allowed values is
     * enforced.
     */
    @SerializedName("VisitStatus")
    private String visit_status;

    @SerializedName("Frequency")
    private String frequency;

    /**
     * The key SQLiteDateForm matches the one in VisitRoute and Withdraws, so the same JSON name
     * carries this second date string in all three classes.
     */
    @SerializedName("SQLiteDateForm")
    private String sqliteDateForm;

    /**
     * Leaves every field null; Gson can use it before assigning fields by key.
     */
    public VisitStoreDetailJoinVisitRoute(){
        super();
    }

    /**
     * Takes thirteen positional strings in field order, store fields first and route fields last.
     * The compiler cannot catch two swapped values.
     */
    public VisitStoreDetailJoinVisitRoute(String pvn, String store_id, String store_name, String store_address,
                                          String zone, String area, String route, String act, String shop_type,
                                          String visit_date, String visit_status, String frequency, String sqliteDateForm) {
        this.pvn = pvn;
        this.store_id = store_id;
        this.store_name = store_name;
        this.store_address = store_address;
        this.zone = zone;
        this.area = area;
        this.route = route;
        this.act = act;
        this.shop_type = shop_type;
        this.visit_date = visit_date;
        this.visit_status = visit_status;
        this.frequency = frequency;
        this.sqliteDateForm = sqliteDateForm;
    }

    public String getPvn() {
        return pvn;
    }

    public void setPvn(String pvn) {
        this.pvn = pvn;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public String getVisit_date() {
        return visit_date;
    }

    public void setVisit_date(String visit_date) {
        this.visit_date = visit_date;
    }

    public String getVisit_status() {
        return visit_status;
    }

    public void setVisit_status(String visit_status) {
        this.visit_status = visit_status;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getSqliteDateForm() {
        return sqliteDateForm;
    }

    public void setSqliteDateForm(String sqliteDateForm) {
        this.sqliteDateForm = sqliteDateForm;
    }
}
