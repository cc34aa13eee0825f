/*
 * Plain holder of an API key, version, cache key, currency code and two refer keys, with getters
 * and setters and no serialization annotations.
 */
package com.mobile.oway.myapplication.flightV3.request;

public class VerifyFlightRequest {

    /**
     * Only version is private. The other five fields are package-private, so classes in this
     * package can read or write them without the accessors.
     */
    String apiKey;
    private String version;
    String cacheKey;
    String currencyCode;
    String referKey;
    String returnReferKey;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getReferKey() {
        return referKey;
    }

    public void setReferKey(String referKey) {
        this.referKey = referKey;
    }

    public String getReturnReferKey() {
        return returnReferKey;
    }

    public void setReturnReferKey(String returnReferKey) {
        this.returnReferKey = returnReferKey;
    }
}
