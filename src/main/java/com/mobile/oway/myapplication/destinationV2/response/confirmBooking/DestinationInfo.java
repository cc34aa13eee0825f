/*
 * Holds the activity details nested under destinationInfo in the booking-confirmation reply,
 * filled by Gson from the JSON keys named in the annotations. Policies, inclusions and
 * descriptions are kept as received text, cities as a list of strings, and the per-passenger rates
 * as boxed Doubles. The has-prefixed flags are primitive booleans, so each reads false when its
 * key is missing. Accessors only read or overwrite fields; nothing here validates or computes.
 */
package com.mobile.oway.myapplication.destinationV2.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DestinationInfo implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("activityCode")
    @Expose
    private String activityCode;
    /**
     * bookingDate is kept as the raw string from the JSON, with no parsing or format check, so any
     * date handling must parse it where it is used.
     */
    @SerializedName("bookingDate")
    @Expose
    private String bookingDate;
    /**
     * A boxed Integer, so a missing duration key yields null rather than 0.
     */
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("itemsRemember")
    @Expose
    private String itemsRemember;
    @SerializedName("cancellationPolicy")
    @Expose
    private String cancellationPolicy;
    @SerializedName("childPolicy")
    @Expose
    private String childPolicy;
    @SerializedName("inclusion")
    @Expose
    private String inclusion;
    @SerializedName("exclusion")
    @Expose
    private String exclusion;
    @SerializedName("imagePath")
    @Expose
    private String imagePath;
    /**
     * Gson builds this as a list of the JSON array's strings. A missing key leaves it null.
     */
    @SerializedName("cities")
    @Expose
    private List<String> cities;
    @SerializedName("tripType")
    @Expose
    private String tripType;
    /**
     * Rates per adult, child and infant stay separate, and no method here combines them. Callers
     * compute any total themselves, for example 2 adults at 100.0 plus 1 child at 60.0 giving
     * 260.0.
     */
    @SerializedName("adultRate")
    @Expose
    private Double adultRate;
    @SerializedName("childRate")
    @Expose
    private Double childRate;
    @SerializedName("infantRate")
    @Expose
    private Double infantRate;
    /**
     * Primitive booleans cannot be null, so after parsing a missing key looks the same as an
     * explicit false. Gson also skips a JSON null for a primitive field, which leaves it false.
     */
    @SerializedName("hasAccommodation")
    @Expose
    private boolean hasAccommodation;
    @SerializedName("hasFlight")
    @Expose
    private boolean hasFlight;
    @SerializedName("hasMeal")
    @Expose
    private boolean hasMeal;
    @SerializedName("hasTourGuide")
    @Expose
    private boolean hasTourGuide;
    @SerializedName("hasTransportation")
    @Expose
    private boolean hasTransportation;
    /**
     * Read from the key hasEntranceFee, while the field and its accessors isHasEntrenceFee and
     * setHasEntrenceFee keep the entrence spelling.
     */
    @SerializedName("hasEntranceFee")
    @Expose
    private boolean hasEntrenceFee;

    public String getActivityCode() {
        return activityCode;
    }

    public Double getAdultRate() {
        return adultRate;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    public String getChildPolicy() {
        return childPolicy;
    }

    public Double getChildRate() {
        return childRate;
    }

    /**
     * Returns the stored list without copying, so changes made by the caller alter this object.
     */
    public List<String> getCities() {
        return cities;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getExclusion() {
        return exclusion;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getInclusion() {
        return inclusion;
    }

    public Double getInfantRate() {
        return infantRate;
    }

    public String getItemsRemember() {
        return itemsRemember;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTitle() {
        return title;
    }

    public String getTripType() {
        return tripType;
    }

    /**
     * The is-prefixed getters follow bean naming for booleans, which gives names like
     * isHasAccommodation; they only return the stored flag.
     */
    public boolean isHasAccommodation() {
        return hasAccommodation;
    }

    public boolean isHasEntrenceFee() {
        return hasEntrenceFee;
    }

    public boolean isHasFlight() {
        return hasFlight;
    }

    public boolean isHasMeal() {
        return hasMeal;
    }

    public boolean isHasTourGuide() {
        return hasTourGuide;
    }

    public boolean isHasTransportation() {
        return hasTransportation;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setAdultRate(Double adultRate) {
        this.adultRate = adultRate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public void setChildPolicy(String childPolicy) {
        this.childPolicy = childPolicy;
    }

    public void setChildRate(Double childRate) {
        this.childRate = childRate;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setExclusion(String exclusion) {
        this.exclusion = exclusion;
    }

    public void setHasAccommodation(boolean hasAccommodation) {
        this.hasAccommodation = hasAccommodation;
    }

    public void setHasEntrenceFee(boolean hasEntrenceFee) {
        this.hasEntrenceFee = hasEntrenceFee;
    }

    public void setHasFlight(boolean hasFlight) {
        this.hasFlight = hasFlight;
    }

    public void setHasMeal(boolean hasMeal) {
        this.hasMeal = hasMeal;
    }

    public void setHasTourGuide(boolean hasTourGuide) {
        this.hasTourGuide = hasTourGuide;
    }

    public void setHasTransportation(boolean hasTransportation) {
        this.hasTransportation = hasTransportation;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setInclusion(String inclusion) {
        this.inclusion = inclusion;
    }

    public void setInfantRate(Double infantRate) {
        this.infantRate = infantRate;
    }

    public void setItemsRemember(String itemsRemember) {
        this.itemsRemember = itemsRemember;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }
}
