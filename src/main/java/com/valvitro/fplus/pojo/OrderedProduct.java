/*
 * Mutable order line holding a name, amount, price, unit, item code and discount, all as strings.
 * It is Serializable, so Java serialization, for example through a Bundle, carries all six fields.
 * The five-argument constructor leaves discount null until setDiscount is called.
 */
package com.valvitro.fplus.pojo;

import java.io.Serializable;

public class OrderedProduct implements Serializable {
    private String name;
    private String amount;
    private String price;
    private String unit;
    private String itemCodeID;
    private String discount;

    public OrderedProduct() {
        super();
    }

    /**
     * Discount is not a parameter, so it stays null here; code that reads getDiscount must handle
     * null or set it first.
     */
    public OrderedProduct(String name, String amount, String price, String unit, String itemCodeID) {
        super();
        this.name = name;
        this.amount = amount;
        this.price = price;
        this.unit = unit;
        this.itemCodeID = itemCodeID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getItemCodeID() {
        return itemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        this.itemCodeID = itemCodeID;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
