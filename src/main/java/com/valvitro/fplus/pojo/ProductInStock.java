/*
 * Holds one product stock record that Gson reads from or writes to JSON, with each field tied to a
 * fixed key through @SerializedName. Every value except the unit map is kept as text, so prices,
 * weights and remaining stock must be parsed by whoever reads them. The class has no logic of its
 * own. Gson fills it through the empty constructor and reflective field access, while other code
 * can build it with the full constructor or the setters.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class ProductInStock {
    /**
     * The annotation's string is the JSON key, not the Java field name, so renaming a field leaves
     * matching intact but changing the string breaks it.
     */
    @SerializedName("BrandID")
    private String brandID;
    @SerializedName("BrandName")
    private String brandName;
    @SerializedName("CatalogID")
    private String catalogID;
    @SerializedName("CatalogName")
    private String catalogName;
    @SerializedName("FlavorName")
    private String flavorName;
    @SerializedName("ItemCodeID")
    private String itemCodeID;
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
    /**
     * The price is stored exactly as received, and nothing here checks that it is numeric. An
     * empty or malformed value only fails when a caller parses it.
     */
    @SerializedName("SellPrice")
    private String sellPrice;
    @SerializedName("FlavorID")
    private String flavorID;
    /**
     * Remaining stock is also text, so a missing key leaves it null rather than zero.
     */
    @SerializedName("StockRemain")
    private String stockRemain;
    /**
     * Declared as LinkedHashMap so the entries keep insertion order, which follows the order of
     * the keys in the JSON object when Gson reads it. Values are boxed Integers, so looking up an
     * absent key returns null, and unboxing that result throws.
     */
    @SerializedName("unitSizeMap")
    private LinkedHashMap<String, Integer> unitSizeMap;

    /**
     * Gson uses this empty constructor, so any key missing from the JSON leaves its field null.
     */
    public ProductInStock() {
    }

    /**
     * Takes the sixteen values in field order and stores them as given, with no checks. The map is
     * kept by reference, so later changes to the caller's map show up in this record.
     */
    public ProductInStock(String brandID, String brandName, String catalogID, String catalogName, String flavorName, String itemCodeID, String itemWeight, String productName, String productQSize, String productSubName, String productUnitCode, String productUnitName, String sellPrice, String flavorID, String stockRemain, LinkedHashMap<String, Integer> unitSizeMap) {
        this.brandID = brandID;
        this.brandName = brandName;
        this.catalogID = catalogID;
        this.catalogName = catalogName;
        this.flavorName = flavorName;
        this.itemCodeID = itemCodeID;
        this.itemWeight = itemWeight;
        this.productName = productName;
        this.productQSize = productQSize;
        this.productSubName = productSubName;
        this.productUnitCode = productUnitCode;
        this.productUnitName = productUnitName;
        this.sellPrice = sellPrice;
        this.flavorID = flavorID;
        this.stockRemain = stockRemain;
        this.unitSizeMap = unitSizeMap;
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

    public String getFlavorName() {
        return flavorName;
    }

    public void setFlavorName(String flavorName) {
        this.flavorName = flavorName;
    }

    public String getItemCodeID() {
        return itemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        this.itemCodeID = itemCodeID;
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

    public String getFlavorID() {
        return flavorID;
    }

    public void setFlavorID(String flavorID) {
        this.flavorID = flavorID;
    }

    public String getStockRemain() {
        return stockRemain;
    }

    public void setStockRemain(String stockRemain) {
        this.stockRemain = stockRemain;
    }

    /**
     * Returns the stored map itself, not a copy, so edits made through the result change this
     * record.
     */
    public LinkedHashMap<String, Integer> getUnitSizeMap() {
        return unitSizeMap;
    }

    public void setUnitSizeMap(LinkedHashMap<String, Integer> unitSizeMap) {
        this.unitSizeMap = unitSizeMap;
    }
}
