package com.mobile.oway.myapplication.flightV4.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;

import app.ui.binding.ItemDetailBinding;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.flightV3.fragment.DeliveryDetailsFragment;
import com.mobile.oway.myapplication.flightV4.fragment.FlightEditTravelerBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.FlightAllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PromoInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightAllChekcoutSourceResponse;
import java.util.ArrayList;

import app.adapter.PaymentMethodAdapter;

import api.ApiClient;
import api.BookingDataManager;

import app.config2.AnalyticsLogger;
import app.config2.AnalyticsEvents;
import app.config2.AppConfig;
import app.currency.ApiCallback;
import app.res2.DrawableRes;
import app.res2.ResourceIds2;

/**
 * Flight payment screen. It re-prices the booking through the checkout API whenever the payment
 * method changes.
 */
public class FlightPaymentActivityV4 extends BaseFlightActivityV4 implements FlightEditTravelerBottomSheetFragment.DoneClickListener, PaymentMethodAdapter.PaymentMethodListener, DeliveryDetailsFragment.DeliveryInfoListener {

    ItemDetailBinding binding;
    /**
     * These are static, so the selected card ids are shared by all instances of this activity and
     * outlive any one of them.
     */
    public static Integer selectedCardCategoryId = null;
    public static Integer selectedCardSubCategoryId = null;
    GetUserResponse signedInUser;
    double promotionAmount = 0.0;
    PromoInfo promoInfoRequest;

    /**
     * Builds a checkout request for the chosen payment category and sub-category, sends it, and
     * applies the response to the price, promo and wallet UI. b only controls whether a loading
     * dialog is shown first. isPriceChange makes the success path store the new grand total and
     * show the price-change dialog. Both ids must be non-null, because the comparison with 6 and
     * 25 unboxes them.
     */
    private void callAllCheckoutApiForCardChanged(Integer categoryId, Integer subCategoryId, boolean b, boolean isPriceChange) {
        if (b) {
            showLoadingDialog(this);
        }
        // Category 6 / sub-category 25 needs the signed-in user's wallet details
        if (categoryId != 6 || subCategoryId != 25) {
            FlightAllCheckOutRequest flightAllCheckOutRequest = new FlightAllCheckOutRequest();
            flightAllCheckOutRequest.setVersion("v4");
            flightAllCheckOutRequest.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
            flightAllCheckOutRequest.setSubChannelType(FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE);
            flightAllCheckOutRequest.setProductId(2);
            flightAllCheckOutRequest.setUserRoleId(4);
            flightAllCheckOutRequest.setFlightVersion("4");
            flightAllCheckOutRequest.setFeature(AppConfig.revampName);
            flightAllCheckOutRequest.setDynamicDeepLink(true);
            flightAllCheckOutRequest.setSource(FlightUtilV4.mFlightCheckoutResponse.getSource());
            flightAllCheckOutRequest.setApiKey(AppConfig.cryptoKeyOne);
            flightAllCheckOutRequest.setAdult(FlightUtilV4.mAllCheckoutRequest.getAdult());
            flightAllCheckOutRequest.setChild(FlightUtilV4.mAllCheckoutRequest.getChild());
            flightAllCheckOutRequest.setInfant(FlightUtilV4.mAllCheckoutRequest.getInfant());
            flightAllCheckOutRequest.setFareType(FlightUtilV4.mAllCheckoutRequest.getFareType());

            CheckoutInsuranceInfo insuranceInfo = new CheckoutInsuranceInfo();
            CheckoutInsuranceInfo.Rate rates = new CheckoutInsuranceInfo.Rate();
            ArrayList<PassengerInfo> passengerInfoArrayList = BookingDataManager.getInstance().booking.getPassengerInfoArrayList();
            // One Rate object is shared by all passengers. Each qualifying passenger of a type
            // rebuilds that type's list from the shared FlightUtilV4 lists, not from the
            // passenger's own data. Three insured adults therefore produce the same adult list
            // three times, and only the last one is kept. The complimentary flag sent is the one
            // from the last qualifying passenger.
            for (PassengerInfo passengerInfo : passengerInfoArrayList) {
                if (passengerInfo.isCheckInsuranceInfo() && passengerInfo.getCheckoutInsuranceInfoData() != null) {
                    if (passengerInfo.getPassengerType() == 1) {
                        ArrayList<CheckoutInsuranceInfo.Rate.Adult> adult1 = new ArrayList<>();
                        for (int i = 0; i < FlightUtilV4.adultArrayList.size(); i++) {
                            CheckoutInsuranceInfo.Rate.Adult adult = new CheckoutInsuranceInfo.Rate.Adult();
                            adult.setDeal(FlightUtilV4.adultArrayList.get(i).getDeal());
                            adult.setInventory(FlightUtilV4.adultArrayList.get(i).getInventory());
                            adult1.add(adult);
                        }
                        rates.setAdult(adult1);
                    }
                    if (passengerInfo.getPassengerType() == 2) {
                        ArrayList<CheckoutInsuranceInfo.Rate.Child> adultArrayList = new ArrayList<>();
                        for (int i = 0; i < FlightUtilV4.insuranceChildList.size(); i++) {
                            CheckoutInsuranceInfo.Rate.Child adult = new CheckoutInsuranceInfo.Rate.Child();
                            adult.setDeal(FlightUtilV4.insuranceChildList.get(i).getDeal());
                            adult.setInventory(FlightUtilV4.insuranceChildList.get(i).getInventory());
                            adultArrayList.add(adult);
                        }
                        rates.setChild(adultArrayList);
                    }
                    if (passengerInfo.getPassengerType() == 3) {
                        ArrayList<CheckoutInsuranceInfo.Rate.Infant> infantArrayList = new ArrayList<>();
                        for (int i = 0; i < FlightUtilV4.insuranceInfantList.size(); i++) {
                            CheckoutInsuranceInfo.Rate.Infant adult = new CheckoutInsuranceInfo.Rate.Infant();
                            adult.setDeal(FlightUtilV4.insuranceInfantList.get(i).getDeal());
                            adult.setInventory(FlightUtilV4.insuranceInfantList.get(i).getInventory());
                            infantArrayList.add(adult);
                        }
                        rates.setInfant(infantArrayList);
                    }
                    insuranceInfo.setComplimentaryFlag(passengerInfo.getCheckoutInsuranceInfoData().isComplimentaryFlag());
                    insuranceInfo.setRate(rates);
                    flightAllCheckOutRequest.setInsuranceInfo(insuranceInfo);
                }
            }
            // Insurance info is only set when at least one passenger has insurance checked and has
            // insurance data. Otherwise it stays unset and the stored selection is cleared.
            if (flightAllCheckOutRequest.getInsuranceInfo() != null) {
                // isCheckInsuranceInfo is only ever set to true in this method, never back to
                // false. Once an earlier call has set it, the insurance row stays visible even
                // when this request carries no insurance.
                FlightUtilV4.isCheckInsuranceInfo = true;
                FlightUtilV4.selectCheckOutInsuranceInfo = flightAllCheckOutRequest.getInsuranceInfo();
            } else {
                FlightUtilV4.selectCheckOutInsuranceInfo = null;
            }
            if (FlightUtilV4.isCheckInsuranceInfo) {
                binding.contentSection.insuranceLayout.setVisibility(View.VISIBLE);
                binding.contentSection.insuranceLabel.setText(getString(ResourceIds2.insuranceLabel));
            } else {
                binding.contentSection.insuranceValue.setText("");
                binding.contentSection.insuranceLayout.setVisibility(View.GONE);
            }
            PaymentMethodDetailInfo paymentMethodDetailInfo = new PaymentMethodDetailInfo();
            paymentMethodDetailInfo.setCategoryId(categoryId);
            paymentMethodDetailInfo.setSubCategoryId(subCategoryId);
            flightAllCheckOutRequest.setPaymentMethodDetailInfo(paymentMethodDetailInfo);
            if (promoInfoRequest != null) {
                flightAllCheckOutRequest.setPromoInfo(promoInfoRequest);
            } else {
                flightAllCheckOutRequest.setPromoInfo(null);
            }
            flightAllCheckOutRequest.setRates(FlightUtilV4.mConfirmFlightResponse.getRates());
            // The stored request becomes the template for the next call's passenger counts and
            // fare type.
            FlightUtilV4.mAllCheckoutRequest = flightAllCheckOutRequest;

            ApiClient.checkoutFlightSource(flightAllCheckOutRequest, new ApiCallback<FlightAllChekcoutSourceResponse>() {

                @Override
                public void fail(String message) {
                    hideLoadingDialog(FlightPaymentActivityV4.this);
                    showAlertDialog(FlightPaymentActivityV4.this, message, getResources().getString(ResourceIds2.alertTitle));
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void success(int code, String messages, FlightAllChekcoutSourceResponse mFlightCheckoutRespons) {
                    FlightUtilV4.mFlightCheckoutResponse = mFlightCheckoutRespons;
                    Gson gson = new Gson();
                    // A promo is treated as applied only when the first entry has code 200 and an
                    // amount above zero. With code 200 and a null or zero amount, neither the
                    // price nor the promo UI is updated.
                    if (mFlightCheckoutRespons.getPromoInfo() != null && mFlightCheckoutRespons.getPromoInfo().size() > 0 && mFlightCheckoutRespons.getPromoInfo().get(0).getCode() == 200) {
                        if (mFlightCheckoutRespons.getPromoInfo().get(0).getPromoAmount() != null && mFlightCheckoutRespons.getPromoInfo().get(0).getPromoAmount() > 0) {
                            binding.button.setText(getResources().getString(ResourceIds2.promoButtonApplied));
                            binding.textLabel10.setText("");
                            calculatePriceAndShow(mFlightCheckoutRespons.getPromoInfo().get(0));
                        }
                    } else {
                        // A promo entry with any code other than 200 is treated as rejected. The
                        // input is unlocked and cleared, the stored promo request and amount are
                        // reset so the next call sends no promo, and the server's message is
                        // shown.
                        if (mFlightCheckoutRespons.getPromoInfo() != null && mFlightCheckoutRespons.getPromoInfo().size() > 0) {
                            gson.toJson(mFlightCheckoutRespons.getPromoInfo());
                            binding.inputField.setFocusable(true);
                            binding.inputField.setFocusableInTouchMode(true);
                            binding.textLabel10.setText("");
                            binding.inputField.setText("");
                            promotionAmount = 0.0;
                            promoInfoRequest = null;
                            binding.button.setText(getResources().getString(ResourceIds2.promoButtonDefault));
                            showAlertDialog(FlightPaymentActivityV4.this, mFlightCheckoutRespons.getPromoInfo().get(0).getMessage(), getResources().getString(ResourceIds2.alertTitle));
                        }
                        // Runs both for a rejected promo and for a response with no promo entries,
                        // so the price is shown without a discount.
                        calculatePriceAndShow(null);
                    }
                    // This runs even when b was false and no dialog was shown.
                    hideLoadingDialog(FlightPaymentActivityV4.this);
                    // The wallet re-check is skipped whenever the first promo entry carries an
                    // amount, whether the promo was applied or rejected.
                    if (mFlightCheckoutRespons.getPromoInfo() == null || mFlightCheckoutRespons.getPromoInfo().size() == 0 || mFlightCheckoutRespons.getPromoInfo().get(0).getPromoAmount() == null) {
                        if (binding.radioButtonFirst.isChecked() || binding.radioButtonThird.isChecked()) {
                            // Re-check the wallet balance once the new price is shown
                            Handler handler = new Handler();
                            // The check runs 500 ms later on the handler's looper. By then the
                            // radio buttons may have changed, and it reads their state at that
                            // moment.
                            handler.postDelayed(() -> {
                                if (!checkAmountWallet()) {
                                    AnalyticsLogger.logSimpleEvent(AnalyticsEvents.insufficientBalanceEvent, AnalyticsEvents.dialogType, FlightPaymentActivityV4.this);
                                    alertFlightDialog(FlightPaymentActivityV4.this, getString(ResourceIds2.walletAlertTitle), FlightPaymentActivityV4.this.getString(ResourceIds2.walletAlertMessage), FlightPaymentActivityV4.this.getString(ResourceIds2.walletAlertButton), DrawableRes.walletAlertIcon, false, null);
                                    // On an insufficient balance, the selection falls back to the
                                    // second radio button. The stored card ids are cleared only
                                    // while the bottom layout is hidden, so a visible bottom
                                    // layout keeps the previous card choice.
                                    binding.radioButtonSecond.setChecked(true);
                                    binding.radioButtonFirst.setChecked(false);
                                    binding.radioButtonThird.setChecked(false);
                                    if (binding.bottomLayout.getVisibility() == View.GONE) {
                                        selectedCardCategoryId = null;
                                        selectedCardSubCategoryId = null;
                                    }
                                }
                            }, 500);
                        }
                    }

                    if (isPriceChange) {
                        FlightUtilV4.newChangeOriginAmt = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getGrandTotal();
                        showPriceChangeDialog();
                    }

                }
            });
        } else {
            // When signedInUser is null, no request is built or sent.
            if (signedInUser != null) {
                FlightAllCheckOutRequest flightAllCheckOutRequest = new FlightAllCheckOutRequest();
                // This branch sends version "v2", while the general branch sends "v4".
                flightAllCheckOutRequest.setVersion("v2");
                flightAllCheckOutRequest.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
                flightAllCheckOutRequest.setSubChannelType(FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE);
                flightAllCheckOutRequest.setProductId(2);
                flightAllCheckOutRequest.setUserRoleId(4);
                flightAllCheckOutRequest.setFlightVersion("4");
                flightAllCheckOutRequest.setFeature(AppConfig.revampName);
                flightAllCheckOutRequest.setDynamicDeepLink(true);
                flightAllCheckOutRequest.setSource(FlightUtilV4.mFlightCheckoutResponse.getSource());
                flightAllCheckOutRequest.setApiKey(AppConfig.cryptoKeyOne);
                flightAllCheckOutRequest.setAdult(FlightUtilV4.mAllCheckoutRequest.getAdult());
                flightAllCheckOutRequest.setChild(FlightUtilV4.mAllCheckoutRequest.getChild());
                flightAllCheckOutRequest.setInfant(FlightUtilV4.mAllCheckoutRequest.getInfant());
                flightAllCheckOutRequest.setFareType(FlightUtilV4.mAllCheckoutRequest.getFareType());

                CheckoutInsuranceInfo insuranceInfo = new CheckoutInsuranceInfo();
                CheckoutInsuranceInfo.Rate rates = new CheckoutInsuranceInfo.Rate();
                ArrayList<PassengerInfo> passengerInfoArrayList = BookingDataManager.getInstance().booking.getPassengerInfoArrayList();
                for (PassengerInfo passengerInfo : passengerInfoArrayList) {
                    if (passengerInfo.isCheckInsuranceInfo() && passengerInfo.getCheckoutInsuranceInfoData() != null) {
                        if (passengerInfo.getPassengerType() == 1) {
                            ArrayList<CheckoutInsuranceInfo.Rate.Adult> adult1 = new ArrayList<>();
                            for (int i = 0; i < FlightUtilV4.adultArrayList.size(); i++) {
                                CheckoutInsuranceInfo.Rate.Adult adult = new CheckoutInsuranceInfo.Rate.Adult();
                                adult.setDeal(FlightUtilV4.adultArrayList.get(i).getDeal());
                                adult.setInventory(FlightUtilV4.adultArrayList.get(i).getInventory());
                                adult1.add(adult);
                            }
                            rates.setAdult(adult1);
                        }
                        if (passengerInfo.getPassengerType() == 2) {
                            ArrayList<CheckoutInsuranceInfo.Rate.Child> adultArrayList = new ArrayList<>();
                            for (int i = 0; i < FlightUtilV4.insuranceChildList.size(); i++) {
                                CheckoutInsuranceInfo.Rate.Child adult = new CheckoutInsuranceInfo.Rate.Child();
                                adult.setDeal(FlightUtilV4.insuranceChildList.get(i).getDeal());
                                adult.setInventory(FlightUtilV4.insuranceChildList.get(i).getInventory());
                                adultArrayList.add(adult);
                            }
                            rates.setChild(adultArrayList);
                        }
                        if (passengerInfo.getPassengerType() == 3) {
                            ArrayList<CheckoutInsuranceInfo.Rate.Infant> infantArrayList = new ArrayList<>();
                            for (int i = 0; i < FlightUtilV4.insuranceInfantList.size(); i++) {
                                CheckoutInsuranceInfo.Rate.Infant adult = new CheckoutInsuranceInfo.Rate.Infant();
                                adult.setDeal(FlightUtilV4.insuranceInfantList.get(i).getDeal());
                                adult.setInventory(FlightUtilV4.insuranceInfantList.get(i).getInventory());
                                infantArrayList.add(adult);
                            }
                            rates.setInfant(infantArrayList);
                        }
                        insuranceInfo.setComplimentaryFlag(passengerInfo.getCheckoutInsuranceInfoData().isComplimentaryFlag());
                        insuranceInfo.setRate(rates);
                        flightAllCheckOutRequest.setInsuranceInfo(insuranceInfo);
                    }
                }
                if (flightAllCheckOutRequest.getInsuranceInfo() != null) {
                    FlightUtilV4.isCheckInsuranceInfo = true;
                    FlightUtilV4.selectCheckOutInsuranceInfo = flightAllCheckOutRequest.getInsuranceInfo();
                } else {
                    FlightUtilV4.selectCheckOutInsuranceInfo = null;
                }
                if (FlightUtilV4.isCheckInsuranceInfo) {
                    binding.contentSection.insuranceLayout.setVisibility(View.VISIBLE);
                    binding.contentSection.insuranceLabel.setText(getString(ResourceIds2.insuranceLabel));
                } else {
                    binding.contentSection.insuranceValue.setText("");
                    binding.contentSection.insuranceLayout.setVisibility(View.GONE);
                }
                PaymentMethodDetailInfo paymentMethodDetailInfo = new PaymentMethodDetailInfo();
                paymentMethodDetailInfo.setCategoryId(categoryId);
                paymentMethodDetailInfo.setSubCategoryId(subCategoryId);
                // The wallet fields depend on the user code. "CUS" always gets MMK and type id 2.
                // "AGT" and "SGT" get MMK when the first radio button is checked and USD
                // otherwise, with type id 3 or 4. Any other code leaves the wallet fields unset
                // and sends only the ids. getUserCode must be non-null here.
                if (signedInUser.getUserCode().equalsIgnoreCase("CUS")) {
                    paymentMethodDetailInfo.setWalletCurrency("MMK");
                    paymentMethodDetailInfo.setUserId(signedInUser.getDecryptedId());
                    paymentMethodDetailInfo.setUserTypeId(2);
                } else if (signedInUser.getUserCode().equalsIgnoreCase("AGT") || signedInUser.getUserCode().equalsIgnoreCase("SGT")) {
                    if (binding.radioButtonFirst.isChecked()) {
                        paymentMethodDetailInfo.setWalletCurrency("MMK");
                    } else {
                        paymentMethodDetailInfo.setWalletCurrency("USD");
                    }
                    paymentMethodDetailInfo.setUserId(signedInUser.getDecryptedId());
                    if (signedInUser.getUserCode().equalsIgnoreCase("SGT")) {
                        paymentMethodDetailInfo.setUserTypeId(4);
                    } else {
                        paymentMethodDetailInfo.setUserTypeId(3);
                    }
                }

                flightAllCheckOutRequest.setPaymentMethodDetailInfo(paymentMethodDetailInfo);
                if (promoInfoRequest != null) {
                    flightAllCheckOutRequest.setPromoInfo(promoInfoRequest);
                } else {
                    flightAllCheckOutRequest.setPromoInfo(null);
                }
                flightAllCheckOutRequest.setRates(FlightUtilV4.mConfirmFlightResponse.getRates());
                FlightUtilV4.mAllCheckoutRequest = flightAllCheckOutRequest;

                ApiClient.checkoutFlightSource(flightAllCheckOutRequest, new ApiCallback<FlightAllChekcoutSourceResponse>() {

                    @Override
                    public void fail(String message) {
                        hideLoadingDialog(FlightPaymentActivityV4.this);
                        showAlertDialog(FlightPaymentActivityV4.this, message, getResources().getString(ResourceIds2.alertTitle));
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(int code, String messages, FlightAllChekcoutSourceResponse mFlightCheckoutRespons) {
                        FlightUtilV4.mFlightCheckoutResponse = mFlightCheckoutRespons;
                        Gson gson = new Gson();
                        if (mFlightCheckoutRespons.getPromoInfo() != null && mFlightCheckoutRespons.getPromoInfo().size() > 0 && mFlightCheckoutRespons.getPromoInfo().get(0).getCode() == 200) {
                            if (mFlightCheckoutRespons.getPromoInfo().get(0).getPromoAmount() != null && mFlightCheckoutRespons.getPromoInfo().get(0).getPromoAmount() > 0) {
                                binding.button.setText(getResources().getString(ResourceIds2.promoButtonApplied));
                                binding.textLabel10.setText("");
                                calculatePriceAndShow(mFlightCheckoutRespons.getPromoInfo().get(0));
                            }
                        } else {
                            if (mFlightCheckoutRespons.getPromoInfo() != null && mFlightCheckoutRespons.getPromoInfo().size() > 0) {
                                gson.toJson(mFlightCheckoutRespons.getPromoInfo());
                                binding.inputField.setFocusable(true);
                                binding.inputField.setFocusableInTouchMode(true);
                                binding.textLabel10.setText("");
                                binding.inputField.setText("");
                                promotionAmount = 0.0;
                                promoInfoRequest = null;
                                binding.button.setText(getResources().getString(ResourceIds2.promoButtonDefault));
                                showAlertDialog(FlightPaymentActivityV4.this, mFlightCheckoutRespons.getPromoInfo().get(0).getMessage(), getResources().getString(ResourceIds2.alertTitle));
                            }
                            calculatePriceAndShow(null);
                        }
                        hideLoadingDialog(FlightPaymentActivityV4.this);
                        if (mFlightCheckoutRespons.getPromoInfo() == null || mFlightCheckoutRespons.getPromoInfo().size() == 0 || mFlightCheckoutRespons.getPromoInfo().get(0).getPromoAmount() == null) {
                            if (binding.radioButtonFirst.isChecked() || binding.radioButtonThird.isChecked()) {
                                // Re-check the wallet balance once the new price is shown
                                Handler handler = new Handler();
                                handler.postDelayed(() -> {
                                    if (!checkAmountWallet()) {
                                        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.insufficientBalanceEvent, AnalyticsEvents.dialogType, FlightPaymentActivityV4.this);
                                        alertFlightDialog(FlightPaymentActivityV4.this, getString(ResourceIds2.walletAlertTitle), FlightPaymentActivityV4.this.getString(ResourceIds2.walletAlertMessage), FlightPaymentActivityV4.this.getString(ResourceIds2.walletAlertButton), DrawableRes.walletAlertIcon, false, null);
                                        binding.radioButtonSecond.setChecked(true);
                                        binding.radioButtonFirst.setChecked(false);
                                        binding.radioButtonThird.setChecked(false);
                                        if (binding.bottomLayout.getVisibility() == View.GONE) {
                                            selectedCardCategoryId = null;
                                            selectedCardSubCategoryId = null;
                                        }
                                    }
                                }, 500);
                            }
                        }
                        if (isPriceChange) {
                            FlightUtilV4.newChangeOriginAmt = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getGrandTotal();
                            showPriceChangeDialog();
                        }

                    }
                });

            }
        }
    }
}
