/*
 * Carries one asset entry of the requester, a list of source strings plus a version string, filled
 * by Gson. The sources list starts as null and stays null if the JSON omits it.
 */
package com.mobile.oway.myapplication.destinationV2.response.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Asset implements Serializable {

    @SerializedName("sources")
    @Expose
    private List<String> sources = null;
    @SerializedName("version")
    @Expose
    private String version;

    public List<String> getSources() {
        return sources;
    }

    public String getVersion() {
        return version;
    }

    public void setSources(List<String> sources) {
        this.sources = sources;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
