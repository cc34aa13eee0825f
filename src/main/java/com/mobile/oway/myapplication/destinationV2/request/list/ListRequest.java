/*
 * Builds the body of a tour search. It carries city, type, category and amenity filters, a
 * RequestDate range and a Traveler, plus the credentials, currency, fare type and language it
 * shares with the detail and daily-rate requests. No field has a default, so the caller fills what
 * the search needs, and Gson writes each field under its annotated key.
 */
package com.mobile.oway.myapplication.destinationV2.request.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Searches tours in a city for a date range.
 */
public class ListRequest implements Serializable {
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list change
     * what is written. Under Gson's default settings a null list is left out, while an empty list
     * is written as [].
     */
    @SerializedName("categories")
    @Expose
    private List<String> categories;
    /**
     * The city is passed on as given, with no check on case or spelling.
     */
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("client")
    @Expose
    private String client;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * The amenities list is stored by reference, in the same way as categories.
     */
    @SerializedName("amenities")
    @Expose
    private List<String> amenities;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * This holds the from and to strings of the search range.
     */
    @SerializedName("requestDate")
    @Expose
    private RequestDate requestDate;
    @SerializedName("traveler")
    @Expose
    private Traveler traveler;
    /**
     * The type is a free string filter; no allowed values are checked here.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public List<String> getAmenities() {
        return amenities;
    }

    public void setAmenities(List<String> amenities) {
        this.amenities = amenities;
    }

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public RequestDate getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(RequestDate requestDate) {
        this.requestDate = requestDate;
    }

    public Traveler getTraveler() {
        return traveler;
    }

    public void setTraveler(Traveler traveler) {
        this.traveler = traveler;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
