/*
 * Carries one flight segment as plain bean fields: endpoints, departure and arrival objects,
 * carrier, fare and booking codes, travel time, service, baggage, flight number and two flags. Two
 * sets of setters write the same fields: the flight-search names and the route-row names further
 * down. Whichever set was called last decides what each getter returns. Since the class is
 * Serializable, serializing an instance also needs the Departure, Arrival, Carrier and Service
 * values it holds to be serializable.
 */
package api;

import com.mobile.oway.myapplication.flightV3.response.search.Arrival;
import com.mobile.oway.myapplication.flightV3.response.search.Carrier;
import com.mobile.oway.myapplication.flightV3.response.search.Departure;
import com.mobile.oway.myapplication.flightV3.response.search.Service;

import java.io.Serializable;

public class FlightSegment implements Serializable {
    String origin;
    String destination;
    Departure departure;
    Arrival arrival;
    Carrier carrier;
    String bookingCode;
    String fareClass;
    String travelTime;
    Service service;
    String baggage;
    String flightNumber;
    /**
     * Both flags default to false until set, and they also carry the stop-node and via marks
     * written by setStopNode and setVia.
     */
    boolean refundable;
    boolean changeable;

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public Arrival getArrival() {
        return arrival;
    }

    public Carrier getCarrier() {
        return carrier;
    }

    public String getBookingCode() {
        return bookingCode;
    }

    public Departure getDeparture() {
        return departure;
    }

    public String getFareClass() {
        return fareClass;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public Service getService() {
        return service;
    }

    public String getBaggage() {
        return baggage;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public boolean isChangeable() {
        return changeable;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setArrival(Arrival arrival) {
        this.arrival = arrival;
    }

    public void setCarrier(Carrier carrier) {
        this.carrier = carrier;
    }

    public void setBookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
    }

    public void setDeparture(Departure departure) {
        this.departure = departure;
    }

    public void setFareClass(String fareClass) {
        this.fareClass = fareClass;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public void setBaggage(String baggage) {
        this.baggage = baggage;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    public void setChangeable(boolean changeable) {
        this.changeable = changeable;
    }

    /*
     * The names ReturnFlightActivity fills a route row with; they write the fields that
     * TripSegmentAdapter reads, as FlightListAdapter fills them: airport code and name, time,
     * date, stop row, "Via" row and lay-over time.
     */
    public void setAirportCode(String airportCode) {
        // Read back through getOrigin, so a route row and a search segment cannot keep separate
        // values here.
        this.origin = airportCode;
    }

    public void setAirportName(String airportName) {
        this.destination = airportName;
    }

    public void setTime(String time) {
        // The time shares the flightNumber field and comes back from getFlightNumber; no getter is
        // named after time.
        this.flightNumber = time;
    }

    public void setDate(String date) {
        // The date comes back from getFareClass.
        this.fareClass = date;
    }

    public void setStopNode(boolean stopNode) {
        // The stop-node mark comes back from isRefundable.
        this.refundable = stopNode;
    }

    public void setVia(boolean via) {
        this.changeable = via;
    }

    public void setLayOverTime(String layOverTime) {
        // The lay-over time shares travelTime, so getTravelTime returns it.
        this.travelTime = layOverTime;
    }
}
