/*
 * Holds one line of a transfer, linked to its header by TF_NO and ordered by SEQ, with the item
 * code, the requested and real quantities and the unit code, all kept as strings. Gson maps each
 * field from the key of the same name. The six-argument constructor leaves TF_Status and COUNT
 * null, and those two are set only by setters or by JSON.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class Transfer_Detail {
    @SerializedName("TF_NO")
    private String TF_NO;
    @SerializedName("SEQ")
    private String SEQ;
    @SerializedName("ItemCodeID")
    private String ItemCodeID;
    /**
     * QTY and Real_QTY are separate strings; nothing here compares them or computes the
     * difference.
     */
    @SerializedName("QTY")
    private String QTY;
    @SerializedName("Real_QTY")
    private String Real_QTY;
    @SerializedName("UnitCode")
    private String UnitCode;
    @SerializedName("TF_Status")
    private String TF_Status;

    @SerializedName("COUNT")
    private String COUNT;

    public Transfer_Detail() {

    }

    /**
     * TF_Status and COUNT are not parameters, so a line built here has no status until
     * setTF_Status is called.
     */
    public Transfer_Detail(String TF_NO, String SEQ, String ItemCodeID, String QTY, String Real_QTY, String UnitCode) {
        this.TF_NO = TF_NO;
        this.SEQ = SEQ;
        this.ItemCodeID = ItemCodeID;
        this.QTY = QTY;
        this.Real_QTY = Real_QTY;
        this.UnitCode = UnitCode;
    }

    public String getTF_NO() {
        return TF_NO;
    }

    public void setTF_NO(String TF_NO) {
        this.TF_NO = TF_NO;
    }

    public String getSEQ() {
        return SEQ;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public String getItemCodeID() {
        return ItemCodeID;
    }

    /**
     * The parameter starts with a lowercase letter, so the capitalised name on the left can only
     * mean the field.
     */
    public void setItemCodeID(String itemCodeID) {
        ItemCodeID = itemCodeID;
    }

    public String getQTY() {
        return QTY;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public String getReal_QTY() {
        return Real_QTY;
    }

    public void setReal_QTY(String real_QTY) {
        Real_QTY = real_QTY;
    }

    public String getUnitCode() {
        return UnitCode;
    }

    public void setUnitCode(String unitCode) {
        UnitCode = unitCode;
    }

    public String getTF_Status() {
        return TF_Status;
    }

    public void setTF_Status(String TF_Status) {
        this.TF_Status = TF_Status;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
