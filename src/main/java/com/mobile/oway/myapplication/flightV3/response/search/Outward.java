/*
 * Models one outbound flight option as Gson reads it: identifiers, seat availability, a Rate, Rule
 * and Service, the legs in route and any alternative fares in moreFares. Besides the plain
 * accessors it derives display values from the legs: airline, class and departure time come from
 * the first leg, and the stop labels come from the number of legs. None of these derived getters
 * checks route first, so a null or empty list makes them throw.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Outward implements Serializable {

    @SerializedName("availableseat")
    @Expose
    private String availableseat;
    @SerializedName("outwardID")
    @Expose
    private String outwardID;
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
     * The derived getters read element 0 of this list; it starts null and stays null if the key is
     * absent.
     */
    @SerializedName("route")
    @Expose
    private List<Route> route = null;
    @SerializedName("moreFares")
    @Expose
    private List<MoreFare> moreFares = null;

    /**
     * Reads the first leg's carrier, so an empty list throws IndexOutOfBoundsException and a null
     * one NullPointerException; Return.getAirlineName guards against this case instead.
     */
    public String getAirlineName() {
        return getRoute().get(0).getCarrier().getAirlineName();
    }

    public String getAvailableseat() {
        return availableseat;
    }

    public String getClassNameList() {
        return getRoute().get(0).getClass_();
    }

    public String getDepartureTime() {
        return getRoute().get(0).getDeparture().getDepartureTime();
    }

    public List<MoreFare> getMoreFares() {
        return moreFares;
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

    public String getStop() {
        // Stops are legs minus one: three legs give "2 stop" and one leg gives "Non-stop"; an
        // empty list also gives "Non-stop" because a size of 0 is not above 1.
        return getRoute().size() > 1 ? (getRoute().size() - 1) + " stop" : "Non-stop";
    }

    public String getStopFilter() {
        // Caps the label for filtering: two legs give "1 stop", three or more give "2+ stops", and
        // fewer than two give "Non-stop".
        return getRoute().size() > 1 ? (getRoute().size() - 1) > 1 ? "2+ stops" : (getRoute().size() - 1) + " stop" : "Non-stop";
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public void setAvailableseat(String availableseat) {
        this.availableseat = availableseat;
    }

    public void setMoreFares(List<MoreFare> moreFares) {
        this.moreFares = moreFares;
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
