/*
 * Holds one return-order header row combined with the store's name, address and phone, in a shape
 * Gson can read from or write to JSON. Each field is a String tied to a fixed JSON key by
 * @SerializedName, so the keys, not the Java names, must match the data. The no-argument
 * constructor lets Gson build an empty object and set the fields directly, while the nine-argument
 * constructor fills every field at once.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

//退貨單主檔
public class ExOrderJoinStore {
    @SerializedName("ExNO")
    private String  exNO;
    @SerializedName("ExDate")
    private String  exDate;
    @SerializedName("StoreID")
    private String  storeID;
    @SerializedName("StoreName")
    private String  storeName;
    @SerializedName("GiveType")
    private String  giveType;
    @SerializedName("StoreAddress")
    private String  storeAddress;
    @SerializedName("Remark")
    private String  remark;
    @SerializedName("StoreTel")
    private String  storeTel;
    /**
     * The key here is Price_Difference with an underscore, unlike the PriceDifference key that
     * ExOrderSync uses, so the two classes read different JSON names for this value; a numeric
     * JSON value is kept as its text.
     */
    @SerializedName("Price_Difference")
    private String  difference;

    public ExOrderJoinStore() {
    }

    /**
     * Arguments follow the parameter order, which puts difference last, after storeTel, rather
     * than next to the other order fields.
     */
    public ExOrderJoinStore(String exNO, String exDate, String storeID, String storeName, String giveType, String storeAddress, String remark, String storeTel,String difference) {
        this.exNO = exNO;
        this.exDate = exDate;
        this.storeID = storeID;
        this.storeName = storeName;
        this.giveType = giveType;
        this.storeAddress = storeAddress;
        this.remark = remark;
        this.storeTel = storeTel;
        this.difference=difference;
    }

    public String getExNO() {
        return exNO;
    }

    public void setExNO(String exNO) {
        this.exNO = exNO;
    }

    public String getExDate() {
        return exDate;
    }

    public void setExDate(String exDate) {
        this.exDate = exDate;
    }

    public String getStoreID() {
        return storeID;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getGiveType() {
        return giveType;
    }

    public void setGiveType(String giveType) {
        this.giveType = giveType;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public void setStoreTel(String storeTel) {
        this.storeTel = storeTel;
    }

    public String getDifference() {
        return difference;
    }

    public void setDifference(String difference) {
        this.difference = difference;
    }
}
