/*
 * Renders one return-flight fare as a single RecyclerView card and drives what happens after the
 * user acts on it. Binding reads the fare plus the shared FlightSearchState2 request and input to
 * fill airline, price, duration, stops, times and stop dots. The expand button lists the fare and
 * its extra fares in a nested ReturnFareAdapter whose clicks come back to onReturnClick. That
 * click verifies the fare and opens the review screen on success, or shows an error dialog whose
 * button runs a fresh round-trip search. On that search's success the results screen opens and
 * this activity finishes.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.activity.FlightReviewAndBookActivity;
import com.mobile.oway.myapplication.flightV3.activity.FlightSearchResultsActivity;
import com.mobile.oway.myapplication.flightV3.activity.ReturnFlightActivity;
import com.mobile.oway.myapplication.flightV3.request.SearchFlightRequest;
import com.mobile.oway.myapplication.flightV3.request.UserInputField;
import com.mobile.oway.myapplication.flightV3.request.VerifyFlightRequest;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.flightV3.response.search.MoreFare;
import com.mobile.oway.myapplication.flightV3.response.search.Outward;
import com.mobile.oway.myapplication.flightV3.response.search.Return;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.flightV3.response.verify.VerifyResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.ApiClient;
import api.FlightSearchState2;

import app.config2.ApiConstants;
import app.config2.TravelHelper;

import app.currency.ApiCallback;

import pl.droidsonroids.gif.GifImageView;

import com.mobile.oway.myapplication.R;

import com.github.aakira.expandablelayout.Utils;

/**
 * Always has exactly one row, built from the single fare given to the constructor. It also listens
 * to the nested fare list. The context field is only set in onCreateViewHolder, so every method
 * that uses context needs a view holder to have been created first.
 */
public class FlightResultsAdapter extends RecyclerView.Adapter<FlightResultsAdapter.BaseViewHolder> implements ReturnFareAdapter.OnReturnClickListener {

    private final int defaultViewType = 0;
    /**
     * The one fare shown in the row. It is also the first entry of the expanded list and the
     * source of the route, price and refer key.
     */
    private Return fare;
    private Context context;
    private UserInputField userInput;
    private Activity activity;

    /**
     * primaryTypeface holds the app's secondary bold face and secondaryTypeface its primary face.
     * secondaryTypeface is swapped for a Latin face and back again during binding.
     */
    private Typeface primaryTypeface, secondaryTypeface;
    /**
     * Set only while binding has switched the app locale from "mn" or "my" to "en". Each flag is
     * cleared again once that locale is restored.
     */
    private boolean mnLocaleSwitched = false;
    private boolean myLocaleSwitched = false;
    /**
     * Fares already listed elsewhere; isNewFare compares extra fares against these by refer key to
     * drop duplicates.
     */
    private List<Return> allFares;
    /**
     * Rebuilt from scratch on every tap of the expand button, with fare first and then the new
     * extra fares.
     */
    private List<Return> expandedFares;
    /**
     * Its length is the item count and each entry is the view type for that position, so there is
     * one row of type 0.
     */
    private int[] itemTypes = {defaultViewType};

    SearchFlightRequest searchRequest;

    /**
     * Scratch values written during binding. departureTime and arrivalTime start as "0" until a
     * bind replaces them with the first departure and last arrival times.
     */
    String stopCodes, firstAirportCode, lastAirportCode, source, referKey, departureTime = "0", arrivalTime = "0";

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * ViewHolder for a flight result row.
     */
    static class FlightViewHolder extends BaseViewHolder {
        protected ImageView airlineLogo;
        protected TextView airlineNameText;
        protected TextView durationText;
        protected RelativeLayout expandButton;
        protected TextView priceLabel;
        protected TextView priceText;
        protected TextView b2cPriceText;
        protected TextView classText;
        protected TextView stopsText;
        ExpandableLinearLayout moreFaresExpander;
        LinearLayout fareContainer;
        RelativeLayout fareSection;
        LinearLayout fareDetailsContainer;
        CardView detailsCard;

        TextView originText;
        TextView departureTimeText;
        TextView destinationText;
        TextView arrivalTimeText;
        LinearLayout stopsContainer;
        LinearLayout priceContainer;
        TextView fareTierText;
        TextView labelText;
        LinearLayout moreFaresContainer;
        RecyclerView moreFaresList;

        /**
         * Looks up every child view once, so binding only sets values. Ids not found in
         * item_flight_result leave the field null.
         */
        public FlightViewHolder(View itemView) {
            super(itemView);
            airlineLogo = itemView.findViewById(R.id.airlineLogo);
            durationText = itemView.findViewById(R.id.durationText);
            classText = itemView.findViewById(R.id.classText);
            stopsText = itemView.findViewById(R.id.stopsText);
            airlineNameText = itemView.findViewById(R.id.airlineNameText);
            priceContainer = itemView.findViewById(R.id.priceContainer);
            priceLabel = itemView.findViewById(R.id.priceLabel);
            priceText = itemView.findViewById(R.id.priceText);
            b2cPriceText = itemView.findViewById(R.id.b2cPriceText);
            expandButton = itemView.findViewById(R.id.expandButton);
            fareSection = itemView.findViewById(R.id.fareSection);
            fareContainer = itemView.findViewById(R.id.fareContainer);
            fareDetailsContainer = itemView.findViewById(R.id.fareDetailsContainer);
            originText = itemView.findViewById(R.id.originText);
            departureTimeText = itemView.findViewById(R.id.departureTimeText);
            destinationText = itemView.findViewById(R.id.destinationText);
            arrivalTimeText = itemView.findViewById(R.id.arrivalTimeText);
            stopsContainer = itemView.findViewById(R.id.stopsContainer);
            fareTierText = itemView.findViewById(R.id.fareTierText);
            moreFaresExpander = itemView.findViewById(R.id.moreFaresExpander);
            moreFaresContainer = itemView.findViewById(R.id.moreFaresContainer);
            detailsCard = itemView.findViewById(R.id.detailsCard);
            labelText = itemView.findViewById(R.id.labelText);
            moreFaresList = itemView.findViewById(R.id.moreFaresList);
        }
    }


    /**
     * Only stores references; context is left unset until onCreateViewHolder runs.
     */
    public FlightResultsAdapter(Activity activity, Return fare, List<Return> allFares) {
        this.activity = activity;
        this.userInput = FlightSearchState2.userInput;

        this.fare = fare;
        this.allFares = allFares;
        this.primaryTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        this.secondaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }



    /**
     * Compares only the calendar dates of the first segment's departure and the last segment's
     * arrival, not their times. An arrival dated any number of days later gives true, and a date
     * that fails to parse gives false.
     */
    @SuppressLint("SimpleDateFormat")
    private boolean isArrivalNextDay(){
        String departDateString = fare.getRoute().get( 0 ).getDeparture().getDepartureDate();
        String arrivalDateString = fare.getRoute().get(fare.getRoute().size() - 1).getArrival().getArrivalDate();
        DateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd" );
        boolean isArrivalNextDay = false;

        try {
            Date departDate = dateFormat.parse( departDateString );
            Date arrivalDate = dateFormat.parse( arrivalDateString );

            // compareTo is positive only when the arrival date is strictly later. A same-day
            // arrival stays false.
            if(arrivalDate.compareTo( departDate ) > 0){
                isArrivalNextDay = true;
                Log.d( "Greater than one day", "One More"+true );
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isArrivalNextDay;
    }


    /**
     * Adds the adult tax when the rate says tax is not included. For example, price 100, tax 20
     * and tax not included return 120; with tax included, 100 is returned unchanged.
     */
    private Double addTier(Return outward, Double price){
        if (!outward.getRate().getTaxIncludeState()){
            return price += outward.getRate().getDeal().getAdult().getTax();
        }
        return price;
    }

    /**
     * Convert a duration in seconds to an "hrs mins" string.
     */
    public static String convertDate(Long Millis){
        Long seconds = Millis;

        TimeUnit time = TimeUnit.SECONDS;

        // The input is a count of seconds. Hours are the total hours and are not reduced by whole
        // days, and minutes are what is left over. For example, 9000 gives 2 hours and 150 − 120 =
        // 30 minutes, so "2hrs 30mins " with a trailing space; 90000 gives "25hrs 0mins ".
        int day    = (int) time.toDays(seconds);
        long hours = time.toHours(seconds);
        long minute = time.toMinutes(seconds) - (time.toHours(seconds)*60);
        long second = time.toSeconds(seconds) - (time.toMinutes(seconds)*60);

        return hours + "hrs"  + " " + minute + "mins" + " ";
    }

    /**
     * Adult base plus the adult tax when tax is not included. This is the same sum getPrice
     * reaches through addTier.
     */
    private double getEmployeePrice(Return fare) {
        double price = fare.getRate().getDeal().getAdult().getBase();
        if (!fare.getRate().getTaxIncludeState()){
            price = price + fare.getRate().getDeal().getAdult().getTax();
        }
        return price;
    }

    /**
     * Uses the adult B2C base instead of the base, then adds tax through addTier. For example, a
     * B2C base of 110 with a tax of 20 not included gives 130.
     */
    private double getB2CPrice(Return fare){
        double price = fare.getRate().getDeal().getAdult().getB2CBase();
        return addTier(fare, price);
    }

    private double getPrice(Return fare){
        double price = fare.getRate().getDeal().getAdult().getBase();
        return addTier(fare, price);
    }

    /**
     * Equals the length of itemTypes, so the list always has one row.
     */
    @Override
    public int getItemCount() {
        return itemTypes.length;
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes[position];
    }

    /**
     * Linear scan by refer key. An empty allFares makes every extra fare new, and the first match
     * stops the scan with false.
     */
    private boolean isNewFare(MoreFare fare){
        boolean isNewFare = true;
        for (int i = 0; i < allFares.size(); i++) {
            if (allFares.get( i ).getReferKey().equals( fare.getReferKey() )){
                isNewFare = false;
                break;
            }
        }

        return isNewFare;
    }



    /**
     * Created lazily once and reused for every later showLoading and hideLoading call.
     */
    AlertDialog loadingDialog;


    /**
     * Builds the dialog only on the first call. It shows it only if the activity is not finishing
     * and the dialog is not already visible, so repeated calls never stack dialogs.
     */
    public void showLoading(){
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }

        if (!activity.isFinishing()) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Called by the nested ReturnFareAdapter, because toggleMoreFares registers this adapter as
     * its listener.
     */
    @Override
    public void onReturnClick(Return fare) {
        verifyAndBook(fare);
    }



    /**
     * The cache key comes from the static ReturnFlightActivity.returnSearchResponse, and the
     * currency comes from the shared search request. The outward refer key is sent only when an
     * outward fare has been chosen, while the clicked fare always supplies the return refer key.
     */
    private void verifyAndBook(Return fare) {
        showLoading();

        VerifyFlightRequest verifyRequest = new VerifyFlightRequest();
        verifyRequest.setApiKey(ApiConstants.API_KEY);
        verifyRequest.setCacheKey( ReturnFlightActivity.returnSearchResponse.getCacheKey());
        verifyRequest.setCurrencyCode( FlightSearchState2.searchRequest.getCurrencyCode());
        Outward outward = ReturnFlightActivity.outward;
        if (outward != null) {
            verifyRequest.setReferKey(outward.getReferKey());
        }
        verifyRequest.setReturnReferKey(fare.getReferKey());


        // success receives the server's own code in the body. Each branch hides the loading
        // dialog, and every branch except "200" shows an error dialog whose button starts a new
        // search.
        ApiClient.verifyFlight( verifyRequest, new app.currency.ApiCallback<VerifyResponse>() {
            @Override
            public void success(int responseCode, String message, VerifyResponse object) {
                switch (object.getCode()){
                    case "039":
                        showErrorDialog(activity, context.getResources().getString( R.string.sold_out ));
                        hideLoading();
                        break;
                    case "200":
                        hideLoading();
                        // Only the "200" code opens the review screen. It passes the verified
                        // outward, return and full response as extras and keeps this activity on
                        // the stack.
                        Intent revIntent = new Intent( context, FlightReviewAndBookActivity.class);
                        revIntent.putExtra("OUTWARD", object.getOutward());
                        revIntent.putExtra("RETURN", object.getReturn());
                        revIntent.putExtra("VERIFY", object);
                        activity.startActivity( revIntent );
                        activity.overridePendingTransition( R.anim.slide_in, R.anim.hold );
                        break;
                    case "022":
                        showErrorDialog(activity, context.getResources().getString( R.string.faresChanged));
                        hideLoading();
                        break;
                    case "006":
                        showErrorDialog(activity, context.getResources().getString( R.string.invalidData ));
                        hideLoading();
                        break;
                    default:
                        showErrorDialog(activity, context.getResources().getString(R.string.try_searching_again));
                        hideLoading();
                        break;
                }
            }

            @Override
            public void fail(String error) {
                // A failed call only closes the loading dialog and shows no message, so the user
                // stays on this screen.
                hideLoading();
            }
        } );
    }


    /**
     * Fills the single row from fare every time it is bound. Because secondaryTypeface and the app
     * locale are changed and restored partway through, the order of the steps below matters.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        source = fare.getSource();
        referKey = fare.getReferKey();

        int viewType = getItemViewType(position);
        if (viewType == 0){
            final FlightViewHolder baseViewHolder = (FlightViewHolder) viewHolder;
            // Loads the first segment's airline logo, showing the placeholder until it arrives.
            Glide.with( context )
                    .asBitmap()
                    .load(fare.getRoute().get( 0 ).getCarrier().getAirlineLogo())
                    .centerCrop()
                    .placeholder( R.drawable.airline_logo_placeholder )
                    .into(baseViewHolder.airlineLogo);


            baseViewHolder.moreFaresExpander.setInRecyclerView( true );
            baseViewHolder.moreFaresExpander.setBackgroundColor( ContextCompat.getColor(activity, R.color.more_fares_background ));
            baseViewHolder.moreFaresExpander.setInterpolator( Utils.createInterpolator( 7 ) );
            baseViewHolder.airlineNameText.setTypeface(primaryTypeface);
            baseViewHolder.classText.setTypeface(secondaryTypeface);
            baseViewHolder.priceLabel.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());

            baseViewHolder.originText.setTypeface(secondaryTypeface);
            baseViewHolder.destinationText.setTypeface(secondaryTypeface);
            baseViewHolder.originText.setText(FlightSearchState2.userInput.getOriginTitle());
            baseViewHolder.destinationText.setText(FlightSearchState2.userInput.getDestinationTitle());
            baseViewHolder.labelText.setTypeface(primaryTypeface);
            baseViewHolder.departureTimeText.setTypeface(primaryTypeface);
            baseViewHolder.arrivalTimeText.setTypeface(primaryTypeface);
            baseViewHolder.fareTierText.setTypeface(secondaryTypeface);
            baseViewHolder.fareTierText.setTypeface(primaryTypeface);

            baseViewHolder.airlineNameText.setText(fare.getRoute().get( 0 ).getCarrier().getAirlineName().concat( " " + fare.getRoute().get( 0 ).getCarrier().getAirlineCode() + fare.getRoute().get( 0 ).getCarrier().getFlightNumber() ));
            baseViewHolder.classText.setText("Class: " + fare.getRoute().get( 0 ).getClass_());

            //Price holder
            baseViewHolder.priceText.setTypeface(primaryTypeface);
            baseViewHolder.priceText.setTypeface(primaryTypeface);
            baseViewHolder.b2cPriceText.setTypeface(primaryTypeface);


            // The price depends on the signed-in user's code. "EMP" gets the employee price, "AGT"
            // or "SGT" get the price plus a visible B2C line, and anyone else, including a
            // signed-out user, gets the plain price. For example, a base of 100, a tax of 20 not
            // included and a B2C base of 110 show 120 and a B2C line of 130.
            if(OwayTravelApp.getInstance().getSignedInUser( activity )!= null &&
                    OwayTravelApp.getInstance().getSignedInUser( activity ).getUserCode().equals( "EMP" )){
                baseViewHolder.priceText.setText(" +" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode( getEmployeePrice(fare), FlightSearchState2.searchRequest.getCurrencyCode() ));
                baseViewHolder.b2cPriceText.setVisibility(View.GONE);
            } else if (OwayTravelApp.getInstance().getSignedInUser( activity )!= null &&
                    (OwayTravelApp.getInstance().getSignedInUser( activity ).getUserCode().equals( "AGT" )
                            || OwayTravelApp.getInstance().getSignedInUser( activity ).getUserCode().equals( "SGT" ))) {
                baseViewHolder.priceText.setText(" +" + FlightSearchState2.searchRequest.getCurrencyCode() + " "+ TravelHelper.formatPriceForCurrencyCode( getPrice(fare), FlightSearchState2.searchRequest.getCurrencyCode() ));
                baseViewHolder.b2cPriceText.setText( "B2C" + " - " +FlightSearchState2.searchRequest.getCurrencyCode() + " "+ TravelHelper.formatPriceForCurrencyCode( getB2CPrice(fare), FlightSearchState2.searchRequest.getCurrencyCode() ));
                baseViewHolder.b2cPriceText.setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.priceText.setText(" +" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode( getPrice(fare), FlightSearchState2.searchRequest.getCurrencyCode() ));
                baseViewHolder.b2cPriceText.setVisibility(View.GONE);
            }


            //Switch temporarily to English so the stop and duration texts use the Latin font
            if (OwayTravelApp.getInstance().getPreferenceLocale().equals( "mn" )){
                // The app locale is switched to "en" and secondaryTypeface is set to Lato. The
                // duration and stop texts below are styled with that face, and the switch is
                // undone right after the stop title is set.
                mnLocaleSwitched = true;
                OwayTravelApp.getInstance().setLocale( activity, "en" );
                secondaryTypeface = OwayTravelApp.getInstance().getLatoRegularTypeface(activity);
            } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals( "my" )){
                myLocaleSwitched = true;
                OwayTravelApp.getInstance().setLocale( activity, "en" );
                secondaryTypeface = OwayTravelApp.getInstance().getLatoRegularTypeface(activity);
            }

            //Show the status container only when the first segment is not confirmed (HK)
            if(fare.getRoute().get(0).getStatusCode() == null || fare.getRoute().get(0).getStatusCode().isEmpty() || fare.getRoute().get(0).getStatusCode().equalsIgnoreCase("HK") ){
                baseViewHolder.priceContainer.setVisibility(View.GONE);
            } else {
                baseViewHolder.priceContainer.setVisibility(View.VISIBLE);
            }

            //Duration and Stop Holder
            baseViewHolder.stopsText.setTypeface(secondaryTypeface);
            baseViewHolder.durationText.setTypeface(secondaryTypeface);
            // The total duration is treated as seconds by convertDate. Its int value is widened to
            // long first.
            String duration = convertDate((long) fare.getTotalDuration().intValue());
            baseViewHolder.durationText.setText(duration);

            String stopTitle;
            stopCodes = " ";
            StringBuilder stops = new StringBuilder();
            // With two segments, the single stop is where the first segment lands, giving "1
            // stop(s) in " followed by that code.
            if (fare.getRoute().size() == 2) {
                for (int s = 1; s < fare.getRoute().size(); s++) {
                    stops.append( fare.getRoute().get( s - 1 ).getArrival().getAirportCode() );
                }
                stopCodes = stops.toString();
                stopTitle = fare.getRoute().size() - 1 + " stop(s) in " + stopCodes;
            } else if (fare.getRoute().size() > 2) {
                // For three or more segments, each segment's arrival code except the last is
                // appended with a comma, and the final comma is then removed. For example, A→B,
                // B→C and C→D give "2 stop(s) in B,C".
                for (int s = 1; s < fare.getRoute().size(); s++) {
                    stops.append( fare.getRoute().get( s - 1 ).getArrival().getAirportCode() );
                    stops.append( "," );
                }
                stopCodes = stops.deleteCharAt( stops.length() - 1 ).toString();
                stopTitle = fare.getRoute().size() - 1 + " stop(s) in " + stopCodes;
            } else {
                // One segment (or none) means no stop codes, and stopCodes stays " ".
                stopTitle = "Non-Stop";
            }
            baseViewHolder.stopsText.setText( stopTitle  );
            // Copied to a final local so the click lambda below can capture it.
            final String stopsTitle = stopTitle;

            //Restore the saved locale and the default font
            if (mnLocaleSwitched){
                // Saves and reapplies the locale recorded by the flag, then returns
                // secondaryTypeface to the primary face. Each flag is cleared so the next bind
                // starts clean.
                OwayTravelApp.getInstance().saveLocale( "mn" );
                OwayTravelApp.getInstance().applyLocaleAndFonts( activity);
                secondaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
                mnLocaleSwitched = false;
            } else if (myLocaleSwitched){
                OwayTravelApp.getInstance().saveLocale( "my" );
                OwayTravelApp.getInstance().applyLocaleAndFonts( activity);
                secondaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
                myLocaleSwitched = false;
            }

            //Departure and arrival times, next-day indicator
            departureTime = fare.getRoute().get( 0 ).getDeparture().getDepartureTime();
            // Times come from the first segment's departure and the last segment's arrival, so
            // intermediate stops do not affect them.
            arrivalTime = fare.getRoute().get(fare.getRoute().size() - 1).getArrival().getArrivalTime();
            baseViewHolder.departureTimeText.setText( departureTime );
            baseViewHolder.arrivalTimeText.setText( arrivalTime );
            // stopsContainer is made visible when the last arrival date is later than the first
            // departure date.
            if(isArrivalNextDay()){
                baseViewHolder.stopsContainer.setVisibility( View.VISIBLE );
            }



            //All cities holder
            List<String> allStation = new ArrayList<>(  );
            List<String> allCodes = new ArrayList<>(  );
            // Collects each airport code once, in the order first seen, taking each segment's
            // departure before its arrival. For example, A→B and B→C give A, B, C.
            for (Route route: fare.getRoute()) {
                if (!allStation.contains(route.getDeparture().getAirportCode())){
                    allStation.add( route.getDeparture().getAirportCode() );
                }

                if (!allStation.contains(route.getArrival().getAirportCode())){
                    allStation.add( route.getArrival().getAirportCode() );
                }
            }

            String[] cities = allStation.toArray( new String[0] );
            // The first and last unique codes replace the origin and destination titles set
            // earlier in this method.
            firstAirportCode = cities[0];
            lastAirportCode = cities[cities.length -1];
            baseViewHolder.originText.setText( firstAirportCode );
            baseViewHolder.destinationText.setText( lastAirportCode );
            // Needs at least one code in cities, which follows from the route having at least one
            // segment.
            addStopDots( baseViewHolder, cities );


            //Add listener
            baseViewHolder.detailsCard.setOnClickListener( view -> openFlightDetails(stopsTitle, view) );
            // Both listeners are set on every bind and capture this holder and the stop title
            // built above.
            baseViewHolder.expandButton.setOnClickListener( view -> toggleMoreFares(baseViewHolder, view) );

        }
    }


    /**
     * Casts context to ReturnFlightActivity, so the row must be hosted by that activity. It passes
     * the shown fare and its stop title.
     */
    private void openFlightDetails(String stops, View v){
        ((ReturnFlightActivity)context).openFareDetails(fare, stops);
    }


    /**
     * Does nothing when fare is null. Otherwise it flips the container visibility, toggles the
     * expander and rebuilds the nested list on every tap, whether the list is opening or closing.
     */
    private void toggleMoreFares(FlightViewHolder baseViewHolder, View view) {
        if(fare != null){

            if (baseViewHolder.moreFaresContainer.getVisibility() == View.VISIBLE) {
                baseViewHolder.moreFaresContainer.setVisibility( View.GONE );
            } else {
                baseViewHolder.moreFaresContainer.setVisibility( View.VISIBLE );
            }

            // The expander animates with the interpolator set during binding; setInRecyclerView
            // was also enabled there.
            baseViewHolder.moreFaresExpander.toggle();


            // A new list each time, so earlier taps never leave duplicate entries.
            expandedFares = new ArrayList<>(  );
            expandedFares.add( fare );


            if (fare.getMoreFares() != null && fare.getMoreFares().size() > 0) {
                for (int i = 0; i < fare.getMoreFares().size(); i++) {
                    MoreFare moreFare = fare.getMoreFares().get( i );
                    // Extra fares whose refer key already appears in allFares are skipped. Each
                    // remaining one is copied field by field into a Return so the nested adapter
                    // can treat every entry alike.
                    if(isNewFare(moreFare)) {
                        Return ret = new Return();
                        ret.setSource(moreFare.getSource());
                        ret.setReferKey(moreFare.getReferKey());
                        ret.setRouteID(moreFare.getRouteID());
                        ret.setTotalDuration(moreFare.getTotalDuration());
                        ret.setAvailableseat(moreFare.getAvailableseat());
                        ret.setRefID(moreFare.getRefID());
                        ret.setRoute(moreFare.getRoute());
                        ret.setRule(moreFare.getRule());
                        ret.setService(moreFare.getService());
                        ret.setRate(moreFare.getRate());
                        expandedFares.add(ret);
                    }
                }
            }




            // The nested adapter gets this class as its listener, so any fare picked in it goes
            // through onReturnClick to verifyAndBook.
            ReturnFareAdapter adapter = new ReturnFareAdapter( expandedFares, context, activity );
            adapter.setListener( this );
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            baseViewHolder.moreFaresList.setLayoutManager( layoutManager );
            baseViewHolder.moreFaresList.setAdapter( adapter );
        }
    }



    /**
     * Draws one dot per intermediate airport, which is cities.length − 2. For example, A, B, C, D
     * give 2 dots, and two cities give none.
     */
    private void addStopDots(FlightViewHolder baseViewHolder, String[] cities) {
        Log.e("cities size", ""+cities.length);


        // These sizes are raw pixels, because LinearLayout.LayoutParams takes pixel values.
        final int DOT_SIZE = 18;
        int DOT_MARGIN = 3;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.CENTER ;
        layout.setBackgroundColor( ContextCompat.getColor(activity, R.color.stop_dots_background));
        layout.setLayoutParams(p);
        // With fewer than three cities the bound is zero or negative, so the loop adds nothing.
        for (int p2 = 0; p2 < cities.length-2; p2++) {
            View circleView = new View(context);
            LinearLayout.LayoutParams viewSize = new LinearLayout.LayoutParams(DOT_SIZE, DOT_SIZE);
            viewSize.setMargins(DOT_MARGIN, 0, DOT_MARGIN, 0);
            viewSize.gravity = Gravity.CENTER_VERTICAL ;
            circleView.setLayoutParams(viewSize);
            circleView.setBackground(activity.getResources().getDrawable( R.drawable.stop_dot));
            layout.addView(circleView);
        }
        // Clearing first stops a rebind from stacking a second row of dots in the same container.
        baseViewHolder.fareContainer.removeAllViews();
        baseViewHolder.fareContainer.addView(layout);
    }


    /**
     * Inflates the loading layout with the GIF shown and the progress bar hidden. It is
     * non-cancelable, so it can only be closed through hideLoading.
     */
    private AlertDialog createLoadingDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder( activity, R.style.LoadingDialog );
        View customLayout = activity.getLayoutInflater().inflate( R.layout.dialog_loading, null );
        builder.setView( customLayout );
        final ProgressBar progressBar = customLayout.findViewById( R.id.progress_bar );
        TextView txt = customLayout.findViewById( R.id.txt );
        txt.setTypeface( OwayTravelApp.getInstance().getPrimaryTypeface() );

        GifImageView gifImageView = customLayout.findViewById( R.id.loader_gif );

            gifImageView.setImageResource(R.drawable.loading_animation);
            gifImageView.setVisibility( View.VISIBLE );
            progressBar.setVisibility( View.GONE );


        builder.setCancelable( false );
        return builder.create();
    }

    /**
     * Stores the parent's context and the shared search request for later binding, dialogs and
     * intents.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        searchRequest = FlightSearchState2.searchRequest;
        BaseViewHolder viewHolder = null;
        View view = null;
        // Only view type 0 is handled; any other type returns a null holder.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from( parent.getContext() )
                        .inflate( R.layout.item_flight_result, null );
                viewHolder = new FlightViewHolder( view );
                break;
        }
        return viewHolder;
    }


    /**
     * Dismisses only when the dialog exists, the activity is not finishing and the dialog is
     * showing. Calling it before showLoading is a no-op.
     */
    public void hideLoading() {
        if(loadingDialog !=null) {
            if (!activity.isFinishing()) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

        }
    }



    /**
     * The cache key is cleared so the round-trip search is sent without the earlier cache. Only a
     * "200" code with a non-empty outward list counts as success. Any other code, an empty or
     * missing outward list, or a failure hides the loading dialog and shows the error dialog,
     * whose button searches again.
     */
    private void searchFlights(){
        FlightSearchState2.searchRequest.setCacheKey( "" );
        ApiClient.searchRoundTripFlight( FlightSearchState2.searchRequest, new ApiCallback<FlightSearchResponse>() {
            @Override
            public void success(int responseCode, String message, FlightSearchResponse object) {

                // The code must be "200" and both the routings and the outward list must be
                // non-null before the list size is checked.
                if (object.getCode().equals( "200" ) && object.getRoutings() != null && object.getRoutings().getOutward()!= null ){
                    if (object.getRoutings().getOutward().size() > 0){
                        //Save response
                        OwayTravelApp.getInstance().saveFlightSearch( activity, object );

                        // openResults reads searchResponse from the shared state, so it is stored
                        // here before that call.
                        FlightSearchState2.searchResponse = object;

                        hideLoading();
                        openResults();
                    } else {
                        hideLoading();
                        showErrorDialog(activity, context.getResources().getString(R.string.try_searching_again));
                    }

                } else {
                    hideLoading();
                    showErrorDialog(activity, context.getResources().getString(R.string.try_searching_again));
                }
            }

            @Override
            public void fail(String error) {
                // A network failure is handled like a bad code: the loading dialog is closed and
                // the retry dialog is shown.
                hideLoading();
                showErrorDialog(activity, context.getResources().getString(R.string.try_searching_again));
            }
        } );
    }

    /**
     * Every error dialog built here has the same single button. Whatever the message (sold out,
     * fares changed, invalid data), pressing it starts a new round-trip search.
     */
    private void showErrorDialog(Activity activity, String message){
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder( context, R.style.ErrorDialog );
        final View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_error, null);
        dialogBuilder.setView(dialogView);

        TextView title = dialogView.findViewById( R.id.my_dialog_title );
        TextView body = dialogView.findViewById( R.id.my_dialog_message );
        AppCompatButton exit = dialogView.findViewById(R.id.dismiss_button );


        title.setTypeface( primaryTypeface );

        body.setTypeface( primaryTypeface );
        body.setText( message );

        exit.setTypeface( primaryTypeface );
        // The button text is always the "Try_again" string, whichever message is shown.
        exit.setText( context.getResources().getString( R.string.Try_again ));

        final AlertDialog retryDialog = dialogBuilder.create();
        exit.setOnClickListener( view -> retrySearch(retryDialog, view) );
        // Non-cancelable, so back or an outside tap cannot close it; only the button does.
        retryDialog.setCancelable( false );
        retryDialog.show();
    }

    /**
     * Dismisses the error dialog before showing the loading dialog, then searches. A failure opens
     * another error dialog, so retries repeat until a search succeeds.
     */
    private void retrySearch(AlertDialog errorDialog, View view) {
        errorDialog.dismiss();
        showLoading();
        searchFlights();
    }

    /**
     * Packs the shared input, request, response and tier into extras before
     * FlightSearchState2.reset() runs, so the extras are taken from the state as it was before the
     * reset.
     */
    private void openResults(){
        Intent intent = new Intent( context, FlightSearchResultsActivity.class);
        intent.putExtra("USER_INPUT", FlightSearchState2.userInput);
        intent.putExtra("REQUEST", FlightSearchState2.searchRequest);
        intent.putExtra("RESPONSE", FlightSearchState2.searchResponse);
        intent.putExtra("TIER", FlightSearchState2.tier);
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing
        // FlightSearchResultsActivity in the task.
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
        FlightSearchState2.reset();
        activity.startActivity( intent );
        activity.overridePendingTransition( R.anim.fade_in, R.anim.hold );
        // Finishes this activity after starting the results screen, so back does not return to the
        // old return-flight list.
        activity.finish();
    }

}
