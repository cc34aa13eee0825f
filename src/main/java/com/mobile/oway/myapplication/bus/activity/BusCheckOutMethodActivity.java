/*
 * Lets the user choose how to check out a bus booking: sign in, register, or continue as a guest.
 * initLayout looks up the views and sets their labels, typefaces and click listeners; it runs on
 * every onResume rather than in onCreate, after the locale and signed-in user are reloaded. Each
 * choice records an add-to-cart event with its own label and a tracking event before moving on.
 * Sign-in and register finish this screen and pass a bus checkout extra, while the guest choice
 * opens the booking form and keeps this screen on the back stack.
 */
package com.mobile.oway.myapplication.bus.activity;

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

import app.booking.BusSession;

public class BusCheckOutMethodActivity extends AppCompatActivity implements View.OnClickListener {

    ImageButton backButton, menuButton;

    TextView titleText, loginLabel, signInHintLabel, registerLabel, guestLabel, paymentLabel;

    Typeface typeface, boldTypeface;

    RelativeLayout loadingLayout;

    ProgressBar progressBar;

    private RelativeLayout signInOption, registerOption, guestOption;

    private GetUserResponse userResponse;

    /**
     * Sets only the exit transition, so callers must finish the activity themselves, as the back
     * button listener and super.onBackPressed do.
     */
    private void finishWithAnimation() {
        overridePendingTransition(R.anim.scale_in, R.anim.slide_out);
    }

    private void openMenu() {
        Intent intent = new Intent(BusCheckOutMethodActivity.this, MenuActivity.class);
        // The OPEN_DRAWER extra is set to true for MenuActivity.
        intent.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.scale_out);
    }


    /**
     * Called from onResume, so it reruns each time the screen comes back, resetting text and
     * listeners on the same views. typeface holds the secondary bold face and boldTypeface the
     * primary face.
     */
    private void initLayout() {
        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        boldTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        titleText = findViewById(R.id.titleTextId);
        titleText.setTypeface(boldTypeface);
        backButton = findViewById(R.id.backButtonId);
        menuButton = findViewById(R.id.menuButtonId);
        backButton.setOnClickListener(r -> {
            finish();
            finishWithAnimation();
        });
        menuButton.setOnClickListener(r -> openMenu());

        titleText.setText(R.string.str_travel_and_stay);

        loadingLayout = findViewById(R.id.loadingLayoutId);
        loadingLayout.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBarId);

        loginLabel = findViewById(R.id.loginLabelId);
        loginLabel.setTypeface(typeface);
        loginLabel.setText(R.string.str_login);

        registerLabel = findViewById(R.id.registerLabelId);
        registerLabel.setTypeface(typeface);
        registerLabel.setText(R.string.str_sign_up);

        signInHintLabel = findViewById(R.id.signInHintLabelId);
        signInHintLabel.setTypeface(typeface);
        signInHintLabel.setText(R.string.str_sign_in_hint);

        paymentLabel = findViewById(R.id.paymentLabelId);
        paymentLabel.setTypeface(typeface);
        paymentLabel.setText(R.string.str_payment_later);

        guestLabel = findViewById(R.id.guestLabelId);
        guestLabel.setTypeface(typeface);
        guestLabel.setText(R.string.checkout_as_guest);

        TextView headerText = findViewById(R.id.headerTextId);
        headerText.setTypeface(typeface);
        headerText.setText(R.string.str_field);


        signInOption = findViewById(R.id.signInOptionId);
        signInOption.setOnClickListener(this);
        registerOption = findViewById(R.id.registerOptionId);
        registerOption.setOnClickListener(this);
        guestOption = findViewById(R.id.guestOptionId);
        guestOption.setOnClickListener(this);


        loadingLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithAnimation();
    }


    @Override
    public void onClick(View r) {
        if (r.getId() == R.id.signInOptionId) {
            // The login screen gets busCheckoutLoginExtra set to true, and this screen finishes,
            // so back from login does not return here.
            BusSession.trackAddToCart(BusCheckOutMethodActivity.this, "login");
            OwayTravelApp.getInstance().trackEvent("Bus Checkout", "Sign In");
            Intent signIn = new Intent(BusCheckOutMethodActivity.this, LoginActivity.class);
            signIn.putExtra(LoginActivity.busCheckoutLoginExtra, true);
            startActivity(signIn);
            finish();
        } else if (r.getId() == R.id.registerOptionId) {
            // Works like sign in, but opens the sign-up screen with its bus checkout register
            // extra.
            BusSession.trackAddToCart(BusCheckOutMethodActivity.this, "register");
            OwayTravelApp.getInstance().trackEvent("Bus Checkout", "Register");
            Intent signUp = new Intent(BusCheckOutMethodActivity.this, SignUpActivity.class);
            signUp.putExtra(SignUpActivity.BUS_CHECKOUT_REGISTER_EXTRA, true);
            startActivity(signUp);
            finish();
        } else if (r.getId() == R.id.guestOptionId) {
            BusSession.trackAddToCart(BusCheckOutMethodActivity.this, "guest");
            OwayTravelApp.getInstance().trackEvent("Bus Checkout", "Checkout As Guest");
            // Opens the booking form without finishing this screen, so back from the form returns
            // to this choice.
            Intent busCheckOutMethod = new Intent(BusCheckOutMethodActivity.this, BusBookingActivity.class);
            startActivity(busCheckOutMethod);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        userResponse = OwayTravelApp.getInstance().getSignedInUser(this);
        // setContentView only inflates the layout here; the views are bound later, in onResume,
        // through initLayout.
        setContentView(R.layout.activity_bus_check_out_method);
    }

    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        userResponse = OwayTravelApp.getInstance().getSignedInUser(this);
        initLayout();

    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Bus Check Out");
    }
}
