/*
 * Holds one route entry of a flight search response as Gson fills it from JSON. The arrival,
 * departure and carrier objects, booking class, cabin class, duration, flight indicator and
 * layover time come from the keys named in the annotations. A second group of fields has no
 * annotations. Those fields are read or written through their accessors, or by Gson when a JSON
 * key equals the field name. No accessor computes or checks anything, so any value may be null.
 */
package com.mobile.oway.myapplication.flightV3.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of a Route also writes its Arrival, Carrier, Departure and Service objects,
 * so writing fails with NotSerializableException if any non-null one of them is not Serializable.
 */
public class Route implements Serializable {

        @SerializedName("arrival")
        @Expose
        private Arrival arrival;
        @SerializedName("bookingClass")
        @Expose
        private String bookingClass;
        @SerializedName("carrier")
        @Expose
        private Carrier carrier;
        /**
         * The JSON key is "class", which is a reserved word and cannot be a Java field name, so
         * the field gets another name and the annotation restores the key.
         */
        @SerializedName("class")
        @Expose
        private String _class;
        @SerializedName("departure")
        @Expose
        private Departure departure;
        /**
         * A boxed Integer, so a missing JSON key leaves null, and unboxing that into an int throws
         * NullPointerException; the same holds for layOverTime, meal and totalDuration.
         */
        @SerializedName("duration")
        @Expose
        private Integer duration;
        @SerializedName("flightIndicator")
        @Expose
        private String flightIndicator;
        @SerializedName("layOverTime")
        @Expose
        private Integer layOverTime;

        private String referKey;
        private String routingId;
        private String cancelationPolicy;
        private String baggageString;
        private String statusCode;

        private Integer meal;
        private Service service;
        private Integer totalDuration;

        public Arrival getArrival() {
            return arrival;
        }

        public String getBaggageString() {
            return baggageString;
        }

        public String getBookingClass() {
            return bookingClass;
        }

        public String getCancelationPolicy() {
            return cancelationPolicy;
        }

        public Carrier getCarrier() {
            return carrier;
        }

        /**
         * The name has a trailing underscore because getClass() is final in Object and cannot be
         * reused for this field.
         */
        public String getClass_() {
            return _class;
        }

        public Departure getDeparture() {
            return departure;
        }

        public Integer getDuration() {
            return duration;
        }

        public String getFlightIndicator() {
            return flightIndicator;
        }

        public Integer getLayOverTime() {
            return layOverTime;
        }

        public Integer getMeal() {
            return meal;
        }

        public String getReferKey() {
            return referKey;
        }

        public String getRoutingId() {
            return routingId;
        }

        public Service getService() {
            return service;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public Integer getTotalDuration() {
            return totalDuration;
        }

        public void setArrival(Arrival arrival) {
            this.arrival = arrival;
        }

        public void setBaggageString(String baggageString) {
            this.baggageString = baggageString;
        }

        public void setBookingClass(String bookingClass) {
            this.bookingClass = bookingClass;
        }

        public void setCancelationPolicy(String cancelationPolicy) {
            this.cancelationPolicy = cancelationPolicy;
        }

        public void setCarrier(Carrier carrier) {
            this.carrier = carrier;
        }

        public void setClass_(String _class) {
            this._class = _class;
        }

        public void setDeparture(Departure departure) {
            this.departure = departure;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setFlightIndicator(String flightIndicator) {
            this.flightIndicator = flightIndicator;
        }

        public void setLayOverTime(Integer layOverTime) {
            this.layOverTime = layOverTime;
        }

        public void setMeal(Integer meal) {
            this.meal = meal;
        }

        public void setReferKey(String referKey) {
            this.referKey = referKey;
        }

        public void setRoutingId(String routingId) {
            this.routingId = routingId;
        }

        public void setService(Service service) {
            this.service = service;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setTotalDuration(Integer totalDuration) {
            this.totalDuration = totalDuration;
        }
    }
