/*
 * Holds the query for one destination on one selected date, with passenger counts, fare type,
 * currency and end-user details, as a Gson request body. Every field carries both @SerializedName
 * and @Expose, so it is still serialized when Gson is built to skip fields without @Expose. There
 * is no explicit constructor: callers create it with the default one and fill it through setters.
 * Nothing here checks or derives any value.
 */
package com.mobile.oway.myapplication.destinationV2.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DestinationByDayRateRequest {
    @SerializedName("destinationCode")
    @Expose
    private String destinationCode;
    /**
     * Held as a plain string and sent unchanged; this class neither parses nor checks its date
     * format.
     */
    @SerializedName("selectedDate")
    @Expose
    private String selectedDate;
    /**
     * The three passenger counts are primitive ints. Any count not set is sent as 0 rather than
     * being left out of the JSON, so a request with only two adults set goes out with noOfChild 0
     * and noOfInfant 0.
     */
    @SerializedName("noOfAdult")
    @Expose
    private int noOfAdult;
    @SerializedName("noOfChild")
    @Expose
    private int noOfChild;
    @SerializedName("noOfInfant")
    @Expose
    private int noOfInfant;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("endUserIp")
    @Expose
    private String endUserIp;
    @SerializedName("endUserBrowser")
    @Expose
    private String endUserBrowser;
    @SerializedName("endUserOrigin")
    @Expose
    private String endUserOrigin;

    public String getApiKey() {
        return apiKey;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getEndUserBrowser() {
        return endUserBrowser;
    }

    public String getEndUserIp() {
        return endUserIp;
    }

    public String getEndUserOrigin() {
        return endUserOrigin;
    }

    public String getFareType() {
        return fareType;
    }

    public int getNoOfAdult() {
        return noOfAdult;
    }

    public int getNoOfChild() {
        return noOfChild;
    }

    public int getNoOfInfant() {
        return noOfInfant;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public void setEndUserBrowser(String endUserBrowser) {
        this.endUserBrowser = endUserBrowser;
    }

    public void setEndUserIp(String endUserIp) {
        this.endUserIp = endUserIp;
    }

    public void setEndUserOrigin(String endUserOrigin) {
        this.endUserOrigin = endUserOrigin;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setNoOfAdult(int noOfAdult) {
        this.noOfAdult = noOfAdult;
    }

    public void setNoOfChild(int noOfChild) {
        this.noOfChild = noOfChild;
    }

    public void setNoOfInfant(int noOfInfant) {
        this.noOfInfant = noOfInfant;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

}
