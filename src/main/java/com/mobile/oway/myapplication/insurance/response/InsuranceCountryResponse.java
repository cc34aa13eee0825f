/*
 * Gson fills name from the "name" key, the setter lets one be built without JSON, and Serializable
 * lets it be put into a Bundle or Intent extra.
 */
package com.mobile.oway.myapplication.insurance.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A country that travel insurance covers.
 */
public class InsuranceCountryResponse implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
