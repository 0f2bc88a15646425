/*
 * Describes a withdrawal destination by number, name, date, two warehouse strings WH and WH1, and
 * a COUNT string. Gson binds each one to the key named in its @SerializedName.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class Withdraws_Destination {

    @SerializedName("Des_NO")
    private String Des_NO;

    @SerializedName("Des_Name")
    private String Des_Name;

    @SerializedName("Des_Date")
    private String Des_Date;

    @SerializedName("WH")
    private String WH;

    /**
     * WH and WH1 are independent fields; nothing here ties one to the other or requires either to
     * be set.
     */
    @SerializedName("WH1")
    private String WH1;

    @SerializedName("COUNT")
    private String COUNT;

    public Withdraws_Destination(){}

    /**
     * Takes number, name, date, WH and WH1 in that order. COUNT is left null until setCOUNT or
     * Gson fills it.
     */
    public Withdraws_Destination(String Des_NO, String Des_Name, String Des_Date, String WH,String WH1) {
        this.Des_NO = Des_NO;
        this.Des_Name = Des_Name;
        this.Des_Date = Des_Date;
        this.WH = WH;
        this.WH1 = WH1;
    }

    public String getDes_NO() {
        return Des_NO;
    }

    public void setDes_NO(String des_NO) {
        this.Des_NO = des_NO;
    }

    public String getDes_Name() {
        return Des_Name;
    }

    public void setDes_Name(String des_Name) {
        this.Des_Name = des_Name;
    }

    public String getDes_Date() {
        return Des_Date;
    }

    public void setDes_Date(String des_Date) {
        this.Des_Date = des_Date;
    }

    public String getWH() {
        return WH;
    }

    public void setWH(String WH) {
        this.WH = WH;
    }

    public String getWH1() {
        return WH1;
    }

    public void setWH1(String WH1) {
        this.WH1 = WH1;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
