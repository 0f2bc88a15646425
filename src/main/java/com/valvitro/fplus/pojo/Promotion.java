/*
 * Describes one promotion rule: what must be bought (item, unit, price, catalog or flavor group,
 * quantity) and what is given (free item, unit, quantity, discount), along with display names for
 * the codes. Only five fields carry @SerializedName keys, and Gson matches the rest under their
 * own field names unless the Gson instance sets another naming policy. All values are text, and
 * the only logic is isBundle(), which turns the raw bundle flag into a boolean. The constructor
 * takes the same twenty values in the same order as Promotion_Sync's constructor.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class Promotion {
    @SerializedName("Description")
    private String description;
    @SerializedName("FreeID")
    private String freeID;
    @SerializedName("PromotionName")
    private String promotionName;
    /**
     * The buy and free quantities are text, and nothing here guarantees they are numeric or
     * positive.
     */
    @SerializedName("QuantityBuy")
    private String quantityBuy;
    @SerializedName("QuantityFree")
    private String quantityFree;
    /**
     * From this field on there is no annotation, so under Gson's default naming the JSON key is
     * the field name as written. For example, freetype is all lower case, unlike the FreeType key
     * in Promotion_Sync.
     */
    private String discount;
    private String freetype;
    /**
     * This is the raw bundle flag. Read it through isBundle() for its boolean meaning, or through
     * getIsBundle() for the text itself.
     */
    private String isBundle;
    private String itemCodeBuy;
    private String itemCodeFree;
    private String priceBuy;
    private String productCatalogGroupBuy;
    private String productFlavorGroupBuy;
    private String unitCodeBuy;
    private String unitCodeFree;
    private String itemCodeBuyName;
    private String itemCodeFreeName;
    private String unitCodeBuyName;
    private String unitCodeFreeName;
    private String catalogNameOrFlavorName;

    public Promotion() {
    }

    /**
     * Stores each argument as given, with no checks. The parameter freeType lands in the field
     * freetype, whose accessors are getFreetype and setFreetype.
     */
    public Promotion(String description, String freeID, String promotionName, String quantityBuy, String quantityFree, String discount, String freeType, String isBundle, String itemCodeBuy, String itemCodeFree, String priceBuy, String productCatalogGroupBuy, String productFlavorGroupBuy, String unitCodeBuy, String unitCodeFree, String itemCodeBuyName, String itemCodeFreeName, String unitCodeBuyName, String unitCodeFreeName, String catalogNameOrFlavorName) {
        this.description = description;
        this.freeID = freeID;
        this.promotionName = promotionName;
        this.quantityBuy = quantityBuy;
        this.quantityFree = quantityFree;
        this.discount = discount;
        this.freetype = freeType;
        this.isBundle = isBundle;
        this.itemCodeBuy = itemCodeBuy;
        this.itemCodeFree = itemCodeFree;
        this.priceBuy = priceBuy;
        this.productCatalogGroupBuy = productCatalogGroupBuy;
        this.productFlavorGroupBuy = productFlavorGroupBuy;
        this.unitCodeBuy = unitCodeBuy;
        this.unitCodeFree = unitCodeFree;
        this.itemCodeBuyName = itemCodeBuyName;
        this.itemCodeFreeName = itemCodeFreeName;
        this.unitCodeBuyName = unitCodeBuyName;
        this.unitCodeFreeName = unitCodeFreeName;
        this.catalogNameOrFlavorName = catalogNameOrFlavorName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFreeID() {
        return freeID;
    }

    public void setFreeID(String freeID) {
        this.freeID = freeID;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getQuantityBuy() {
        return quantityBuy;
    }

    public void setQuantityBuy(String quantityBuy) {
        this.quantityBuy = quantityBuy;
    }

    public String getQuantityFree() {
        return quantityFree;
    }

    public void setQuantityFree(String quantityFree) {
        this.quantityFree = quantityFree;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Spelled with a lower-case t, unlike Promotion_Sync.getFreeType, so code that moves values
     * between the two types must use both spellings.
     */
    public String getFreetype() {
        return freetype;
    }

    public void setFreetype(String freetype) {
        this.freetype = freetype;
    }

    public String getIsBundle() {
        return isBundle;
    }

    public void setIsBundle(String isBundle) {
        this.isBundle = isBundle;
    }

    public String getItemCodeBuy() {
        return itemCodeBuy;
    }

    public void setItemCodeBuy(String itemCodeBuy) {
        this.itemCodeBuy = itemCodeBuy;
    }

    public String getItemCodeFree() {
        return itemCodeFree;
    }

    public void setItemCodeFree(String itemCodeFree) {
        this.itemCodeFree = itemCodeFree;
    }

    public String getPriceBuy() {
        return priceBuy;
    }

    public void setPriceBuy(String priceBuy) {
        this.priceBuy = priceBuy;
    }

    public String getProductCatalogGroupBuy() {
        return productCatalogGroupBuy;
    }

    public void setProductCatalogGroupBuy(String productCatalogGroupBuy) {
        this.productCatalogGroupBuy = productCatalogGroupBuy;
    }

    public String getProductFlavorGroupBuy() {
        return productFlavorGroupBuy;
    }

    public void setProductFlavorGroupBuy(String productFlavorGroupBuy) {
        this.productFlavorGroupBuy = productFlavorGroupBuy;
    }

    public String getUnitCodeBuy() {
        return unitCodeBuy;
    }

    public void setUnitCodeBuy(String unitCodeBuy) {
        this.unitCodeBuy = unitCodeBuy;
    }

    public String getUnitCodeFree() {
        return unitCodeFree;
    }

    public void setUnitCodeFree(String unitCodeFree) {
        this.unitCodeFree = unitCodeFree;
    }

    public String getItemCodeBuyName() {
        return itemCodeBuyName;
    }

    public void setItemCodeBuyName(String itemCodeBuyName) {
        this.itemCodeBuyName = itemCodeBuyName;
    }

    public String getItemCodeFreeName() {
        return itemCodeFreeName;
    }

    public void setItemCodeFreeName(String itemCodeFreeName) {
        this.itemCodeFreeName = itemCodeFreeName;
    }

    public String getUnitCodeBuyName() {
        return unitCodeBuyName;
    }

    public void setUnitCodeBuyName(String unitCodeBuyName) {
        this.unitCodeBuyName = unitCodeBuyName;
    }

    public String getUnitCodeFreeName() {
        return unitCodeFreeName;
    }

    public void setUnitCodeFreeName(String unitCodeFreeName) {
        this.unitCodeFreeName = unitCodeFreeName;
    }

    /**
     * One field holds either a catalog name or a flavor name, and nothing here records which of
     * the two it is.
     */
    public String getCatalogNameOrFlavorName() {
        return catalogNameOrFlavorName;
    }

    public void setCatalogNameOrFlavorName(String catalogNameOrFlavorName) {
        this.catalogNameOrFlavorName = catalogNameOrFlavorName;
    }

    /**
     * Returns true only when the flag is exactly "1"; null, "0", "true", or "1" with spaces all
     * give false. The null test comes first so that a record without the flag does not throw.
     */
    public boolean isBundle() {
        return isBundle != null && isBundle.equals("1");
    }
}
