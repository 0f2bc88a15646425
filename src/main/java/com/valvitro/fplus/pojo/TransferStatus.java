/*
 * Holds one transfer status as an ID and a text, which Gson maps from "TF_StatusID" and
 * "TF_Status", plus a COUNT string. The two-argument constructor sets only the ID and the text and
 * leaves COUNT null until a setter or the JSON supplies it.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class TransferStatus {
    @SerializedName("TF_StatusID")
    private String tf_statusID;
    @SerializedName("TF_Status")
    private String tf_status;

    @SerializedName("COUNT")
    private String COUNT;

    public TransferStatus() {

    }

    /**
     * COUNT is not a parameter here and stays null.
     */
    public TransferStatus(String tf_statusID, String tf_status) {
        this.tf_statusID = tf_statusID;
        this.tf_status = tf_status;
    }

    public String getTf_statusID() {
        return tf_statusID;
    }

    public void setTf_statusID(String tf_statusID) {
        this.tf_statusID = tf_statusID;
    }

    public String getTf_status() {
        return tf_status;
    }

    public void setTf_status(String tf_status) {
        this.tf_status = tf_status;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
