/*
 * Shows a car-rental information screen inside the app's navigation drawer and turns taps on it
 * into actions in other apps. onCreate builds everything in one pass: it sets the layout, applies
 * locale and typefaces from the application singleton, colours the status bar, runs the drawer
 * setup inherited from NavigationDrawerActivity, then binds views, fonts and click listeners. Two
 * toggle areas switch which of two panels is visible, while the phone, email and feedback controls
 * open the dialer, a mail app and a web form. Both the home image and the back key leave by
 * opening FlightSearchActivityV4 and finishing this activity.
 */
package com.mobile.oway.myapplication.carrental;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;

import app.config2.NavigationDrawerActivity;

import com.mobile.oway.myapplication.R;

public class CarRentalActivity extends NavigationDrawerActivity {
    LinearLayout toggleOnLayout, toggleOffLayout;
    TextView detailText, headerText, fareText, dateText, timeText, routeText, priceText, phoneText, emailText, subtitleText;
    RelativeLayout panelTwo, panelOne;
    Button feedbackButton;
    ImageView homeImage;
    String englishLanguageCode = "en";
    String burmeseLanguageCode = "my";
    /**
     * Public and assigned in onCreate from OwayTravelApp, so both are null until onCreate has
     * reached that point.
     */
    public Typeface regularTypeface;
    public Typeface boldTypeface;

    /**
     * Shared by the home image and the back key so both exits behave alike; finish() removes this
     * screen, so leaving the flight search does not return here.
     */
    private void openFlightSearchAndFinish(){
        Intent intent = new Intent(CarRentalActivity.this, FlightSearchActivityV4.class);
        startActivity(intent);
        finish();
    }

    private void openFeedbackForm(){
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://forms.example/car-rental-feedback"));
        startActivity(intent);
    }

    /**
     * The address is read from emailText when tapped, so whatever text the layout puts in that
     * view becomes the mailto recipient.
     */
    private void sendEmail(){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + emailText.getText().toString()));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the flight search is always opened and this
        // activity finished, so back leads to the flight search rather than the previous screen.
        super.onBackPressed();
        openFlightSearchAndFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_rental);

        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        boldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        Window window = getWindow();
        // clear FLAG_FULLSCREEN flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // clear FLAG_TRANSLUCENT_STATUS flag, then change the status bar color
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar));
        // Only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is set on the decor view, replacing any other
        // visibility flags; it draws dark status bar icons so they stay readable on the colour set
        // just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        initViews();

        setupDrawer();

        loadUserAndFonts();

        // These lookups need the layout inflated by setContentView; if the layout lacked one of
        // these ids the view would be null and the setTypeface calls below would throw.
        detailText = (TextView) findViewById(R.id.detail_text);
        panelOne = (RelativeLayout) findViewById(R.id.panel_one);
        panelTwo = (RelativeLayout) findViewById(R.id.panel_two);
        toggleOnLayout = (LinearLayout) findViewById(R.id.toggle_on_layout);
        toggleOffLayout = (LinearLayout) findViewById(R.id.toggle_off_layout);
        headerText = (TextView) findViewById(R.id.header_text);
        subtitleText = (TextView) findViewById(R.id.subtitle_text);
        fareText = (TextView) findViewById(R.id.fare_text);
        dateText = (TextView) findViewById(R.id.date_text);
        timeText = (TextView) findViewById(R.id.time_text);
        routeText = (TextView) findViewById(R.id.route_text);
        priceText = (TextView) findViewById(R.id.price_text);
        phoneText = (TextView) findViewById(R.id.phone_text);
        feedbackButton = (Button) findViewById(R.id.feedback_button);
        emailText = (TextView) findViewById(R.id.email_text);
        homeImage = (ImageView) findViewById(R.id.home_image);

        headerText.setTypeface(boldTypeface);
        fareText.setTypeface(regularTypeface);
        dateText.setTypeface(regularTypeface);
        timeText.setTypeface(regularTypeface);
        routeText.setTypeface(regularTypeface);
        priceText.setTypeface(regularTypeface);
        detailText.setTypeface(regularTypeface);
        phoneText.setTypeface(boldTypeface);
        emailText.setTypeface(boldTypeface);
        subtitleText.setTypeface(boldTypeface);
        feedbackButton.setTypeface(regularTypeface);

        // The two toggles are exact opposites: this one shows detailText and panelTwo and hides
        // panelOne, and the other reverses all three; GONE also frees the hidden views' layout
        // space.
        toggleOnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailText.setVisibility(View.VISIBLE);
                panelOne.setVisibility(View.GONE);
                panelTwo.setVisibility(View.VISIBLE);
            }
        });

        toggleOffLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailText.setVisibility(View.GONE);
                panelOne.setVisibility(View.VISIBLE);
                panelTwo.setVisibility(View.GONE);
            }
        });

        phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills the number into the dialer and leaves placing the call to
                // the user, so no call permission is needed; Uri.encode escapes the spaces,
                // parentheses and plus sign so the tel URI stays valid.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + Uri.encode("(+95) 9000000000")));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // The form opens in whichever app handles web links, with this activity kept on the back
        // stack behind it.
        feedbackButton.setOnClickListener(view -> openFeedbackForm());

        emailText.setOnClickListener(view -> sendEmail());

        homeImage.setOnClickListener(view -> openFlightSearchAndFinish());
    }
}
