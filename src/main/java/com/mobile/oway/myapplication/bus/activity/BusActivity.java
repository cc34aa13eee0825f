/*
 * Runs the bus search screen. A ViewPager holds a one-way and a round-trip search fragment, with a
 * tab strip bound to it, and a card offers the last stored bus search. currentTab follows the
 * selected page and decides which fragment gets the recent search and the cities passed to
 * applyFilters; each one is found by scanning the fragment manager for the first fragment of the
 * matching type. In change mode, set by the "change" intent extra, the starting tab follows the
 * trip type of BusSession.busListRequest. Leaving through back or the flight switch button clears
 * the bus search and opens the flight search screen.
 */
package com.mobile.oway.myapplication.bus.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.bus.request.BusListRequest;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.model.common.BusRecentSearchObj;

import java.util.List;

import app.bus.adapter.BusTabsAdapter;
import app.booking.BusSession;
import app.config2.NavigationDrawerActivity;
import app.config2.TravelHelper;
import app.bus.oneway.OnewayBusFragment;
import app.bus.oneway.RoundTripBusFragment;

public class BusActivity extends NavigationDrawerActivity {

    private Toolbar toolbar2;

    private ViewPager viewPager;

    private ImageView flightSwitchButton;

    private CardView recentSearchCard;

    private TextView titleView, routeText, infoText;

    private BusTabsAdapter pagerAdapter;

    private TabLayout tabLayout;

    private ImageButton closeButton;

    private ScrollView scrollView;

    private Typeface typeface;

    private ConstraintLayout rootLayout;

    private boolean isChangeMode;

    /**
     * Index of the shown page: 0 is the one-way page, and the dispatch code treats any other value
     * as round trip. It starts at 1 because setupTabs selects the round-trip tab, and the page
     * listener is added after that selection, so the listener does not update it then.
     */
    int currentTab = 1;

    /**
     * Page order fixes the tab indexes: the one-way fragment is index 0 and the round-trip
     * fragment index 1. currentTab and the trip type offset in setupTabs both rely on this order.
     */
    private void setupPager(ViewPager viewPager) {
        pagerAdapter = new BusTabsAdapter(getSupportFragmentManager(), this, isChangeMode);
        pagerAdapter.addFragment(new OnewayBusFragment(), getResources().getString(R.string.str_one_way));
        pagerAdapter.addFragment(new RoundTripBusFragment(), getResources().getString(R.string.str_round_trip));
        viewPager.setAdapter(pagerAdapter);
    }


    /**
     * Replaces each tab title with an inflated TextView so the page listener can swap its
     * typeface. It relies on the tabs that setupWithViewPager has already created.
     */
    @SuppressLint("InflateParams")
    private void setupTabs() {
        TextView title1 = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        title1.setTypeface(appTypeface);
        title1.setText(getResources().getString(R.string.str_one_way));
        tabLayout.getTabAt(0).setCustomView(title1);


        TextView title2 = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        title2.setTypeface(typeface);
        title2.setText(getResources().getString(R.string.str_round_trip));
        tabLayout.getTabAt(1).setCustomView(title2);

        // The round-trip tab is selected first and its title has the bold typeface, matching the
        // starting currentTab of 1.
        if (tabLayout.getTabAt(1) != null) {
            tabLayout.getTabAt(1).select();

        }

        if (isChangeMode) {
            BusListRequest busListRequest = BusSession.busListRequest;
            if (busListRequest != null) {
                // Trip types map to tab indexes by subtracting one, e.g. a trip type of 2 selects
                // index 1, the round-trip tab. currentTab is set here by hand because the page
                // listener is not registered yet.
                tabLayout.getTabAt(busListRequest.getTripType() - 1).select();
                currentTab = busListRequest.getTripType() - 1;
            }
        }
    }

    /**
     * Clears the bus search held in BusSession, opens the flight search, and finishes this
     * activity so it leaves the back stack.
     */
    private void goToFlightSearch() {
        BusSession.resetSearch();
        Intent intent = new Intent(BusActivity.this, FlightSearchActivityV4.class);
        startActivity(intent);
        finish();
    }

    private void initLayout() {

        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        rootLayout = findViewById(R.id.rootLayoutId);
        toolbar2 = findViewById(R.id.toolbarId);
        setSupportActionBar(toolbar2);

        titleView = findViewById(R.id.toolbarTitle);
        titleView.setTypeface(typeface);
        titleView.setText(getResources().getString(R.string.str_bus));

        flightSwitchButton = findViewById(R.id.flightSwitchButtonId);

        viewPager = findViewById(R.id.viewPagerId);

        scrollView = findViewById(R.id.scrollViewId);

        recentSearchCard = findViewById(R.id.recentSearchCardId);
        routeText = findViewById(R.id.routeTextId);
        infoText = findViewById(R.id.infoTextId);
        closeButton = findViewById(R.id.closeButtonId);

        infoText.setTypeface(appTypeface);
        routeText.setTypeface(appTypeface);


        // The adapter must be set before setupWithViewPager, which builds one tab per page, and
        // setupTabs must run after it.
        setupPager(viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        setupTabs();

        flightSwitchButton.setOnClickListener(v -> goToFlightSearch());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TextView tv = (TextView) tabLayout.getTabAt(i).getCustomView();
                    if (i == position) {
                        tv.setTypeface(typeface);
                    } else {
                        tv.setTypeface(appTypeface);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The stored recent search decides whether the card shows; its route reads as "from - to".
        if (OwayTravelApp.getInstance().getBusRecent(BusActivity.this) != null) {
            BusRecentSearchObj recentSearchObj = OwayTravelApp.getInstance().getBusRecent(BusActivity.this);
            recentSearchCard.setVisibility(View.VISIBLE);
            routeText.setText(recentSearchObj.getFromCity() + " - " + recentSearchObj.getToCity());
        } else {
            recentSearchCard.setVisibility(View.GONE);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button hides the card and also clears the stored recent search.
                hideRecentCard(recentSearchCard, true);
            }
        });

        // Tapping the card fills the current tab's fragment from the recent search and hides the
        // card, but keeps the stored search. Tab 0 goes to the one-way fragment and any other tab
        // to the round-trip one; the loop stops at the first match.
        recentSearchCard.setOnClickListener(v -> {
            List<Fragment> listFragment = getSupportFragmentManager().getFragments();
            if (listFragment != null) {
                for (Fragment f : listFragment) {
                    if (currentTab == 0) {
                        if (f instanceof OnewayBusFragment) {
                            ((OnewayBusFragment) f).fillFromRecentSearch();
                            hideRecentCard(recentSearchCard, false);
                            break;
                        }
                    } else {
                        if (f instanceof RoundTripBusFragment) {
                            ((RoundTripBusFragment) f).applyRecentSearch();
                            hideRecentCard(recentSearchCard, false);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Hides the card only if it is visible, so a second call does nothing. With isDelete true, the
     * stored bus recent search is also cleared.
     */
    public void hideRecentCard(CardView recentSearchCard, boolean isDelete) {
        AnimationUtils.loadAnimation(BusActivity.this, R.anim.nothing);
        if (recentSearchCard.getVisibility() == View.VISIBLE) {
            recentSearchCard.setVisibility(View.GONE);
            if (isDelete) {
                OwayTravelApp.getInstance().clearBusRecent();
            }
        }
    }

    /**
     * Sets the layout's edit text to multi-line plain text with no suggestions.
     */
    public void makeInputTypeText(TextInputLayout ilNrc) {
        ilNrc.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    /**
     * Passes the chosen cities and their codes to the current tab's fragment, picked the same way
     * as in the recent search handler, then scrolls the form back to the top.
     */
    public void applyFilters(String from, String fromCityCode, String to, String toCityCode) {
        List<Fragment> listFragment = getSupportFragmentManager().getFragments();
        if (listFragment != null) {
            for (Fragment f : listFragment) {
                if (currentTab == 0) {
                    if (f instanceof OnewayBusFragment) {
                        ((OnewayBusFragment) f).setCities(from, fromCityCode, to, toCityCode);
                        break;
                    }
                } else {
                    if (f instanceof RoundTripBusFragment) {
                        ((RoundTripBusFragment) f).applyCities(from, fromCityCode, to, toCityCode);
                        break;
                    }
                }
            }
            scrollView.fullScroll(View.FOCUS_UP);
        }

    }

    @Override
    public void onBackPressed() {
        // After the default back handling, it also resets the search and opens the flight search.
        super.onBackPressed();
        goToFlightSearch();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        // Read before initLayout, which passes it to the adapter and checks it in setupTabs.
        isChangeMode = getIntent().getBooleanExtra("change", false);

        TravelHelper.setTransparentStatusBar(this, getApplicationContext());

        // The inherited view and drawer setup runs first. initLayout comes last because it looks
        // up views in the layout set above.
        initViews();
        setupDrawer();
        loadUserAndFonts();


        initLayout();

    }


    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
    }
}
