/*
 * Keeps the V3 flight booking flow's data in public static fields, so every screen of the flow
 * reads and writes the same objects without passing them between activities. The three reset
 * methods nest: reset clears only the chosen legs, resetBookingState adds everything booked on
 * them, and clear adds the search itself. The static helpers turn API dates and baggage text into
 * display strings, fill the NRC pickers from FlightUtilV4's tables, and manage one shared progress
 * dialog and a booking notification. Because the state is process-wide, values stay across screens
 * until a reset method runs or the process ends.
 */
package api;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.mobile.oway.myapplication.flightV3.request.SearchFlightRequest;
import com.mobile.oway.myapplication.flightV3.request.UserInputField;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.TravelerInfo;
import com.mobile.oway.myapplication.flightV3.response.confirm.ConfirmFlightResponse;
import com.mobile.oway.myapplication.flightV3.response.confirmBooking.ConfirmBookingResponse;
import com.mobile.oway.myapplication.flightV3.response.ip.IPResponse;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.flightV3.response.search.Outward;
import com.mobile.oway.myapplication.flightV3.response.search.Rate;
import com.mobile.oway.myapplication.flightV3.response.search.Return;
import com.mobile.oway.myapplication.flightV3.response.search.ReturnSearchFlightResponse;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.flightV3.response.tier.TierResponse;
import com.mobile.oway.myapplication.flightV3.response.updatePayStatus.UpdatePayStatusResponse;
import com.mobile.oway.myapplication.flightV3.response.verify.VerifyResponse;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.FlightAllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightAllChekcoutSourceResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.insurance.AdultInsuranceItem;
import app.insurance.ChildInsuranceEntry;
import app.insurance.InfantInsuranceEntry;

/**
 * Shared state of the V3 flight flow (search form, results, review, passengers, payment,
 * e-ticket), kept in statics as FlightUtilV4 does for V4, plus the date, baggage and loader
 * helpers those screens call.
 */
public class FlightSearchState2 {
    /** Product id of the travel insurance sold with a flight, the same as FlightUtilV4's. */
    public static int insuranceProductId = FlightUtilV4.insuranceProductId;

    // Search form
    public static SearchFlightRequest searchRequest;
    public static UserInputField userInput;
    public static IPResponse ipInfo;
    public static String fromCountry = "";
    public static String toCountry = "";

    // Results
    public static FlightSearchResponse searchResponse;
    public static ReturnSearchFlightResponse returnSearchResponse;
    public static TierResponse tier;
    /**
     * These lists start empty rather than null, so screens can iterate them before any search has
     * run.
     */
    public static List<Outward> outwardFlights = new ArrayList<>();
    public static List<Return> returnFlights = new ArrayList<>();
    public static List<Return> sortedReturns = new ArrayList<>();
    public static Return selectedReturn;
    public static boolean flightSelected = false;
    /**
     * Both arrays stay null until a screen assigns them; no method here creates them.
     */
    public static boolean[] sortSelection;
    public static boolean[] stepFlags;

    // Chosen legs, outward first: the route list and the rate of each
    public static List<List<Route>> routeLists = new ArrayList<>();
    /**
     * Filled in step with routeLists: rates.get(i) is the rate of routeLists.get(i), and readers
     * index both by the same leg position, so the two must stay the same length.
     */
    public static List<Rate> rates = new ArrayList<>();
    public static String airlineCode = "";
    public static String airlineName = "";
    public static String returnAirlineCode = "";
    public static String returnAirlineName = "";

    // Review, travellers and checkout
    public static VerifyResponse verifyResponse;
    public static ConfirmFlightResponse confirmFlightResponse;
    public static BookingInfo bookingInfo;
    public static GuestRegisterResponse guestRegisterResponse;
    public static FlightAllCheckOutRequest allCheckOutRequest;
    public static FlightAllCheckOutRequest checkoutRequest;
    public static FlightAllChekcoutSourceResponse checkoutSourceResponse;
    public static FlightAllChekcoutSourceResponse checkoutResponse;
    public static CheckoutInsuranceInfo checkoutInsuranceInfo;
    public static InsuranceSearchResponse insuranceSearchResponse;
    public static boolean isInsuranceSelected = false;
    /**
     * These three lists are cleared in place rather than replaced, so a screen still holding one
     * of them sees it emptied by resetBookingState.
     */
    public static ArrayList<AdultInsuranceItem> insuranceItems = new ArrayList<>();
    public static ArrayList<ChildInsuranceEntry> extraServiceItems = new ArrayList<>();
    public static ArrayList<InfantInsuranceEntry> baggageItems = new ArrayList<>();
    public static int pendingIndex;
    public static String pendingTitle = "";
    public static String pendingMessage = "";
    public static List<String> selectedNames;
    public static String fareRuleUrl = "";
    public static String searchKeyword = "";

    // Payment and e-ticket
    public static TravelerInfo travelerInfo;
    public static ConfirmBookingResponse confirmBookingResponse;
    public static UpdatePayStatusResponse updatePayStatusResponse;
    public static String paymentMethod = "";
    public static String paymentName = "";
    public static String PAYMENT_NAME = "PAYMENT_NAME";
    public static String hasInfant = "No";
    public static int adultCount;
    public static int childCount;
    public static int infantCount;
    public static int mmkPrice;
    public static int usdPrice;
    public static double payableAmount;
    public static double totalAmount;
    public static String pnr = "";
    public static String detailsSubtitle = "";
    public static String stayLabel = "";

    // Pickers: cash-on-delivery cities and the NRC parts (shared with FlightUtilV4)
    public static ArrayList<String> cityNames = new ArrayList<>(Arrays.asList("Yangon", "Mandalay", "Naypyitaw", "Bagan", "Taunggyi", "Mawlamyine"));
    /**
     * Empty until the matching init method runs; each init replaces the field with a new
     * collection built from FlightUtilV4's table.
     */
    public static ArrayList<String> namePrefixes = new ArrayList<>();
    public static ArrayList<String> nameSuffixes = new ArrayList<>();
    public static HashMap<String, List<String>> myanmarNameLists = new HashMap<>();
    /** The wallet currencies an agent can pay from. */
    public static ArrayList<String> walletSpinnerItems = new ArrayList<>();

    /**
     * The one loader created by showLoader when a screen passes no dialog of its own;
     * dismissLoader always sets it back to null.
     */
    private static ProgressDialog loader;

    /** Clears the chosen legs, before a new search result is shown. */
    public static void reset() {
        // New lists are assigned instead of clearing the old ones, so a screen still holding the
        // old lists keeps its data while new ones are filled.
        routeLists = new ArrayList<>();
        rates = new ArrayList<>();
        selectedReturn = null;
        flightSelected = false;
    }

    /** Clears the chosen legs and everything booked on them; the search itself stays. */
    public static void resetBookingState() {
        // Runs reset first, so the chosen legs are cleared as well.
        reset();
        verifyResponse = null;
        confirmFlightResponse = null;
        bookingInfo = null;
        guestRegisterResponse = null;
        allCheckOutRequest = null;
        checkoutRequest = null;
        checkoutSourceResponse = null;
        checkoutResponse = null;
        checkoutInsuranceInfo = null;
        isInsuranceSelected = false;
        insuranceItems.clear();
        extraServiceItems.clear();
        baggageItems.clear();
        selectedNames = null;
        travelerInfo = null;
        confirmBookingResponse = null;
        updatePayStatusResponse = null;
    }

    /** Clears the whole flow, search included, after a booking ends. */
    public static void clear() {
        // ipInfo, tier, the country strings, the counts and the prices are not touched here and
        // keep their last values.
        resetBookingState();
        searchRequest = null;
        userInput = null;
        searchResponse = null;
        returnSearchResponse = null;
        outwardFlights = new ArrayList<>();
        returnFlights = new ArrayList<>();
        sortedReturns = new ArrayList<>();
    }

    public static void initWalletSpinnerItems() {
        // Replaces the list on each call, so calling it twice still gives exactly the two entries.
        walletSpinnerItems = new ArrayList<>(Arrays.asList("MMK", "USD"));
    }

    /** The NRC state and region numbers, "1/" to "14/". */
    public static void initNamePrefixes() {
        FlightUtilV4.setDivisionsData();
        // setDivisionsData must run first so FlightUtilV4.divisionCodes is filled; the list built
        // here does not follow later changes to that source.
        namePrefixes = new ArrayList<>(FlightUtilV4.divisionCodes);
    }

    /** The NRC citizenship types, "(N)" and the others. */
    public static void initNameSuffixes() {
        FlightUtilV4.setNrcTypesCodesData();
        // Same order as initNamePrefixes: the FlightUtilV4 table is filled before it is copied.
        nameSuffixes = new ArrayList<>(FlightUtilV4.nrcTypeCodes);
    }

    /** The NRC township codes of each state or region, keyed by its prefix. */
    public static void initNameLists() {
        FlightUtilV4.setTownShipCodesData();
        // The HashMap copy is shallow: the key set is new, but each township list inside is the
        // same object FlightUtilV4 holds.
        myanmarNameLists = new HashMap<>(FlightUtilV4.townshipCodes);
    }

    /** "15 kg" or "15" gives "15 kg"; an empty or missing allowance gives "". */
    public static String formatBaggage(String baggage) {
        // trim runs before the empty test, so a value of only spaces also gives an empty string.
        if (baggage == null || baggage.trim().isEmpty()) {
            return "";
        }
        String value = baggage.trim();
        // Only a plain number, with or without a decimal part, gets the unit: "20.5" gives "20.5
        // kg", while "20kg" or "1 piece" come back trimmed and unchanged.
        return value.matches("\\d+(\\.\\d+)?") ? value + " kg" : value;
    }

    /** API date "2024-05-01" to "Wed, 01 May"; text in another form comes back unchanged. */
    public static String formatDate(String apiDate) {
        Date date = parseDate(apiDate);
        // Locale.ENGLISH keeps day and month names in English whatever the device language; a null
        // input gives "" and unparsable text is returned as given.
        return date == null ? (apiDate == null ? "" : apiDate) : new SimpleDateFormat("E, dd MMM", Locale.ENGLISH).format(date);
    }

    /** The same as formatDate, for the payment summary line. */
    public static String formatDateDisplay(String apiDate) {
        return formatDate(apiDate);
    }

    /** A return date title ("01 May 2024" or "2024-05-01") to "Wed, 01 May". */
    public static String formatReturnDate(String title) {
        // Going through toApiDate first lets both the API form and the picker forms reach the same
        // formatter.
        String apiDate = toApiDate(title);
        return formatDate(apiDate);
    }

    /** Parses an API date "yyyy-MM-dd"; null when it is missing or in another form. */
    public static Date parseDate(String apiDate) {
        if (apiDate == null) {
            return null;
        }
        try {
            // A new formatter per call means no SimpleDateFormat instance is shared between
            // threads. parse reads only a leading match and is lenient by default, so
            // "2024-05-01T10:00" also parses and month 13 rolls over into the next year.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(apiDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A picked date "01 May 2024" (or one already "2024-05-01") to the API form "2024-05-01". */
    public static String toApiDate(String displayDate) {
        // Text that already parses as an API date is returned unchanged, so applying this twice
        // gives the same result.
        if (displayDate == null || parseDate(displayDate) != null) {
            return displayDate;
        }
        // Forms are tried in order and the first that parses wins: "01 May 2024" matches the first
        // pattern and gives "2024-05-01".
        for (String pattern : new String[]{"dd MMM yyyy", "E, dd MMM yyyy", "dd/MM/yyyy"}) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(displayDate);
                return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        // When no form matches, the input comes back as it was, so callers may receive text that
        // is not in API form.
        return displayDate;
    }

    /** The payment category's position, which decides the delivery layout (1) or the default one. */
    public static int getUserType(PaymentCategory category) {
        // A null category counts as position 0.
        return category == null ? 0 : category.getPosition();
    }

    /** Category positions from 2 on show the default layout once per fragment. */
    public static boolean isV2(int userType) {
        // For example, a category at position 1 gives false and one at position 3 gives true.
        return userType >= 2;
    }

    /**
     * Shows the screen's own loading dialog, or when it has none, one shared loader over the
     * screen; one loader at a time.
     */
    public static void showLoader(Dialog dialog, Context context) {
        // Closing first also drops the old shared loader reference before a new dialog is made, so
        // an earlier ProgressDialog is not left showing without a handle.
        dismissLoader(dialog, context);
        if (dialog != null) {
            dialog.show();
            return;
        }
        // A ProgressDialog needs an activity window; with an application context or a finishing
        // activity, no loader is shown and the call simply returns.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        loader = new ProgressDialog(context);
        loader.setMessage("Loading...");
        loader.setCancelable(false);
        loader.show();
    }

    public static void dismissLoader(Dialog dialog, Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
        // Set to null even when it was not showing, so the next showLoader always builds a fresh
        // dialog.
        loader = null;
    }

    /** Posts a local notification with the booking result, or a toast where posting is refused. */
    public static void showBookingNotification(String message, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "booking";
        if (manager == null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return;
        }
        // From Android 8 a notification must name an existing channel; creating a channel with an
        // id that already exists does not add a second one, so this can run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, "Bookings", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message)
                .setAutoCancel(true);
        try {
            // The fixed id 1 means each new booking notification replaces the previous one rather
            // than stacking.
            manager.notify(1, builder.build());
        } catch (SecurityException e) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
