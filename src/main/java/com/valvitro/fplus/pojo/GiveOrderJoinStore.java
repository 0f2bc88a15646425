/*
 * Holds a gift order header together with the store's name and address, as the existing comment's
 * join describes, for Gson to read from or write to JSON. Each field is a String under its own
 * @SerializedName key. Gson leaves a field null whenever its key is missing from the JSON, so the
 * store fields can be null even when the order fields are set.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

//贈品單 left join 門店主檔
public class GiveOrderJoinStore {
    @SerializedName("Give_ExNO")
    private String give_ExNO;

    @SerializedName("Give_ExDate")
    private String give_ExDate;

    @SerializedName("StoreID")
    private String  storeID;

    @SerializedName("StoreName")
    private String  storeName;

    /**
     * The key Give_Type maps to the field give_type, whose accessors are getGive_type and
     * setGive_type, spelled differently from the getGive_Type accessors in GiveOrder.
     */
    @SerializedName("Give_Type")
    private String  give_type;

    @SerializedName("StoreAddress")
    private String  storeAddress;

    @SerializedName("Give_Comment")
    private String  give_Comment;

    public GiveOrderJoinStore() {
    }

    /**
     * The constructor takes storeName before give_type and storeAddress after it, matching field
     * order, so positional arguments must follow that sequence.
     */
    public GiveOrderJoinStore(String give_ExNO, String give_ExDate, String storeID, String storeName,String give_type ,String storeAddress, String give_Comment) {
        this.give_ExNO = give_ExNO;
        this.give_ExDate = give_ExDate;
        this.storeID = storeID;
        this.storeName = storeName;
        this.give_type=give_type;
        this.storeAddress = storeAddress;
        this.give_Comment = give_Comment;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getGive_type() {
        return give_type;
    }

    public void setGive_type(String give_type) {
        this.give_type = give_type;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getGive_Comment() {
        return give_Comment;
    }

    public void setGive_Comment(String give_Comment) {
        this.give_Comment = give_Comment;
    }
}
