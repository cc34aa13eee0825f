/*
 * Base activity that forces full-screen mode on creation and manages one non-cancelable "please
 * wait" progress dialog. The dialog is created on the first show, reused afterwards, and dismissed
 * whenever the activity stops. It also reports whether the app's stored locale differs from
 * previousLanguage.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import app.config2.NavigationDrawerActivity;

public class BaseProgressActivity extends NavigationDrawerActivity {
    public ProgressDialog progressDialog8;
    public GetUserResponse userResponse;
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    public String previousLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after the base onCreate, so every subclass window starts full screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    /**
     * Stores the new dialog in progressDialog8 as well as returning it, and marks it
     * non-cancelable so the back key does not dismiss it.
     */
    private ProgressDialog createProgressDialog() {

        progressDialog8 = new ProgressDialog(this);
        progressDialog8.setMessage(this.getResources().getString(R.string.please_wait));
        progressDialog8.setCancelable(false);
        return progressDialog8;
    }


    @Override
    public void hideProgressDialog() {
        if (progressDialog8 != null && progressDialog8.isShowing())
            progressDialog8.dismiss();
    }

    @Override
    public boolean isLanguageHasChanged() {
        Log.e("previousLanguage", "" + previousLanguage);
        // A null previousLanguage always counts as a change, since equals(null) returns false for
        // a non-null locale value.
        return (!OwayTravelApp.getInstance().getPreferenceLocale().equals(previousLanguage));
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing in onStop keeps the dialog from staying up once the screen is no longer
        // visible.
        hideProgressDialog();
    }

    @Override
    public void showProgressDialog()
    {
        if (progressDialog8 == null)
            progressDialog8 = createProgressDialog();
        // Shows only while the activity is not finishing; no isShowing check is made here.
        if(!isFinishing())
            progressDialog8.show();
    }
}
