/*
 * Binds each route group of the static search state to one result card. onBindViewHolder sets
 * typefaces, the carrier logo, the cancellation HTML and the airline line, then hands off to
 * bindDateInfo. bindDateInfo chains to bindDurationInfo and then bindTimes, which calls
 * bindRouteList to build the route header, the stop dots and a nested TripSegmentAdapter list.
 * Every value is read by position from FlightSearchState2.routeLists, rates and userInput, so
 * these must be filled, with rates in step with routeLists, before the list is laid out. The
 * context captured in onCreateViewHolder is used by every later bind step.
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
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.response.search.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.FlightSearchState2;
import api.FlightSegment;
import com.mobile.oway.myapplication.R;

/**
 * One card per route group in FlightSearchState2.routeLists, read directly from that static
 * state, so the item count follows its size. Position 0 is treated as the outbound trip, every
 * other position as the return.
 */
public class FlightLegAdapter extends RecyclerView.Adapter<FlightLegAdapter.BaseResultViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created. Glide in loadAirlineLogo, the nested layout managers, the stop dots and the cancel
     * label all depend on that order.
     */
    private Context context;
    private Activity activity;
    private Typeface boldTypeface, regularTypeface;

    private SparseBooleanArray expandedStates = new SparseBooleanArray();


    /**
     * The Activity passed here is stored as activity. It serves the first Glide request in
     * onBindViewHolder, the stop-dot colour and drawable, and the context of each nested
     * TripSegmentAdapter. Both typefaces are fetched once here.
     */
    public FlightLegAdapter(Activity context) {

        this.activity = context;
        OwayTravelApp.getInstance().attachActivity(activity);
        boldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        int size=FlightSearchState2.routeLists.size();

        for (int i = 0; i < size; i++) {
            expandedStates.put(0, false);
        }
    }


    /**
     * The input is in seconds. Hours are the full count and seconds are not shown.
     * For example, 9000 gives "02hr 30mins " and 90000 gives "25hr 00mins ". A null argument
     * throws on unboxing.
     */
    public static String convertDate(Long date) {
        int day = (int) TimeUnit.SECONDS.toDays(date);
        long hours = TimeUnit.SECONDS.toHours(date);
        // Minutes are the remainder after whole hours. For 9000 seconds that is 150 total minutes
        // minus 2 * 60, which gives 30.
        long minute = TimeUnit.SECONDS.toMinutes(date) - (TimeUnit.SECONDS.toHours(date) * 60);
        long second = TimeUnit.SECONDS.toSeconds(date) - (TimeUnit.SECONDS.toMinutes(date) * 60);
        // Values under 10 get a leading zero, and larger values print all their digits, so 360000
        // seconds gives "100hr 00mins ".
        return (hours < 10 ? "0" + hours : hours) + "hr " + ((minute < 10 ? "0" + minute : minute) + "mins ");
    }

    @SuppressLint("InflateParams")
    @Override
    public BaseResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here so that the bind helpers, which receive only the holder, can reach resources
        // and build views.
        context = parent.getContext();
        // With a null root the row's own root layout params are not applied; RecyclerView supplies
        // default ones.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_result, null);
        return new FlightResultViewHolder(view);
    }


    /**
     * Only two groups are distinguished: position 0 uses group 0's first carrier logo, and every
     * other position uses group 1's. A position above 0 implies at least two groups, so index 1
     * exists.
     */
    private void loadAirlineLogo(ImageView ivLogo, int position) {
        if (position == 0) {
            // The first route of group 0 must have a non-null carrier. The same holds for group 1
            // in the other branch.
            Glide.with(context)
                    .asBitmap()
                    .load(FlightSearchState2.routeLists.get(0).get(0).getCarrier().getAirlineLogo()).centerCrop()
                    .placeholder(R.drawable.default_airline_logo)
                    .into(ivLogo);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(FlightSearchState2.routeLists.get(1).get(0).getCarrier().getAirlineLogo()).centerCrop()
                    .placeholder(R.drawable.default_airline_logo)
                    .into(ivLogo);
        }
    }

    private void bindTimes(FlightResultViewHolder viewHolder, int position) {

        // Every route group must contain at least one route; both lookups here and bindRouteList
        // index into it.
        String firstTime = FlightSearchState2.routeLists.get(position).get(0).getDeparture().getDepartureTime();
        // This is the arrival time of the group's last route, so a single-route group reads both
        // times from the same route.
        String secondTime = FlightSearchState2.routeLists.get(position).get(FlightSearchState2.routeLists.get(position).size() - 1).getArrival().getArrivalTime();
        // The route header, the stop dots and the nested segment list for this position are all
        // built in bindRouteList.
        bindRouteList(viewHolder, position);
    }

    @SuppressLint("SetTextI18n")
    private void bindDurationInfo(FlightResultViewHolder viewHolder, int position) {
        // The total duration is passed as seconds, so the day part is dropped as in convertDate.
        String time = convertDate((long) FlightSearchState2.rates.get(position).getTotalDuration()) + "";
        String legs_time;
        // Stops are counted as routes minus one, so three routes give "2 stop(s)" and one route
        // gives " Non-Stop".
        if (FlightSearchState2.routeLists.get(position).size() > 1) {
            legs_time = (FlightSearchState2.routeLists.get(position).size() - 1) + " stop(s)";
        } else {
            legs_time = " Non-Stop";
        }

        // The cabin class comes from the first route only. A non-stop group of 9000 seconds with
        // class "Economy" gives "Duration: 02hr 30mins  |  Non-Stop | Economy".
        String type = FlightSearchState2.routeLists.get(position).get(0).getClass_();
        String final_string = "Duration: " + time + " | " + legs_time + " | " + type;
        viewHolder.durationText.setText(final_string);



        // This is the first route's boxed meal value, where null means the route gives no meal
        // information.
        Integer num = FlightSearchState2.routeLists.get(position).get(0).getMeal() ;
        String baggageText = "";

        // Baggage and meal come from the first route only. A present but empty baggage string
        // falls back to the fixed cabin allowance. A meal value of 0 adds nothing and any other
        // value appends the meal note. With a meal but no baggage string, the text starts with " |
        // Meal Included".
        if(num != null || FlightSearchState2.routeLists.get(position).get(0).getBaggageString()!=null) {

            if (FlightSearchState2.routeLists.get(position).get(0).getBaggageString() != null) {

                if (!FlightSearchState2.routeLists.get(position).get(0).getBaggageString().isEmpty()) {
                    // A non-empty string is passed through FlightSearchState2.formatBaggage, and
                    // the "Baggage : " prefix is added to the result.
                    String w = FlightSearchState2.formatBaggage(FlightSearchState2.routeLists.get(position).get(0).getBaggageString());
                    baggageText = "Baggage : " + w;
                } else {

                    baggageText = "Cabin baggage 7 kg";
                }
            }

            if (FlightSearchState2.routeLists.get(position).get(0).getMeal() != null) {

                if (FlightSearchState2.routeLists.get(position).get(0).getMeal() == 0) {
                    baggageText += "";
                } else {
                    baggageText += " |  Meal Included";
                }

            }

        }


        // The whole baggage row is hidden when neither part produced text.
        if(!baggageText.isEmpty()) {
            viewHolder.baggageText.setText(baggageText);
            viewHolder.baggageLayout.setVisibility(View.VISIBLE);
        }else
        {
            viewHolder.baggageLayout.setVisibility(View.GONE);

        }

        // The label is read from the row's context resources, so it follows the same configuration
        // as the inflated row.
        viewHolder.cancelLabel.setText(context.getResources().getString(R.string.cancellationTitle));
    }


    @SuppressLint("SetTextI18n")
    private void bindRouteList(final FlightResultViewHolder viewHolder, int position) {

        // Airport codes are collected in first-seen order with duplicates dropped. A group A-B
        // then B-A yields [A, B] and the header reads "A - B". An empty group makes cities[0]
        // throw.
        List<String> cit = new ArrayList<>();
        List<String> fl = new ArrayList<>();
        List<FlightSegment> list = new ArrayList<>();


        for(Route r: FlightSearchState2.routeLists.get(position)){

            if(!cit.contains(r.getDeparture().getAirportCode())){
                cit.add(r.getDeparture().getAirportCode());
            }

            if(!cit.contains(r.getArrival().getAirportCode())){
                cit.add(r.getArrival().getAirportCode());
            }
        }

        String[] cities = cit.toArray(new String[0]);

        String fcity = cities[0];
        String lcity = cities[cities.length - 1];

        viewHolder.routeText.setText(fcity + " - " + lcity);


        // The whole code list is passed, so dots count intermediate airports and not routes. For
        // A-B, B-C, C-D the list is [A, B, C, D] and two dots appear.
        addStopDots(viewHolder, cities);

        // getFlightType() must be non-null. Only the exact lowercase value takes the international
        // branch.
        if (FlightSearchState2.userInput.getFlightType().equals("international")) {

            // each route gives a departure row, an arrival row and a layover row
            for(Route r: FlightSearchState2.routeLists.get(position)){

                String time = "";
                // A zero layover leaves the time blank. The route's own layover is repeated on all
                // three of its rows.
                if(r.getLayOverTime()==0){
                     time = "";

                } else {
                    // A layover of 5400 seconds gives "01hr 30mins ".
                    time = convertDate(Long.valueOf(r.getLayOverTime()));
                }



                // This is the departure row: origin code, airport name, departure time and
                // departure date.
                FlightSegment segment =new FlightSegment();
                segment.setOrigin(r.getDeparture().getAirportCode());
                // FlightSegment fields serve as display slots here: destination holds the airport
                // name, flight number holds a time and fare class holds a date. The refundable
                // flag is true only on the layover row.
                segment.setDestination(r.getDeparture().getAirportName());
                segment.setFlightNumber(r.getDeparture().getDepartureTime());
                segment.setFareClass(r.getDeparture().getDepartureDate());
                segment.setRefundable(false);
                segment.setTravelTime(time);
                list.add(segment);

                FlightSegment segment2 =new FlightSegment();
                segment2.setOrigin(r.getArrival().getAirportCode());
                segment2.setDestination(r.getArrival().getAirportName());
                segment2.setFlightNumber(r.getArrival().getArrivalTime());
                // The arrival row also carries the route's departure date, so both timed rows of a
                // route show the same date.
                segment2.setFareClass(r.getDeparture().getDepartureDate());
                segment2.setRefundable(false);
                segment2.setTravelTime(time);
                list.add(segment2);

                // The layover row repeats the arrival airport, and its time and date slots are
                // empty.
                FlightSegment segment3 =new FlightSegment();
                segment3.setOrigin(r.getArrival().getAirportCode());
                segment3.setDestination(r.getArrival().getAirportName());
                segment3.setFlightNumber("");
                segment3.setFareClass("");
                segment3.setRefundable(true);
                segment3.setTravelTime(time);
                list.add(segment3);

            }

            // the last route has no layover after it
            list.remove(list.size() - 1);


            // With the trailing layover removed, N routes give 3N - 1 rows; for example, 2 routes
            // give 5.
            TripSegmentAdapter itinerariesAdapter =
                    new TripSegmentAdapter(activity, list);

            // A new adapter and layout manager are set on every bind, so a recycled card always
            // replaces the nested list left by its previous position.
            LinearLayoutManager itinerariesLayoutManager = new LinearLayoutManager(context);
            viewHolder.legRecycler.setLayoutManager(itinerariesLayoutManager);
            viewHolder.legRecycler.setAdapter(itinerariesAdapter);

        } else {


            // The first route contributes departure and arrival rows, and each later route only
            // its arrival row. N routes give N + 1 rows; for example, 3 routes give 4.
            int index=0;
           // Every row built here stores its own route's layover in travelTime, so the first
           // route's two rows share one value.
           for(Route r: FlightSearchState2.routeLists.get(position)){
               String time = "";
               if(r.getLayOverTime()==0){
                    time = "";

               } else {
                    time = convertDate((long) r.getLayOverTime());
               }


               // index counts the routes of the group, so only the first route emits the opening
               // departure row.
               if(index==0){


                   FlightSegment segment =new FlightSegment();
                   segment.setOrigin(r.getDeparture().getAirportCode());
                   segment.setDestination(r.getDeparture().getAirportName());
                   segment.setFareClass(r.getDeparture().getDepartureDate());
                   // The times must be non-null for equalsIgnoreCase. A "Via" time is shown blank
                   // and marks the row as changeable.
                   segment.setFlightNumber(r.getDeparture().getDepartureTime().equalsIgnoreCase("Via")? "" : r.getDeparture().getDepartureTime());
                   if(r.getDeparture().getDepartureTime().equalsIgnoreCase("Via")){
                       segment.setChangeable(true);
                   }else {

                       segment.setChangeable(false);
                   }
                   segment.setRefundable(false);
                   segment.setTravelTime(time);
                   list.add(segment);

                   FlightSegment segment2 =new FlightSegment();
                   segment2.setOrigin(r.getArrival().getAirportCode());
                   segment2.setDestination(r.getArrival().getAirportName());
                   // Like the international branch, the arrival row carries the route's departure
                   // date.
                   segment2.setFareClass(r.getDeparture().getDepartureDate());
                   segment2.setFlightNumber(r.getArrival().getArrivalTime().equalsIgnoreCase("Via")? "" : r.getArrival().getArrivalTime());
                   if(r.getArrival().getArrivalTime().equalsIgnoreCase("Via")){
                       segment2.setChangeable(true);
                   }else {
                       segment2.setChangeable(false);
                   }
                   segment2.setRefundable(false);
                   segment2.setTravelTime(time);
                   list.add(segment2);

               } else {

                   // A later route gives only its arrival, so a connecting airport appears once,
                   // not as both an arrival and a departure.
                   FlightSegment segment =new FlightSegment();
                   segment.setOrigin(r.getArrival().getAirportCode());
                   segment.setDestination(r.getArrival().getAirportName());
                   segment.setFareClass(r.getDeparture().getDepartureDate());
                   segment.setFlightNumber(r.getArrival().getArrivalTime().equalsIgnoreCase("Via")? "" : r.getArrival().getArrivalTime());
                   segment.setRefundable(false);
                   // The final arrival is never marked changeable, even when its time reads "Via".
                   if(index==FlightSearchState2.routeLists.get(position).size()-1){

                       segment.setChangeable(false);
                   }else if(r.getArrival().getArrivalTime().equalsIgnoreCase("Via")){

                       segment.setChangeable(true);
                   } else {
                       segment.setChangeable(false);

                   }
                   segment.setTravelTime(time);

                   list.add(segment);


               }



               // The increment comes after the route is handled, so the size-minus-one check above
               // matches the final iteration.
               index++;

           }

            // The nested list is built fresh for each bind, as in the international branch.
            TripSegmentAdapter itinerariesAdapter =
                    new TripSegmentAdapter(activity, list);

            LinearLayoutManager itinerariesLayoutManager = new LinearLayoutManager(context);
            viewHolder.legRecycler.setLayoutManager(itinerariesLayoutManager);
            viewHolder.legRecycler.setAdapter(itinerariesAdapter);


        }

    }

    /**
     * One dot per intermediate airport, that is cities minus the first and last. Four cities give
     * two dots, and fewer than three give none.
     */
    private void addStopDots(FlightResultViewHolder viewHolder, String[] cities) {

        Log.e("cities size", cities.length+"");

        // The container is centred and coloured even when it holds no dots, so a card with fewer
        // than three airports still adds an empty strip.
        LinearLayout linear = new LinearLayout(context);
        linear.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.CENTER;
        linear.setBackgroundColor(ContextCompat.getColor(activity, R.color.stopsBackground));
        linear.setLayoutParams(layoutParams);

        // one dot per intermediate city
        for (int i = 0; i < cities.length - 2; i++) {
            View view = new View(context);
            // LayoutParams sizes and margins are in pixels, so the 18 x 18 dots are not
            // density-scaled.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(18, 18);
            layoutParams1.setMargins(3, 0, 3, 0);
            layoutParams1.gravity = Gravity.CENTER_VERTICAL;
            view.setLayoutParams(layoutParams1);
            view.setBackground(activity.getResources().getDrawable(R.drawable.stop_dot));

            linear.addView(view);
        }

        // Tagging the container "stopDots" lets the next bind of this recycled holder find and
        // remove it. Without this step, rows would gather one dot strip per bind.
        View previousDots = viewHolder.stopsContainer.findViewWithTag("stopDots");
        if (previousDots != null) {
            viewHolder.stopsContainer.removeView(previousDots);
        }
        linear.setTag("stopDots");
        viewHolder.stopsContainer.addView(linear);

    }

    /**
     * Position 0 is labelled Depart and others Return. Both show the first route's departure date.
     * Duration is bound before the route list.
     */
    @SuppressLint("SetTextI18n")
    private void bindDateInfo(final FlightResultViewHolder viewHolder, int position) {
        int route = FlightSearchState2.routeLists.get(position).size();


        if (position == 0) {
            String title = FlightSearchState2.userInput.getDepartDateTitle();
            viewHolder.dateLabel.setText("Depart");
            // formatDate receives the raw departure date of the group's first route.
            viewHolder.dateText.setText(FlightSearchState2.formatDate(FlightSearchState2.routeLists.get(position).get(0).getDeparture().getDepartureDate()));

        } else {

            String title1 = FlightSearchState2.userInput.getDepartDateTitle();
            String title2 = FlightSearchState2.userInput.getReturnDateTitle();
            viewHolder.dateLabel.setText("Return");
            viewHolder.dateText.setText(FlightSearchState2.formatDate(FlightSearchState2.routeLists.get(position).get(0).getDeparture().getDepartureDate()));

        }


        bindDurationInfo(viewHolder, position);
        bindTimes(viewHolder, position);
    }

    /**
     * The type the adapter is declared with. It only passes the view to RecyclerView.ViewHolder,
     * and the rows themselves use FlightResultViewHolder.
     */
    public static class BaseResultViewHolder extends RecyclerView.ViewHolder {
        public BaseResultViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(BaseResultViewHolder holder, int position) {
        // onCreateViewHolder only ever creates FlightResultViewHolder, so this cast holds. Adding
        // another view type would need a check here.
        final FlightResultViewHolder viewHolder = (FlightResultViewHolder) holder;


        // set typefaces
        viewHolder.dateLabel.setTypeface(regularTypeface);
        // Typefaces are applied on every bind rather than at creation, so each recycled holder
        // gets them again.
        viewHolder.routeText.setTypeface(boldTypeface);
        viewHolder.durationText.setTypeface(regularTypeface);
        viewHolder.baggageText.setTypeface(regularTypeface);
        viewHolder.cancelLabel.setTypeface(regularTypeface);
        viewHolder.airlineName.setTypeface(boldTypeface);
        viewHolder.fareLabel.setTypeface(boldTypeface);
        viewHolder.cancelationText.setTypeface(regularTypeface);


        // loadAirlineLogo below starts another Glide request into the same ImageView. Glide
        // replaces the earlier request for that target, so the logo chosen there is the one shown.
        Glide.with(activity)
                .asBitmap()
                .load(FlightSearchState2.routeLists.get(0).get(0).getCarrier().getAirlineLogo()).centerCrop()
                .placeholder(R.drawable.default_airline_logo)
                .into(viewHolder.airlineLogo);



        loadAirlineLogo(viewHolder.airlineLogo, position);
        // The cancellation policy is rendered as HTML markup.
        viewHolder.cancelationText.setText(Html.fromHtml(FlightSearchState2.routeLists.get(position).get(0).getCancelationPolicy()));
        // The airline code and flight number are joined with no separator, so "AB" and "123" show
        // as "AB123" after two spaces.
        viewHolder.airlineName.setText(FlightSearchState2.routeLists.get(position).get(0).getCarrier().getAirlineName() + "  "+ FlightSearchState2.routeLists.get(position).get(0).getCarrier().getAirlineCode()+FlightSearchState2.routeLists.get(position).get(0).getCarrier().getFlightNumber());

        // Date, duration, baggage and route details are bound last, after the header text above.
        bindDateInfo(viewHolder, position);

    }

    @Override
    public int getItemCount() {
        // The count is read live from the static list, so changes to routeLists must be reported
        // to the adapter before the next layout.
        return FlightSearchState2.routeLists.size();
    }

    /**
     * Holds the views of item_flight_result. All of them are looked up once in the constructor, so
     * binding never searches the view tree for them. As an inner class, each holder keeps a
     * reference to its adapter.
     */
    class FlightResultViewHolder extends BaseResultViewHolder {
        RelativeLayout headerLayout;
        ExpandableLinearLayout expandableLayout;
        RelativeLayout expandContainer;
        TextView dateLabel;
        TextView routeText;
        TextView timeLabelOne, timeLabelTwo;
        TextView dateText;
        TextView durationText;
        TextView baggageText;
        LinearLayout baggageLayout;
        TextView cancelLabel;
        TextView fareLabel, cancelationText;
        LinearLayout stopsContainer;
        View dividerView;
        RecyclerView legRecycler;
        TextView airlineName;
        ImageView airlineLogo;
        ImageView arrowIcon;
        ImageView expandIcon;
        TextView durationLabel, stopsLabel, priceText;


        public FlightResultViewHolder(View itemView) {
            super(itemView);

            headerLayout = itemView.findViewById(R.id.resultHeader);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            expandContainer = itemView.findViewById(R.id.expandContainer);
            dateLabel = itemView.findViewById(R.id.dateLabel);
            routeText = itemView.findViewById(R.id.routeText);
            timeLabelOne = itemView.findViewById(R.id.timeLabelOne);
            timeLabelTwo = itemView.findViewById(R.id.timeLabelTwo);
            dateText = itemView.findViewById(R.id.dateText);
            durationText = itemView.findViewById(R.id.durationText);
            baggageText = itemView.findViewById(R.id.baggageText);
            baggageLayout = itemView.findViewById(R.id.baggageLayout);
            cancelLabel = itemView.findViewById(R.id.cancelLabel);
            fareLabel = itemView.findViewById(R.id.fareLabel);
            cancelationText = itemView.findViewById(R.id.cancelationText);
            stopsContainer = itemView.findViewById(R.id.stopsContainer);
            dividerView = itemView.findViewById(R.id.dividerView);
            legRecycler = itemView.findViewById(R.id.legRecycler);
            airlineName = itemView.findViewById(R.id.flightAirlineName);
            airlineLogo = itemView.findViewById(R.id.flightAirlineLogo);
            arrowIcon = itemView.findViewById(R.id.arrowIcon);
            expandIcon = itemView.findViewById(R.id.expandIcon);
            durationLabel = itemView.findViewById(R.id.durationLabel);
            stopsLabel = itemView.findViewById(R.id.stopsLabel);
            priceText = itemView.findViewById(R.id.priceText);

        }
    }
}
