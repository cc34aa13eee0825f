/*
 * Fills the return-flight result list. Each row shows the airline, the first and last airport,
 * departure and arrival times, total duration, stop count and logo, plus prices that vary by the
 * signed-in user's code and a wait-list banner when any leg has status HL. onBindViewHolder drives
 * the work and calls private helpers that derive stops, the next-day flag and prices from one
 * Return. showRouteDetailAndCircleRoute writes origin and destination into fields that the bind
 * reads right afterwards. A tap builds a FlightDetailObjet that merges this return with keys
 * already in the shared FlightUtilV4.flightDetailObjet, stores it back there, and opens the detail
 * bottom sheet, first through a wait-list dialog if a leg is waitlisted.
 */
package com.mobile.oway.myapplication.flightV4.fragment.adapter;

import android.annotation.SuppressLint;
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListItemCardBinding;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.response.search.Return;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.flightV4.activity.FlightReturnListActivityV4;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.flightV4.model.FlightDetailObjet;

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

public class FlightReturnListAdapterV4 extends RecyclerView.Adapter<FlightReturnListAdapterV4.MyViewHolder> {
    /**
     * Scratch fields that every bind overwrites with the current row's first departure time and
     * last arrival time; they carry no per-row state between binds.
     */
    String departureTime = "0", arrivalTime = "0";
    Activity mActivity;
    String stop;
    /**
     * Set by showRouteDetailAndCircleRoute for the row being bound; they keep the previous row's
     * values until that method runs again.
     */
    String origin, destination;
    private Context context;
    private List<Return> mReturnList;
    String[] airportcodes;

    public FlightReturnListAdapterV4(List<Return> mReturnList, Context context, Activity mActivity) {
        this.mReturnList = mReturnList;
        this.context = context;
        this.mActivity = mActivity;
    }

    @Override
    public int getItemCount() {
        return mReturnList.size();
    }

    /**
     * Copies the new rows into an ArrayList owned by the adapter, so later adds or removes on the
     * caller's list do not change the rows shown, then redraws every row.
     */
    public void updateReturnList(List<Return> newReturnList) {
        mReturnList = new ArrayList<>();
        mReturnList.addAll(newReturnList);
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder viewholder, final int position) {
        final Return mReturn = mReturnList.get(position);

        // Rows whose Return has no route legs are left untouched, because every step below reads
        // the first or last leg.
        if (!mReturn.getRoute().isEmpty()) {
            // Must run before the texts below, since it sets the origin and destination fields
            // that dateView and captionView show.
            showRouteDetailAndCircleRoute(mReturn);

            departureTime = mReturn.getRoute().get(0).getDeparture().getDepartureTime();
            arrivalTime = mReturn.getRoute().get(mReturn.getRoute().size() - 1).getArrival().getArrivalTime();

            viewholder.binding.titleView.setText(mReturn.getAirlineName());
            viewholder.binding.dateView.setText(origin);
            viewholder.binding.captionView.setText(destination);
            viewholder.binding.valueView.setText(departureTime);
            viewholder.binding.badgeView.setText(arrivalTime);
            // INVISIBLE rather than GONE keeps the footer's space in the layout when there is no
            // next-day marker.
            if (setPlusOneDay(mReturn)) {
                viewholder.binding.footerLayout.setVisibility(View.VISIBLE);
            } else {
                viewholder.binding.footerLayout.setVisibility(View.INVISIBLE);
            }

            // The total duration is treated as seconds, e.g. 5400 is shown as "1 hr 30 mins".
            String totalDuration = convertDate(Long.valueOf(mReturn.getTotalDuration()));
            viewholder.binding.hintView.setText(totalDuration);
            viewholder.binding.nameView.setText(setNumOfStop(mReturn));
            Glide.with(context).asBitmap().load(mReturn.getRoute().get(0).getCarrier().getAirlineLogo()).centerCrop().error(R.drawable.ic_airline_placeholder).into(viewholder.binding.iconView);
            // The struck-through markup price is shown only when the adult markup base differs
            // from the base; equal values hide it.
            if (mReturn.getRate().getDeal().getAdult().getBase().doubleValue() == mReturn.getRate().getDeal().getAdult().getMarkupBase().doubleValue()) {
                viewholder.binding.priceView.setVisibility(View.GONE);
            } else {
                viewholder.binding.priceView.setVisibility(View.VISIBLE);
                viewholder.binding.priceView.setPaintFlags(viewholder.binding.priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewholder.binding.priceView.setText(FlightUtilV4.mSearchFlightResponse.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(mReturn.getRate().getDeal().getAdult().getMarkupBase(), FlightUtilV4.mSearchFlightResponse.getCurrencyCode()));
            }

            viewholder.binding.statusView.setText("+".concat(FlightUtilV4.mSearchFlightResponse.getCurrencyCode()));
            // Price by user code: EMP shows getEmployeePrice and hides cardTop; AGT or SGT show
            // getPrice plus a B2C line in subtitleView, with cardTop visible; anyone else,
            // including no signed-in user, gets getPrice with cardTop hidden.
            if (OwayTravelApp.getInstance().getSignedInUser(mActivity) != null && OwayTravelApp.getInstance().getSignedInUser(mActivity).getUserCode().equals("EMP")) {
                viewholder.binding.countView.setText(TravelHelper.formatPriceForCurrencyCode(getEmployeePrice(mReturn), FlightUtilV4.mSearchFlightResponse.getCurrencyCode()));
                viewholder.binding.cardTop.setVisibility(View.GONE);
            }
            else if (OwayTravelApp.getInstance().getSignedInUser(mActivity) != null && (OwayTravelApp.getInstance().getSignedInUser(mActivity).getUserCode().equals("AGT") || OwayTravelApp.getInstance().getSignedInUser(mActivity).getUserCode().equals("SGT"))) {
                viewholder.binding.subtitleView.setText("B2C - " + FlightUtilV4.mSearchFlightResponse.getCurrencyCode()
                        + " " + TravelHelper.formatPriceForCurrencyCode(getB2CPrice(mReturn), FlightUtilV4.mSearchFlightResponse.getCurrencyCode()));
                viewholder.binding.countView.setText(TravelHelper.formatPriceForCurrencyCode(getPrice(mReturn), FlightUtilV4.mSearchFlightResponse.getCurrencyCode()));
                viewholder.binding.cardTop.setVisibility(View.VISIBLE);
            }
            else {
                viewholder.binding.countView.setText(TravelHelper.formatPriceForCurrencyCode(getPrice(mReturn), FlightUtilV4.mSearchFlightResponse.getCurrencyCode()));
                viewholder.binding.cardTop.setVisibility(View.GONE);
            }

            // Legs whose status code equals HL, ignoring case; this one list decides both whether
            // the wait-list banner shows and what a tap does.
            List<Route> routeList = mReturn.getRoute().stream().filter(d -> d.getStatusCode() != null &&
                            !d.getStatusCode().isEmpty() &&
                            d.getStatusCode().equalsIgnoreCase("HL"))
                    .collect(Collectors.toList());

            // For WaitList
            if (!routeList.isEmpty()) {
                viewholder.binding.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                viewholder.binding.bottomLayout.setVisibility(View.GONE);
            }

            // The listener captures this row's Return and its bind-time position, which is the
            // index that analytics reports.
            viewholder.binding.cardBottom.setOnClickListener(view -> {
                // eventParamMap is a shared static map, so it is cleared before it is filled to
                // drop keys left by any earlier event.
                AnalyticsEvents.eventParamMap.clear();
                AnalyticsEvents.eventParamMap.put(AnalyticsEvents.actionNameParam, "ViewFlightInfo");
                AnalyticsEvents.eventParamMap.put(AnalyticsEvents.indexParam, String.valueOf(position));
                AnalyticsEvents.eventParamMap.put(AnalyticsEvents.airlineParam, viewholder.binding.titleView.getText().toString());
                AnalyticsLogger.logEventWithParams(AnalyticsEvents.flightListingReturnScreen, AnalyticsEvents.pageParam, context, AnalyticsEvents.eventParamMap);
                // The referKey and plusOneDay are read from the shared detail object before it is
                // replaced below; otherwise they could not be carried into the new object.
                String key = FlightUtilV4.flightDetailObjet.getReferKey();
                boolean departPlus = FlightUtilV4.flightDetailObjet.isPlusOneDay();

                FlightDetailObjet flightDetailObjet1 = new FlightDetailObjet();
                flightDetailObjet1.setRoute(mReturn.getRoute());
                flightDetailObjet1.setRate(mReturn.getRate());
                flightDetailObjet1.setTotalDuration(mReturn.getTotalDuration());
                flightDetailObjet1.setService(mReturn.getService());
                flightDetailObjet1.setRule(mReturn.getRule());
                flightDetailObjet1.setStop(setNumOfStop(mReturn));
                // Marked as a return route; the return's own key goes into returnReferKey, while
                // referKey keeps the value read above.
                flightDetailObjet1.setDepartRoute(false);
                flightDetailObjet1.setReferKey(key);
                flightDetailObjet1.setSource(mReturn.getSource());
                flightDetailObjet1.setRefID(mReturn.getRefID());
                flightDetailObjet1.setReturnReferKey(mReturn.getReferKey());

                flightDetailObjet1.setReturnPlusOneDay(setPlusOneDay(mReturn));
                flightDetailObjet1.setPlusOneDay(departPlus);

                // Replaces the shared detail object before either the dialog or the bottom sheet
                // is opened.
                FlightUtilV4.flightDetailObjet = flightDetailObjet1;
                // Waitlisted flights go through the confirmation dialog, whose continue button
                // opens the same bottom sheet; the cast requires context to be a
                // FlightReturnListActivityV4.
                if (!routeList.isEmpty()) {
                    showWaitListDialog(mActivity, context, context.getString(R.string.wait_list_title), context.getString(R.string.wait_list_message), R.drawable.ic_wait_list);
                } else {
                    ((FlightReturnListActivityV4) context).flightDetailBottomSheetFrgment();
                }
            });
        }
    }

    @Override
    public FlightReturnListAdapterV4.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemCardBinding binding = ListItemCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    /**
     * Splits seconds into whole hours and leftover minutes and drops any remaining seconds; values
     * below 2 use the singular unit, so 7260 gives "2 hrs 1 min" and 0 gives "0 hr 0 min".
     */
    public static String convertDate(Long seconds) {
        long hours = TimeUnit.SECONDS.toHours(seconds);
        long minutes = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds) * 60);
        return (new StringBuilder().append(hours < 2 ? hours + " hr " : hours + " hrs ").append(minutes < 2 ? minutes + " min" : minutes + " mins")).toString();
    }

    /**
     * Adds the adult tax when the rate says tax is not already included, e.g. base 100 and tax 15
     * give 115; otherwise the price passes through unchanged.
     */
    private Double addTier(Return mReturn, Double price) {
        if (!mReturn.getRate().getTaxIncludeState()) {
            price = price + mReturn.getRate().getDeal().getAdult().getTax();
        }
        return price;
    }

    private double getPrice(Return mReturn) {
        return addTier(mReturn, mReturn.getRate().getDeal().getAdult().getBase());
    }

    /**
     * Applies the same tax rule to the B2C base, which AGT and SGT users see as a second price.
     */
    private double getB2CPrice(Return mReturn) {
        return addTier(mReturn, mReturn.getRate().getDeal().getAdult().getB2CBase());
    }

    /**
     * Base plus tax when tax is not included, the same arithmetic as getPrice.
     */
    private double getEmployeePrice(Return mReturn) {
        double price = mReturn.getRate().getDeal().getAdult().getBase();
        if (!mReturn.getRate().getTaxIncludeState()) {
            price = price + mReturn.getRate().getDeal().getAdult().getTax();
        }
        return price;
    }

    /**
     * Counts stops as legs minus one: one leg gives "Non-stop", two give "1 stop", three give "2
     * stops". It also writes the result into the stop field.
     */
    private String setNumOfStop(Return mReturn) {
        stop = "Non-stop";
        StringBuilder origin = new StringBuilder();
        if (mReturn.getRoute().size() == 2) {
            for (int i = 1; i < mReturn.getRoute().size(); i++) {
                origin.append(mReturn.getRoute().get(i - 1).getArrival().getAirportCode());
            }
            stop = String.valueOf((mReturn.getRoute().size() - 1)) + " stop";
        } else if (mReturn.getRoute().size() > 2) {
            for (int i = 1; i < mReturn.getRoute().size(); i++) {
                origin.append(mReturn.getRoute().get(i - 1).getArrival().getAirportCode());
                origin.append(",");
            }

            origin.deleteCharAt(origin.length() - 1).toString();
            stop = String.valueOf((mReturn.getRoute().size() - 1)) + " stops";

        } else {
            stop = "Non-stop";
        }
        return stop;
    }

    /**
     * Compares only the calendar dates of the first departure and the last arrival, in yyyy-MM-dd.
     * Any later arrival date, by one day or more, returns true; a date that cannot be parsed
     * returns false after the stack trace is printed.
     */
    private boolean setPlusOneDay(Return mReturn) {
        boolean plusOneDay = false;
        final String depart = mReturn.getRoute().get(0).getDeparture().getDepartureDate();
        final String arrival = mReturn
                .getRoute()
                .get(mReturn.getRoute().size() - 1)
                .getArrival()
                .getArrivalDate();

        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateDepature = myFormat.parse(depart);
            Date dateEnarrival = myFormat.parse(arrival);

            if (dateEnarrival.compareTo(dateDepature) > 0) {
                plusOneDay = true;
                Log.d("Greater than one day", "One More" + plusOneDay);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return plusOneDay;
    }

    /**
     * Collects airport codes in first-seen order without repeats, then takes the first and last as
     * origin and destination. Legs A to B and B to C give [A, B, C], so A and C; a single leg A to
     * B gives A and B.
     */
    private void showRouteDetailAndCircleRoute(Return mReturn) {
        List path = new ArrayList();
        List connect = new ArrayList();
        for (Route route : mReturn.getRoute()) {
            if (!path.contains(route.getDeparture().getAirportCode())) {
                path.add(route.getDeparture().getAirportCode());
            }
            if (!path.contains(route.getArrival().getAirportCode())) {
                path.add(route.getArrival().getAirportCode());
            }
        }
        if (!path.isEmpty()) {
            airportcodes = (String[]) path.toArray(new String[0]);
            origin = airportcodes[0];
            destination = airportcodes[airportcodes.length - 1];
        }
    }

    /**
     * Shows the wait-list dialog, with text as the title and text1, stripped of HTML, as the
     * message; mActivity must be a FlightReturnListActivityV4 because of the casts.
     */
    private void showWaitListDialog(Activity mActivity, Context context, String text, String
            text1, int drawable) {
        LayoutInflater layoutInflater = mActivity.getLayoutInflater();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity, R.style.DialogTheme);

        // Inflate the layout
        final View dialogView = layoutInflater.inflate(R.layout.dialog_wait_list, null);
        dialogBuilder.setView(dialogView);

        TextView textTitle = dialogView.findViewById(R.id.text_title);
        TextView textMsg = dialogView.findViewById(R.id.text_message);
        ImageView imageClose = dialogView.findViewById(R.id.image_icon);
        AppCompatButton btnChangeLater = dialogView.findViewById(R.id.btn_change_later);
        AppCompatButton btnChange = dialogView.findViewById(R.id.btn_change);
        TextView text2 = dialogView.findViewById(R.id.text_sub_message);
        AppCompatButton btnChange1 = dialogView.findViewById(R.id.btn_cancel);
        LinearLayout layout = dialogView.findViewById(R.id.layout_buttons);
        FrameLayout framePro = dialogView.findViewById(R.id.frame_progress);
        FrameLayout frameMain = dialogView.findViewById(R.id.frame_main);
        btnChange.setText(context.getString(R.string.continue_label));

        // Only the cancel and continue buttons stay usable; the later button is hidden, and the
        // main frame is shown instead of the progress frame.
        btnChangeLater.setVisibility(View.GONE);

        // Set fonts
        textTitle.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        btnChange1.setTypeface(OwayTravelApp.getInstance().getMediumTypeface());
        btnChange.setTypeface(OwayTravelApp.getInstance().getMediumTypeface());
        text2.setVisibility(View.VISIBLE);
        textTitle.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        text2.setTypeface(OwayTravelApp.getInstance().getPyidaungsuRegularAltTypeface(context));
        layout.setVisibility(View.VISIBLE);
        framePro.setVisibility(View.GONE);
        frameMain.setVisibility(View.VISIBLE);

        // Set text
        textTitle.setText(text);
        textMsg.setText(((FlightReturnListActivityV4) mActivity).stripHtml(text1));
        imageClose.setImageResource(drawable);
        AlertDialog alertDialog = dialogBuilder.create();

        btnChange1.setOnClickListener(view -> {
            alertDialog.dismiss();
        });

        // Continue dismisses the dialog and then opens the detail bottom sheet, the same step that
        // a tap on a row with no waitlisted leg takes.
        btnChange.setOnClickListener(view -> {
            alertDialog.dismiss();
            ((FlightReturnListActivityV4) mActivity).flightDetailBottomSheetFrgment();
        });

        // Not cancelable, so a back press or a touch outside does not close it; only the two
        // buttons do.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Holds the card binding and loads three typefaces from the app instance once per holder
     * rather than once per bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ListItemCardBinding binding;
        Typeface appTypeface, appBoldTypeface, appMediumTypeface;

        public MyViewHolder(ListItemCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            appTypeface = OwayTravelApp.getInstance().getRegularAltTypeface();
            appBoldTypeface = OwayTravelApp.getInstance().getBoldAltTypeface();
            appMediumTypeface = OwayTravelApp.getInstance().getMediumAltTypeface();
        }
    }
}
