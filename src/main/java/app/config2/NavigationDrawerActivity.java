/*
 * Gives the menu screens one setup path and a set of shared helpers. initViews sets up the common
 * layout, finds the optional currency icon and sets viewsFound. setupDrawer and loadUserAndFonts
 * each run initViews first if it has not yet run, so a subclass can call either of them first.
 * loadUserAndFonts applies the locale and fonts, then reads the signed-in user and the stored
 * locale. The country list lives in the static TravelHelper.countries, so every screen shares it;
 * it is loaded on the first lookup.
 */
package app.config2;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.input.flag.CountryCodeResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import java.util.ArrayList;

import app.api.HotelUtils;

/**
 * Base of the screens with the app menu (flight V3, hotel V1, bus, insurance, tours, car rental): a
 * subclass calls initViews, setupDrawer and loadUserAndFonts after setContentView. It also holds the
 * helpers these screens share (country list, date text, toasts and the payment-method alert).
 */
public class NavigationDrawerActivity extends OwayTravelActivity {

    /** The signed-in user (null for a guest), read by loadUserAndFonts. */
    public GetUserResponse user;
    /** The toolbar's currency icon (a view with id name "currencyIcon"), or null. */
    public ImageView currencyIcon;
    /**
     * Set only by initViews and never cleared, so after the first setup later calls of setupDrawer
     * or loadUserAndFonts do not repeat it.
     */
    private boolean viewsFound;

    public void initViews() {
        initCommonLayout();
        Resources resources = getResources();
        // Looked up by name at run time; the result is 0 when the app has no such id, and
        // currencyIcon then stays null.
        int currencyIconId = resources.getIdentifier("currencyIcon", "id", getPackageName());
        // A view with that id but of another type is skipped instead of causing a
        // ClassCastException in the assignment.
        if (currencyIconId != 0 && findViewById(currencyIconId) instanceof ImageView) {
            currencyIcon = findViewById(currencyIconId);
        }
        viewsFound = true;
    }

    public void setupDrawer() {
        if (!viewsFound) {
            initViews();
        }
        setUpCommonListeners();
    }

    public void loadUserAndFonts() {
        if (!viewsFound) {
            initViews();
        }
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        user = OwayTravelApp.getInstance().getSignedInUser(this);
        previousLanguage = OwayTravelApp.getInstance().getPreferenceLocale();
        setUpCommonTypefaces();
    }

    /** "yyyy-MM-dd" as "dd MMM" (empty when the text is no such date). */
    public static String formatDate(String date) {
        return HotelUtils.formatDayMonth(date);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showPleaseSelectPaymentCardAlertDialog(Activity activity, String message) {
        // Uses the given activity, not this one, as the dialog's context; the OK button only
        // closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Loads the country list (assets countryCode.json) into TravelHelper.countries once. */
    public void loadCountries(Activity activity) {
        // Loads only while the cache is empty. If the JSON cannot be read, the cache stays null
        // and the next call tries again.
        if (TravelHelper.countries == null) {
            String json = TravelHelper.readCountryCodeJson(activity);
            if (json != null) {
                CountryCodeResponse response = new Gson().fromJson(json, CountryCodeResponse.class);
                // Copies the parsed countries into a new ArrayList that every screen then shares.
                TravelHelper.countries = new ArrayList<>(response.getCountry());
            }
        }
    }

    public Country findCountryByName(String name, Activity activity) {
        loadCountries(activity);
        if (TravelHelper.countries != null) {
            for (Country country : TravelHelper.countries) {
                // Exact, case-sensitive comparison, and the first match wins. A null name matches
                // nothing, so the method returns null.
                if (country.getName().equals(name)) {
                    return country;
                }
            }
        }
        return null;
    }
}
