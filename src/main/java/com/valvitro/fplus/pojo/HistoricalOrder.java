/*
 * Carries six string values for one past order. It declares no constructor, so Java supplies an
 * empty one and every field starts null until its setter runs. Unlike the annotated classes beside
 * it, it has no SerializedName, so any Gson mapping uses the field names exactly as spelled. Dates
 * and prices are stored as text and are never parsed here.
 */
package com.valvitro.fplus.pojo;

public class HistoricalOrder {
    private String historical_order_order_status;
    private String historical_order_order_date;
    private String historical_order_order_no;
    private String historical_order_store_name;
    private String historical_order_total_price;
    /**
     * This field begins with a capital H, unlike its neighbours. The setter's lower-case parameter
     * therefore does not shadow it, and the assignment works without this.
     */
    private String Historical_order_pay;

    public String getHistorical_order_order_status() {
        return historical_order_order_status;
    }

    public void setHistorical_order_order_status(String historical_order_order_status) {
        this.historical_order_order_status = historical_order_order_status;
    }

    public String getHistorical_order_order_date() {
        return historical_order_order_date;
    }

    public void setHistorical_order_order_date(String historical_order_order_date) {
        this.historical_order_order_date = historical_order_order_date;
    }

    public String getHistorical_order_order_no() {
        return historical_order_order_no;
    }

    public void setHistorical_order_order_no(String historical_order_order_no) {
        this.historical_order_order_no = historical_order_order_no;
    }

    public String getHistorical_order_store_name() {
        return historical_order_store_name;
    }

    public void setHistorical_order_store_name(String historical_order_store_name) {
        this.historical_order_store_name = historical_order_store_name;
    }

    public String getHistorical_order_total_price() {
        return historical_order_total_price;
    }

    public void setHistorical_order_total_price(String historical_order_total_price) {
        this.historical_order_total_price = historical_order_total_price;
    }

    public String getHistorical_order_pay() {
        return Historical_order_pay;
    }

    public void setHistorical_order_pay(String historical_order_pay) {
        Historical_order_pay = historical_order_pay;
    }
}
