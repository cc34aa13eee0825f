/*
 * Provides helpers for a bus booking screen: opening a single-day or day-range picker, a shared
 * loading dialog, input checks that report problems in a snackbar, and lookups of the signed-in
 * user. openDayPicker starts the picker with request code 1, so the result comes back to this
 * fragment's onActivityResult. Before that it may switch the saved locale, and it records this in
 * localeSwitched. progressDialog is created once and reused, so showProgressDialog and
 * hideProgressDialog act on the same dialog. Each validator shows a snackbar in the fragment's
 * typeface before returning false, and callers stop their flow on that result.
 */
package app.bus.oneway;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.Calendar;
import java.util.TimeZone;

import com.mobile.oway.myapplication.R;


import kso.mm.dayrangepicker.BusDayPickerActivity;
import kso.mm.dayrangepicker.BusDayRangePickerActivity;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import pl.droidsonroids.gif.GifImageView;

public class BusDayPickerFragment extends Fragment {

    /**
     * Font that showSnackBar gives to the snackbar message text.
     */
    Typeface typeface;

    /**
     * Set when openDayPicker switches the "mn" locale to "my"; the picker's result puts "mn" back.
     */
    boolean localeSwitched = false;

    /**
     * The single loading dialog. showProgressDialog builds it lazily from the first activity
     * passed in and reuses it after that; it is null until then.
     */
    AlertDialog progressDialog;

    public BusDayPickerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds the dialog from the progress_dialog layout. It shows the looping loading GIF, hides
     * the plain progress bar and gives the text the app's primary typeface.
     */
    private AlertDialog createProgressDialog(Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.progressDialogTheme);
        LayoutInflater inflater = context.getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.progress_dialog, null);

        builder.setView(dialogView);

        //GifImageView for loading image,

        ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progressBar);

        final TextView d_progressText = (TextView) dialogView.findViewById(R.id.progressText);
        d_progressText.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());

        final GifImageView gifImageView = (GifImageView) dialogView.findViewById(R.id.gifImageView);

        gifImageView.setImageResource(R.drawable.loading_animation);

        gifImageView.setVisibility(View.VISIBLE);

        progressBar.setVisibility(View.GONE);
        // The dialog can't be cancelled, so back presses and outside taps leave it open until
        // hideProgressDialog dismisses it.
        builder.setCancelable(false);

        return builder.create();

    }

    /**
     * Writes to the debug log only when the app reports tracking as disabled; otherwise the
     * message is dropped.
     */
    public static void logDebug(String key, String value) {
        if (OwayTravelApp.isTrackingDisabled()) {
            Log.d(key, value);
        }
    }

    /**
     * Dismisses the dialog only if it exists and is showing, and not while the activity is
     * finishing. Calling it before showProgressDialog, or twice, does nothing.
     */
    public void hideProgressDialog(Activity context) {
        if (progressDialog != null && progressDialog.isShowing() && !context.isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns the id to send for the signed-in user. An AGT user gets their own decrypted id and
     * an SGT user gets the decrypted main-agent id; both codes are compared case-insensitively.
     * The result is an empty string when nobody is signed in or the code is anything else.
     */
    public String getUserId(Activity context) {

        if (OwayTravelApp.getInstance().getSignedInUser(context) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(context).getUserCode().equalsIgnoreCase("AGT")) {
                return String.valueOf(OwayTravelApp.getInstance().getSignedInUser(context).getDecryptedId());
            } else if (OwayTravelApp.getInstance().getSignedInUser(context).getUserCode().equalsIgnoreCase("SGT")) {
                return String.valueOf(OwayTravelApp.getInstance().getSignedInUser(context).getDecryptedMainAgentId());
            }
        }
        return "";
    }

    /**
     * Returns the signed-in user's code, or an empty string when no user is signed in.
     */
    public String getUserCode(Activity context) {

        if (OwayTravelApp.getInstance().getSignedInUser(context) != null) {
            return OwayTravelApp.getInstance().getSignedInUser(context).getUserCode();
        }
        return "";
    }

    public void hideKeyboardOnTouch(EditText inputText) {
        inputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The field handles the touch itself first, so focus and cursor placement still
                // work before the keyboard is hidden.
                v.onTouchEvent(event);
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Returning true marks the event consumed, so no other touch handling runs after
                // this listener.
                return true;
            }
        });
    }

    /**
     * Opens BusDayPickerActivity when type is 1 and BusDayRangePickerActivity for any other type.
     * The picker is seeded with date, and with date2 for a range, parsed as yyyy-MM-dd in the
     * default zone; an empty date gets a default start instead. isBus is passed only to the range
     * picker. A non-empty date that doesn't match yyyy-MM-dd makes Joda's parser throw
     * IllegalArgumentException, and the locale may already have been switched by then.
     */
    public void openDayPicker(Activity context, String date, String date2, int type, boolean isBus) {
        Intent intent = null;

        // Locale and time-zone details are logged only when tracking is disabled.
        if (OwayTravelApp.isTrackingDisabled()) {
            Log.e("locale", OwayTravelApp.getInstance().getPreferenceLocale());
            Log.e("Time Zone", String.valueOf(TimeZone.getDefault()));
        }

        // A saved mn locale is switched to my and persisted before the picker opens; the result of
        // the picker, with or without a date, switches it back.
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            localeSwitched = true;
            OwayTravelApp.getInstance().setLocale(context, "my");
            OwayTravelApp.getInstance().saveLocale("my");

        }

        // With no date, the start defaults to two days from now, or three once the hour is past
        // 20, and a range ends one day after its start. Example: at 21:15 HOUR_OF_DAY is 21, so a
        // single picker opens at now plus 3 days and a range covers now plus 3 to now plus 4. At
        // 20:59 the hour is 20, so the start is now plus 2 days.
        if (date.isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get ( Calendar.HOUR_OF_DAY );

            if (hour > 20) {
                if (type == 1) {
                    intent = BusDayPickerActivity.Companion.createIntent(context, TimeZone.getDefault(), DateTime.now().plusDays(3).getMillis());
                } else {
                    intent = BusDayRangePickerActivity.Companion.createIntent(context, TimeZone.getDefault(), DateTime.now().plusDays(3).getMillis(), DateTime.now().plusDays(4).getMillis(), isBus);
                }
            } else {
                if (type == 1) {
                    intent = BusDayPickerActivity.Companion.createIntent(context, TimeZone.getDefault(), DateTime.now().plusDays(2).getMillis());
                } else {
                    intent = BusDayRangePickerActivity.Companion.createIntent(context, TimeZone.getDefault(), DateTime.now().plusDays(2).getMillis(), DateTime.now().plusDays(3).getMillis(), isBus);
                }
            }

            // Request code 1 identifies the picker result. The transition is overridden right
            // after the start so the picker opens with the app's enter and exit animations.
            startActivityForResult(intent, 1);

            context.overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
        } else {

            if (type == 1) {
                DateTime d1 = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(date);
                intent = BusDayPickerActivity.Companion.createIntent(context, TimeZone.getDefault(), d1.getMillis());
                startActivityForResult(intent, 1);
                context.overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
            } else {
                DateTime d1 = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(date);
                // date2 is read only on this path, so it must be a valid yyyy-MM-dd string
                // whenever a range is opened with a preset date.
                DateTime d2 = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(date2);
                intent = BusDayRangePickerActivity.Companion.createIntent(context, TimeZone.getDefault(), d1.getMillis(), d2.getMillis(), isBus);
                startActivityForResult(intent, 1);
                context.overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
            }


        }
    }

    /**
     * Creates the dialog lazily, then shows it unless the activity is finishing or the dialog is
     * already visible, so repeated calls still keep one dialog on screen.
     */
    public void showProgressDialog(Activity activity) {
        if (progressDialog == null) {
            progressDialog = createProgressDialog(activity);
        }
        if (!activity.isFinishing()) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }


    /**
     * Fails when either field's EditText is empty, or when the from and to arguments match after
     * trimming. Both messages are anchored to txtTo. The empty check reads the fields, but the
     * equality check reads the arguments, not the field text.
     */
    public boolean validateRange(TextInputLayout txtFrom, TextInputLayout txtTo, String from, String to, Activity context) {


        if (txtFrom.getEditText().getText().toString().isEmpty() || txtTo.getEditText().getText().toString().isEmpty()) {
            showSnackBar(txtTo, context.getResources().getString(R.string.emptyFromOrTo));
            return false;
        } else if (from.trim().equals(to.trim())) {
            showSnackBar(txtTo, context.getResources().getString(R.string.sameFromAndTo));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows the emptyField message and returns false when the field's text is empty. Whitespace
     * counts as content.
     */
    public boolean validateNotEmpty(TextInputLayout textInput, Activity context) {
        if (textInput.getEditText().getText().toString().isEmpty()) {
            showSnackBar(textInput, context.getResources().getString(R.string.emptyField));
            return false;
        }
        return true;
    }

    /**
     * Checks the first field before the second, so only the first empty one gets the emptyFields
     * snackbar.
     */
    public boolean validateBothNotEmpty(TextInputLayout textInput, TextInputLayout textInput2, Activity context) {
        if (textInput.getEditText().getText().toString().isEmpty()) {
            showSnackBar(textInput, context.getResources().getString(R.string.emptyFields));
            return false;
        } else if (textInput2.getEditText().getText().toString().isEmpty()) {
            showSnackBar(textInput2, context.getResources().getString(R.string.emptyFields));
            return false;
        } else {
            return true;
        }
    }

    /**
     * The message view is found by R.id.snackbar_text and given this fragment's typeface.
     */
    public void showSnackBar(View root, String message) {
        Snackbar snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text );
        tv.setTypeface(typeface);
        tv.setText(message);
        snackbar.show();
    }


}
