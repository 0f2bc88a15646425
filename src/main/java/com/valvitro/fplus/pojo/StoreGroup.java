/*
 * Pairs a store group ID with its name, both Strings read and written by Gson under the keys
 * StoreGroupID and StoreGroupName, plus a COUNT string.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class StoreGroup {
    @SerializedName("StoreGroupID")
    private String storeGroupID;
    @SerializedName("StoreGroupName")
    private String storeGroupName;
    @SerializedName("COUNT")
    private String COUNT;

    public StoreGroup() {
    }

    /**
     * Sets only the ID and name; COUNT stays null unless Gson or setCOUNT fills it.
     */
    public StoreGroup(String storeGroupID, String storeGroupName) {
        this.storeGroupID = storeGroupID;
        this.storeGroupName = storeGroupName;
    }

    public String getStoreGroupID() {
        return storeGroupID;
    }

    public void setStoreGroupID(String storeGroupID) {
        this.storeGroupID = storeGroupID;
    }

    public String getStoreGroupName() {
        return storeGroupName;
    }

    public void setStoreGroupName(String storeGroupName) {
        this.storeGroupName = storeGroupName;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
