/*
 * Holds one destination entry of a list response as Gson parses it, with each field filled from
 * the JSON key named in its annotation and read or replaced through plain accessors. It shares
 * every key with Data in the detail package except covid19Measures and options, which only Data
 * has. Code that turns a Datum into a Data therefore has to leave those two unset. No field is
 * validated or copied, and any of them may be null.
 */
package com.mobile.oway.myapplication.destinationV2.response.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes each non-null nested object too, and each of those must also be
 * Serializable, or NotSerializableException is thrown.
 */
public class Datum implements Serializable {

    @SerializedName("bookingNumber")
    @Expose
    private String bookingNumber;
    /**
     * The null initializer equals the default; Gson keeps it when categories is absent and builds
     * a possibly empty list when the key is present.
     */
    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;
    @SerializedName("cities")
    @Expose
    private List<City> cities;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("conditions")
    @Expose
    private Conditions conditions;
    @SerializedName("description")
    @Expose
    private Description description;
    /**
     * duration is null when the key is missing, and this class fixes no unit for it.
     */
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("features")
    @Expose
    private Features features;
    @SerializedName("images")
    @Expose
    private List<Image> images = null;
    @SerializedName("itineraries")
    @Expose
    private List<Itinerary> itineraries = null;
    @SerializedName("owayExclusive")
    @Expose
    private OwayExclusive owayExclusive;
    @SerializedName("policies")
    @Expose
    private Policies policies;
    /**
     * rates may be null or empty, so check both before calling get(0) to read a first rate.
     */
    @SerializedName("rates")
    @Expose
    private List<Rate> rates = null;
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("ticket")
    @Expose
    private Ticket ticket;
    @SerializedName("timeslots")
    @Expose
    private List<TimeSlot> timeslots;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * travelDate and bookingNumber stay plain strings; nothing here parses or checks them.
     */
    @SerializedName("travelDate")
    @Expose
    private String travelDate;
    @SerializedName("type")
    @Expose
    private String type;

    public String getBookingNumber() {
        return bookingNumber;
    }

    /**
     * Getters hand back the stored list itself, so edits made through a returned list change this
     * Datum.
     */
    public List<Category> getCategories() {
        return categories;
    }

    public List<City> getCities() {
        return cities;
    }

    public String getCode() {
        return code;
    }

    public Conditions getConditions() {
        return conditions;
    }

    public Description getDescription() {
        return description;
    }

    public Integer getDuration() {
        return duration;
    }

    public Features getFeatures() {
        return features;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<Itinerary> getItineraries() {
        return itineraries;
    }

    public OwayExclusive getOwayExclusive() {
        return owayExclusive;
    }

    public Policies getPolicies() {
        return policies;
    }

    public List<Rate> getRates() {
        return rates;
    }

    public Status getStatus() {
        return status;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public List<TimeSlot> getTimeslots() {
        return timeslots;
    }

    public String getTitle() {
        return title;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters replace the field without checks; Gson writes fields by reflection and does not call
     * them.
     */
    public void setBookingNumber(String bookingNumber) {
        this.bookingNumber = bookingNumber;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConditions(Conditions conditions) {
        this.conditions = conditions;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setItineraries(List<Itinerary> itineraries) {
        this.itineraries = itineraries;
    }

    public void setOwayExclusive(OwayExclusive owayExclusive) {
        this.owayExclusive = owayExclusive;
    }

    public void setPolicies(Policies policies) {
        this.policies = policies;
    }

    public void setRates(List<Rate> rates) {
        this.rates = rates;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    public void setTimeslots(List<TimeSlot> timeslots) {
        this.timeslots = timeslots;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public void setType(String type) {
        this.type = type;
    }

}
