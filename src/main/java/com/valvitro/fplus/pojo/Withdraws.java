/*
 * Represents a withdrawal header and holds its list of Withdraws_Detail lines. The header covers
 * dates, number, destination, remark, status, area, sale code and destination fields. Because the
 * list is a field, Gson reads one JSON object with a nested Withdraws_Detail array into a whole
 * withdrawal. The no-argument constructor leaves everything null, the list included. The
 * ten-argument constructor fills the header and list but not Des_No, Des_WH, COUNT or
 * COUNT_DETAIL.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Withdraws {

    @SerializedName("WD_Date")
    private String WD_Date;

    @SerializedName("WD_NO")
    private String WD_NO;

    @SerializedName("WD_DeliveryDate")
    private String WD_DeliveryDate;

    @SerializedName("WD_Destination")
    private String WD_Destination;

    @SerializedName("WD_Remark")
    private String WD_Remark;

    @SerializedName("WD_Status")
    private String WD_Status;

    @SerializedName("AREA")
    private String AREA;

    @SerializedName("SaleCode")
    private String SaleCode;

    @SerializedName("SQLiteDateForm")
    private String SQLiteDateForm;

    @SerializedName("Des_No")
    private String Des_No;

    @SerializedName("Des_WH")
    private String Des_WH;

    @SerializedName("COUNT")
    private String COUNT;

    @SerializedName("COUNT_DETAIL")
    private String COUNT_DETAIL;

    /**
     * Stays null until the constructor, setter or Gson assigns it, so code that iterates it must
     * handle null.
     */
    @SerializedName("Withdraws_Detail")
    private List<Withdraws_Detail> Withdraws_Detail;

    public Withdraws(){
    }

    /**
     * Parameters run WD_Date, WD_NO, delivery date, destination, remark, status, AREA, sale code,
     * SQLiteDateForm, then the detail list. The list reference is stored as passed, not copied, so
     * later changes to the caller's list show up here.
     */
    public Withdraws(String WD_Date, String WD_NO, String WD_DeliveryDate, String WD_Destination, String WD_Remark,
                     String WD_Status, String AREA, String saleCode,
                     String SQLiteDateForm, List<Withdraws_Detail> withdraws_Detail) {
        this.WD_Date = WD_Date;
        this.WD_NO = WD_NO;
        this.WD_DeliveryDate = WD_DeliveryDate;
        this.WD_Destination = WD_Destination;
        this.WD_Remark = WD_Remark;
        this.WD_Status = WD_Status;
        this.AREA = AREA;
        this.SaleCode = saleCode;
        this.SQLiteDateForm = SQLiteDateForm;
        this.Withdraws_Detail = withdraws_Detail;
    }


    public String getWD_Date() {
        return WD_Date;
    }

    public void setWD_Date(String WD_Date) {
        this.WD_Date = WD_Date;
    }

    /**
     * WD_NO also appears on each Withdraws_Detail, and this class does not check that the header
     * number matches the numbers on the lines.
     */
    public String getWD_NO() {
        return WD_NO;
    }

    public void setWD_NO(String WD_NO) {
        this.WD_NO = WD_NO;
    }

    public String getWD_DeliveryDate() {
        return WD_DeliveryDate;
    }

    public void setWD_DeliveryDate(String WD_DeliveryDate) {
        this.WD_DeliveryDate = WD_DeliveryDate;
    }

    public String getWD_Destination() {
        return WD_Destination;
    }

    public void setWD_Destination(String WD_Destination) {
        this.WD_Destination = WD_Destination;
    }

    public String getWD_Remark() {
        return WD_Remark;
    }

    public void setWD_Remark(String WD_Remark) {
        this.WD_Remark = WD_Remark;
    }

    public String getWD_Status() {
        return WD_Status;
    }

    public void setWD_Status(String WD_Status) {
        this.WD_Status = WD_Status;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getSaleCode() {
        return SaleCode;
    }

    public void setSaleCode(String saleCode) {
        this.SaleCode = saleCode;
    }

    public String getSQLiteDateForm() {
        return SQLiteDateForm;
    }

    public void setSQLiteDateForm(String SQLiteDateForm) {
        this.SQLiteDateForm = SQLiteDateForm;
    }

    public String getDes_No() {
        return Des_No;
    }

    /**
     * Des_No and Des_WH get values only through these setters or Gson, since no constructor takes
     * them.
     */
    public void setDes_No(String des_No) {
        Des_No = des_No;
    }

    public String getDes_WH() {
        return Des_WH;
    }

    public void setDes_WH(String des_WH) {
        Des_WH = des_WH;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public String getCOUNT_DETAIL() {
        return COUNT_DETAIL;
    }

    public void setCOUNT_DETAIL(String COUNT_DETAIL) {
        this.COUNT_DETAIL = COUNT_DETAIL;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this withdrawal's details.
     */
    public List<Withdraws_Detail> getWithdraws_Detail() {
        return Withdraws_Detail;
    }

    public void setWithdraws_Detail(List<Withdraws_Detail> withdraws_Detail) {
        this.Withdraws_Detail = withdraws_Detail;
    }
}
