/*
 * Stores one insurance selection: trip and travel type, origin and destination, depart and return
 * dates, duration, currency, package, model and the chosen coverage and benefit entries. Getters
 * and setters only read and write fields, and nothing here checks or parses the values. As a
 * Serializable object it can be passed along in one piece. Under Gson two fields take JSON keys
 * that differ from their Java names.
 */
package com.mobile.oway.myapplication.insurance.request;

import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageBenefitObj;

import java.io.Serializable;
import java.util.ArrayList;

public class InsuranceInfoStore implements Serializable {

    private String type;
    private String destinationFrom;
    private String destinationTo;

    /**
     * Dates are kept as plain strings, in whatever format the caller stores.
     */
    private String departDate;
    private String returnDate;


    /**
     * Primitive int, so an unset duration is 0.
     */
    private int duration;

    private String insTripType;
    private String travelType;
    private String currencyCode;

    private String source;

    /**
     * "package" is a Java keyword and cannot name a field, so the field is packageName and
     * SerializedName maps it to the "package" key.
     */
    @SerializedName("package")
    private String packageName;

    private String model;

    /**
     * Maps to the "coverageAndBenefit" key, and the setter stores the list passed in rather than a
     * copy.
     */
    @SerializedName("coverageAndBenefit")
    private ArrayList<InsuranceCoverageBenefitObj> coverageBenefitArrayList;


    public ArrayList<InsuranceCoverageBenefitObj> getCoverageBenefitArrayList() {
        return coverageBenefitArrayList;
    }


    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDepartDate() {
        return departDate;
    }


    public String getDestinationFrom() {
        return destinationFrom;
    }

    public String getDestinationTo() {
        return destinationTo;
    }

    public int getDuration() {
        return duration;
    }

    public String getInsTripType() {
        return insTripType;
    }

    public String getModel() {
        return model;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getReturnDate() {
        return returnDate;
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

    public void setCoverageBenefitArrayList(ArrayList<InsuranceCoverageBenefitObj> coverageBenefitArrayList) {
        this.coverageBenefitArrayList = coverageBenefitArrayList;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setDestinationFrom(String destinationFrom) {
        this.destinationFrom = destinationFrom;
    }

    public void setDestinationTo(String destinationTo) {
        this.destinationTo = destinationTo;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInsTripType(String insTripType) {
        this.insTripType = insTripType;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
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
