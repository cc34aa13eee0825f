/*
 * Holds a Gson request body for a city, fare type, date, currency and language, plus end-user
 * details. Every field is annotated for both its JSON name and @Expose. It has no constructor or
 * parceling of its own, so callers create it empty and fill it through setters.
 */
package com.mobile.oway.myapplication.destinationV2.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DestinationRequest {
    /**
     * Boxed, so an unset city stays null and default Gson output omits the cityId key rather than
     * sending 0.
     */
    @SerializedName("cityId")
    @Expose
    private Integer cityId;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    /**
     * Here the date is a single string sent as-is, not the DateRange object the detail and list
     * requests use. No range or format check happens in this class.
     */
    @SerializedName("requestDate")
    @Expose
    private String requestDate;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("language")
    @Expose
    private String language;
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

    public Integer getCityId() {
        return cityId;
    }

    public String getCurrencyCode() {
        return currencyCode;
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

    public String getRequestDate() {
        return requestDate;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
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

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }
}
