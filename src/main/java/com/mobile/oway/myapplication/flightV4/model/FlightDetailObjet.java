/*
 * A mutable holder for one flight result. It stores a price, several flags, reference keys, route
 * lists, rate, rule and service objects, a source, a stop value and a total duration. Every field
 * has a plain getter and setter, with no checks or derived values, so the holder returns exactly
 * what the code that fills it stored.
 */
package com.mobile.oway.myapplication.flightV4.model;

import com.mobile.oway.myapplication.flightV3.response.search.Rate;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.flightV3.response.search.Rule;
import com.mobile.oway.myapplication.flightV3.response.search.Service;

import java.util.List;

public class FlightDetailObjet {
    /**
     * As a primitive field this is 0.0 until it is set; the same goes for each boolean below,
     * which starts as false.
     */
    private double departPrice;
    private boolean departRoute;
    private boolean plusOneDay;
    private Rate rate;
    private String refID;
    private String referKey;
    private boolean returnPlusOneDay;
    private String returnReferKey;
    /**
     * The setter keeps the caller's list object itself, so later changes to that list show through
     * getRoute.
     */
    private List<Route> route;
    private Rule rule;
    private Service service;
    private String source;
    private String stop;
    /**
     * Unlike the primitive fields, this boxed Integer stays null until set, and unboxing it then
     * throws NullPointerException.
     */
    private Integer totalDuration;
    /**
     * This field is package-private, so code in the same package can read or replace it without
     * going through the accessors.
     */
    List<Route> waitListString;

    public double getDepartPrice() {
        return departPrice;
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

    public String getReturnReferKey() {
        return returnReferKey;
    }

    public List<Route> getRoute() {
        return route;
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
        return stop;
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public List<Route> getWaitListString() {
        return waitListString;
    }

    public boolean isDepartRoute() {
        return departRoute;
    }

    public boolean isPlusOneDay() {
        return plusOneDay;
    }

    public boolean isReturnPlusOneDay() {
        return returnPlusOneDay;
    }

    public void setDepartPrice(double departPrice) {
        this.departPrice = departPrice;
    }

    public void setDepartRoute(boolean departRoute) {
        this.departRoute = departRoute;
    }

    public void setPlusOneDay(boolean plusOneDay) {
        this.plusOneDay = plusOneDay;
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

    public void setReturnPlusOneDay(boolean returnPlusOneDay) {
        this.returnPlusOneDay = returnPlusOneDay;
    }

    public void setReturnReferKey(String returnReferKey) {
        this.returnReferKey = returnReferKey;
    }

    public void setRoute(List<Route> route) {
        this.route = route;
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

    public void setStop(String stop) {
        this.stop = stop;
    }

    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setWaitListString(List<Route> waitListString) {
        this.waitListString = waitListString;
    }
}
