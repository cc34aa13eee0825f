package app.booking2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization reaches items and info, so TravelBooking and Traveler must stay
 * Serializable.
 */
public class BookingOrder implements Serializable{
    ArrayList<TravelBooking >items;
    Traveler info;

    public Traveler getInfo() {
        return info;
    }

    public ArrayList<TravelBooking> getItems() {
        return items;
    }

    public void setInfo(Traveler info) {
        this.info = info;
    }

    public void setItems(ArrayList<TravelBooking> items) {
        this.items = items;
    }

    /** The contact of the booking (the traveller form's info). */
    public Traveler getContact() {
        return info;
    }

    /** The travellers of the booking, one booking item each. */
    public ArrayList<TravelBooking> getTravellers() {
        return items;
    }

    public ArrayList<TravelBooking> getPassengers() {
        return items;
    }

    public ArrayList<TravelBooking> getBookings() {
        return items;
    }
}
