/*
 * Keeps the state of one bus search-and-checkout flow in static fields that every screen reads and
 * writes directly, so there is one shared copy per process. resetSearch clears both the search
 * results and the checkout data, while clearAll clears only the checkout and payment data, so the
 * user can return to the same results list. The tracking methods build analytics maps from
 * busListRequest and busUserInput, which must both be set first. They send only when
 * OwayTravelApp.analyticsClient is non-null. showNotification posts a local notification that
 * opens the flight search screen.
 */
package app.booking;


import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.bus.request.BusCheckoutRequest;
import com.mobile.oway.myapplication.bus.request.BusInfo;
import com.mobile.oway.myapplication.bus.request.BusListRequest;
import com.mobile.oway.myapplication.bus.request.BusReturnTripRequest;
import com.mobile.oway.myapplication.bus.request.BusUserInput;
import com.mobile.oway.myapplication.bus.request.DeliveryInfo;
import com.mobile.oway.myapplication.bus.request.PassengerInfo;
import com.mobile.oway.myapplication.bus.request.ReturnBusRoute;
import com.mobile.oway.myapplication.bus.response.BusCheckoutResponse;
import com.mobile.oway.myapplication.bus.response.BusConfirmResponse;
import com.mobile.oway.myapplication.bus.response.BusDetailsResponse;
import com.mobile.oway.myapplication.bus.response.BusListResponse;
import com.mobile.oway.myapplication.bus.response.BusRoute;
import com.mobile.oway.myapplication.bus.response.OrderConfirmResponse;
import com.mobile.oway.myapplication.bus.response.TierResponse;
import com.mobile.oway.myapplication.bus.response.payment.BusPayResponse;
import com.mobile.oway.myapplication.bus.response.payment.UpdatePayStatusResponse;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.model.common.BookingInfo;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.AllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.AllCheckOutResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

public class BusSession {

    public static GuestRegisterResponse guestUser;
    public static BookingInfo bookingInfo;
    public static ArrayList<BusRoute> busRoutes;
    public static List<String> cityNames;
    public static AllCheckOutResponse allCheckOutResponse;
    public static AllCheckOutRequest allCheckOutRequest;
    public static ArrayList<BusInfo> busInfos;
    public static PassengerInfo passengerInfo;
    public static DeliveryInfo deliveryInfo;
    public static String pendingOrderId;
    public static BusPayResponse busPayResponse;
    public static OrderConfirmResponse orderConfirmResponse;
    public static UpdatePayStatusResponse payStatusResponse;
    /**
     * Order totals read by trackPayment and trackFinalCart. Neither reset method clears them, so
     * they keep the last value written until something writes them again.
     */
    public static int amountMmk;
    public static int amountUsd;
    /**
     * Sent as-is as the discountApplied property in trackFinalCart. It starts as "No" and, like
     * discountAmount, is not touched by resetSearch or clearAll.
     */
    public static String discountApplied = "No";
    public static int discountAmount = 0;
    /**
     * Written by trackAddToCart and later read by trackFinalCart, so the final-cart event reports
     * the method from the most recent add-to-cart call, or an empty string if there was none.
     */
    public static String checkoutMethod = "";
    public static String startTimeKey = "startTimeInMillis";
    public static String endTimeKey = "endTimeInMillis";
    public static String timezoneKey = "timezone";
    public static String busStationKey = "busstation";
    public static String busRouteKey = "busroute";
    public static String busDetailsKey = "busdetails";
    public static String busFairPriceKey = "busfairprice";
    public static String busReturnRouteKey = "busreturnroute";
    public static String responseKey = "response";
    public static String fromCityKey = "fromcity";
    public static String toCityKey = "tocity";
    public static String fromCityIdKey = "fromcityid";
    public static String toCityIdKey = "tocityid";
    public static BusUserInput busUserInput;
    /**
     * Read without a null check by every tracking method for the trip type and dates. Neither
     * reset method clears it.
     */
    public static BusListRequest busListRequest;
    public static BusListResponse busListResponse;
    public static BusReturnTripRequest busReturnTripRequest;
    public static BusListResponse returnBusListResponse;
    public static TierResponse tierResponse;
    public static BusDetailsResponse busDetailsResponse;
    public static BusConfirmResponse busConfirmResponse;
    public static BusCheckoutResponse busCheckoutResponse;
    public static BusCheckoutRequest busCheckoutRequest;
    public static ReturnBusRoute returnBusRoute;
    public static BusRoute outboundRoute;
    public static BusRoute returnRoute;

    /**
     * Starts a fresh search: clearAll first wipes the checkout and payment state, then the search
     * input, result lists, tier data and chosen routes are dropped too. busListRequest and
     * busReturnTripRequest are left as they are. Because busUserInput becomes null, describe and
     * the tracking methods need it set again before use.
     */
    public static void resetSearch() {
        clearAll();
        returnBusListResponse = null;
        busListResponse = null;
        outboundRoute = null;
        returnBusRoute = null;
        returnRoute = null;
        tierResponse = null;
        busUserInput = null;
    }

    /**
     * Drops everything tied to a booking in progress while keeping the search (busUserInput,
     * busListResponse and the selected routes), so another bus can be picked from the same
     * results. busRoutes and busInfos become new empty lists rather than null, so callers can add
     * to them straight after. Every other field here becomes null.
     */
    public static void clearAll() {
        busDetailsResponse = null;
        payStatusResponse = null;
        busConfirmResponse = null;
        orderConfirmResponse = null;
        busCheckoutRequest = null;
        busCheckoutResponse = null;
        allCheckOutRequest = null;
        allCheckOutResponse = null;
        bookingInfo = null;
        guestUser = null;
        cityNames = null;
        busRoutes = new ArrayList<BusRoute>();
        busInfos = new ArrayList<BusInfo>();
        busPayResponse = null;
        passengerInfo = null;
        deliveryInfo = null;
        pendingOrderId = null;
    }

    public static String describe() {
        // Requires busUserInput to be set. Only the exact value "local" gives "local"; any other
        // nationality, including null, gives "foreign", since "local".equals(null) is false.
        return (!"local".equals(busUserInput.getNationality())) ? "foreign" : "local";
    }

    public static void trackAddToCart(Activity activity, String checkoutName) {
        // Stored before the analytics null check, so trackFinalCart still sees this method when no
        // analytics client is present.
        checkoutMethod = checkoutName;
        GetUserResponse getUserResponse = OwayTravelApp.getInstance().getSignedInUser(activity);
        if (OwayTravelApp.analyticsClient != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("checkout method", checkoutMethod);
            // User details are added only for a signed-in user; a guest produces an event without
            // name, email or phone.
            if (getUserResponse != null) {
                params.put("first name ", getUserResponse.getFirstName());
                params.put("last name", getUserResponse.getLastName());
                params.put("email", getUserResponse.getEmail());
                String code = getUserResponse.getPhoneCode();
                String num = getUserResponse.getPhoneNumber();
                // Normalises the phone to international form: code "95" with number "0912345678"
                // becomes "+95912345678". Only one leading zero is removed, and both values must
                // be non-null here.
                if (!code.startsWith("+")) code = "+" + code;
                if (num.startsWith("0")) num = num.substring(1);
                params.put("phone no", code + num);
            }

            params.put("product type", "Bus");
            // Trip type 1 is reported as "One Way" and any other value as "RoundTrip". The return
            // date is added only for type 2, so a type of 3 would give "RoundTrip" with no arrival
            // date.
            String tripType = (busListRequest.getTripType() == 1) ? "One Way" : "RoundTrip";
            String departCity = busUserInput.getOriginTitle();
            String arrCity = busUserInput.getDestinationTitle();
            // Dates pass through TravelHelper.parseDate and are stored in the map as Date objects,
            // not as strings.
            Date departDate = TravelHelper.parseDate(busListRequest.getDepartureDate());
            params.put("departure city", departCity);
            params.put("arrival city", arrCity);
            params.put("trip type", tripType);
            params.put("depart date", departDate);
            if (busListRequest.getTripType() == 2) {
                Date arrivalDate = TravelHelper.parseDate(busListRequest.getReturnDate());
                params.put("arrival date", arrivalDate);
            }

            params.put("platform type", "Android");
            OwayTravelApp.analyticsClient.pushEvent("AddedToCart", params);

        }
    }

    /**
     * Sends a "Bus Search" event describing the current query. Unlike the cart events it carries
     * no user details, but it adds the traveller type taken from busUserInput's nationality.
     */
    public static void trackBusSearch() {
        if (OwayTravelApp.analyticsClient != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("Product Name", "Bus");
            String tripType = (busListRequest.getTripType() == 1) ? "One Way" : "RoundTrip";
            String departCity = busUserInput.getOriginTitle();
            String arrCity = busUserInput.getDestinationTitle();
            Date departDate = TravelHelper.parseDate(busListRequest.getDepartureDate());
            params.put("trip type", tripType);
            params.put("departure city", departCity);
            params.put("arrival city", arrCity);
            params.put("departure date", departDate);
            if (busListRequest.getTripType() == 2) {
                Date arrivalDate = TravelHelper.parseDate(busListRequest.getReturnDate());
                params.put("arrival date", arrivalDate);
            }

            params.put("traveller type", busUserInput.getNationality());

            OwayTravelApp.analyticsClient.pushEvent("Bus Search", params);
        }
    }

    /**
     * Sends a charged event made of order-level properties plus a product list describing the
     * trip. When success is false, both amounts are sent as 0 so a failed order reports zero
     * value, while the order ID and payment mode are still reported.
     */
    public static void trackPayment(String payMethod, Integer orderId, boolean success) {
        if (OwayTravelApp.analyticsClient != null) {
            HashMap<String, Object> paycheckoutProps = new HashMap<>();

            if (success) {
                paycheckoutProps.put("Amount In MMK", amountMmk);
                paycheckoutProps.put("Amount In USD", amountUsd);
            } else {
                paycheckoutProps.put("Amount In MMK", 0);
                paycheckoutProps.put("Amount In USD", 0);
            }

            // The "Paid With" value comes from TravelHelper.pendingMessage, not from payMethod,
            // which goes into "Payment Mode".
            paycheckoutProps.put("Paid With", TravelHelper.pendingMessage);
            paycheckoutProps.put("Payment Mode", payMethod);
            paycheckoutProps.put("Order ID",orderId);
            paycheckoutProps.put("Order Success",success);

            HashMap<String, Object> mapItem = new HashMap<>();
            String tripType = (busListRequest.getTripType() == 1) ? "One Way" : "RoundTrip";
            String departCity = busUserInput.getOriginTitle();
            String arrCity = busUserInput.getDestinationTitle();
            Date departDate = TravelHelper.parseDate(busListRequest.getDepartureDate());
            busListRequest.getTripType();
            mapItem.put("Product category", "BusOrder");
            mapItem.put("Product name", "Bus");
            mapItem.put("trip type", tripType);
            mapItem.put("departure city", departCity);
            mapItem.put("arrival city", arrCity);
            mapItem.put("departure date", departDate);
            if (busListRequest.getTripType() == 2) {
                Date arrivalDate = TravelHelper.parseDate(busListRequest.getReturnDate());
                mapItem.put("arrival date", arrivalDate);
            }

            mapItem.put("traveller type", busUserInput.getNationality());

            // The product list always holds exactly this one map.
            ArrayList<HashMap<String, Object>> productList = new ArrayList<>();
            productList.add(mapItem);

            OwayTravelApp.analyticsClient.pushChargedEvent(paycheckoutProps, productList);

        }
    }

    /**
     * Sends the final cart value with trip details, discount fields and both totals. Here
     * checkoutMethod is included only for a signed-in user, whereas trackAddToCart always includes
     * it.
     */
    public static void trackFinalCart(Activity activity) {
        GetUserResponse getUserResponse = OwayTravelApp.getInstance().getSignedInUser(activity);
        if (OwayTravelApp.analyticsClient != null) {
            HashMap<String, Object> params = new HashMap<>();
            if (getUserResponse != null) {
                params.put("checkout method", checkoutMethod);
                params.put("first name ", getUserResponse.getFirstName());
                params.put("last name", getUserResponse.getLastName());
                params.put("email", getUserResponse.getEmail());
                String code = getUserResponse.getPhoneCode();
                String num = getUserResponse.getPhoneNumber();
                if (!code.startsWith("+")) code = "+" + code;
                if (num.startsWith("0")) num = num.substring(1);
                params.put("phone no", code + num);
            }
            params.put("product type", "Bus");
            String tripType = (busListRequest.getTripType() == 1) ? "One Way" : "RoundTrip";
            String departCity = busUserInput.getOriginTitle();
            String arrCity = busUserInput.getDestinationTitle();
            Date departDate = TravelHelper.parseDate(busListRequest.getDepartureDate());
            params.put("departure city", departCity);
            params.put("arrival city", arrCity);
            params.put("trip type", tripType);
            params.put("depart date", departDate);
            if (busListRequest.getTripType() == 2) {
                Date arrivalDate = TravelHelper.parseDate(busListRequest.getReturnDate());
                params.put("arrival date", arrivalDate);
            }

            params.put("discountApplied", discountApplied);
            params.put("discountAmount", discountAmount);
            params.put("total price in MMK", amountMmk);
            params.put("total price in USD", amountUsd);
            params.put("platform type", "Android");

            OwayTravelApp.analyticsClient.pushEvent("FinalCartValue ", params);


        }
    }

    public static void showNotification(String to, Context context) {
        // Tapping the notification opens FlightSearchActivityV4. FLAG_ACTIVITY_CLEAR_TOP brings an
        // existing instance forward and closes the activities above it instead of stacking another
        // copy.
        Intent notificationIntent = new Intent(context, FlightSearchActivityV4.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // From Android 6.0 (M) the pending intent is immutable and updates any existing one with
        // request code 0. Below that it is one-shot and can be sent only once.
        int flags = PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent resultIntent = PendingIntent.getActivity(context, 0, notificationIntent, flags);

        String channelId = context.getResources().getString(R.string.notificationChannelId);
        String message = to;
        String title = context.getResources().getString(R.string.notificationTitle);
        int icon = R.drawable.notification_icon;
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setContentIntent(resultIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android 8.0 a notification appears only if its channel exists, so the channel is
        // created before notify. Repeating the call for an existing channel ID is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human readable title", importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The fixed ID 0 means each call replaces the notification from the previous call rather
        // than adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

    }

    /**
     * Pairs each traveller type string with a language code. The type strings "foreign" and
     * "local" are the same values that describe returns.
     */
    public enum Nationality {

        FOREINGER("foreign", "en"), MYANMAR_CITIZEN("local", "mm");


        private String type, languageName;

        Nationality(String type, String languageName) {
            this.type = type;
            this.languageName = languageName;
        }

        public String getLanguageName() {
            return languageName;
        }

        public String getType() {
            return type;
        }
    }
}
