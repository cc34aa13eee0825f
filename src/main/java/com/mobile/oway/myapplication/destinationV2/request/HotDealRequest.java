/*
 * Holds currency, language, fare type and end-user details as a plain data object, read and
 * written through its getters and setters.
 */
package com.mobile.oway.myapplication.destinationV2.request;

public class HotDealRequest {
    String currencyCode;
    String language;
    String fareType;
    String apiKey;
    String endUserIp;
    String endUserBrowser;
    String endUserOrigin;

    public String getApiKey() {
        return apiKey;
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

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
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
}
