/*
 * Holds one product catalog record that Gson decodes from the JSON keys CatalogID, CatalogName and
 * COUNT, all kept as strings. COUNT has a getter but no setter, so only deserialization fills it.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class ProductCatalog {
    @SerializedName("CatalogID")
    private String catalogID;
    @SerializedName("CatalogName")
    private String catalogName;
    @SerializedName("COUNT")
    private String COUNT;

    public ProductCatalog() {
        super();
    }

    public String getCatalogID() {
        return catalogID;
    }

    public void setCatalogID(String catalogID) {
        this.catalogID = catalogID;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getCOUNT() {
        return COUNT;
    }
}
