/*
 * Envelope for a tour search: an int code, a message, a list of Datum entries and a Meta that
 * echoes the search. Callers walk getData() for the results and getMeta().getRequested() for what
 * was asked.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Tours found for a search.
 */
public class ListResponse implements Serializable {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is absent, so guard before iterating; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;
    @SerializedName("meta")
    @Expose
    private Meta meta;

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

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
