package app.booking2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization reaches items and info, so TravelBooking and Traveler2 must stay
 * Serializable.
 */
public class BookingOrder implements Serializable{
    ArrayList<TravelBooking >items;
    Traveler2 info;

    public Traveler2 getInfo() {
        return info;
    }

    public ArrayList<TravelBooking> getItems() {
        return items;
    }

    public void setInfo(Traveler2 info) {
        this.info = info;
    }

    public void setItems(ArrayList<TravelBooking> items) {
        this.items = items;
    }
}
