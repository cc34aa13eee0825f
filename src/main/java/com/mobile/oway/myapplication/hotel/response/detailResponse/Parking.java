/*
 * Holds parking details inside the detail Options, with available, price and reservationNeeded all
 * kept as strings.
 */
package com.mobile.oway.myapplication.hotel.response.detailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Parking implements Serializable {
    @SerializedName("available")
    @Expose
    private String available;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * A String, unlike the Boolean in the autocomplete Parking. Gson's string adapter turns a JSON
     * true into the text "true", so callers must compare text rather than test a flag.
     */
    @SerializedName("reservationNeeded")
    @Expose
    private String reservationNeeded;

    public String getAvailable() {
        return available;
    }

    public String getPrice() {
        return price;
    }

    public String getReservationNeeded() {
        return reservationNeeded;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReservationNeeded(String reservationNeeded) {
        this.reservationNeeded = reservationNeeded;
    }
}
