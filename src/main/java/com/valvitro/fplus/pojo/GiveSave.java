/*
 * Bundles a gift save record: its ID, date, campaign header ID, status, area, sync flag and
 * salesperson code, plus the counts of header and detail rows and two nested lists of
 * GiveSaveHeader and GiveSaveDetail items. Gson maps each field to its annotated key and reads the
 * nested arrays into the two lists. The eleven-argument constructor sets everything except COUNT,
 * which stays null until Gson or setCOUNT fills it.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiveSave {
    @SerializedName("GIVE_ID")
    private String  GIVE_ID;

    @SerializedName("GIVE_DATE")
    private String  GIVE_DATE;

    @SerializedName("GIVE_HEAD_ID")
    private String  GIVE_HEAD_ID;

    @SerializedName("GIVE_STATUS")
    private String  GIVE_STATUS;

    @SerializedName("GIVE_AREA")
    private String  GIVE_AREA;

    @SerializedName("GIVE_SYNC")
    private String  GIVE_SYNC;

    /**
     * COUNT_DETAIL and COUNT_HEADER are plain Strings set independently of the lists; nothing here
     * keeps them equal to the list sizes, so code that changes a list has to update the matching
     * count itself.
     */
    @SerializedName("COUNT_DETAIL")
    private String  COUNT_DETAIL;

    @SerializedName("COUNT_HEADER")
    private String  COUNT_HEADER;

    @SerializedName("SALECODE")
    private String  SALECODE;

    @SerializedName("COUNT")
    private String  COUNT;

    /**
     * The field has the same name as its element type; in type positions the name still means the
     * class, but in expressions such as the setter's assignment it means this field, so renaming
     * either one needs care.
     */
    @SerializedName("GiveSaveHeader")
    private List<GiveSaveHeader> GiveSaveHeader;

    @SerializedName("GiveSaveDetail")
    private List<GiveSaveDetail> GiveSaveDetail;

    public GiveSave() {
    }

    public GiveSave(String GIVE_ID, String GIVE_DATE, String GIVE_HEAD_ID, String GIVE_STATUS, String GIVE_AREA, String GIVE_SYNC, String COUNT_DETAIL, String COUNT_HEADER, String SALECODE, List<GiveSaveHeader> GiveSaveHeader, List<GiveSaveDetail> GiveSaveDetail) {
        this.GIVE_ID = GIVE_ID;
        this.GIVE_DATE = GIVE_DATE;
        this.GIVE_HEAD_ID = GIVE_HEAD_ID;
        this.GIVE_STATUS = GIVE_STATUS;
        this.GIVE_AREA = GIVE_AREA;
        this.GIVE_SYNC = GIVE_SYNC;
        this.COUNT_DETAIL = COUNT_DETAIL;
        this.COUNT_HEADER = COUNT_HEADER;
        this.SALECODE = SALECODE;
        this.GiveSaveHeader = GiveSaveHeader;
        this.GiveSaveDetail = GiveSaveDetail;
    }

    public String getGIVE_ID() {
        return GIVE_ID;
    }

    public void setGIVE_ID(String GIVE_ID) {
        this.GIVE_ID = GIVE_ID;
    }

    public String getGIVE_DATE() {
        return GIVE_DATE;
    }

    public void setGIVE_DATE(String GIVE_DATE) {
        this.GIVE_DATE = GIVE_DATE;
    }

    public String getGIVE_HEAD_ID() {
        return GIVE_HEAD_ID;
    }

    public void setGIVE_HEAD_ID(String GIVE_HEAD_ID) {
        this.GIVE_HEAD_ID = GIVE_HEAD_ID;
    }

    public String getGIVE_STATUS() {
        return GIVE_STATUS;
    }

    public void setGIVE_STATUS(String GIVE_STATUS) {
        this.GIVE_STATUS = GIVE_STATUS;
    }

    public String getGIVE_AREA() {
        return GIVE_AREA;
    }

    public void setGIVE_AREA(String GIVE_AREA) {
        this.GIVE_AREA = GIVE_AREA;
    }

    public String getGIVE_SYNC() {
        return GIVE_SYNC;
    }

    public void setGIVE_SYNC(String GIVE_SYNC) {
        this.GIVE_SYNC = GIVE_SYNC;
    }

    public String getCOUNT_DETAIL() {
        return COUNT_DETAIL;
    }

    public void setCOUNT_DETAIL(String COUNT_DETAIL) {
        this.COUNT_DETAIL = COUNT_DETAIL;
    }

    public String getCOUNT_HEADER() {
        return COUNT_HEADER;
    }

    public void setCOUNT_HEADER(String COUNT_HEADER) {
        this.COUNT_HEADER = COUNT_HEADER;
    }

    public String getSALECODE() {
        return SALECODE;
    }

    public void setSALECODE(String SALECODE) {
        this.SALECODE = SALECODE;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public List<GiveSaveHeader> getGiveSaveHeader() {
        return GiveSaveHeader;
    }

    /**
     * The parameter is lower-case giveSaveHeader so the bare name on the left resolves to the
     * field; if the parameter shared the field's name, the assignment would write the parameter
     * back to itself.
     */
    public void setGiveSaveHeader(List<GiveSaveHeader> giveSaveHeader) {
        GiveSaveHeader = giveSaveHeader;
    }

    public List<GiveSaveDetail> getGiveSaveDetail() {
        return GiveSaveDetail;
    }

    public void setGiveSaveDetail(List<GiveSaveDetail> giveSaveDetail) {
        GiveSaveDetail = giveSaveDetail;
    }
}
