/*
 * Holds one detail row of a give record as plain strings, which Gson reads and writes under the
 * upper-case JSON key named in each SerializedName annotation. Every value stays text, including
 * quantity and price, so the class does no parsing or checking and a caller must convert values
 * before doing arithmetic. The empty constructor serves deserialization, and the six-argument one
 * fills every field except COUNT.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class GiveSaveDetail {
    @SerializedName("GIVE_ID")
    private String GIVE_ID;
    @SerializedName("GIVE_SEQ")
    private String GIVE_SEQ;
    @SerializedName("GIVE_ITEMCODEID")
    private String GIVE_ITEMCODEID;
    /**
     * GIVE_QTY and GIVE_PRICE keep whatever string arrived, such as "12" or "3.50", unchanged; a
     * non-numeric value passes through without error.
     */
    @SerializedName("GIVE_QTY")
    private String GIVE_QTY;
    @SerializedName("GIVE_UNITCODE")
    private String GIVE_UNITCODE;
    @SerializedName("GIVE_PRICE")
    private String GIVE_PRICE;

    /**
     * COUNT is left out of both constructors, so it stays null until setCOUNT runs or Gson reads a
     * COUNT key.
     */
    @SerializedName("COUNT")
    private String COUNT;

    public GiveSaveDetail() {
    }

    public GiveSaveDetail(String GIVE_ID, String GIVE_SEQ, String GIVE_ITEMCODEID, String GIVE_QTY, String GIVE_UNITCODE, String GIVE_PRICE) {
        this.GIVE_ID = GIVE_ID;
        this.GIVE_SEQ = GIVE_SEQ;
        this.GIVE_ITEMCODEID = GIVE_ITEMCODEID;
        this.GIVE_QTY = GIVE_QTY;
        this.GIVE_UNITCODE = GIVE_UNITCODE;
        this.GIVE_PRICE = GIVE_PRICE;
    }

    public String getGIVE_ID() {
        return GIVE_ID;
    }

    public void setGIVE_ID(String GIVE_ID) {
        this.GIVE_ID = GIVE_ID;
    }

    public String getGIVE_SEQ() {
        return GIVE_SEQ;
    }

    public void setGIVE_SEQ(String GIVE_SEQ) {
        this.GIVE_SEQ = GIVE_SEQ;
    }

    public String getGIVE_ITEMCODEID() {
        return GIVE_ITEMCODEID;
    }

    public void setGIVE_ITEMCODEID(String GIVE_ITEMCODEID) {
        this.GIVE_ITEMCODEID = GIVE_ITEMCODEID;
    }

    public String getGIVE_QTY() {
        return GIVE_QTY;
    }

    public void setGIVE_QTY(String GIVE_QTY) {
        this.GIVE_QTY = GIVE_QTY;
    }

    public String getGIVE_UNITCODE() {
        return GIVE_UNITCODE;
    }

    public void setGIVE_UNITCODE(String GIVE_UNITCODE) {
        this.GIVE_UNITCODE = GIVE_UNITCODE;
    }

    public String getGIVE_PRICE() {
        return GIVE_PRICE;
    }

    public void setGIVE_PRICE(String GIVE_PRICE) {
        this.GIVE_PRICE = GIVE_PRICE;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
