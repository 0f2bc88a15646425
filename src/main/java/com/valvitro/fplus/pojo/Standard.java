/*
 * Holds a generic RES result string and a COUNT string read through Gson. No constructor is
 * declared, so Java supplies an empty one and both fields start null.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class Standard {
    @SerializedName("RES")
    private String RES;
    @SerializedName(value = "COUNT")
    private String COUNT;

    public String getRES() {
        return RES;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setRES(String RES) {
        this.RES = RES;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
