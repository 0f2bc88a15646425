/*
 * Carries one stock change, pairing a sale code with an item code and an amount, all as strings.
 * Gson writes itemCode under "ItemCode" and sellAmount under "qty". saleCode has no annotation and
 * so uses its own field name as the key.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class UpdateStock {
    private String saleCode;
    @SerializedName("ItemCode")
    private String itemCode;
    /**
     * The JSON key is "qty" even though the field and its accessors say sellAmount.
     */
    @SerializedName("qty")
    private String sellAmount;

    public UpdateStock() {

    }

    public UpdateStock(String saleCode, String itemCode, String sellAmount) {
        this.saleCode = saleCode;
        this.itemCode = itemCode;
        this.sellAmount = sellAmount;
    }

    public String getSaleCode() {
        return saleCode;
    }

    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
    }
}
