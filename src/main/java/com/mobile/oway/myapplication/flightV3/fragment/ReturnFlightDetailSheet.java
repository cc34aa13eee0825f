/*
 * Shows the details of one return flight in a bottom sheet dialog. newInstance puts the flight and
 * a stop label into the arguments. onCreateView reads them back, binds the views and fills the
 * header texts and logo. It then calls showExpandDurationBaggageAndVisaNote for the duration,
 * baggage and price, and showOriginDestination for the route list. showOriginDestination first
 * runs showRouteDetailAndCircleRoute to set the origin and destination codes, then turns each
 * Route into FlightSegment rows that it appends to routeSegments and hands to a RecyclerView
 * adapter chosen by the flight type in FlightSearchState2's user input.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.response.search.Return;
import com.mobile.oway.myapplication.flightV3.response.search.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.adapter.ItinerarySegmentAdapter;
import app.adapter.TripSegmentAdapter;

import api.FlightSearchState2;
import api.FlightSegment;

import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;


/**
 * Bottom sheet with the details of the selected return flight: airline, rules, duration, baggage,
 * adult price and the route list. Its data comes from the factory arguments, so a sheet the system
 * rebuilds after the process was ended still has its flight.
 */
public class ReturnFlightDetailSheet extends FlightBaseFragment {

    /**
     * View references are bound once in onCreateView and are null before it runs, so the show
     * methods can only be called after those bindings.
     */
    TextView titleView, ruleText, departureDateText;
    ImageView closeButton;
    LinearLayout headerLayout;
    LinearLayout baggageContainer;
    LinearLayout extraLayout,visaNoteLayout;
    LinearLayout detailsLayout;
    RelativeLayout topBar,noteLayout,footerLayout;
    TextView durationText, baggageText, mealText,airlineText,infoText,priceText,termsText,fareLabel,tripTypeText,routeSummary;
    FrameLayout contentFrame;
    RecyclerView routeList;
    ImageView airlineLogo,hiddenIcon;

    /**
     * Set in the dialog's show listener from the material bottom sheet container; it stays null if
     * that container is not found.
     */
    BottomSheetBehavior sheetBehavior;

    /**
     * Rows for the route list. onCreateView replaces this with a new empty list before
     * showOriginDestination appends to it, so a rebuilt view does not repeat the rows of an
     * earlier one.
     */
    List<FlightSegment> routeSegments = null ;

    /**
     * Flight read back from the arguments in onCreateView. Every show method reads it, so they
     * must run after that read.
     */
    Return returnFlight;
    /**
     * Distinct airport codes of the route in first-seen order, plus the first and last of them,
     * all filled by showRouteDetailAndCircleRoute.
     */
    String [] airportCodes;
    String originCode ,destinationCode;


    /**
     * Stop text from the arguments. It is null when newInstance got no stop, because the key is
     * then left out.
     */
    String stopLabel;

    /**
     * Dismisses the sheet once it is dragged to the hidden state; sliding needs no handling.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    // Formats a duration in seconds as "HHhr MMmins "
    public static String convertDate(Long duration) {

        // Hours are all whole hours in the duration, not capped at a day, and minutes are what
        // remains after them. For example, 9000 s gives 2 hours and 150 - 120 = 30 minutes, so
        // "02hr 30mins ", and 90000 s gives "25hr 00mins ". Leftover seconds are dropped, so 3661
        // s gives "01hr 01mins ".
        long days = TimeUnit.SECONDS.toDays(duration);
        long hours = TimeUnit.SECONDS.toHours(duration);
        long minutes = TimeUnit.SECONDS.toMinutes(duration) - (TimeUnit.SECONDS.toHours(duration) * 60);
        long seconds = TimeUnit.SECONDS.toSeconds(duration);
        TimeUnit.SECONDS.toMinutes(duration);

        return (new StringBuilder().append(hours < 10 ? "0" : "").append(hours).append("hr ")
                .append(minutes < 10 ? "0" : "").append(minutes).append("mins ")).toString();
    }


    /**
     * Adds the adult tax to base unless the rate says tax is already included. With base 100 and
     * tax 20, the result is 120 when tax is excluded and 100 when it is included.
     */
    private Double taxAdjustedPrice(Return returnFlight,Double base){
        boolean includeTax = returnFlight.getRate().getTaxIncludeState();
        if (includeTax) return base;
        double tax = returnFlight.getRate().getDeal().getAdult().getTax().doubleValue();
        return base + tax;
    }
    /**
     * Adult fare as shown on the sheet: the deal's adult base passed through taxAdjustedPrice.
     */
    private double totalAdultPrice(Return returnFlight) {
        return taxAdjustedPrice(returnFlight, returnFlight.getRate().getDeal().getAdult().getBase());
    }

    /**
     * The flight and the stop label go into the arguments, which onCreateView reads.
     */
    public static ReturnFlightDetailSheet newInstance(Return returnFlight, String stop) {
        Bundle args = new Bundle();
        ReturnFlightDetailSheet fragment = new ReturnFlightDetailSheet();
        // putSerializable needs Return to be Serializable. The whole flight is stored so a rebuilt
        // sheet can restore it from its arguments.
        args.putSerializable("returnFlight", returnFlight);

        // Without a stop the key is absent, and getString("stop") in onCreateView then gives null.
        if (stop!= null)
        args.putString("stop", stop);


        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the duration line, the baggage and meal line, the meal and terms notes and the adult
     * price. It needs returnFlight, stopLabel and the views in place, so onCreateView calls it
     * after binding them.
     */
    private void showExpandDurationBaggageAndVisaNote() {
        // For example, 9000 s with stop label "1 Stop" and class "Economy" gives "Duration: 02hr
        // 30mins  | 1 Stop | Economy". The class is taken from the first route only.
        String convertedDate = convertDate(Long.valueOf(returnFlight.getTotalDuration()));
        String classRoute = returnFlight.getRoute().get(0).getClass_();
        durationText.setText("Duration: "+convertedDate+" | "+stopLabel+" | "+classRoute);

        String baggage = "";
        // The baggage and meal text is built only when the service has at least one of the two.
        if (returnFlight.getService().getMeal() != null || returnFlight.getService().getBaggage() != null) {

            if (returnFlight.getService().getBaggage() != null) {
                // A non-empty baggage list is formatted by FlightSearchState2.formatBaggage; an
                // empty list falls back to the fixed cabin allowance text.
                if (!returnFlight.getService().getBaggage().isEmpty()) {
                    baggage = "Baggage : "+FlightSearchState2.formatBaggage(returnFlight.getService().getBaggage());
                } else
                    baggage = "Cabin baggage 7 kg";
            }


            if (returnFlight.getService().getMeal() != null) {
                // A meal value of zero adds nothing; any other value appends the meal marker after
                // a separator.
                if ((returnFlight.getService().getMeal()) == 0) {
                    baggage += "";
                } else
                    baggage += " |  Meal Included";
            }
        }

        // The container hides when neither part produced text, so no empty row is shown.
        if (!baggage.isEmpty()) {

            baggageText.setText(baggage);
            baggageContainer.setVisibility(View.VISIBLE);

        } else
            baggageContainer.setVisibility(View.GONE);

        mealText.setText(getResources().getString(R.string.mealNote));

        // The currency comes from the shared search response, so the price uses the currency of
        // the whole search. Number formatting for that currency is done by TravelHelper.
        String currencyCode = FlightSearchState2.searchResponse.getCurrencyCode();
        String amount = TravelHelper.formatPriceForCurrencyCode(
                totalAdultPrice(returnFlight),
                currencyCode
        );
        priceText.setText(currencyCode + " " + amount);
        termsText.setText(getString(R.string.termsNote));
    }

    /**
     * Builds the route list rows. showRouteDetailAndCircleRoute must run first because the summary
     * text reads the origin and destination codes it sets.
     */
    private void showOriginDestination() {

        showRouteDetailAndCircleRoute();

        routeSummary.setText(originCode+" - "+destinationCode);


        // International routes use ItinerarySegmentAdapter with three rows per route. Other flight
        // types use TripSegmentAdapter with one row per stop.
        if (FlightSearchState2.userInput.getFlightType().equals("international"))
        {
            // Each route yields three rows: departure, arrival, and a connection row for the same
            // arrival airport with a blank time and date and refundable set to true. In these rows
            // the flight number field carries the time and the fare class field carries the date.
            for (Route route: returnFlight.getRoute())
            {

                // The layover text stays empty when the layover is zero; otherwise convertDate
                // formats it, so 5400 s gives "01hr 30mins ". All three rows of the route carry
                // this text.
                String textConnectionTime = "";

                if (route.getLayOverTime() != 0) {
                    textConnectionTime = convertDate(Long.valueOf(route.getLayOverTime()));
                }

                FlightSegment flightSegment = new FlightSegment();
                flightSegment.setOrigin(route.getDeparture().getAirportCode());
                flightSegment.setDestination(route.getDeparture().getAirportName());
                flightSegment.setFlightNumber(route.getDeparture().getDepartureTime());
                flightSegment.setFareClass(route.getDeparture().getDepartureDate());
                flightSegment.setRefundable(false);
                flightSegment.setTravelTime(textConnectionTime);

                routeSegments.add(flightSegment);

                FlightSegment flightSegment2 = new FlightSegment();
                flightSegment2.setOrigin(route.getArrival().getAirportCode());
                flightSegment2.setDestination(route.getArrival().getAirportName());
                flightSegment2.setFlightNumber(route.getArrival().getArrivalTime());
                flightSegment2.setFareClass(route.getArrival().getArrivalDate());
                flightSegment2.setRefundable(false);
                flightSegment2.setTravelTime(textConnectionTime);

                routeSegments.add(flightSegment2);

                FlightSegment flightSegment3 = new FlightSegment();
                flightSegment3.setOrigin(route.getArrival().getAirportCode());
                flightSegment3.setDestination(route.getArrival().getAirportName());
                flightSegment3.setFlightNumber("");
                flightSegment3.setFareClass("");
                flightSegment3.setRefundable(true);
                flightSegment3.setTravelTime(textConnectionTime);

                routeSegments.add(flightSegment3);

            }

            // Drops the connection row after the last route, so two routes give 3 + 3 - 1 = 5 rows
            // ending on the final arrival. At least one route is needed for this index.
            routeSegments.remove(routeSegments.size() - 1);


            ItinerarySegmentAdapter adapter = new ItinerarySegmentAdapter(getActivity(),routeSegments);
            LinearLayoutManager layoutManager4 = new LinearLayoutManager(getContext());
            routeList.setLayoutManager(layoutManager4);
            routeList.setAdapter(adapter);

        }else {

            // The route index lets the first route add both its departure and arrival rows while
            // each later route adds only its arrival, so three routes give 2 + 1 + 1 = 4 rows.
            int routeIndex = 0;
            for (Route route : returnFlight.getRoute()) {
                String textConnectionTime = "";

                if (route.getLayOverTime() != 0) {
                    textConnectionTime = convertDate(Long.valueOf(route.getLayOverTime()));
                }

                if (routeIndex == 0) {
                    FlightSegment flightSegment = new FlightSegment();
                    flightSegment.setOrigin(route.getDeparture().getAirportCode());
                    flightSegment.setDestination(route.getDeparture().getAirportName());
                    flightSegment.setFareClass(route.getDeparture().getDepartureDate());
                    // A time that reads "Via" in any letter case blanks the time field and marks
                    // the row changeable; a real time keeps changeable false.
                    flightSegment.setFlightNumber(route.getDeparture().getDepartureTime().equalsIgnoreCase("Via") ? "" :route.getDeparture().getDepartureTime());

                    if (route.getDeparture().getDepartureTime().equalsIgnoreCase("Via")) {
                        flightSegment.setChangeable(true);
                    } else {
                        flightSegment.setChangeable(false);
                    }

                    flightSegment.setRefundable(false);

                    flightSegment.setTravelTime(textConnectionTime);

                    routeSegments.add(flightSegment);


                    FlightSegment flightSegment2 = new FlightSegment();
                    flightSegment2.setOrigin(route.getArrival().getAirportCode());
                    flightSegment2.setDestination(route.getArrival().getAirportName());
                    flightSegment2.setFareClass(route.getArrival().getArrivalDate());
                    flightSegment2.setFlightNumber(route.getArrival().getArrivalTime().equalsIgnoreCase("Via") ? "" :route.getArrival().getArrivalTime());
                    if (route.getArrival().getArrivalTime().equalsIgnoreCase("Via")) {
                        flightSegment2.setChangeable(true);
                    } else {
                        flightSegment2.setChangeable(false);
                    }


                    flightSegment2.setRefundable(false);
                    flightSegment2.setTravelTime(textConnectionTime);

                    routeSegments.add(flightSegment2);

                } else {
                    // Each later route starts where the previous one arrived, so only its arrival
                    // row is new.
                    FlightSegment flightSegment2 = new FlightSegment();
                    flightSegment2.setOrigin(route.getArrival().getAirportCode());
                    flightSegment2.setDestination(route.getArrival().getAirportName());
                    flightSegment2.setFareClass(route.getArrival().getArrivalDate());
                    flightSegment2.setFlightNumber(route.getArrival().getArrivalTime().equalsIgnoreCase("Via") ? "" :route.getArrival().getArrivalTime());
                    flightSegment2.setRefundable(false);

                    // The final arrival is never marked changeable, even if its time reads "Via",
                    // but its time field is still blanked in that case.
                    if (routeIndex == (returnFlight.getRoute().size() - 1)) { // If last
                        flightSegment2.setChangeable(false);
                    } else {
                        if (route.getArrival().getArrivalTime().equalsIgnoreCase("Via")) {
                            flightSegment2.setChangeable(true);
                        } else {
                            flightSegment2.setChangeable(false);
                        }
                    }
                    flightSegment2.setTravelTime(textConnectionTime);

                    routeSegments.add(flightSegment2);

                }

                routeIndex++;


            }

            // Uses the same vertical layout as the international branch, but with
            // TripSegmentAdapter over the stop rows.
            TripSegmentAdapter adapter = new TripSegmentAdapter(getActivity(), routeSegments);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            routeList.setLayoutManager(layoutManager);
            routeList.setAdapter(adapter);
        }



    }

    /**
     * Collects each airport code once, in order of first sight, with departure before arrival in
     * each route. Routes A→B and B→C give [A, B, C], so origin A and destination C. Routes A→B
     * then B→A give [A, B] and destination B.
     */
    private void showRouteDetailAndCircleRoute() {

        List<String> airList = new ArrayList<>();
        List<Return> segmentList = new ArrayList<>();

        for (Route route: returnFlight.getRoute())
        {
            if (!airList.contains(route.getDeparture().getAirportCode()))
            {
                airList.add(route.getDeparture().getAirportCode());
            }
            if (!airList.contains(route.getArrival().getAirportCode()))
            {
                airList.add(route.getArrival().getAirportCode());
            }

        }

            airportCodes = airList.toArray(new String[0]);

        // Needs at least one route; with none the array is empty and index 0 throws
        // ArrayIndexOutOfBoundsException.
        originCode = airportCodes[0];
        destinationCode = airportCodes[(airportCodes.length)-1];


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Sets the dialog window to full width, with a height that fits the content and a
        // transparent background so the layout's own shape shows.
        Context context = getActivity();

        BottomSheetDialog dialog = new BottomSheetDialog(context);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;


        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        // Runs once the sheet is laid out, so its measured height is known. Using that height as
        // the peek height makes the collapsed sheet show its whole content.
        dialog.setOnShowListener (di -> {
            BottomSheetDialog count = (BottomSheetDialog) di ;

            FrameLayout bottomSheet =  count.findViewById(R.id.design_bottom_sheet);
            // If the material container is absent, the behavior stays unset and the default look
            // remains.
            if (bottomSheet == null)
                return;

            sheetBehavior = BottomSheetBehavior.from(bottomSheet);
            sheetBehavior.setPeekHeight(bottomSheet.getMeasuredHeight());
            // Clearing the container background leaves only the inflated layout's background
            // visible.
            bottomSheet.setBackground(null);

        });

        // Both the back action and a touch outside the sheet close it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.return_detail_sheet, container, false);



        // getArguments is only non-null when the sheet is built through newInstance.
        stopLabel = getArguments().getString("stop");
        // Cast back to Return from the same key that newInstance wrote.
        returnFlight = (Return) getArguments().getSerializable("returnFlight");
        Log.e("TAG","return obj=="+new Gson().toJson(returnFlight));



        // The primary face is for body text. The secondary bold face is for titles and, through
        // the later of its two calls, the route summary.
        Typeface typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        Typeface typeface2 = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        // Must be created before showOriginDestination, which appends to it without a null check.
        routeSegments = new ArrayList<FlightSegment>();

         headerLayout = view.findViewById(R.id.headerLayout);
         topBar = view.findViewById(R.id.topBar);
         tripTypeText = view.findViewById(R.id.tripTypeText);
         routeSummary = view.findViewById(R.id.routeSummary);
        titleView = view.findViewById(R.id.titleText);
        ruleText = view.findViewById(R.id.ruleText);
        fareLabel = view.findViewById(R.id.fareLabel);
        departureDateText = view.findViewById(R.id.departureDateText);
        closeButton = view.findViewById(R.id.closeButton);

        titleView.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        ruleText.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        fareLabel.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());

        durationText = view.findViewById(R.id.durationText);
        baggageText = view.findViewById(R.id.baggageText);
        baggageContainer = view.findViewById(R.id.baggageContainer);
        mealText = view.findViewById(R.id.mealText);
        extraLayout = view.findViewById(R.id.detailsLayout);

         contentFrame = view.findViewById(R.id.contentFrame);

        routeList = view.findViewById(R.id.routeList);
        airlineText = view.findViewById(R.id.airlineText);
        airlineLogo = view.findViewById(R.id.airlineLogo);
        visaNoteLayout = view.findViewById(R.id.visaNoteLayout);
        infoText = view.findViewById(R.id.infoText);

        detailsLayout = view.findViewById(R.id.detailsLayout);
        noteLayout = view.findViewById(R.id.noteLayout);

        priceText = view.findViewById(R.id.priceText);
        hiddenIcon = view.findViewById(R.id.hiddenIcon);
        hiddenIcon.setVisibility(View.GONE);
        footerLayout = view.findViewById(R.id.footerLayout);
        termsText = view.findViewById(R.id.termsText);




        // Only the details block is shown; the content frame, note and visa note stay hidden.
        detailsLayout.setVisibility(View.VISIBLE);
        contentFrame.setVisibility(View.GONE);
        noteLayout.setVisibility(View.GONE);
        visaNoteLayout.setVisibility(View.GONE);

        // Apply typeface to the remaining TextViews
        tripTypeText.setTypeface(typeface);
        departureDateText.setTypeface(typeface);
        routeSummary.setTypeface(typeface);
        routeSummary.setTypeface(typeface2);
        durationText.setTypeface(typeface);
        baggageText.setTypeface(typeface);
        mealText.setTypeface(typeface);
        infoText.setTypeface(typeface);
        airlineText.setTypeface(typeface);
        priceText.setTypeface(typeface);
        termsText.setTypeface(typeface);


        // The logo, airline name and date all come from the first route. Glide loads the logo URL
        // as a centre-cropped bitmap into the image view.
        String url = returnFlight.getRoute().get(0).getCarrier().getAirlineLogo();

        ((RequestBuilder) Glide.with(this).asBitmap().load(url).centerCrop()).into(airlineLogo);

        // Name, two spaces, then the airline code joined to the flight number, so name "Air X",
        // code "AX" and number "101" give "Air X  AX101".
        String airlineName = returnFlight.getRoute().get(0).getCarrier().getAirlineName()+"  "+
                returnFlight.getRoute().get(0).getCarrier().getAirlineCode()+returnFlight.getRoute().get(0).getCarrier().getFlightNumber();
        airlineText.setText(airlineName);

        // The free-text rule is used when it is not empty; otherwise the policy link is shown.
        // Either one is parsed as HTML, so tags in it render as formatting.
        String ruleS = !returnFlight.getRule().getOthers().isEmpty()?returnFlight.getRule().getOthers():returnFlight.getRule().getPolicyLink();
        ruleText.setText(Html.fromHtml(ruleS));

        tripTypeText.setText("Return");
        String dateString = returnFlight.getRoute().get(0).getDeparture().getDepartureDate();

        // The first route's departure date goes through FlightSearchState2.formatDate before it is
        // displayed.
        departureDateText.setText(FlightSearchState2.formatDate(dateString));

        // Fills duration and price first, then the route list; both steps read returnFlight and
        // stopLabel, which are set above.
        showExpandDurationBaggageAndVisaNote();
        showOriginDestination();


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });



        return view;
    }


}
