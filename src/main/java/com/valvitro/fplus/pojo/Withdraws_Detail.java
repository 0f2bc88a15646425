/*
 * Holds one line of a withdrawal as strings: its WD_NO, sequence, item, the QTY, Real_QTY and
 * Req_QTY quantities, unit, status and COUNT. Gson binds each one to its @SerializedName key. A
 * list of these sits inside Withdraws, and each line carries its own WD_NO and WD_Status alongside
 * the header's.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class Withdraws_Detail {

    @SerializedName("WD_NO")
    private String WD_NO;

    @SerializedName("SEQ")
    private String SEQ;

    @SerializedName("ItemCodeID")
    private String ItemCodeID;

    /**
     * The three quantity strings are stored with no relation enforced between them, so parse them
     * before comparing.
     */
    @SerializedName("QTY")
    private String QTY;

    @SerializedName("Real_QTY")
    private String Real_QTY;

    @SerializedName("UnitCode")
    private String UnitCode;

    @SerializedName("Req_QTY")
    private String Req_QTY;

    @SerializedName("WD_Status")
    private String WD_Status;

    @SerializedName("COUNT")
    private String COUNT;

    public Withdraws_Detail(){}

    /**
     * Takes seven positional strings from WD_NO to Req_QTY. UnitCode sits between Real_QTY and
     * Req_QTY, so the three quantities are not adjacent and are easy to misplace. WD_Status and
     * COUNT stay null.
     */
    public Withdraws_Detail(String WD_NO,String SEQ,String ItemCodeID,String QTY,String Real_QTY,String UnitCode,String Req_QTY) {
        this.WD_NO = WD_NO;
        this.SEQ = SEQ;
        this.ItemCodeID = ItemCodeID;
        this.QTY = QTY;
        this.Real_QTY= Real_QTY;
        this.UnitCode= UnitCode;
        this.Req_QTY = Req_QTY;
    }

    public String getWD_NO() {
        return WD_NO;
    }

    public void setWD_NO(String WD_NO) {
        this.WD_NO = WD_NO;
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

    public String getReq_QTY() {
        return Req_QTY;
    }

    public void setReq_QTY(String req_QTY) {
        Req_QTY = req_QTY;
    }

    public String getWD_Status() {
        return WD_Status;
    }

    public void setWD_Status(String WD_Status) {
        this.WD_Status = WD_Status;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
