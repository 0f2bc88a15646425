/*
 * Holds one gift order detail line joined with product data: the order number and date, the line's
 * seq, the item code, the product name, the given amount and the unit with its code. Gson maps
 * each String field to the key in its @SerializedName, and the eight-argument constructor fills
 * all of them in declaration order.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class GiveOrderDetailJoinProduct {
    @SerializedName("Give_ExNO")
    private String give_ExNO;

    @SerializedName("Give_ExDate")
    private String give_ExDate;

    /**
     * This key is lower-case seq, unlike the capitalized keys around it, and Gson matches keys
     * case-sensitively, so JSON data must use that exact spelling or the field stays null.
     */
    @SerializedName("seq")
    private String seq;

    @SerializedName("ItemCodeID")
    private String itemCodeID;

    @SerializedName("ProductName")
    private String productName;

    /**
     * The amount stays a String; a JSON number under Give_Amount is read as its text, so any
     * arithmetic on it needs parsing first.
     */
    @SerializedName("Give_Amount")
    private String give_Amount;

    @SerializedName("Unit")
    private String unit;

    /**
     * Unit and UnitCode are separate keys, so the unit label and its code are set and read
     * independently of each other.
     */
    @SerializedName("UnitCode")
    private String unitCode;

    public GiveOrderDetailJoinProduct() {
    }

    public GiveOrderDetailJoinProduct(String give_ExNO, String give_ExDate, String seq, String itemCodeID, String productName, String give_Amount, String unit, String unitCode) {
        this.give_ExNO = give_ExNO;
        this.give_ExDate = give_ExDate;
        this.seq = seq;
        this.itemCodeID = itemCodeID;
        this.productName = productName;
        this.give_Amount = give_Amount;
        this.unit = unit;
        this.unitCode = unitCode;
    }

    public String getGive_ExNO() {
        return give_ExNO;
    }

    public void setGive_ExNO(String give_ExNO) {
        this.give_ExNO = give_ExNO;
    }

    public String getGive_ExDate() {
        return give_ExDate;
    }

    public void setGive_ExDate(String give_ExDate) {
        this.give_ExDate = give_ExDate;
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

    public String getGive_Amount() {
        return give_Amount;
    }

    public void setGive_Amount(String give_Amount) {
        this.give_Amount = give_Amount;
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
}
