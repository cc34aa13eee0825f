/*
 * Builds, once per class load, four lists of clock-style strings that split the day into early
 * morning, morning, afternoon and evening, and keeps per-direction selection lists in static
 * fields. getInstance(mode) creates those lists on its first call and records mode on every call.
 * mode then decides whether getTimes, getLabels, getFlights and getPrices return the outbound or
 * the return list. The two time-slot getters ignore mode and expand each selected slot into its
 * block of strings, while fare, duration, stop and transfer values live on the single instance.
 */
package api;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FlightSearchState {

    public static FlightSearchState instance;
    public static ArrayList<FlightTimeSlot> outboundFlights;
    public static ArrayList<FlightTimeSlot> returnFlights;
    public static ArrayList<String> outboundLabels;
    public static ArrayList<String> returnLabels;
    public static ArrayList<String> outboundTimes;
    public static ArrayList<String> returnTimes;
    public static ArrayList<String> outboundPrices;
    public static ArrayList<String> returnPrices;
    public static ArrayList<Integer> stopCounts;
    public static int OUTBOUND = 1;
    public static int mode;
    /**
     * These lists are filled once by the static block and not changed later in this class.
     */
    private static ArrayList<String> earlyMorningTimes = new ArrayList<>();
    private static ArrayList<String> morningTimes = new ArrayList<>();
    private static ArrayList<String> afternoonTimes = new ArrayList<>();
    private static ArrayList<String> eveningTimes = new ArrayList<>();

    static {
        // Exactly two fraction digits are printed, so i / 100 always shows two digits after the
        // point. For example, i = 905 gives 9.05, then 9:05 after the replace, then 09:05 after
        // the zero pad.
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        for (int i = 0; i <= 459; i++) {
            double time = i / 100d;
            String t = df.format(time).replace('.', ':');
            // Single-digit hours are padded so every string has two characters before the colon; i
            // = 0 gives 00:00.
            if (time < 10) {
                t = "0".concat(t);
            }
            earlyMorningTimes.add(t);
        }

        // From hour 10 up the pad is skipped: i = 1130 gives 11:30 directly.
        for (int i = 500; i <= 1159; i++) {
            double time = i / 100d;
            String t = df.format(time).replace('.', ':');
            if (time < 10) {
                t = "0".concat(t);
            }
            morningTimes.add(t);
        }

        for (int i = 1200; i <= 1759; i++) {
            double time = i / 100d;
            String t = df.format(time).replace('.', ':');
            if (time < 10) {
                t = "0".concat(t);
            }
            afternoonTimes.add(t);
        }

        // Hours 18 to 23 never need the pad, and the last entry, i = 2359, gives 23:59.
        for (int i = 1800; i <= 2359; i++) {
            double time = i / 100d;
            String t = df.format(time).replace('.', ':');
            if (time < 10) {
                t = "0".concat(t);
            }
            eveningTimes.add(t);
        }
    }

    private double maxFare;
    private double maxDuration;
    private double minFare;
    private double minDuration;
    private int stops = 0;
    private int transfers = 0;

    /**
     * The mode argument overwrites the shared static mode on every call, so the latest caller
     * decides which direction the mode-based getters return for all holders.
     */
    public static FlightSearchState getInstance(int mode) {
        if (instance == null) {
            instance = new FlightSearchState();

            outboundFlights = new ArrayList<>();
            returnFlights = new ArrayList<>();

            outboundLabels = new ArrayList<>();
            returnLabels = new ArrayList<>();
            outboundTimes = new ArrayList<>();
            returnTimes = new ArrayList<>();
            outboundPrices = new ArrayList<>();
            returnPrices = new ArrayList<>();
            stopCounts = new ArrayList<>();
            FlightSearchState.mode = mode;
        } else {
            FlightSearchState.mode = mode;
        }

        return instance;
    }

    public ArrayList<String> getTimes() {
        // Any mode other than OUTBOUND, which is 1, selects the return lists.
        return mode == OUTBOUND ? outboundTimes : returnTimes;
    }

    public ArrayList<String> getDepartureTimeSlots() {
        ArrayList<String> selectedTimes = new ArrayList<>();
        // This reads outboundFlights whatever the mode. A slot with time of day 0, 1, 2 or 3
        // appends its whole block, other values add nothing, and two slots with the same value
        // append the block twice.
        for (FlightTimeSlot slot : outboundFlights) {
            if (slot.getTimeOfDay() == 0) {
                selectedTimes.addAll(earlyMorningTimes);

            } else if (slot.getTimeOfDay() == 1) {
                selectedTimes.addAll(morningTimes);

            } else if (slot.getTimeOfDay() == 2) {
                selectedTimes.addAll(afternoonTimes);

            } else if (slot.getTimeOfDay() == 3) {
                selectedTimes.addAll(eveningTimes);
            }
        }

        // Every collected string is printed to standard output before the list is returned.
        for (String a : selectedTimes) {
            System.out.println("time " + a);
        }

        return selectedTimes;
    }

    public ArrayList<String> getLabels() {
        return mode == OUTBOUND ? outboundLabels : returnLabels;
    }

    public ArrayList<FlightTimeSlot> getFlights() {
        return mode == OUTBOUND ? outboundFlights : returnFlights;
    }

    public double getMaxFare() {
        return maxFare;
    }

    public void setMaxFare(double maxFare) {
        this.maxFare = maxFare;
    }

    public double getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(double maxDuration) {
        this.maxDuration = maxDuration;
    }

    public double getMinFare() {
        return minFare;
    }

    public void setMinFare(double minFare) {
        this.minFare = minFare;
    }

    public double getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(double minDuration) {
        this.minDuration = minDuration;
    }

    public int getStops() {
        return stops;
    }

    public void setStops(int stops) {
        this.stops = stops;
    }

    public ArrayList<String> getReturnTimeSlots() {
        // The expansion matches getDepartureTimeSlots but runs over returnFlights.
        ArrayList<String> selectedTimes = new ArrayList<>();
        for (FlightTimeSlot slot : returnFlights) {
            if (slot.getTimeOfDay() == 0) {
                selectedTimes.addAll(earlyMorningTimes);

            } else if (slot.getTimeOfDay() == 1) {
                selectedTimes.addAll(morningTimes);

            } else if (slot.getTimeOfDay() == 2) {
                selectedTimes.addAll(afternoonTimes);

            } else if (slot.getTimeOfDay() == 3) {
                selectedTimes.addAll(eveningTimes);
            }
        }

        for (String a : selectedTimes) {
            System.out.println("time " + a);
        }

        return selectedTimes;
    }

    public int getTransfers() {
        return transfers;
    }

    public void setTransfers(int transfers) {
        this.transfers = transfers;
    }

    public ArrayList<String> getPrices() {
        return mode == OUTBOUND ? outboundPrices : returnPrices;
    }

    /*
     * The V3 results screen's names for the same selections: the airlines are kept in getTimes(),
     * the class types in getLabels(), the stops in getPrices(), the time slots in getFlights() and
     * the price range in stops, as the V4 listing keeps them.
     */
    public ArrayList<FlightTimeSlot> getSelectedTimes() {
        return getFlights();
    }

    public ArrayList<String> getSelectedClassTypes() {
        return getLabels();
    }

    public ArrayList<String> getSelectedStops() {
        return getPrices();
    }

    public ArrayList<String> getSelectedAirlines() {
        return getTimes();
    }

    public int getPriceRange() {
        return stops;
    }

    public void setPriceRange(int priceRange) {
        this.stops = priceRange;
    }
}
