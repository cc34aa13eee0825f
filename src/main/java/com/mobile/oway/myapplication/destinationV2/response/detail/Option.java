/*
 * Groups two lists read from the perBooking and perPax keys, one of PerBooking entries and one of
 * PerPax entries, each null when its key is absent.
 */
package com.mobile.oway.myapplication.destinationV2.response.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Option implements Serializable {

    /**
     * The fields are package-private rather than private, which Gson maps all the same. The Java
     * names are plural while the JSON keys are singular.
     */
    @SerializedName("perBooking")
    @Expose
    List<PerBooking> perBookings;
    @SerializedName("perPax")
    @Expose
    List<PerPax> perPaxes;

    public List<PerBooking> getPerBookings() {
        return perBookings;
    }

    public List<PerPax> getPerPaxes() {
        return perPaxes;
    }

    public void setPerBookings(List<PerBooking> perBookings) {
        this.perBookings = perBookings;
    }

    public void setPerPaxes(List<PerPax> perPaxes) {
        this.perPaxes = perPaxes;
    }
}
