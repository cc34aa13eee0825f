/*
 * Wraps the city list reply: a code, a message, and the cities as BusCity objects read from the
 * JSON key "cities".
 */
package com.mobile.oway.myapplication.bus.response;

import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.bus.model.BusCity;

import java.util.ArrayList;

public class BusCityResponse {
    public String code;
    public String message;

    /**
     * Stays null rather than empty when the reply has no "cities" key, so callers should check it
     * before iterating.
     */
    @SerializedName("cities")
    public ArrayList<BusCity> busCities;

    public ArrayList<BusCity> getBusCities() {
        return busCities;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setBusCities(ArrayList<BusCity> busCities) {
        this.busCities = busCities;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Prints busCities through ArrayList's toString, which calls each BusCity's toString in list
     * order.
     */
    @Override
    public String toString() {
        return "BusCityResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", busCities=" + busCities +
                '}';
    }
}
