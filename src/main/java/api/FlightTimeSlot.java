/*
 * Immutable departure-time window used by flight filtering, built once with its slot index and
 * bounds; both getters return the same slot index.
 */
package api;

/**
 * One departure-time window chosen in a flight filter: its slot (0 early morning, 1 morning,
 * 2 afternoon, 3 evening; the time slider of the V4 sheet uses 0) and its start and end.
 */
public class FlightTimeSlot {

    private final int slotIndex;
    private final double start;
    private final double end;

    public FlightTimeSlot(int slotIndex, double start, double end) {
        this.slotIndex = slotIndex;
        this.start = start;
        this.end = end;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    /** The slot, which names the time of day. */
    public int getTimeOfDay() {
        return slotIndex;
    }
}
