/*
 * Carries a full return order as header fields plus a list of ExDetail lines under the EX_Detail
 * key, mapped to JSON by Gson through @SerializedName. Gson builds it with the empty constructor
 * and writes each field by its annotated key. Code that builds one by hand can use the
 * fourteen-argument constructor, but must call setCOUNT_DETAIL afterwards if that value is needed,
 * since the constructor leaves it unset. All header values, including the price difference and
 * status, are kept as Strings, and no parsing or checking of them happens in this class.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//退貨單主檔
public class ExOrderSync {
    @SerializedName("ExType")
    private String exType;

    @SerializedName("ExNO")
    private String exNO;

    @SerializedName("ExDate")
    private String exDate;

    @SerializedName("StoreID")
    private String storeID;

    @SerializedName("StoreName")
    private String storeName;

    @SerializedName("StoreAddress")
    private String storeAddress;

    @SerializedName("StoreTel")
    private String storeTel;

    @SerializedName("GiveType")
    private String  giveType;

    @SerializedName("Remark")
    private String remark;

    @SerializedName("SaleCode")
    private String saleCode;

    @SerializedName("PriceDifference")
    private String  priceDifference;

    /**
     * CN_NO and Status use capitalized field names; Gson reads and writes them by the annotated
     * keys, so renaming the fields changes nothing in the JSON, but changing a key does.
     */
    @SerializedName("CN_NO")
    private String CN_NO;

    @SerializedName("Status")
    private String Status;

    /**
     * Not set by the constructor, so it stays null until setCOUNT_DETAIL or Gson fills it; by
     * default Gson leaves a null field out of its output.
     */
    @SerializedName("COUNT_DETAIL")
    private String  COUNT_DETAIL;

    /**
     * Holds whatever list reference is passed in or parsed; it is not copied, so changes made to
     * the list returned by getExDetail show up in this object.
     */
    @SerializedName("EX_Detail")
    private List<ExDetail> exDetail;

    public ExOrderSync() {
    }

    public ExOrderSync(String exType, String exNO, String exDate, String storeID, String storeName, String storeAddress, String storeTel, String giveType, String remark, String saleCode, String priceDifference, String CN_NO, String status, List<ExDetail> exDetail) {
        this.exType = exType;
        this.exNO = exNO;
        this.exDate = exDate;
        this.storeID = storeID;
        this.storeName = storeName;
        this.storeAddress = storeAddress;
        this.storeTel = storeTel;
        this.giveType = giveType;
        this.remark = remark;
        this.saleCode = saleCode;
        this.priceDifference = priceDifference;
        this.CN_NO = CN_NO;
        // This assigns the field because the parameter is spelled status in lower case while the
        // field is Status; if the parameter took the field's exact name, this line would assign
        // the parameter to itself and leave the field null.
        Status = status;
        this.exDetail = exDetail;
    }

    public String getExType() {
        return exType;
    }

    public void setExType(String exType) {
        this.exType = exType;
    }

    public String getExNO() {
        return exNO;
    }

    public void setExNO(String exNO) {
        this.exNO = exNO;
    }

    public String getExDate() {
        return exDate;
    }

    public void setExDate(String exDate) {
        this.exDate = exDate;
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

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public void setStoreTel(String storeTel) {
        this.storeTel = storeTel;
    }

    public String getGiveType() {
        return giveType;
    }

    public void setGiveType(String giveType) {
        this.giveType = giveType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSaleCode() {
        return saleCode;
    }

    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }

    public String getPriceDifference() {
        return priceDifference;
    }

    public void setPriceDifference(String priceDifference) {
        this.priceDifference = priceDifference;
    }

    public String getCN_NO() {
        return CN_NO;
    }

    public void setCN_NO(String CN_NO) {
        this.CN_NO = CN_NO;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getCOUNT_DETAIL() {
        return COUNT_DETAIL;
    }

    public void setCOUNT_DETAIL(String COUNT_DETAIL) {
        this.COUNT_DETAIL = COUNT_DETAIL;
    }

    public List<ExDetail> getExDetail() {
        return exDetail;
    }

    public void setExDetail(List<ExDetail> exDetail) {
        this.exDetail = exDetail;
    }
}
