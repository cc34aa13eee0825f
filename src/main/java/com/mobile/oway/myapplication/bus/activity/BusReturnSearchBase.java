/*
 * Shared base for the return-leg bus results screen. onCreate picks the outbound or return route
 * list from BusSession by trip type. initViews, which onCreate here does not call, then finds the
 * views, binds the header and filter list, builds the results adapter and wires the listeners.
 * After the results list first lays out, setFilterData gathers bus types, departure times and
 * amenities, and updateFareSummary stores the tier-adjusted lowest and highest adult base fares in
 * BusSearchState and TimeSlots. Filter state moves between the filter panel, its toggle and the
 * clear-filter link, and the bottom bar hides or shows with scroll direction.
 */
package com.mobile.oway.myapplication.bus.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.BusSession;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.bus.response.BusListResponse;
import com.mobile.oway.myapplication.bus.response.BusRoute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.mobile.oway.myapplication.R;

import app.bus.adapter.BusReturnListAdapter;
import app.bus.adapter.SingleChoiceAdapter;

import app.bus.api.BusResultReceiver;
import app.bus.api.BusListService;
import app.bus.api.BusSearchState;
import app.bus.api.TimeSlots;

public abstract class BusReturnSearchBase extends AppCompatActivity {

    Typeface fontRegular;
    Typeface fontBold;

    /**
     * Must hold the BusReturnSearchResultActivity: initViews and bindHeader cast it to that type
     * for the result receiver and the click listeners, and onMenuClick builds its intent from it.
     */
    Context context;
    Activity activity;
    androidx.appcompat.app.AlertDialog dialog = null;

    RelativeLayout loadingLayout;
    RelativeLayout emptyLayout;
    RecyclerView resultsList;
    LinearLayoutManager layoutManager;

    TextView destinationText;
    TextView originText;
    TextView firstLabel;
    TextView secondLabel;
    TextView returnDateText;
    TextView travelersText;

    RelativeLayout bottomBar;
    RelativeLayout priceLayout;
    RelativeLayout timeLayout;

    ImageView arrowIcon;
    ImageView swapIcon;

    TextView filterLabel;
    TextView filterToggle;
    TextView clearFilterText;

    LinearLayout filterPanel;
    RecyclerView filterList;

    Animation slideOutAnimation = null;
    Animation slideInAnimation = null;

    ProgressBar progressBar = null;

    ImageButton backButton;
    ImageButton tripTypeButton;
    ImageButton menuButton;

    BusResultReceiver resultReceiver;
    BusReturnListAdapter routeAdapter;
    /**
     * Chosen in onCreate by trip type; updateFareSummary and setFilterData read their routes from
     * it.
     */
    BusListResponse busResponse;
    Intent launchIntent;
    /**
     * Filled by setFilterData together with departureTimes; the contains checks keep entries
     * unique, so a second call adds only names not already present.
     */
    ArrayList<String> busTypeNames = new ArrayList<>();
    ArrayList<String> amenities = new ArrayList<>();
    ArrayList<String> departureTimes = new ArrayList<>();
    /**
     * Static, so each bindHeader call replaces the one adapter shared by every instance of this
     * class.
     */
    @SuppressLint("StaticFieldLeak")
    public static SingleChoiceAdapter filterAdapter;

    private void onCloseClick(View v) {
        clearSearchAndFinish();
    }

    private void onMenuClick(View v) {
        Intent intent = new Intent(context, MenuActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
    }

    private void onClearFilterClick(View v) {
        // Puts the full return list from BusSession back into the adapter, dropping any filtering,
        // and hides the link because no filter is left to clear.
        routeAdapter.updateResponse(BusSession.returnBusListResponse);
        clearFilterText.setVisibility(View.GONE);
    }

    // Employees get the given price, or the base price when none is given, with no tier markup;
    // other users get the tier markup added.
    private Double adjustPrice(Double price,Double finalPrice){
        // A null user, or any user code other than "EMP", takes the tier branch below.
        if(OwayTravelApp.getInstance().getUser(activity)!=null &&
                OwayTravelApp.getInstance().getUser(activity).getUserCode().equals("EMP")){
            Double adjustedPrice = finalPrice;
            if(finalPrice == null || finalPrice <= 0) adjustedPrice = price;
            return adjustedPrice;
        }else{
            Double tierAmount;
            //check if tier code is % or flat
            if(BusSession.tierResponse.getData().getTierPriceType().equals("%")){
                Double tierPercentage = Double.parseDouble(BusSession.tierResponse.getData().getTierAmount());
                tierAmount = (price*tierPercentage)/100;
            }else{
                tierAmount = Double.parseDouble(BusSession.tierResponse.getData().getTierAmount());
            }

            if(OwayTravelApp.isDebug()){
                Log.e("baseRate",""+price);
                Log.e("tierAmount",""+Double.parseDouble(BusSession.tierResponse.getData().getTierAmount())+" "+
                        BusSession.tierResponse.getData().getTierPriceType());
                Log.e("baseRate+tierAmount"," "+(price+tierAmount));
            }
            // A missing or non-positive finalPrice falls back to the base price, so 500 plus a
            // flat "25" tier gives 525.
            if(finalPrice==null || finalPrice<=0) return price+tierAmount;
            return finalPrice+tierAmount;
        }
    }

    /**
     * Orders routes by adult base fare, giving 1, 0 or -1. updateFareSummary uses it to find the
     * route with the highest fare.
     */
    private static int compareByBaseFare(BusRoute prod1, BusRoute prod2) {
        if (prod1.getRates().getDeal().getAdult().getBase() == prod2.getRates().getDeal().getAdult().getBase())
            return 0;
        if (prod1.getRates().getDeal().getAdult().getBase() > prod2.getRates().getDeal().getAdult().getBase())
            return 1;
        if (prod1.getRates().getDeal().getAdult().getBase() < prod2.getRates().getDeal().getAdult().getBase())
            return -1;
        return 0;

    }

    /**
     * Gives the same ordering as compareByBaseFare with the operands of the equality test swapped.
     * updateFareSummary uses it to find the route with the lowest fare.
     */
    private static int compareByBaseFareSymmetric(BusRoute prod1, BusRoute prod2) {
        if (prod2.getRates().getDeal().getAdult().getBase() == prod1.getRates().getDeal().getAdult().getBase())
            return 0;
        if (prod1.getRates().getDeal().getAdult().getBase() < prod2.getRates().getDeal().getAdult().getBase())
            return -1;
        if (prod1.getRates().getDeal().getAdult().getBase() > prod2.getRates().getDeal().getAdult().getBase())
            return 1;
        return 0;
    }

    private void updateFareSummary() {
        // Reads the list chosen in onCreate for this screen's trip type.
        List<BusRoute> routes = busResponse.getBusRoutes();

        int size = routes.size();

        // An empty list leaves BusSearchState and TimeSlots holding whatever they had before.
        if (!routes.isEmpty()) {
            // With adult bases 300, 450 and 800, maxRoute is the 800 route and minRoute is the 300
            // route.
            BusRoute maxRoute = Collections.max(routes, (a, b) -> compareByBaseFare(a, b));
            BusRoute minRoute = Collections.min(routes, (a, b) -> compareByBaseFareSymmetric(a, b));

            // Passing 0.0 as finalPrice sends adjustPrice down its base-price path. For a
            // non-employee with a flat tier of "25", 800 and 300 become 825 and 325. An employee
            // gets 800 and 300 unchanged.
            Double maxRate = adjustPrice(maxRoute.getRates().getDeal().getAdult().getBase(), 0.0);
            Double minRate = adjustPrice(minRoute.getRates().getDeal().getAdult().getBase(), 0.0);

            BusSearchState.getInstance().setMinPrice(minRate);
            BusSearchState.getInstance().setMaxPrice(maxRate);

            // The start index is the maximum fare rounded up, so 825.4 becomes 826. The end index
            // is always 0.
            TimeSlots.getInstance().setStartIndex((int) Math.ceil(maxRate));
            TimeSlots.getInstance().setEndIndex((int) Math.ceil(0.0));
        }
    }

    public interface ReturnFilterListener {
        void onSelectionChanged(boolean hasSelection);
    }

    public void clearSearchAndFinish() {
        // finish only asks for the activity to close, so the session fields below are still
        // cleared during this same call.
        finish();
        BusSession.returnBusListResponse = null;
        BusSession.returnBusRoute = null;
        BusSession.returnRoute = null;
    }

    @Override
    public void onBackPressed() {
        clearSearchAndFinish();
    }

    @SuppressLint("SetTextI18n")
    public void bindHeader() {
        destinationText.setTypeface(fontRegular);
        originText.setTypeface(fontRegular);
        returnDateText.setTypeface(fontRegular);
        travelersText.setTypeface(fontRegular);
        firstLabel.setTypeface(fontRegular);
        secondLabel.setTypeface(fontRegular);
        destinationText.setText(BusSession.busUserInput.getDestinationTitle());
        originText.setText(BusSession.busUserInput.getOriginTitle());
        returnDateText.setText(BusSession.busUserInput.getReturnDateTitle());
        travelersText.setText(BusSession.busListRequest.getAdults() +
                BusSession.busListRequest.getChildren() + " Traveler(s)");
        firstLabel.setText(getString(R.string.return_results_title));
        secondLabel.setText(getString(R.string.results_subtitle));

        loadingLayout = findViewById(R.id.loading_layout);
        // The loading overlay is hidden as soon as the header is bound.
        loadingLayout.setVisibility(View.GONE);
        bottomBar = findViewById(R.id.bottom_bar);
        priceLayout = findViewById(R.id.price_layout);
        timeLayout = findViewById(R.id.time_layout);

        arrowIcon = findViewById(R.id.arrow_icon);
        swapIcon = findViewById(R.id.swap_icon);
        filterLabel = findViewById(R.id.filter_label);
        filterToggle = findViewById(R.id.filter_toggle);

        filterPanel = findViewById(R.id.filter_panel);
        filterLabel.setTypeface(fontRegular);
        filterToggle.setTypeface(fontRegular);

        filterLabel.setText(R.string.filter_label);
        filterToggle.setText(R.string.filter_toggle_label);

        // A context of any type other than BusReturnSearchResultActivity makes these casts throw
        // ClassCastException.
        filterLabel.setOnClickListener((BusReturnSearchResultActivity) context);
        filterToggle.setOnClickListener((BusReturnSearchResultActivity) context);
        arrowIcon.setOnClickListener((BusReturnSearchResultActivity) context);
        swapIcon.setOnClickListener((BusReturnSearchResultActivity) context);
        priceLayout.setOnClickListener((BusReturnSearchResultActivity) context);
        timeLayout.setOnClickListener((BusReturnSearchResultActivity) context);

        ArrayList<String> headers = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.filter_headers)));
        // Five flags with only the first one set, handed to SingleChoiceAdapter along with the
        // headers read from resources.
        boolean[] animationChecks = {true, false, false, false, false};
        filterAdapter = new SingleChoiceAdapter(this,headers,animationChecks);
        filterList = findViewById(R.id.filter_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        filterList.setLayoutManager(layoutManager);
        filterList.setAdapter(filterAdapter);

    }

    private void toggleFilterSelected() {
        // Flips the selected state; it does nothing when the toggle has not been found yet.
        if (filterToggle!=null) {
            if (filterToggle.isSelected()) filterToggle.setSelected(false);
            else filterToggle.setSelected(true);
        }
    }

    public void updateFilterState(boolean hasSelection) {
        // The adapter calls this through the method reference passed in setupRecyclerView. The
        // results bar shows only while the adapter holds at least one route.
        if(routeAdapter.getBusRoutes().size() == 0){
            emptyLayout.setVisibility(View.GONE);
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // Deselects the toggle when nothing is chosen; this method never selects it.
        if (!hasSelection) filterToggle.setSelected(false);
        // Closes an open panel with the slide-out animation, which initViews must already have
        // loaded.
        if (filterPanel!=null && filterPanel.getVisibility() == View.VISIBLE) {
            filterPanel.setVisibility(View.GONE);
            filterPanel.startAnimation(slideOutAnimation);
        }
    }

    public void showFilterPanel() {
        toggleFilterSelected();
        // The toggle is flipped rather than set, so opening the panel while the toggle is selected
        // leaves it deselected.
        filterPanel.setVisibility(View.VISIBLE);
        filterPanel.startAnimation(slideInAnimation);
    }

    // Reports a direction change once more than 20px have been scrolled that way.
    public abstract static class ReturnScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Pixels scrolled toward the next switch since the last direction change.
         */
        private int scrollDistance = 0;
        private boolean barVisible = true;

        public abstract void onScrolledUp();
        public abstract void onScrolledDown();

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Example with barVisible true and dy 15 on each call: the distance goes 15, then 30.
            // On the third call 30 is over 20, so onScrolledDown fires, the bar is marked hidden
            // and the distance resets to 0. That call's dy is then not added, because the bar is
            // now hidden.
            if (scrollDistance > 20 && barVisible) {
                onScrolledDown();
                barVisible = false;
                scrollDistance = 0;
            } else if (scrollDistance < -20 && !barVisible) {
                onScrolledUp();
                barVisible = true;
                scrollDistance = 0;
            }
            // Scrolling against the pending direction neither adds to nor subtracts from the
            // count.
            if ((barVisible && dy > 0) || (!barVisible && dy < 0)) scrollDistance += dy;
        }
    }

    /**
     * Order matters here. Fonts, animations and layoutManager are set before bindHeader,
     * setupRecyclerView and setupListeners use them, and the header views are found before
     * bindHeader styles them.
     */
    public void initViews() {
        fontRegular = OwayTravelApp.getInstance().getRegularFont();
        fontBold = OwayTravelApp.getInstance().getBoldFont();
        progressBar = findViewById(R.id.progress_bar);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The receiver travels to BusListService inside launchIntent under "ARG". Its Handler is
        // bound to the looper of the thread running initViews.
        resultReceiver = new BusResultReceiver(new Handler());
        resultReceiver.setListener((BusReturnSearchResultActivity) context);
        launchIntent = new Intent(this, BusListService.class);
        launchIntent.putExtra("ARG", resultReceiver);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out);
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in);

        backButton = findViewById(R.id.back_button);
        tripTypeButton = findViewById(R.id.trip_type_button);

        // Trip type 1 shows the one-way icon; any other value shows the round-trip icon.
        if (BusSession.busListRequest.getTripType()==1){
            tripTypeButton.setBackgroundResource(R.drawable.trip_one_way);
        } else {
            tripTypeButton.setBackgroundResource(R.drawable.trip_round);
        }

        menuButton = findViewById(R.id.menu_button);

        destinationText = findViewById(R.id.from_text);
        originText = findViewById(R.id.to_text);
        returnDateText = findViewById(R.id.date_text);
        travelersText = findViewById(R.id.travelers_text);
        emptyLayout = findViewById(R.id.results_bar);
        firstLabel = findViewById(R.id.first_label);
        secondLabel = findViewById(R.id.second_label);
        resultsList = findViewById(R.id.results_list);

        // bindHeader must run before setupListeners, because it assigns the bottomBar used by the
        // scroll callbacks.
        bindHeader();
        setupRecyclerView();
        setupListeners();
    }

    private void setupRecyclerView() {
        // Starts from the full return list in BusSession, whatever list onCreate chose.
        routeAdapter = new BusReturnListAdapter(this, this::updateFilterState, BusSession.returnBusListResponse);
        resultsList.setLayoutManager(layoutManager);
        resultsList.setItemAnimator(new DefaultItemAnimator());
        resultsList.setAdapter(routeAdapter);
    }

    private void setupListeners() {
        backButton.setOnClickListener(this::onCloseClick);
        menuButton.setOnClickListener(this::onMenuClick);

        clearFilterText = findViewById(R.id.clear_filter);
        clearFilterText.setTypeface(fontRegular);
        clearFilterText.setOnClickListener(this::onClearFilterClick);

        // Runs setFilterData once after the list's first layout, then removes itself so later
        // layout passes do not repeat it.
        resultsList.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        setFilterData();
                        resultsList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

        resultsList.addOnScrollListener(new ReturnScrollListener() {
            @Override
            public void onScrolledUp() {
                bottomBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrolledDown() {
                bottomBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Trip type 1 takes the outbound list and any other value takes the return list.
        // BusSession.busListRequest must already be set when the activity is created.
        if (BusSession.busListRequest.getTripType()==1){
            busResponse = BusSession.busListResponse;
        } else {
            busResponse = BusSession.returnBusListResponse;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.trackScreen("Bus Return Search");
    }

    /**
     * Collects distinct bus type names in first-seen order and distinct departure times sorted as
     * strings. "09:30" sorts before "10:00", but "9:30" would sort after it. The list chosen in
     * onCreate must be non-null.
     */
    public void setFilterData() {
        for (BusRoute route : busResponse.getBusRoutes()) {
            String type = route.getBusTypeName();
            System.out.println("Bus Type name "+type);
            if (!busTypeNames.contains(type)) busTypeNames.add(type);
            String departureTime = route.getDepartureTime();
            if (!departureTimes.contains(departureTime)) {
                departureTimes.add(departureTime);
                // Sorting after each new time keeps the list in order as it grows.
                Collections.sort(departureTimes);
            }
        }

        // The size guard stops repeat calls from appending the four amenities again.
        if (amenities.size()<4) {
            amenities.add("Air-condition");
            amenities.add("Refreshment");
            amenities.add("Movie");
            amenities.add("Blanket");
        }

        // The fare summary is recomputed at the end of every collection pass.
        updateFareSummary();
    }

}
