/*
 * Pairs a label with a boxed stops value, both fixed by the constructor; only the code has a
 * getter. Because it is an Integer, a Stop built with null, or parsed from JSON without "code",
 * returns null, and unboxing that into an int throws NullPointerException.
 */
package com.mobile.oway.myapplication.model.input.stopautocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A stops choice of the flight search forms: its label and the value sent as the request's stops.
 */
public class Stop implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The value the search request sends as its stops: 5 any number of stops, 1 non-stop.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    public Stop(String name, Integer code) {
        this.name = name;
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
