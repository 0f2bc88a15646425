/*
 * Carries the same promotion data as Promotion, plus a COUNT value, with an explicit capitalized
 * JSON key on every field that matches the field name exactly. Gson fills it through the empty
 * constructor. Everything is text, and no value is interpreted here. The twenty constructor
 * parameters follow the same order as Promotion's constructor, so values line up position by
 * position between the two.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class Promotion_Sync {
    /**
     * COUNT has no constructor parameter, so only Gson or setCOUNT sets it.
     */
    @SerializedName("COUNT")
    private String COUNT;
    @SerializedName("Description")
    private String Description;
    @SerializedName("FreeID")
    private String FreeID;
    @SerializedName("PromotionName")
    private String PromotionName;
    @SerializedName("QuantityBuy")
    private String QuantityBuy;
    @SerializedName("QuantityFree")
    private String QuantityFree;
    @SerializedName("Discount")
    private String Discount;
    /**
     * The key and accessors spell FreeType with a capital T, while Promotion uses freetype and
     * getFreetype.
     */
    @SerializedName("FreeType")
    private String FreeType;
    /**
     * Kept as raw text with no boolean helper here, unlike Promotion, whose isBundle() treats only
     * "1" as true.
     */
    @SerializedName("IsBundle")
    private String IsBundle;
    @SerializedName("ItemCodeBuy")
    private String ItemCodeBuy;
    @SerializedName("ItemCodeFree")
    private String ItemCodeFree;
    /**
     * The buy price, like the quantities, is text. An empty or non-numeric value passes through
     * unchanged and only fails where a caller parses it.
     */
    @SerializedName("PriceBuy")
    private String PriceBuy;
    @SerializedName("ProductCatalogGroupBuy")
    private String ProductCatalogGroupBuy;
    @SerializedName("ProductFlavorGroupBuy")
    private String ProductFlavorGroupBuy;
    @SerializedName("UnitCodeBuy")
    private String UnitCodeBuy;
    @SerializedName("UnitCodeFree")
    private String UnitCodeFree;
    @SerializedName("ItemCodeBuyName")
    private String ItemCodeBuyName;
    @SerializedName("ItemCodeFreeName")
    private String ItemCodeFreeName;
    @SerializedName("UnitCodeBuyName")
    private String UnitCodeBuyName;
    @SerializedName("UnitCodeFreeName")
    private String UnitCodeFreeName;
    /**
     * One field holds either a catalog name or a flavor name, with nothing recording which.
     */
    @SerializedName("CatalogNameOrFlavorName")
    private String CatalogNameOrFlavorName;

    /**
     * Gson uses this empty constructor, so a key missing from the JSON leaves its field null.
     */
    public Promotion_Sync() {
    }

    /**
     * These assignments need no this. prefix because the capitalized field names differ from the
     * lower-case parameters. If a field were renamed to match its parameter, the line would assign
     * the parameter to itself and leave the field null.
     */
    public Promotion_Sync(String description, String freeID, String promotionName, String quantityBuy, String quantityFree, String discount, String freeType, String isBundle, String itemCodeBuy, String itemCodeFree, String priceBuy, String productCatalogGroupBuy, String productFlavorGroupBuy, String unitCodeBuy, String unitCodeFree, String itemCodeBuyName, String itemCodeFreeName, String unitCodeBuyName, String unitCodeFreeName, String catalogNameOrFlavorName) {
        Description = description;
        FreeID = freeID;
        PromotionName = promotionName;
        QuantityBuy = quantityBuy;
        QuantityFree = quantityFree;
        Discount = discount;
        FreeType = freeType;
        IsBundle = isBundle;
        ItemCodeBuy = itemCodeBuy;
        ItemCodeFree = itemCodeFree;
        PriceBuy = priceBuy;
        ProductCatalogGroupBuy = productCatalogGroupBuy;
        ProductFlavorGroupBuy = productFlavorGroupBuy;
        UnitCodeBuy = unitCodeBuy;
        UnitCodeFree = unitCodeFree;
        ItemCodeBuyName = itemCodeBuyName;
        ItemCodeFreeName = itemCodeFreeName;
        UnitCodeBuyName = unitCodeBuyName;
        UnitCodeFreeName = unitCodeFreeName;
        CatalogNameOrFlavorName = catalogNameOrFlavorName;
    }

    public String getDescription() {
        return Description;
    }

    public String getFreeID() {
        return FreeID;
    }

    public String getPromotionName() {
        return PromotionName;
    }

    public String getQuantityBuy() {
        return QuantityBuy;
    }

    public String getQuantityFree() {
        return QuantityFree;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getFreeType() {
        return FreeType;
    }

    public String getIsBundle() {
        return IsBundle;
    }

    public String getItemCodeBuy() {
        return ItemCodeBuy;
    }

    public String getItemCodeFree() {
        return ItemCodeFree;
    }

    public String getPriceBuy() {
        return PriceBuy;
    }

    public String getProductCatalogGroupBuy() {
        return ProductCatalogGroupBuy;
    }

    public String getProductFlavorGroupBuy() {
        return ProductFlavorGroupBuy;
    }

    public String getUnitCodeBuy() {
        return UnitCodeBuy;
    }

    public String getUnitCodeFree() {
        return UnitCodeFree;
    }

    public String getItemCodeBuyName() {
        return ItemCodeBuyName;
    }

    public String getItemCodeFreeName() {
        return ItemCodeFreeName;
    }

    public String getUnitCodeBuyName() {
        return UnitCodeBuyName;
    }

    public String getUnitCodeFreeName() {
        return UnitCodeFreeName;
    }

    public String getCatalogNameOrFlavorName() {
        return CatalogNameOrFlavorName;
    }

    /**
     * The only getter for COUNT. It returns null for objects built with the twenty-argument
     * constructor until setCOUNT runs.
     */
    public String getCOUNT() {
        return COUNT;
    }

    /**
     * Each setter replaces one field, with no validation, and accepts null.
     */
    public void setDescription(String description) {
        Description = description;
    }

    public void setFreeID(String freeID) {
        FreeID = freeID;
    }

    public void setPromotionName(String promotionName) {
        PromotionName = promotionName;
    }

    public void setQuantityBuy(String quantityBuy) {
        QuantityBuy = quantityBuy;
    }

    public void setQuantityFree(String quantityFree) {
        QuantityFree = quantityFree;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setFreeType(String freeType) {
        FreeType = freeType;
    }

    public void setIsBundle(String isBundle) {
        IsBundle = isBundle;
    }

    public void setItemCodeBuy(String itemCodeBuy) {
        ItemCodeBuy = itemCodeBuy;
    }

    public void setItemCodeFree(String itemCodeFree) {
        ItemCodeFree = itemCodeFree;
    }

    public void setPriceBuy(String priceBuy) {
        PriceBuy = priceBuy;
    }

    public void setProductCatalogGroupBuy(String productCatalogGroupBuy) {
        ProductCatalogGroupBuy = productCatalogGroupBuy;
    }

    public void setProductFlavorGroupBuy(String productFlavorGroupBuy) {
        ProductFlavorGroupBuy = productFlavorGroupBuy;
    }

    public void setUnitCodeBuy(String unitCodeBuy) {
        UnitCodeBuy = unitCodeBuy;
    }

    public void setUnitCodeFree(String unitCodeFree) {
        UnitCodeFree = unitCodeFree;
    }

    public void setItemCodeBuyName(String itemCodeBuyName) {
        ItemCodeBuyName = itemCodeBuyName;
    }

    public void setItemCodeFreeName(String itemCodeFreeName) {
        ItemCodeFreeName = itemCodeFreeName;
    }

    public void setUnitCodeBuyName(String unitCodeBuyName) {
        UnitCodeBuyName = unitCodeBuyName;
    }

    public void setUnitCodeFreeName(String unitCodeFreeName) {
        UnitCodeFreeName = unitCodeFreeName;
    }

    public void setCatalogNameOrFlavorName(String catalogNameOrFlavorName) {
        CatalogNameOrFlavorName = catalogNameOrFlavorName;
    }

    /**
     * Here the parameter has the same name as the field, so this. is required; without it the
     * field would never change.
     */
    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
