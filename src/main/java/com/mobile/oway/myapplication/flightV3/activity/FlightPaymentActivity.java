/*
 * Runs the flight checkout screen. It draws the fare breakdown from the shared checkout response,
 * lets the user pick a payment group, and applies or removes a promo code by asking for checkout
 * prices again. Paying starts a chain of server calls: prepare booking, an optional price recheck
 * in a bottom sheet, order insert, an optional insurance order, then payment. Payment goes through
 * the API for the "in_app" group or through a web view for other groups; in-app payments continue
 * with order and insurance updates, then booking confirmation and the e-ticket screen. Most state
 * is shared through static FlightSearchState2 fields and this class's static selection fields,
 * which onResume clears. Most failures hide the loading dialog and show a toast or the retry error
 * dialog.
 */
package com.mobile.oway.myapplication.flightV3.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.activity.main.OwayTermAndConditionActivity;
import com.mobile.oway.myapplication.bus.response.Payable;
import com.mobile.oway.myapplication.flightV3.fragment.DeliveryDetailsFragment;
import com.mobile.oway.myapplication.flightV3.fragment.OneWayFlightFragment;
import com.mobile.oway.myapplication.flightV3.fragment.RoundTripFlightFragment;
import com.mobile.oway.myapplication.flightV3.request.confirmBooking.ConfirmBookingRequest;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.ApiResponseData;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.OrderInsertRequest;
import com.mobile.oway.myapplication.flightV3.request.orderUpdate.UpdateOrderRequest;
import com.mobile.oway.myapplication.flightV3.request.payment.MakePaymentRequest;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Adult;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Child;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.ContactInfo;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.FlightInfo;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Infant;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Outward;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.PrepareBookingRequest;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Return;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.TravelerInfo;
import com.mobile.oway.myapplication.flightV3.response.confirmBooking.ConfirmBookingResponse;
import com.mobile.oway.myapplication.flightV3.response.orderInsert.OrderInsertResponse;
import com.mobile.oway.myapplication.flightV3.response.orderUpdate.UpdateOrderResponse;
import com.mobile.oway.myapplication.flightV3.response.payment.MakePaymentResponse;
import com.mobile.oway.myapplication.flightV3.response.prepareBooking.PrepareBookingResponse;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import com.mobile.oway.myapplication.model.request.authentication.GetAgentUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.GetUserRequest;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceOrderInsertRequest;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceUpdateRequest;
import com.mobile.oway.myapplication.model.response.authentication.GetAgentUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceOrderInsertResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceUpdateResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.FlightAllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PromoInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.TravlellerInsuranceInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Deal;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightAllChekcoutSourceResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Inventory;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Rates;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;

import app.adapter.FlightLegAdapter;
import app.adapter.PaymentMethodAdapter;
import app.adapter.PaymentGroupAdapter;

import api.ApiClient;
import api.FlightSearchState2;
import api.SpacingDecoration;

import app.config2.AppConfig;
import app.config2.NavigationDrawerActivity;
import app.config2.TravelHelper;

import com.github.aakira.expandablelayout.ExpandableLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.currency.ApiCallback;

import com.mobile.oway.myapplication.R;

public class FlightPaymentActivity extends NavigationDrawerActivity implements View.OnClickListener, PaymentMethodAdapter.PaymentMethodListener, DeliveryDetailsFragment.DeliveryInfoListener {

    /**
     * Both addresses open inside the in-app page activity through openWebPage. The terms link
     * passes the first one with the terms-of-service title, and openPrivacyPage passes the second
     * with the privacy-notice title.
     */
    final String termsUrl = "https://travel.example/content/terms-of-services";
    final String privacyUrl = "https://travel.example/content/privacy-notice";
    private int[] itemIndexes = {1, 2, 3, 4, 5, 6};
    private Button continueButton;
    private boolean promptAccepted;
    private TextView termsLink;
    private TextView privacyLink;
    private TextView pageTitle;
    private TextView contactHeader;
    /**
     * Shows the entered code in parentheses while a promo is applied. It is hidden when the code
     * is rejected or removed, or when the input field is emptied.
     */
    private TextView promoCodeApplied;
    /**
     * Only fetchConvertedAmount writes these two labels, so they keep their layout text until a
     * currency conversion succeeds.
     */
    private TextView convertedAmountLabel;
    private TextView localAmountText;

    TabLayout paymentTabs;
    FrameLayout paymentContainer;
    Button applyButton;
    RelativeLayout bottomBar;
    RelativeLayout bottomRow;
    RelativeLayout priceDetailsRow;
    RelativeLayout priceSummaryClose;
    RelativeLayout insuranceSection;
    RelativeLayout adultRow, childRow, infantRow;
    RelativeLayout payButtonContainer;
    RelativeLayout priceSummaryPanel;
    RelativeLayout secondRow;
    RelativeLayout firstRow;
    RelativeLayout summaryRow;
    RelativeLayout promoInputRow;
    RelativeLayout priceDetailsTrigger;
    RelativeLayout priceToggleRow;

    /**
     * Toggled together with priceDetailsContainer and priceToggleView in toggleExpandable. The
     * three stay in step only because every toggle goes through that one method.
     */
    ExpandableLinearLayout expandableLayout;
    LinearLayout priceDetailsContainer;
    LinearLayout priceDetailsList, priceDetailsBody;
    /**
     * Loaded once in onCreate and reused by showPriceLayout and hidePriceLayout. The slide-out
     * animation carries whichever listener the latest hidePriceLayout call attached.
     */
    Animation slideInAnimation, slideOutAnimation;
    /**
     * Despite its name, initLayout gives paymentMethodList a FlightLegAdapter. The payment groups
     * live in paymentGrid, shown through PaymentGroupAdapter in a two-column grid.
     */
    RecyclerView paymentMethodList, paymentGrid;

    ImageButton backButton, closeDetailsButton;
    ImageView priceToggleIcon, flightLogo, tripTypeIcon;
    TextView toolbarTitle, destinationCode, convertedUsdText,
            flightDetailsText, flightHeader, grandTotalText, originCode, promoMessage, taxAmountText, tierAmountText, promoAmountText,
            fareText, insuranceTitle, insuranceAmountText, subTotalText, paymentFeeText, feeLabel, priceDetailsClose,
            termsText, documentLink, bookingNotice, adultLabel, childLabel, infantLabel, discountLabel, discountAmountText,
            finalAmountText, promoLabel, totalText, grandTotalUsd, adultCountText, childCountText, insuranceFeeText,
            infantCountText, adultPriceText, childPriceText, infantPriceText, priceLabel, continueLabel, sectionTitle, amountDueLabel, totalLabel, insuranceLabel,
            travelerCountText, usdTotalText;

    TextInputLayout promoInputLayout;

    View priceToggleView;
    /**
     * Its spinner selection picks the wallet currency for agent users. Position 0 means the MMK
     * wallet and any other position the USD wallet, both in the balance checks and in the requests
     * built here.
     */
    PaymentGroupAdapter paymentMethodAdapter;

    /**
     * Static, so the value is shared by every instance; initLayout resets it to -1 each time the
     * screen is created.
     */
    public static int lastSelectedPosition = -1;
    /**
     * Static payment selection, written by getCategoryId and getSubCategoryId and set back to null
     * in every onResume. Much of the code compares these boxed values with == against int
     * literals, which unboxes them, so they must be non-null wherever that happens. On the pay
     * path, isPaymentSelected and the null checks in onClick guard them.
     */
    public static Integer selectedCategoryId, selectedSubCategoryId;
    /**
     * Written by getGroupOfPaymentName. initiatePayment pays through the API when this equals
     * "in_app" ignoring case; otherwise it opens the payment web view and passes the name as an
     * extra.
     */
    public static String paymentGroupName;
    /**
     * Snapshot of the shared checkout response, taken in onCreate. Promo and payment-method
     * requests replace FlightSearchState2.checkoutSourceResponse, so restoreCheckoutResponse and
     * openWebPage put this snapshot back before leaving the screen.
     */
    public static FlightAllChekcoutSourceResponse savedCheckoutResponse;
    /**
     * Both are set by callConverterUSDApi. convertedUsdTotal holds the converted grand total, or
     * the grandTotal field when no conversion request is made; convertedUsdGrand holds the
     * inventory grand total. The wallet balance checks compare against these, and both stay 0.0
     * until the first conversion result arrives.
     */
    double convertedUsdTotal;
    double convertedUsdGrand;
    /**
     * Loaded once in initLayout from the signed-in user and null for guests, so every wallet
     * branch checks it before use. Later saves of the signed-in user do not change it.
     */
    GetUserResponse currentUser;
    /**
     * Written by calculatePriceAndShow from the latest checkout response. subTotalAmount plus
     * taxAmount is sent to the payment web view as the booking amount; grandTotal is also read by
     * callConverterUSDApi.
     */
    double baseAmount = 0.0, grandTotal = 0.0, subTotalAmount = 0.0;
    private double promoAmount = 0.0, pendingAmount = 0.0, paymentProcessingFee = 0.0;
    double adultPriceAmount = 0.0, childPriceAmount = 0.0, infantPriceAmount = 0.0, tierAmount = 0.0, taxAmount = 0.0;

    boolean priceChecked = false;
    /**
     * Promo request built by applyPromoCode. submitCardCheckout and recheckCheckoutPrice send it
     * again, so a promo survives payment-method changes and price rechecks; removePromoCode and
     * onResume clear it.
     */
    PromoInfo appliedPromo;
    /**
     * Kept from the last prepare-booking call. onConfirmPriceChange uses them to run
     * submitOrderInsert again after the price-change sheet; updateOrderAfterPayment and
     * initiatePayment read the stored response.
     */
    PrepareBookingRequest prepareBookingRequest;
    OrderInsertRequest orderInsertRequest;
    PrepareBookingResponse prepareBookingResponse;
    OrderInsertResponse orderInsertResponse;
    /**
     * Latest delivery details from the delivery fragment callback. submitOrderInsert reads them
     * only for category 5 with subcategory 19.
     */
    DeliveryInfo deliveryInfo;


    /**
     * Builds the flight order from the prepare-booking request and response plus the global search
     * state, then sends it. On code 200 it goes on to the insurance order or straight to payment.
     * Needs selectedCategoryId and selectedSubCategoryId set, and currentUser non-null when
     * category 6 with subcategory 25 is selected.
     */
    private void submitOrderInsert(ProgressDialog progressDialog, PrepareBookingResponse prepareBookingResponse, PrepareBookingRequest prepareBookingRequest) {
        // Channel type 2, sub-channel 4 and flight version "4" are the same fixed values the other
        // requests in this class send. Product 2 matches the product id used by the checkout
        // requests.
        OrderInsertRequest orderInsertRequest = new OrderInsertRequest();
        orderInsertRequest.setApiKey(AppConfig.authKeySecondary);
        orderInsertRequest.setChannelType(2);
        orderInsertRequest.setSubChannelType(4);
        orderInsertRequest.setMobileNewVersion(true);


        prepareBookingRequest.getContactInfo().setPhoneCode(prepareBookingRequest.getContactInfo().getPhoneCode());
        prepareBookingRequest.getContactInfo().setPhoneNumber(prepareBookingRequest.getContactInfo().getPhoneNumber());
        orderInsertRequest.setContactInfo(prepareBookingRequest.getContactInfo());


        orderInsertRequest.setFlightVersion("4");
        // Delivery details are sent only for category 5 with subcategory 19, and only after the
        // fragment has reported them. A fresh object is filled: a null address becomes an empty
        // string, the city also fills the township, and a non-null extension is combined with the
        // phone code.
        if (selectedCategoryId == 5 && selectedSubCategoryId == 19) {
            if (deliveryInfo != null) {


                DeliveryInfo deliveryInfo1 = new DeliveryInfo();

                if (deliveryInfo.getAddress() != null) {
                    deliveryInfo1.setAddress(deliveryInfo.getAddress());
                } else {
                    deliveryInfo1.setAddress("");
                }

                if (deliveryInfo.getCity() != null) {
                    deliveryInfo1.setCity(deliveryInfo.getCity());
                    deliveryInfo1.setTownship(deliveryInfo.getCity());
                }

                if (deliveryInfo.getExtension() != null) {
                    deliveryInfo1.setPhoneCode(deliveryInfo.getPhoneCode() + deliveryInfo.getExtension());
                } else {
                    deliveryInfo1.setPhoneCode(deliveryInfo.getPhoneCode());
                }

                deliveryInfo1.setPhoneNumber(deliveryInfo.getPhoneNumber());

                orderInsertRequest.setDeliveryInfo(deliveryInfo1);

            }
        }

        // Wallet currency for category 6 with subcategory 25. "CUS" users always get MMK. "AGT"
        // and "SGT" get MMK for spinner position 0 and USD for any other position. Any other user
        // code sends no wallet currency. currentUser must be non-null on this path.
        if (selectedCategoryId == 6 && selectedSubCategoryId == 25) {
            if (currentUser.getUserCode().equalsIgnoreCase("CUS")) {
                orderInsertRequest.setWalletCurrency("MMK");
            }
            if (currentUser.getUserCode().equalsIgnoreCase("AGT") || currentUser.getUserCode().equalsIgnoreCase("SGT")) {
                if (paymentMethodAdapter.getSpinnerSelection() == 0) {
                    orderInsertRequest.setWalletCurrency("MMK");
                } else {
                    orderInsertRequest.setWalletCurrency("USD");
                }

            }
        }


        // A non-empty FlightSearchState2.fareRuleUrl is used as the address of a
        // cancellation-policy document. Every outward and return segment's policy text, set
        // earlier in callPrepareBookingApi, is replaced by an HTML anchor to it. errorMessage must
        // not be null, because isEmpty is called on it.
        if (!FlightSearchState2.fareRuleUrl.isEmpty()) {

            String refLink1 = "<a href=\"" + FlightSearchState2.fareRuleUrl + "\"> Click here </a>" + "to view more cancellation policy regarding your booking";

            for (Outward outward : prepareBookingRequest.getFlightInfo().getOutward()
            ) {
                outward.setCancellationPolicy(refLink1);
            }
            if (prepareBookingRequest.getFlightInfo().getReturn() != null) {


                for (Return aReturn : prepareBookingRequest.getFlightInfo().getReturn()) {
                    aReturn.setCancellationPolicy(refLink1);

                }
            }

        }

        // The first last-ticketing date goes on every outward leg and the second on every return
        // leg, so a reply with return legs needs at least two dates. A null or empty date list
        // leaves the ticket-issue dates unset.
        if (prepareBookingResponse.getLastTicketingDate() != null) {
            if (prepareBookingResponse.getLastTicketingDate().size() > 0) {
                for (Outward item : prepareBookingRequest.getFlightInfo().getOutward()) {
                    item.setTicketIssueDate(prepareBookingResponse.getLastTicketingDate().get(0));
                }
                if (prepareBookingRequest.getFlightInfo().getReturn() != null) {
                    if (prepareBookingRequest.getFlightInfo().getReturn().size() > 0) {
                        for (Return item : prepareBookingRequest.getFlightInfo().getReturn()) {
                            item.setTicketIssueDate(prepareBookingResponse.getLastTicketingDate().get(1));
                        }
                    }
                }
            }
        }


        // When the prepare request's source list contains the marker string checked here, every
        // leg gets an empty PNR. Otherwise outward legs take the first code of the first
        // booking-reference group. For trip type 2, return legs take the first code of the second
        // group.
        for (Outward item : prepareBookingRequest.getFlightInfo().getOutward()) {
            if (prepareBookingRequest.getSource().contains("OWAYDB")) {
                item.setPnrNumber("");
            } else {
                item.setPnrNumber(prepareBookingResponse.getBookingRefCode().get(0).get(0));
            }

        }
        // Trip type 1 takes the one-way search path, so any other value is treated as a trip with
        // return legs, and the return list must be non-null for type 2. callPrepareBookingApi
        // builds return legs when more than one route list exists, so both conditions must
        // describe the same trip.
        if (prepareBookingRequest.getTripType() == 2) {
            for (Return item : prepareBookingRequest.getFlightInfo().getReturn()) {
                if (prepareBookingRequest.getSource().contains("OWAYDB")) {
                    item.setPnrNumber("");
                } else {
                    item.setPnrNumber(prepareBookingResponse.getBookingRefCode().get(1).get(0));

                }
            }
        }


        orderInsertRequest.setFlightInfo(prepareBookingRequest.getFlightInfo());

        // The verify response's "foreigner" fare type is sent as "foreign"; any other value passes
        // through unchanged.
        orderInsertRequest.setFareType(FlightSearchState2.verifyResponse.getFareType().equals("foreigner") ? "foreign" : FlightSearchState2.verifyResponse.getFareType());
        orderInsertRequest.setFlightType(FlightSearchState2.verifyResponse.getFlightType());
        orderInsertRequest.setPaymentCategoryId(selectedCategoryId);
        orderInsertRequest.setPaymentSubCategoryId(selectedSubCategoryId);
        orderInsertRequest.setProductId(2);
        // Promo info is forwarded only when the first promo entry of the latest checkout response
        // reports code 200. A rejected or missing promo leaves the order with none.
        if (FlightSearchState2.checkoutSourceResponse.getPromoInfo() != null && FlightSearchState2.checkoutSourceResponse.getPromoInfo().size() > 0) {
            if (FlightSearchState2.checkoutSourceResponse.getPromoInfo().get(0).getCode() == 200) {
                orderInsertRequest.setPromoInfo(FlightSearchState2.checkoutSourceResponse.getPromoInfo());
            } else {
                orderInsertRequest.setPromoInfo(null);
            }
        } else {
            orderInsertRequest.setPromoInfo(null);
        }


        // The status codes are copied only when the list is present and non-empty; otherwise the
        // order carries none.
        if (prepareBookingResponse.getStatusCode() != null) {
            if (!prepareBookingResponse.getStatusCode().isEmpty()) {

                if (prepareBookingResponse.getStatusCode().size() > 0) {
                    orderInsertRequest.setStatusCode(prepareBookingResponse.getStatusCode());

                }
            }
        }


        // Rates come from the latest checkout response, which reflects the current payment method
        // and promo, not from the snapshot taken in onCreate.
        orderInsertRequest.setRates(FlightSearchState2.checkoutSourceResponse.getRates());
        orderInsertRequest.setReferCode(prepareBookingResponse.getRefCode());
        orderInsertRequest.setSource(FlightSearchState2.verifyResponse.getSource());
        // Trip type 1 uses the outward duration alone. Any other trip type combines the outward
        // and return durations, so verifyResponse must then carry a return part.
        if (prepareBookingRequest.getTripType() == 1) {
            orderInsertRequest.setTotalDuration(FlightSearchState2.verifyResponse.getOutward().getTotalDuration());

        } else {
            orderInsertRequest.setTotalDuration(FlightSearchState2.verifyResponse.getOutward().getTotalDuration() + FlightSearchState2.verifyResponse.getReturn().getTotalDuration());

        }
        orderInsertRequest.setTravelerInfo(prepareBookingRequest.getTravelerInfo());
        orderInsertRequest.setTripType(prepareBookingRequest.getTripType());
        // The user type follows the signed-in user's code: "EMP" gives 5, "AGT" 3, "SGT" 4 and any
        // other signed-in code 2, each with the decrypted id. A guest is sent as type 1 with the
        // registered guest id, so guest registration must already have stored its response.
        if (OwayTravelApp.getInstance().getSignedInUser(this) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")) {
                orderInsertRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
                orderInsertRequest.setUserTypeId(5);

            } else if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("AGT")) {
                orderInsertRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
                orderInsertRequest.setUserTypeId(3);


            } else if (OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("SGT")) {
                orderInsertRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
                orderInsertRequest.setUserTypeId(4);

            } else {
                orderInsertRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
                orderInsertRequest.setUserTypeId(2);


            }
        } else {
            orderInsertRequest.setUserId(FlightSearchState2.guestRegisterResponse.getGuestId());
            orderInsertRequest.setUserTypeId(1);


        }

        // Sends the raw prepare-booking results back to the order call alongside the rebuilt
        // order: references, rates, dates and status codes.
        ApiResponseData apiResponseData = new ApiResponseData();
        apiResponseData.setBookingRefCode(prepareBookingResponse.getBookingRefCode());
        apiResponseData.setRefCode(prepareBookingResponse.getRefCode());
        apiResponseData.setSource(prepareBookingResponse.getSource());
        apiResponseData.setRates(prepareBookingResponse.getRates());
        apiResponseData.setLastTicketingDate(prepareBookingResponse.getLastTicketingDate());
        apiResponseData.setStatusCode(prepareBookingResponse.getStatusCode());

        orderInsertRequest.setApiResponseData(apiResponseData);


        // Kept on the field because the web-view branch of initiatePayment reads
        // this.orderInsertRequest rather than its parameter.
        this.orderInsertRequest = orderInsertRequest;

        ApiClient.insertOrder(orderInsertRequest, new ApiCallback<OrderInsertResponse>() {
            @Override
            public void success(int code, String message, OrderInsertResponse response) {
                // Code 200 continues either to the insurance order, which starts payment itself,
                // or straight to payment. Other codes hide the loading dialog and show the error
                // dialog, whose retry runs the flight search again.
                if (response.getCode() == 200) {

                    if (FlightSearchState2.isInsuranceSelected) {
                        submitInsuranceOrder(progressDialog, response, orderInsertRequest);
                    } else {
                        // Stored before initiatePayment because its web-view branch passes the
                        // orderInsertResponse field as an extra.
                        orderInsertResponse = response;
                        initiatePayment(progressDialog, response, orderInsertRequest);

                    }

                } else {
                    hideLoadingDialog(FlightPaymentActivity.this);
                    showErrorDialog(FlightPaymentActivity.this, message);
                }

            }

            @Override
            public void fail(String message) {

                // A transport failure only hides the loading dialog and shows a toast; no retry
                // dialog is offered on this path.
                hideLoadingDialog(FlightPaymentActivity.this);
                Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Places the insurance order tied to the flight order just inserted. The flight order id
     * becomes the insurance reference, and the user and payment ids are copied from the flight
     * order response. Traveller insurance details come from the booking passengers, and the rates
     * are summed from the insurance rate lists. A code-200 reply continues to payment with the
     * flight order, not the insurance one.
     */
    private void submitInsuranceOrder(ProgressDialog progressDialog, OrderInsertResponse orderInsertResponse, OrderInsertRequest orderInsertRequest) {
        InsuranceOrderInsertRequest request = new InsuranceOrderInsertRequest();
        request.setUserTypeId(orderInsertResponse.getUserTypeId());
        request.setChannelType(orderInsertRequest.getChannelType());
        request.setProductId(FlightSearchState2.insuranceProductId);
        request.setTripType(FlightSearchState2.searchRequest.getTripType());
        request.setUserId(orderInsertResponse.getUserId());
        // The fare type follows the searched nationality, with "foreigner" sent as "foreign", the
        // same rule submitOrderInsert applies to the verified fare type.
        request.setFareType(FlightSearchState2.userInput.getNationality().equals("foreigner") ? "foreign" : FlightSearchState2.userInput.getNationality());
        request.setModel("inpath");

        request.setInsReferId(orderInsertResponse.getOrderId());
        request.setPaymentCategoryId(orderInsertResponse.getPaymentCategoryId());
        request.setPaymentSubCategoryId(orderInsertResponse.getPaymentSubCategoryId());

        // Delivery details go with the insurance order only for category 5 with subcategory 19,
        // the same rule that put them on the flight order.
        if (selectedCategoryId == 5 && selectedSubCategoryId == 19) {
            request.setDeliveryInfo(orderInsertRequest.getDeliveryInfo());
        }


        request.setApiKey(AppConfig.authKeySecondary);

        request.setContactInfo(orderInsertRequest.getContactInfo());


        // Only passengers carrying checkout insurance data are included, split by type: 1 is an
        // adult, 2 a child and 3 an infant; any other type is skipped. Each included traveller
        // gets a one-element insurance list copied field by field from their own insurance info.
        ArrayList<TravlellerInsuranceInfo.Adult> adultArrayList = new ArrayList<>();
        ArrayList<TravlellerInsuranceInfo.Child> childArrayList = new ArrayList<>();
        ArrayList<TravlellerInsuranceInfo.Infant> infantArrayList = new ArrayList<>();
        for (PassengerInfo item : FlightSearchState2.bookingInfo.getPassengerInfoArrayList()) {
            if (item.getPassengerType() == 1) {
                if (item.getCheckoutInsuranceInfoData() != null) {
                    new TravlellerInsuranceInfo();
                    TravlellerInsuranceInfo.Adult adult = new TravlellerInsuranceInfo.Adult();
                    InsuranceSearchResponse.DataObj dataObj1 = new InsuranceSearchResponse.DataObj();
                    ArrayList<InsuranceSearchResponse.DataObj> arrayList1 = new ArrayList<>();
                    adult.setTitle(item.getSalutation());

                    adult.setBeneficiaryTitle(item.getBeneficiarySalution());
                    adult.setBeneficiaryName(item.getBeneficiaryFirstName() + " " + item.getBeneficiaryLastName());
                    // Every "+" is removed from the beneficiary phone code and the number is
                    // appended, so code "+12" with number "3456" becomes "123456".
                    adult.setBeneficiaryPhoneNumber(item.getBeneficiaryPhoneCode().replace("+", "") + item.getBeneficiaryPhoneNo());
                    adult.setFirsName(item.getFirstName());
                    adult.setLastName(item.getLastName());
                    // Domestic flights with local nationality send the NRC number, type and
                    // region; every other combination sends passport expiry, passport number and
                    // citizenship instead.
                    if (FlightSearchState2.userInput.getFlightType().equals("domestic") & FlightSearchState2.userInput.getNationality().equals("local")) {
                        adult.setNrcNumber(item.getNrcNumber());
                        adult.setNrcType(item.getNrcTypeCodeText());
                        adult.setNrcRegionNumber(item.getNrcCityText());
                    } else {
                        adult.setExpirationDate(item.getExpirationDate());
                        adult.setPassportNRC(item.getPassportNRC());
                        adult.setCitizen(item.getCitizen());
                    }
                    dataObj1.setInsTripType(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getInsTripType());
                    dataObj1.setTravelType(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getTravelType());
                    dataObj1.setDepartDate(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getDepartDate());
                    dataObj1.setReturnDate(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getReturnDate());
                    dataObj1.setSource(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getSource());
                    dataObj1.setType(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getType());
                    dataObj1.setDestinationFrom(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationFrom());
                    dataObj1.setDestinationTo(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationTo());
                    dataObj1.setPackageName(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getPackageName());
                    dataObj1.setDuration(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getDuration());
                    dataObj1.setModel(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getModel());
                    dataObj1.setCoverageBenefitArrayList(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getCoverageBenefitArrayList());
                    arrayList1.add(dataObj1);
                    adult.setInsuranceInfo(arrayList1);
                    adultArrayList.add(adult);
                }
            } else if (item.getPassengerType() == 2) {
                if (item.getCheckoutInsuranceInfoData() != null) {
                    new TravlellerInsuranceInfo();
                    TravlellerInsuranceInfo.Child child = new TravlellerInsuranceInfo.Child();
                    InsuranceSearchResponse.DataObj dataObj = new InsuranceSearchResponse.DataObj();
                    ArrayList<InsuranceSearchResponse.DataObj> arrayList = new ArrayList<>();
                    child.setTitle(item.getSalutation());

                    child.setBeneficiaryTitle(item.getBeneficiarySalution());
                    child.setBeneficiaryName(item.getBeneficiaryFirstName() + " " + item.getBeneficiaryLastName());
                    child.setBeneficiaryPhoneNumber(item.getBeneficiaryPhoneCode().replace("+", "") + item.getBeneficiaryPhoneNo());
                    child.setFirsName(item.getFirstName());
                    child.setLastName(item.getLastName());
                    if (FlightSearchState2.userInput.getFlightType().equals("domestic") & FlightSearchState2.userInput.getNationality().equals("local")) {
                        child.setNrcNumber(item.getNrcNumber());
                        child.setNrcType(item.getNrcTypeCodeText());
                        child.setNrcRegionNumber(item.getNrcCityText());
                    } else {
                        child.setExpirationDate(item.getExpirationDate());
                        child.setPassportNRC(item.getPassportNRC());
                        child.setCitizen(item.getCitizen());
                    }
                    dataObj.setInsTripType(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getInsTripType());
                    dataObj.setTravelType(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getTravelType());
                    dataObj.setDepartDate(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getDepartDate());
                    dataObj.setReturnDate(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getReturnDate());
                    dataObj.setSource(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getSource());
                    dataObj.setType(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getType());
                    dataObj.setDestinationFrom(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationFrom());
                    dataObj.setDestinationTo(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationTo());
                    dataObj.setPackageName(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getPackageName());
                    dataObj.setDuration(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getDuration());
                    dataObj.setModel(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getModel());
                    dataObj.setCoverageBenefitArrayList(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getCoverageBenefitArrayList());
                    arrayList.add(dataObj);
                    child.setInsuranceInfo(arrayList);
                    childArrayList.add(child);
                }
            } else if (item.getPassengerType() == 3) {
                if (item.getCheckoutInsuranceInfoData() != null) {
                    new TravlellerInsuranceInfo();
                    TravlellerInsuranceInfo.Infant infant = new TravlellerInsuranceInfo.Infant();
                    InsuranceSearchResponse.DataObj dataObj2 = new InsuranceSearchResponse.DataObj();
                    ArrayList<InsuranceSearchResponse.DataObj> arrayList2 = new ArrayList<>();
                    infant.setTitle(item.getSalutation());

                    infant.setBeneficiaryTitle(item.getBeneficiarySalution());
                    infant.setBeneficiaryName(item.getBeneficiaryFirstName() + " " + item.getBeneficiaryLastName());
                    infant.setBeneficiaryPhoneNumber(item.getBeneficiaryPhoneCode().replace("+", "") + item.getBeneficiaryPhoneNo());
                    infant.setFirsName(item.getFirstName());
                    infant.setLastName(item.getLastName());
                    if (FlightSearchState2.userInput.getFlightType().equals("domestic") & FlightSearchState2.userInput.getNationality().equals("local")) {
                        infant.setNrcNumber(item.getNrcNumber());
                        infant.setNrcType(item.getNrcTypeCodeText());
                        infant.setNrcRegionNumber(item.getNrcCityText());
                    } else {
                        infant.setExpirationDate(item.getExpirationDate());
                        infant.setPassportNRC(item.getPassportNRC());
                        infant.setCitizen(item.getCitizen());
                    }
                    dataObj2.setInsTripType(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getInsTripType());
                    dataObj2.setTravelType(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getTravelType());
                    dataObj2.setDepartDate(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getDepartDate());
                    dataObj2.setReturnDate(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getReturnDate());
                    dataObj2.setSource(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getSource());
                    dataObj2.setType(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getType());
                    dataObj2.setDestinationFrom(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationFrom());
                    dataObj2.setDestinationTo(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationTo());
                    dataObj2.setPackageName(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getPackageName());
                    dataObj2.setDuration(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getDuration());
                    dataObj2.setModel(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getModel());
                    dataObj2.setCoverageBenefitArrayList(item.getCheckoutInsuranceInfoData().getInsuranceInfo().getCoverageBenefitArrayList());
                    arrayList2.add(dataObj2);
                    infant.setInsuranceInfo(arrayList2);
                    infantArrayList.add(infant);
                }
            }
        }
        TravlellerInsuranceInfo travlellerInfo = new TravlellerInsuranceInfo();
        travlellerInfo.setAdultArrayList(adultArrayList);
        travlellerInfo.setChildArrayList(childArrayList);
        travlellerInfo.setInfantArrayList(infantArrayList);
        request.setTravelerInfo(travlellerInfo);

        // All three rate blocks first take the flight order's currency. The deal, payable and
        // inventory currencies are then overwritten below with the currencies read from the
        // insurance adult rates.
        Rates rates = new Rates();
        Deal deal = new Deal();
        Inventory inventory = new Inventory();
        Payable payable = new Payable();
        deal.setCurrencyCode(orderInsertResponse.getCurrencyCode());
        inventory.setCurrencyCode(orderInsertResponse.getCurrencyCode());
        payable.setCurrencyCode(orderInsertResponse.getCurrencyCode());


        double dealAdultTotal = 0.0, dealChildTotal = 0.0, dealInfantTotal = 0.0, dealGrandTotal = 0.0;
        double inventoryAdultTotal = 0.0, inventoryChildTotal = 0.0, inventoryInfantTotal = 0.0, inventoryGrandTotal = 0.0;
        String dealCurrencyCode = "";
        String inventoryCurrencyCode = "";

        // Each list's deal and inventory prices are summed; for example, two adult entries with
        // deal prices 10 and 15 give a deal adult total of 25. Currency codes are read only from
        // adult entries, the last one winning, so with no adult entries both stay empty strings.
        // The insurance info and its rate must be non-null here.
        if (FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getAdult() != null) {
            if (FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getAdult().size() > 0) {


                for (int i = 0; i < FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getAdult().size(); i++) {

                    dealAdultTotal += FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getAdult().get(i).getDeal().getPrices();
                    inventoryAdultTotal += FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getAdult().get(i).getInventory().getPrices();
                    dealCurrencyCode = FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getAdult().get(i).getDeal().getCurrency();
                    inventoryCurrencyCode = FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getAdult().get(i).getInventory().getCurrency();
                }

            }
        }

        if (FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getChild() != null) {
            if (FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getChild().size() > 0) {


                for (int i = 0; i < FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getChild().size(); i++) {

                    dealChildTotal += FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getChild().get(i).getDeal().getPrices();
                    inventoryChildTotal += FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getChild().get(i).getInventory().getPrices();
                }

            }
        }

        if (FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getInfant() != null) {
            if (FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getInfant().size() > 0) {


                for (int i = 0; i < FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getInfant().size(); i++) {

                    dealInfantTotal += FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getInfant().get(i).getDeal().getPrices();
                    inventoryInfantTotal += FlightSearchState2.allCheckOutRequest.getInsuranceInfo().getRate().getInfant().get(i).getInventory().getPrices();
                }

            }
        }


        // The grand total is the sum of the three passenger totals, for example 25 + 10 + 0 = 35.
        // The same figure is also used as total and subtotal, and the base price is fixed at 0.0.
        dealGrandTotal = dealAdultTotal + dealChildTotal + dealInfantTotal;
        inventoryGrandTotal = inventoryAdultTotal + inventoryChildTotal + inventoryInfantTotal;

        deal.setCurrencyCode(dealCurrencyCode);
        deal.setAdultPrice(dealAdultTotal);
        deal.setChildPrice(dealChildTotal);
        deal.setInfantPrice(dealInfantTotal);
        deal.setTotal(dealGrandTotal);
        deal.setGrandTotal(dealGrandTotal);
        deal.setSubTotal(dealGrandTotal);
        deal.setAdultBase(0.0);

        inventory.setCurrencyCode(inventoryCurrencyCode);
        inventory.setAdultPrice(inventoryAdultTotal);
        inventory.setChildPrice(inventoryChildTotal);
        inventory.setInfantPrice(inventoryInfantTotal);
        inventory.setTotal(inventoryGrandTotal);
        inventory.setGrandTotal(inventoryGrandTotal);
        inventory.setSubTotal(inventoryGrandTotal);
        inventory.setAdultBase(0.0);

        // Payable copies the deal figures and the deal currency exactly.
        payable.setCurrencyCode(dealCurrencyCode);
        payable.setAdultPrice(dealAdultTotal);
        payable.setChildPrice(dealChildTotal);
        payable.setInfantPrice(dealInfantTotal);
        payable.setTotal(dealGrandTotal);
        payable.setGrandTotal(dealGrandTotal);
        payable.setSubTotal(dealGrandTotal);
        payable.setAdultBase(0.0);


        rates.setDeal(deal);
        rates.setInventory(inventory);
        rates.setPayable(payable);

        request.setRates(rates);

        ApiClient.insertInsuranceOrder(request, new ApiCallback<InsuranceOrderInsertResponse>() {
            @Override
            public void success(int code, String message, InsuranceOrderInsertResponse response) {
                // Only code 200 continues to payment; any other code hides the loading dialog and
                // shows the message.
                if (response.getCode() == 200) {
                    // The flight order response, not the insurance reply, is stored and passed on,
                    // because payment and the web view work on the flight order.
                    FlightPaymentActivity.this.orderInsertResponse = orderInsertResponse;
                    initiatePayment(progressDialog, orderInsertResponse, orderInsertRequest);
                } else {
                    hideLoadingDialog(FlightPaymentActivity.this);
                    Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(FlightPaymentActivity.this);
                Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reports the payment result onto the order after a non-wallet in-app payment, copying the
     * order id, statuses and payment ids from the pay response. Any success reply, whatever its
     * code, continues to the insurance update when insurance was chosen, otherwise to
     * confirmBooking.
     */
    private void updateOrderAfterPayment(OrderInsertResponse orderResponse, MakePaymentResponse paymentResponse, ProgressDialog progressDialog) {
        UpdateOrderRequest orderRequest = new UpdateOrderRequest();
        orderRequest.setApiKey(AppConfig.authKeySecondary);
        orderRequest.setChannelType(2);
        orderRequest.setOrderId(paymentResponse.getPayResponse().getOrderId());
        orderRequest.setFlightOrderId(orderResponse.getFlightOrderId());
        orderRequest.setOrderStatus(paymentResponse.getPayResponse().getOrderStatus());
        // A pay response from the marker source checked here sends a null PNR. Any other source
        // sends the whole booking-reference list held in the prepareBookingResponse field, so that
        // field must be set.
        if (paymentResponse.getPayResponse().getSource().equalsIgnoreCase("OWAYDB")) {
            orderRequest.setPnrNumber(null);
        } else {
            orderRequest.setPnrNumber(prepareBookingResponse.getBookingRefCode());
        }
        orderRequest.setPaymentStatus(paymentResponse.getPayResponse().getPaymentStatus());
        orderRequest.setPaymentCategoryId(paymentResponse.getPayResponse().getPaymentCategoryId());
        orderRequest.setPaymentSubCategoryId(paymentResponse.getPayResponse().getPaymentSubCategoryId());
        orderRequest.setProductId(paymentResponse.getPayResponse().getProductId());
        orderRequest.setFlightVersion("4");

        // A missing gateway reference is sent as an empty string rather than null.
        if (paymentResponse.getPayResponse().getPaydollarPRN() == null) {
            orderRequest.setPaydollarPRN("");
        } else {
            orderRequest.setPaydollarPRN(paymentResponse.getPayResponse().getPaydollarPRN());

        }

        // The reply's content is not checked; reaching success is enough to move on.
        ApiClient.updateOrder(orderRequest, new ApiCallback<UpdateOrderResponse>() {
            @Override
            public void success(int code, String message, UpdateOrderResponse response) {

                if (FlightSearchState2.isInsuranceSelected) {
                    updateInsuranceOrder(orderResponse, paymentResponse, progressDialog);
                } else {
                    confirmBooking(orderResponse, paymentResponse, progressDialog);

                }

            }


            @Override
            public void fail(String message) {

                hideLoadingDialog(FlightPaymentActivity.this);
                Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Runs the stored search again: one-way for trip type 1, round trip otherwise. A code "200"
     * reply with at least one outward routing resets booking state, saves the results and shares
     * them. It then opens the flight search screen when isRecheckPrice is false, or the results
     * screen when it is true. Any other reply shows a toast with the message and dismisses the
     * dialog.
     */
    private void searchFlights(ProgressDialog progressDialog, boolean isRecheckPrice) {
        // The cache key is emptied on the shared search request itself, so anything reading that
        // request later also sees it cleared.
        FlightSearchState2.searchRequest.setCacheKey("");

        if (FlightSearchState2.searchRequest.getTripType() == 1) {
            ApiClient.searchOneWayFlight(FlightSearchState2.searchRequest, new ApiCallback<FlightSearchResponse>() {
                @Override
                public void success(int code, String message, FlightSearchResponse response) {
                    // This reply carries its code as a string, unlike the integer codes checked by
                    // the order and insurance calls.
                    if (response.getCode().equals("200")) {
                        if (response.getRoutings() != null) {
                            if (response.getRoutings().getOutward() != null) {
                                if (response.getRoutings().getOutward().size() > 0) {
                                    // Booking state is reset before the new results are stored, so
                                    // nothing from the abandoned booking carries into the fresh
                                    // search.
                                    FlightSearchState2.resetBookingState();
                                    OwayTravelApp.getInstance().saveFlightSearchResponse(FlightPaymentActivity.this, response);
                                    FlightSearchState2.searchResponse = response;
                                    progressDialog.dismiss();
                                    if (!isRecheckPrice) {
                                        openFlightSearch();
                                    } else {
                                        Intent intent = new Intent(FlightPaymentActivity.this, FlightSearchResultsActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
                                    progressDialog.dismiss();
                                }

                            } else {
                                Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                            }
                        } else {
                            Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        }
                    } else {
                        Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void fail(String message) {
                    // A transport failure only dismisses the dialog, with no message shown.
                    progressDialog.dismiss();

                }
            });
        } else {
            ApiClient.searchRoundTripFlight(FlightSearchState2.searchRequest, new ApiCallback<FlightSearchResponse>() {
                @Override
                public void success(int code, String message, FlightSearchResponse response) {
                    if (response.getCode().equals("200")) {
                        if (response.getRoutings() != null) {
                            if (response.getRoutings().getOutward() != null) {
                                if (response.getRoutings().getOutward().size() > 0) {
                                    FlightSearchState2.resetBookingState();

                                    OwayTravelApp.getInstance().saveFlightSearchResponse(FlightPaymentActivity.this, response);
                                    FlightSearchState2.searchResponse = response;

                                    progressDialog.dismiss();
                                    if (!isRecheckPrice) {
                                        openFlightSearch();
                                    } else {
                                        Intent intent = new Intent(FlightPaymentActivity.this, FlightSearchResultsActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
                                    progressDialog.dismiss();
                                }
                            } else {
                                Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                            }
                        } else {
                            Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        }
                    } else {
                        Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void fail(String message) {
                    progressDialog.dismiss();

                }
            });
        }
    }


    /**
     * True only when both ids are set. The pay path relies on this before comparing the ids with
     * int literals.
     */
    private boolean isPaymentSelected() {
        return selectedCategoryId != null && selectedSubCategoryId != null;
    }

    /**
     * Called after finish from the back arrow and after onBackPressed. It puts back the checkout
     * response captured in onCreate, so shared state no longer holds one replaced by promo or
     * payment-method requests.
     */
    private void restoreCheckoutResponse() {
        FlightSearchState2.checkoutSourceResponse = savedCheckoutResponse;
        overridePendingTransition(R.anim.stay_anim, R.anim.exit_anim);
    }

    /**
     * Starts the flight search screen as a new task with the old task cleared, which drops the
     * booking flow's back stack, then resets booking state and finishes.
     */
    private void openFlightSearch() {
        Intent intent = new Intent(FlightPaymentActivity.this, FlightActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_anim, R.anim.stay_anim);
        FlightSearchState2.resetBookingState();
        finish();
    }

    /**
     * The snapshot is restored here as well before the page opens. The page gets its address and
     * title through the "LINK" and "name" extras.
     */
    private void openWebPage(String url, String title) {
        FlightSearchState2.checkoutSourceResponse = savedCheckoutResponse;
        Intent intent = new Intent(FlightPaymentActivity.this, OwayTermAndConditionActivity.class);
        intent.putExtra("LINK", url);
        intent.putExtra("name", title);
        startActivity(intent);
    }

    private void openPrivacyPage(View v) {
        String title = getString(R.string.privacyNotice);
        openWebPage(privacyUrl, title);
    }

    private void togglePriceDetails(View v) {
        toggleExpandable(expandableLayout);
    }

    /**
     * Only ACTION_DOWN is handled, so one Enter press runs validation and apply once rather than
     * again on key release. Returning true consumes Enter; other keys fall through to the field.
     */
    private boolean onPromoKey(View view, int i, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (i == KeyEvent.KEYCODE_ENTER) {
            hideKeyboard();
            validatePromoCode(promoInputLayout.getEditText().getText().toString());
            applyClick();
            return true;
        }
        return false;
    }

    /**
     * Retry from the error dialog runs a fresh search. Because isRecheckPrice is false, it lands
     * on the flight search screen rather than the results list.
     */
    private void onRetrySearch(androidx.appcompat.app.AlertDialog dialog, ProgressDialog progressDialog, View v) {
        dialog.dismiss();
        progressDialog.setMessage(getResources().getString(R.string.pleaseWait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        searchFlights(progressDialog, false);

    }

    /**
     * FlightSearchState2.fareRuleUrl holds the document address here, as in submitOrderInsert and
     * bindFooterTextLegacy.
     */
    private void openDocumentViewer(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("http://docs.google.com/viewer?url=" + FlightSearchState2.fareRuleUrl), "text/html");
        startActivity(i);
    }

    /**
     * Proceeding at the new price reuses the stored prepare request and response, so the order is
     * inserted without a second prepare-booking call.
     */
    private void onConfirmPriceChange(BottomSheetDialog dialog, ProgressDialog progressDialog, View v) {
        dialog.dismiss();
        showLoadingDialog(FlightPaymentActivity.this);
        submitOrderInsert(progressDialog, prepareBookingResponse, prepareBookingRequest);
    }

    private static void dismissSheet(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Rechecking runs a fresh search. With isRecheckPrice true, it opens the results screen and
     * finishes this one.
     */
    private void onRecheckPrice(BottomSheetDialog dialog, ProgressDialog progressDialog, View v) {
        dialog.dismiss();
        progressDialog.setMessage(getResources().getString(R.string.pleaseWait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        searchFlights(progressDialog, true);
    }

    private void onPromptDeclined(AlertDialog dialog, View v) {
        promptAccepted = false;
        dialog.dismiss();
    }

    /**
     * Reached from the USD prompt, which onClick shows only for subcategories 1, 2, 6 and 43.
     * Those never enter the wallet branch, so no balance check is made before prepare booking.
     */
    private void onPromptAccepted(AlertDialog dialog, View v) {
        promptAccepted = true;
        dialog.dismiss();
        if (selectedSubCategoryId != null && selectedCategoryId != null) {
            callPrepareBookingApi();
        } else {

            String message = getResources().getString(R.string.selectPaymentCard);
            showPleaseSelectPaymentCardAlertDialog(FlightPaymentActivity.this, message);
        }
    }

    /**
     * Visibility and selected state are flipped from the container's current visibility, then the
     * expandable itself toggles. Nothing else changes these views, which keeps them in step.
     */
    private void toggleExpandable(ExpandableLayout expandable) {
        if (priceDetailsContainer.getVisibility() == View.VISIBLE) {
            priceDetailsContainer.setVisibility(View.GONE);
            priceToggleView.setSelected(false);
        } else {
            priceDetailsContainer.setVisibility(View.VISIBLE);
            priceToggleView.setSelected(true);
        }
        expandable.toggle();
    }

    /**
     * Binds the fare-breakdown rows and fills them at once. It must run after initLayout has bound
     * the summary views, because calculatePriceAndShow also writes to the insurance section, row
     * order, totals and converted-total labels bound there.
     */
    private void initPriceViews() {
        adultRow = findViewById(R.id.adultRow);
        childRow = findViewById(R.id.childRow);
        infantRow = findViewById(R.id.infantRow);
        adultCountText = findViewById(R.id.adultCount);
        adultCountText.setTypeface(appBoldTypeface);
        childCountText = findViewById(R.id.childCount);
        childCountText.setTypeface(appBoldTypeface);
        infantCountText = findViewById(R.id.infantCount);
        infantCountText.setTypeface(appBoldTypeface);
        adultPriceText = findViewById(R.id.adultPrice);
        adultPriceText.setTypeface(appBoldTypeface);
        childPriceText = findViewById(R.id.childPrice);
        childPriceText.setTypeface(appBoldTypeface);
        infantPriceText = findViewById(R.id.infantPrice);
        infantPriceText.setTypeface(appBoldTypeface);

        tierAmountText = findViewById(R.id.tierAmount);

        priceDetailsRow = findViewById(R.id.priceDetailsRow);
        priceDetailsRow.setVisibility(View.VISIBLE);
        taxAmountText = findViewById(R.id.taxAmount);
        totalText = findViewById(R.id.totalAmount);

        adultLabel = findViewById(R.id.adultLabel);
        childLabel = findViewById(R.id.childLabel);
        infantLabel = findViewById(R.id.infantLabel);
        discountLabel = findViewById(R.id.discountLabel);
        priceLabel = findViewById(R.id.priceLabel);
        discountAmountText = findViewById(R.id.discountAmount);
        feeLabel = findViewById(R.id.feeLabel);
        promoAmountText = findViewById(R.id.promoAmount);
        priceSummaryPanel = findViewById(R.id.priceSummaryPanel);
        insuranceFeeText = findViewById(R.id.insuranceFeeLabel);
        finalAmountText = findViewById(R.id.totalAmount);
        subTotalText = findViewById(R.id.subTotalLabel);
        paymentFeeText = findViewById(R.id.paymentFee);
        priceDetailsList = findViewById(R.id.priceDetailsList);
        priceDetailsBody = findViewById(R.id.priceDetailsBody);
        adultLabel.setTypeface(appTypeface);
        childLabel.setTypeface(appTypeface);
        infantLabel.setTypeface(appTypeface);
        priceLabel.setTypeface(appTypeface);
        feeLabel.setTypeface(appTypeface);
        insuranceFeeText.setTypeface(appTypeface);
        subTotalText.setTypeface(appTypeface);
        paymentFeeText.setTypeface(appTypeface);

        adultLabel.setText(getString(R.string.adultFareLabel));
        childLabel.setText(getString(R.string.childFareLabel));
        infantLabel.setText(getResources().getString(R.string.infantFareLabel));
        priceLabel.setText(getResources().getString(R.string.discountLabel));
        feeLabel.setText(getResources().getString(R.string.paymentFeeLabel));
        insuranceFeeText.setText(getResources().getString(R.string.insuranceFeeLabel));
        subTotalText.setText(getString(R.string.subTotalLabel));

        tierAmountText.setTypeface(appTypeface);
        taxAmountText.setTypeface(appTypeface);

        discountLabel.setTypeface(appTypeface);
        discountAmountText.setTypeface(appTypeface);

        promoAmountText.setTypeface(appTypeface);
        finalAmountText.setTypeface(appTypeface);
        totalText.setTypeface(appTypeface);
        // Bound before the call below because calculatePriceAndShow can reach fetchConvertedAmount
        // through displayConvertedTotal, and that callback writes into these two labels.
        convertedAmountLabel = findViewById(R.id.convertedAmountLabel);
        localAmountText = findViewById(R.id.localAmount);
        calculatePriceAndShow(null);

    }

    private void initPromoViews() {
        ProgressDialog progressDialog = new ProgressDialog(FlightPaymentActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.pleaseWait));

        applyButton = findViewById(R.id.applyButton);
        applyButton.setTypeface(appTypeface);
        applyButton.setText(R.string.apply);
        applyButton.setOnClickListener(this);
        promoLabel = findViewById(R.id.promoLabel);
        promoLabel.setTypeface(appSemiBoldTypeface);
        promoLabel.setText(R.string.promoCode);
        promoInputLayout = findViewById(R.id.promoInputLayout);
        promoInputLayout.setTypeface(appTypeface);
        promoInputLayout.getEditText().setTypeface(appBoldTypeface);
        promoInputRow = findViewById(R.id.promoInputRow);
        promoMessage = findViewById(R.id.promoMessage);
        promoMessage.setTypeface(appTypeface);

        // The layout hint is the same either way. Only the field's own hint text appears while it
        // has focus, and it is cleared when focus leaves.
        promoInputLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Handle focus gained
                    promoInputLayout.setHint(getResources().getString(R.string.promoHint));
                    promoInputLayout.getEditText().setHint("enter code here");
                    promoInputLayout.getEditText().setTypeface(appTypeface);
                } else {
                    // Handle focus lost
                    promoInputLayout.setHint(getResources().getString(R.string.promoHint));
                    promoInputLayout.getEditText().setHint("");

                }
            }
        });
        promoInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field hides both the message row and the applied-code label.
                // removePromoCode's clearing of the input also reaches this watcher.
                if (s.toString().length() == 0) {
                    promoInputRow.setVisibility(View.GONE);
                    promoCodeApplied.setVisibility(View.GONE);
                }


            }
        });
        // Enter in the field validates the code and then applies it, the same path as pressing the
        // apply button.
        promoInputLayout.getEditText().setOnKeyListener((v, keyCode, event) -> onPromoKey(v, keyCode, event));

        // Bound after the watcher is registered. The watcher only runs on later edits, by which
        // time this field is set.
        promoCodeApplied = findViewById(R.id.promoCodeApplied);
        promoCodeApplied.setTypeface(appTypeface);
        promoCodeApplied.setVisibility(View.GONE);

    }

    /**
     * The dialog cannot be cancelled, so its retry button is the only way out. Retry closes the
     * dialog and runs the flight search again.
     */
    private void showErrorDialog(Activity activity, String message) {
        ProgressDialog progressDialog = new ProgressDialog(FlightPaymentActivity.this);
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(FlightPaymentActivity.this, R.style.dialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.error_dialog, null);
        dialogBuilder.setView(dialogView);

        TextView title = dialogView.findViewById(R.id.errorTitle);
        TextView msgD = dialogView.findViewById(R.id.errorMessage);
        AppCompatButton retryBtn = dialogView.findViewById(R.id.retryButton);


        title.setTypeface(appBoldTypeface);
        title.setText(getResources().getString(R.string.errorTitle));
        msgD.setTypeface(appBoldTypeface);
        msgD.setText(message);
        retryBtn.setTypeface(appBoldTypeface);
        retryBtn.setText(getResources().getString(R.string.retry));

        androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
        retryBtn.setOnClickListener(v -> {
            onRetrySearch(alertDialog, progressDialog, v);
        });

        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * The button's label holds the promo state. While it reads the apply text, a payment method
     * must be chosen before the code is sent. With any other label, the promo amount is zeroed and
     * checkout prices are requested again without a promo.
     */
    private void applyClick() {
        OwayTravelApp.trackAction("Flight Payment", "PromoCode", "Apply");
        hideKeyboard();
        if (applyButton.getText().equals(getResources().getString(R.string.apply))) {

            if (selectedCategoryId != null && selectedSubCategoryId != null) {
                prepareToApplyPromoCode();
            } else {
                promoCodeApplied.setVisibility(View.GONE);
                promoInputRow.setVisibility(View.VISIBLE);
                promoMessage.setText(getString(R.string.selectPaymentFirst));
            }


        } else {
            promoAmount = 0.0;
            ProgressDialog progressDialog = new ProgressDialog(FlightPaymentActivity.this);
            progressDialog.setMessage(getResources().getString(R.string.pleaseWait));
            progressDialog.show();
            removePromoCode(selectedCategoryId, selectedSubCategoryId, progressDialog);
        }
    }

    private void bindFooterText() {

        // Terms & Conditions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above the mode-flag overload of Html.fromHtml is used; older devices
            // use the single-argument form.
            termsLink.setText(Html.fromHtml(getResources().getString(R.string.termsHtml), Html.FROM_HTML_MODE_LEGACY));
            privacyLink.setText(Html.fromHtml(getResources().getString(R.string.privacyHtml), Html.FROM_HTML_MODE_LEGACY));
        } else {
            termsLink.setText(Html.fromHtml(getResources().getString(R.string.termsHtml)));
            privacyLink.setText(Html.fromHtml(getResources().getString(R.string.privacyHtml)));

        }
    }

    /**
     * Redraws the whole fare breakdown from FlightSearchState2.checkoutSourceResponse and does
     * nothing while that is null. item is the accepted promo entry, or null to draw without a
     * promo. Besides the labels, it refreshes the amount fields later steps read and starts a
     * conversion of the grand total.
     */
    @SuppressLint("SetTextI18n")
    private void calculatePriceAndShow(com.mobile.oway.myapplication.paymentV2.response.allCheckouts.PromoInfo item) {
        // Tax is reset first, so a null checkout response leaves it at zero while the other amount
        // fields keep their last values.
        taxAmount = 0.0;
        if (FlightSearchState2.checkoutSourceResponse != null) {
            adultCountText.setText(FlightSearchState2.searchRequest.getAdults() + " x Adult(s)");
            childCountText.setText(FlightSearchState2.searchRequest.getChild() + " x Child(s)");
            infantCountText.setText(FlightSearchState2.searchRequest.getInfants() + " x Infant(s)");
            boolean adultAvailable = false, chiAvailable = false, infanAvailable = false;



            // The insurance row appears whenever the shared checkout request carries insurance
            // info, and shows the insurance amount from the checkout deal.
            if (FlightSearchState2.allCheckOutRequest.getInsuranceInfo() != null) {
                insuranceSection.setVisibility(View.VISIBLE);
                insuranceAmountText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getInsuranceAmount(), FlightSearchState2.searchRequest.getCurrencyCode()));

            } else {
                insuranceSection.setVisibility(View.GONE);
            }
            taxAmount = FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getTaxAmount();



            // A passenger type with count 0 gets a zero price and has its row, price and count
            // hidden. For example, 2 adults, 0 children and 1 infant show only the adult and
            // infant rows.
            if (FlightSearchState2.searchRequest.getAdults() != 0) {

                adultPriceAmount = FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getAdultPrice();
                adultAvailable = true;
                adultPriceText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(adultPriceAmount, FlightSearchState2.searchRequest.getCurrencyCode()));
            } else {
                adultPriceAmount = 0.0;
            }
            if (FlightSearchState2.searchRequest.getChild() != 0) {

                childPriceAmount = FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getChildPrice();
                chiAvailable = true;
                childPriceText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(childPriceAmount, FlightSearchState2.searchRequest.getCurrencyCode()));
            } else {
                childPriceAmount = 0.0;
            }
            if (FlightSearchState2.searchRequest.getInfants() != 0) {

                infantPriceAmount = FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getInfantPrice();
                infanAvailable = true;
                infantPriceText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(infantPriceAmount, FlightSearchState2.searchRequest.getCurrencyCode()));

            } else {
                infantPriceAmount = 0.0;

            }

            if (adultAvailable) {
                adultRow.setVisibility(View.VISIBLE);
                adultPriceText.setVisibility(View.VISIBLE);
                adultCountText.setVisibility(View.VISIBLE);
            } else {
                adultRow.setVisibility(View.GONE);
                adultPriceText.setVisibility(View.GONE);
                adultCountText.setVisibility(View.GONE);
            }


            if (chiAvailable) {
                childRow.setVisibility(View.VISIBLE);
                childPriceText.setVisibility(View.VISIBLE);
                childCountText.setVisibility(View.VISIBLE);
            } else {
                childRow.setVisibility(View.GONE);
                childPriceText.setVisibility(View.GONE);
                childCountText.setVisibility(View.GONE);

            }


            if (infanAvailable) {
                infantRow.setVisibility(View.VISIBLE);
                infantPriceText.setVisibility(View.VISIBLE);
                infantCountText.setVisibility(View.VISIBLE);
            } else {
                infantRow.setVisibility(View.GONE);
                infantPriceText.setVisibility(View.GONE);
                infantCountText.setVisibility(View.GONE);
            }


            // Signed-in "EMP" users get a tier amount of zero; everyone else gets the deal's tier
            // amount.
            if (OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this) != null && OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this).getUserCode().equals("EMP")) {
                tierAmount = 0.0;
            } else {
                tierAmount = FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getTierAmount();
            }



            subTotalAmount = FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getSubTotal();
            // The three counts are added before the text is appended, so 2 adults, 1 child and 0
            // infants read "3 Traveler(s)".
            String strTravelerCount = FlightSearchState2.searchRequest.getAdults() + FlightSearchState2.searchRequest.getChild() + FlightSearchState2.searchRequest.getInfants() + " Traveler(s)";
            travelerCountText.setText(strTravelerCount);
            // This label shows the flight subtotal from the confirm-flight response, not a figure
            // from the checkout response.
            paymentFeeText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getSubTotal(), FlightSearchState2.searchRequest.getCurrencyCode()));

            // The sign is written explicitly. A tier of 5 is shown with "+", while -5 is shown
            // with "-" followed by the formatted absolute value 5.
            if (tierAmount >= 0) {
                tierAmountText.setText("+" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode((tierAmount), FlightSearchState2.searchRequest.getCurrencyCode()));
            } else {
                tierAmountText.setText("-" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(Math.abs(tierAmount), FlightSearchState2.searchRequest.getCurrencyCode()));
            }
            taxAmountText.setText("+" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(taxAmount, FlightSearchState2.searchRequest.getCurrencyCode()));
            paymentProcessingFee = FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getPaymentProcessingAmount();
            // discountLabel carries the payment processing fee, shown with a plus sign.
            discountLabel.setText("+" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(paymentProcessingFee, FlightSearchState2.searchRequest.getCurrencyCode()));
            int singleInsurance = 0;
            // A promo entry supplies the promo amount and its only-insurance flag. Without one,
            // the promo amount is zero and the flag stays 0.
            if (item != null && item.getPromoAmount() != null) {
                promoAmount = item.getPromoAmount();
                FlightSearchState2.hasInfant = "Yes";
                FlightSearchState2.infantCount = (int) promoAmount;
                singleInsurance = item.getOnlyInsurance();
            } else {
                promoAmount = 0.0;
                FlightSearchState2.hasInfant = "No";
                FlightSearchState2.infantCount = 0;
            }

            // discountAmountText shows the flight discount from the confirm-flight response, not
            // from the checkout deal.
            discountAmountText.setText("-" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode((FlightSearchState2.confirmFlightResponse.getRates().getDeal().getFlight().getDiscountAmount()), FlightSearchState2.searchRequest.getCurrencyCode()));

            promoAmountText.setText("-" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode((promoAmount), FlightSearchState2.searchRequest.getCurrencyCode()));
            grandTotal = FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getGrandTotal();

            // With the only-insurance flag set to 1, the insurance section goes directly under the
            // summary row and secondRow below it. Otherwise secondRow comes first and the
            // insurance section follows. firstRow is the insurance section, bound to the same id.
            if (singleInsurance == 1) {
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) firstRow.getLayoutParams();
                params2.addRule(RelativeLayout.BELOW, summaryRow.getId());
                firstRow.setLayoutParams(params2);

                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) secondRow.getLayoutParams();
                params3.addRule(RelativeLayout.BELOW, firstRow.getId());
                secondRow.setLayoutParams(params3);
            } else {
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondRow.getLayoutParams();
                params2.addRule(RelativeLayout.BELOW, summaryRow.getId());
                secondRow.setLayoutParams(params2);

                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) firstRow.getLayoutParams();
                params3.addRule(RelativeLayout.BELOW, secondRow.getId());
                firstRow.setLayoutParams(params3);
            }


            // The conversion result arrives later and sets the amounts the wallet balance checks
            // compare against.
            callConverterUSDApi(grandTotal);
            finalAmountText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(grandTotal, FlightSearchState2.searchRequest.getCurrencyCode()));
            totalText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getTotal(), FlightSearchState2.searchRequest.getCurrencyCode()));

            grandTotalText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(grandTotal, FlightSearchState2.searchRequest.getCurrencyCode()));
            grandTotalUsd.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(grandTotal, FlightSearchState2.searchRequest.getCurrencyCode()));

            // For a USD search the deal grand total goes to displayConvertedTotal; for any other
            // search currency the inventory grand total is used instead.
            if (FlightSearchState2.searchRequest.getCurrencyCode().equals("USD")) {

                FlightSearchState2.childCount = (int) grandTotal;

                displayConvertedTotal(grandTotal);

            } else {
                FlightSearchState2.adultCount = (int) grandTotal;

                displayConvertedTotal(FlightSearchState2.checkoutSourceResponse.getRates().getInventory().getGrandTotal());
            }


        }
    }

    /**
     * Sets the two amounts the wallet checks use. When the selected currency matches the
     * confirm-flight inventory currency, the amount is converted to USD if that currency is MMK
     * and to MMK otherwise. When they differ, the inventory grand total is shown as USD directly
     * and no request is made.
     */
    private void callConverterUSDApi(double usdAmount) {

        String currencyCode = "USD";
        if (OwayTravelApp.getInstance().getSelectedCurrency(FlightPaymentActivity.this).getCurrencyName().equalsIgnoreCase(FlightSearchState2.confirmFlightResponse.getRates().getInventory().getCurrencyCode())) {

            String currencyCode2 = OwayTravelApp.getInstance().getSelectedCurrency(FlightPaymentActivity.this).getCurrencyName();
            if (OwayTravelApp.getInstance().getSelectedCurrency(FlightPaymentActivity.this).getCurrencyName().equalsIgnoreCase("MMK")) {
                currencyCode = "USD";


            } else {
                currencyCode = "MMK";
            }

            ConverterRequest converterRequest = new ConverterRequest();
            converterRequest.setApiKey(AppConfig.authKeyTertiary);
            converterRequest.setConvertCurrency(currencyCode);
            converterRequest.setOriginCurrency(currencyCode2);
            converterRequest.setAmount(usdAmount);
            converterRequest.setChannelType(2);

            String finalCurrencyCode = currencyCode;
            ApiClient.convertCurrency(converterRequest, new ApiCallback<ConverterResponse>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void success(int code, String message, ConverterResponse converterResponse) {
                    // Only a callback code of 200 updates the label and amounts. Other codes and
                    // failures keep the previous values, which are 0.0 on the first load.
                    if (code == 200) {
                        if (finalCurrencyCode.equals("MMK")) {

                            convertedUsdText.setText(getString(R.string.convertedTotal) + "  MMK " + TravelHelper.formatPriceForCurrencyCode(converterResponse.getConvertAmount(), "MMK"));


                        } else {

                            convertedUsdText.setText(getString(R.string.convertedTotal) + "  USD " + TravelHelper.formatPriceForCurrencyCode(converterResponse.getConvertAmount(), "USD"));

                        }

                        // convertedUsdTotal takes the converted amount, while convertedUsdGrand
                        // always takes the inventory grand total, so the MMK and USD wallet checks
                        // compare against different figures.
                        convertedUsdTotal = converterResponse.getConvertAmount();
                        convertedUsdGrand = FlightSearchState2.checkoutSourceResponse.getRates().getInventory().getGrandTotal();
                    }
                }

                @Override
                public void fail(String message) {

                }
            });
        } else {
            convertedUsdText.setText(getString(R.string.convertedTotal) + "  USD " + TravelHelper.formatPriceForCurrencyCode(FlightSearchState2.checkoutSourceResponse.getRates().getInventory().getGrandTotal(), "USD"));

            // grandTotal here is the field, which calculatePriceAndShow set just before this call.
            convertedUsdTotal = grandTotal;
            convertedUsdGrand = FlightSearchState2.checkoutSourceResponse.getRates().getInventory().getGrandTotal();

        }
    }

    /**
     * Builds the prepare-booking request from the verified fare, the booking form and the search,
     * shows the loading dialog and sends it. The reply decides whether the order is inserted right
     * away or the price is rechecked first.
     */
    private void callPrepareBookingApi() {
        showLoadingDialog(FlightPaymentActivity.this);
        PrepareBookingRequest prepareBookingRequest = new PrepareBookingRequest();
        prepareBookingRequest.setApiKey(AppConfig.authKeySenary);
        prepareBookingRequest.setCacheKey(FlightSearchState2.verifyResponse.getCacheKey());
        prepareBookingRequest.setFareType(FlightSearchState2.verifyResponse.getFareType());

        prepareBookingRequest.setMobileNewVersion(true);

        ContactInfo contactInfo = new ContactInfo();

        contactInfo.setTitle(FlightSearchState2.bookingInfo.getContactInfo().getSalutation());
        Log.e("Salution==", "salution=" + FlightSearchState2.bookingInfo.getContactInfo().getSalutation());

        contactInfo.setEmail(FlightSearchState2.bookingInfo.getContactInfo().getEmail());
        contactInfo.setFirstName(FlightSearchState2.bookingInfo.getContactInfo().getFirstName());
        contactInfo.setLastName(FlightSearchState2.bookingInfo.getContactInfo().getLastName());
        String phoneCode = FlightSearchState2.bookingInfo.getContactInfo().getPhoneCode();
        // Every "+" is stripped, so "+12" is sent as "12"; a code without "+" is sent as entered.
        if (phoneCode.contains("+")) {
            phoneCode = phoneCode.replace("+", "");
            contactInfo.setPhoneCode(phoneCode);
        } else {
            contactInfo.setPhoneCode(FlightSearchState2.bookingInfo.getContactInfo().getPhoneCode());

        }
        contactInfo.setPhoneNumber(FlightSearchState2.bookingInfo.getContactInfo().getPhoneNo());
        prepareBookingRequest.setContactInfo(contactInfo);
        prepareBookingRequest.setCurrencyCode(FlightSearchState2.verifyResponse.getCurrencyCode());


        // The browser and origin fields carry the fixed text "Android", and the contact email is
        // sent as the end-user data.
        prepareBookingRequest.setEndUserBrowser("Android");
        prepareBookingRequest.setEndUserIp("127.0.0.1");
        prepareBookingRequest.setEndUserData(FlightSearchState2.bookingInfo.getContactInfo().getEmail());
        prepareBookingRequest.setEndUserOrigin("Android");


        FlightInfo flightInfo = new FlightInfo();
        List<Outward> outwardList = new ArrayList<>();

        // One outward leg is built per verified outward route. Leg fields come from the route,
        // while the refer key, fare rule and services come from the outward journey as a whole and
        // repeat on every leg.
        for (int i = 0; i < FlightSearchState2.verifyResponse.getOutward().getRoute().size(); i++) {
            Outward outward = new Outward();
            outward.setAirlineCode(FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getCarrier().getAirlineCode());
            outward.setAirlineName(FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getCarrier().getAirlineName());
            outward.setArrivalAirportCode(FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getArrival().getAirportCode());
            outward.setArrivalAirportLocation(FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getArrival().getAirportName());
            outward.setArrivalDate(FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getArrival().getArrivalDate());

            String bookingClass = FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getBookingClass();

            // A null booking class is sent as an empty string; the flight indicator below follows
            // the same rule.
            if (bookingClass != null) {
                outward.setBookingClass(FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getBookingClass());
            } else {
                outward.setBookingClass("");
            }
            outward.setClass_(FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getClass_());
            outward.setDepartureAirportCode(FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getDeparture().getAirportCode());
            outward.setDepartureAirportLocation(FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getDeparture().getAirportName());
            outward.setDepartureDate(FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getDeparture().getDepartureDate());
            outward.setDepartureTime(FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getDeparture().getDepartureTime());
            outward.setDuration(FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getDuration());
            outward.setReferKey(FlightSearchState2.verifyResponse.getOutward().getReferKey());
            outward.setFlightNumber(FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getCarrier().getFlightNumber());
            outward.setArrivalTime(FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getArrival().getArrivalTime());

            String indicator = FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getFlightIndicator();

            if (indicator != null) {
                outward.setFlightIndicator(FlightSearchState2.verifyResponse.getOutward().getRoute().get(i).getFlightIndicator());
            } else {
                outward.setFlightIndicator("");
            }
            // A non-empty policy link, run through stripHtml, is used. A null or empty link falls
            // back to the rule's "others" text. submitOrderInsert may later replace both with a
            // link built from FlightSearchState2.fareRuleUrl.
            if (FlightSearchState2.verifyResponse.getOutward().getRule().getPolicyLink() != null) {
                if (!FlightSearchState2.verifyResponse.getOutward().getRule().getPolicyLink().isEmpty()) {

                    outward.setCancellationPolicy(stripHtml(FlightSearchState2.verifyResponse.getOutward().getRule().getPolicyLink()).toString());
                } else {
                    outward.setCancellationPolicy(stripHtml(FlightSearchState2.verifyResponse.getOutward().getRule().getOthers()).toString());
                }
            } else {
                outward.setCancellationPolicy(stripHtml(FlightSearchState2.verifyResponse.getOutward().getRule().getOthers()).toString());

            }


            outward.setMeal(FlightSearchState2.verifyResponse.getOutward().getService().getMeal());
            outward.setBaggage(FlightSearchState2.verifyResponse.getOutward().getService().getBaggage());

            outwardList.add(outward);
        }


        flightInfo.setOutward(outwardList);

        // Return legs are built when more than one route list was selected, not from the trip
        // type. submitOrderInsert later reads them by trip type 2, so both must describe the same
        // trip.
        if (FlightSearchState2.routeLists.size() > 1) {
            List<Return> returnList = new ArrayList<>();

            for (int i = 0; i < FlightSearchState2.verifyResponse.getReturn().getRoute().size(); i++) {
                Return aReturn = new Return();
                aReturn.setAirlineCode(FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getCarrier().getAirlineCode());
                aReturn.setAirlineName(FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getCarrier().getAirlineName());
                aReturn.setArrivalAirportCode(FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getArrival().getAirportCode());
                aReturn.setArrivalAirportLocation(FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getArrival().getAirportName());
                aReturn.setArrivalDate(FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getArrival().getArrivalDate());

                String bookingClass = FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getBookingClass();

                if (bookingClass != null) {
                    aReturn.setBookingClass(FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getBookingClass());
                } else {
                    aReturn.setBookingClass("");
                }

                aReturn.setReferKey(FlightSearchState2.verifyResponse.getReturn().getReferKey());
                aReturn.setClass_(FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getClass_());
                aReturn.setDepartureAirportCode(FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getDeparture().getAirportCode());
                aReturn.setDepartureAirportLocation(FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getDeparture().getAirportName());
                aReturn.setDepartureDate(FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getDeparture().getDepartureDate());
                aReturn.setDepartureTime(FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getDeparture().getDepartureTime());
                aReturn.setDuration(FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getDuration());
                aReturn.setFlightNumber(FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getCarrier().getFlightNumber());
                aReturn.setArrivalTime(FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getArrival().getArrivalTime());

                String indicator = FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getFlightIndicator();

                if (indicator != null) {
                    aReturn.setFlightIndicator(FlightSearchState2.verifyResponse.getReturn().getRoute().get(i).getFlightIndicator());
                } else {
                    aReturn.setFlightIndicator("");
                }
                if (FlightSearchState2.verifyResponse.getReturn().getRule().getPolicyLink() != null) {
                    if (!FlightSearchState2.verifyResponse.getReturn().getRule().getPolicyLink().isEmpty()) {

                        aReturn.setCancellationPolicy(stripHtml(FlightSearchState2.verifyResponse.getReturn().getRule().getPolicyLink()).toString());
                    } else {
                        aReturn.setCancellationPolicy(stripHtml(FlightSearchState2.verifyResponse.getReturn().getRule().getOthers()).toString());
                    }
                } else {
                    aReturn.setCancellationPolicy(stripHtml(FlightSearchState2.verifyResponse.getReturn().getRule().getOthers()).toString());

                }
                aReturn.setMeal(FlightSearchState2.verifyResponse.getReturn().getService().getMeal());
                aReturn.setBaggage(FlightSearchState2.verifyResponse.getReturn().getService().getBaggage());


                returnList.add(aReturn);
            }
            flightInfo.setReturn(returnList);
        }


        prepareBookingRequest.setFlightInfo(flightInfo);
        prepareBookingRequest.setRoutingId(FlightSearchState2.verifyResponse.getRouteID());
        // The passenger count is the sum of the verified counts; for example, 2 adults + 1 child +
        // 1 infant gives 4.
        prepareBookingRequest.setPassengers(FlightSearchState2.verifyResponse.getAdult() + FlightSearchState2.verifyResponse.getChild() + FlightSearchState2.verifyResponse.getInfant());
        prepareBookingRequest.setAdult(FlightSearchState2.verifyResponse.getAdult());
        prepareBookingRequest.setChild(FlightSearchState2.verifyResponse.getChild());
        prepareBookingRequest.setInfant(FlightSearchState2.verifyResponse.getInfant());
        prepareBookingRequest.setSource(FlightSearchState2.verifyResponse.getSource());

        List<Adult> adultList = new ArrayList<>();
        List<Child> childList = new ArrayList<>();
        List<Infant> infantList = new ArrayList<>();

        // Passenger type 1 is an adult, 2 a child, and every other type an infant. Domestic
        // flights with local nationality send an NRC number, other cases passport details; infants
        // on the domestic local path get a null NRC number.
        for (PassengerInfo item : FlightSearchState2.bookingInfo.getPassengerInfoArrayList()) {
            if (item.getPassengerType() == 1) {
                Adult adult = new Adult();
                adult.setTitle(item.getSalutation());
                adult.setFirstName(item.getFirstName());
                adult.setLastName(item.getLastName());
                if (FlightSearchState2.userInput.getFlightType().equals("domestic") & FlightSearchState2.userInput.getNationality().equals("local")) {
                    adult.setNrcNumber(item.getNrcNumber());
                } else {

                    adult.setPassportExpiredDate(item.getExpirationDate());
                    adult.setPassportNumber(item.getPassportNRC());
                    adult.setCountryOfPassport(item.getCitizen());
                }
                adult.setDateOfBirth(item.getDateOfBirth());
                adultList.add(adult);

            } else if (item.getPassengerType() == 2) {
                Child child = new Child();
                child.setTitle(item.getSalutation());
                child.setFirstName(item.getFirstName());
                child.setLastName(item.getLastName());
                if (FlightSearchState2.userInput.getFlightType().equals("domestic") & FlightSearchState2.userInput.getNationality().equals("local")) {
                    child.setNrcNumber(item.getNrcNumber());
                } else {

                    child.setPassportExpiredDate(item.getExpirationDate());
                    child.setPassportNumber(item.getPassportNRC());
                    child.setCountryOfPassport(item.getCitizen());
                }
                child.setDateOfBirth(item.getDateOfBirth());
                childList.add(child);
            } else {
                Infant infant = new Infant();
                infant.setTitle(item.getSalutation());
                infant.setFirstName(item.getFirstName());
                infant.setLastName(item.getLastName());
                if (FlightSearchState2.userInput.getFlightType().equals("domestic") & FlightSearchState2.userInput.getNationality().equals("local")) {
                    infant.setNrcNumber(null);
                } else {

                    infant.setPassportExpiredDate(item.getExpirationDate());
                    infant.setPassportNumber(item.getPassportNRC());
                    infant.setCountryOfPassport(item.getCitizen());
                }
                infant.setDateOfBirth(item.getDateOfBirth());
                infantList.add(infant);
            }
        }


        TravelerInfo travelerInfo = new TravelerInfo();
        travelerInfo.setAdult(adultList);
        travelerInfo.setChild(childList);
        travelerInfo.setInfant(infantList);
        prepareBookingRequest.setTravelerInfo(travelerInfo);
        FlightSearchState2.travelerInfo = travelerInfo;
        prepareBookingRequest.setTripType(FlightSearchState2.searchRequest.getTripType());

        // Kept on the field for onConfirmPriceChange, which runs submitOrderInsert with it after
        // the price-change sheet.
        this.prepareBookingRequest = prepareBookingRequest;
        ApiClient.prepareBooking(prepareBookingRequest, new ApiCallback<PrepareBookingResponse>() {
            @Override
            public void success(int code, String message, PrepareBookingResponse response) {
                // The code arrives as a string and is parsed here, so a non-numeric code throws
                // rather than reaching the error branch.
                if (Integer.parseInt(response.getCode()) == 200) {

                    prepareBookingResponse = response;

                    // Prices are compared as two-decimal strings, so differences below rounding
                    // are ignored. For example, 100.004 and 100.001 both format as "100.00", and
                    // the booking continues without a recheck.
                    Format formatter = new DecimalFormat("0.00");

                    // Only the two source codes named here get the price comparison, checked
                    // against the first source; every other source goes straight to the order
                    // insert.
                    if (prepareBookingRequest.getSource().get(0).equalsIgnoreCase("TF") || prepareBookingRequest.getSource().get(0).equalsIgnoreCase("NOKAIR")) {


                        // price1 is tax plus subtotal from the first prepare-booking deal rate;
                        // price2 is the same sum from the checkout deal shown to the user.
                        Double price1 = response.getRates().get(0).getDeal().getTaxAmount() + response.getRates().get(0).getDeal().getSubTotal();
                        Double price2 = FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getSubTotal() + FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getTaxAmount();

                        Log.d("TAG", "price1==" + price1 + " price2==" + price2);


                        if (formatter.format(price2).compareTo(formatter.format(price1)) != 0) {
                            Log.d("TAG", "price1==" + formatter.format(price1) + " price2==" + formatter.format(price2) + " compare=" + formatter.format(price2).compareTo(formatter.format(price1)));


                            // The old grand total is saved before the recheck.
                            // recheckCheckoutPrice later stores the new one as payableAmount, and
                            // the price-change sheet shows their difference.
                            FlightSearchState2.totalAmount = FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getGrandTotal();

                            // Each new total is subtotal plus tier plus tax, for example 100 + 5 +
                            // 10 = 115. It is computed separately for the deal and inventory parts
                            // of the first rate entry.
                            Double dealSubTotal2 = response.getRates().get(0).getDeal().getSubTotal();
                            Double dealTierAmount2 = response.getRates().get(0).getDeal().getTier().getAmount();
                            Double dealTaxAmount2 = response.getRates().get(0).getDeal().getTaxAmount();
                            Double dealTotal = dealSubTotal2 + dealTierAmount2 + dealTaxAmount2;

                            Double inventorySubTotal2 = response.getRates().get(0).getInventory().getSubTotal();
                            Double inventoryTierAmount2 = response.getRates().get(0).getInventory().getTier().getAmount();
                            Double inventoryTaxAmount2 = response.getRates().get(0).getInventory().getTaxAmount();
                            Double inventoryTotal = inventorySubTotal2 + inventoryTierAmount2 + inventoryTaxAmount2;


                            // The new figures are written into the flight rates of the shared
                            // checkout request, for deal and inventory alike.
                            FlightSearchState2.allCheckOutRequest.getRates().getDeal().getFlight().setSubTotal(dealSubTotal2);
                            FlightSearchState2.allCheckOutRequest.getRates().getDeal().getFlight().setTotal(dealTotal);
                            FlightSearchState2.allCheckOutRequest.getRates().getDeal().getFlight().setTierAmount(dealTierAmount2);
                            FlightSearchState2.allCheckOutRequest.getRates().getDeal().getFlight().setTaxAmount(dealTaxAmount2);


                            FlightSearchState2.allCheckOutRequest.getRates().getInventory().getFlight().setSubTotal(inventorySubTotal2);
                            FlightSearchState2.allCheckOutRequest.getRates().getInventory().getFlight().setTotal(inventoryTotal);
                            FlightSearchState2.allCheckOutRequest.getRates().getInventory().getFlight().setTierAmount(inventoryTierAmount2);
                            FlightSearchState2.allCheckOutRequest.getRates().getInventory().getFlight().setTaxAmount(inventoryTaxAmount2);


                            // The recheck hides the loading dialog and opens the price-change
                            // sheet. The booking then pauses until the user proceeds or rechecks.
                            recheckCheckoutPrice(selectedCategoryId, selectedSubCategoryId, progressDialog);
                        } else {

                            submitOrderInsert(progressDialog, response, prepareBookingRequest);

                        }
                    } else {
                        submitOrderInsert(progressDialog, response, prepareBookingRequest);
                    }


                } else {
                    // Every non-200 code, "005" included, hides the loading dialog and shows the
                    // error dialog with its retry.
                    hideLoadingDialog(FlightPaymentActivity.this);
                    if (response.getCode().equals("005")) {
                        showErrorDialog(FlightPaymentActivity.this, message);
                    } else {
                        showErrorDialog(FlightPaymentActivity.this, message);
                    }
                }

            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(FlightPaymentActivity.this);
                Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The app's currency code picks the label. "MMK" shows the amount as MMK and anything else
     * shows it as USD; the number itself is not converted.
     */
    @SuppressLint("SetTextI18n")
    private void updateTotalDisplay(double grandTotal) {
        if (OwayTravelApp.getInstance().getCurrencyCode(FlightPaymentActivity.this).equals("MMK")) {
            usdTotalText.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(grandTotal, "MMK"));
            FlightSearchState2.adultCount = (int) grandTotal;
        } else {
            usdTotalText.setText("USD " + TravelHelper.formatPriceForCurrencyCode(grandTotal, "USD"));
            FlightSearchState2.childCount = (int) grandTotal;
        }
    }

    /**
     * Fills the header from the first selected route list and the latest checkout response. The
     * grand-total text shows the deal grand total, while the inventory grand total goes to
     * displayConvertedTotal. It ends by filling the traveller summary line.
     */
    @SuppressLint("SetTextI18n")
    private void bindFlightHeader() {
        // Glide loads the first leg's airline logo as a centre-cropped bitmap, showing the
        // placeholder until it arrives.
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(FlightPaymentActivity.this).asBitmap().load(FlightSearchState2.routeLists.get(0).get(0).getCarrier().getAirlineLogo()).centerCrop()).placeholder(R.drawable.airline_placeholder);
        requestBuilder.into(flightLogo);

        int res = R.drawable.one_way_icon;
        if (FlightSearchState2.searchRequest.getTripType() == 1) {
            res = R.drawable.one_way_icon;
        } else {
            res = R.drawable.round_trip_icon;

        }
        tripTypeIcon.setImageResource(res);


        double grandTotal = FlightSearchState2.checkoutSourceResponse.getRates().getInventory().getGrandTotal();
        grandTotalText.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getGrandTotal(), FlightSearchState2.searchRequest.getCurrencyCode()));

        displayConvertedTotal(grandTotal);

        // Airport codes are collected without repeats in travel order, so legs A to B and B to C
        // give A, B, C. The first code becomes the origin and the last the destination, so the
        // first route list must hold at least one route.
        List<String> codeList = new ArrayList<>();
        for (Route route : FlightSearchState2.routeLists.get(0)) {
            if (!codeList.contains(route.getDeparture().getAirportCode())) {
                codeList.add(route.getDeparture().getAirportCode());
            }
            if (!codeList.contains(route.getArrival().getAirportCode())) {
                codeList.add(route.getArrival().getAirportCode());
            }
        }
        String[] strArray = codeList.toArray(new String[0]);
        originCode.setText(strArray[0]);
        destinationCode.setText(strArray[strArray.length - 1]);

        originCode.setTypeface(appBoldTypeface);
        destinationCode.setTypeface(appBoldTypeface);
        bindTravelerSummary();
    }

    /**
     * Builds the one-line trip summary of dates, traveller count and nationality. When more than
     * one route list exists, both departure and return dates are shown; otherwise only the
     * departure date.
     */
    @SuppressLint("SetTextI18n")
    private void bindTravelerSummary() {
        // The counts add before the text is appended, so 1 + 1 + 1 gives "3 Traveler(s)".
        String ticketCount = FlightSearchState2.searchRequest.getAdults() + FlightSearchState2.searchRequest.getChild() + FlightSearchState2.searchRequest.getInfants() + " Traveler(s)";

        // Any nationality other than "foreigner", compared ignoring case, shows the fixed citizen
        // label; "foreigner" shows the raw value.
        String nationality = "Myanmar Citizen";
        if (FlightSearchState2.userInput.getNationality().equalsIgnoreCase("foreigner")) {
            nationality = FlightSearchState2.userInput.getNationality();
        }

        TravelHelper.findClassNameByCode(FlightSearchState2.searchRequest.getClass_());
        if (FlightSearchState2.routeLists.size() > 1) {
            String depDate = FlightSearchState2.userInput.getDepartDateTitle();
            String retDate = FlightSearchState2.userInput.getReturnDateTitle();
            String travelDetails = FlightSearchState2.formatDateDisplay(depDate) + " - " + FlightSearchState2.formatDateDisplay(retDate) + " | " + ticketCount + " | " + nationality;
            flightDetailsText.setText(travelDetails);
        } else {
            String depDate = FlightSearchState2.userInput.getDepartDateTitle();
            String travelDetails = FlightSearchState2.formatDateDisplay(depDate) + " | " + ticketCount + " | " + nationality;
            flightDetailsText.setText(travelDetails);
        }

        flightDetailsText.setTypeface(appBoldTypeface);
    }

    /**
     * Checks the typed code against FlightSearchState2.selectedNames, and changes nothing when
     * that list is null. A listed code enables the apply button and hides the message row. Any
     * other code disables the button and shows an invalid-code message.
     */
    @SuppressLint("SetTextI18n")
    private void validatePromoCode(String input) {
        if (FlightSearchState2.selectedNames != null) {
            if (FlightSearchState2.selectedNames.contains(input)) {
                applyButton.setClickable(true);
                applyButton.setBackgroundResource(R.drawable.button_enabled);
                promoInputRow.setVisibility(View.GONE);

            } else {
                applyButton.setClickable(false);
                applyButton.setBackgroundResource(R.drawable.button_disabled);
                promoInputRow.setVisibility(View.VISIBLE);
                promoMessage.setText("Invalid Promocode");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Registered as the current activity here and again in every onResume.
        OwayTravelApp.getInstance().setCurrentActivity(this);
        setContentView(R.layout.activity_flight_payment);


        // The animations are loaded before initLayout, ahead of any click that shows or hides the
        // price panel.
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_anim);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_anim);


        initLayout();
        // The snapshot is the shared checkout response as it stands when onCreate finishes. Back
        // navigation and openWebPage restore it.
        savedCheckoutResponse = FlightSearchState2.checkoutSourceResponse;
    }

    /**
     * Order matters here. Views are bound before typefaces and text are applied, and the summary
     * views are bound before initPriceViews draws into them. The default payment group is chosen
     * only after its adapter exists.
     */
    private void initLayout() {
        initViews();
        setupDrawer();

        loadUserAndFonts();
        // Read once here. Users saved later by callGetUser or callGetAgentUser do not change
        // currentUser.
        if (OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this) != null) {
            currentUser = OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this);

        } else {
            currentUser = null;

        }
        paymentMethodList = findViewById(R.id.paymentMethodList);
        paymentGrid = findViewById(R.id.paymentGrid);
        bottomBar = findViewById(R.id.bottomBar);
        toolbarTitle = findViewById(R.id.toolbarTitle);

        backButton = findViewById(R.id.backButton);
        priceToggleRow = findViewById(R.id.priceToggleRow);
        secondRow = findViewById(R.id.secondRow);
        // firstRow and insuranceSection refer to the same view. calculatePriceAndShow moves it
        // through firstRow and shows or hides it through insuranceSection.
        firstRow = findViewById(R.id.insuranceSection);
        summaryRow = findViewById(R.id.summaryRow);
        expandableLayout = findViewById(R.id.expandableLayout);

        bottomRow = findViewById(R.id.bottomRow);

        flightLogo = findViewById(R.id.flightLogo);
        tripTypeIcon = findViewById(R.id.tripTypeIcon);
        originCode = findViewById(R.id.originCode);
        destinationCode = findViewById(R.id.destinationCode);
        priceToggleIcon = findViewById(R.id.priceToggleIcon);
        flightDetailsText = findViewById(R.id.flightDetails);
        flightHeader = findViewById(R.id.flightHeader);
        grandTotalText = findViewById(R.id.grandTotal);
        fareText = findViewById(R.id.fareText);
        insuranceLabel = findViewById(R.id.insuranceLabel);
        bookingNotice = findViewById(R.id.bookingNotice);
        totalLabel = findViewById(R.id.totalLabel);
        amountDueLabel = findViewById(R.id.amountDueLabel);
        usdTotalText = findViewById(R.id.usdTotal);
        priceDetailsContainer = findViewById(R.id.priceDetailsContainer);
        priceToggleView = findViewById(R.id.priceToggleView);
        pageTitle = findViewById(R.id.pageTitle);
        paymentTabs = findViewById(R.id.paymentTabs);
        paymentContainer = findViewById(R.id.paymentContainer);
        termsLink = findViewById(R.id.termsLink);
        privacyLink = findViewById(R.id.privacyLink);
        contactHeader = findViewById(R.id.contactHeader);
        sectionTitle = findViewById(R.id.sectionTitle);
        termsText = findViewById(R.id.termsText);
        documentLink = findViewById(R.id.documentLink);
        continueLabel = findViewById(R.id.continueLabel);
        continueButton = findViewById(R.id.continueButton);
        insuranceSection = findViewById(R.id.insuranceSection);
        insuranceTitle = findViewById(R.id.insuranceTitle);
        insuranceAmountText = findViewById(R.id.insuranceAmount);
        priceDetailsTrigger = findViewById(R.id.priceDetailsTrigger);
        payButtonContainer = findViewById(R.id.payButtonContainer);
        priceSummaryClose = findViewById(R.id.priceSummaryClose);
        priceDetailsClose = findViewById(R.id.priceDetailsClose);
        closeDetailsButton = findViewById(R.id.closeDetailsButton);
        travelerCountText = findViewById(R.id.travelerCount);


        grandTotalUsd = findViewById(R.id.grandTotalUsd);
        convertedUsdText = findViewById(R.id.convertedUsd);



        closeDetailsButton.setOnClickListener(this);
        insuranceTitle.setText("Insurance");
        insuranceTitle.setTypeface(appTypeface);
        insuranceAmountText.setTypeface(appTypeface);
        // The back arrow finishes first and then restores the snapshot, matching onBackPressed.
        backButton.setOnClickListener(view -> {
            finish();
            restoreCheckoutResponse();
        });
        pageTitle.setTypeface(appBoldTypeface);
        termsLink.setTypeface(appBoldTypeface);
        privacyLink.setTypeface(appBoldTypeface);
        contactHeader.setTypeface(appBoldTypeface);
        toolbarTitle.setTypeface(appBoldTypeface);
        sectionTitle.setTypeface(appBoldTypeface);
        termsText.setTypeface(appTypeface);
        documentLink.setTypeface(appTypeface);
        continueLabel.setTypeface(appBoldTypeface);
        continueButton.setTypeface(appTypeface);
        priceDetailsClose.setTypeface(appTypeface);
        fareText.setTypeface(appTypeface);
        insuranceLabel.setTypeface(appTypeface);
        bookingNotice.setTypeface(appBoldTypeface);
        totalLabel.setTypeface(appBoldTypeface);
        amountDueLabel.setTypeface(appBoldTypeface);
        flightHeader.setTypeface(appTypeface);

        toolbarTitle.setText(R.string.paymentTitle);
        pageTitle.setText(R.string.paymentHeader);
        sectionTitle.setText(getResources().getString(R.string.importantNotice));
        continueButton.setText(R.string.continueText);
        continueLabel.setText(R.string.continueText);

        travelerCountText.setTypeface(appBoldTypeface);
        convertedUsdText.setTypeface(appBoldTypeface);
        grandTotalUsd.setTypeface(appBoldTypeface);


        lastSelectedPosition = -1;

        new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(FlightPaymentActivity.this);
        paymentMethodList.addItemDecoration(new SpacingDecoration(1));
        paymentMethodList.setLayoutManager(layoutManager);

        FlightLegAdapter adapter = new FlightLegAdapter(FlightPaymentActivity.this);
        paymentMethodList.setAdapter(adapter);


        // With no checkout response the list stays empty, so the grid shows nothing and no default
        // group is selected.
        List<GroupPaymentMethodInfo> groupPaymentMethodInfoList = new ArrayList<>();
        if (FlightSearchState2.checkoutSourceResponse != null) {
            for (GroupPaymentMethodInfo groupMethodInfo : FlightSearchState2.checkoutSourceResponse.getGroupPaymentMethodInfoList()) {
                groupPaymentMethodInfoList.add(groupMethodInfo);

            }
        }


        // With an even number of groups every cell spans one column; with an odd number the last
        // one spans both. For example, five groups fill two rows of two, and the fifth group spans
        // the whole width.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);
        gridLayoutManager2.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (groupPaymentMethodInfoList.size() % 2 == 0) {
                    return 1;
                } else {
                    // Apply span size 2 for the last item if the total number of items is odd
                    return (position == groupPaymentMethodInfoList.size() - 1) ? 2 : 1;
                }
            }

        });

        paymentGrid.setLayoutManager(gridLayoutManager2);


        // This activity is passed both as context and as the listener, whose setters below store
        // the selection.
        paymentMethodAdapter = new PaymentGroupAdapter(groupPaymentMethodInfoList, this, this);
        paymentGrid.setAdapter(paymentMethodAdapter);


        // bindFlightHeader runs after initPriceViews because both reach displayConvertedTotal,
        // whose labels initPriceViews binds.
        initPromoViews();
        initPriceViews();
        bindFooterTextLegacy();
        bindFooterText();
        bindFlightHeader();

        // The first group becomes the default. Its first item's ids are stored, and a checkout
        // request is sent only if its type matches the shared payment method. The group name is
        // not set here, so the pay button still needs getGroupOfPaymentName to have stored one.
        if (!groupPaymentMethodInfoList.isEmpty()) {
            if (groupPaymentMethodInfoList.size() > 0) {
                selectPaymentGroup(groupPaymentMethodInfoList.get(0));

            }
        }


        continueButton.setOnClickListener(this);
        priceDetailsTrigger.setOnClickListener(this);
        payButtonContainer.setOnClickListener(this);
        continueLabel.setOnClickListener(this);
        priceSummaryClose.setOnClickListener(this);
        priceDetailsClose.setOnClickListener(this);
        termsLink.setOnClickListener(view -> {
            openWebPage(termsUrl, getString(R.string.termsOfService));
        });
        privacyLink.setOnClickListener(this::openPrivacyPage);
        priceToggleRow.setOnClickListener(this::togglePriceDetails);
    }

    /**
     * Shows its own progress dialog, which applyPromoCode dismisses on success or failure.
     */
    private void prepareToApplyPromoCode() {
        ProgressDialog progressDialog = new ProgressDialog(FlightPaymentActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.pleaseWait));
        progressDialog.show();
        applyPromoCode(selectedCategoryId, selectedSubCategoryId, subTotalAmount, progressDialog);
    }

    /**
     * When the inventory currency already equals the app currency, the amount is shown as it is.
     * Otherwise it is converted first, and the labels update only after the conversion succeeds.
     */
    private void displayConvertedTotal(double usdTotal) {
        if (FlightSearchState2.checkoutSourceResponse.getRates().getInventory().getCurrencyCode().equals(OwayTravelApp.getInstance().getCurrencyCode(FlightPaymentActivity.this))) {
            updateTotalDisplay(usdTotal);
        } else {
            fetchConvertedAmount(usdTotal);
        }
    }

    /**
     * Requests the checkout prices again for the chosen payment method and redraws the breakdown
     * from the reply. The wallet method, category 6 with subcategory 25, goes ahead only for a
     * signed-in customer or agent whose balance covers the converted total, and sends version "v2"
     * with wallet details. Every other method sends version "v4" without user details. Both ids
     * must be non-null.
     */
    private void submitCardCheckout(Integer categoryID, Integer subCatId) {
        if (categoryID == 6 && subCatId == 25) {


            // A guest choosing the wallet gets no request and no message, and the adapter is left
            // as it was.
            if (currentUser != null) {
                if (currentUser.getUserCode().equalsIgnoreCase("CUS")) {

                    int selectedPosition = paymentMethodAdapter.getSpinnerSelection();
                    // A customer's balance is compared with convertedUsdTotal. Enough balance
                    // expands the wallet item at the current position; too little collapses it and
                    // stops here.
                    if (currentUser.getBalance() >= convertedUsdTotal) {
                        paymentMethodAdapter.setExpandedAndSelection(true, selectedPosition);
                    } else {
                        paymentMethodAdapter.setExpandedAndSelection(false, selectedPosition);

                        return;
                    }
                } else if (currentUser.getUserCode().equalsIgnoreCase("AGT") || currentUser.getUserCode().equalsIgnoreCase("SGT")) {

                    // "AGT" and "SGT" check the MMK balance against convertedUsdTotal at spinner
                    // position 0, and the balance against convertedUsdGrand at any other position.
                    // Passing expands at the chosen position. Any other user code stops here.
                    if (paymentMethodAdapter.getSpinnerSelection() == 0) {
                        if (!(currentUser.getMmkBalance() >= convertedUsdTotal)) {
                            return;
                        }
                    } else {
                        if (!(currentUser.getBalance() >= convertedUsdGrand)) {
                            return;
                        }
                    }
                    paymentMethodAdapter.setExpandedAndSelection(true, paymentMethodAdapter.getSpinnerSelection());


                } else {
                    return;
                }

                FlightAllCheckOutRequest flightAllCheckOutRequest = new FlightAllCheckOutRequest();
                flightAllCheckOutRequest.setVersion("v2");
                flightAllCheckOutRequest.setChannelType(2);
                flightAllCheckOutRequest.setSubChannelType(4);
                flightAllCheckOutRequest.setProductId(2);
                // Role 4 is sent whatever the user's code, in both branches of this method, while
                // recheckCheckoutPrice and removePromoCode map "EMP" and agent users to other
                // roles.
                flightAllCheckOutRequest.setUserRoleId(4);
                flightAllCheckOutRequest.setFlightVersion("4");
                flightAllCheckOutRequest.setSource(FlightSearchState2.confirmFlightResponse.getSource());
                flightAllCheckOutRequest.setApiKey(AppConfig.cryptoKeyOne);
                flightAllCheckOutRequest.setAdult(FlightSearchState2.confirmFlightResponse.getAdult());
                flightAllCheckOutRequest.setChild(FlightSearchState2.confirmFlightResponse.getChild());
                flightAllCheckOutRequest.setInfant(FlightSearchState2.confirmFlightResponse.getInfant());
                flightAllCheckOutRequest.setFareType(FlightSearchState2.confirmFlightResponse.getFareType());
                if (FlightSearchState2.checkoutInsuranceInfo != null) {
                    flightAllCheckOutRequest.setInsuranceInfo(FlightSearchState2.checkoutInsuranceInfo);

                }
                PaymentMethodDetailInfo paymentMethodDetailInfo = new PaymentMethodDetailInfo();
                paymentMethodDetailInfo.setCategoryId(categoryID);
                paymentMethodDetailInfo.setSubCategoryId(subCatId);



                // Customers pay from the MMK wallet as user type 2. Agents use the spinner's
                // wallet, MMK at position 0 and USD otherwise, as type 4 for "SGT" and type 3 for
                // "AGT".
                if (currentUser.getUserCode().equalsIgnoreCase("CUS")) {
                    paymentMethodDetailInfo.setWalletCurrency("MMK");
                    paymentMethodDetailInfo.setUserId(currentUser.getDecryptedId());
                    paymentMethodDetailInfo.setUserTypeId(2);

                } else if (currentUser.getUserCode().equalsIgnoreCase("AGT") ||
                        currentUser.getUserCode().equalsIgnoreCase("SGT")) {
                    if (paymentMethodAdapter.getSpinnerSelection() == 0) {
                        paymentMethodDetailInfo.setWalletCurrency("MMK");
                    } else {
                        paymentMethodDetailInfo.setWalletCurrency("USD");
                    }
                    paymentMethodDetailInfo.setUserId(currentUser.getDecryptedId());
                    if (currentUser.getUserCode().equalsIgnoreCase("SGT")) {
                        paymentMethodDetailInfo.setUserTypeId(4);
                    } else {
                        paymentMethodDetailInfo.setUserTypeId(3);
                    }
                }

                flightAllCheckOutRequest.setPaymentMethodDetailInfo(paymentMethodDetailInfo);

                // The current promo is sent again, so changing the payment method keeps an applied
                // code.
                if (appliedPromo != null) {
                    flightAllCheckOutRequest.setPromoInfo(appliedPromo);
                } else {
                    flightAllCheckOutRequest.setPromoInfo(null);
                }

                flightAllCheckOutRequest.setRates(FlightSearchState2.confirmFlightResponse.getRates());

                ApiClient.checkoutFlightSource(flightAllCheckOutRequest, new ApiCallback<FlightAllChekcoutSourceResponse>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(int code, String message, FlightAllChekcoutSourceResponse response) {

                        // The reply replaces the shared checkout response before anything else.
                        // Later steps such as the order insert read its rates and promo.
                        FlightSearchState2.checkoutSourceResponse = response;

                        Gson gson = new Gson();


                        // A code-200 promo with a positive amount switches the button to remove
                        // mode and redraws with the promo. A code-200 promo with a null or zero
                        // amount changes neither the promo views nor the breakdown. Any other
                        // code, or no promo entry, shows the first entry's message if there is one
                        // and redraws without a promo.
                        if (response.getPromoInfo() != null && response.getPromoInfo().size() > 0) {
                            if (response.getPromoInfo().get(0).getCode() == 200) {


                                if (response.getPromoInfo().get(0).getPromoAmount() != null) {
                                    if (response.getPromoInfo().get(0).getPromoAmount() > 0) {
                                        applyButton.setText(getResources().getString(R.string.remove));
                                        promoInputRow.setVisibility(View.GONE);
                                        promoCodeApplied.setVisibility(View.VISIBLE);
                                        promoCodeApplied.setText("(" + promoInputLayout.getEditText().getText().toString() + ")");
                                        calculatePriceAndShow(response.getPromoInfo().get(0));
                                    }
                                }
                            } else {


                                promoCodeApplied.setVisibility(View.GONE);
                                promoInputRow.setVisibility(View.VISIBLE);
                                if (response.getPromoInfo() != null) {
                                    if (response.getPromoInfo().size() > 0) {
                                        String strPromoInfo = gson.toJson(response.getPromoInfo());

                                        promoMessage.setText(response.getPromoInfo().get(0).getMessage());
                                    }
                                }

                                calculatePriceAndShow(null);

                            }


                        } else {
                            promoCodeApplied.setVisibility(View.GONE);
                            promoInputRow.setVisibility(View.VISIBLE);
                            if (response.getPromoInfo() != null) {
                                if (response.getPromoInfo().size() > 0) {
                                    String strPromoInfo = gson.toJson(response.getPromoInfo());

                                    promoMessage.setText(response.getPromoInfo().get(0).getMessage());
                                }
                            }

                            calculatePriceAndShow(null);
                        }
                    }

                    @Override
                    public void fail(String message) {

                        // A failure only shows a toast; the breakdown keeps the previous prices.
                        Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                });

            }
        } else {
            // Non-wallet methods need no balance check and send no wallet currency or user
            // details.
            FlightAllCheckOutRequest flightAllCheckOutRequest = new FlightAllCheckOutRequest();
            flightAllCheckOutRequest.setVersion("v4");
            flightAllCheckOutRequest.setChannelType(2);
            flightAllCheckOutRequest.setSubChannelType(4);
            flightAllCheckOutRequest.setProductId(2);
            flightAllCheckOutRequest.setUserRoleId(4);
            flightAllCheckOutRequest.setFlightVersion("4");
            flightAllCheckOutRequest.setSource(FlightSearchState2.confirmFlightResponse.getSource());
            flightAllCheckOutRequest.setApiKey(AppConfig.cryptoKeyOne);
            flightAllCheckOutRequest.setAdult(FlightSearchState2.confirmFlightResponse.getAdult());
            flightAllCheckOutRequest.setChild(FlightSearchState2.confirmFlightResponse.getChild());
            flightAllCheckOutRequest.setInfant(FlightSearchState2.confirmFlightResponse.getInfant());
            flightAllCheckOutRequest.setFareType(FlightSearchState2.confirmFlightResponse.getFareType());
            if (FlightSearchState2.checkoutInsuranceInfo != null) {
                flightAllCheckOutRequest.setInsuranceInfo(FlightSearchState2.checkoutInsuranceInfo);

            }
            PaymentMethodDetailInfo paymentMethodDetailInfo = new PaymentMethodDetailInfo();
            paymentMethodDetailInfo.setCategoryId(categoryID);
            paymentMethodDetailInfo.setSubCategoryId(subCatId);

            flightAllCheckOutRequest.setPaymentMethodDetailInfo(paymentMethodDetailInfo);

            if (appliedPromo != null) {
                flightAllCheckOutRequest.setPromoInfo(appliedPromo);
            } else {
                flightAllCheckOutRequest.setPromoInfo(null);
            }

            flightAllCheckOutRequest.setRates(FlightSearchState2.confirmFlightResponse.getRates());

            ApiClient.checkoutFlightSource(flightAllCheckOutRequest, new ApiCallback<FlightAllChekcoutSourceResponse>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void success(int code, String message, FlightAllChekcoutSourceResponse response) {

                    FlightSearchState2.checkoutSourceResponse = response;

                    Gson gson = new Gson();


                    if (response.getPromoInfo() != null && response.getPromoInfo().size() > 0) {
                        if (response.getPromoInfo().get(0).getCode() == 200) {


                            if (response.getPromoInfo().get(0).getPromoAmount() != null) {
                                if (response.getPromoInfo().get(0).getPromoAmount() > 0) {
                                    applyButton.setText(getResources().getString(R.string.remove));
                                    promoInputRow.setVisibility(View.GONE);
                                    promoCodeApplied.setVisibility(View.VISIBLE);
                                    promoCodeApplied.setText("(" + promoInputLayout.getEditText().getText().toString() + ")");
                                    calculatePriceAndShow(response.getPromoInfo().get(0));
                                }
                            }
                        } else {


                            promoCodeApplied.setVisibility(View.GONE);
                            promoInputRow.setVisibility(View.VISIBLE);
                            if (response.getPromoInfo() != null) {
                                if (response.getPromoInfo().size() > 0) {
                                    String strPromoInfo = gson.toJson(response.getPromoInfo());

                                    promoMessage.setText(response.getPromoInfo().get(0).getMessage());
                                }
                            }


                            calculatePriceAndShow(null);

                        }


                    } else {
                        promoCodeApplied.setVisibility(View.GONE);
                        promoInputRow.setVisibility(View.VISIBLE);
                        if (response.getPromoInfo() != null) {
                            if (response.getPromoInfo().size() > 0) {
                                String strPromoInfo = gson.toJson(response.getPromoInfo());

                                promoMessage.setText(response.getPromoInfo().get(0).getMessage());
                            }
                        }

                        calculatePriceAndShow(null);
                    }
                }

                @Override
                public void fail(String message) {

                    Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Shows the rechecked checkout figures in a bottom sheet. The user can proceed to the order,
     * recheck by searching again, or close the sheet. Because the sheet is not cancelable, back
     * presses and outside taps do not close it.
     */
    private void showPriceChangeDialog() {
        ProgressDialog progressDialog = new ProgressDialog(FlightPaymentActivity.this);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(FlightPaymentActivity.this);
        bottomSheetDialog.setContentView(R.layout.price_change_sheet);

        // Access views from the custom layout
        TextView titleTextView = bottomSheetDialog.findViewById(R.id.toolbarTitle);
        TextView contentTextView = bottomSheetDialog.findViewById(R.id.priceChangeContent);
        TextView originalFareLabel = bottomSheetDialog.findViewById(R.id.originalFareLabel);
        TextView subTotalLabel = bottomSheetDialog.findViewById(R.id.subTotalLabel);
        TextView subTotalValue = bottomSheetDialog.findViewById(R.id.subTotalValue);
        TextView taxLabel = bottomSheetDialog.findViewById(R.id.childLabel);
        TextView taxValue = bottomSheetDialog.findViewById(R.id.taxValue);
        TextView tierLabel = bottomSheetDialog.findViewById(R.id.tierLabel);
        TextView tierValue = bottomSheetDialog.findViewById(R.id.tierValue);
        TextView paymentFeeLabel = bottomSheetDialog.findViewById(R.id.infantLabel);
        TextView paymentFeeValue = bottomSheetDialog.findViewById(R.id.paymentFeeValue);
        TextView discountLabelLabel = bottomSheetDialog.findViewById(R.id.discountTitle);
        TextView discountValueLabel = bottomSheetDialog.findViewById(R.id.discountValue);
        TextView totalLabelLabel = bottomSheetDialog.findViewById(R.id.totalTitle);
        TextView totalValueLabel = bottomSheetDialog.findViewById(R.id.promoAmount);
        Button recheckButton = bottomSheetDialog.findViewById(R.id.priceToggleRow);
        Button proceedButton = bottomSheetDialog.findViewById(R.id.proceedButton);
        ImageView closeButton = bottomSheetDialog.findViewById(R.id.closeButton);

        titleTextView.setTypeface(appBoldTypeface);
        contentTextView.setTypeface(appTypeface);
        originalFareLabel.setTypeface(appTypeface);
        subTotalLabel.setTypeface(appTypeface);
        taxLabel.setTypeface(appTypeface);
        tierLabel.setTypeface(appTypeface);
        paymentFeeLabel.setTypeface(appTypeface);
        discountLabelLabel.setTypeface(appTypeface);
        subTotalValue.setTypeface(appTypeface);
        taxValue.setTypeface(appTypeface);
        tierValue.setTypeface(appTypeface);
        paymentFeeValue.setTypeface(appTypeface);
        totalLabelLabel.setTypeface(appTypeface);
        discountValueLabel.setTypeface(appTypeface);
        totalValueLabel.setTypeface(appTypeface);
        recheckButton.setTypeface(appBoldTypeface);
        proceedButton.setTypeface(appBoldTypeface);

        // The difference is the new payable total minus the old total. For example, 110 and 100
        // give 10 described as "more than", while 90 and 100 give -10, whose absolute value 10 is
        // described as "less than". A difference of zero reads "more than", and the currency code
        // is joined to the amount with no space.
        double diff = FlightSearchState2.payableAmount - FlightSearchState2.totalAmount;
        String lessmore = "";

        Log.e("TAG", "price compare==" + FlightSearchState2.payableAmount + ",,,," + FlightSearchState2.totalAmount);
        if (diff < 0) {
            double positiveDiff = Math.abs(diff);
            lessmore = FlightSearchState2.searchRequest.getCurrencyCode() + TravelHelper.formatPriceForCurrencyCode(positiveDiff, FlightSearchState2.searchRequest.getCurrencyCode()).concat(" less than");

        } else {
            lessmore = FlightSearchState2.searchRequest.getCurrencyCode() + TravelHelper.formatPriceForCurrencyCode(diff, FlightSearchState2.searchRequest.getCurrencyCode()).concat(" more than");

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentTextView.setText(Html.fromHtml(getString(R.string.priceChangedMessage, lessmore), Html.FROM_HTML_MODE_LEGACY));
        } else {
            contentTextView.setText(Html.fromHtml(getString(R.string.priceChangedMessage, lessmore)));
        }

        // Every row shows the new checkout deal. The view named for the total shows the promo
        // amount with a minus sign, and the discount-value view shows the grand total.
        subTotalValue.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode((FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getSubTotal()), FlightSearchState2.searchRequest.getCurrencyCode()));
        taxValue.setText("+" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode((FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getTaxAmount()), FlightSearchState2.searchRequest.getCurrencyCode()));
        tierValue.setText("+" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode((FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getTierAmount()), FlightSearchState2.searchRequest.getCurrencyCode()));
        paymentFeeValue.setText("+" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode((FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getPaymentProcessingAmount()), FlightSearchState2.searchRequest.getCurrencyCode()));
        totalValueLabel.setText("-" + FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode((FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getPromoAmount()), FlightSearchState2.searchRequest.getCurrencyCode()));
        discountValueLabel.setText(FlightSearchState2.searchRequest.getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode((FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getGrandTotal()), FlightSearchState2.searchRequest.getCurrencyCode()));

        // Set click listeners for buttons
        recheckButton.setOnClickListener(view -> onRecheckPrice(bottomSheetDialog, progressDialog, view));
        proceedButton.setOnClickListener(view -> onConfirmPriceChange(bottomSheetDialog, progressDialog, view));
        // Closing only dismisses the sheet. The recheck has already hidden the loading dialog, so
        // the booking stops until pay is pressed again.
        closeButton.setOnClickListener(view -> dismissSheet(bottomSheetDialog, view));
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();
    }

    /**
     * Prompt that onClick shows for a USD selection with one of its listed subcategories. Closing
     * records a decline; applying records acceptance and continues the booking.
     */
    private void showUsdAlertDialog(Activity activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(FlightPaymentActivity.this, R.style.dialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.usd_alert_dialog, null);
        dialogBuilder.setView(dialogView);


        TextView title = dialogView.findViewById(R.id.usdAlertTitle);
        Button applyBtn = dialogView.findViewById(R.id.usdAlertButton);
        ImageView closeView = dialogView.findViewById(R.id.usdAlertClose);
        title.setTypeface(appBoldTypeface);
        title.setText(getResources().getString(R.string.usdAlertMessage));
        applyBtn.setTypeface(appBoldTypeface);
        AlertDialog alertDialog = dialogBuilder.create();


        closeView.setOnClickListener(view -> {
            onPromptDeclined(alertDialog, view);
        });

        applyBtn.setOnClickListener(view -> {
            onPromptAccepted(alertDialog, view);
        });

        // Not cancelable, so one of the two buttons must be used to leave it.
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    /**
     * Fetches the checkout prices again after a prepare-booking price mismatch, sending the user's
     * role and current promo. The reply replaces the shared checkout response and redraws the
     * breakdown. It then stores the new grand total as FlightSearchState2.payableAmount and opens
     * the price-change sheet, whatever the promo outcome.
     */
    private void recheckCheckoutPrice(Integer categoryID, Integer subCatId, ProgressDialog progressDialog) {
        FlightAllCheckOutRequest flightAllCheckOutRequest = new FlightAllCheckOutRequest();
        flightAllCheckOutRequest.setVersion("v4");
        flightAllCheckOutRequest.setChannelType(2);
        flightAllCheckOutRequest.setSubChannelType(4);
        flightAllCheckOutRequest.setProductId(2);
        flightAllCheckOutRequest.setUserRoleId(4);
        flightAllCheckOutRequest.setFlightVersion("4");
        // Signed-in "EMP" users use role 15 and agent users their own role id; everyone else keeps
        // role 4.
        if (OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this).getUserCode().equals("EMP")) {
                flightAllCheckOutRequest.setUserRoleId(15);

            } else if (OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this).getUserCode().equals("AGT") || OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this).getUserCode().equals("SGT")) {
                flightAllCheckOutRequest.setUserRoleId(OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this).getRoleId());

            }
        }
        if (FlightSearchState2.checkoutInsuranceInfo != null) {
            flightAllCheckOutRequest.setInsuranceInfo(FlightSearchState2.checkoutInsuranceInfo);

        }
        flightAllCheckOutRequest.setSource(FlightSearchState2.confirmFlightResponse.getSource());
        flightAllCheckOutRequest.setApiKey(AppConfig.cryptoKeyOne);
        flightAllCheckOutRequest.setAdult(FlightSearchState2.confirmFlightResponse.getAdult());
        flightAllCheckOutRequest.setChild(FlightSearchState2.confirmFlightResponse.getChild());
        flightAllCheckOutRequest.setInfant(FlightSearchState2.confirmFlightResponse.getInfant());
        flightAllCheckOutRequest.setFareType(FlightSearchState2.confirmFlightResponse.getFareType());
        PaymentMethodDetailInfo paymentMethodDetailInfo = new PaymentMethodDetailInfo();
        paymentMethodDetailInfo.setCategoryId(categoryID);
        paymentMethodDetailInfo.setSubCategoryId(subCatId);
        flightAllCheckOutRequest.setPaymentMethodDetailInfo(paymentMethodDetailInfo);

        if (appliedPromo != null) {
            flightAllCheckOutRequest.setPromoInfo(appliedPromo);
        } else {
            flightAllCheckOutRequest.setPromoInfo(null);
        }
        flightAllCheckOutRequest.setRates(FlightSearchState2.confirmFlightResponse.getRates());

        ApiClient.checkoutFlightSource(flightAllCheckOutRequest, new ApiCallback<FlightAllChekcoutSourceResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(int code, String message, FlightAllChekcoutSourceResponse response) {

                FlightSearchState2.checkoutSourceResponse = response;

                // The reply must carry a promo list, possibly empty, since its size is read
                // without a null check.
                if (response.getPromoInfo().size() > 0) {
                    if (response.getPromoInfo().get(0).getCode() == 200) {

                        hideLoadingDialog(FlightPaymentActivity.this);

                        applyButton.setText(getResources().getString(R.string.remove));
                        promoInputRow.setVisibility(View.GONE);
                        promoCodeApplied.setVisibility(View.VISIBLE);
                        promoCodeApplied.setText("(" + promoInputLayout.getEditText().getText().toString() + ")");


                        calculatePriceAndShow(response.getPromoInfo().get(0));
                    } else {
                        hideLoadingDialog(FlightPaymentActivity.this);
                        promoCodeApplied.setVisibility(View.GONE);
                        promoInputRow.setVisibility(View.VISIBLE);
                        if (response.getPromoInfo() != null) {
                            if (response.getPromoInfo().size() > 0) {
                                promoMessage.setText(response.getPromoInfo().get(0).getMessage());
                            }
                        }

                        calculatePriceAndShow(null);

                    }
                } else {
                    hideLoadingDialog(FlightPaymentActivity.this);
                    promoCodeApplied.setVisibility(View.GONE);
                    promoInputRow.setVisibility(View.VISIBLE);
                    if (response.getPromoInfo() != null) {
                        if (response.getPromoInfo().size() > 0) {
                            promoMessage.setText(response.getPromoInfo().get(0).getMessage());
                        }
                    }

                    calculatePriceAndShow(null);
                }
                // Read after the redraw from the reply just stored. showPriceChangeDialog compares
                // it with the total saved before the recheck.
                FlightSearchState2.payableAmount = FlightSearchState2.checkoutSourceResponse.getRates().getDeal().getGrandTotal();
                showPriceChangeDialog();
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(FlightPaymentActivity.this);

                Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the typed code, with route, airline, dates and user details, as part of a checkout
     * request. The promo views and the breakdown are then updated from the reply.
     */
    private void applyPromoCode(Integer categoryID, Integer subCatId, Double subtotal, ProgressDialog progressDialog) {
        FlightAllCheckOutRequest flightAllCheckOutRequest = new FlightAllCheckOutRequest();
        flightAllCheckOutRequest.setVersion("v4");
        flightAllCheckOutRequest.setChannelType(2);
        flightAllCheckOutRequest.setSubChannelType(4);
        flightAllCheckOutRequest.setProductId(2);
        flightAllCheckOutRequest.setUserRoleId(4);
        flightAllCheckOutRequest.setFlightVersion("4");
        flightAllCheckOutRequest.setSource(FlightSearchState2.confirmFlightResponse.getSource());
        flightAllCheckOutRequest.setApiKey(AppConfig.cryptoKeyOne);
        flightAllCheckOutRequest.setAdult(FlightSearchState2.confirmFlightResponse.getAdult());
        flightAllCheckOutRequest.setChild(FlightSearchState2.confirmFlightResponse.getChild());
        flightAllCheckOutRequest.setInfant(FlightSearchState2.confirmFlightResponse.getInfant());
        flightAllCheckOutRequest.setFareType(FlightSearchState2.confirmFlightResponse.getFareType());

        PaymentMethodDetailInfo paymentMethodDetailInfo = new PaymentMethodDetailInfo();
        paymentMethodDetailInfo.setCategoryId(categoryID);
        paymentMethodDetailInfo.setSubCategoryId(subCatId);
        // Wallet details match submitCardCheckout for signed-in customers and agents; guests send
        // only the category ids.
        if (currentUser != null) {
            if (currentUser.getUserCode().equalsIgnoreCase("CUS")) {
                paymentMethodDetailInfo.setWalletCurrency("MMK");
                paymentMethodDetailInfo.setUserId(currentUser.getDecryptedId());
                paymentMethodDetailInfo.setUserTypeId(2);

            } else if (currentUser.getUserCode().equalsIgnoreCase("AGT") ||
                    currentUser.getUserCode().equalsIgnoreCase("SGT")) {
                if (paymentMethodAdapter.getSpinnerSelection() == 0) {
                    paymentMethodDetailInfo.setWalletCurrency("MMK");
                } else {
                    paymentMethodDetailInfo.setWalletCurrency("USD");
                }
                paymentMethodDetailInfo.setUserId(currentUser.getDecryptedId());
                if (currentUser.getUserCode().equalsIgnoreCase("SGT")) {
                    paymentMethodDetailInfo.setUserTypeId(4);
                } else {
                    paymentMethodDetailInfo.setUserTypeId(3);
                }
            }
        }


        flightAllCheckOutRequest.setPaymentMethodDetailInfo(paymentMethodDetailInfo);
        if (FlightSearchState2.checkoutInsuranceInfo != null) {
            flightAllCheckOutRequest.setInsuranceInfo(FlightSearchState2.checkoutInsuranceInfo);

        }
        // The route is the searched origin and destination titles, in that order.
        PromoInfo promoInfo = new PromoInfo();
        promoInfo.setAirlineName(FlightSearchState2.airlineName);
        promoInfo.setFlightType(FlightSearchState2.userInput.getFlightType());
        promoInfo.setNationality(FlightSearchState2.userInput.getNationality());
        promoInfo.setAirlineCode(FlightSearchState2.airlineCode);
        promoInfo.setPromoCode(promoInputLayout.getEditText().getText().toString());
        promoInfo.setReturnAirlineCode(FlightSearchState2.returnAirlineCode);
        List<String> nameList = new ArrayList<>();
        nameList.add(FlightSearchState2.userInput.getOriginTitle());
        nameList.add(FlightSearchState2.userInput.getDestinationTitle());
        promoInfo.setRoute(nameList);

        promoInfo.setTripType(FlightSearchState2.searchRequest.getTripType());


        // Signed-in "EMP" users are type 5 with role 15, agents type 3 with their own role id, and
        // other signed-in users type 2. Guests are type 1 with the registered guest id.
        if (OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this) != null) {
            promoInfo.setUserId(OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this).getDecryptedId());
            if (OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this).getUserCode().equals("EMP")) {
                OwayTravelApp.trackEvent("Flight Payment", "EMP");

                promoInfo.setUserTypeId(5);
                flightAllCheckOutRequest.setUserRoleId(15);
            } else if (OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this).getUserCode().equals("AGT") ||
                    OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this).getUserCode().equals("SGT")) {
                OwayTravelApp.trackEvent("Flight Payment", "Agent");

                flightAllCheckOutRequest.setUserRoleId(OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this).getRoleId());
                promoInfo.setUserTypeId(3);

            } else {
                OwayTravelApp.trackEvent("Flight Payment", "Login");

                promoInfo.setUserTypeId(2);
            }
        } else {
            OwayTravelApp.trackEvent("Flight Payment", "Guest");

            promoInfo.setUserId(FlightSearchState2.guestRegisterResponse.getGuestId());
            promoInfo.setUserTypeId(1);
        }

        // One-way trips send the departure date as both departure and return date; round trips
        // take both dates from the round-trip search fragment.
        if (FlightSearchState2.searchRequest.getTripType() == 1) {
            promoInfo.setDepartureDate(OneWayFlightFragment.departDate);
            promoInfo.setReturnDate(OneWayFlightFragment.departDate);

        } else {
            promoInfo.setDepartureDate(RoundTripFlightFragment.departDate);
            promoInfo.setReturnDate(RoundTripFlightFragment.returnDate);

        }
        flightAllCheckOutRequest.setPromoInfo(promoInfo);
        // Stored before the reply arrives, so a rejected code also stays stored. Later checkout
        // requests send it again until it is removed or onResume clears it.
        appliedPromo = promoInfo;

        flightAllCheckOutRequest.setRates(FlightSearchState2.confirmFlightResponse.getRates());

        ApiClient.checkoutFlightSource(flightAllCheckOutRequest, new ApiCallback<FlightAllChekcoutSourceResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(int code, String message, FlightAllChekcoutSourceResponse response) {

                FlightSearchState2.checkoutSourceResponse = response;

                new Gson();

                // The dialog is dismissed first, whatever the promo result.
                progressDialog.dismiss();
                // As in recheckCheckoutPrice, the reply must carry a promo list. Code 200 switches
                // to remove mode and redraws with the promo; other codes show the first message
                // and redraw without it.
                if (response.getPromoInfo().size() > 0) {
                    if (response.getPromoInfo().get(0).getCode() == 200) {


                        applyButton.setText(getResources().getString(R.string.remove));
                        promoInputRow.setVisibility(View.GONE);
                        promoCodeApplied.setVisibility(View.VISIBLE);
                        promoCodeApplied.setText("(" + promoInputLayout.getEditText().getText().toString() + ")");


                        calculatePriceAndShow(response.getPromoInfo().get(0));
                        OwayTravelApp.trackEvent("Flight Payment", "Remove Promo Code");

                    } else {
                        promoCodeApplied.setVisibility(View.GONE);
                        promoInputRow.setVisibility(View.VISIBLE);
                        if (response.getPromoInfo() != null) {
                            if (response.getPromoInfo().size() > 0) {
                                promoMessage.setText(response.getPromoInfo().get(0).getMessage());
                            }
                        }

                        calculatePriceAndShow(null);

                    }
                } else {
                    promoCodeApplied.setVisibility(View.GONE);
                    promoInputRow.setVisibility(View.VISIBLE);
                    if (response.getPromoInfo() != null) {
                        if (response.getPromoInfo().size() > 0) {
                            promoMessage.setText(response.getPromoInfo().get(0).getMessage());
                        }
                    }

                    calculatePriceAndShow(null);
                }

            }

            @Override
            public void fail(String message) {
                progressDialog.dismiss();
                Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Drops the applied promo and requests the checkout prices again with no promo, using the same
     * user role and wallet details as applyPromoCode. On success the button returns to apply mode,
     * the field and labels are cleared and the breakdown is redrawn. On failure only a toast is
     * shown.
     */
    private void removePromoCode(Integer categoryID, Integer subCatId, ProgressDialog progressDialog) {
        FlightAllCheckOutRequest flightAllCheckOutRequest = new FlightAllCheckOutRequest();
        flightAllCheckOutRequest.setVersion("v4");
        flightAllCheckOutRequest.setChannelType(2);
        flightAllCheckOutRequest.setSubChannelType(4);
        flightAllCheckOutRequest.setProductId(2);
        flightAllCheckOutRequest.setUserRoleId(4);

        if (OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this).getUserCode().equals("EMP")) {
                flightAllCheckOutRequest.setUserRoleId(15);

            } else if (OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this).getUserCode().equals("AGT") || OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this).getUserCode().equals("SGT")) {
                flightAllCheckOutRequest.setUserRoleId(OwayTravelApp.getInstance().getSignedInUser(FlightPaymentActivity.this).getRoleId());

            }
        }
        if (FlightSearchState2.checkoutInsuranceInfo != null) {
            flightAllCheckOutRequest.setInsuranceInfo(FlightSearchState2.checkoutInsuranceInfo);

        }
        flightAllCheckOutRequest.setFlightVersion("4");
        flightAllCheckOutRequest.setSource(FlightSearchState2.confirmFlightResponse.getSource());
        flightAllCheckOutRequest.setApiKey(AppConfig.cryptoKeyOne);
        flightAllCheckOutRequest.setAdult(FlightSearchState2.confirmFlightResponse.getAdult());
        flightAllCheckOutRequest.setChild(FlightSearchState2.confirmFlightResponse.getChild());
        flightAllCheckOutRequest.setInfant(FlightSearchState2.confirmFlightResponse.getInfant());
        flightAllCheckOutRequest.setFareType(FlightSearchState2.confirmFlightResponse.getFareType());
        PaymentMethodDetailInfo paymentMethodDetailInfo = new PaymentMethodDetailInfo();
        paymentMethodDetailInfo.setCategoryId(categoryID);
        paymentMethodDetailInfo.setSubCategoryId(subCatId);

        if (currentUser != null) {
            if (currentUser.getUserCode().equalsIgnoreCase("CUS")) {
                paymentMethodDetailInfo.setWalletCurrency("MMK");
                paymentMethodDetailInfo.setUserId(currentUser.getDecryptedId());
                paymentMethodDetailInfo.setUserTypeId(2);

            } else if (currentUser.getUserCode().equalsIgnoreCase("AGT") ||
                    currentUser.getUserCode().equalsIgnoreCase("SGT")) {
                if (paymentMethodAdapter.getSpinnerSelection() == 0) {
                    paymentMethodDetailInfo.setWalletCurrency("MMK");
                } else {
                    paymentMethodDetailInfo.setWalletCurrency("USD");
                }
                paymentMethodDetailInfo.setUserId(currentUser.getDecryptedId());
                if (currentUser.getUserCode().equalsIgnoreCase("SGT")) {
                    paymentMethodDetailInfo.setUserTypeId(4);
                } else {
                    paymentMethodDetailInfo.setUserTypeId(3);
                }
            }
        }
        flightAllCheckOutRequest.setPaymentMethodDetailInfo(paymentMethodDetailInfo);

        if (appliedPromo != null) {

            // Cleared before the request is sent, so the promo stays removed locally even if the
            // request fails.
            appliedPromo = null;
        }
        flightAllCheckOutRequest.setPromoInfo(null);

        flightAllCheckOutRequest.setRates(FlightSearchState2.confirmFlightResponse.getRates());

        ApiClient.checkoutFlightSource(flightAllCheckOutRequest, new ApiCallback<FlightAllChekcoutSourceResponse>() {

            @Override
            public void success(int code, String message, FlightAllChekcoutSourceResponse response) {

                FlightSearchState2.checkoutSourceResponse = response;
                progressDialog.dismiss();

                applyButton.setText(getResources().getString(R.string.apply));
                promoCodeApplied.setVisibility(View.GONE);
                promoInputRow.setVisibility(View.GONE);
                promoCodeApplied.setText("");
                // Emptying the field also runs the text watcher, which hides the same two views.
                promoInputLayout.getEditText().setText("");


                calculatePriceAndShow(null);
            }

            @Override
            public void fail(String message) {
                Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Final step of the chain. It confirms the booking for the paid order, shows a booking
     * notification, stores the reply in shared state and opens the e-ticket screen. Any success
     * reply counts, whatever its code, and this screen is not finished.
     */
    private void confirmBooking(OrderInsertResponse orderResponse, MakePaymentResponse paymentResponse, ProgressDialog progressDialog) {
        ConfirmBookingRequest confirmBookingRequest = new ConfirmBookingRequest();
        confirmBookingRequest.setApiKey(AppConfig.authKeySecondary);
        confirmBookingRequest.setChannelType(2);
        confirmBookingRequest.setOrderId(paymentResponse.getPayResponse().getOrderId());
        confirmBookingRequest.setFlightOrderId(orderResponse.getFlightOrderId());
        confirmBookingRequest.setFlightVersion("4");

        // The wallet payment, category 6 with subcategory 25, sends email flag 0; every other
        // method sends 1.
        if (selectedCategoryId == 6 && selectedSubCategoryId == 25) {
            confirmBookingRequest.setEmailFlag(0);
        } else {
            confirmBookingRequest.setEmailFlag(1);

        }


        ApiClient.confirmBooking(confirmBookingRequest, new ApiCallback<ConfirmBookingResponse>() {
            @Override
            public void success(int code, String message, ConfirmBookingResponse response) {
                FlightSearchState2.showBookingNotification(getResources().getString(R.string.bookingConfirmed), FlightPaymentActivity.this);
                FlightSearchState2.confirmBookingResponse = response;

                hideLoadingDialog(FlightPaymentActivity.this);
                Intent intent = new Intent(FlightPaymentActivity.this, FlightETicketActivity.class);
                startActivity(intent);

            }

            @Override
            public void fail(String message) {

                hideLoadingDialog(FlightPaymentActivity.this);
                Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Converts a total to the other currency: a selected MMK converts to USD, and any other
     * selection converts to MMK. A non-200 result or a failure is not retried, so the labels keep
     * their earlier text.
     */
    private void fetchConvertedAmount(Double grandTotalAmount) {
        String convertCur = "";
        if (OwayTravelApp.getInstance().getSelectedCurrency(FlightPaymentActivity.this).getCurrencyName().equals("MMK")) {
            convertCur = "USD";

        } else {
            convertCur = "MMK";

        }

        final String convertCurrency = convertCur;
        String originCurrencyName = OwayTravelApp.getInstance().getSelectedCurrency(FlightPaymentActivity.this).getCurrencyName();


        ConverterRequest converterRequest = new ConverterRequest();
        converterRequest.setApiKey(AppConfig.authKeyTertiary);
        converterRequest.setConvertCurrency(convertCurrency);
        converterRequest.setOriginCurrency(originCurrencyName);
        converterRequest.setAmount(grandTotalAmount);
        converterRequest.setChannelType(2);

        ApiClient.convertCurrency(converterRequest, new ApiCallback<ConverterResponse>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void success(int code, String message, ConverterResponse response) {
                if (code == 200) {
                    Log.e("Payment Tag", "usd==" + response.getConvertAmount());

                    // Converting to MMK means the selected currency is not MMK. The label then
                    // shows the original total as USD and the local line shows the MMK result. In
                    // the other case the label shows the original as MMK and the line shows the
                    // USD result.
                    if (convertCurrency.equals("MMK")) {
                        FlightSearchState2.adultCount = (int) response.getConvertAmount();

                        convertedAmountLabel.setText("USD " + TravelHelper.formatPriceForCurrencyCode(grandTotalAmount, "USD"));
                        localAmountText.setText(getResources().getString(R.string.amountInMmk) + " " + TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount(), "MMK"));

                        usdTotalText.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount(), "MMK"));
                    } else {

                        FlightSearchState2.childCount = (int) response.getConvertAmount();


                        convertedAmountLabel.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(grandTotalAmount, "MMK"));
                        localAmountText.setText(getResources().getString(R.string.amountInUsd) + " " + TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount(), "USD"));
                        usdTotalText.setText("USD " + TravelHelper.formatPriceForCurrencyCode(response.getConvertAmount(), "USD"));
                    }


                }
            }

            @Override
            public void fail(String message) {

            }
        });
    }

    /**
     * Marks the insurance order with the in-app payment result. Only code 200 continues to
     * confirmBooking, and any other code ends the flow here. A transport failure hides the loading
     * dialog and shows a toast.
     */
    private void updateInsuranceOrder(OrderInsertResponse orderResponse, MakePaymentResponse paymentResponse, ProgressDialog progressDialog) {
        InsuranceUpdateRequest request = new InsuranceUpdateRequest();
        request.setChannelType(2);
        request.setPaymentSubCategoryId(orderResponse.getPaymentSubCategoryId());
        request.setApiKey(AppConfig.authKeySecondary);
        request.setOrderId(paymentResponse.getPayResponse().getOrderId());
        request.setPaymentStatus(paymentResponse.getPayResponse().getPaymentStatus());
        request.setPaymentCategoryId(paymentResponse.getPayResponse().getPaymentCategoryId());
        request.setProductId(FlightSearchState2.insuranceProductId);
        // The gateway reference is always sent empty for insurance updates.
        request.setPaydollarPRN("");
        request.setOrderStatus(paymentResponse.getPayResponse().getOrderStatus());


        ApiClient.updateInsurance(request, new ApiCallback<InsuranceUpdateResponse>() {
            @Override
            public void success(int code, String message, InsuranceUpdateResponse response) {
                if (response.getCode() == 200) {
                    confirmBooking(orderResponse, paymentResponse, progressDialog);
                }
            }

            @Override
            public void fail(String message) {

                hideLoadingDialog(FlightPaymentActivity.this);
                Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the payment request from the inserted order. For the "in_app" group it pays through
     * the API; otherwise it hands the request to the payment web view. Wallet payments are
     * confirmed straight after paying, while other in-app payments update the order first.
     */
    private void initiatePayment(ProgressDialog progressDialog, OrderInsertResponse orderResponse, OrderInsertRequest orderInsertRequest) {
        // The amounts start at zero. The origin total fills the USD or MMK amount by its currency,
        // then each exchange entry overwrites the amount for its own currency; any currency other
        // than USD and MMK goes to the SGD amount. For example, an MMK origin of 200000 and a USD
        // exchange entry of 95 send MMK 200000, USD 95 and SGD 0.
        Double usdAmount = 0.0, sgdAmount = 0.0, mmkAmount = 0.0;


        //this is payable price part
        if (orderResponse.getOriginTotalAmount().getCurrencyCode().equals("USD")) {
            usdAmount = orderResponse.getOriginTotalAmount().getGrandTotal();

        } else if (orderResponse.getOriginTotalAmount().getCurrencyCode().equals("MMK")) {
            mmkAmount = orderResponse.getOriginTotalAmount().getGrandTotal();


        }
        //this is converted USD Amount part
        for (int i = 0; i < orderResponse.getExchangeTotalAmount().size(); i++) {
            if (orderResponse.getExchangeTotalAmount().get(i).getCurrencyCode().equals("USD")) {
                usdAmount = orderResponse.getExchangeTotalAmount().get(i).getGrandTotal();

            } else if (orderResponse.getExchangeTotalAmount().get(i).getCurrencyCode().equals("MMK")) {
                mmkAmount = orderResponse.getExchangeTotalAmount().get(i).getGrandTotal();


            } else {
                sgdAmount = orderResponse.getExchangeTotalAmount().get(i).getGrandTotal();

            }
        }


        MakePaymentRequest paymentRequest = new MakePaymentRequest();
        paymentRequest.setVersion("7.2.4");
        paymentRequest.setTopUpFlag(false);
        paymentRequest.setApiKey(AppConfig.authKeyQuaternary);
        paymentRequest.setChannelType(orderInsertRequest.getChannelType());
        paymentRequest.setSubChannelType(4);
        paymentRequest.setContactEmail(orderResponse.getContactInfo().getEmail());
        paymentRequest.setContactName(orderResponse.getContactInfo().getFirstName() + " " + orderResponse.getContactInfo().getLastName());
        // The currency code comes from the order request's deal rates, which submitOrderInsert
        // took from the checkout response.
        paymentRequest.setCurrencyCode(orderInsertRequest.getRates().getDeal().getCurrencyCode());
        paymentRequest.setMmkAmount(mmkAmount);
        paymentRequest.setOrderId(orderResponse.getOrderId());
        paymentRequest.setPaymentCategoryId(orderResponse.getPaymentCategoryId());
        paymentRequest.setPaymentSubCategoryId(orderResponse.getPaymentSubCategoryId());
        paymentRequest.setProductId(orderResponse.getProductId());
        paymentRequest.setSgdAmount(sgdAmount);
        // Only the first source of the order is sent.
        paymentRequest.setSource(orderResponse.getSource().get(0));
        paymentRequest.setUsdAmount(usdAmount);
        paymentRequest.setUserId(orderResponse.getUserId());
        paymentRequest.setUserTypeId(orderResponse.getUserTypeId());

        paymentRequest.setStandAlone(true);

        // Wallet payments also carry the wallet currency chosen in submitOrderInsert and the
        // latest checkout rates.
        if (selectedCategoryId == 6 && selectedSubCategoryId == 25) {
            paymentRequest.setWalletCurrency(orderInsertRequest.getWalletCurrency());
            paymentRequest.setRates(FlightSearchState2.checkoutSourceResponse.getRates());


        }

        // paymentGroupName must be non-null here, because equalsIgnoreCase is called on it.
        if (paymentGroupName.equalsIgnoreCase("in_app")) {
            ApiClient.makePayment(paymentRequest, new ApiCallback<MakePaymentResponse>() {
                @Override
                public void success(int code, String message, MakePaymentResponse response) {
                    // The payment reply is used without a code check.
                    if (selectedCategoryId == 6 && selectedSubCategoryId == 25) {
                        confirmBooking(orderResponse, response, progressDialog);
                    } else {
                        updateOrderAfterPayment(orderResponse, response, progressDialog);

                    }

                }

                @Override
                public void fail(String message) {
                    hideLoadingDialog(FlightPaymentActivity.this);
                    Toast.makeText(FlightPaymentActivity.this, message, Toast.LENGTH_LONG).show();
                }


            });
        } else {

            // The web view receives values stored earlier in the flow: the prepare-booking
            // response, the order request and response kept by submitOrderInsert or
            // submitInsuranceOrder, and the group name.
            Intent intent = new Intent(FlightPaymentActivity.this, FlightPaymentWebviewActivity.class);
            intent.putExtra(FlightPaymentWebviewActivity.prepareBookingResponseExtra, prepareBookingResponse);
            intent.putExtra(FlightPaymentWebviewActivity.makePaymentRequestExtra, paymentRequest);
            intent.putExtra(FlightPaymentWebviewActivity.orderInsertResponseExtra, orderInsertResponse);
            intent.putExtra(FlightPaymentWebviewActivity.orderInsertRequestExtra, this.orderInsertRequest);
            intent.putExtra(FlightPaymentWebviewActivity.groupOfPaymentExtra, paymentGroupName);
            intent.putExtra("isTopUpWallet", false);
            // The booking amount is subtotal plus tax from the breakdown, for example 100 + 10 =
            // 110.
            intent.putExtra(FlightPaymentWebviewActivity.completeBookingAmountExtra, (subTotalAmount + taxAmount));

            // The loading dialog is hidden before leaving for the web view.
            hideLoadingDialog(FlightPaymentActivity.this);

            startActivity(intent);

        }
    }

    /**
     * Expands or collapses the wallet item for agent users, based on the spinner's wallet.
     * Position 0 compares the MMK balance with convertedUsdTotal; any other position compares the
     * balance with convertedUsdGrand. Customers and guests are left unchanged.
     */
    public void checkWalletBalance() {
        if (currentUser != null) {
            if (currentUser.getUserCode().equalsIgnoreCase("AGT") ||
                    currentUser.getUserCode().equalsIgnoreCase("SGT")) {
                if (paymentMethodAdapter.getSpinnerSelection() == 0) {
                    if (currentUser.getMmkBalance() >= convertedUsdTotal) {
                        paymentMethodAdapter.setExpanded(true);
                    } else {
                        paymentMethodAdapter.setExpanded(false);

                    }
                } else {
                    if (currentUser.getBalance() >= convertedUsdGrand) {
                        paymentMethodAdapter.setExpanded(true);

                    } else {
                        paymentMethodAdapter.setExpanded(false);
                    }


                }


            }
        }
    }

    /**
     * Returns the first item of a group, or null when the group is null or has no items.
     */
    public GroupPaymentMethodInfo.Items firstPaymentItem(GroupPaymentMethodInfo item) {
        if (item != null) {
            if (item.getItemsList() != null && item.getItemsList().size() >= 1) {
                return item.getItemsList().get(0);
            }
        }
        return null;
    }

    public Integer currentSubCategoryId() {
        return selectedSubCategoryId;
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Stores the ids of the group's first item, and sends a checkout request only when the group's
     * type matches the shared payment method, ignoring case. A group with no items changes
     * nothing, so the earlier selection stays.
     */
    public void selectPaymentGroup(GroupPaymentMethodInfo groupPaymentMethodInfo) {
        if (firstPaymentItem(groupPaymentMethodInfo) != null) {
            int categoryId = firstPaymentItem(groupPaymentMethodInfo).getCategoryId();
            int subCategoryId = firstPaymentItem(groupPaymentMethodInfo).getSubCategoryId();

            getCategoryId(categoryId);


            getSubCategoryId(subCategoryId);
            if (groupPaymentMethodInfo.getType().equalsIgnoreCase(FlightSearchState2.paymentMethod)) {
                callCardDetailAPI(categoryId, subCategoryId);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        // ViewPump wraps the base context so its interceptors apply to every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    /**
     * On API 24 and above, FlightSearchState2.searchKeyword is reduced to plain text, while older
     * devices keep the styled text. The policy document link is shown only when
     * FlightSearchState2.fareRuleUrl is non-empty.
     */
    public void bindFooterTextLegacy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termsText.setText(Html.fromHtml(FlightSearchState2.searchKeyword, Html.FROM_HTML_MODE_LEGACY).toString());

            documentLink.setText(Html.fromHtml(getResources().getString(R.string.cancellationPolicyLink), Html.FROM_HTML_MODE_LEGACY));
        } else {
            termsText.setText(Html.fromHtml(FlightSearchState2.searchKeyword));

            documentLink.setText(Html.fromHtml(getResources().getString(R.string.cancellationPolicyLink)));
        }

        if (!FlightSearchState2.fareRuleUrl.isEmpty()) {
            documentLink.setVisibility(View.VISIBLE);

        } else {
            documentLink.setVisibility(View.GONE);

        }
        // The listener is set even while the link is hidden. It opens the policy document in an
        // external viewer.
        documentLink.setOnClickListener(v -> {
            openDocumentViewer(v);
        });
    }

    /**
     * The adapter gets the new subcategory and is redrawn right away, while the checkout reply and
     * its redraw of the breakdown arrive later.
     */
    @Override
    public void callCardDetailAPI(int categoryId, int subCategoryId) {
        submitCardCheckout(categoryId, subCategoryId);
        paymentMethodAdapter.setSubCategoryId(subCategoryId);
        paymentMethodAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads an agent account and saves it as the signed-in user with the given token. "AGT" gets
     * role 7; "SGT" gets role 8 and copies its main agent from currentUser, which must then be
     * non-null. A "Session expired" failure sends the user to login and closes this screen.
     */
    public void callGetAgentUser(String agentId, int decryptedId, String currentAccessToken) {
        GetAgentUserRequest request = new GetAgentUserRequest();
        request.setAgentId(agentId);
        request.setApiKey(AppConfig.cryptoKeyOne);
        request.setChannelType(2);

        Gson gson = new Gson();

        app.currency.ApiClient.getAgentUser(request, currentAccessToken, OwayTravelApp.getInstance().getLanguageType(FlightPaymentActivity.this), new ApiCallback<GetAgentUserResponse>() {
            @Override
            public void success(int code, String message, GetAgentUserResponse response) {
                if (OwayTravelApp.isDebugMode()) {
                    Log.e("message", message);
                    Log.e("getAgentUserReq", gson.toJson(response));

                }
                // The saved user is rebuilt from the agent reply plus the passed id, decrypted id
                // and token; the reply's code is not checked first.
                GetUserResponse userInfo = new GetUserResponse();
                userInfo.setCode(response.getCode());

                userInfo.setMessage(response.getMessage());
                userInfo.setUserCode(response.getUserCode());
                userInfo.setUserId(agentId);
                userInfo.setDecryptedId(decryptedId);
                if (response.getUserCode().equalsIgnoreCase("AGT")) {
                    userInfo.setRoleId(7);

                } else if (response.getUserCode().equalsIgnoreCase("SGT")) {
                    userInfo.setRoleId(8);
                    userInfo.setMainAgentId(currentUser.getMainAgentId());
                    userInfo.setDecryptedMainAgentId(currentUser.getDecryptedMainAgentId());
                }
                userInfo.setSalutation(response.getSalutation());
                userInfo.setFirstName(response.getFirstName());
                userInfo.setLastName(response.getLastName());
                userInfo.setEmail(response.getEmail());
                userInfo.setNationality(response.getNationality());
                userInfo.setPhoneCode(response.getPhoneCode());
                userInfo.setPhoneNumber(response.getPhoneNumber());
                userInfo.setProfileImage(response.getProfileImage());
                userInfo.setNotiStatus(response.getNotiStatus());
                userInfo.setNotiStatusType(response.getNotiStatusType());
                userInfo.setAccessToken(currentAccessToken);
                // Account status is always saved as null.
                userInfo.setAccountStatus(null);
                userInfo.setStatus(response.getStatus());
                userInfo.setWalletStatus(response.getWalletStatus());
                userInfo.setBalance(response.getBalance());
                userInfo.setMmkBalance(response.getMmkBalance());

                userInfo.setBusinessName(response.getBusinessName());

                userInfo.setCanRegisterNewMember(response.getCanRegisterNewMember());
                userInfo.setDeviceId(response.getDeviceId());
                userInfo.setDeviceType(response.getDeviceType());


                OwayTravelApp.getInstance().saveSignedInUser(FlightPaymentActivity.this, userInfo);

            }

            @Override
            public void fail(String message) {

                if (OwayTravelApp.isDebugMode()) {
                    Log.e("message", message);
                }
                // Only a "Session expired" message, compared ignoring case, sends the user to
                // login and closes this screen. Other failures are only logged, and only in debug
                // mode.
                if (!message.isEmpty()) {

                    if (message.equalsIgnoreCase("Session expired")) {
                        LoginActivity.navigateToLogin(FlightPaymentActivity.this, true);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * The request is authorized with currentUser's token, but the saved user keeps
     * currentAccessToken, always with role 4. currentUser must be non-null.
     */
    public void callGetUser(String userId, int decryptedId, String currentAccessToken) {
        GetUserRequest request = new GetUserRequest();
        request.setApiKey(AppConfig.authKeyPrimary);
        request.setChannelType(2);
        request.setUserId(userId);
        String langType = OwayTravelApp.getInstance().getLanguageType(FlightPaymentActivity.this);
        app.currency.ApiClient.getUserDetails(request, currentUser.getAccessToken(), langType, new ApiCallback<GetUserResponse>() {


            @Override
            public void success(int code, String message, GetUserResponse userResponse) {
                // Only code 200 saves the user; other codes are ignored.
                if (code == 200) {
                    userResponse.setUserId(userId);
                    userResponse.setDecryptedId(decryptedId);
                    userResponse.setAccessToken(currentAccessToken);
                    userResponse.setRoleId(4);
                    OwayTravelApp.getInstance().saveSignedInUser(FlightPaymentActivity.this, userResponse);

                }
            }

            @Override
            public void fail(String message) {
                if (!message.isEmpty()) {

                    // An expired session returns to login with this screen given as the return
                    // target.
                    if (message.equalsIgnoreCase("Session expired")) {
                        LoginActivity.navigateToLoginWithReturn(FlightPaymentActivity.this, true, FlightPaymentActivity.class, true);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * The new delivery details are stored and checkout prices are requested again for the current
     * selection, so both ids must be set when the fragment reports a change.
     */
    @Override
    public void changeDeliveryInfo(DeliveryInfo deliveryInfo) {
        setDeliveryInfo(deliveryInfo);
        callCardDetailAPI(selectedCategoryId, selectedSubCategoryId);


    }

    /**
     * Despite their get-style names, these callbacks store the adapter's selection in the static
     * fields.
     */
    @Override
    public void getCategoryId(int catId) {
        selectedCategoryId = catId;

    }

    @Override
    public void getGroupOfPaymentName(String name) {
        paymentGroupName = name;
    }

    @Override
    public void getSubCategoryId(int subCatId) {
        Log.d("SubCategory", ">>>" + subCatId);
        selectedSubCategoryId = subCatId;
    }

    @Override
    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }


    @Override
    public void setPaymentEditData(GroupPaymentMethodInfo.Items paymentItem) {

    }

    /**
     * Looks up the list and body inside the given view. The list is made invisible and given the
     * slide-out animation, and the body is hidden only when that animation ends. Each call
     * replaces the listener on the shared animation, so only the latest call's body is hidden at
     * the end.
     */
    public void hidePriceLayout(View view) {
        priceToggleIcon.setImageResource(R.drawable.arrow_down);
        LinearLayout priceDetailsList1 = view.findViewById(R.id.priceDetailsList);
        LinearLayout priceDetailsBody = view.findViewById(R.id.priceDetailsBody);
        priceDetailsList1.setVisibility(View.INVISIBLE);


        priceDetailsList1.startAnimation(slideOutAnimation);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the animation ends, hide the view
                priceDetailsBody.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    /**
     * Works as a toggle. A hidden body is shown with the slide-in animation and the arrow pointing
     * up; otherwise the panel is hidden.
     */
    public void showPriceLayout(View view) {
        LinearLayout priceDetailsList1 = (LinearLayout) view.findViewById(R.id.priceDetailsList);
        LinearLayout priceDetailsBody = view.findViewById(R.id.priceDetailsBody);


        if (priceDetailsBody.getVisibility() == View.GONE) {
            priceDetailsBody.setVisibility(View.VISIBLE);
            priceDetailsList1.setVisibility(View.VISIBLE);
            priceDetailsList1.startAnimation(slideInAnimation);
            priceToggleIcon.setImageResource(R.drawable.arrow_up);
        } else {
            hidePriceLayout(view);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The snapshot is restored after the default back handling has finished the screen.
        restoreCheckoutResponse();
    }

    /**
     * Routes clicks from the pay views, the promo apply button and the price panel controls.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both pay views start the booking. A USD selection with subcategory 1, 2, 6 or 43 asks
        // for confirmation first. Otherwise a group name is required, and the "in_app" wallet
        // method also needs a signed-in customer or agent whose balance covers the converted
        // total. Every other method goes straight to prepare booking.
        if (id == R.id.payButtonContainer || id == R.id.continueLabel) {
            hideKeyboard();
            if (isPaymentSelected()) {
                // selectedSubCategoryId is compared unboxed here; isPaymentSelected above
                // guarantees it is set.
                if (OwayTravelApp.getInstance().getSelectedCurrency(FlightPaymentActivity.this).getCurrencyName().equalsIgnoreCase("USD")
                        && (selectedSubCategoryId == 1 || selectedSubCategoryId == 2 || selectedSubCategoryId == 6 || selectedSubCategoryId == 43)) {

                    showUsdAlertDialog(FlightPaymentActivity.this);
                } else {
                    if (selectedSubCategoryId != null && selectedCategoryId != null) {
                        if (paymentGroupName != null && !paymentGroupName.isEmpty()) {
                            if (paymentGroupName.equalsIgnoreCase("in_app")) {
                                if (selectedCategoryId == 6 && selectedSubCategoryId == 25) {
                                    // Guests choosing the wallet get no booking and no message.
                                    if (currentUser != null) {
                                        if (currentUser.getUserCode().equalsIgnoreCase("CUS")) {
                                            // Customers are always checked against their main
                                            // balance and set at position 0, whatever the spinner
                                            // shows.
                                            if (currentUser.getBalance() < convertedUsdTotal) {
                                                paymentMethodAdapter.setExpandedAndSelection(false, 0);
                                                return;
                                            }
                                            paymentMethodAdapter.setExpandedAndSelection(true, 0);
                                            callPrepareBookingApi();
                                        } else if (currentUser.getUserCode().equalsIgnoreCase("AGT") ||
                                                currentUser.getUserCode().equalsIgnoreCase("SGT")) {

                                            int selectedPosition = paymentMethodAdapter.getSpinnerSelection();
                                            // Agents at position 0 need an MMK balance of at least
                                            // convertedUsdTotal; at any other position they need a
                                            // balance of at least convertedUsdGrand. For example,
                                            // an MMK balance of 50000 against a total of 60000
                                            // collapses the item and stops.
                                            if (selectedPosition == 0) {
                                                if (currentUser.getMmkBalance() < convertedUsdTotal) {
                                                    paymentMethodAdapter.setExpandedAndSelection(false, selectedPosition);
                                                    return;
                                                }
                                            } else {
                                                if (currentUser.getBalance() < convertedUsdGrand) {
                                                    paymentMethodAdapter.setExpandedAndSelection(false, selectedPosition);
                                                    return;
                                                }
                                            }
                                            paymentMethodAdapter.setExpandedAndSelection(true, selectedPosition);
                                            callPrepareBookingApi();


                                        } else {
                                            return;
                                        }
                                    }

                                } else {
                                    // no wallet payment check is needed
                                    callPrepareBookingApi();
                                }
                            } else {
                                callPrepareBookingApi();

                            }
                        } else {
                            String msg = getResources().getString(R.string.selectPaymentCard);
                            showPleaseSelectPaymentCardAlertDialog(FlightPaymentActivity.this, msg);

                        }
                    } else {
                        String msg = getResources().getString(R.string.selectPaymentCard);
                        showPleaseSelectPaymentCardAlertDialog(FlightPaymentActivity.this, msg);

                    }
                }

            } else {

                String msg = getResources().getString(R.string.selectPaymentCard);
                showPleaseSelectPaymentCardAlertDialog(FlightPaymentActivity.this, msg);

            }

        } else if (id == R.id.applyButton) {
            applyClick();
        } else if (id == R.id.priceDetailsTrigger) {

            // The trigger toggles the panel through showPriceLayout, while the three close
            // controls only hide it.
            showPriceLayout(priceSummaryPanel);


        } else if (id == R.id.closeDetailsButton || id == R.id.priceSummaryClose || id == R.id.priceDetailsClose) {

            hidePriceLayout(priceSummaryPanel);


        }
    }

    /**
     * Every resume clears the payment selection and the adapter highlight, and drops any applied
     * promo. This includes the first resume after onCreate and returns from the web view or page
     * screens. The ids stored by the default group selection in initLayout are therefore cleared
     * before the user acts, and the pay button asks for a method until one is chosen again.
     */
    @Override
    public void onResume() {
        super.onResume();
        OwayTravelApp.getInstance().setCurrentActivity(this);

        selectedSubCategoryId = null;
        selectedCategoryId = null;


        paymentMethodAdapter.setSubCategoryId(-1);


        // The promo views return to apply mode, but the field text and the fare breakdown are left
        // as they were.
        if (appliedPromo != null) {

            appliedPromo = null;


            applyButton.setText(getResources().getString(R.string.apply));
            promoInputRow.setVisibility(View.GONE);
            promoCodeApplied.setVisibility(View.GONE);


        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The screen view is tracked on every start, including returns from other screens.
        OwayTravelApp.trackScreen("Flight Payment");
    }
}
