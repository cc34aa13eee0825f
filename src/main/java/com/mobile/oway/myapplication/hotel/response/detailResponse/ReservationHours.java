/*
 * Nests two Hours objects, one for check-in and one for check-out, each read by Gson from a
 * from/to pair of keys.
 */
package com.mobile.oway.myapplication.hotel.response.detailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Check-in and check-out hours of a hotel, each a from/to pair of "HH:mm" times.
 */
public class ReservationHours implements Serializable {
    @SerializedName("checkin")
    @Expose
    private Hours checkin;
    @SerializedName("checkout")
    @Expose
    private Hours checkout;

    public Hours getCheckin() {
        return checkin;
    }

    public void setCheckin(Hours checkin) {
        this.checkin = checkin;
    }

    public Hours getCheckout() {
        return checkout;
    }

    public void setCheckout(Hours checkout) {
        this.checkout = checkout;
    }

    /**
     * Hours is static, so Gson can create it without a ReservationHours instance.
     */
    public static class Hours implements Serializable {
        /**
         * from and to are kept as text with no parsing. A window that runs past midnight, e.g.
         * from "22:00" to "02:00", is stored as given, and any comparison is left to the caller.
         */
        @SerializedName("from")
        @Expose
        private String from;
        @SerializedName("to")
        @Expose
        private String to;

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }
    }
}
