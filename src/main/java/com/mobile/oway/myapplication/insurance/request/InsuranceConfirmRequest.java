/*
 * Carries the fields of an insurance confirmation request: currency, nationality, trip and travel
 * type, duration and a list of plan names. No field has a Gson annotation, so under Gson each one
 * serializes under its own name.
 */
package com.mobile.oway.myapplication.insurance.request;

import java.io.Serializable;
import java.util.ArrayList;

public class InsuranceConfirmRequest implements Serializable {

    private String apiKey;

    private String currencyCode;
    private String source;
    private String type;
    private String insTripType;
    private String travelType;

    private String nationality;

    /**
     * Primitive int, so an unset duration reads 0 rather than null.
     */
    private int duration;

    /**
     * setPlanName keeps the caller's list itself, so later changes to that list show here.
     */
    private ArrayList<String> planName;


    public String getApiKey() {
        return apiKey;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getDuration() {
        return duration;
    }

    public String getInsTripType() {
        return insTripType;
    }

    public String getNationality() {
        return nationality;
    }

    public ArrayList<String> getPlanName() {
        return planName;
    }

    public String getSource() {
        return source;
    }

    public String getTravelType() {
        return travelType;
    }

    public String getType() {
        return type;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInsTripType(String insTripType) {
        this.insTripType = insTripType;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPlanName(ArrayList<String> planName) {
        this.planName = planName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
