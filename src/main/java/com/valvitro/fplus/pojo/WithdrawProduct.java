/*
 * Describes one product line of a withdrawal as strings: sequence, item code, unit, the accepted,
 * withdrawn and remaining quantities, and an acceptance status. No constructor is declared, so
 * Java supplies a public no-argument one and every field starts null.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class WithdrawProduct {

    private String seq;

    private String itemCodeID;

    private String unitCode;

    /**
     * The quantities are strings, and the class derives none of them from the others, so
     * qty_remain holds whatever value was set.
     */
    @SerializedName("qty_accept")
    private String qtyAccept;

    @SerializedName("qty_withdraw")
    private String qtyWithdraw;

    @SerializedName("qty_remain")
    private String qtyRemain;

    @SerializedName("accept_status")
    private String acceptStatus;

    public String getItemCodeID() {
        return itemCodeID;
    }

    public void setItemCodeID(String itemCodeID) {
        this.itemCodeID = itemCodeID;
    }

    public String getQtyAccept() {
        return qtyAccept;
    }

    public void setQtyAccept(String qtyAccept) {
        this.qtyAccept = qtyAccept;
    }

    public String getQtyWithdraw() {
        return qtyWithdraw;
    }

    public void setQtyWithdraw(String qtyWithdraw) {
        this.qtyWithdraw = qtyWithdraw;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getQtyRemain() {
        return qtyRemain;
    }

    public void setQtyRemain(String qtyRemain) {
        this.qtyRemain = qtyRemain;
    }

    public String getAcceptStatus() {
        return acceptStatus;
    }

    public void setAcceptStatus(String acceptStatus) {
        this.acceptStatus = acceptStatus;
    }
}
