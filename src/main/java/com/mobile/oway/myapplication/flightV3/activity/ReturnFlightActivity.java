/*
 * Shows the return flights for a round-trip search next to a summary card of the outbound flight
 * already chosen, and lets the user sort, filter, open fare details or go back to change the
 * search. onCreate copies the search request, the responses and the chosen Outward from the
 * launching Intent into static fields. It then fills the list through setReturnData, which also
 * collects filter options and price bounds, binds the views in initLayout and writes fonts and
 * texts in refreshUi. Filter choices live in the shared FlightSearchState instance 2: the filter
 * dialog calls back onApply, which rebuilds filteredFlights from four selection lists with Guava
 * predicates and hands the result to the adapter. The sort sheet reads
 * FlightSearchState2.sortedReturns and answers through onSortResult, and every price shown or
 * compared is the adult base fare plus the adult tax when the rate marks tax as not included.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.flightV3.fragment.ReturnFlightDetailSheet;
import com.mobile.oway.myapplication.flightV3.fragment.SortOptionSheet;
import com.mobile.oway.myapplication.flightV3.fragment.OptionBottomSheet;
import com.mobile.oway.myapplication.flightV3.request.SearchFlightRequest;
import com.mobile.oway.myapplication.flightV3.request.UserInputField;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.flightV3.response.search.MoreFare;
import com.mobile.oway.myapplication.flightV3.response.search.Outward;
import com.mobile.oway.myapplication.flightV3.response.search.Return;
import com.mobile.oway.myapplication.flightV3.response.search.ReturnSearchFlightResponse;
import com.mobile.oway.myapplication.flightV3.response.search.Route;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.adapter.ItinerarySegmentAdapter;
import app.adapter.ReturnFlightAdapter;
import app.adapter.TripSegmentAdapter;

import api.FlightFilterState;
import api.FlightSearchState;
import api.FlightSearchState2;
import api.FlightSegment;

import app.config2.NavigationDrawerActivity;
import app.config2.TravelHelper;

import com.github.aakira.expandablelayout.Utils;

/**
 * Acts as its own click listener for the sort and filter bar and as the listener for the option
 * sheet, the sort sheet and the filter dialog; each callback ends in an adapter or UI update on
 * this screen.
 */
public class ReturnFlightActivity extends NavigationDrawerActivity implements View.OnClickListener, OptionBottomSheet.OnOptionSelectedListener,SortOptionSheet.SortResultListener, FlightFilterDialog.OnApplyListener  {
    TextView routeText,airlineNameText,originTitleText,
            destinationTitleText, stopsText,departureTimeText,arrivalTimeText,
            durationText,baggageText,tripDurationText,taxNoteText,flightNameText,cabinText,priceText,
            cabinClassLabel;
    RelativeLayout headerLayout;
    LinearLayout detailsLayout,baggageLayout,stickyHeaderLayout,stopsFilterLayout,timeFilterLayout,classFilterLayout;
    ImageView noFlightsIcon,airlineLogoLarge,airlineLogoView;
    ImageButton closeButton,backButton;
    View detailsToggleView;
    RecyclerView legRecyclerView;
    String airlineTitle;

    LinearLayout mealLayout;

    private SparseBooleanArray expandedPositions=new SparseBooleanArray();

    // variables ...................
    public static UserInputField userInput;
    /**
     * These response and request holders are static, so they outlive this instance and are visible
     * to other classes; onCreate overwrites them from the Intent extras every time the screen is
     * created.
     */
    public static SearchFlightRequest searchRequest;
    public static FlightSearchResponse flightSearchResponse;
    public static ReturnSearchFlightResponse returnSearchResponse;
    /**
     * The chosen outbound flight. The header card, duration row, baggage row, price and leg list
     * all read from it, and its route must hold at least one segment because segment 0 is read
     * directly in several places.
     */
    public static Outward outward;

    TextView summaryText, flightCountText, taxText,fareLabelText, policyText, modifyText, filterTimeLabel,
            filterSortLabel, changeOriginText, changeDestinationText;
    Button searchButton;
    RelativeLayout bottomBarLayout, sortOptionLayout, filterOptionLayout, filterContainer;
    ImageView sortIcon,filterIcon;
    androidx.appcompat.app.AlertDialog activeDialog = null;

    /**
     * Return flights taken from the app's stored return response, sorted ascending by getPrice in
     * setReturnData and passed to the adapter as its source list.
     */
    List<Return> returnFlights;
    RecyclerView flightRecyclerView;
    ReturnFlightAdapter flightAdapter;
    String originCode, destinationCode,originName, destinationName, returnDateText, travelersText, travelClass, classText,summaryHtml;
    TextView fareText;


    /**
     * Created empty by setReturnData and appended to the flight lists there, in setFilterData and
     * in reloadFilteredFlights; it must be set before reloadFilteredFlights runs because that
     * method dereferences it.
     */
    List<Return> moreFareFlights;
    /**
     * Null until a filter is applied; showSortDialog uses it only when it holds at least one
     * flight and otherwise falls back to returnFlights.
     */
    List<Return> filteredFlights;

    Context context;
    Typeface regularTypeface,boldTypeface;

    /**
     * The four option lists are filled by setFilterData and published to FlightFilterState in
     * showFilterDialog. The stop, class and airline lists only grow, with contains checks keeping
     * them free of duplicates, while the price list is cleared at the start of each setFilterData
     * call.
     */
    ArrayList<String> stopFilterOptions = new ArrayList<>();
    ArrayList<String> classFilterOptions = new ArrayList<>();
    ArrayList<String> airlineFilterOptions = new ArrayList<>();
    ArrayList<String> priceFilterOptions = new ArrayList<>();

    @SuppressLint("StaticFieldLeak")
    Animation slideDownAnimation=null;
    @SuppressLint("StaticFieldLeak")
    Animation slideUpAnimation=null;

    ProgressBar loadingBar=null;

    NestedScrollView scrollView;

    boolean isDataLoaded=false;

    boolean isFilterReady=false;

    ExpandableLinearLayout expandableDetails;


    boolean isAnimating = false;
    boolean isDetailsExpanded = false;


    /**
     * Formats a duration given in seconds as hours and minutes, with a trailing space. Example:
     * 9000 seconds gives 2 hours and 150 total minutes, so the result is "2hrs 30mins ".
     */
    public static String convertDate(Long post_date) {
        Long timeStamp = post_date;
        TimeUnit time = TimeUnit.SECONDS;
        // total hours, so durations longer than a day keep their full hour count
        long hours = time.toHours(timeStamp);
        // Remainder minutes after the whole hours are taken out, always 0 to 59; for 9000 seconds
        // this is 150 − 2 × 60 = 30.
        long minute = time.toMinutes(timeStamp) - (time.toHours(timeStamp) * 60);
        long second = time.toSeconds(timeStamp) - (time.toMinutes(timeStamp) * 60);
        return hours + "hrs " + minute + "mins ";
    }

    /**
     * Adds the adult tax to the given price only when the rate says tax is not included, otherwise
     * returns the price as passed. Example: base 100 and tax 15 with tax not included gives 115. A
     * null tax-include flag makes booleanValue throw.
     */
    private Double calculateOutwardPrice(Outward outward, Double price){
        if(outward.getRate().getTaxIncludeState().booleanValue()==false)
        {
            price = price + outward.getRate().getDeal().getAdult().getTax();

        }
        return price;
    }

    /**
     * The same tax rule as for the outbound fare, applied to a return flight; getPrice and
     * PriceRangeFilter both rely on it, so a change here moves sorting, price bounds and the price
     * cap together.
     */
    private Double addAirLineTax(Return aReturn, Double price)
    {
        if(aReturn.getRate().getTaxIncludeState().booleanValue()==false)
        {
            price = price + aReturn.getRate().getDeal().getAdult().getTax();

        }
        return price;
    }

    /**
     * Publishes the four option lists to the FlightFilterState singleton through the setters
     * shown, with stops, classes, airlines and prices each going to a differently named setter,
     * and only then opens the filter dialog.
     */
    private void showFilterDialog() {
        FlightFilterState.getInstance().setReturnAirports(stopFilterOptions);
        FlightFilterState.getInstance().setArrivalAirports(classFilterOptions);
        FlightFilterState.getInstance().setReturnAirlines(airlineFilterOptions);
        FlightFilterState.getInstance().setDepartureAirports(priceFilterOptions);


        FlightFilterDialog filterDialog = FlightFilterDialog.newInstance(2);

        FragmentManager fm = getSupportFragmentManager();
        // The listener is registered before show, so the dialog's apply action reaches onApply and
        // from there reloadFilteredFlights.
        filterDialog.setListener(this);
        filterDialog.show(fm, "FilterDialog");
    }

    /**
     * Gives the sort sheet the list to work on through the static
     * FlightSearchState2.sortedReturns. When filters have produced results it is a fresh ArrayList
     * copy of them. Otherwise it is the returnFlights object itself, so anything the sheet does to
     * that list acts on this screen's source list.
     */
    private void showSortDialog()
    {
        OwayTravelApp.trackEvent("FlightList", "Sort");
        if (filteredFlights != null && filteredFlights.size() > 0)
        {
            FlightSearchState2.sortedReturns = new ArrayList<Return>(filteredFlights);
        }
        else
        {
            FlightSearchState2.sortedReturns = returnFlights;
        }

        SortOptionSheet sortDialog = SortOptionSheet.newInstance(true);

        FragmentManager fm = getSupportFragmentManager();
        sortDialog.setSortListener(this);
        sortDialog.show(fm, "SortDialog");
    }



    /**
     * Opens the change-search screen with the "ONE WAY" extra set to "ONE" and a slide-left
     * transition. This activity does not call finish here, so it stays on the back stack.
     */
    private void openChangeSearch() {
        Intent intent = new Intent(getApplicationContext(), ChangeSearchActivity.class);
        intent.putExtra("ONE WAY", "ONE");
        startActivity(intent);
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);

    }

    /**
     * Descending comparator on getPrice, with b compared to a; applyMaxPriceFilter uses it so that
     * the most expensive flight ends up at index 0.
     */
    private int comparePriceDesc(Return a, Return b) {
        return getPrice(b).compareTo(getPrice(a));
    }

    /**
     * Ascending comparator on getPrice; applyMinPriceFilter uses it so that the cheapest flight
     * ends up at index 0.
     */
    private int comparePriceAsc(Return a, Return b) {
        return getPrice(a).compareTo(getPrice(b));
    }

    /**
     * Flips the details layout between visible and gone, mirrors the new state in the toggle
     * view's selected flag, then toggles the expandable layout. It is wired to the stops row in
     * bindMainViews.
     */
    private void toggleDetails(View view) {
        if (detailsLayout.getVisibility() == View.VISIBLE) {
            detailsLayout.setVisibility(View.GONE);
            detailsToggleView.setSelected(false);
        } else {
            detailsLayout.setVisibility(View.VISIBLE);
            detailsToggleView.setSelected(true);
        }
        expandableDetails.toggle();
    }

    private void onModifyClick(View view) {
        openChangeSearch();
    }


    /**
     * The order below matters: the inherited setup runs first, the Intent extras and the Outward
     * are read next, setReturnData and initLayout bind data and views, and refreshUi runs last
     * because it needs both the views and returnFlights.
     */
    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.flight_return_list_layout_v3_activity, null);
        setContentView(contentView);

        Window window = getWindow();
        // Clearing the fullscreen and translucent flags and adding
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the status bar, which
        // setStatusBarColor needs in order to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// dark status bar icons

        // Drawer and base-class setup from NavigationDrawerActivity, run before any of this
        // screen's data binding.
        initViews();
        setupDrawer();
        loadUserAndFonts();


        // Takes the user input from the shared FlightSearchState2 rather than from the Intent, and
        // replaces stepFlags with a fresh four-element array in which only the third entry is
        // true.
        userInput = FlightSearchState2.userInput;
        FlightSearchState2.stepFlags  = new boolean[]{false, false,true, false};
        // Intent used to receive data from previous activity
        searchRequest = (SearchFlightRequest) getIntent().getSerializableExtra("REQUEST");
        flightSearchResponse = (FlightSearchResponse) getIntent().getSerializableExtra("RESPONSE");
        // RETURN_RESPONSE must be present, because the log line below dereferences the response
        // and its routings straight away.
        returnSearchResponse = (ReturnSearchFlightResponse) getIntent().getSerializableExtra("RETURN_RESPONSE");

        FlightSearchState2.returnSearchResponse = returnSearchResponse;

        Log.d("Flight Util", "Return"+FlightSearchState2.returnSearchResponse.getRoutings().getReturnFlights().size());


        // OUTWARD must be present and hold at least one route, since the header, times, duration
        // and leg list all index its segments.
        outward = (Outward) getIntent().getSerializableExtra("OUTWARD");

        // The context is set here, before initLayout, because bindMainViews passes it to Glide.
        context = this;
        for (int i = 0; i < outward.getRoute().size(); i++) {
            expandedPositions.put(0, false);
        }



        // bind return flights to adapter
        {
            // Builds the list from the stored response, sorts it and gathers filter data;
            // refreshUi later reads returnFlights.size(), so this call must come before it.
            setReturnData();
            // set other ui elements based on response data

            Gson gson = new Gson();
            // The JSON form of the outbound flight is built only for the debug log on the next
            // line.
            String json = gson.toJson(outward);

            Log.d("TAG", "obj=="+json);


            initLayout();

            refreshUi();

            Log.d("TAG", "nav height=="+getNavigationBarHeight(this));

        }
    }

    /**
     * Looks up the platform dimension "navigation_bar_height" by name. getIdentifier returns 0
     * when no such resource exists, and the method then returns 0; here the value only feeds a
     * debug log.
     */
    private int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }


    private void onEditClick(View view){
        openChangeSearch();
    }

    private void onCloseClick(View view)
    {
        closeActivity();
    }

    /**
     * Adult base fare of the outbound flight plus its tax when tax is not included; this is the
     * price shown in the header card.
     */
    private Double getOutwardPrice(Outward outward) {

        Double price = outward.getRate().getDeal().getAdult().getBase();
        price = calculateOutwardPrice(outward, price);

        return price;
    }

    /**
     * Adult base fare plus tax when not included. This single value drives sorting, the max and
     * min price bounds, the per-airline prices and, through the same rule, PriceRangeFilter.
     */
    private Double getPrice(Return aReturn) {

        Double price = aReturn.getRate().getDeal().getAdult().getBase();
        price = addAirLineTax(aReturn, price);

        return price;
    }

    /**
     * Must run after bindTopViews, because the second Glide call targets airlineLogoLarge, which
     * is bound there, and after the context field is set in onCreate.
     */
    private void bindMainViews(){

        filterContainer = findViewById(R.id.filterContainer);
        expandableDetails = findViewById(R.id.expandableDetails);
        timeFilterLayout = findViewById(R.id.timeFilterLayout);
        stopsFilterLayout = findViewById(R.id.stopsFilterLayout);
        classFilterLayout = findViewById(R.id.classFilterLayout);

        cabinClassLabel = findViewById(R.id.cabinClassLabel);
        routeText = findViewById(R.id.routeText);
        airlineNameText = findViewById(R.id.airlineNameText);
        originTitleText = findViewById(R.id.originTitleText);
        departureTimeText = findViewById(R.id.departureTimeText);
        destinationTitleText = findViewById(R.id.destinationTitleText);
        arrivalTimeText = findViewById(R.id.arrivalTimeText);
        durationText = findViewById(R.id.durationText);
        baggageText = findViewById(R.id.baggageText);
        baggageLayout=findViewById(R.id.baggageLayout);
        mealLayout=findViewById(R.id.headerMealLayout);
        taxNoteText = findViewById(R.id.taxNoteText);
        stopsText = findViewById(R.id.stopsText);
        tripDurationText = findViewById(R.id.tripDurationText);
        headerLayout = findViewById(R.id.headerLayout);
        detailsLayout=findViewById(R.id.detailsLayout);
        detailsToggleView=findViewById(R.id.detailsToggleView);
        legRecyclerView = findViewById(R.id.legRecyclerView);
        flightNameText = findViewById(R.id.flightNameText);
        airlineLogoView = findViewById(R.id.airlineLogoView);
        // stickyHeaderLayout and mealLayout both refer to the headerMealLayout view, so the scroll
        // listener set in initLayout shows and hides that view.
        stickyHeaderLayout=findViewById(R.id.headerMealLayout);
        scrollView=findViewById(R.id.scrollView);
        cabinText=findViewById(R.id.cabinText);
        priceText= findViewById(R.id.priceText);


        expandableDetails.setInRecyclerView(true);
        expandableDetails.setBackgroundColor(ContextCompat.getColor(this,R.color.expandable_background));
        expandableDetails.setInterpolator(Utils.createInterpolator(0));

        // Tapping the stops row expands or collapses the details, and tapping the class row opens
        // the change-search screen.
        stopsFilterLayout.setOnClickListener(this::toggleDetails);

        classFilterLayout.setOnClickListener(this::onModifyClick);


        // header section data binding


        Glide.with(context)
                .asBitmap()
                .load(outward.getRoute().get(0).getCarrier().getAirlineLogo())
                .centerCrop()
                .placeholder(R.drawable.ic_outline_flight_24)
                .into(airlineLogoView);

        // Both image views load the first segment's carrier logo with the flight icon as
        // placeholder; the large one also requests a half-size thumbnail first.
        Glide.with(context)
                .asBitmap()
                .load(outward.getRoute().get(0).getCarrier().getAirlineLogo())
                .centerCrop()
                .thumbnail(0.5f)
                .placeholder(R.drawable.ic_outline_flight_24)
                .into(airlineLogoLarge);


        // Airline name, two spaces, then airline code and flight number joined with no space
        // between them.
        airlineTitle = outward.getRoute().get(0).getCarrier().getAirlineName()+
                "  "+outward.getRoute().get(0).getCarrier().getAirlineCode()+
                outward.getRoute().get(0).getCarrier().getFlightNumber();

        flightNameText.setText(airlineTitle);


        cabinClassLabel.setText(getResources().getString(R.string.cabin_class_label));
        airlineNameText.setText(airlineTitle);
        // The origin and destination titles come from the static userInput that onCreate copied
        // from FlightSearchState2.
        originTitleText.setText(userInput.getOriginTitle());
        destinationTitleText.setText(userInput.getDestinationTitle());

        // bind duration views
        bindDurationViews();

        // Also builds the leg list, so the route text and the segment recycler are filled here
        // too.
        bindFlightTimes();
    }

    /**
     * Same ordering as comparePriceAsc: cheapest first by getPrice.
     */
    private int compareFareAsc(Return a, Return b) {
        return getPrice(a).compareTo(getPrice(b));
    }

    /**
     * Sorts returnFlights in place, so the adapter built afterwards shows the cheapest flight
     * first.
     */
    private void sortReturnFlights() {
        Collections.sort(returnFlights, (a, b) -> compareFareAsc(a, b));
    }

    /**
     * The list must not be empty, or get(0) throws. It is sorted in place by descending price and
     * the top price is stored through setMinDuration. Its ceiling is stored as an int through
     * setTransfers, and PriceRangeFilter later uses that value as the cap. Example: a top price of
     * 150.2 becomes 151, so at first every flight passes the cap.
     */
    private void applyMaxPriceFilter(List<Return> list) {
        Log.e("SearchFlightListAdap", "befor get Maxize " + list.size());
        Collections.sort(list, (a, b) -> comparePriceDesc(a, b));
        Double MaxPrice = getPrice(list.get(0));
        Log.e("SearchFlightListAdap", "MaxPrice " + MaxPrice);
        FlightFilterState.getInstance().setMinDuration(MaxPrice);
        FlightSearchState.getInstance(2).setTransfers((int) Math.ceil(MaxPrice));
        Log.e("SearchFlightListAdap", "FlightFilterUI MaxPrice " + FlightFilterState.getInstance().getMinDuration());
        Log.e("SearchFlightListAdap", "FlightFilterUI Price Range " + FlightSearchState.getInstance(2).getTransfers());
    }

    /**
     * Sorts the same list in place by ascending price and stores the cheapest price through
     * setMaxDuration, leaving the transfers cap untouched. Because it runs after
     * applyMaxPriceFilter, the list ends in ascending order. An empty list makes get(0) throw.
     */
    private void applyMinPriceFilter(List<Return> list) {
        Log.e("SearchFlightListAdap", "befor get Maxize " + list.size());
        Collections.sort(list, (a, b) -> comparePriceAsc(a, b));
        Double MinPrice = getPrice(list.get(0));
        Log.e("SearchFlightListAdap", "MaxPrice " + MinPrice);
        FlightFilterState.getInstance().setMaxDuration(MinPrice);
        Log.e("SearchFlightListAdap", "FlightFilterUI MaxPrice " + FlightFilterState.getInstance().getMinDuration());
        Log.e("SearchFlightListAdap", "FlightFilterUI Price Range " + FlightSearchState.getInstance(2).getTransfers());
    }

    /**
     * Reads the flights from the app's stored return response rather than the Intent extra,
     * appends moreFareFlights, sorts, builds the recycler and then gathers filter data.
     */
    private void setReturnData(){

        // here return data taken from loaded response,


            returnFlights = OwayTravelApp.getInstance().getReturnFlightSearchResponse(this).getRoutings().getReturnFlights();
        Log.e("SearchFlightListAdap", "in setReturnData");

       // Replaced by a new empty list on every call, before the add below.
       moreFareFlights = new ArrayList<>();

       Log.e("SearchFlightListAdap", "Before add morefare size: "+returnFlights.size());

        if (moreFareFlights.size()>0)
        {
            Log.e("SearchFlightListAdap", "tempReturnList size > 0: "+moreFareFlights.size());
            returnFlights.addAll(moreFareFlights);
        }
        else
        {
            Log.e("SearchFlightListAdap", "tempReturnList size: == 0: "+moreFareFlights.size());
        }
        Log.e("SearchFlightListAdap", "After add morefare size: "+returnFlights.size());

        sortReturnFlights();

        flightRecyclerView = (RecyclerView) findViewById(R.id.flightRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        flightAdapter = new ReturnFlightAdapter(this, returnFlights);
        flightRecyclerView.setLayoutManager(linearLayoutManager);
        flightRecyclerView.setItemAnimator(new DefaultItemAnimator());
        flightRecyclerView.setAdapter(flightAdapter);
        // One-shot layout listener that removes itself on the first callback, so it does not run
        // again on later layout passes.
        flightRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // recyclerView has been fully laid out
                flightRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        // Collects filter options and price bounds from the same stored response after the list
        // has been set up.
        setFilterData();
    }

    /**
     * Builds an HTML string with the count in blue followed by a localized suffix, then turns it
     * into styled text through stripHtml. Example: 12 flights gives "12  Flights " plus the
     * suffix, with two spaces after the number.
     */
    private void updateFlightCount(List<Return> allFlight)
    {
        String fareClassText = "<font size=\"2\" color=\"#0A56BB\">"+allFlight.size()+"  Flights </font>";
        String temp3 = fareClassText + getString(R.string.flight_count_suffix);
        flightCountText.setText(stripHtml(temp3));
    }

    @SuppressLint("SetTextI18n")
    private void bindHeaderViews()
    {
        closeButton = findViewById(R.id.closeButton);
        backButton = findViewById(R.id.backButton);
        backButton.setBackgroundResource(R.drawable.ic_back_button);
        changeOriginText = findViewById(R.id.changeOriginText);
        changeDestinationText = findViewById(R.id.changeDestinationText);
        searchButton = findViewById(R.id.searchButton);
        modifyText = findViewById(R.id.modifyText);
        fareText = findViewById(R.id.fareText);
        bottomBarLayout = findViewById(R.id.bottomBarLayout);
        summaryText = findViewById(R.id.summaryText);
        taxText = findViewById(R.id.taxText);
        fareLabelText = findViewById(R.id.fareLabelText);
        policyText = findViewById(R.id.policyText);
        flightCountText = findViewById(R.id.flightCountText);

        originCode = FlightSearchState2.userInput.getOriginCode();

        destinationCode = FlightSearchState2.userInput.getDestinationCode();
        originName = FlightSearchState2.userInput.getOriginName();
        destinationName = FlightSearchState2.userInput.getDestinationName();
        String temp = FlightSearchState2.userInput.getReturnDateTitle();
        returnDateText = FlightSearchState2.formatReturnDate(temp);
        // Adults, children and infants are added together. Example: 2 + 1 + 1 gives "4
        // Traveler(s)".
        int travelerCount = FlightSearchState2.searchRequest.getAdults()+FlightSearchState2.searchRequest.getChild()+FlightSearchState2.searchRequest.getInfants();
        travelersText = travelerCount+" Traveler(s)";
        travelClass = FlightSearchState2.searchRequest.getClass_();
        classText = TravelHelper.findClassNameByCode(travelClass);
        String searchText = returnDateText;
        // The search button shows the formatted return date, " | ", then the traveler text, for
        // example "<date> | 4 Traveler(s)".
        searchText = searchText.concat(" | ")+travelersText;
        searchButton.setText(searchText);
    }

    /**
     * Runs from onCreate, from every onResume and from onItemSelected through onResume. It needs
     * the views bound in initLayout and the two typefaces, and rewrites fonts, the policy, the
     * summary, the count, the airport codes and the tax note each time.
     */
    private void refreshUi()
    {
        changeOriginText.setTypeface(regularTypeface);
        changeDestinationText.setTypeface(regularTypeface);
        modifyText.setTypeface(regularTypeface);
        searchButton.setTypeface(regularTypeface);
        summaryText.setTypeface(regularTypeface);
        taxText.setTypeface(regularTypeface);
        fareLabelText.setTypeface(regularTypeface);
        policyText.setTypeface(boldTypeface);
        flightCountText.setTypeface(regularTypeface);

        filterTimeLabel.setTypeface(boldTypeface);
        filterSortLabel.setTypeface(boldTypeface);

        filterTimeLabel.setText(R.string.filter_label);
        filterSortLabel.setText(R.string.sort_label);

        cabinClassLabel.setTypeface(boldTypeface);
        airlineNameText.setTypeface(regularTypeface);
        routeText.setTypeface(regularTypeface);
        originTitleText.setTypeface(regularTypeface);
        destinationTitleText.setTypeface(regularTypeface);
        stopsText.setTypeface(boldTypeface);
        tripDurationText.setTypeface(boldTypeface);
        fareText.setTypeface(regularTypeface);
        departureTimeText.setTypeface(regularTypeface);
        arrivalTimeText.setTypeface(regularTypeface);
        durationText.setTypeface(boldTypeface);
        baggageText.setTypeface(boldTypeface);
        taxNoteText.setTypeface(boldTypeface);
        cabinText.setTypeface(regularTypeface);
        priceText.setTypeface(regularTypeface);
        flightNameText.setTypeface(regularTypeface);

        // cancellation policy
        String ruleText;
        // Shows the other-rules text when it is non-empty, otherwise the policy link, and renders
        // either as HTML; getOthers must not be null because isEmpty is called on it.
        ruleText = !outward.getRule().getOthers().isEmpty()?outward.getRule().getOthers(): outward.getRule().getPolicyLink();
        policyText.setText(Html.fromHtml(ruleText));

        String originTemp = getString(R.string.summary_prefix)+" ";

        String richTextCity = " <font size=\"2\" color=\"#0A56BB\">"+originName+"</font>";

        // Summary text: the localized prefix, a space, then the origin name in blue, turned into
        // styled text before it is set below.
        summaryHtml = originTemp + richTextCity;

        // The count here is the size of returnFlights, so each refresh writes the count of the
        // full list.
        String fareClassText = "<font size=\"2\" color=\"#0A56BB\">"+returnFlights.size()+"  Flight(s) </font>";
        String temp3 = fareClassText + getString(R.string.flight_count_suffix);
        flightCountText.setText(stripHtml(temp3));

        modifyText.setText(getResources().getString(R.string.modify_label));

        // The codes are shown in reverse order of the search: the destination code goes in the
        // origin slot and the origin code in the destination slot.
        changeOriginText.setText(destinationCode);
        changeDestinationText.setText(originCode);
        bottomBarLayout.setVisibility(View.VISIBLE);
        summaryText.setText(stripHtml(summaryHtml));

        // A trip type of 1 or a flight type of "domestic", in any letter case, shows the default
        // tax note; every other case shows the international note.
        if(FlightSearchState2.searchRequest.getTripType()==1 || FlightSearchState2.userInput.getFlightType().equalsIgnoreCase("domestic")){
            taxText.setText(getString(R.string.tax_note_default));}
        else
            taxText.setText(getString(R.string.tax_note_international));
    }

    /**
     * The typefaces are assigned first because refreshUi uses them. bindHeaderViews must precede
     * the search-button listener, and bindTopViews must precede bindMainViews because of
     * airlineLogoLarge.
     */
    private void initLayout()
    {

        regularTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        boldTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        bindHeaderViews();

        searchButton.setOnClickListener(async_view -> onEditClick(async_view));
        bindTopViews();
        bindMainViews();

        // The close button leaves through closeActivity, so it gets the same saved-price reset and
        // slide transition as the back key.
        closeButton.setOnClickListener(async_view -> onCloseClick(async_view));

        loadingBar=findViewById(R.id.progressBar);


        slideDownAnimation= AnimationUtils.loadAnimation(this, R.anim.slide_down);
        slideUpAnimation= AnimationUtils.loadAnimation(this,R.anim.slide_up);

        noFlightsIcon=findViewById(R.id.noFlightsIcon);
        noFlightsIcon.setVisibility(View.GONE);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // A growing scrollY means scrolling down, which hides the header; scrolling up, or
                // no vertical change, shows it again.
                if (scrollY>oldScrollY)
                    stickyHeaderLayout.setVisibility(View.GONE);
                else
                    stickyHeaderLayout.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Resets the static FlightFilterDialog.savedPrice to -1, then finishes with a slide-right
     * transition.
     */
    public void closeActivity()
    {
        FlightFilterDialog.savedPrice=-1;
        finish();
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out);
    }

    @Override
    public void onItemSelected(int index, int state)
    {
        // Both arguments are ignored; calling onResume directly reapplies the locale and fonts and
        // reruns refreshUi.
        onResume();
    }

    /**
     * Rebuilds the filtered list from the stored response with moreFareFlights appended, using the
     * current selections in FlightSearchState instance 2, then updates the adapter, the empty
     * state and the count.
     */
    public void reloadFilteredFlights()
    {

       // Reset before rebuilding. The chain below covers all sixteen empty and non-empty
       // combinations of the four selection lists, so one branch always assigns this field again.
       filteredFlights = null;
        List<Return> OriginReturnList = OwayTravelApp.getInstance().getReturnFlightSearchResponse(this).getRoutings().getReturnFlights();
        Log.e("SearchFlightListAdap", "OriginReturnListSize: "+OriginReturnList.size());

        OriginReturnList.addAll(moreFareFlights);
        Log.e("SearchFlightListAdap", "OriginReturnListSizeAfterAddMorefare: "+OriginReturnList.size());

        // Each non-empty selection list adds one predicate: getFlights adds DepartureTimeFilter,
        // getLabels adds ClassTypeFilter, getPrices adds StopFilter and getTimes adds
        // AirlineFilter. PriceRangeFilter with the getTransfers cap is in every branch. Example:
        // only labels and prices selected gives the price, class and stop predicates.
        // Predicates.and stops at the first predicate that rejects a flight.
        if (FlightSearchState.getInstance(2).getFlights().size()>0 && FlightSearchState.getInstance(2).getLabels().size()>0 && FlightSearchState.getInstance(2).getPrices().size()>0 && FlightSearchState.getInstance(2).getTimes().size()>0 ){
            Log.e("SearchFlightListAdap", "filterBy: Time, ClassType, Stop, Airline ");
            filteredFlights = FluentIterable.from(OriginReturnList)
                    .filter(Predicates.and(new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()), new DepartureTimeFilter(), new ClassTypeFilter(), new StopFilter(), new AirlineFilter())
                    )
                    .toList();
        }else if (FlightSearchState.getInstance(2).getFlights().size()>0 &&
                FlightSearchState.getInstance(2).getLabels().size()>0 &&
                FlightSearchState.getInstance(2).getPrices().size()>0 &&
                FlightSearchState.getInstance(2).getTimes().size()==0
        ){
            Log.e("SearchFlightListAdap", "filterBy: Time, ClassType, Stop ");
            filteredFlights = FluentIterable.from(OriginReturnList)
                    .filter(Predicates.and(new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()), new DepartureTimeFilter(), new ClassTypeFilter(),
                            new StopFilter())
                    )
                    .toList();
        }else if (FlightSearchState.getInstance(2).getFlights().size()>0 &&
                FlightSearchState.getInstance(2).getLabels().size()>0 &&
                FlightSearchState.getInstance(2).getPrices().size()==0 &&
                FlightSearchState.getInstance(2).getTimes().size()>0
        ){
            Log.e("SearchFlightListAdap", "filterBy: Time, ClassType, Airline ");
            filteredFlights = FluentIterable.from(OriginReturnList)
                    .filter(Predicates.and(new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()), new DepartureTimeFilter(), new ClassTypeFilter(),
                            new AirlineFilter())
                    )
                    .toList();
        }else if (FlightSearchState.getInstance(2).getFlights().size()>0 &&
                FlightSearchState.getInstance(2).getLabels().size()==0 &&
                FlightSearchState.getInstance(2).getPrices().size()>0 &&
                FlightSearchState.getInstance(2).getTimes().size()>0
        ){
            Log.e("SearchFlightListAdap", "filterBy: Time, Stop, Airline ");
            filteredFlights = FluentIterable.from(OriginReturnList)
                    .filter(Predicates.and(new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()), new DepartureTimeFilter(),
                            new StopFilter(), new AirlineFilter())
                    )
                    .toList();
        }else if (FlightSearchState.getInstance(2).getFlights().size()==0 &&
                FlightSearchState.getInstance(2).getLabels().size()>0 &&
                FlightSearchState.getInstance(2).getPrices().size()>0 &&
                FlightSearchState.getInstance(2).getTimes().size()>0
        ){
            Log.e("SearchFlightListAdap", "filterBy: ClassType, Stop, Airline ");
            filteredFlights = FluentIterable.from(OriginReturnList)
                    .filter(Predicates.and(new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()), new ClassTypeFilter(),
                            new StopFilter(), new AirlineFilter())
                    )
                    .toList();
        }else if (FlightSearchState.getInstance(2).getFlights().size()==0 &&
                FlightSearchState.getInstance(2).getLabels().size()>0 &&
                FlightSearchState.getInstance(2).getPrices().size()>0 &&
                FlightSearchState.getInstance(2).getTimes().size()>0
        ){
            Log.e("SearchFlightListAdap", "filterBy: ClassType, Stop, Airline ");
            filteredFlights = FluentIterable.from(OriginReturnList)
                    .filter(Predicates.and(new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()), new ClassTypeFilter(),
                            new StopFilter(), new AirlineFilter())
                    )
                    .toList();
        }else if (FlightSearchState.getInstance(2).getFlights().size()>0 &&
                FlightSearchState.getInstance(2).getLabels().size()>0 &&
                FlightSearchState.getInstance(2).getPrices().size()==0 &&
                FlightSearchState.getInstance(2).getTimes().size()==0
        ){
            Log.e("SearchFlightListAdap", "filterBy: Time, ClassType");
            filteredFlights = FluentIterable.from(OriginReturnList)
                    .filter(Predicates.and(new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()), new DepartureTimeFilter(), new ClassTypeFilter())
                    )
                    .toList();
        }else if (FlightSearchState.getInstance(2).getFlights().size()>0 &&
                FlightSearchState.getInstance(2).getLabels().size()==0 &&
                FlightSearchState.getInstance(2).getPrices().size()>0 &&
                FlightSearchState.getInstance(2).getTimes().size()==0
        ){
            Log.e("SearchFlightListAdap", "filterBy: Time, Stop ");
            filteredFlights = FluentIterable.from(OriginReturnList)
                    .filter(Predicates.and(new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()), new DepartureTimeFilter(), new StopFilter())
                    )
                    .toList();
        } else if (FlightSearchState.getInstance(2).getFlights().size()==0 &&
                FlightSearchState.getInstance(2).getLabels().size()>0 &&
                FlightSearchState.getInstance(2).getPrices().size()>0 &&
                FlightSearchState.getInstance(2).getTimes().size()==0
        ){
            Log.e("SearchFlightListAdap", "filterBy: ClassType, Stop ");
            filteredFlights = FluentIterable.from(OriginReturnList)
                    .filter(Predicates.and(new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()), new ClassTypeFilter(),
                            new StopFilter())
                    )
                    .toList();
        } else if (FlightSearchState.getInstance(2).getFlights().size()==0 &&
                FlightSearchState.getInstance(2).getLabels().size()==0 &&
                FlightSearchState.getInstance(2).getPrices().size()>0 &&
                FlightSearchState.getInstance(2).getTimes().size()>0
        ){
            Log.e("SearchFlightListAdap", "filterBy: Stop, Airline ");
            filteredFlights = FluentIterable.from(OriginReturnList)
                    .filter(Predicates.and(new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()), new AirlineFilter(),
                            new StopFilter())
                    )
                    .toList();
        } else if (FlightSearchState.getInstance(2).getFlights().size()==0 &&
                FlightSearchState.getInstance(2).getLabels().size()>0 &&
                FlightSearchState.getInstance(2).getPrices().size()==0 &&
                FlightSearchState.getInstance(2).getTimes().size()>0
        ){
            Log.e("SearchFlightListAdap", "filterBy: ClassType, Airline ");
            filteredFlights = FluentIterable.from(OriginReturnList)
                    .filter(Predicates.and(new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()), new AirlineFilter(),
                            new ClassTypeFilter())
                    )
                    .toList();
        }else if (FlightSearchState.getInstance(2).getFlights().size()>0 &&
                FlightSearchState.getInstance(2).getLabels().size()==0 &&
                FlightSearchState.getInstance(2).getPrices().size()==0 &&
                FlightSearchState.getInstance(2).getTimes().size()>0
        ){
            Log.e("SearchFlightListAdap", "filterBy: Time, Airline");
            filteredFlights = FluentIterable.from(OriginReturnList)
                    .filter(Predicates.and(new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()), new AirlineFilter(), new DepartureTimeFilter()
                            )
                    )
                    .toList();
        }else if (FlightSearchState.getInstance(2).getFlights().size()>0 &&
                FlightSearchState.getInstance(2).getLabels().size()==0 &&
                FlightSearchState.getInstance(2).getPrices().size()==0 &&
                FlightSearchState.getInstance(2).getTimes().size()==0
        ){
            Log.e("SearchFlightListAdap", "filterBy: Time");
            filteredFlights = FluentIterable.from(OriginReturnList)
                    .filter(Predicates.and(new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()), new DepartureTimeFilter()
                            ))
                    .toList();
        }else if (FlightSearchState.getInstance(2).getFlights().size()==0 &&
                FlightSearchState.getInstance(2).getLabels().size()>0 &&
                FlightSearchState.getInstance(2).getPrices().size()==0 &&
                FlightSearchState.getInstance(2).getTimes().size()==0
        ){
            // Only class labels are selected, so a flight passes when its class, or the class of
            // one of its extra fares, is selected and its price is within the cap.
            Log.e("SearchFlightListAdap", "filterBy: ClassType "+FlightSearchState.getInstance(2).getLabels().size());
            filteredFlights = FluentIterable.from(OriginReturnList)
                    .filter(Predicates.and(new ClassTypeFilter(), new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()))
                    )
                    .toList();
        }else if (FlightSearchState.getInstance(2).getFlights().size()==0 &&
                FlightSearchState.getInstance(2).getLabels().size()==0 &&
                FlightSearchState.getInstance(2).getPrices().size()>0 &&
                FlightSearchState.getInstance(2).getTimes().size()==0
        ){
            Log.e("SearchFlightListAdap", "filterBy: Stop ");
            filteredFlights = FluentIterable.from(OriginReturnList)
                    .filter(Predicates.and(new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()), new StopFilter()
                            ))
                    .toList();
        } else if (FlightSearchState.getInstance(2).getFlights().size()==0 &&
                FlightSearchState.getInstance(2).getLabels().size()==0 &&
                FlightSearchState.getInstance(2).getPrices().size()==0 &&
                FlightSearchState.getInstance(2).getTimes().size()>0
        ) {
            Log.e("SearchFlightListAdap", "filterBy: Airline");

            // This loop only logs each selected airline; filtering uses the selection list
            // directly.
            for (int i=0;i<FlightSearchState.getInstance(2).getTimes().size();i++){
                String temp = FlightSearchState.getInstance(2).getTimes().get(i);
                Log.e("SearchFlightListAdap", "user selected airline: "+temp);
            }

            filteredFlights = FluentIterable.from(OriginReturnList)
                    .filter(Predicates.and(new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()), new AirlineFilter()
                            ))
                    .toList();
        }else if (FlightSearchState.getInstance(2).getFlights().size()==0 &&
                FlightSearchState.getInstance(2).getLabels().size()==0 &&
                FlightSearchState.getInstance(2).getPrices().size()==0 &&
                FlightSearchState.getInstance(2).getTimes().size()==0) {
            Log.e("SearchFlightListAdap", "filterBy: None ");
            // With no selections at all, the price cap is the only test.
            filteredFlights = FluentIterable.from(OriginReturnList).filter(new PriceRangeFilter(FlightSearchState.getInstance(2).getTransfers()))
                    .toList();
        }


        if (filteredFlights!= null){
            Log.e("SearchFlightListAdap", "filteredList Size: "+filteredFlights.size());
            // toList on FluentIterable gives an immutable Guava list, so a mutable ArrayList copy
            // is what reaches the adapter and the count.
            List<Return> allReturn = new ArrayList<>(filteredFlights);
            if (allReturn.size()>0){
                Log.e("SearchFlightListAdap", "showNoFlight False");
                showNoFlights(false);
                flightAdapter.applySort(allReturn);
                updateFlightCount(allReturn);
            }else {
                Log.e("SearchFlightListAdap", "showNoFlight True");
                showNoFlights(true);
                // With no matches, the adapter's own list is cleared in place and the adapter is
                // notified, while the empty-state icon replaces the summary and the count.
                flightAdapter.getReturnList().clear();
                flightAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores the chosen return flight in the shared FlightSearchState2.selectedReturn before
     * showing the detail sheet with that flight and the given fare class text.
     */
    public void openFareDetails(Return flightReturn,String fareClassText){
        FlightSearchState2.selectedReturn = flightReturn;
        ReturnFlightDetailSheet.newInstance(flightReturn, fareClassText)
                .show(getSupportFragmentManager(), "tag");
    }

    /**
     * Binds the sort and filter bar plus the large logo; all six controls route through onClick.
     */
    public void bindTopViews(){

        sortOptionLayout = (RelativeLayout)findViewById(R.id.sortOptionLayout);
        filterOptionLayout = (RelativeLayout)findViewById(R.id.filterOptionLayout);
        sortIcon = (ImageView)findViewById(R.id.sortIcon);
        filterIcon = (ImageView)findViewById(R.id.filterIcon);
        filterTimeLabel = (TextView)findViewById(R.id.filterTimeLabel);
        filterSortLabel = (TextView)findViewById(R.id.filterSortLabel);
        airlineLogoLarge = (ImageView)findViewById(R.id.airlineLogoLarge);

        filterTimeLabel.setOnClickListener(this);
        filterSortLabel.setOnClickListener(this);
        sortIcon.setOnClickListener(this);
        filterIcon.setOnClickListener(this);
        sortOptionLayout.setOnClickListener(this);
        filterOptionLayout.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed comes first, and closeActivity then adds the saved-price reset and
        // the slide-right transition.
        super.onBackPressed();
        closeActivity();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // The filterSortLabel, filterOptionLayout and filterIcon controls open the sort sheet,
        // while filterTimeLabel, sortIcon and sortOptionLayout open the filter dialog.
        if (id == R.id.filterSortLabel || id == R.id.filterOptionLayout || id == R.id.filterIcon) {
            showSortDialog();
        } else if (id == R.id.filterTimeLabel || id == R.id.sortIcon || id == R.id.sortOptionLayout) {
            showFilterDialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume(){
        super.onResume();
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        refreshUi();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports the screen view each time the activity becomes visible.
        OwayTravelApp.trackScreen("Return Flight");
    }

    @Override
    public void onApply() {
        // Called by the filter dialog's apply action, registered in showFilterDialog.
        reloadFilteredFlights();
    }

    /**
     * The empty-state icon and the summary with count are shown as exclusive alternatives.
     */
    public void showNoFlights(boolean show){
        if (show){
            noFlightsIcon.setVisibility(View.VISIBLE);
            summaryText.setVisibility(View.GONE);
            flightCountText.setVisibility(View.GONE);
        }else {
            noFlightsIcon.setVisibility(View.GONE);
            summaryText.setVisibility(View.VISIBLE);
            flightCountText.setVisibility(View.VISIBLE);

        }
    }

    /**
     * An inner class, not a nested static one, because it calls the activity's addAirLineTax. A
     * flight passes when its adult price, with tax added when not included, is at most the int
     * cap. Example: with a cap of 151, prices of 150.2 and 151 pass, and 151.5 is rejected.
     */
    private class PriceRangeFilter implements Predicate<Return> {

        private int priceLimit;

        public PriceRangeFilter(int priceLimit){
            this.priceLimit = priceLimit;
        }

        @Override
        public boolean apply(Return returnList) {

            Double price = returnList.getRate().getDeal().getAdult().getBase();
            price = addAirLineTax(returnList, price);

            Log.e("SearchFlightListAdap", "price: "+price);
            Log.e("SearchFlightListAdap", "user selected pricerange: "+priceLimit);

            boolean predicateReturn =  Double.compare(price, priceLimit) <= 0;
            Log.e("SearchFlightListAdap", "predicateReturn value: "+predicateReturn);

            return predicateReturn;
        }
    }

    /**
     * Captures the selected return time slots once, when the predicate is built. A flight passes
     * when its departure time string is exactly one of them.
     */
    private static class DepartureTimeFilter implements Predicate<Return> {

        List<String> departureTimes = new ArrayList<>();

        public DepartureTimeFilter(){

            departureTimes = FlightSearchState.getInstance(2).getReturnTimeSlots();
        }

        @Override
        public boolean apply(Return returnData) {

            boolean predicateReturnValue = false;
            // Logs the first segment's departure time only; the test below uses the Return's own
            // getDepartureTime.
            System.out.println("depart time "+  returnData.getRoute().get(0).getDeparture().getDepartureTime());
            predicateReturnValue = departureTimes.contains(returnData.getDepartureTime());

            return predicateReturnValue;
        }
    }

    /**
     * Reads the selected labels on every call. A flight passes when its first segment's class is
     * selected, or when any extra fare's first segment class is selected.
     */
    private static class ClassTypeFilter implements Predicate<Return> {

        public ClassTypeFilter(){


        }

        @Override
        public boolean apply(Return returnData) {
            boolean predicateReturnValue = false;

            Log.d("SearchFlightListAdap", "Class Type Selected Size"+FlightSearchState.getInstance(2).getLabels().size());

            Log.d("SearchFlightListAdap", "Class Type "+ returnData.getRoute().get(0).getClass_());
            Log.d("SearchFlightListAdap", "Class Type Predicate Return Value "+FlightSearchState.getInstance(2).getLabels().contains(returnData.getRoute().get(0).getClass_()));

     predicateReturnValue = FlightSearchState.getInstance(2).getLabels().contains(returnData.getRoute().get(0).getClass_());

            // filter according to more fare flights
            if (returnData.getMoreFares()!=null && returnData.getMoreFares().size()>0)
            {
                for (MoreFare moreFare:returnData.getMoreFares())
                {
                    if (FlightSearchState.getInstance(2).getLabels().contains(moreFare.getRoute().get(0).getClass_()))
                        predicateReturnValue = true;
                }
            }
            return predicateReturnValue;
        }
    }

    /**
     * Passes when the selection list from getPrices contains the flight's stop value.
     */
    private static class StopFilter implements Predicate<Return> {


        public StopFilter(){

        }

        @Override
        public boolean apply(Return returnData) {
            boolean predicateReturnValue = false;
                predicateReturnValue = FlightSearchState.getInstance(2).getPrices().contains(returnData.getStop());
            return predicateReturnValue;
        }
    }

    /**
     * Passes when the selection list from getTimes contains the flight's airline name.
     */
    private static class AirlineFilter implements Predicate<Return> {


        public AirlineFilter(){

        }

        @Override
        public boolean apply(Return returnData) {
            boolean predicateReturnValue = false;
                predicateReturnValue = FlightSearchState.getInstance(2).getTimes().contains(returnData.getAirlineName());

            return predicateReturnValue;
        }
    }

    /**
     * Fills the option lists from the stored response and then sets the price bounds. Classes are
     * gathered from every segment and every extra-fare segment. For each airline met for the first
     * time, its name goes into the airline list and that flight's formatted price into the price
     * list. Stop values are kept distinct.
     */
    public void setFilterData()
    {


        List<Return> flights = OwayTravelApp.getInstance().getReturnFlightSearchResponse(this).getRoutings().getReturnFlights();

        priceFilterOptions.clear();

        Log.d("SearchFlightListAdap", "In setFilterData() ");

        Log.d("SearchFlightListAdap", "Before add morefare size: "+flights.size());

        if (moreFareFlights.size()>0)
        {
            Log.d("SearchFlightListAdap", "tempReturnList size > 0: "+moreFareFlights.size());
            flights.addAll(moreFareFlights);
        }
        else
        {
            Log.d("SearchFlightListAdap", "tempReturnList size: == 0: "+moreFareFlights.size());
        }
        Log.d("SearchFlightListAdap", "After add morefare size: "+flights.size());



        for (Return flight : flights) {

            List<Route> routes = flight.getRoute();
            for (Route route: routes){

                String className = route.getClass_();
                System.out.println("class name "+ className);

                // Checking contains before adding keeps each class once, including across repeated
                // calls, since this list is not cleared.
                if (!classFilterOptions.contains(className)) {
                    classFilterOptions.add(className);
                }
            }

            // Adding class type for more fare flights

            if (flight.getMoreFares()!=null)
            {
                for (MoreFare moreFare:flight.getMoreFares())
                {
                    for (Route route: moreFare.getRoute())
                    {
                        String className = route.getClass_();
                        System.out.println("class name "+ className);

                        if (!classFilterOptions.contains(className)) {
                            classFilterOptions.add(className);
                        }
                    }
                }
            }

            String name = flight.getAirlineName();
            String transfers = flight.getStop();


            // On the first call both lists start empty, so each price entry matches the airline at
            // the same index. If the flights are in ascending price order, the price recorded is
            // that airline's cheapest.
            if (!airlineFilterOptions.contains(name)) {

                airlineFilterOptions.add(name);

                Double temp_price = getPrice(flight);
                // name is reused to hold the currency code, so the entry reads as the code, a
                // space and the price formatted for that currency.
                name = FlightSearchState2.searchRequest.getCurrencyCode();
                name = name+" "+TravelHelper.formatPriceForCurrencyCode(temp_price, name);
                priceFilterOptions.add(name);
            }


             if (!stopFilterOptions.contains(transfers)) {
                stopFilterOptions.add(transfers);
            }
        }

        // Max runs before min: max sets the transfers cap used by PriceRangeFilter, and min runs
        // last, leaving the list sorted ascending.
        applyMaxPriceFilter(flights);
        applyMinPriceFilter(flights);

    }

    /**
     * Turns an HTML string into styled text: API 24 and above use the legacy parsing mode, and
     * older versions use the single-argument fromHtml.
     */
    @Override
    public Spanned stripHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    private void bindFlightTimes()
    {
        // Departure comes from the first segment and arrival from the last, so a multi-segment
        // trip shows its overall times.
        String  departureTime = outward.getRoute().get(0).getDeparture().getDepartureTime();
        String  arrivalTime = outward.getRoute().get(outward.getRoute().size()-1).getArrival().getArrivalTime();

        departureTimeText.setText(departureTime);
        arrivalTimeText.setText(arrivalTime);

       buildLegList();
    }

    @SuppressLint("SetTextI18n")
    private void bindDurationViews(){
        // for stop or non stop
        String fullDuration = convertDate((long) outward.getTotalDuration());
        String stopName;
        // The stop count is the segment count minus one. Example: three segments give "2 stop(s)",
        // and a single segment gives "Non-Stop".
        if (outward.getRoute().size()>1) {
            stopName =  (outward.getRoute().size()-1)+" stop(s)";
        }
        else
        {
            stopName = "Non-Stop";
        }
        // duration layout ui set

        stopsText.setText(stopName);
        tripDurationText.setText(fullDuration);

        String cabinClass = outward.getRoute().get(0).getClass_();
        durationText.setText("Duration: "+fullDuration+" | "+stopName+" | "+cabinClass);

        String baggage_meal = "";

        // A non-empty baggage value gives "Baggage : " and the formatted value, an empty one gives
        // the fixed cabin text, and null gives nothing. A non-zero meal value then appends " |
        // Meal Included", so a meal with no baggage text starts with the separator.
        if (outward.getService().getMeal() != null || outward.getService().getBaggage()!=null) {

            if (outward.getService().getBaggage()!=null){
                if (!outward.getService().getBaggage().isEmpty()) {

                    baggage_meal = "Baggage : " + FlightSearchState2.formatBaggage(outward.getService().getBaggage()) ;
                }else {
                    baggage_meal = "Cabin baggage 7 kg" ;
                }
            }else {
                baggage_meal = "";
            }
            if (outward.getService().getMeal() !=null){
                if (outward.getService().getMeal() == 0) {
                    baggage_meal = baggage_meal.concat(
                            "");

                } else {
                    baggage_meal = baggage_meal.concat(
                            " |  " +
                                    "Meal Included");
                }
            }
        }

        // When neither baggage nor meal produced any text, the whole baggage row is hidden.
        if (!baggage_meal.isEmpty()) {
            baggageText.setText(baggage_meal);
            baggageLayout.setVisibility(View.VISIBLE);
        }
        else baggageLayout.setVisibility(View.GONE);


        cabinText.setText(cabinClass);
        taxNoteText.setText(getResources().getString(R.string.tax_note));
        // The currency code, a space, then the outbound price with tax, formatted for that
        // currency.
        priceText.setText(FlightSearchState2.searchRequest.getCurrencyCode()+" "+TravelHelper.formatPriceForCurrencyCode(getOutwardPrice(outward), FlightSearchState2.searchRequest.getCurrencyCode()));
    }

    /**
     * Builds the route text and the segment list for the outbound flight; international flights
     * get departure, arrival and stop nodes, all others a compact chain of airports.
     */
    @SuppressLint("SetTextI18n")
    private void buildLegList() {

        List<String> locationCode = new ArrayList<>();
        List<String> itineraryIdList = new ArrayList<>();
        List<FlightSegment> legnderList = new ArrayList<>();

        // Collects airport codes in order of first appearance. Example: A to B then B to C gives
        // [A, B, C], so the route reads "A - C".
        for (Route itinerary : outward.getRoute())
        {
            if (!locationCode.contains(itinerary.getDeparture().getAirportCode()))
                locationCode.add(itinerary.getDeparture().getAirportCode());

            if (!locationCode.contains(itinerary.getArrival().getAirportCode()))
                locationCode.add(itinerary.getArrival().getAirportCode());
        }
        String[] locCodArr = locationCode.toArray(new String[locationCode.size()]);

        String fromCode = locCodArr[0];
        String toCode = locCodArr[locCodArr.length - 1];

        String route=fromCode + " - " + toCode;

        routeText.setText(route);

        // The comparison is case-sensitive, so only the exact value "international" takes this
        // branch and any other value gets the compact list.
        if(FlightSearchState2.userInput.getFlightType().equals("international"))
        {
            for (Route itinerary : outward.getRoute()) {

                String layOverTime;
                // for calc stop duration
                {
                    // A zero layover gives an empty string; any other value is formatted with
                    // convertDate, and each of the segment's three nodes carries it.
                    if (itinerary.getLayOverTime()==0 )
                        layOverTime="";
                    else
                        layOverTime = convertDate((long) itinerary.getLayOverTime());
                }

                // depart node adding ..................
                FlightSegment dep = new FlightSegment();
                dep.setAirportCode(itinerary.getDeparture().getAirportCode());
                dep.setAirportName(itinerary.getDeparture().getAirportName());
                dep.setTime(itinerary.getDeparture().getDepartureTime());
                dep.setDate(itinerary.getDeparture().getDepartureDate());
                dep.setStopNode(false);
                dep.setLayOverTime(layOverTime);

                legnderList.add(dep);



                // arr node adding ...............
                FlightSegment arr = new FlightSegment();
                arr.setAirportCode(itinerary.getArrival().getAirportCode());
                arr.setAirportName(itinerary.getArrival().getAirportName());
                arr.setTime(itinerary.getArrival().getArrivalTime());
                arr.setDate(itinerary.getArrival().getArrivalDate());
                arr.setStopNode(false);
                arr.setLayOverTime(layOverTime);

                legnderList.add(arr);

                // stop node adding............

                FlightSegment stop = new FlightSegment();
                // The stop node repeats the arrival airport with a blank time and date, marking
                // the change point between segments.
                stop.setAirportCode(itinerary.getArrival().getAirportCode());
                stop.setAirportName(itinerary.getArrival().getAirportName());
                stop.setTime("");
                stop.setDate("");
                stop.setStopNode(true);
                stop.setLayOverTime(layOverTime);

                legnderList.add(stop);
            }

            // to remove last stop node of last itinerary
            legnderList.remove(legnderList.size() - 1);
            // The stop node after the final arrival has been removed, so n segments give 3n − 1
            // nodes. Example: two segments give departure, arrival, stop, departure, arrival.
            ItinerarySegmentAdapter adapter = new ItinerarySegmentAdapter(this, legnderList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            legRecyclerView.setLayoutManager(layoutManager);


            legRecyclerView.setAdapter(adapter);
        }

        else{

            // Only the first segment adds a departure node, and every segment adds its arrival, so
            // n segments give n + 1 nodes.
            int counter=0;
            for (Route itinerary : outward.getRoute()) {

                String layOverTime;
                // for calc stop duration
                {    // date convert
                    if (itinerary.getLayOverTime()==0 )
                        layOverTime="";
                    else
                        layOverTime = convertDate((long) itinerary.getLayOverTime());
                }

                if (counter==0){
                    // depart node adding ..................
                    FlightSegment dep = new FlightSegment();
                    dep.setAirportCode(itinerary.getDeparture().getAirportCode());
                    dep.setAirportName(itinerary.getDeparture().getAirportName());
                    dep.setDate(itinerary.getDeparture().getDepartureDate());

                    // A time of "Via", in any letter case, is shown blank and the node is flagged
                    // as via.
                    String  departureTime =itinerary.getDeparture().getDepartureTime().equalsIgnoreCase("Via")?"": itinerary.getDeparture().getDepartureTime();
                    dep.setTime(departureTime);

                    if (itinerary.getDeparture().getDepartureTime().equalsIgnoreCase("Via"))dep.setVia(true);else dep.setVia(false);
                    dep.setStopNode(false);
                    dep.setLayOverTime(layOverTime);

                    legnderList.add(dep);

                    // arr node adding ...............
                    FlightSegment arr = new FlightSegment();
                    arr.setAirportCode(itinerary.getArrival().getAirportCode());
                    arr.setAirportName(itinerary.getArrival().getAirportName());
                    arr.setDate(itinerary.getArrival().getArrivalDate());

                    String arrivalTime = itinerary.getArrival().getArrivalTime().equalsIgnoreCase("Via")?"": itinerary.getArrival().getArrivalTime();
                    arr.setTime(arrivalTime);

                    if (itinerary.getArrival().getArrivalTime().equalsIgnoreCase("Via"))arr.setVia(true);else arr.setVia(false);
                    arr.setStopNode(false);
                    arr.setLayOverTime(layOverTime);
                    legnderList.add(arr);

                }else {
                    // arr node adding ...............
                    FlightSegment arr = new FlightSegment();
                    arr.setAirportCode(itinerary.getArrival().getAirportCode());
                    arr.setAirportName(itinerary.getArrival().getAirportName());
                    arr.setDate(itinerary.getArrival().getArrivalDate());

                    String arrivalTime = itinerary.getArrival().getArrivalTime().equalsIgnoreCase("Via")?"": itinerary.getArrival().getArrivalTime();
                    arr.setTime(arrivalTime);
                    arr.setStopNode(false);

                    // The final arrival is never flagged as via, even when its time reads "Via".
                    if (counter==outward.getRoute().size()-1)arr.setVia(false);
                    else if (itinerary.getArrival().getArrivalTime().equalsIgnoreCase("Via"))arr.setVia(true);else arr.setVia(false);
                    arr.setLayOverTime(layOverTime);
                    legnderList.add(arr);

                }

                counter++;
            }

            // The compact list uses TripSegmentAdapter, while the international branch uses
            // ItinerarySegmentAdapter.
            TripSegmentAdapter adapter = new TripSegmentAdapter(this, legnderList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            legRecyclerView.setLayoutManager(layoutManager);


            legRecyclerView.setAdapter(adapter);

        }
    }

    ///////////// sort result Listener........ //////////////////

    @Override
    public void onSortResult(List<Return> itineraries, List<Outward> outwards, boolean isFilter, boolean isSorted, int sortBy) {
        // The filter flag decides whether the adapter filters or sorts with the returned list. The
        // outwards, isSorted and sortBy arguments are not read, and the count is updated in both
        // cases.
        if (isFilter) {
            flightAdapter.applyFilter(itineraries);
        } else {
            flightAdapter.applySort(itineraries);
        }
        updateFlightCount(itineraries);
    }

}
