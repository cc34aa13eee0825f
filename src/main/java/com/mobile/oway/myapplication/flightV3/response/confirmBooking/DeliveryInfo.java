/*
 * Read-only delivery address that Gson fills from the booking confirm reply. It has no extension
 * key, unlike the request DeliveryInfo, so an extension in the reply is skipped by Gson, and any
 * key left out stays null.
 */
package com.mobile.oway.myapplication.flightV3.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Delivery address as the booking confirm returns it.
 */
public class DeliveryInfo implements Serializable {
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("township")
    @Expose
    private String township;
    @SerializedName("phoneCode")
    @Expose
    private String phoneCode;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getTownship() {
        return township;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
