/*
 * Pairs a departure-time label with its code, both fixed by the constructor; when serialized with
 * Gson they appear under "name" and "code".
 */
package com.mobile.oway.myapplication.model.input.departuretimecomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A departure-time choice of the flight search forms: its label and code ("M" for morning).
 */
public class DepartureTime implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;

    public DepartureTime(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
