/*
 * Describes one product's stock for a sale code, all as Strings mapped by Gson, so the remaining
 * and total quantities need parsing before any comparison. Instances come from Gson through the
 * empty constructor or from the six-argument one, which leaves COUNT null.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class Stock {
    /**
     * The field is productID, but its JSON key is ItemCodeID, the same key SKUReport uses for its
     * item code; the annotation decides the mapping.
     */
    @SerializedName("ItemCodeID")
    private String productID;
    @SerializedName("SaleCode")
    private String saleCode;
    @SerializedName("ProductCatalog")
    private String productCatalog;
    @SerializedName("ProductName")
    private String productName;
    @SerializedName("StockRemain")
    private String stkRemain;
    @SerializedName("StockTotal")
    private String stkTotal;
    @SerializedName("COUNT")
    private String COUNT;

    public Stock() {
        // This explicit super() only calls Object's constructor and changes nothing.
        super();
    }

    /**
     * Stores six positional String arguments in field order; COUNT is not among them.
     */
    public Stock(String productID, String saleCode, String productCatalog, String productName, String stkRemain, String stkTotal) {
        super();
        this.productID = productID;
        this.saleCode = saleCode;
        this.productCatalog = productCatalog;
        this.productName = productName;
        this.stkRemain = stkRemain;
        this.stkTotal = stkTotal;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getSaleCode() {
        return saleCode;
    }

    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }

    public String getProductCatalog() {
        return productCatalog;
    }

    public void setProductCatalog(String productCatalog) {
        this.productCatalog = productCatalog;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getStkRemain() {
        return stkRemain;
    }

    public void setStkRemain(String stkRemain) {
        this.stkRemain = stkRemain;
    }

    public String getStkTotal() {
        return stkTotal;
    }

    public void setStkTotal(String stkTotal) {
        this.stkTotal = stkTotal;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
