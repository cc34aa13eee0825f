/*
 * Checkout-method screen for a hotel booking, offering sign in, register or continue as guest.
 * onCreate only sets the layout and fullscreen mode. Each onResume reapplies locale and fonts,
 * reloads the signed-in user and rebuilds every view lookup, label and listener through
 * initLayout. Each choice first logs an add-to-cart event with its label and an analytics event,
 * then navigates. Sign in and register open their screens with a hotel-checkout flag and finish
 * this one, while guest opens HotelBookingActivity and leaves this screen on the back stack.
 */
package com.mobile.oway.myapplication.hotel.activity;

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
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.activity.authentication.SignUpActivity;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.activity.main.OwayTravelActivity;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import com.mobile.oway.myapplication.R;
import app.api.HotelUtils;

public class HotelCheckOutMethodActivity extends AppCompatActivity implements View.OnClickListener
{
    Typeface regularTypeface, titleTypeface;
    ImageButton backButton, menuButton;

    TextView titleText, signInTitle, registerTitle, thirdOptionText, fourthOptionText, fifthOptionText;
    ProgressBar loadingBar;
    RelativeLayout loadingLayout;

    private RelativeLayout registerLayout, signInLayout, guestLayout;
    /**
     * Refreshed from the app's signed-in user on every resume.
     */
    private GetUserResponse user;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_check_out_method);

        // set fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs on every resume, before initLayout sets texts and typefaces, so the labels are
        // rebuilt after it on each return to the screen.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        // get user if already signed in
        user = OwayTravelApp.getInstance().getSignedInUser(this);

        initLayout();
    }

    private void initLayout()
    {
        // Despite its name, regularTypeface holds the app's secondary bold face, and all six
        // option labels use it. The header title uses the primary face.
        regularTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        titleTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        // header views
        titleText = (TextView) findViewById(R.id.headerTitleText);
        titleText.setTypeface(titleTypeface);
        backButton = (ImageButton) findViewById(R.id.backButton);
        menuButton = (ImageButton) findViewById(R.id.menuButton);

        // The back button finishes first and then sets the back animations, so they apply to this
        // exit.
        backButton.setOnClickListener
                (
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                finish();
                                finishWithTransition();
                            }
                        }
                );
        menuButton.setOnClickListener
                (
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                openMenuDrawer();
                            }
                        }
                );

        titleText.setText(R.string.checkoutMethodTitle);

        loadingLayout = findViewById(R.id.loadingLayout);
        // The loading overlay is hidden here and hidden again at the end, so it is never visible
        // after initLayout.
        loadingLayout.setVisibility(View.GONE);
        loadingBar = (ProgressBar) findViewById(R.id.loadingProgressBar);

        signInTitle = (TextView) findViewById(R.id.checkoutFirstText);
        signInTitle.setTypeface(regularTypeface);
        signInTitle.setText(R.string.checkoutFirstLabel);
        registerTitle = (TextView) findViewById(R.id.checkoutSecondText);
        registerTitle.setTypeface(regularTypeface);
        registerTitle.setText(R.string.checkoutSecondLabel);

        thirdOptionText = (TextView) findViewById(R.id.checkoutThirdText);
        thirdOptionText.setTypeface(regularTypeface);
        thirdOptionText.setText(R.string.checkoutThirdLabel);
        fourthOptionText = (TextView) findViewById(R.id.checkoutFourthText);
        fourthOptionText.setTypeface(regularTypeface);
        fourthOptionText.setText(R.string.checkoutFourthLabel);
        fifthOptionText = (TextView) findViewById(R.id.checkoutFifthText);
        fifthOptionText.setTypeface(regularTypeface);
        fifthOptionText.setText(R.string.checkoutFifthLabel);
        // The sixth label is only a local variable, unlike the other five, which are kept in
        // fields.
        TextView sixthOptionText = (TextView) findViewById(R.id.checkoutSixthText);
        sixthOptionText.setTypeface(regularTypeface);
        sixthOptionText.setText(R.string.checkoutSixthLabel);

        // register layout views
        signInLayout = findViewById(R.id.signInLayout);
        // All three option rows route to this activity's onClick.
        signInLayout.setOnClickListener(this);
        registerLayout = findViewById(R.id.registerLayout);
        registerLayout.setOnClickListener(this);
        guestLayout = findViewById(R.id.guestLayout);
        guestLayout.setOnClickListener(this);

        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed()
    {

        // Only defers to the default, so the system back action plays no custom animation, unlike
        // the header back button.
        super.onBackPressed();
    }

    // listener method to handle clicks
    @Override
    public void onClick(final View v)
    {
        if (v.getId() == R.id.signInLayout)
        {
            // Every branch logs the add-to-cart event with its own label before the analytics
            // event and the navigation.
            HotelUtils.trackAddToCart(this, "login");

            // Only sign-in sends a label ("Member"). The other two branches use trackEvent without
            // one.
            OwayTravelApp.getInstance().trackEventWithLabel("Hotel Checkout", "Sign In", "Member");
            Intent i = new Intent(HotelCheckOutMethodActivity.this, LoginActivity.class);
            // The extra tells LoginActivity that it was opened from hotel checkout. The finish
            // that follows removes this screen, so back from login does not return here.
            i.putExtra(LoginActivity.hotelCheckoutLoginExtra, true);
            startActivity(i);
            finish();
        }
        else if (v.getId() == R.id.registerLayout)
        {
            HotelUtils.trackAddToCart(this, "register");

            OwayTravelApp.getInstance().trackEvent("Hotel Checkout", "Register");

            Intent i = new Intent(HotelCheckOutMethodActivity.this, SignUpActivity.class);
            // Same pattern as sign-in: SignUpActivity gets the hotel-checkout flag, and this
            // screen finishes.
            i.putExtra(SignUpActivity.HOTEL_CHECKOUT_REGISTER_EXTRA, true);
            startActivity(i);
            finish();
        }
        else if (v.getId() == R.id.guestLayout)
        {
            HotelUtils.trackAddToCart(this, "guest");

            OwayTravelApp.getInstance().trackEvent("Hotel Checkout", "Checkout As Guest");

            // The guest branch does not finish, so backing out of the booking screen returns here,
            // and onResume rebuilds the layout.
            Intent i = new Intent(HotelCheckOutMethodActivity.this, HotelBookingActivity.class);
            startActivity(i);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Tracked on every start, including each return from the booking screen.
        OwayTravelApp.getInstance().trackScreen("Destination Check Out");
    }

    // method to open menu drawer
    private void openMenuDrawer()
    {
        Intent drawerIntent = new Intent(this, MenuActivity.class);
        // MenuActivity is opened with OPEN_DRAWER set to true so that it shows the drawer. The
        // menu animations that follow apply to this launch.
        drawerIntent.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(drawerIntent);

        overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
    }

    private void finishWithTransition()
    {
        // overridePendingTransition takes effect only right after a finish or startActivity call,
        // which is why the back listener calls this straight after finish.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }
}
