package booking;

import app.booking2.Traveler;

/**
 * The contact that the tour traveller form keeps as the booking's info; the form also reads the
 * arrival date back from it.
 */
public class ContactInfo extends Traveler {
}
