/*
 * Holds one gift product record read from or written to JSON by Gson, linking the GIVE_NO and
 * GIVE_ITEMCODE_ID values with an open flag, a product type and the FC2 value. Each upper-case
 * field name matches its JSON key, and every value is kept as a String.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class GiveProduct {
    @SerializedName("GIVE_NO")
    private String GIVE_NO;

    @SerializedName("GIVE_ITEMCODE_ID")
    private String GIVE_ITEMCODE_ID;

    /**
     * The open flag is kept as raw text with no check, so callers compare the string themselves.
     */
    @SerializedName("GIVE_IS_OPEN")
    private String GIVE_IS_OPEN;

    @SerializedName("GIVE_PRODUCT_TYPE")
    private String GIVE_PRODUCT_TYPE;

    @SerializedName("FC2")
    private String FC2;

    /**
     * The five-argument constructor leaves COUNT unset, so it is null until Gson or setCOUNT
     * supplies it.
     */
    @SerializedName("COUNT")
    private String  COUNT; //總筆數

    public GiveProduct() {
    }

    /**
     * Arguments follow field order, with FC2 last.
     */
    public GiveProduct(String GIVE_NO, String GIVE_ITEMCODE_ID, String GIVE_IS_OPEN, String GIVE_PRODUCT_TYPE, String FC2) {
        this.GIVE_NO = GIVE_NO;
        this.GIVE_ITEMCODE_ID = GIVE_ITEMCODE_ID;
        this.GIVE_IS_OPEN = GIVE_IS_OPEN;
        this.GIVE_PRODUCT_TYPE = GIVE_PRODUCT_TYPE;
        this.FC2 = FC2;
    }

    public String getGIVE_NO() {
        return GIVE_NO;
    }

    public void setGIVE_NO(String GIVE_NO) {
        this.GIVE_NO = GIVE_NO;
    }

    public String getGIVE_ITEMCODE_ID() {
        return GIVE_ITEMCODE_ID;
    }

    public void setGIVE_ITEMCODE_ID(String GIVE_ITEMCODE_ID) {
        this.GIVE_ITEMCODE_ID = GIVE_ITEMCODE_ID;
    }

    public String getGIVE_IS_OPEN() {
        return GIVE_IS_OPEN;
    }

    public void setGIVE_IS_OPEN(String GIVE_IS_OPEN) {
        this.GIVE_IS_OPEN = GIVE_IS_OPEN;
    }

    public String getGIVE_PRODUCT_TYPE() {
        return GIVE_PRODUCT_TYPE;
    }

    public void setGIVE_PRODUCT_TYPE(String GIVE_PRODUCT_TYPE) {
        this.GIVE_PRODUCT_TYPE = GIVE_PRODUCT_TYPE;
    }

    public String getFC2() {
        return FC2;
    }

    public void setFC2(String FC2) {
        this.FC2 = FC2;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
