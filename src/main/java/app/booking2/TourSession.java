/*
 * Keeps the state of the tour booking flow in static fields that every screen reads and writes.
 * This covers the search request and results, the chosen product with its detail and daily rates,
 * the booking requests, the cart, guest registration, payment and checkout responses, and the
 * analytics figures. reset() clears the per-booking part, and the static block fills two fixed
 * destination lists once at class load. The track methods build event maps from listRequest,
 * detailResponse and the price fields and push them through OwayTravelApp.analyticsClient, so they
 * depend on earlier screens having filled those fields.
 */
package app.booking2;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.destinationV2.activity.DestinationFilterActivity;
import com.mobile.oway.myapplication.destinationV2.request.createBooking.CreateBookingRequest;
import com.mobile.oway.myapplication.destinationV2.request.dailyRate.DailyRateRequest;
import com.mobile.oway.myapplication.destinationV2.request.detail.DetailRequest;
import com.mobile.oway.myapplication.destinationV2.request.list.ListRequest;
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.AdditionalInfo;
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.TravelerInfo;
import com.mobile.oway.myapplication.destinationV2.response.confirm.ConfirmResponse;
import com.mobile.oway.myapplication.destinationV2.response.confirmBooking.DestinationConfirmBookingResponse;
import com.mobile.oway.myapplication.destinationV2.response.dailyRate.DailyRateResponse;
import com.mobile.oway.myapplication.destinationV2.response.detail.DetailResponse;
import com.mobile.oway.myapplication.destinationV2.response.list.Datum;
import com.mobile.oway.myapplication.destinationV2.response.list.ListResponse;
import com.mobile.oway.myapplication.destinationV2.response.list.Rate;
import com.mobile.oway.myapplication.destinationV2.response.tier.TierResponse;
import com.mobile.oway.myapplication.destinationV2.response.updatePayStatus.DestinationUpdatePayStatusResponse;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.AllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.AllCheckOutResponse;

import app.config2.TravelHelper;
import com.mobile.oway.myapplication.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Shared state of the tour-booking flow, plus analytics tracking and a booking notification.
 */
public class TourSession {

    // ─────────────────────────────────────────────────────────────────────────
    //  LIST
    // ─────────────────────────────────────────────────────────────────────────

    public static List<CityInfo>  myanmarDestinations = new ArrayList<>();
    /**
     * Both destination lists are filled once by the static block below, and reset() does not touch
     * them.
     */
    public static List<CityInfo>  asiaDestinations    = new ArrayList<>();
    /**
     * Starts null; nothing in this class assigns it or clears it.
     */
    public static List<CityInfo>  destinations;

    /**
     * trackTourSearch, trackAddToCart, trackFinalCart and trackPayment all read the request dates
     * from listRequest, and all but trackPayment also read the city from it. It must therefore be
     * set before any of them runs.
     */
    public static ListRequest     listRequest;
    public static ListResponse    listResponse;

    // ─────────────────────────────────────────────────────────────────────────
    //  SELECTED TOUR PRODUCT
    // ─────────────────────────────────────────────────────────────────────────

    public static PriceDetail     tourProduct;

    // ─────────────────────────────────────────────────────────────────────────
    //  DETAIL
    // ─────────────────────────────────────────────────────────────────────────

    public static DetailRequest   detailRequest;
    public static DetailResponse  detailResponse;
    public static Datum           datum;
    public static TierResponse    tierResponse;

    // ─────────────────────────────────────────────────────────────────────────
    //  DAILY RATE
    // ─────────────────────────────────────────────────────────────────────────

    public static DailyRateRequest  dailyRateRequest;
    public static DailyRateResponse dailyRateResponse;

    // ─────────────────────────────────────────────────────────────────────────
    //  BOOKING
    // ─────────────────────────────────────────────────────────────────────────

    public static String            pendingOrderRef;
    public static CreateBookingRequest pendingBookingRequest;

    public static CreateBookingRequest bookingRequest;

    /** Deep-clones {@code req} via serialisation; returns null if that fails. */
    public static Object deepCopy(CreateBookingRequest req) {
        // Writes req to an in-memory object stream and reads it back, giving an independent copy
        // of the whole object graph. Every object reachable from req must be Serializable;
        // otherwise the exception is printed and null is returned. A null req comes back as null,
        // and the caller must cast the returned Object.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(req);
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            return ois.readObject();
        } catch (Exception e) { e.printStackTrace(); return null; }
    }

    // ─────────────────────────────────────────────────────────────────────────
    //  CART
    // ─────────────────────────────────────────────────────────────────────────

    public static String            travellerType;
    public static List<Rate>        rates;
    public static BookingOrder      cartSummary;

    // ─────────────────────────────────────────────────────────────────────────
    //  GUEST REGISTER
    // ─────────────────────────────────────────────────────────────────────────

    public static GuestRegisterResponse guestRegisterResponse;

    // ─────────────────────────────────────────────────────────────────────────
    //  PAYMENT
    // ─────────────────────────────────────────────────────────────────────────

    public static DestinationConfirmBookingResponse confirmBookingResponse;
    public static ConfirmResponse confirmResponse;
    /**
     * reset() sets this to a new empty list rather than to null.
     */
    public static List<String> selectedOptions;

    public static DestinationUpdatePayStatusResponse updatePayStatusResponse;

    // ─────────────────────────────────────────────────────────────────────────
    //  ALL-CHECKOUT
    // ─────────────────────────────────────────────────────────────────────────

    public static AllCheckOutRequest  allCheckOutRequest;
    public static AllCheckOutResponse allCheckOutResponse;

    // ─────────────────────────────────────────────────────────────────────────
    //  SCALAR HELPERS
    // ─────────────────────────────────────────────────────────────────────────

    public static TravelerInfo      travelerInfo;
    public static Double            totalAmount      = 0.0;
    public static AdditionalInfo    additionalInfo   = null;

    // ─── Cart / checkout values reported to analytics ────────────────────────
    public static int           totalPriceMmk = 0;
    /**
     * reset() does not touch these analytics values, checkoutMethod or productSelection, so they
     * carry over to the next booking unless they are rewritten.
     */
    public static int           totalPriceUsd = 0;
    public static String        discountApplied = "No";
    public static int           discountAmount  = 0;
    /**
     * A single shared OrderPricing object, created once here and never replaced by reset().
     */
    public static OrderPricing  productSelection = new OrderPricing();
    public static String        checkoutMethod  = "";

    static {
        // ── Myanmar destinations ──────────────────────────────────────────────
        myanmarDestinations.add(new CityInfo("9",    "Yangon",                "Yangon",        "Myanmar", Boolean.TRUE));
        // Entries are added in this order, and the list keeps that order.
        myanmarDestinations.add(new CityInfo("11",   "Bagan (Nyaung-U)",      "Mandalay",      "Myanmar", Boolean.FALSE));
        myanmarDestinations.add(new CityInfo("15",   "Mandalay",              "Mandalay",      "Myanmar", Boolean.FALSE));
        myanmarDestinations.add(new CityInfo("1619", "Nyaung Shwe (Inle Lake)","Shan",         "Myanmar", Boolean.TRUE));
        myanmarDestinations.add(new CityInfo("1620", "Thandwe",               "Rakhine (Arakan)","Myanmar",Boolean.TRUE));

        // ── Asia destinations ─────────────────────────────────────────────────
        asiaDestinations.add(new CityInfo("208",  "Hanoi",    "Red River Delta",    "Vietnam",              Boolean.FALSE));
        asiaDestinations.add(new CityInfo("123",  "Bangkok",  "Bangkok & environs", "Thailand",             Boolean.FALSE));
        asiaDestinations.add(new CityInfo("730",  "Seoul",    "Seoul",              "Korea, Republic of",   Boolean.FALSE));
        asiaDestinations.add(new CityInfo("2358", "Tokyo",    "Tokyo",              "Japan",                Boolean.FALSE));
        asiaDestinations.add(new CityInfo("263",  "Singapore","Singapore",           "Singapore",            Boolean.FALSE));
    }

    // ─────────────────────────────────────────────────────────────────────────
    //  RESET
    // ─────────────────────────────────────────────────────────────────────────

    public static void reset() {
        // Clears the per-booking state. selectedRate goes to -1, the request and response fields
        // named below go to null, selectedOptions becomes an empty list and totalAmount becomes
        // 0.0. Left as they are: the destination lists, destinations, travellerType,
        // confirmResponse, allCheckOutRequest, additionalInfo and the analytics values.
        DestinationFilterActivity.selectedRate = -1;
        listResponse = null; listRequest = null;
        tourProduct = null;
        detailRequest = null; detailResponse = null; datum = null; tierResponse = null;
        dailyRateRequest = null; dailyRateResponse = null;
        pendingOrderRef = null;
        rates = null; cartSummary = null;
        guestRegisterResponse = null;
        selectedOptions = new ArrayList<>();
        confirmBookingResponse = null;
        travelerInfo = null;
        allCheckOutResponse = null;
        updatePayStatusResponse = null;
        bookingRequest = null;
        pendingBookingRequest = null;
        totalAmount = 0.0;
        // The collections are emptied in place, so references that other code already holds see
        // them empty too.
        BookingSession.getInstance().getDetails().clear();
        BookingSession.getInstance().getSortOrders().clear();
        BookingSession.getInstance().getStopFilters().clear();
        BookingSession.getInstance().getClassFilters().clear();
    }

    // ─────────────────────────────────────────────────────────────────────────
    //  NOTIFICATIONS
    // ─────────────────────────────────────────────────────────────────────────
    public static void showBookingNotification(String message, Context context) {
        // Tapping the notification opens FlightSearchActivityV4. FLAG_ACTIVITY_CLEAR_TOP closes
        // any activities above an existing instance of it instead of stacking a new one.
        Intent intent = new Intent(context, FlightSearchActivityV4.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // From Android 6.0 (API 23) the PendingIntent is immutable and reuses and updates any
        // existing one with request code 0. Below that it is one-shot, so it can be fired only
        // once.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 0, intent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                                : PendingIntent.FLAG_ONE_SHOT);
        // The same resource id names both the channel the builder posts to and the channel created
        // below, so the two stay in step.
        String CHANNEL_ID = context.getResources().getString(R.string.notificationChannelId);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        androidx.core.app.NotificationCompat.Builder notificationBuilder =
                new androidx.core.app.NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(context.getResources().getString(R.string.notificationTitle))
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 (API 26). Creating a channel whose id already
        // exists does not make a second channel, so calling this on every notification is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new android.app.NotificationChannel(
                            CHANNEL_ID, "Channel human readable title",
                            NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Notification id 0 is used every time, so each new booking notification replaces the one
        // before it.
        notificationManager.notify(0, notificationBuilder.build());
    }

    // ─────────────────────────────────────────────────────────────────────────
    //  TRACKING HELPERS  (report events through OwayTravelApp's analytics client)
    // ─────────────────────────────────────────────────────────────────────────

    public static void trackTourSearch() {
        // Does nothing when no analytics client is set. Otherwise listRequest and its request date
        // must be non-null, because they are dereferenced directly.
        if (OwayTravelApp.analyticsClient != null) {
            HashMap<String, Object> p = new HashMap<>();
            p.put("Product Name",    "Tour");
            String   city     = listRequest.getCity();
            // TravelHelper.parseDate turns the request's from and to strings into dates, and the
            // parsed Date objects are sent as event values.
            Date departure  = TravelHelper.parseDate(listRequest.getRequestDate().getFrom());
            Date arrival    = TravelHelper.parseDate(listRequest.getRequestDate().getTo());
            p.put("destination city",  city);
            p.put("departure date",    departure);
            p.put("arrival date",      arrival);
            p.put("traveller type",    travellerType);
            OwayTravelApp.analyticsClient.pushEvent("Tour Search", p);
        }
    }

    public static void trackAddToCart(Activity activity, String method) {
        // Stored before the analytics check, so trackFinalCart can report the method later even if
        // no client was set at this point.
        checkoutMethod = method;
        GetUserResponse user = OwayTravelApp.getInstance().getSignedInUser(activity);
        if (OwayTravelApp.analyticsClient == null) return;
        HashMap<String, Object> p = new HashMap<>();
        p.put("checkout method", checkoutMethod);
        if (user != null) {
            // The key is "first name " with a trailing space, the same as in trackFinalCart, and
            // it is sent exactly as written.
            p.put("first name ",  user.getFirstName());
            p.put("last name",    user.getLastName());
            p.put("email",        user.getEmail());
            String code   = user.getPhoneCode();
            String number = user.getPhoneNumber();
            // The phone is sent only when a code exists. A "+" is added if it is missing and one
            // leading 0 is dropped, so code "95" with number "0912" becomes "+95912".
            if (!code.isEmpty()) {
                if (!code.startsWith("+")) code = "+" + code;
                if (number.startsWith("0")) number = number.substring(1);
                p.put("phone no", code + number);
            }
        }
        // The values from here on match those of trackTourSearch, plus the platform type.
        p.put("product type",   "Tour");
        String   city      = listRequest.getCity();
        Date departure   = TravelHelper.parseDate(listRequest.getRequestDate().getFrom());
        Date arrival     = TravelHelper.parseDate(listRequest.getRequestDate().getTo());
        p.put("destination city",  city);
        p.put("departure date",    departure);
        p.put("arrival date",      arrival);
        p.put("traveller type",    travellerType);
        p.put("platform type",     "Android");
        OwayTravelApp.analyticsClient.pushEvent("AddedToCart", p);
    }

    public static void trackFinalCart(Activity activity) {
        GetUserResponse user = OwayTravelApp.getInstance().getSignedInUser(activity);
        if (OwayTravelApp.analyticsClient == null) return;
        HashMap<String, Object> p = new HashMap<>();
        if (user != null) {
            // Unlike in trackAddToCart, checkoutMethod is sent only for a signed-in user.
            p.put("checkout method", checkoutMethod);
            p.put("first name ",  user.getFirstName());
            p.put("last name",    user.getLastName());
            p.put("email",        user.getEmail());
            String code   = user.getPhoneCode();
            String number = user.getPhoneNumber();
            // There is no empty-code check here, so an empty code becomes "+" joined to the
            // number: "" with "0912" gives "+912".
            if (!code.startsWith("+")) code = "+" + code;
            if (number.startsWith("0")) number = number.substring(1);
            p.put("phone no", code + number);
        }
        p.put("product type",    "Tour");
        String   city      = listRequest.getCity();
        Date departure   = TravelHelper.parseDate(listRequest.getRequestDate().getFrom());
        Date arrival     = TravelHelper.parseDate(listRequest.getRequestDate().getTo());
        p.put("destination city",    city);
        p.put("departure date",      departure);
        p.put("arrival date",        arrival);
        p.put("traveller type",      travellerType);
        // The discount and total figures come from the static analytics fields, so they must be
        // set before this runs.
        p.put("discountApplied",     discountApplied);
        p.put("discountAmount",      discountAmount);
        p.put("total price in MMK",  totalPriceMmk);
        p.put("total price in USD",  totalPriceUsd);
        p.put("platform type",       "Android");
        // The event name ends in a space and is sent exactly as written.
        OwayTravelApp.analyticsClient.pushEvent("FinalCartValue ", p);
    }

    public static void trackPayment(String paymentMode, Integer orderId, boolean success) {
        if (OwayTravelApp.analyticsClient == null) return;
        HashMap<String, Object> payment = new HashMap<>();
        // A failed payment reports zero in both currencies; a successful one reports totalPriceMmk
        // and totalPriceUsd.
        if (success) {
            payment.put("Amount In MMK", totalPriceMmk);
            payment.put("Amount In USD", totalPriceUsd);
        } else {
            payment.put("Amount In MMK", 0);
            payment.put("Amount In USD", 0);
        }
        // Paid With takes TravelHelper.pendingMessage as it stands when this is called.
        payment.put("Paid With",     TravelHelper.pendingMessage);
        payment.put("Payment Mode",  paymentMode);
        payment.put("Order ID",      orderId);
        payment.put("Order Success", success);

        HashMap<String, Object> item = new HashMap<>();
        // The destination value here comes from the detail response's title rather than
        // listRequest's city, so detailResponse must be set as well.
        String   city      = TourSession.detailResponse.getData().getTitle();
        Date departure   = TravelHelper.parseDate(TourSession.listRequest.getRequestDate().getFrom());
        Date arrival     = TravelHelper.parseDate(TourSession.listRequest.getRequestDate().getTo());
        item.put("Product Category", "Tour Order");
        item.put("Product Name",     "Tour");
        item.put("destination city", city);
        item.put("departure date",   departure);
        item.put("arrival date",     arrival);
        item.put("traveller type",   TourSession.travellerType);

        // The charged event carries the payment map together with a one-item list describing the
        // tour.
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        items.add(item);
        OwayTravelApp.analyticsClient.pushChargedEvent(payment, items);
    }
}
