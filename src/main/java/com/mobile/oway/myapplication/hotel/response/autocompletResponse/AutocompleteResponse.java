/*
 * Wraps the API's data array in one object that Gson fills with one Data element per match. When
 * the key is missing the list stays null, not empty, so a null check is needed before iterating.
 */
package com.mobile.oway.myapplication.hotel.response.autocompletResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.io.Serializable;

/**
 * Places (cities, townships, hotels) matching a typed text, or the trending ones.
 */
public class AutocompleteResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }
}
