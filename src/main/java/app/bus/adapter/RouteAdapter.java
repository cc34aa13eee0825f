/*
 * Shows chosen bus trips as cards. Position 0 is treated as the outbound trip and any higher
 * position as the return trip. Origin and destination come from BusSession's outbound or return
 * list response, and the header, date and title come from the BusUserInput captured at
 * construction. Unless readOnly is set, each card shows a change button that reopens BusActivity
 * with a "change" extra after setting BusSession.returnBusListResponse to null.
 */
package app.bus.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.bus.activity.BusActivity;
import com.mobile.oway.myapplication.bus.request.BusListRequest;
import com.mobile.oway.myapplication.bus.request.BusUserInput;
import com.mobile.oway.myapplication.bus.response.BusRoute;

import java.util.ArrayList;

import mm.kso.stepviewlib.HorizontalRouteView;

import app.booking.BusSession;
import com.mobile.oway.myapplication.R;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.RouteViewHolder> {
    private ArrayList<BusRoute> routes;
    private Typeface primaryFont, secondaryFont;
    private boolean loadingFlag = false;
    private boolean loadedFlag = false;
    private Activity activity;
    /**
     * Set each time a view holder is created, from the RecyclerView's context.
     */
    private Context context;
    boolean readOnly;
    /**
     * These two fields hold the objects BusSession referenced at construction time. If those
     * BusSession fields are later reassigned, this adapter keeps reading the old objects.
     */
    BusUserInput userInput;
    BusListRequest listRequest;

    public RouteAdapter(Activity activity, ArrayList<BusRoute> routes, boolean readOnly) {
        this.activity = activity;
        // Runs on the activity before the typefaces are read below.
        OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
        primaryFont = OwayTravelApp.getInstance().getPrimaryTypeface();
        secondaryFont = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        listRequest = BusSession.busListRequest;
        userInput = BusSession.busUserInput;
        this.routes = routes;
        this.readOnly = readOnly;
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing BusActivity in the task
     * and delivers the intent to it. The return list response is set to null before the launch.
     */
    private void openBusActivity(View view) {
        Intent intent = new Intent(activity, BusActivity.class);
        intent.putExtra("change", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BusSession.returnBusListResponse = null;
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RouteViewHolder holder, int pos) {
        final BusRoute route = routes.get(pos);
        holder.busName.setText(route.getBusName());
        Glide.with(activity).load(route.getImagePath()).placeholder(R.drawable.bus_logo_placeholder).error(R.drawable.bus_logo_placeholder).into(holder.logo);
        // The position decides which response supplies the cities. With two routes, row 0 reads
        // busListResponse and row 1 reads returnBusListResponse. Any further rows also read the
        // return response.
        if (pos > 0) {
            holder.originCity.setText(BusSession.returnBusListResponse.getOriginCity());
            holder.destinationCity.setText(BusSession.returnBusListResponse.getDestinationCity());
        } else {
            holder.originCity.setText(BusSession.busListResponse.getOriginCity());
            holder.destinationCity.setText(BusSession.busListResponse.getDestinationCity());
        }
        holder.departureTime.setText(route.getDepartureTime());
        holder.arrivalTime.setText(route.getArrivalTime());
        holder.duration.setText(route.getDuration());
        holder.routeView.setSteps(2, 2, null);
        // The return title swaps the endpoints. If the origin title is "A" and the destination
        // title is "B", row 0 reads "A-B" and later rows read "B-A".
        if (pos == 0) {
            holder.departureHeader.setText("Depart - " + userInput.getDepartDateTitle());
            holder.title.setText(userInput.getOriginTitle() + "-" + userInput.getDestinationTitle());
        } else {
            holder.departureHeader.setText("Return - " + userInput.getReturnDateTitle());
            holder.title.setText(userInput.getDestinationTitle() + "-" + userInput.getOriginTitle());
        }
        // Visibility is set in both branches, because a recycled card may still carry the last
        // bound card's state.
        if (readOnly) {
            holder.actionButton.setVisibility(View.GONE);
        } else holder.actionButton.setVisibility(View.VISIBLE);

        holder.actionButton.setOnClickListener(v -> openBusActivity(v));

    }

    @Override
    @SuppressLint("InflateParams")
    public RouteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.bus_route_row, null, false);
        // Explicit params are needed because the row was inflated without a parent. They make each
        // card fill the list's width and wrap its height.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new RouteViewHolder(view);
    }

    /**
     * An inner class, so the constructor can apply the adapter's primaryFont to every label except
     * the title.
     */
    public class RouteViewHolder extends RecyclerView.ViewHolder {
        TextView busName, originCity, destinationCity, duration, departureTime, arrivalTime, departureHeader, actionButton, title;
        HorizontalRouteView routeView;
        ImageView logo;

        public RouteViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.routeTitle);
            departureHeader = (TextView) view.findViewById(R.id.tripHeader);
            departureHeader.setTypeface(primaryFont);
            actionButton = (TextView) view.findViewById(R.id.changeButton);
            actionButton.setTypeface(primaryFont);
            logo = (ImageView) view.findViewById(R.id.busLogo);
            busName = (TextView) view.findViewById(R.id.busName);
            busName.setTypeface(primaryFont);
            departureTime = (TextView) view.findViewById(R.id.departureTime);
            departureTime.setTypeface(primaryFont);
            originCity = (TextView) view.findViewById(R.id.originCity);
            originCity.setTypeface(primaryFont);
            arrivalTime = (TextView) view.findViewById(R.id.arrivalTime);
            arrivalTime.setTypeface(primaryFont);
            destinationCity = (TextView) view.findViewById(R.id.destinationCity);
            destinationCity.setTypeface(primaryFont);
            duration = (TextView) view.findViewById(R.id.duration);
            duration.setTypeface(primaryFont);
            routeView = (HorizontalRouteView) view.findViewById(R.id.routeView);

        }
    }
}
