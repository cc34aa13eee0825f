/*
 * Asks for the city list, carrying the key and a flag that Gson sends under the JSON key "cities"
 * rather than "isCities".
 */
package com.mobile.oway.myapplication.bus.request;

import com.google.gson.annotations.SerializedName;

public class BusCityRequest {
    public String apiKey;
    @SerializedName("cities")
    public boolean isCities;

    public String getApiKey() {
        return apiKey;
    }

    public boolean isCities() {
        return isCities;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCities(boolean cities) {
        isCities = cities;
    }
}
