/*
 * Describes a customer and its store as plain String fields bound to JSON keys by Gson's
 * @SerializedName, so the annotation strings fix the set of JSON keys. Two full constructors build
 * an instance directly. They differ in whether STORESET and SEQ are filled, and neither sets RES,
 * which only Gson or setRES can fill. Getters are grouped before setters, and each accessor reads
 * or writes exactly one field with no checks, so nulls and empty strings pass through unchanged.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class Customer {
    /**
     * Each key here equals its field name, but only the annotation string governs the JSON, so
     * renaming a field alone keeps the key on the wire.
     */
    @SerializedName("CUS_CODE")
    private String CUS_CODE;
    @SerializedName("CUS_NAME")
    private String CUS_NAME;
    @SerializedName("STORE_NAME")
    private String STORE_NAME;
    @SerializedName("STORE_ABOUT")
    private String STORE_ABOUT;
    @SerializedName("CUS_ADDRESS")
    private String CUS_ADDRESS;
    @SerializedName("CUS_PROVINCE")
    private String CUS_PROVINCE;
    @SerializedName("CUS_DISTRICT")
    private String CUS_DISTRICT;
    @SerializedName("CUS_POSTCODE")
    private String CUS_POSTCODE;
    @SerializedName("CUS_TAX")
    private String CUS_TAX;
    @SerializedName("CUS_TEL")
    private String CUS_TEL;
    @SerializedName("CUS_MOBILE")
    private String CUS_MOBILE;
    @SerializedName("VISIT_DAY")
    private String VISIT_DAY;
    @SerializedName("ROUTE_NAME")
    private String ROUTE_NAME;
    /**
     * CUS_TYPE, SEND_TYPE and SHOPTYPE are separate free-form strings, and nothing in this class
     * restricts their values.
     */
    @SerializedName("CUS_TYPE")
    private String CUS_TYPE;
    @SerializedName("SEND_TYPE")
    private String SEND_TYPE;
    @SerializedName("SHOPTYPE")
    private String SHOPTYPE;
    @SerializedName("STORESET")
    private String STORESET;
    /**
     * Only the eighteen-argument constructor, Gson or setSEQ can fill SEQ. The sixteen-argument
     * constructor leaves it null.
     */
    @SerializedName("SEQ")
    private String SEQ;
    /**
     * RES has no constructor parameter, so a Customer built in code holds null here until setRES
     * runs.
     */
    @SerializedName("RES")
    private String RES;

    public Customer() {
    }

    /**
     * STORESET is the sixteenth parameter and SHOPTYPE the seventeenth, the reverse of their field
     * order, so positional calls must follow this signature. For example, a call ending in "X",
     * "Y", "7" sets STORESET to "X", SHOPTYPE to "Y" and SEQ to "7".
     */
    public Customer(String CUS_CODE, String CUS_NAME, String STORE_NAME, String STORE_ABOUT, String CUS_ADDRESS, String CUS_PROVINCE, String CUS_DISTRICT, String CUS_POSTCODE, String CUS_TAX, String CUS_TEL, String CUS_MOBILE, String VISIT_DAY, String ROUTE_NAME, String CUS_TYPE, String SEND_TYPE, String STORESET,String SHOPTYPE,String SEQ) {
        this.CUS_CODE = CUS_CODE;
        this.CUS_NAME = CUS_NAME;
        this.STORE_NAME = STORE_NAME;
        this.STORE_ABOUT = STORE_ABOUT;
        this.CUS_ADDRESS = CUS_ADDRESS;
        this.CUS_PROVINCE = CUS_PROVINCE;
        this.CUS_DISTRICT = CUS_DISTRICT;
        this.CUS_POSTCODE = CUS_POSTCODE;
        this.CUS_TAX = CUS_TAX;
        this.CUS_TEL = CUS_TEL;
        this.CUS_MOBILE = CUS_MOBILE;
        this.VISIT_DAY = VISIT_DAY;
        this.ROUTE_NAME = ROUTE_NAME;
        this.CUS_TYPE = CUS_TYPE;
        this.SEND_TYPE = SEND_TYPE;
        this.STORESET = STORESET;
        this.SHOPTYPE = SHOPTYPE;
        this.SEQ = SEQ;
    }

    /**
     * In this sixteen-argument form SHOPTYPE is the last parameter, and STORESET, SEQ and RES are
     * not touched, so they stay null on a new object.
     */
    public Customer(String CUS_CODE, String CUS_NAME, String STORE_NAME, String STORE_ABOUT, String CUS_ADDRESS, String CUS_PROVINCE, String CUS_DISTRICT, String CUS_POSTCODE, String CUS_TAX, String CUS_TEL, String CUS_MOBILE, String VISIT_DAY, String ROUTE_NAME, String CUS_TYPE, String SEND_TYPE,String SHOPTYPE) {
        this.CUS_CODE = CUS_CODE;
        this.CUS_NAME = CUS_NAME;
        this.STORE_NAME = STORE_NAME;
        this.STORE_ABOUT = STORE_ABOUT;
        this.CUS_ADDRESS = CUS_ADDRESS;
        this.CUS_PROVINCE = CUS_PROVINCE;
        this.CUS_DISTRICT = CUS_DISTRICT;
        this.CUS_POSTCODE = CUS_POSTCODE;
        this.CUS_TAX = CUS_TAX;
        this.CUS_TEL = CUS_TEL;
        this.CUS_MOBILE = CUS_MOBILE;
        this.VISIT_DAY = VISIT_DAY;
        this.ROUTE_NAME = ROUTE_NAME;
        this.CUS_TYPE = CUS_TYPE;
        this.SEND_TYPE = SEND_TYPE;
        this.SHOPTYPE = SHOPTYPE;
    }

    /**
     * Getters return the stored reference as is, with no defaulting, so callers must handle null
     * for any field that the constructor or the JSON did not supply.
     */
    public String getCUS_CODE() {
        return CUS_CODE;
    }

    public String getCUS_NAME() {
        return CUS_NAME;
    }

    public String getSTORE_NAME() {
        return STORE_NAME;
    }

    public String getSTORE_ABOUT() {
        return STORE_ABOUT;
    }

    public String getCUS_ADDRESS() {
        return CUS_ADDRESS;
    }

    public String getCUS_PROVINCE() {
        return CUS_PROVINCE;
    }

    public String getCUS_DISTRICT() {
        return CUS_DISTRICT;
    }

    public String getCUS_POSTCODE() {
        return CUS_POSTCODE;
    }

    public String getCUS_TAX() {
        return CUS_TAX;
    }

    public String getCUS_TEL() {
        return CUS_TEL;
    }

    public String getCUS_MOBILE() {
        return CUS_MOBILE;
    }

    public String getVISIT_DAY() {
        return VISIT_DAY;
    }

    public String getROUTE_NAME() {
        return ROUTE_NAME;
    }

    public String getCUS_TYPE() {
        return CUS_TYPE;
    }

    public String getSEND_TYPE() {
        return SEND_TYPE;
    }

    public String getSTORESET() {
        return STORESET;
    }

    public String getSHOPTYPE() {
        return SHOPTYPE;
    }

    public String getSEQ() {
        return SEQ;
    }

    public String getRES() {
        return RES;
    }

    /**
     * Each setter overwrites one field with no validation, and null is accepted.
     */
    public void setCUS_CODE(String CUS_CODE) {
        this.CUS_CODE = CUS_CODE;
    }

    public void setCUS_NAME(String CUS_NAME) {
        this.CUS_NAME = CUS_NAME;
    }

    public void setSTORE_NAME(String STORE_NAME) {
        this.STORE_NAME = STORE_NAME;
    }

    public void setSTORE_ABOUT(String STORE_ABOUT) {
        this.STORE_ABOUT = STORE_ABOUT;
    }

    public void setCUS_ADDRESS(String CUS_ADDRESS) {
        this.CUS_ADDRESS = CUS_ADDRESS;
    }

    public void setCUS_PROVINCE(String CUS_PROVINCE) {
        this.CUS_PROVINCE = CUS_PROVINCE;
    }

    public void setCUS_DISTRICT(String CUS_DISTRICT) {
        this.CUS_DISTRICT = CUS_DISTRICT;
    }

    public void setCUS_POSTCODE(String CUS_POSTCODE) {
        this.CUS_POSTCODE = CUS_POSTCODE;
    }

    public void setCUS_TAX(String CUS_TAX) {
        this.CUS_TAX = CUS_TAX;
    }

    public void setCUS_TEL(String CUS_TEL) {
        this.CUS_TEL = CUS_TEL;
    }

    public void setCUS_MOBILE(String CUS_MOBILE) {
        this.CUS_MOBILE = CUS_MOBILE;
    }

    public void setVISIT_DAY(String VISIT_DAY) {
        this.VISIT_DAY = VISIT_DAY;
    }

    public void setROUTE_NAME(String ROUTE_NAME) {
        this.ROUTE_NAME = ROUTE_NAME;
    }

    public void setCUS_TYPE(String CUS_TYPE) {
        this.CUS_TYPE = CUS_TYPE;
    }

    public void setSEND_TYPE(String SEND_TYPE) {
        this.SEND_TYPE = SEND_TYPE;
    }

    public void setSTORESET(String STORESET) {
        this.STORESET = STORESET;
    }

    public void setSHOPTYPE(String SHOPTYPE) {
        this.SHOPTYPE = SHOPTYPE;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    /**
     * Apart from Gson, setRES is the only way to give RES a value.
     */
    public void setRES(String RES) {
        this.RES = RES;
    }
}
