/*
 * Holds one temporary store record that Gson decodes from JSON. Each field is bound to the key
 * named in its @SerializedName annotation, and every value is kept as a String. It shares many
 * keys with Store but uses TempStoreID as its ID key. It also adds RouteID, ShopType, CustomerName
 * and StoreInsert, and has no Admin_Login field. Each field has a getter and setter except COUNT.
 * storeTaxID has a second pair of accessors on the same field. The class is Serializable, so a
 * record can go through Java serialization.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreTemp implements Serializable {
    /**
     * The key matches the TempStoreID column that TempStoreNumberGenerator reads from its
     * StoreTemp table. There, IDs are a prefix followed by a five-digit running number.
     */
    @SerializedName("TempStoreID")
    private String tempStoreID;
    @SerializedName("SaleCode")
    private String saleCode;
    @SerializedName("StoreAddress")
    private String storeAddress;
    @SerializedName("StoreArea")
    private String storeArea;
    @SerializedName("StoreContactHour")
    private String storeContactHour;
    @SerializedName("StoreDistrict")
    private String storeDistrict;
    @SerializedName("StoreGroup")
    private String storeGroup;
    @SerializedName("StoreLocationLatitude")
    private String storeLocationLatitude;
    @SerializedName("StoreLocationLongitude")
    private String storeLocationLongitude;
    @SerializedName("StoreMobile")
    private String storeMobile;
    @SerializedName("StoreName")
    private String storeName;
    @SerializedName("StorePostcode")
    private String storePostcode;
    @SerializedName("StoreProvince")
    private String storeProvince;
    @SerializedName("StoreTel")
    private String storeTel;
    @SerializedName("StoreType")
    private String storeType;
    /**
     * Here the key is StoreTaxID with a capital S, while Store uses storeTaxID. Gson matches keys
     * exactly, so one JSON object cannot fill the tax ID of both classes.
     */
    @SerializedName("StoreTaxID")
    private String storeTaxID;
    /**
     * RouteID, ShopType, CustomerName and StoreInsert have no counterpart in Store.
     */
    @SerializedName("RouteID")
    private String routeID;
    @SerializedName("ShopType")
    private String shopType;
    @SerializedName("CustomerName")
    private String customerName;
    /**
     * StoreInsert stays as raw text, and nothing here interprets it.
     */
    @SerializedName("StoreInsert")
    private String storeInsert;
    @SerializedName("COUNT")
    private String COUNT;

    /**
     * Gson can use this no-argument constructor to create an empty record before it sets fields by
     * reflection.
     */
    public StoreTemp() {
        super();
    }

    public String getTempStoreID() {
        return tempStoreID;
    }

    public void setTempStoreID(String tempStoreID) {
        this.tempStoreID = tempStoreID;
    }

    public String getSaleCode() {
        return saleCode;
    }

    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public String getStoreContactHour() {
        return storeContactHour;
    }

    public void setStoreContactHour(String storeContactHour) {
        this.storeContactHour = storeContactHour;
    }

    public String getStoreDistrict() {
        return storeDistrict;
    }

    public void setStoreDistrict(String storeDistrict) {
        this.storeDistrict = storeDistrict;
    }

    public String getStoreGroup() {
        return storeGroup;
    }

    public void setStoreGroup(String storeGroup) {
        this.storeGroup = storeGroup;
    }

    public String getStoreLocationLatitude() {
        return storeLocationLatitude;
    }

    public void setStoreLocationLatitude(String storeLocationLatitude) {
        this.storeLocationLatitude = storeLocationLatitude;
    }

    public String getStoreLocationLongitude() {
        return storeLocationLongitude;
    }

    public void setStoreLocationLongitude(String storeLocationLongitude) {
        this.storeLocationLongitude = storeLocationLongitude;
    }

    public String getStoreMobile() {
        return storeMobile;
    }

    public void setStoreMobile(String storeMobile) {
        this.storeMobile = storeMobile;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePostcode() {
        return storePostcode;
    }

    public void setStorePostcode(String storePostcode) {
        this.storePostcode = storePostcode;
    }

    public String getStoreProvince() {
        return storeProvince;
    }

    public void setStoreProvince(String storeProvince) {
        this.storeProvince = storeProvince;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public void setStoreTel(String storeTel) {
        this.storeTel = storeTel;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getStoreTaxID() {
        return storeTaxID;
    }

    public void setStoreTaxID(String storeTaxID) {
        this.storeTaxID = storeTaxID;
    }

    /**
     * getStoreTaxID2 returns the same field as getStoreTaxID, so the two always agree.
     */
    public String getStoreTaxID2() {
        return storeTaxID;
    }

    /**
     * setStoreTaxID2 writes the same field as setStoreTaxID. Whichever setter runs last decides
     * the value that both getters return.
     */
    public void setStoreTaxID2(String storeTaxID) {
        this.storeTaxID = storeTaxID;
    }

    public String getRouteID() {
        return routeID;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getStoreInsert() {
        return storeInsert;
    }

    public void setStoreInsert(String storeInsert) {
        this.storeInsert = storeInsert;
    }

    /**
     * COUNT has no setter, so only Gson sets it when decoding.
     */
    public String getCOUNT() {
        return COUNT;
    }
}
