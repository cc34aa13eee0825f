/*
 * Models one return flight option, mirroring Outward with returnID in place of outwardID and an
 * extra deeplink string read by Gson. Its derived getters work from the route legs. Airline and
 * departure time come from the first leg and fall back to an empty string when route is null or
 * empty. The class name and the stop labels read the list without any check, so they throw on a
 * null list.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Return implements Serializable {

    @SerializedName("availableseat")
    @Expose
    private String availableseat;
    /**
     * Only this class reads a deeplink key; Outward and MoreFare have no such field.
     */
    @SerializedName("deeplink")
    @Expose
    private String deeplink;
    @SerializedName("rates")
    @Expose
    private Rate rate;
    @SerializedName("refID")
    @Expose
    private String refID;
    @SerializedName("referKey")
    @Expose
    private String referKey;
    @SerializedName("returnID")
    @Expose
    private String returnID;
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
    @SerializedName("route")
    @Expose
    private List<Route> route = null;
    /**
     * Alternative fares for this return option, each one a MoreFare; it is null when the JSON has
     * no "moreFares" key.
     */
    @SerializedName("moreFares")
    @Expose
    private List<MoreFare> moreFares = null;

    public String getAirlineName() {
        // The null test must come first: because && short-circuits, isEmpty and size are called
        // only once the list is known to exist.
        if (getRoute() != null && !getRoute().isEmpty() && getRoute().size() > 0) {
            return getRoute().get(0).getCarrier().getAirlineName();
        }
        return "";
    }

    public String getAvailableseat() {
        return availableseat;
    }

    public String getClassNameList() {
        // Unlike getAirlineName this has no guard, so a null route throws NullPointerException and
        // an empty one IndexOutOfBoundsException.
        return getRoute().get(0).getClass_();
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDepartureTime() {
        // Uses the same guard as getAirlineName, so a flight with no legs yields an empty
        // departure time instead of an exception.
        if (getRoute() != null && !getRoute().isEmpty() && getRoute().size() > 0) {
            return getRoute().get(0).getDeparture().getDepartureTime();
        }
        return "";
    }

    public List<MoreFare> getMoreFares() {
        return moreFares;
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

    public String getReturnID() {
        return returnID;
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
        // Follows the same rule as Outward.getStop: two legs give "1 stop" and one or zero legs
        // give "Non-stop", while a null route throws.
        return getRoute().size() > 1 ? (getRoute().size() - 1) + " stop" : "Non-stop";
    }

    public String getStopFilter() {
        // Four legs give "2+ stops" because three stops is more than one, and two legs give "1
        // stop".
        return getRoute().size() > 1 ? (getRoute().size() - 1) > 1 ? "2+ stops" : (getRoute().size() - 1) + " stop" : "Non-stop";
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public void setAvailableseat(String availableseat) {
        this.availableseat = availableseat;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setMoreFares(List<MoreFare> moreFares) {
        this.moreFares = moreFares;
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

    public void setReturnID(String returnID) {
        this.returnID = returnID;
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
