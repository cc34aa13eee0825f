/*
 * Runs the insurance payment screen: it shows the trip summary and price breakdown from checkout
 * data held in TravelHelper's static fields, lets the user pick a payment method and apply or
 * remove a promo code, then places and pays the order. The payment adapter reports each choice
 * through the listener methods, which write the static categoryId, subCategoryId and
 * groupOfPaymentName that the rest of the class reads. Promo changes and method picks re-run
 * submitCheckout, which replaces checkoutResponse and redraws the prices. Paying goes from
 * placeInsuranceOrder to requestMakePayment, then either to in-app update and confirm calls ending
 * on the e-ticket screen, or to a web view screen.
 */
package com.mobile.oway.myapplication.insurance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.PaymentMethodAdapter;
import app.adapter.PaymentGroupAdapter;
import api.ApiClient;
import api.FlightSearchState2;
import app.config2.AppConfig;
import app.config2.NavigationDrawerActivity;
import app.config2.TravelHelper;
import app.ui.binding.MainDrawerBinding;
import app.currency.ApiCallback;
import com.mobile.oway.myapplication.R;
import app.ui.adapter.SimpleStringAdapter;
import app.util.TripTypeUtils;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo;
import com.mobile.oway.myapplication.flightV3.request.payment.MakePaymentRequest;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.ContactInfo;
import com.mobile.oway.myapplication.flightV3.response.payment.MakePaymentResponse;
import com.mobile.oway.myapplication.insurance.request.InsuranceCheckOutRequest;
import com.mobile.oway.myapplication.insurance.request.InsuranceOrderConfirmRequest;
import com.mobile.oway.myapplication.insurance.response.InsuranceCheckoutConfirmResponse;
import com.mobile.oway.myapplication.insurance.response.InsuranceOrderConfirmResponse;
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
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PromoInfo;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.TravlellerInsuranceInfo;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the adapter's PaymentMethodListener, so the chosen category, subcategory, group name,
 * delivery details and picked item reach this class through the overriding methods near the end.
 */
public class InsurancePaymentActivity extends NavigationDrawerActivity implements PaymentMethodAdapter.PaymentMethodListener {


    MainDrawerBinding binding;

    /**
     * Static, so the chosen payment method is shared by every instance of this screen; null means
     * nothing is chosen. onResume resets both to null, and isPaymentSelected needs both to be
     * non-null.
     */
    public static  Integer categoryId, subCategoryId;

    private static String logTag = InsurancePaymentActivity.class.getName();

    /**
     * Adults plus children from the checkout-confirm data; infants are never counted. Used in the
     * header and price texts.
     */
    private int travelerCount = 0;

    /**
     * Filled by resolveUserIdentity right before an order request is built.
     */
    private Integer userTypeId, userId;

    /**
     * Set after each successful checkout: true when the selected display currency equals the
     * inventory currency. In that case refreshPriceTexts leaves the inventory totals to the
     * conversion callback. Starts false.
     */
    private  boolean  isDealCurrencyMatched;

    /**
     * Latest checkout pricing, first taken from TravelHelper in initLayout and replaced on every
     * successful submitCheckout.
     */
    public static FlightCheckoutResponse checkoutResponse;

    /**
     * True when the picked payment item carries a notice; proceedToPay then shows the USD dialog
     * instead of paying at once. The value is also copied into TravelHelper.pendingRefresh before
     * the screen hands off to the next one.
     */
    boolean notiMessageShown;

    /**
     * Group name from the adapter; "in_app" makes requestMakePayment call the payment API, and any
     * other value opens the payment web view screen.
     */
    public static String groupOfPaymentName;

    /**
     * Delivery details from the adapter, sent only with payment category 5 and subcategory 19.
     */
    DeliveryInfo deliveryInfo;

    Animation showAnimation,hideAnimation;

    PaymentGroupAdapter paymentMethodAdapter;

    /**
     * Totals in MMK and USD that wallet balances are compared against. They are set either
     * straight from checkout rates or by the conversion callback, so they keep older values while
     * a conversion is still running.
     */
    double mmkTotal,usdTotal;

    /**
     * Set true when the USD dialog is confirmed and false when it is cancelled.
     */
    private boolean usdDialogClicked;

    /**
     * Signed-in user, reloaded on every onResume; null means a guest, whose id then comes from
     * TravelHelper.guestRegisterResponse.
     */
    private GetUserResponse user;


    /**
     * Basic coverage lines, replaced in initLayout by TravelHelper.basicCoverages and drawn as one
     * TextView each.
     */
    ArrayList<String> travelerDetails = new ArrayList<>();

    /**
     * Extra coverages, replaced in initLayout by TravelHelper.extraCoverages and shown in the
     * benefits grid.
     */
    ArrayList<String> appliedBenefits = new ArrayList<>();


    /**
     * Backing list for the payment grid; the span lookup reads its size on every layout pass.
     */
    List<GroupPaymentMethodInfo> groupPaymentMethods = new ArrayList<>();

    /**
     * First offer of the search result. It supplies the dates, trip type and destinations for the
     * header, the promo request and every traveler in the order.
     */
    InsuranceSearchResponse.DataObj insuranceData;

    /**
     * Non-null while a promo is applied or being tried. It is sent with every checkout, so setting
     * it to null and checking out again removes the promo.
     */
    PromoInfo promoInfo = null;
    InsuranceCheckoutConfirmResponse  insuranceCheckoutConfirmResponse;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initLayout runs last, after view setup and font loading, and it creates
        // paymentMethodAdapter. onResume, which follows onCreate, depends on that adapter
        // existing.
        super.onCreate(savedInstanceState);
        binding = MainDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        setupDrawer();
        loadUserAndFonts();
        initLayout();

    }

    /**
     * Reads all screen input from TravelHelper's static fields, so earlier screens must have
     * filled them. get(0).get(0) needs both the outer list and its first inner list to be
     * non-empty.
     */
    private void initLayout() {


        insuranceData = TravelHelper.insuranceSearchResponse.getData().get(0).get(0);
        insuranceCheckoutConfirmResponse = TravelHelper.insuranceCheckoutConfirmResponse;
        travelerDetails = TravelHelper.basicCoverages;
        appliedBenefits = TravelHelper.extraCoverages;

        // Used by showPriceLayout and hidePriceLayout for the sliding price card.
        showAnimation = AnimationUtils.loadAnimation(this,R.anim.show_price);
        hideAnimation = AnimationUtils.loadAnimation(this,R.anim.hide_price);


        // Example: 2 adults and 1 child give 3, which the header shows as "3 Traveler(s)".
        travelerCount=insuranceCheckoutConfirmResponse.getAdult()+insuranceCheckoutConfirmResponse.getChild();
        // Must be set before setupPaymentSection, which reads the payment groups and rates from
        // it.
        checkoutResponse=TravelHelper.flightCheckoutResponse;

        applyBoldTypefaces();
        setupPaymentSection();


        // The arrow and the whole toggle row both flip the inline price details. The summary
        // header and the two close buttons drive the animated price card instead.
        binding.navHeader.backButton.setOnClickListener((View v) ->  onBackPressed());
        binding.navHeader.summaryLayout.summaryHeader.setOnClickListener((View v) ->  showPriceLayout());
        binding.navHeader.priceLayout.closeButton.setOnClickListener(this::onPriceLayoutCloseClicked);
        binding.navHeader.priceLayout.closeButtonAlt.setOnClickListener(this::onPriceLayoutDismissClicked);
        binding.navHeader.priceToggleArrow.setOnClickListener((View v) ->  togglePriceLayout());
        binding.navHeader.priceToggleRow.setOnClickListener((View v) ->  togglePriceLayout());




    }

    private void setupPaymentSection() {
        // Any travel type other than "domestic", in any letter case, is labelled international.
        if (insuranceData.getTravelType().equalsIgnoreCase("domestic")){
            binding.navHeader.travelTypeText.setText(getString(R.string.domestic));
        }else {
            binding.navHeader.travelTypeText.setText(getString(R.string.international));
        }

        String userType = OwayTravelApp.getInstance().getCitizenType().equals("foreigner") ?
                "Foreigner" : "Myanmar Citizen";

       // Produces for example "<depart> - <return> | 3 Traveler(s) | <trip type> | Foreigner" from
       // the first offer, the traveler count and the citizen type.
       binding.navHeader.travelDatesText.setText(formatDate(insuranceData.getDepartDate())
               .concat(" - ").concat(formatDate(insuranceData.getReturnDate()))
               .concat(" | "+travelerCount+" Traveler(s) | " + TripTypeUtils.formatTripType(insuranceData.getInsTripType()) + " | " + userType));

        binding.navHeader.summaryLayout.viewDetailsText.setText(getString(R.string.view_price_details));

        populateTravelerAndBenefits();



         // The adapter and the span lookup below share this same list object.
         groupPaymentMethods = checkoutResponse.getGroupPaymentMethodInfoList();

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // With an even count every method takes one column. With an odd count the last one spans
        // both: 5 methods put positions 0 to 3 in single cells and position 4 across the full row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (groupPaymentMethods.size()%2==0) return 1;
                // With an odd count, the last item spans both columns
                if (position == groupPaymentMethods.size() - 1) {
                    return 2;
                }
                // For regular grid items, span 1 column
                return 1;
            }
        });
        binding.navHeader.paymentMethodRecycler.setLayoutManager(layoutManager);

       // This activity receives the adapter's callbacks through PaymentMethodListener.
       paymentMethodAdapter = new PaymentGroupAdapter(groupPaymentMethods, this,this);

        binding.navHeader.paymentMethodRecycler.setAdapter(paymentMethodAdapter);
        // When the selected display currency equals the inventory currency, the deal grand total
        // is converted with a fetched rate. Otherwise the deal grand total becomes usdTotal and
        // the inventory grand total becomes mmkTotal directly.
        if (OwayTravelApp.getInstance().getSelectedCurrency(this).getCurrencyName().equalsIgnoreCase(insuranceCheckoutConfirmResponse.getRateCheckOut().getInventory().getCurrencyCode())){
            fetchCurrencyConversion(checkoutResponse.getRates().getDeal().getGrandTotal());
        }else {
             usdTotal = checkoutResponse.getRates().getDeal().getGrandTotal();
             mmkTotal = checkoutResponse.getRates().getInventory().getGrandTotal();
        }

        // Runs before any conversion returns. isDealCurrencyMatched is still false here, so the
        // inventory texts are written from checkout rates, and a successful conversion callback
        // then overwrites them.
        refreshPriceTexts();


        // The pay button starts promo validation, while the details text and the pay layout in the
        // summary both run proceedToPay.
        binding.navHeader.payButton.setOnClickListener((View v) ->  onPromoApplyClicked(v));
        binding.navHeader.summaryLayout.viewDetailsText.setOnClickListener((View v) ->  onPayButtonClicked(v));
        binding.navHeader.summaryLayout.payLayout.setOnClickListener((View v) ->  onPayLayoutClicked(v));
    }

    private void populateTravelerAndBenefits() {
        // One params object is shared by all rows. Each basic coverage line becomes a 12sp
        // TextView prefixed with " - ".
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        for (int i = 0; i < travelerDetails.size(); i++) {
            TextView tv = new TextView(this);
            tv.setTypeface(appTypeface);
            tv.setTextColor(ColorStateList.valueOf(getColor(R.color.colorLb)));
            tv.setText(" - "+travelerDetails.get(i));
            tv.setTextSize(12);
            tv.setLayoutParams(params);
            binding.navHeader.travelerDetailsContainer.addView(tv);
        }
        // Benefits appear in a two-column grid only when the list has entries; an empty list hides
        // both the grid and its section.
        if (!appliedBenefits.isEmpty() && appliedBenefits.size() > 0) {
            binding.navHeader.benefitsRecycler.setVisibility(View.VISIBLE);
            binding.navHeader.benefitsSection.setVisibility(View.VISIBLE);
            SimpleStringAdapter adapter = new SimpleStringAdapter(appliedBenefits, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            binding.navHeader.benefitsRecycler.setLayoutManager(gridLayoutManager);
            binding.navHeader.benefitsRecycler.setAdapter(adapter);

        } else {
            // No benefits: hide section
            binding.navHeader.benefitsRecycler.setVisibility(View.GONE);
            binding.navHeader.benefitsSection.setVisibility(View.GONE);
        }
    }

    /**
     * Header, summary and footer texts get the bold face. In the price breakdown only the header,
     * the traveler count and the subtotal value are bold; the other labels and values get the
     * regular face.
     */
    private void applyBoldTypefaces() {
        Typeface bold = appBoldTypeface;
        Typeface regular = appTypeface;

         binding.navHeader.titleText.setTypeface(bold);
        binding.navHeader.travelTypeText.setTypeface(bold);
        binding.navHeader.travelDatesText.setTypeface(bold);

        // Price layout views
        binding.navHeader.priceLayout.priceHeaderText.setTypeface(bold);
        binding.navHeader.priceLayout.travelerCountText.setTypeface(bold);
        binding.navHeader.priceLayout.subTotalValue.setTypeface(bold);
        binding.navHeader.priceLayout.subTotalLabel.setTypeface(regular);
        binding.navHeader.priceLayout.subTotalAmount.setTypeface(regular);
        binding.navHeader.priceLayout.tierLabel.setTypeface(regular);
        binding.navHeader.priceLayout.tierValue.setTypeface(regular);
        binding.navHeader.priceLayout.processingLabel.setTypeface(regular);
        binding.navHeader.priceLayout.processingValue.setTypeface(regular);
        binding.navHeader.priceLayout.discountLabel.setTypeface(regular);
        binding.navHeader.priceLayout.discountValue.setTypeface(regular);
        binding.navHeader.priceLayout.totalLabel.setTypeface(regular);
        binding.navHeader.priceLayout.totalValue.setTypeface(regular);
        binding.navHeader.priceLayout.promoLabel.setTypeface(regular);
        binding.navHeader.priceLayout.promoValue.setTypeface(regular);

        // Summary section
        binding.navHeader.inventoryTotalBottom.setTypeface(bold);
        binding.navHeader.payableTitle.setTypeface(bold);
        binding.navHeader.dealTotalBottom.setTypeface(bold);

        binding.navHeader.summaryLayout.totalPriceLabel.setTypeface(bold);
        binding.navHeader.summaryLayout.dealTotalText.setTypeface(bold);
        binding.navHeader.summaryLayout.inventoryTotalText.setTypeface(bold);
        binding.navHeader.summaryLayout.viewDetailsText.setTypeface(bold);

        // Footer and promo
        binding.navHeader.footerText.setTypeface(bold);
        binding.navHeader.footerTitle.setTypeface(bold);
        binding.navHeader.footerNote.setTypeface(bold);
        binding.navHeader.promoCodeInput.getEditText().setTypeface(bold);
        binding.navHeader.payButton.setTypeface(bold);
        binding.navHeader.noticeLabel.setTypeface(bold);
        binding.navHeader.noticeValue.setTypeface(bold);




    }

    /**
     * Both close buttons on the price card hide it the same way.
     */
    private void onPriceLayoutCloseClicked(View view) {
        hidePriceLayout();
    }

    private void onPriceLayoutDismissClicked(View view) {
        hidePriceLayout();
    }


    /**
     * Toggles the promo using the button text as state. While the button shows the apply label, a
     * PromoInfo is built from the typed code, the user and the first offer. Otherwise the button
     * goes back to apply and the promo is dropped. Either way submitCheckout(true) re-prices and
     * updates the promo UI from the answer.
     */
    private void applyClick() {
        hideKeyboard();
        if (binding.navHeader.payButton.getText().equals(getResources().getString(R.string.apply_btn))) {
            promoInfo = new PromoInfo();
            promoInfo.setNationality(TravelHelper.insuranceConfirmRequest.getNationality());
            promoInfo.setPromoCode(binding.navHeader.promoCodeInput.getEditText().getText().toString());
            if (user != null) {
                promoInfo.setUserId(user.getDecryptedId());

                // Same mapping as resolveUserIdentity: EMP gives 5, AGT 3, SGT 4, any other
                // signed-in code 2, and a guest 1.
                if (user.getUserCode().equals("EMP")) {
                    promoInfo.setUserTypeId(5);
                } else if (user.getUserCode().equals("AGT")) {
                    promoInfo.setUserTypeId(3);
                } else if (user.getUserCode().equals("SGT")) {
                    promoInfo.setUserTypeId(4);
                } else {
                    promoInfo.setUserTypeId(2);
                }
            } else {
                // Guests are identified by the id from the guest registration stored in
                // TravelHelper.
                promoInfo.setUserId(TravelHelper.guestRegisterResponse.getGuestId());
                promoInfo.setUserTypeId(1);
            }
            promoInfo.setArrivalDate(insuranceData.getDepartDate());
            promoInfo.setDepartureDate(insuranceData.getReturnDate());
            promoInfo.setInsTripType(insuranceData.getInsTripType());
            promoInfo.setInsTravelType(insuranceData.getTravelType());
            promoInfo.setDestinationFrom(insuranceData.getDestinationFrom());
            promoInfo.setDestinationTo(insuranceData.getDestinationTo());
        } else {
            binding.navHeader.payButton.setText(getResources().getString(R.string.apply_btn));
            promoInfo = null;
        }
        submitCheckout(true);
    }



    /**
     * Shows a non-cancellable notice dialog, so only its buttons close it. Cancel just dismisses
     * it, while okay goes on to place the order.
     */
    private void showUsdAlertDialog( Activity context) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.alert_dialog_theme);
        View dialogView = context.getLayoutInflater().inflate(R.layout.dialog_usd_alert, null);
        dialogBuilder.setView(dialogView);

        // Initialize dialog components
        TextView messageText = dialogView.findViewById(R.id.message_text);
        AppCompatButton okayBtn = dialogView.findViewById(R.id.okay_button);
        AppCompatButton cancelBtn = dialogView.findViewById(R.id.cancel_button);

        // Set typeface and text for the message
        messageText.setTypeface(OwayTravelApp.getInstance().getCustomTypeface(this));
        messageText.setText(stripHtml(getString(R.string.pay_dollar_info)));

        // Create and show the dialog


        AlertDialog dialog = dialogBuilder.create();
        cancelBtn.setOnClickListener((View v) ->  {
            cancelUsdDialog(dialog,v);
        });

        okayBtn.setOnClickListener((View v) ->  {
            onUsdDialogConfirmed(dialog,context,v);
        });

        dialog.setCancelable(false);
        dialog.show();

    }





    /**
     * A payment method must be chosen before a promo, because the checkout that applyClick starts
     * sends the chosen method along with the promo. With a method chosen, an empty code shows an
     * error instead of calling applyClick.
     */
    private void validatePromoCode() {

        if (categoryId != null && subCategoryId != null) {
            if (binding.navHeader.promoCodeInput.getEditText().getText().toString().isEmpty()) {
                binding.navHeader.promoErrorLayout.setVisibility(View.VISIBLE);
                binding.navHeader.promoErrorText.setText(getString(R.string.promo_code_empty_error));
            } else {
                binding.navHeader.promoErrorLayout.setVisibility(View.GONE);
                applyClick();
            }
        } else {
            binding.navHeader.promoErrorLayout.setVisibility(View.VISIBLE);
            binding.navHeader.promoErrorText.setText(getString(R.string.promo_payment_method_error));
        }
    }

    // Show or hide price details
    private void togglePriceLayout() {
        // Flips the inline details and the arrow's selected state together, so the arrow drawable
        // can reflect open or closed.
        if (binding.navHeader.priceDetailsLayout.getVisibility() == View.VISIBLE) {
            binding.navHeader.priceDetailsLayout.setVisibility(View.GONE);
            binding.navHeader.priceToggleArrow.setSelected(false);
        } else {
            binding.navHeader.priceDetailsLayout.setVisibility(View.VISIBLE);
            binding.navHeader.priceToggleArrow.setSelected(true);
        }
    }
    // Handle pay button
    private void proceedToPay() {
            // Wallet payment (category 6, subcategory 25) checks the balance before ordering.
            // Customers compare getBalance with mmkTotal. Agents and sub-agents compare
            // getMmkBalance with mmkTotal at spinner position 0 and getBalance with usdTotal
            // otherwise. Example: agent, spinner 0, MMK balance 40,000 against mmkTotal 50,000
            // calls setExpandedAndSelection(false, 0) and places no order.
            if (isPaymentSelected()) {
                // A payment item with a notice goes through the USD dialog. Its confirm button
                // places the order without the wallet balance check below.
                if (notiMessageShown) {
                    showUsdAlertDialog(this);
                } else {
                    if (categoryId == 6 && subCategoryId == 25) {
                        // For the wallet pair, a guest or a user code other than CUS, AGT and SGT
                        // leads to no action.
                        if (user != null) {
                            if (user.getUserCode().equalsIgnoreCase("CUS")) {
                                if (user.getBalance()<mmkTotal){
                                    paymentMethodAdapter.setExpandedAndSelection(false,0);
                                }else {
                                    paymentMethodAdapter.setExpandedAndSelection(true,0);
                                    placeInsuranceOrder();
                                }

                            } else if (user.getUserCode().equalsIgnoreCase("AGT") || user.getUserCode().equalsIgnoreCase("SGT")) {
                                int currencySelection=paymentMethodAdapter.getSpinnerSelection();
                                double compareNum;
                                if (currencySelection==0){
                                    compareNum=user.getMmkBalance();
                                    if (compareNum<mmkTotal){
                                        paymentMethodAdapter.setExpandedAndSelection(false,currencySelection);
                                    }else {
                                        paymentMethodAdapter.setExpandedAndSelection(true,currencySelection);
                                        placeInsuranceOrder();
                                    }
                                }else {
                                    compareNum=user.getBalance();
                                    if (compareNum<usdTotal){
                                        paymentMethodAdapter.setExpandedAndSelection(false,currencySelection);
                                    }else {
                                        paymentMethodAdapter.setExpandedAndSelection(true,currencySelection);
                                        placeInsuranceOrder();
                                    }
                                }
                            }
                        }
                    } else {
                        placeInsuranceOrder();
                    }
                }
            } else {
                // The alert appears only when both ids are null; if exactly one is set, the tap
                // does nothing.
                if (subCategoryId == null && categoryId == null) {
                    showPleaseSelectPaymentCardAlertDialog(this,getResources().getString(R.string.payment_method_empty_error));
                }
            }
    }


    /**
     * Fills the summary and the breakdown from checkoutResponse's deal rates, all shown in the
     * deal currency. The inventory totals are written only when isDealCurrencyMatched is false.
     */
    private void refreshPriceTexts() {
        String cheaperCurrency = checkoutResponse.getRates().getDeal().getCurrencyCode();
        binding.navHeader.summaryLayout.totalPriceLabel.setText("Total price for " + travelerCount + " person(s)");
        binding.navHeader.summaryLayout.dealTotalText.setText(cheaperCurrency +" "+ TravelHelper.formatPriceForCurrencyCode(checkoutResponse.getRates().getDeal().getGrandTotal(), cheaperCurrency));
        binding.navHeader.dealTotalBottom.setText(cheaperCurrency +" "+ TravelHelper.formatPriceForCurrencyCode(checkoutResponse.getRates().getDeal().getGrandTotal(), cheaperCurrency));

        if (!isDealCurrencyMatched) {
            String inventoryCurrency = checkoutResponse.getRates().getInventory().getCurrencyCode();
            binding.navHeader.summaryLayout.inventoryTotalText.setText(getString(R.string.view_price_details_k) + " " + inventoryCurrency + " " + TravelHelper.formatPriceForCurrencyCode(checkoutResponse.getRates().getInventory().getGrandTotal(),  inventoryCurrency));
            binding.navHeader.inventoryTotalBottom.setText(inventoryCurrency + " " + TravelHelper.formatPriceForCurrencyCode(checkoutResponse.getRates().getInventory().getGrandTotal(),  inventoryCurrency));
        }

        binding.navHeader.priceLayout.travelerCountText.setText(travelerCount + " x Traveler(s)");
        binding.navHeader.priceLayout.subTotalValue.setText(cheaperCurrency +" " + TravelHelper.formatPriceForCurrencyCode(checkoutResponse.getRates().getDeal().getSubTotal(), cheaperCurrency));
        binding.navHeader.priceLayout.subTotalLabel.setText(getString(R.string.single_traveler_subtotal));
        binding.navHeader.priceLayout.subTotalAmount.setText(cheaperCurrency +" " + TravelHelper.formatPriceForCurrencyCode(checkoutResponse.getRates().getDeal().getSubTotal(), cheaperCurrency));;
        binding.navHeader.priceLayout.tierLabel.setText(getString(R.string.tier));
        binding.navHeader.priceLayout.tierValue.setText("+ "+cheaperCurrency +" "+TravelHelper.formatPriceForCurrencyCode(checkoutResponse.getRates().getDeal().getTierAmount(), cheaperCurrency));
        binding.navHeader.priceLayout.processingLabel.setText(getString(R.string.processing));
        binding.navHeader.priceLayout.processingValue.setText("+ "+cheaperCurrency +" "+TravelHelper.formatPriceForCurrencyCode(checkoutResponse.getRates().getDeal().getPaymentProcessingAmount(), cheaperCurrency));
        binding.navHeader.priceLayout.discountLabel.setText(getString(R.string.discount));
        binding.navHeader.priceLayout.discountValue.setText("- "+cheaperCurrency +" "+TravelHelper.formatPriceForCurrencyCode(checkoutResponse.getRates().getDeal().getDiscountAmount(), cheaperCurrency));
        binding.navHeader.priceLayout.totalLabel.setText(getString(R.string.total));
        binding.navHeader.priceLayout.totalValue.setText(cheaperCurrency +" " +TravelHelper.formatPriceForCurrencyCode(checkoutResponse.getRates().getDeal().getTotal(), cheaperCurrency));

        if (promoInfo!=null) {
            // While a promo is held, the label shows the promo label followed by the typed code in
            // brackets.
            binding.navHeader.priceLayout.promoLabel.setText(getString(R.string.promo_code) + " (" + binding.navHeader.promoCodeInput.getEditText().getText().toString() + ")");
        }else
            binding.navHeader.priceLayout.promoLabel.setText(getString(R.string.promo_code));


        // The promo amount is always shown, even with no promo applied, using whatever promo
        // amount the deal rates carry.
        binding.navHeader.priceLayout.promoValue.setText("-"+cheaperCurrency +" "+TravelHelper.formatPriceForCurrencyCode(checkoutResponse.getRates().getDeal().getPromoAmount(), cheaperCurrency));
    }

    /**
     * Converts the price into the other currency (MMK or USD) and shows it.
     */
    private void fetchCurrencyConversion(double totalPrice) {
        String originCurrency = OwayTravelApp.getInstance().getSelectedCurrency(this).getCurrencyName();
        // Only two currencies are handled: an MMK origin converts to USD, and any other origin
        // converts to MMK.
        String convertedCurrency = originCurrency.equalsIgnoreCase("MMK") ? "USD" : "MMK";

        String splitType = OwayTravelApp.getInstance().getSelectedCurrency(this).getCurrencyName();

        ConverterRequest converterRequest = new ConverterRequest();
        converterRequest.setApiKey(AppConfig.authKeyTertiary);
        converterRequest.setConvertCurrency(convertedCurrency);
        converterRequest.setOriginCurrency(splitType);
        // Asks for the rate of a single unit, so the callback multiplies convertAmount by
        // totalPrice. Example: a returned rate of 0.5 and a total of 200 give 100 in the target
        // currency.
        converterRequest.setAmount(1.0);
        converterRequest.setChannelType(2);

        Gson gson = new Gson();
        String json = gson.toJson(converterRequest);
        System.out.println("converterRequest \n"+json);

        ApiClient.convertCurrency(converterRequest, new ApiCallback<ConverterResponse>() {
            @Override
            public void success(int Code, String msg, ConverterResponse data) {
                // Only code 200 updates texts and totals; any other code shows the message in a
                // toast.
                if (Code == 200) {
                    if (convertedCurrency.equals("MMK")) {
                        binding.navHeader.summaryLayout.inventoryTotalText.setText(getString(R.string.view_price_details_k)+"  MMK "+TravelHelper.formatPriceForCurrencyCode((data.getConvertAmount() * totalPrice),"MMK"));
                        binding.navHeader.inventoryTotalBottom.setText("MMK "+TravelHelper.formatPriceForCurrencyCode((data.getConvertAmount() * totalPrice),"MMK"));

                    } else {
                        binding.navHeader.summaryLayout.inventoryTotalText.setText(getString(R.string.view_price_details_k)+"  USD "+TravelHelper.formatPriceForCurrencyCode((data.getConvertAmount() * totalPrice),"USD"));
                        binding.navHeader.inventoryTotalBottom.setText("USD "+TravelHelper.formatPriceForCurrencyCode((data.getConvertAmount() * totalPrice),"USD"));
                    }
                    // Each total gets the figure in its own currency: the converted one for the
                    // currency converted to, the unconverted price for the other. On a non-200
                    // code only a toast appears and both totals keep their old values.
                    mmkTotal=convertedCurrency.equals("MMK") ? data.getConvertAmount()*totalPrice : totalPrice;
                    usdTotal=convertedCurrency.equals("MMK") ? totalPrice : data.getConvertAmount()*totalPrice;

                } else {
                    Toast.makeText(InsurancePaymentActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void fail(String msg) {

            }
        });
    }

    // Check if payment method selected
    private boolean isPaymentSelected() { return categoryId != null && subCategoryId != null; }

    // Resolve user/guest info
    private void resolveUserIdentity() {
        // Writes userId and userTypeId for placeInsuranceOrder, using the same code-to-type
        // mapping as applyClick.
        if (user != null) {
            userId = user.getDecryptedId();
            if (user.getUserCode().equals("EMP")) {
                userTypeId = 5;
            } else if (user.getUserCode().equals("AGT")) {
                userTypeId = 3;
            }else if (user.getUserCode().equals("SGT")) {
                userTypeId = 4;
            }else {
                userTypeId = 2;
            }
        } else {
            userId = TravelHelper.guestRegisterResponse.getGuestId();
            userTypeId = 1;
        }
    }

    private void placeInsuranceOrder() {
        // Show loading dialog
        showLoadingDialog(this);

        // Identify user
        resolveUserIdentity();

        // Create order request
        InsuranceOrderInsertRequest orderRequest = new InsuranceOrderInsertRequest();
        orderRequest.setChannelType(2);
        orderRequest.setSubChannelType(4);
        orderRequest.setApiKey(AppConfig.cryptoKeyOne);
        orderRequest.setUserId(userId);
        orderRequest.setUserTypeId(userTypeId);
        // Product id comes from the static FlightSearchState2 field, which updateInsuranceOrder
        // also sends.
        orderRequest.setProductId(FlightSearchState2.insuranceProductId);
        orderRequest.setTripType(TravelHelper.insuranceSearchRequest.getTripType());
        // Foreigners order with the "foreign" fare type and everyone else with "local", matching
        // the header's citizen label.
        orderRequest.setFareType(OwayTravelApp.getInstance().getCitizenType().equals("foreigner") ? "foreign" : "local");
        orderRequest.setSource(insuranceCheckoutConfirmResponse.getSource());

        // Contact info
        ContactInfo contactInfoObj = new ContactInfo();
        com.mobile.oway.myapplication.model.common.ContactInfo contactInfo = TravelHelper.bookingInfo.getContactInfo();
        contactInfoObj.setTitle(contactInfo.getSalutation());
        contactInfoObj.setFirstName(contactInfo.getFirstName());
        contactInfoObj.setLastName(contactInfo.getLastName());
        // A leading plus is removed, so "+1" becomes "1"; a code without a plus is sent unchanged.
        String phoneCode = contactInfo.getPhoneCode().contains("+") ?
                contactInfo.getPhoneCode().replace("+", "") : contactInfo.getPhoneCode();
        contactInfoObj.setPhoneCode(phoneCode);
        contactInfoObj.setPhoneNumber(contactInfo.getPhoneNumber());
        contactInfoObj.setEmail(contactInfo.getEmail());
        orderRequest.setContactInfo(contactInfoObj);

        // Payment info
        orderRequest.setPaymentCategoryId(categoryId);
        orderRequest.setPaymentSubCategoryId(subCategoryId);

        // Delivery info (only for payment category 5, subCategory 19)
        if (categoryId == 5 && subCategoryId == 19 && deliveryInfo != null) {
            DeliveryInfo deliveryInfoObj = new DeliveryInfo();
            deliveryInfoObj.setAddress(deliveryInfo.getAddress() != null ? deliveryInfo.getAddress() : "");
            if (deliveryInfo.getCity() != null) {
                deliveryInfoObj.setCity(deliveryInfo.getCity());
                deliveryInfoObj.setTownship(deliveryInfo.getCity());
            }
            // A present extension is appended to the phone code with no separator, so code "1" and
            // extension "2" give "12".
            String phoneCodeDelivery = deliveryInfo.getExtension() != null ?
                    deliveryInfo.getPhoneCode() + deliveryInfo.getExtension() :
                    deliveryInfo.getPhoneCode();
            deliveryInfoObj.setPhoneCode(phoneCodeDelivery);
            deliveryInfoObj.setPhoneNumber(deliveryInfo.getPhoneNumber());
            orderRequest.setDeliveryInfo(deliveryInfoObj);
        }

        // Wallet info
        if (categoryId == 6 && subCategoryId == 25) {
            if (user.getUserCode().equalsIgnoreCase("CUS")) {
                orderRequest.setWalletCurrency("MMK");
            }
            if (user.getUserCode().equalsIgnoreCase("AGT") || user.getUserCode().equalsIgnoreCase("SGT")) {
                if (paymentMethodAdapter.getSpinnerSelection()==0){
                    orderRequest.setWalletCurrency("MMK");
                }else {
                    orderRequest.setWalletCurrency("USD");
                }
            }
        }


        // Rates & promo
        orderRequest.setRates(checkoutResponse.getRates());
        orderRequest.setPromoInfo(checkoutResponse.getPromoInfo());

        ArrayList<TravlellerInsuranceInfo.Adult> adultList = new ArrayList<>();
        ArrayList<TravlellerInsuranceInfo.Child> childList = new ArrayList<>();
        ArrayList<TravlellerInsuranceInfo.Infant> infantList = new ArrayList<>();

        // Passenger type 1 is built as an adult and type 2 as a child. Any other type is skipped,
        // so the infant list is always sent empty.
        for (PassengerInfo info : TravelHelper.bookingInfo.getPassengerInfoArrayList()) {
            if (info.getPassengerType() == 1) {
                TravlellerInsuranceInfo.Adult adult = new TravlellerInsuranceInfo.Adult();
                adult.setTitle(info.getSalutation());
                adult.setFirsName(info.getFirstName());
                adult.setLastName(info.getLastName());
                adult.setDateOfBirth(info.getDateOfBirth());
                // Travelers entered with the NRC layout send only the NRC number; the others send
                // passport number, expiry date and citizenship.
                if (info.isNrcLayout()){
                    adult.setNrcNumber(info.getNrcNumber());
                }else {
                    adult.setExpirationDate(info.getExpirationDate());
                    adult.setPassportNRC(info.getPassportNRC());
                    adult.setCitizen(info.getCitizen());
                }
                adult.setBeneficiaryTitle(info.getBeneficiarySalution());
                adult.setBeneficiaryName(info.getBeneficiaryFirstName()+" "+ info.getBeneficiaryLastName());
                // The plus is dropped from the beneficiary code and the number is appended, so
                // "+1" and "5551234" give "15551234".
                adult.setBeneficiaryPhoneNumber(info.getBeneficiaryPhoneCode().replace("+", "") + info.getBeneficiaryPhoneNo());
                ArrayList<InsuranceSearchResponse.DataObj> dataObjList = new ArrayList<>();
                InsuranceSearchResponse.DataObj dataObj = new InsuranceSearchResponse.DataObj();
                // Every traveler's list holds the same insuranceData object. Its coverage list is
                // overwritten on each pass with the confirmed coverage benefits, so all travelers
                // carry identical coverage.
                insuranceData.setCoverageBenefitArrayList(TravelHelper.insuranceConfirmResponse.getData().getCoverageBenefitArrayList());
                dataObjList.add(insuranceData);
                adult.setInsuranceInfo(dataObjList);
                adultList.add(adult);
            }

            if (info.getPassengerType() == 2) {
                TravlellerInsuranceInfo.Child child = new TravlellerInsuranceInfo.Child();
                child.setTitle(info.getSalutation());
                child.setFirsName(info.getFirstName());
                child.setLastName(info.getLastName());
                child.setDateOfBirth(info.getDateOfBirth());
                if (info.isNrcLayout()){
                    child.setNrcNumber(info.getNrcNumber());
                }else {
                    child.setExpirationDate(info.getExpirationDate());
                    child.setPassportNRC(info.getPassportNRC());
                    child.setCitizen(info.getCitizen());
                }
                child.setBeneficiaryTitle(info.getBeneficiarySalution());
                child.setBeneficiaryName(info.getBeneficiaryFirstName()+" "+ info.getBeneficiaryLastName());
                child.setBeneficiaryPhoneNumber(info.getBeneficiaryPhoneCode().replace("+", "") + info.getBeneficiaryPhoneNo());
                ArrayList<InsuranceSearchResponse.DataObj> dataObjList = new ArrayList<>();
                InsuranceSearchResponse.DataObj dataObj = new InsuranceSearchResponse.DataObj();
                insuranceData.setCoverageBenefitArrayList(TravelHelper.insuranceConfirmResponse.getData().getCoverageBenefitArrayList());
                dataObjList.add(insuranceData);
                child.setInsuranceInfo(dataObjList);
                childList.add(child);
            }
        }
        TravlellerInsuranceInfo travlellerInsuranceInfo = new TravlellerInsuranceInfo();
        travlellerInsuranceInfo.setAdultArrayList(adultList);
        travlellerInsuranceInfo.setChildArrayList(childList);
        travlellerInsuranceInfo.setInfantArrayList(infantList);

        orderRequest.setTravelerInfo(travlellerInsuranceInfo);
        // The full request is logged only in debug builds.
        if (OwayTravelApp.isDebug()) {
            Gson gson = new Gson();
            String json = gson.toJson(orderRequest);
            Log.e(logTag, "order insert=" + json);
        }
        ApiClient.insertInsuranceOrder(orderRequest, new ApiCallback<InsuranceOrderInsertResponse>() {
            @Override
            public void success(int code, String msg, InsuranceOrderInsertResponse response) {
                // Checks the code inside the response body, not the callback's code argument.
                if (response.getCode()==200){
                    requestMakePayment(response,orderRequest);
                } else {
                    hideLoadingDialog(InsurancePaymentActivity.this);
                    showSnackBar(binding.navHeader.snackbarAnchor,msg);
                }
            }

            @Override
            public void fail(String msg) {
                hideLoadingDialog(InsurancePaymentActivity.this);
                showSnackBar(binding.navHeader.snackbarAnchor,msg);
            }
        });
    }

    /**
     * Gathers per-currency amounts. The origin total fills USD or MMK, then each exchange total
     * overwrites its own currency, and any code other than USD or MMK lands in the SGD slot, where
     * the last one wins. Example: origin USD 20 with exchanges MMK 84,000 and SGD 27 gives usd 20,
     * mmk 84,000 and sgd 27.
     */
    private void requestMakePayment(InsuranceOrderInsertResponse response,InsuranceOrderInsertRequest request) {
        Double usdAmount = 0.0, mmkAmount = 0.0, sgdAmount = 0.0;

        if (response.getOriginTotalAmount().getCurrencyCode().equals("USD")) {
            usdAmount = response.getOriginTotalAmount().getGrandTotal();
        } else if (response.getOriginTotalAmount().getCurrencyCode().equals("MMK")) {
            mmkAmount = response.getOriginTotalAmount().getGrandTotal();
        }

        for (InsuranceOrderInsertResponse.ExchangeTotalAmount exTax : response.getExchangeTotalAmountArrayList()) {
            if (exTax.getCurrencyCode().equals("USD")) {
                usdAmount = exTax.getGrandTotal();
            } else if (exTax.getCurrencyCode().equals("MMK")) {
                mmkAmount = exTax.getGrandTotal();
            } else {
                sgdAmount = exTax.getGrandTotal();
            }
        }

        MakePaymentRequest makePaymentRequest = new MakePaymentRequest();
        makePaymentRequest.setVersion("7.2.4");
        makePaymentRequest.setTopUpFlag(false);
        makePaymentRequest.setApiKey(AppConfig.authKeyQuaternary);
        makePaymentRequest.setChannelType(request.getChannelType());
        makePaymentRequest.setSubChannelType(4);
        makePaymentRequest.setContactEmail(response.getContactInfo().getEmail());
        makePaymentRequest.setContactName(response.getContactInfo().getFirstName() +" "+ response.getContactInfo().getLastName());
        // The payment currency is the deal currency from the rates sent with the order.
        makePaymentRequest.setCurrencyCode(request.getRates().getDeal().getCurrencyCode());
        makePaymentRequest.setMmkAmount(mmkAmount);
        makePaymentRequest.setOrderId(response.getOrderId());
        makePaymentRequest.setPaymentCategoryId(response.getPaymentCategoryId());
        makePaymentRequest.setPaymentSubCategoryId(response.getPaymentSubCategoryId());
        makePaymentRequest.setProductId(response.getProductId());
        makePaymentRequest.setSgdAmount(sgdAmount);
        makePaymentRequest.setSource(response.getSource());
        makePaymentRequest.setUsdAmount(usdAmount);
        makePaymentRequest.setUserId(response.getUserId());
        makePaymentRequest.setUserTypeId(response.getUserTypeId());
        makePaymentRequest.setStandAlone(true);
        // Only wallet payments carry the wallet currency and the rates.
        if (categoryId == 6 && subCategoryId == 25) {
            makePaymentRequest.setWalletCurrency(request.getWalletCurrency());
            makePaymentRequest.setRates(request.getRates());
        }
        // groupOfPaymentName must have been set by the adapter before paying, since it chooses
        // between the payment API and the web view.
        if (groupOfPaymentName.equalsIgnoreCase("in_app")) {
            ApiClient.makePayment(makePaymentRequest, new ApiCallback<MakePaymentResponse>() {
                @Override
                public void success(int code, String msg, MakePaymentResponse data) {
                    // Wallet payments confirm straight away. Other in-app methods first report the
                    // payment status through updateInsuranceOrder, which confirms only after that.
                    if (categoryId == 6 && subCategoryId == 25) {
                        confirmInsuranceOrder(data);
                    } else {
                        updateInsuranceOrder(response,data,makePaymentRequest);
                    }
                }

                @Override
                public void fail(String msg) {
                    hideLoadingDialog(InsurancePaymentActivity.this);
                    showSnackBar(binding.navHeader.snackbarAnchor, msg);
                }
            });
        } else {
            // pendingRefresh is copied before leaving, as on the confirm path. The payment request
            // then travels to the web view screen in the intent extras.
            TravelHelper.pendingRefresh = notiMessageShown;
            Intent intent = new Intent(this, InsurancePaymentWebViewActivity.class);
            intent.putExtra(InsurancePaymentWebViewActivity.EXTRA_MAKE_PAYMENT_REQUEST, makePaymentRequest);
            intent.putExtra(InsurancePaymentWebViewActivity.EXTRA_GROUP_OF_PAYMENT,groupOfPaymentName);
            hideLoadingDialog(this);
            startActivity(intent);
        }
    }


    /**
     * Reports the payment result (order id, payment and order status, category) from the payment
     * response to the order service. The loading dialog is hidden before either outcome, and
     * confirmation follows only when the update returns code 200.
     */
    private void updateInsuranceOrder(InsuranceOrderInsertResponse insertResponse ,MakePaymentResponse data,MakePaymentRequest makeRequest) {
        InsuranceUpdateRequest updateRequest = new InsuranceUpdateRequest();
        updateRequest.setChannelType(2);
        updateRequest.setPaymentSubCategoryId(insertResponse.getPaymentSubCategoryId());
        updateRequest.setApiKey(AppConfig.authKeySecondary);
        updateRequest.setOrderId(data.getPayResponse().getOrderId());
        updateRequest.setPaymentStatus(data.getPayResponse().getPaymentStatus());
        updateRequest.setPaymentCategoryId(data.getPayResponse().getPaymentCategoryId());
        updateRequest.setProductId(FlightSearchState2.insuranceProductId);
        updateRequest.setPaydollarPRN("");
        updateRequest.setOrderStatus(data.getPayResponse().getOrderStatus());
        ApiClient.updateInsurance(updateRequest, new ApiCallback<InsuranceUpdateResponse>() {
            @Override
            public void success(int code, String msg, InsuranceUpdateResponse data1) {
                hideLoadingDialog(InsurancePaymentActivity.this);
                if (data1.getCode() == 200) {
                    confirmInsuranceOrder(data);
                }
            }

            @Override
            public void fail(String msg) {
                hideLoadingDialog(InsurancePaymentActivity.this);
                showSnackBar(binding.navHeader.snackbarAnchor,msg);
            }
        });
    }

    private void confirmInsuranceOrder(MakePaymentResponse data1) {
        InsuranceOrderConfirmRequest confirmRequest = new InsuranceOrderConfirmRequest();
        confirmRequest.setChannelType(2);
        confirmRequest.setOrderId(data1.getPayResponse().getOrderId());
        // The email flag is 1 only for category 5 and subcategory 19, the same pair that carries
        // delivery details.
        if (categoryId == 5 && subCategoryId == 19) {
            confirmRequest.setEmailFlag(1);
        } else {
            confirmRequest.setEmailFlag(0);
        }
        confirmRequest.setApiKey(AppConfig.authKeySecondary);
        ApiClient.confirmInsuranceOrder(confirmRequest, new ApiCallback<InsuranceOrderConfirmResponse>() {
            @Override
            public void success(int code, String msg, InsuranceOrderConfirmResponse orderConfirmResponse) {
                // The confirm response is stored in TravelHelper before the e-ticket screen
                // starts.
                TravelHelper.insuranceOrderConfirmResponse = orderConfirmResponse;
                TravelHelper.pendingRefresh = notiMessageShown;
                Intent intent = new Intent( InsurancePaymentActivity.this, InsuranceETicketActivity.class);
                hideLoadingDialog(InsurancePaymentActivity.this);
                startActivity(intent);
            }

            @Override
            public void fail(String msg) {
                hideLoadingDialog(InsurancePaymentActivity.this);
                showSnackBar(binding.navHeader.snackbarAnchor,msg);
            }
        });
    }

    /**
     * Re-prices the booking with the current promo and payment method. true marks a promo apply or
     * remove: it shows the dialog and updates the promo UI from the answer. false is the silent
     * re-price after a method pick, which leaves the promo UI untouched.
     */
    private void submitCheckout(boolean showLoadingDialog) {
        if (showLoadingDialog) {
            showLoadingDialog(this);
        }

        InsuranceCheckOutRequest request = new InsuranceCheckOutRequest();
        request.setChannelType(2);
        request.setSubChannelType(4);
        request.setAdult(insuranceCheckoutConfirmResponse.getAdult());
        request.setChild(insuranceCheckoutConfirmResponse.getChild());
        request.setInfant(0);
        request.setDynamicDeepLink(true);
        request.setInsTripType(insuranceCheckoutConfirmResponse.getInsTripType());
        request.setFareType(insuranceCheckoutConfirmResponse.getFareType());
        request.setNewMobilePayment(true);
        // Role id defaults to 4. EMP users send 15, and other signed-in users send their own role
        // id when it is non-zero.
        request.setUserRoleId(4);
        if (user!=null) {
            if (user.getUserCode().equalsIgnoreCase("EMP")) {
                request.setUserRoleId(15);
            } else if (user.getRoleId() != 0) {
                request.setUserRoleId(user.getRoleId());
            }
        }
        request.setProductId(insuranceCheckoutConfirmResponse.getProductId());
        request.setSource(insuranceCheckoutConfirmResponse.getSource());
        request.setApiKey(AppConfig.cryptoKeyOne);
        request.setVersion("v4");

        // Wallet payment details are only attached when the balance covers the total
        paymentDetails:
        {
            // break paymentDetails leaves the block without attaching method details. That happens
            // on a short balance and for user codes other than CUS, AGT and SGT. A guest with the
            // wallet pair also gets no details, since the user check skips the whole branch.
            if (categoryId == 6 && subCategoryId == 25) {
                if (user != null) {
                    if (user.getUserCode().equalsIgnoreCase("CUS")) {
                        int currencySelection = paymentMethodAdapter.getSpinnerSelection();
                        double compareNum = user.getBalance();
                        // Customers tell the adapter whether getBalance covers mmkTotal before the
                        // check. Example: a balance of 60,000 against 50,000 expands the adapter
                        // and attaches details, while 40,000 collapses it and skips them.
                        paymentMethodAdapter.setExpandedAndSelection(compareNum >= mmkTotal, currencySelection);
                        if (compareNum < mmkTotal) {
                            break paymentDetails;
                        }
                    } else if (user.getUserCode().equalsIgnoreCase("AGT") || user.getUserCode().equalsIgnoreCase("SGT")) {
                        double compareNum;
                        if (paymentMethodAdapter.getSpinnerSelection() == 0) {
                            compareNum = user.getMmkBalance();
                            if (compareNum < mmkTotal) {
                                break paymentDetails;
                            } else {
                                paymentMethodAdapter.setExpandedAndSelection(true, 0);
                            }
                        } else {
                            compareNum = user.getBalance();
                            if (compareNum < usdTotal) {
                                break paymentDetails;
                            } else {
                                paymentMethodAdapter.setExpandedAndSelection(true, paymentMethodAdapter.getSpinnerSelection());
                            }
                        }
                    } else {
                        break paymentDetails;
                    }

                    PaymentMethodDetailInfo methodDetailInfo = new PaymentMethodDetailInfo();
                    methodDetailInfo.setCategoryId(categoryId);
                    methodDetailInfo.setSubCategoryId(subCategoryId);
                    // Customer wallet details always use MMK and user type 2. Agents and
                    // sub-agents use user type 3, with the currency taken from the spinner.
                    if (user.getUserCode().equalsIgnoreCase("CUS")) {
                        methodDetailInfo.setWalletCurrency("MMK");
                        methodDetailInfo.setUserId(user.getDecryptedId());
                        methodDetailInfo.setUserTypeId(2);
                    } else if (user.getUserCode().equalsIgnoreCase("AGT") || user.getUserCode().equalsIgnoreCase("SGT")) {
                        if (paymentMethodAdapter.getSpinnerSelection() == 0) {
                            methodDetailInfo.setWalletCurrency("MMK");
                        } else {
                            methodDetailInfo.setWalletCurrency("USD");
                        }
                        methodDetailInfo.setUserId(user.getDecryptedId());
                        methodDetailInfo.setUserTypeId(3);
                    }
                    request.setPaymentMethodDetailInfo(methodDetailInfo);
                }
            } else {
                // Any method other than the wallet pair sends only its category and subcategory.
                PaymentMethodDetailInfo methodDetailInfo = new PaymentMethodDetailInfo();
                methodDetailInfo.setCategoryId(categoryId);
                methodDetailInfo.setSubCategoryId(subCategoryId);
                request.setPaymentMethodDetailInfo(methodDetailInfo);
            }
        }

        request.setPromoInfo(promoInfo);
        request.setRateCheckOut(insuranceCheckoutConfirmResponse.getRateCheckOut());

        ApiClient.checkoutInsurance(request, new ApiCallback<FlightCheckoutResponse>() {
            @Override
            public void success(int code, String msg, FlightCheckoutResponse flightCheckoutResponse) {
                if (showLoadingDialog) {
                    hideLoadingDialog(InsurancePaymentActivity.this);
                    if (promoInfo != null) {
                        // A promo counts as accepted only when the first promo result has code
                        // 200, and then the button switches to remove. Otherwise that result's
                        // message is shown, or the callback message if the list is empty, and
                        // promoInfo is dropped so the next tap tries apply again.
                        if (flightCheckoutResponse.getPromoInfo().size() > 0 && flightCheckoutResponse.getPromoInfo().get(0).getCode() == 200) {
                            binding.navHeader.promoErrorLayout.setVisibility(View.GONE);
                            binding.navHeader.payButton.setText(getResources().getString(R.string.remove_btn));
                        } else {
                            binding.navHeader.promoErrorLayout.setVisibility(View.VISIBLE);
                            binding.navHeader.promoErrorText.setText(flightCheckoutResponse.getPromoInfo().size() > 0 ? flightCheckoutResponse.getPromoInfo().get(0).getMessage() : msg);
                            promoInfo = null;
                        }
                    } else {
                        // After a removal the button returns to apply and the typed code is
                        // cleared.
                        binding.navHeader.payButton.setText(getResources().getString(R.string.apply_btn));
                        binding.navHeader.promoCodeInput.getEditText().setText("");
                    }
                }
                // Both the shared TravelHelper copy and this class's field take the new response,
                // so later orders and price texts use these rates.
                TravelHelper.flightCheckoutResponse = flightCheckoutResponse;
                checkoutResponse = flightCheckoutResponse;
                // Uses the same currency test as setupPaymentSection. When it matches, the
                // conversion callback owns the inventory totals and refreshPriceTexts leaves them
                // alone.
                if (OwayTravelApp.getInstance().getSelectedCurrency(InsurancePaymentActivity.this).getCurrencyName().equalsIgnoreCase(insuranceCheckoutConfirmResponse.getRateCheckOut().getInventory().getCurrencyCode())){
                    fetchCurrencyConversion(flightCheckoutResponse.getRates().getDeal().getGrandTotal());
                    isDealCurrencyMatched = true;
                }else {
                    isDealCurrencyMatched = false;
                }
                refreshPriceTexts();
            }

            @Override
            public void fail(String msg) {
                if (showLoadingDialog) {
                    hideLoadingDialog(InsurancePaymentActivity.this);
                }
                // Failures appear at the promo anchor whether or not the dialog was shown.
                showSnackBar(binding.navHeader.promoSnackAnchor, msg);
            }
        });
    }


    private void showPriceLayout() {
        // Works as a toggle: a GONE section is shown with the slide-in animation and the arrow
        // turns down; otherwise the card is hidden.
        if (binding.navHeader.priceLayout.priceSection.getVisibility() == View.GONE) {
            binding.navHeader.priceLayout.priceSection.setVisibility(View.VISIBLE);
            binding.navHeader.priceLayout.priceCard.setVisibility(View.VISIBLE);
            binding.navHeader.priceLayout.priceCard.startAnimation(showAnimation);
            binding.navHeader.summaryLayout.summaryArrow.setImageResource(R.drawable.ic_arrow_down);
        }else {
            hidePriceLayout();
        }
    }

    private void hidePriceLayout() {
        // The card turns invisible at once while the hide animation plays. The whole section
        // becomes GONE only when the animation ends, and that GONE state is what showPriceLayout
        // tests next time.
        binding.navHeader.summaryLayout.summaryArrow.setImageResource(R.drawable.ic_arrow_up);
        binding.navHeader.priceLayout.priceCard.setVisibility(View.INVISIBLE);
        binding.navHeader.priceLayout.priceCard.startAnimation(hideAnimation);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.navHeader.priceLayout.priceSection.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void cancelUsdDialog(AlertDialog dialog, View v) {
        usdDialogClicked = false;
        dialog.dismiss();
    }
    /**
     * Public read of the static subcategory, null when nothing is chosen.
     */
    public Integer getSelectedSubCategory() {
        return subCategoryId;
    }

    private void onPayButtonClicked(View v) {
            proceedToPay();
    }

    private void onPromoApplyClicked(View v) {
        validatePromoCode();
    }

    private void onPayLayoutClicked(View v) {
            proceedToPay();
    }

    /**
     * Places the order only if both ids are still set, and otherwise shows the select-payment
     * alert. The wallet balance check from proceedToPay is not repeated on this path.
     */
    private void onUsdDialogConfirmed(AlertDialog dialog, Activity context, View view) {
        usdDialogClicked = true;
        dialog.dismiss();
        if (subCategoryId!=null && categoryId!=null){
           hideKeyboard();
            placeInsuranceOrder();
        }else {
        showPleaseSelectPaymentCardAlertDialog(context,getResources().getString(R.string.payment_method_empty_error));
        }
    }


    /**
     * Runs a silent checkout so the prices reflect the picked method, then marks the subcategory
     * in the adapter and redraws the grid. The arguments are not stored here. submitCheckout reads
     * the static ids, which getCategoryId and getSubCategoryId set.
     */
    @Override
    public void callCardDetailAPI(int categoryId, int subCategoryId) {
        submitCheckout(false);
        paymentMethodAdapter.setSubCategoryId(subCategoryId);
        paymentMethodAdapter.notifyDataSetChanged();

    }

    /**
     * Stores the picked category in the static field that the payment steps read.
     */
    @Override
    public void getCategoryId(int categoryId) {
        InsurancePaymentActivity.categoryId=categoryId;
    }

    @Override
    public void getSubCategoryId(int subCategoryId) {
        InsurancePaymentActivity.subCategoryId=subCategoryId;
    }



    /**
     * Every return to the screen reloads the signed-in user, clears the chosen method and resets
     * the adapter highlight with -1. The user must therefore pick a method again, for example
     * after coming back from login or the web view.
     */
    @Override
    public void onResume() {
        super.onResume();
         user = OwayTravelApp.getInstance().getSignedInUser(this);
         subCategoryId = null;
         categoryId = null;
         paymentMethodAdapter.setSubCategoryId(-1);
         paymentMethodAdapter.notifyDataSetChanged();


    }

    /**
     * Applies to agents and sub-agents only: the adapter is expanded when the balance for the
     * spinner currency covers the total, and a short balance leaves it as it is. The USD path
     * first rounds usdTotal to two decimals in place, so 12.3456 becomes 12.35. Locale.ROOT keeps
     * "." as the separator so parseDouble can read the string back.
     */
    public void checkWalletBalance() {
        if (user!=null) {
            if (user.getUserCode().equalsIgnoreCase("AGT") || user.getUserCode().equalsIgnoreCase("SGT")) {
              double compareNum;
                NumberFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
              if (paymentMethodAdapter.getSpinnerSelection()==0) {
                compareNum = user.getMmkBalance();

                  if (compareNum < mmkTotal) {
                  } else {
                      paymentMethodAdapter.setExpanded(true);
                  }
              }else {
                  compareNum = user.getBalance();
                  usdTotal = Double.parseDouble(df.format(usdTotal));
                  if (compareNum < usdTotal) {
                  } else {
                      paymentMethodAdapter.setExpanded(true);
                  }
              }
            }
        }
    }

    @Override
    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
            this.deliveryInfo=deliveryInfo;
    }

    /**
     * Receives the picked payment item. Its notice flag decides both the notice banner and whether
     * paying goes through the USD dialog, and a non-null link replaces TravelHelper.primaryLink.
     */
    @Override
    public void setPaymentEditData(GroupPaymentMethodInfo.Items subcategoryItem) {
        notiMessageShown = subcategoryItem.isNotiMessage();
        if (subcategoryItem.getLink()!=null) {
            TravelHelper.primaryLink = subcategoryItem.getLink();
        }

        if (notiMessageShown){
            binding.navHeader.priceLayout.notiText.setTypeface(OwayTravelApp.getInstance().getCustomTypeface(this));
            binding.navHeader.priceLayout.notiText.setText(stripHtml(getString(R.string.noti_text)));
            binding.navHeader.priceLayout.notiContainer.setVisibility(View.VISIBLE);
        }else {
            binding.navHeader.priceLayout.notiContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the group name in the static field that requestMakePayment tests.
     */
    @Override
    public void getGroupOfPaymentName(String groupOfPaymentName) {
        InsurancePaymentActivity.groupOfPaymentName=groupOfPaymentName;
    }

    /**
     * Uses the focused view's window token; with no focused view nothing happens.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Fetches agent details and saves them as the signed-in user, rebuilding a GetUserResponse
     * field by field. The user field here is not replaced; onResume reloads it. A "Session
     * expired" failure sends the user to login and closes this screen, and any other failure
     * changes nothing.
     */
    public void callGetAgentUser ( String refCode, int decryptedAcceessCode,String accessToken) {
        GetAgentUserRequest agentUserRequest = new GetAgentUserRequest();
        agentUserRequest.setAgentId(refCode);
        agentUserRequest.setApiKey(AppConfig.cryptoKeyOne);
        agentUserRequest.setChannelType(2);

        Gson gson= new Gson();
        if  (OwayTravelApp.isDebug()){
            Log.e("getAgentUserReq",gson.toJson(agentUserRequest));
        }
        String terminalId = OwayTravelApp.getInstance().getTerminalId(this);
        app.currency.ApiClient.getAgentUser(agentUserRequest,accessToken,terminalId, new ApiCallback<GetAgentUserResponse>() {

            @Override
            public void success(int Code, String msg, GetAgentUserResponse data) {
                if  (OwayTravelApp.isDebug()){
                    Log.e("message",msg);
                    Log.e("getAgentUserReq",gson.toJson(data));
                }
                GetUserResponse user = new GetUserResponse();
                user.setCode(data.getCode());
                user.setMessage(data.getMessage());
                user.setUserCode(data.getUserCode());
                user.setUserId(refCode);
                user.setDecryptedId(decryptedAcceessCode);
                // AGT maps to role 7 and SGT to role 8. A sub-agent also keeps the main agent ids
                // of the current user, so user must be non-null on that path.
                if (data.getUserCode().equalsIgnoreCase("AGT")){
                    user.setRoleId(7);
                }else if (data.getUserCode().equalsIgnoreCase("SGT")) {
                    user.setRoleId(8);
                    user.setMainAgentId(InsurancePaymentActivity.this.user.getMainAgentId());
                    user.setDecryptedMainAgentId(InsurancePaymentActivity.this.user.getDecryptedMainAgentId());
                }
                user.setSalutation(data.getSalutation());
                user.setFirstName(data.getFirstName());
                user.setLastName(data.getLastName());
                user.setEmail(data.getEmail());
                user.setNationality(data.getNationality());
                user.setPhoneCode(data.getPhoneCode());
                user.setPhoneNumber(data.getPhoneNumber());
                user.setProfileImage(data.getProfileImage());
                user.setNotiStatus(data.getNotiStatus());
                user.setNotiStatusType(data.getNotiStatusType());
                user.setAccessToken(accessToken);
                user.setAccountStatus(null);
                user.setStatus(data.getStatus());
                user.setWalletStatus(data.getWalletStatus());
                user.setBalance(data.getBalance());
                user.setMmkBalance(data.getMmkBalance());
                user.setBusinessName(data.getBusinessName());
                user.setCanRegisterNewMember(data.getCanRegisterNewMember());
                user.setDeviceId(data.getDeviceId());
                user.setDeviceType(data.getDeviceType());
                OwayTravelApp.getInstance().saveSignedInUser(InsurancePaymentActivity.this, user);

            }

            @Override
            public void fail(String msg) {
                if  (OwayTravelApp.isDebug()){
                    Log.e("message",msg);
                }
                if (!msg.isEmpty()){
                    if (msg.equalsIgnoreCase("Session expired")){
                       LoginActivity.navigateToLogin(InsurancePaymentActivity.this, true);

                        finish();
                    }
                }
            }
        });


    }


    /**
     * The request is sent with the current user's access token, while the accessToken argument is
     * what gets saved, so user must be non-null. On code 200 the response is saved with the given
     * ids and role id 4, and a "Session expired" failure goes to login with a return to this
     * screen.
     */
    public void callGetUser (String refCode, int decryptedAcceessCode, String accessToken) {
        GetUserRequest getAgentUserRequest = new GetUserRequest();
        getAgentUserRequest.setApiKey(AppConfig.authKeyPrimary);
        getAgentUserRequest.setChannelType(2);
        getAgentUserRequest.setUserId(refCode);

        String terminalId = OwayTravelApp.getInstance().getTerminalId(this);
        Gson gson1= new Gson();
        Log.e("Myaccount","getuser=="+gson1.toJson(getAgentUserRequest));
        app.currency.ApiClient.getUserDetails(getAgentUserRequest,user.getAccessToken(),terminalId, new ApiCallback<GetUserResponse>() {
            @Override
            public void success(int Code, String msg, GetUserResponse data) {
                if (Code == 200) {
                    data.setUserId(refCode);
                    data.setDecryptedId(decryptedAcceessCode);
                    data.setAccessToken(accessToken);
                    data.setRoleId(4);
                    OwayTravelApp.getInstance().saveSignedInUser(InsurancePaymentActivity.this,data);

                }
            }

            @Override
            public void fail(String msg) {
                if (!msg.isEmpty()){
                    if (msg.equalsIgnoreCase("Session expired")){
                        LoginActivity.navigateToLoginWithReturn(InsurancePaymentActivity.this, true,InsurancePaymentActivity.class,true);
                        finish();
                    }
                }
            }
        });


    }



}
