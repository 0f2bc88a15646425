/*
 * Holds one header record and its list of line records as strings, mapped to and from JSON by Gson
 * through the @SerializedName key on each field rather than through the Java field or accessor
 * names. The line records sit in a List of CollectSaveDetail objects, so one JSON object carries a
 * nested array under the "CollectSaveDetail" key. Instances come either from Gson, which fills the
 * fields present in the input and leaves the rest null, or from the twelve-argument constructor.
 * The accessors only read or replace single fields.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectSave {
    /**
     * Each key string is what Gson reads and writes, and it is matched case-sensitively: renaming
     * the Java field leaves the JSON unchanged, while editing the string changes the key on the
     * wire.
     */
    @SerializedName("AREA")
    private String AREA;
    @SerializedName("Col_ID")
    private String Col_ID;
    @SerializedName("Col_Date")
    private String Col_Date;
    @SerializedName("Col_StoreID")
    private String Col_StoreID;
    @SerializedName("Col_StoreName")
    private String Col_StoreName;
    @SerializedName("Col_StoreAddress")
    private String Col_StoreAddress;
    @SerializedName("Col_StoreTel")
    private String Col_StoreTel;
    @SerializedName("Col_Remark")
    private String Col_Remark;
    @SerializedName("Col_Status")
    private String Col_Status;
    @SerializedName("SQLiteDateForm")
    private String SQLiteDateForm;
    /**
     * The full constructor does not set COUNT and COUNT_DETAIL, so they stay null unless Gson
     * finds these keys or their setters are called.
     */
    @SerializedName("COUNT")
    private String COUNT;
    /**
     * The field has the same name as its element type. In expressions Java resolves the bare name
     * to the variable, which is why the constructor and setter can assign CollectSaveDetail
     * without this.
     */
    @SerializedName("CollectSaveDetail")
    private List<CollectSaveDetail> CollectSaveDetail;
    @SerializedName("SYNC")
    private String SYNC;
    @SerializedName("COUNT_DETAIL")
    private String COUNT_DETAIL;

    public CollectSave() {
    }

    /**
     * Parameter order differs from field order: SYNC comes just before the detail list, which
     * comes last. The list reference is stored as passed, so later changes the caller makes to
     * that list show through this object.
     */
    public CollectSave(String AREA, String col_ID, String col_Date, String col_StoreID, String col_StoreName, String col_StoreAddress, String col_StoreTel, String col_Remark, String col_Status, String SQLiteDateForm, String SYNC, List<CollectSaveDetail> collectSaveDetails) {
        this.AREA = AREA;
        Col_ID = col_ID;
        Col_Date = col_Date;
        Col_StoreID = col_StoreID;
        Col_StoreName = col_StoreName;
        Col_StoreAddress = col_StoreAddress;
        Col_StoreTel = col_StoreTel;
        Col_Remark = col_Remark;
        Col_Status = col_Status;
        this.SQLiteDateForm = SQLiteDateForm;
        CollectSaveDetail = collectSaveDetails;
        this.SYNC = SYNC;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getCol_ID() {
        return Col_ID;
    }

    public void setCol_ID(String col_ID) {
        Col_ID = col_ID;
    }

    public String getCol_Date() {
        return Col_Date;
    }

    public void setCol_Date(String col_Date) {
        Col_Date = col_Date;
    }

    public String getCol_StoreID() {
        return Col_StoreID;
    }

    public void setCol_StoreID(String col_StoreID) {
        Col_StoreID = col_StoreID;
    }

    public String getCol_StoreName() {
        return Col_StoreName;
    }

    public void setCol_StoreName(String col_StoreName) {
        Col_StoreName = col_StoreName;
    }

    public String getCol_StoreAddress() {
        return Col_StoreAddress;
    }

    public void setCol_StoreAddress(String col_StoreAddress) {
        Col_StoreAddress = col_StoreAddress;
    }

    public String getCol_StoreTel() {
        return Col_StoreTel;
    }

    public void setCol_StoreTel(String col_StoreTel) {
        Col_StoreTel = col_StoreTel;
    }

    public String getCol_Remark() {
        return Col_Remark;
    }

    public void setCol_Remark(String col_Remark) {
        Col_Remark = col_Remark;
    }

    public String getCol_Status() {
        return Col_Status;
    }

    public void setCol_Status(String col_Status) {
        Col_Status = col_Status;
    }

    public String getSQLiteDateForm() {
        return SQLiteDateForm;
    }

    public void setSQLiteDateForm(String SQLiteDateForm) {
        this.SQLiteDateForm = SQLiteDateForm;
    }

    public String getSYNC() {
        return SYNC;
    }

    public void setSYNC(String SYNC) {
        this.SYNC = SYNC;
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

    public List<CollectSaveDetail> getCollectSaveDetail() {
        return CollectSaveDetail;
    }

    public void setCollectSaveDetail(List<CollectSaveDetail> collectSaveDetail) {
        CollectSaveDetail = collectSaveDetail;
    }
}
