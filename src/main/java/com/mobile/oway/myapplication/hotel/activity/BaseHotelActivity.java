/*
 * Supplies shared behaviour for hotel screens built on the navigation drawer activity. It finishes
 * the screen from the back button, shows and hides a reusable loading dialog, shows long toasts,
 * opens the menu screen with a fade, and toggles a search dialog fragment inside the hotel list
 * container. A static flag records whether that fragment is up: the toggle flips it, onPause
 * clears it, and onResume rebuilds it from the fragment manager. Each resume also reloads the
 * app's primary typeface and reapplies it to the text views under the window's decor view.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.activity.common.MenuActivity;

import app.config2.NavigationDrawerActivity;
import app.hotel.search.HotelSearchDialogFragment;

/**
 * Base activity for hotel screens holding shared helper methods.
 */
public class BaseHotelActivity extends NavigationDrawerActivity implements View.OnClickListener {

    /**
     * Static, so one value is shared by every instance of this class and its subclasses rather
     * than kept per screen.
     */
    public static boolean searchDialogShown = false;
    /**
     * Built on the first showLoadingDialog call and reused afterwards, so later show and hide
     * calls act on the same instance.
     */
    androidx.appcompat.app.AlertDialog loadingDialog;
    ImageButton backButton;
    /**
     * Null until the first onResume, which loads it from the app just before the view walk reads
     * it.
     */
    private Typeface typeface;
    /**
     * Depth-first walk: containers recurse into each child, and leaf text views get the stored
     * typeface. Any exception thrown during the walk is swallowed, so a failing view never
     * propagates an error out of onResume.
     */
    private void applyTypefaceRecursively(Context context, View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    applyTypefaceRecursively(context, viewGroup.getChildAt(i));
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(typeface);
            } else if (view instanceof EditText) {
                ((EditText) view).setTypeface(typeface);
            } else if (view instanceof Button) {
                ((Button) view).setTypeface(typeface);
            }
        } catch (Exception ignored) {
        }
    }



    /**
     * Does nothing when either argument is null or the activity is finishing. Show and dismiss are
     * called only when the current state differs, so repeated calls with the same flag have no
     * extra effect.
     */
    public static void setProgressDialogVisible(ProgressDialog progressDialog, boolean visible, Activity activity) {
        if (progressDialog != null && activity != null && !activity.isFinishing()) {
            if (visible) {
                if (!progressDialog.isShowing())
                    progressDialog.show();
            } else {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }

    }

    /**
     * Adds x and y and returns the result as a string.
     *
     * @param x, number 1
     * @param y, number 2
     * @return String With result of addition of integer x and y
     */
    public String sumAsString(int x, int y) {
        // The int addition happens before conversion, so sumAsString(2, 3) gives "5", and an
        // overflowing sum wraps: Integer.MAX_VALUE plus 1 gives "-2147483648".
        return String.valueOf(x + y);
    }

    public void openMenuScreen() {
        Intent intent = new Intent(this, MenuActivity.class);
        startActivity(intent);
        // Replaces the default window animation with the fade pair; it has to come right after
        // startActivity to apply to that transition.
        overridePendingTransition(R.anim.prod_fade_in, R.anim.prod_fade_out);
    }

    /**
     * The branch is chosen from the static flag alone. The flag is inverted after either branch,
     * including when no tagged fragment is found to dismiss.
     */
    public void toggleSearchDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!searchDialogShown) {
            HotelSearchDialogFragment searchDialogFragment = new HotelSearchDialogFragment();

            // Adds the fragment inside the ll_hotel_list container under the "SEARCHDIALOG" tag.
            // The dismiss branch and onResume look it up by that same tag.
            ft.add(R.id.ll_hotel_list, searchDialogFragment, "SEARCHDIALOG");
            ft.commit();
        } else {
            androidx.fragment.app.DialogFragment searchDialogFragment = (HotelSearchDialogFragment) getSupportFragmentManager().findFragmentByTag("SEARCHDIALOG");
            if (searchDialogFragment != null)
                searchDialogFragment.dismiss();
        }
        searchDialogShown = !searchDialogShown;
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /* loading dialog */
    @Override
    public void showLoadingDialog(Activity act) {
        if (loadingDialog == null) {
            loadingDialog = createProgressDialog(act);
        }
        // Showing is skipped while the activity is finishing or the dialog is already up.
        if (!act.isFinishing() && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog(Activity act) {
        // A no-op if no dialog was ever created, the activity is finishing, or the dialog is not
        // showing.
        if (loadingDialog != null && !act.isFinishing()
                && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Only the back button id is handled, and clicks from any other view have no effect.
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up right after the base onCreate, so it is null unless a content view containing
        // imgbtn_back is already set by then.
        backButton = findViewById(R.id.imgbtn_back);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingDialog(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the loading dialog whenever the screen leaves the foreground, so it has to be
        // shown again after resuming if still needed.
        hideLoadingDialog(this);
        // Only the flag is reset here and the fragment is left in place; onResume sets the flag
        // again from the fragment that is still attached.
        searchDialogShown = false;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Resyncs the static flag with the fragment that is actually attached.
        searchDialogShown = getSupportFragmentManager().findFragmentByTag("SEARCHDIALOG") != null;
        typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        View rootView = getWindow().getDecorView();
        applyTypefaceRecursively(this, rootView);
    }



    @Override
    protected void onStart() {
        super.onStart();

    }

}
