/*
 * Holds one order line as strings bound by Gson to JSON keys such as ItemCodeID, OrderItemQuantity
 * and TotalPrice, plus a COUNT key that neither constructor sets. Field names are capitalised like
 * the keys while constructor and setter parameters are lower-case, so the assignments omit this.
 * OrderDetail_Add copies a given line into a new single-element list; it reads only its argument,
 * never the receiver's fields.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderDetail {
    @SerializedName("ItemCodeID")
    private String ItemCodeID;
    @SerializedName("ItemFreeStatus")
    private String ItemFreeStatus;
    @SerializedName("ItemSequence")
    private String ItemSequence;
    @SerializedName("OrderItemDiscount")
    private String OrderItemDiscount;
    /**
     * Quantity, sell price, discount and the totals are kept as text, and this class performs no
     * arithmetic or consistency check between them.
     */
    @SerializedName("OrderItemQuantity")
    private String OrderItemQuantity;
    @SerializedName("OrderItemSellPrice")
    private String OrderItemSellPrice;
    @SerializedName("UnitCode")
    private String UnitCode;
    @SerializedName("TotalOrderAmountAsSmallestUnit")
    private String TotalOrderAmountAsSmallestUnit;
    @SerializedName("OrderID")
    private String OrderID;
    @SerializedName("SaleCode")
    private String SaleCode;
    @SerializedName("TotalPrice")
    private String TotalPrice;

    /**
     * COUNT is set only by setCOUNT or by Gson from a COUNT key, and OrderDetail_Add does not
     * carry it into the copy.
     */
    @SerializedName("COUNT")
    private String COUNT;

    public OrderDetail() {
    }

    /**
     * The eleven String parameters are assigned in signature order, so two swapped arguments
     * compile silently. COUNT is the only field left null.
     */
    public OrderDetail(String itemCodeID, String itemFreeStatus, String itemSequence, String orderItemDiscount, String orderItemQuantity, String orderItemSellPrice, String unitCode, String totalOrderAmountAsSmallestUnit, String orderID, String saleCode, String totalPrice) {
        ItemCodeID = itemCodeID;
        ItemFreeStatus = itemFreeStatus;
        ItemSequence = itemSequence;
        OrderItemDiscount = orderItemDiscount;
        OrderItemQuantity = orderItemQuantity;
        OrderItemSellPrice = orderItemSellPrice;
        UnitCode = unitCode;
        TotalOrderAmountAsSmallestUnit = totalOrderAmountAsSmallestUnit;
        OrderID = orderID;
        SaleCode = saleCode;
        TotalPrice = totalPrice;
    }

    public String getItemCodeID() {
        return ItemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        ItemCodeID = itemCodeID;
    }

    public String getItemFreeStatus() {
        return ItemFreeStatus;
    }

    public void setItemFreeStatus(String itemFreeStatus) {
        ItemFreeStatus = itemFreeStatus;
    }

    public String getItemSequence() {
        return ItemSequence;
    }

    public void setItemSequence(String itemSequence) {
        ItemSequence = itemSequence;
    }

    public String getOrderItemDiscount() {
        return OrderItemDiscount;
    }

    public void setOrderItemDiscount(String orderItemDiscount) {
        OrderItemDiscount = orderItemDiscount;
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

    public String getUnitCode() {
        return UnitCode;
    }

    public void setUnitCode(String unitCode) {
        UnitCode = unitCode;
    }

    public String getTotalOrderAmountAsSmallestUnit() {
        return TotalOrderAmountAsSmallestUnit;
    }

    public void setTotalOrderAmountAsSmallestUnit(String totalOrderAmountAsSmallestUnit) {
        TotalOrderAmountAsSmallestUnit = totalOrderAmountAsSmallestUnit;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getSaleCode() {
        return SaleCode;
    }

    public void setSaleCode(String saleCode) {
        SaleCode = saleCode;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }


    /**
     * Builds a fresh list holding one new OrderDetail whose eleven fields are copied from Data.
     * For example, a line with ItemCodeID "A1" and OrderItemQuantity "2" yields a list of size 1
     * containing a distinct object with those same strings. COUNT is not copied, so the copy's
     * getCOUNT returns null even when Data's is set. A null Data throws NullPointerException at
     * the first getter call.
     */
    public ArrayList<OrderDetail> OrderDetail_Add(OrderDetail Data) {
        ArrayList<OrderDetail> orderDetailArrayList = new ArrayList<OrderDetail>();
        // The list was just created empty, so this clear has no effect. The new element always
        // lands at index 0, which every following line relies on.
        orderDetailArrayList.clear();
        orderDetailArrayList.add(new OrderDetail());
        orderDetailArrayList.get(0).setItemCodeID(Data.getItemCodeID());
        orderDetailArrayList.get(0).setItemFreeStatus(Data.getItemFreeStatus());
        orderDetailArrayList.get(0).setItemSequence(Data.getItemSequence());
        orderDetailArrayList.get(0).setOrderItemDiscount(Data.getOrderItemDiscount());
        orderDetailArrayList.get(0).setOrderItemQuantity(Data.getOrderItemQuantity());
        orderDetailArrayList.get(0).setOrderItemSellPrice(Data.getOrderItemSellPrice());
        orderDetailArrayList.get(0).setUnitCode(Data.getUnitCode());
        orderDetailArrayList.get(0).setTotalOrderAmountAsSmallestUnit(Data.getTotalOrderAmountAsSmallestUnit());
        orderDetailArrayList.get(0).setOrderID(Data.getOrderID());
        orderDetailArrayList.get(0).setSaleCode(Data.getSaleCode());
        orderDetailArrayList.get(0).setTotalPrice(Data.getTotalPrice());
        return orderDetailArrayList;
    }
}
