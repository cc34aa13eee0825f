/*
 * Groups a booking's selected options: a nested list of PerPax entries and a flat list of
 * PerBooking entries, the latter a type from the detail-response package.
 */
package com.mobile.oway.myapplication.destinationV2.request.createBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.destinationV2.response.detail.PerBooking;

import java.io.Serializable;
import java.util.List;

public class Option implements Serializable {

    /**
     * perPax is a list of lists, so Gson writes it as a JSON array of arrays, with each inner list
     * its own group of PerPax entries. Both lists start null and stay out of default Gson output
     * until they are set.
     */
    @SerializedName("perPax")
    @Expose
    private List<List<PerPax>> perPax = null;
    @SerializedName("perBooking")
    @Expose
    private List<PerBooking> perBooking = null;

    public List<PerBooking> getPerBooking() {
        return perBooking;
    }

    public List<List<PerPax>> getPerPax() {
        return perPax;
    }

    public void setPerBooking(List<PerBooking> perBooking) {
        this.perBooking = perBooking;
    }

    public void setPerPax(List<List<PerPax>> perPax) {
        this.perPax = perPax;
    }
}
