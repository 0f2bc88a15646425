/*
 * Holds one JSON row bound by Gson that links an item code and quantity to a second item code and
 * its own quantity, plus a sequence value and a count. All six values are text.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class ProductOnPack {
    /**
     * The Java field names match the JSON keys exactly, so these annotations keep the keys fixed
     * even if a field is later renamed.
     */
    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("SEQ")
    private String SEQ;
    @SerializedName("ITEMCODE_ID")
    private String ITEMCODE_ID;
    @SerializedName("QTY")
    private String QTY;
    @SerializedName("ITEMCODE_ONPACK")
    private String ITEMCODE_ONPACK;
    @SerializedName("QTY_ONPACK")
    private String QTY_ONPACK;

    public ProductOnPack() {
    }

    /**
     * Sets every field except COUNT, which stays null until setCOUNT is called or Gson fills it
     * from the COUNT key.
     */
    public ProductOnPack(String SEQ, String ITEMCODE_ID, String QTY, String ITEMCODE_ONPACK, String QTY_ONPACK) {
        this.SEQ = SEQ;
        this.ITEMCODE_ID = ITEMCODE_ID;
        this.QTY = QTY;
        this.ITEMCODE_ONPACK = ITEMCODE_ONPACK;
        this.QTY_ONPACK = QTY_ONPACK;
    }

    public String getSEQ() {
        return SEQ;
    }

    public String getITEMCODE_ID() {
        return ITEMCODE_ID;
    }

    public String getQTY() {
        return QTY;
    }

    public String getITEMCODE_ONPACK() {
        return ITEMCODE_ONPACK;
    }

    public String getQTY_ONPACK() {
        return QTY_ONPACK;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public void setITEMCODE_ID(String ITEMCODE_ID) {
        this.ITEMCODE_ID = ITEMCODE_ID;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public void setITEMCODE_ONPACK(String ITEMCODE_ONPACK) {
        this.ITEMCODE_ONPACK = ITEMCODE_ONPACK;
    }

    public void setQTY_ONPACK(String QTY_ONPACK) {
        this.QTY_ONPACK = QTY_ONPACK;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
