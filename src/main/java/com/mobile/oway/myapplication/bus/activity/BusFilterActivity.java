/*
 * Filter screen for bus search results: a fare slider plus three checkable lists backed by
 * selections held in BusSearchState. onCreate reads the maximum and minimum fare, then initLayout
 * builds each section, sizes the slider from those fares and registers the screen for refresh
 * calls. Moving the slider writes at once to the static selectedPrice and to the TimeSlots
 * singleton's start index. Done passes TimeSlots to BusSearchState's filter listener and closes.
 * Clear All, and refresh() from the results screen, reset the slider and clear the TimeSlots
 * lists. Cancel closes without calling the listener, but slider moves already written to TimeSlots
 * stay.
 */
package com.mobile.oway.myapplication.bus.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bus.adapter.CheckableStringAdapter;
import app.bus.adapter.ReturnTimeAdapter;
import app.bus.adapter.DepartureTimeAdapter;
import app.bus.api.BusSearchState;
import app.bus.api.TimeSlots;
import app.booking.BusSession;
import app.currency.Currency;
import com.mobile.oway.myapplication.R;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.OwayTravelApp;

public class BusFilterActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, BusSearchResultActivity.BusRefreshListener {
	private Animation slideDownAnim = null;
	private Animation slideUpAnim = null;
	RelativeLayout stopsRow;
    LinearLayout stopsContent;
    RelativeLayout timeRow;
    RecyclerView timeList;
    RelativeLayout priceRow;
    RecyclerView priceList;
    RelativeLayout busTypeRow;
    RecyclerView busTypeList;
    TextView cancelButton;
    TextView doneButton;
    LinearLayout busTypeContent;
    TextView maxPriceText;
    TextView minPriceText;
    TextView stopsLabel;
    TextView timeLabel;
    TextView busTypeLabel;
    TextView priceLabel;
    ImageView stopsArrow;
    ImageView timeArrow;
    ImageView busTypeArrow;
    ImageView priceArrow;
    LinearLayout timeContent;
	LinearLayout priceContent;
    TextView priceValueText;
    CheckableStringAdapter priceAdapter;
    DepartureTimeAdapter busTypeAdapter;
    ReturnTimeAdapter timeAdapter;
	SeekBar priceSeekBar;
    /**
     * Static, so the chosen fare survives closing and reopening the screen; -1 means untouched. It
     * holds slider progress, which counts whole currency units up to maxProgress.
     */
    public static int selectedPrice=-1;
    Double maxFare;
    Double minFare;
    TextView maxPriceLabel;
    TextView titleText;
    /**
     * Ceiling of maxFare, e.g. 45.20 becomes 46. It is the slider maximum and the value Clear All
     * returns to.
     */
    int maxProgress=0;
    /**
     * Ceiling of minFare, used only for the text of maxPriceLabel; the slider itself still starts
     * at 0.
     */
    int minProgress=0;
    TextView clearAllButton;
    private Typeface regularFont;
    private Typeface boldFont;
    Currency appSettings;

    /**
     * Required by SeekBar.OnSeekBarChangeListener; touch start and stop need no handling here.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
        // fromUser is not checked, so programmatic setProgress calls made after the listener is
        // attached also arrive here. resetFilters is one such caller. Each call updates
        // selectedPrice, the shown price and the TimeSlots start index together.
        selectedPrice=progress;
		priceValueText.setText(TravelHelper.formatPriceForCurrencyCode(progress, BusSession.busListRequest.getCurrencyCode()));
		// Reasserts the maximum on every change so it stays at maxProgress.
		seekBar.setMax(maxProgress);
        TimeSlots.getInstance().setStartIndex(progress);
	}
    // Puts the fare back to its maximum and clears every list selection.
    private void resetFilters(){
        selectedPrice=maxProgress;
        priceSeekBar.setProgress(maxProgress);
        // Only the price text depends on the request existing; with no request the text keeps its
        // previous value while the slider still resets.
        if(BusSession.busListRequest!=null)
            priceValueText.setText(TravelHelper.formatPriceForCurrencyCode(maxProgress, BusSession.busListRequest.getCurrencyCode()));
        TimeSlots.getInstance().setStartIndex(maxProgress);
        // Each clear is followed by a redraw of one adapter: departure times with busTypeAdapter,
        // return times with timeAdapter, arrival times with priceAdapter.
        TimeSlots.getInstance().getDepartureTimes().clear();
        busTypeAdapter.notifyDataSetChanged();
        TimeSlots.getInstance().getReturnTimes().clear();
        timeAdapter.notifyDataSetChanged();
        TimeSlots.getInstance().getArrivalTimes().clear();
        priceAdapter.notifyDataSetChanged();
    }
	private void applyFilters() {
        // Hands the shared TimeSlots object to the listener held by BusSearchState before closing,
        // so the results screen applies the filters it holds.
        BusSearchState.getInstance().getFilterListener().onFilterChanged(TimeSlots.getInstance());
        finish();
        overridePendingTransition(R.anim.no_change, R.anim.bottom_down);
	}
    private void togglePriceContent(View v) {
        // Any visibility other than GONE, including INVISIBLE, collapses the section; the arrow's
        // selected state follows whether the section is open.
        if (priceContent.getVisibility() == View.GONE) {
            priceArrow.setSelected(true);
            priceContent.setVisibility(View.VISIBLE);

        }
        else {
            priceArrow.setSelected(false);
            priceContent.setVisibility(View.GONE);
        }
    }
    /**
     * Same toggle as togglePriceContent, wired to the whole row instead of the arrow; both act on
     * one content view, so either click flips it.
     */
    private void togglePriceRow(View v) {
        if (priceContent.getVisibility() == View.GONE) {
            priceArrow.setSelected(true);
            priceContent.setVisibility(View.VISIBLE);
        }
        else {
            priceArrow.setSelected(false);
            priceContent.setVisibility(View.GONE);
        }
    }
	private void toggleBusTypeContent(View v) {
        if (busTypeContent.getVisibility() == View.GONE) {
            busTypeArrow.setSelected(true);
            busTypeContent.setVisibility(View.VISIBLE);

        }
		else {
            busTypeArrow.setSelected(false);
            busTypeContent.setVisibility(View.GONE);
        }
    }
    private void toggleBusTypeRow(View v) {
        if (busTypeContent.getVisibility() == View.GONE) {
            busTypeArrow.setSelected(true);
            busTypeContent.setVisibility(View.VISIBLE);
        }
        else {
            busTypeArrow.setSelected(false);
            busTypeContent.setVisibility(View.GONE);
        }
    }
    private void toggleTimeContent(View v) {
        if (timeContent.getVisibility() == View.GONE) {
            timeArrow.setSelected(true);
            timeContent.setVisibility(View.VISIBLE);

        }
        else {
            timeArrow.setSelected(false);
            timeContent.setVisibility(View.GONE);
        }
    }
    private void toggleTimeRow(View v) {
        if (timeContent.getVisibility() == View.GONE) {
            timeArrow.setSelected(true);
            timeContent.setVisibility(View.VISIBLE);
        }
        else {
            timeArrow.setSelected(false);
            timeContent.setVisibility(View.GONE);
        }
    }
	private void toggleStopsContent(View v) {
        if (stopsContent.getVisibility() == View.GONE) {
            stopsArrow.setSelected(true);
            stopsContent.setVisibility(View.VISIBLE);

        }
		else{
            stopsArrow.setSelected(false);
            stopsContent.setVisibility(View.GONE);
        }
    }
    private void toggleStopsRow(View v) {
        if (stopsContent.getVisibility() == View.GONE) {
            stopsArrow.setSelected(true);
            stopsContent.setVisibility(View.VISIBLE);
        }
        else{
            stopsArrow.setSelected(false);
            stopsContent.setVisibility(View.GONE);
        }
    }
    /**
     * This section's list shows BusSearchState's selected operators through
     * CheckableStringAdapter, under the bus_amenities label.
     */
    private void initPriceView(){
        priceRow = findViewById(R.id.Al_rl_price);
        priceArrow=  findViewById(R.id.Al_iv_price);
        priceLabel=  findViewById(R.id.Al_tv_price);
        priceLabel.setTypeface(regularFont);
        priceLabel.setText(R.string.bus_amenities);
        priceContent=  findViewById(R.id.Al_ll_price);
        priceList= findViewById(R.id.Al_rl_price_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        priceList.setLayoutManager(mLayoutManager);
        priceAdapter = new CheckableStringAdapter(this, BusSearchState.getInstance().getSelectedOperators());
        priceList.setAdapter(priceAdapter);
        priceArrow.setSelected(true);
        priceArrow.setOnClickListener(v -> BusFilterActivity.this.togglePriceContent(v));
        priceRow.setOnClickListener(v -> BusFilterActivity.this.togglePriceRow(v));
    }
    /**
     * This section shows BusSearchState's selected departures through DepartureTimeAdapter, under
     * the departure_time label.
     */
    private void initBusTypeView(){
        busTypeRow = findViewById(R.id.Al_rl_bus_types);
        busTypeArrow=  findViewById(R.id.Al_iv_bus_types);
        busTypeLabel=  findViewById(R.id.Al_tv_bus_type);
        busTypeLabel.setTypeface(regularFont);
        busTypeLabel.setText(R.string.departure_time);
        busTypeList=  findViewById(R.id.Al_rl_bus_type_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        busTypeList.setLayoutManager(mLayoutManager);
        busTypeAdapter = new DepartureTimeAdapter(this, BusSearchState.getInstance().getSelectedDepartures());
        busTypeList.setAdapter(busTypeAdapter);
        busTypeContent=  findViewById(R.id.Al_ll_bus_type);
        busTypeArrow.setSelected(true);
        busTypeArrow.setOnClickListener(v -> BusFilterActivity.this.toggleBusTypeContent(v));
        busTypeRow.setOnClickListener(v -> BusFilterActivity.this.toggleBusTypeRow(v));
    }
    /**
     * This section shows BusSearchState's selected returns through ReturnTimeAdapter, under the
     * bus_type label.
     */
    private void initTimeView(){
        timeRow = findViewById(R.id.Al_rl_time);
        timeArrow=  findViewById(R.id.Al_iv_time);
        timeLabel=  findViewById(R.id.Al_tv_time);
        timeLabel.setTypeface(regularFont);
        timeLabel.setText(R.string.bus_type);
        timeContent=  findViewById(R.id.Al_ll_time);
        timeList=  findViewById(R.id.Al_rl_time_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        timeList.setLayoutManager(mLayoutManager);
        timeAdapter = new ReturnTimeAdapter(this, BusSearchState.getInstance().getSelectedReturns());
        timeList.setAdapter(timeAdapter);
        timeArrow.setSelected(true);
        timeArrow.setOnClickListener(v -> BusFilterActivity.this.toggleTimeContent(v));
        timeRow.setOnClickListener(v -> BusFilterActivity.this.toggleTimeRow(v));
    }
    @SuppressLint("SetTextI18n")
    private void initStopsView(){
        stopsRow = findViewById(R.id.Al_rl_stops);
		priceValueText=  findViewById(R.id.Al_tv_selected_price);
        priceValueText.setTypeface(regularFont);
        maxPriceLabel= findViewById(R.id.Al_ef_price_max);
		minPriceText=  findViewById(R.id.Al_tv_range_price_min);
		maxPriceText=  findViewById(R.id.Al_tv_range_price_max);
        maxPriceLabel.setTypeface(regularFont);
        minPriceText.setTypeface(regularFont);
        maxPriceText.setTypeface(regularFont);
        minPriceText.setTypeface(boldFont);
        minPriceText.setText(BusSession.busListRequest.getCurrencyCode()+ " ");
        maxPriceText.setTypeface(boldFont);
        maxPriceText.setText(BusSession.busListRequest.getCurrencyCode() + " ");
		stopsArrow=  findViewById(R.id.Al_iv_stops);
        stopsArrow.setSelected(true);
        priceSeekBar=  findViewById(R.id.Al_sb_select_price);
		// The ceilings round fares up to whole units, e.g. maxFare 45.20 gives 46 and minFare
		// 10.00 gives 10.
		maxProgress = (int)Math.ceil(maxFare);
        minProgress = (int)Math.ceil(minFare);
        priceSeekBar.setMax(maxProgress);
        // Despite its name, this label shows the minimum fare.
        maxPriceLabel.setText(TravelHelper.formatPriceForCurrencyCode(minProgress, BusSession.busListRequest.getCurrencyCode()));
        // -1 means no fare was picked yet, so the slider starts at the maximum
        if(selectedPrice==-1) {
            // setProgress runs before the listener is attached, so onProgressChanged does not fire
            // here. Each branch therefore sets the text and the TimeSlots start index itself.
            priceSeekBar.setProgress(maxProgress);
            priceValueText.setText(TravelHelper.formatPriceForCurrencyCode(maxProgress, BusSession.busListRequest.getCurrencyCode()));
            TimeSlots.getInstance().setStartIndex(maxProgress);
        }
        else {
            priceSeekBar.setProgress(selectedPrice);
            priceValueText.setText(TravelHelper.formatPriceForCurrencyCode(selectedPrice, BusSession.busListRequest.getCurrencyCode()));
            TimeSlots.getInstance().setStartIndex(selectedPrice);
        }
        // Attached only after the starting progress is set, so that setup does not call back into
        // onProgressChanged.
        priceSeekBar.setOnSeekBarChangeListener(this);
        stopsLabel =  findViewById(R.id.Al_tv_stops);
        stopsLabel.setTypeface(regularFont);
        stopsLabel.setText(R.string.fare);
        stopsContent=  findViewById(R.id.Al_ll_stops);
        stopsArrow.setOnClickListener(v -> BusFilterActivity.this.toggleStopsContent(v));
        stopsRow.setOnClickListener(v -> BusFilterActivity.this.toggleStopsRow(v));
    }
    private void initLayout(){
        slideDownAnim = AnimationUtils.loadAnimation(this,
                R.anim.hover_slide_down_show);
        slideUpAnim = AnimationUtils.loadAnimation(this,
                R.anim.hover_slide_up_hide);
        titleText = findViewById(R.id.Al_tv_Title);
        titleText.setTypeface(regularFont);
        titleText.setText(R.string.bus_filter);
        cancelButton = findViewById(R.id.Al_bt_Cancel);
        doneButton = findViewById(R.id.Al_bt_Done);
        cancelButton.setTypeface(regularFont);
        doneButton.setTypeface(regularFont);
        doneButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        clearAllButton = findViewById(R.id.Al_tv_ClearAll);
        clearAllButton.setTypeface(regularFont);
        clearAllButton.setText(getString(R.string.clear_all));
        clearAllButton.setOnClickListener(this);
        // The fare section must be built first because priceValueText and priceSeekBar, which
        // resetFilters uses, are found there; resetFilters also needs all three adapters.
        initStopsView();
        initTimeView();
        initBusTypeView();
        initPriceView();
        // Registers this screen with BusSearchState so the results screen can call refresh on it.
        BusSearchState.getInstance().setSearchResultListener(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the typefaces are read and the layout is inflated, so views pick up the
        // current locale and fonts.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        appSettings= OwayTravelApp.getInstance().getCurrency(this);
        regularFont=OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        boldFont=OwayTravelApp.getInstance().getPrimaryTypeface();
        setContentView(R.layout.activity_bus_filter_d);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The fares must be read before initLayout, which sizes the slider from them. maxFare
        // comes from getMaxPrice() and minFare from getMinPrice().
        maxFare = BusSearchState.getInstance().getMaxPrice();
        minFare = BusSearchState.getInstance().getMinPrice();
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
                initLayout();



}
    @Override
    public void onClick(View v) {
        // Each branch logs its own event before acting.
        if (v.getId()== R.id.Al_bt_Done) {
			OwayTravelApp.getInstance().trackEvent("Bus Filter", "Done");
            applyFilters();
		} else if (v.getId()== R.id.Al_tv_ClearAll) {
			OwayTravelApp.getInstance().trackEvent("Bus Filter", "Clear All");
            resetFilters();
		} else if (v.getId()== R.id.Al_bt_Cancel) {
			OwayTravelApp.getInstance().trackEvent("Bus Filter", "Cancel");
            // Closes without calling the filter listener; any slider changes are already in
            // TimeSlots and selectedPrice.
            finish();
            overridePendingTransition(R.anim.no_change, R.anim.bottom_down);
        }
    }
    @Override
    public void refresh() {
        resetFilters();
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Bus Filter");
    }

    /**
     * Callback that takes the TimeSlots filter state. It is the same call applyFilters makes on
     * the listener returned by BusSearchState.getFilterListener().
     */
    public interface FilterChangeListener {
        void onFilterChanged(TimeSlots state);
    }
}
