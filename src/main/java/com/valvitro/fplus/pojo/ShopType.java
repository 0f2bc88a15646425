/*
 * Pairs a shop type ID with its description, both Strings mapped by Gson. It also carries a COUNT
 * value that only Gson or setCOUNT fills, because the two-argument constructor leaves it null.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class ShopType {
    @SerializedName("ShopTypeID")
    private String ShopTypeID;
    @SerializedName("ShopTypeDes")
    private String ShopTypeDes;
    @SerializedName("COUNT")
    private String COUNT;

    public ShopType() {

    }

    /**
     * Stores the ID and description as given; COUNT stays null.
     */
    public ShopType(String shopTypeID, String shopTypeDes) {
        this.ShopTypeID = shopTypeID;
        this.ShopTypeDes = shopTypeDes;
    }

    public String getShopTypeID() {
        return ShopTypeID;
    }

    public void setShopTypeID(String shopTypeID) {
        ShopTypeID = shopTypeID;
    }

    public String getShopTypeDes() {
        return ShopTypeDes;
    }

    public void setShopTypeDes(String shopTypeDes) {
        ShopTypeDes = shopTypeDes;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
