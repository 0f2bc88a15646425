/*
 * Product record as Gson reads it, with each annotated field bound to the JSON key named in its
 * @SerializedName. All values are Strings, prices and weights included, so callers convert them.
 * The core catalogue fields have getters and setters. The PRICE3 to PRICE5 and IS_OPEN3 to
 * IS_OPEN5 pairs and COUNT have getters only, so deserialization alone sets them. freeID has no
 * annotation and can be set in code.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class Product {
    @SerializedName("ItemCodeID")
    private String itemCodeID;
    @SerializedName("BrandID")
    private String brandID;
    @SerializedName("BrandName")
    private String brandName;
    @SerializedName("CatalogID")
    private String catalogID;
    @SerializedName("CatalogName")
    private String catalogName;
    @SerializedName("FlavorID")
    private String flavorID;
    @SerializedName("FlavorName")
    private String flavorName;
    @SerializedName("ItemWeight")
    private String itemWeight;
    @SerializedName("ProductName")
    private String productName;
    @SerializedName("ProductQSize")
    private String productQSize;
    @SerializedName("ProductSubName")
    private String productSubName;
    @SerializedName("ProductUnitCode")
    private String productUnitCode;
    @SerializedName("ProductUnitName")
    private String productUnitName;
    @SerializedName("SellPrice")
    private String sellPrice;
    /**
     * IS_OPEN is the only flag with a setter; IS_OPEN3 to IS_OPEN5 below have getters only.
     */
    @SerializedName("IS_OPEN")
    private String IS_OPEN;
    /**
     * Each PRICEn sits next to an IS_OPENn with the same number. Neither is parsed or checked
     * here, so pairing and converting them is left to callers.
     */
    @SerializedName("PRICE3")
    private String PRICE3;
    @SerializedName("IS_OPEN3")
    private String IS_OPEN3;
    @SerializedName("PRICE4")
    private String PRICE4;
    @SerializedName("IS_OPEN4")
    private String IS_OPEN4;
    @SerializedName("PRICE5")
    private String PRICE5;
    @SerializedName("IS_OPEN5")
    private String IS_OPEN5;
    private String freeID;
    /**
     * Has a getter only, so it is filled solely when Gson deserializes.
     */
    @SerializedName("COUNT")
    private String COUNT;

    /**
     * A public no-argument constructor lets Gson and callers create an empty instance before the
     * fields are set.
     */
    public Product() {
        super();
    }

    public String getItemCodeID() {
        return itemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        this.itemCodeID = itemCodeID;
    }

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCatalogID() {
        return catalogID;
    }

    public void setCatalogID(String catalogID) {
        this.catalogID = catalogID;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getFlavorID() {
        return flavorID;
    }

    public void setFlavorID(String flavorID) {
        this.flavorID = flavorID;
    }

    public String getFlavorName() {
        return flavorName;
    }

    public void setFlavorName(String flavorName) {
        this.flavorName = flavorName;
    }

    public String getItemWeight() {
        return itemWeight;
    }

    public void setItemWeight(String itemWeight) {
        this.itemWeight = itemWeight;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductQSize() {
        return productQSize;
    }

    public void setProductQSize(String productQSize) {
        this.productQSize = productQSize;
    }

    public String getProductSubName() {
        return productSubName;
    }

    public void setProductSubName(String productSubName) {
        this.productSubName = productSubName;
    }

    public String getProductUnitCode() {
        return productUnitCode;
    }

    public void setProductUnitCode(String productUnitCode) {
        this.productUnitCode = productUnitCode;
    }

    public String getProductUnitName() {
        return productUnitName;
    }

    public void setProductUnitName(String productUnitName) {
        this.productUnitName = productUnitName;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getIS_OPEN() {
        return IS_OPEN;
    }

    public void setIS_OPEN(String IS_OPEN) {
        this.IS_OPEN = IS_OPEN;
    }

    public String getPRICE3() {
        return PRICE3;
    }

    public String getIS_OPEN3() {
        return IS_OPEN3;
    }

    public String getPRICE4() {
        return PRICE4;
    }

    public String getIS_OPEN4() {
        return IS_OPEN4;
    }

    public String getPRICE5() {
        return PRICE5;
    }

    public String getIS_OPEN5() {
        return IS_OPEN5;
    }

    public String getFreeID() {
        return freeID;
    }

    public void setFreeID(String freeID) {
        this.freeID = freeID;
    }

    public String getCOUNT() {
        return COUNT;
    }
}
