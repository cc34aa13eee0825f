/*
 * Carries an API key and a terms string through plain getters and setters, with no serialization
 * annotations.
 */
package com.mobile.oway.myapplication.flightV3.request;

public class CityRequest {
    String apiKey;
    String terms;

    public String getApiKey() {
        return apiKey;
    }

    public String getTerms() {
        return terms;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }
}
