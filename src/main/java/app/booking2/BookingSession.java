/*
 * Keeps booking-flow state in one lazily created shared instance: the chosen bookings, the
 * passenger entries, the selected time slot, a running total price, a string map, and lists of
 * stop, class and sort selections. Every getter returns the live object, so callers change the
 * session by mutating the lists and map directly. clear() resets only the bookings, the passengers
 * and the total, and leaves the time slot, details, filters and sort orders untouched.
 */
package app.booking2;

import com.mobile.oway.myapplication.destinationV2.request.createBooking.PerPax;
import com.mobile.oway.myapplication.destinationV2.response.detail.PerBooking;
import com.mobile.oway.myapplication.destinationV2.response.list.TimeSlot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookingSession {
    private static BookingSession instance;
    private List<PerBooking> bookings = new ArrayList<>();
    private List<PerPax> passengers = new ArrayList<>();
    private TimeSlot timeSlot = null;
    private Double totalPrice = 0.0;
    private HashMap<String,String> details = new HashMap<>();
    public HashMap<String,String> getDetails() {
        return details;
    }
    List<String> stopFilters = new ArrayList<String>();

    public List<String> getSortOrders() {
        return sortOrders;
    }

    private List<String> sortOrders = new ArrayList<String>();

    public List<String> getStopFilters() {
        return stopFilters;
    }
    List<String> classFilters = new ArrayList<String>();

    public List<String> getClassFilters() {
        return classFilters;
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static BookingSession getInstance(){
        if(instance == null)
            instance = new BookingSession();

        return instance;
    }

    /**
     * Assigns new lists instead of emptying the old ones, so a list fetched earlier through
     * getBookings or getPassengers keeps its old entries and is no longer the session's.
     */
    public void clear(){
        passengers = new ArrayList<>();
        bookings = new ArrayList<>();
        totalPrice = 0.0;
    }

    public List<PerBooking> getBookings() {
        return bookings;
    }

    public List<PerPax> getPassengers(){
        return passengers;
    }

    public TimeSlot getTimeSlot(){
        return timeSlot;
    }

    public Double getTotalPrice(){
        return totalPrice;
    }

    public void setTimeSlot(TimeSlot timeSlot){
        this.timeSlot = timeSlot;
    }
    /**
     * Unboxes both values and adds them, so a null price throws NullPointerException; for example,
     * 0.0 plus 120.5 plus 30.0 gives 150.5.
     */
    public void addTotalPrice(Double price){
        this.totalPrice += price;
    }
}
