/*
 * Supplies the insurance search form fragments with shared pieces: two typefaces loaded from the
 * app in onCreate, a loading dialog that cannot be cancelled, date helpers and a styled snackbar.
 * Subclasses call showProgressDialog before a network call and hideProgressDialog when it ends.
 * onPause and onDestroy also hide the dialog, so it does not stay up once the form leaves the
 * foreground. The single progressDialog field is created on first use and reused afterwards.
 */
package insurance;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.ui.binding.LoadingBinding;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import com.mobile.oway.myapplication.R;

public class BaseInsuranceFragment extends Fragment {


    /**
     * Null until the first showProgressDialog call, then kept and reused for the fragment's
     * lifetime.
     */
    AlertDialog progressDialog;
    /**
     * Set in onCreate to the app's secondary bold typeface, while secondaryTypeface gets the app's
     * primary typeface; subclasses read both in onCreateView, which runs after onCreate.
     */
    public Typeface primaryTypeface;
    public Typeface secondaryTypeface;


    /**
     * Builds the dialog from the loading layout, showing the flight animation image and hiding the
     * plain progress bar. The builder uses the given activity, but the layout is inflated from
     * getContext().
     */
    private AlertDialog createProgressDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.UploadDialog);
        LoadingBinding loadingBinding = LoadingBinding.inflate(LayoutInflater.from(getContext()));
        builder.setView(loadingBinding.getRoot());
        loadingBinding.messageText.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        loadingBinding.gifView.setImageResource(R.drawable.flight_loading);
        loadingBinding.gifView.setVisibility(View.VISIBLE);
        loadingBinding.progressBar.setVisibility(View.GONE);

        // Back presses and outside taps cannot close it, so only hideProgressDialog dismisses it.
        builder.setCancelable(false);
        return builder.create();
    }


    /**
     * Returns the current local date in yyyy-MM-dd form, the format the subclasses keep in their
     * static date strings and later parse back.
     */
    public String getDefaultDepartDate() {

        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        DateTime todayDate;
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");

        if (currentHour >= 21) {
            todayDate = new DateTime();
        } else {
            todayDate = new DateTime();
        }
        return fmt.print(todayDate);
    }

    /**
     * The dialog is built only on the first call, bound to the activity passed then. When the
     * activity is finishing nothing is shown, and a dialog already on screen is not shown again.
     */
    public void showProgressDialog(Activity activity) {
        if (progressDialog == null) {
            progressDialog = createProgressDialog(activity);
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing unless a dialog exists, is showing, and the activity is not finishing.
     */
    public void hideProgressDialog(Activity activity) {
        if (progressDialog != null && !activity.isFinishing()) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        primaryTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        secondaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgressDialog(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // A search still running when another screen opens leaves no dialog behind; the search
        // callbacks hide it again, which has no effect once it is already hidden.
        hideProgressDialog(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Turns a yyyy-MM-dd string into dd MMM yyyy with English month abbreviations and writes it
     * into the layout's edit text. If the string does not parse, the stack trace is printed and
     * the field keeps its previous text.
     */
    public void setDefaultDate(TextInputLayout inputLayout, String jodatime) {
        SimpleDateFormat desiredFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date depart = desiredFormat.parse(jodatime);
            SimpleDateFormat desiredDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            String formattedDate = desiredDateFormat.format(depart);
            inputLayout.getEditText().setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the message for Snackbar.LENGTH_LONG on the given view, with primaryTypeface on its
     * text.
     */
    public void showSnackBar(View v, String message) {
        Snackbar snackBar = Snackbar.make(v, message, Snackbar.LENGTH_LONG);
        // The text view is looked up through R.id.snackbar_text so that primaryTypeface
        // can be applied to it.
        TextView tv = snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTypeface(primaryTypeface);
        tv.setText(message);
        snackBar.show();
    }


}
