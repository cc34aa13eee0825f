/*
 * Renders one flight card for a single Outward in a RecyclerView and drives every sheet, dialog
 * and network call reachable from that card. onCreateViewHolder must run first, because it sets
 * the context, typefaces and animations that the other view-building methods read.
 * onBindViewHolder then computes the stop summary, route codes and route list into fields that the
 * fare sheet, price summary and return search reuse later. Tapping the card opens the fare sheet,
 * from which the price summary sheet can follow. Tapping the price area expands the card and lists
 * extra fares through OutwardFareAdapter, whose clicks come back to onOutwardClick to verify a
 * fare or search for return flights. Search input and results are mostly read from the static
 * FlightSearchState2 rather than passed in.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.activity.FlightFilterDialog;
import com.mobile.oway.myapplication.flightV3.activity.FlightReviewAndBookActivity;
import com.mobile.oway.myapplication.flightV3.activity.FlightSearchResultsActivity;
import com.mobile.oway.myapplication.flightV3.activity.ReturnFlightActivity;
import com.mobile.oway.myapplication.flightV3.request.RoundTripReqest;
import com.mobile.oway.myapplication.flightV3.request.SearchFlightRequest;
import com.mobile.oway.myapplication.flightV3.request.UserInputField;
import com.mobile.oway.myapplication.flightV3.request.VerifyFlightRequest;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.flightV3.response.search.MoreFare;
import com.mobile.oway.myapplication.flightV3.response.search.Outward;
import com.mobile.oway.myapplication.flightV3.response.search.ReturnSearchFlightResponse;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.flightV3.response.verify.VerifyResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.ApiClient;
import api.FlightSearchState2;
import api.FlightSegment;

import app.config2.AppConfig;
import app.config2.TravelHelper;

import app.currency.ApiCallback;

import com.mobile.oway.myapplication.R;


import pl.droidsonroids.gif.GifImageView;

import com.github.aakira.expandablelayout.Utils;

/**
 * Adapter that renders an outward flight card inside a RecyclerView and manages
 * two bottom sheets (fare details and price summary) plus the loading and error dialogs.
 *
 * It also starts the verify flow for one-way trips and the return-flight search
 * for round trips.
 */
public class FlightListAdapter extends RecyclerView.Adapter<FlightListAdapter.BaseFlightViewHolder> implements OutwardFareAdapter.OnOutwardClickListener {
    /**
     * The only view type. viewTypes holds just this value, and onCreateViewHolder and
     * onBindViewHolder handle only this case. It is a final int with a constant initializer, so it
     * can serve as a switch case label.
     */
    private final int defaultViewType = 0;
    /**
     * Captured from the static state at construction. The methods below read
     * FlightSearchState2.userInput directly instead of this copy.
     */
    private UserInputField userInput;
    /**
     * activity comes from the constructor cast. context is assigned only in onCreateViewHolder, so
     * any method that uses context needs a view holder to have been created first.
     */
    private Activity activity;
    private Context context;
    /**
     * Both typefaces are set in onCreateViewHolder. onBindViewHolder temporarily replaces
     * regularTypeface with a Lato face while it forces the English locale.
     */
    private Typeface regularTypeface, boldTypeface;
    /**
     * Set when onBindViewHolder switches from "mn" or "my" to "en". They tell the end of the bind
     * which locale to restore, and they go back to false once it is restored.
     */
    private boolean mnLanguageChanged = false, myLanguageChanged = false;
    /**
     * With a single entry, getItemCount returns 1 and getItemViewType only handles position 0, so
     * the adapter always shows exactly one card.
     */
    private int[] viewTypes = new int[]{defaultViewType};
    /**
     * outward is the flight this card shows. outwards is the full result list, which isNewFare
     * scans so that extra fares already listed as their own cards are not repeated.
     */
    private Outward outward;
    private List<Outward> outwards;

    /**
     * stopsSummary and stopCodes are written by onBindViewHolder and read later by updateDetails,
     * so the fare sheet's duration line reflects the last bind. departTime and arrivalTime stay
     * "0" until a bind runs.
     */
    String stopsSummary, stopCodes, departTime = "0", arrivalTime = "0";
    /**
     * originCode, destinationCode and cityCodes are filled by collectCityCodes. sourceCode and
     * referKey are captured from the outward on each bind.
     */
    String originCode, destinationCode, sourceCode, referKey;
    String[] cityCodes;
    SearchFlightRequest searchRequest;
    /**
     * Replaced with outward.getRoute() on every bind. searchReturnFlights takes the class and
     * airline title from routes.get(0), so a bind must precede it.
     */
    List<Route> routes = new ArrayList<>();
    /**
     * Stays null until showFareDialog creates a fresh list, which buildSegments then fills.
     */
    List<FlightSegment> segments = null;
    /**
     * Rebuilt from scratch on every toggleExpand call and handed to a new OutwardFareAdapter.
     */
    List<Outward> fareOptions;
    /**
     * Written by updatePriceSummary from the inventory rate: per-type base fares plus the
     * inventory total tax.
     */
    double totalBaseFare = 0, totalFare = 0;
    Animation slideInAnim, slideOutAnim;
    /**
     * Created lazily by showProgress and reused by every blocking request; hideProgress only
     * dismisses it.
     */
    AlertDialog progressDialog;
    /**
     * mOutwardBottomSheet is created in showFareDialog. showReturnDialog, onChangeReturn and
     * dismissFareDialog all call it, so the fare sheet must have been built first.
     */
    BottomSheetDialog mOutwardBottomSheet, mReturnBottomSheet;
    BottomSheetBehavior outwardSheet, returnSheet;

    /// fare details sheet views.
    LinearLayout layCurrency, headerLayout, mealLayout, returnLegsLayout, titleLayout;
    RelativeLayout detailLayout, infoLayout, cityDetailsLayout, closeLayout;
    /**
     * Looked up again each time showFareDialog inflates its layout. continueText and closeLayout
     * are reassigned by showReturnDialog too, so afterwards they refer to the price summary
     * sheet's views.
     */
    TextView titleDepart, routeCodeText, departDateText, durationText, mealText, sheetTitleText, flightNumberText,
            statusText, priceText, cityOriginText, continueText, policyTitleText, policyText;
    FrameLayout outwardsBottomSheet;
    RecyclerView segmentRecycler;
    ImageView airlineImage, crossImage;

    /// price summary sheet views.
    TextView returnText, adultCountText, childCountText, infantCountText, adultPriceText, childPriceText, infantPriceText;
    /**
     * Assigned only in showReturnDialog. updatePriceSummary and updateCurrencyPrices write into
     * these, so they can run only after that inflation.
     */
    TextView totalPriceText, totalText, taxText, totalPaymentText, altCurrencyText, fareLabelText, totalLabelText,
            taxLabelText, altCurrencyLabel, totalPaymentLabel;
    RelativeLayout returnInfoLayout, adultLayout, childLayout, infantLayout;
    LinearLayout returnListLayout;
    ImageButton crossIcon;

    /**
     * Constructs the adapter with one outward and all available outwards for reference.
     *
     * @param context activity context.
     * @param outward outward shown by this adapter.
     * @param data    all outwards currently in the list.
     */
    public FlightListAdapter(Context context, Outward outward, List<Outward> data) {
        // The context must be an Activity, or this cast throws ClassCastException. The context
        // field itself is not set here.
        this.activity = (Activity) context;
        this.userInput = FlightSearchState2.userInput;
        this.outward = outward;
        this.outwards = data;
    }

    /**
     * Fills the passenger rows, totals and tax of the price summary sheet.
     */
    @SuppressLint("SetTextI18n")
    private void updatePriceSummary() {
        // Count rows read like "Adult(s) x 2", built from the request's passenger counts.
        adultCountText.setText("Adult(s)" + " x " + FlightSearchState2.searchRequest.getAdults());
        childCountText.setText("Child(s)" + " x " + FlightSearchState2.searchRequest.getChild());
        infantCountText.setText("Infant(s)" + " x " + FlightSearchState2.searchRequest.getInfants());
        // The tax line uses the deal's total tax, which is added once and not per passenger.
        double totalTax = outward.getRate().getDeal().getTotal().getTax();

        double adultTotal = 0, childTotal = 0, infantTotal = 0;
        // Each subtotal is the passenger count times that type's deal base fare. For example, 2
        // adults at a base of 150.0 give 300.0. A zero count skips the block, so the subtotal
        // stays 0 and the price text is left as inflated.
        if (FlightSearchState2.searchRequest.getAdults() != 0) {
            adultTotal = FlightSearchState2.searchRequest.getAdults() * outward.getRate().getDeal().getAdult().getBase();
            adultPriceText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(adultTotal, FlightSearchState2.searchRequest.getCurrencyCode()));
        }
        if (FlightSearchState2.searchRequest.getChild() != 0) {
            childTotal = FlightSearchState2.searchRequest.getChild() * outward.getRate().getDeal().getChild().getBase();
            childPriceText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(childTotal, FlightSearchState2.searchRequest.getCurrencyCode()));
        }
        if (FlightSearchState2.searchRequest.getInfants() != 0) {
            infantTotal = FlightSearchState2.searchRequest.getInfants() * outward.getRate().getDeal().getInfant().getBase();
            infantPriceText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(infantTotal, FlightSearchState2.searchRequest.getCurrencyCode()));
        }

        // Rows for passenger types with a zero count are hidden, and the other rows are shown
        // explicitly.
        if (FlightSearchState2.searchRequest.getAdults() == 0) {
            adultLayout.setVisibility(View.GONE);
            adultPriceText.setVisibility(View.GONE);
            adultCountText.setVisibility(View.GONE);
        } else {
            adultLayout.setVisibility(View.VISIBLE);
            adultPriceText.setVisibility(View.VISIBLE);
            adultCountText.setVisibility(View.VISIBLE);
        }
        if (FlightSearchState2.searchRequest.getChild() == 0) {
            childLayout.setVisibility(View.GONE);
            childPriceText.setVisibility(View.GONE);
            childCountText.setVisibility(View.GONE);
        } else {
            childLayout.setVisibility(View.VISIBLE);
            childPriceText.setVisibility(View.VISIBLE);
            childCountText.setVisibility(View.VISIBLE);
        }
        if (FlightSearchState2.searchRequest.getInfants() == 0) {
            infantLayout.setVisibility(View.GONE);
            infantPriceText.setVisibility(View.GONE);
            infantCountText.setVisibility(View.GONE);
        } else {
            infantLayout.setVisibility(View.VISIBLE);
            infantPriceText.setVisibility(View.VISIBLE);
            infantCountText.setVisibility(View.VISIBLE);
        }

        // totalPass sums the three subtotals, and totalPayment adds the deal total tax. For
        // example, 300.0 adult plus 80.0 child plus 0 infant gives 380.0, and a tax of 45.0 makes
        // a payment of 425.0.
        double totalPass = adultTotal + childTotal + infantTotal;
        taxText.setText("+" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(totalTax, FlightSearchState2.searchRequest.getCurrencyCode()));
        totalPriceText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(totalPass, FlightSearchState2.searchRequest.getCurrencyCode()));
        taxText.setText("+" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(totalTax, FlightSearchState2.searchRequest.getCurrencyCode()));

        double totalPayment = totalPass + totalTax;

        // Sums one base fare per passenger type from the inventory, without multiplying by the
        // counts, then adds the inventory total tax to get totalFare.
        totalBaseFare = outward.getRate().getInventory().getAdult().getBase() + outward.getRate().getInventory().getChild().getBase() + outward.getRate().getInventory().getInfant().getBase();
        double totalTax2 = outward.getRate().getInventory().getTotal().getTax();
        totalFare = totalBaseFare + totalTax2;

        // The dual-currency display is filled only when the inventory currency code equals the
        // app's other-currency name. In that case priceText, totalPaymentText and altCurrencyText
        // all take totalPayment.
        if (outward.getRate().getInventory().getCurrencyCode().equals(OwayTravelApp.getInstance().getOtherCurrencyName(activity))) {
            updateCurrencyPrices(totalPayment);
        }
    }

    /**
     * Verifies the selected outward before navigating to the booking flow.
     */
    private void verifyAndBook(Outward returnOutward) {
        // The progress dialog is shown before the asynchronous call, and each callback branch
        // hides it again.
        showProgress();

        VerifyFlightRequest verifyBody = new VerifyFlightRequest();
        // The cache key comes from the last stored search response, so a search must have
        // succeeded and set FlightSearchState2.searchResponse.
        verifyBody.setApiKey(AppConfig.authKeySenary);
        verifyBody.setCacheKey(FlightSearchState2.searchResponse.getCacheKey());
        verifyBody.setCurrencyCode(FlightSearchState2.searchRequest.getCurrencyCode());
        // Sends the chosen fare's refer key with an empty return refer key.
        verifyBody.setReferKey(returnOutward.getReferKey());
        verifyBody.setReturnReferKey("");

        ApiClient.verifyFlight(verifyBody, new ApiCallback<VerifyResponse>() {
            @Override
            public void success(int what, String message, VerifyResponse verifyFlightResponse) {
                // Dispatches on the response code string. "200" opens the review screen with the
                // verified outward and the whole response as extras. Each listed error code maps
                // to its own string resource, and any other code maps to the general verify-failed
                // message.
                switch (verifyFlightResponse.getCode()) {
                    case "200":
                        hideProgress();
                        Intent intent = new Intent(context, FlightReviewAndBookActivity.class);
                        intent.putExtra("OUTWARD", verifyFlightResponse.getOutward());
                        intent.putExtra("VERIFY", verifyFlightResponse);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                        break;
                    case "006":
                        // The OK button of showError always runs searchFlights. Closing any of
                        // these errors therefore starts a new one-way search and, if it succeeds,
                        // reopens the results screen.
                        showError(activity, context.getResources().getString(R.string.verifyCode006Message));
                        hideProgress();
                        break;
                    case "039":
                        showError(activity, context.getResources().getString(R.string.verifyCode039Message));
                        hideProgress();
                        break;
                    case "022":
                        showError(activity, context.getResources().getString(R.string.verifyCode022Message));
                        hideProgress();
                        break;
                    default:
                        showError(activity, context.getResources().getString(R.string.verifyFailedMessage));
                        hideProgress();
                }

            }

            @Override
            public void fail(String message) {
                // A transport failure only hides the progress dialog, and no message is shown.
                hideProgress();
            }


        });
    }

    /**
     * Searches for return outwards using the selected outward.
     */
    private void searchReturnFlights(Outward selectedOutward) {
        // Shares the progress dialog with the other requests, and every callback branch hides it.
        showProgress();
        RoundTripReqest request = new RoundTripReqest();
        request.setApiKey(AppConfig.authKeySenary);
        request.setCacheKey(FlightSearchState2.searchResponse.getCacheKey());

        // When selectedOutward is null, the request is sent with only the API key and cache key.
        if (selectedOutward != null) {
            request.setRefID(selectedOutward.getRefID());
            request.setSource(selectedOutward.getSource());

        }

        ApiClient.searchReturnFlight(request, new ApiCallback<ReturnSearchFlightResponse>() {
            @Override
            public void success(int what, String message, ReturnSearchFlightResponse returnResponse) {
                // "022" shows the server message in the error dialog, whose OK reruns the one-way
                // search. "200" opens the return screen. Any other code shows the message as a
                // long toast.
                if (returnResponse.getCode().equals("022")) {
                    hideProgress();
                    showError(activity, returnResponse.getMessage());
                } else if (returnResponse.getCode().equals("200")) {
                    hideProgress();

                    // Sets the static FlightFilterDialog.savedPrice to -1 before the return screen
                    // opens.
                    FlightFilterDialog.savedPrice = -1;

                    // The class and the "Name - CODE123" title come from routes.get(0). That field
                    // holds the bound card's outward, not selectedOutward, which may be one of the
                    // extra fare options.
                    FlightSearchState2.userInput.setClassName(routes.get(0).getClass_());
                    FlightSearchState2.userInput.setAirlineFlightNoTitle(routes.get(0).getCarrier().getAirlineName() + " - " + routes.get(0).getCarrier().getAirlineCode() + routes.get(0).getCarrier().getFlightNumber());
                    // The return response is saved through the app singleton and also passed as an
                    // extra, together with the search request and the chosen outward.
                    OwayTravelApp.getInstance().saveReturnFlightSearch(activity, returnResponse);
                    Intent intent = new Intent(context, ReturnFlightActivity.class);
                    intent.putExtra("REQUEST", FlightSearchState2.searchRequest);
                    intent.putExtra("RETURN_RESPONSE", returnResponse);
                    intent.putExtra("OUTWARD", selectedOutward);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.return_enter, R.anim.activity_exit);
                } else {
                    hideProgress();
                    Toast.makeText(context, returnResponse.getMessage(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void fail(String message) {
                // A transport failure shows its message as a long toast, not an error dialog, so
                // no retry is offered.
                hideProgress();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Reloads one-way outward search results using the original request, showing a retryable error when none arrive.
     */
    private void searchFlights() {

        // Before searching, set cacheKey to empty as search request.
        FlightSearchState2.searchRequest.setCacheKey("");

        // Does not show the progress dialog itself. onErrorOk calls showProgress just before
        // calling this method.
        ApiClient.searchOneWayFlight(FlightSearchState2.searchRequest, new ApiCallback<FlightSearchResponse>() {
            @Override
            public void success(int what, String message, FlightSearchResponse searchResponse) {

                // A result counts only when the code is "200", routings and their outward list are
                // non-null, and that list is not empty. Anything else, including a failed call,
                // hides the progress dialog and shows an error whose OK button sends the same
                // request again.
                if (searchResponse.getCode().equals("200") && searchResponse.getRoutings() != null && searchResponse.getRoutings().getOutward() != null) {
                    if (searchResponse.getRoutings().getOutward().size() > 0) {
                        // On a non-empty result, the response is saved and stored as the current
                        // search before openSearchResults resets the state and relaunches the
                        // results screen.
                        OwayTravelApp.getInstance().saveFlightSearch(activity, searchResponse);
                        FlightSearchState2.searchResponse = searchResponse;
                        hideProgress();
                        openSearchResults();
                    } else {
                        hideProgress();
                        showError(activity, context.getResources().getString(R.string.verifyFailedMessage));
                    }
                } else {
                    hideProgress();
                    showError(activity, context.getResources().getString(R.string.verifyFailedMessage));
                }

            }

            @Override
            public void fail(String message) {
                hideProgress();
                // The failure message goes into the same error dialog, so OK retries again. The
                // cycle repeats until a search returns outwards.
                showError(activity, message);

            }
        });
    }

    /**
     * Dismisses the fare details bottom sheet.
     */
    private void dismissFareDialog() {
        // Requires showFareDialog to have run, because mOutwardBottomSheet is created there.
        this.mOutwardBottomSheet.dismiss();
    }

    /**
     * Creates the loading dialog reused for background requests.
     *
     * @return configured progress dialog.
     */
    private AlertDialog createProgressDialog() {
        // Builds a themed loading dialog that shows the animated GIF and hides the plain
        // ProgressBar.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.progressDialogTheme);
        View view = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        builder.setView(view);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        TextView tv = view.findViewById(R.id.progressText);
        tv.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        GifImageView flightLoading = view.findViewById(R.id.flightLoading);
        flightLoading.setImageResource(R.drawable.flight_loading_gif);
        flightLoading.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // Because the dialog is not cancelable, back presses and outside taps leave it open, and
        // only hideProgress closes it.
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * Clears the search state and opens the search-results screen.
     */
    private void openSearchResults() {
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing results activity in
        // the task before it is shown.
        Intent intent = new Intent(this.context, FlightSearchResultsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        // The search state is reset before the results activity starts.
        FlightSearchState2.reset();
        activity.startActivity(intent);
    }

    /**
     * Opens the fare details sheet for the outward.
     */
    private void onFareClick(View v) {
        // The view argument is ignored. The sheet always describes this adapter's outward.
        showFareDialog();
    }

    /**
     * Expands or collapses the per-card details panel and loads more fare options.
     */
    private void toggleExpand(FlightViewHolder holder, View v) {
        // Shows or hides the details panel (the detailsPanel id) in step with the expandable
        // layout's animated toggle.
        if (holder.mealLayout0.getVisibility() == View.VISIBLE) {
            holder.mealLayout0.setVisibility(View.GONE);
        } else {
            holder.mealLayout0.setVisibility(View.VISIBLE);
        }

        holder.expandableLayout.toggle();

        // The option list always starts with the card's own outward. It then gets one Outward
        // copied from each MoreFare whose referKey is not already in outwards. For example, three
        // more fares with one duplicate give three options: the card itself plus two.
        fareOptions = new ArrayList<>();
        fareOptions.add(this.outward);
        if (this.outward.getMoreFares() != null && this.outward.getMoreFares().size() > 0) {
            for (int h = 0, len = this.outward.getMoreFares().size(); h < len; h++) {
                MoreFare moreFare = this.outward.getMoreFares().get(h);
                if (isNewFare(moreFare)) {
                    Outward o = new Outward();
                    o.setSource(moreFare.getSource());
                    o.setReferKey(moreFare.getReferKey());
                    // The MoreFare's routeID fills both routeID and outwardID.
                    o.setRouteID(moreFare.getRouteID());
                    o.setOutwardID(moreFare.getRouteID());
                    o.setTotalDuration(moreFare.getTotalDuration());
                    o.setAvailableseat(moreFare.getAvailableseat());
                    o.setRefID(moreFare.getRefID());
                    o.setRoute(moreFare.getRoute());
                    o.setRule(moreFare.getRule());
                    o.setService(moreFare.getService());
                    o.setRate(moreFare.getRate());
                    fareOptions.add(o);
                }
            }
        }
        OutwardFareAdapter adapter = new OutwardFareAdapter(fareOptions, context, activity);
        // Passing this as the listener routes each option tap to onOutwardClick with that option's
        // Outward.
        adapter.setListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        holder.segmentRecycler.setLayoutManager(llm);
        holder.segmentRecycler.setAdapter(adapter);
    }

    /**
     * Attaches the BottomSheetBehavior to the fare sheet view.
     */
    private void onFareDialogShow(DialogInterface dialogInterface) {
        // Runs once the dialog is shown and its sheet container is laid out, so getMeasuredHeight
        // has a value. The container is found by the Material library's design_bottom_sheet id,
        // and if it is missing the default behavior stays.
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

        if (bottomSheet == null) {
            return;
        }

        outwardSheet = BottomSheetBehavior.from(bottomSheet);
        // Setting the peek height to the measured height makes the sheet open at its full content
        // height instead of half-collapsed.
        outwardSheet.setPeekHeight(bottomSheet.getMeasuredHeight());
        //                    --------disable round corner in material library to apply top display-----------
        bottomSheet.setBackground(null);

    }

    /**
     * Dismisses the fare sheet.
     */
    private void onCloseClick(View v) {
        dismissFareDialog();
    }

    /**
     * Dismisses the fare sheet.
     */
    private void onCancelClick(View v) {
        dismissFareDialog();
    }

    /**
     * Opens the price summary sheet.
     */
    private void onReturnClick(View v) {
        // Bound to crossImage, which showFareDialog sets to GONE. This path runs only if that view
        // is made visible.
        showReturnDialog();
    }

    /**
     * Dismisses the fare sheet.
     */
    private void onDismissFareClick(View v) {
        mOutwardBottomSheet.dismiss();
    }

    /**
     * Checks whether the outward arrives on a later day than it departs.
     *
     * @return {@code true} when the last arrival date is after the first departure date.
     */
    @SuppressLint("SimpleDateFormat")
    private boolean isOvernight() {
        // Compares calendar days only, parsing both values with "yyyy-MM-dd". arrDate holds the
        // first leg's departure date and depDate holds the last leg's arrival date. A later
        // landing day returns true, and the same day returns false. A parse failure prints the
        // stack trace and returns false. The route list must be non-empty.
        boolean state = false;
        List<Route> r = outward.getRoute();
        String arrDate = r.get(0).getDeparture().getDepartureDate();
        String depDate = outward.getRoute().get(outward.getRoute().size() - 1).getArrival().getArrivalDate();
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date arrdate = myFormat.parse(arrDate);
            Date depdate = myFormat.parse(depDate);
            if (depdate.compareTo(arrdate) > 0) {
                Log.d("Greater than one day", "One More" + true);
                state = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return state;

    }

    /**
     * Builds and shows the fare-detail bottom sheet.
     */
    @SuppressLint({"InflateParams", "SetTextI18n", "CutPasteId"})
    private void showFareDialog() {
        // A fresh list on each opening keeps segment rows from piling up across repeated taps.
        segments = new ArrayList<>();
        // A new dialog replaces the previous instance each time, and the view fields below are
        // rebound to the new layout.
        mOutwardBottomSheet = new BottomSheetDialog(context, R.style.bottomSheetTheme);
        View sheetView = LayoutInflater.from(context).inflate(R.layout.fare_detail_sheet, null);

        //declare fare dialog views.
        layCurrency = sheetView.findViewById(R.id.layCurrency);
        detailLayout = sheetView.findViewById(R.id.detailLayout);
        titleDepart = sheetView.findViewById(R.id.titleDepart);
        routeCodeText = sheetView.findViewById(R.id.routeCodeText);
        policyTitleText = sheetView.findViewById(R.id.policyTitleText);
        policyText = sheetView.findViewById(R.id.policyText);
        TextView ruleHeaderText = sheetView.findViewById(R.id.ruleHeaderText);
        departDateText = sheetView.findViewById(R.id.departDateText);
        ImageView closeImage = sheetView.findViewById(R.id.closeImage);
        policyTitleText.setTypeface(boldTypeface);
        policyText.setTypeface(regularTypeface);
        ruleHeaderText.setTypeface(boldTypeface);
        durationText = sheetView.findViewById(R.id.durationText);
        mealText = sheetView.findViewById(R.id.baggageText);
        mealLayout = sheetView.findViewById(R.id.mealLayout);
        sheetTitleText = sheetView.findViewById(R.id.sheetTitleText);
        headerLayout = sheetView.findViewById(R.id.titleLayout);
        outwardsBottomSheet = sheetView.findViewById(R.id.outwardsBottomSheet);
        segmentRecycler = sheetView.findViewById(R.id.segmentRecycler);
        flightNumberText = sheetView.findViewById(R.id.flightNumberText);
        airlineImage = sheetView.findViewById(R.id.airlineLogo);
        returnLegsLayout = sheetView.findViewById(R.id.returnLegsLayout);
        statusText = sheetView.findViewById(R.id.statusText);
        titleLayout = sheetView.findViewById(R.id.titleLayout);
        infoLayout = sheetView.findViewById(R.id.infoLayout);
        priceText = sheetView.findViewById(R.id.priceText);
        crossImage = sheetView.findViewById(R.id.crossImage);
        // The cross image starts hidden, so onReturnClick is not reachable from the fare sheet as
        // laid out here.
        crossImage.setVisibility(View.GONE);
        cityDetailsLayout = sheetView.findViewById(R.id.cityDetailsLayout);
        cityOriginText = sheetView.findViewById(R.id.cityOriginText);
        continueText = sheetView.findViewById(R.id.continueText);
        closeLayout = sheetView.findViewById(R.id.closeLayout);

        // Shows the title and hides the outwards, info and return-leg sections, leaving the
        // outward's detail and policy parts.
        titleLayout.setVisibility(View.VISIBLE);
        outwardsBottomSheet.setVisibility(View.GONE);
        infoLayout.setVisibility(View.GONE);
        returnLegsLayout.setVisibility(View.GONE);

        // Detail rows and views font
        titleDepart.setTypeface(regularTypeface);
        departDateText.setTypeface(regularTypeface);
        routeCodeText.setTypeface(regularTypeface);
        routeCodeText.setTypeface(boldTypeface);
        durationText.setTypeface(regularTypeface);
        mealText.setTypeface(regularTypeface);
        sheetTitleText.setTypeface(regularTypeface);
        statusText.setTypeface(regularTypeface);
        flightNumberText.setTypeface(regularTypeface);
        priceText.setTypeface(regularTypeface);
        cityOriginText.setTypeface(regularTypeface);
        continueText.setTypeface(regularTypeface);

        Glide.with(context).asBitmap()
                .load(outward.getRoute().get(0).getCarrier().getAirlineLogo()).centerCrop().into(airlineImage);
        String flightInfo = outward.getRoute().get(0).getCarrier().getAirlineName() + "  " + outward.getRoute().get(0).getCarrier().getAirlineCode() + outward.getRoute().get(0).getCarrier().getFlightNumber();
        flightNumberText.setText(flightInfo);
        // Uses the rule's "others" text when it is non-empty and the policy link otherwise, and
        // renders the result as HTML.
        String remark = !outward.getRule().getOthers().isEmpty() ? outward.getRule().getOthers() : outward.getRule().getPolicyLink();
        policyText.setText(Html.fromHtml(remark));
        titleDepart.setText("Depart");
        departDateText.setText(FlightSearchState2.formatDate(outward.getRoute().get(0).getDeparture().getDepartureDate()));
        // Both calls write into the views looked up above, so they must stay after the
        // findViewById block. updateDetails also reads stopsSummary from the last bind.
        updateDetails();
        buildSegments();

        // Makes the dialog window full width and content height with a transparent background, so
        // the rounded sheet layout shows through.
        WindowManager.LayoutParams layoutParams = mOutwardBottomSheet.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mOutwardBottomSheet.getWindow().setAttributes(layoutParams);
        mOutwardBottomSheet.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The show listener is registered before show() so that onFareDialogShow fires for this
        // opening.
        mOutwardBottomSheet.setOnShowListener(this::onFareDialogShow);
        mOutwardBottomSheet.setCancelable(true);
        mOutwardBottomSheet.setCanceledOnTouchOutside(true);
        mOutwardBottomSheet.setContentView(sheetView);
        mOutwardBottomSheet.show();

        // continueText and closeLayout both close the sheet, detailLayout closes it too, and
        // closeImage dismisses it directly.
        continueText.setOnClickListener(this::onCloseClick);
        closeLayout.setOnClickListener(this::onCancelClick);
        crossImage.setOnClickListener(this::onReturnClick);
        detailLayout.setOnClickListener(this::onDismissFareClick);
        closeImage.setOnClickListener(v -> mOutwardBottomSheet.dismiss());


    }

    /**
     * Closes the fare sheet and builds and shows the price summary bottom sheet.
     */
    @SuppressLint({"SetTextI18n", "InflateParams"})
    private void showReturnDialog() {
        // The fare sheet is hidden but kept, so onChangeReturn can show the same instance again.
        mOutwardBottomSheet.dismiss();
        View sheetView = LayoutInflater.from(context).inflate(R.layout.price_summary_sheet, null);
        returnText = sheetView.findViewById(R.id.returnText);
        closeLayout = sheetView.findViewById(R.id.closeLayout);
        continueText = sheetView.findViewById(R.id.continueText);
        // Relabels the price summary's continue button, which from here on closes both sheets.
        continueText.setText("Choose Return");
        returnListLayout = sheetView.findViewById(R.id.returnListLayout);
        crossIcon = sheetView.findViewById(R.id.crossIcon);
        returnInfoLayout = sheetView.findViewById(R.id.returnInfoLayout);
        // The return information row is hidden, leaving only the outward price breakdown.
        returnInfoLayout.setVisibility(View.GONE);
        adultLayout = sheetView.findViewById(R.id.adultLayout);
        childLayout = sheetView.findViewById(R.id.childLayout);
        infantLayout = sheetView.findViewById(R.id.infantLayout);
        adultCountText = sheetView.findViewById(R.id.adultCountText);
        childCountText = sheetView.findViewById(R.id.childCountText);
        infantCountText = sheetView.findViewById(R.id.infantCountText);
        adultPriceText = sheetView.findViewById(R.id.adultPriceText);
        childPriceText = sheetView.findViewById(R.id.childPriceText);
        infantPriceText = sheetView.findViewById(R.id.infantPriceText);
        totalPriceText = sheetView.findViewById(R.id.totalPriceText);
        totalText = sheetView.findViewById(R.id.totalText);
        taxText = sheetView.findViewById(R.id.taxText);
        totalPaymentText = sheetView.findViewById(R.id.totalPaymentText);
        altCurrencyText = sheetView.findViewById(R.id.altCurrencyText);
        fareLabelText = sheetView.findViewById(R.id.fareLabelText);
        totalLabelText = sheetView.findViewById(R.id.totalLabelText);
        taxLabelText = sheetView.findViewById(R.id.taxLabelText);
        altCurrencyLabel = sheetView.findViewById(R.id.altCurrencyLabel);
        totalPaymentLabel = sheetView.findViewById(R.id.totalPaymentLabel);
        fareLabelText.setText(context.getString(R.string.fareLabel));
        totalLabelText.setText(context.getString(R.string.totalLabel));
        taxLabelText.setText(context.getString(R.string.taxLabel));

        // Must run after every view above has been found. Through updateCurrencyPrices, it may
        // also rewrite priceText, which belongs to the fare sheet.
        updatePriceSummary();
        returnText.setTypeface(boldTypeface);
        returnText.setTypeface(regularTypeface);
        adultCountText.setTypeface(regularTypeface);
        childCountText.setTypeface(regularTypeface);
        infantCountText.setTypeface(regularTypeface);
        adultPriceText.setTypeface(regularTypeface);
        childPriceText.setTypeface(regularTypeface);
        infantPriceText.setTypeface(regularTypeface);
        totalPriceText.setTypeface(regularTypeface);
        fareLabelText.setTypeface(regularTypeface);
        totalLabelText.setTypeface(regularTypeface);
        totalText.setTypeface(regularTypeface);
        taxText.setTypeface(regularTypeface);
        taxLabelText.setTypeface(regularTypeface);
        totalPaymentLabel.setTypeface(regularTypeface);
        altCurrencyLabel.setTypeface(regularTypeface);
        totalPaymentText.setTypeface(regularTypeface);
        altCurrencyText.setTypeface(regularTypeface);
        continueText.setTypeface(regularTypeface);
        continueText.setTypeface(boldTypeface);

        // A new price summary dialog is created on each call.
        mReturnBottomSheet = new BottomSheetDialog(context, R.style.bottomSheetTheme);

        // These window settings are applied to mOutwardBottomSheet's window, the same ones
        // showFareDialog sets. The new price summary dialog keeps its theme's window.
        WindowManager.LayoutParams layoutParams = mOutwardBottomSheet.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mOutwardBottomSheet.getWindow().setAttributes(layoutParams);
        mOutwardBottomSheet.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mReturnBottomSheet.setOnShowListener(this::onReturnDialogShow);
        // Back presses and outside taps do nothing. Only crossIcon, continueText and closeLayout
        // close this sheet.
        mReturnBottomSheet.setCancelable(false);
        mReturnBottomSheet.setCanceledOnTouchOutside(false);
        mReturnBottomSheet.setContentView(sheetView);
        mReturnBottomSheet.show();


        // The cross icon returns to the fare sheet, while continue and close both dismiss both
        // sheets.
        crossIcon.setOnClickListener(this::onChangeReturn);
        continueText.setOnClickListener(this::onContinueClick);

        closeLayout.setOnClickListener(this::onReturnCloseClick);

    }

    /**
     * Attaches the return-sheet behavior to the dialog view.
     */
    private void onReturnDialogShow(DialogInterface dialogInterface) {
        // Same setup as onFareDialogShow, applied to the price summary sheet and stored in
        // returnSheet.
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

        if (bottomSheet == null) {
            return;
        }

        returnSheet = BottomSheetBehavior.from(bottomSheet);
        returnSheet.setPeekHeight(bottomSheet.getMeasuredHeight());
        //                    --------disable round corner in material library to apply top display-----------
        bottomSheet.setBackground(null);

    }

    /**
     * Closes the price summary sheet and shows the fare sheet again.
     */
    private void onChangeReturn(View view) {
        // Reopens the existing fare sheet instance, so its contents and listeners are the ones
        // built by the last showFareDialog.
        mReturnBottomSheet.dismiss();
        mOutwardBottomSheet.show();
    }

    /**
     * Dismisses the price summary sheet and the fare sheet together.
     */
    private void onContinueClick(View v) {
        // The fare sheet is already hidden by showReturnDialog, so dismissing it again has no
        // visible effect.
        dismissFareDialog();
        mReturnBottomSheet.dismiss();

    }

    /**
     * Dismisses the price summary sheet and the fare sheet together.
     */
    private void onReturnCloseClick(View v) {
        // Same result as onContinueClick: both sheets close and nothing else happens.
        dismissFareDialog();
        mReturnBottomSheet.dismiss();
    }

    /**
     * Shows a blocking error dialog with an OK action.
     */
    private void showError(Activity activity, String message) {
        // The builder uses the adapter's context for the theme, while the layout is inflated with
        // the inflater of the activity passed in.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.errorDialogTheme);
        View view = activity.getLayoutInflater().inflate(R.layout.error_dialog, null);
        builder.setView(view);

        TextView textTitle = view.findViewById(R.id.errorTitle);
        TextView textMessage = view.findViewById(R.id.errorMessage);
        AppCompatButton btnOk = view.findViewById(R.id.errorButton);
        textTitle.setTypeface(boldTypeface);
        textMessage.setTypeface(boldTypeface);
        textMessage.setText(message);
        btnOk.setTypeface(boldTypeface);
        btnOk.setText(context.getResources().getString(R.string.errorButtonText));

        AlertDialog dialog = builder.create();
        // Whatever produced the error, OK always leads to onErrorOk and a fresh one-way search.
        btnOk.setOnClickListener(v -> onErrorOk(dialog, v));

        // Making the dialog non-cancelable forces the user through the OK button, and so through
        // the retry.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Dismisses the error dialog and retries the flight search.
     */
    private void onErrorOk(AlertDialog errorDialog, View view) {
        // The error is dismissed first, then progress is shown before searchFlights, which does
        // not show progress itself.
        errorDialog.dismiss();
        showProgress();
        searchFlights();
    }

    /**
     * Adds the adult tax when tax is not already included.
     *
     * @param outward fare source.
     * @param price   current price before tax adjustment.
     * @return price including the adult tax when needed.
     */
    private Double addTier(Outward outward, Double price) {
        // Adds the adult tax only when the rate says tax is not included. For example, a price of
        // 120.0 with an adult tax of 30.0 gives 150.0 when excluded and 120.0 when included. A
        // null price throws on unboxing.
        double totalWithTax = price;
        if (!outward.getRate().getTaxIncludeState()) {
            totalWithTax = price + outward.getRate().getDeal().getAdult().getTax();
        }
        return totalWithTax;
    }

    /**
     * Fills the duration, baggage, meal and price rows of the fare sheet.
     */
    @SuppressLint("SetTextI18n")
    private void updateDetails() {
        // The total duration is in seconds. For example, 5400 becomes "1hrs 30mins ".
        String flightTime = convertDate(Long.valueOf(outward.getTotalDuration()));
        String flightCode = outward.getRoute().get(0).getClass_();

        // stopsSummary comes from the last onBindViewHolder. A direct flight reads "Duration: 1hrs
        // 30mins  | Non-Stop | " followed by the first route's class.
        durationText.setText("Duration: " + flightTime + " | " + stopsSummary + " | " + flightCode);

        Integer meal = outward.getService().getMeal();
        String text = "";
        // Non-null, non-empty baggage gives "Baggage : " plus the formatted value. An empty
        // baggage string gives the cabin-baggage text, and null baggage gives an empty string. A
        // non-null, non-zero meal then appends " |  Meal Included". The row is hidden only when
        // the final text is empty.
        if (meal != null || outward.getService().getBaggage() != null) {
            if (outward.getService().getBaggage() != null) {
                if (!outward.getService().getBaggage().isEmpty())
                    text = "Baggage : " + FlightSearchState2.formatBaggage(outward.getService().getBaggage());
                else
                    text = "Cabin baggage 7 kg";

            } else
                text = "";
            if (outward.getService().getMeal() != null) {
                if (outward.getService().getMeal() == 0)
                    text += "";
                else
                    text += " |  Meal Included";
            }
        }
        if (!text.isEmpty()) {
            mealText.setText(text);
            mealLayout.setVisibility(View.VISIBLE);
        } else {
            mealLayout.setVisibility(View.GONE);
        }

        sheetTitleText.setText(context.getResources().getString(R.string.sheetTitle));
        // Shows the adult price from getPrice. updateCurrencyPrices may replace it later when the
        // price summary opens.
        priceText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(getPrice(outward), FlightSearchState2.searchRequest.getCurrencyCode()));
        cityOriginText.setText(context.getString(R.string.cityOriginLabel));
        continueText.setText("Choose Return");
    }

    /**
     * Shows the total payment in MMK and USD on the fare and price summary sheets.
     */
    @SuppressLint("SetTextI18n")
    private void updateCurrencyPrices(Double totalPayment) {
        // When the other currency is "MMK", USD is the main payment line and MMK the alternate.
        // Otherwise the order is reversed. The same totalPayment number is formatted under both
        // codes, and no conversion happens in this method.
        String currency = OwayTravelApp.getInstance().getOtherCurrencyName(activity);
        if (currency.equals("MMK")) {
            totalPaymentLabel.setText(context.getResources().getString(R.string.usdPriceLabel));
            altCurrencyLabel.setText(context.getResources().getString(R.string.mmkPriceLabel));
            priceText.setText("USD" + " " + TravelHelper.formatPriceForCurrencyCode(totalPayment, "USD"));
            totalPaymentText.setText("USD" + " " + TravelHelper.formatPriceForCurrencyCode(totalPayment, "USD"));
            altCurrencyText.setText("MMK" + " " + TravelHelper.formatPriceForCurrencyCode(totalPayment, "MMK"));
        } else {
            totalPaymentLabel.setText(context.getResources().getString(R.string.mmkPriceLabel));
            totalPaymentText.setText("MMK" + " " + TravelHelper.formatPriceForCurrencyCode(totalPayment, "MMK"));
            priceText.setText("MMK" + " " + TravelHelper.formatPriceForCurrencyCode(totalPayment, "MMK"));
            altCurrencyLabel.setText(context.getResources().getString(R.string.usdPriceLabel));
            altCurrencyText.setText("USD" + " " + TravelHelper.formatPriceForCurrencyCode(totalPayment, "USD"));
        }
    }

    /**
     * Converts seconds into a readable duration string.
     *
     * @param seconds total duration in seconds.
     * @return human-readable duration.
     */
    public static String convertDate(Long seconds) {
        // Hours are whole hours with the days left in, and minutes are the remainder after those
        // hours. For example, 93784 seconds gives "26hrs 3mins " with a trailing space. A null
        // argument throws on unboxing.
        TimeUnit time = TimeUnit.SECONDS;

        long days = time.toDays(seconds);
        long hours = time.toHours(seconds);
        long minutes = time.toMinutes(seconds) - time.toHours(seconds) * 60;
        long sec = time.toSeconds(seconds);
        long min = time.toMinutes(seconds);

        return hours + "hrs " + minutes + "mins ";
    }

    /**
     * Builds the detailed segment rows for the fare sheet.
     */
    @SuppressLint("SetTextI18n")
    private void buildSegments() {
        // Counts routes in the domestic branch, so the first route and the last route can be
        // treated differently.
        int index = 0;
        // Refreshes originCode and destinationCode, so the header reads like "AAA - CCC" for this
        // outward.
        collectCityCodes();
        String referCity = originCode + " - " + destinationCode;
        routeCodeText.setText(referCity);

        // For "international", each route adds three rows: departure, arrival, and an extra
        // arrival-airport row with an empty number and class and refundable set to true.
        // setFlightNumber receives the time and setFareClass the date. The final extra row is
        // removed, so two routes give five rows. The route list must be non-empty.
        if (FlightSearchState2.userInput.getFlightType().equals("international")) {
            for (Route route : outward.getRoute()) {
                String travelTime;
                // A zero layover gives an empty travel time, and any other value is formatted
                // through convertDate.
                if (route.getLayOverTime() == 0) {
                    travelTime = "";
                } else {
                    travelTime = convertDate(Long.valueOf(route.getLayOverTime()));
                }
                FlightSegment flightSegment = new FlightSegment();
                flightSegment.setOrigin(route.getDeparture().getAirportCode());
                flightSegment.setDestination(route.getDeparture().getAirportName());
                flightSegment.setFlightNumber(route.getDeparture().getDepartureTime());
                flightSegment.setFareClass(route.getDeparture().getDepartureDate());
                flightSegment.setRefundable(false);
                flightSegment.setTravelTime(travelTime);
                segments.add(flightSegment);

                FlightSegment flightSegment1 = new FlightSegment();
                flightSegment1.setOrigin(route.getArrival().getAirportCode());
                flightSegment1.setDestination(route.getArrival().getAirportName());
                flightSegment1.setFlightNumber(route.getArrival().getArrivalTime());
                flightSegment1.setFareClass(route.getArrival().getArrivalDate());
                flightSegment1.setRefundable(false);
                flightSegment1.setTravelTime(travelTime);
                segments.add(flightSegment1);

                FlightSegment flightSegment2 = new FlightSegment();
                flightSegment2.setOrigin(route.getArrival().getAirportCode());
                flightSegment2.setDestination(route.getArrival().getAirportName());
                flightSegment2.setFlightNumber("");
                flightSegment2.setFareClass("");
                flightSegment2.setRefundable(true);
                flightSegment2.setTravelTime(travelTime);
                segments.add(flightSegment2);

            }
            segments.remove(segments.size() - 1);
            ItinerarySegmentAdapter segmentAdapter = new ItinerarySegmentAdapter(activity, segments);
            LinearLayoutManager llm = new LinearLayoutManager(context);
            segmentRecycler.setLayoutManager(llm);
            segmentRecycler.setAdapter(segmentAdapter);
        } else {
            // Otherwise, the first route adds departure and arrival rows and each later route adds
            // only its arrival row, so n routes give n + 1 rows. A time equal to "Via" (ignoring
            // case) becomes an empty flight number and sets changeable to true.
            for (Route route : outward.getRoute()) {

                String travelTime;
                if (route.getLayOverTime() == 0) {
                    travelTime = "";
                } else {
                    travelTime = convertDate(Long.valueOf(route.getLayOverTime()));
                }

                if (index == 0) {
                    FlightSegment flightSegment = new FlightSegment();
                    flightSegment.setOrigin(route.getDeparture().getAirportCode());
                    flightSegment.setDestination(route.getDeparture().getAirportName());
                    flightSegment.setFareClass(route.getDeparture().getDepartureDate());
                    String flightNumber = route.getDeparture().getDepartureTime().equalsIgnoreCase("Via") ? "" : route.getDeparture().getDepartureTime();
                    flightSegment.setFlightNumber(flightNumber);
                    if (route.getDeparture().getDepartureTime().equalsIgnoreCase("Via")) {
                        flightSegment.setChangeable(true);
                    } else {
                        flightSegment.setChangeable(false);
                    }
                    flightSegment.setRefundable(false);
                    flightSegment.setTravelTime(travelTime);
                    segments.add(flightSegment);

                    FlightSegment flightSegment2 = new FlightSegment();
                    flightSegment2.setOrigin(route.getArrival().getAirportCode());
                    flightSegment2.setDestination(route.getArrival().getAirportName());
                    flightSegment2.setFareClass(route.getArrival().getArrivalDate());
                    String arrFlightNumber = route.getArrival().getArrivalTime().equalsIgnoreCase("Via") ? "" : route.getArrival().getArrivalTime();
                    flightSegment2.setFlightNumber(arrFlightNumber);
                    if (route.getArrival().getArrivalTime().equalsIgnoreCase("Via")) {
                        flightSegment2.setChangeable(true);
                    } else {
                        flightSegment2.setChangeable(false);
                    }
                    flightSegment2.setRefundable(false);
                    flightSegment2.setTravelTime(travelTime);
                    segments.add(flightSegment2);

                } else {
                    FlightSegment flightSegment3 = new FlightSegment();
                    flightSegment3.setOrigin(route.getArrival().getAirportCode());
                    flightSegment3.setDestination(route.getArrival().getAirportName());
                    flightSegment3.setFareClass(route.getArrival().getArrivalDate());
                    String midFlightNumber = route.getArrival().getArrivalTime().equalsIgnoreCase("Via") ? "" : route.getArrival().getArrivalTime();
                    flightSegment3.setFlightNumber(midFlightNumber);
                    flightSegment3.setRefundable(false);
                    // The last route's row always has changeable set to false, even when its time
                    // is "Via".
                    if (index == outward.getRoute().size() - 1) {
                        flightSegment3.setChangeable(false);
                    } else {
                        if (route.getArrival().getArrivalTime().equalsIgnoreCase("Via")) {
                            flightSegment3.setChangeable(true);
                        } else {
                            flightSegment3.setChangeable(false);
                        }
                    }
                    flightSegment3.setTravelTime(travelTime);
                    segments.add(flightSegment3);
                }
                index++;
            }

            // Domestic rows use TripSegmentAdapter, and international rows use
            // ItinerarySegmentAdapter.
            TripSegmentAdapter adapter = new TripSegmentAdapter(activity, segments);
            LinearLayoutManager llm = new LinearLayoutManager(context);
            segmentRecycler.setLayoutManager(llm);
            segmentRecycler.setAdapter(adapter);


        }


    }

    /**
     * Draws stopover dots between origin and destination in the route summary.
     */
    private void drawStopDots(FlightViewHolder holder, String[] cityCodes) {
        // Draws one dot for each intermediate airport, which is cityCodes.length minus 2. For
        // A→B→C that is one dot, and a non-stop pair draws an empty row. Dot sizes and margins are
        // raw pixels.
        Log.e("cities size", cityCodes.length + "");
        LinearLayout stopsRow = new LinearLayout(context);
        stopsRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params3.gravity = Gravity.CENTER;
        stopsRow.setBackgroundColor(ContextCompat.getColor(activity, R.color.stopsBackground));
        stopsRow.setLayoutParams(params3);
        for (int i = 0; i < cityCodes.length - 2; i++) {
            View imageView = new View(context);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(18, 18);
            params2.setMargins(3, 0, 3, 0);
            params2.gravity = Gravity.CENTER_VERTICAL;
            imageView.setLayoutParams(params2);
            Drawable drawable = activity.getResources().getDrawable(R.drawable.stop_dot);
            imageView.setBackground(drawable);
            stopsRow.addView(imageView);
        }
        // Clearing leftLayout first keeps repeated binds from stacking dot rows.
        holder.leftLayout.removeAllViews();
        holder.leftLayout.addView(stopsRow);
    }

    /**
     * Collects the distinct airport codes of the route and stores the first and last one.
     */
    private void collectCityCodes() {
        // Collects airport codes in the order they first appear, skipping repeats. A→B then B→C
        // gives [A, B, C], so the origin is A and the destination is C. A→B then B→A gives [A, B],
        // so the destination is B. An empty route list makes cityCodes[0] throw.
        List<String> codes = new ArrayList<>();
        List<String> cities = new ArrayList<>();
        String rawCode, code;
        for (int i = 0, l = outward.getRoute().size(); i < l; i++) {
            Route route = outward.getRoute().get(i);

            // Collect departure city code
            if (!codes.contains(route.getDeparture().getAirportCode())) {
                rawCode = route.getDeparture().getAirportCode();
                codes.add(rawCode);
            }
            if (!codes.contains(route.getArrival().getAirportCode())) {
                code = route.getArrival().getAirportCode();
                codes.add(code);

            }


        }
        cityCodes = codes.toArray(new String[0]);
        originCode = cityCodes[0];
        destinationCode = cityCodes[cityCodes.length - 1];

    }

    /**
     * Common holder type for the adapter's generic parameter. FlightViewHolder is the only
     * subclass here.
     */
    public static class BaseFlightViewHolder extends RecyclerView.ViewHolder {
        public BaseFlightViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * RecyclerView holder containing all visible widgets for a flight card.
     */
    static class FlightViewHolder extends BaseFlightViewHolder {
        protected TextView airlineNameText, routeTimeText, stopsText, departureCodeText, classText;
        protected ImageView airlineLogo;
        protected TextView priceText;
        protected TextView b2cPriceText;
        protected RelativeLayout priceLayout;
        LinearLayout statusRow;

        ExpandableLinearLayout expandableLayout;
        RelativeLayout mealLayout;
        CardView cardView;
        LinearLayout leftLayout;
        LinearLayout rightLayout;
        TextView originText;
        TextView departText;
        TextView durationText;
        TextView arrivalText;
        LinearLayout layoverRow;
        TextView mealText;

        TextView noteText;
        LinearLayout mealLayout0;
        RecyclerView segmentRecycler;

        /**
         * Several fields map to differently named ids: routeTimeText to durationText, durationText
         * to destinationText, mealLayout to outwardsBottomSheet, mealLayout0 to detailsPanel,
         * priceText to itemPriceText and segmentRecycler to fareRecycler. A view of a different
         * type throws ClassCastException.
         */
        public FlightViewHolder(View view) {
            super(view);
            airlineLogo = (ImageView) view.findViewById(R.id.airlineLogo);
            routeTimeText = (TextView) view.findViewById(R.id.durationText);
            classText = (TextView) view.findViewById(R.id.classText);
            stopsText = (TextView) view.findViewById(R.id.stopsText);
            airlineNameText = (TextView) view.findViewById(R.id.airlineNameText);
            statusRow = (LinearLayout) view.findViewById(R.id.statusRow);
            departureCodeText = (TextView) view.findViewById(R.id.departureCodeText);
            priceText = (TextView) view.findViewById(R.id.itemPriceText);
            b2cPriceText = (TextView) view.findViewById(R.id.b2cPriceText);
            priceLayout = (RelativeLayout) view.findViewById(R.id.priceLayout);
            expandableLayout = (ExpandableLinearLayout) view.findViewById(R.id.expandableLayout);
            mealLayout = (RelativeLayout) view.findViewById(R.id.outwardsBottomSheet);
            leftLayout = (LinearLayout) view.findViewById(R.id.leftLayout);
            rightLayout = (LinearLayout) view.findViewById(R.id.rightLayout);
            originText = (TextView) view.findViewById(R.id.originText);
            departText = (TextView) view.findViewById(R.id.departText);
            durationText = (TextView) view.findViewById(R.id.destinationText);
            arrivalText = (TextView) view.findViewById(R.id.arrivalText);
            layoverRow = (LinearLayout) view.findViewById(R.id.layoverRow);
            mealText = (TextView) view.findViewById(R.id.mealText);
            mealLayout0 = (LinearLayout) view.findViewById(R.id.detailsPanel);
            cardView = (CardView) view.findViewById(R.id.cardView);
            noteText = (TextView) view.findViewById(R.id.noteText);
            segmentRecycler = (RecyclerView) view.findViewById(R.id.fareRecycler);


        }


    }

    /**
     * Returns the view type for a position.
     */
    @Override
    public int getItemViewType(int position) {
        // Indexes viewTypes directly. Any position other than 0 would throw, but getItemCount
        // reports only one item.
        return viewTypes[position];
    }

    /**
     * Total item count for the recycler adapter.
     */
    @Override
    public int getItemCount() {
        // Always 1, the length of viewTypes.
        return viewTypes.length;
    }

    /**
     * Hides the loading dialog if the activity is still active.
     */
    public void hideProgress() {
        // Does nothing when the dialog was never created or the activity is finishing.
        if (progressDialog != null && !activity.isFinishing()) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    /**
     * Checks that a fare option is not already one of the loaded outwards.
     */
    private boolean isNewFare(MoreFare moreFare) {
        // Linear scan by referKey. It returns false on the first match and true for an empty list.
        // Each listed outward needs a non-null referKey.
        int p = 0;
        while (p < outwards.size()) {
            if (outwards.get(p).getReferKey().equals(moreFare.getReferKey()))
                return false;
            p++;
        }
        return true;
    }

    /**
     * Binds all data and click handlers for a single flight card item.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseFlightViewHolder holder, int position) {
        // Builds the stop summary from the route count. One route is "Non-Stop". Two routes A→B,
        // B→C give "1 stop(s) in B". Three routes give "2 stop(s) in B,C", with the trailing comma
        // removed by deleteCharAt.
        String airlineNameText = outward.getRoute().get(0).getCarrier().getAirlineName();
        String classText = outward.getRoute().get(0).getClass_();
        sourceCode = outward.getSource();
        referKey = outward.getReferKey();
        routes = outward.getRoute();
        stopsSummary = "Non-Stop";
        stopCodes = " ";
        StringBuilder st = new StringBuilder();
        if (outward.getRoute().size() == 2) {
            for (int a = 1; a < outward.getRoute().size(); a++) {

                st.append(outward.getRoute().get(a - 1).getArrival().getAirportCode());

            }
            stopCodes = st.toString();
            stopsSummary = (outward.getRoute().size() - 1) + " stop(s) in " + stopCodes;
        } else if (outward.getRoute().size() > 2) {
            for (int a = 1; a < outward.getRoute().size(); a++) {

                st.append(outward.getRoute().get(a - 1).getArrival().getAirportCode());
                st.append(",");

            }
            stopCodes = st.deleteCharAt(st.length() - 1).toString();
            stopsSummary = (outward.getRoute().size() - 1) + " stop(s) in " + stopCodes;
        } else {
            stopsSummary = "Non-Stop";
        }
        // Only defaultViewType is bound, and any other type leaves the holder untouched.
        switch (getItemViewType(position)) {
            case defaultViewType:
                final FlightViewHolder itemHolder = (FlightViewHolder) holder;

                Glide.with(context).asBitmap()
                        .load(outward.getRoute().get(0).getCarrier().getAirlineLogo()).centerCrop()
                        .placeholder(R.drawable.airline_placeholder)
                        .into(itemHolder.airlineLogo);

                itemHolder.expandableLayout.setInRecyclerView(true);
                itemHolder.expandableLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.expandableBackground));
                itemHolder.expandableLayout.setInterpolator(Utils.createInterpolator(7));
                itemHolder.airlineNameText.setTypeface(boldTypeface);
                itemHolder.classText.setTypeface(regularTypeface);
                itemHolder.departureCodeText.setTypeface(boldTypeface);
                itemHolder.originText.setTypeface(regularTypeface);
                itemHolder.durationText.setTypeface(regularTypeface);
                itemHolder.departText.setTypeface(boldTypeface);
                itemHolder.arrivalText.setTypeface(boldTypeface);
                itemHolder.mealText.setTypeface(regularTypeface);
                itemHolder.mealText.setTypeface(boldTypeface);
                itemHolder.noteText.setTypeface(boldTypeface);
                itemHolder.originText.setText(FlightSearchState2.userInput.getOriginTitle());
                itemHolder.durationText.setText(FlightSearchState2.userInput.getDestinationTitle());
                // collectCityCodes replaces the user-input titles just set with the route's first
                // and last codes, and supplies cityCodes for the stop dots.
                collectCityCodes();
                itemHolder.originText.setText(originCode);
                itemHolder.durationText.setText(destinationCode);

                drawStopDots(itemHolder, cityCodes);
                itemHolder.airlineNameText.setText(airlineNameText);
                itemHolder.classText.setText("Class: " + classText);
                // The status row is hidden when the first route's status code is null, empty or
                // "HK" (ignoring case), and shown for any other code.
                if (outward.getRoute().get(0).getStatusCode() != null && !outward.getRoute().get(0).getStatusCode().isEmpty()) {
                    if (outward.getRoute().get(0).getStatusCode().equalsIgnoreCase("HK")) {
                        itemHolder.statusRow.setVisibility(View.GONE);
                    } else
                        itemHolder.statusRow.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.statusRow.setVisibility(View.GONE);
                }
                itemHolder.priceText.setTypeface(boldTypeface);
                itemHolder.priceText.setTypeface(boldTypeface);
                itemHolder.b2cPriceText.setTypeface(boldTypeface);
                itemHolder.classText.setText(outward.getRoute().get(0).getClass_());
                // Pricing depends on the signed-in user code. "EMP" uses getEmployeePrice with no
                // B2C line. "AGT" or "SGT" uses getPrice plus a "B2C - " line from getB2CPrice.
                // Anyone else, including no signed-in user, uses getPrice alone.
                if (OwayTravelApp.getInstance().getSignedInUser(activity) != null && OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("EMP")) {
                    itemHolder.priceText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(getEmployeePrice(outward), FlightSearchState2.searchRequest.getCurrencyCode()));
                    itemHolder.b2cPriceText.setVisibility(View.GONE);
                } else if (OwayTravelApp.getInstance().getSignedInUser(activity) != null && (OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("AGT") ||
                        OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("SGT"))) {
                    itemHolder.priceText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(getPrice(outward), FlightSearchState2.searchRequest.getCurrencyCode()));
                    itemHolder.b2cPriceText.setText("B2C - " + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(getB2CPrice(outward), FlightSearchState2.searchRequest.getCurrencyCode()));
                    itemHolder.b2cPriceText.setVisibility(View.VISIBLE);
                    Log.d("TAG  Flight list", "b2bprice==" + itemHolder.b2cPriceText.getText().toString());

                } else {
                    itemHolder.priceText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(getPrice(outward), FlightSearchState2.searchRequest.getCurrencyCode()));
                    itemHolder.b2cPriceText.setVisibility(View.GONE);

                }

                // Duration and stops are rendered with the English locale, then the user's locale is restored.
                if (OwayTravelApp.getInstance().getPreferenceLocale().equals("mn")) {
                    mnLanguageChanged = true;
                    OwayTravelApp.getInstance().setLocale(context, "en");
                    regularTypeface = OwayTravelApp.getInstance().getLatoRegularTypeface(context);
                } else if (OwayTravelApp.getInstance().getPreferenceLocale().equals("my")) {
                    myLanguageChanged = true;
                    OwayTravelApp.getInstance().setLocale(context, "en");
                    regularTypeface = OwayTravelApp.getInstance().getLatoRegularTypeface(context);
                }
                // These typefaces and texts are applied while the English locale and Lato face are
                // active, so duration and stops use Latin formatting.
                itemHolder.routeTimeText.setTypeface(regularTypeface);
                itemHolder.stopsText.setTypeface(regularTypeface);
                String time = convertDate(Long.valueOf(outward.getTotalDuration()));
                itemHolder.routeTimeText.setText(time);
                itemHolder.stopsText.setText(stopsSummary);
                // Restores the saved locale, reapplies fonts and returns regularTypeface to the
                // primary face. Later views built with it then match the user's language again.
                if (mnLanguageChanged) {
                    OwayTravelApp.getInstance().saveLocale("mn");
                    OwayTravelApp.getInstance().applyLocaleAndFonts(context);
                    regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
                    mnLanguageChanged = false;
                } else if (myLanguageChanged) {
                    OwayTravelApp.getInstance().saveLocale("my");
                    OwayTravelApp.getInstance().applyLocaleAndFonts(context);
                    regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
                    myLanguageChanged = false;
                }
                // Departure time comes from the first route and arrival time from the last route.
                departTime = outward.getRoute().get(0).getDeparture().getDepartureTime();
                arrivalTime = outward.getRoute().get(outward.getRoute().size() - 1).getArrival().getArrivalTime();
                itemHolder.departText.setText(departTime);
                itemHolder.arrivalText.setText(arrivalTime);

                // The overnight row is only ever made visible here and is not hidden again in this
                // method.
                if (isOvernight()) {
                    itemHolder.layoverRow.setVisibility(View.VISIBLE);
                }
                // The card opens the fare sheet, and the price area expands the card and loads the
                // extra fare options.
                itemHolder.cardView.setOnClickListener(this::onFareClick);
                itemHolder.priceLayout.setOnClickListener(v -> toggleExpand(itemHolder, v));

                break;
        }

    }

    /**
     * Creates the flight card view holder; returns null for unknown view types.
     */
    @SuppressLint("InflateParams")
    @Override
    public BaseFlightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is where context is first assigned. Locale and fonts are applied before the
        // typefaces are read, so they match the current language.
        context = parent.getContext();
        OwayTravelApp.getInstance().applyLocaleAndFonts(context);
        regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        boldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        slideInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in);
        slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out);
        searchRequest = FlightSearchState2.searchRequest;
        BaseFlightViewHolder viewHolder = null;
        View view;

        switch (viewType) {

            case defaultViewType:
                // Inflating with a null parent means the root's layout parameters from the XML are
                // not applied.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_item, null);
                viewHolder = new FlightViewHolder(view);
                break;

        }
        // Returns null for any view type other than defaultViewType.
        return viewHolder;


    }

    /**
     * Verifies the chosen fare on one-way trips, otherwise searches its return flights.
     */
    @Override
    public void onOutwardClick(Outward outward) {

        // Trip type 1 verifies the chosen fare straight away. Any other value searches return
        // flights for it.
        if (FlightSearchState2.searchRequest.getTripType() == 1)
            verifyAndBook(outward);
        else
            searchReturnFlights(outward);

    }

    /**
     * Shows the loading dialog for blocking requests.
     */
    public void showProgress() {
        // Creates the dialog on first use. Showing is skipped when the activity is finishing or
        // the dialog is already up, so nested requests do not stack dialogs.
        if (progressDialog == null) {
            progressDialog = createProgressDialog();

        }
        if (!activity.isFinishing() && !progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Returns the adult base price, plus the adult tax when tax is not included.
     */
    private double getPrice(Outward outward) {
        // The adult deal base passed through addTier. For example, a base of 200.0 with an
        // excluded adult tax of 40.0 gives 240.0.
        return (addTier(outward, outward.getRate().getDeal().getAdult().getBase()));
    }

    /**
     * Same tax rule as getPrice, applied to the adult B2C base instead.
     */
    private double getB2CPrice(Outward outward) {
        return (addTier(outward, outward.getRate().getDeal().getAdult().getB2CBase()));
    }

    /**
     * Adds the adult tax only when tax is not included, so the result equals getPrice's sum. For
     * example, 200.0 plus 40.0 gives 240.0, or 200.0 when tax is included.
     */
    private double getEmployeePrice(Outward outward) {
        double base = outward.getRate().getDeal().getAdult().getBase();
        double tax = 0;
        if (outward.getRate().getTaxIncludeState()) {
            tax = 0;
            base = outward.getRate().getDeal().getAdult().getBase();
        } else {
            base = outward.getRate().getDeal().getAdult().getBase();
            tax = outward.getRate().getDeal().getAdult().getTax();
        }
        return base + tax;
    }


}
