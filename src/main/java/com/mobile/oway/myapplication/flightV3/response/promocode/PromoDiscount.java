/*
 * Holds a promo discount split by currency, with Gson filling one boxed Double per JSON key, and
 * is Serializable so it can travel inside a serialized promo code response.
 */
package com.mobile.oway.myapplication.flightV3.response.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoDiscount implements Serializable {

    /**
     * The upper-case JSON keys MMK, SGD and USD map to lower-case fields; a key missing from the
     * payload leaves its field null.
     */
    @SerializedName("MMK")
    @Expose
    private Double mmk;
    @SerializedName("SGD")
    @Expose
    private Double sgd;
    @SerializedName("USD")
    @Expose
    private Double usd;

    public Double getMmk() {
        return mmk;
    }

    public Double getSgd() {
        return sgd;
    }

    public Double getUsd() {
        return usd;
    }

    public void setMmk(Double mmk) {
        this.mmk = mmk;
    }

    public void setSgd(Double sgd) {
        this.sgd = sgd;
    }

    public void setUsd(Double usd) {
        this.usd = usd;
    }

}
