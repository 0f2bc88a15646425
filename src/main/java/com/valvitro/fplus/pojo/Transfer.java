/*
 * Holds one transfer header and its detail lines as Gson maps them, with every value a string and
 * the JSON keys written exactly as the field names. The constructor fills the header values, the
 * SQLite date text and the detail list, but leaves COUNT and COUNT_DETAIL null; those two are set
 * only through setters or JSON. No conversion happens here. TF_Date and SQLiteDateForm are both
 * stored as given, and nothing in this class derives one from the other.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Transfer {
    @SerializedName("TF_NO")
    private String TF_NO;
    @SerializedName("TF_Type")
    private String TF_Type;
    @SerializedName("TF_Status")
    private String TF_Status;
    @SerializedName("TF_Destination")
    private String TF_Destination;
    @SerializedName("TF_Remark")
    private String TF_Remark;
    @SerializedName("AREA")
    private String AREA;

    @SerializedName("SALE_CODE")
    private String SALE_CODE;
    @SerializedName("CN_NO")
    private String CN_NO;
    /**
     * TF_Date and SQLiteDateForm are independent strings; a caller that changes one must also
     * update the other if they are meant to agree.
     */
    @SerializedName("TF_Date")
    private String TF_Date;
    @SerializedName("SQLiteDateForm")
    private String SQLiteDateForm;

    /**
     * The count fields are not parameters of the full constructor, so they stay null unless a
     * setter or the JSON supplies them.
     */
    @SerializedName("COUNT_DETAIL")
    private String COUNT_DETAIL;

    @SerializedName("COUNT")
    private String COUNT;
    /**
     * The field has the same name as its element type Transfer_Detail. Where an expression needs a
     * variable, Java resolves the name to the field, which is why the constructor and setter can
     * assign it without "this".
     */
    @SerializedName("Transfer_Detail")
    private List<Transfer_Detail> Transfer_Detail;

    /**
     * Gson can build instances through this constructor; fields whose keys are missing stay null.
     */
    public Transfer() {

    }

    /**
     * TF_Date is the first parameter even though TF_NO is the first field, so positional callers
     * must follow this order. Ten strings and the list are stored, but COUNT and COUNT_DETAIL are
     * not.
     */
    public Transfer(String TF_Date, String TF_NO, String TF_Type, String TF_Status
            , String TF_Destination, String TF_Remark, String AREA, String SALE_CODE
            , String CN_NO, String SQLiteDateForm, List<Transfer_Detail> transferDetail) {
        this.TF_Date = TF_Date;
        this.TF_NO = TF_NO;
        this.TF_Type = TF_Type;
        this.TF_Status = TF_Status;
        this.TF_Destination = TF_Destination;
        this.TF_Remark = TF_Remark;
        this.AREA = AREA;

        this.SALE_CODE = SALE_CODE;
        this.CN_NO = CN_NO;
        this.SQLiteDateForm = SQLiteDateForm;

        Transfer_Detail = transferDetail;
    }

    public String getTF_Date() {
        return TF_Date;
    }

    public void setTF_Date(String TF_Date) {
        this.TF_Date = TF_Date;
    }

    public String getTF_NO() {
        return TF_NO;
    }

    public void setTF_NO(String TF_NO) {
        this.TF_NO = TF_NO;
    }

    public String getTF_Type() {
        return TF_Type;
    }

    public void setTF_Type(String TF_Type) {
        this.TF_Type = TF_Type;
    }

    public String getTF_Status() {
        return TF_Status;
    }

    public void setTF_Status(String TF_Status) {
        this.TF_Status = TF_Status;
    }

    public String getTF_Destination() {
        return TF_Destination;
    }

    public void setTF_Destination(String TF_Destination) {
        this.TF_Destination = TF_Destination;
    }

    public String getTF_Remark() {
        return TF_Remark;
    }

    public void setTF_Remark(String TF_Remark) {
        this.TF_Remark = TF_Remark;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getSALE_CODE() {
        return SALE_CODE;
    }

    public void setSALE_CODE(String SALE_CODE) {
        this.SALE_CODE = SALE_CODE;
    }

    public String getCN_NO() {
        return CN_NO;
    }

    public void setCN_NO(String CN_NO) {
        this.CN_NO = CN_NO;
    }

    public String getSQLiteDateForm() {
        return SQLiteDateForm;
    }

    public void setSQLiteDateForm(String SQLiteDateForm) {
        this.SQLiteDateForm = SQLiteDateForm;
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

    public List<Transfer_Detail> getTransfer_Detail() {
        return Transfer_Detail;
    }

    /**
     * Stores the given list itself.
     */
    public void setTransfer_Detail(List<Transfer_Detail> transferDetail) {
        Transfer_Detail = transferDetail;
    }
}
