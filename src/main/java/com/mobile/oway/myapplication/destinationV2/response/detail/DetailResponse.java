/*
 * Envelope for one tour's detail: an int code, a message, a Data payload from this package and a
 * Meta borrowed from the list package. Because Meta is shared, the echoed search reads the same
 * way here as in ListResponse.
 */
package com.mobile.oway.myapplication.destinationV2.response.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.destinationV2.response.list.Meta;

import java.io.Serializable;

/**
 * Details of one tour.
 */
public class DetailResponse implements Serializable {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Null when the reply omits meta, so check it before calling getRequested().
     */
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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
