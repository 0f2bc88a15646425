/*
 * Holds one promotion record as text fields that Gson maps from JSON keys matching the upper-case
 * field names exactly. Every field is a String, so counts, quantities, prices and percentages stay
 * as text, and any caller that computes with them must parse them and handle null or non-numeric
 * values. Objects come either from Gson through the no-argument constructor or from code through
 * the 22-argument constructor. After that they are read or changed through plain getters and
 * setters that check nothing.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class Promotions {

    /**
     * Filled only from the JSON key COUNT or by setCOUNT; the long constructor has no parameter
     * for it, so objects built that way have a null COUNT.
     */
    @SerializedName("COUNT")
    private String COUNT;

    @SerializedName("PROMOTION_TYPE")
    private String PROMOTION_TYPE;

    @SerializedName("FREE_BY")
    private String FREE_BY;

    @SerializedName("FREE_ID")
    private String FREE_ID;

    @SerializedName("PROMOTION_NAME")
    private String PROMOTION_NAME;

    @SerializedName("PROMOTION_DESC")
    private String PROMOTION_DESC;

    /**
     * The fields from WEIGHT_BUY to PRICE_BUY each map one JSON key ending in _BUY, and the
     * constructor takes them in this same order as its sixth to twelfth arguments.
     */
    @SerializedName("WEIGHT_BUY")
    private String WEIGHT_BUY;

    @SerializedName("GROUP_BUY")
    private String GROUP_BUY;

    @SerializedName("FLAVOUR_BUY")
    private String FLAVOUR_BUY;

    @SerializedName("BRAND_BUY")
    private String BRAND_BUY;

    @SerializedName("ITEMCODE_BUY")
    private String ITEMCODE_BUY;

    @SerializedName("QTY_BUY")
    private String QTY_BUY;

    @SerializedName("PRICE_BUY")
    private String PRICE_BUY;

    /**
     * The _FREE fields mirror the _BUY ones but have no price field, and they are the thirteenth
     * to eighteenth constructor arguments.
     */
    @SerializedName("WEIGHT_FREE")
    private String WEIGHT_FREE;

    @SerializedName("GROUP_FREE")
    private String GROUP_FREE;

    @SerializedName("FLAVOUR_FREE")
    private String FLAVOUR_FREE;

    @SerializedName("BRAND_FREE")
    private String BRAND_FREE;

    @SerializedName("ITEMCODE_FREE")
    private String ITEMCODE_FREE;

    @SerializedName("QTY_FREE")
    private String QTY_FREE;

    /**
     * DISCOUNT and DISCOUNT_PERCENT are separate strings, and nothing in this class links them or
     * checks that either holds a number.
     */
    @SerializedName("DISCOUNT")
    private String DISCOUNT;

    @SerializedName("DISCOUNT_PERCENT")
    private String DISCOUNT_PERCENT;

    @SerializedName("SHOPTYPE")
    private String SHOPTYPE;

    @SerializedName("STEP_CODE")
    private String STEP_CODE;

    /**
     * Gson creates the object through this constructor and then sets fields by reflection, so any
     * key missing from the JSON leaves its field null.
     */
    public Promotions() {
    }

    /**
     * Copies each argument to the field of the same name, in declaration order without COUNT. All
     * 22 parameters are Strings, so swapping two arguments still compiles; check every call site
     * against this order when adding or moving a field.
     */
    public Promotions(String PROMOTION_TYPE, String FREE_BY, String FREE_ID, String PROMOTION_NAME, String PROMOTION_DESC, String WEIGHT_BUY, String GROUP_BUY, String FLAVOUR_BUY, String BRAND_BUY, String ITEMCODE_BUY, String QTY_BUY, String PRICE_BUY, String WEIGHT_FREE, String GROUP_FREE, String FLAVOUR_FREE, String BRAND_FREE, String ITEMCODE_FREE, String QTY_FREE, String DISCOUNT, String DISCOUNT_PERCENT, String SHOPTYPE, String STEP_CODE) {
        this.PROMOTION_TYPE = PROMOTION_TYPE;
        this.FREE_BY = FREE_BY;
        this.FREE_ID = FREE_ID;
        this.PROMOTION_NAME = PROMOTION_NAME;
        this.PROMOTION_DESC = PROMOTION_DESC;
        this.WEIGHT_BUY = WEIGHT_BUY;
        this.GROUP_BUY = GROUP_BUY;
        this.FLAVOUR_BUY = FLAVOUR_BUY;
        this.BRAND_BUY = BRAND_BUY;
        this.ITEMCODE_BUY = ITEMCODE_BUY;
        this.QTY_BUY = QTY_BUY;
        this.PRICE_BUY = PRICE_BUY;
        this.WEIGHT_FREE = WEIGHT_FREE;
        this.GROUP_FREE = GROUP_FREE;
        this.FLAVOUR_FREE = FLAVOUR_FREE;
        this.BRAND_FREE = BRAND_FREE;
        this.ITEMCODE_FREE = ITEMCODE_FREE;
        this.QTY_FREE = QTY_FREE;
        this.DISCOUNT = DISCOUNT;
        this.DISCOUNT_PERCENT = DISCOUNT_PERCENT;
        this.SHOPTYPE = SHOPTYPE;
        this.STEP_CODE = STEP_CODE;
    }

    /**
     * The accessors below return and store the reference exactly as given, with no trimming, null
     * check or parsing.
     */
    public String getPROMOTION_TYPE() {
        return PROMOTION_TYPE;
    }

    public void setPROMOTION_TYPE(String PROMOTION_TYPE) {
        this.PROMOTION_TYPE = PROMOTION_TYPE;
    }

    public String getFREE_BY() {
        return FREE_BY;
    }

    public void setFREE_BY(String FREE_BY) {
        this.FREE_BY = FREE_BY;
    }

    public String getFREE_ID() {
        return FREE_ID;
    }

    public void setFREE_ID(String FREE_ID) {
        this.FREE_ID = FREE_ID;
    }

    public String getPROMOTION_NAME() {
        return PROMOTION_NAME;
    }

    public void setPROMOTION_NAME(String PROMOTION_NAME) {
        this.PROMOTION_NAME = PROMOTION_NAME;
    }

    public String getPROMOTION_DESC() {
        return PROMOTION_DESC;
    }

    public void setPROMOTION_DESC(String PROMOTION_DESC) {
        this.PROMOTION_DESC = PROMOTION_DESC;
    }

    public String getWEIGHT_BUY() {
        return WEIGHT_BUY;
    }

    public void setWEIGHT_BUY(String WEIGHT_BUY) {
        this.WEIGHT_BUY = WEIGHT_BUY;
    }

    public String getGROUP_BUY() {
        return GROUP_BUY;
    }

    public void setGROUP_BUY(String GROUP_BUY) {
        this.GROUP_BUY = GROUP_BUY;
    }

    public String getFLAVOUR_BUY() {
        return FLAVOUR_BUY;
    }

    public void setFLAVOUR_BUY(String FLAVOUR_BUY) {
        this.FLAVOUR_BUY = FLAVOUR_BUY;
    }

    public String getBRAND_BUY() {
        return BRAND_BUY;
    }

    public void setBRAND_BUY(String BRAND_BUY) {
        this.BRAND_BUY = BRAND_BUY;
    }

    public String getITEMCODE_BUY() {
        return ITEMCODE_BUY;
    }

    public void setITEMCODE_BUY(String ITEMCODE_BUY) {
        this.ITEMCODE_BUY = ITEMCODE_BUY;
    }

    public String getQTY_BUY() {
        return QTY_BUY;
    }

    public void setQTY_BUY(String QTY_BUY) {
        this.QTY_BUY = QTY_BUY;
    }

    public String getPRICE_BUY() {
        return PRICE_BUY;
    }

    public void setPRICE_BUY(String PRICE_BUY) {
        this.PRICE_BUY = PRICE_BUY;
    }

    public String getWEIGHT_FREE() {
        return WEIGHT_FREE;
    }

    public void setWEIGHT_FREE(String WEIGHT_FREE) {
        this.WEIGHT_FREE = WEIGHT_FREE;
    }

    public String getGROUP_FREE() {
        return GROUP_FREE;
    }

    public void setGROUP_FREE(String GROUP_FREE) {
        this.GROUP_FREE = GROUP_FREE;
    }

    public String getFLAVOUR_FREE() {
        return FLAVOUR_FREE;
    }

    public void setFLAVOUR_FREE(String FLAVOUR_FREE) {
        this.FLAVOUR_FREE = FLAVOUR_FREE;
    }

    public String getBRAND_FREE() {
        return BRAND_FREE;
    }

    public void setBRAND_FREE(String BRAND_FREE) {
        this.BRAND_FREE = BRAND_FREE;
    }

    public String getITEMCODE_FREE() {
        return ITEMCODE_FREE;
    }

    public void setITEMCODE_FREE(String ITEMCODE_FREE) {
        this.ITEMCODE_FREE = ITEMCODE_FREE;
    }

    public String getQTY_FREE() {
        return QTY_FREE;
    }

    public void setQTY_FREE(String QTY_FREE) {
        this.QTY_FREE = QTY_FREE;
    }

    /**
     * Returns the raw text, for example "10", or null when the JSON had no DISCOUNT key, so
     * converting it is left to the caller.
     */
    public String getDISCOUNT() {
        return DISCOUNT;
    }

    public void setDISCOUNT(String DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    public String getDISCOUNT_PERCENT() {
        return DISCOUNT_PERCENT;
    }

    public void setDISCOUNT_PERCENT(String DISCOUNT_PERCENT) {
        this.DISCOUNT_PERCENT = DISCOUNT_PERCENT;
    }

    public String getSHOPTYPE() {
        return SHOPTYPE;
    }

    public void setSHOPTYPE(String SHOPTYPE) {
        this.SHOPTYPE = SHOPTYPE;
    }

    public String getSTEP_CODE() {
        return STEP_CODE;
    }

    public void setSTEP_CODE(String STEP_CODE) {
        this.STEP_CODE = STEP_CODE;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
