/*
 * Holds one visit check record as sixteen string fields that Gson fills from, or writes to, JSON
 * objects whose keys match the @SerializedName values exactly, including case. Every value,
 * coordinates and counts included, is kept as a String, so code that needs numbers must parse them
 * itself. An object comes from one of two constructors. The no-argument constructor is one Gson
 * can use, and it leaves every field null. The twelve-argument constructor fills most fields, and
 * any field can still be changed afterwards through its setter.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class VisitCheck {

    /**
     * SALECODE, ZONE, AREA and COUNT are set by neither constructor; they get values only from
     * Gson or from their setters.
     */
    @SerializedName("SALECODE")
    private String SALECODE;

    @SerializedName("ZONE")
    private String ZONE;

    @SerializedName("AREA")
    private String AREA;

    @SerializedName("COUNT")
    private String COUNT;

    /**
     * Latitude and longitude travel as text exactly as given, so their precision and format are
     * whatever the JSON or the constructor caller supplied.
     */
    @SerializedName("LATITUDE")
    private String LATITUDE;

    @SerializedName("LONGITUDE")
    private String LONGITUDE;

    /**
     * CHECK_IN and CHECK_OUT are stored independently, and this class neither compares nor
     * validates them.
     */
    @SerializedName("CHECK_IN")
    private String CHECK_IN;

    @SerializedName("CHECK_OUT")
    private String CHECK_OUT;

    @SerializedName("CUNO")
    private String CUNO;

    @SerializedName("CONO")
    private String CONO;

    @SerializedName("ROUTE")
    private String ROUTE;

    @SerializedName("VISIT_DAY")
    private String VISIT_DAY;

    @SerializedName("CUS_TYPE")
    private String CUS_TYPE;

    @SerializedName("NOTE")
    private String NOTE;

    @SerializedName("TEAM")
    private String TEAM;

    @SerializedName("SYNC")
    private String SYNC;

    public VisitCheck() {
    }

    /**
     * Arguments are positional strings in the order latitude, longitude, check-in, check-out,
     * CUNO, CONO, route, visit day, CUS_TYPE, note, team, sync. Swapping two of them still
     * compiles, so keep call sites in this order. The four fields declared first stay null here.
     */
    public VisitCheck(String LATITUDE, String LONGITUDE, String CHECK_IN, String CHECK_OUT, String CUNO, String CONO, String ROUTE, String VISIT_DAY, String CUS_TYPE, String NOTE, String TEAM, String SYNC) {
        this.LATITUDE = LATITUDE;
        this.LONGITUDE = LONGITUDE;
        this.CHECK_IN = CHECK_IN;
        this.CHECK_OUT = CHECK_OUT;
        this.CUNO = CUNO;
        this.CONO = CONO;
        this.ROUTE = ROUTE;
        this.VISIT_DAY = VISIT_DAY;
        this.CUS_TYPE = CUS_TYPE;
        this.NOTE = NOTE;
        this.TEAM = TEAM;
        this.SYNC = SYNC;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public String getCHECK_IN() {
        return CHECK_IN;
    }

    public String getCHECK_OUT() {
        return CHECK_OUT;
    }

    public String getCUNO() {
        return CUNO;
    }

    public String getCONO() {
        return CONO;
    }

    public String getROUTE() {
        return ROUTE;
    }

    public String getVISIT_DAY() {
        return VISIT_DAY;
    }

    public String getCUS_TYPE() {
        return CUS_TYPE;
    }

    public String getNOTE() {
        return NOTE;
    }

    public String getTEAM() {
        return TEAM;
    }

    public String getSYNC() {
        return SYNC;
    }

    public String getSALECODE() {
        return SALECODE;
    }

    public String getZONE() {
        return ZONE;
    }

    public String getAREA() {
        return AREA;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public void setCHECK_IN(String CHECK_IN) {
        this.CHECK_IN = CHECK_IN;
    }

    public void setCHECK_OUT(String CHECK_OUT) {
        this.CHECK_OUT = CHECK_OUT;
    }

    public void setCUNO(String CUNO) {
        this.CUNO = CUNO;
    }

    public void setCONO(String CONO) {
        this.CONO = CONO;
    }

    public void setROUTE(String ROUTE) {
        this.ROUTE = ROUTE;
    }

    public void setVISIT_DAY(String VISIT_DAY) {
        this.VISIT_DAY = VISIT_DAY;
    }

    public void setCUS_TYPE(String CUS_TYPE) {
        this.CUS_TYPE = CUS_TYPE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public void setTEAM(String TEAM) {
        this.TEAM = TEAM;
    }

    public void setSYNC(String SYNC) {
        this.SYNC = SYNC;
    }

    public void setSALECODE(String SALECODE) {
        this.SALECODE = SALECODE;
    }

    public void setZONE(String ZONE) {
        this.ZONE = ZONE;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
