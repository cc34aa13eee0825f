/*
 * Shows the cancellation policy for the departing flight and, when a second route exists, for the
 * return flight. Each policy is taken as plain text from the first option of its route list in the
 * shared FlightSearchState2. onCreate only inflates the layout and pads its bottom by the
 * navigation bar height. onResume reapplies the locale and fonts, loads the signed-in user and the
 * currency, and rebuilds every view through initLayout. The back button and system back both end
 * in closeWithResult.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import api.FlightSearchState2;

import app.currency.Currency;

import com.mobile.oway.myapplication.R;

public class PolicyDetailActivity extends AppCompatActivity implements View.OnClickListener {

    Typeface regularTypeface, boldTypeface;
    Animation slideOutAnimation, slideInAnimation;
    CardView departCard, returnCard;
    TextView departLabel, policyTitle, departDocumentLink, departPolicyView, returnLabel,
            returnPolicyTitle, returnDocumentLink, returnPolicyView;
    private ImageButton backButton;
    private TextView titleText = null;

    private GetUserResponse userResponse;
    Currency sessionData;

    String departPolicyText, returnPolicyText="";

    /**
     * Reports RESULT_CANCELED with an empty intent whichever way the screen is closed, then plays
     * the policy closing animation.
     */
    private void closeWithResult() {
        Intent resultIntent = new Intent();
        setResult(Activity.RESULT_CANCELED, resultIntent);
        finish();
        overridePendingTransition(R.anim.policy_close_enter, R.anim.policy_close_exit);
    }

    /**
     * Estimates the navigation bar height as the gap between the real display height and the
     * usable height from getMetrics. For example, a real height of 2400 px and a usable height of
     * 2274 px give 126, and equal heights give 0.
     */
    public static int getNavigationBarHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen's usual limits, which is
        // why onCreate pads the layout's bottom by the navigation bar height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    }

    @SuppressLint("SetTextI18n")
    private void initLayout() {
        boldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        setupToolbar();
        titleText = findViewById(R.id.title_text);
        titleText.setTypeface(regularTypeface);
        titleText.setText("Cancellation Policy");
        backButton = findViewById(R.id.policy_back_button);
        backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back_icon));
        backButton.setOnClickListener(this);

        departCard = findViewById(R.id.depart_card);
        returnCard = findViewById(R.id.return_card);

        departLabel = findViewById(R.id.depart_label);
        departLabel.setTypeface(regularTypeface);
        departLabel.setText("Depart");

        policyTitle = findViewById(R.id.depart_policy_title);
        policyTitle.setTypeface(regularTypeface);
        policyTitle.setText("Cancellation Policy");

        departPolicyView = findViewById(R.id.depart_policy_text);
        departPolicyView.setTypeface(regularTypeface);

        // The FROM_HTML_MODE_LEGACY overload needs API 24 (N), so older devices use the
        // single-argument fromHtml. toString drops the styling, so the views show plain text.
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.N) {
            // Requires routeLists to hold a first route with at least one entry. That entry
            // supplies the departing flight's policy.
            departPolicyText = Html.fromHtml(FlightSearchState2.routeLists.get(0).get(0).getCancelationPolicy(), Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            departPolicyText = Html.fromHtml(FlightSearchState2.routeLists.get(0).get(0).getCancelationPolicy()).toString();
        }
        departPolicyView.setText(departPolicyText);

        departDocumentLink = findViewById(R.id.depart_document_link);
        departDocumentLink.setTypeface(regularTypeface);

        returnLabel = findViewById(R.id.return_label);
        returnLabel.setTypeface(regularTypeface);
        returnLabel.setText("Return");

        returnPolicyTitle = findViewById(R.id.return_policy_title);
        returnPolicyTitle.setTypeface(regularTypeface);
        returnPolicyTitle.setText("Cancellation Policy");

        returnPolicyView = findViewById(R.id.return_policy_text);
        returnPolicyView.setTypeface(regularTypeface);

        returnDocumentLink = findViewById(R.id.return_document_link);
        returnDocumentLink.setTypeface(regularTypeface);

        // fareRuleUrl must be non-null. When it is empty both links are hidden; otherwise both
        // show the policy_document_link string rendered as HTML.
        if (!FlightSearchState2.fareRuleUrl.isEmpty()){
            departDocumentLink.setVisibility(View.VISIBLE);
            returnDocumentLink.setVisibility(View.VISIBLE);
            if (sdkVersion >= Build.VERSION_CODES.N) {
                departDocumentLink.setText(Html.fromHtml(getResources().getString(R.string.policy_document_link), Html.FROM_HTML_MODE_LEGACY));
                returnDocumentLink.setText(Html.fromHtml(getResources().getString(R.string.policy_document_link), Html.FROM_HTML_MODE_LEGACY));
            } else {
                departDocumentLink.setText(Html.fromHtml(getResources().getString(R.string.policy_document_link)));
                returnDocumentLink.setText(Html.fromHtml(getResources().getString(R.string.policy_document_link)));
            }
        }else {
            departDocumentLink.setVisibility(View.GONE);
            returnDocumentLink.setVisibility(View.GONE);
        }
        // Both links send the same ACTION_VIEW intent: a viewer address with fareRuleUrl appended
        // as given, with the data type set to text/html.
        departDocumentLink.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("http://docs.google.com/viewer?url=" + FlightSearchState2.fareRuleUrl), "text/html");
            startActivity(intent);
        });
        returnDocumentLink.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("http://docs.google.com/viewer?url=" + FlightSearchState2.fareRuleUrl), "text/html");
            startActivity(intent);
        });


        // Only when a second route list exists is the return card filled and shown. Otherwise the
        // card is hidden.
        if (FlightSearchState2.routeLists.size() > 1) {
            if (sdkVersion >= Build.VERSION_CODES.N) {
                returnPolicyText = Html.fromHtml(FlightSearchState2.routeLists.get(1).get(0).getCancelationPolicy(), Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                returnPolicyText = Html.fromHtml(FlightSearchState2.routeLists.get(1).get(0).getCancelationPolicy()).toString();
            }
            returnPolicyView.setText(returnPolicyText);
            returnCard.setVisibility(View.VISIBLE);
        }
        else {
            returnCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs the default back handling first. closeWithResult then sets the
        // cancelled result and the closing animation.
        closeWithResult();
    }

    @Override
    public void onClick(View view) {
        // initLayout registers this listener only on the policy back button.
        if (view.getId() == R.id.policy_back_button) {
            closeWithResult();
        }
    }

    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent so the padding can be set on the root before it becomes the
        // content view.
        View layout = inflater.inflate(R.layout.activity_policy_detail, null);
        // Bottom padding keeps content clear of the navigation bar, since the window's no-limits
        // flag lets the layout reach under it.
        layout.setPadding(0, 0, 0, getNavigationBarHeight(this));
        setContentView(layout);

        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(PolicyDetailActivity.this);
        userResponse = OwayTravelApp.getInstance().getSignedInUser(this);
        sessionData = OwayTravelApp.getInstance().getCurrency(this);
        // Runs on every resume, so the texts, visibilities and click handlers are set again from
        // the current FlightSearchState2 each time the screen returns to the front.
        initLayout();
    }
}
