/*
 * Echoes back the search parameters of a hotel query as Gson reads them: party size, stay dates,
 * citizenship, currency, room count, language and search text. Counts are boxed Integers, so a key
 * missing from the JSON leaves null instead of zero, and callers must check before unboxing. Dates
 * stay as raw strings, and nothing here parses them or checks that check-out follows check-in.
 */
package com.mobile.oway.myapplication.hotel.response.detailResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Requested implements Serializable {
    @SerializedName("adults")
    @Expose
    private Integer adults;
    @SerializedName("checkIn")
    @Expose
    private String checkIn;
    @SerializedName("checkOut")
    @Expose
    private String checkOut;
    @SerializedName("children")
    @Expose
    private Integer children;
    /**
     * Plain text; no set of allowed values is enforced here.
     */
    @SerializedName("citizen")
    @Expose
    private String citizen;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Number of rooms asked for; unboxing a null value here into an int throws
     * NullPointerException.
     */
    @SerializedName("enquiredRooms")
    @Expose
    private Integer enquiredRooms;
    @SerializedName("preferLang")
    @Expose
    private String preferLang;
    @SerializedName("searchedTerm")
    @Expose
    private String searchedTerm;

    public Integer getAdults() {
        return adults;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public Integer getChildren() {
        return children;
    }

    public String getCitizen() {
        return citizen;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getEnquiredRooms() {
        return enquiredRooms;
    }

    public Object getPreferLang() {
        return preferLang;
    }

    public String getSearchedTerm() {
        return searchedTerm;
    }

    public void setAdults(Integer adults) {
        this.adults = adults;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public void setChildren(Integer children) {
        this.children = children;
    }

    public void setCitizen(String citizen) {
        this.citizen = citizen;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEnquiredRooms(Integer enquiredRooms) {
        this.enquiredRooms = enquiredRooms;
    }

    public void setPreferLang(String preferLang) {
        this.preferLang = preferLang;
    }

    public void setSearchedTerm(String searchedTerm) {
        this.searchedTerm = searchedTerm;
    }

}
