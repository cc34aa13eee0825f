package com.mobile.oway.myapplication.flightV4.activity;
import android.widget.Toast;

import app.ui.binding.ItemDetailBinding;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.DeliveryDetailsFragment;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.ApiResponseData;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.MBankingInfo;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.OrderInsertRequest;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Outward;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.PrepareBookingRequest;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.Return;
import com.mobile.oway.myapplication.flightV3.response.orderInsert.OrderInsertResponse;
import com.mobile.oway.myapplication.flightV3.response.prepareBooking.PrepareBookingResponse;
import com.mobile.oway.myapplication.flightV4.fragment.FlightEditTravelerBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import app.adapter.PaymentMethodAdapter;

import api.ApiClient;
import app.config2.TravelHelper;
import app.config2.AppConfig;

import app.res2.ResourceIds2;

import app.currency.ApiCallback;

public class FlightPaymentActivityV4 extends BaseFlightActivityV4 implements
		FlightEditTravelerBottomSheetFragment.DoneClickListener,
		PaymentMethodAdapter.PaymentMethodListener,
		DeliveryDetailsFragment.DeliveryInfoListener {

	// DataBinder
	ItemDetailBinding binding;

	// signedInInfo
	GetUserResponse signedInUser = null;

	// Order insert state
	OrderInsertResponse mOrderInsertResponse = null;
	OrderInsertRequest mOrderInsertRequest = null;
	DeliveryInfo mDeliveryInfo = null;
	MBankingInfo mBankingInfo = null;

	/**
	 * Static, so the selected payment ids are shared by all instances and outlive this activity;
	 * they are null until chosen.
	 */
	public static Integer selectedCardCategoryId =null;
	public static Integer selectedCardSubCategoryId =null;

	/**
	 * Builds the order from the prepare-booking step. Along the way it rewrites the cancellation
	 * policy, ticket date and PNR on the request's flight legs in place.
	 */
	private void callOrderInsertApi(boolean showLoader, PrepareBookingResponse mPrepareResponse, PrepareBookingRequest mPrepareBookingRequest) {

		if (showLoader) {
			showLoadingDialog(this);
		}
		OrderInsertRequest orderInsertRequest = new OrderInsertRequest();
		orderInsertRequest.setApiKey(AppConfig.authKeySecondary);
		orderInsertRequest.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
		orderInsertRequest.setSubChannelType(FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE);
		orderInsertRequest.setMobileNewVersion(true);
		mPrepareBookingRequest.getContactInfo().setPhoneCode(mPrepareBookingRequest.getContactInfo().getPhoneCode());
		mPrepareBookingRequest.getContactInfo().setPhoneNumber(mPrepareBookingRequest.getContactInfo().getPhoneNumber());
		orderInsertRequest.setContactInfo(mPrepareBookingRequest.getContactInfo());
		orderInsertRequest.setFlightVersion("4");
		// SaleTransaction
		orderInsertRequest.setSaleTransaction(TravelHelper.searchMode);
		// Both ids must be set before this runs, since == against an int literal unboxes them and
		// throws on null. The category/subcategory pair decides which extra block is attached:
		// delivery, banking or wallet currency.
		if(selectedCardCategoryId==5&&selectedCardSubCategoryId==19){
			if(mDeliveryInfo!=null){
				DeliveryInfo deliveryInfo =new DeliveryInfo();
				if(mDeliveryInfo.getAddress()!=null){
					deliveryInfo.setAddress("");
				}else{
					deliveryInfo.setAddress("");
				}
				if(mDeliveryInfo.getCity()!=null){
					deliveryInfo.setCity(mDeliveryInfo.getCity());
					deliveryInfo.setTownship(mDeliveryInfo.getCity());
				}
				if(mDeliveryInfo.getExtension()!=null){
					// The extension is appended to the phone code as text, so code "+95" with
					// extension "1" gives "+951".
					deliveryInfo.setPhoneCode(mDeliveryInfo.getPhoneCode()+mDeliveryInfo.getExtension());
				}else{
					deliveryInfo.setPhoneCode(mDeliveryInfo.getPhoneCode());
				}

				deliveryInfo.setPhoneNumber(mDeliveryInfo.getPhoneNumber());
				orderInsertRequest.setDeliveryInfo(deliveryInfo);
			}
		}
		if(selectedCardCategoryId==3&&selectedCardSubCategoryId==28){
			if(mBankingInfo!=null){
				MBankingInfo bankingInfo =new MBankingInfo();
				if(mBankingInfo.getExtension()!=null){
					bankingInfo.setPhoneCode(mBankingInfo.getPhoneCode()+mBankingInfo.getExtension());
				}else{
					bankingInfo.setPhoneCode(mBankingInfo.getPhoneCode());
				}
				bankingInfo.setPhoneNumber(mBankingInfo.getPhoneNumber());
				orderInsertRequest.setmBankingInfo(bankingInfo);
			}
		}

		if (selectedCardCategoryId==6&&selectedCardSubCategoryId==25){
			// signedInUser must be non-null for this pair. CUS always pays in MMK, and AGT/SGT
			// pick MMK or USD from the radio button. Any other user code leaves the wallet
			// currency unset.
			if (signedInUser.getUserCode().equalsIgnoreCase("CUS")){
				orderInsertRequest.setWalletCurrency("MMK");
			}
			if (signedInUser.getUserCode().equalsIgnoreCase("AGT")||signedInUser.getUserCode().equalsIgnoreCase("SGT")){
				if(binding.radioButtonFirst.isChecked()){
					orderInsertRequest.setWalletCurrency("MMK");
				}else{
					orderInsertRequest.setWalletCurrency("USD");
				}
			}
		}


		if (mPrepareResponse.getCancellationPolicy() != null && !mPrepareResponse.getCancellationPolicy().isEmpty()) {
			String finalPolicy = mPrepareResponse.getCancellationPolicy();
			for (Outward oneWay : mPrepareBookingRequest.getFlightInfo().getOutward()) {
				oneWay.setCancellationPolicy(finalPolicy);
			}
			if( mPrepareBookingRequest.getFlightInfo().getReturn()!=null){
				for (Return returnTrip : mPrepareBookingRequest.getFlightInfo().getReturn()) {
					returnTrip.setCancellationPolicy(finalPolicy);
				}
				}
		} else {
			FlightUtilV4.verifyResponse.getOutward().getRoute().get(0).getCancelationPolicy();
			for (Outward oneWay : mPrepareBookingRequest.getFlightInfo().getOutward()) {
				// Wraps the leg's current policy value as the link target. The legs are changed in
				// place, so running this twice on the same request nests the markup.
				oneWay.setCancellationPolicy("<a href=\""+oneWay.getCancellationPolicy()+"\"> Click here </a>to view more cancellation policy regarding your booking");
			}
			if( mPrepareBookingRequest.getFlightInfo().getReturn()!=null){
				for (Return returnTrip : mPrepareBookingRequest.getFlightInfo().getReturn()) {
					returnTrip.setCancellationPolicy("<a href=\""+returnTrip.getCancellationPolicy()+"\"> Click here </a>to view more cancellation policy regarding your booking");
				}
				}

		}

		if(mPrepareResponse.getLastTicketingDate()!=null&&mPrepareResponse.getLastTicketingDate().size()>0){
			for (Outward oneWay : mPrepareBookingRequest.getFlightInfo().getOutward()) {
				oneWay.setTicketIssueDate(mPrepareResponse.getLastTicketingDate().get(0));
			}
			if( mPrepareBookingRequest.getFlightInfo().getReturn()!=null&&mPrepareBookingRequest.getFlightInfo().getReturn().size()>0){
				for (Return returnTrip : mPrepareBookingRequest.getFlightInfo().getReturn()) {
					// Return legs take the second last-ticketing date and outward legs the first,
					// so the list must hold two entries whenever return legs are present.
					returnTrip.setTicketIssueDate(mPrepareResponse.getLastTicketingDate().get(1));
				}
				}
		}
		// set Booking RefCode
		for (Outward oneWay : mPrepareBookingRequest.getFlightInfo().getOutward()) {
			// For source "OWAYDB" the PNR is sent empty instead of taken from the booking-ref
			// codes.
			if(mPrepareBookingRequest.getSource().equals("OWAYDB")){
				oneWay.setPnrNumber("");
			}else{
			oneWay.setPnrNumber(mPrepareResponse.getBookingRefCode().get(0).get(0));
			}
		}
		if (mPrepareBookingRequest.getTripType() == 2) {
			for (Return returnTrip : mPrepareBookingRequest.getFlightInfo().getReturn()) {
				if(mPrepareBookingRequest.getSource().equals("OWAYDB")){
					returnTrip.setPnrNumber("");
				}else{
				// Return legs read the second booking-ref group (index 1) and outward legs the
				// first (index 0); only the first code of each group is used.
				returnTrip.setPnrNumber(mPrepareResponse.getBookingRefCode().get(1).get(0));
				}
			}
			}
		orderInsertRequest.setFlightInfo(mPrepareBookingRequest.getFlightInfo());
		// The fare type "foreigner" is sent as "foreign"; any other value passes through
		// unchanged.
		orderInsertRequest.setFareType(FlightUtilV4.verifyResponse.getFareType().equals("foreigner")?"foreign":FlightUtilV4.verifyResponse.getFareType());
		orderInsertRequest.setFlightType(FlightUtilV4.verifyResponse.getFlightType());
		orderInsertRequest.setPaymentCategoryId(selectedCardCategoryId);
		orderInsertRequest.setPaymentSubCategoryId(selectedCardSubCategoryId);
		orderInsertRequest.setProductId(2);
		// Promo info is sent only when the first entry reports code 200; otherwise it is cleared
		// explicitly.
		if(FlightUtilV4.mFlightCheckoutResponse.getPromoInfo()!=null&&FlightUtilV4.mFlightCheckoutResponse.getPromoInfo().size()>0&&FlightUtilV4.mFlightCheckoutResponse.getPromoInfo().get(0).getCode()==200){
			orderInsertRequest.setPromoInfo(FlightUtilV4.mFlightCheckoutResponse.getPromoInfo());
		}else{
			orderInsertRequest.setPromoInfo(null);
		}
		if (mPrepareResponse.getStatusCode() != null && !mPrepareResponse.getStatusCode().isEmpty() && mPrepareResponse.getStatusCode().size() > 0) {
			orderInsertRequest.setStatusCode(mPrepareResponse.getStatusCode());
		}
		orderInsertRequest.setRates(FlightUtilV4.mFlightCheckoutResponse.getRates());
		orderInsertRequest.setReferCode(mPrepareResponse.getRefCode());
		orderInsertRequest.setSource(FlightUtilV4.verifyResponse.getSource());
		// TotalDuration
		if (mPrepareBookingRequest.getTripType() == 1) {
			orderInsertRequest.setTotalDuration(FlightUtilV4.verifyResponse.getOutward().getTotalDuration());
		} else {
			// Round trips combine the outward and return durations, so verifyResponse must carry a
			// return leg whenever trip type is not 1.
			orderInsertRequest.setTotalDuration(FlightUtilV4.verifyResponse.getOutward().getTotalDuration() + FlightUtilV4.verifyResponse.getReturn().getTotalDuration());

		}

		// TravelerInfo
		orderInsertRequest.setTravelerInfo(mPrepareBookingRequest.getTravelerInfo());
		orderInsertRequest.setTripType(mPrepareBookingRequest.getTripType());

		// Get From Guest or Logined In User

		if (OwayTravelApp.getInstance().getSignedInUser(this)!=null) {
			if(OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")){
				orderInsertRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
				orderInsertRequest.setUserTypeId(5);
			}else if(OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("AGT")){
				orderInsertRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
				orderInsertRequest.setUserTypeId(3);
			}else if(OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("SGT")){
				orderInsertRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
				orderInsertRequest.setUserTypeId(4);
			}else{
				orderInsertRequest.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
				orderInsertRequest.setUserTypeId(2);
			}

		} else {
			orderInsertRequest.setUserId(FlightUtilV4.mGuestRegisterResponse.getGuestId());
			orderInsertRequest.setUserTypeId(1);
		}
		// Echoes the prepare-booking response fields back unchanged alongside the order.
		ApiResponseData request = new ApiResponseData();
		request.setBookingRefCode(mPrepareResponse.getBookingRefCode());
		request.setRefCode(mPrepareResponse.getRefCode());
		request.setSource(mPrepareResponse.getSource());
		request.setRates(mPrepareResponse.getRates());
		request.setLastTicketingDate(mPrepareResponse.getLastTicketingDate());
		request.setStatusCode(mPrepareResponse.getStatusCode());
		orderInsertRequest.setApiResponseData(request);
		mOrderInsertRequest = orderInsertRequest;
		ApiClient.insertOrder(orderInsertRequest, new ApiCallback<OrderInsertResponse>() {
			@Override
			public void success(int statusCode, String message, OrderInsertResponse response) {
				// Only code 200 continues, and the loader stays up on this path. With insurance
				// checked, the insurance insert runs instead and mOrderInsertResponse is not
				// stored here.
				if (response.getCode() == 200) {

					if(FlightUtilV4.isCheckInsuranceInfo){
						callOrderInsurancInsertApi(response,orderInsertRequest);

					}else{
						mOrderInsertResponse = response;
						// call make Payment
						callMakePaymentApi(false, mOrderInsertResponse, orderInsertRequest);
					}

				} else {
					hideLoadingDialog(FlightPaymentActivityV4.this);
					showAlertDialog(FlightPaymentActivityV4.this, message, getResources().getString(ResourceIds2.alertDialogText));
				}
			}

			@Override
			public void fail(String message) {
				hideLoadingDialog(FlightPaymentActivityV4.this);
				Toast.makeText(FlightPaymentActivityV4.this, message, Toast.LENGTH_LONG).show();
			}
		});
	}
}
