/*
 * Carries one sale-person record, with zone, area, warehouse, payer and BC codes, as Strings that
 * Gson maps to upper-case JSON keys such as SALE_NAME. Objects come either from Gson through the
 * empty constructor or from the twelve-argument constructor. That constructor never sets COUNT, so
 * COUNT stays null unless a setter or Gson fills it. Flags such as IS_OPEN and times such as
 * LAST_UPD are kept as raw text.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class SaleBC {
    /**
     * Each SerializedName key must match the JSON text exactly, including case and underscores;
     * the Java field names may differ.
     */
    @SerializedName("SALECODE")
    private String saleCode;
    @SerializedName("SALE_NAME")
    private String saleName;
    @SerializedName("SALE_SNAME")
    private String saleSName;
    @SerializedName("SALE_ZONE")
    private String saleZone;
    @SerializedName("SALE_AREA")
    private String saleArea;
    @SerializedName("SALE_CH")
    private String saleCH;
    @SerializedName("SALE_WH")
    private String saleWH;
    @SerializedName("SALE_PAYER")
    private String salePayer;
    @SerializedName("BC_CODE")
    private String bcCode;
    @SerializedName("BC_WH")
    private String bcWH;
    /**
     * IS_OPEN is stored as text, not as a boolean, so callers compare strings to test it.
     */
    @SerializedName("IS_OPEN")
    private String isOpen;
    @SerializedName("LAST_UPD")
    private String lastUPD;
    /**
     * COUNT is set only by setCOUNT or by Gson, never by either constructor.
     */
    @SerializedName("COUNT")
    private String COUNT;

    /**
     * Takes twelve String arguments by position in the same order as the fields above and stores
     * each as given, null included.
     */
    public SaleBC(String saleCode, String saleName, String saleSName, String saleZone,
                  String saleArea, String saleCH, String saleWH, String salePayer, String bcCode, String bcWH, String isOpen, String lastUPD) {
        this.saleCode = saleCode;
        this.saleName = saleName;
        this.saleSName = saleSName;
        this.saleZone = saleZone;
        this.saleArea = saleArea;
        this.saleCH = saleCH;
        this.saleWH = saleWH;
        this.salePayer = salePayer;
        this.bcCode = bcCode;
        this.bcWH = bcWH;
        this.isOpen = isOpen;
        this.lastUPD = lastUPD;
    }

    /**
     * Empty constructor for Gson or for callers that fill the fields afterwards.
     */
    public SaleBC() {

    }

    public String getSaleCode() {
        return saleCode;
    }

    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getSaleSName() {
        return saleSName;
    }

    public void setSaleSName(String saleSName) {
        this.saleSName = saleSName;
    }

    public String getSaleZone() {
        return saleZone;
    }

    public void setSaleZone(String saleZone) {
        this.saleZone = saleZone;
    }

    public String getSaleArea() {
        return saleArea;
    }

    public void setSaleArea(String saleArea) {
        this.saleArea = saleArea;
    }

    public String getSaleCH() {
        return saleCH;
    }

    public void setSaleCH(String saleCH) {
        this.saleCH = saleCH;
    }

    public String getSaleWH() {
        return saleWH;
    }

    public void setSaleWH(String saleWH) {
        this.saleWH = saleWH;
    }

    public String getSalePayer() {
        return salePayer;
    }

    public void setSalePayer(String salePayer) {
        this.salePayer = salePayer;
    }

    public String getBcCode() {
        return bcCode;
    }

    public void setBcCode(String bcCode) {
        this.bcCode = bcCode;
    }

    public String getBcWH() {
        return bcWH;
    }

    public void setBcWH(String bcWH) {
        this.bcWH = bcWH;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getLastUPD() {
        return lastUPD;
    }

    public void setLastUPD(String lastUPD) {
        this.lastUPD = lastUPD;
    }
    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
