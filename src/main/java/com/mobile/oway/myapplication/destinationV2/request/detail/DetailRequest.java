/*
 * Builds the body of a tour detail query. It carries the same credentials, tour code, currency,
 * fare type, language and Traveler as DailyRateRequest, but takes a RequestDate from/to range
 * instead of a single date. Gson writes every field under its annotated key, and the accessors
 * store and return values without any check.
 */
package com.mobile.oway.myapplication.destinationV2.request.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.destinationV2.request.list.RequestDate;
import com.mobile.oway.myapplication.destinationV2.request.list.Traveler;

import java.io.Serializable;

/**
 * Asks the details of one tour.
 */
public class DetailRequest implements Serializable {
    /**
     * The credentials are written into the body with the rest of the query; nothing here checks
     * that they are set.
     */
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("client")
    @Expose
    private String client;
    /**
     * This code names the one tour whose details are asked for.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * The range is nested as {"from":...,"to":...}. RequestDate does not check that from comes
     * before to.
     */
    @SerializedName("requestDate")
    @Expose
    private RequestDate requestDate;
    /**
     * The counts are primitive ints, so a party of two adults alone is written as adult 2, child
     * 0, infant 0, never with keys left out.
     */
    @SerializedName("traveler")
    @Expose
    private Traveler traveler;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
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
}
