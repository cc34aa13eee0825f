/*
 * Gson model holding one string read from the JSON key mobile; it is null when the reply has no
 * such key.
 */
package com.mobile.oway.myapplication.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Where a landing banner or deal leads.
 */
public class RedirectUrlResponse implements Serializable {

    @Expose
    @SerializedName("mobile")
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
