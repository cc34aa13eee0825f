/*
 * Carries the booker's phone as three separately keyed JSON values, forming the nested phone
 * object of ContactInfo.
 */
package com.mobile.oway.myapplication.hotel.request.checkReservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Phone of the booker in a reservation check: country code, area code and the number.
 */
public class Phone implements Serializable {
    @SerializedName("areaCode")
    @Expose
    private String areaCode;
    /**
     * This is a boxed Integer, so it serializes as a JSON number rather than text and stays null
     * until set. A leading zero or plus sign cannot be kept here, unlike in the String areaCode
     * and number.
     */
    @SerializedName("countryCode")
    @Expose
    private Integer countryCode;
    @SerializedName("number")
    @Expose
    private String number;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public Integer getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Integer countryCode) {
        this.countryCode = countryCode;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
