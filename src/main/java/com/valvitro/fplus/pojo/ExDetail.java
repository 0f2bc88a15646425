/*
 * Carries one detail line with a Seq and an ExNO, holding quantity, unit, lot and price data as
 * strings that Gson maps to JSON through @SerializedName. Most Java fields are lowerCamelCase
 * while the JSON keys keep their capitalised forms, so the annotation, not the field name, decides
 * the key. The constructor fills every field except COUNT.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class ExDetail {
    /**
     * Field seq is read from and written as "Seq". ExDetailJoinProduct uses "seq" for its own
     * sequence field, and because Gson compares keys case-sensitively the two are not
     * interchangeable.
     */
    @SerializedName("Seq")
    private String seq;
    @SerializedName("ExNO")
    private String exNO;
    @SerializedName("ItemCodeID")
    private String itemCodeID;
    /**
     * Qty and RealQty are kept as strings, so any comparison or sum needs parsing by the caller.
     */
    @SerializedName("Qty")
    private String qty;
    @SerializedName("RealQty")
    private String realQty;
    @SerializedName("UnitCode")
    private String unitCode;
    @SerializedName("Product_Status")
    private String product_Status;
    @SerializedName("LOT")
    private String lot;
    /**
     * UnitQSize, AllUnitCode and ListPrice keep capitalised field names. The constructor's
     * allUnitCode and listPrice parameters differ in case from those fields, so they are assigned
     * without this.
     */
    @SerializedName("UnitQSize")
    private String UnitQSize;
    @SerializedName("AllUnitCode")
    private String AllUnitCode;
    @SerializedName("ListPrice")
    private String ListPrice;
    @SerializedName("COUNT")
    private String COUNT;

    public ExDetail() {
    }

    /**
     * Parameters follow field order from seq through ListPrice. COUNT is absent, so it stays null
     * until Gson or setCOUNT supplies it.
     */
    public ExDetail(String seq, String exNO, String itemCodeID, String qty, String realQty, String unitCode, String product_Status, String lot, String UnitQSize, String allUnitCode, String listPrice) {
        this.seq = seq;
        this.exNO = exNO;
        this.itemCodeID = itemCodeID;
        this.qty = qty;
        this.realQty = realQty;
        this.unitCode = unitCode;
        this.product_Status = product_Status;
        this.lot = lot;
        this.UnitQSize = UnitQSize;
        AllUnitCode = allUnitCode;
        ListPrice = listPrice;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getExNO() {
        return exNO;
    }

    public void setExNO(String exNO) {
        this.exNO = exNO;
    }

    public String getItemCodeID() {
        return itemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        this.itemCodeID = itemCodeID;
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

    public String getUnitQSize() {
        return UnitQSize;
    }

    public void setUnitQSize(String UnitQSize) {
        this.UnitQSize = UnitQSize;
    }

    public String getAllUnitCode() {
        return AllUnitCode;
    }

    public void setAllUnitCode(String allUnitCode) {
        AllUnitCode = allUnitCode;
    }

    public String getListPrice() {
        return ListPrice;
    }

    public void setListPrice(String listPrice) {
        ListPrice = listPrice;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
