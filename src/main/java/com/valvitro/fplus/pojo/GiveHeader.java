/*
 * Describes one gift campaign header as read from or written to JSON through Gson: its ID,
 * description, mode, whether the gift can be swapped and whether its item codes are logic or
 * product codes. Besides the campaign data it carries COUNT, a total record count held as text.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class GiveHeader {
    @SerializedName("GIVE_HEAD_ID")
    private String  GIVE_HEAD_ID; //贈品活動編號

    @SerializedName("GIVE_HEAD_DESC")
    private String  GIVE_HEAD_DESC; //描述

    @SerializedName("GIVE_HEAD_COL")
    private String  GIVE_HEAD_COL; //活動模式 活動,贈品 gift...

    /**
     * Kept as the raw Y/N string; nothing here checks or converts the value, so callers compare it
     * as text.
     */
    @SerializedName("GIVE_HEAD_COL_TYPE")
    private String  GIVE_HEAD_COL_TYPE; //贈品是否可更換 Y/N

    @SerializedName("GIVE_PRODUCT_TYPE")
    private String  GIVE_PRODUCT_TYPE; //品號類型 logic/product

    /**
     * The five-argument constructor does not take this value, so it stays null until Gson or
     * setCOUNT fills it.
     */
    @SerializedName("COUNT")
    private String  COUNT; //總筆數

    public GiveHeader() {
    }

    public GiveHeader(String GIVE_HEAD_ID, String GIVE_HEAD_DESC, String GIVE_HEAD_COL, String GIVE_HEAD_COL_TYPE, String GIVE_PRODUCT_TYPE) {
        this.GIVE_HEAD_ID = GIVE_HEAD_ID;
        this.GIVE_HEAD_DESC = GIVE_HEAD_DESC;
        this.GIVE_HEAD_COL = GIVE_HEAD_COL;
        this.GIVE_HEAD_COL_TYPE = GIVE_HEAD_COL_TYPE;
        this.GIVE_PRODUCT_TYPE = GIVE_PRODUCT_TYPE;
    }

    public String getGIVE_HEAD_ID() {
        return GIVE_HEAD_ID;
    }

    public void setGIVE_HEAD_ID(String GIVE_HEAD_ID) {
        this.GIVE_HEAD_ID = GIVE_HEAD_ID;
    }

    public String getGIVE_HEAD_DESC() {
        return GIVE_HEAD_DESC;
    }

    public void setGIVE_HEAD_DESC(String GIVE_HEAD_DESC) {
        this.GIVE_HEAD_DESC = GIVE_HEAD_DESC;
    }

    public String getGIVE_HEAD_COL() {
        return GIVE_HEAD_COL;
    }

    public void setGIVE_HEAD_COL(String GIVE_HEAD_COL) {
        this.GIVE_HEAD_COL = GIVE_HEAD_COL;
    }

    public String getGIVE_HEAD_COL_TYPE() {
        return GIVE_HEAD_COL_TYPE;
    }

    public void setGIVE_HEAD_COL_TYPE(String GIVE_HEAD_COL_TYPE) {
        this.GIVE_HEAD_COL_TYPE = GIVE_HEAD_COL_TYPE;
    }

    public String getGIVE_PRODUCT_TYPE() {
        return GIVE_PRODUCT_TYPE;
    }

    public void setGIVE_PRODUCT_TYPE(String GIVE_PRODUCT_TYPE) {
        this.GIVE_PRODUCT_TYPE = GIVE_PRODUCT_TYPE;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
