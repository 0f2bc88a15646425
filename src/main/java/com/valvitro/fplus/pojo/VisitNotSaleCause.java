/*
 * Pairs a cause identifier with its detail text, plus a COUNT string, for Gson to map to and from
 * the JSON keys cause_id, cause_detail and COUNT.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class VisitNotSaleCause {

    @SerializedName("cause_id")
    private String cause_id;

    @SerializedName("cause_detail")
    private String cause_detail;

    @SerializedName("COUNT")
    private String COUNT;

    public VisitNotSaleCause(){
        super();
    }

    /**
     * Sets only the identifier and detail; COUNT stays null until setCOUNT or Gson assigns it.
     */
    public VisitNotSaleCause(String cause_id, String cause_detail) {
        this.cause_id = cause_id;
        this.cause_detail = cause_detail;
    }

    public String getCause_id() {
        return cause_id;
    }

    public void setCause_id(String cause_id) {
        this.cause_id = cause_id;
    }

    public String getCause_detail() {
        return cause_detail;
    }

    public void setCause_detail(String cause_detail) {
        this.cause_detail = cause_detail;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
