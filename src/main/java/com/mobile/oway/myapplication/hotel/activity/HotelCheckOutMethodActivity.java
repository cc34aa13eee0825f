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

import app.res2.AttrIds;
import res.LayoutIds;
import app.res2.ResourceIds;
import res.StringIds;
import app.api.HotelUtils;

/**
 * Lets the user pick a checkout path: sign in, register or continue as guest. Sign-in and register
 * close this screen, while guest leaves it on the back stack.
 */
public class HotelCheckOutMethodActivity extends AppCompatActivity implements View.OnClickListener
{
    Typeface regularTypeface, titleTypeface;
    ImageButton backButton, menuButton;

    TextView titleText, signInTitle, registerTitle, thirdOptionText, fourthOptionText, fifthOptionText;
    ProgressBar loadingBar;
    RelativeLayout loadingLayout;

    private RelativeLayout registerLayout, signInLayout, guestLayout;
    private GetUserResponse user;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityHotelCheckOutMethod);

        // set fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Setup runs on every resume, not just once. Views, labels and listeners are set again, and
     * the signed-in user is re-read, each time the screen comes back to the front.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        // Runs before initLayout, which sets the typefaces and label texts.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        // get user if already signed in
        user = OwayTravelApp.getInstance().getSignedInUser(this);

        initLayout();
    }

    private void initLayout()
    {
        regularTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        titleTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        // header views
        titleText = (TextView) findViewById(ResourceIds.headerTitleText);
        titleText.setTypeface(titleTypeface);
        backButton = (ImageButton) findViewById(ResourceIds.backButton);
        menuButton = (ImageButton) findViewById(ResourceIds.menuButton);

        backButton.setOnClickListener
                (
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // finish comes first because finishWithTransition only sets the
                                // animation, and overridePendingTransition affects the finish just
                                // requested.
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

        titleText.setText(StringIds.checkoutMethodTitle);

        loadingLayout = findViewById(ResourceIds.loadingLayout);
        loadingLayout.setVisibility(View.GONE);
        loadingBar = (ProgressBar) findViewById(ResourceIds.loadingProgressBar);

        signInTitle = (TextView) findViewById(ResourceIds.checkoutFirstText);
        signInTitle.setTypeface(regularTypeface);
        signInTitle.setText(StringIds.checkoutFirstLabel);
        registerTitle = (TextView) findViewById(ResourceIds.checkoutSecondText);
        registerTitle.setTypeface(regularTypeface);
        registerTitle.setText(StringIds.checkoutSecondLabel);

        thirdOptionText = (TextView) findViewById(ResourceIds.checkoutThirdText);
        thirdOptionText.setTypeface(regularTypeface);
        thirdOptionText.setText(StringIds.checkoutThirdLabel);
        fourthOptionText = (TextView) findViewById(ResourceIds.checkoutFourthText);
        fourthOptionText.setTypeface(regularTypeface);
        fourthOptionText.setText(StringIds.checkoutFourthLabel);
        fifthOptionText = (TextView) findViewById(ResourceIds.checkoutFifthText);
        fifthOptionText.setTypeface(regularTypeface);
        fifthOptionText.setText(StringIds.checkoutFifthLabel);
        TextView sixthOptionText = (TextView) findViewById(ResourceIds.checkoutSixthText);
        sixthOptionText.setTypeface(regularTypeface);
        sixthOptionText.setText(StringIds.checkoutSixthLabel);

        // register layout views
        signInLayout = findViewById(ResourceIds.signInLayout);
        signInLayout.setOnClickListener(this);
        registerLayout = findViewById(ResourceIds.registerLayout);
        registerLayout.setOnClickListener(this);
        guestLayout = findViewById(ResourceIds.guestLayout);
        guestLayout.setOnClickListener(this);

        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Defers entirely to the default back handling.
     */
    @Override
    public void onBackPressed()
    {

        super.onBackPressed();
    }

    // listener method to handle clicks
    @Override
    public void onClick(final View v)
    {
        if (v.getId() == ResourceIds.signInLayout)
        {
            // Each path records add-to-cart with its own label ("login", "register", "guest")
            // before navigating.
            HotelUtils.trackAddToCart(this, "login");

            OwayTravelApp.getInstance().trackEventWithLabel("Hotel Checkout", "Sign In", "Member");
            Intent i = new Intent(HotelCheckOutMethodActivity.this, LoginActivity.class);
            i.putExtra(LoginActivity.hotelCheckoutLoginExtra, true);
            startActivity(i);
            // Closing here means back from the login screen does not return to this chooser.
            finish();
        }
        else if (v.getId() == ResourceIds.registerLayout)
        {
            HotelUtils.trackAddToCart(this, "register");

            OwayTravelApp.getInstance().trackEvent("Hotel Checkout", "Register");

            Intent i = new Intent(HotelCheckOutMethodActivity.this, SignUpActivity.class);
            i.putExtra(SignUpActivity.HOTEL_CHECKOUT_REGISTER_EXTRA, true);
            startActivity(i);
            // Same as sign-in: back from sign-up skips this screen.
            finish();
        }
        else if (v.getId() == ResourceIds.guestLayout)
        {
            HotelUtils.trackAddToCart(this, "guest");

            OwayTravelApp.getInstance().trackEvent("Hotel Checkout", "Checkout As Guest");

            Intent i = new Intent(HotelCheckOutMethodActivity.this, HotelBookingActivity.class);
            // This screen is not finished, so back from the booking screen lands here again, and
            // onResume rebuilds the layout.
            startActivity(i);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Logged each time the screen becomes visible, including on return from the guest booking.
        OwayTravelApp.getInstance().trackScreen("Destination Check Out");
    }

    // method to open menu drawer
    private void openMenuDrawer()
    {
        Intent drawerIntent = new Intent(this, MenuActivity.class);
        drawerIntent.putExtra(OwayTravelActivity.OPEN_DRAWER, true);
        startActivity(drawerIntent);

        // Called right after startActivity so the menu animations apply to this launch.
        overridePendingTransition(AttrIds.menuEnter, AttrIds.menuExit);
    }

    private void finishWithTransition()
    {
        // Only sets the animation. Callers must call finish() first.
        overridePendingTransition(AttrIds.backEnter, AttrIds.backExit);
    }
}
