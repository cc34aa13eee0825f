package com.mobile.oway.myapplication.flightV4.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ItemDetailBinding;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.flightV3.fragment.DeliveryDetailsFragment;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.flightV4.fragment.FlightEditTravelerBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.fragment.adapter.ChoosePaymentTypeAdapterV4;
import com.mobile.oway.myapplication.flightV4.fragment.adapter.FlightTravelerDetailAdapter;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.adapter.PaymentMethodAdapter;

import api.BookingDataManager;

import app.config2.AnalyticsEvents;
import app.config2.AnalyticsLogger;
import app.config2.TravelHelper;
import app.res2.AttrIds;
import app.res2.ColorRes;
import app.res2.DrawableRes;
import app.res2.ResourceIds2;

/**
 * Payment step of flight checkout. It reads the whole booking from static FlightUtilV4 fields and
 * BookingDataManager, so those must be filled before this screen is created.
 */
public class FlightPaymentActivityV4 extends BaseFlightActivityV4 implements FlightEditTravelerBottomSheetFragment.DoneClickListener,
        PaymentMethodAdapter.PaymentMethodListener, DeliveryDetailsFragment.DeliveryInfoListener {
    /**
     * Static, so the chosen payment outlives this activity. initData resets the two ids so an
     * earlier choice does not carry over, and null in both means nothing is chosen.
     */
    public static String groupOfPayment;
    public static Integer selectedCardSubCategoryId;
    public static Integer selectedCardCategoryId;
    ItemDetailBinding binding;
    ChoosePaymentTypeAdapterV4 adapter;
    GetUserResponse signedInUser;
    boolean isContainWallet = false;
    boolean isNotiMessage;
    int totalCount;
    Animation bottomUp;
    Animation bottomDown;
    List<Route> waitListStringReturn;
    FlightTravelerDetailAdapter detailAdapter;

    @SuppressLint("SetTextI18n")
    private void initData() {
        bottomUp = AnimationUtils.loadAnimation(this, AttrIds.bottomUpAnim);
        bottomDown = AnimationUtils.loadAnimation(this, AttrIds.bottomDownAnim);
        // Cleared before any listener is set up, so Continue starts inactive and stays that way
        // until a payment is chosen.
        selectedCardSubCategoryId = null;
        selectedCardCategoryId = null;
        if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
            signedInUser = OwayTravelApp.getInstance().getSignedInUser(this);
        } else {
            signedInUser = null;
        }
        setTypeface();
        setButtonClick();
        setContinueBgColor(ColorRes.inactiveBackground, ColorRes.inactiveText);

        binding.textLabel19.setText(stripHtml(getString(ResourceIds2.paymentNoticeText)));
        stripUnderlines(binding.textLabel19);
        binding.textLabel19.setMovementMethod(LinkMovementMethod.getInstance());
        System.out.println("link===" + LinkMovementMethod.getInstance().getClass().getName());

        binding.imageIcon2.setOnClickListener(v -> {
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventCallCenterClick, AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, FlightPaymentActivityV4.this);
            callPhoneCallIntent();
        });
        binding.headerSection.headerCard.setCardBackgroundColor(ContextCompat.getColor(this, ColorRes.cardBackground));
        binding.headerSection.titleText.setTextColor(ContextCompat.getColor(this, ColorRes.inactiveText));
        binding.headerSection.headerLayout.setBackgroundColor(ContextCompat.getColor(this, ColorRes.cardBackground));
        binding.headerSection.captionText.setTextColor(ContextCompat.getColor(this, ColorRes.inactiveText));

        // The outward route must have at least one leg. get(0) throws on an empty list, and the
        // same leg is used again for the nights count and the outward row.
        Route routeFrom = FlightUtilV4.verifyResponse.getOutward().getRoute().get(0);
        List<Route> waitListStringDepart = getWaitList(FlightUtilV4.verifyResponse.getOutward().getRoute());
        binding.textLabel1.setText(FlightUtilV4.completeSearchData.getFromData().getAirportCitiesArrayList().get(0).getAirportCity());
        binding.textLabel27.setText(FlightUtilV4.completeSearchData.getToData().getAirportCitiesArrayList().get(0).getAirportCity());
        // Adults, children and infants together; for example 2 + 1 + 1 gives 4. Any count above 1
        // switches to the plural icon.
        totalCount = FlightUtilV4.completeSearchData.getSearchFlightRequest().getAdults() + FlightUtilV4.completeSearchData.getSearchFlightRequest().getChild()
                + FlightUtilV4.completeSearchData.getSearchFlightRequest().getInfants();
        binding.textLabel20.setText(String.valueOf(totalCount));
        if (totalCount > 1) {
            binding.imageIcon5.setImageResource(DrawableRes.icTravelers);
        } else {
            binding.imageIcon5.setImageResource(DrawableRes.icTraveler);
        }

        // Only trip type 1 is treated as one-way. Any other value takes the round-trip branch,
        // which needs a return route and a second routing, get(1).
        if (FlightUtilV4.mSearchFlightResponse.getTripType() == 1) {
            binding.imageIcon6.setImageResource(DrawableRes.icOneWay);
            binding.textLabel21.setText("One-way");
            String dateStr = setDefaultDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate());
            binding.textLabel4.setText(dateStr);
            binding.footerLayout.setVisibility(View.GONE);
        } else {
            // Set only in the round-trip branch. On one-way trips it stays null, so buttonRow2 is
            // hidden below.
            waitListStringReturn = getWaitList(FlightUtilV4.verifyResponse.getReturn().getRoute());
            binding.imageIcon6.setImageResource(DrawableRes.icRoundTrip);
            binding.textLabel21.setText("Round-trip");
            String dateStr = setDefaultDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate())
                    .concat(" to ".concat(setDefaultDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(1).getArrivalDate())));
            binding.textLabel4.setText(dateStr);
            binding.footerLayout.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .load(FlightUtilV4.verifyResponse.getReturn().getRoute().get(0).getCarrier().getAirlineLogo())
                    .Y(DrawableRes.airlinePlaceholder)
                    .into(binding.imageAvatar);
            Route routeTo = FlightUtilV4.verifyResponse.getReturn().getRoute().get(0);
            // Runs from the first leg's departure time to the last leg's arrival time, so
            // stopovers are covered; for example "08:00 - 14:30".
            String flightDetails = routeTo.getDeparture().getDepartureTime()
                    .concat(" - ".concat(FlightUtilV4.verifyResponse.getReturn().getRoute().get(FlightUtilV4.verifyResponse.getReturn().getRoute().size() - 1).getArrival().getArrivalTime()));
            binding.textLabel12.setText(flightDetails);
            binding.textLabel11.setText(setDefaultDayMonthDate(routeTo.getArrival().getArrivalDate()));
            binding.textLabel3.setText(binding.textLabel27.getText().toString());
            binding.textLabel29.setText(binding.textLabel1.getText().toString());
            binding.durationText.setText(convertDateShort(Long.valueOf(FlightUtilV4.verifyResponse.getReturn().getTotalDuration().intValue())));
            long totalDuration = 0;

            // Nights are the whole days between the first return leg's arrival date and the first
            // outward leg's departure date, both read as yyyy-MM-dd. Dates three days apart give
            // "3 nights". If either date fails to parse, totalDuration stays 0 and the label reads
            // "0 nights".
            @SuppressLint("SimpleDateFormat") DateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date1 = simpleDateFormat1.parse(routeTo.getArrival().getArrivalDate());
                Date date2 = simpleDateFormat1.parse(routeFrom.getDeparture().getDepartureDate());
                totalDuration = date1.getTime() - date2.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // TimeUnit.DAYS.convert drops any part day rather than rounding it.
            System.out.println("Days: " + TimeUnit.DAYS.convert(totalDuration, TimeUnit.MILLISECONDS));
            String daysText = String.valueOf(TimeUnit.DAYS.convert(totalDuration, TimeUnit.MILLISECONDS)).concat(" nights in ")
                    .concat(binding.textLabel27.getText().toString());
            binding.textLabel15.setText(daysText);
        }

        // Each waitlist row is shown only when its leg list is non-null and non-empty.
        if (waitListStringDepart == null || waitListStringDepart.isEmpty()) {
            binding.buttonRow1.setVisibility(View.GONE);
        } else {
            binding.buttonRow1.setVisibility(View.VISIBLE);
        }

        if (waitListStringReturn == null || waitListStringReturn.isEmpty()) {
            binding.buttonRow2.setVisibility(View.GONE);
        } else {
            binding.buttonRow2.setVisibility(View.VISIBLE);
        }

        if (FlightUtilV4.flightDetailObjet.isPlusOneDay()) {
            binding.infoLayout.setVisibility(View.VISIBLE);
        } else {
            binding.infoLayout.setVisibility(View.GONE);
        }
        if (FlightUtilV4.flightDetailObjet.isReturnPlusOneDay()) {
            binding.rowLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rowLayout.setVisibility(View.GONE);
        }

        Glide.with(this)
                .load(FlightUtilV4.verifyResponse.getOutward().getRoute().get(0).getCarrier().getAirlineLogo())
                .Y(DrawableRes.airlinePlaceholder)
                .into(binding.imageBanner);
        String flightDetails = routeFrom.getDeparture().getDepartureTime()
                .concat(" - ".concat(FlightUtilV4.verifyResponse.getOutward().getRoute().get(FlightUtilV4.verifyResponse.getOutward().getRoute().size() - 1).getArrival().getArrivalTime()));
        binding.textLabel8.setText(flightDetails);
        binding.textLabel7.setText(setDefaultDayMonthDate(routeFrom.getDeparture().getDepartureDate()));
        binding.textLabel2.setText(binding.textLabel1.getText().toString());
        binding.textLabel28.setText(binding.textLabel27.getText().toString());
        binding.captionText.setText(convertDateShort(Long.valueOf(FlightUtilV4.verifyResponse.getOutward().getTotalDuration().intValue())));
        binding.titleText.setText(FlightUtilV4.mBookingInfo.getContactInfo().getEmail());

        // Normalises the shown phone so it always starts with "+". A code given without it has one
        // prefixed before the number.
        if (FlightUtilV4.mBookingInfo.getContactInfo().getPhoneCode().contains("+")) {
            binding.subtitleText.setText(FlightUtilV4.mBookingInfo.getContactInfo().getPhoneCode().concat(FlightUtilV4.mBookingInfo.getContactInfo().getPhoneNo()));
        } else {
            binding.subtitleText.setText("+".concat(FlightUtilV4.mBookingInfo.getContactInfo().getPhoneCode().concat(FlightUtilV4.mBookingInfo.getContactInfo().getPhoneNo())));
        }

        detailAdapter = new FlightTravelerDetailAdapter(this, BookingDataManager.getInstance().passengerItems);
        LinearLayoutManager traveller = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.gridView.setLayoutManager(traveller);
        binding.gridView.setAdapter(detailAdapter);

        // Payment grid groups, with the wallet group taken out. Only the first item of each group
        // decides this, so every group needs at least one item. With no checkout response the grid
        // is empty and isContainWallet stays false, which hides the wallet card.
        List<GroupPaymentMethodInfo> groupPaymentMethodInfoList = new ArrayList<>();
        if (FlightUtilV4.mFlightCheckoutResponse != null) {
            for (GroupPaymentMethodInfo obj : FlightUtilV4.mFlightCheckoutResponse.getGroupPaymentMethodInfoList()) {
                // Sub-category 25 is the wallet, shown separately from the payment grid
                if (obj.getItemsList().get(0).getSubCategoryId() != 25) {
                    groupPaymentMethodInfoList.add(obj);
                } else {
                    isContainWallet = true;
                    // Kept so that picking a wallet radio can copy it into PAYMENT_NAME.
                    FlightUtilV4.WALLET_PAYMENT_NAME = obj.getItemsList().get(0).getName();
                }
            }
        }

        binding.footerSection.priceToggleButton.setOnClickListener(view -> showPriceLayout(binding.detailLayout));

        binding.contentSection.closePriceButton1.setOnClickListener(view -> hidePriceLayout(binding.detailLayout));
        binding.contentSection.closePriceButton2.setOnClickListener(view -> hidePriceLayout(binding.detailLayout));
        binding.contentSection.closePriceButton3.setOnClickListener(view -> hidePriceLayout(binding.detailLayout));

        GridLayoutManager traveller2 = new GridLayoutManager(this, 2);
        binding.listView.setLayoutManager(traveller2);
        Log.e("TAG", "groupPaymentMethodInfoList==" + groupPaymentMethodInfoList.size());
        adapter = new ChoosePaymentTypeAdapterV4(groupPaymentMethodInfoList, this, this);
        binding.listView.setAdapter(adapter);

        // Tapping the chosen-card summary reopens the grid and drops the selection, so Continue
        // goes inactive until a method is picked again.
        binding.bottomLayout.setOnClickListener(v -> {
            binding.listView.setVisibility(View.VISIBLE);
            binding.textLabel18.setVisibility(View.VISIBLE);
            binding.textLabel17.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.GONE);
            selectedCardCategoryId = null;
            selectedCardSubCategoryId = null;
            setContinueBgColor(ColorRes.inactiveBackground, ColorRes.inactiveText);
        });

        // The wallet card appears only for a signed-in user and only when checkout offered the
        // wallet group.
        if (signedInUser != null && isContainWallet) {
            binding.secondaryCard.setVisibility(View.VISIBLE);

            // CUS users see only the MMK balance. AGT and SGT users also get the agent row with
            // USD and MMK balances. Any other code shows the card with neither balance set.
            if (signedInUser.getUserCode().equalsIgnoreCase("CUS")) {
                binding.agentBalanceLayout.setVisibility(View.GONE);
                binding.dividerView.setVisibility(View.GONE);

                // The label is filled at once from the cached user. callGetUser is started with
                // that user's id, decrypted id and token.
                callGetUser(signedInUser.getUserId(), signedInUser.getDecryptedId(), signedInUser.getAccessToken());
                binding.textLabel34.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(signedInUser.getBalance(), "MMK"));
            } else if (signedInUser.getUserCode().equalsIgnoreCase("AGT")
                    || signedInUser.getUserCode().equalsIgnoreCase("SGT")) {
                binding.agentBalanceLayout.setVisibility(View.VISIBLE);
                binding.dividerView.setVisibility(View.VISIBLE);
                callGetAgentUser(signedInUser.getUserId(), signedInUser.getDecryptedId(), signedInUser.getAccessToken());

                binding.textLabel37.setText("USD " + TravelHelper.formatPriceForCurrencyCode(signedInUser.getBalance(), "USD"));
                binding.textLabel34.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(signedInUser.getMmkBalance(), "MMK"));
            }

            // Row taps only check the matching radio, so all selection logic lives in the check
            // listeners below.
            binding.extrasLayout.setOnClickListener(v -> binding.radioButtonFirst.setChecked(true));

            binding.agentBalanceLayout.setOnClickListener(v -> binding.radioButtonThird.setChecked(true));

            binding.sectionLayout1.setOnClickListener(v -> binding.radioButtonSecond.setChecked(true));

            // The three radios exclude each other by hand: each listener unchecks the others.
            // Checking the grid option clears any wallet ids, and Continue then follows
            // checkSelectedPayment.
            binding.radioButtonSecond.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    binding.listView.setVisibility(View.VISIBLE);
                    binding.textLabel18.setVisibility(View.VISIBLE);
                    binding.textLabel17.setVisibility(View.VISIBLE);
                    binding.bottomLayout.setVisibility(View.GONE);
                    binding.radioButtonFirst.setChecked(false);
                    binding.radioButtonThird.setChecked(false);
                    selectedCardCategoryId = null;
                    selectedCardSubCategoryId = null;
                    setContinueBgColor(ColorRes.inactiveBackground, ColorRes.inactiveText);
                    if (checkSelectedPayment()) {
                        setContinueBgColor(ColorRes.activeBackground, ColorRes.activeText);
                    } else {
                        setContinueBgColor(ColorRes.inactiveBackground, ColorRes.inactiveText);
                    }
                } else {
                    binding.listView.setVisibility(View.GONE);
                    binding.textLabel18.setVisibility(View.GONE);
                    binding.textLabel17.setVisibility(View.GONE);
                    binding.bottomLayout.setVisibility(View.GONE);
                    if (checkSelectedPayment()) {
                        setContinueBgColor(ColorRes.activeBackground, ColorRes.activeText);
                    } else {
                        setContinueBgColor(ColorRes.inactiveBackground, ColorRes.inactiveText);
                    }
                }
            });

            // Wallet option. If the balance check fails, it logs, alerts and falls back to the
            // grid option. If the check passes, it sets category 6, sub-category 25 and "in_app",
            // then requests checkout again with that method.
            binding.radioButtonFirst.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    binding.radioButtonThird.setChecked(false);
                    AnalyticsLogger.trackEvent(AnalyticsEvents.eventUseWallet, AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, FlightPaymentActivityV4.this);
                    if (!checkAmountWallet()) {
                        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.insufficientBalanceEvent, AnalyticsEvents.dialogType, FlightPaymentActivityV4.this);
                        alertFlightDialog(FlightPaymentActivityV4.this, getString(ResourceIds2.walletAlertTitle),
                                getString(ResourceIds2.walletAlertMessage), getString(ResourceIds2.alertButtonText), DrawableRes.icWalletAlert, false, null);
                        binding.radioButtonSecond.setChecked(true);
                        binding.radioButtonFirst.setChecked(false);
                        // The ids are cleared only while no card summary is showing, so a card
                        // already chosen in bottomLayout survives a failed wallet attempt.
                        if (binding.bottomLayout.getVisibility() == View.GONE) {
                            selectedCardCategoryId = null;
                            selectedCardSubCategoryId = null;
                        }
                    } else {
                        selectedCardCategoryId = 6;
                        selectedCardSubCategoryId = 25;
                        binding.contentSection.walletRow.setVisibility(View.GONE);
                        isNotiMessage = false;
                        binding.radioButtonSecond.setChecked(false);
                        binding.radioButtonThird.setChecked(false);
                        groupOfPayment = "in_app";
                        FlightUtilV4.PAYMENT_NAME = FlightUtilV4.WALLET_PAYMENT_NAME;
                        callAllCheckoutApiForCardChanged(selectedCardCategoryId, selectedCardSubCategoryId, true, false);
                    }
                }
            });

            // Same flow as the first wallet radio, with the same ids, balance check and checkout
            // call. Only the analytics event differs.
            binding.radioButtonThird.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    binding.radioButtonFirst.setChecked(false);
                    AnalyticsLogger.trackEvent(AnalyticsEvents.eventUseMmkWallet, AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, FlightPaymentActivityV4.this);
                    if (!checkAmountWallet()) {
                        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.insufficientBalanceEvent, AnalyticsEvents.dialogType, FlightPaymentActivityV4.this);
                        alertFlightDialog(FlightPaymentActivityV4.this, getString(ResourceIds2.walletAlertTitle),
                                getString(ResourceIds2.walletAlertMessage), getString(ResourceIds2.alertButtonText), DrawableRes.icWalletAlert, false, null);
                        binding.radioButtonSecond.setChecked(true);
                        binding.radioButtonThird.setChecked(false);
                        if (binding.bottomLayout.getVisibility() == View.GONE) {
                            selectedCardCategoryId = null;
                            selectedCardSubCategoryId = null;
                        }
                    } else {
                        selectedCardCategoryId = 6;
                        selectedCardSubCategoryId = 25;
                        binding.contentSection.walletRow.setVisibility(View.GONE);
                        isNotiMessage = false;
                        binding.radioButtonSecond.setChecked(false);
                        binding.radioButtonFirst.setChecked(false);
                        groupOfPayment = "in_app";
                        FlightUtilV4.PAYMENT_NAME = FlightUtilV4.WALLET_PAYMENT_NAME;
                        callAllCheckoutApiForCardChanged(selectedCardCategoryId, selectedCardSubCategoryId, true, false);
                    }
                }
            });
        } else {
            binding.secondaryCard.setVisibility(View.GONE);
        }

        // Only emptying the field clears textLabel10; other edits leave it as it was.
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    binding.textLabel10.setText("");
                }
            }
        });

        binding.button.setOnClickListener(v -> applyClick());
        // First price display, before any payment method has been chosen.
        calculatePriceAndShow(null);

        binding.footerSection.payNowButton1.setOnClickListener(v -> clickPayNowBtn());
        binding.footerSection.payNowButton2.setOnClickListener(v -> clickPayNowBtn());

        // Posted so it runs after layout, when listView.getBottom() has its real value.
        binding.scrollContainer.post(() -> binding.scrollContainer.T(0, binding.listView.getBottom(), 1500));
    }

    /**
     * The dialog always closes. The request is sent only when isKey is true.
     */
    private void onAlertFlightDialogAction(final AlertDialog alertDialog, boolean isKey, View view1) {
        alertDialog.dismiss();
        if (isKey) {
            callMakeRequestAPI();
        }
    }

    /**
     * After a session timeout on dismiss, wallet options are hidden and treated as unavailable for
     * the rest of this screen.
     */
    private void onSessionTimeOutDismiss(final AlertDialog alertDialog, View view1) {
        isContainWallet = false;
        binding.secondaryCard.setVisibility(View.GONE);
        alertDialog.dismiss();
    }

    /**
     * Both paths close this screen. With isKey the login returns to FlightPaymentActivityV4
     * afterwards; without it a plain login opens.
     */
    private void onSessionTimeOutLogin(boolean isKey, View view1) {
        if (isKey) {
            LoginActivity.openLoginForTarget(FlightPaymentActivityV4.this, true, FlightPaymentActivityV4.class, true);
            finish();
        } else {
            LoginActivity.openLogin(FlightPaymentActivityV4.this, true);
            finish();
        }
    }

    private void onBackButtonClick(View view) {
        AnalyticsLogger.trackEvent(AnalyticsEvents.eventSignInClick, AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, FlightPaymentActivityV4.this);
        onBackPressed();
    }

    private void onListingDialogHomeClick(androidx.appcompat.app.c_2 alertDialog, View view1) {
        alertDialog.dismiss();
        gotoFlightHomeActivity();
    }

    private static void onListingDialogDismissClick(androidx.appcompat.app.c_2 alertDialog, View view1) {
        alertDialog.dismiss();
    }

    private static void onInsuranceDialogDismissClick(final AlertDialog alertDialog, View view1) {
        alertDialog.dismiss();
    }

    /**
     * Closes the dialog and the loading dialog, then leaves checkout for the flight home screen.
     */
    private void onPriceChangeDialogClick(final com.google.android.material.bottomsheet.a_2 animDialog, View view1) {
        animDialog.dismiss();
        hideLoadingDialog(FlightPaymentActivityV4.this);
        gotoFlightHomeActivity();
    }
}
