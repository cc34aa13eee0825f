/*
 * Keeps one shared instance holding the traveller entries and the booking request for the current
 * insurance search. initPassengers builds both lists together so that entry i and passenger i line
 * up, and reset replaces every collection and re-points each alias at the new object. Fields are
 * public and mutable, so any caller can read or replace them between those calls.
 */
package insurance;

import android.content.Context;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.common.ContactInfo;
import com.mobile.oway.myapplication.model.common.PassengerInfo;

import java.util.ArrayList;

import api.PassengerEntry;
import com.mobile.oway.myapplication.R;

/**
 * Process-wide state of the insurance booking being filled in: one entry per insured traveller
 * and the booking (contact and passengers) that checkout sends. Entry i and passenger i of the
 * booking belong to the same traveller.
 */
public class SearchSessionManager {

    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static SearchSessionManager instance;

    /** The traveller entries, adults first; an entry's type is its position. */
    public ArrayList<PassengerEntry> passengers = new ArrayList<>();
    /** The same list as passengers, under the name the traveller sheet uses. */
    public ArrayList<PassengerEntry> travellerItems = passengers;
    public BookingInfo bookingInfo = new BookingInfo();
    /** The same booking as bookingInfo, under the name the traveller sheet uses. */
    public BookingInfo insuranceRequest = bookingInfo;

    public static SearchSessionManager getInstance() {
        if (instance == null)
            instance = new SearchSessionManager();
        return instance;
    }

    /** Drops the travellers and the booking of the previous search. */
    public void reset() {
        // Fresh objects are assigned rather than cleared, so any reference taken from the old
        // fields keeps the old data; each alias is re-pointed so the two names stay one object.
        passengers = new ArrayList<>();
        travellerItems = passengers;
        bookingInfo = new BookingInfo();
        insuranceRequest = bookingInfo;
    }

    /**
     * Starts a booking for the given travellers: an empty entry each (passenger type 1 adult,
     * 2 child), an empty passenger each in the booking and an empty contact.
     */
    public void initPassengers(int adults, int children) {
        // Starting from reset means calling this twice leaves only the second set of travellers.
        reset();
        Context context = OwayTravelApp.getInstance();
        String title = context.getString(R.string.passengerTitle);
        // With 2 adults and 1 child, i runs 0 to 2; entries 0 and 1 are adults numbered 1 and 2,
        // and entry 2 is a child labelled with number 3.
        for (int i = 0; i < adults + children; i++) {
            boolean adult = i < adults;
            String label = context.getString(adult ? R.string.adultLabel : R.string.childLabel);
            passengers.add(new PassengerEntry(i, title + " " + (i + 1) + " (" + label + ")", 1, adult ? 1 : 2, null, false));
        }
        ArrayList<PassengerInfo> infos = new ArrayList<>();
        // One empty PassengerInfo per entry keeps the booking's passenger list the same length and
        // order as passengers.
        for (int i = 0; i < adults + children; i++)
            infos.add(new PassengerInfo());
        bookingInfo.setContactInfo(new ContactInfo());
        bookingInfo.setPassengerInfoArrayList(infos);
    }
}
