/*
 * Holds one row of an SKU report as text, read from and written to JSON by Gson through each
 * field's SerializedName key. Every value, counts and prices included, is a String, so callers
 * parse numbers themselves. The two multi-argument constructors fill different subsets: one sets
 * the stock-movement and value columns, the other the group, item and sale columns. Both set the
 * item code, Date and FullQtyUnit, and whatever a constructor skips stays null until a setter or
 * Gson fills it.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Report item SKU ที่ได้เข้ามา
 * */
public class SKUReport {

    /**
     * The text in each SerializedName, not the Java field name, is the JSON key Gson reads and
     * writes. A field can be renamed freely, but changing the annotation text breaks matching with
     * the JSON.
     */
    @SerializedName("GroupID")
    private String groupID;
    @SerializedName("GroupName")
    private String groupName;
    @SerializedName("ItemCodeID")
    private String itemcodeid;
    @SerializedName("SEQ")
    private String seq;
    @SerializedName("ItemName")
    private String item_name;
    @SerializedName("Sell")
    private String sell;
    @SerializedName("Free")
    private String free;
    @SerializedName("Price")
    private String price;
    @SerializedName("Unit")
    private String unit;
    @SerializedName("ProductQSize")
    private String qsize;
    /**
     * From here down most fields start with a capital letter. Setters whose parameter is lower
     * camel case, such as setDate, assign without this; setQTY and setLOT need this because their
     * parameter has the same name as the field.
     */
    @SerializedName("QTY")
    private String QTY;
    @SerializedName("LOT")
    private String LOT;
    @SerializedName("PriceDifference")
    private String PriceDifference;
    @SerializedName("Date")
    private String Date;
    @SerializedName("FullQtyUnit")
    private String FullQtyUnit;

    /**
     * StartIn through GivePrice are filled only by the first multi-argument constructor, by
     * setters or by Gson; the second multi-argument constructor leaves them null.
     */
    @SerializedName("StartIn")
    private String StartIn;
    @SerializedName("Withdraws")
    private String Withdraws;
    @SerializedName("Exchange")
    private String Exchange;
    @SerializedName("Total")
    private String Total;
    @SerializedName("TotalPrice")
    private String TotalPrice;
    @SerializedName("SellPrice")
    private String SellPrice;
    @SerializedName("FreePrice")
    private String FreePrice;
    @SerializedName("Transfer")
    private String Transfer;
    @SerializedName("ExchangePrice")
    private String ExchangePrice;
    @SerializedName("Collect")
    private String Collect;
    @SerializedName("CollectPrice")
    private String CollectPrice;
    @SerializedName("Give")
    private String Give;
    @SerializedName("GivePrice")
    private String GivePrice;

    /**
     * Gson can create an instance through this no-argument constructor and then set fields by
     * reflection; every field starts null.
     */
    public SKUReport() {
    }

    /**
     * Fills the item code, the movement and value columns, Date and FullQtyUnit; the group, name,
     * sell, free, price, unit, size, QTY, LOT and PriceDifference fields stay null. All sixteen
     * arguments are Strings taken by position, so a swapped pair still compiles.
     */
    public SKUReport(String itemcodeid, String startIn, String withdraws, String exchange, String total, String totalPrice, String sellPrice, String freePrice, String transfer, String exchangePrice, String collect, String collectPrice, String give, String givePrice, String date, String fullQtyUnit) {
        this.itemcodeid = itemcodeid;
        StartIn = startIn;
        Withdraws = withdraws;
        Exchange = exchange;
        Total = total;
        TotalPrice = totalPrice;
        SellPrice = sellPrice;
        FreePrice = freePrice;
        Transfer = transfer;
        ExchangePrice = exchangePrice;
        Collect = collect;
        CollectPrice = collectPrice;
        Give = give;
        GivePrice = givePrice;
        Date = date;
        FullQtyUnit = fullQtyUnit;
    }

    /**
     * Fills the group, item and sale columns from fifteen positional String arguments, and StartIn
     * through GivePrice stay null. Only itemcodeid, Date and FullQtyUnit are set by both
     * constructors.
     */
    public SKUReport(String groupID, String groupName, String itemcodeid, String seq, String item_name, String sell, String free, String price, String unit, String qsize, String QTY, String LOT, String PriceDifference, String date, String fullQtyUnit) {
        this.groupID = groupID;
        this.groupName = groupName;
        this.itemcodeid = itemcodeid;
        this.seq = seq;
        this.item_name = item_name;
        this.sell = sell;
        this.free = free;
        this.price = price;
        this.unit = unit;
        this.qsize = qsize;
        this.QTY = QTY;
        this.LOT = LOT;
        this.PriceDifference = PriceDifference;
        this.Date = date;
        this.FullQtyUnit = fullQtyUnit;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * The item code is the one value both constructors always receive, so it is the field to rely
     * on when rows built in either way are mixed.
     */
    public String getItemcodeid() {
        return itemcodeid;
    }

    public void setItemcodeid(String itemcodeid) {
        this.itemcodeid = itemcodeid;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getSell() {
        return sell;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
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

    /**
     * The accessor is named after the JSON key ProductQSize, while the field it reads is qsize.
     */
    public String getProductQSize() {
        return qsize;
    }

    public void setProductQSize(String qsize) {
        this.qsize = qsize;
    }

    /**
     * QTY arrives and leaves as text, so summing it needs a parse that can fail on empty or
     * non-numeric values.
     */
    public String getQTY() {
        return QTY;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public String getLOT() {
        return LOT;
    }

    public void setLOT(String LOT) {
        this.LOT = LOT;
    }

    public String getPriceDifference() {
        return PriceDifference;
    }

    public void setPriceDifference(String priceDifference) {
        PriceDifference = priceDifference;
    }

    public String getStartIn() {
        return StartIn;
    }

    public void setStartIn(String startIn) {
        StartIn = startIn;
    }

    public String getWithdraws() {
        return Withdraws;
    }

    public void setWithdraws(String withdraws) {
        Withdraws = withdraws;
    }

    public String getExchange() {
        return Exchange;
    }

    public void setExchange(String exchange) {
        Exchange = exchange;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }

    /**
     * Returns the Date text exactly as received; nothing in this class parses it.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(String sellPrice) {
        SellPrice = sellPrice;
    }

    public String getFreePrice() {
        return FreePrice;
    }

    public void setFreePrice(String freePrice) {
        FreePrice = freePrice;
    }

    public String getTransfer() {
        return Transfer;
    }

    public void setTransfer(String transfer) {
        Transfer = transfer;
    }

    public String getExchangePrice() {
        return ExchangePrice;
    }

    public void setExchangePrice(String exchangePrice) {
        ExchangePrice = exchangePrice;
    }

    public String getCollect() {
        return Collect;
    }

    public void setCollect(String collect) {
        Collect = collect;
    }

    public String getCollectPrice() {
        return CollectPrice;
    }

    public void setCollectPrice(String collectPrice) {
        CollectPrice = collectPrice;
    }

    public String getGive() {
        return Give;
    }

    public void setGive(String give) {
        Give = give;
    }

    public String getGivePrice() {
        return GivePrice;
    }

    public void setGivePrice(String givePrice) {
        GivePrice = givePrice;
    }

    public String getFullQtyUnit() {
        return FullQtyUnit;
    }

    public void setFullQtyUnit(String fullQtyUnit) {
        FullQtyUnit = fullQtyUnit;
    }
}
