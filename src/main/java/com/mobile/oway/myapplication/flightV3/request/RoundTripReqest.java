/*
 * Gson-mapped body of four strings (API key, cache key, refID and source), each with a plain
 * getter and setter. Unlike the search request it is not Serializable, so it cannot go into a
 * Bundle as a Serializable.
 */
package com.mobile.oway.myapplication.flightV3.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoundTripReqest {
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("cacheKey")
    @Expose
    private String cacheKey;
    /**
     * The JSON key keeps the capital ID exactly as written.
     */
    @SerializedName("refID")
    @Expose
    private String refID;
    @SerializedName("source")
    @Expose
    private String source;

    public String getApiKey() {
        return apiKey;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getRefID() {
        return refID;
    }

    public String getSource() {
        return source;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setRefID(String refID) {
        this.refID = refID;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
