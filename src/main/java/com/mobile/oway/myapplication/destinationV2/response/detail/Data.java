/*
 * Holds one destination detail record as Gson builds it from JSON. Each field is filled from the
 * key named in its @SerializedName, and the accessors only read or replace the stored references.
 * The keys match Datum in the list package plus two more, covid19Measures and options, and the
 * nested types come from the list package. Any field whose key is absent stays null, so any getter
 * may return null.
 */
package com.mobile.oway.myapplication.destinationV2.response.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.destinationV2.response.list.Category;
import com.mobile.oway.myapplication.destinationV2.response.list.City;
import com.mobile.oway.myapplication.destinationV2.response.list.Conditions;
import com.mobile.oway.myapplication.destinationV2.response.list.Description;
import com.mobile.oway.myapplication.destinationV2.response.list.Features;
import com.mobile.oway.myapplication.destinationV2.response.list.Image;
import com.mobile.oway.myapplication.destinationV2.response.list.Itinerary;
import com.mobile.oway.myapplication.destinationV2.response.list.OwayExclusive;
import com.mobile.oway.myapplication.destinationV2.response.list.Policies;
import com.mobile.oway.myapplication.destinationV2.response.list.Rate;
import com.mobile.oway.myapplication.destinationV2.response.list.Status;
import com.mobile.oway.myapplication.destinationV2.response.list.Ticket;
import com.mobile.oway.myapplication.destinationV2.response.list.TimeSlot;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes each non-null nested object, so each type reached from here must
 * implement Serializable too, or writeObject throws NotSerializableException. With no
 * serialVersionUID declared, adding or removing a field changes the computed one, and older
 * serialized copies no longer read back.
 */
public class Data implements Serializable {

    @SerializedName("bookingNumber")
    @Expose
    private String bookingNumber;
    /**
     * The explicit null equals the default. Gson runs the implicit no-argument constructor and
     * leaves a field untouched when its key is missing, while a JSON empty array gives an empty
     * list, so callers must tell null from empty.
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
    /**
     * The JSON key is covid19Measures while the Java name is covide19Measure. Renaming the field
     * is harmless, but the annotation string must keep the exact key or the value silently stays
     * null.
     */
    @SerializedName("covid19Measures")
    @Expose
    private String covide19Measure;
    @SerializedName("description")
    @Expose
    private Description description;
    /**
     * Boxed Integer, so a missing duration reads as null, and assigning getDuration() to an int
     * then throws NullPointerException.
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
    /**
     * The plural key options maps to a single Option object, not a list; a JSON array here makes
     * Gson throw JsonSyntaxException for the whole Data.
     */
    @SerializedName("options")
    @Expose
    private Option option;
    @SerializedName("owayExclusive")
    @Expose
    private OwayExclusive owayExclusive;
    @SerializedName("policies")
    @Expose
    private Policies policies;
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
    @SerializedName("travelDate")
    @Expose
    private String travelDate;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Getters return the stored reference itself, so editing a returned list changes the list held
     * by this object.
     */
    public String getBookingNumber() {
        return bookingNumber;
    }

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

    public String getCovide19Measure() {
        return covide19Measure;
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

    public Option getOption() {
        return option;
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
     * Setters assign without validation or copying; Gson does not call them, since it writes
     * fields directly by reflection.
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

    public void setCovide19Measure(String covide19Measure) {
        this.covide19Measure = covide19Measure;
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

    public void setOption(Option option) {
        this.option = option;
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
