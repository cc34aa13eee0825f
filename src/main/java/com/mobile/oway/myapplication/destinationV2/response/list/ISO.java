/*
 * Gson holder of a country's two-letter and three-letter codes as separate strings. No case or
 * length check is made, so callers get whatever the reply sent, or null when a key is absent.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Country codes.
 */
public class ISO implements Serializable {
    @SerializedName("alpha2")
    @Expose
    private String alpha2;
    @SerializedName("alpha3")
    @Expose
    private String alpha3;

    public String getAlpha2() {
        return alpha2;
    }

    public void setAlpha2(String alpha2) {
        this.alpha2 = alpha2;
    }

    public String getAlpha3() {
        return alpha3;
    }

    public void setAlpha3(String alpha3) {
        this.alpha3 = alpha3;
    }
}
