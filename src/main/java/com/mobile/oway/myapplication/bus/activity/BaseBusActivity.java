/*
 * Base screen for the bus booking flow that subclasses extend to share dialogs, toasts, snackbars,
 * menu opening and back navigation. onCreate loads the bold and regular typefaces from the app
 * singleton, and the snackbar and subclass layouts rely on them being set by then. The loading and
 * progress dialogs are built on first show and cached in fields, so the hide methods only act on
 * an instance that a show call created. Back navigation through backClickListener finishes the
 * screen and clears the shared BusSession, which ends the booking in progress.
 */
package com.mobile.oway.myapplication.bus.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;

import app.booking.BusSession;
import com.mobile.oway.myapplication.R;

import pl.droidsonroids.gif.GifImageView;

public class BaseBusActivity extends AppCompatActivity {

    Typeface boldTypeface;
    Typeface regularTypeface;
    ProgressDialog progressDialog;
    AlertDialog loadingDialog;
    public String previousLanguage;

    private ProgressDialog createProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loadingMessage));
        return progressDialog;
    }

    /**
     * Builds a dialog the user cannot cancel from the loading_dialog layout, showing the animated
     * GIF and hiding the plain ProgressBar, with its text in the app's primary typeface.
     */
    private AlertDialog createLoadingDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.loadingDialogTheme);

        LayoutInflater inflater = activity.getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.loading_dialog, null);

        builder.setView(dialogView);

        ProgressBar progressBar = dialogView.findViewById(R.id.loadingProgress);

        TextView textView = dialogView.findViewById(R.id.loadingText);
        textView.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());

        GifImageView progressBarCar = dialogView.findViewById(R.id.loadingGif);
        progressBarCar.setImageResource(R.drawable.loading_gif);
        progressBarCar.setVisibility(View.VISIBLE);

        progressBar.setVisibility(View.GONE);
        builder.setCancelable(false);

        return builder.create();
    }

    /**
     * Finishes with a slide-out animation and then wipes all BusSession data, so leaving through
     * this path discards the current search and booking state.
     */
    private void closeActivity() {
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out);
        BusSession.clearAll();
    }

    /**
     * Unlike openMenu, this uses the application context and sets OPEN_DRAWER to true on the menu
     * intent.
     */
    private void onMenuClicked(View view) {
        Intent menuIntent = new Intent(getApplicationContext(), MenuActivity.class);
        menuIntent.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(menuIntent);
        overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
    }

    /**
     * Dereferences the signed-in user directly, so it expects a user to be signed in.
     */
    public String getUserCode(Activity activity) {
        OwayTravelApp owayTravelApp = OwayTravelApp.getInstance();
        return owayTravelApp.getSignedInUser(activity).getUserCode();
    }

    public void openMenu(Context context) {
        Intent menuIntent = new Intent(context, MenuActivity.class);
        startActivity(menuIntent);
        overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
    }

    public void showToast(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dismisses only the cached dialog from showLoadingDialog; if none was created or it is
     * already hidden, nothing happens.
     */
    public void hideLoadingDialog(Activity activity) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void onBackClicked(View view) {
        closeActivity();
    }

    /**
     * Compares the stored previousLanguage with the current preference locale; since equals
     * returns false for null, an unset previousLanguage reports a change.
     */
    public boolean isLanguageHasChanged() {
        Log.e("previousLanguage", "" + previousLanguage);
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals(previousLanguage)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded right after super.onCreate, so a subclass that calls super first can use these
        // typefaces in the rest of its own onCreate.
        boldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    /**
     * The first call ties the dialog to the given activity; later calls reuse that dialog whatever
     * activity is passed.
     */
    public void showLoadingDialog(Activity activity) {
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = createProgressDialog();
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Looks up the Material snackbar's text view by the library's id to apply boldTypeface, which
     * is only set once onCreate has run.
     */
    public void showSnackBar(View view, String message) {
        Snackbar snackbar = null;
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);

        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTypeface(boldTypeface);
        textView.setText(message);
        snackbar.show();
    }

    /**
     * Public so subclasses can attach them to their menu and back buttons; the back one ends in
     * closeActivity and so clears BusSession.
     */
    public View.OnClickListener menuClickListener = view -> onMenuClicked(view);

    public View.OnClickListener backClickListener = view -> onBackClicked(view);

    /**
     * Shows or hides the given progress dialog.
     */
    public static void showProgressDialog(ProgressDialog pbar, boolean showDialog) {
        // A null dialog is ignored; otherwise show and dismiss are each skipped when the dialog is
        // already in the requested state.
        if (pbar != null) {
            if (showDialog) {
                if (!pbar.isShowing()) {
                    pbar.show();
                }
            } else {
                if (pbar.isShowing()) {
                    pbar.dismiss();
                }
            }
        }
    }
}
