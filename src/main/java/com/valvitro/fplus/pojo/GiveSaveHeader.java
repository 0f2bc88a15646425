/*
 * Holds one header entry of a give record as strings (GIVE_ID, GIVE_HEAD_SEQ, GIVE_HEAD_COL and
 * GIVE_HEAD_COL_DESC), each bound by Gson to the upper-case JSON key in its SerializedName
 * annotation. Values pass through the getters and setters unchanged, and the four-argument
 * constructor leaves COUNT unset.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class GiveSaveHeader {
    @SerializedName("GIVE_ID")
    private String GIVE_ID;
    @SerializedName("GIVE_HEAD_SEQ")
    private String GIVE_HEAD_SEQ;
    @SerializedName("GIVE_HEAD_COL")
    private String GIVE_HEAD_COL;
    @SerializedName("GIVE_HEAD_COL_DESC")
    private String GIVE_HEAD_COL_DESC;

    /**
     * COUNT is filled only through setCOUNT or by Gson from a COUNT key, so an object built with
     * the four-argument constructor returns null from getCOUNT.
     */
    @SerializedName("COUNT")
    private String COUNT;

    public GiveSaveHeader() {
    }

    public GiveSaveHeader(String GIVE_ID, String GIVE_HEAD_SEQ, String GIVE_HEAD_COL, String GIVE_HEAD_COL_DESC) {
        this.GIVE_ID = GIVE_ID;
        this.GIVE_HEAD_SEQ = GIVE_HEAD_SEQ;
        this.GIVE_HEAD_COL = GIVE_HEAD_COL;
        this.GIVE_HEAD_COL_DESC = GIVE_HEAD_COL_DESC;
    }

    public String getGIVE_ID() {
        return GIVE_ID;
    }

    public void setGIVE_ID(String GIVE_ID) {
        this.GIVE_ID = GIVE_ID;
    }

    public String getGIVE_HEAD_SEQ() {
        return GIVE_HEAD_SEQ;
    }

    public void setGIVE_HEAD_SEQ(String GIVE_HEAD_SEQ) {
        this.GIVE_HEAD_SEQ = GIVE_HEAD_SEQ;
    }

    public String getGIVE_HEAD_COL() {
        return GIVE_HEAD_COL;
    }

    public void setGIVE_HEAD_COL(String GIVE_HEAD_COL) {
        this.GIVE_HEAD_COL = GIVE_HEAD_COL;
    }

    public String getGIVE_HEAD_COL_DESC() {
        return GIVE_HEAD_COL_DESC;
    }

    public void setGIVE_HEAD_COL_DESC(String GIVE_HEAD_COL_DESC) {
        this.GIVE_HEAD_COL_DESC = GIVE_HEAD_COL_DESC;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
