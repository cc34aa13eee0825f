/*
 * Shows the full details of one flight option in a full-height bottom sheet and starts the next
 * booking step when the user picks it. onCreateView reads the option from the static
 * FlightUtilV4.flightDetailObjet and fills the header, the baggage and meal rows, the itinerary
 * list and, for more than one distinct flight, the multi-airline list. The select button branches
 * on trip type: it either verifies the fare and opens the traveler screen, or fetches return
 * flights and opens their list. Results pass between screens through FlightUtilV4's static fields.
 * Each network call shows one lazily built progress dialog, and each callback branch hides it.
 * Some error dialogs can rerun the stored search and go back to the listing screen.
 */
package com.mobile.oway.myapplication.flightV4.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.FlightDetailSheetBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.MenuBottomSheetFragment;
import com.mobile.oway.myapplication.flightV3.request.RoundTripReqest;
import com.mobile.oway.myapplication.flightV3.request.VerifyFlightRequest;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.flightV3.response.search.ReturnSearchFlightResponse;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.flightV3.response.verify.VerifyResponse;
import com.mobile.oway.myapplication.flightV4.activity.FlightListingActivityV4;
import com.mobile.oway.myapplication.flightV4.activity.FlightReturnListActivityV4;
import com.mobile.oway.myapplication.flightV4.activity.FlightTravelerActivityV4;
import com.mobile.oway.myapplication.flightV4.fragment.adapter.MultiAirlineRouteItem;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.flightV4.model.FlightDetailObjet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.adapter.ItinerarySegmentAdapter;

import api.ApiClient;
import api.FlightSegment;
import api.FlightSearchState2;

import app.config2.AnalyticsLogger;
import app.config2.AnalyticsEvents;
import app.config2.AppConfig;

import com.mobile.oway.myapplication.R;


import pl.droidsonroids.gif.GifImageView;

import app.currency.ApiCallback;

/**
 * The sheet's look and its dialog helpers come from MenuBottomSheetFragment; this class adds the
 * detail layout, the booking calls and the analytics for close and select.
 */
public class FlightDetailBottomSheetFragment extends MenuBottomSheetFragment {

    /**
     * Host activity used to start screens and build dialogs; when the no-argument constructor is
     * used it is filled lazily from getActivity() in showProgressDilaog.
     */
    Activity mActivity;
    /**
     * Set from FlightUtilV4.flightDetailObjet in onCreateView; every later step reads this
     * reference, so the static field must be set before the sheet is shown.
     */
    FlightDetailObjet detailObject;
    FlightDetailSheetBinding binding;
    /**
     * Distinct airport codes of the itinerary, in first-seen order, as built by
     * showRouteDetailAndCircleRoute.
     */
    String[] airportcodes;
    /**
     * Filled while the view is built (stop in onCreateView, durationString in
     * showExpandDurationBaggageAndVisaNote, origin and destination in
     * showRouteDetailAndCircleRoute) and read later by setCloseEvent for analytics.
     */
    String origin, destination, stop,durationString;

    /**
     * Built once by createProgressDialog and reused, so repeated show calls never stack several
     * loaders.
     */
    androidx.appcompat.app.AlertDialog progressDialog;

    /**
     * Leaves mActivity null; showProgressDilaog replaces it with getActivity() before any dialog
     * is built.
     */
    public FlightDetailBottomSheetFragment() {
    }

    public FlightDetailBottomSheetFragment(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Rows for the vertical itinerary list; replaced with a new empty list in onCreateView before
     * showOriginDestination fills it.
     */
    List<FlightSegment> verticalRoutes = null;

    /**
     * Dismisses the fragment once the sheet reaches the hidden state; slide progress is ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };


    // API Calling

    private void callVerifyFlight() {
        // The loader is shown before the request is built, and every branch of the callback below
        // hides it again.
        showProgressDilaog();
        VerifyFlightRequest verifyFlightRequest = new VerifyFlightRequest();
        verifyFlightRequest.setApiKey(AppConfig.authKeySenary);
        // Cache key and currency come from the stored search response, so a search must have
        // completed before this sheet can verify.
        verifyFlightRequest.setCacheKey(FlightUtilV4.mSearchFlightResponse.getCacheKey());
        verifyFlightRequest.setCurrencyCode(FlightUtilV4.mSearchFlightResponse.getCurrencyCode());

        // The refer key of the chosen option identifies the fare on the server; for round trips
        // the return refer key is sent alongside it.
        verifyFlightRequest.setReferKey(detailObject.getReferKey());

        // a one-way trip carries no return refer key
        if (FlightUtilV4.mSearchFlightResponse.getTripType() == 1) {
            // Trip type 1 is treated as one-way, so an empty return key is sent; any other type
            // sends the object's return refer key.
            verifyFlightRequest.setReturnReferKey("");
        } else {
            verifyFlightRequest.setReturnReferKey(detailObject.getReturnReferKey());
        }

        ApiClient.verifyFlight(verifyFlightRequest, new ApiCallback<VerifyResponse>() {
            @Override
            public void success(int status, String message, VerifyResponse verifyResponse) {

                // Branches on the response's own code string, not the transport status; each
                // branch hides the loader first so no dialog sits under it.
                switch (verifyResponse.getCode()) {
                    case "200":
                        hideProgressDialog();
                        // The verified response is stored statically before the traveler screen
                        // starts, because that screen reads it from FlightUtilV4.
                        FlightUtilV4.verifyResponse = verifyResponse;
                        Intent i = new Intent(mActivity, FlightTravelerActivityV4.class);
                        mActivity.startActivity(i);
                        Log.e("input json ", "success");
                        break;

                    case "022":
                    case "042":
                        hideProgressDialog();
                        // Codes 022 and 042 both show the session-expired dialog; flag true makes
                        // its button rerun the search through callMakeRequestAPI.
                        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.sessionTimeOutEvent,
                                AnalyticsEvents.dialogType,
                                getContext());
                        alertFlightDialog(mActivity, getResources().getString(R.string.session_expired_text),
                                getString(R.string.session_expired_sub_text),
                                getString(R.string.session_expired_ok_text), R.drawable.ic_session_expire, true);
                        break;

                    case "039":
                        hideProgressDialog();
                        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.sessionTimeOutEvent,
                                AnalyticsEvents.dialogType,
                                getContext());
                        // Code 039 shows the network-check dialog, and its button also reruns the
                        // search.
                        alertFlightDialog(mActivity, getResources().getString(R.string.flight_not_available),
                                getString(R.string.flight_check_network),
                                getString(R.string.internet_issue_try_again_btn), R.drawable.ic_check_network, true);
                        break;

                    case "006":
                        hideProgressDialog();
                        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.flightNotAvailableEvent,
                                AnalyticsEvents.dialogType,
                                getContext());
                        alertFlightDialog(mActivity, getResources().getString(R.string.flight_not_available),
                                getString(R.string.flight_not_available_sub_text),
                                getString(R.string.internet_issue_try_again_btn), R.drawable.ic_search_no_result, true);
                        break;

                    case "158":
                        hideProgressDialog();
                        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.flightSoldOutEvent,
                                AnalyticsEvents.dialogType,
                                getContext());
                        alertFlightDialog(mActivity, getResources().getString(R.string.flight_not_available),
                                getString(R.string.flight_sold_out_text),
                                getString(R.string.internet_issue_try_again_btn), R.drawable.ic_slow_internet, true);
                        break;

                    default:
                        hideProgressDialog();
                        // Any code not listed above falls through to a long toast with the
                        // callback's message.
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            public void fail(String msg) {
                hideProgressDialog();
                // Transport failure: the loader is hidden and the failure text is shown as a
                // toast.
                Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reruns the stored search; it does not show the loader itself, so both dialog buttons that
     * call it show the loader first.
     */
    private void callMakeRequestAPI() {
        // Clearing the cache key on the stored request makes the server treat this as a new search
        // rather than reuse the old result.
        FlightUtilV4.completeSearchData.getSearchFlightRequest().setCacheKey("");
        ApiClient.makeFlightRequest(FlightUtilV4.completeSearchData.getSearchFlightRequest(), new ApiCallback<FlightSearchResponse>() {
            @Override
            public void success(int status, String message, FlightSearchResponse mSearchFlightResponse) {
                // Success needs code "200" plus a non-null routings object with a non-null outward
                // list; an empty outward list still ends in the snackbar branch below.
                if (mSearchFlightResponse.getCode().equals("200")
                        && mSearchFlightResponse.getRoutings() != null && mSearchFlightResponse.getRoutings().getOutward() != null) {

                    if (mSearchFlightResponse.getRoutings().getOutward().size() > 0) {
                        // The new response replaces the stored search before the listing screen
                        // opens, so that screen shows the fresh results.
                        FlightUtilV4.mSearchFlightResponse = mSearchFlightResponse;
                        hideProgressDialog();
                        gotoFlightListingActivity();
                    } else {
                        hideProgressDialog();
                        showSnackBar(binding.captionThreeText, message);
                    }

                } else if (status == 4) {
                    hideProgressDialog();
                    AnalyticsLogger.logSimpleEvent(AnalyticsEvents.flightNotAvailableEvent,
                            AnalyticsEvents.dialogType,
                            getContext());
                    alertFlightDialog(getActivity(), getString(R.string.flight_not_available),
                            getString(R.string.flight_not_available_sub_text),
                            getString(R.string.internet_issue_try_again_btn), R.drawable.ic_search_no_result, false);
                } else if (status == 8) {
                    hideProgressDialog();
                    alertFlightDialog(getActivity(), getString(R.string.flight_not_available),
                            getString(R.string.flight_search_timeout_text),
                            getString(R.string.internet_issue_try_again_btn), R.drawable.ic_slow_internet, false);
                } else {
                    hideProgressDialog();
                    showSnackBar(binding.captionThreeText, message);
                }
            }

            @Override
            public void fail(String msg) {
                hideProgressDialog();
                showSnackBar(binding.captionThreeText, msg);
            }
        });
    }

    /**
     * Asks the server for return options that match the chosen departure, using its refID and
     * source together with the search's cache key.
     */
    private void callReturnFlight(FlightDetailObjet flightDetailObjet) {
        showProgressDilaog();
        RoundTripReqest input_Params = new RoundTripReqest();
        input_Params.setApiKey(AppConfig.authKeySenary);
        input_Params.setCacheKey(FlightUtilV4.mSearchFlightResponse.getCacheKey());
        input_Params.setRefID(flightDetailObjet.getRefID());
        input_Params.setSource(flightDetailObjet.getSource());

        ApiClient.searchReturnFlight(input_Params, new ApiCallback<ReturnSearchFlightResponse>() {
            @Override
            public void success(int status, String message, ReturnSearchFlightResponse returnSearchFlightResponse) {
                // Code "022" and any other non-200 code show the server's message in
                // showAlertDialog, whose OK button reruns the search.
                if (returnSearchFlightResponse.getCode().equals("022")) {
                    hideProgressDialog();
                    showAlertDialog(mActivity, returnSearchFlightResponse.getMessage());
                } else if (returnSearchFlightResponse.getCode().equals("200")) {
                    hideProgressDialog();
                    // The return results are stored statically first, because
                    // FlightReturnListActivityV4 reads them from FlightUtilV4.
                    FlightUtilV4.returnSearchFlightResponse = returnSearchFlightResponse;
                    Intent i = new Intent(mActivity, FlightReturnListActivityV4.class);
                    mActivity.startActivity(i);

                    // Called right after startActivity so the slide-in animation applies to that
                    // transition.
                    mActivity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    hideProgressDialog();
                    showAlertDialog(mActivity, returnSearchFlightResponse.getMessage());
                }
            }

            @Override
            public void fail(String msg) {
                hideProgressDialog();
                showAlertDialog(mActivity, msg);
            }
        });
    }


    // Dialogs

    public void alertFlightDialog(final Activity mActivity, String text, String text2, String buttonText,
                                  int drawable, boolean flag) {
        // Builds a custom alert from dialog_internet_issue_layout with the given title, subtitle,
        // button text and icon; flag decides whether the button also reruns the search.
        AlertDialog.Builder alertDialogV2 = new AlertDialog.Builder(mActivity, R.style.AlertDialogCustome);

        LayoutInflater inflater = mActivity.getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.dialog_internet_issue_layout, null);

        alertDialogV2.setView(dialoglayout);

        TextView title = dialoglayout.findViewById(R.id.sessn_txt);
        TextView title_sub = dialoglayout.findViewById(R.id.session_sub_txt);
        ImageView session_img = dialoglayout.findViewById(R.id.session_img);
        AppCompatButton tryAgainBtn = dialoglayout.findViewById(R.id.ok_btn);

        // Fonts come from the application singleton, so OwayTravelApp must be initialised before
        // any dialog is built.
        title.setTypeface(OwayTravelApp.getInstance().getTitleTypeface());
        title_sub.setTypeface(OwayTravelApp.getInstance().getRegularTypeface());
        tryAgainBtn.setTypeface(OwayTravelApp.getInstance().getButtonTypeface());

        title.setText(text);
        title_sub.setText(text2);
        tryAgainBtn.setText(buttonText);
        session_img.setImageResource(drawable);

        final AlertDialog dialog = alertDialogV2.create();
        // The loader is shown before callMakeRequestAPI because that method only hides it; the
        // alert is then dismissed whether or not a search starts.
        tryAgainBtn.setOnClickListener(v -> {

            if (flag) {
                showProgressDilaog();
                callMakeRequestAPI();
            }
            dialog.dismiss();
        });

        // Not cancelable, so back and outside taps do nothing and the button is the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Reuses the domestic/international selection layout as a plain message box: the message goes
     * into the view with id international and the button reads the OK string.
     */
    private void showAlertDialog(Activity mActivity, String msg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mActivity, R.style.calendarTheme);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.dialog_domestic_international_selection, null);
        builder.setView(dialoglayout);

        TextView title = dialoglayout.findViewById(R.id.domestic);
        TextView desc = dialoglayout.findViewById(R.id.international);
        AppCompatButton okBtn = dialoglayout.findViewById(R.id.ok_btn_info);
        title.setTypeface(OwayTravelApp.getInstance().getRegularTypeface());
        desc.setTypeface(OwayTravelApp.getInstance().getRegularTypeface());
        desc.setText(msg);
        okBtn.setTypeface(OwayTravelApp.getInstance().getRegularTypeface());
        okBtn.setText(mActivity.getResources().getString(R.string.ok_alrt));

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        // OK always dismisses, shows the loader and reruns the search, so every error reported
        // through this dialog leads back to a fresh listing.
        okBtn.setOnClickListener(v -> {
                    dialog.dismiss();
                    showProgressDilaog();
                    callMakeRequestAPI();
                }
        );
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showProgressDilaog() {
        // Covers the no-argument constructor: mActivity is taken from the attached activity before
        // it is needed to build the dialog.
        if (mActivity == null) {
            mActivity = getActivity();
        }
        if (progressDialog == null) {
            progressDialog = createProgressDialog();
        }
        // Does nothing while the activity is finishing or the loader is already visible, so nested
        // calls show a single loader.
        if (!mActivity.isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        // Does nothing if the loader was never built; it also skips dismissal while the activity
        // is finishing.
        if (progressDialog != null) {
            if (!mActivity.isFinishing() && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Loader with the airplane GIF shown and the plain ProgressBar hidden; it cannot be cancelled,
     * so it stays until hideProgressDialog runs.
     */
    private androidx.appcompat.app.AlertDialog createProgressDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mActivity, R.style.loaderTheme);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View dialoglayout1 = inflater.inflate(R.layout.common_loader_view, null);
        builder.setView(dialoglayout1);
        ProgressBar progressBar = dialoglayout1.findViewById(R.id.progress_bar);
        TextView textView = dialoglayout1.findViewById(R.id.txt_please_wait);
        textView.setTypeface(OwayTravelApp.getInstance().getLoaderTypeface());
        GifImageView gifImageView = dialoglayout1.findViewById(R.id.loading_gif);
        gifImageView.setImageResource(R.drawable.ic_airoplane_animation);
        gifImageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        builder.setCancelable(false);
        return builder.create();
    }


    // UI Events

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a BottomSheetDialog with window params set to match the parent in both directions
        // and a transparent window background.
        BottomSheetDialog dialog =
                new BottomSheetDialog(getActivity(), R.style.MaterialDialogSheet);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Once the dialog is on screen, the dialog and activity are passed to
        // FlightUtilV4.setupFullHeight, which runs only after the sheet's views exist.
        dialog.setOnShowListener(di ->
                FlightUtilV4.setupFullHeight((BottomSheetDialog) di, getActivity()));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FlightDetailSheetBinding.inflate(inflater, container, false);
        View v = binding.getRoot();

        // The option to show is read from static shared state, not from fragment arguments.
        detailObject = FlightUtilV4.flightDetailObjet;
        stop = detailObject.getStop();


       Log.e("TAG","return obj=="+new Gson().toJson(detailObject));

        verticalRoutes = new ArrayList<>();
        binding.detailLayout.setVisibility(View.VISIBLE);

        setTypeface();

        // The caption switches between departing and returning wording according to the object's
        // depart flag.
        if (detailObject.isDepartRoute()) {
            binding.captionThreeText.setText(getString(R.string.choose_departing_flight_text));
        } else {
            binding.captionThreeText.setText(getString(R.string.choose_returning_flight_text));
        }

        // The header (logo, airline, flight code, class, date) comes from the first route only, so
        // the route list must hold at least one entry.
        String airlineLogo = detailObject.getRoute().get(0).getCarrier().getAirlineLogo();
        String airline_Name = detailObject.getRoute().get(0).getCarrier().getAirlineName();
        String airlineCode = detailObject.getRoute().get(0).getCarrier().getAirlineCode();
        String flight_number = detailObject.getRoute().get(0).getCarrier().getFlightNumber();
        String sub_class = detailObject.getRoute().get(0).getClass_();
        binding.captionText.setText(getString(R.string.bottom_docunemnt_text));

        if (!detailObject.getRule().getOthers().isEmpty()) {
            detailObject.getRule().getOthers();
        } else {
            detailObject.getRule().getPolicyLink();
        }
        String departDateStr = detailObject.getRoute().get(0).getDeparture().getDepartureDate();
        Glide.with(this).asBitmap().load(airlineLogo).centerCrop().into(binding.iconImage);

        // Airline code and flight number are joined with no separator, for example "XY" and "123"
        // give "XY123".
        String flighCode = airlineCode + flight_number;

        binding.airlineNameText.setText(airline_Name);
        binding.flightCodeText.setText(flighCode);
        binding.classText.setText(sub_class);

        // The hold badge shows only when the first route's status code equals "HL", ignoring case;
        // a null or empty code hides it.
        if (detailObject.getRoute().get(0).getStatusCode() != null
                && !detailObject.getRoute().get(0).getStatusCode().isEmpty()
                && detailObject.getRoute().get(0).getStatusCode().equalsIgnoreCase("HL")) {
            binding.holdStatusView.setVisibility(View.VISIBLE);
        } else {
            binding.holdStatusView.setVisibility(View.GONE);
        }

        binding.departureDateText.setText(getShowDateString(departDateStr));

        // Order matters: these two calls set durationString, origin and destination, which
        // setCloseEvent later sends with the select event.
        showExpandDurationBaggageAndVisaNote();
        showOriginDestination();

        // The close and cancel buttons both log the close event (flag true) and then dismiss the
        // sheet.
        binding.closeButton.setOnClickListener(v1 -> {
            setCloseEvent(true);
            dismiss();
        });

        binding.cancelButton.setOnClickListener(v12 -> {
            setCloseEvent(true);
            dismiss();
        });

        // The select event is logged before branching. Trip type 1, or type 2 on the return leg,
        // verifies the fare; type 2 on the departing leg first fetches return flights. Any other
        // trip type does nothing after logging.
        binding.selectButton.setOnClickListener(v13 -> {
            setCloseEvent(false);
            if (FlightUtilV4.mSearchFlightResponse.getTripType() == 1) {
                callVerifyFlight();
            } else if (FlightUtilV4.mSearchFlightResponse.getTripType() == 2 && detailObject.isDepartRoute()) {
                callReturnFlight(detailObject);
            } else if (FlightUtilV4.mSearchFlightResponse.getTripType() == 2 && !detailObject.isDepartRoute()) {
                callVerifyFlight();
            }

        });

        return v;
    }


    // helpers

    private static String getShowDateString(String apiDateString) {
        // Turns the API's yyyy-MM-dd form into dd MMM yyyy with English month names; when parsing
        // fails the input string is returned unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String result = apiDateString;
        try {
            Date date = sdf.parse(apiDateString);
           result = sdf2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Takes a length in seconds. For example 5400 seconds gives hours 1 and minutes 90 - 60 = 30,
     * which becomes "1 hr 30 mins". Values below 2 use the singular, so 0 and 1 give "hr" and
     * "min".
     */
    public static String convertDate(Long duration) {
        long hours = TimeUnit.SECONDS.toHours(duration);
        long minutes = TimeUnit.SECONDS.toMinutes(duration) - (TimeUnit.SECONDS.toHours(duration) * 60);

        return (hours < 2 ? hours + " hr " : hours + " hrs ") +
                (minutes < 2 ? minutes + " min" : minutes + " mins");
    }

    /**
     * Only the cancel and select buttons get a custom typeface here, both medium weight at the
     * twelve_sp dimension.
     */
    private void setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(binding.cancelButton, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.twelve_sp),
                OwayTravelApp.ViewType.AppCompatButton);
        OwayTravelApp.getInstance().applyTypeface(binding.selectButton, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.twelve_sp),
                OwayTravelApp.ViewType.AppCompatButton);
    }

    private void setCloseEvent(boolean flag) {
        // Leg and flight type are sent with both kinds of event; flight type 1 is reported as
        // domestic and every other value as international.
        String flightInfo = detailObject.isDepartRoute() ? "departure" : "return";
        String flightType = FlightUtilV4.mSearchFlightResponse.getFlightType() == 1 ? "domestic" : "international";

        // update values in map
        AnalyticsEvents.eventParamMap.clear();
        // flag true logs a popup close; false logs SelectTicket with the airline and flight code
        // text, origin, destination, stop count and duration.
        if (flag) {
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.actionNameParam, AnalyticsEvents.eventClosePopUp);
        } else {
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.actionNameParam, "SelectTicket");
            // Airline name and flight code are read back from the bound TextViews and joined with
            // " | ".
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.airlineParam, binding.airlineNameText.getText().toString()
                    .concat(" | ").concat(binding.flightCodeText.getText().toString()));
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.originParam, origin);
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.arrivalToParam, destination);
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.noOfStopParam, stop);
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.durationParam, durationString);
        }
        AnalyticsEvents.eventParamMap.put(AnalyticsEvents.flightInfoParam, flightInfo);
        AnalyticsEvents.eventParamMap.put(AnalyticsEvents.flightTypeParam, flightType);

        AnalyticsLogger.logEventWithParams(AnalyticsEvents.flightListingDetailsPopUpScreen,
                AnalyticsEvents.popUpParam, getContext(), AnalyticsEvents.eventParamMap);
    }

    @SuppressLint("SetTextI18n")
    private void showExpandDurationBaggageAndVisaNote() {

        // Total duration is narrowed to an int and passed to convertDate as seconds; the result is
        // also kept in durationString for analytics.
        durationString = convertDate((long) detailObject.getTotalDuration().intValue());

        binding.durationLabelText.setText(getString(R.string.total_duration_text).concat(" : "));
        binding.durationText.setText(durationString);
        binding.stopText.setText(stop);

        // Baggage and meal details come only from the first route's service; a missing route list
        // or service shows "Not included" in all three rows.
        if (detailObject.getRoute() != null && !detailObject.getRoute().isEmpty()
                && detailObject.getRoute().get(0).getService() != null) {

            String cabinBaggage = detailObject.getRoute().get(0).getService().getCabinBaggage();
            Integer meal = detailObject.getRoute().get(0).getService().getMeal();
            String inBaggage = detailObject.getRoute().get(0).getService().getBaggage();


            if (cabinBaggage != null && !cabinBaggage.isEmpty()) {
                binding.cabinBaggageText.setText(detailObject.getRoute().get(0).getService().getCabinBaggage());
            } else {
                binding.cabinBaggageText.setText("Not included");
            }

            // A null meal value or 0 counts as not included; any other number shows "Included".
            if (meal != null && meal.intValue() != 0) {
                binding.mealText.setText("Included");
            } else {
                binding.mealText.setText("Not included");
            }

            if (inBaggage != null && !inBaggage.isEmpty()) {
                // Checked baggage text is passed through FlightSearchState2.formatBaggage before
                // it is shown, while cabin baggage is shown as received.
                binding.baggageText.setText(FlightSearchState2.formatBaggage(detailObject.getRoute().get(0).getService().getBaggage()));
            } else {
                binding.baggageText.setText("Not included");
            }

        } else {
            binding.cabinBaggageText.setText("Not included");
            binding.mealText.setText("Not included");
            binding.baggageText.setText("Not included");
        }

        binding.ticketPolicyText.setText(getResources().getString(R.string.ticket_policies_text));
    }

    private void showOriginDestination() {

        // Must run first: it sets origin and destination, which the route caption below and the
        // analytics use.
        showRouteDetailAndCircleRoute();

        binding.routeText.setText(origin + " - " + destination);

        // Flight type 2 (reported as international in setCloseEvent) with any stop value other
        // than "non-stop", ignoring case, shows the visa note; every other case hides it.
        if (FlightUtilV4.mSearchFlightResponse.getFlightType() == 2) {
            if (stop.toLowerCase().equals("non-stop")) {
                binding.visaNoteLayout.setVisibility(View.GONE);
            } else {
                binding.visaNoteLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.visaNoteLayout.setVisibility(View.GONE);
        }

        String duration = "";
        // Each route adds up to three rows: a departure row, an arrival row and, if it has a
        // layover, a layover row. The FlightSegment setters are reused as slots, with origin
        // holding the airport code, destination the airport name, flightNumber the time and
        // fareClass the date.
        for (Route item : detailObject.getRoute()) {
            FlightSegment objection;
            // The layover is recomputed for every route; 0 gives an empty string, otherwise
            // convertDate turns the seconds into text such as "1 hr 30 mins".
            if (item.getLayOverTime() == 0) {
                duration = "";
            } else {
                duration = convertDate(Long.parseLong(String.valueOf(item.getLayOverTime())));
            }


            // Create Departure route Object
            if (item.getLayOverTime() == 0 && item.getDeparture().getDepartureTime().equalsIgnoreCase("Via")) {
                //do nothing
            } else {
                objection = new FlightSegment();
                objection.setOrigin(item.getDeparture().getAirportCode());
                objection.setDestination(item.getDeparture().getAirportName());
                objection.setFlightNumber(item.getDeparture().getDepartureTime());
                objection.setFareClass(item.getDeparture().getDepartureDate());
                objection.setService(item.getService());
                objection.setDeparture(item.getDeparture());
                objection.setArrival(item.getArrival());
                objection.setBookingCode(item.getClass_());
                objection.setRefundable(false);
                objection.setTravelTime(duration);
                verticalRoutes.add(objection);
            }


            // Create Arrival route Object
            objection = new FlightSegment();
            objection.setOrigin(item.getArrival().getAirportCode());
            objection.setDestination(item.getArrival().getAirportName());
            objection.setFlightNumber(item.getArrival().getArrivalTime());
            objection.setFareClass(item.getArrival().getArrivalDate());
            objection.setService(item.getService());
            objection.setDeparture(item.getDeparture());
            objection.setArrival(item.getArrival());
            objection.setBookingCode(item.getClass_());
            objection.setRefundable(false);
            objection.setTravelTime(duration);
            verticalRoutes.add(objection);

            // Create layover route Object
            if (!duration.isEmpty()) {
                objection = new FlightSegment();
                objection.setOrigin(item.getArrival().getAirportCode());
                objection.setDestination(item.getArrival().getAirportName());
                objection.setFlightNumber("");
                objection.setFareClass("");
                objection.setService(item.getService());
                objection.setDeparture(item.getDeparture());
                objection.setArrival(item.getArrival());
                objection.setBookingCode(item.getClass_());
                // The refundable flag is true only on layover rows and false on the others; in
                // this list it marks the row type, not a fare rule.
                objection.setRefundable(true);
                objection.setTravelTime(duration);
                verticalRoutes.add(objection);
            }

        }

        // Joins airline code and flight number for each route; the set then holds one entry per
        // distinct flight, so two legs of the same flight number count once.
        ArrayList<String> carrierFlightNumberArrayList = new ArrayList<String>();
        for (Route items : detailObject.getRoute()) {
            carrierFlightNumberArrayList.add(items.getCarrier().getAirlineCode().concat(items.getCarrier().getFlightNumber()));
        }
        HashSet set = new HashSet(carrierFlightNumberArrayList);

        System.out.println("ArrayList Unique Values is : " + set);

        // more than one distinct flight: show the multi-airline list
        if (!set.isEmpty() && set.size() > 1) {
            List<FlightSegment> internationalArrList = new ArrayList<>();

            for (Route item : detailObject.getRoute()) {
                FlightSegment objection;
                // In this list each route gives one row; refundable marks a row with a layover,
                // the carrier is attached, and the baggage slot carries the route's status code.
                if (item.getLayOverTime() == 0) {
                    duration = "";
                } else {
                    duration = convertDate(Long.parseLong(String.valueOf(item.getLayOverTime())));
                }

                objection = new FlightSegment();
                objection.setOrigin(item.getDeparture().getAirportCode());
                objection.setDestination(item.getDeparture().getAirportName());
                objection.setFlightNumber(item.getDeparture().getDepartureTime());
                objection.setFareClass(item.getDeparture().getDepartureDate());
                objection.setService(item.getService());
                objection.setDeparture(item.getDeparture());
                objection.setArrival(item.getArrival());
                objection.setBookingCode(item.getClass_());
                objection.setRefundable((!duration.isEmpty()));
                objection.setTravelTime(duration);
                objection.setCarrier(item.getCarrier());
                objection.setBaggage(item.getStatusCode());
                internationalArrList.add(objection);

            }

            MultiAirlineRouteItem adapter = new MultiAirlineRouteItem(getActivity(), internationalArrList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            binding.multiAirlineRecycler.setLayoutManager(layoutManager);
            binding.multiAirlineRecycler.setAdapter(adapter);

            binding.singleAirlineLayout.setVisibility(View.GONE);
            binding.multiAirlineRecycler.setVisibility(View.VISIBLE);
        } else {
            binding.singleAirlineLayout.setVisibility(View.VISIBLE);
            binding.multiAirlineRecycler.setVisibility(View.GONE);
        }

        // The vertical itinerary list is always built, in both the single- and multi-airline
        // cases.
        ItinerarySegmentAdapter adapter = new ItinerarySegmentAdapter(getActivity(), verticalRoutes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.routeRecycler.setLayoutManager(layoutManager);
        binding.routeRecycler.setAdapter(adapter);
    }

    /**
     * Gathers the distinct airport codes in first-seen order; origin is the first and destination
     * the last. For example A→B then B→C gives [A, B, C], origin A and destination C, while A→B
     * then B→A gives [A, B] and destination B.
     */
    private void showRouteDetailAndCircleRoute() {
        List<String> list = new ArrayList<>();
        List<String> toInt = new ArrayList<>();

        for (Route item : detailObject.getRoute()) {
            if (!list.contains(item.getDeparture().getAirportCode())) {
                list.add(item.getDeparture().getAirportCode());
            }
            if (!list.contains(item.getArrival().getAirportCode())) {
                list.add(item.getArrival().getAirportCode());
            }

        }

        // Index 0 and the last index assume at least one route, which the first-route reads in
        // onCreateView already need.
        airportcodes = list.toArray(new String[0]);
        origin = airportcodes[0];
        destination = airportcodes[airportcodes.length - 1];
    }

    public void showSnackBar(View v, String msg) {
        Snackbar mSnackbar = Snackbar.make(v, msg, Snackbar.LENGTH_LONG);
        // The Snackbar's own text view is looked up by its id so the app's regular typeface can be
        // applied.
        TextView tv = mSnackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTypeface(OwayTravelApp.getInstance().getRegularTypeface());
        tv.setText(msg);
        mSnackbar.show();
    }

    @Override
    public Spanned stripHtml(String html) {
        // From API 24 (Nougat) the overload with FROM_HTML_MODE_LEGACY is used; older versions
        // fall back to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    private void gotoFlightListingActivity() {
        Intent i = new Intent(mActivity, FlightListingActivityV4.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing listing activity in the task and closes
        // the activities above it, rather than stacking another listing screen.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.overridePendingTransition(R.anim.enter_listing, R.anim.slide_to_left);
        mActivity.startActivity(i);
        // The sheet dismisses itself after starting the listing screen, so it is not left open
        // over the new results.
        dismiss();
    }

}
