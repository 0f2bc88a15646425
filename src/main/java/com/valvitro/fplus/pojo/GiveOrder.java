/*
 * Represents the header of a gift order with its serial number, date, store, type, note,
 * salesperson code and detail note, exchanged as JSON by Gson through the annotated keys. Gson
 * needs the empty constructor, while the seven-argument constructor sets every field, taking its
 * arguments in field order.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

//贈品單單頭資料
public class GiveOrder {
    @SerializedName("Give_ExNO")
    private String give_ExNO;                  //贈品單據流水號

    /**
     * Kept as text exactly as received; this class does no date conversion or validation.
     */
    @SerializedName("Give_ExDate")
    private String give_ExDate;                //贈品單據日期(1911日期)

    @SerializedName("StoreID")
    private String storeID;                    //門店ID

    @SerializedName("Give_Type")
    private String give_Type;                  //贈品類型

    @SerializedName("Give_Comment")
    private String give_Comment;               //贈品備註

    /**
     * The JSON key SaleCode maps to the lower-case salecode field, and the accessors follow the
     * field name (getSalecode), not the key.
     */
    @SerializedName("SaleCode")
    private String salecode;                   //銷售人員工號

    /**
     * The accessors are named getCancel_Detail and setCancel_Detail while the field is
     * cancel_detail; Gson reads the field through the Cancel_Detail key, so the accessor names do
     * not affect the JSON.
     */
    @SerializedName("Cancel_Detail")
    private String cancel_detail;               //明細備註

    public GiveOrder() {
    }

    public GiveOrder(String give_ExNO, String give_ExDate, String storeID, String give_Type,String give_Comment,String salecode,String cancel_detail) {
        this.give_ExNO=give_ExNO;
        this.give_ExDate=give_ExDate;
        this.storeID = storeID;
        this.give_Type=give_Type;
        this.give_Comment=give_Comment;
        this.salecode=salecode;
        this.cancel_detail=cancel_detail;
    }

    public String getGive_ExNO() {
        return give_ExNO;
    }

    public void setGive_ExNO(String give_ExNO) {
        this.give_ExNO = give_ExNO;
    }

    public String getGive_ExDate() {
        return give_ExDate;
    }

    public void setGive_ExDate(String give_ExDate) {
        this.give_ExDate = give_ExDate;
    }

    public String getStoreID() {
        return storeID;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public String getGive_Type() {
        return give_Type;
    }

    public void setGive_Type(String give_Type) {
        this.give_Type = give_Type;
    }

    public String getGive_Comment() {
        return give_Comment;
    }

    public void setGive_Comment(String give_Comment) {
        this.give_Comment = give_Comment;
    }

    public String getSalecode() {
        return salecode;
    }

    public void setSalecode(String salecode) {
        this.salecode = salecode;
    }

    public String getCancel_Detail() {
        return cancel_detail;
    }

    public void setCancel_Detail(String cancel_detail) {
        this.cancel_detail = cancel_detail;
    }
}
