/*
 * Holds a priced offer: currency code, discount, total price, display data, a Prices breakdown
 * from the shared response package and a Taxes breakdown from the detail package. discount and
 * totalPrice are primitive doubles, so a missing key leaves 0.0 and cannot be told apart from a
 * real zero. The other field has no annotations, so under Gson's default naming it maps to the key
 * "other", and a Gson instance that excludes unexposed fields skips it. Prices here is the shared
 * response type, not filterResponse.Prices with its min and max.
 */
package com.mobile.oway.myapplication.hotel.response.listResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.hotel.response.Prices;

import java.io.Serializable;
import com.mobile.oway.myapplication.hotel.response.detailResponse.Taxes;

public class Deal implements Serializable {
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("discount")
    @Expose
    private double discount;
    @SerializedName("display")
    @Expose
    private Display display;
    private Other other;
    @SerializedName("prices")
    @Expose
    private Prices prices;
    @SerializedName("taxes")
    @Expose
    private Taxes taxes;
    @SerializedName("totalPrice")
    @Expose
    private double totalPrice;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public double getDiscount() {
        return discount;
    }

    public Display getDisplay() {
        return display;
    }

    public Other getOther() {
        return other;
    }

    public Prices getPrices() {
        return prices;
    }

    public Taxes getTaxes() {
        return taxes;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDisplay(Display display) {
        this.display = display;
    }

    public void setOther(Other other) {
        this.other = other;
    }

    public void setPrices(Prices prices) {
        this.prices = prices;
    }

    public void setTaxes(Taxes taxes) {
        this.taxes = taxes;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
