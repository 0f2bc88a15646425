/*
 * Carries one order line for sync output, bound to JSON keys by Gson. It repeats the order id,
 * line sequence, item code, quantity, price and discount of a selling line, and adds free-item
 * status, send condition, unit code, item id and s_qty, all as strings. Instances are plain
 * holders that an order payload groups in a list.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class OrderDetailSyncOut {

    /**
     * The order id is stored on each line as well as at order level; nothing in this class checks
     * that it matches the enclosing order.
     */
    @SerializedName("OrderID")
    private String OrderID;
    @SerializedName("OrderItemSequence")
    private String OrderItemSequence;
    @SerializedName("ItemCodeID")
    private String ItemCodeID;
    @SerializedName("OrderItemQuantity")
    private String OrderItemQuantity;
    @SerializedName("OrderItemSellPrice")
    private String OrderItemSellPrice;
    @SerializedName("OrderItemDiscount")
    private String OrderItemDiscount;
    @SerializedName("ItemFreeStatus")
    private String ItemFreeStatus;
    @SerializedName("SendCondition")
    private String SendCondition;
    @SerializedName("UnitCode")
    private String UnitCode;
    @SerializedName("ItemID")
    private String ItemID;
    /**
     * The JSON key s_qty is lower-case with an underscore, unlike the other keys here, and Gson
     * matches keys by exact spelling.
     */
    @SerializedName("s_qty")
    private String s_qty;

    /**
     * Leaves all eleven fields null, for Gson or for filling through setters.
     */
    public OrderDetailSyncOut() {
    }

    /**
     * Parameter names differ from the capitalised fields only in case, so plain assignment reaches
     * the field. s_qty has the same name as its parameter, which is why this. is needed there;
     * without it the field would stay null.
     */
    public OrderDetailSyncOut(String orderID, String orderItemSequence, String itemCodeID, String orderItemQuantity, String orderItemSellPrice, String orderItemDiscount, String itemFreeStatus, String sendCondition, String unitCode, String itemID, String s_qty) {
        OrderID = orderID;
        OrderItemSequence = orderItemSequence;
        ItemCodeID = itemCodeID;
        OrderItemQuantity = orderItemQuantity;
        OrderItemSellPrice = orderItemSellPrice;
        OrderItemDiscount = orderItemDiscount;
        ItemFreeStatus = itemFreeStatus;
        SendCondition = sendCondition;
        UnitCode = unitCode;
        ItemID = itemID;
        this.s_qty = s_qty;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getOrderItemSequence() {
        return OrderItemSequence;
    }

    public void setOrderItemSequence(String orderItemSequence) {
        OrderItemSequence = orderItemSequence;
    }

    public String getItemCodeID() {
        return ItemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        ItemCodeID = itemCodeID;
    }

    public String getOrderItemQuantity() {
        return OrderItemQuantity;
    }

    public void setOrderItemQuantity(String orderItemQuantity) {
        OrderItemQuantity = orderItemQuantity;
    }

    public String getOrderItemSellPrice() {
        return OrderItemSellPrice;
    }

    public void setOrderItemSellPrice(String orderItemSellPrice) {
        OrderItemSellPrice = orderItemSellPrice;
    }

    public String getOrderItemDiscount() {
        return OrderItemDiscount;
    }

    public void setOrderItemDiscount(String orderItemDiscount) {
        OrderItemDiscount = orderItemDiscount;
    }

    public String getItemFreeStatus() {
        return ItemFreeStatus;
    }

    public void setItemFreeStatus(String itemFreeStatus) {
        ItemFreeStatus = itemFreeStatus;
    }

    public String getSendCondition() {
        return SendCondition;
    }

    public void setSendCondition(String sendCondition) {
        SendCondition = sendCondition;
    }

    public String getUnitCode() {
        return UnitCode;
    }

    public void setUnitCode(String unitCode) {
        UnitCode = unitCode;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    /**
     * Gson binds s_qty through the field, not through this accessor, so the accessor name has no
     * effect on the JSON.
     */
    public String gets_qty() {
        return s_qty;
    }

    public void sets_qty(String s_qty) {
        this.s_qty = s_qty;
    }
}
