/*
 * Groups the per-product price breakdowns for bus, destination, flight and hotel, plus one
 * currency code string, as parsed from the "deal" key of a Rates reply. Its fields mirror
 * Inventory one for one.
 */
package com.mobile.oway.myapplication.flightV3.response.confirm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.hotel.request.checkout.Hotel;

import java.io.Serializable;

public class Deal implements Serializable {

    @SerializedName("bus")
    @Expose
    private Bus bus;
    /**
     * One code string for the whole deal; no per-product currency is stored.
     */
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("destination")
    @Expose
    private Destination destination;
    @SerializedName("flight")
    @Expose
    private Flight flight;
    /**
     * The Hotel type comes from the hotel checkout request package, so a change to that class also
     * changes what Gson reads here.
     */
    @SerializedName("hotel")
    @Expose
    private Hotel hotel;

    public Bus getBus() {
        return bus;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Destination getDestination() {
        return destination;
    }

    public Flight getFlight() {
        return flight;
    }

    public Hotel getHotel() {
        return hotel;
    }

    public void setBus(Bus bus) {
        this.bus = bus;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    public void setFlight(Flight flight) {
        this.flight = flight;
    }

    public void setHotel(Hotel hotel) {
        this.hotel = hotel;
    }
}
