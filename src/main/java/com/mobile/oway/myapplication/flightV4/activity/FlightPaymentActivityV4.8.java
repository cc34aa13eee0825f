package com.mobile.oway.myapplication.flightV4.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.binding.ItemDetailBinding;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.DeliveryDetailsFragment;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.PrepareBookingRequest;
import com.mobile.oway.myapplication.flightV3.response.prepareBooking.PrepareBookingResponse;
import com.mobile.oway.myapplication.flightV4.fragment.FlightEditTravelerBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PromoInfo;
import java.util.ArrayList;
import java.util.List;

import app.adapter.PaymentMethodAdapter;

import app.config2.AnalyticsEvents;
import app.config2.AnalyticsLogger;
import app.config2.TravelHelper;

import res.Dimens;
import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;
import res.Styles;

// Flight payment screen: promo code preparation, checkout price text, and the dialogs for
// adult insurance, USD notice and price change.
public class FlightPaymentActivityV4 extends BaseFlightActivityV4 implements FlightEditTravelerBottomSheetFragment.DoneClickListener, PaymentMethodAdapter.PaymentMethodListener, DeliveryDetailsFragment.DeliveryInfoListener {


    PrepareBookingRequest mPrepareBookingRequest;
    PrepareBookingResponse mPrepareBookingResponse;
    ItemDetailBinding binding;
    /**
     * These are static, so they are shared by every instance of this activity and outlive it. Null
     * means no card has been selected.
     */
    public static Integer selectedCardCategoryId = null;
    public static Integer selectedCardSubCategoryId = null;
    PromoInfo promoInfoRequest;
    /**
     * Set to true only by accepting the USD notice. Nothing shown here resets it.
     */
    private boolean isAccept;


    // notice dialog...
    private void showUsdAlertDialog(Activity activity) {
        // The dialog uses this activity as context, while the view is inflated from the passed
        // activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, Styles.CustomAlertDialog);
        View view = activity.getLayoutInflater().inflate(Layouts.dialog_usd_alert, null);
        builder.setView(view);

        TextView txtMessage = view.findViewById(Ids.txt_dialog_message);
        AppCompatButton btnYes = view.findViewById(Ids.btn_dialog_ok);
        AppCompatButton btnNo = view.findViewById(Ids.btn_dialog_cancel);

        txtMessage.setTypeface(OwayTravelApp.getInstance().getInterRegularTypeface(this));
        // The message resource is passed through stripHtml before display rather than rendered as
        // HTML.
        txtMessage.setText(stripHtml(getString(Strings.usd_payment_alert_message)));

        final AlertDialog dialog = builder.create();
        btnNo.setOnClickListener(v -> onUsdAlertCancelClick(dialog, v));

        btnYes.setOnClickListener(v -> onUsdAlertAcceptClick(dialog, v));

        // Back press and outside taps cannot close the dialog. The user has to choose one of the
        // two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Only dismisses. isAccept stays as it was.
     */
    private static void onUsdAlertCancelClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onUsdAlertAcceptClick(AlertDialog dialog, View v) {
        // Set before the card check, so the user counts as accepted even when the booking call is
        // skipped.
        isAccept=true;
        dialog.dismiss();
         // Booking continues only when both card ids are set. If either is missing, the dialog
         // still closes and only a snackbar is shown.
         if(selectedCardSubCategoryId!=null && selectedCardCategoryId!=null){
             callPrepareBookingApi();
         }
         else{
             showSnackBar(binding.rootLayout, getString(Strings.select_payment_card_message));
         }
    }


    private void showInsurnceAdultDialog(Activity activity) {

        // The analytics event is logged every time the dialog is shown, before it is built, so it
        // fires even if inflation later fails.
        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.missAdultInsuranceEvent,AnalyticsEvents.dialogType, this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, Styles.CustomAlertDialog);
        View view = activity.getLayoutInflater().inflate(Layouts.dialog_adult_insurance, null);
        builder.setView(view);

        TextView txtTitle = view.findViewById(Ids.txt_dialog_title);
        TextView txtMessage = view.findViewById(Ids.txt_dialog_message);
        ImageView imagClose = view.findViewById(Ids.img_dialog_icon);
        AppCompatButton btnClose = view.findViewById(Ids.btn_dialog_ok);

        txtTitle.setTypeface(appBoldTypeface);
        txtMessage.setTypeface(appTypeface);
        btnClose.setTypeface(appMediumTypeface);

        txtTitle.setText(getString(Strings.adult_insurance_title));
        txtMessage.setText(getResources().getString(Strings.adult_insurance_message));
        btnClose.setText(getString(Strings.close));

        imagClose.setImageResource(Drawables.ic_insurance);
        final AlertDialog dialog = builder.create();
        btnClose.setOnClickListener(v -> onInsuranceAdultDialogButtonClick(dialog,v));

        // Not cancelable, so only the close button's handler can end the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }




    private void prepareToApplyPromoCode() {

        PromoInfo promoInfo=new PromoInfo();
        // Airline name and code come from the first outward segment only. Later segments of a
        // connection are not sent.
        promoInfo.setAirlineName(FlightUtilV4.verifyResponse.getOutward().getRoute().get(0).getCarrier().getAirlineName());
        promoInfo.setFlightType(getRegionType().toLowerCase());
        String nationalityType= OwayTravelApp.getInstance().getCitizenType();
         // Any citizen type other than exactly "foreigner" becomes "local", including "Foreigner"
         // in other casing. A null citizen type throws here.
         if(!nationalityType.equals("foreigner")){
             promoInfo.setNationality("local");
         }
         else{
             promoInfo.setNationality("foreigner");
         }

        promoInfo.setAirlineCode(FlightUtilV4.verifyResponse.getOutward().getRoute().get(0).getCarrier().getAirlineCode());
        // Surrounding whitespace is trimmed, so " ABC " is sent as "ABC". An empty field is sent
        // as an empty code.
        promoInfo.setPromoCode( binding.etPromoCode.getText().toString().trim());
        int type_Id=FlightUtilV4.completeSearchData.getSearchFlightRequest().getTripType();

        // Only trip type 1 skips the return leg. Every other type reads the first return segment,
        // so verifyResponse must then hold a return with at least one route.
        if(type_Id==1) {
            promoInfo.setReturnAirlineCode("");
            // Both branches read departure and arrival dates from routing 0 alone.
            promoInfo.setDepartureDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate());
            promoInfo.setReturnDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getArrivalDate());
        }
        else {
            promoInfo.setReturnAirlineCode(FlightUtilV4.verifyResponse.getReturn().getRoute().get(0).getCarrier().getAirlineCode());
            promoInfo.setDepartureDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate());
            promoInfo.setReturnDate(FlightUtilV4.completeSearchData.getSearchFlightRequest().getRoutings().get(0).getArrivalDate());
        }
        List<String> routeList=new ArrayList<>();
        // The route is always two entries, origin first and then destination, each taken from the
        // first airport of its city list.
        routeList.add(FlightUtilV4.completeSearchData.getFromData().getAirportCitiesArrayList().get(0).getAirportCode());
        routeList.add(FlightUtilV4.completeSearchData.getToData().getAirportCitiesArrayList().get(0).getAirportCode());
        promoInfo.setRoute(routeList);
        promoInfo.setTripType(FlightUtilV4.completeSearchData.getSearchFlightRequest().getTripType());

        if(OwayTravelApp.getInstance().getSignedInUser(this)!=null) {
            promoInfo.setUserId(OwayTravelApp.getInstance().getSignedInUser(this).getDecryptedId());
            // User type ids: EMP gets 5, AGT or SGT gets 3, any other signed-in user gets 2, and a
            // guest gets 1. A null user code throws on equals.
            if(OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("EMP")){
                promoInfo.setUserTypeId(5);
            }else if(OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("AGT")||
                    OwayTravelApp.getInstance().getSignedInUser(this).getUserCode().equals("SGT")){
               promoInfo.setUserTypeId(3);
            }else {
                promoInfo.setUserTypeId(2);
            }

        }
        else{

            // The guest path needs a guest registration response to be present already.
            promoInfo.setUserId(FlightUtilV4.mGuestRegisterResponse.getGuestId());
            promoInfo.setUserTypeId(1);
        }


        promoInfoRequest=promoInfo;
        // The card ids passed here come from the static fields and may still be null if no card
        // was chosen.
        callAllCheckoutApiForCardChanged(selectedCardCategoryId,selectedCardSubCategoryId,true,false);

    }





    /**
     * Both the close and home paths also hide the loading dialog left from the booking call.
     */
    private void onWaitListCloseClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        hideLoadingDialog(this);
    }

    private void onWaitListHomeClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        hideLoadingDialog(this);
            gotoFlightHomeActivity();
    }

    /**
     * Proceeding skips the wait-list check and inserts the order with the same flag used by
     * keep-booking.
     */
    private void onWaitListProceedClick(AlertDialog dialog,PrepareBookingResponse prepareBookingResponse,PrepareBookingRequest prepareBookingRequest,View view) {
        dialog.dismiss();
        // The response and request arrive as arguments rather than being read from the fields, so
        // they are the ones the wait-list dialog was shown for.
        callOrderInsertApi(false,prepareBookingResponse,prepareBookingRequest);
    }



    private void setButtonClick(){
        binding.btnProceed.setOnClickListener(v -> onProceedButtonClick(v));
    }

    /**
     * textColor is a color resource id, resolved through getColor rather than used as a raw color
     * value.
     */
    private void setContinueBgColor(int resourceId,int textColor) {
        binding.layoutBottomBar.layoutSubmit.setBackgroundResource(resourceId);
        binding.layoutBottomBar.txtSubmit.setTextColor(ColorStateList.valueOf(getColor(textColor)));
    }

    /**
     * Each view gets both its typeface style and its text size from a dimension resource.
     */
    private void setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(binding.txtPageTitle, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(Dimens.text_size_large),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.txtTravelerTitle, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(Dimens.text_size_large),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.txtTotalLabel, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(Dimens.text_size_normal),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.txtTotalPrice, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(Dimens.text_size_normal),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.txtPaymentMethodTitle, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(Dimens.text_size_large),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.txtPaymentMethodNote, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(Dimens.text_size_medium),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.txtPromoTitle, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(Dimens.text_size_medium),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.txtPromoNote, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(Dimens.text_size_medium),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.btnApplyPromo, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(Dimens.text_size_medium),OwayTravelApp.ViewType.AppCompatButton);
        OwayTravelApp.getInstance().applyTypeface(binding.btnViewOffers, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(Dimens.text_size_normal),OwayTravelApp.ViewType.AppCompatButton);
        OwayTravelApp.getInstance().applyTypeface(binding.layoutBottomBar.txtBottomLabel, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(Dimens.text_size_normal),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.layoutContactInfo.txtContactName, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(Dimens.text_size_small),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.layoutContactInfo.txtContactEmail, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(Dimens.text_size_small),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.layoutContactInfo.txtContactPhone, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(Dimens.text_size_small),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.layoutContactInfo.txtContactTitle, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(Dimens.text_size_small),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.layoutBottomBar.txtBottomLabel, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(Dimens.text_size_normal),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.layoutBottomBar.txtBottomNote, OwayTravelApp.TypefaceStyle.SemiBold, getResources().getDimension(Dimens.text_size_normal),OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.layoutBottomBar.txtSubmit, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(Dimens.text_size_medium),OwayTravelApp.ViewType.TextView);

        // booking details...
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtSubTotal, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(Dimens.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtTax, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(Dimens.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtServiceFee, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(Dimens.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtSubTotalLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(Dimens.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtServiceFeeLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(Dimens.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtTaxLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(Dimens.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtProcessingFeeLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(Dimens.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtDiscountLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(Dimens.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtGrandTotalLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(Dimens.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtPromoLabel, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(Dimens.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtProcessingFee, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(Dimens.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtDiscount, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(Dimens.text_size_small),OwayTravelApp.ViewType.TextView);
         OwayTravelApp.getInstance().applyTypeface(binding.layoutBookingDetails.txtBookingDetailsTitle, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(Dimens.text_size_large),OwayTravelApp.ViewType.TextView);



        // Static label texts are set here as well, so this method also fills in the booking
        // details labels.
        binding.layoutBookingDetails.txtSubTotalLabel.setText(getString(Strings.sub_total_label));
        binding.layoutBookingDetails.txtTaxLabel.setText(getString(Strings.tax_label));
        binding.layoutBookingDetails.txtServiceFeeLabel.setText(getString(Strings.service_fee_label));
        binding.layoutBookingDetails.txtProcessingFeeLabel.setText(getResources().getString(Strings.processing_fee_label));
        binding.layoutBookingDetails.txtDiscountLabel.setText(getResources().getString(Strings.discount_label));
        binding.layoutBookingDetails.txtPromoLabel.setText(getResources().getString(Strings.promo_label));
        binding.layoutBookingDetails.txtGrandTotalLabel.setText(getResources().getString(Strings.grand_total_label));
    }


    /**
     * When the display currency is MMK, the bottom bar and the converted amount are labelled USD
     * and the inventory total MMK. Any other currency gets the opposite labels. The inventory
     * total always comes from the stored checkout response.
     */
    private void showInventoryRate(double otherAmount, double amount) {
        if (OwayTravelApp.getInstance().getCurrencyName2(this).equals("MMK")) {
            binding.layoutBottomBar.txtBottomAmount.setText("USD " + TravelHelper.formatPriceForCurrencyCode(otherAmount, "USD"));
            binding.layoutBookingDetails.txtConvertedAmount.setText("USD " + TravelHelper.formatPriceForCurrencyCode(amount, "USD"));
            binding.layoutBookingDetails.txtInventoryTotal.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getInventory().getTotal(), "MMK"));
            // The cast drops the fraction, so 1234.99 is stored as 1234.
            FlightUtilV4.amountInMMK = (int) otherAmount;

        } else {
            binding.layoutBookingDetails.txtConvertedAmount.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(amount, "MMK"));
            binding.layoutBottomBar.txtBottomAmount.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(otherAmount, "MMK"));
            binding.layoutBookingDetails.txtInventoryTotal.setText("USD " + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getInventory().getTotal(), "USD"));
            // The same truncation applies here. Only one of amountInMMK or amountInUSD is written
            // per call, so the other keeps whatever it held before.
            FlightUtilV4.amountInUSD = (int) otherAmount;
        }
    }


    private void showPriceChangeDialog() {

        ProgressDialog pDialog = new ProgressDialog(this);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(Layouts.bottom_sheet_price_change);

        TextView txt_title = bottomSheetDialog.findViewById(Ids.txt_price_change_title);
        TextView txt_message = bottomSheetDialog.findViewById(Ids.txt_price_change_message);
        TextView txt_orig_amt_tv = bottomSheetDialog.findViewById(Ids.txt_original_amount_label);
        TextView txt_sub_total_tv = bottomSheetDialog.findViewById(Ids.txt_sub_total_label);
        TextView txt_sub_total = bottomSheetDialog.findViewById(Ids.txt_sub_total);
        TextView txt_tax_tv = bottomSheetDialog.findViewById(Ids.txt_tax_label);
        TextView txt_tax = bottomSheetDialog.findViewById(Ids.txt_tax);
        TextView txt_service_tier_tv = bottomSheetDialog.findViewById(Ids.txt_service_tier_label);
        TextView txt_service_tier = bottomSheetDialog.findViewById(Ids.txt_service_tier);
        TextView txtPaymentProcessing = bottomSheetDialog.findViewById(Ids.txt_payment_processing_label);
        TextView txt_payment_processing_fee = (TextView) bottomSheetDialog.findViewById(Ids.txt_payment_processing_fee);
        TextView txtPromocodeTax = (TextView) bottomSheetDialog.findViewById(Ids.txt_total_amount_label);
        TextView txtTotalAmount = (TextView) bottomSheetDialog.findViewById(Ids.txt_total_amount);
        TextView txt_discount = (TextView) bottomSheetDialog.findViewById(Ids.txt_discount_label);
        TextView txtDiscount = (TextView) bottomSheetDialog.findViewById(Ids.txt_discount);
        Button buttonKeep = (Button) bottomSheetDialog.findViewById(Ids.btn_keep_booking);
        Button txtConfirm = (Button) bottomSheetDialog.findViewById(Ids.btn_confirm);
        ImageView imgCloseBottomSheet = (ImageView) bottomSheetDialog.findViewById(Ids.img_close);

        txt_title.setTypeface(appBoldTypeface);
        txt_message.setTypeface(appTypeface);
        txt_orig_amt_tv.setTypeface(appTypeface);
        txt_sub_total_tv.setTypeface(appTypeface);
        txt_tax_tv.setTypeface(appTypeface);
        txt_service_tier_tv.setTypeface(appTypeface);
        txtPaymentProcessing.setTypeface(appTypeface);
        txtPromocodeTax.setTypeface(appTypeface);
        txt_discount.setTypeface(appTypeface);
        txt_sub_total.setTypeface(appTypeface);
        txt_tax.setTypeface(appTypeface);
        txt_service_tier.setTypeface(appTypeface);
        txt_payment_processing_fee.setTypeface(appTypeface);
        txtTotalAmount.setTypeface(appTypeface);
        txtDiscount.setTypeface(appTypeface);
        txtConfirm.setTypeface(appBoldTypeface);
        buttonKeep.setTypeface(appBoldTypeface);


        String changeAmt = "";
        // Positive means the new fare is higher than the original. The difference is made positive
        // when negative, so the wording comes from the sign: new 95 and old 100 give -5, shown as
        // 5 with " less than". Zero falls into the "more than" branch.
        double difference = FlightUtilV4.newChangeOriginAmt - FlightUtilV4.priceChangeOriginAmt;
        Log.e("TAG", "price compare==" + FlightUtilV4.newChangeOriginAmt + ",,,," + FlightUtilV4.priceChangeOriginAmt);
        if (difference < 0) {
            difference=Math.abs(difference);
            // The currency code is joined straight to the formatted amount with no space, unlike
            // the breakdown lines below, which put a space between them.
            changeAmt = FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + TravelHelper.formatPriceForCurrencyCode(difference,FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()) .concat(" less than");
        } else {
            changeAmt = FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + TravelHelper.formatPriceForCurrencyCode(difference,FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()) .concat(" more than");
        }

        // The two-argument Html.fromHtml only exists from API 24. Older devices need the
        // single-argument form, so removing either branch breaks one range of devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txt_message.setText(Html.fromHtml(getString(Strings.price_change_message,changeAmt), Html.FROM_HTML_MODE_LEGACY));
        }else {
            txt_message.setText(Html.fromHtml(getString(Strings.price_change_message,changeAmt)));
        }

        // Every breakdown line uses the search request's currency code and the deal rates from the
        // stored checkout response.
        txt_sub_total.setText( FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getSubTotal(),FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));
        txt_tax.setText("+" + FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getTaxAmount(),FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));
        txt_service_tier.setText("+" + FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getTierAmount(),FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));
        txt_payment_processing_fee.setText("+" + FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getPaymentProcessingAmount(),FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));
        //  promotion price
        txtDiscount.setText("-" + FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getPromoAmount(),FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));
        txtTotalAmount.setText( FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode() + " " + TravelHelper.formatPriceForCurrencyCode(FlightUtilV4.mFlightCheckoutResponse.getRates().getDeal().getGrandTotal(),FlightUtilV4.completeSearchData.getSearchFlightRequest().getCurrencyCode()));
        txtConfirm.setOnClickListener(view16 -> onPriceChangeConfirmClick(bottomSheetDialog,view16));

        buttonKeep.setOnClickListener(view16 -> onPriceChangeKeepBookingClick(bottomSheetDialog,view16));


        imgCloseBottomSheet.setOnClickListener(view16 -> onPriceChangeCloseClick(bottomSheetDialog,view16));

        // The sheet cannot be swiped or tapped away. Only confirm, keep booking or the close icon
        // dismiss it.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();
    }

    // Shows the wait-list dialog when a segment is on hold ("HL"), otherwise inserts the order.
    private void onPriceChangeKeepBookingClick(BottomSheetDialog bottomSheetDialog, View view16) {
        // The sheet is dismissed before the hold check, so it is gone whichever path follows.
        bottomSheetDialog.dismiss();

        List<String> holdBookingList = new ArrayList<>();
        // A null or empty status list counts as "no hold" and goes straight to order insert.
        if (mPrepareBookingResponse.getStatusCode() != null && !mPrepareBookingResponse.getStatusCode().isEmpty()) {
            for (String statusCode : mPrepareBookingResponse.getStatusCode()) {
                // The match ignores case, so "hl" and "Hl" also count as on hold.
                if (statusCode != null && !statusCode.isEmpty() && statusCode.equalsIgnoreCase("HL")) {
                    holdBookingList.add(statusCode);
                }
            }
        }

        if (!holdBookingList.isEmpty() && holdBookingList.size() > 0) {

            // The wait-list dialog only appears while the hold notice is hidden. If the notice is
            // already visible, the order is inserted directly without asking again.
            if (binding.layoutHoldNotice.getVisibility() == View.GONE && binding.layoutHoldNotice.getVisibility() == View.GONE) {
                showWaitListDialog(false,mPrepareBookingResponse,mPrepareBookingRequest);
            }else{
                callOrderInsertApi(false,mPrepareBookingResponse,mPrepareBookingRequest);
            }


        } else {

            callOrderInsertApi(false,mPrepareBookingResponse,mPrepareBookingRequest);
        }
    }

    /**
     * Close only dismisses the sheet and does not continue the booking.
     */
    private static void onPriceChangeCloseClick(BottomSheetDialog bottomSheetDialog, View view16) {
        bottomSheetDialog.dismiss();
    }

}
