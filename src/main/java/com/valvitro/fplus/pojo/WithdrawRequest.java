/*
 * Holds one withdraw request that Gson maps to and from JSON. The header values, such as number,
 * dates, status, delivery place, sale code and note, are strings. The line items under
 * RequestDetail are a list of WithdrawProduct. Every field has a getter and setter. The class is
 * Serializable, so a request and its lines can go through Java serialization when WithdrawProduct
 * is serializable as well.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WithdrawRequest implements Serializable {
    @SerializedName("RequestNo")
    private String requestNo;
    @SerializedName("RequestDate")
    private String requestDate;
    @SerializedName("RequestStatus")
    private String requestStatus;
    @SerializedName("DeliveryDate")
    private String deliveryDate;
    @SerializedName("DeliveryPlace")
    private String deliveryPlace;
    @SerializedName("SaleCode")
    private String saleCode;
    @SerializedName("RequestNote")
    private String requestNote;
    /**
     * IsSendToService is held as a string, not a boolean, so checks must compare its exact text.
     */
    @SerializedName("IsSendToService")
    private String isSendToService;
    /**
     * Gson builds this list from the JSON array under RequestDetail and leaves it null when the
     * key is missing, so check for null before iterating.
     */
    @SerializedName("RequestDetail")
    private List<WithdrawProduct> requestDetail;

    public WithdrawRequest() {
        super();
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryPlace() {
        return deliveryPlace;
    }

    public void setDeliveryPlace(String deliveryPlace) {
        this.deliveryPlace = deliveryPlace;
    }

    public String getSaleCode() {
        return saleCode;
    }

    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }

    public String getRequestNote() {
        return requestNote;
    }

    public void setRequestNote(String requestNote) {
        this.requestNote = requestNote;
    }

    public String getIsSendToService() {
        return isSendToService;
    }

    public void setIsSendToService(String isSendToService) {
        this.isSendToService = isSendToService;
    }

    /**
     * The list is returned as stored, not copied, so changes made through it change this request.
     */
    public List<WithdrawProduct> getRequestDetail() {
        return requestDetail;
    }

    public void setRequestDetail(List<WithdrawProduct> requestDetail) {
        this.requestDetail = requestDetail;
    }
}
