/*
 * Envelope for a one-date rate reply: an int code, a message and a data object. That object reuses
 * the detail package's Data, so a rate answer and a tour detail answer share one payload type and
 * one set of readers; changing that class changes both.
 */
package com.mobile.oway.myapplication.destinationV2.response.dailyRate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.destinationV2.response.detail.Data;

import java.io.Serializable;

/**
 * Rates of one tour for one date.
 */
public class DailyRateResponse implements Serializable {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
