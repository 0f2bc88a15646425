/*
 * Carries one line record as strings, including quantities, with Gson mapping each field to the
 * JSON key in its @SerializedName annotation. Col_ID uses the same JSON key as the Col_ID of
 * CollectSave, and these objects sit in that class's detail list.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class CollectSaveDetail {
    @SerializedName("Col_ID")
    private String Col_ID;
    @SerializedName("ItemCodeID")
    private String ItemCodeID;
    @SerializedName("ItemName")
    private String ItemName;
    @SerializedName("Value")
    private String Value;
    /**
     * QTY and RealQTY are strings, so any arithmetic needs parsing by the caller. A null or
     * non-numeric value is not rejected here.
     */
    @SerializedName("QTY")
    private String QTY;
    @SerializedName("RealQTY")
    private String RealQTY;
    @SerializedName("UnitCode")
    private String UnitCode;
    @SerializedName("Type")
    private String Type;
    /**
     * The eight-argument constructor leaves COUNT out, so it stays null unless Gson or setCOUNT
     * sets it.
     */
    @SerializedName("COUNT")
    private String COUNT;

    public CollectSaveDetail() {
    }

    /**
     * Arguments are assigned in declaration order from Col_ID to Type. Because all eight are
     * strings, a swapped pair still compiles.
     */
    public CollectSaveDetail(String col_ID, String itemCodeID, String itemName, String value, String QTY, String realQTY, String unitCode, String type) {
        Col_ID = col_ID;
        ItemCodeID = itemCodeID;
        ItemName = itemName;
        Value = value;
        this.QTY = QTY;
        RealQTY = realQTY;
        UnitCode = unitCode;
        Type = type;
    }

    public String getCol_ID() {
        return Col_ID;
    }

    public void setCol_ID(String col_ID) {
        Col_ID = col_ID;
    }

    public String getItemCodeID() {
        return ItemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        ItemCodeID = itemCodeID;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getQTY() {
        return QTY;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public String getRealQTY() {
        return RealQTY;
    }

    public void setRealQTY(String realQTY) {
        RealQTY = realQTY;
    }

    public String getUnitCode() {
        return UnitCode;
    }

    public void setUnitCode(String unitCode) {
        UnitCode = unitCode;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
