/*
 * Builds the flight home screen: a two-page pager with one-way and round-trip search fragments,
 * custom tab titles, and a card offering the recent route. onCreate clears the shared
 * FlightSearchState2, then initFlightScreen binds views, fills the pager, ties the TabLayout to it
 * and shows the card when the app singleton holds route 1. Each page change bolds the matching tab
 * and stores currentTab, which a tap on the card uses to choose the fragment that applies the
 * route. The back image and the back key both clear the search request and move to
 * FlightSearchActivityV4, finishing this screen.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.OneWayFlightFragment;
import com.mobile.oway.myapplication.flightV3.fragment.RoundTripFlightFragment;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.utils.CustomPager;

import java.util.Arrays;
import java.util.List;

import app.adapter.FlightHomeTabsAdapter;

import api.FlightSearchState2;

import app.config2.NavigationDrawerActivity;
import app.config2.TravelHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import com.mobile.oway.myapplication.R;

/**
 * Uses initViews, setupDrawer, loadUserAndFonts and the appTypeface and appBoldTypeface fields
 * inherited from NavigationDrawerActivity.
 */
public class FlightActivity extends NavigationDrawerActivity {

    private TextView routeTextView, tripTypeTextView, originTextView, destinationTextView;
    /**
     * Fully qualified class name, sent as the screen name to trackScreen in onStart.
     */
    private String tag = FlightActivity.class.getName();
    private CardView routeCard;
    private ImageButton closeButton;
    Animation cardAnimation;
    public CustomPager viewPager;
    public TabLayout tabLayout;
    public LinearLayout tabContainer;
    private ScrollView contentScrollView;
    TextView titleTextView;
    List<String> originNames, destinationNames;
    FlightHomeTabsAdapter pagerAdapter;
    boolean isFirstTab = true;
    /**
     * Starts at 1 because the pager opens on the round-trip page; onPageSelected updates it and
     * onRouteTabClick reads it, 0 meaning one-way and anything else round-trip.
     */
    int currentTab = 1;
    final int maxItems = 5;

    // Selected tab title in bold, the others in the regular typeface.
    private void updateTabTypefaces(int selectedIndex) {
        // The first child is treated as the strip holding one view group per tab; each direct
        // TextView child of a tab gets the bold face when its index equals selectedIndex, else the
        // regular face, plus 14 sp. Selecting page 0 bolds the one-way title and unbolds
        // round-trip.
        ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);

        int tabCount = slidingTabStrip.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            ViewGroup tabView = (ViewGroup) slidingTabStrip.getChildAt(i);

            int childCount = tabView.getChildCount();
            for (int j = 0; j < childCount; j++) {
                View child = tabView.getChildAt(j);
                if (child instanceof TextView) {
                    if (i == selectedIndex) {
                        ((TextView) child).setTypeface(appBoldTypeface);
                    } else {
                        ((TextView) child).setTypeface(appTypeface);
                    }
                    ((TextView) child).setTextSize(14);
                }
            }
        }
    }


    /**
     * Replaces the titles of tabs 0 and 1 with views inflated from tab_title, so
     * setupWithViewPager must already have created both tabs or getTabAt returns null.
     */
    private void setupTabs() {
        TextView tabLayout1 = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_title, null);
        tabLayout1.setText(getResources().getString(R.string.oneWay));
        tabLayout1.setTypeface(appTypeface);
        tabLayout.getTabAt(0).setCustomView(tabLayout1);

        TextView tabLayout2 = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_title, null);
        tabLayout2.setTypeface(appBoldTypeface);
        tabLayout2.setText(getResources().getString(R.string.roundTrip));
        tabLayout.getTabAt(1).setCustomView(tabLayout2);

        if (tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).select();
        }
        // Tab 0 is selected first and the pager is then set to page 1; since the tabs follow the
        // pager, the screen opens on round-trip, which is why that title starts bold and
        // currentTab starts at 1.
        viewPager.setCurrentItem(1);


    }

    /**
     * Page order follows the addFragment order: index 0 is OneWayFlightFragment and index 1 is
     * RoundTripFlightFragment, the indexes currentTab and setupTabs rely on.
     */
    private void setupPager(CustomPager viewPager) {
        pagerAdapter = new FlightHomeTabsAdapter(getSupportFragmentManager(), this);
        pagerAdapter.addFragment(new OneWayFlightFragment(), getResources().getString(R.string.oneWay));
        pagerAdapter.addFragment(new RoundTripFlightFragment(), getResources().getString(R.string.roundTrip));
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Clears the shared search request, starts FlightSearchActivityV4 with the back animation,
     * then finishes this screen so it leaves the back stack.
     */
    private void openFlightSearch() {
        FlightSearchState2.searchRequest = null;
        Intent intent = new Intent(this, FlightSearchActivityV4.class);
        startActivity(intent);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
        finish();
    }

    @SuppressLint("RestrictedApi")
    private void initFlightScreen() {

        initViews();
        setupDrawer();
        loadUserAndFonts();
        tabContainer = findViewById(R.id.tabContainer);
        ImageView fRouteBackImageView = findViewById(R.id.backImage);
        contentScrollView = findViewById(R.id.scrollView);
        routeCard = findViewById(R.id.recentRouteCard);
        routeTextView = findViewById(R.id.recentRouteText);
        tripTypeTextView = findViewById(R.id.recentTripType);
        closeButton = findViewById(R.id.closeRecentRoute);

        tripTypeTextView.setTypeface(appTypeface);
        routeTextView.setTypeface(appTypeface);


        titleTextView = findViewById(R.id.title);
        titleTextView.setText(getString(R.string.flightTitle));
        titleTextView.setTypeface(appBoldTypeface);
        viewPager = findViewById(R.id.flightPager);
        tabLayout = findViewById(R.id.flightTabs);
        // Order matters: the adapter is set before setupWithViewPager builds tabs from its titles,
        // and setupTabs needs those tabs to exist.
        setupPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 2 keeps both pages' fragments created, so the fragment manager search in
        // onRouteTabClick can find either one.
        viewPager.setOffscreenPageLimit(2);
        setupTabs();
        contentScrollView.fullScroll(View.FOCUS_UP);
        originTextView = findViewById(R.id.originText);
        destinationTextView = findViewById(R.id.destinationText);
        updateRouteText();


        fRouteBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFlightSearch();

            }
        });

        closeButton.setOnClickListener(this::onCloseClick);
        routeCard.setOnClickListener(this::onRouteTabClick);
        // Added after setupTabs, so the initial move to page 1 does not reach onPageSelected;
        // currentTab keeps its starting value of 1.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateTabTypefaces(i);
                currentTab = i;


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void onCloseClick(View v) {
        // Passes route id 1, the only route this screen shows, and fromClose true so the stored
        // route is removed as well as hidden.
        hideRouteCard(routeCard, 1, true);

    }

    /**
     * Walks the fragment manager's fragments in order and calls applyRecentRoute on the first of
     * the type for the current page, OneWayFlightFragment when currentTab is 0 and
     * RoundTripFlightFragment otherwise; if none matches, nothing happens.
     */
    private void onRouteTabClick(View v) {

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (currentTab == 0) {
                    if (fragment instanceof OneWayFlightFragment) {
                        ((OneWayFlightFragment) fragment).applyRecentRoute();
                        break;

                    }


                } else {
                    if (fragment instanceof RoundTripFlightFragment) {
                        ((RoundTripFlightFragment) fragment).applyRecentRoute();
                        break;
                    }

                }

            }

        }
    }

    /**
     * Only a visible card changes: it becomes GONE, and the route with routeId is removed from the
     * app singleton only when fromClose is true. A card already hidden is left alone and nothing
     * is removed.
     */
    public void hideRouteCard(CardView cardView, int routeId, boolean fromClose) {
        cardAnimation = AnimationUtils.loadAnimation(this, R.anim.card_exit);
        if (cardView.getVisibility() == View.VISIBLE) {
            cardView.setVisibility(View.GONE);
            if (fromClose) {
                OwayTravelApp.getInstance().removeRecentRoute(routeId);
            }

        }

    }


    /**
     * Returns the city code of the stored route's origin airport when isFrom is true, of its
     * destination otherwise.
     */
    public String getCityCode(int routeId, boolean isFrom) {

        if (isFrom) {
            return OwayTravelApp.getInstance().getRecentAirport(routeId, true).getCityCode();
        } else {

            return OwayTravelApp.getInstance().getRecentAirport(routeId, false).getCityCode();
        }

    }


    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped by ViewPumpContextWrapper before the activity builds its resources.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    /**
     * Sets the field's input type to the text class with multi-line and no-suggestion flags,
     * replacing any type set before.
     */
    public void setNumericInputType(TextInputLayout textInputLayout) {
        textInputLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    @SuppressLint("SetTextI18n")
    public void updateRouteText() {
        // Shows the card only when route 1 is stored, with text like origin code, a dash, then
        // destination code; otherwise the card keeps its layout visibility.
        if (OwayTravelApp.getInstance().hasRecentRoute(1)) {
            routeCard.setVisibility(View.VISIBLE);
            routeTextView.setText(getCityCode(1, true) + " - " + getCityCode(1, false));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        openFlightSearch();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight);
        OwayTravelApp.getInstance().setCurrentActivity(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TravelHelper.setTransparentStatusBar(this, getApplicationContext());
        originNames = Arrays.asList(getResources().getStringArray(R.array.originNames));
        destinationNames = Arrays.asList(getResources().getStringArray(R.array.destinationNames));
        // Shared search state is reset before initFlightScreen creates the fragments.
        FlightSearchState2.reset();
        initFlightScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().setCurrentActivity(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.trackScreen(tag);
    }

}
