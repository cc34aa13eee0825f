/*
 * Binds a list of one-way flight search results into card rows showing airline, origin and
 * destination, times, duration, stop count, logo and a price chosen by the signed-in user's code.
 * During each bind, helper methods write the shared fields origin, destination and departPrice,
 * and the bind step reads them right after, so those helpers must run before the values are used.
 * A card click builds a FlightDetailObjet, stores it in FlightUtilV4's static field and opens the
 * detail sheet on the hosting FlightListingActivityV4, first showing a wait-list dialog when any
 * segment has status "HL". Both the context and the dialog code cast the context to
 * FlightListingActivityV4.
 */
package com.mobile.oway.myapplication.flightV4.fragment.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListItemCardBinding;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.response.search.Outward;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.flightV4.activity.FlightListingActivityV4;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.flightV4.model.FlightDetailObjet;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.config2.AnalyticsEvents;
import app.config2.AnalyticsLogger;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

/**
 * Fields below are scratch state for the row being bound: each bind overwrites them, so they only
 * hold values for the most recent bind.
 */
public class FlightListAdapterV4 extends RecyclerView.Adapter<FlightListAdapterV4.MyViewHolder> {
    Activity mActivity;

    private List<Outward> mOutwardList;
    private Context mContext;
    String[] airportcodes;
    String origin, destination;
    /**
     * Written by each price helper; onBindViewHolder copies it right after pricing so the click
     * keeps that row's price.
     */
    private double departPrice;
    String departureTime = "0", arrivalTime = "0", stop;
    boolean plusOneDay = false;


    /**
     * Formats a count of seconds as hours and minutes; e.g. 5430 gives 1 hr and 90 - 60 = 30 min,
     * so "1 hr 30 mins", while 3660 gives "1 hr 1 min".
     */
    public static String convertDate(Long unixTimeStamp) {

        long hours = TimeUnit.SECONDS.toHours(unixTimeStamp);
        // Whole minutes minus the minutes already counted in the hours, leaving 0 to 59.
        long minutes = TimeUnit.SECONDS.toMinutes(unixTimeStamp) - TimeUnit.SECONDS.toHours(unixTimeStamp) * 60;
        StringBuilder stringBuilder = new StringBuilder();

        // Singular unit only for 0 or 1; 2 and above take the plural.
        if (hours < 2) {
            stringBuilder.append(hours).append(" hr ");
        } else
            stringBuilder.append(hours).append(" hrs ");
        if (minutes < 2) {
            stringBuilder.append(minutes).append(" min");
        } else
            stringBuilder.append(minutes).append(" mins");

        return stringBuilder.toString();

    }
    /**
     * Adult base fare with tax added when the rate excludes it; also records the result in
     * departPrice through addTier.
     */
    private double getPrice(Outward test)
    {
        double price=test.getRate().getDeal().getAdult().getBase();

        return addTier(test,price);
    }
    /**
     * Same arithmetic as addTier applied to the adult base, used for employee users; it also
     * stores the result in departPrice.
     */
    private double getEmployeePrice(Outward test)
    {
        double price=test.getRate().getDeal().getAdult().getBase();

        if(!test.getRate().getTaxIncludeState())
        {

            price+=test.getRate().getDeal().getAdult().getTax();//add tax to base
        }
        departPrice=price;
        return price;
    }


    /**
     * Adult B2C base with tax added the same way; because it also writes departPrice, the agent
     * branch calls getPrice after it so departPrice ends up as the regular price.
     */
    private double getB2CPrice(Outward test) {
        double price=  test.getRate().getDeal().getAdult().getB2CBase();
        return  addTier(test,price);
    }

    /**
     * Returns the stop label from the segment count: one segment gives "Non-stop", two give "1
     * stop", and n above two give "n-1 stops", e.g. four segments give "3 stops".
     */
    private String setNumOfStop(Outward outward) {
        stop = "Non-stop";
        StringBuilder arrivalAirportCodeMap = new StringBuilder();

        if (outward.getRoute().size() == 2) {
            int x = 1;
            while (x < outward.getRoute().size())
            {
                arrivalAirportCodeMap.append(outward.getRoute().get(x - 1).getArrival().getAirportCode());
                {
                    stop = (outward.getRoute().size() - 1) + " stop";
                }
                x++;
            }


        } else if (outward.getRoute().size() > 2) {

            int x = 1;
            while (x < outward.getRoute().size()) {
                {
                    arrivalAirportCodeMap.append(outward.getRoute().get(x - 1).getArrival().getAirportCode());
                    arrivalAirportCodeMap.append(",");
                    x++;
                }
            }
            // Removes the trailing comma; the builder is never empty here because this branch
            // needs at least three segments.
            arrivalAirportCodeMap.deleteCharAt(arrivalAirportCodeMap.length()- 1).toString();
            stop = (outward.getRoute().size() - 1) + " stops";
        }

        else {
            stop = "Non-stop";
        }
        return stop;


    }
    /**
     * Adds the adult tax to the given fare only when the rate reports tax as not included, then
     * stores the total in departPrice and returns it.
     */
    private Double addTier(Outward test,Double price)
    {


        if(!test.getRate().getTaxIncludeState())
        {

            price+=test.getRate().getDeal().getAdult().getTax();//add tax to base
        }
        departPrice=price;
        return price;

    }

   /**
    * True when the last segment's arrival date is later than the first segment's departure date,
    * by any number of days; a date that fails to parse leaves the result false.
    */
   private boolean setPlusOneDay(Outward outward) {

       List<Route> orouteList = outward.getRoute();
       boolean isNextDay = false;
       String departureDateString = orouteList.get(0).getDeparture().getDepartureDate();
       String arrivalDateString = outward.getRoute().get(outward.getRoute().size() - 1).getArrival().getArrivalDate();

       // Only the date part is parsed, so times on either side do not affect the comparison.
       DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd"); //If you need time just put specific format for time like 'HH:mm:ss'
       String dateStart = departureDateString;
       String dateStop = arrivalDateString;

       //Date object
       Date d1 = null;
       Date d2 = null;




       try {
           d1 = simpleDateFormat.parse(dateStart);
           d2 = simpleDateFormat.parse(dateStop);
           if (d2.compareTo(d1)>0)
           {
               isNextDay = true;
               Log.d("Greater than one day", "One More" + true);

           }


       } catch (ParseException e) {
           e.printStackTrace();
       }

       return isNextDay;

   }


    /**
     * Collects distinct airport codes in order of first appearance across segments and sets origin
     * to the first and destination to the last; e.g. A to B, B to C gives [A, B, C], so A and C,
     * while A to B, B to A gives [A, B], so destination is B.
     */
    private void showRouteDetailAndCircleRoute(Outward outward) {
        List<String> airportCodeMap = new ArrayList<>();
        List<String> airportNameMap = new ArrayList<>();
        for (Route outboundApiDetailOSeg : outward.getRoute()) {
            if (!airportCodeMap.contains(outboundApiDetailOSeg.getDeparture().getAirportCode()))
                airportCodeMap.add(outboundApiDetailOSeg.getDeparture().getAirportCode());
            if (!airportCodeMap.contains(outboundApiDetailOSeg.getArrival().getAirportCode()))
                airportCodeMap.add(outboundApiDetailOSeg.getArrival().getAirportCode());
        }

        airportcodes = airportCodeMap.toArray(new String[0]);
        // Needs at least one segment, otherwise the array is empty and indexing it throws.
        origin = airportcodes[0];
        destination = airportcodes[airportcodes.length - 1];



    }

    /**
     * Shows the wait-list dialog: Cancel only closes it, Continue closes it and opens the flight
     * detail sheet, and it cannot be dismissed by back press or outside touch.
     */
    private void showWaitListDialog(Activity activity, Context context, String title,
                                    String message, int iconID) {
        LayoutInflater li = activity.getLayoutInflater();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialogTheme);

        View view = li.inflate(R.layout.wait_list_dialog, null);
        builder.setView(view);

        final TextView mTitle = view.findViewById(R.id.dialogTitle);
        final TextView mMessage = view.findViewById(R.id.dialogMessage);
        final TextView mSubtitle = view.findViewById(R.id.dialogSubtitle);
        final ImageView imageView = view.findViewById(R.id.dialogIcon);

        final AppCompatButton extraButton = view.findViewById(R.id.dialogButtonExtra);
        final AppCompatButton continueButton = view.findViewById(R.id.dialogButtonContinue);
        final AppCompatButton cancelButton = view.findViewById(R.id.dialogButtonCancel);

        LinearLayout dialogContainer = view.findViewById(R.id.dialogContainer);
        FrameLayout headTop = view.findViewById(R.id.dialogHeadTop);
        FrameLayout headBottom = view.findViewById(R.id.dialogHeadBottom);


        continueButton.setText(context.getString(R.string.continueButtonText));
        extraButton.setVisibility(View.GONE);
        mSubtitle.setVisibility(View.VISIBLE);

        mTitle.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        mSubtitle.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularAltTypeface(context));
        mMessage.setTypeface(OwayTravelApp.getInstance().getLatoRegularTypeface(context));
        cancelButton.setTypeface(OwayTravelApp.getInstance().getMediumTypeface());
        continueButton.setTypeface(OwayTravelApp.getInstance().getMediumTypeface());

        dialogContainer.setVisibility(View.VISIBLE);
        headTop.setVisibility(View.GONE);
        headBottom.setVisibility(View.VISIBLE);

        mTitle.setText(title);
        // Message text goes through the activity's stripHtml before display.
        mMessage.setText(((FlightListingActivityV4)context).stripHtml(message));
        imageView.setImageResource(iconID);

        final AlertDialog dialog = builder.create();

        cancelButton.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        // FlightUtilV4.flightDetailObjet is set before this dialog is shown, so the detail sheet
        // opened here reads the clicked flight.
        continueButton.setOnClickListener(view1 -> {
            dialog.dismiss();
            ((FlightListingActivityV4)context).flightDetailBottomSheetFrgment();
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return mOutwardList.size();
    }

    /**
     * Keeps the caller's list itself; only updateOutwardList copies into a new list.
     */
    public FlightListAdapterV4(List<Outward> flightList, Context context, Activity activity) {
        this.mOutwardList = flightList;
        this.mContext = context;
        this.mActivity = activity;
    }

    /**
     * Copies the given list into a fresh ArrayList, so later changes to the caller's list do not
     * reach the adapter, and redraws every row.
     */
    public void updateOutwardList(List<Outward> flightList) {
        mOutwardList = new ArrayList<>();
            mOutwardList.addAll(flightList);
            notifyDataSetChanged();
    }

    /**
     * Holds the generated binding for one card and fetches three typefaces from the app instance
     * when it is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ListItemCardBinding binding;
        Typeface appTypeface;
        Typeface appBoldTypeface;
        Typeface appMediumTypeface;


        public MyViewHolder(ListItemCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            appTypeface = OwayTravelApp.getInstance().getRegularAltTypeface();
            appBoldTypeface = OwayTravelApp.getInstance().getBoldAltTypeface();
            appMediumTypeface = OwayTravelApp.getInstance().getMediumAltTypeface();
        }
    }

    /**
     * Fills one card and wires its click; order matters because route details and prices write
     * shared fields that later lines read.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Outward flightList = mOutwardList.get(position);
        // Sets origin and destination, which the next lines show.
        showRouteDetailAndCircleRoute(flightList);

        departureTime = flightList.getRoute().get(0).getDeparture().getDepartureTime();
        arrivalTime  = flightList.getRoute().get(flightList.getRoute().size() - 1).getArrival().getArrivalTime();

        holder.binding.titleView.setText(flightList.getAirlineName());
        holder.binding.dateView.setText(origin);
        holder.binding.captionView.setText(destination);
        holder.binding.valueView.setText(departureTime);
        holder.binding.badgeView.setText(arrivalTime);

        // The footer is made INVISIBLE rather than GONE when not next day, so it keeps its space
        // and cards keep the same height.
        if (setPlusOneDay(flightList))
        {
            holder.binding.footerLayout.setVisibility(View.VISIBLE);
            plusOneDay = true;

        }
        else
        {
            holder.binding.footerLayout.setVisibility(View.INVISIBLE);
            plusOneDay = false;

        }

        // Total duration is cut to an int and read as seconds by convertDate.
        String duration = convertDate((long) flightList.getTotalDuration(  ).intValue());


        holder.binding.hintView.setText(duration);
        holder.binding.nameView.setText(setNumOfStop(flightList));
        Glide.with(mContext)
                .asBitmap()
                .load(flightList.getRoute().get(0).getCarrier().getAirlineLogo())
                .centerCrop()
                .error(R.drawable.default_airline_logo)
                .into(holder.binding.iconView);

        // A struck-through markup price appears only when the adult markup base differs from the
        // base fare; equal values hide it.
        if (flightList.getRate().getDeal().getAdult().getBase().doubleValue() ==
                flightList.getRate().getDeal().getAdult().getMarkupBase().doubleValue())
        {
            holder.binding.priceView.setVisibility(View.GONE);

        }

        else
        {
            holder.binding.priceView.setVisibility(View.VISIBLE);
            holder.binding.priceView.setPaintFlags(holder.binding.priceView.getPaintFlags() |
                    Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.priceView.setText(FlightUtilV4.mSearchFlightResponse.getCurrencyCode() + " "
                    +  TravelHelper.formatPriceForCurrencyCode(flightList.getRate().getDeal().getAdult().getMarkupBase().doubleValue(),
                    FlightUtilV4.mSearchFlightResponse.getCurrencyCode()));


        }


        // Currency code comes from the static search response, which must be set before the list
        // is bound.
        holder.binding.statusView.setText(FlightUtilV4.mSearchFlightResponse.getCurrencyCode());


        // User code "EMP" shows the employee price and hides the top strip; "AGT" or "SGT" also
        // shows a B2C line; any other or no signed-in user gets the regular price.
        if (OwayTravelApp.getInstance().getSignedInUser(mActivity) != null && OwayTravelApp.getInstance().getSignedInUser(mActivity).getUserCode().equals("EMP")) {

            holder.binding.countView.setText(TravelHelper.formatPriceForCurrencyCode(getEmployeePrice(flightList),
                    FlightUtilV4.mSearchFlightResponse.getCurrencyCode()));

            holder.binding.cardTop.setVisibility(View.GONE);


        } else if (OwayTravelApp.getInstance().getSignedInUser(mActivity) != null && (OwayTravelApp.getInstance().getSignedInUser(mActivity).getUserCode().equals("AGT") || OwayTravelApp.getInstance().getSignedInUser(mActivity).getUserCode().equals("SGT"))) {
            // Agent rows show the B2C fare as a separate line above the agent price.
            holder.binding.subtitleView.setText("B2C - " + FlightUtilV4.mSearchFlightResponse.getCurrencyCode() + " " +
                 TravelHelper.formatPriceForCurrencyCode(getB2CPrice(flightList),FlightUtilV4.
                         mSearchFlightResponse.getCurrencyCode()));
            holder.binding.countView.setText(TravelHelper.formatPriceForCurrencyCode(getPrice(flightList),
                    FlightUtilV4.mSearchFlightResponse.getCurrencyCode()));
            holder.binding.cardTop.setVisibility(View.VISIBLE);
            Log.d("TAG  Flight list","b2bprice=="+ holder.binding.subtitleView.getText().toString());

        } else {

            holder.binding.countView.setText(TravelHelper.formatPriceForCurrencyCode(getPrice(flightList),
                    FlightUtilV4.mSearchFlightResponse.getCurrencyCode()));
            holder.binding.cardTop.setVisibility(View.GONE);
        }

        // price of this item, so a later bind does not change what its click reports
        final double itemDepartPrice = departPrice;

        // Segments whose status code equals "HL", ignoring case; a non-empty result shows the
        // wait-list strip and routes the click through the dialog.
        List<Route> waitList = flightList.getRoute().stream().filter(route -> route.getStatusCode() != null &&
                !route.getStatusCode().isEmpty() && route.getStatusCode().equalsIgnoreCase("HL")).
                collect( Collectors.toList());


        if (!waitList.isEmpty())
            holder.binding.bottomLayout.setVisibility(View.VISIBLE);
        else
           holder.binding.bottomLayout.setVisibility(View.GONE);

        // The listener captures this bind's flight, position, price and wait-list segments, so a
        // click reports the values from when the row was bound.
        holder.binding.cardBottom.setOnClickListener( view -> {
            AnalyticsEvents.eventParamMap.clear();
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.actionNameParam, "ViewFlightInfo");
            // Position is the adapter index at bind time and is sent as the row index in the
            // analytics event.
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.indexParam, String.valueOf(position));
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.airlineParam, holder.binding.titleView.getText().toString());
            AnalyticsLogger.logEventWithParams(AnalyticsEvents.flightListingDepartureScreen
                    , AnalyticsEvents.pageParam, mContext, AnalyticsEvents.eventParamMap);

            FlightDetailObjet flightDetailObjet = new FlightDetailObjet();
            flightDetailObjet.setRoute(flightList.getRoute());
            flightDetailObjet.setRate(flightList.getRate());
            flightDetailObjet.setTotalDuration(flightList.getTotalDuration());
            flightDetailObjet.setService(flightList.getService());
            flightDetailObjet.setRule(flightList.getRule());
            flightDetailObjet.setStop(setNumOfStop(flightList));
            flightDetailObjet.setDepartRoute(true);
            flightDetailObjet.setSource(flightList.getSource());
            flightDetailObjet.setRefID(flightList.getRefID());
            flightDetailObjet.setDepartPrice(itemDepartPrice);
            flightDetailObjet.setReferKey(flightList.getReferKey());
            if (!waitList.isEmpty()) flightDetailObjet.setWaitListString(waitList);
            flightDetailObjet.setPlusOneDay(setPlusOneDay(flightList));

            // Shared static hand-off read by the detail sheet, so it must be set before either the
            // dialog or the sheet opens.
            FlightUtilV4.flightDetailObjet = flightDetailObjet;
            if (!waitList.isEmpty()) {
                showWaitListDialog(mActivity, mContext,
                        mContext.getString(R.string.waitListTitle),
                        mContext.getString(R.string.waitListMessage),
                        R.drawable.wait_list_icon);
            } else ((FlightListingActivityV4)mContext).flightDetailBottomSheetFrgment();

        });
    }

    /**
     * Inflates the card without attaching it, since RecyclerView attaches the row view itself.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemCardBinding flightListCardBinding = ListItemCardBinding.inflate(LayoutInflater.
                from(parent.getContext()), parent, false);
        return new MyViewHolder(flightListCardBinding);
    }
}
