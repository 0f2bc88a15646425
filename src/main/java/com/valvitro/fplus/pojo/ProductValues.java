/*
 * Holds one JSON row bound by Gson that carries a type, a value, a unit, an open flag and a count,
 * all as text.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class ProductValues {
    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("TYPE")
    private String TYPE;
    @SerializedName("VALUE")
    private String VALUE;
    @SerializedName("UNIT")
    private String UNIT;
    /**
     * IS_OPEN stays raw text and has no boolean helper here, so callers decide which strings count
     * as open.
     */
    @SerializedName("IS_OPEN")
    private String IS_OPEN;

    public ProductValues() {
    }

    /**
     * Leaves COUNT null, so only the setter or Gson's COUNT key fills it.
     */
    public ProductValues(String TYPE, String VALUE, String UNIT, String IS_OPEN) {
        this.TYPE = TYPE;
        this.VALUE = VALUE;
        this.UNIT = UNIT;
        this.IS_OPEN = IS_OPEN;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getVALUE() {
        return VALUE;
    }

    public String getUNIT() {
        return UNIT;
    }

    public String getIS_OPEN() {
        return IS_OPEN;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setVALUE(String VALUE) {
        this.VALUE = VALUE;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }

    public void setIS_OPEN(String IS_OPEN) {
        this.IS_OPEN = IS_OPEN;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
