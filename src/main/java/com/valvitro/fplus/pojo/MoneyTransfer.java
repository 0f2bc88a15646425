/*
 * Holds one money transfer entry as strings bound by Gson to the key in each SerializedName
 * annotation: a date, a value, a separate QR value, a status and an area. Nothing here relates
 * MT_Values to MT_Values_QR or parses the date or amounts; each is stored and returned as given.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class MoneyTransfer {
    @SerializedName("MT_Date")
    private String MT_Date;
    @SerializedName("MT_Values")
    private String MT_Values;
    @SerializedName("MT_Values_QR")
    private String MT_Values_QR;

    @SerializedName("MT_Status")
    private String MT_Status;
    @SerializedName("AREA")
    private String AREA;

    /**
     * COUNT sits outside the five-argument constructor, so it is null unless setCOUNT runs or Gson
     * finds a COUNT key.
     */
    @SerializedName("COUNT")
    private String COUNT;

    public MoneyTransfer() {
    }

    public MoneyTransfer(String MT_Date, String MT_Values, String MT_Values_QR, String MT_Status, String AREA) {
        this.MT_Date = MT_Date;
        this.MT_Values = MT_Values;
        this.MT_Values_QR = MT_Values_QR;
        this.MT_Status = MT_Status;
        this.AREA = AREA;
    }

    public String getMT_Date() {
        return MT_Date;
    }

    public void setMT_Date(String MT_Date) {
        this.MT_Date = MT_Date;
    }

    public String getMT_Values() {
        return MT_Values;
    }

    public void setMT_Values(String MT_Values) {
        this.MT_Values = MT_Values;
    }

    public String getMT_Values_QR() {
        return MT_Values_QR;
    }

    public void setMT_Values_QR(String MT_Values_QR) {
        this.MT_Values_QR = MT_Values_QR;
    }

    public String getMT_Status() {
        return MT_Status;
    }

    public void setMT_Status(String MT_Status) {
        this.MT_Status = MT_Status;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
