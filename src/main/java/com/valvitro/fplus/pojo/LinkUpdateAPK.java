/*
 * Holds a version string and a link string read by Gson from the JSON keys Version and Link;
 * neither value is parsed or compared here.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class LinkUpdateAPK {

    @SerializedName("Version")
    private String Version;
    @SerializedName("Link")
    private String Link;

    public LinkUpdateAPK() {
    }

    /**
     * The parameters are lower-case, so the capitalised fields are assigned without this.
     */
    public LinkUpdateAPK(String version, String link) {
        Version = version;
        Link = link;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }
}
