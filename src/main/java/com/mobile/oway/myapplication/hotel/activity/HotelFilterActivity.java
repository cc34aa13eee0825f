/*
 * Shows a hotel filter screen built from a FilterListResponse passed in the "filterdata" extra,
 * with sections for star rating, amenities, hotel type, bed type and a price range. onCreate loads
 * the response, and initViews binds the views and click handlers and then sets up each section.
 * setupPrices runs last because it needs the currency name read in setupFilters. Each list section
 * is a FilterAdapter over items copied from the response, tagged with a section key. Done gathers
 * every adapter's choices and the price into the shared HotelUtils.filter and publishes it on
 * RxBus, while Cancel just closes the screen.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.hotel.request.listRequest.Filter;
import com.mobile.oway.myapplication.hotel.request.listRequest.Price;
import com.mobile.oway.myapplication.hotel.response.filterResponse.FilterListResponse;
import com.mobile.oway.myapplication.hotel.response.filterResponse.Prices;
import com.mobile.oway.myapplication.hotel.rxbus.RxBus;
import app.adapter2.FilterAdapter;
import app.api.HotelUtils;
import app.config2.TravelHelper;

import java.util.ArrayList;

public class HotelFilterActivity extends BaseHotelActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener{

    /**
     * Upper price chosen last, shared by all instances and kept after finish. -1 means none, which
     * setupPrices shows as the ceiling and updateFilterRequest sends as maxPrice.
     */
    public static int selectedPrice = -1;

    FilterAdapter starRatingAdapter;
    FilterAdapter amenitiesAdapter;
    FilterAdapter hotelTypeAdapter;
    FilterAdapter bedTypeAdapter;

    TextView startPriceText;
    SeekBar priceSeekBar;
    TextView endPriceText;
    RecyclerView starRatingRecycler;
    RelativeLayout amenitiesLayout;
    RecyclerView amenitiesRecycler;
    RelativeLayout bedTypeLayout;
    RecyclerView bedTypeRecycler;
    RecyclerView hotelTypeRecycler;
    ImageView bedTypeIcon;
    TextView startCurrencyText;
    TextView endCurrencyText;

    Toolbar toolbar;
    TextView doneText;
    TextView cancelText;
    TextView clearAllText;

    ImageView priceIcon;
    ImageView ratingIcon;
    ImageView hotelTypeIcon;
    ImageView amenitiesIcon;
    RelativeLayout priceLayout;
    RelativeLayout priceExpandBtn;
    RelativeLayout ratingExpandBtn;
    RelativeLayout hotelTypeExpandBtn;
    RelativeLayout amenitiesExpandBtn;
    RelativeLayout bedTypeExpandBtn;

    FilterListResponse filterResponse;

    /**
     * Backing lists for the four adapters. They start empty each time the activity is created and
     * are filled once by the setup methods.
     */
    ArrayList<Object> ratingItems = new ArrayList<>();
    ArrayList<Object> amenityItems = new ArrayList<>();
    ArrayList<Object> hotelTypeItems = new ArrayList<>();
    ArrayList<Object> bedTypeItems = new ArrayList<>();
    /**
     * Currency name used as the prefix of the price labels. It is set in setupFilters before
     * setupPrices reads it.
     */
    String currencyName;

    /**
     * Seek bar range in whole units, set in setupPrices. The floor is truncated while the ceiling
     * is rounded up.
     */
    int minPrice;
    int maxPrice;
    /**
     * Application context handed to every FilterAdapter.
     */
    Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_filter);
        if (getIntent() != null) {
            // The section setups below read filterResponse directly, so this extra is required for
            // them.
            filterResponse = (FilterListResponse) getIntent().getSerializableExtra("filterdata");
        }
        // The fullscreen flag hides the status bar on this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        appContext = getApplicationContext();
        initViews();
    }

    public void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        cancelText = (TextView) findViewById(R.id.text_toolbar_fillter_cancel);
        doneText = (TextView) findViewById(R.id.text_toolbar_fillter_done);
        clearAllText = (TextView) findViewById(R.id.clear_all);
        priceExpandBtn = (RelativeLayout) findViewById(R.id.hotelPriceExpandBtn);
        priceLayout = (RelativeLayout) findViewById(R.id.price_layout);
        priceSeekBar = (SeekBar) findViewById(R.id.seekBar);
        startCurrencyText = (TextView) findViewById(R.id.txt_start_cur);
        endCurrencyText = (TextView) findViewById(R.id.txt_end_cur);
        startPriceText = (TextView) findViewById(R.id.txt_start_price);
        endPriceText = (TextView) findViewById(R.id.txt_end_price);
        RecyclerView mealsRecycler = (RecyclerView) findViewById(R.id.rv_meals_include);
        ratingExpandBtn = (RelativeLayout) findViewById(R.id.hotelRatingExpandBtn);
        starRatingRecycler = (RecyclerView) findViewById(R.id.rv_star_rating);
        bedTypeExpandBtn = (RelativeLayout) findViewById(R.id.bedTypeExpandBtn);
        bedTypeRecycler = (RecyclerView) findViewById(R.id.rv_bed_type);
        amenitiesExpandBtn = (RelativeLayout) findViewById(R.id.amenitiesExpandBtn);
        amenitiesRecycler = (RecyclerView) findViewById(R.id.rv_amenities);
        RecyclerView bookingPolicyRecycler = (RecyclerView) findViewById(R.id.rv_booking_policy);
        hotelTypeExpandBtn = (RelativeLayout) findViewById(R.id.hotelTypeExpandBtn);
        hotelTypeRecycler = (RecyclerView) findViewById(R.id.rv_hotel_type);
        priceIcon = (ImageView) findViewById(R.id.imgPrice);
        ratingIcon = (ImageView) findViewById(R.id.imgRating);
        amenitiesIcon = (ImageView) findViewById(R.id.imgAmenities);
        hotelTypeIcon = (ImageView) findViewById(R.id.imgHotelType);
        bedTypeIcon = (ImageView) findViewById(R.id.imgBedType);
        bedTypeLayout = (RelativeLayout) findViewById(R.id.layout_bed_type);
        amenitiesLayout = (RelativeLayout) findViewById(R.id.layout_amenities);
        // Views are bound before the listeners and sections are set up, because both use these
        // fields.
        setSupportActionBar(toolbar);
        setClickListeners();
        setupFilters();
    }

    public void setClickListeners() {
        doneText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        clearAllText.setOnClickListener(this);
        priceExpandBtn.setOnClickListener(this);
        ratingExpandBtn.setOnClickListener(this);
        hotelTypeExpandBtn.setOnClickListener(this);
        amenitiesExpandBtn.setOnClickListener(this);
        bedTypeExpandBtn.setOnClickListener(this);
    }

    public void setupAmenities() {
        // A null amenity list leaves the adapter empty; setupFilters has already hidden the
        // section in that case.
        if (filterResponse.getFilterList().getAmenities() != null)
            amenityItems.addAll(filterResponse.getFilterList().getAmenities());
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        amenitiesRecycler.setLayoutManager(llm);
        amenitiesAdapter = new FilterAdapter(appContext, amenityItems, "amenities");
        amenitiesRecycler.setAdapter(amenitiesAdapter);
    }

    public void setupBedTypes() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        bedTypeRecycler.setLayoutManager(llm);
        // A missing bed list gives an empty adapter; setupFilters has already hidden the section
        // in that case.
        if (filterResponse.getFilterList().getRooms().getBed() != null)
            bedTypeItems.addAll(filterResponse.getFilterList().getRooms().getBed());
        bedTypeAdapter = new FilterAdapter(appContext, bedTypeItems, "bedtype");
        bedTypeRecycler.setAdapter(bedTypeAdapter);
    }

    public void setupFilters() {
        // The bed type and amenities sections show only when the response has at least one entry.
        // A null response hides both.
        if(filterResponse != null
                && filterResponse.getFilterList().getRooms().getBed() != null
                && filterResponse.getFilterList().getRooms().getBed().size() > 0) {
            bedTypeLayout.setVisibility(View.VISIBLE);
        } else {
            bedTypeLayout.setVisibility(View.GONE);
        }

        if(filterResponse != null
                && filterResponse.getFilterList().getAmenities() != null
                && filterResponse.getFilterList().getAmenities().size() > 0) {
            amenitiesLayout.setVisibility(View.VISIBLE);
        } else {
            amenitiesLayout.setVisibility(View.GONE);
        }

        // Read before setupPrices, which prefixes the price labels with it.
        currencyName = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName();
        setupRatings();
        setupAmenities();
        setupHotelTypes();
        setupBedTypes();
        setupPrices();
    }

    public void setupHotelTypes() {
        hotelTypeItems.addAll(filterResponse.getFilterList().getType());
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        hotelTypeRecycler.setLayoutManager(llm);
        hotelTypeAdapter = new FilterAdapter(appContext, hotelTypeItems, "hoteltype");
        hotelTypeRecycler.setAdapter(hotelTypeAdapter);
    }

    public void setupPrices() {
        Prices prices = filterResponse.getFilterList().getPrices();
        // Worked example: a max of 310.2 rounds up to 311, while a min of 45.8 becomes 45.
        // intValue truncates before the ceil, so the ceil changes nothing.
        maxPrice = (int)Math.ceil(prices.getMax().doubleValue());
        minPrice = (int)Math.ceil(prices.getMin().intValue());

        startCurrencyText.setText(OwayTravelApp.getInstance().getCurrency(this).getCurrencyName());
        endCurrencyText.setText(OwayTravelApp.getInstance().getCurrency(this).getCurrencyName());
        // The start label shows the exact minimum with decimals, not the truncated minPrice.
        startPriceText.setText(currencyName.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(prices.getMin().doubleValue(), currencyName)));

        // The range is set before setProgress below, since the bar clamps progress to its current
        // max (100 by default).
        priceSeekBar.setMax(maxPrice);
        // SeekBar.setMin exists only from API 26. On older versions the bar starts at 0, and
        // onProgressChanged keeps selectedPrice at minPrice or above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            priceSeekBar.setMin(minPrice);

        // With no earlier choice the bar starts at the ceiling, so no price limit is shown. A
        // stored price outside the current range is dropped.
        if (selectedPrice < minPrice || selectedPrice > maxPrice)
            selectedPrice = -1;
        if (selectedPrice == -1) {
            priceSeekBar.setProgress(maxPrice);
            endPriceText.setText(currencyName.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(maxPrice, currencyName)));
        } else {
            priceSeekBar.setProgress(selectedPrice);
            endPriceText.setText(currencyName.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(selectedPrice, currencyName)));
        }

        // Registered after the initial progress is set, so setup does not run onProgressChanged.
        priceSeekBar.setOnSeekBarChangeListener(this);
    }

    public void setupRatings() {
        // Filled once per creation from the response's star entries.
        ratingItems.addAll(filterResponse.getFilterList().getRatings().getStars());
        // One grid column per star item puts all ratings on a single row. GridLayoutManager
        // rejects a span count below 1, so an empty stars list still gets one column.
        GridLayoutManager glm = new GridLayoutManager(this, Math.max(1, ratingItems.size()));
        starRatingRecycler.setLayoutManager(glm);
        starRatingAdapter = new FilterAdapter(appContext, ratingItems, "ratings");
        starRatingRecycler.setAdapter(starRatingAdapter);
    }

    private void clearFilters() {
        // Set to the ceiling rather than -1; updateFilterRequest sends the same upper bound either
        // way.
        selectedPrice = maxPrice;
        // When the value changes this runs onProgressChanged, which again stores maxPrice.
        priceSeekBar.setProgress(maxPrice);
        endPriceText.setText(currencyName.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(maxPrice, currencyName)));

        // The shared filter is replaced at once, not when Done is pressed, so choices it held are
        // dropped even if the user then cancels.
        HotelUtils.filter = new Filter();

        // Each adapter's own selections are cleared first, then all four redraw.
        starRatingAdapter.clearFilterData();
        amenitiesAdapter.clearFilterData();
        hotelTypeAdapter.clearFilterData();
        bedTypeAdapter.clearFilterData();

        starRatingAdapter.notifyDataSetChanged();
        amenitiesAdapter.notifyDataSetChanged();
        hotelTypeAdapter.notifyDataSetChanged();
        bedTypeAdapter.notifyDataSetChanged();
    }

    private void applyFilters() {
        // Must run before sending, so the published object carries the current choices.
        updateFilterRequest();
        // Subscribers receive the shared HotelUtils.filter object itself over RxBus. No result is
        // set on the activity.
        RxBus.instanceOf().sendData(HotelUtils.filter);
        finish();
        // Called after finish so this screen slides down while the one below stays.
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    private void updateFilterRequest() {
        // Each section's current selections, taken from its adapter, overwrite the matching field
        // of the shared filter.
        HotelUtils.filter.setAmenity(amenitiesAdapter.getFilterData());
        HotelUtils.filter.setStarRating(starRatingAdapter.getFilterData());
        HotelUtils.filter.setBedType(bedTypeAdapter.getFilterData());
        HotelUtils.filter.setHotelType(hotelTypeAdapter.getFilterData());
        // The price goes out as strings. With minPrice 45, maxPrice 311 and no choice (-1), this
        // gives Price("45", "311").
        HotelUtils.filter.setPrice(new Price(String.valueOf(minPrice), String.valueOf(selectedPrice == -1 ? maxPrice : selectedPrice)));
    }

    @Override
    public void onClick(View v) {

        // Done publishes and closes, Clear All resets in place, and Cancel closes without
        // publishing. Each expand button toggles its own section.
        switch (v.getId()) {

            case R.id.text_toolbar_fillter_done:
                applyFilters();
                break;
            case R.id.clear_all:
                clearFilters();
                break;
            case R.id.text_toolbar_fillter_cancel:
                finish();
                overridePendingTransition(R.anim.stay, R.anim.slide_down);
                break;
            case R.id.amenitiesExpandBtn:
                // Collapsing marks the icon selected and expanding clears it, so the icon's
                // selected state tracks whether the list is hidden.
                if(amenitiesRecycler.getVisibility() != View.GONE) {
                    amenitiesRecycler.setVisibility(View.GONE);
                    amenitiesIcon.setSelected(true);
                } else {
                    amenitiesRecycler.setVisibility(View.VISIBLE);
                    amenitiesIcon.setSelected(false);
                }
                break;
            case R.id.bedTypeExpandBtn:
                if(bedTypeRecycler.getVisibility() != View.GONE) {
                    bedTypeRecycler.setVisibility(View.GONE);
                    bedTypeIcon.setSelected(true);
                } else {
                    bedTypeRecycler.setVisibility(View.VISIBLE);
                    bedTypeIcon.setSelected(false);
                }
                break;
            case R.id.hotelTypeExpandBtn:
                if(hotelTypeRecycler.getVisibility() != View.GONE) {
                    hotelTypeRecycler.setVisibility(View.GONE);
                    hotelTypeIcon.setSelected(true);
                } else {
                    hotelTypeRecycler.setVisibility(View.VISIBLE);
                    hotelTypeIcon.setSelected(false);
                }
                break;
            case R.id.hotelRatingExpandBtn:
                if(starRatingRecycler.getVisibility() != View.GONE) {
                    starRatingRecycler.setVisibility(View.GONE);
                    ratingIcon.setSelected(true);
                } else {
                    starRatingRecycler.setVisibility(View.VISIBLE);
                    ratingIcon.setSelected(false);
                }
                break;
            case R.id.hotelPriceExpandBtn:
                // The price button toggles the whole price layout rather than a single list.
                if(priceLayout.getVisibility() != View.GONE) {
                    priceLayout.setVisibility(View.GONE);
                } else {
                    priceLayout.setVisibility(View.VISIBLE);
                }
                priceIcon.setSelected(true);
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for changes made in code too, since fromUser is ignored. Values below minPrice,
        // possible only before API 26, are clamped: with minPrice 45, a drag to 20 stores and
        // shows 45 while the thumb stays at 20.
        if(progress >= minPrice) {
            selectedPrice = progress;
            endPriceText.setText(currencyName.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(progress, currencyName)));
            // Reapplies the ceiling from setupPrices; the clamped branch leaves the max untouched.
            seekBar.setMax(maxPrice);
        } else {
            selectedPrice = minPrice;
            endPriceText.setText(currencyName.concat(" ").concat(TravelHelper.formatPriceForCurrencyCode(minPrice, currencyName)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
