/*
 * Groups the outward and return legs of a booking as lists of segment objects, together with a
 * ticket issue date string; Gson maps each field to its JSON key.
 */
package com.mobile.oway.myapplication.flightV3.request.prepareBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlightInfo implements Serializable {

    @SerializedName("outward")
    @Expose
    private List<Outward> outward = null;
    /**
     * return is a Java keyword, so the field is named _return and the annotation restores the JSON
     * key. The getReturn/get_return and setReturn/set_return pairs all act on this one field.
     */
    @SerializedName("return")
    @Expose
    private List<Return> _return = null;
    @SerializedName("ticketIssueDate")
    @Expose
    private String ticketIssueDate;

    public List<Outward> getOutward() {
        return outward;
    }

    public List<Return> getReturn() {
        return _return;
    }

    public String getTicketIssueDate() {
        return ticketIssueDate;
    }

    public List<Return> get_return() {
        return _return;
    }

    public void setOutward(List<Outward> outward) {
        this.outward = outward;
    }

    public void setReturn(List<Return> _return) {
        this._return = _return;
    }

    public void setTicketIssueDate(String ticketIssueDate) {
        this.ticketIssueDate = ticketIssueDate;
    }

    public void set_return(List<Return> _return) {
        this._return = _return;
    }
}
