/*
 * Keeps listing filter bounds and selections in static fields, so every holder of the instance,
 * and any code reading the fields directly, sees one shared set of values. The instance methods
 * are plain accessors over those statics, including setters written with this that still assign
 * the static field. getInstance replaces the seven string lists with empty ones only on its first
 * call, and later calls keep whatever was set. The named accessors at the end read the same
 * statics under other names.
 */
package api;

import com.mobile.oway.myapplication.flightV3.activity.FlightSearchResultsActivity;

import java.util.ArrayList;

public class FlightFilterState {
    /**
     * Every numeric bound starts at 0.0 and stays there until a setter runs. The Double setters
     * accept null, which a caller unboxing the getter result would hit as a NullPointerException.
     */
    public static Double minPrice = 0.0;
    public static Double maxPrice = 0.0;
    public static Double minDuration = 0.0;
    public static Double maxDuration = 0.0;
    public static Double minArrival = 0.0;
    public static Double maxArrival = 0.0;
    public static Double minReturn = 0.0;
    public static Double maxReturn = 0.0;
    /**
     * The lists are created here and again on the first getInstance call, so anything put into
     * them before that call is dropped.
     */
    public static ArrayList<String> airlines = new ArrayList<>();
    public static ArrayList<String> departureTimeSlots = new ArrayList<>();
    public static ArrayList<String> returnTimeSlots = new ArrayList<>();
    public static ArrayList<String> departureAirports = new ArrayList<>();
    public static ArrayList<String> returnAirports = new ArrayList<>();
    public static ArrayList<String> arrivalAirports = new ArrayList<>();
    public static ArrayList<String> returnAirlines = new ArrayList<>();
    public static FlightFilterState instance = null;

    public static FlightFilterState getInstance() {
        if (instance == null) {
            instance = new FlightFilterState();
            airlines = new ArrayList<>();
            departureTimeSlots = new ArrayList<>();
            returnTimeSlots = new ArrayList<>();
            departureAirports = new ArrayList<>();
            returnAirports = new ArrayList<>();
            arrivalAirports = new ArrayList<>();
            returnAirlines = new ArrayList<>();
        }

        return instance;
    }

    public void setMaxArrival(Double maxArrival) {
        // Although written through this, the assignment targets the static field, so it changes
        // the value every caller sees.
        this.maxArrival = maxArrival;
    }

    /**
     * This takes a primitive, so null cannot be passed; the value is boxed into the Double field.
     */
    public void setMinReturn(double minReturn) {
        this.minReturn = minReturn;
    }

    public void setMaxReturn(double maxReturn) {
        this.maxReturn = maxReturn;
    }

    /**
     * This always returns null, so callers must handle that.
     */
    public FlightSearchResultsActivity.ScrollCallback getSortOption() {
        return null;
    }

    public ArrayList<String> getReturnTimeSlots() {
        return returnTimeSlots;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public ArrayList<String> getAirlines() {
        return airlines;
    }

    public ArrayList<String> getReturnAirlines() {
        return returnAirlines;
    }

    public Double getMinDuration() {
        return minDuration;
    }

    public Double getMaxDuration() {
        return maxDuration;
    }

    public ArrayList<String> getReturnAirports() {
        return returnAirports;
    }

    public Double getMinArrival() {
        return minArrival;
    }

    public Double getMaxArrival() {
        return maxArrival;
    }

    public Double getMinReturn() {
        return minReturn;
    }

    public Double getMaxReturn() {
        return maxReturn;
    }

    public void setDepartureAirports(ArrayList<String> departureAirports) {
        // The caller's list is stored as is, not copied, so later edits to that list change the
        // filter too.
        this.departureAirports = departureAirports;
    }

    public void setReturnTimeSlots(ArrayList<String> times) {
        this.returnTimeSlots = times;
    }

    public void setDepartureTimeSlots(ArrayList<String> times) {
        this.departureTimeSlots = times;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setAirlines(ArrayList<String> airlines) {
        this.airlines = airlines;
    }

    public void setReturnAirlines(ArrayList<String> airlines) {
        this.returnAirlines = airlines;
    }

    public void setArrivalAirports(ArrayList<String> ports) {
        this.arrivalAirports = ports;
    }

    public void setMinDuration(Double minDuration) {
        this.minDuration = minDuration;
    }

    public void setMaxDuration(Double maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setReturnAirports(ArrayList<String> returnAirports) {
        this.returnAirports = returnAirports;
    }

    public void setMinArrival(Double minArrival) {
        this.minArrival = minArrival;
    }

    // Outward departure-time window (minutes of the day) and airlines, set by the V4 listing.
    public static Double minTime = 0.0;
    public static Double maxTime = 0.0;

    public Double getMinTime() {
        return minTime;
    }

    public Double getMaxTime() {
        return maxTime;
    }

    public void setMinTime(double minTime) {
        FlightFilterState.minTime = minTime;
    }

    public void setMaxTime(double maxTime) {
        FlightFilterState.maxTime = maxTime;
    }

    /**
     * This returns the same list as getAirlines and getOutwardAirlines, so a change made through
     * one shows in all three.
     */
    public ArrayList<String> getAirlineList() {
        return airlines;
    }

    public void setAirlineList(ArrayList<String> airlines) {
        FlightFilterState.airlines = airlines;
    }

    /*
     * The filter sheet's names for the bounds. The return list stores its fares as ReturnFlightActivity
     * does: its highest fare in minDuration and its lowest in maxDuration; its latest departure in
     * minReturn and its earliest in maxReturn.
     */
    public Double getOutwardMinFare() {
        return minPrice;
    }

    public Double getOutwardMaxFare() {
        return maxPrice;
    }

    public Double getOutwardMinDuration() {
        // Outward duration bounds come from the departure-time pair minTime and maxTime, not from
        // minDuration and maxDuration.
        return minTime;
    }

    public Double getOutwardMaxDuration() {
        return maxTime;
    }

    public ArrayList<String> getOutwardAirlines() {
        return airlines;
    }

    public Double getReturnMinFare() {
        return maxDuration;
    }

    public Double getReturnMaxFare() {
        return minDuration;
    }

    public Double getReturnMinDuration() {
        return maxReturn;
    }

    public Double getReturnMaxDuration() {
        return minReturn;
    }


}
