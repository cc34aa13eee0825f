/*
 * Describes one alternative fare as Gson reads it from an entry of a "moreFares" array in Outward
 * or Return: seat availability, identifiers, a Rate, Rule and Service, a source, a total duration
 * and the list of route legs. Its fields and keys match Outward's, except that it has no nested
 * moreFares list and none of the derived getters such as getStop or getAirlineName. Callers that
 * need those values have to work them out from getRoute themselves.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MoreFare implements Serializable {

    /**
     * Seat availability arrives as a String, not a number, so it must be parsed before any
     * comparison of seat counts.
     */
    @SerializedName("availableseat")
    @Expose
    private String availableseat;
    @SerializedName("outwardID")
    @Expose
    private String outwardID;
    /**
     * The JSON key is "rates", but it binds to a single Rate object, not a list.
     */
    @SerializedName("rates")
    @Expose
    private Rate rate;
    @SerializedName("refID")
    @Expose
    private String refID;
    @SerializedName("referKey")
    @Expose
    private String referKey;
    @SerializedName("routeID")
    @Expose
    private String routeID;
    @SerializedName("rule")
    @Expose
    private Rule rule;
    @SerializedName("service")
    @Expose
    private Service service;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("totalDuration")
    @Expose
    private Integer totalDuration;
    /**
     * Starts null and stays null when "route" is missing from the JSON, so callers must check it
     * before indexing or taking its size.
     */
    @SerializedName("route")
    @Expose
    private List<Route> route = null;

    public String getAvailableseat() {
        return availableseat;
    }

    public String getOutwardID() {
        return outwardID;
    }

    public Rate getRate() {
        return rate;
    }

    public String getRefID() {
        return refID;
    }

    public String getReferKey() {
        return referKey;
    }

    public List<Route> getRoute() {
        return route;
    }

    public String getRouteID() {
        return routeID;
    }

    public Rule getRule() {
        return rule;
    }

    public Service getService() {
        return service;
    }

    public String getSource() {
        return source;
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public void setAvailableseat(String availableseat) {
        this.availableseat = availableseat;
    }

    public void setOutwardID(String outwardID) {
        this.outwardID = outwardID;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    public void setRefID(String refID) {
        this.refID = refID;
    }

    public void setReferKey(String referKey) {
        this.referKey = referKey;
    }

    public void setRoute(List<Route> route) {
        this.route = route;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    public void setRule(Rule rule) {
        this.rule = rule;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

}
