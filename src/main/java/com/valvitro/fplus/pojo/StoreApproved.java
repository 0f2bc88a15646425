/*
 * Represents a store record with contact details, address, location, status and two store IDs, all
 * as Strings that Gson maps by the key in each SerializedName. It is built either empty, for Gson
 * or setters to fill, or with an eighteen-argument constructor that sets every field in
 * declaration order. Unlike StoreArea and StoreGroup, it has no COUNT field.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class StoreApproved {
    /**
     * The JSON keys use mixed styles, such as StoreAddress, Store_status and newStoreID. Each
     * annotation text must match the incoming JSON exactly, whatever the field is called.
     */
    @SerializedName("SaleCode")
    private String saleCode;
    @SerializedName("StoreAddress")
    private String storeAddress;
    @SerializedName("StoreArea")
    private String storeArea;
    @SerializedName("StoreContactHour")
    private String storeContactHour;
    /**
     * Insert and update times are kept as raw text in whatever format the JSON carries; nothing
     * here parses or checks them.
     */
    @SerializedName("StoreDateInsert")
    private String storeDateInsert;
    @SerializedName("StoreDateUpdate")
    private String storeDateUpdate;
    @SerializedName("StoreDistrict")
    private String storeDistrict;
    /**
     * Store group and area are plain text values; nothing in this class links them to StoreGroup
     * or StoreArea objects.
     */
    @SerializedName("StoreGroup")
    private String storeGroup;
    /**
     * Latitude and longitude are Strings, so using them as coordinates means parsing them to
     * numbers, which fails on empty or malformed text.
     */
    @SerializedName("StoreLocation_latitude")
    private String storeLocationLatitude;
    /**
     * The field is storeLocationLongitude, while its JSON key is StoreLocation_longtitude as
     * written. The key text decides the mapping, so it must stay exactly as the JSON sends it.
     */
    @SerializedName("StoreLocation_longtitude")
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
    @SerializedName("Store_status")
    private String store_status;
    /**
     * newStoreID and tempStoreID are separate ID strings. Either may be null when the JSON lacks
     * it, because Gson leaves absent keys at their default.
     */
    @SerializedName("newStoreID")
    private String newStoreID;
    @SerializedName("tempStoreID")
    private String tempStoreID;

    /**
     * Empty constructor for Gson, leaving every field null until set.
     */
    public StoreApproved() {
    }

    /**
     * Stores eighteen positional String arguments, one per field. All share the type String, so
     * swapping two, such as latitude and longitude, compiles without warning.
     */
    public StoreApproved(String saleCode, String storeAddress, String storeArea, String storeContactHour, String storeDateInsert, String storeDateUpdate, String storeDistrict, String storeGroup, String storeLocationLatitude, String storeLocationLongitude, String storeMobile, String storeName, String storePostcode, String storeProvince, String storeTel, String store_status, String newStoreID, String tempStoreID) {
        this.saleCode = saleCode;
        this.storeAddress = storeAddress;
        this.storeArea = storeArea;
        this.storeContactHour = storeContactHour;
        this.storeDateInsert = storeDateInsert;
        this.storeDateUpdate = storeDateUpdate;
        this.storeDistrict = storeDistrict;
        this.storeGroup = storeGroup;
        this.storeLocationLatitude = storeLocationLatitude;
        this.storeLocationLongitude = storeLocationLongitude;
        this.storeMobile = storeMobile;
        this.storeName = storeName;
        this.storePostcode = storePostcode;
        this.storeProvince = storeProvince;
        this.storeTel = storeTel;
        this.store_status = store_status;
        this.newStoreID = newStoreID;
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

    public String getStoreDateInsert() {
        return storeDateInsert;
    }

    public void setStoreDateInsert(String storeDateInsert) {
        this.storeDateInsert = storeDateInsert;
    }

    public String getStoreDateUpdate() {
        return storeDateUpdate;
    }

    public void setStoreDateUpdate(String storeDateUpdate) {
        this.storeDateUpdate = storeDateUpdate;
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

    /**
     * Status is plain text; this class does not check its allowed values.
     */
    public String getStore_status() {
        return store_status;
    }

    public void setStore_status(String store_status) {
        this.store_status = store_status;
    }

    public String getNewStoreID() {
        return newStoreID;
    }

    public void setNewStoreID(String newStoreID) {
        this.newStoreID = newStoreID;
    }

    public String getTempStoreID() {
        return tempStoreID;
    }

    public void setTempStoreID(String tempStoreID) {
        this.tempStoreID = tempStoreID;
    }
}
