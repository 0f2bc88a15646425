/*
 * Holds seven item-level values of an order line as strings. Its JSON keys are the same as the
 * matching fields of OrderDetail, but its field names are lower camel case. Because the
 * annotations fix the keys, renaming a field does not change the JSON, while changing an
 * annotation does. It has no order id, sale code, totals or COUNT, so when Gson reads JSON that
 * also carries those keys, it fills only these seven and by default skips the rest.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class OrderDetailForAddingBySaleHistory {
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

    public OrderDetailForAddingBySaleHistory() {
    }

    /**
     * The parameters share the fields' names, so each assignment needs this to reach the field;
     * without it the parameter would be assigned to itself and the field would stay null. All
     * seven parameters are Strings, so argument order must match the signature.
     */
    public OrderDetailForAddingBySaleHistory(String itemCodeID, String itemFreeStatus, String itemSequence, String orderItemDiscount, String orderItemQuantity, String orderItemSellPrice, String unitCode) {
        this.itemCodeID = itemCodeID;
        this.itemFreeStatus = itemFreeStatus;
        this.itemSequence = itemSequence;
        this.orderItemDiscount = orderItemDiscount;
        this.orderItemQuantity = orderItemQuantity;
        this.orderItemSellPrice = orderItemSellPrice;
        this.unitCode = unitCode;
    }

    public String getItemCodeID() {
        return itemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        this.itemCodeID = itemCodeID;
    }

    public String getItemFreeStatus() {
        return itemFreeStatus;
    }

    public void setItemFreeStatus(String itemFreeStatus) {
        this.itemFreeStatus = itemFreeStatus;
    }

    public String getItemSequence() {
        return itemSequence;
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

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }
}
