/*
 * Carries the checkout confirmation fields for insurance through plain getters and setters. Only
 * rateList has a Gson annotation, which maps it to the key "rates"; every other field is written
 * under its own name.
 */
package com.mobile.oway.myapplication.insurance.request;

import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageBenefitObj;

import java.io.Serializable;
import java.util.ArrayList;

public class InsuranceCheckoutConfirmRequest implements Serializable {


    private String apiKey;
    private String fareType;
    private String source;
    /**
     * Counts are boxed Integer, so an unset count is null rather than 0.
     */
    private Integer adult;
    private Integer child;
    private Integer channelType;
    private String insTripType;
    private Integer productId;

    /**
     * Each entry is an InsuranceCoverageBenefitObj.Rate and becomes one element of the "rates"
     * JSON array.
     */
    @SerializedName("rates")
    private ArrayList<InsuranceCoverageBenefitObj.Rate> rateList;


    public String getApiKey() {
        return apiKey;
    }

    public String getFareType() {
        return fareType;
    }

    public Integer getAdult() {
        return adult;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public String getInsTripType() {
        return insTripType;
    }

    public Integer getProductId() {
        return productId;
    }

    public ArrayList<InsuranceCoverageBenefitObj.Rate> getRateList() {
        return rateList;
    }

    public String getSource() {
        return source;
    }

    public void setAdult(Integer adult) {
        this.adult = adult;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setInsTripType(String insTripType) {
        this.insTripType = insTripType;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * Keeps the list passed in, not a copy, so entries the caller adds to it afterwards also
     * appear in this request.
     */
    public void setRateList(ArrayList<InsuranceCoverageBenefitObj.Rate> rateList) {
        this.rateList = rateList;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getChild() {
        return child;
    }

    public void setChild(Integer child) {
        this.child = child;
    }
}
