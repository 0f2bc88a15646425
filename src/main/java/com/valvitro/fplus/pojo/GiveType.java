/*
 * Gson maps the JSON keys TypeID, TypeName and COUNT onto these fields. COUNT has only a getter,
 * so only deserialization fills it.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class GiveType {
    @SerializedName("TypeID")
    private String typeID;
    @SerializedName("TypeName")
    private String typeName;
    @SerializedName("COUNT")
    private String COUNT;

    public GiveType() {
        super();
    }

    public String getTypeID() {
        return typeID;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCOUNT() {
        return COUNT;
    }
}
