/*
 * Holds the shared state and helpers that flight search screens build on: the origin and
 * destination fields (Data plus city, code and country strings), the selected cabin class,
 * typefaces and a loading dialog that is created on first use. setFromLocation and setToLocation,
 * setDefaultLocations, or setLocations (from a recent-search position) fill both ends of the
 * route, and swapLocations exchanges them while animating two overlay labels. A class choice goes
 * out through showBottomSheetMenu, which registers this fragment as the menu listener, and comes
 * back through onItemSelected by position in TravelHelper.classTypes. onPause and onDestroy hide
 * the loading dialog.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.input.autocomplete.Data;
import com.mobile.oway.myapplication.model.input.classautocomplete.ClassType;

import app.config2.TravelHelper;
import com.mobile.oway.myapplication.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pl.droidsonroids.gif.GifImageView;

public abstract class BaseFlightSearchFragment extends Fragment implements MenuBottomSheetFragment.MenuClickListener {


    public LinearLayout primaryLayout;
    LinearLayout secondaryLayout;
    public Data fromData, toData;
    public TextView fromCityText, toCityText;
    public TextView fromAnimText, toAnimText;
    public TextInputLayout classInputLayout;
    /**
     * Each from/to pair is written together by the location setters and swapped pair by pair in
     * swapLocations.
     */
    public String toCityCode = "", fromCityCode = "", toCountry = "", fromCountry = "", toCity = "", fromCity = "";
    public String defaultCountry = "Myanmar";
    /**
     * These mirror the city codes: every setter in this class copies the same code into them, and
     * swapLocations swaps them in step, so they stay equal to fromCityCode and toCityCode here.
     */
    public String trackedFromCode = "", trackedToCode = "";
    public ClassType selectedClass;
    Typeface defaultTypeface, boldTypeface, mediumTypeface;
    Typeface lightTypeface, headingTypeface;
    AlertDialog progressDialog;
    FlightSearchCallback callback;
    Animation slideAnimation;
    boolean isInitialized = true;
    /**
     * Duration in milliseconds for both swap animations.
     */
    private static int ANIMATION_DURATION = 700;

    public interface FlightSearchCallback {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each typeface is read once per fragment creation from the app singleton; showSnackBar
        // uses defaultTypeface.
        defaultTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        boldTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        mediumTypeface = OwayTravelApp.getInstance().getLightTypeface();
        lightTypeface = OwayTravelApp.getInstance().getMediumTypeface();
        headingTypeface = OwayTravelApp.getInstance().getSemiBoldTypeface();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause also does this, so a dialog shown by a subclass does not outlive the visible
        // fragment; hideProgressDialog does nothing if no dialog was ever created.
        hideProgressDialog(getActivity());

    }

    @Override
    public void onPause() {
        super.onPause();
        hideProgressDialog(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. An empty result array, as happens when the request is
        // cancelled, fails the length check and shows the denied toast.
        switch (requestCode) {


            case 1: {


                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "Permission Granted, Now your application can access CONTACTS.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), "Permission Canceled, Now your application cannot access CONTACTS.", Toast.LENGTH_LONG).show();
                }
            }

        }
    }


    /**
     * Stored for subclasses; the interface declares no methods.
     */
    public void setCallback(FlightSearchCallback callback2) {
        this.callback = callback2;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns tomorrow, or the day after once the local hour reaches 20. For example, at 19:59 the
     * result is one day ahead and at 20:00 it is two days ahead. The yyyy-MM-dd output is the
     * format setDefaultDate parses.
     */
    public String getDefaultDepartDate() {
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
        DateTime date = null;
        if (timeOfDay >= 20) {
            date = new DateTime().plusDays(2);
        } else {
            date = new DateTime().plusDays(1);
        }
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        return fmt.print(date);
    }

    /**
     * Copies each part of the chosen airport into the origin fields. originData must not be null,
     * since its getters are called directly.
     */
    public void setFromLocation(Data originData) {
        this.fromData = originData;
        this.fromCity = originData.getCity();
        this.fromCityCode = originData.getCityCode();
        this.trackedFromCode = originData.getCityCode();
        this.fromCountry = originData.getCountry();

    }

    public void setToLocation(Data originData) {
        this.toData = originData;
        this.toCity = originData.getCity();
        this.toCityCode = originData.getCityCode();
        this.trackedToCode = originData.getCityCode();
        this.toCountry = originData.getCountry();
    }

    /**
     * Replaces the current route with the two preset airports held by TravelHelper.
     */
    public void setDefaultLocations() {
        setFromLocation(TravelHelper.yangonAirport);
        setToLocation(TravelHelper.mandalayAirport);
    }

    /**
     * MenuBottomSheetFragment calls this with (position, menuType), so type is the tapped row. It
     * indexes TravelHelper.classTypes, the same order getClassNames uses to build the menu.
     * Nothing changes when no class field is bound.
     */
    @Override
    public void onItemSelected(int type, int index) {
        if (classInputLayout != null) {
            classInputLayout.getEditText().setText(TravelHelper.classTypes.get(type).getClassName());
            selectedClass = TravelHelper.classTypes.get(type);
        }
    }

    /**
     * Reloads slide_up on every call. A card that is already hidden is left alone and nothing is
     * cleared. A visible card is set to GONE before the slide starts, and with isRemove the recent
     * search at position is also cleared from the app store.
     */
    public void hideCardWithAnimation(CardView cardView, int position, final boolean isRemove) {
        slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        if (cardView.getVisibility() == View.VISIBLE) {
            cardView.setVisibility(View.GONE);
            cardView.startAnimation(slideAnimation);
            cardView.setVisibility(View.GONE);
            if (isRemove) {
                OwayTravelApp.getInstance().clearRecentAutoComplete(position);
            }
        }
    }

    /**
     * Shows only the city name through Html.fromHtml, passing the mode argument on API 24 and
     * later. A null view is ignored, and the view must be a TextView.
     */
    public void setCityText(View view, Data data) {
        if (view != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ((TextView) view).setText(Html.fromHtml("<font size=\"12\">" + data.getCity() + "</small>", Html.FROM_HTML_MODE_LEGACY));
            } else {
                ((TextView) view).setText(Html.fromHtml("<font size=\"12\">" + data.getCity() + "</small>"));

            }
        }
    }


    /**
     * Like setCityText, but shows the city, the code in parentheses and the country. For example,
     * code ABC gives City(ABC),Country.
     */
    public void setCityDetailsText(View view, Data data) {
        if (view != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ((TextView) view).setText(Html.fromHtml("<font size=\"12\">" + data.getCity() + "(" + data.getCityCode() + ")," + data.getCountry() + "</font>", Html.FROM_HTML_MODE_LEGACY));
            } else {
                ((TextView) view).setText(Html.fromHtml("<font size=\"12\">" + data.getCity() + "(" + data.getCityCode() + ")," + data.getCountry() + "</font>"));

            }
        }
    }

    /**
     * Turns yyyy-MM-dd input into English dd MMM yyyy for display, so month 03 appears as Mar. If
     * parsing fails, the stack trace is printed and the field keeps its old text.
     */
    public void setDefaultDate(TextInputLayout layout, String date) {
        java.text.DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date from = null;
        try {
            from = originalFormat.parse(date);
            java.text.DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            String to = targetFormat.format(from);
            layout.getEditText().setText(to);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * The true flag shows the menu's title row. The listener is stored in a static field of
     * MenuBottomSheetFragment, so the fragment that opened a menu most recently receives the
     * selection. An attached activity is required.
     */
    public void showBottomSheetMenu(List<String> menuList, int type, int selectedIndex) {

        MenuBottomSheetFragment menuFarment = MenuBottomSheetFragment.newInstance(menuList, type, selectedIndex, true);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        menuFarment.setMenuClickListener(this);
        menuFarment.show(fm, "bottomsheetdiaog");
    }

    /**
     * The snackbar's text view is found by R.id.snackbarText and given defaultTypeface before
     * showing.
     */
    public void showSnackBar(View view, String message) {
        Snackbar snackbar2 = Snackbar
                .make(view, message, Snackbar.LENGTH_LONG);
        Snackbar snackbar1 = snackbar2;
        View sbView = snackbar1.getView();
        TextView textView = sbView.findViewById(R.id.snackbarText);
        textView.setTypeface(defaultTypeface);
        textView.setText(message);
        snackbar1.show();
    }


    /**
     * Builds a dialog that shows the animated gif and hides the plain progress bar. It is not
     * cancelable, so back presses do not close it; only hideProgressDialog does.
     */
    private AlertDialog createProgressDialog(Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MY_DIALOG);
        View v = context.getLayoutInflater().inflate(R.layout.loadingdesign_1, null);
        builder.setView(v);
        ProgressBar progressBar = v.findViewById(R.id.progressBar);
        TextView text_loaing = v.findViewById(R.id.textLoading);
        text_loaing.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        GifImageView imageView = (GifImageView) v.findViewById(R.id.gifImage);
        imageView.setImageResource(R.drawable.loading_gif);
        imageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * The dialog is built with the first activity passed in and reused afterwards. Showing is
     * skipped while that activity is finishing, and repeated calls never stack dialogs.
     */
    public void showProgressDialog(Activity context) {
        if (progressDialog == null) {
            progressDialog = createProgressDialog(context);
        }


        if (!context.isFinishing()) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

        }

    }

    /**
     * Matching uses ClassType.equals, and the result is -1 when the class is not in
     * TravelHelper.classTypes.
     */
    public int getClassIndex(ClassType classType) {
        return TravelHelper.classTypes.indexOf(classType);
    }


    /**
     * Does nothing if the dialog was never created or the activity is finishing.
     */
    public void hideProgressDialog(Activity context) {
        if (progressDialog != null) {
            if (!context.isFinishing()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        }
    }

    /**
     * Reads the recent search pair at pos: true selects its origin and false its destination. The
     * getters below each fetch the entry again on every call.
     */
    public String getCityCode(int pos, final boolean isFrom) {
        if (isFrom) {
            return OwayTravelApp.getInstance().getRecentAutoCompleteData(pos, true).getCityCode();
        } else {
            return OwayTravelApp.getInstance().getRecentAutoCompleteData(pos, false).getCityCode();
        }
    }

    public String getCountry(int pos, final boolean isFrom) {
        if (isFrom) {
            return OwayTravelApp.getInstance().getRecentAutoCompleteData(pos, true).getCountry();
        } else {
            return OwayTravelApp.getInstance().getRecentAutoCompleteData(pos, false).getCountry();
        }
    }

    public String getCity(int pos, final boolean isFrom) {
        if (isFrom) {
            return OwayTravelApp.getInstance().getRecentAutoCompleteData(pos, true).getCity();
        } else {
            return OwayTravelApp.getInstance().getRecentAutoCompleteData(pos, false).getCity();
        }
    }

    /**
     * Names are built in classTypes order, so a row position maps straight back to the same
     * ClassType in onItemSelected.
     */
    public List<String> getClassNames() {
        List<String> classNames = new ArrayList<>();
        for (ClassType classType : TravelHelper.classTypes) {
            classNames.add(classType.getClassName());
        }
        return classNames;
    }

    /**
     * The soft keyboard is hidden only when some view holds focus; otherwise nothing happens.
     */
    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * City names are taken from the two labels' displayed text, not from the fromCity and toCity
     * fields. Codes, countries, tracked codes and Data are swapped pair by pair. The Data swap
     * happens before the animations start, so inside the listeners fromData is already the new
     * origin.
     */
    public void swapLocations() {
        String temp = fromCityText.getText().toString();
        fromCity = toCityText.getText().toString();
        toCity = temp;
        temp = fromCityCode;
        fromCityCode = toCityCode;
        toCityCode = temp;
        temp = fromCountry;
        fromCountry = toCountry;
        toCountry = temp;
        temp = trackedFromCode;
        trackedFromCode = trackedToCode;
        trackedToCode = temp;
        Data swapData = fromData;
        fromData = toData;
        toData = swapData;
        // Moves the origin overlay by its offset to the destination overlay; setFillAfter keeps it
        // at the end position.
        TranslateAnimation slide_to_up = new TranslateAnimation(0, toAnimText.getX() - fromAnimText.getX(), 0, toAnimText.getY() - fromAnimText.getY());
        slide_to_up.setRepeatMode(0);
        slide_to_up.setDuration(ANIMATION_DURATION);
        slide_to_up.setFillAfter(true);
        fromAnimText.startAnimation(slide_to_up);
        slide_to_up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onAnimationStart(Animation animation) {
                // The origin label is blanked to a two-line placeholder while the overlay carries
                // toData, which after the swap is the old origin. When the animation ends, the
                // overlay is cleared and the label shows the new origin.
                fromCityText.setText(" \n ");
                setCityText(fromAnimText, toData);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fromAnimText.setText("");
                setCityText(fromCityText, fromData);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Mirrors the first animation: the destination overlay moves to the origin overlay
        // carrying fromData (the old destination), and afterwards the destination label shows
        // toData.
        TranslateAnimation slide_to_down = new TranslateAnimation(0, fromAnimText.getX() - toAnimText.getX(), 0, fromAnimText.getY() - toAnimText.getY());
        slide_to_down.setRepeatMode(0);
        slide_to_down.setDuration(ANIMATION_DURATION);
        slide_to_down.setFillAfter(true);
        toAnimText.startAnimation(slide_to_down);
        slide_to_down.setAnimationListener(new Animation.AnimationListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onAnimationStart(Animation animation) {
                toCityText.setText(" \n ");
                setCityText(toAnimText, fromData);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                toAnimText.setText("");
                setCityText(toCityText, toData);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Both ends are loaded from the recent search at position, with each field read separately.
     * The tracked codes are then copied from the new city codes.
     */
    public void setLocations(int position) {
        fromData = OwayTravelApp.getInstance().getRecentAutoCompleteData(position, true);
        toData = OwayTravelApp.getInstance().getRecentAutoCompleteData(position, false);
        fromCityCode = getCityCode(position, true);
        toCityCode = getCityCode(position, false);
        fromCountry = getCountry(position, true);
        toCountry = getCountry(position, false);
        fromCity = getCity(position, true);
        toCity = getCity(position, false);
        trackedFromCode = fromCityCode;
        trackedToCode = toCityCode;
    }
    /**
     * Rejects null and any length outside 7 to 16 characters before the Patterns.PHONE full match
     * runs. For example, a six-digit string fails on length alone.
     */
    public final boolean isValidPhone(String phone) {
        if (phone == null) return false;

        if (phone.length() < 7 || phone.length() > 16) return false;

        // Must match the platform phone number pattern
        return Patterns.PHONE.matcher(phone).matches();
    }
}
