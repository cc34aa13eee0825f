package com.mobile.oway.myapplication.flightV4.activity;
import android.widget.Toast;

import app.adapter.PaymentMethodAdapter;
import api.ApiClient;
import app.currency.ApiCallback;
import app.config2.AppConfig;
import com.mobile.oway.myapplication.bus.response.Payable;
import com.mobile.oway.myapplication.flightV3.fragment.DeliveryDetailsFragment;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.OrderInsertRequest;
import com.mobile.oway.myapplication.flightV3.request.orderUpdate.UpdateOrderRequest;
import com.mobile.oway.myapplication.flightV3.response.orderInsert.OrderInsertResponse;
import com.mobile.oway.myapplication.flightV3.response.orderUpdate.UpdateOrderResponse;
import com.mobile.oway.myapplication.flightV3.response.payment.MakePaymentResponse;
import com.mobile.oway.myapplication.flightV3.response.prepareBooking.PrepareBookingResponse;
import com.mobile.oway.myapplication.flightV4.fragment.FlightEditTravelerBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.model.common.PassengerInfo;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceOrderInsertRequest;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceOrderInsertResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.TravlellerInsuranceInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Deal;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Inventory;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.Rates;
import java.util.ArrayList;

/**
 * Payment screen of the version 4 flight flow. It acts as listener for traveller edits, payment
 * method choice and delivery details.
 */
public class FlightPaymentActivityV4 extends BaseFlightActivityV4 implements FlightEditTravelerBottomSheetFragment.DoneClickListener, PaymentMethodAdapter.PaymentMethodListener, DeliveryDetailsFragment.DeliveryInfoListener {

    /**
     * Static, so the chosen card category outlives this activity instance and is shared by all of
     * them. Set it before building the insurance order.
     */
    public static Integer selectedCardCategoryId;
    public static Integer selectedCardSubCategoryId;

    PrepareBookingResponse mPrepareBookingResponse;
    OrderInsertResponse mOrderInsertResponse;

    /**
     * Builds the insurance order for a flight order that has already been inserted. It combines
     * the insert request and response with shared FlightUtilV4 state: search data, booking
     * passengers and the checkout rates. It calls make payment only after the insurance order
     * succeeds.
     */
    private void callOrderInsurancInsertApi(final OrderInsertResponse orderInsertResponse, final OrderInsertRequest orderInsertRequest) {

        final InsuranceOrderInsertRequest insuranceOrderInsertRequest = new InsuranceOrderInsertRequest();
        insuranceOrderInsertRequest.setUserTypeId(orderInsertResponse.getUserTypeId());
        insuranceOrderInsertRequest.setChannelType(orderInsertRequest.getChannelType());
        insuranceOrderInsertRequest.setSubChannelType(FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE);
        insuranceOrderInsertRequest.setProductId(FlightUtilV4.insuranceProductId);
        // Trip type is read from the shared search data, so that search must have been stored
        // before payment.
        insuranceOrderInsertRequest.setTripType(FlightUtilV4.completeSearchData.getSearchFlightRequest().getTripType());
        insuranceOrderInsertRequest.setUserId(orderInsertResponse.getUserId());
        insuranceOrderInsertRequest.setFareType(orderInsertRequest.getFareType());
        insuranceOrderInsertRequest.setModel("inpath");
        // The insurance order refers back to the flight order through the order id from the insert
        // response.
        insuranceOrderInsertRequest.setInsReferId(orderInsertResponse.getOrderId());
        insuranceOrderInsertRequest.setPaymentCategoryId(orderInsertResponse.getPaymentCategoryId());
        insuranceOrderInsertRequest.setPaymentSubCategoryId(orderInsertResponse.getPaymentSubCategoryId());

        // Delivery info goes on the insurance order only for payment category 5 with sub-category
        // 19. Both statics are compared against int literals, so they are unboxed and must be
        // non-null before this method runs.
        if (selectedCardCategoryId == 5 && selectedCardSubCategoryId == 19) {
            insuranceOrderInsertRequest.setDeliveryInfo(orderInsertRequest.getDeliveryInfo());
        }

        // The secondary auth key is used for this call, as it is for the order update below.
        insuranceOrderInsertRequest.setApiKey(AppConfig.authKeySecondary);
        insuranceOrderInsertRequest.setWalletCurrency(orderInsertRequest.getWalletCurrency());

        insuranceOrderInsertRequest.setContactInfo(orderInsertRequest.getContactInfo());


        ArrayList<TravlellerInsuranceInfo.Adult> travlellerInsuranceInfoAdultArrayList = new ArrayList<TravlellerInsuranceInfo.Adult>();
        ArrayList<TravlellerInsuranceInfo.Child> travlellerInsuranceInfoChildArrayList = new ArrayList<TravlellerInsuranceInfo.Child>();
        ArrayList<TravlellerInsuranceInfo.Infant> travlellerInsuranceInfoInfantArrayList = new ArrayList<TravlellerInsuranceInfo.Infant>();

        // Builds one traveller entry per passenger that has checkout insurance data, grouped by
        // type 1, 2 or 3. Passengers without that data, or with any other type, are left out of
        // the insurance order.
        for (PassengerInfo passengerinfo : FlightUtilV4.mBookingInfo.getPassengerInfoArrayList()) {

            if (passengerinfo.getPassengerType() == 1) {   // Adult

                if (passengerinfo.getCheckoutInsuranceInfoData() != null) {
                    TravlellerInsuranceInfo travlellerInsuranceInfo = new TravlellerInsuranceInfo();
                    TravlellerInsuranceInfo.Adult travlellerInsuranceInfoAdult = new TravlellerInsuranceInfo.Adult();
                    InsuranceSearchResponse.DataObj dataObj = new InsuranceSearchResponse.DataObj();

                    ArrayList<InsuranceSearchResponse.DataObj> insDataObjArrayList = new ArrayList<InsuranceSearchResponse.DataObj>();

                    travlellerInsuranceInfoAdult.setGender(passengerinfo.getGender());
                    // First and last beneficiary names are joined with one space. Java string
                    // concatenation turns a null part into the text "null".
                    travlellerInsuranceInfoAdult.setBeneficiaryName(passengerinfo.getBeneficiaryFirstName() + " " + passengerinfo.getBeneficiaryLastName());
                    // The "+" is stripped from the dial code and the code is prefixed to the
                    // number. For example, "+1" and "5550100" give "15550100".
                    travlellerInsuranceInfoAdult.setBeneficiaryPhoneNumber(passengerinfo.getBeneficiaryPhoneCode().replace("+","") + passengerinfo.getBeneficiaryPhoneNo());
                    travlellerInsuranceInfoAdult.setFirsName(passengerinfo.getFirstName());
                    travlellerInsuranceInfoAdult.setLastName(passengerinfo.getLastName());

                    // Only one identity set is filled: the NRC fields when the NRC layout was
                    // used, otherwise the passport, expiry and citizenship fields.
                    if (passengerinfo.isIS_NRC_LAYOUT()) {
                        travlellerInsuranceInfoAdult.setNrcNumber(passengerinfo.getNrcNumber());
                        travlellerInsuranceInfoAdult.setNrcType(passengerinfo.getNrcTypeCodeText());
                        travlellerInsuranceInfoAdult.setNrcRegionNumber(passengerinfo.getNrcCityText());

                    } else {
                        travlellerInsuranceInfoAdult.setExpirationDate(passengerinfo.getExpirationDate());
                        travlellerInsuranceInfoAdult.setPassportNRC(passengerinfo.getPassportNRC());
                        travlellerInsuranceInfoAdult.setCitizen(passengerinfo.getCitizen());
                    }

                    // The chosen insurance plan is copied field by field into a new DataObj. It is
                    // sent as a one-element list per traveller.
                    dataObj.setInsTripType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getInsTripType());
                    dataObj.setTravelType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getTravelType());
                    dataObj.setDepartDate(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDepartDate());
                    dataObj.setReturnDate(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getReturnDate());
                    dataObj.setSource(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getSource());
                    dataObj.setType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getType());
                    dataObj.setDestinationFrom(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationFrom());
                    dataObj.setDestinationTo(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationTo());
                    dataObj.setPackageName(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getPackageName());
                    dataObj.setDuration(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDuration());
                    dataObj.setModel(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getModel());
                    dataObj.setCoverageBenefitArrayList(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getCoverageBenefitArrayList());
                    insDataObjArrayList.add(dataObj);

                    travlellerInsuranceInfoAdult.setInsuranceInfo(insDataObjArrayList);

                    travlellerInsuranceInfoAdultArrayList.add(travlellerInsuranceInfoAdult);


                }
            } else if (passengerinfo.getPassengerType() == 2) { // child

                if (passengerinfo.getCheckoutInsuranceInfoData() != null) {

                    TravlellerInsuranceInfo travlellerInsuranceInfo = new TravlellerInsuranceInfo();
                    TravlellerInsuranceInfo.Child travlellerInsuranceInfoChild = new TravlellerInsuranceInfo.Child();
                    InsuranceSearchResponse.DataObj dataObj = new InsuranceSearchResponse.DataObj();
                    ArrayList<InsuranceSearchResponse.DataObj> insDataObjArrayList = new ArrayList<InsuranceSearchResponse.DataObj>();

                    travlellerInsuranceInfoChild.setGender(passengerinfo.getGender());
                    travlellerInsuranceInfoChild.setBeneficiaryName(passengerinfo.getBeneficiaryFirstName() + " " + passengerinfo.getBeneficiaryLastName());
                    travlellerInsuranceInfoChild.setBeneficiaryPhoneNumber(passengerinfo.getBeneficiaryPhoneCode().replace("+","") + passengerinfo.getBeneficiaryPhoneNo());
                    travlellerInsuranceInfoChild.setFirsName(passengerinfo.getFirstName());
                    travlellerInsuranceInfoChild.setLastName(passengerinfo.getLastName());

                    if (passengerinfo.isIS_NRC_LAYOUT()) {

                        travlellerInsuranceInfoChild.setNrcNumber(passengerinfo.getNrcNumber());
                        travlellerInsuranceInfoChild.setNrcType(passengerinfo.getNrcTypeCodeText());
                        travlellerInsuranceInfoChild.setNrcRegionNumber(passengerinfo.getNrcCityText());
                    } else {
                        travlellerInsuranceInfoChild.setExpirationDate(passengerinfo.getExpirationDate());
                        travlellerInsuranceInfoChild.setPassportNRC(passengerinfo.getPassportNRC());
                        travlellerInsuranceInfoChild.setCitizen(passengerinfo.getCitizen());
                    }

                    dataObj.setInsTripType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getInsTripType());
                    dataObj.setTravelType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getTravelType());
                    dataObj.setDepartDate(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDepartDate());
                    dataObj.setReturnDate(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getReturnDate());
                    dataObj.setSource(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getSource());
                    dataObj.setType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getType());
                    dataObj.setDestinationFrom(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationFrom());
                    dataObj.setDestinationTo(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationTo());
                    dataObj.setPackageName(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getPackageName());
                    dataObj.setDuration(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDuration());
                    dataObj.setModel(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getModel());
                    dataObj.setCoverageBenefitArrayList(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getCoverageBenefitArrayList());
                    insDataObjArrayList.add(dataObj);

                    travlellerInsuranceInfoChild.setInsuranceInfo(insDataObjArrayList);

                    travlellerInsuranceInfoChildArrayList.add(travlellerInsuranceInfoChild);

                }

            } else if (passengerinfo.getPassengerType() == 3) {  // Infant

                if (passengerinfo.getCheckoutInsuranceInfoData() != null) {
                    TravlellerInsuranceInfo travlellerInsuranceInfo = new TravlellerInsuranceInfo();
                    TravlellerInsuranceInfo.Infant travlellerInsuranceInfoInfant = new TravlellerInsuranceInfo.Infant();
                    InsuranceSearchResponse.DataObj dataObj = new InsuranceSearchResponse.DataObj();
                    ArrayList<InsuranceSearchResponse.DataObj> insDataObjArrayList = new ArrayList<InsuranceSearchResponse.DataObj>();

                    travlellerInsuranceInfoInfant.setGender(passengerinfo.getGender());
                    travlellerInsuranceInfoInfant.setBeneficiaryName(passengerinfo.getBeneficiaryFirstName() + " " + passengerinfo.getBeneficiaryLastName());
                    travlellerInsuranceInfoInfant.setBeneficiaryPhoneNumber(passengerinfo.getBeneficiaryPhoneCode().replace("+","") + passengerinfo.getBeneficiaryPhoneNo());
                    travlellerInsuranceInfoInfant.setFirsName(passengerinfo.getFirstName());
                    travlellerInsuranceInfoInfant.setLastName(passengerinfo.getLastName());

                    if (passengerinfo.isIS_NRC_LAYOUT()) {

                        travlellerInsuranceInfoInfant.setNrcNumber(passengerinfo.getNrcNumber());
                        travlellerInsuranceInfoInfant.setNrcType(passengerinfo.getNrcTypeCodeText());
                        travlellerInsuranceInfoInfant.setNrcRegionNumber(passengerinfo.getNrcCityText());
                    } else {
                        travlellerInsuranceInfoInfant.setExpirationDate(passengerinfo.getExpirationDate());
                        travlellerInsuranceInfoInfant.setPassportNRC(passengerinfo.getPassportNRC());
                        travlellerInsuranceInfoInfant.setCitizen(passengerinfo.getCitizen());
                    }

                    dataObj.setInsTripType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getInsTripType());
                    dataObj.setTravelType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getTravelType());
                    dataObj.setDepartDate(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDepartDate());
                    dataObj.setReturnDate(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getReturnDate());
                    dataObj.setSource(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getSource());
                    dataObj.setType(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getType());
                    dataObj.setDestinationFrom(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationFrom());
                    dataObj.setDestinationTo(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDestinationTo());
                    dataObj.setPackageName(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getPackageName());
                    dataObj.setDuration(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getDuration());
                    dataObj.setModel(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getModel());
                    dataObj.setCoverageBenefitArrayList(passengerinfo.getCheckoutInsuranceInfoData().getInsuranceInfo().getCoverageBenefitArrayList());
                    insDataObjArrayList.add(dataObj);

                    travlellerInsuranceInfoInfant.setInsuranceInfo(insDataObjArrayList);

                    travlellerInsuranceInfoInfantArrayList.add(travlellerInsuranceInfoInfant);

                }
            }
        }

        // All three lists are always set, even when empty, so the request carries every passenger
        // group.
        TravlellerInsuranceInfo travlellerInsuranceInfo = new TravlellerInsuranceInfo();
        travlellerInsuranceInfo.setAdultArrayList(travlellerInsuranceInfoAdultArrayList);
        travlellerInsuranceInfo.setChildArrayList(travlellerInsuranceInfoChildArrayList);
        travlellerInsuranceInfo.setInfantArrayList(travlellerInsuranceInfoInfantArrayList);

        insuranceOrderInsertRequest.setTravelerInfo(travlellerInsuranceInfo);


        Rates rates = new Rates();
        Deal deal = new Deal();
        Inventory inventory = new Inventory();
        Payable payable = new Payable();

        deal.setCurrencyCode(orderInsertResponse.getCurrencyCode());
        inventory.setCurrencyCode(orderInsertResponse.getCurrencyCode());
        payable.setCurrencyCode(orderInsertResponse.getCurrencyCode());

        double adultDealTotal = 0;
        double childDealTotal = 0;
        double infantDealTotal = 0;
        double dealSubTotal = 0;
        double adultBase = 0;
        double adultInvTotal = 0;
        double childInvTotal = 0;
        double infantInvTotal = 0;
        double invSubTotal = 0;
        String invCurrency = "";
        String payCurrency = "";

        // Insurance prices come from the shared checkout request's rate lists, not from the
        // passenger loop above. A null or empty list leaves that group's totals at 0. For example,
        // adult deal prices 10 and 15 give adultDealTotal 25.
        if (FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getAdult() != null && FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getAdult().size() > 0) {
            for (int i = 0; i < FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getAdult().size(); i++) {
                adultDealTotal = adultDealTotal + FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getAdult().get(i).getDeal().getPrices();
                adultInvTotal = adultInvTotal + FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getAdult().get(i).getInventory().getPrices();

                // Both currencies are taken only from adult rate entries, and the last entry wins.
                // Child and infant loops never set them, so with no adult rates they stay empty.
                payCurrency = FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getAdult().get(i).getDeal().getCurrency();
                invCurrency = FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getAdult().get(i).getInventory().getCurrency();
            }
        }


        if (FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getChild() != null && FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getChild().size() > 0) {
            for (int i = 0; i < FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getChild().size(); i++) {
                childDealTotal = childDealTotal + FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getChild().get(i).getDeal().getPrices();
                childInvTotal = childInvTotal + FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getChild().get(i).getInventory().getPrices();


            }
        }

        if (FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getInfant() != null && FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getInfant().size() > 0) {
            for (int i = 0; i < FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getInfant().size(); i++) {
                infantDealTotal = infantDealTotal + FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getInfant().get(i).getDeal().getPrices();
                infantInvTotal = infantInvTotal + FlightUtilV4.mAllCheckoutRequest.getInsuranceInfo().getRate().getInfant().get(i).getInventory().getPrices();
            }
        }


        // Each subtotal is the plain sum of the three groups. For example, adult 25 + child 10 +
        // infant 0 gives 35, which is then sent as total, grand total and sub total alike.
        dealSubTotal = adultDealTotal + childDealTotal + infantDealTotal;
        invSubTotal = adultInvTotal + childInvTotal + infantInvTotal;

        // This replaces the currency code copied from the order response above with the one from
        // the adult rates. Inventory and payable are overwritten the same way below.
        deal.setCurrencyCode(payCurrency);
        deal.setAdultPrice(adultDealTotal);
        deal.setChildPrice(childDealTotal);
        deal.setInfantPrice(infantDealTotal);
        deal.setTotal(dealSubTotal);
        deal.setGrandTotal(dealSubTotal);
        deal.setSubTotal(dealSubTotal);
        deal.setAdultBase(adultBase);

        inventory.setCurrencyCode(invCurrency);
        inventory.setAdultPrice(adultInvTotal);
        inventory.setChildPrice(childInvTotal);
        inventory.setInfantPrice(infantInvTotal);
        inventory.setTotal(invSubTotal);
        inventory.setGrandTotal(invSubTotal);
        inventory.setSubTotal(invSubTotal);
        inventory.setAdultBase(adultBase);

        // Payable repeats the deal figures exactly, so the amount to pay is the deal price, not
        // the inventory price.
        payable.setCurrencyCode(payCurrency);
        payable.setAdultPrice(adultDealTotal);
        payable.setChildPrice(childDealTotal);
        payable.setInfantPrice(infantDealTotal);
        payable.setTotal(dealSubTotal);
        payable.setGrandTotal(dealSubTotal);
        payable.setSubTotal(dealSubTotal);
        payable.setAdultBase(adultBase);

        rates.setDeal(deal);
        rates.setInventory(inventory);
        rates.setPayable(payable);
        insuranceOrderInsertRequest.setRates(rates);


        /**********************   INSERT INSURANCE API CALL  ****************************/
        ApiClient.insertInsuranceOrderV4(insuranceOrderInsertRequest, new ApiCallback<InsuranceOrderInsertResponse>() {
            @Override
            public void success(int code, String status, InsuranceOrderInsertResponse body) {
                // The order response is stored and payment starts only when the insurance body
                // reports code 200. The stored field is what later steps in this screen read.
                if (body.getCode() == 200) {
                    mOrderInsertResponse = orderInsertResponse;
                    callMakePaymentApi(false, orderInsertResponse, orderInsertRequest);

                }
            }

            @Override
            public void fail(String body) {
                // On failure the loading dialog is closed and the raw failure body is shown to the
                // user.
                FlightPaymentActivityV4.this.hideLoadingDialog(FlightPaymentActivityV4.this);
                Toast.makeText(FlightPaymentActivityV4.this, body, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Runs after payment. It sends the payment outcome back to the order, then continues with the
     * insurance update when insurance was chosen, or straight to booking confirmation otherwise.
     */
    private void callOrderUpdateApi(final OrderInsertResponse orderInsertResponse, final MakePaymentResponse makePaymentResponse) {

        UpdateOrderRequest updateOrderRequest = new UpdateOrderRequest();
        updateOrderRequest.setApiKey(AppConfig.authKeySecondary);
        updateOrderRequest.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
        updateOrderRequest.setOrderId(makePaymentResponse.getPayResponse().getOrderId());
        updateOrderRequest.setFlightOrderId(orderInsertResponse.getFlightOrderId());
        updateOrderRequest.setOrderStatus(makePaymentResponse.getPayResponse().getOrderStatus());

        // Source "OWAYDB" sends no PNR. Any other source sends the booking reference from the
        // prepare-booking response, so that field must be set by then. The source is dereferenced
        // here and must be non-null.
        if(makePaymentResponse.getPayResponse().getSource().equalsIgnoreCase("OWAYDB")) {
            updateOrderRequest.setPnrNumber(null);
        }else{
            updateOrderRequest.setPnrNumber(mPrepareBookingResponse.getBookingRefCode());
        }
        updateOrderRequest.setPaymentStatus(makePaymentResponse.getPayResponse().getPaymentStatus());
        updateOrderRequest.setPaymentCategoryId(makePaymentResponse.getPayResponse().getPaymentCategoryId());
        updateOrderRequest.setPaymentSubCategoryId(makePaymentResponse.getPayResponse().getPaymentSubCategoryId());
        updateOrderRequest.setProductId(makePaymentResponse.getPayResponse().getProductId());

        // Marks this update as coming from the version 4 flight flow.
        updateOrderRequest.setFlightVersion("4");
        // A missing PRN is sent as an empty string instead of null.
        if (makePaymentResponse.getPayResponse().getPaydollarPRN() == null) {
            updateOrderRequest.setPaydollarPRN("");
        } else {
            updateOrderRequest.setPaydollarPRN(makePaymentResponse.getPayResponse().getPaydollarPRN());
        }

        ApiClient.updateOrder(updateOrderRequest, new ApiCallback<UpdateOrderResponse>() {
            @Override
            public void success(int code, String status, UpdateOrderResponse body) {
                // Any success callback moves on to the next step. The body of the update response
                // is not inspected.
                if(FlightUtilV4.isCheckInsuranceInfo) {
                    callInsuranceUpdateApi(orderInsertResponse, makePaymentResponse);
                }else{
                    callConfirmBookingApi(orderInsertResponse, makePaymentResponse);
                }

            }

            @Override
            public void fail(String body) {
                // On failure the chain stops here: the dialog closes and the failure body is
                // shown.
                FlightPaymentActivityV4.this.hideLoadingDialog(FlightPaymentActivityV4.this);
                Toast.makeText(FlightPaymentActivityV4.this, body, Toast.LENGTH_LONG).show();
            }
        });
    }
}
