/*
 * Wraps the list of ticket number strings found under "ticketNumber" in a booking reply; it is
 * Serializable so it can be stored or passed with Java serialization.
 */
package com.mobile.oway.myapplication.flightV3.response.completeBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TicketInfo implements Serializable {

    @SerializedName("ticketNumber")
    @Expose
    private List<String> ticketNumber = null;

    public List<String> getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(List<String> ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

}
