/*
 * Holds shared lookup lists and constants for search screens in public static fields. The static
 * initializer runs once, when the class is first loaded, and fills the cabin classes, stop
 * options, flight and fare sort labels, and a fixed list of airports. The airport lists for from,
 * to and recent, the class types, departure times, stop filter options and filter items start
 * empty here. Anything that fills them does so by writing to the public fields, so every screen
 * that reads them sees the same contents. Two string keys and a price cap are also shared here.
 */
package app.booking2;

import com.mobile.oway.myapplication.model.input.autocomplete.Data;
import com.mobile.oway.myapplication.model.input.classautocomplete.ClassType;
import com.mobile.oway.myapplication.model.input.departuretimecomplete.DepartureTime;
import com.mobile.oway.myapplication.model.input.stopautocomplete.Stop;

import java.util.ArrayList;
import java.util.List;

public class SearchLookups {
    public static List<Data> fromAirports = new ArrayList<>();
    public static List<Data> toAirports = new ArrayList<>();
    public static List<Data> recentAirports = new ArrayList<>();
    public static List<Data> airports = new ArrayList<>();
    public static List<ClassType> classTypes = new ArrayList<>();
    public static List<DepartureTime> departureTimes = new ArrayList<>();
    public static List<Stop> stopFilterOptions = new ArrayList<>();
    /**
     * Each entry pairs a display label with a one-letter code, kept in the order Economy, Premium
     * Economy, First Class, Business, which is the order a list built from it will show.
     */
    public static ArrayList<ClassType> cabinClasses = new ArrayList<ClassType>();
    /**
     * Each Stop pairs a label with the integer passed to its constructor; there are two entries,
     * Flexible and Non-stop.
     */
    public static List<Stop> stopOptions = new ArrayList<Stop>();
    /**
     * Flight and fare sort lists share their first two labels; flights then add the two
     * departure-time orders, and fares add discount and recommended.
     */
    public static List<String> flightSortOptions = new ArrayList<String>();
    public static List<String> fareSortOptions = new ArrayList<String>();
    public static List<CityInfo> filterItems = new ArrayList<>();
    /**
     * The key strings live in plain static fields, so any code can reassign them, and every later
     * reader sees the new value.
     */
    public static String tripTypeKey = "TRIPTYPE";
    public static String typeKey = "TYPE";
    /**
     * Final, so it stays at 5000.0 for the life of the process.
     */
    public static final Double priceCap = 5000.0;

    static {
        // Runs inside the static initializer, so these entries exist before any other code can
        // read the lists.
        cabinClasses.add(new ClassType("Economy", "Y"));
        cabinClasses.add(new ClassType("Premium Economy", "W"));
        cabinClasses.add(new ClassType("First Class", "F"));
        cabinClasses.add(new ClassType("Business", "C"));

        stopOptions.add(new Stop("Flexible",5));
        stopOptions.add(new Stop("Non-stop",1));

        flightSortOptions.add("Price (Lowest)");
        flightSortOptions.add("Duration (Shortest)");

        flightSortOptions.add("Departure Time (Latest)");
        flightSortOptions.add("Departure Time (Earliest)");

        fareSortOptions.add("Price (Lowest)");
        fareSortOptions.add("Duration (Shortest)");
        fareSortOptions.add("Discount (Highest)");
        fareSortOptions.add("Recommended (Highest)");

        // Each airport takes five strings: a numeric id, the airport name, a label combining city
        // and code, the three-letter code, and the country; one local variable is reused for every
        // entry.
        Data data = new Data("2186","Yangon Intl","Yangon (RGN), Burma","RGN","Myanmar");
        airports.add(data);
        data = new Data("2179","Mandalay","Mandalay (MDL), Burma","MDL","Myanmar");
        airports.add(data);
        data = new Data("2887","Bagan (Nyaung-U)","Bagan (Nyaung-U) (NYU)","NYU","Myanmar");
        airports.add(data);
        data = new Data("2156","Don Muang Intl","Bangkok - Don Mueang (DMK), Thailand","DMK","Thailand");
        airports.add(data);
        data = new Data("2828","Chiang Mai Intl","Chiang Mai (CNX), Thailand","CNX","Thailand");
        airports.add(data);
        data = new Data("2245","Changi Intl","Singapore (SIN), Singapore","SIN","Singapore");
        airports.add(data);
        data = new Data("2237","Kuala Lumpur Intl","Kuala Lumpur (KUL), Malaysia","KUL","Malaysia");
        airports.add(data);
        data = new Data("2103","Hong Kong Intl","Hong Kong (HKG)","HKG","Hong Kong");
        airports.add(data);
        data = new Data("2173","Noibai Intl","Hanoi (HAN), Vietnam","HAN","Vietnam");
        airports.add(data);
        data = new Data("5511","All Airports","Tokyo (TYO), Japan","TYO","Japan");
        airports.add(data);
        data = new Data("1079","Malpensa","Milan (MXP), Italy","MXP","Italy");
        airports.add(data);
        data = new Data("399","Heathrow","London, England, UK (LHR-Heathrow), United Kingdom","LHR","United Kingdom");
        airports.add(data);
        data = new Data("2283","Sydney Intl","Sydney (SYD), Australia","SYD","Australia");
        airports.add(data);
        data = new Data("1499","Dubai Intl","Dubai (DXB), United Arab Emirates","DXB","United Arab Emirates");
        airports.add(data);
        // The country field here reads differently from the country named in the label, so
        // matching on one field won't match the other.
        data = new Data("1628","Gimpo","Seoul (GMP), South Korea","GMP","Korea, Republic of");
        airports.add(data);
    }
}
