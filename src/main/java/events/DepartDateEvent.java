/*
 * Immutable event holding one date string, set once at construction and read back unchanged.
 */
package events;

/**
 * Posted on the event bus when a departure date is picked, with the date as displayed.
 */
public class DepartDateEvent {

    private final String date;

    public DepartDateEvent(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
