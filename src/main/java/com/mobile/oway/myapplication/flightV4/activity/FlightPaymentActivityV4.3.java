package com.mobile.oway.myapplication.flightV4.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.ui.binding.ItemDetailBinding;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.activity.FlightPaymentWebviewActivity;
import com.mobile.oway.myapplication.flightV3.fragment.DeliveryDetailsFragment;
import com.mobile.oway.myapplication.flightV3.request.confirmBooking.ConfirmBookingRequest;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.OrderInsertRequest;
import com.mobile.oway.myapplication.flightV3.request.payment.MakePaymentRequest;
import com.mobile.oway.myapplication.flightV3.response.confirmBooking.ConfirmBookingResponse;
import com.mobile.oway.myapplication.flightV3.response.orderInsert.ExchangeTotalAmount;
import com.mobile.oway.myapplication.flightV3.response.orderInsert.OrderInsertResponse;
import com.mobile.oway.myapplication.flightV3.response.payment.MakePaymentResponse;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.flightV4.fragment.FlightEditTravelerBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceUpdateRequest;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceUpdateResponse;

import app.adapter.PaymentMethodAdapter;

import api.ApiClient;

import app.currency.ApiCallback;

import app.config2.AnalyticsLogger;
import app.config2.TravelHelper;
import app.config2.AppConfig;
import app.config2.AnalyticsEvents;
import app.res2.DrawableRes;
import app.res2.ResourceIds2;

/**
 * Payment screen for the V4 flight flow. It inserts the order, pays either in-app or through a
 * webview, updates insurance, confirms the booking, and hands results to later screens through
 * static fields on FlightUtilV4.
 */
public class FlightPaymentActivityV4 extends BaseFlightActivityV4
        implements FlightEditTravelerBottomSheetFragment.DoneClickListener,
        PaymentMethodAdapter.PaymentMethodListener, DeliveryDetailsFragment.DeliveryInfoListener {

    /**
     * These fields are static, so they are shared by every instance of this screen and outlive it.
     * They are read by the payment and booking calls below.
     */
    public static Integer selectedCardSubCategoryId;
    public static Integer selectedCardCategoryId;
    public static String groupOfPayment;
    double grandTotalAmount = 0d;
    double totalAmtWallet, totalAmtUSDWallet;
    OrderInsertResponse mOrderInsertResponse;
    boolean isNotiMessage;
    ItemDetailBinding binding;

    private void callConfirmBookingApi(final OrderInsertResponse orderInsertResponse,
                                       final MakePaymentResponse makePaymentResponse) {
        ConfirmBookingRequest request = new ConfirmBookingRequest();

        request.setApiKey(AppConfig.authKeySecondary);
        request.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
        request.setOrderId(makePaymentResponse.getPayResponse().getOrderId());
        request.setFlightOrderId(orderInsertResponse.getFlightOrderId());
        request.setFlightVersion("4");

        // Both ids are boxed Integers compared with int. If either is still null here, unboxing
        // throws NullPointerException, so a payment method must be selected before any payment
        // call.
        if (selectedCardCategoryId == 6 && selectedCardSubCategoryId == 25) {
            request.setEmailFlag(0);
        } else
            request.setEmailFlag(1);

        ApiClient.confirmBooking(request, new ApiCallback<ConfirmBookingResponse>() {
            @Override
            public void success(int code, String message, ConfirmBookingResponse response) {

                // The results go into FlightUtilV4 statics before the e-ticket screen starts,
                // because the Intent carries no extras.
                FlightUtilV4.mConfirmBookingResponse = response;
                FlightUtilV4.subCatogoryId = selectedCardSubCategoryId;
                FlightUtilV4.isNotiMessage = isNotiMessage;
                hideLoadingDialog(FlightPaymentActivityV4.this);
                Intent intent = new Intent(FlightPaymentActivityV4.this, FlightETicketActivityV4.class);
                startActivity(intent);
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(FlightPaymentActivityV4.this);
                Toast.makeText(FlightPaymentActivityV4.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void callConverterUSDApi(final double amount) {

        showLoadingDialog(this);
        // Both log lines dereference mConfirmFlightResponse and mFlightCheckoutResponse, so both
        // must be non-null before this method runs.
        Log.e("TAG", "currency code==" + OwayTravelApp.getInstance().getCurrency(this).getCurrencyName() + ", " + FlightUtilV4.mConfirmFlightResponse.getRates().getInventory().getCurrencyCode());
        Log.e("TAG", "currency code checkout==" + OwayTravelApp.getInstance().getCurrency(this).getCurrencyName() + ", " + FlightUtilV4.mFlightCheckoutResponse.getRates().getInventory().getCurrencyCode());

        // The API is called only when the user's currency matches the confirm-flight inventory
        // currency. The other branch reads the checkout inventory grand total instead.
        if (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equalsIgnoreCase(FlightUtilV4.mConfirmFlightResponse.getRates().getInventory().getCurrencyCode())) {
            final String currencyName = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName();
            final String convertCurrency = OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equalsIgnoreCase("MMK") ? "USD" : "MMK";
            ConverterRequest request = new ConverterRequest();
            request.setApiKey(AppConfig.authKeyTertiary);
            request.setConvertCurrency(convertCurrency);
            request.setOriginCurrency(currencyName);
            // This converts one unit to get a rate, and the caller's amount is multiplied
            // afterwards. For example, amount 2,000,000 MMK at a rate of 0.0005 gives 1,000 USD.
            request.setAmount(1.0);
            request.setChannelType(2);

            String converterRequest = new Gson().toJson(request);

            System.out.println("converterRequest \n" + converterRequest);

            ApiClient.convertCurrency(request, new ApiCallback<ConverterResponse>() {
                @Override
                @SuppressLint("SetTextI18n")
                public void success(int code, String message, ConverterResponse response) {
                    hideLoadingDialog(FlightPaymentActivityV4.this);
                    double totalAmt = 0.0;
                    if (code == 200) {
                        totalAmt = amount * response.getConvertAmount();
                        if (convertCurrency.equals("MMK"))
                            binding.footerSection.convertedAmountText.setText(getString(ResourceIds2.totalAmountLabel) + "  MMK " + TravelHelper.formatPriceForCurrencyCode(totalAmt, "MMK"));
                        else
                            binding.footerSection.convertedAmountText.setText(getString(ResourceIds2.totalAmountLabel) + "  USD " + TravelHelper.formatPriceForCurrencyCode(totalAmt, "USD"));
                    }
                    // This runs even when code is not 200. In that case totalAmt stays 0 and one
                    // of the two wallet totals becomes 0.
                    if (FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getCurrencyCode().equalsIgnoreCase("MMK")) {
                        // When the deal is priced in MMK, the converted figure is treated as the
                        // USD total and grandTotalAmount as the local one. Otherwise the roles
                        // swap.
                        totalAmtUSDWallet = totalAmt;
                        totalAmtWallet = grandTotalAmount;
                    } else {
                        totalAmtUSDWallet = grandTotalAmount;
                        totalAmtWallet = totalAmt;
                    }
                    Log.e("TAG", "totalAmt wallet converter==" + totalAmtWallet);
                }

                @Override
                public void fail(String message) {
                    hideLoadingDialog(FlightPaymentActivityV4.this);
                    Toast.makeText(FlightPaymentActivityV4.this, message, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            hideLoadingDialog(FlightPaymentActivityV4.this);
            if (OwayTravelApp.getInstance().getCurrency(this).getCurrencyName().equalsIgnoreCase("MMK"))
                binding.footerSection.convertedAmountText.setText(getString(ResourceIds2.totalAmountLabel) + "  USD " +
                        TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getInventory().getGrandTotal(), "USD"));
            else
                binding.footerSection.convertedAmountText.setText(getString(ResourceIds2.totalAmountLabel) + "  MMK " +
                        TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getInventory().getGrandTotal(), "MMK"));

            totalAmtWallet = grandTotalAmount;
            Log.e("TAG", "totalAmt wallet ==" + totalAmtWallet);
            totalAmtUSDWallet = FlightUtilV4.mFlightCheckoutResponse.getRates().getInventory().getGrandTotal();
        }

    }

    /**
     * Pushes the payment result to the insurance service before the booking is confirmed.
     */
    private void callInsuranceUpdateApi(final OrderInsertResponse orderInsertResponse, final MakePaymentResponse
            makePaymentResponse) {

        InsuranceUpdateRequest request = new InsuranceUpdateRequest();

        request.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
        request.setSubChannelType(FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE);
        request.setPaymentSubCategoryId(orderInsertResponse.getPaymentSubCategoryId());
        request.setApiKey(AppConfig.authKeySecondary);
        request.setOrderId(makePaymentResponse.getPayResponse().getOrderId());
        request.setPaymentStatus(makePaymentResponse.getPayResponse().getPaymentStatus());
        request.setPaymentCategoryId(makePaymentResponse.getPayResponse().getPaymentCategoryId());
        request.setProductId(FlightUtilV4.insuranceProductId);
        request.setPaydollarPRN("");
        request.setOrderStatus(makePaymentResponse.getPayResponse().getOrderStatus());

        ApiClient.updateInsuranceV4(request, new ApiCallback<InsuranceUpdateResponse>() {
            @Override
            public void success(int code, String message, InsuranceUpdateResponse response) {

                // Booking confirmation follows only when the body code is 200. Any other code ends
                // the chain here without hiding the loading dialog or showing a message.
                if (response.getCode() == 200) {

                    callConfirmBookingApi(orderInsertResponse, makePaymentResponse);
                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(FlightPaymentActivityV4.this);
                Toast.makeText(FlightPaymentActivityV4.this, message, Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Collects the USD, MMK and other-currency totals from the order insert response and builds
     * the payment request, then pays in-app or through the webview.
     */
    private void callMakePaymentApi(boolean showLoader, final OrderInsertResponse orderInsertResponse,
                                    OrderInsertRequest request) {

        if (showLoader)
            showLoadingDialog(this);
        Double usd = 0d;
        Double mmk = 0d;
        Double sgd = 0d;
        if (orderInsertResponse.getOriginTotalAmount().getCurrencyCode().equals("USD"))
            usd = orderInsertResponse.getOriginTotalAmount().getGrandTotal();
        else if (orderInsertResponse.getOriginTotalAmount().getCurrencyCode().equals("MMK"))
            mmk = orderInsertResponse.getOriginTotalAmount().getGrandTotal();

        // Exchange entries override the amounts taken from the origin total. Any currency code
        // other than USD or MMK lands in sgd, and for a repeated code the last entry wins.
        for (ExchangeTotalAmount exchangeTotalAmount : orderInsertResponse.getExchangeTotalAmount()) {
            if (exchangeTotalAmount.getCurrencyCode().equals("USD"))
                usd = exchangeTotalAmount.getGrandTotal();
            else if (exchangeTotalAmount.getCurrencyCode().equals("MMK"))
                mmk = exchangeTotalAmount.getGrandTotal();
            else
                sgd = exchangeTotalAmount.getGrandTotal();
        }

        MakePaymentRequest makePaymentRequest = new MakePaymentRequest();

        makePaymentRequest.setVersion("7.2.4");
        makePaymentRequest.setTopUpFlag(false);
        makePaymentRequest.setApiKey(AppConfig.authKeyQuaternary);
        makePaymentRequest.setChannelType(request.getChannelType());
        makePaymentRequest.setSubChannelType(FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE);
        makePaymentRequest.setContactEmail(orderInsertResponse.getContactInfo().getEmail());
        makePaymentRequest.setContactName("");
        makePaymentRequest.setCurrencyCode(request.getRates().getDeal().getCurrencyCode());
        makePaymentRequest.setMmkAmount(mmk);
        makePaymentRequest.setOrderId(orderInsertResponse.getOrderId());
        makePaymentRequest.setPaymentCategoryId(orderInsertResponse.getPaymentCategoryId());
        makePaymentRequest.setPaymentSubCategoryId(orderInsertResponse.getPaymentSubCategoryId());
        makePaymentRequest.setProductId(orderInsertResponse.getProductId());
        makePaymentRequest.setSgdAmount(sgd);
        // Only the first element of the source list is sent. An empty list throws
        // IndexOutOfBoundsException.
        makePaymentRequest.setSource((String) orderInsertResponse.getSource().get(0));
        makePaymentRequest.setUsdAmount(usd);
        makePaymentRequest.setUserId(orderInsertResponse.getUserId());
        makePaymentRequest.setUserTypeId(orderInsertResponse.getUserTypeId());
        makePaymentRequest.setStandAlone(true);

        // Only the category 6, sub-category 25 pair sends the wallet currency and the checkout
        // rates. The same pair skips the order update after payment and turns off the booking
        // email.
        if (selectedCardCategoryId == 6 && selectedCardSubCategoryId == 25) {
            makePaymentRequest.setWalletCurrency(request.getWalletCurrency());
            makePaymentRequest.setRates(FlightUtilV4.mFlightCheckoutResponse.getRates());
        }

        // Exact "in_app", ignoring case, calls the payment API directly. Any other group opens the
        // webview with the built request instead. A null groupOfPayment throws here.
        if (groupOfPayment.equalsIgnoreCase("in_app")) {
            ApiClient.makePayment(makePaymentRequest, new ApiCallback<MakePaymentResponse>() {

                @Override
                public void success(int code, String message, MakePaymentResponse response) {
                    if (selectedCardCategoryId == 6 && selectedCardSubCategoryId == 25) {

                        callConfirmBookingApi(orderInsertResponse, response);

                    } else {
                        callOrderUpdateApi(orderInsertResponse, response);
                    }
                }

                @Override
                public void fail(String message) {
                    hideLoadingDialog(FlightPaymentActivityV4.this);
                    Toast.makeText(FlightPaymentActivityV4.this, message, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // This stores the field mOrderInsertResponse, not the orderInsertResponse parameter.
            // The two can differ if the field was not assigned from this response.
            FlightUtilV4.mOrderInsertResponse = mOrderInsertResponse;
            FlightUtilV4.subCatogoryId = selectedCardSubCategoryId;
            FlightUtilV4.isNotiMessage = isNotiMessage;
            Intent intent = new Intent(this, FlightPaymentWebviewActivity.class);
            intent.putExtra(FlightPaymentWebviewActivity.makePaymentRequestExtra, makePaymentRequest);
            intent.putExtra(FlightPaymentWebviewActivity.groupOfPaymentExtra, groupOfPayment);
            intent.putExtra("isTopUpWallet", false);
            hideLoadingDialog(this);
            startActivity(intent);
        }
    }

    private void callMakeRequestAPI() {
        showLoadingDialog(this);
        // This blanks the cache key on the shared search request stored in FlightUtilV4. The
        // change persists for any later use of that request.
        FlightUtilV4.completeSearchData.getSearchFlightRequest().setCacheKey("");
        ApiClient.makeFlightRequest(FlightUtilV4.completeSearchData.getSearchFlightRequest(), new ApiCallback<FlightSearchResponse>() {
            @Override
            public void success(int code, String message, FlightSearchResponse mSearchFlightResponse) {
                // The body code is compared as the string "200". The callback's int code is then
                // checked for 4 and 8 to pick a dialog.
                if (mSearchFlightResponse.getCode().equals("200") && mSearchFlightResponse.getRoutings() != null && mSearchFlightResponse.getRoutings().getOutward() != null) {
                    // The stored search response is replaced only when at least one outward
                    // routing came back. An empty list leaves the previous one in place.
                    if (mSearchFlightResponse.getRoutings().getOutward().size() > 0) {
                        FlightUtilV4.mSearchFlightResponse = mSearchFlightResponse;
                        hideLoadingDialog(FlightPaymentActivityV4.this);
                        gotoFlightListingActivity();
                    } else {
                        hideLoadingDialog(FlightPaymentActivityV4.this);
                        showSnackBar(binding.detailLayout, message);
                    }
                } else {

                    // Code 4 logs an analytics event and shows the not-available dialog. Code 8
                    // shows the search-error dialog with no analytics event.
                    if (code == 4) {

                        hideLoadingDialog(FlightPaymentActivityV4.this);
                        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.flightNotAvailableEvent, AnalyticsEvents.dialogType, FlightPaymentActivityV4.this);
                        alertFlightDialog(FlightPaymentActivityV4.this, getString(ResourceIds2.flightDialogTitle), getString(ResourceIds2.flightNotAvailableMessage), getString(ResourceIds2.dialogButtonText), DrawableRes.flightNotAvailableIcon, false, null);
                    } else if (code == 8) {

                        hideLoadingDialog(FlightPaymentActivityV4.this);
                        alertFlightDialog(FlightPaymentActivityV4.this, getString(ResourceIds2.flightDialogTitle), getString(ResourceIds2.flightSearchErrorMessage), getString(ResourceIds2.dialogButtonText), DrawableRes.flightSearchErrorIcon, false, null);
                    } else {
                        hideLoadingDialog(FlightPaymentActivityV4.this);
                        showSnackBar(binding.detailLayout, message);
                    }
                }
            }

            @Override
            public void fail(String message) {
                hideLoadingDialog(FlightPaymentActivityV4.this);
                showSnackBar(binding.detailLayout, message);
            }
        });
    }

}
