/*
 * Shows one flight card that sums up a whole itinerary, drawing the Route legs and the Rate passed
 * in as a single item of one view type. Binding takes carrier details from the leg at the bound
 * position, departure and arrival times from a scan of all legs, and the stop diagram from the
 * distinct airport codes. When the saved locale is mn or my, duration and stop labels are drawn
 * under the English locale with a Lato font. Before binding returns, the saved locale, the fonts
 * and the typeface field are restored.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mm.kso.stepviewlib.HorizontalRouteView;

import com.mobile.oway.myapplication.R;

public class FlightResultAdapter extends RecyclerView.Adapter<FlightResultAdapter.BaseFlightHolder> {

    private Activity activity;

    private Typeface typeface;

    private List<Route> routes;
    private Rate rate;
    private boolean needsMnReset = false;
    private boolean needsMyReset = false;

    public FlightResultAdapter(Activity activity, List<Route> routes, Rate rate) {
        this.activity = activity;
        this.routes = routes;
        this.rate = rate;
        OwayTravelApp.getInstance().applyLocaleAndFonts(this.activity);
        typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    /**
     * Formats a count of seconds as "HHhr MMmins " with a trailing space. Hours are the full
     * count, so 90000 gives "25hr 00mins ". Example: 9000 gives "02hr 30mins ".
     */
    public static String convertDate(Long seconds) {
        TimeUnit time = TimeUnit.SECONDS;
        int day = (int) time.toDays(seconds);
        long hours = time.toHours(seconds);
        // Seconds become whole hours plus the minutes left over: 9000 seconds is 150 total
        // minutes, and 150 minus 2 hours times 60 leaves 30 minutes.
        long minute = time.toMinutes(seconds) - (time.toHours(seconds) * 60);
        long second = time.toSeconds(seconds);
        long temp = time.toMinutes(seconds);
        return "" + (hours < 10 ? "0" : "") + hours + "hr " + (minute < 10 ? "0" : "") + minute + "mins " + "";
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(BaseFlightHolder baseHolder, int position) {
        // The cast holds because onCreateViewHolder only creates FlightResultViewHolder. With one
        // item the position is 0, so the logo, airline name and flight code come from the first
        // leg.
        final FlightResultViewHolder holder = (FlightResultViewHolder) baseHolder;

        Glide.with(activity).load(routes.get(position).getCarrier().getAirlineLogo()).into(holder.logoImage);

        holder.airlineText.setTypeface(typeface);
        holder.flightCodeText.setTypeface(typeface);
        holder.cabinText.setTypeface(typeface);
        holder.arrivalText.setTypeface(typeface);
        holder.departureText.setTypeface(typeface);

        holder.airlineText.setText(routes.get(position).getCarrier().getAirlineName());
        holder.flightCodeText.setText(routes.get(position).getCarrier().getAirlineCode() + routes.get(position).getCarrier().getFlightNumber());
        holder.cabinText.setText(routes.get(0).getClass_());
        holder.routeRow.setVisibility(View.VISIBLE);
        String departure = "0";
        String arrival = "0";
        // Later legs overwrite earlier ones, so each label ends with the last leg's time that is
        // not the literal "Via", or "0" when every leg says "Via". For example, legs departing
        // 08:00 and then Via show 08:00.
        for (int i = 0; i < routes.size(); i++) {
            if (!routes.get(i).getDeparture().getDepartureTime().equals("Via")) {
                departure = routes.get(i).getDeparture().getDepartureTime();
            }
            if (!routes.get(i).getArrival().getArrivalTime().equals("Via")) {
                arrival = routes.get(i).getArrival().getArrivalTime();
            }
        }
        holder.departureText.setText(departure);
        holder.arrivalText.setText(arrival);

        // Collects each leg's departure and arrival airport codes without repeats, in the order
        // they are first seen.
        List<String> airlines = new ArrayList<String>();
        for (Route route : routes) {
            if (!airlines.contains(route.getDeparture().getAirportCode())) {
                airlines.add(route.getDeparture().getAirportCode());
            }
            if (!airlines.contains(route.getArrival().getAirportCode())) {
                airlines.add(route.getArrival().getAirportCode());
            }
        }

        String[] result2 = airlines.toArray(new String[0]);

        // Legs that chain through shared airports give one more code than there are legs: A-B, B-C
        // gives A, B, C and 3 steps. When a connection changes airport, A-B, D-C gives 4 codes,
        // and the view gets routes.size() + 2 steps.
        if (result2.length > routes.size() + 1) {
            holder.routeView.setSteps(routes.size() + 2, routes.size() + 2, result2);
        } else {
            holder.routeView.setSteps(routes.size() + 1, routes.size() + 1, result2);
        }

        // Duration and stop labels are rendered with the English locale, then the saved locale is restored.
        if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
            // The flag records which locale to restore after the English labels are drawn, and the
            // typeface field holds Lato for the same span.
            needsMnReset = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
            typeface = OwayTravelApp.getInstance().getLatoRegularTypeface(activity);
        } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
            needsMyReset = true;
            OwayTravelApp.getInstance().setLocale(activity, "en");
            typeface = OwayTravelApp.getInstance().getLatoRegularTypeface(activity);
        }

        holder.stopsText.setTypeface(typeface);
        holder.durationText.setTypeface(typeface);

        // Total duration comes from the Rate rather than the legs, so it does not depend on the
        // bound position.
        String durationString = convertDate((long) rate.getTotalDuration());
        holder.durationText.setText(durationString);

        // Two or more legs give the leg count minus one as stops, so three legs show "2 stop(s)";
        // a single leg shows " Non-Stop" with its leading space.
        String stopInfo = routes.size() > 1 ? ((routes.size() - 1) + " stop(s)") : " Non-Stop";
        holder.stopsText.setText("" + stopInfo);

        // The saved locale is written back, locale and fonts are reapplied, and typeface is reset
        // to primary so the next bind starts from the same font. Clearing the flag keeps a later
        // bind from restoring a locale it did not change.
        if (needsMnReset) {
            OwayTravelApp.getInstance().saveLocale("mn");
            OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
            typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
            needsMnReset = false;
        } else if (needsMyReset) {
            OwayTravelApp.getInstance().saveLocale("my");
            OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
            typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
            needsMyReset = false;
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public BaseFlightHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_result, null);
        return new FlightResultViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A constant count of 1 makes this a single-card list however many legs routes holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Holds each view of the flight card, looked up once when the card is created.
     */
    static class FlightResultViewHolder extends BaseFlightHolder {
        protected TextView durationText;
        protected TextView cabinText;
        protected ImageView logoImage;
        protected RelativeLayout routeRow;
        protected TextView stopsText;
        protected TextView airlineText;
        protected TextView flightCodeText;
        protected TextView arrivalText;
        protected TextView departureText;
        protected HorizontalRouteView routeView;

        public FlightResultViewHolder(View view) {
            super(view);
            logoImage = view.findViewById(R.id.airline_logo);
            durationText = view.findViewById(R.id.duration_text);
            cabinText = view.findViewById(R.id.cabin_text);
            routeRow = view.findViewById(R.id.route_row);
            stopsText = view.findViewById(R.id.stops_text);
            airlineText = view.findViewById(R.id.airline_name);
            flightCodeText = view.findViewById(R.id.flight_code);
            arrivalText = view.findViewById(R.id.arrival_time);
            departureText = view.findViewById(R.id.departure_time);
            routeView = view.findViewById(R.id.route_view);
        }
    }

    public static class BaseFlightHolder extends RecyclerView.ViewHolder {

        public BaseFlightHolder(View itemView) {
            super(itemView);
        }
    }
}
