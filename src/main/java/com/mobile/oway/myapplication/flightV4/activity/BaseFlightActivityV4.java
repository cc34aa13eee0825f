/*
 * Serves as a base activity for flight screens, giving subclasses shared dialogs, formatting
 * helpers and links that report clicks to analytics. onCreate styles the status bar and then loads
 * the typefaces and animations that the dialog and snackbar helpers read, so those helpers expect
 * onCreate to have run. A single alertDialog field backs the loading dialog that showLoadingDialog
 * and hideLoadingDialog manage. Announcement alerts are shown one at a time:
 * callGeneralAlertAnnouncement filters a list held in TravelHelper, and each dismissal calls back
 * through onDismiss to show another position. Country data is cached in TravelHelper.countries
 * after the first JSON read.
 */
package com.mobile.oway.myapplication.flightV4.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.generalAlert.data.GeneralAlertRevampResponse;
import com.mobile.oway.myapplication.generalAlert.ui.GeneralAlertAnnouncementDialogFragment;
import com.mobile.oway.myapplication.hotel.response.Amenity;
import com.mobile.oway.myapplication.hotel.response.detailResponse.Landmark;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.input.flag.CountryCodeResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.config2.AnalyticsLogger;
import app.config2.TravelHelper;
import app.config2.AnalyticsEvents;

import pl.droidsonroids.gif.GifImageView;

import com.mobile.oway.myapplication.R;

public class BaseFlightActivityV4 extends androidx.appcompat.app.AppCompatActivity implements GeneralAlertAnnouncementDialogFragment.DismissClickListener {

    /**
     * Compared against origin and destination country names in getRegionType;
     * getDefaultCountryCode takes its own parameter of the same name instead.
     */
    public String myanmarCountry = "Myanmar";
    public Typeface appTypeface;
    public Typeface appBoldTypeface;
    public Typeface appMediumTypeface;
    /**
     * Shared by showLoadingDialog and hideLoadingDialog; it is built on the first show and reused
     * afterward, even when a later call passes a different activity.
     */
    public androidx.appcompat.app.AlertDialog alertDialog;
    /**
     * Set by callGeneralAlertAnnouncement; when the alert kind matches neither branch it keeps its
     * previous value.
     */
    List<GeneralAlertRevampResponse.GeneralAlertData> dataList ;
    Animation bottomUp;
    Animation bottomDown;
    /**
     * Latest announcement fragment shown, kept so onClose can close it.
     */
    GeneralAlertAnnouncementDialogFragment generalAlertAnnouncementDialogFragment;

    /**
     * Splits a duration in seconds into whole hours and leftover minutes, using singular units
     * below 2: 5400 gives 1 hr 30 mins, and 3660 gives 1 hr 1 min. Seconds past the last whole
     * minute are dropped, and a null argument fails when unboxed.
     */
    public static String convertDate(Long lng) {
        return TimeUnit.SECONDS.toHours(lng) + (TimeUnit.SECONDS.toHours(lng) < 2 ? " hr" : " hrs") + ' ' + (TimeUnit.SECONDS.toMinutes(lng) - (TimeUnit.SECONDS.toHours(lng) * 60)) + (TimeUnit.SECONDS.toMinutes(lng) - (TimeUnit.SECONDS.toHours(lng) * 60) < 2 ? " min" : " mins");
    }

    /**
     * Same split without plural forms: 5400 seconds gives 1h 30m.
     */
    public static String convertDateShort(Long lng) {
        return TimeUnit.SECONDS.toHours(lng) + "h" + ' ' + (TimeUnit.SECONDS.toMinutes(lng) - (TimeUnit.SECONDS.toHours(lng) * 60)) + "m";
    }

    /**
     * Shows a non-cancelable dialog whose only exit is its button. When isFlightHomeScreen is
     * true, the button also starts the activity class passed as fragment, using activity as the
     * intent context. The typefaces must already be set by setupCommonTypefaes.
     */
    public void alertFlightDialog(final Activity activity, String tittleText, String msgText, String btnText, int imgText, boolean isFlightHomeScreen, final Class fragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.flightAlertDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_flight_alert, null);
        builder.setView(dialogView);
        TextView title = (TextView) dialogView.findViewById(R.id.flightAlertTitle);
        TextView msg = (TextView) dialogView.findViewById(R.id.flightAlertMessage);
        ImageView img = (ImageView) dialogView.findViewById(R.id.flightAlertImage);
        AppCompatButton btn = (AppCompatButton) dialogView.findViewById(R.id.flightAlertButton);
        title.setTypeface(appBoldTypeface);
        msg.setTypeface(appTypeface);
        btn.setTypeface(appMediumTypeface);

        title.setText(tittleText);
        msg.setText(msgText);
        btn.setText(btnText);
        img.setImageResource(imgText);

        AlertDialog alertDialog = builder.create();
        btn.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (isFlightHomeScreen) {
                startActivity(new Intent(activity, fragment));
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Picks the source list by alert kind and keeps only announcements whose popup page list
     * contains popupList, then starts showing them from position 0. An empty result shows nothing,
     * because callGeneralAlertDialogFragment stops when the position equals the size.
     */
    public void callGeneralAlertAnnouncement(String alert, String popupList) {
        if (alert.equalsIgnoreCase("flights")) {
             dataList = TravelHelper.generalAlerts;
        } else if (alert.equalsIgnoreCase("hotels")) {
             dataList = TravelHelper.dismissedAlerts;

        }

        List<GeneralAlertRevampResponse.GeneralAlertData> filter = dataList.stream().filter(x -> (x.getPopupPageList() != null && x.getPopupPageList().contains(popupList) && x.getAlertType().equalsIgnoreCase("announcement"))).collect(Collectors.toList());

        callGeneralAlertDialogFragment(filter, 0);
    }

    /**
     * Shows the alert at pos and registers this activity as the dismiss listener, so onDismiss
     * re-enters here with the position the fragment reports; the chain ends once pos equals the
     * list size.
     */
    public void callGeneralAlertDialogFragment(List<GeneralAlertRevampResponse.GeneralAlertData> filter, int pos) {
        if (filter.size() != pos) {
            Log.d("TAG", "size list= " + filter.size() + "position= " + pos);
            generalAlertAnnouncementDialogFragment = new GeneralAlertAnnouncementDialogFragment(this, filter.get(pos), pos, filter);
            FragmentManager fm = getSupportFragmentManager();
            generalAlertAnnouncementDialogFragment.setonDismissClickListener(this);
            generalAlertAnnouncementDialogFragment.show(fm, generalAlertAnnouncementDialogFragment.getTag());

        }
    }

    /**
     * Opens the dialer with the fixed number filled in rather than placing the call, so no call
     * permission is needed. Uri.encode escapes the spaces, plus sign and parentheses.
     */
    public void callPhoneCallIntent() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        String phoneNumber = "(+95) 12345678";
        intent.setData(Uri.parse("tel:" + Uri.encode(phoneNumber)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Reads an hours-and-minutes string into minutes, walking the segments from last to first and
     * scaling only the first segment by 60. For 02:15, 15 is added as-is and 2 becomes 120, giving
     * 135. A non-numeric segment throws NumberFormatException.
     */
    public int convertToMin(final String x) {
        final String[] stringParts = x.split(":");
        int result = 0;
        for (int i = stringParts.length; i > 0; i--) {
            result += Integer.parseInt(stringParts[i - 1]) * ((i == 1) ? 60 : 1);
        }
        return result;
    }


    /**
     * Logs the copy event before writing the booking reference to the clipboard, then confirms
     * with a snackbar on snackView.
     */
    public void copyToClipBoard(String bookingRefNumber, View snackView, String copyMessage, Context context) {
        AnalyticsLogger.trackEvent(AnalyticsEvents.copyTicketNoEvent, AnalyticsEvents.flightCheckoutThankYouScreen, AnalyticsEvents.pageParam, context);

        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied!", bookingRefNumber);
        clipboard.setPrimaryClip(clip);
        this.showSnackBar(snackView, copyMessage);
    }

    /**
     * Builds, but does not show, a non-cancelable loading dialog that plays the GIF and hides the
     * plain ProgressBar; showLoadingDialog is what shows it.
     */
    public androidx.appcompat.app.AlertDialog createProgressDialog(Activity activity) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity,
                R.style.progressDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_progress, null);

        builder.setView(dialogView);
        ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progressBar);
        TextView tv_msg = (TextView) dialogView.findViewById(R.id.progressMessage);

        tv_msg.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());

        GifImageView progress = dialogView.findViewById(R.id.progressGif);
        progress.setImageResource(R.drawable.loading_gif);
        progress.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * Loads the country list from JSON only when the shared cache is still null. Returns the first
     * country whose name equals the argument exactly, or null when none match or no list could be
     * loaded.
     */
    public Country getDefaultCountryCode(String myanmarCountry) {
        Country mCountry = null;
        if (TravelHelper.countries == null) {
            getCountryCodeFromJson();
        }

        if (TravelHelper.countries != null && TravelHelper.countries.size() > 0) {

            for (Country country : TravelHelper.countries) {
                if (country.getName().equals(myanmarCountry)) {
                    mCountry = country;
                    break;
                }
            }

        }
        return mCountry;
    }

    private void getCountryCodeFromJson() {


        // Reads the JSON once to check for null and again to parse it. The parsed list replaces
        // TravelHelper.countries, which later calls reuse while it is non-null.
        if (TravelHelper.readCountryCodeJson(this) != null) {

            CountryCodeResponse mCountry = new Gson().fromJson(TravelHelper.readCountryCodeJson(this), CountryCodeResponse.class);
            TravelHelper.countries = (ArrayList<Country>) mCountry.getCountry();
        }
    }

    /**
     * Copies entries in insertion order. Without isReadMore it stops after the second entry,
     * because size reaches 2 only after that put, so a five-entry map yields its first two entries
     * and a one-entry map yields one.
     */
    public LinkedHashMap<String, ArrayList<Landmark>> getFilterHasMap(LinkedHashMap<String, ArrayList<Landmark>> mMap, boolean isReadMore) {
        LinkedHashMap<String, ArrayList<Landmark>> filteredMap = new LinkedHashMap<>();
        int size = 1;
        for (Map.Entry<String, ArrayList<Landmark>> entry : mMap.entrySet()) {

            filteredMap.put(entry.getKey(), entry.getValue());
            if (!isReadMore && size >= 2) {
                break;
            }
            size++;
        }
        return filteredMap;
    }

    /**
     * Returns Domestic only when both origin and destination are Myanmar, comparing the origin
     * case-sensitively and the destination ignoring case; everything else is International. It
     * reads the static FlightUtilV4.completeSearchData, which must be populated before the call.
     */
    public String getRegionType() {
        return FlightUtilV4.completeSearchData.getFromData().getCountryName().equals(myanmarCountry) && FlightUtilV4.completeSearchData.getToData().getCountryName().equalsIgnoreCase(myanmarCountry) ? "Domestic" : "International";
    }

    /**
     * Keeps routes whose status code is HL in any case; null or empty codes are dropped before the
     * comparison.
     */
    public List<Route> getWaitList(List<Route> routes) {
        return routes.stream().filter(x -> (x.getStatusCode() != null && !x.getStatusCode().isEmpty() && x.getStatusCode().equalsIgnoreCase("HL"))).collect(Collectors.toList());
    }

    /**
     * Dismisses the shared loading dialog only if it exists, is showing and the activity is not
     * finishing; the dialog object itself is kept for reuse.
     */
    public void hideLoadingDialog(final Activity activity) {
        if (alertDialog != null) {
            if (!activity.isFinishing()) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        }
    }

    /**
     * Falls back to a new View when nothing has focus, so a window token can be read without a
     * null check; the result of the system service lookup is checked for null before use.
     */
    public void hideSoftInputKeyboard() {
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * Closes whichever announcement fragment was shown last, if any.
     */
    @Override
    public void onClose() {
        if (generalAlertAnnouncementDialogFragment != null) {
            generalAlertAnnouncementDialogFragment.closeDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor takes effect because the flags above draw system bar backgrounds and
        // remove translucency; the light status bar flag below then draws dark icons on that
        // color.
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.statusBar));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Must run here so the typefaces and animations exist before any dialog or snackbar helper
        // reads them.
        setupCommonTypefaes();


    }

    /**
     * The fragment hands back a position and its list; the unchecked cast lets that list feed the
     * next callGeneralAlertDialogFragment call.
     */
    @Override
    public void onDismiss(int pos, List<? extends GeneralAlertRevampResponse.GeneralAlertData> dataList) {
        callGeneralAlertDialogFragment((List<GeneralAlertRevampResponse.GeneralAlertData>) dataList, pos);
    }


    /**
     * Groups amenities by category name into a sorted TreeMap. For each amenity it rescans the
     * whole list and collects name-and-icon copies of every amenity whose category matches
     * ignoring case. So Wifi and Parking in General plus Pool in Leisure give General with Wifi
     * and Parking, and Leisure with Pool. A repeated category rebuilds the same entry, while names
     * differing only in case become separate keys that hold the same amenities.
     */
    public TreeMap<String, List<Amenity>> setAllAmenityList(List<Amenity> data) {

        List<Amenity> innerList = new ArrayList<>();
        TreeMap<String, List<Amenity>> map = new TreeMap<>();
        for (int i = 0; i < data.size(); i++) {

            Amenity amenity = new Amenity();
            amenity.setName(data.get(i).getName());
            amenity.setIcon(data.get(i).getIcon());
            innerList.add(amenity);
            String inner = data.get(i).getCategory().getName();
            List<Amenity> innerList2 = new ArrayList<>();
            for (int j = 0; j < data.size(); j++) {


                if (inner.equalsIgnoreCase(data.get(j).getCategory().getName())) {
                    Amenity amenity1 = new Amenity();
                    amenity1.setName(data.get(j).getName());
                    amenity1.setIcon(data.get(j).getIcon());
                    innerList2.add(amenity1);
                }


            }
            map.put(inner, innerList2);
        }

        return map;
    }

    /**
     * Reformats a yyyy-MM-dd string as the day without a leading zero followed by the short
     * English month, so day 05 becomes 5. Returns null when parsing fails.
     */
    public String setDefaultDate(String dateField) {
        DateFormat srcDf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String formattedDate = null;
        try {
            Date src_to = srcDf.parse(dateField);
            DateFormat destDf = new SimpleDateFormat("d MMM", Locale.ENGLISH);
            formattedDate = destDf.format(src_to);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Same parsing, but the output is the short weekday, a two-digit day and the short month;
     * returns null when parsing fails.
     */
    public String setDefaultDayMonthDate(String dateField) {
        DateFormat srcDf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String formattedDate = null;
        try {
            Date src_to = srcDf.parse(dateField);
            DateFormat destDf = new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);
            formattedDate = destDf.format(src_to);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Fills the fields that alertFlightDialog, showAlertDialog and showSnackBar pass to
     * setTypeface, and loads the bottom_up and bottom_down animations for subclasses.
     */
    public void setupCommonTypefaes() {
        appTypeface = OwayTravelApp.getInstance().getRegularAltTypeface();
        appBoldTypeface = OwayTravelApp.getInstance().getBoldAltTypeface();
        appMediumTypeface = OwayTravelApp.getInstance().getMediumAltTypeface();
        bottomUp = AnimationUtils.loadAnimation(this,
                R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(this,
                R.anim.bottom_down);
    }

    /**
     * Shows a non-cancelable message dialog with title, message and button all in the bold
     * typeface; the OK button is its only way to close. The builder uses this activity as context,
     * while the layout is inflated from activity.
     */
    public void showAlertDialog(final Activity activity, String msg, String tittle) {
        ProgressDialog pDialog = new ProgressDialog(activity);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this,
                R.style.alertDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_alert, null);
        builder.setView(dialogView);
        TextView title = (TextView) dialogView.findViewById(R.id.alertTitle);
        TextView message = (TextView) dialogView.findViewById(R.id.alertMessage);
        AppCompatButton okButton = (AppCompatButton) dialogView.findViewById(R.id.alertButton);
        title.setTypeface(appBoldTypeface);
        title.setText(tittle);
        message.setTypeface(appBoldTypeface);
        message.setText(msg);
        okButton.setTypeface(appBoldTypeface);
        okButton.setText(getResources().getString(R.string.ok));
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        okButton.setOnClickListener(view -> alertDialog.dismiss());
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Creates the loading dialog lazily, then shows it unless the activity is finishing or the
     * dialog is already visible, so repeated calls do not stack dialogs.
     */
    public void showLoadingDialog(final Activity activity) {
        if (alertDialog == null) {
            alertDialog = createProgressDialog(activity);
        }
        if (!activity.isFinishing()) {
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * Same layout and behaviour as showAlertDialog, but the title comes from the
     * select-payment-card string resource.
     */
    public void showPleaseSelectPaymentCardAlertDialog(Activity activity, String msg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this,
                R.style.alertDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_alert, null);
        builder.setView(dialogView);
        TextView title = (TextView) dialogView.findViewById(R.id.alertTitle);
        TextView message = (TextView) dialogView.findViewById(R.id.alertMessage);
        AppCompatButton okButton = (AppCompatButton) dialogView.findViewById(R.id.alertButton);
        title.setTypeface(appBoldTypeface);
        title.setText(getResources().getString(R.string.selectPaymentCardTitle));
        message.setTypeface(appBoldTypeface);
        message.setText(msg);
        okButton.setTypeface(appBoldTypeface);
        okButton.setText(getResources().getString(R.string.ok));
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        okButton.setOnClickListener(view -> alertDialog.dismiss());
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Duration 0 matches Snackbar.LENGTH_LONG; the message text is restyled with the bold typeface
     * before showing.
     */
    public void showSnackBar(View view, String msg) {
        Snackbar snackbar = Snackbar.make(view, msg,
                0);
        View snackbarView = snackbar.getView();
        TextView tv = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setTypeface(appBoldTypeface);
        tv.setText(msg);
        snackbar.show();


    }

    /**
     * Uses the application context, so the toast does not hold on to this activity.
     */
    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Parses HTML into styled text rather than removing the tags. API N and later use the legacy
     * mode flag; older versions use the one-argument overload.
     */
    public Spanned stripHtml(String txt) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(txt, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //for versions lower than N
            result = Html.fromHtml(txt);
        }
        return result;

    }

    /**
     * Rebuilds the view's text with each URLSpan replaced by a URLSpanNoUnderline over the same
     * range, so links stay clickable but lose their underline and log analytics on click.
     */
    @SuppressLint("RestrictedApi")
    public void stripUnderlines(TextView textView) {
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        textView.setText(s);
    }

    /**
     * Link span that keeps normal link behaviour but draws without an underline and reports clicks
     * to analytics.
     */
    private class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        /**
         * Opens the link through the parent first, then logs it as terms&condition when the URL
         * equals the terms-of-service address and as privacyPolicy otherwise. The static
         * eventParamMap is cleared first so values from earlier events do not carry over.
         */
        @Override
        public void onClick(View widget) {
            super.onClick(widget);

            String linkName = Uri.parse(getURL()).toString()
                    .equalsIgnoreCase("https://travel.example/content/terms-of-services") ? "terms&condition" : "privacyPolicy";
            AnalyticsEvents.eventParamMap.clear();
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.actionNameParam, AnalyticsEvents.eventLinkClick);
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.linkNameParam, linkName);
            AnalyticsLogger.logEventWithParams(AnalyticsEvents.hotelCheckoutPaymentScreen, AnalyticsEvents.pageParam, BaseFlightActivityV4.this, AnalyticsEvents.eventParamMap);
        }

        /**
         * Keeps the parent's link colour and styling but turns the underline off.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
