/*
 * Holds apiKey, includes and only for a city query as a mutable bean that Gson serializes under
 * the same JSON key names.
 */
package com.mobile.oway.myapplication.hotel.request.popularcityRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PopularCityRequest implements Serializable {

    public String getApiKey() {
        return apiKey;
    }

    public String getIncludes() {
        return includes;
    }

    public String getOnly() {
        return only;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setIncludes(String includes) {
        this.includes = includes;
    }

    public void setOnly(String only) {
        this.only = only;
    }

    /**
     * Package-private fields can be assigned directly from inside this package. Unset values stay
     * null and are omitted under Gson's default settings.
     */
    @SerializedName("apiKey")
    @Expose
    String apiKey;

    @SerializedName("includes")
    @Expose
    String includes;

    @SerializedName("only")
    @Expose
    String only;

}
