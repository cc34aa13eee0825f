/*
 * Envelope of an int code and a message, with the list of promotion codes under the promocode key;
 * each entry is this package's Promocode. Callers iterate getPromocode() after checking that it is
 * not null.
 */
package com.mobile.oway.myapplication.destinationV2.response.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Promotion codes open to the user.
 */
public class DestinationAllPromocodeResponse implements Serializable {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The key is singular but the value is a list; an empty array gives an empty list, and an
     * absent key gives null.
     */
    @SerializedName("promocode")
    @Expose
    private List<Promocode> promocode;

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

    public List<Promocode> getPromocode() {
        return promocode;
    }

    public void setPromocode(List<Promocode> promocode) {
        this.promocode = promocode;
    }
}
