/*
 * Pairs a store area ID with its name as Strings mapped by Gson, plus a COUNT value. The
 * two-argument constructor sets only the ID and name, leaving COUNT null for Gson or setCOUNT to
 * fill.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class StoreArea {
    @SerializedName("StoreAreaID")
    private String storeAreaID;
    @SerializedName("StoreAreaName")
    private String storeAreaName;
    /**
     * COUNT is text, not a number, so callers must parse it before use.
     */
    @SerializedName("COUNT")
    private String COUNT;

    public StoreArea() {
    }

    public StoreArea(String storeAreaID, String storeAreaName) {
        this.storeAreaID = storeAreaID;
        this.storeAreaName = storeAreaName;
    }

    public String getStoreAreaID() {
        return storeAreaID;
    }

    public void setStoreAreaID(String storeAreaID) {
        this.storeAreaID = storeAreaID;
    }

    public String getStoreAreaName() {
        return storeAreaName;
    }

    public void setStoreAreaName(String storeAreaName) {
        this.storeAreaName = storeAreaName;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
