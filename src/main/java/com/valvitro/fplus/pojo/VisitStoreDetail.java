/*
 * Holds one store's details for visit work as ten strings covering PVN, store identity and
 * address, zone, area, route, ACT, shop type and SumOrder. Gson binds each field to the key in its
 * @SerializedName. The keys ZONE, AREA and ROUTE are upper case here, while the joined
 * store-and-route class uses Zone, Area and Route. Gson matches keys by exact case, so JSON for
 * one class does not fill those fields of the other.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class VisitStoreDetail {

    @SerializedName("PVN")
    private String pvn;

    @SerializedName("StoreID")
    private String store_id;

    @SerializedName("StoreName")
    private String store_name;

    @SerializedName("StoreAddress")
    private String store_address;

    @SerializedName("ZONE")
    private String zone;

    @SerializedName("AREA")
    private String area;

    @SerializedName("ROUTE")
    private String route;

    @SerializedName("ACT")
    private String act;

    @SerializedName("ShopType")
    private String shop_type;

    /**
     * SumOrder is kept as a string, so code that totals or compares it has to parse it first. A
     * null or non-numeric value makes Integer.parseInt throw.
     */
    @SerializedName("SumOrder")
    private String sumOrder;

    /**
     * Parameters follow field order from PVN through SumOrder, and each is stored without any
     * check.
     */
    public VisitStoreDetail(String pvn, String store_id,String store_name,String store_address,String zone,
                            String area,String route,String act,String shop_type,String sumOrder) {
        this.pvn = pvn;
        this.store_id = store_id;
        this.store_name = store_name;
        this.store_address = store_address;
        this.zone = zone;
        this.area = area;
        this.route = route;
        this.act = act;
        this.shop_type = shop_type;
        this.sumOrder = sumOrder;
    }

    /**
     * The explicit super() adds nothing, and the constructor leaves all ten fields null for Gson
     * or the setters to fill.
     */
    public VisitStoreDetail(){
        super();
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

    public String getSumOrder() {
        return sumOrder;
    }

    public void setSumOrder(String sumOrder) {
        this.sumOrder = sumOrder;
    }
}
