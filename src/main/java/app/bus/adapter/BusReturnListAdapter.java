/*
 * Shows a RecyclerView list of return bus routes and lets the user re-sort or filter them and pick
 * one. The constructor takes the first BusListResponse and registers the adapter with
 * BusSearchState, so sort menu taps arrive at onItemClick and filter changes at onFilterChanged.
 * Both paths go through sortBy to fetchSortedBuses, which edits the shared
 * BusSession.busReturnTripRequest, calls BusApiClient.returnTripList and swaps in the returned
 * routes. Each bound row carries a one-entry fare list. Tapping it stores the chosen route in
 * BusSession, fetches details with BusApiClient.details and opens BusDetailsActivity, while one
 * lazily built loading dialog covers the wait.
 */
package app.bus.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.bus.activity.BusDetailsActivity;
import com.mobile.oway.myapplication.bus.activity.BusSearchBase;
import com.mobile.oway.myapplication.bus.activity.NoBusRouteActivity;
import com.mobile.oway.myapplication.bus.activity.BusReturnSearchBase;
import com.mobile.oway.myapplication.bus.request.BusDetailsRequest;
import com.mobile.oway.myapplication.bus.request.BusFilter;
import com.mobile.oway.myapplication.bus.request.BusReturnTripRequest;
import com.mobile.oway.myapplication.bus.request.BusSort;
import com.mobile.oway.myapplication.bus.request.BusUserInput;
import com.mobile.oway.myapplication.bus.request.ReturnBusRoute;
import com.mobile.oway.myapplication.bus.response.BusDetailsResponse;
import com.mobile.oway.myapplication.bus.response.BusFarePrice;
import com.mobile.oway.myapplication.bus.response.BusListResponse;
import com.mobile.oway.myapplication.bus.response.BusRoute;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.booking.BusSession;
import app.config2.AppConfig;

import mm.kso.stepviewlib.HorizontalRouteView;

import pl.droidsonroids.gif.GifImageView;

import com.mobile.oway.myapplication.R;
import app.currency.ApiCallback;
import app.currency.Currency;
import app.bus.api.BusApiClient;
import app.bus.api.BusSearchState;
import app.bus.api.TimeSlots;

/**
 * Implementing SingleChoiceAdapter.ItemClickListener lets a sort menu selection arrive here as
 * onItemClick with the menu position.
 */
public class BusReturnListAdapter extends RecyclerView.Adapter<BusReturnListAdapter.BusRouteViewHolder> implements SingleChoiceAdapter.ItemClickListener {

    private Activity activity;
    private BusUserInput userInput;
    private BusListResponse busListResponse;
    /**
     * These are the rows on screen, replaced as a whole by setBusRoutes or updateResponse.
     * getItemCount reads its size, so it must not be null.
     */
    private List<BusRoute> busRoutes;
    /**
     * Taken from the parent in onCreateViewHolder and null until the first holder is created.
     * Glide, the fare adapter and the Intent and Toasts in loadBusDetails all use it.
     */
    private Context context;

    private final int firstPosition = 0;
    private final int secondPosition = 1;
    private Currency currency;

    BusReturnSearchBase.ReturnFilterListener returnFilterListener;

    BusDetailsRequest detailsRequest;

    /**
     * Holds the fares of the row bound most recently, because each bind replaces it. A fare tap
     * puts the tapped row's list back before loadBusDetails reads it.
     */
    ArrayList<BusFarePrice> farePrices;

    Typeface primaryTypeface;
    Typeface secondaryBoldTypeface;

    /**
     * Built on the first showLoadingDialog call with that call's activity and reused after that.
     */
    androidx.appcompat.app.AlertDialog loadingDialog;

    /**
     * Each flag is set to true when fetchSortedBuses applies the matching sort and is not reset
     * here.
     */
    boolean cheapestSorted = false;
    boolean expensiveSorted = false;
    boolean shortestSorted = false;
    boolean earlySorted = false;
    boolean lateSorted = false;

    /**
     * The response must be a BusListResponse, or the cast throws ClassCastException. Registering
     * with BusSearchState routes later sort and filter events to this instance. userInput
     * is read from BusSession once, here.
     */
    public BusReturnListAdapter(Activity activity, BusReturnSearchBase.ReturnFilterListener returnFilterListener, Object response) {
        this.farePrices = new ArrayList<>();
        this.activity = activity;
        this.userInput = BusSession.busUserInput;
        BusListResponse busListResponse = (BusListResponse) response;
        this.busListResponse = busListResponse;
        this.busRoutes = busListResponse.getBusRoutes();
        this.returnFilterListener = returnFilterListener;
        this.currency = OwayTravelApp.getInstance().getCurrency(this.activity);

        BusSearchState.getInstance().setPriceFilter(this);
        BusSearchState.getInstance().setFilterListener(this);

        this.returnFilterListener = returnFilterListener;
    }

    /**
     * Builds a dialog from dialog_loading that shows the GIF and hides the progress bar. Because
     * it is not cancelable, back does not close it, and only dismissLoadingDialog does.
     */
    private androidx.appcompat.app.AlertDialog createLoadingDialog(android.app.Activity activity) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.loading_dialog);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_loading, null);
        builder.setView(dialogView);
        ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progress_bar);
        TextView loadingText = (TextView) dialogView.findViewById(R.id.loading_text);
        loadingText.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        GifImageView loadingGif = (GifImageView) dialogView.findViewById(R.id.loading_gif);
        loadingGif.setImageResource(R.drawable.loading_gif);
        loadingGif.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * withFilters is true for filter panel changes and false for sort menu taps.
     */
    private void sortBy(int position, boolean withFilters) {
        fetchSortedBuses(position, withFilters);
    }

    /**
     * Caches the row views, looked up once for each inflated item_bus_route layout.
     */
    public static class BusRouteViewHolder extends RecyclerView.ViewHolder {

        protected TextView busName;
        protected ImageView busImage;
        protected TextView departureTime;
        protected TextView originCity;
        protected HorizontalRouteView routeView;
        protected TextView duration;
        protected TextView arrivalTime;
        protected TextView destinationCity;
        protected ListView fareList;

        public BusRouteViewHolder(View itemView) {
            super(itemView);

            this.busName = (TextView) itemView.findViewById(R.id.bus_name);
            this.busImage = (ImageView) itemView.findViewById(R.id.bus_image);
            this.departureTime = (TextView) itemView.findViewById(R.id.departure_time);
            this.originCity = (TextView) itemView.findViewById(R.id.origin_city);
            this.routeView = (HorizontalRouteView) itemView.findViewById(R.id.route_view);
            this.duration = (TextView) itemView.findViewById(R.id.duration);
            this.arrivalTime = (TextView) itemView.findViewById(R.id.arrival_time);
            this.destinationCity = (TextView) itemView.findViewById(R.id.destination_city);
            this.fareList = (ListView) itemView.findViewById(R.id.fare_list);
        }
    }

    /**
     * Sends a details request for the route. On code "200" it opens BusDetailsActivity with the
     * details, the route, BusSession.returnBusRoute and the first fare if there is one. On any
     * other code, or on failure, it closes the dialog and shows the message as a Toast.
     */
    private void loadBusDetails(BusRoute route, ArrayList<BusFarePrice> fares) {
        detailsRequest = new BusDetailsRequest();
        detailsRequest.setBusId(route.getBusId());
        detailsRequest.setBusRouteId(route.getBusRouteId());
        detailsRequest.setApiKey(AppConfig.cryptoKeyTwo);
        detailsRequest.setEndUserIp("203.0.113.185");
        detailsRequest.setEndUserBrowser("android");
        detailsRequest.setEndUserOrigin(this.busListResponse.getOriginCity());
        BusApiClient.details(detailsRequest, new ApiCallback<BusDetailsResponse>() {
            @Override
            public void success(int statusCode, String message, BusDetailsResponse response) {
                if (response.getCode().equals("200")) {
                    dismissLoadingDialog(activity);
                    Intent intent = new Intent(context, BusDetailsActivity.class);
                    intent.putExtra(BusSession.busDetailsKey, response);
                    intent.putExtra(BusSession.busRouteKey, route);
                    intent.putExtra(BusSession.busReturnRouteKey, BusSession.returnBusRoute);
                    // The fare extra is added only when the list has at least one entry; otherwise
                    // BusDetailsActivity gets no fare key.
                    if (fares != null)
                        if (fares.size() >= 1)
                            intent.putExtra(BusSession.busFairPriceKey, (Serializable) fares.get(0));
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.enter, R.anim.hold);
                } else {
                    dismissLoadingDialog(activity);
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(String error) {
                dismissLoadingDialog(activity);
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Order matters: BusSession.returnBusRoute must be set before loadBusDetails, because the
     * success callback copies that field into the Intent. BusSession.busListRequest must not be
     * null so that the return date can be read.
     */
    private void onFareItemClick(BusRoute route, AdapterView<?> parent, View view, int position, long id) {
        showLoadingDialog(this.activity);
        BusSession.returnBusRoute = new ReturnBusRoute(route.getBusTripTypeId(), route.getBusRouteRateId(), BusSession.busListRequest.getReturnDate(), route.getSeatType());
        BusSession.returnRoute = route;
        loadBusDetails(route, farePrices);
    }

    /**
     * Changes the shared BusSession.busReturnTripRequest in place. When withFilters is false, filters
     * set by an earlier call stay on the request. Positions 0–4 map to cheapest, most expensive,
     * shortest, earliest and latest. Any other position keeps the previous sorting.
     */
    private void fetchSortedBuses(int position, final boolean withFilters) {
        final BusReturnTripRequest request = BusSession.busReturnTripRequest;

        // On a filtered call the filter is built fresh from the TimeSlots singleton and replaces
        // any filter already on the request, so it matches the panel's current state.
        if (withFilters) {
            BusFilter filter = new BusFilter();
            filter.setType(TimeSlots.getInstance().getReturnTimes());
            filter.setDeparture(TimeSlots.getInstance().getDepartureTimes());
            filter.setAmenity(TimeSlots.getInstance().getArrivalTimes());
            filter.setPriceRange(new BusFilter.PriceRange(TimeSlots.getInstance().getEndIndex(), TimeSlots.getInstance().getStartIndex()));
            request.setFilters(filter);
        }
        // For example, position 2 sends ("durationForSort", "asc"), while a position of 5 matches
        // no case and leaves the request's existing sorting in place.
        switch (position) {
            case 0: //cheapest
                this.cheapestSorted = true;
                request.setSorting(new BusSort("base", "asc"));
                break;

            case 1: //most expensive
                this.expensiveSorted = true;
                request.setSorting(new BusSort("base", "desc"));

                break;

            case 2: //shortest
                this.shortestSorted = true;
                request.setSorting(new BusSort("durationForSort", "asc"));
                break;

            case 3: // early
                this.earlySorted = true;
                request.setSorting(new BusSort("departureTime", "asc"));

                break;

            case 4: //late
                this.lateSorted = true;
                request.setSorting(new BusSort("departureTime", "desc"));
                break;
        }

        // Serialized only for the debug log; the API client receives the request object itself.
        String requestJson = new Gson().toJson(request);

        if (OwayTravelApp.isDebugMode()) {
            Log.d("Bus Return List Request", ">>>" + requestJson);
        }

        BusSession.busReturnTripRequest = request;

        BusApiClient.returnTripList(request, new ApiCallback<BusListResponse>() {
            @Override
            public void success(int statusCode, String message, BusListResponse response) {
                dismissLoadingDialog(activity);

                // A 200 code with a null route list does not count as success: it falls into the
                // else branch and leaves this screen.
                if (response.getCode().equals("200") && response.getBusRoutes() != null) {
                    if (response.getBusRoutes() != null) {
                        // A copy is stored, so the adapter's rows do not share the response's
                        // list.
                        setBusRoutes(new ArrayList<>(response.getBusRoutes()));
                    }
                    // The listener is told first, then the sort menu highlight moves to the
                    // requested position, then the whole list is redrawn.
                    returnFilterListener.onSelectionChanged(withFilters);
                    BusReturnSearchBase.filterAdapter.setSelectedPosition(position);
                    notifyDataSetChanged();
                } else {
                    // Any non-200 code opens NoBusRouteActivity and finishes the current activity
                    // instead of showing an empty list.
                    Intent intent = new Intent(activity, NoBusRouteActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.hold, R.anim.exit);
                    activity.finish();
                }
            }

            @Override
            public void fail(String error) {
                dismissLoadingDialog(activity);
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setBusRoutes(List<BusRoute> busRoutes) {
        this.busRoutes = new ArrayList<>();
        this.busRoutes = busRoutes;
    }

    /**
     * Does nothing if the dialog was never built or is already hidden. Callbacks can therefore
     * call it after a sort menu tap that showed no dialog.
     */
    public void dismissLoadingDialog(android.app.Activity activity) {
        if (this.loadingDialog != null && this.loadingDialog.isShowing())
            this.loadingDialog.dismiss();
    }

    @Override
    public void onBindViewHolder(BusRouteViewHolder holder, int position) {

        BusRoute route = busRoutes.get(position);

        // Relies on the context set in onCreateViewHolder.
        Glide.with(context).load(route.getImagePath()).into(holder.busImage);
        holder.busName.setText(route.getBusName());
        holder.busName.setTypeface(primaryTypeface);

        holder.arrivalTime.setText(route.getArrivalTime());
        holder.arrivalTime.setTypeface(primaryTypeface);

        holder.departureTime.setText(route.getDepartureTime());
        holder.departureTime.setTypeface(primaryTypeface);

        List<String> cityList = new ArrayList<>();

        cityList.add(busListResponse.getOriginCity());
        cityList.add(busListResponse.getDestinationCity());

        String[] cities = cityList.toArray(new String[0]);
        holder.routeView.setSteps(2, 2, null);

        holder.duration.setText(route.getDuration());
        holder.duration.setTypeface(primaryTypeface);

        // Origin and destination come from the response, not the route, so every row shows the
        // same two cities.
        holder.originCity.setText(busListResponse.getOriginCity());
        holder.originCity.setTypeface(primaryTypeface);

        holder.destinationCity.setText(busListResponse.getDestinationCity());
        holder.destinationCity.setTypeface(primaryTypeface);

        double basePrice = route.getRates().getDeal().getAdult().getBase();
        double dealBasePrice = route.getRates().getDeal().getAdult().getBase();
        String currencyName = currency.getCurrencyName();
        // A new single-entry list is made on each bind. The ListView therefore has one row, and a
        // tap reaches onFareItemClick with itemPosition 0.
        this.farePrices = new ArrayList<BusFarePrice>();
        this.farePrices.add(new BusFarePrice(route.getSeatType(), currencyName, basePrice, dealBasePrice));

        BusFarePriceAdapter fareAdapter = new BusFarePriceAdapter(this.context, this.farePrices);
        holder.fareList.setAdapter(fareAdapter);

        BusReturnListAdapter adapter = this;
        // This row's list is captured because the farePrices field points at whichever row was
        // bound last. For example, if row 0 and then row 5 are bound and row 0 is tapped, the
        // listener first sets farePrices back to row 0's list.
        ArrayList<BusFarePrice> rowFares = this.farePrices;

        holder.fareList.setOnItemClickListener((parent, view, itemPosition, id) -> {
            adapter.farePrices = rowFares;
            adapter.onFareItemClick(route, parent, view, itemPosition, id);
        });
    }

    @SuppressLint("InflateParams")
    @Override
    public BusRouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept here and reused by onBindViewHolder and loadBusDetails.
        this.context = parent.getContext();
        View itemView;

        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Inflated with a null parent, so the layout params on the XML root are not applied.
        itemView = inflater.inflate(R.layout.item_bus_route, null);

        this.primaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        this.secondaryBoldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        return new BusRouteViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Throws if busRoutes is null, so the response's getBusRoutes must not return null.
        return this.busRoutes.size();
    }

    public List<BusRoute> getBusRoutes() {
        return busRoutes;
    }

    /**
     * A sort menu tap sorts without rebuilding filters and shows no loading dialog. The callback's
     * dismiss has no effect in that case.
     */
    @Override
    public void onItemClick(SingleChoiceAdapter.SingleChoiceViewHolder holder, int position) {
        if (OwayTravelApp.isDebugMode()) {
            Log.d("menuSelected", "" + position);
        }
        sortBy(position, false);
    }

    /**
     * Replaces both the response, whose origin and destination label every row, and the row list,
     * then redraws everything.
     */
    public void updateResponse(BusListResponse response) {
        this.busListResponse = response;
        this.busRoutes = response.getBusRoutes();
        notifyDataSetChanged();
    }

    /**
     * The dialog built on the first call is reused, so the activity passed on later calls has no
     * effect.
     */
    public void showLoadingDialog(android.app.Activity activity) {
        if (this.loadingDialog == null)
            this.loadingDialog = createLoadingDialog(activity);
        this.loadingDialog.show();
    }

    /**
     * A filter panel change shows the dialog, then re-runs the currently selected sort with
     * filters rebuilt from TimeSlots. The selected position is read from
     * BusSearchBase.filterAdapter.
     */
    @Override
    public void onFilterChanged(TimeSlots timeSlots) {
        showLoadingDialog(this.activity);

        if (OwayTravelApp.isDebugMode()) {
            Log.d("sortmenuitem", "" + BusSearchBase.filterAdapter.getSelectedPosition());
        }
        sortBy(BusSearchBase.filterAdapter.getSelectedPosition(), true);
    }
}
