/*
 * Serializable snapshot of one ordered item. All six string values are fixed in the constructor
 * and exposed through getters only, with no setters.
 */
package com.valvitro.fplus.pojo;

import java.io.Serializable;

public class OrderedProductPack implements Serializable {
    private String itemCodeID;
    private String productName;
    private String orderItemQuantity;
    private String unitName;
    private String orderItemSellPrice;
    private String orderItemDiscount;

    /**
     * Arguments go in this order: itemCodeID, productName, quantity, unitName, sell price,
     * discount. All are Strings, so swapping two still compiles; check the order at each call.
     */
    public OrderedProductPack(String itemCodeID, String productName, String orderItemQuantity, String unitName, String orderItemSellPrice, String orderItemDiscount) {
        super();
        this.itemCodeID = itemCodeID;
        this.productName = productName;
        this.orderItemQuantity = orderItemQuantity;
        this.unitName = unitName;
        this.orderItemSellPrice = orderItemSellPrice;
        this.orderItemDiscount = orderItemDiscount;
    }

    public String getItemCodeID() {
        return itemCodeID;
    }

    public String getProductName() {
        return productName;
    }

    public String getOrderItemQuantity() {
        return orderItemQuantity;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getOrderItemSellPrice() {
        return orderItemSellPrice;
    }

    public String getOrderItemDiscount() {
        return orderItemDiscount;
    }
}
