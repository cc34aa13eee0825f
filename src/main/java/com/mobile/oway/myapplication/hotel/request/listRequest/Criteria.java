/*
 * Holds the search target that ListRequest nests under its criteria key. It can be filled in one
 * step through the four-argument constructor or one field at a time through the setters. Gson uses
 * the no-argument constructor when it reads the object back.
 */
package com.mobile.oway.myapplication.hotel.request.listRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What to search for: the slug or id of the city, township or hotel (term), the text the user saw
 * (raw, e.g. "Yangon, Myanmar"), what the term names (scope) and local or foreign (region).
 */
public class Criteria implements Serializable {
    @SerializedName("term")
    @Expose
    private String term;
    @SerializedName("raw")
    @Expose
    private String raw;
    @SerializedName("scope")
    @Expose
    private String scope;
    @SerializedName("region")
    @Expose
    private String region;

    public Criteria() {
    }

    /**
     * The values go in the order term, raw, scope, region. All four are Strings, so swapped
     * arguments compile without complaint.
     */
    public Criteria(String term, String raw, String scope, String region) {
        this.term = term;
        this.raw = raw;
        this.scope = scope;
        this.region = region;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
