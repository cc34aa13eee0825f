/*
 * Wraps a tier lookup result: a code and a message string, plus a map that Gson builds from the
 * JSON "data" object with one TierData per key.
 */
package com.mobile.oway.myapplication.flightV3.response.tier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class TierResponse implements Serializable {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * The map is public as well as reachable through the getter, and the getter returns this same
     * map, so changes a caller makes show up in the response.
     */
    @SerializedName("data")
    @Expose
    public HashMap<String, TierData> data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public HashMap<String, TierData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(HashMap<String, TierData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
