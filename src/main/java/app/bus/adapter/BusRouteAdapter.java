/*
 * Binds bus search results to a RecyclerView, with one card per route showing the logo, times,
 * duration, origin and destination taken from the list response, and a nested single-fare list.
 * Tapping a fare shows a blocking loader, stores the route in BusSession, requests route details
 * through BusApiClient, and on code "200" opens the details screen with the details, the route and
 * the first fare. The adapter registers itself with BusSearchState for price filtering and filter
 * events. Sort choices and filter changes both rewrite the shared BusSession list request and
 * resend it; on success the routes are swapped and redrawn, otherwise the no-results screen opens
 * and the current activity finishes.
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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.bus.activity.BusDetailsActivity;
import com.mobile.oway.myapplication.bus.activity.BusSearchBase;
import com.mobile.oway.myapplication.bus.activity.NoBusRouteActivity;
import com.mobile.oway.myapplication.bus.request.BusDetailsRequest;
import com.mobile.oway.myapplication.bus.request.BusFilter;
import com.mobile.oway.myapplication.bus.request.BusListRequest;
import com.mobile.oway.myapplication.bus.request.BusSort;
import com.mobile.oway.myapplication.bus.request.BusUserInput;
import com.mobile.oway.myapplication.bus.response.BusDetailsResponse;
import com.mobile.oway.myapplication.bus.response.BusFarePrice;
import com.mobile.oway.myapplication.bus.response.BusListResponse;
import com.mobile.oway.myapplication.bus.response.BusRoute;

import app.booking.BusSession;
import app.bus.api.BusApiClient;
import app.bus.api.BusSearchState;
import app.bus.api.TimeSlots;
import app.config2.AppConfig;
import app.currency.ApiCallback;
import app.currency.Currency;
import com.mobile.oway.myapplication.R;

import java.util.ArrayList;
import java.util.List;

import mm.kso.stepviewlib.HorizontalRouteView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Also acts as the click listener for the single-choice sort menu, so a menu tap goes straight
 * into a sort request.
 */
public class BusRouteAdapter extends RecyclerView.Adapter<BusRouteAdapter.RouteViewHolder>
implements SingleChoiceAdapter.ItemClickListener{

    BusSearchBase.SearchFilterListener resultListener;

    private Activity activity;

    Typeface typeface;
    Typeface iconTypeface;
    private Context context;

    private Currency currencyHelper;

    AlertDialog progressDialog;
    private List<BusRoute> routes;

    /**
     * Rebuilt on every bind. Each row's click listener writes its own list back into this field
     * before opening details, so the tapped row's fares are sent and not those of the row bound
     * last.
     */
    ArrayList<BusFarePrice> farePrices = new ArrayList<>();
    /**
     * Sort menu position 0 maps to base price ascending in loadBusList.
     */
    private final int defaultIndex = 0;

    /**
     * Sort menu position 1 maps to base price descending.
     */
    private final int altIndex = 1;
    private BusUserInput userInput;

    boolean sortBaseAsc = false;
    boolean sortBaseDesc = false;

    boolean sortDurationAsc = false;
    boolean sortDepartureAsc = false;

    boolean sortDepartureDesc = false;

    BusDetailsRequest detailsRequest;

    private BusListResponse listResponse;

    /**
     * flightQuoteResp is cast to BusListResponse, so any other type throws ClassCastException
     * here. The routes shown start as that response's route list.
     */
    public BusRouteAdapter(Activity activity, BusSearchBase.SearchFilterListener resultListener,
                           Object flightQuoteResp) {
        this.activity = activity;
        userInput = BusSession.busUserInput;
        listResponse = (BusListResponse) flightQuoteResp;
        this.routes = listResponse.getBusRoutes();
        this.resultListener = resultListener;

        currencyHelper = OwayTravelApp.getInstance().getCurrency(this.activity);
        BusSearchState.getInstance().setPriceFilter(this);
        BusSearchState.getInstance().setFilterListener(this);
        this.resultListener = resultListener;
    }



    /**
     * Builds a non-cancelable dialog that shows the loader GIF and hides the plain progress bar,
     * so the user cannot back out of a pending request.
     */
    private AlertDialog createProgressDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog
                .Builder(activity, R.style.loaderDialogStyle);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.loader_dialog, null);
        builder.setView(dialoglayout);
        ProgressBar progressBar = (ProgressBar) dialoglayout.findViewById(R.id.loadingProgress);
        TextView loadingView = (TextView) dialoglayout.findViewById(R.id.loadingText);
        loadingView.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        GifImageView gifImage = (GifImageView) dialoglayout.findViewById(R.id.loadingGif);
        gifImage.setImageResource(R.drawable.loader_gif);
        gifImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        builder.setCancelable(false);
        return builder.create();
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    public List<BusRoute> getRoutes() {
        return routes;
    }

        public static class RouteViewHolder extends RecyclerView.ViewHolder {
            protected TextView busNameView;
            protected ImageView logoView;
            protected TextView departureView;
            protected TextView originView;
            protected HorizontalRouteView routeView;
            protected TextView durationView;
            protected TextView arrivalView;
            protected TextView destinationView;
            protected ListView fareList;

        public RouteViewHolder(View itemView) {
            super(itemView);
            busNameView = (TextView) itemView.findViewById(R.id.busName);
            logoView = (ImageView) itemView.findViewById(R.id.busLogo);
            departureView = (TextView) itemView.findViewById(R.id.departureTime);
            originView = (TextView) itemView.findViewById(R.id.originCity);
            routeView = (HorizontalRouteView) itemView.findViewById(R.id.routeView);
            durationView = (TextView) itemView.findViewById(R.id.duration);
            arrivalView = (TextView) itemView.findViewById(R.id.arrivalTime);
            destinationView = (TextView) itemView.findViewById(R.id.destinationCity);
            fareList = (ListView) itemView.findViewById(R.id.fareList);
        }
    }

    /**
     * Does nothing when no dialog has been created yet or it is already hidden, so both API
     * callbacks can call it without checks.
     */
    public void dismissProgress(Activity activity) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Depends on context and typeface, which are only set in onCreateViewHolder; Glide loads the
     * operator logo and shows a placeholder until it arrives.
     */
    @Override
    public void onBindViewHolder(final RouteViewHolder holder, int position) {
        BusRoute route = routes.get(position);

        Glide.with(context).load(route.getImagePath())
                .placeholder(R.drawable.bus_placeholder)
                .into(holder.logoView);

        holder.busNameView.setText(route.getBusName());
        holder.busNameView.setTypeface(typeface);

        holder.arrivalView.setText(route.getArrivalTime());
        holder.arrivalView.setTypeface(typeface);
        holder.busNameView.setTypeface(typeface);
        holder.departureView.setText(route.getDepartureTime());

        holder.departureView.setTypeface(typeface);


        // The route view always gets two steps, origin and destination, from the list response,
        // not from the route itself.
        List<String> airportCodes = new ArrayList<>();

        airportCodes.add(listResponse.getOriginCity());
        airportCodes.add(listResponse.getDestinationCity());

        String[] airportArray = airportCodes.toArray(new String[0]);
        holder.routeView.setSteps(airportArray.length, 2, null );

        holder.durationView.setText(route.getDuration());
        holder.durationView.setTypeface(typeface);

        holder.originView.setText(listResponse.getOriginCity());
        holder.originView.setTypeface(typeface);
        holder.destinationView.setText(listResponse.getDestinationCity());
        holder.destinationView.setTypeface(typeface);

        double b2c = route.getRates().getDeal().getAdult().getBase();
        double b2b = route.getRates().getDeal().getAdult().getBase();
        // A new list per bind holding one fare made from the route's seat type, the current
        // currency name and the adult deal base rate.
        farePrices = new ArrayList<>();
        BusFarePrice b2cPrice = new BusFarePrice(route.getSeatType(),
                currencyHelper.getCurrencyName(),
                b2c, b2b);
        farePrices.add(b2cPrice);
        BusFarePriceAdapter farePriceAdapter = new BusFarePriceAdapter(context, farePrices);
        holder.fareList.setAdapter(farePriceAdapter);
        // Captured as a final local so the lambda keeps this row's list even after later binds
        // replace farePrices.
        final ArrayList<BusFarePrice> rowFares = farePrices;
        holder.fareList.setOnItemClickListener((parent, view, pos, id) -> {
            farePrices = rowFares;
            onRouteClicked(route, parent, view, pos, id);
        });
    }

    /**
     * The loader is shown before the request and dismissed in every callback branch of
     * openBusDetails.
     */
    private void onRouteClicked(BusRoute route, AdapterView<?> parent, View view, int pos, long id) {
        showProgress(activity);
        BusSession.outboundRoute = route;
        openBusDetails(route, farePrices);
    }

    /**
     * The dialog is created lazily on first use with the activity given then, and the same
     * instance is shown again afterwards.
     */
    public void showProgress(Activity activity) {
        if (progressDialog == null) {
            progressDialog = createProgressDialog(activity);
        }
        progressDialog.show();
    }

    /**
     * Builds the details request from the route's bus and route IDs, the configured API key and
     * the response's origin city, then logs it as JSON.
     */
    private void openBusDetails(BusRoute route, ArrayList<BusFarePrice> farePrices) {
        detailsRequest = new BusDetailsRequest();
        detailsRequest.setBusId(route.getBusId());
        detailsRequest.setBusRouteId(route.getBusRouteId());
        detailsRequest.setApiKey(AppConfig.cryptoKeyTwo);
        detailsRequest.setEndUserIp("203.0.113.1");
        detailsRequest.setEndUserBrowser("android");
        detailsRequest.setEndUserOrigin(listResponse.getOriginCity());

        Log.d("SerachBustListAdapter", new Gson().toJson(detailsRequest));

        BusApiClient.details(detailsRequest, new ApiCallback<BusDetailsResponse>() {

            @Override
            public void success(int code, String message, BusDetailsResponse detailsResponse) {
                BusDetailsResponse response = detailsResponse;

                // The code is compared as the string "200". On success the route and details are
                // passed on, and the first fare is added only when the list has at least one
                // entry.
                if (response.getCode().equals("200")) {
                    dismissProgress(activity);
                    Intent onwardIntent = new Intent(context, BusDetailsActivity.class);
                    onwardIntent.putExtra(BusSession.busDetailsKey, response);
                    onwardIntent.putExtra(BusSession.busRouteKey, route);
                    if (farePrices != null && farePrices.size() >= 1) {
                        onwardIntent.putExtra(BusSession.busFairPriceKey, farePrices.get(0));
                    }

                    activity.startActivity(onwardIntent);
                    activity.overridePendingTransition(R.anim.enter_transition,  R.anim.hold_transition);
                } else {
                    dismissProgress(activity);
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            // Network failure only closes the loader and logs, so the user stays on the list
            // without a message.
            @Override
            public void fail(String errorMsg) {
                dismissProgress(activity);
                Log.e("Adapter", errorMsg);
            }
        });
    }


    /**
     * The menu position is used directly as the sort index; a sort tap does not rebuild the
     * filters, though filters set earlier on the shared request remain.
     */
    @Override
    public void onItemClick(SingleChoiceAdapter.SingleChoiceViewHolder holder, int position) {
        Log.e("menuSelected", ""+position);

        applySort(position, false);

    }

    private void applySort(int menuItemId, boolean isFilter) {

        loadBusList(menuItemId, isFilter);
    }

    // Reloads the bus list with the chosen sort order, and the current filters when isFilter is set
    private void  loadBusList(int menuItemId, boolean isFilter) {
        // This is the shared session request, changed in place, so the sorting and filters set
        // here carry over to later searches.
        BusListRequest busListRequest = BusSession.busListRequest;
        // Only filter changes rebuild the filter block, reading the current slot choices and price
        // bounds from the TimeSlots singleton.
        if (isFilter) {
            BusFilter busFilter = new BusFilter();
            busFilter.setType(TimeSlots.getInstance().getReturnTimes());
            busFilter.setDeparture(TimeSlots.getInstance().getDepartureTimes());
            busFilter.setAmenity(TimeSlots.getInstance().getArrivalTimes());
            busFilter.setPriceRange(new BusFilter.PriceRange(TimeSlots.getInstance().getEndIndex(),
                    TimeSlots.getInstance().getStartIndex()));

            busListRequest.setFilters(busFilter);
        }
        // Maps positions 0 to 4 to base asc, base desc, duration asc, departure asc and departure
        // desc; any other position leaves the request's previous sorting unchanged.
        if (menuItemId == defaultIndex) {
            sortBaseAsc = true;
            BusSort sort = new BusSort("base", "asc");
            busListRequest.setSorting(sort);
        } else if(menuItemId == altIndex) {
            sortBaseDesc = true;
            BusSort sort = new BusSort("base", "desc");
            busListRequest.setSorting(sort);
        } else if(menuItemId == 2) {
            sortDurationAsc = true;
            BusSort sort = new BusSort("durationForSort", "asc");
            busListRequest.setSorting(sort);
        } else if(menuItemId == 3) {
            sortDepartureAsc = true;
            BusSort sort = new BusSort("departureTime", "asc");
            busListRequest.setSorting(sort);
        } else if(menuItemId == 4) {
            sortDepartureDesc = true;
            BusSort sort = new BusSort("departureTime", "desc");
            busListRequest.setSorting(sort);
        }
        showProgress(activity);
        Log.e("Bus List Request", ">>>" + new Gson().toJson(busListRequest));
        BusSession.busListRequest = busListRequest;
        BusApiClient.list(busListRequest, new ApiCallback<BusListResponse>() {

            @Override
            public void success(int code, String message, BusListResponse response) {
                dismissProgress(activity);
                // Routes are copied into a new list before being swapped in.
                if (response.getCode().equals("200") && response.getBusRoutes() != null) {
                    if (response.getBusRoutes() != null) {
                        ArrayList<BusRoute> busRoutes = new ArrayList<>(response.getBusRoutes());
                        setRoutes(busRoutes);
                    }
                    // Recording menuItemId as the selected position lets a later filter change
                    // resend the same sort; for example, after picking 3, onFilterChanged sorts by
                    // departure ascending again.
                    resultListener.onSelectionChanged(isFilter);
                    BusSearchBase.filterAdapter.setSelectedPosition(menuItemId);
                    notifyDataSetChanged();
                } else {
                    Intent resIntent = new Intent(activity, NoBusRouteActivity.class);
                    resIntent.setFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                    activity.startActivity(resIntent);
                    activity.overridePendingTransition(R.anim.hold_transition,  R.anim.exit_transition);
                    activity.finish();
                }
            }

            // On failure the current list stays as it is and the error text is shown as a toast.
            @Override
            public void fail(String errorMsg) {
                dismissProgress(activity);
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * routes ends up pointing at the list passed in.
     */
    private void setRoutes(List<BusRoute> busRoutes) {
        ArrayList<BusRoute>  busRoutes1 = new ArrayList<>();

        this.routes = busRoutes1;
        this.routes = busRoutes;

    }

    /**
     * Reapplies the currently selected sort position with filters included, so a filter change
     * keeps the chosen order.
     */
    @Override
    public void onFilterChanged(TimeSlots flightFilter) {
        Log.e("sortmenuitem", ""+ BusSearchBase.filterAdapter.getSelectedPosition());
        applySort(BusSearchBase.filterAdapter.getSelectedPosition(), true);
    }

    /**
     * Also captures the context and typefaces that onBindViewHolder and the fare adapter read, so
     * binding must follow creation.
     */
    @Override
    @SuppressLint("InflateParams")
    public RouteViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bus_route_item, null);
        context = viewGroup.getContext();
        typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        iconTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        return new BusRouteAdapter.RouteViewHolder(itemView);
    }
    /**
     * Replaces both the response and its routes, so origin and destination labels also come from
     * the new response after the refresh.
     */
    public void updateResponse(BusListResponse response) {
        this.listResponse = response;
        this.routes = listResponse.getBusRoutes();
        notifyDataSetChanged();
    }
}
