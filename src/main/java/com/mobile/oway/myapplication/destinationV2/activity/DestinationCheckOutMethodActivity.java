/*
 * Lets a shopper at tour checkout choose between signing in, registering or continuing as a guest.
 * onCreate only inflates the layout. onResume applies locale and fonts, reads the signed-in user
 * and calls initLayout, which looks up, styles and wires the views again on every resume. In
 * onClick, each choice records an add-to-cart label and an analytics event and then starts the
 * matching screen. Sign-in and register pass a tour-checkout flag and close this screen, while
 * guest leaves it on the back stack.
 */
package com.mobile.oway.myapplication.destinationV2.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.activity.authentication.SignUpActivity;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import app.booking2.TourSession;

public class DestinationCheckOutMethodActivity extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout signInLayout;
    private RelativeLayout registerLayout;
    private RelativeLayout guestLayout;
    TextView signInPromptText;
    TextView registerLabelText;
    TextView memberOptionText;
    TextView registerOptionText;
    TextView guestOptionText;
    ImageButton backButton;
    ImageButton menuButton;
    TextView titleText;
    Typeface regularTypeface;
    Typeface boldTypeface;
    RelativeLayout contentLayout;
    ProgressBar progressBar;
    private GetUserResponse user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_checkout_method);
        // The fullscreen flag hides the status bar. Views are not bound here because initLayout
        // runs from onResume instead.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }



    /**
     * Reverse zoom animation, called right after finish so it replaces the default exit
     * transition.
     */
    private void applyBackTransition(){
        overridePendingTransition(R.anim.zoom_back_in, R.anim.zoom_back_out);
    }

    /**
     * Opens the menu screen with OPEN_DRAWER set to true, sliding in from the right.
     */
    private void openMenu(){
        Intent intent = new Intent(DestinationCheckOutMethodActivity.this, MenuActivity.class);
        intent.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Runs on every resume, so texts, typefaces and listeners are set again each time. The content
     * is hidden first and made visible only after all three option rows are wired.
     */
    private void initLayout(){

        regularTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        boldTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        titleText = (TextView) findViewById(R.id.screenNameText);
        titleText.setTypeface(boldTypeface);
        backButton = (ImageButton) findViewById(R.id.backButton);
        menuButton = (ImageButton) findViewById(R.id.menuButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish runs first, and the override after it makes this screen leave with the
                // zoom-back animation.
                finish();
                applyBackTransition();
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMenu();
            }
        });
        titleText.setText(R.string.checkout_method_title);
        contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
        contentLayout.setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        registerLabelText = (TextView) findViewById(R.id.registerLabelText);
        registerLabelText.setTypeface(regularTypeface);
        registerLabelText.setText(R.string.register_label);

        signInPromptText = (TextView) findViewById(R.id.signInPromptText);
        signInPromptText.setTypeface(regularTypeface);
        signInPromptText.setText(R.string.sign_in_prompt);

        memberOptionText = (TextView) findViewById(R.id.memberOption);
        memberOptionText.setTypeface(regularTypeface);
        memberOptionText.setText(R.string.member_option);

        registerOptionText  = (TextView) findViewById(R.id.registerOption);
        registerOptionText.setTypeface(regularTypeface);
        registerOptionText.setText(R.string.register_option);

        guestOptionText = (TextView) findViewById(R.id.guestOption);
        guestOptionText.setTypeface(regularTypeface);
        guestOptionText.setText(R.string.guest_option);

        TextView optionFooterText = (TextView) findViewById(R.id.optionFooterText);
        optionFooterText.setTypeface(regularTypeface);
        optionFooterText.setText(R.string.option_footer);


        // The three option rows share this activity as their click listener, and onClick tells
        // them apart by view id.
        signInLayout = (RelativeLayout) findViewById(R.id.signInLayout);
        signInLayout.setOnClickListener(this);

        registerLayout = (RelativeLayout) findViewById(R.id.registerLayout);
        registerLayout.setOnClickListener(this);

        guestLayout = (RelativeLayout) findViewById(R.id.guestLayout);
        guestLayout.setOnClickListener(this);

        contentLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Each branch first records an add-to-cart step labelled with the chosen method, then
        // sends an analytics event.
        if(v.getId() == R.id.signInLayout){
            TourSession.trackAddToCart(this,"login");
            OwayTravelApp.getInstance().trackEventWithLabel("Destination Checkout","Sign In", "Member");
            Intent intent = new Intent(DestinationCheckOutMethodActivity.this, LoginActivity.class);
            // Starts the login screen with tourCheckoutLoginExtra set to true. This screen then
            // finishes, so back from login does not return to the method choice.
            intent.putExtra(LoginActivity.tourCheckoutLoginExtra, true);
            startActivity(intent);
            finish();
        } else if(v.getId() == R.id.registerLayout){
            TourSession.trackAddToCart(this,"register");
            OwayTravelApp.getInstance().trackEvent("Destination Checkout","Register");
            Intent intent = new Intent(DestinationCheckOutMethodActivity.this, SignUpActivity.class);
            // Same pattern as sign-in: the register screen gets its tour-checkout flag and this
            // screen closes.
            intent.putExtra(SignUpActivity.TOUR_CHECKOUT_REGISTER_EXTRA, true);
            startActivity(intent);
            finish();
        } else if(v.getId() == R.id.guestLayout){
            TourSession.trackAddToCart(this,"guest");
            OwayTravelApp.getInstance().trackEvent("Destination Checkout","Checkout As Guest");
            // Unlike the other two branches, the guest path does not call finish, so back from
            // booking returns here.
            startActivity(new Intent(this,DestinationBookingActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before initLayout, which then sets this screen's strings and typefaces.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        user = OwayTravelApp.getInstance().getSignedInUser(this);
        initLayout();

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Sits in onStart, so the screen is tracked each time it becomes visible again, including
        // when the user returns from a later screen.
        OwayTravelApp.getInstance().trackScreen("Destination Check Out");
    }


}
