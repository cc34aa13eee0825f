/*
 * Holds the two values sent to an autocomplete lookup, an API key and a search term. Gson writes
 * them under the keys apiKey and term, and a default Gson leaves out any field that is still null.
 */
package com.mobile.oway.myapplication.hotel.request.autocompletRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AutocompletRequest implements Serializable {
    @SerializedName("apiKey")
    @Expose
    String apiKey;

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    @SerializedName("term")
    @Expose
    String term;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
