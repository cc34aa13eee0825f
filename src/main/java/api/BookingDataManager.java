/*
 * Holds one process-wide set of booking inputs: a BookingInfo, its contact, one blank passenger
 * record per traveller, and the labelled entries a passenger list can show. initBooking reads the
 * adult, child and infant counts from FlightUtilV4.completeSearchData and builds these pieces in
 * an order that creates booking before the contact and passengers are attached to it.
 */
package api;

import android.content.Context;

import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.common.ContactInfo;
import com.mobile.oway.myapplication.model.common.PassengerInfo;

import java.util.ArrayList;

import com.mobile.oway.myapplication.R;

public class BookingDataManager {

    private static BookingDataManager instance;
    public ArrayList<PassengerEntry> passengerItems;
    private ArrayList<PassengerInfo> passengers;
    private ContactInfo contact;
    public BookingInfo booking = new BookingInfo();

    /**
     * The instance is created on the first call and the same one is returned afterwards.
     */
    public static BookingDataManager getInstance() {
        if (instance == null)
            instance = new BookingDataManager();

        return instance;
    }

    /**
     * This leaves booking null, so initContact and createPassengers throw until initBooking
     * creates a new BookingInfo.
     */
    public void reset() {
        booking = null;

        passengers = new ArrayList<>();
        contact = null;

        passengerItems = new ArrayList<>();
    }

    public void initBooking(Context context) {
        // Without a search request nothing changes, including a booking left null by reset.
        if (FlightUtilV4.completeSearchData.getSearchFlightRequest() != null) {
            // For example, 2 adults, 1 child and 1 infant give a count of 4.
            int count = FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() + FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild() + FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants();
            createPassengerItems(count, context);
            booking = new BookingInfo();

            initContact();

            createPassengers(count);
        }
    }

    public void initContact() {
        contact = new ContactInfo();
        booking.setContactInfo(contact);
    }


    public void createPassengerItems(int count, Context context) {
        passengerItems = new ArrayList<>(count);
        for (int i = 0; i < FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults(); i++) {
            // Adults take indices 0 to adults - 1 and are numbered from 1. With 2 adults the
            // labels read the passenger title, then 1 or 2, then the adult label in brackets. The
            // fourth argument is 1 for adults.
            passengerItems.add(new PassengerEntry(i, context.getString(R.string.passengerTitle).concat(" ") + (i + 1) + (" (".concat(context.getString(R.string.adultLabel)).concat(")")), 1, 1, null, false));
        }
        for (int i = 0; i < FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild(); i++) {
            // Children continue after the adults: with 2 adults the first child gets index 2 and
            // number 3. The fourth argument is 2.
            passengerItems.add(new PassengerEntry(FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() + i, context.getString(R.string.passengerTitle).concat(" ") + (FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() + i + 1) + (" (".concat(context.getString(R.string.childLabel)).concat(")")), 1, 2, null, false));

        }
        for (int i = 0; i < FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants(); i++) {
            // Infants follow adults and children, so with 2 adults and 1 child the first infant
            // gets index 3 and number 4. The fourth argument is 3.
            passengerItems.add(new PassengerEntry(FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() + FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild() + i, context.getString(R.string.passengerTitle).concat(" ") + (FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() + FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild() + i + 1) + (" (".concat(context.getString(R.string.infantLabel)).concat(")")), 1, 3, null, false));
        }
    }

    public void createPassengers(int count) {
        // This makes count blank records, matching the indices of passengerItems when both are
        // built from the same count.
        passengers = new ArrayList<>(count);

        for (int i = 0; i < count; i++)
            passengers.add(i, new PassengerInfo());

        // booking must be non-null here, or this call throws.
        booking.setPassengerInfoArrayList(passengers);
    }


}
