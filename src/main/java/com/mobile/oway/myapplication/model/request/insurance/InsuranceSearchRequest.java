/*
 * Holds the criteria for an insurance search: route, dates, duration, trip and travel types,
 * nationality, model and currency. Apart from productType, every field is sent by Gson under its
 * own name. The bean implements Serializable, so it can travel whole through Java serialization.
 */
package com.mobile.oway.myapplication.model.request.insurance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InsuranceSearchRequest implements Serializable {


    private String apiKey;
    private String currencyCode;
    /**
     * departDate and returnDate are plain strings with no format or order check here, so a return
     * date earlier than the departure passes through unchanged.
     */
    private String departDate;
    private String destinationFrom;
    private String destinationTo;
    private String durationOption;
    /**
     * insTripType is a string while tripType below is an int; the two are separate fields, and
     * neither is derived from the other.
     */
    private String insTripType;
    private String model;
    private String nationality;
    /**
     * The JSON key is "producType", taken from the annotation rather than the field name. Renaming
     * the Java field keeps the wire format, but editing this string changes the key written to the
     * JSON.
     */
    @SerializedName("producType")
    private String productType;
    private String returnDate;
    private String travelType;

    /**
     * As a primitive int, tripType defaults to 0 and is always present in the JSON, unlike the
     * string fields, which stay null until set.
     */
    private int tripType;

    public String getApiKey() {
        return apiKey;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDestinationFrom() {
        return destinationFrom;
    }

    public String getDestinationTo() {
        return destinationTo;
    }

    public String getDurationOption() {
        return durationOption;
    }

    public String getInsTripType() {
        return insTripType;
    }

    public String getModel() {
        return model;
    }

    public String getNationality() {
        return nationality;
    }

    public String getProductType() {
        return productType;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public String getTravelType() {
        return travelType;
    }

    public int getTripType() {
        return tripType;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setDestinationFrom(String destinationFrom) {
        this.destinationFrom = destinationFrom;
    }

    public void setDestinationTo(String destinationTo) {
        this.destinationTo = destinationTo;
    }

    public void setDurationOption(String durationOption) {
        this.durationOption = durationOption;
    }

    public void setInsTripType(String insTripType) {
        this.insTripType = insTripType;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }
}
