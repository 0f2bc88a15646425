/*
 * Holds one unit record that Gson decodes from UnitCode, UnitName and COUNT as strings. Only
 * unitCode has a setter, so the name and count come only from deserialization.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class Unit {
    @SerializedName("UnitCode")
    private String unitCode;
    @SerializedName("UnitName")
    private String unitName;
    @SerializedName("COUNT")
    private String COUNT;

    public Unit() {
        super();
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getCOUNT() {
        return COUNT;
    }
}
