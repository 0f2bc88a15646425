/*
 * Read-only address record. Gson fills province, amphur, district and postCode from the matching
 * capitalised JSON keys, and with no setters, the values come only from deserialization.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class PostCode {
    @SerializedName("Province")
    private String province;
    @SerializedName("Amphur")
    private String amphur;
    @SerializedName("District")
    private String district;
    @SerializedName("PostCode")
    private String postCode;

    public PostCode() {
        super();
    }

    public String getProvince() {
        return province;
    }

    public String getAmphur() {
        return amphur;
    }

    public String getDistrict() {
        return district;
    }

    public String getPostCode() {
        return postCode;
    }
}
