/*
 * Adds the "cities" list to the id, code and message fields inherited from OwayBaseResponse; the
 * list stays null when the JSON has no "cities" key.
 */
package com.mobile.oway.myapplication.destinationV2.response;

import com.google.gson.annotations.SerializedName;

import app.booking2.CityInfo;

import java.util.List;

public class GetCitiesResponse extends OwayBaseResponse {

    @SerializedName("cities")
    List<CityInfo> cities;

    public List<CityInfo> getCities() {
        return cities;
    }

    public void setCities(List<CityInfo> cities) {
        this.cities = cities;
    }
}
