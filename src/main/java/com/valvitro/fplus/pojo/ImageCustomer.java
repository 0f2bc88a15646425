/*
 * Describes one image record tied to a customer as eight strings plus COUNT, each read and written
 * by Gson under the upper-case key in its SerializedName annotation. All getters come before all
 * setters, and none of them transforms a value, so date, types, area and SYNC are stored exactly
 * as received. Deserialization can use the no-argument constructor, and the eight-argument one
 * fills everything but COUNT.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class ImageCustomer {

    @SerializedName("IMG_ID")
    private String IMG_ID;
    @SerializedName("IMG_DATE")
    private String IMG_DATE;
    @SerializedName("IMG_NAME")
    private String IMG_NAME;
    @SerializedName("CUS_CODE")
    private String CUS_CODE;
    @SerializedName("CUS_TYPE")
    private String CUS_TYPE;
    @SerializedName("IMG_TYPE")
    private String IMG_TYPE;
    @SerializedName("AREA")
    private String AREA;
    /**
     * SYNC is an ordinary string here; nothing in the class limits it to particular values, and
     * only setSYNC changes it after construction.
     */
    @SerializedName("SYNC")
    private String SYNC;

    /**
     * COUNT is excluded from the eight-argument constructor and is filled only by setCOUNT or by
     * Gson from a COUNT key.
     */
    @SerializedName("COUNT")
    private String COUNT;

    public ImageCustomer() {
    }

    /**
     * Arguments are assigned in declaration order. Because every parameter is a String, swapping
     * two of them still compiles and silently stores each value in the wrong field.
     */
    public ImageCustomer(String IMG_ID, String IMG_DATE, String IMG_NAME, String CUS_CODE, String CUS_TYPE, String IMG_TYPE, String AREA, String SYNC) {
        this.IMG_ID = IMG_ID;
        this.IMG_DATE = IMG_DATE;
        this.IMG_NAME = IMG_NAME;
        this.CUS_CODE = CUS_CODE;
        this.CUS_TYPE = CUS_TYPE;
        this.IMG_TYPE = IMG_TYPE;
        this.AREA = AREA;
        this.SYNC = SYNC;
    }

    public String getIMG_ID() {
        return IMG_ID;
    }

    public String getIMG_DATE() {
        return IMG_DATE;
    }

    public String getIMG_NAME() {
        return IMG_NAME;
    }

    public String getCUS_CODE() {
        return CUS_CODE;
    }

    public String getCUS_TYPE() {
        return CUS_TYPE;
    }

    public String getIMG_TYPE() {
        return IMG_TYPE;
    }

    public String getAREA() {
        return AREA;
    }

    public String getSYNC() {
        return SYNC;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setIMG_ID(String IMG_ID) {
        this.IMG_ID = IMG_ID;
    }

    public void setIMG_DATE(String IMG_DATE) {
        this.IMG_DATE = IMG_DATE;
    }

    public void setIMG_NAME(String IMG_NAME) {
        this.IMG_NAME = IMG_NAME;
    }

    public void setCUS_CODE(String CUS_CODE) {
        this.CUS_CODE = CUS_CODE;
    }

    public void setCUS_TYPE(String CUS_TYPE) {
        this.CUS_TYPE = CUS_TYPE;
    }

    public void setIMG_TYPE(String IMG_TYPE) {
        this.IMG_TYPE = IMG_TYPE;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public void setSYNC(String SYNC) {
        this.SYNC = SYNC;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
