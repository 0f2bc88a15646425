/*
 * Holds one transfer type, which Gson maps from the keys "TF_Type", "TF_TypeDetail" and
 * "TF_TypeClass" onto fields in lower snake-mixed case, plus a COUNT string under "COUNT". The
 * three-argument constructor sets the type, detail and class only, so COUNT stays null unless a
 * setter or the JSON fills it. All values remain strings with no checks.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class TransferType {
    @SerializedName("TF_Type")
    private String tf_type;
    @SerializedName("TF_TypeDetail")
    private String tf_typeDetail;
    @SerializedName("TF_TypeClass")
    private String tf_typeClass;

    @SerializedName("COUNT")
    private String COUNT;

    public TransferType() {

    }

    /**
     * Sets the three type fields and leaves COUNT null.
     */
    public TransferType(String tf_type, String tf_typeDetail, String tf_typeClass) {
        this.tf_type = tf_type;
        this.tf_typeDetail = tf_typeDetail;
        this.tf_typeClass = tf_typeClass;
    }

    public String getTf_type() {
        return tf_type;
    }

    public void setTf_type(String tf_type) {
        this.tf_type = tf_type;
    }

    public String getTf_typeDetail() {
        return tf_typeDetail;
    }

    public void setTf_typeDetail(String tf_typeDetail) {
        this.tf_typeDetail = tf_typeDetail;
    }

    public String getTf_typeClass() {
        return tf_typeClass;
    }

    public void setTf_typeClass(String tf_typeClass) {
        this.tf_typeClass = tf_typeClass;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
