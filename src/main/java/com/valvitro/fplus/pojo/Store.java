/*
 * Holds one store record that Gson decodes from JSON. Each field is bound to the key named in its
 * @SerializedName annotation, not to its own name. Every value is kept as a String, including
 * coordinates, amounts and flags, so callers parse numbers themselves. Each field has a plain
 * getter and setter except COUNT, which has only a getter and is filled only by deserialization.
 * The class is Serializable, so a whole record can go through Java serialization.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Store implements Serializable {
    @SerializedName("StoreID")
    private String storeID;
    /**
     * The JSON key Admin_Login maps to adminLogin. Renaming the field leaves decoding unchanged,
     * but changing the annotation stops existing responses from filling it.
     */
    @SerializedName("Admin_Login")
    private String adminLogin;
    @SerializedName("SaleCode")
    private String saleCode;
    @SerializedName("StoreAbout")
    private String storeAbout;
    @SerializedName("StoreAddress")
    private String storeAddress;
    @SerializedName("StoreArea")
    private String storeArea;
    @SerializedName("StoreContactHour")
    private String storeContactHour;
    @SerializedName("StoreDateUpdate")
    private String storeDateUpdate;
    @SerializedName("StoreDebtor")
    private String storeDebtor;
    @SerializedName("StoreDistrict")
    private String storeDistrict;
    /**
     * StoreEnable is kept as the raw string from JSON. No code here turns it into a boolean, so
     * comparisons must use the exact text received.
     */
    @SerializedName("StoreEnable")
    private String storeEnable;
    @SerializedName("StoreGroup")
    private String storeGroup;
    /**
     * Latitude and longitude arrive as strings. Gson leaves them null when their keys are missing,
     * so a caller that needs numbers must parse them and handle null or empty text.
     */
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
     * Gson matches keys by exact text, so the key Store_s must keep its casing and underscore as
     * they are.
     */
    @SerializedName("Store_s")
    private String store_s;
    /**
     * The key TopProductsStr differs from the field name storeTopProductsStr. The annotation
     * decides which JSON entry fills this field, not the field name.
     */
    @SerializedName("TopProductsStr")
    private String storeTopProductsStr;
    /**
     * TotalAmount is kept as text, so any sum or comparison needs parsing first.
     */
    @SerializedName("TotalAmount")
    private String storeTotalAmount;
    /**
     * This key is lower camel case, unlike the others. Gson key matching is case-sensitive, so a
     * response that sends StoreTaxID leaves this field null.
     */
    @SerializedName("storeTaxID")
    private String storeTaxID;
    /**
     * COUNT has no setter, so it is set only when Gson writes the field through reflection.
     */
    @SerializedName("COUNT")
    private String COUNT;

    /**
     * Gson can use this no-argument constructor to build an empty record before it fills fields by
     * reflection.
     */
    public Store() {
        super();
    }

    public String getStoreID() {
        return storeID;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public String getAdminLogin() {
        return adminLogin;
    }

    public void setAdminLogin(String adminLogin) {
        this.adminLogin = adminLogin;
    }

    public String getSaleCode() {
        return saleCode;
    }

    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }

    public String getStoreAbout() {
        return storeAbout;
    }

    public void setStoreAbout(String storeAbout) {
        this.storeAbout = storeAbout;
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

    public String getStoreDateUpdate() {
        return storeDateUpdate;
    }

    public void setStoreDateUpdate(String storeDateUpdate) {
        this.storeDateUpdate = storeDateUpdate;
    }

    public String getStoreDebtor() {
        return storeDebtor;
    }

    public void setStoreDebtor(String storeDebtor) {
        this.storeDebtor = storeDebtor;
    }

    public String getStoreDistrict() {
        return storeDistrict;
    }

    public void setStoreDistrict(String storeDistrict) {
        this.storeDistrict = storeDistrict;
    }

    public String getStoreEnable() {
        return storeEnable;
    }

    public void setStoreEnable(String storeEnable) {
        this.storeEnable = storeEnable;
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

    public String getStore_s() {
        return store_s;
    }

    public void setStore_s(String store_s) {
        this.store_s = store_s;
    }

    public String getStoreTopProductsStr() {
        return storeTopProductsStr;
    }

    public void setStoreTopProductsStr(String storeTopProductsStr) {
        this.storeTopProductsStr = storeTopProductsStr;
    }

    public String getStoreTotalAmount() {
        return storeTotalAmount;
    }

    public void setStoreTotalAmount(String storeTotalAmount) {
        this.storeTotalAmount = storeTotalAmount;
    }

    public String getStoreTaxID() {
        return storeTaxID;
    }

    public void setStoreTaxID(String storeTaxID) {
        this.storeTaxID = storeTaxID;
    }

    public String getCOUNT() {
        return COUNT;
    }
}
