/*
 * Serves as the process-wide Application object. onCreate sets up font inflation, Joda time,
 * Firebase, Google Analytics and CleverTap, and stores the instance in a static field that static
 * helpers reach through getInstance. Most other methods keep small app state in SharedPreferences:
 * the signed-in user, currency, price display, locale, access type, and recent or complete flight,
 * bus and hotel searches. Objects are stored as Gson JSON under fixed keys and read back, so a
 * missing key reads as null. Locale handling has two steps: saveLocale stores a code, then
 * applyLocaleAndFonts (directly or through an alias) loads that code's typefaces into fields and
 * pushes the locale into a context's resources, and applyTypeface later reads those fields.
 * Analytics helpers send to Google Analytics or CleverTap, and many alias methods forward to these
 * core methods.
 */
package com.mobile.oway.myapplication;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.stetho.Stetho;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobile.oway.myapplication.destinationV2.response.tier.TierResponse;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.flightV3.response.search.ReturnSearchFlightResponse;
import com.mobile.oway.myapplication.flightV4.model.CompleteSearchData;
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.Data;
import com.mobile.oway.myapplication.hotelV2.model.HotelCompleteSearchData;
import com.mobile.oway.myapplication.model.common.BusRecentSearchObj;
import com.mobile.oway.myapplication.model.input.autocomplete.AutoCompleteDataObj;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import com.clevertap.android.sdk.CleverTapAPI;
import androidx.multidex.MultiDex;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import app.config2.TravelHelper;

import net.danlew.android.joda.JodaTimeAndroid;

import app.res2.Utils;


import app.currency.Currency;
import app.currency.PriceDisplay;

import io.github.inflationx.viewpump.ViewPump;

import com.google.firebase.FirebaseApp;

/**
 * Instance fields hold the typefaces and locale code loaded by applyLocaleAndFonts, so their
 * values depend on the last call to it. Static fields hold the analytics clients and the instance
 * itself.
 */
public class OwayTravelApp extends Application {
    /**
     * Assigned in onCreate. It is null before then, and getInstance returns whatever is here.
     */
    public static OwayTravelApp instance;
    String defaultFontPath;
    private static Gson gson = new Gson();
    /**
     * Keys for stored JSON blobs, each in its own file: flight recent in prefsName, flight
     * complete in saveFlightPrefsName, hotel complete in saveHotelPrefsName, and hotel recent in
     * recentHotelPrefsName.
     */
    private static String flightRecentDataKey = "FLIGHT_RECENT_DATA";
    private static String flightCompleteDataKey = "FLIGHT_COMPLETE_DATA";
    private static String hotelCompleteDataKey = "HOTEL_COMPLETE_DATA";
    private static String hotelRecentDataKey = "HOTEL_RECENT_DATA";
    /**
     * Set by initTracker from onCreate. trackEventWithLabel dereferences it without a check, so
     * events can only be sent after onCreate has run.
     */
    private static Tracker tracker;

    /**
     * Pushes one CleverTap event, "Screen Viewed", with a single "Screen Name" property. It does
     * not check analyticsClient itself, so callers must, as trackScreen does.
     */
    private static void trackScreenView(String viewName) {
        HashMap<String, Object> params = new HashMap<>();


        params.put("Screen Name", viewName);

        analyticsClient.pushEvent("Screen Viewed", params);
    }

    public static void trackScreen(String screen) {
        // Screen views are sent only when BuildConfig.DEBUG is true. In other builds this method
        // does nothing.
        if (BuildConfig.DEBUG) {
            OwayTravelApp.getTracker().setScreenName(screen);
            OwayTravelApp.getTracker().send(new HitBuilders.ScreenViewBuilder().build());
            // analyticsClient is assigned last in onCreate, so this check keeps the CleverTap push
            // from running before that point.
            if (analyticsClient != null) {
                trackScreenView(screen);
            }
        }
    }

    public static void trackEvent(String category, String action) {
        trackEventWithLabel(category, action, null);
    }

    /**
     * Hands the map to CleverTap's profile unchanged. analyticsClient must already be set by
     * onCreate.
     */
    public static void setUserProperties(HashMap<String, Object> params) {
        analyticsClient.pushProfile(params);
    }

    /**
     * Builds a CleverTap profile from the stored user. With a signed-in user it calls onUserLogin
     * with identity, contact and settings fields. Without one it pushes a guest profile instead.
     */
    public static void identifyUser(Activity activity) {
        GetUserResponse getUserResponse = OwayTravelApp.getInstance().getSignedInUser(activity);
        HashMap<String, Object> params = new HashMap<>();
        if (getUserResponse != null) {
            params.put("Name", getUserResponse.getFirstName() + " " + getUserResponse.getLastName());
            params.put("Identity", getUserResponse.getUserId());
            params.put("Email", getUserResponse.getEmail());
            String countryCode = getUserResponse.getPhoneCode();
            String phoneNo = getUserResponse.getPhoneNumber();
            // A stored code is normalised and the phone's leading zero is dropped. For example,
            // code "95" with number "0123" gives "+95" and "123", sent as "+95123". phoneNo must
            // be non-null here because startsWith is called on it.
            if (countryCode != null) {
                if (!countryCode.startsWith("+")) {
                    countryCode = "+" + countryCode;
                }
                // drop the leading trunk prefix
                if (phoneNo.startsWith("0")) {
                    phoneNo = phoneNo.substring(1);
                }
            } else {
                // With no stored code, the fixed "+95" is prepended and the number is left as
                // stored, so "0123" is sent as "+950123".
                countryCode = "+95";
            }
            params.put("Phone No", countryCode + phoneNo);
            // The int cast drops the fraction, so a balance of 1500.75 is sent as 1500.
            params.put("Wallet Balance", (int) getUserResponse.getBalance());
            params.put("Nationality", getUserResponse.getNationality());
            params.put("App Currency", OwayTravelApp.getInstance().getCurrency(activity).getCurrencyName());
            // getLanguageCode returns "en" or "mm", so this property becomes "EN" or "MM".
            params.put("App Language", OwayTravelApp.getInstance().getLanguageCode().toUpperCase());
            params.put("User Type", getUserResponse.getUserCode());
            if (getUserResponse.getSalutation() != null && !getUserResponse.getSalutation().isEmpty()) {
                // A salutation of exactly "Mr" maps to "M", and any other non-empty salutation
                // maps to "F". A null or empty salutation leaves out the Gender key.
                params.put("Gender", (getUserResponse.getSalutation().equals("Mr") ? "M" : "F"));
            }
            params.put("Photo", getUserResponse.getProfileImage());
            params.put("Platform Type", "Android");
            params.put("Login Method", "Phone No And Email");
            params.put("MSG-email", true);
            params.put("MSG-push", true);
            params.put("MSG-sms", true);
            analyticsClient.onUserLogin(params);
        } else {
            String uuID = UUID.randomUUID().toString();
            params.put("Name", "GuestUser");
            params.put("UserType", "Guest");
            params.put("App Currency", OwayTravelApp.getInstance().getCurrency(activity));
            params.put("App Language", OwayTravelApp.getInstance().getLanguageCode());
            params.put("Platform Type", "Android");
            params.put("Login Method", "Guest User");
            params.put("MSG-email", true);
            params.put("MSG-push", true);
            params.put("MSG-sms", true);
            // The same map object is stored in TravelHelper.extraParams and then pushed, so later
            // changes to the map are seen by readers of that field.
            TravelHelper.extraParams = params;
            analyticsClient.pushProfile(params);
        }
    }

    public static Tracker getTracker() {
        return tracker;
    }

    /**
     * Sends a Google Analytics event with a fixed value of 0. The label may be null, which is what
     * the two-argument trackEvent passes.
     */
    public static void trackEventWithLabel(String category, String action, String label) {
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(0L)
                .build());
    }

    /**
     * Refreshed from preferences by applyTypeface and applyLocaleAndFonts. It holds the raw stored
     * code ("en", "my", "mn" or whatever was saved).
     */
    String currentLocale;
    /**
     * These typefaces stay null until applyLocaleAndFonts runs. onCreate does not call it, so a
     * screen must do so before using the getters.
     */
    Typeface primaryTypeface;
    Typeface secondaryTypeface;
    Typeface mediumTypeface;
    Typeface lightTypeface;
    Typeface semiBoldTypeface;

    /**
     * Returns false on every call, so no tracking is switched off by this check.
     */
    public static boolean isTrackingDisabled() {
        return false;
    }

    /**
     * Replaces any previous tracker with a new one for the fixed property id. synchronized so two
     * simultaneous calls do not interleave the assignment.
     */
    public static synchronized void initTracker(Context context) {
        tracker = GoogleAnalytics.getInstance(context).newTracker("UA-000000000-0");
    }

    /**
     * Keys inside prefsName, except currencyKey, which lives in currencyPrefsName, and
     * localePrefsName, which names its own file.
     */
    private String userDataKey = "USER_DATA";
    private String busRecentKey = "BUS_RECENT_DATA";
    private String busRecentFromKey = "BUS_RECENT_FROM_DATA";
    private String currencyKey = "APP_CURRENCY";
    private String localePrefsName = "LOCALE_PREFERENCE_NAME";
    String latoBoldFontPath = "fonts/Lato-Bold.ttf";
    String latoRegularFontPath = "fonts/Lato-Regular.ttf";
    String latoSemiBoldFontPath = "fonts/Lato-Semibold.ttf";
    String latoLightFontPath = "fonts/Lato-Light.ttf";
    String latoMediumFontPath = "fonts/Lato-Medium.ttf";
    /**
     * Both regular Pyidaungsu paths name the same asset, so the "mn" and "my" regular faces load
     * the same font file.
     */
    String pyidaungsuRegularFontPath = "fonts/Pyidaungsu-Regular.ttf";
    String pyidaungsuRegularAltFontPath = "fonts/Pyidaungsu-Regular.ttf";
    String pyidaungsuBoldFontPath = "fonts/Pyidaungsu-Bold.ttf";
    String interRegularFontPath = "fonts/Inter-Regular.ttf";
    String interBoldFontPath = "fonts/Inter-Bold.ttf";
    String interMediumFontPath = "fonts/Inter-Medium.ttf";
    String interSemiBoldFontPath = "fonts/Inter-SemiBold.ttf";
    String notoSansMyanmarRegularFontPath = "fonts/NotoSansMyanmar-Regular.ttf";
    String notoSansMyanmarBoldFontPath = "fonts/NotoSansMyanmar-Bold.ttf";
    String notoSansMyanmarMediumFontPath = "fonts/NotoSansMyanmar-Medium.ttf";
    String notoSansMyanmarSemiBoldFontPath = "fonts/NotoSansMyanmar-SemiBold.ttf";


    private String latestSignInEmailKey = "LATEST_SIGN_IN_USER_EMAIL";
    private String latestSignInPhoneCodeKey = "LATEST_SIGN_IN_USER_PHONE_CODE";
    private String latestSignInPhoneNoKey = "LATEST_SIGN_IN_USER_PHONE_NO";
    String deviceLocaleKey = "DEVICE_LOCALE_STRING";
    private String preferenceLocaleKey = "PREFERENCE_LOCALE_STRING";

    /**
     * Read by applyTypeface. Only the "my" branch and the default branch of applyLocaleAndFonts
     * set them; the "mn" branch leaves their earlier values, or null.
     */
    Typeface mediumAltTypeface;
    Typeface boldAltTypeface;
    Typeface semiBoldAltTypeface;
    Typeface regularAltTypeface;

    public Typeface getRegularAltTypeface() {
        return regularAltTypeface;
    }

    public Typeface getSemiBoldAltTypeface() {
        return semiBoldAltTypeface;
    }

    public Typeface getMediumAltTypeface() {

        return mediumAltTypeface;
    }

    public Typeface getBoldAltTypeface() {
        return boldAltTypeface;
    }

    /**
     * Assigned near the end of onCreate, and null before that. trackScreenView, setUserProperties
     * and identifyUser use it without a check.
     */
    public static CleverTapAPI analyticsClient;

    /**
     * "my" triggers the 2-pixel text shrink in applyTypeface. Both "my" and "mn" map to "mm" in
     * getLanguageCode.
     */
    String burmeseCodeMy = "my";
    String burmeseCodeMn = "mn";

    /**
     * Returns "en" when no locale has been saved.
     */
    public String getPreferenceLocale() {
        return getSharedPreferences(localePrefsName, MODE_PRIVATE).getString(preferenceLocaleKey, "en");
    }

    /**
     * Sets one view's typeface and pixel text size. The face comes from the alt fields by style,
     * and the size rule from the stored locale.
     */
    public void applyTypeface(View view, TypefaceStyle style, float baseSize, ViewType viewType) {
        // The locale is re-read on each call, but the faces come from fields set by the last
        // applyLocaleAndFonts. After saveLocale, the size rule can therefore change before the
        // faces do.
        currentLocale = getPreferenceLocale();
        Typeface customTypeface = null;


        // The switch covers all four styles. customTypeface is null if the matching alt field was
        // never loaded.
        switch (style) {
            case Regular:
                customTypeface = OwayTravelApp.getInstance().getRegularAltTypeface();
                break;
            case Bold:
                customTypeface = OwayTravelApp.getInstance().getBoldAltTypeface();
                break;
            case Medium:
                customTypeface = OwayTravelApp.getInstance().getMediumAltTypeface();
                break;
            case SemiBold:
                customTypeface = OwayTravelApp.getInstance().getSemiBoldAltTypeface();
                break;
        }

        // viewType picks the cast, and a mismatch changes nothing. For example, ViewType.EditText
        // given a plain TextView is skipped without error. EditText, AppCompatButton and
        // RadioButton are TextView subclasses, so the TextView case also handles them.
        switch (viewType) {
            case TextView:
                if (view instanceof TextView) {
                    // Cast view to Text View
                    TextView textView = (TextView) view;
                    textView.setTypeface(customTypeface);
                    // Sizes are in raw pixels. Under "my" the second call wins and sets the size 2
                    // px smaller, so baseSize 42 ends at 40.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize);
                    if (currentLocale.equals(burmeseCodeMy)) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize - 2);
                    }
                }
                break;
            case EditText:
                if (view instanceof EditText) {
                    EditText editText = (EditText) view;
                    editText.setTypeface(customTypeface);
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize);
                    if (currentLocale.equals(burmeseCodeMy)) {
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize - 2);
                    }
                }
                break;
            case TextInputLayout:
                if (view instanceof TextInputLayout) {
                    TextInputLayout textInputLayout = (TextInputLayout) view;
                    // getEditText returns the layout's child field, so the layout must already
                    // contain its EditText or this line throws.
                    textInputLayout.getEditText().setTypeface(customTypeface);
                    textInputLayout.getEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize);
                    if (currentLocale.equals(burmeseCodeMy)) {
                        textInputLayout.getEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize - 2);
                    }
                }
                break;
            case AppCompatButton:
                if (view instanceof AppCompatButton) {
                    AppCompatButton btn = (AppCompatButton) view;
                    btn.setTypeface(customTypeface);
                    btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize);
                    if (currentLocale.equals(burmeseCodeMy)) {
                        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize - 2);
                    }
                }
                break;
            case RadioButton:
                if (view instanceof RadioButton) {
                    RadioButton radioButton = (RadioButton) view;
                    radioButton.setTypeface(customTypeface);
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize);
                    if (currentLocale.equals(burmeseCodeMy)) {
                        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize - 2);
                    }
                }
                break;
        }
    }

    /**
     * Tells applyTypeface which widget class to cast the view to.
     */
    public enum ViewType {
        TextView,
        EditText,
        AppCompatButton,
        TextInputLayout,
        RadioButton
    }

    /**
     * Selects which alt typeface field applyTypeface uses.
     */
    public enum TypefaceStyle {
        Regular,
        Bold,
        Medium,
        SemiBold
    }

    /**
     * Logs the instance on every call, and returns null before onCreate has assigned it.
     */
    public static synchronized OwayTravelApp getInstance() {
        Log.e("TAG", "app insatance=" + instance);
        return instance;
    }

    /**
     * Names of the preference files. SharedPreferences with the same name refer to one app-wide
     * file, whether opened from an activity or from the application.
     */
    public static String prefsName = "oway_travel_pref";
    public static String saveFlightPrefsName = "oway_travel_save_flight_pref";
    public static String typePrefsName = "oway_travel_type_pref";
    public static String currencyPrefsName = "oway_travel_cur_pref";

    public static String recentHotelPrefsName = "oway_travel_rec_hotel";
    public static String saveHotelPrefsName = "oway_travel_save_hotel_pref";

    /**
     * Stores the enum's toString form. getPriceDisplay turns it back with
     * PriceDisplay.toPriceDisplay.
     */
    public void savePriceDisplay(PriceDisplay priceDisplay, Activity activity) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        editor.putString(priceDisplayKey, priceDisplay.toString());
        editor.apply();
    }

    /**
     * clear() is applied on commit along with remove, so this empties every key in prefsName: the
     * signed-in user, tier, flight searches, recent routes and bus data as well as the price
     * display.
     */
    public void clearPriceDisplay() {
        SharedPreferences.Editor editor = getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        editor.remove(priceDisplayKey).clear().commit();
    }

    /**
     * Stored in currencyPrefsName, so clearing prefsName leaves the currency in place.
     */
    public void saveCurrency(Currency currency, Activity activity) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(currencyPrefsName, MODE_PRIVATE).edit();
        editor.putString(currencyKey, currency.toString());
        editor.apply();
    }

    /**
     * Falls back to MMK when nothing is saved. It returns null only when activity is null.
     */
    public Currency getCurrency(Activity activity) {
        if (activity != null) {
            return Currency.toCurrency(activity.getSharedPreferences(currencyPrefsName, MODE_PRIVATE).getString(currencyKey, Currency.MMK.toString()));
        }
        return null;
    }

    /**
     * Keeps a single bus search; each save overwrites the last one.
     */
    public void saveBusRecent(BusRecentSearchObj busRecentSearchObj) {


        String json = new Gson().toJson(busRecentSearchObj);

        SharedPreferences.Editor editor = getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        editor.putString(busRecentKey, json);
        editor.apply();
    }

    /**
     * Reads from the application's own preferences. It returns null when nothing is stored, since
     * Gson yields null for empty input.
     */
    public BusRecentSearchObj getBusRecent(Activity activity) {
        SharedPreferences spf = getSharedPreferences(prefsName, MODE_PRIVATE);

        Gson gson = new Gson();
        return gson.fromJson(spf.getString(busRecentKey, ""), BusRecentSearchObj.class);
    }

    /**
     * These key strings are what is on disk; changing one makes previously saved values
     * unreadable.
     */
    private String priceDisplayKey = "RRICE_DISPLAY";
    private String tierKey = "TIER";
    private String searchFlightKey = "SEARCH_FLIGHT_RESP";
    private String searchReturnFlightKey = "SEARCH_RETURN_FLIGHT_RESP";

    /**
     * Returns null when no tier has been saved.
     */
    public TierResponse getTierResponse(Activity activity) {
        SharedPreferences spf = activity.getSharedPreferences(prefsName, MODE_PRIVATE);
        Gson gson = new Gson();
        return gson.fromJson(spf.getString(tierKey, ""), TierResponse.class);
    }

    /**
     * commit writes to disk before returning, blocking the calling thread. The apply calls
     * elsewhere write in the background.
     */
    public void saveTierResponse(Activity activity, TierResponse tierResponse) {
        String json = new Gson().toJson(tierResponse);
        SharedPreferences.Editor editor = activity.getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        editor.putString(tierKey, json);
        editor.commit();
    }

    /**
     * The log only records which case occurred; a null activity still reaches
     * getSharedPreferences, so callers must pass one.
     */
    public FlightSearchResponse getFlightSearchResponse(Activity activity) {
        if (activity != null) {
            Log.e("OwayTravelApp", "Activity not Null");
        } else {
            Log.e("OwayTravelApp", "Activity  Null");
        }

        SharedPreferences spf = activity.getSharedPreferences(prefsName, MODE_PRIVATE);
        Gson gson = new Gson();
        return gson.fromJson(spf.getString(searchFlightKey, ""), FlightSearchResponse.class);
    }

    /**
     * Defaults to AVERAGE when no display mode is stored.
     */
    public PriceDisplay getPriceDisplay(Activity activity) {
        return PriceDisplay.toPriceDisplay(activity.getSharedPreferences(prefsName, MODE_PRIVATE).getString(priceDisplayKey, PriceDisplay.AVERAGE.toString()));
    }

    public void saveFlightSearch(Activity activity, FlightSearchResponse flightSearchResponse) {
        String json = new Gson().toJson(flightSearchResponse);
        SharedPreferences.Editor editor = activity.getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        editor.putString(searchFlightKey, json);
        editor.commit();
    }

    /**
     * Stored under its own key, so a one-way and a return search can be held at the same time.
     */
    public void saveReturnFlightSearch(Activity activity, ReturnSearchFlightResponse flightSearchResponse) {
        String json = new Gson().toJson(flightSearchResponse);
        SharedPreferences.Editor editor = activity.getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        editor.putString(searchReturnFlightKey, json);
        editor.commit();
    }

    public ReturnSearchFlightResponse getReturnFlightSearchResponse(Activity activity) {
        if (activity != null) {
            Log.e("OwayTravelApp", "Activity not Null");
        } else {
            Log.e("OwayTravelApp", "Activity  Null");
        }

        SharedPreferences spf = activity.getSharedPreferences(prefsName, MODE_PRIVATE);
        Gson gson = new Gson();
        return gson.fromJson(spf.getString(searchReturnFlightKey, ""), ReturnSearchFlightResponse.class);
    }

    /**
     * Chooses one of four keys. tripType 1 means one way and any other value means round trip,
     * while outFrom picks "from" over "to". For example, tripType 2 with outFrom false writes
     * "round_trip_recent_to".
     */
    public void saveRecentAutoComplete(com.mobile.oway.myapplication.model.input.autocomplete.Data data, int tripType, boolean outFrom) {

        SharedPreferences.Editor editor = getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        String json = new Gson().toJson(data);

        if (outFrom) {
            if (tripType == 1) {
                editor.putString("one_way_recent_from", json);
            } else {
                editor.putString("round_trip_recent_from", json);
            }
        } else {
            if (tripType == 1) {
                editor.putString("one_way_recent_to", json);
            } else {
                editor.putString("round_trip_recent_to", json);
            }
        }
        editor.commit();
    }

    /**
     * Removes both ends of the route for one trip type, using two separate commits.
     */
    public void clearRecentAutoComplete(int tripType) {
        SharedPreferences spf = getSharedPreferences(prefsName, MODE_PRIVATE);
        spf.edit().remove(tripType == 1 ? "one_way_recent_from" : "round_trip_recent_from").commit();
        spf.edit().remove(tripType == 1 ? "one_way_recent_to" : "round_trip_recent_to").commit();
    }

    /**
     * Checks only the "from" key, so a stored "to" on its own still returns false.
     */
    public boolean hasRecentAutoComplete(int tripType) {
        SharedPreferences spf = getSharedPreferences(prefsName, MODE_PRIVATE);
        Gson gson = new Gson();
        com.mobile.oway.myapplication.model.input.autocomplete.Data dataFrom = gson.fromJson(
                spf.getString(tripType == 1 ? "one_way_recent_from" : "round_trip_recent_from", ""),
                com.mobile.oway.myapplication.model.input.autocomplete.Data.class);
        if (dataFrom != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for a key that was never saved, using the same tripType and outFrom rules as
     * saveRecentAutoComplete.
     */
    public com.mobile.oway.myapplication.model.input.autocomplete.Data getRecentAutoCompleteData(int tripType, boolean outFrom) {
        SharedPreferences spf = getSharedPreferences(prefsName, MODE_PRIVATE);
        Gson gson = new Gson();
        if (outFrom) {
            if (tripType == 1) {
                return gson.fromJson(spf.getString("one_way_recent_from", ""), com.mobile.oway.myapplication.model.input.autocomplete.Data.class);
            }
            return gson.fromJson(spf.getString("round_trip_recent_from", ""), com.mobile.oway.myapplication.model.input.autocomplete.Data.class);
        } else {
            if (tripType == 1) {
                return gson.fromJson(spf.getString("one_way_recent_to", ""), com.mobile.oway.myapplication.model.input.autocomplete.Data.class);
            }
            return gson.fromJson(spf.getString("round_trip_recent_to", ""), com.mobile.oway.myapplication.model.input.autocomplete.Data.class);
        }
    }

    /**
     * Kept in its own file, saveFlightPrefsName, so clearFlightComplete's clear() does not touch
     * prefsName.
     */
    public void saveFlightComplete(Context context, CompleteSearchData flightCompleteSearchData) {
        String json = new Gson().toJson(flightCompleteSearchData);
        SharedPreferences.Editor editor = context.getSharedPreferences(saveFlightPrefsName, MODE_PRIVATE).edit();
        editor.putString(flightCompleteDataKey, json);
        editor.apply();
    }

    public CompleteSearchData getCompleteSearchData(Context context) {
        SharedPreferences spf = context.getSharedPreferences(saveFlightPrefsName, MODE_PRIVATE);
        Gson gson = new Gson();
        return gson.fromJson(spf.getString(flightCompleteDataKey, ""), CompleteSearchData.class);
    }

    /**
     * clear() empties the whole saveFlightPrefsName file; flightCompleteDataKey is the only key
     * written to it here.
     */
    public void clearFlightComplete(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(saveFlightPrefsName, MODE_PRIVATE).edit();
        editor.remove(flightCompleteDataKey).clear().commit();
    }

    /**
     * A single slot; each save replaces the last departure choice.
     */
    public void saveFlightRecent(AutoCompleteDataObj.Datum flightRecentData) {
        String json = new Gson().toJson(flightRecentData);
        SharedPreferences.Editor editor = getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        editor.putString(flightRecentDataKey, json);
        editor.apply();
    }

    public AutoCompleteDataObj.Datum getFlightRecent(Activity activity) {
        SharedPreferences spf = getSharedPreferences(prefsName, MODE_PRIVATE);
        Gson gson = new Gson();
        return gson.fromJson(spf.getString(flightRecentDataKey, ""), AutoCompleteDataObj.Datum.class);
    }


    /**
     * citizenType is static, so these instance accessors read and write one process-wide value. It
     * starts as "citizen", is not persisted, and resets when the process restarts.
     */
    public String getCitizenType() {
        return citizenType;
    }

    public void setCitizenType(String citizenType) {
        this.citizenType = citizenType;
    }

    public static String citizenType = "citizen";


    /**
     * Written to its own file, typePrefsName, under the key "accesstype", and committed
     * synchronously.
     */
    public void saveAccessType(Context context, String accessType) {
        SharedPreferences.Editor editor = context.getSharedPreferences(typePrefsName, MODE_PRIVATE).edit();
        editor.putString("accesstype", accessType);
        editor.commit();
    }

    /**
     * Returns "" when no access type has been saved.
     */
    public String getAccessType(Context context) {
        SharedPreferences spf = context.getSharedPreferences(typePrefsName, MODE_PRIVATE);
        return spf.getString("accesstype", "");
    }

    /**
     * Null until applyLocaleAndFonts sets it. It is separate from the Calligraphy default font set
     * in onCreate.
     */
    public String getDefaultFontPath() {
        return defaultFontPath;
    }

    /**
     * Each of these getters builds a new Typeface from the asset on every call, with no caching. A
     * single applyLocaleAndFonts call loads up to nine of them.
     */
    public Typeface getLatoBoldTypeface(Context context) {

        return Typeface.createFromAsset(context.getAssets(), latoBoldFontPath);
    }

    public Typeface getLatoRegularTypeface(Context context) {

        return Typeface.createFromAsset(context.getAssets(), latoRegularFontPath);
    }

    public Typeface getLatoLightTypeface(Context context) {

        return Typeface.createFromAsset(context.getAssets(), latoLightFontPath);
    }

    public Typeface getPyidaungsuRegularTypeface(Context context) {

        return Typeface.createFromAsset(context.getAssets(), pyidaungsuRegularFontPath);
    }

    public Typeface getPyidaungsuRegularAltTypeface(Context context) {

        return Typeface.createFromAsset(context.getAssets(), pyidaungsuRegularAltFontPath);
    }

    public Typeface getPyidaungsuBoldTypeface(Context context) {

        return Typeface.createFromAsset(context.getAssets(), pyidaungsuBoldFontPath);
    }


    public Typeface getNotoSansMyanmarBoldTypeface(Context context) {

        return Typeface.createFromAsset(context.getAssets(), notoSansMyanmarBoldFontPath);
    }

    public Typeface getInterRegularTypeface(Context context) {

        return Typeface.createFromAsset(context.getAssets(), interRegularFontPath);
    }

    public Typeface getInterBoldTypeface(Context context) {

        return Typeface.createFromAsset(context.getAssets(), interBoldFontPath);
    }

    public Typeface getInterMediumTypeface(Context context) {

        return Typeface.createFromAsset(context.getAssets(), interMediumFontPath);
    }

    public Typeface getInterSemiBoldTypeface(Context context) {

        return Typeface.createFromAsset(context.getAssets(), interSemiBoldFontPath);
    }

    public Typeface getNotoSansMyanmarMediumTypeface(Context context) {

        return Typeface.createFromAsset(context.getAssets(), notoSansMyanmarMediumFontPath);
    }

    public Typeface getNotoSansMyanmarRegularTypeface(Context context) {

        return Typeface.createFromAsset(context.getAssets(), notoSansMyanmarRegularFontPath);
    }

    public Typeface getNotoSansMyanmarSemiBoldTypeface(Context context) {

        return Typeface.createFromAsset(context.getAssets(), notoSansMyanmarSemiBoldFontPath);
    }


    /**
     * Returns the field loaded by applyLocaleAndFonts, or null before that call.
     */
    public Typeface getPrimaryTypeface() {


        return primaryTypeface;
    }

    public Typeface getSecondaryBoldTypeface() {
        return secondaryTypeface;
    }

    public Typeface getSemiBoldTypeface() {
        return semiBoldTypeface;
    }

    public Typeface getLightTypeface() {
        return lightTypeface;
    }

    public Typeface getMediumTypeface() {
        return mediumTypeface;
    }

    @Override
    public void onCreate() {
        // Installed before super.onCreate so classes in secondary dex files can be loaded by
        // everything that follows.
        MultiDex.install(this);
        super.onCreate();
        // Set before the library set-up below, so code those calls reach can already use
        // getInstance.
        instance = this;

        Stetho.initializeWithDefaults(this);


        // Views inflated after this get their font from the fontPath attribute, falling back to
        // the Montserrat regular asset.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Montserrat-Regular.ttf")
                                .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                                .build()))
                .build());
        JodaTimeAndroid.init(this);
        FirebaseApp.initializeApp(this);
        // Must run before any trackEvent or trackScreen call, since those use the tracker without
        // a null check.
        initTracker(this);

        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.DEBUG);

        analyticsClient = CleverTapAPI.getDefaultInstance(this);
        // Opt-out false lets CleverTap record the events and profiles pushed by the helpers above.
        analyticsClient.setOptOut(false);
        CleverTapAPI.getDefaultInstance(getApplicationContext());
    }

    // Picks the typefaces and default font for the stored locale, then applies that locale
    public void applyLocaleAndFonts(Context context) {
        // Unknown or empty stored codes fall to the final branch, so anything other than "mn" or
        // "my" gets the Inter and Lato set.
        currentLocale = getPreferenceLocale();
        // "mn" uses Pyidaungsu for all five main faces and does not reassign the alt faces.
        if (currentLocale.equals(burmeseCodeMn)) {
            primaryTypeface = getPyidaungsuRegularTypeface(this);
            secondaryTypeface = getPyidaungsuBoldTypeface(this);
            semiBoldTypeface = getPyidaungsuBoldTypeface(this);
            lightTypeface = getPyidaungsuRegularTypeface(this);
            mediumTypeface = getPyidaungsuRegularTypeface(this);
            defaultFontPath = pyidaungsuRegularFontPath;
        } else if (currentLocale.equals(burmeseCodeMy)) {
            primaryTypeface = getPyidaungsuRegularAltTypeface(this);
            secondaryTypeface = getPyidaungsuBoldTypeface(this);
            semiBoldTypeface = getPyidaungsuBoldTypeface(this);
            lightTypeface = getPyidaungsuRegularAltTypeface(this);
            mediumTypeface = getPyidaungsuRegularAltTypeface(this);
            regularAltTypeface = getNotoSansMyanmarRegularTypeface(this);
            boldAltTypeface = getNotoSansMyanmarBoldTypeface(this);
            mediumAltTypeface = getNotoSansMyanmarMediumTypeface(this);
            semiBoldAltTypeface = getNotoSansMyanmarSemiBoldTypeface(this);
            defaultFontPath = pyidaungsuRegularAltFontPath;
        } else {
            primaryTypeface = getInterRegularTypeface(this);
            secondaryTypeface = getInterBoldTypeface(this);
            semiBoldTypeface = getInterSemiBoldTypeface(this);
            // In this branch the light face comes from Lato, while the other faces come from
            // Inter.
            lightTypeface = getLatoLightTypeface(this);
            mediumTypeface = getInterMediumTypeface(this);
            regularAltTypeface = getInterRegularTypeface(this);
            boldAltTypeface = getInterBoldTypeface(this);
            mediumAltTypeface = getInterMediumTypeface(this);
            semiBoldAltTypeface = getInterSemiBoldTypeface(this);
            defaultFontPath = interRegularFontPath;
        }
        // Passes the raw stored code, so "my" becomes new Locale("my").
        setLocale(context, currentLocale);
    }

    /**
     * Sets the JVM default locale and updates the given context's resources to the language code
     * lang.
     */
    public void setLocale(Context context, String lang) {

        Log.e("language String", lang);
        // N_MR1 is API 25, so this branch runs on API 26 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            Log.e("Device Version", "N+");
            // This is the context's live Configuration object, which is changed in place before
            // being applied below.
            Configuration configuration = context.getResources().getConfiguration();
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            configuration.setLocale(locale);
            Utils.noop();
            // The default LocaleList is replaced with a one-entry list, so only this language
            // remains in the preference order.
            LocaleList localeList = new LocaleList(new Locale[]{locale});
            LocaleList.setDefault(localeList);

            configuration.locale = locale;
            configuration.setLocales(localeList);

            context.createConfigurationContext(configuration);
            Resources resources = context.getResources();
            // Applies the configuration to the given context's resources; views inflated
            // afterwards resolve strings in the new language.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());


        } else {
            // On older APIs a fresh Configuration with only the locale set is applied to the
            // application context's resources.
            Configuration configuration = new Configuration();
            Log.e("Device Version", "JellyBean-");
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            configuration.locale = locale;
            context.getApplicationContext().getResources().updateConfiguration(configuration, context.getApplicationContext().getResources().getDisplayMetrics());
        }


    }

    /**
     * Removes only the user JSON. The latest sign-in email and phone, currency and locale stay
     * stored.
     */
    public void clearSignedInUser(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        editor.remove(userDataKey).commit();
        Log.e("TAG", "signedin user clear=");
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background, so an
     * immediate getSignedInUser sees the new user.
     */
    public void saveSignedInUser(Context context, GetUserResponse getUserResponse) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        String json = new Gson().toJson(getUserResponse);
        editor.putString(userDataKey, json);

        editor.apply();
    }

    /**
     * Returns null when no one is signed in; identifyUser takes its guest path in that case.
     */
    public GetUserResponse getSignedInUser(Context context) {
        SharedPreferences spf = context.getSharedPreferences(prefsName, MODE_PRIVATE);
        Gson gson = new Gson();


        return gson.fromJson(spf.getString(userDataKey, ""), GetUserResponse.class);
    }

    public void clearBusRecent() {
        getSharedPreferences(prefsName, MODE_PRIVATE).edit().remove(busRecentKey).commit();
    }

    /**
     * Each of these three returns "" when never saved.
     */
    public String getLatestSignInEmail(Activity activity) {
        return activity.getSharedPreferences(prefsName, MODE_PRIVATE).getString(latestSignInEmailKey, "");
    }

    public String getLatestSignInPhoneCode(Activity activity) {
        return activity.getSharedPreferences(prefsName, MODE_PRIVATE).getString(latestSignInPhoneCodeKey, "");
    }

    public String getLatestSignInPhoneNo(Activity activity) {
        return activity.getSharedPreferences(prefsName, MODE_PRIVATE).getString(latestSignInPhoneNoKey, "");
    }

    /**
     * Writes through the application's preferences, which is the same prefsName file that the
     * readers open from the activity.
     */
    public void saveLatestSignInEmail(Activity activity, String email) {
        SharedPreferences.Editor editor = getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        editor.putString(latestSignInEmailKey, email);
        editor.apply();
    }

    /**
     * Code and number are saved together in one edit, so they are written as a pair.
     */
    public void saveLatestSignInPhone(Activity activity, String phoneCode, String phoneNo) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        editor.putString(latestSignInPhoneCodeKey, phoneCode);
        editor.putString(latestSignInPhoneNoKey, phoneNo);
        editor.apply();
    }

    /**
     * Maps stored locale codes to API codes: "mn" and "my" both become "mm", and anything else,
     * including no value, becomes "en".
     */
    public String getLanguageCode() {
        String locale = getSharedPreferences(localePrefsName, MODE_PRIVATE).getString(preferenceLocaleKey, "en");
        if (locale.equals("mn")) {
            return "mm";
        } else if (locale.equals("my")) {
            return "mm";
        }
        return "en";
    }

    /**
     * Only stores the code. Fonts and resources change at the next applyLocaleAndFonts call.
     */
    public void saveLocale(String locale) {
        SharedPreferences.Editor editor = getSharedPreferences(localePrefsName, MODE_PRIVATE).edit();
        editor.putString(preferenceLocaleKey, locale);
        editor.commit();
    }

    /**
     * Goes through getInstance, so it needs onCreate to have run.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getInstance().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which gives false. A
        // network that is still connecting counts as connected.
        return activeNetworkInfo != null
                && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns the currency the user is not on: MMK selected gives USD's name, and any other
     * selection gives MMK's name. activity must be non-null, since getCurrency would then return
     * null.
     */
    public String getOtherCurrencyName(Activity activity) {
        Currency currentCurrency = getCurrency(activity);
        if (!currentCurrency.equals(Currency.MMK)) {
            return Currency.MMK.getCurrencyName();
        }
        return Currency.USD.getCurrencyName();
    }

    /**
     * Each constant carries its wire name, such as CrossSell with "cross-sell".
     */
    public enum SaleTransactionType {
        CrossSell("cross-sell"),
        Cms("cms"),
        GeneralAlert("general-alert"),
        Normal("normal");

        private String saleTransactionName;

        private SaleTransactionType(String value) {
            saleTransactionName = value;
        }

        public String getSaleTransactionName() {
            return saleTransactionName;
        }

        /**
         * Enum constants are single shared objects, so this setter changes the name every caller
         * sees for the rest of the process.
         */
        public void setSaleTransactionName(String mSaleTransactionName) {
            this.saleTransactionName = mSaleTransactionName;
        }
    }

    /**
     * Returns null when no hotel search is stored.
     */
    public HotelCompleteSearchData getHotelCompleteSearchData(Context context) {
        SharedPreferences spf = context.getSharedPreferences(saveHotelPrefsName, MODE_PRIVATE);
        Gson gson = new Gson();
        return gson.fromJson(spf.getString(hotelCompleteDataKey, ""), HotelCompleteSearchData.class);
    }

    public void saveHotelComplete(Context context, HotelCompleteSearchData hotelCompleteSearchData) {
        String json = new Gson().toJson(hotelCompleteSearchData);

        SharedPreferences.Editor editor = context.getSharedPreferences(saveHotelPrefsName, MODE_PRIVATE).edit();
        editor.putString(hotelCompleteDataKey, json);
        editor.apply();
    }

    /**
     * clear() empties the whole saveHotelPrefsName file, which here holds only this key.
     */
    public void clearHotelComplete(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(saveHotelPrefsName, MODE_PRIVATE).edit();
        editor.remove(hotelCompleteDataKey).clear().commit();
    }

    /**
     * Stores the whole list as one JSON array, replacing any earlier list.
     */
    public void saveRecentHotel(ArrayList<Data> hotelRecent, Context context) {
        String json = new Gson().toJson(hotelRecent);
        SharedPreferences.Editor editor = context.getSharedPreferences(recentHotelPrefsName, MODE_PRIVATE).edit();
        editor.putString(hotelRecentDataKey, json);
        editor.apply();
    }

    /**
     * The TypeToken keeps the element type, so Gson builds Data objects rather than maps. It
     * returns null when nothing is stored.
     */
    public ArrayList<Data> getRecentHotelData(Context context) {
        SharedPreferences spf = context.getSharedPreferences(recentHotelPrefsName, MODE_PRIVATE);
        Gson gson = new Gson();
        Type complete = new TypeToken<ArrayList<Data>>() {
        }.getType();
        return gson.fromJson(spf.getString(hotelRecentDataKey, ""), complete);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, so on devices this
        // clearing does not run when the process ends.
        clearPriceDisplay();
    }

    // The members below are the calls the screens make under other names; each one hands on to the
    // method above that does the work.

    public static OwayTravelApp getAppInstance() {
        // Returns the same value as getInstance, including null before onCreate, and it too logs
        // on each call.
        return getInstance();
    }

    /**
     * BuildConfig.DEBUG is fixed at build time. It is true for debug builds, which are the only
     * ones where trackScreen sends.
     */
    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static boolean isDebugMode() {
        return BuildConfig.DEBUG;
    }

    /**
     * The three-argument overload passes the label through, while the two-argument trackEvent
     * sends a null label.
     */
    public static void trackEvent(String category, String action, String label) {
        trackEventWithLabel(category, action, label);
    }

    public static void trackAction(String category, String action) {
        trackEvent(category, action);
    }

    public static void trackAction(String category, String action, String label) {
        trackEventWithLabel(category, action, label);
    }

    public static void logEvent(String category, String action) {
        trackEvent(category, action);
    }

    public static void sendAnalyticsEvent(String category, String action) {
        trackEvent(category, action);
    }

    /**
     * Like trackScreen, this sends only in debug builds.
     */
    public static void logScreen(String screen) {
        trackScreen(screen);
    }

    public static void sendScreenName(String screen) {
        trackScreen(screen);
    }

    public static void updateUserProfile(HashMap<String, Object> params) {
        setUserProperties(params);
    }

    public GetUserResponse getUser(Context context) {
        return getSignedInUser(context);
    }

    public GetUserResponse getUserProfile(Context context) {
        return getSignedInUser(context);
    }

    public GetUserResponse getLoggedInUser(Context context) {
        return getSignedInUser(context);
    }

    /**
     * Returns the whole stored user object, or null when none is stored. Call getUserCode() on the
     * result to get the code itself.
     */
    public GetUserResponse getUserCode(Context context) {
        return getSignedInUser(context);
    }

    public void saveUser(Context context, GetUserResponse user) {
        saveSignedInUser(context, user);
    }

    /**
     * Signs out locally by removing the user JSON. Remote state and analytics identity are not
     * touched.
     */
    public void logout(Context context) {
        clearSignedInUser(context);
    }

    /** The login type (access type) sent as the "type" header. */
    public String getLanguageId(Context context) {
        return getAccessType(context);
    }

    /**
     * These three return the stored access type string, or "" when unset, whatever their names
     * suggest.
     */
    public String getLanguageType(Context context) {
        return getAccessType(context);
    }

    public String getTerminalId(Context context) {
        return getAccessType(context);
    }

    public String getEngineUrl(Context context) {
        return getAccessType(context);
    }

    /**
     * Writes the same "accesstype" key that the getters above read.
     */
    public void setLoginChannel(Context context, String accessType) {
        saveAccessType(context, accessType);
    }

    /** The language code the API takes: "en" or "mm". */
    public String getLanguage() {
        return getLanguageCode();
    }

    /**
     * Returns "en" or "mm", not the stored locale code.
     */
    public String getAppLanguage() {
        return getLanguageCode();
    }

    /** The stored locale: "en", "my" or "mn". */
    public String getSavedLanguage() {
        return getPreferenceLocale();
    }

    public String getCurrentLanguage() {
        return getPreferenceLocale();
    }

    /**
     * Saving alone changes neither fonts nor resources until applyLocaleAndFonts runs.
     */
    public void setLanguage(String locale) {
        saveLocale(locale);
    }

    public void saveLanguage(String locale) {
        saveLocale(locale);
    }

    /** Loads the typefaces and applies the stored locale for the screen being shown. */
    public void applyLocale(Context context) {
        applyLocaleAndFonts(context);
    }

    public void applyLanguage(Context context) {
        applyLocaleAndFonts(context);
    }

    public void updateLocale(Context context) {
        applyLocaleAndFonts(context);
    }

    public void attachContext(Context context) {
        applyLocaleAndFonts(context);
    }

    /**
     * Each of these reloads typefaces from assets and rewrites the locale configuration on every
     * call.
     */
    public void setCurrentActivity(Activity activity) {
        applyLocaleAndFonts(activity);
    }

    public void attachActivity(Activity activity) {
        applyLocaleAndFonts(activity);
    }

    public void initActivity(Activity activity) {
        applyLocaleAndFonts(activity);
    }

    public void updateWindow(Activity activity) {
        applyLocaleAndFonts(activity);
    }

    /** "citizen" or "foreigner". */
    public String getNationality() {
        return getCitizenType();
    }

    public String getNationalityType() {
        return getCitizenType();
    }

    /**
     * The field is static, so this changes the value for the whole process. It is not saved to
     * preferences.
     */
    public void setNationality(String citizenType) {
        setCitizenType(citizenType);
    }

    public Currency getSelectedCurrency(Activity activity) {
        return getCurrency(activity);
    }

    /**
     * Dereferences the result of getCurrency, so activity must be non-null.
     */
    public String getCurrencyCode(Activity activity) {
        return getCurrency(activity).getCurrencyName();
    }

    public void setCurrency(Currency currency, Activity activity) {
        saveCurrency(currency, activity);
    }

    public boolean isNetworkAvailable() {
        return isNetworkConnected();
    }

    public void saveTier(Activity activity, TierResponse tierResponse) {
        saveTierResponse(activity, tierResponse);
    }

    public void saveFlightSearchResponse(Activity activity, FlightSearchResponse flightSearchResponse) {
        saveFlightSearch(activity, flightSearchResponse);
    }

    /**
     * A single slot; each save replaces the previous departure.
     */
    public void saveLastFromData(AutoCompleteDataObj.Datum fromData) {
        saveFlightRecent(fromData);
    }

    public void saveRecentCity(com.mobile.oway.myapplication.model.input.autocomplete.Data data, int tripType, boolean outFrom) {
        saveRecentAutoComplete(data, tripType, outFrom);
    }

    /**
     * Returns null when nothing has been saved for that trip type and end.
     */
    public com.mobile.oway.myapplication.model.input.autocomplete.Data getRecentAirport(int tripType, boolean outFrom) {
        return getRecentAutoCompleteData(tripType, outFrom);
    }

    public boolean hasRecentRoute(int tripType) {
        return hasRecentAutoComplete(tripType);
    }

    public void removeRecentRoute(int tripType) {
        clearRecentAutoComplete(tripType);
    }

    public void saveRecentBusSearch(BusRecentSearchObj busRecentSearchObj) {
        saveBusRecent(busRecentSearchObj);
    }

    public BusRecentSearchObj getRecentBusSearch(Activity activity) {
        return getBusRecent(activity);
    }

    /**
     * Same behaviour as applyTypeface, including the silent no-op when viewType does not match the
     * view.
     */
    public void setFontStyle(View view, TypefaceStyle style, float baseSize, ViewType viewType) {
        applyTypeface(view, style, baseSize, viewType);
    }

    public void setFont(View view, TypefaceStyle style, float baseSize, ViewType viewType) {
        applyTypeface(view, style, baseSize, viewType);
    }

    // Typefaces of the chosen language (applyLocaleAndFonts loads them): regular text ...
    public Typeface getPrimaryTypeface(Context context) {
        return primaryTypeface;
    }

    /**
     * These aliases return the primary field as loaded, which is null before applyLocaleAndFonts.
     */
    public Typeface getRegularTypeface() {
        return primaryTypeface;
    }

    public Typeface getRegularTypeface(Context context) {
        return primaryTypeface;
    }

    public Typeface getTypeface() {
        return primaryTypeface;
    }

    public Typeface getRegularFont() {
        return primaryTypeface;
    }

    public Typeface getDefaultTypeface() {
        return primaryTypeface;
    }

    public Typeface getAppTypeface() {
        return primaryTypeface;
    }

    public Typeface getBodyTypeface() {
        return primaryTypeface;
    }

    public Typeface getTextTypeface() {
        return primaryTypeface;
    }

    public Typeface getInputTypeface() {
        return primaryTypeface;
    }

    public Typeface getLabelTypeface() {
        return primaryTypeface;
    }

    public Typeface getUnitTypeface() {
        return primaryTypeface;
    }

    /**
     * Returns the primary text face, not a monospaced font.
     */
    public Typeface getMonoTypeface() {
        return primaryTypeface;
    }

    public Typeface getAlternateTypeface() {
        return primaryTypeface;
    }

    public Typeface getLocaleTypeface(Context context) {
        return primaryTypeface;
    }

    public Typeface getCustomTypeface(Context context) {
        return primaryTypeface;
    }

    public Typeface getSubMessageTypeface(Context context) {
        return primaryTypeface;
    }

    public Typeface getNotiTypeface(Context context) {
        return primaryTypeface;
    }

    // ... bold titles and headings ...
    public Typeface getBoldTypeface() {
        return secondaryTypeface;
    }

    /**
     * The bold face is Pyidaungsu Bold for "my" and "mn", and Inter Bold otherwise.
     */
    public Typeface getBoldFont() {
        return secondaryTypeface;
    }

    public Typeface getTitleTypeface() {
        return secondaryTypeface;
    }

    public Typeface getHeaderTypeface() {
        return secondaryTypeface;
    }

    public Typeface getHeadingTypeface() {
        return secondaryTypeface;
    }

    public Typeface getSecondaryTypeface(Context context) {
        return secondaryTypeface;
    }

    // ... and medium buttons and loaders.
    public Typeface getButtonTypeface() {
        return mediumTypeface;
    }

    /**
     * The medium face is Pyidaungsu regular for "my" and "mn", and Inter Medium otherwise.
     */
    public Typeface getLoaderTypeface() {
        return mediumTypeface;
    }
}
