/*
 * Assembles a prepare-booking call: search cache key, currency, sources, routing ids, passenger
 * counts, traveler, contact and flight details, and end-user client data, all mapped to JSON keys
 * by Gson @SerializedName. Fields are declared in three groups with their accessors in between,
 * and the order has no effect on the keys. No method checks or derives values, so each field is
 * written exactly as set, with nulls left out by a default Gson. As a java.io.Serializable, it can
 * be serialized whole only if any non-null TravelerInfo, ContactInfo and FlightInfo it holds are
 * serializable too.
 */
package com.mobile.oway.myapplication.flightV3.request.prepareBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PrepareBookingRequest implements Serializable {
    @SerializedName("cacheKey")
    @Expose
    private String cacheKey;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * A list, so the key always carries a JSON array: a single entry is written as ["A"], not as a
     * bare string.
     */
    @SerializedName("source")
    @Expose
    private List<String> source = null;
    @SerializedName("feature")
    @Expose
    private String feature;

    public String getCacheKey() {
        return cacheKey;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getFeature() {
        return feature;
    }

    public List<String> getSource() {
        return source;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setSource(List<String> source) {
        this.source = source;
    }
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("routingId")
    @Expose
    private List<String> routingId = null;
    /**
     * TravelerInfo, ContactInfo and FlightInfo are nested objects. Gson writes each as a JSON
     * object under its key, recursing into their fields.
     */
    @SerializedName("travelerInfo")
    @Expose
    private TravelerInfo travelerInfo;
    @SerializedName("contactInfo")
    @Expose
    private ContactInfo contactInfo;
    @SerializedName("flightInfo")
    @Expose
    private FlightInfo flightInfo;
    /**
     * Nothing derives passengers from the three counts below. Setting adult to 2, child to 1 and
     * infant to 0 leaves passengers null until setPassengers(3) is called.
     */
    @SerializedName("passengers")
    @Expose
    private Integer passengers;
    @SerializedName("adult")
    @Expose
    private Integer adult;
    @SerializedName("child")
    @Expose
    private Integer child;
    @SerializedName("infant")
    @Expose
    private Integer infant;

    public Integer getAdult() {
        return adult;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChild() {
        return child;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public FlightInfo getFlightInfo() {
        return flightInfo;
    }

    public Integer getInfant() {
        return infant;
    }

    public Integer getPassengers() {
        return passengers;
    }

    public List<String> getRoutingId() {
        return routingId;
    }

    public TravelerInfo getTravelerInfo() {
        return travelerInfo;
    }

    public void setAdult(Integer adult) {
        this.adult = adult;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChild(Integer child) {
        this.child = child;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setFlightInfo(FlightInfo flightInfo) {
        this.flightInfo = flightInfo;
    }

    public void setInfant(Integer infant) {
        this.infant = infant;
    }

    public void setPassengers(Integer passengers) {
        this.passengers = passengers;
    }

    public void setRoutingId(List<String> routingId) {
        this.routingId = routingId;
    }

    public void setTravelerInfo(TravelerInfo travelerInfo) {
        this.travelerInfo = travelerInfo;
    }
    @SerializedName("endUserData")
    @Expose
    private String endUserData;
    /**
     * A primitive boolean, so it is always written, as false when never set.
     */
    @SerializedName("mobileNewVersion")
    @Expose
    private boolean mobileNewVersion;
    @SerializedName("fareType")
    @Expose
    private String fareType;
    @SerializedName("endUserOrigin")
    @Expose
    private String endUserOrigin;
    @SerializedName("endUserIp")
    @Expose
    private String endUserIp;
    @SerializedName("endUserBrowser")
    @Expose
    private String endUserBrowser;
    /**
     * tripType and flightType are Integer wrappers, so they are omitted when null rather than
     * written as 0.
     */
    @SerializedName("tripType")
    @Expose
    private Integer tripType;
    @SerializedName("flightType")
    @Expose
    private Integer flightType;

    public String getEndUserBrowser() {
        return endUserBrowser;
    }

    public String getEndUserData() {
        return endUserData;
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

    public Integer getTripType() {
        return tripType;
    }

    public boolean isMobileNewVersion() {
        return mobileNewVersion;
    }

    public void setEndUserBrowser(String endUserBrowser) {
        this.endUserBrowser = endUserBrowser;
    }

    public void setEndUserData(String endUserData) {
        this.endUserData = endUserData;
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

    public void setMobileNewVersion(boolean mobileNewVersion) {
        this.mobileNewVersion = mobileNewVersion;
    }

    public void setTripType(Integer tripType) {
        this.tripType = tripType;
    }

    /**
     * These flightType accessors sit apart from the other getters and setters, but they still map
     * to the flightType key declared above.
     */
    public Integer getFlightType() {
        return flightType;
    }

    public void setFlightType(Integer flightType) {
        this.flightType = flightType;
    }
}
