/*
 * Turns one itinerary leg, given as a list of Route segments and its Rate, into a single summary
 * row. The row shows the carrier logo and name, the cabin class of the first segment, and the
 * first departure and last arrival times. It also shows the ordered airport codes on a
 * HorizontalRouteView, the total duration and the stop count. When the saved locale is mn or my,
 * the bind switches the app to English for the duration and stops text, then saves and reapplies
 * the original locale. The shared typeface field changes along the way.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.response.search.Rate;
import com.mobile.oway.myapplication.flightV3.response.search.Route;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import mm.kso.stepviewlib.HorizontalRouteView;

import com.mobile.oway.myapplication.R;

public class RouteSegmentAdapter extends RecyclerView.Adapter<RouteSegmentAdapter.RouteBaseHolder> {
	private Activity activity;
	/**
	 * These flags record which locale the bind switched away from, and are cleared again before
	 * the bind returns.
	 */
	private boolean switchedFromMn = false, switchedFromMy = false;

	public RouteSegmentAdapter(Activity activity, List<Route> routes, Rate rate) {
		this.activity = activity;
		this.routes = routes;
		this.rate = rate;
		OwayTravelApp.getInstance().applyLocaleAndFonts(this.activity);
		typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
	}

	/**
	 * The time is a decimal count of milliseconds. The pattern must give minutes as the second
	 * colon-separated field. For example, "5400000" formats as "01:30:00" and returns "01hr 30mins
	 * ". For "93600000" (26 hours), HH shows "02", but the returned text is "26hr 00mins ". A
	 * non-numeric string throws NumberFormatException.
	 */
	public static String formatDuration(String time, String formatter) {

		SimpleDateFormat durationFormat = new SimpleDateFormat(formatter, Locale.US);
		durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		String timing = durationFormat.format(Long.parseLong(time));
		String[] timeSplitting = timing.split(":");
		// The hour field wraps at 24, so whole hours are counted from the milliseconds.
		return (String.format(Locale.US, "%02d", Long.parseLong(time) / 3600000) + "hr ").concat(timeSplitting[1] + "mins ");
	}

	private List<Route> routes;
	private Rate rate;
	/**
	 * Reassigned during binding, first to the English font and then back to the primary typeface.
	 */
	private Typeface typeface;

	@Override
	public int getItemViewType(int position) {
		return 1;
	}

	@SuppressLint("InflateParams")
	@Override
	public RouteBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView;
			itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route_segment, null);
			return new RouteSegmentHolder(itemView);
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(final RouteBaseHolder holder, final int position) {
			RouteSegmentHolder itemHolder = (RouteSegmentHolder) holder;
			// The same placeholder image is used while the logo loads and when it fails to load.
			Glide.with(activity).load(routes.get(position).getCarrier().getAirlineLogo()).placeholder(R.drawable.airline_logo_placeholder).error(R.drawable.airline_logo_placeholder).into(itemHolder.logo);
			itemHolder.airlineNameText.setTypeface(typeface);
			itemHolder.flightNumberText.setTypeface(typeface);
			itemHolder.cabinText.setTypeface(typeface);
			itemHolder.arrivalTimeText.setTypeface(typeface);
			itemHolder.departureTimeText.setTypeface(typeface);
			// Carrier details come from the segment at the bound position. Because there is only
			// ever one row, that is always segment 0.
			itemHolder.airlineNameText.setText(routes.get(position).getCarrier().getAirlineName());
			itemHolder.flightNumberText.setText(routes.get(position).getCarrier().getAirlineCode()
					+ routes.get(position).getCarrier().getFlightNumber());
			itemHolder.cabinText.setText(routes.get(0).getClass_());
			itemHolder.routeInfoContainer.setVisibility(View.VISIBLE);
			// "0" marks a time not yet found. It is also what is shown when every segment reads
			// "Via".
			String dt = "0";
			String at = "0";
			// Keeps the first departure time and the last arrival time that are not "Via". Each
			// stays "0" when every segment reads "Via".
			for (int i = 0; i < routes.size(); i++) {
				if (dt.equals("0") && !routes.get(i).getDeparture().getDepartureTime().equals("Via")) {
					dt = routes.get(i).getDeparture().getDepartureTime();
				}
				if (!routes.get(i).getArrival().getArrivalTime().equals("Via")) {
					at = routes.get(i).getArrival().getArrivalTime();
				}
			}
			itemHolder.departureTimeText.setText(dt);
			itemHolder.arrivalTimeText.setText(at);
			// Collects airport codes in order without duplicates. For example, segments ULN→PEK
			// and PEK→ICN give [ULN, PEK, ICN], 3 points, which is size + 1. Segments ULN→PEK and
			// HKG→ICN give 4 points, which takes the size + 2 branch.
			List<String> routePoints = new ArrayList<>();
			for (Route segment : routes) {
				if (!routePoints.contains(segment.getDeparture().getAirportCode())) {
					routePoints.add(segment.getDeparture().getAirportCode());

				}
				if (!routePoints.contains(segment.getArrival().getAirportCode())) {
					routePoints.add(segment.getArrival().getAirportCode());

				}
			}
			String[] routePointsArray = routePoints.toArray(new String[0]);
			if (routePointsArray.length > routes.size() + 1) {
				itemHolder.routeView.setSteps(routes.size() + 2, routes.size() + 2, routePointsArray);
			} else {
				itemHolder.routeView.setSteps(routes.size() + 1, routes.size() + 1, routePointsArray);
			}
			// Duration and stops are shown with the English locale and font; the saved locale is restored afterwards
			if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
				switchedFromMn = true;
				OwayTravelApp.getInstance().setLocale(activity, "en");
				// The switch changes the shared typeface field, so the other text views set
				// earlier keep the font they were given before it.
				typeface = OwayTravelApp.getInstance().getLatoRegularTypeface(activity);
			} else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
				switchedFromMy = true;

				OwayTravelApp.getInstance().setLocale(activity, "en");
				typeface = OwayTravelApp.getInstance().getLatoRegularTypeface(activity);
			}
			itemHolder.stopsText.setTypeface(typeface);
			itemHolder.durationText.setTypeface(typeface);
			//FlightDuration
			String dur = formatDuration((rate.getTotalDuration() * 1000L) + "", "HH:mm:ss");

			itemHolder.durationText.setText(dur);

			String stop_s;
			// The stop count is segments minus one, so 3 segments show "2 stop(s)". A single
			// segment shows " Non-Stop", with a leading space.
			if (routes.size() > 1) {
				stop_s = (routes.size() - 1) + " stop(s)";
			} else {
				stop_s = " Non-Stop";
			}
			itemHolder.stopsText.setText("" + stop_s);

			// Saves the original locale and reapplies it, resetting typeface to the primary font
			// so the next bind starts from it.
			if (switchedFromMn) {
				OwayTravelApp.getInstance().saveLocale("mn");
				OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
				typeface = OwayTravelApp.getInstance().getPrimaryTypeface();

				switchedFromMn = false;
			} else if (switchedFromMy) {
				OwayTravelApp.getInstance().saveLocale("my");
				OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
				typeface = OwayTravelApp.getInstance().getPrimaryTypeface();

				switchedFromMy = false;
			}
	}

	@Override
	public int getItemCount() {
		// Always a single row, so the parent card shows the whole leg as one summary.
		return 1;
	}

	public static class RouteBaseHolder extends RecyclerView.ViewHolder {

		public RouteBaseHolder(View itemView) {
			super(itemView);
		}

	}

	class RouteSegmentHolder extends RouteBaseHolder {
		protected ImageView logo;
		protected TextView departureTimeText, arrivalTimeText, stopsText, durationText, airlineNameText, flightNumberText, cabinText;
		protected HorizontalRouteView routeView;
		protected RelativeLayout routeInfoContainer;

		public RouteSegmentHolder(View itemView) {
			super(itemView);
			logo = itemView.findViewById(R.id.airline_logo);
			durationText = itemView.findViewById(R.id.duration_text);
			cabinText = itemView.findViewById(R.id.cabin_text);
			routeInfoContainer = itemView.findViewById(R.id.route_info_layout);
			stopsText = itemView.findViewById(R.id.stops_text);
			airlineNameText = itemView.findViewById(R.id.airline_name_text);
			flightNumberText = itemView.findViewById(R.id.flight_number_text);
			arrivalTimeText = itemView.findViewById(R.id.arrival_time_text);
			departureTimeText = itemView.findViewById(R.id.departure_time_text);
			routeView = itemView.findViewById(R.id.horizontal_route_view);

		}
	}
}
