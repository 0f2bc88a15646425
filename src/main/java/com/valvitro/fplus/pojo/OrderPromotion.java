/*
 * Describes one promotion attached to an order: coupon, order, promotion and item ids, name,
 * quantity, unit, type, buy quantity and price, step code and count, all as strings mapped to
 * upper-case JSON keys. Besides the accessors it offers OrderPromotion_Add, which copies most
 * fields of a given promotion into a new object and wraps it in a one-element list.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderPromotion {
    /**
     * COUNT and UNIT_CODE are filled only by Gson or by their setters; the eleven-argument
     * constructor and OrderPromotion_Add never set them.
     */
    @SerializedName("COUNT")
    private String COUNT;

    @SerializedName("UNIT_CODE")
    private String UNIT_CODE;

    @SerializedName("COUP_ID")
    private String COUP_ID;

    @SerializedName("ORDER_ID")
    private String ORDER_ID;

    @SerializedName("PROMOTION_ID")
    private String PROMOTION_ID;

    @SerializedName("PROMOTION_NAME")
    private String PROMOTION_NAME;

    @SerializedName("ITEMCODE_ID")
    private String ITEMCODE_ID;

    @SerializedName("QTY")
    private String QTY;

    @SerializedName("UNIT_NAME")
    private String UNIT_NAME;

    @SerializedName("TYPE")
    private String TYPE;

    @SerializedName("QTY_BUY")
    private String QTY_BUY;

    @SerializedName("PRICE_BUY")
    private String PRICE_BUY;

    @SerializedName("STEP_CODE")
    private String STEP_CODE;

    /**
     * Leaves all thirteen fields null; Gson can use it when reading a promotion from JSON.
     */
    public OrderPromotion() {
    }

    /**
     * Sets eleven of the thirteen fields, from COUP_ID to STEP_CODE; COUNT and UNIT_CODE stay
     * null.
     */
    public OrderPromotion(String COUP_ID, String ORDER_ID, String PROMOTION_ID, String PROMOTION_NAME, String ITEMCODE_ID, String QTY, String UNIT_NAME, String TYPE, String QTY_BUY, String PRICE_BUY, String STEP_CODE) {
        this.COUP_ID = COUP_ID;
        this.ORDER_ID = ORDER_ID;
        this.PROMOTION_ID = PROMOTION_ID;
        this.PROMOTION_NAME = PROMOTION_NAME;
        this.ITEMCODE_ID = ITEMCODE_ID;
        this.QTY = QTY;
        this.UNIT_NAME = UNIT_NAME;
        this.TYPE = TYPE;
        this.QTY_BUY = QTY_BUY;
        this.PRICE_BUY = PRICE_BUY;
        this.STEP_CODE = STEP_CODE;
    }

    public String getCOUP_ID() {
        return COUP_ID;
    }

    public void setCOUP_ID(String COUP_ID) {
        this.COUP_ID = COUP_ID;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getPROMOTION_ID() {
        return PROMOTION_ID;
    }

    public void setPROMOTION_ID(String PROMOTION_ID) {
        this.PROMOTION_ID = PROMOTION_ID;
    }

    public String getPROMOTION_NAME() {
        return PROMOTION_NAME;
    }

    public void setPROMOTION_NAME(String PROMOTION_NAME) {
        this.PROMOTION_NAME = PROMOTION_NAME;
    }

    public String getITEMCODE_ID() {
        return ITEMCODE_ID;
    }

    public void setITEMCODE_ID(String ITEMCODE_ID) {
        this.ITEMCODE_ID = ITEMCODE_ID;
    }

    public String getQTY() {
        return QTY;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public String getUNIT_NAME() {
        return UNIT_NAME;
    }

    public void setUNIT_NAME(String UNIT_NAME) {
        this.UNIT_NAME = UNIT_NAME;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getQTY_BUY() {
        return QTY_BUY;
    }

    public void setQTY_BUY(String QTY_BUY) {
        this.QTY_BUY = QTY_BUY;
    }

    public String getPRICE_BUY() {
        return PRICE_BUY;
    }

    public void setPRICE_BUY(String PRICE_BUY) {
        this.PRICE_BUY = PRICE_BUY;
    }

    public String getSTEP_CODE() {
        return STEP_CODE;
    }

    public void setSTEP_CODE(String STEP_CODE) {
        this.STEP_CODE = STEP_CODE;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public String getUNIT_CODE() {
        return UNIT_CODE;
    }

    public void setUNIT_CODE(String UNIT_CODE) {
        this.UNIT_CODE = UNIT_CODE;
    }

    /**
     * Reads nothing from this, only the argument, so any instance can serve as the receiver. A
     * null argument throws NullPointerException at the first getter call.
     */
    public ArrayList<OrderPromotion> OrderPromotion_Add(OrderPromotion promotion){
        ArrayList<OrderPromotion> orderpromot = new ArrayList<OrderPromotion>();
        orderpromot.clear();
        // The list holds exactly one new OrderPromotion, which is why index 0 is used for every
        // set call below.
        orderpromot.add(new OrderPromotion());
        // Copies field by field, so the result is a separate object and later setters on it do not
        // touch promotion, though both refer to the same immutable String values. For example, a
        // promotion with COUNT "2" and QTY "5" yields a copy whose QTY is "5" and whose COUNT is
        // null.
        orderpromot.get(0).setCOUP_ID(promotion.getCOUP_ID());
        orderpromot.get(0).setORDER_ID(promotion.getORDER_ID());
        orderpromot.get(0).setPROMOTION_ID(promotion.getPROMOTION_ID());
        orderpromot.get(0).setPROMOTION_NAME(promotion.getPROMOTION_NAME());
        orderpromot.get(0).setITEMCODE_ID(promotion.getITEMCODE_ID());
        orderpromot.get(0).setQTY(promotion.getQTY());
        orderpromot.get(0).setUNIT_NAME(promotion.getUNIT_NAME());
        orderpromot.get(0).setTYPE(promotion.getTYPE());
        orderpromot.get(0).setQTY_BUY(promotion.getQTY_BUY());
        orderpromot.get(0).setPRICE_BUY(promotion.getPRICE_BUY());
        orderpromot.get(0).setSTEP_CODE(promotion.getSTEP_CODE());
        return orderpromot;
    };


}
