/*
 * Draws one card per itinerary leg from the static FlightSearchState2. Each card nests a
 * RouteSegmentAdapter built from the route list and the rate at the same index, so routeLists and
 * rates must stay index-aligned. Only the first card shows the search button. Tapping it shows a
 * progress dialog the user cannot cancel and runs a one-way or round-trip search. On a "200"
 * response, the response is stored in the shared state and FlightSearchResultsActivity is opened
 * with the state passed as extras.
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
 * Rows come from FlightSearchState2.routeLists. Row 0 is the departure leg; every other row is
 * the return leg, with origin and destination swapped.
 */
public class ItineraryAdapter extends RecyclerView.Adapter<ItineraryAdapter.ItineraryBaseHolder> {
	private Activity activity;
	private Context context;
	/**
	 * Replaced on each tap of the search button; the search callbacks dismiss the dialog passed to
	 * them.
	 */
	ProgressDialog progressDialog;
	private Typeface typeface, altTypeface;

	/**
	 * Locale and fonts are applied before the two typefaces are read from the application
	 * instance.
	 */
	public ItineraryAdapter(Activity activity) {
		this.activity = activity;
		OwayTravelApp.getInstance().applyLocaleAndFonts(this.activity);
		typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
		altTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
	}

	/**
	 * A trip type of 1 selects the one-way endpoint, and any other value selects the round-trip
	 * endpoint. Both callbacks handle the result the same way.
	 */
	private void performSearch(final ProgressDialog progressDialog) {
		if (FlightSearchState2.searchRequest.getTripType() == 1) {
			ApiClient.searchOneWayFlight(FlightSearchState2.searchRequest, new ApiCallback<FlightSearchResponse>() {
				@Override
				public void success(int code, String msg, final FlightSearchResponse response) {
					// Success is decided by the response's own code string, not by the int code
					// argument. For any other code, the message argument is shown as a toast.
					if (response.getCode().equals("200")) {
						// The shared state is reset before the new response is stored, so
						// openResults passes this response on.
						FlightSearchState2.reset();
						FlightSearchState2.searchResponse = response;
						progressDialog.dismiss();
						openResults();
					} else {
						progressDialog.dismiss();
						Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
					}
				}

				@Override
				public void fail(String message) {
					Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
					progressDialog.dismiss();
				}
			});
		} else {
			ApiClient.searchRoundTripFlight(FlightSearchState2.searchRequest, new ApiCallback<FlightSearchResponse>() {
				@Override
				public void success(int code, String msg, final FlightSearchResponse response) {
					System.out.println("message " + msg);
					if (response.getCode().equals("200")) {
						FlightSearchState2.reset();
						FlightSearchState2.searchResponse = response;
						progressDialog.dismiss();
						openResults();
					} else {
						progressDialog.dismiss();
						Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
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
	 * Every extra is read from FlightSearchState2, so searchResponse must be assigned before this
	 * runs.
	 */
	private void openResults() {
		Intent intent = new Intent(activity, FlightSearchResultsActivity.class);
		intent.putExtra("USER_INPUT", FlightSearchState2.userInput);
		intent.putExtra("REQUEST", FlightSearchState2.searchRequest);
		intent.putExtra("RESPONSE", FlightSearchState2.searchResponse);
		intent.putExtra("TIER", FlightSearchState2.tier);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.enter_animation, R.anim.exit_animation);
	}

	/**
	 * The View argument is not read. Because the dialog cannot be cancelled, it stays up until one
	 * of the search callbacks dismisses it.
	 */
	private void startSearch(View v) {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Please wait..");
		progressDialog.setCancelable(false);
		progressDialog.show();
		performSearch(progressDialog);

	}

	@Override
	public int getItemCount() {
		// Rows are counted from routeLists, but binding also reads rates at the same position, so
		// rates needs at least as many entries.
		return FlightSearchState2.routeLists.size();
	}

	@SuppressLint("InflateParams")
	@Override
	public ItineraryBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Stored for the layout managers that onBindViewHolder creates.
		context = parent.getContext();

		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_itinerary, null);
		return new ItineraryHolder(itemView);
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(final ItineraryBaseHolder holder, final int position) {
		ItineraryHolder itemHolder = (ItineraryHolder) holder;
		itemHolder.dateText.setTypeface(typeface);
		itemHolder.routeText.setTypeface(typeface);
		itemHolder.actionButton.setTypeface(typeface);
		itemHolder.actionButton.setText(activity.getString(R.string.search_button_label));
		if (position == 0) {
			itemHolder.actionButton.setVisibility(View.VISIBLE);
			itemHolder.dateText.setText("Depart - " + FlightSearchState2.userInput.getDepartDateTitle());
			itemHolder.routeText.setText(FlightSearchState2.userInput.getOriginTitle() + "-"
					+ FlightSearchState2.userInput.getDestinationTitle());

		} else {
			itemHolder.actionButton.setVisibility(View.GONE);
			itemHolder.dateText.setText("Return - " + FlightSearchState2.userInput.getReturnDateTitle());
			itemHolder.routeText.setText(FlightSearchState2.userInput.getDestinationTitle() + "-"
					+ FlightSearchState2.userInput.getOriginTitle());

		}

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParams.setMargins(0, 0, 0, 0);
		// A new nested adapter is built on every bind, from the leg's segments and its rate.
		RouteSegmentAdapter routeSegmentAdapter = new RouteSegmentAdapter(activity,
				FlightSearchState2.routeLists.get(position), FlightSearchState2.rates.get(position));
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		itemHolder.routesList.setLayoutManager(layoutManager);
		itemHolder.routesList.setAdapter(routeSegmentAdapter);

		// Set on every row, but it can only be tapped on row 0, the only row where the button is
		// visible.
		itemHolder.actionButton.setOnClickListener(view -> startSearch(view));

	}

	public static class ItineraryBaseHolder extends RecyclerView.ViewHolder {
		public ItineraryBaseHolder(View itemView) {
			super(itemView);
		}

	}

	static class ItineraryHolder extends ItineraryBaseHolder {
		protected TextView dateText, routeText, actionButton;

		protected RelativeLayout container;
		protected RecyclerView routesList;

		public ItineraryHolder(View itemView) {
			super(itemView);
			dateText = itemView.findViewById(R.id.date_text);
			routeText = itemView.findViewById(R.id.route_text);
			actionButton = itemView.findViewById(R.id.search_button);
			container = itemView.findViewById(R.id.routes_container);
			routesList = itemView.findViewById(R.id.routes_recycler);
		}
	}


}
