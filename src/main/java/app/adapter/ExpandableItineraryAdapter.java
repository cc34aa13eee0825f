/*
 * Renders each flight leg of the current selection as an expandable card: a header row with
 * airports, times, stops and airline, and a details panel with a nested list of stops built from
 * the leg's routes. Everything is read from FlightSearchState2 at bind time rather than from a
 * list the adapter owns, so routeLists, rates, searchResponse and userInput must all be filled
 * before the adapter is attached. onBindViewHolder sets fonts and carrier text, then hands off to
 * a chain of helpers that ends in bindRoutes, which builds FlightSegment rows for a
 * TripSegmentAdapter. Each card's expansion is toggled by swapping visibility on the recycled
 * views themselves.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.response.search.Rate;
import com.mobile.oway.myapplication.flightV3.response.search.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.FlightSearchState2;
import api.FlightSegment;

import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.Utils;

/**
 * Shows one row per leg of the current search, read live from the static
 * FlightSearchState2.routeLists. Position 0 is the outbound leg and any later position is the
 * return leg.
 */
public class ExpandableItineraryAdapter extends RecyclerView.Adapter<ExpandableItineraryAdapter.ItineraryBaseViewHolder> {
    /**
     * Stays null until onCreateViewHolder runs; Glide and the views built in code use it, while
     * colours and drawables are taken from activity.
     */
    private Context context;
    private Activity activity;
    /**
     * Both faces are read once in the constructor and applied to every bound row.
     */
    private Typeface headingTypeface, bodyTypeface;
    private SparseBooleanArray expandedStates = new SparseBooleanArray();
    /**
     * Formats a span given in seconds as zero-padded hours and minutes, for example 5400 gives
     * "01hr 30mins " with a trailing space. Hours are the full count, so 90000 seconds (25 h)
     * gives "25hr 00mins ".
     */
    public static String convertDate(Long time) {
        int d = (int) TimeUnit.SECONDS.toDays(time);
        // The conversions truncate, so leftover seconds are dropped: 5459 seconds gives 1 hour and
        // 30 minutes, printed "01hr 30mins ".
        long hours = TimeUnit.SECONDS.toHours(time);
        // Minutes left over after whole hours, always 0 to 59.
        long minute = TimeUnit.SECONDS.toMinutes(time) - (TimeUnit.SECONDS.toHours(time) * 60);
        long second = TimeUnit.SECONDS.toSeconds(time);
        long millis = TimeUnit.SECONDS.toMinutes(time);
        StringBuilder stringBuilder = new StringBuilder();
        // Values under 10 get a leading zero; hours from 100 up print with three or more digits.
        if (hours < 10) {
            stringBuilder
                    .append("0")
                    .append(hours)
                    .append("hr ");
        } else {
            stringBuilder
                    .append(hours)
                    .append("hr ");
        }
        if (minute < 10) {
            stringBuilder
                    .append("0")
                    .append(minute)
                    .append("mins ");
        } else {
            stringBuilder
                    .append(minute)
                    .append("mins ");
        }
        return stringBuilder.toString();
    }
    /**
     * Locale and fonts are applied to the activity before the typefaces are read, so the fetched
     * typefaces come after that setup.
     */
    public ExpandableItineraryAdapter(Activity context) {
        this.activity = context;
        OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
        bodyTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        headingTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        for (int i = 0; i < FlightSearchState2.routeLists.size(); i++) {
            expandedStates.put(0, false);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the static state on every call, so whoever changes legRoutes must notify this
        // adapter before the next layout.
        return FlightSearchState2.routeLists.size();
    }

    @Override
    public void onBindViewHolder(ItineraryBaseViewHolder holder, int position) {
        // Every holder is built by onCreateViewHolder as an ItineraryViewHolder, so this cast
        // cannot fail. That method also sets the context field, which the logo and dot helpers
        // below depend on.
        ItineraryViewHolder cell = (ItineraryViewHolder) holder;

        cell.detailsPanel.setInRecyclerView(true);
        cell.detailsPanel.setBackgroundColor(ContextCompat.getColor(activity, R.color.detailsBackground));
        cell.detailsPanel.setInterpolator(Utils.createInterpolator(7));
        // A new listener is attached on every bind, replacing the one from the row's previous
        // position.
        cell.clickableRow.setOnClickListener(v -> ExpandableItineraryAdapter.this.onRowClicked(cell, v));
        cell.directionLabel.setTypeface(headingTypeface);
        cell.routeSummary.setTypeface(bodyTypeface);
        cell.originCode.setTypeface(headingTypeface);
        cell.destinationCode.setTypeface(headingTypeface);
        cell.departureTimeText.setTypeface(bodyTypeface);
        cell.arrivalTimeText.setTypeface(bodyTypeface);
        cell.summaryText.setTypeface(headingTypeface);
        cell.baggageText.setTypeface(headingTypeface);
        cell.mealText.setTypeface(headingTypeface);
        cell.cabinClassText.setTypeface(bodyTypeface);
        cell.priceText.setTypeface(bodyTypeface);
        cell.airlineName.setTypeface(bodyTypeface);
        cell.airlineNameSecondary.setTypeface(bodyTypeface);
        cell.stopsText.setTypeface(headingTypeface);
        cell.durationText.setTypeface(headingTypeface);
        cell.fareHeading.setTypeface(bodyTypeface);
        cell.cancellationPolicyText.setTypeface(headingTypeface);
        // The small and large logo views both load the logo chosen for this position.
        loadAirlineLogo(cell.airlineLogoSmall,position);
        // The price is hidden here even though bindPrice later fills in its text.
        cell.priceText.setVisibility(View.GONE);
        loadAirlineLogo(cell.airlineLogo,position);
        // The carrier shown for the whole leg is taken from the leg's first route only, for
        // example "Name  AB123".
        String airlineNameStr = FlightSearchState2.routeLists.get(position).get(0).getCarrier().getAirlineName()+"  "+FlightSearchState2.routeLists.get(position).get(0).getCarrier().getAirlineCode()+FlightSearchState2.routeLists.get(position).get(0).getCarrier().getFlightNumber();
        // The same carrier text goes to both name views.
        cell.airlineName.setText(airlineNameStr);
        cell.airlineNameSecondary.setText(airlineNameStr);
        // The policy text is parsed as HTML, so its tags appear as formatting rather than as
        // markup.
        cell.cancellationPolicyText.setText(Html.fromHtml(FlightSearchState2.routeLists.get(position).get(0).getCancelationPolicy()));
        // Fills the header, then duration and baggage, then times and routes. bindRoutes runs
        // last, so its airport codes overwrite the search-request titles set in bindSegmentHeader.
        bindSegmentHeader(cell, position);
    }

    private double adultPrice(Rate inr) {
        // Delegates to adultFareWithTax, and the boxed Double it returns is unboxed here.
        return this.adultFareWithTax(inr);
    }

    /**
     * The adult fare is the base fare, plus the tax only when the rate says tax is not already
     * included. For example, base 100 and tax 20 with the flag false gives 120. A null flag would
     * fail on unboxing.
     */
    private Double adultFareWithTax(Rate inr) {
        double adultFare = inr.getDeal().getAdult().getBase();
        if (!inr.getTaxIncludeState().booleanValue()) {
            adultFare += inr.getDeal().getAdult().getTax().doubleValue();
        }
        return adultFare;
    }

    private void onRowClicked(ItineraryViewHolder cell, View view) {
        // The panel passed on belongs to the same cell, so each card expands on its own.
        toggleDetails(cell.detailsPanel, cell);
    }

    /**
     * The current visibility of expandedDetails decides which way to switch, so the expanded state
     * lives on the recycled view itself. The collapsed row and the details are always shown
     * opposite to each other, and the panel's own toggle runs after they are swapped.
     */
    private void toggleDetails(ExpandableLayout child, ItineraryViewHolder parent) {
        if (parent.expandedDetails.getVisibility() == View.VISIBLE) {
            parent.collapsedRow.setVisibility(View.VISIBLE);
            parent.expandedDetails.setVisibility(View.GONE);
            parent.expandArrow.setSelected(false);
        } else {
            parent.expandedDetails.setVisibility(View.VISIBLE);
            parent.collapsedRow.setVisibility(View.GONE);
            parent.expandArrow.setSelected(true);
        }
        child.toggle();
    }

    @Override
    @SuppressLint("InflateParams")
    public ItineraryBaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Kept for the bind helpers, which need a Context before any row is bound.
        context = viewGroup.getContext();

        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itinerary_item, null);

        return new ItineraryViewHolder(view);
    }

    /**
     * Position 0 uses the logo of the first route of leg 0. Every other position uses leg 1, so
     * this expects at most two legs.
     */
    private void loadAirlineLogo(ImageView target, int position) {
        if (position == 0) {
            // Glide ties the load to the context and replaces any earlier request into the same
            // ImageView, so a recycled row does not end up with the previous leg's logo; the
            // placeholder shows until the image arrives.
            RequestBuilder<?> b = Glide.with(context).asBitmap().load(FlightSearchState2.routeLists.get(0).get(0).getCarrier().getAirlineLogo()).centerCrop().placeholder(R.drawable.airline_logo_placeholder);
            b.into(target);
        } else {
            RequestBuilder<?> b = Glide.with(context).asBitmap().load(FlightSearchState2.routeLists.get(1).get(0).getCarrier().getAirlineLogo()).placeholder(R.drawable.airline_logo_placeholder).centerCrop();
            b.into(target);
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindPrice(ItineraryViewHolder cell, int position) {
        // With two leg rates, the return leg's fare is shown as an add-on to the outbound one, for
        // example "+USD 120" under "USD 300".
        boolean isReturnTrip = (FlightSearchState2.rates.size() == 2 && position > 0);
        String prefix = (isReturnTrip) ? "+" : "";
        // rates.get(position) is read whatever the list's size, so every leg position needs a
        // rate. The currency code is printed before the amount that
        // TravelHelper.formatPriceForCurrencyCode returns.
        cell.priceText.setText(prefix + FlightSearchState2.searchResponse.getCurrencyCode()+" "+TravelHelper.formatPriceForCurrencyCode(adultPrice(FlightSearchState2.rates.get(position)),FlightSearchState2.searchResponse.getCurrencyCode()));
    }
    private void bindTimes(ItineraryViewHolder cell, int position) {
        String departureTime = FlightSearchState2.routeLists.get(position).get(0).getDeparture().getDepartureTime();
        // Arrival time comes from the last route of the leg, departure time from the first.
        String arrivalTimeRaw = FlightSearchState2.routeLists.get(position).get(FlightSearchState2.routeLists.get(position).size() - 1).getArrival().getArrivalTime();
        cell.departureTimeText.setText(departureTime);
        // Times are shown as the API sends them, without reformatting.
        cell.arrivalTimeText.setText(arrivalTimeRaw);
        bindRoutes(cell,position);
    }
    @SuppressLint("SetTextI18n")
    private void bindDurationAndBaggage(ItineraryViewHolder cell, int position) {
        // Total duration is in seconds and is taken from the rate at the same index as the leg.
        String durationTime = convertDate((long) FlightSearchState2.rates.get(position).getTotalDuration());
        String stopAlert;
        // The number of stops is the number of routes minus one, so 3 routes read "2 stop(s)".
        if (FlightSearchState2.routeLists.get(position).size()>1){
            stopAlert= (FlightSearchState2.routeLists.get(position).size()-1) + " stop(s)";
        } else {
            // The leading space in " Non-Stop" is part of the text that reaches both stopsText and
            // the summary line.
            stopAlert=" Non-Stop";
        }
        cell.stopsText.setText(stopAlert);
        cell.durationText.setText(durationTime);
        String cabin = FlightSearchState2.routeLists.get(position).get(0).getClass_();
        // For example 9000 seconds, one extra route and cabin C give "Duration: 02hr 30mins  | 1
        // stop(s) | C"; the duration's trailing space doubles the gap before the bar.
        cell.summaryText.setText("Duration: " + durationTime + " | " + stopAlert + " | " + cabin);

        String bagMealAlert = durationTime + " | " + stopAlert + " | " + cabin;
        String mealAlert = "";
        // Baggage text is set only when a baggage string is present. An empty string gets the
        // fixed cabin-baggage default instead.
        if (FlightSearchState2.routeLists.get(position).get(0).getMeal() != null || FlightSearchState2.routeLists.get(position).get(0).getBaggageString() != null){
            if (FlightSearchState2.routeLists.get(position).get(0).getBaggageString() != null){
                if (!FlightSearchState2.routeLists.get(position).get(0).getBaggageString().isEmpty()){
                    mealAlert = "Baggage : " + FlightSearchState2.formatBaggage(FlightSearchState2.routeLists.get(position).get(0).getBaggageString());
                } else {
                    mealAlert = "Cabin baggage 7 kg";
                }
            }
            // A meal value of 0 adds nothing. Any other value appends the meal note, which becomes
            // the whole text when no baggage string was present.
            if (FlightSearchState2.routeLists.get(position).get(0).getMeal() != null){
                // Comparing with == 0 unboxes the meal value, which the null check just above
                // guards.
                if (FlightSearchState2.routeLists.get(position).get(0).getMeal() == 0){
                    mealAlert =mealAlert+"";
                } else {
                    // For example baggage "20" with a non-zero meal gives "Baggage : 20 kg |  Meal
                    // Included"; with a null baggage string it gives " |  Meal Included".
                    mealAlert =mealAlert+" |  Meal Included";
                    bagMealAlert.concat(" |  Meal Included");
                }
            }
        }
        // The baggage row stays hidden only when neither a baggage text nor a meal note was
        // produced.
        if (!mealAlert.isEmpty()) {
            cell.baggageText.setText(mealAlert);
            cell.baggageContainer.setVisibility(View.VISIBLE);
        } else {
            cell.baggageContainer.setVisibility(View.GONE);
        }
        cell.cabinClassText.setText(cabin);
        // The meal row always shows the fixed mealInfo string, whatever the route's meal value.
        cell.mealText.setText(context.getResources().getString(R.string.mealInfo));
        // The price is bound last in this helper, after the baggage row.
        bindPrice(cell, position);
    }

    @SuppressLint("SetTextI18n")
    private void bindRoutes(ItineraryViewHolder cell, int position){
        List<String> cityDots = new ArrayList<>();
        List<String> cityDotNames = new ArrayList<>();
        List<FlightSegment> flightSegmentList = new ArrayList<>();
        // Collects airport codes in order of first appearance without duplicates, so the first
        // entry is the origin and the last is the final arrival. A leg with no routes would fail
        // on index 0 below.
        for (Route route : FlightSearchState2.routeLists.get(position)) {
            // An airport seen before keeps its first place, so a leg with routes A-B and B-A
            // collects only A and B and shows A to B.
            if(!cityDots.contains(route.getDeparture().getAirportCode())){
                cityDots.add(route.getDeparture().getAirportCode());}

            if(!cityDots.contains(route.getArrival().getAirportCode()))
                cityDots.add(route.getArrival().getAirportCode());
        }
        String[] cityDotsResult = cityDots.toArray(new String[0]);
        String origin = cityDotsResult[0];
        String destination = cityDotsResult[cityDotsResult.length - 1];
        cell.originCode.setText(origin);
        cell.destinationCode.setText(destination);
        cell.routeSummary.setText(origin + " - " + destination);
        // The strip gets the full code list and draws dots only for the codes between the first
        // and the last.
        bindCityDots(cell,cityDotsResult);

        //get via stops and stop stations
        if (FlightSearchState2.userInput.getFlightType().equals("international")){
            // This branch runs only when userInput's flight type equals "international" exactly,
            // case included; any other value, such as "International", takes the branch below.
            for (Route route : FlightSearchState2.routeLists.get(position)) {
                String layoverTime;
                // A zero layover yields an empty string rather than "00hr 00mins ". A null layover
                // would fail on unboxing.
                if(route.getLayOverTime()==0){
                    layoverTime="";
                } else {
                    // intValue drops any fraction before the cast to long, so 3600 gives "01hr
                    // 00mins ".
                    layoverTime = convertDate((long) route.getLayOverTime().intValue());
                }
                // Each route adds a departure entry, an arrival entry and a marker entry, all
                // three carrying that route's layover text.
                FlightSegment flightSegment1 = new FlightSegment();
                flightSegment1.setOrigin(route.getDeparture().getAirportCode());
                // Here the FlightSegment setters carry stop data: destination takes the airport
                // name, flight number takes the time and fare class takes the date.
                flightSegment1.setDestination(route.getDeparture().getAirportName());
                flightSegment1.setFlightNumber(route.getDeparture().getDepartureTime());
                flightSegment1.setFareClass(route.getDeparture().getDepartureDate());
                flightSegment1.setRefundable(false);
                flightSegment1.setTravelTime(layoverTime);
                flightSegmentList.add(flightSegment1);
                FlightSegment flightSegment2 = new FlightSegment();
                flightSegment2.setOrigin(route.getArrival().getAirportCode());
                flightSegment2.setDestination(route.getArrival().getAirportName());
                flightSegment2.setFlightNumber(route.getArrival().getArrivalTime());
                flightSegment2.setFareClass(route.getArrival().getArrivalDate());
                flightSegment2.setRefundable(false);
                flightSegment2.setTravelTime(layoverTime);
                flightSegmentList.add(flightSegment2);
                // A third entry per route, with refundable true and blank time and date, is added
                // after each arrival. It carries that route's layover text.
                FlightSegment flightSegment3 = new FlightSegment();
                flightSegment3.setOrigin(route.getArrival().getAirportCode());
                flightSegment3.setDestination(route.getArrival().getAirportName());
                flightSegment3.setFlightNumber("");
                flightSegment3.setFareClass("");
                flightSegment3.setRefundable(true);
                flightSegment3.setTravelTime(layoverTime);
                flightSegmentList.add(flightSegment3);
            }
            // The trailing third entry of the final route is dropped, so 2 routes give 6 entries,
            // then 5: dep, arr, marker, dep, arr.
            flightSegmentList.remove(flightSegmentList.size() - 1);
            // A new nested adapter and layout manager are set on every bind, so the segment list
            // always matches this position's leg.
            TripSegmentAdapter segmentListAdapter = new TripSegmentAdapter(activity, flightSegmentList);
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            cell.segmentList.setLayoutManager(mLayoutManager);
            cell.segmentList.setAdapter(segmentListAdapter);
        } else {
            // count is the route's index within the leg, so 0 is the first route and size - 1 is
            // the last.
            int count = 0;
            for (Route route : FlightSearchState2.routeLists.get(position)) {
                String layoverTime;
                // Same rule as the international branch: a layover of 0 gives empty text.
                if(route.getLayOverTime()==0){
                    layoverTime="";
                } else {
                    layoverTime = convertDate((long) route.getLayOverTime().intValue());
                }
                // Only the first route adds its departure. Later routes add just their arrival, so
                // n routes give n + 1 entries.
                if (count==0){
                    // Only the first route's departure starts the list, giving the origin row.
                    FlightSegment flightSegment1 = new FlightSegment();
                    flightSegment1.setOrigin(route.getDeparture().getAirportCode());
                    flightSegment1.setDestination(route.getDeparture().getAirportName());
                    flightSegment1.setFareClass(route.getDeparture().getDepartureDate());
                    // A time of "Via" is blanked and the entry marked changeable, in any letter
                    // case.
                    flightSegment1.setFlightNumber(route.getDeparture().getDepartureTime().equalsIgnoreCase("Via")?"":route.getDeparture().getDepartureTime());
                    if (route.getDeparture().getDepartureTime().equalsIgnoreCase("Via")){
                        flightSegment1.setChangeable(true);
                    }else {
                        flightSegment1.setChangeable(false);
                    }

                    flightSegment1.setRefundable(false);
                    flightSegment1.setTravelTime(layoverTime);
                    flightSegmentList.add(flightSegment1);

                    // The first route also adds its arrival, so a one-route leg gives exactly two
                    // entries.
                    FlightSegment flightSegment2 = new FlightSegment();
                    flightSegment2.setOrigin(route.getArrival().getAirportCode());
                    flightSegment2.setDestination(route.getArrival().getAirportName());
                    flightSegment2.setFareClass(route.getArrival().getArrivalDate());
                    flightSegment2.setFlightNumber(route.getArrival().getArrivalTime().equalsIgnoreCase("Via")?"":route.getArrival().getArrivalTime());
                    if (route.getArrival().getArrivalTime().equalsIgnoreCase("Via")){
                        flightSegment2.setChangeable(true);
                    } else {
                        flightSegment2.setChangeable(false);
                    }
                    flightSegment2.setRefundable(false);
                    flightSegment2.setTravelTime(layoverTime);
                    flightSegmentList.add(flightSegment2);
                }else {
                    // Later routes add only their arrival: routes A-B, B-C and C-D give entries A,
                    // B, C and D.
                    FlightSegment flightSegment2 = new FlightSegment();
                    flightSegment2.setOrigin(route.getArrival().getAirportCode());
                    flightSegment2.setDestination(route.getArrival().getAirportName());
                    flightSegment2.setFareClass(route.getArrival().getArrivalDate());
                    flightSegment2.setFlightNumber(route.getArrival().getArrivalTime().equalsIgnoreCase("Via")?"":route.getArrival().getArrivalTime());
                    flightSegment2.setRefundable(false);
                    // The final arrival is never marked changeable, even when its time reads
                    // "Via".
                    if (count == FlightSearchState2.routeLists.get(position).size()-1){
                        flightSegment2.setChangeable(false);
                    } else {
                        if (route.getArrival().getArrivalTime().equalsIgnoreCase("Via")){
                            flightSegment2.setChangeable(true);
                        } else {
                            flightSegment2.setChangeable(false);
                        }
                    }

                    // Each arrival entry carries the layover text of its own route.
                    flightSegment2.setTravelTime(layoverTime);
                    flightSegmentList.add(flightSegment2);
                }
                count++;
            }
            TripSegmentAdapter segmentListAdapter = new TripSegmentAdapter(activity, flightSegmentList);
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            cell.segmentList.setLayoutManager(mLayoutManager);
            cell.segmentList.setAdapter(segmentListAdapter);
        }

    }
    /**
     * Draws one dot per intermediate airport, so codes A, B, C give 1 dot. With two or fewer codes
     * no dots are drawn.
     */
    private void bindCityDots(ItineraryViewHolder cell, String[] cityDots) {
        Log.e("cities size", cityDots.length+"");
        // A fresh horizontal strip is built on every bind and swapped in below, rather than
        // reusing the old one.
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // The strip's background colour is resolved from the activity, while the views themselves
        // are created with the stored context.
        container.setBackgroundColor(ContextCompat.getColor(activity, R.color.cityDotsBackground));
        container.setLayoutParams(layoutParams);

        for (int i = 0; i < cityDots.length - 2; i++) {
            View dot = new View(context);
            // Sizes and margins here are raw pixels, not dp.
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(18, 18);
            dotParams.setMargins(3, 0, 3, 0);
            dotParams.gravity = Gravity.CENTER_VERTICAL;
            dot.setLayoutParams(dotParams);
            dot.setBackground(activity.getResources().getDrawable(R.drawable.city_dot));
            container.addView(dot);
        }

        // Recycled rows already hold an earlier dots strip, so it is cleared before the new one is
        // added.
        cell.cityDotsContainer.removeAllViews();
        cell.cityDotsContainer.addView(container);
    }

    @SuppressLint("SetTextI18n")
    private void bindSegmentHeader(ItineraryViewHolder cell, int position) {
        int segmentCount = FlightSearchState2.routeLists.get(position).size();
        if (position == 0) {
            FlightSearchState2.parseDate(FlightSearchState2.routeLists.get(position).get(0).getDeparture().getDepartureDate());
            // Only position 0 is labelled "Depart"; every later position is labelled "Return".
            cell.directionLabel.setText("Depart");
        } else {
            FlightSearchState2.parseDate(FlightSearchState2.routeLists.get(position).get(0).getDeparture().getDepartureDate());
            cell.directionLabel.setText("Return");
        }
        // userInput must already be set, or this line fails before any later field is bound.
        cell.originCode.setText(FlightSearchState2.userInput.getOriginTitle());
        cell.destinationCode.setText(FlightSearchState2.userInput.getDestinationTitle());
        bindDurationAndBaggage(cell,position);
        bindTimes(cell,position);
    }

    /**
     * Base type named in the adapter's generic parameter; every row actually created is the inner
     * subclass.
     */
    public static class ItineraryBaseViewHolder extends RecyclerView.ViewHolder {
        public ItineraryBaseViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. All views are
     * looked up once here and reused on every bind.
     */
    class ItineraryViewHolder extends ItineraryBaseViewHolder {
        LinearLayout headerLayout;
        RelativeLayout clickableRow;
        LinearLayout cityDotsContainer, footerLayout;
        TextView directionLabel, originCode, destinationCode;
        TextView departureTimeText, arrivalTimeText;
        TextView summaryText;
        RelativeLayout mainRow;
        RecyclerView segmentList;
        LinearLayout expandedDetails;
        View expandArrow;
        LinearLayout baggageContainer, collapsedRow;
        TextView baggageText, mealText;
        TextView cabinClassText, priceText;
        RelativeLayout extraRow;
        TextView routeSummary;
        TextView airlineNameSecondary,airlineName;
        /**
         * The panel whose own toggle runs on tap; the visible swap itself uses expandedDetails and
         * collapsedRow.
         */
        ExpandableLinearLayout detailsPanel;
        TextView stopsText, durationText, fareHeading, cancellationPolicyText;
        ImageView airlineLogo;
        ImageView airlineLogoSmall;

        public ItineraryViewHolder(View view) {
            super(view);
            // The casts assume the view types declared in itinerary_item; a different type there
            // would fail here, when the row is created.
            headerLayout = (LinearLayout) view.findViewById(R.id.headerLayout);
            clickableRow = (RelativeLayout) view.findViewById(R.id.clickableRow);
            detailsPanel = (ExpandableLinearLayout) view.findViewById(R.id.detailsPanel);
            cityDotsContainer = (LinearLayout) view.findViewById(R.id.cityDotsContainer);
            footerLayout = (LinearLayout) view.findViewById(R.id.footerLayout);
            extraRow = (RelativeLayout) view.findViewById(R.id.extraRow);
            directionLabel = (TextView) view.findViewById(R.id.directionLabel);
            routeSummary = (TextView) view.findViewById(R.id.routeSummary);
            airlineNameSecondary = (TextView) view.findViewById(R.id.airlineNameSecondary);
            stopsText = (TextView) view.findViewById(R.id.stopsText);
            durationText = (TextView) view.findViewById(R.id.durationText);
            fareHeading = (TextView) view.findViewById(R.id.fareHeading);
            cancellationPolicyText = (TextView) view.findViewById(R.id.cancellationPolicyText);
            originCode = (TextView) view.findViewById(R.id.originCode);
            departureTimeText = (TextView) view.findViewById(R.id.departureTimeText);
            destinationCode = (TextView) view.findViewById(R.id.destinationCode);
            arrivalTimeText = (TextView) view.findViewById(R.id.arrivalTimeText);
            summaryText = (TextView) view.findViewById(R.id.summaryText);
            baggageText = (TextView) view.findViewById(R.id.baggageText);
            baggageContainer = (LinearLayout) view.findViewById(R.id.baggageContainer);
            mealText = (TextView) view.findViewById(R.id.mealText);
            mainRow = (RelativeLayout) view.findViewById(R.id.mainRow);
            expandedDetails = (LinearLayout) view.findViewById(R.id.expandedDetails);
            expandArrow = view.findViewById(R.id.expandArrow);
            segmentList = (RecyclerView) view.findViewById(R.id.segmentList);
            airlineName = (TextView) view.findViewById(R.id.airlineName);
            airlineLogo = (ImageView) view.findViewById(R.id.airlineLogo);
            airlineLogoSmall = (ImageView) view.findViewById(R.id.airlineLogoSmall);
            collapsedRow = (LinearLayout) view.findViewById(R.id.collapsedRow);
            cabinClassText = (TextView) view.findViewById(R.id.cabinClassText);
            priceText = (TextView) view.findViewById(R.id.priceText);
        }
    }
}
