/*
 * One product line of an order as Gson reads it, with @SerializedName binding each field to its
 * JSON key. Every value is a String, so callers parse quantities, prices and discounts themselves.
 * itemFreeStatus, itemSequence and unitCode have setters but no getters, so this class cannot read
 * them back.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class OrderedProductDetails {
    @SerializedName("ItemCodeID")
    private String itemCodeID;
    @SerializedName("ItemFreeStatus")
    private String itemFreeStatus;
    @SerializedName("ItemSequence")
    private String itemSequence;
    @SerializedName("OrderItemDiscount")
    private String orderItemDiscount;
    @SerializedName("OrderItemQuantity")
    private String orderItemQuantity;
    @SerializedName("OrderItemSellPrice")
    private String orderItemSellPrice;
    @SerializedName("UnitCode")
    private String unitCode;
    @SerializedName("ProductName")
    private String productName;
    @SerializedName("UnitName")
    private String unitName;
    private String netPrice;

    public OrderedProductDetails() {
        super();
    }

    public String getItemCodeID() {
        return itemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        this.itemCodeID = itemCodeID;
    }

    public void setItemFreeStatus(String itemFreeStatus) {
        this.itemFreeStatus = itemFreeStatus;
    }

    public void setItemSequence(String itemSequence) {
        this.itemSequence = itemSequence;
    }

    public String getOrderItemDiscount() {
        return orderItemDiscount;
    }

    public void setOrderItemDiscount(String orderItemDiscount) {
        this.orderItemDiscount = orderItemDiscount;
    }

    public String getOrderItemQuantity() {
        return orderItemQuantity;
    }

    public void setOrderItemQuantity(String orderItemQuantity) {
        this.orderItemQuantity = orderItemQuantity;
    }

    public String getOrderItemSellPrice() {
        return orderItemSellPrice;
    }

    public void setOrderItemSellPrice(String orderItemSellPrice) {
        this.orderItemSellPrice = orderItemSellPrice;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }
}
