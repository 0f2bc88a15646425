/*
 * Holds a QR payment response as four text fields plus COUNT, which Gson maps from the keys
 * resCode, resDesc, transactionId, confirmId and COUNT. The four-argument constructor leaves COUNT
 * null. Gson instead uses the no-argument constructor and sets only the keys present in the JSON.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class QRPayReceive {
    @SerializedName("resCode")
    private  String resCode;

    @SerializedName("resDesc")
    private String resDesc;

    @SerializedName("transactionId")
    private String transactionId ;

    @SerializedName("confirmId")
    private String confirmId ;


    @SerializedName("COUNT")
    private String COUNT;

    public QRPayReceive() {
    }

    public QRPayReceive(String resCode, String resDesc, String transactionId, String confirmId) {
        this.resCode = resCode;
        this.resDesc = resDesc;
        this.transactionId = transactionId;
        this.confirmId = confirmId;
    }


    /**
     * Returns the code exactly as received, and nothing in this class decides which values mean
     * success.
     */
    public String getresCode() {
        return resCode;
    }

    public String getresDesc() {
        return resDesc;
    }

    public String gettransactionId() {
        return transactionId;
    }

    public String getconfirmId() {
        return confirmId;
    }


    public void setresCode(String resCode) {
        this.resCode = resCode;
    }

    public void setresDesc(String resDesc) {
        this.resDesc = resDesc;
    }

    public void settransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setconfirmId(String confirmId) {
        this.confirmId = confirmId;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }


}
