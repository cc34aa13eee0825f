/*
 * Gson fills one list of Data airports from the "data" key. The list is null when that key is
 * missing, and the class offers no setter.
 */
package com.mobile.oway.myapplication.model.input.autocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Airport list read from the asset city files (airportList.json and the regional lists).
 */
public class CityResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }
}
