/*
 * Builds the flight summary screen from the shared static state in FlightSearchState2, with one
 * row per entry in routeLists. Each row shows a depart or return title and route, then hosts a
 * nested list driven by its own FlightResultAdapter built from the matching routeLists and rates
 * entries. A row's action button can start a new flight search. The search picks the one-way or
 * round-trip API call by trip type, stores a valid response back into FlightSearchState2, and
 * replaces the current activity with the results screen.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.activity.FlightSearchResultsActivity;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;

import api.ApiClient;
import api.FlightSearchState2;

import app.currency.ApiCallback;
import com.mobile.oway.myapplication.R;

/**
 * One row per leg in FlightSearchState2.routeLists. Row 0 is the outbound leg and any later row is
 * the return leg. Each row nests its own FlightResultAdapter.
 */
public class FlightSummaryAdapter extends RecyclerView.Adapter<FlightSummaryAdapter.BaseSummaryViewHolder> {

    private Activity activity;

    private Typeface typeface;

    /**
     * Set in onCreateViewHolder and used in onBindViewHolder for the nested layout manager;
     * RecyclerView creates a holder before binding it, so it is filled by then.
     */
    private Context context;

    private Typeface secondaryTypeface;

    public FlightSummaryAdapter(Activity activity) {

        this.activity = activity;

        // Runs on the activity before the typefaces below are fetched from the app instance.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this.activity);

        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        secondaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

    }

    @SuppressLint("InflateParams")
    @Override
    public FlightSummaryAdapter.BaseSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_summary_item, null);

        return new FlightSummaryAdapter.SummaryViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseSummaryViewHolder holder, int position) {

        // This cast holds because onCreateViewHolder only ever returns SummaryViewHolder.
        FlightSummaryAdapter.SummaryViewHolder summaryHolder = (FlightSummaryAdapter.SummaryViewHolder) holder;

        summaryHolder.departText.setTypeface(typeface);

        summaryHolder.routeText.setTypeface(typeface);

        summaryHolder.actionButton.setTypeface(typeface);

        summaryHolder.actionButton.setText(activity.getResources().getString(R.string.searchButtonText));

        // Row 0 reads origin to destination with the depart date; every later row reverses the
        // route and uses the return date, so with an origin "A" and a destination "B" row 1 shows
        // "B-A".
        if (position == 0) {

            summaryHolder.actionButton.setVisibility(View.GONE);

            summaryHolder.departText.setText("Depart - " + FlightSearchState2.userInput.getDepartDateTitle());

            summaryHolder.routeText.setText(FlightSearchState2.userInput.getOriginTitle() + "-" + FlightSearchState2.userInput.getDestinationTitle());

        } else {

            summaryHolder.actionButton.setVisibility(View.GONE);

            summaryHolder.departText.setText("Return - " + FlightSearchState2.userInput.getReturnDateTitle());

            summaryHolder.routeText.setText(FlightSearchState2.userInput.getDestinationTitle() + "-" + FlightSearchState2.userInput.getOriginTitle());

        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        params.setMargins(0, 0, 0, 0);

        // The same position indexes routeLists and rates, so rates needs an entry for every row
        // that getItemCount reports from routeLists.
        FlightResultAdapter flightResultAdapter = new FlightResultAdapter(activity, FlightSearchState2.routeLists.get(position), FlightSearchState2.rates.get(position));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        summaryHolder.segmentList.setLayoutManager(layoutManager);

        summaryHolder.segmentList.setAdapter(flightResultAdapter);

        // Attached on every row whatever the visibility set above.
        summaryHolder.actionButton.setOnClickListener(this::onSearchClicked);

    }

    /**
     * A trip type of 1 calls the one-way search; any other value calls the round-trip search. Both
     * callbacks handle the result the same way, and each path dismisses the dialog it was given.
     */
    private void searchFlights(ProgressDialog progressDialog){

        if (FlightSearchState2.searchRequest.getTripType() == 1) {

            ApiClient.searchOneWayFlight(FlightSearchState2.searchRequest, new ApiCallback<FlightSearchResponse>() {

                @Override
                public void success(int status, String responseJson, FlightSearchResponse flightSearchResponse) {

                    // A response counts as usable only when its code is "200", routings exist and
                    // at least one outward routing is present; anything else falls through to the
                    // toast.
                    if (flightSearchResponse.getCode().equals("200") && flightSearchResponse.getRoutings() != null
                            && flightSearchResponse.getRoutings().getOutward().size() > 0) {

                        // The shared state is reset first, so the response stored next is the one
                        // openResults passes on.
                        FlightSearchState2.reset();

                        FlightSearchState2.searchResponse = flightSearchResponse;

                        // Dismissed before openResults finishes the activity that owns the dialog.
                        progressDialog.dismiss();

                        openResults();

                    } else {

                        progressDialog.dismiss();

                        // On a non-200 code or no outward routings the raw response JSON is what the user sees.
                        Toast.makeText(activity, responseJson, Toast.LENGTH_LONG).show();

                    }

                }

                // Transport failures show the callback's message rather than the response JSON.
                @Override
                public void fail(String message) {

                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();

                    progressDialog.dismiss();

                }

            });

        } else {

            ApiClient.searchRoundTripFlight(FlightSearchState2.searchRequest, new ApiCallback<FlightSearchResponse>() {

                @Override
                public void success(int status, String responseJson, FlightSearchResponse flightSearchResponse) {

                    if (flightSearchResponse.getCode().equals("200") && flightSearchResponse.getRoutings() != null
                            && flightSearchResponse.getRoutings().getOutward().size() > 0) {

                        FlightSearchState2.reset();

                        FlightSearchState2.searchResponse = flightSearchResponse;

                        progressDialog.dismiss();

                        openResults();

                    } else {

                        progressDialog.dismiss();

                        Toast.makeText(activity, responseJson, Toast.LENGTH_LONG).show();

                    }

                }

                @Override
                public void fail(String message) {

                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();

                    progressDialog.dismiss();

                }

            });

        }

    }

    /**
     * The dialog is made non-cancelable so it stays up until one of the search callbacks dismisses
     * it.
     */
    private void onSearchClicked(View v) {

        ProgressDialog progressDialog = new ProgressDialog(activity);

        progressDialog.setMessage(activity.getResources().getString(R.string.progressMessage));

        progressDialog.show();

        progressDialog.setCancelable(false);

        searchFlights(progressDialog);

    }

    /**
     * Finishes this activity and opens the results screen, passing the user input, request,
     * response and tier from FlightSearchState2 as extras under fixed keys that the results screen
     * must read under the same names.
     */
    private void openResults() {

        activity.finish();

        Intent intent = new Intent(activity, FlightSearchResultsActivity.class);

        intent.putExtra("USER_INPUT", FlightSearchState2.userInput);

        intent.putExtra("REQUEST", FlightSearchState2.searchRequest);

        intent.putExtra("RESPONSE", FlightSearchState2.searchResponse);

        intent.putExtra("TIER", FlightSearchState2.tier);

        activity.startActivity(intent);

        activity.overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);

    }

    @Override
    public int getItemCount() {
        return FlightSearchState2.routeLists.size();
    }

    static class SummaryViewHolder extends BaseSummaryViewHolder {

        protected TextView departText;

        protected TextView routeText;

        protected TextView actionButton;

        protected RelativeLayout container;

        protected RecyclerView segmentList;

        public SummaryViewHolder(View view) {

            super(view);

            departText = view.findViewById(R.id.summaryDepartText);

            routeText = view.findViewById(R.id.summaryRouteText);

            actionButton = view.findViewById(R.id.summaryActionButton);

            container = view.findViewById(R.id.summaryContainer);

            segmentList = view.findViewById(R.id.summarySegmentList);

        }

    }

    public static class BaseSummaryViewHolder extends RecyclerView.ViewHolder {

        public BaseSummaryViewHolder(View itemView) {
            super(itemView);
        }

    }
}
