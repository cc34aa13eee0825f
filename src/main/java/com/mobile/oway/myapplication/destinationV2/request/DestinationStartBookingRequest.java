/*
 * Holds the body for starting a booking on one destination and date. It carries a passenger count
 * and passenger code, language, fare, currency and end-user details. Each field is named for Gson
 * by @SerializedName and marked @Expose, so it stays in the JSON even when Gson only writes
 * exposed fields. The class only stores values; no field is checked or derived, so callers set
 * each one before sending.
 */
package com.mobile.oway.myapplication.destinationV2.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DestinationStartBookingRequest {
    @SerializedName("destinationCode")
    @Expose
    private String destinationCode;
    /**
     * The date is a plain string, passed through without parsing.
     */
    @SerializedName("selectedDate")
    @Expose
    private String selectedDate;
    /**
     * A boxed Integer, unlike the int counts in DestinationByDayRateRequest. An unset count is
     * null, and default Gson omits the key instead of sending 0.
     */
    @SerializedName("noOfPassenger")
    @Expose
    private Integer noOfPassenger;
    @SerializedName("passengerCode")
    @Expose
    private String passengerCode;
    @SerializedName("language")
    @Expose
    private String language;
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

    public String getLanguage() {
        return language;
    }

    public Integer getNoOfPassenger() {
        return noOfPassenger;
    }

    public String getPassengerCode() {
        return passengerCode;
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

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNoOfPassenger(Integer noOfPassenger) {
        this.noOfPassenger = noOfPassenger;
    }

    public void setPassengerCode(String passengerCode) {
        this.passengerCode = passengerCode;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }
}
