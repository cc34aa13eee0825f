/*
 * Holds the apiKey, countryOf and includes values for a city query as a mutable bean that Gson
 * writes out under the same JSON key names.
 */
package com.mobile.oway.myapplication.hotel.request.othercityRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherCityRequest implements Serializable {

    public String getApiKey() {
        return apiKey;
    }

    public String getCountryOf() {
        return countryOf;
    }

    public String getIncludes() {
        return includes;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCountryOf(String countryOf) {
        this.countryOf = countryOf;
    }

    public void setIncludes(String includes) {
        this.includes = includes;
    }

    /**
     * The fields are package-private, so classes in this package can also assign them directly
     * without the setters. Any field left unset stays null.
     */
    @SerializedName("apiKey")
    @Expose
    String apiKey;

    @SerializedName("countryOf")
    @Expose
    String countryOf;

    @SerializedName("includes")
    @Expose
    String includes;
}
