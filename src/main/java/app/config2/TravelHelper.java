/*
 * Holds app-wide travel search and booking state in public static fields that screens read and
 * write directly, and bundles stateless helpers beside it. A static initializer runs once when the
 * class loads and fills the cabin-class, stop, departure-time, airline, sort-label and airport
 * lists, and stores two bus-city JSON strings. resetBookingState clears the insurance and checkout
 * request/response slots and recreates the search-history lists, passenger counts and booking
 * info. Amazon S3 access is built lazily and cached in private statics, in the order credentials,
 * then S3 client, then TransferUtility. The remaining methods parse dates, label payment types,
 * map screens to service strings, read assets, format prices and log long text.
 */
package app.config2;

import insurance.SearchSessionManager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.bus.model.BusCity;
import com.mobile.oway.myapplication.flightV3.response.updatePayStatus.UpdatePayStatusResponse;
import com.mobile.oway.myapplication.generalAlert.data.GeneralAlertRevampResponse;
import com.mobile.oway.myapplication.insurance.request.InsuranceCheckoutConfirmRequest;
import com.mobile.oway.myapplication.insurance.request.InsuranceConfirmRequest;
import com.mobile.oway.myapplication.insurance.response.InsuranceCheckoutConfirmResponse;
import com.mobile.oway.myapplication.insurance.response.InsuranceConfirmResponse;
import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageResponse;
import com.mobile.oway.myapplication.insurance.response.InsuranceOrderConfirmResponse;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.input.airlinesautocomplete.Airline;
import com.mobile.oway.myapplication.model.input.autocomplete.Data;
import com.mobile.oway.myapplication.model.input.classautocomplete.ClassType;
import com.mobile.oway.myapplication.model.input.departuretimecomplete.DepartureTime;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.input.stopautocomplete.Stop;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceSearchRequest;
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.mobile.oway.myapplication.R;
import app.currency.Currency;

public class TravelHelper<GuestRegisterRespons> {

    /**
     * Written only as a side effect of findClassNameByCode; a lookup that finds no match leaves
     * the previous values in place.
     */
    public static String selectedClassName;
    public static ClassType selectedClassType;
    /**
     * Of these airport lists, only airports is filled in this class (15 entries from the static
     * block); the others start empty.
     */
    public static List<Data> originAirports = new ArrayList<>();
    public static List<Data> destinationAirports = new ArrayList<>();
    public static List<Data> popularAirports = new ArrayList<>();
    public static List<Data> recentAirports = new ArrayList<>();
    public static List<Data> airports = new ArrayList<>();
    public static List<BusCity> busCities = new ArrayList<>();
    public static List<BusCity> busOrigins = new ArrayList<>();
    public static List<BusCity> busDestinations = new ArrayList<>();
    public static boolean pendingRefresh;
    /**
     * Starts as "normal"; nothing in this class changes it.
     */
    public static String searchMode = "normal";
    public static List<ClassType> classTypeFilters = new ArrayList<>();
    public static List<DepartureTime> departureTimeFilters = new ArrayList<>();
    public static List<ClassType> classTypes = new ArrayList<>();
    public static List<Stop> stops = new ArrayList<>();
    public static List<DepartureTime> departureTimes = new ArrayList<>();
    public static List<Airline> airlines = new ArrayList<>();
    public static List<String> flightSortOptions = new ArrayList<>();
    public static List<String> packageSortOptions = new ArrayList<>();
    public static ArrayList<BusCity> busCityResults = new ArrayList<>();
    /**
     * Has no initializer, so it stays null until something assigns it.
     */
    public static ArrayList<Country> countries;
    public static ArrayList<InsuranceCoverageResponse> insuranceCoverageList;
    public static ArrayList<InsuranceCoverageResponse> insuranceCoverages = new ArrayList<>();
    public static ArrayList<InsuranceCoverageResponse> selectedInsuranceCoverages = new ArrayList<>();
    public static ArrayList<InsuranceCoverageResponse> insuranceCoverageOptions = new ArrayList<>();
    public static ArrayList<InsuranceCoverageResponse> insuranceCoverageChoices = new ArrayList<>();
    /**
     * Starts as {1, 0}. resetBookingState swaps in a new array rather than writing into this one,
     * so a caller still holding the old array keeps its old values.
     */
    public static int[] defaultPassengerCounts = {1, 0};
    /**
     * Replaced by a fresh BookingInfo on each resetBookingState call.
     */
    public static BookingInfo bookingInfo = new BookingInfo();
    public static String tripTypeKey = "TRIPTYPE", typeKey = "TYPE";
    /**
     * Boxed Double constant 5000.0; unboxing happens wherever it is used in arithmetic.
     */
    public final static Double maxPriceLimit = 5000.0;
    public static GuestRegisterResponse guestRegisterResponse;
    public static String preferencesName = "oway_travel_pref";
    /**
     * No initializer, so these stay null until resetBookingState first runs; each reset then
     * replaces all three with new empty lists.
     */
    public static ArrayList<String> recentSearches, searchHistory, savedSearches;
    /** The basic and extra coverages of the insurance plan being bought (InsurancePolicyHolderActivity). */
    public static ArrayList<String> basicCoverages = new ArrayList<>(), extraCoverages = new ArrayList<>();
    /** The currency the last legacy flight e-ticket was shown in. */
    public static String currencyName;
    /**
     * Null means no pending message.
     */
    public static String pendingMessage = null;
    /**
     * Both flags start true and resetBookingState leaves them alone.
     */
    public static boolean canProceed = true, showHints = true;
    public static ArrayList<GeneralAlertRevampResponse.GeneralAlertData> generalAlerts = new ArrayList<>();
    public static ArrayList<GeneralAlertRevampResponse.GeneralAlertData> dismissedAlerts = new ArrayList<>();
    public static UpdatePayStatusResponse updatePayStatusResponse;
    /**
     * Set by the static block as Data objects separate from the matching entries in airports, with
     * the same ids but different display names.
     */
    public static Data mandalayAirport, yangonAirport;
    /**
     * Raw JSON text set in the static block; this class only stores it and does not parse it.
     */
    public static String yangonBusCityJson, mandalayBusCityJson;
    /**
     * Created empty in the static block; resetBookingState does not clear it.
     */
    public static HashMap<String, Object> extraParams;

    //insurance search param
    public static InsuranceSearchResponse insuranceSearchResponse;
    /**
     * resetBookingState nulls this and the next four, plus flightCheckoutResponse. primaryLink,
     * secondaryLink and insuranceOrderConfirmResponse keep their values across a reset.
     */
    public static InsuranceSearchRequest insuranceSearchRequest;
    public static InsuranceConfirmResponse insuranceConfirmResponse;
    public static InsuranceConfirmRequest insuranceConfirmRequest;
    public static InsuranceCheckoutConfirmRequest insuranceCheckoutConfirmRequest;
    public static InsuranceCheckoutConfirmResponse insuranceCheckoutConfirmResponse;
    public static GroupPaymentMethodInfo.LinkObject primaryLink, secondaryLink;
    public static FlightCheckoutResponse flightCheckoutResponse;
    public static InsuranceOrderConfirmResponse insuranceOrderConfirmResponse;

    /**
     * Returns the booking flow to a starting state: it nulls the insurance and checkout slots,
     * gives the three search lists new empty instances, restores passenger counts and booking
     * info, and resets the search session singleton.
     */
    public static void resetBookingState() {
        insuranceSearchResponse = null;
        insuranceSearchRequest = null;
        insuranceConfirmResponse = null;
        insuranceConfirmRequest = null;
        insuranceCheckoutConfirmRequest = null;
        insuranceCheckoutConfirmResponse = null;
        flightCheckoutResponse = null;

        searchHistory = new ArrayList<>();
        recentSearches = new ArrayList<>();
        savedSearches = new ArrayList<>();
        // Sets the hotel-list flag in ApiConstants to true as part of the reset.
        ApiConstants.isHotelListLoaded = true;
        defaultPassengerCounts = new int[] {1, 0};
        bookingInfo = new BookingInfo();
        // Runs last, so the session singleton resets only after this class's own fields are back
        // to their defaults.
        SearchSessionManager.getInstance().reset();
    }

    static {
        // Runs once on class load, before any static method of this class executes. The add order
        // fixes list positions, so classTypes index 0 is Economy ("Y") and index 3 is Business
        // ("C").
        ClassType classTypeE = new ClassType("Economy", "Y"),
                classTypePE = new ClassType("Premium Economy", "W"),
                classTypeF = new ClassType("First Class", "F"),
                classTypeB = new ClassType("Business", "C");

        classTypes.add(classTypeE);
        classTypes.add(classTypePE);
        classTypes.add(classTypeF);
        classTypes.add(classTypeB);

        // List order is Flexible, then Non-stop; the numeric arguments are passed to Stop as
        // given.
        Stop flexibleStop = new Stop("Flexible", 5),
                nonStop = new Stop("Non-stop", 1);

        stops.add(flexibleStop);
        stops.add(nonStop);

        // Five bands in display order, each pairing a label with a short code ("F", "EM", "M",
        // "A", "E").
        DepartureTime timeFlexible = new DepartureTime("I am Flexible", "F"),
                early_Morning = new DepartureTime("Early Morning (12:00am - 5:59am)", "EM"),
                morning = new DepartureTime("Morning (06:00am - 11:59am)", "M"),
                afternoon = new DepartureTime("Afternoon (12:00pm - 5:59pm)", "A"),
                evening = new DepartureTime("Evening (06:00pm - 11:59pm)", "E");

        departureTimes.add(timeFlexible);
        departureTimes.add(early_Morning);
        departureTimes.add(morning);
        departureTimes.add(afternoon);
        departureTimes.add(evening);

        // airlines starts with this single entry.
        Airline airline = new Airline("F", "", "");
        airlines.add(airline);

        // The sort labels are plain strings, and their add order is their list order.
        flightSortOptions.add("Price (Lowest)");
        flightSortOptions.add("Duration (Shortest)");
        flightSortOptions.add("Departure Time (Latest)");
        flightSortOptions.add("Departure Time (Earliest)");

        packageSortOptions.add("Price (Lowest)");
        packageSortOptions.add("Duration (Shortest)");
        packageSortOptions.add("Discount (Highest)");
        packageSortOptions.add("Recommended (Highest)");

        // Order of the adds below is the order of the default airport list, starting with Yangon
        // and then Mandalay.
        Data yangon = new Data("2186", "Yangon Intl",
                "Yangon (RGN), Burma", "RGN",
                "Myanmar");
        airports.add(yangon);

        Data mandalay = new Data("2179", "Mandalay",
                "Mandalay (MDL), Burma", "MDL",
                "Myanmar");
        airports.add(mandalay);

        Data bagan = new Data("2887", "Bagan (Nyaung-U)",
                "Bagan (Nyaung-U) (NYU)", "NYU",
                "Myanmar");
        airports.add(bagan);

        Data bangkok = new Data("2156", "Don Muang Intl",
                "Bangkok - Don Mueang (DMK), Thailand", "DMK",
                "Thailand");
        airports.add(bangkok);

        Data thailand = new Data("2828", "Chiang Mai Intl",
                "Chiang Mai (CNX), Thailand", "CNX",
                "Thailand");

        airports.add(thailand);

        Data singapore = new Data("2245", "Changi Intl",
                "Singapore (SIN), Singapore", "SIN",
                "Singapore");
        airports.add(singapore);

        Data malasia = new Data("2237", "Kuala Lumpur Intl",
                "Kuala Lumpur (KUL), Malaysia", "KUL",
                "Malaysia");
        airports.add(malasia);

        Data hongKong = new Data("2103", "Hong Kong Intl",
                "Hong Kong (HKG)", "HKG",
                "Hong Kong");
        airports.add(hongKong);

        Data hanoi = new Data("2173", "Noibai Intl",
                "Hanoi (HAN), Vietnam", "HAN",
                "Vietnam");
        airports.add(hanoi);

        Data tokyo = new Data("5511", "All Airports",
                "Tokyo (TYO), Japan", "TYO",
                "Japan");
        airports.add(tokyo);

        Data milan = new Data("1079", "Malpensa",
                "Milan (MXP), Italy", "MXP",
                "Italy");

        airports.add(milan);

        Data london = new Data("399", "Heathrow",
                "London, England, UK (LHR-Heathrow), United Kingdom", "LHR",
                "United Kingdom");
        airports.add(london);

        Data sydney = new Data("2283", "Sydney Intl",
                "Sydney (SYD), Australia", "SYD",
                "Australia");
        airports.add(sydney);

        Data dubai = new Data("1499", "Dubai Intl",
                "Dubai (DXB), United Arab Emirates", "DXB",
                "United Arab Emirates");
        airports.add(dubai);

        Data Seoul = new Data("1628", "Gimpo",
                "Seoul (GMP), South Korea", "GMP",
                "Korea, Republic of");
        airports.add(Seoul);

        // These two are separate objects with their own labels, so they are not the same instances
        // as the Yangon and Mandalay entries in airports.
        mandalayAirport = new Data("2179", "Mandalay",
                "Mandalay (MDL), Myanmar", "MDL",
                "Myanmar");

        yangonAirport = new Data("2186", "Yangon International Airport",
                "Yangon", "RGN",
                "Myanmar");

        // Each string holds a city object with a busStations array (id and name), cityId, cityName
        // and popularCity.
        yangonBusCityJson = "{\"busStations\":[{\"busStationId\":1,\"busStationName\":\"Aung Mingalar Highway\"},{\"busStationId\":2,\"busStationName\":\"Dagon Ayeyar\"},{\"busStationId\":3,\"busStationName\":\"Aung San Stadium\"},{\"busStationId\":84,\"busStationName\":\"Pick up service\"},{\"busStationId\":85,\"busStationName\":\"Drop off service\"}],\"cityId\":5001,\"cityName\":\"Yangon\",\"popularCity\":true}";
        mandalayBusCityJson = "{\"busStations\":[{\"busStationId\":4,\"busStationName\":\"Kywae Se Kan Highway \"},{\"busStationId\":67,\"busStationName\":\"Around Mandalay Zaygyo Market \\u0026 Clock Tower , Mandalay .)\"},{\"busStationId\":68,\"busStationName\":\"25 st Between 86 and 87 OK Bus Gate\"}],\"cityId\":1913,\"cityName\":\"Mandalay\",\"popularCity\":true}";

        extraParams = new HashMap<>();
    }

    /**
     * Parses a "yyyy-MM-dd" string with English month rules. A new SimpleDateFormat on each call
     * avoids sharing one formatter across threads. DateFormat.parse reads from the start of the
     * text and ignores anything after the date.
     */
    public static Date parseDate(String dateString) {

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = null;
        try {
            // On ParseException the stack trace is printed and the method returns null, so callers
            // must check for null.
            date = sdf2.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Lazily built singletons shared by getS3Client and getTransferUtility; once set, they are
     * never replaced.
     */
    private static CognitoCachingCredentialsProvider credentialsProvider;
    private static AmazonS3Client s3Client;
    private static TransferUtility transferUtility;

    /**
     * Created on the first call and reused afterwards; the Context of later calls is ignored. Only
     * the application context is passed in, so no Activity is kept alive by the cached provider.
     */
    private static CognitoCachingCredentialsProvider getCredentialsProvider(Context context) {
        if (credentialsProvider == null) {
            credentialsProvider = new CognitoCachingCredentialsProvider(
                    context.getApplicationContext(),
                    "ap-southeast-1:YOUR_IDENTITY_POOL_ID", // 身份池ID
                    Regions.fromName("ap-southeast-1")); // 区域
        }
        return credentialsProvider;
    }

    /**
     * Maps a numeric payment type id to a display label. Some ids share a label (1 and 2, and 20
     * and 21), and any other id, such as 3, returns null.
     */
    public static String getPaymentTypeLabel(int paymentTypeId) {
        String paymentTypeLabel = null;

        switch (paymentTypeId) {
            case 1:
            case 2:
                paymentTypeLabel = "DEBIT/CREDIT PAYMENT";
                break;

            case 6:
                paymentTypeLabel = "UNIONPAY PAYMENT";
                break;

            case 7:
                paymentTypeLabel = "MPU PAYMENT";
                break;

            case 19:
                paymentTypeLabel = "COD PAYMENT";
                break;

            case 20:
            case 21:
                paymentTypeLabel = "PAY WITH OTHER CHANNEL PAYMENT";
                break;

            case 25:
                paymentTypeLabel = "OWAYWALLET PAYMENT";
                break;

            case 40:
                paymentTypeLabel = "KBZPAY MOBILE PAYMENT";
                break;

            case 41:
                paymentTypeLabel = "WAVEPAY MOBILE PAYMENT";
                break;

            case 42:
                paymentTypeLabel = "ONEPAY MOBILE PAYMENT";
                break;
        }

        return paymentTypeLabel;
    }

    /**
     * Matches the runtime class's fully qualified name exactly, so a subclass of a listed activity
     * gets "". Example: OwayTravelActivity gives "home", and an unlisted screen gives "".
     */
    public static String getActivityServiceName(Context mContext) {
        String activityServiceName = "";

        // getName returns the binary name, which is what the string literals below contain.
        String classCanonicalName = mContext.getClass().getName();

        if (classCanonicalName.equals("com.mobile.oway.myapplication.hotel.activity.HotelSearchActivity")) {
            activityServiceName = "hotels";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.flightV3.activity.FlightActivity")) {
            activityServiceName = "flights";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.carrental.CarRentalActivity")) {
            activityServiceName = "cars";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4")) {
            activityServiceName = "flights";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.hotelV2.activity.HotelPaymentActivityV2")) {
            activityServiceName = "hotels";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.flightV3.activity.FlightReviewAndBookActivity")) {
            activityServiceName = "flights";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.hotel.activity.HotelBookingActivity")) {
            activityServiceName = "hotels";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.insurance.InsuranceDetailActivity")) {
            activityServiceName = "insurance";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.hotel.activity.HotelPaymentActivity") || classCanonicalName.equals("com.mobile.oway.myapplication.hotel.activity.HotelDetailsActivity")) {
            activityServiceName = "hotels";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.flightV3.activity.FlightPaymentActivity")) {
            activityServiceName = "flights";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.activity.main.OwayTravelActivity")) {
            activityServiceName = "home";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.flightV3.activity.ChangeSearchActivity")) {
            activityServiceName = "flights";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.insurance.InsurancePaymentActivity")) {
            activityServiceName = "insurance";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.hotel.activity.HotelListActivity")) {
            activityServiceName = "hotels";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.destinationV2.activity.DestinationTourPackageActivity")) {
            activityServiceName = "tours";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.flightV4.activity.FlightPaymentActivityV4")) {
            activityServiceName = "flights";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.insurance.InsuranceSearchActivity")) {
            activityServiceName = "insurance";

        } else if (classCanonicalName.equals("com.mobile.oway.myapplication.bus.activity.BusActivity")) {
            activityServiceName = "bus";
        } else {
            activityServiceName = "";
        }

        return activityServiceName;
    }

    /**
     * Derives the service for a fragment. For a nested fragment it looks at the parent's toString
     * text; otherwise it maps the host activity's class name.
     */
    public static String getFragmentServiceName(Context mContext, Fragment fragment) {

        String fragmentServiceName = "";

        // Fragment inside fragment
        if (fragment.getParentFragment() != null) {

            // Both substring checks run without else. If the parent text contains both "Flight"
            // and "Hotel", the later check wins and the result is "hotels"; if it contains
            // neither, the result is "".
            if (fragment.getParentFragment().toString().contains("Flight")) {
                fragmentServiceName = "flights";
            }

            if (fragment.getParentFragment().toString().contains("Hotel")) {
                fragmentServiceName = "hotels";
            }

        } else { // Fragment inside Activity

            // This table lists fewer activities than getActivityServiceName and differs from it.
            // OwayTravelActivity maps to "flights" here, and HotelPaymentActivityV2 falls through
            // to "".
            String classCanonicalName = mContext.getClass().getName();

            if (classCanonicalName.equals("com.mobile.oway.myapplication.hotel.activity.HotelSearchActivity")) {
                fragmentServiceName = "hotels";

            } else if (classCanonicalName.equals("com.mobile.oway.myapplication.flightV3.activity.FlightActivity")) {
                fragmentServiceName = "flights";

            } else if (classCanonicalName.equals("com.mobile.oway.myapplication.carrental.CarRentalActivity")) {
                fragmentServiceName = "cars";

            } else if (classCanonicalName.equals("com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4")) {
                fragmentServiceName = "flights";

            } else if (classCanonicalName.equals("com.mobile.oway.myapplication.activity.main.OwayTravelActivity")) {
                fragmentServiceName = "flights";

            } else if (classCanonicalName.equals("com.mobile.oway.myapplication.destinationV2.activity.DestinationTourPackageActivity")) {
                fragmentServiceName = "tours";

            } else if (classCanonicalName.equals("com.mobile.oway.myapplication.insurance.InsuranceSearchActivity")) {
                fragmentServiceName = "insurance";

            } else if (classCanonicalName.equals("com.mobile.oway.myapplication.bus.activity.BusActivity")) {
                fragmentServiceName = "bus";
            } else {
                fragmentServiceName = "";
            }
        }

        return fragmentServiceName;
    }

    /**
     * Builds the client on the first call from the cached credentials provider and fixes its
     * region to ap-southeast-1. Later calls return the same client whatever Context they pass.
     */
    public static AmazonS3Client getS3Client(Context context) {
        if (s3Client == null) {
            s3Client = new AmazonS3Client(getCredentialsProvider(context.getApplicationContext()));
            s3Client.setRegion(Region.getRegion(Regions.fromName("ap-southeast-1")));
        }
        return s3Client;
    }

    /**
     * Wraps the cached S3 client, so calling this first also creates the credentials provider and
     * the client if they don't exist yet.
     */
    public static TransferUtility getTransferUtility(Context context) {
        if (transferUtility == null) {
            transferUtility = new TransferUtility(getS3Client(context.getApplicationContext()), context.getApplicationContext());
        }
        return transferUtility;
    }

    /**
     * Loads assets/busCityList.json as UTF-8 text. The buffer is sized from available() and filled
     * with one read call. Returns null, after printing the stack trace, when opening or reading
     * fails.
     */
    public static String readBusCityJson(Activity activity) {
        String json = null;
        try {
            InputStream inputStream = activity.getAssets().open("busCityList.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException exception) {
            exception.printStackTrace();
            return null;
        }

        return json;
    }

    /**
     * Same loading steps as readBusCityJson, for countryCode.json.
     */
    public static String readCountryCodeJson(Activity activity) {
        String json = null;
        try {
            InputStream inputStream = activity.getAssets().open("countryCode.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException exception) {
            exception.printStackTrace();
            return null;
        }

        return json;
    }

    /**
     * General form of the asset readers: loads any named asset as UTF-8 text, or returns null on
     * IOException.
     */
    public static String readAssetJson(Activity activity, String filename) {
        String json = null;
        try {
            InputStream inputStream = activity.getAssets().open(filename);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException exception) {
            exception.printStackTrace();
            return null;
        }

        return json;
    }

    /**
     * Same loading steps as readBusCityJson, for destinationCityList.json.
     */
    public static String readDestinationCityJson(Activity activity) {
        String json = null;
        try {
            InputStream inputStream = activity.getAssets().open("destinationCityList.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException exception) {
            exception.printStackTrace();
            return null;
        }

        return json;
    }

    /**
     * Scans classTypes linearly without breaking, so the last match would win. The seeded codes
     * are distinct, so at most one entry matches. Example: "C" sets and returns "Business". An
     * unknown or null code returns whatever selectedClassName already held, which is null before
     * any match.
     */
    public static String findClassNameByCode(String classCode) {
        int size = classTypes.size();

        for (int i = 0; i < size; i++) {
            // The null check on getClassCode keeps the equals call from throwing on an entry
            // without a code.
            if (classTypes.get(i).getClassCode() != null && classTypes.get(i).getClassCode().equals(classCode)) {
                selectedClassName = classTypes.get(i).getClassName();
                selectedClassType = classTypes.get(i);
            }
        }

        return selectedClassName;
    }

    /**
     * Applies the typeface span from 0 to the full length, so the whole text is styled; empty
     * content gets a zero-length span.
     */
    public static SpannableString applyTypeface(String content, Typeface typeface) {
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(TypefaceUtils.getSpan(typeface), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * The status bar gets an opaque colour from R.color.statusBarColor. The colour takes effect
     * only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared.
     */
    public static void setTransparentStatusBar(Activity activity, Context context) {
        // The window flags below must change before setStatusBarColor so that the colour is drawn.
        Window window = activity.getWindow();

        // Solid, app-colored status bar
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.statusBarColor));

        // Dark status bar icons
        activity
                .getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Works around the length limit on a single log line by splitting text longer than 4000
     * characters into numbered parts. Every line goes to verbose level under the fixed tag "TAG",
     * with messageTag used as a prefix.
     */
    public static void logLongMessage(String messageText, String messageTag) {
        int maxLogSize = 4000;
        if (messageText.length() > maxLogSize) {
            Log.v("TAG", "sb.length = " + messageText.length());
            // Example: 9000 characters gives chunkCount 2, so the loop logs the ranges 0–4000 and
            // 4000–8000, then substring(8000) for the rest, because max 12000 reaches past the
            // end.
            int chunkCount = messageText.length() / maxLogSize;     // integer division
            for (int i = 0; i <= chunkCount; i++) {
                int max = maxLogSize * (i + 1);
                if (max >= messageText.length()) {
                    Log.v("TAG", messageTag + i + " of " + chunkCount + ":\n" + messageText.substring(maxLogSize * i));
                } else {
                    Log.v("TAG", messageTag + i + " of " + chunkCount + ":\n" + messageText.substring(maxLogSize * i, max));
                }
            }
        } else {
            Log.v("TAG", messageTag + messageText);
        }
    }

    /**
     * Formats the price for the currency returned by the app instance. MMK has no decimals and USD
     * has two; any other currency returns "". Zero is handled separately and gives "0" or "0.00".
     */
    public static String formatPriceForCurrency(double price, Activity activity) {
        String formattedPrice = "";
        Currency currency = OwayTravelApp.getInstance().getCurrency(activity);

        if (price == 0) {
            switch (currency) {
                case MMK:
                    formattedPrice = "0";
                    break;
                case USD:
                    formattedPrice = "0.00";
                    break;
                default:
                    break;
            }
        } else {
            DecimalFormat formatter;

            switch (currency) {
                case MMK:
                    // DecimalFormat rounds HALF_EVEN by default. Example: 1500.5 becomes "1,500",
                    // and 1234567.4 becomes "1,234,567".
                    formatter = new DecimalFormat("###,###");
                    formatter.applyPattern("###,###");
                    // English symbols fix a comma for grouping and a dot for decimals, whatever
                    // the device locale.
                    formatter.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.ENGLISH));
                    formattedPrice = formatter.format(price);
                    break;
                case USD:
                    // Example: 1234.5 becomes "1,234.50", and -12 becomes "-12.00".
                    formatter = new DecimalFormat("###,##0.00");
                    formatter.applyPattern("###,##0.00");
                    formatter.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.ENGLISH));
                    formattedPrice = formatter.format(price);
                    break;
                default:
                    break;
            }
        }

        return formattedPrice;
    }

    /** The payment, e-ticket and filter screens' names for formatPriceForCurrencyCode. */
    public static String formatAmount(double price, String currency) {
        return formatPriceForCurrencyCode(price, currency);
    }

    /**
     * Overloads are chosen by the type of the second argument: a currency code String goes to
     * formatPriceForCurrencyCode, an Activity goes to formatPriceForCurrency.
     */
    public static String formatPrice(double price, String currency) {
        return formatPriceForCurrencyCode(price, currency);
    }

    public static String formatPrice(double price, Activity activity) {
        return formatPriceForCurrency(price, activity);
    }

    /** The service of the screen ("flights", "hotels", "cars", "insurance", ...). */
    public static String getProductName(Context context) {
        return getActivityServiceName(context);
    }

    /**
     * Same formatting rules as formatPriceForCurrency, but keyed by a currency code string. The
     * match is case-sensitive, so "mmk" returns "". A null code throws NullPointerException from
     * the string switch.
     */
    public static String formatPriceForCurrencyCode(double price, String currency) {
        String formattedPrice = "";

        if (price == 0) {
            switch (currency) {
                case "MMK":
                    formattedPrice = "0";
                    break;
                case "USD":
                    formattedPrice = "0.00";
                    break;
                default:
                    break;
            }
        } else {
            DecimalFormat formatter;

            switch (currency) {
                case "MMK":
                    formatter = new DecimalFormat("###,###");
                    formatter.applyPattern("###,###");
                    formatter.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.ENGLISH));
                    formattedPrice = formatter.format(price);
                    break;
                case "USD":
                    // Same USD pattern and English symbols as in formatPriceForCurrency, so both
                    // paths give identical text for the same amount.
                    formatter = new DecimalFormat("###,##0.00");
                    formatter.applyPattern("###,##0.00");
                    formatter.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.ENGLISH));
                    formattedPrice = formatter.format(price);
                    break;
                default:
                    break;
            }
        }

        return formattedPrice;
    }
}
