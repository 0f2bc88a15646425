/*
 * Holds one quota record that Gson maps from upper-case JSON keys, with every value kept as a
 * String. The nine-argument constructor sets every field except COUNT, in declaration order. Gson
 * instead uses the no-argument constructor and leaves the fields for absent keys null. All getters
 * come before all setters, and none of them parse, check or relate the values, so any comparison
 * between QUOTA and QUOTA_USE needs the caller to parse both strings first.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class Quota {

    @SerializedName("ID_QUOTA")
    private String ID_QUOTA;

    @SerializedName("PRO_CODE")
    private String PRO_CODE;

    @SerializedName("ITNO")
    private String ITNO;

    @SerializedName("QUOTA_GROUP")
    private String QUOTA_GROUP;

    @SerializedName("QUOTA_BRAND")
    private String QUOTA_BRAND;

    @SerializedName("QUOTA_WEIGHT")
    private String QUOTA_WEIGHT;

    @SerializedName("QUOTA_FLAVOUR")
    private String QUOTA_FLAVOUR;

    /**
     * QUOTA and QUOTA_USE are separate text values, and nothing in this class ties them together
     * or updates one when the other changes.
     */
    @SerializedName("QUOTA")
    private String QUOTA;

    @SerializedName("QUOTA_USE")
    private String QUOTA_USE;

    @SerializedName("COUNT")
    private String COUNT;

    public Quota() {
    }

    /**
     * Takes nine String parameters in field order, so swapped arguments still compile, and COUNT
     * is left null.
     */
    public Quota(String ID_QUOTA, String PRO_CODE, String ITNO, String QUOTA_GROUP, String QUOTA_BRAND, String QUOTA_WEIGHT, String QUOTA_FLAVOUR, String QUOTA, String QUOTA_USE) {
        this.ID_QUOTA = ID_QUOTA;
        this.PRO_CODE = PRO_CODE;
        this.ITNO = ITNO;
        this.QUOTA_GROUP = QUOTA_GROUP;
        this.QUOTA_BRAND = QUOTA_BRAND;
        this.QUOTA_WEIGHT = QUOTA_WEIGHT;
        this.QUOTA_FLAVOUR = QUOTA_FLAVOUR;
        this.QUOTA = QUOTA;
        this.QUOTA_USE = QUOTA_USE;
    }

    public String getID_QUOTA() {
        return ID_QUOTA;
    }

    public String getPRO_CODE() {
        return PRO_CODE;
    }

    public String getITNO() {
        return ITNO;
    }

    public String getQUOTA_GROUP() {
        return QUOTA_GROUP;
    }

    public String getQUOTA_BRAND() {
        return QUOTA_BRAND;
    }

    public String getQUOTA_WEIGHT() {
        return QUOTA_WEIGHT;
    }

    public String getQUOTA_FLAVOUR() {
        return QUOTA_FLAVOUR;
    }

    /**
     * Returns the raw string, for example "5", or null if the JSON had no QUOTA key.
     */
    public String getQUOTA() {
        return QUOTA;
    }

    public String getQUOTA_USE() {
        return QUOTA_USE;
    }

    /**
     * Set only by setCOUNT or from the JSON key COUNT.
     */
    public String getCOUNT() {
        return COUNT;
    }

    public void setID_QUOTA(String ID_QUOTA) {
        this.ID_QUOTA = ID_QUOTA;
    }

    public void setPRO_CODE(String PRO_CODE) {
        this.PRO_CODE = PRO_CODE;
    }

    public void setITNO(String ITNO) {
        this.ITNO = ITNO;
    }

    public void setQUOTA_GROUP(String QUOTA_GROUP) {
        this.QUOTA_GROUP = QUOTA_GROUP;
    }

    public void setQUOTA_BRAND(String QUOTA_BRAND) {
        this.QUOTA_BRAND = QUOTA_BRAND;
    }

    public void setQUOTA_WEIGHT(String QUOTA_WEIGHT) {
        this.QUOTA_WEIGHT = QUOTA_WEIGHT;
    }

    public void setQUOTA_FLAVOUR(String QUOTA_FLAVOUR) {
        this.QUOTA_FLAVOUR = QUOTA_FLAVOUR;
    }

    public void setQUOTA(String QUOTA) {
        this.QUOTA = QUOTA;
    }

    public void setQUOTA_USE(String QUOTA_USE) {
        this.QUOTA_USE = QUOTA_USE;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
