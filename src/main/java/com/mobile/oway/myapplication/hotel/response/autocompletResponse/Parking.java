/*
 * Holds parking details inside this package's Options, filled by Gson from the available, price
 * and reservationNeeded keys.
 */
package com.mobile.oway.myapplication.hotel.response.autocompletResponse;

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
     * Typed Boolean here but String in the detail package's Parking. Gson's Boolean adapter also
     * accepts a quoted "true" or "false", and an absent key leaves null.
     */
    @SerializedName("reservationNeeded")
    @Expose
    private Boolean reservationNeeded;

    public String getAvailable() {
        return available;
    }

    public String getPrice() {
        return price;
    }

    public Boolean getReservationNeeded() {
        return reservationNeeded;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReservationNeeded(Boolean reservationNeeded) {
        this.reservationNeeded = reservationNeeded;
    }
}
