package com.mobile.oway.myapplication.flightV4.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.ui.binding.ItemDetailBinding;

import com.mobile.oway.myapplication.flightV3.fragment.DeliveryDetailsFragment;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Adult;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Child;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.ContactInfo;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.FlightInfo;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Infant;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Outward;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.PrepareBookingRequest;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Return;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.TravelerInfo;
import com.mobile.oway.myapplication.flightV3.response.prepareBooking.PrepareBookingResponse;
import com.mobile.oway.myapplication.flightV3.response.search.Route;
import com.mobile.oway.myapplication.flightV4.fragment.FlightEditTravelerBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;

import app.adapter.PaymentMethodAdapter;

import api.ApiClient;

import app.config2.AnalyticsLogger;
import config.ApiConstants;
import app.config2.AnalyticsEvents;
import app.currency.ApiCallback;
import app.res2.AttrIds;
import app.res2.DrawableRes;
import app.res2.ResourceIds2;

public class FlightPaymentActivityV4 extends BaseFlightActivityV4 implements FlightEditTravelerBottomSheetFragment.DoneClickListener,  PaymentMethodAdapter.PaymentMethodListener, DeliveryDetailsFragment.DeliveryInfoListener {
    ItemDetailBinding binding;
    PrepareBookingResponse mPrepareBookingResponse;
    PrepareBookingRequest mPrepareBookingRequest;
    /**
     * These are static, so the selected card persists across instances of this screen. Payment
     * counts as chosen only when both are non-null.
     */
    public static Integer selectedCardCategoryId;
    public static Integer selectedCardSubCategoryId;
    boolean isNotiMessage;


    /**
     * Builds the prepare-booking request from the shared state in FlightUtilV4, so verifyResponse,
     * mBookingInfo, mSearchFlightResponse, completeSearchData and, for some sources,
     * mFlightCheckoutResponse and mAllCheckoutRequest must already be filled. The loading dialog
     * shown here is hidden on every error path. On success it is left for the checkout,
     * order-insert or wait-list step that follows.
     */
    private void callPrepareBookingApi() {
        showLoadingDialog(FlightPaymentActivityV4.this);
        PrepareBookingRequest prepareBookingRequest = new PrepareBookingRequest();
        prepareBookingRequest.setApiKey(ApiConstants.apiKey);
        prepareBookingRequest.setCacheKey(FlightUtilV4.verifyResponse.getCacheKey());
        prepareBookingRequest.setFareType(FlightUtilV4.verifyResponse.getFareType());
        prepareBookingRequest.setMobileNewVersion(true);
        prepareBookingRequest.setFlightType(FlightUtilV4.verifyResponse.getFlightType());
        prepareBookingRequest.setFeature(ApiConstants.feature);

        ContactInfo mContactInfo = new ContactInfo();
        mContactInfo.setEmail(FlightUtilV4.mBookingInfo.getContactInfo().getEmail());
        String phNumberC = FlightUtilV4.mBookingInfo.getContactInfo().getPhoneCode();
        // Every "+" is removed from the phone code, for example "+66" becomes "66".
        mContactInfo.setPhoneCode(phNumberC.contains("+") ? phNumberC.replace("+", "") : phNumberC);
        mContactInfo.setPhoneNumber(FlightUtilV4.mBookingInfo.getContactInfo().getPhoneNo());
        prepareBookingRequest.setContactInfo(mContactInfo);

        prepareBookingRequest.setCurrencyCode(FlightUtilV4.verifyResponse.getCurrencyCode());
        prepareBookingRequest.setEndUserBrowser("Android");
        prepareBookingRequest.setEndUserIp("127.0.0.1");
        prepareBookingRequest.setEndUserData(FlightUtilV4.mBookingInfo.getContactInfo().getEmail());
        prepareBookingRequest.setEndUserOrigin("Android");
        FlightInfo mFlightInfo = new FlightInfo();
        List<Outward> outwardList = new ArrayList<>();
        for (Route mRoute : FlightUtilV4.verifyResponse.getOutward().getRoute()) {
            Outward mOutward = new Outward();
            mOutward.setAirlineCode(mRoute.getCarrier().getAirlineCode());
            mOutward.setAirlineName(mRoute.getCarrier().getAirlineName());
            mOutward.setArrivalAirportCode(mRoute.getArrival().getAirportCode());
            mOutward.setArrivalAirportLocation(mRoute.getArrival().getAirportName());
            mOutward.setArrivalDate(mRoute.getArrival().getArrivalDate());
            // A null booking class or flight indicator is sent as an empty string rather than
            // null.
            mOutward.setBookingClass(mRoute.getBookingClass() != null ? mRoute.getBookingClass() : "");
            mOutward.setClass_(mRoute.getClass_());
            mOutward.setDepartureAirportCode(mRoute.getDeparture().getAirportCode());
            mOutward.setDepartureAirportLocation(mRoute.getDeparture().getAirportName());
            mOutward.setDepartureDate(mRoute.getDeparture().getDepartureDate());
            mOutward.setDepartureTime(mRoute.getDeparture().getDepartureTime());
            mOutward.setDuration(mRoute.getDuration());
            // The refer key, cancellation policy, meal and baggage belong to the whole direction,
            // so every segment in it gets the same values.
            mOutward.setReferKey(FlightUtilV4.verifyResponse.getOutward().getReferKey());
            mOutward.setFlightNumber(mRoute.getCarrier().getFlightNumber());
            mOutward.setArrivalTime(mRoute.getArrival().getArrivalTime());
            mOutward.setFlightIndicator(mRoute.getFlightIndicator() != null ? mRoute.getFlightIndicator() : "");
            // The policy link is used when it is non-empty. Otherwise the rule's other text is
            // used. Both go through stripHtml.
            if (FlightUtilV4.verifyResponse.getOutward().getRule().getPolicyLink() != null && !FlightUtilV4.verifyResponse.getOutward().getRule().getPolicyLink().isEmpty()) {
                mOutward.setCancellationPolicy(stripHtml(FlightUtilV4.verifyResponse.getOutward().getRule().getPolicyLink()).toString());
            } else {
                mOutward.setCancellationPolicy(stripHtml(FlightUtilV4.verifyResponse.getOutward().getRule().getOthers()).toString());
            }
            mOutward.setMeal(FlightUtilV4.verifyResponse.getOutward().getService().getMeal());
            mOutward.setBaggage(FlightUtilV4.verifyResponse.getOutward().getService().getBaggage());
            outwardList.add(mOutward);
        }
        mFlightInfo.setOutward(outwardList);
        // Return segments are added only when the search response trip type is 2. Otherwise the
        // return list is never set.
        if (FlightUtilV4.mSearchFlightResponse.getTripType()==2) {
            List<Return> returnList = new ArrayList<>();
            for (Route mRoute : FlightUtilV4.verifyResponse.getReturn().getRoute()) {

                Return mReturn = new Return();
                mReturn.setAirlineCode(mRoute.getCarrier().getAirlineCode());
                mReturn.setAirlineName(mRoute.getCarrier().getAirlineName());
                mReturn.setArrivalAirportCode(mRoute.getArrival().getAirportCode());
                mReturn.setArrivalAirportLocation(mRoute.getArrival().getAirportName());
                mReturn.setArrivalDate(mRoute.getArrival().getArrivalDate());
                mReturn.setBookingClass(mRoute.getBookingClass() != null ? mRoute.getBookingClass() : "");
                mReturn.setReferKey(FlightUtilV4.verifyResponse.getReturn().getReferKey());
                mReturn.setClass_(mRoute.getClass_());
                mReturn.setDepartureAirportCode(mRoute.getDeparture().getAirportCode());
                mReturn.setDepartureAirportLocation(mRoute.getDeparture().getAirportName());
                mReturn.setDepartureDate(mRoute.getDeparture().getDepartureDate());
                mReturn.setDepartureTime(mRoute.getDeparture().getDepartureTime());
                mReturn.setDuration(mRoute.getDuration());
                mReturn.setFlightNumber(mRoute.getCarrier().getFlightNumber());
                mReturn.setArrivalTime(mRoute.getArrival().getArrivalTime());
                mReturn.setFlightIndicator(mRoute.getFlightIndicator() != null ? mRoute.getFlightIndicator() : "");
                if (FlightUtilV4.verifyResponse.getReturn().getRule().getPolicyLink() != null && !FlightUtilV4.verifyResponse.getReturn().getRule().getPolicyLink().isEmpty()) {
                    mReturn.setCancellationPolicy(stripHtml(FlightUtilV4.verifyResponse.getReturn().getRule().getPolicyLink()).toString());
                } else {
                    mReturn.setCancellationPolicy(stripHtml(FlightUtilV4.verifyResponse.getReturn().getRule().getOthers()).toString());
                }
                mReturn.setMeal(FlightUtilV4.verifyResponse.getReturn().getService().getMeal());
                mReturn.setBaggage(FlightUtilV4.verifyResponse.getReturn().getService().getBaggage());
                returnList.add(mReturn);
            }
            mFlightInfo.setReturn(returnList);
        }
        prepareBookingRequest.setFlightInfo(mFlightInfo);
        prepareBookingRequest.setRoutingId(FlightUtilV4.verifyResponse.getRouteID());
        // The passenger total is the sum of the three counts, for example 2 adults, 1 child and 1
        // infant give 4.
        prepareBookingRequest.setPassengers(FlightUtilV4.verifyResponse.getAdult() + FlightUtilV4.verifyResponse.getChild() + FlightUtilV4.verifyResponse.getInfant());
        prepareBookingRequest.setAdult(FlightUtilV4.verifyResponse.getAdult());
        prepareBookingRequest.setChild(FlightUtilV4.verifyResponse.getChild());
        prepareBookingRequest.setInfant(FlightUtilV4.verifyResponse.getInfant());
        prepareBookingRequest.setSource(FlightUtilV4.verifyResponse.getSource());
        List<Adult> adultList = new ArrayList<>();
        List<Child> childList = new ArrayList<>();
        List<Infant> infantList = new ArrayList<>();

        // Passenger type 1 is an adult and 2 is a child. Any other value is treated as an infant.
        // The title is always sent empty.
        for (PassengerInfo mPassengerInfo : FlightUtilV4.mBookingInfo.getPassengerInfoArrayList()) {
            if (mPassengerInfo.getPassengerType() == 1) {
                /* Adult List */
                Adult mAdultPass = new Adult();
                mAdultPass.setTitle("");
                mAdultPass.setGender(mPassengerInfo.getGender());
                mAdultPass.setFirstName(mPassengerInfo.getFirstName());
                mAdultPass.setLastName(mPassengerInfo.getLastName());
                // With the NRC layout only the NRC number is sent. Otherwise the passport number,
                // expiry date and country are sent instead.
                if (mPassengerInfo.isIS_NRC_LAYOUT()) {
                    mAdultPass.setNrcNumber(mPassengerInfo.getNrcNumber());
                } else {
                    mAdultPass.setPassportExpiredDate(mPassengerInfo.getExpirationDate());
                    mAdultPass.setPassportNumber(mPassengerInfo.getPassportNRC());
                    mAdultPass.setCountryOfPassport(mPassengerInfo.getCitizen());
                }
                mAdultPass.setDateOfBirth(mPassengerInfo.getDateOfBirth());

                adultList.add(mAdultPass);

            } else if (mPassengerInfo.getPassengerType() == 2) {
                /* Child List */
                Child mAdultPass = new Child();
                mAdultPass.setTitle("");
                mAdultPass.setGender(mPassengerInfo.getGender());
                mAdultPass.setFirstName(mPassengerInfo.getFirstName());
                mAdultPass.setLastName(mPassengerInfo.getLastName());
                if (mPassengerInfo.isIS_NRC_LAYOUT()) {
                    mAdultPass.setNrcNumber(mPassengerInfo.getNrcNumber());
                } else {
                    mAdultPass.setPassportExpiredDate(mPassengerInfo.getExpirationDate());
                    mAdultPass.setPassportNumber(mPassengerInfo.getPassportNRC());
                    mAdultPass.setCountryOfPassport(mPassengerInfo.getCitizen());
                }
                mAdultPass.setDateOfBirth(mPassengerInfo.getDateOfBirth());

                childList.add(mAdultPass);

            } else {
                /* Infant List */
                Infant mAdultPass = new Infant();
                mAdultPass.setTitle("");
                mAdultPass.setGender(mPassengerInfo.getGender());
                mAdultPass.setFirstName(mPassengerInfo.getFirstName());
                mAdultPass.setLastName(mPassengerInfo.getLastName());
                if (mPassengerInfo.isIS_NRC_LAYOUT()) {
                    // An infant on the NRC layout is sent with an explicitly null NRC number, so
                    // no ID is sent for it.
                    mAdultPass.setNrcNumber(null);
                } else {
                    mAdultPass.setPassportExpiredDate(mPassengerInfo.getExpirationDate());
                    mAdultPass.setPassportNumber(mPassengerInfo.getPassportNRC());
                    mAdultPass.setCountryOfPassport(mPassengerInfo.getCitizen());
                }
                mAdultPass.setDateOfBirth(mPassengerInfo.getDateOfBirth());

                infantList.add(mAdultPass);
            }
        }
        TravelerInfo mTravelerInfo = new TravelerInfo();
        mTravelerInfo.setAdult(adultList);
        mTravelerInfo.setChild(childList);
        mTravelerInfo.setInfant(infantList);
        prepareBookingRequest.setTravelerInfo(mTravelerInfo);
        // The traveler info is kept in FlightUtilV4 so it can still be read after this screen.
        FlightUtilV4.mTravelerInfo = mTravelerInfo;
        // The trip type sent here comes from the stored search request, not from the search
        // response checked above.
        prepareBookingRequest.setTripType(FlightUtilV4.completeSearchData.getSearchFlightRequest().getTripType());
        mPrepareBookingRequest = prepareBookingRequest;

        ApiClient.prepareBooking( prepareBookingRequest, new ApiCallback<PrepareBookingResponse>() {
            @Override
            public void fail(String output) {
                // On failure the raw failure text is shown as a long toast.
                hideLoadingDialog(FlightPaymentActivityV4.this);
                Toast.makeText(FlightPaymentActivityV4.this, output, Toast.LENGTH_LONG).show();
            }

            @Override
            public void success(int code, String message, PrepareBookingResponse response) {
                // The response code is parsed as an integer, so a non-numeric code throws here.
                // "005" parses to 5 and "450" to 450, so both reach the else branch below.
                if (Integer.parseInt(response.getCode()) == 200) {
                    mPrepareBookingResponse = response;
                    Format formatter = new DecimalFormat("0.00");
                    // Only the first entry of the source list decides this branch, compared
                    // case-insensitively. For "TF" and "NOKAIR" the fare is checked again for a
                    // price change, and status codes are not checked for a wait list.
                    if (prepareBookingRequest.getSource().get(0).equalsIgnoreCase("TF") || prepareBookingRequest.getSource().get(0).equalsIgnoreCase("NOKAIR")) {
                        // The new price is tax plus subtotal of the first rate. The tier amount is
                        // left out of this comparison, just as it is for the earlier checkout
                        // total on the next line.
                        Double mTotalPrice = response.getRates().get(0).getDeal().getTaxAmount() + response.getRates().get(0).getDeal().getSubTotal();
                        Double grandTotal = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getSubTotal() + FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getTaxAmount();
                        Log.d("TAG", "price1==" + mTotalPrice + " price2==" + grandTotal);
                        // Prices are compared as two-decimal strings, so tiny floating-point
                        // differences do not count as a change. For example, 150.001 and 150.0
                        // both format to "150.00" and are treated as equal. Only equal versus not
                        // equal matters here, not which price is larger.
                        if (formatter.format(grandTotal).compareTo(formatter.format(mTotalPrice)) != 0) {
                            Log.d("TAG", "price1==" + formatter.format(mTotalPrice) + " price2==" + formatter.format(grandTotal) + " compare=" + formatter.format(grandTotal).compareTo(formatter.format(mTotalPrice)));
                            // The old grand total is saved before the checkout request is
                            // overwritten, so the original amount stays available after the price
                            // change.
                            FlightUtilV4.priceChangeOriginAmt = FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getGrandTotal();
                            Double deal_flight_sub_total = response.getRates().get(0).getDeal().getSubTotal();
                            Double deal_flight_tier_amount = response.getRates().get(0).getDeal().getTier().getAmount();
                            Double deal_flight_tax_amount = response.getRates().get(0).getDeal().getTaxAmount();
                            // Unlike the comparison above, the stored total includes the tier. For
                            // example, a subtotal of 100, tier 5 and tax 20 give 125. The
                            // inventory total is built the same way.
                            Double deal_flight_total = deal_flight_sub_total + deal_flight_tier_amount + deal_flight_tax_amount;
                            Double inv_flight_sub_total = response.getRates().get(0).getInventory().getSubTotal();
                            Double inv_flight_tier_amount = response.getRates().get(0).getInventory().getTier().getAmount();
                            Double inv_flight_tax_amount = response.getRates().get(0).getInventory().getTaxAmount();
                            Double inv_flight_total = inv_flight_sub_total + inv_flight_tier_amount + inv_flight_tax_amount;
                            // Both the deal and the inventory flight amounts are replaced before
                            // checkout runs again with the same selected card. If only one side
                            // were updated, the request would carry mixed old and new prices.
                            FlightUtilV4.mAllCheckoutRequest.getRates().getDeal().getFlight().setSubTotal(deal_flight_sub_total);
                            FlightUtilV4.mAllCheckoutRequest.getRates().getDeal().getFlight().setTotal(deal_flight_total);
                            FlightUtilV4.mAllCheckoutRequest.getRates().getDeal().getFlight().setTierAmount(deal_flight_tier_amount);
                            FlightUtilV4.mAllCheckoutRequest.getRates().getDeal().getFlight().setTaxAmount(deal_flight_tax_amount);
                            FlightUtilV4.mAllCheckoutRequest.getRates().getInventory().getFlight().setSubTotal(inv_flight_sub_total);
                            FlightUtilV4.mAllCheckoutRequest.getRates().getInventory().getFlight().setTotal(inv_flight_total);
                            FlightUtilV4.mAllCheckoutRequest.getRates().getInventory().getFlight().setTierAmount(inv_flight_tier_amount);
                            FlightUtilV4.mAllCheckoutRequest.getRates().getInventory().getFlight().setTaxAmount(inv_flight_tax_amount);
                            callAllCheckoutApiForCardChanged(selectedCardCategoryId, selectedCardSubCategoryId, false, true);

                        } else {

                            // Without a selected card category, the flow stops here once the
                            // dialog is hidden.
                            if (selectedCardCategoryId != null) {
                                callOrderInsertApi(false, response,prepareBookingRequest);
                            } else {
                                hideLoadingDialog(FlightPaymentActivityV4.this);
                            }
                        }
                    } else {
                        if (selectedCardCategoryId != null) {
                            // Any status code equal to "HL" (any case) counts as a wait-listed
                            // segment. Null or empty codes and a null status list are skipped.
                            List waitList = new ArrayList();
                            if (response.getStatusCode() != null && !response.getStatusCode().isEmpty()) {
                                for (String mStatus : response.getStatusCode()) {
                                    if (mStatus != null && !mStatus.isEmpty()) {
                                        if (mStatus.equalsIgnoreCase("HL")) {
                                            waitList.add(mStatus);
                                        }
                                    }
                                }
                            }
                            // The wait-list dialog is shown only when at least one "HL" code was
                            // found and buttonRow1 is hidden. Otherwise the order is inserted
                            // straight away.
                            if (!waitList.isEmpty() && waitList.size() > 0 && binding.buttonRow1.getVisibility() == View.GONE && binding.buttonRow1.getVisibility() == View.GONE) {
                                showWaitListDialog(false, response,prepareBookingRequest);
                            } else {
                                callOrderInsertApi(false, response,prepareBookingRequest);
                            }
                        } else {
                            hideLoadingDialog(FlightPaymentActivityV4.this);
                        }
                    }

                } else {
                    // The loading dialog is hidden before any error dialog is shown. "005" and
                    // "450" get their own dialogs, and every other code shows the server message.
                    hideLoadingDialog(FlightPaymentActivityV4.this);
                    if (response.getCode().equals("005")) {
                        AnalyticsLogger.logDialogEvent(AnalyticsEvents.errorDialogScreen, AnalyticsEvents.dialogType, FlightPaymentActivityV4.this);
                        alertFlightDialog(FlightPaymentActivityV4.this, getString(ResourceIds2.flightDialogTitle),
                                getString(ResourceIds2.errorDialogMessage), getString(ResourceIds2.errorDialogButton), DrawableRes.errorDialogIcon, true, null);
                    } else if (response.getCode().equals("450")) {
                        AnalyticsLogger.logDialogEvent(AnalyticsEvents.seatNotAvailableEvent, AnalyticsEvents.dialogType, FlightPaymentActivityV4.this);
                        alertFlightDialog(FlightPaymentActivityV4.this, getString(ResourceIds2.flightDialogTitle),
                                getString(ResourceIds2.seatNotAvailableMessage), getString(ResourceIds2.seatNotAvailableButton), DrawableRes.seatNotAvailableIcon, true, null);
                    } else {
                        showAlertDialogListing(FlightPaymentActivityV4.this, message, getResources().getString(ResourceIds2.listingDialogMessage));
                    }
                }
            }
        });
    }

    private boolean checkSelectedPayment() {
        if (selectedCardCategoryId != null && selectedCardSubCategoryId != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks run in this order: a payment method is selected, then the insurance rule (only while
     * imageIcon5 is visible), then the USD notice. When the notice is shown, prepare-booking is
     * not called from here.
     */
    private void clickPayNowBtn() {
        if (checkSelectedPayment()) {
            AnalyticsLogger.logEvent(AnalyticsEvents.eventNextStepClick, AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, FlightPaymentActivityV4.this);
            if (binding.contentSection.imageIcon5.getVisibility() == View.VISIBLE) {
                // A null passenger list skips the insurance check entirely.
                if (FlightUtilV4.mBookingInfo.getPassengerInfoArrayList() != null) {
                    // While insurance is shown, at least one adult must carry insurance data
                    boolean hasInsuredAdult = false;
                    for (PassengerInfo mPassenger : FlightUtilV4.mBookingInfo.getPassengerInfoArrayList()) {
                        // Only adults (type 1) can satisfy the rule, and the loop stops at the
                        // first insured adult.
                        if (mPassenger != null && mPassenger.getPassengerType() == 1 && mPassenger.getCheckoutInsuranceInfoData() != null) {
                            hasInsuredAdult = true;
                            break;
                        } else {
                            if (mPassenger.getPassengerType() != 1) {
                                continue;
                            }
                        }

                    }
                    if (!hasInsuredAdult) {
                        showInsurnceAdultDialog(this);
                        return;
                    }
                }
            }
            if (isNotiMessage) {
                AnalyticsLogger.logDialogEvent(AnalyticsEvents.convertUsdToMmkEvent, AnalyticsEvents.dialogType, FlightPaymentActivityV4.this);
                showUsdAlertDialog(this);
            } else {
                callPrepareBookingApi();
            }
        } else {
            showSnackBar(binding.detailLayout, getString(ResourceIds2.selectPaymentMessage));
        }
    }

    private void gotoFlightHomeActivity() {
        // Opens the search screen and finishes this one, so going back does not return to payment.
        Intent goHome = new Intent(this, FlightSearchActivityV4.class);
        overridePendingTransition(AttrIds.enterAnim, AttrIds.exitAnim);
        startActivity(goHome);
        finish();
    }

    private void gotoFlightListingActivity() {
        Intent intent = new Intent(this, FlightListingActivityV4.class);
        // The listing screen is opened with GOBACK_HOME set to true, and this screen is finished.
        intent.putExtra(FlightListingActivityV4.GOBACK_HOME, true);
        overridePendingTransition(AttrIds.enterAnim, AttrIds.exitAnim);
        startActivity(intent);
        finish();
    }

}
