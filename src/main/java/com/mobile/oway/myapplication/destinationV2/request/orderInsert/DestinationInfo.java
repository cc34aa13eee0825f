/*
 * Describes the tour an order is for. It holds an activity code, a title, a trip type and
 * descriptive texts, the travel time and departure date, a duration, policy and inclusion texts,
 * six Boolean feature flags, a list of cities and an image path. Gson writes each field under its
 * annotated key, and the accessors store and return values without any check or copy. The wrapper
 * types Integer and Boolean let a missing value stay null instead of turning into 0 or false.
 */
package com.mobile.oway.myapplication.destinationV2.request.orderInsert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The tour of an order.
 */
public class DestinationInfo implements Serializable {
    /**
     * The activity code identifies the tour within the order; it is stored as text and never
     * checked here.
     */
    @SerializedName("activityCode")
    @Expose
    private String activityCode;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The trip type is a free string with no allowed values enforced.
     */
    @SerializedName("tripType")
    @Expose
    private String tripType;
    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;
    /**
     * The travel time and departure date are separate strings, and neither is parsed, so their
     * formats are whatever the caller set.
     */
    @SerializedName("travelTime")
    @Expose
    private String travelTime;
    @SerializedName("departureDate")
    @Expose
    private String departureDate;
    /**
     * The duration is an Integer, so null means unset and differs from 0. Reading it into an int
     * while it is null throws a NullPointerException, and under Gson's default settings a null
     * duration is left out of the JSON.
     */
    @SerializedName("duration")
    @Expose
    private Integer duration;
    /**
     * This is a plain text field, not the AdditionalInfo class, which wraps JSON text under a
     * different key.
     */
    @SerializedName("additionalInfo")
    @Expose
    private String additionalInfo;
    /**
     * The cancellation and child policies are kept as free text and written as given.
     */
    @SerializedName("cancellationPolicy")
    @Expose
    private String cancellationPolicy;
    @SerializedName("childPolicy")
    @Expose
    private String childPolicy;
    /**
     * The inclusion and exclusion texts are separate strings; nothing checks that they agree with
     * the feature flags below.
     */
    @SerializedName("inclusion")
    @Expose
    private String inclusion;
    @SerializedName("exclusion")
    @Expose
    private String exclusion;
    @SerializedName("itemsRemember")
    @Expose
    private String itemsRemember;
    /**
     * Each feature flag has three states: true, false and null. Code such as if (getHasMeal())
     * throws a NullPointerException when the flag was never set, so compare against Boolean.TRUE
     * to treat null as false.
     */
    @SerializedName("hasAccommodation")
    @Expose
    private Boolean hasAccommodation;
    @SerializedName("hasEntranceFee")
    @Expose
    private Boolean hasEntranceFee;
    @SerializedName("hasFlight")
    @Expose
    private Boolean hasFlight;
    @SerializedName("hasMeal")
    @Expose
    private Boolean hasMeal;
    @SerializedName("hasTourGuide")
    @Expose
    private Boolean hasTourGuide;
    @SerializedName("hasTransportation")
    @Expose
    private Boolean hasTransportation;
    /**
     * The cities list is stored by reference, not copied, so later changes to the caller's list
     * change what is written. An empty list is written as [].
     */
    @SerializedName("cities")
    @Expose
    private List<String> cities;
    /**
     * The image path is stored as a plain string, and nothing here checks that it resolves.
     */
    @SerializedName("imagePath")
    @Expose
    private String imagePath;

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public String getChildPolicy() {
        return childPolicy;
    }

    public void setChildPolicy(String childPolicy) {
        this.childPolicy = childPolicy;
    }

    public String getInclusion() {
        return inclusion;
    }

    public void setInclusion(String inclusion) {
        this.inclusion = inclusion;
    }

    public String getExclusion() {
        return exclusion;
    }

    public void setExclusion(String exclusion) {
        this.exclusion = exclusion;
    }

    public String getItemsRemember() {
        return itemsRemember;
    }

    public void setItemsRemember(String itemsRemember) {
        this.itemsRemember = itemsRemember;
    }

    public Boolean getHasAccommodation() {
        return hasAccommodation;
    }

    public void setHasAccommodation(Boolean hasAccommodation) {
        this.hasAccommodation = hasAccommodation;
    }

    public Boolean getHasEntranceFee() {
        return hasEntranceFee;
    }

    public void setHasEntranceFee(Boolean hasEntranceFee) {
        this.hasEntranceFee = hasEntranceFee;
    }

    public Boolean getHasFlight() {
        return hasFlight;
    }

    public void setHasFlight(Boolean hasFlight) {
        this.hasFlight = hasFlight;
    }

    public Boolean getHasMeal() {
        return hasMeal;
    }

    public void setHasMeal(Boolean hasMeal) {
        this.hasMeal = hasMeal;
    }

    public Boolean getHasTourGuide() {
        return hasTourGuide;
    }

    public void setHasTourGuide(Boolean hasTourGuide) {
        this.hasTourGuide = hasTourGuide;
    }

    public Boolean getHasTransportation() {
        return hasTransportation;
    }

    public void setHasTransportation(Boolean hasTransportation) {
        this.hasTransportation = hasTransportation;
    }

    public List<String> getCities() {
        return cities;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
