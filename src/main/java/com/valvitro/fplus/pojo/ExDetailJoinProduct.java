/*
 * Combines a detail line with product, unit, store and order header values in one object, each
 * value a String bound to a JSON key by Gson's @SerializedName. It shares the ExNO, ItemCodeID,
 * Qty, RealQty, UnitCode, Product_Status, LOT and ListPrice keys with ExDetail and adds names,
 * prices and store details alongside them. The eighteen-argument constructor covers every field,
 * and each setter replaces one field.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class ExDetailJoinProduct {
    @SerializedName("CN_NO")
    private String CN_NO;
    @SerializedName("ExNO")
    private String exNO;
    @SerializedName("ExDate")
    private String exDate;
    /**
     * The key is lower-case "seq", unlike the "Seq" key in ExDetail. A JSON object carrying "Seq"
     * leaves this field null.
     */
    @SerializedName("seq")
    private String seq;
    @SerializedName("ItemCodeID")
    private String itemCodeID;
    @SerializedName("ProductName")
    private String productName;
    @SerializedName("Qty")
    private String qty;
    @SerializedName("RealQty")
    private String realQty;
    /**
     * Unit, UnitCode and the later UnitName are three separate keys, each kept as its own string,
     * and this class enforces no link between them.
     */
    @SerializedName("Unit")
    private String unit;
    @SerializedName("UnitCode")
    private String unitCode;
    @SerializedName("Product_Status")
    private String product_Status;
    @SerializedName("LOT")
    private String lot;
    /**
     * PriceDifference, Price and ListPrice are independent strings. Nothing here derives one from
     * the others or checks that they parse as numbers.
     */
    @SerializedName("PriceDifference")
    private String priceDifference;
    @SerializedName("Price")
    private String price;
    /**
     * Field unitname maps to the key "UnitName", and its accessors are getUnitname and
     * setUnitname, so the Java spelling and the JSON spelling differ in case.
     */
    @SerializedName("UnitName")
    private String unitname;
    /**
     * StoreName and StoreAddress are capitalised Java fields, and their keys use the same
     * spelling.
     */
    @SerializedName("StoreName")
    private String StoreName;
    @SerializedName("StoreAddress")
    private String StoreAddress;
    @SerializedName("ListPrice")
    private String ListPrice;

    public ExDetailJoinProduct() {
    }

    /**
     * Parameters follow field order exactly, from CN_NO to listPrice. With eighteen strings of the
     * same type, a swapped argument compiles and shows up only in the data.
     */
    public ExDetailJoinProduct(String CN_NO, String exNO, String exDate, String seq, String itemCodeID, String productName, String qty, String realQty, String unit, String unitCode, String product_Status, String lot, String priceDifference, String price, String unitname, String storeName, String storeAddress, String listPrice) {
        this.CN_NO = CN_NO;
        this.exNO = exNO;
        this.exDate = exDate;
        this.seq = seq;
        this.itemCodeID = itemCodeID;
        this.productName = productName;
        this.qty = qty;
        this.realQty = realQty;
        this.unit = unit;
        this.unitCode = unitCode;
        this.product_Status = product_Status;
        this.lot = lot;
        this.priceDifference = priceDifference;
        this.price = price;
        this.unitname = unitname;
        StoreName = storeName;
        StoreAddress = storeAddress;
        ListPrice = listPrice;
    }

    public String getCN_NO() {
        return CN_NO;
    }

    public void setCN_NO(String CN_NO) {
        this.CN_NO = CN_NO;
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

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getItemCodeID() {
        return itemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        this.itemCodeID = itemCodeID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getRealQty() {
        return realQty;
    }

    public void setRealQty(String realQty) {
        this.realQty = realQty;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getProduct_Status() {
        return product_Status;
    }

    public void setProduct_Status(String product_Status) {
        this.product_Status = product_Status;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public String getPriceDifference() {
        return priceDifference;
    }

    public void setPriceDifference(String priceDifference) {
        this.priceDifference = priceDifference;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getStoreName() {
        return StoreName;
    }

    /**
     * The parameter storeName differs in case from the field StoreName, so plain assignment
     * reaches the field without this.
     */
    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getStoreAddress() {
        return StoreAddress;
    }

    public void setStoreAddress(String storeAddress) {
        StoreAddress = storeAddress;
    }

    public String getListPrice() {
        return ListPrice;
    }

    public void setListPrice(String listPrice) {
        ListPrice = listPrice;
    }
}
