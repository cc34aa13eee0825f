/*
 * Gson fills this from the promo code reply. The code is an Integer, and the list holds one
 * Promocode per JSON array element.
 */
package com.mobile.oway.myapplication.flightV3.response.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Promo codes open to the signed-in user.
 */
public class AllPromocodeResponse implements Serializable {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not empty, when the key is absent, so check before iterating or calling size.
     */
    @SerializedName("promocode")
    @Expose
    private List<Promocode> promocode;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Promocode> getPromocode() {
        return promocode;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPromocode(List<Promocode> promocode) {
        this.promocode = promocode;
    }
}
