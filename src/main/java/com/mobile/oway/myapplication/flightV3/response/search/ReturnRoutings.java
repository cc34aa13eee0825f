/*
 * Wraps the list of return flight options that Gson reads from the JSON key "return".
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReturnRoutings implements Serializable {

    @SerializedName("return")
    @Expose
    private List<Return> returnFlights = null;

    public List<Return> getReturnFlights() {
        return returnFlights;
    }

    public void setReturnFlights(List<Return> returnFlights) {
        this.returnFlights = returnFlights;
    }

}
