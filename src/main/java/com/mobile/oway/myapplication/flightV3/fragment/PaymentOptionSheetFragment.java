/*
 * Shows a bottom sheet for one group of payment sub-categories and applies the item the user
 * chooses. onCreateView reads the arguments written by newInstance, styles the views and logs an
 * analytics event based on the host activity's class name. It then picks a mode from the first
 * item's sub-category id: a selectable list with a confirm button, or, for ids 20 and 25, applying
 * the first item at once. cardChange records the payment name in three static holders, sends the
 * item's ids and data to the listener, and dismisses the sheet. A phone form, with a fixed code, a
 * city spinner and PhoneInputWatcher validation, gates proceedButton.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV4.activity.FlightPaymentActivityV4;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.hotelV2.activity.HotelPaymentActivityV2;
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2;
import com.mobile.oway.myapplication.insurance.InsurancePaymentActivity;
import com.mobile.oway.myapplication.myaccount.walletTopup.WalletTopUpActivity;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import app.adapter.PaymentMethodAdapter;

import api.FlightSearchState2;

import app.config2.AnalyticsEvents;
import app.config2.AnalyticsLogger;
import app.config2.FontSpinnerAdapter;
import app.config2.PhoneInputWatcher;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;


/**
 * Bottom sheet listing payment sub-categories. Its inputs come from the arguments built by
 * newInstance. A choice is reported through selectionCallback, which must be set with
 * setPaymentCardSelection before any item is applied.
 */
public class PaymentOptionSheetFragment extends MenuBottomSheetFragment {

    ImageView closeButton;
    /**
     * Holds the city name from FlightSearchState2.cityNames at the spinner's current position.
     */
    String selectedCountryCode;
    TextView noteView, titleView, subtitleView;
    RecyclerView paymentOptionsList;
    /**
     * Read from the arguments. onCreateView calls get(0) several times, so the list must contain
     * at least one item.
     */
    List<GroupPaymentMethodInfo.Items> subCategoryItems;

    /**
     * Passed unchanged to PaymentMethodAdapter together with oldPosition.
     */
    int currentPosition;
    String paymentMode;
    /**
     * Starts as the spinner index from the arguments and follows later spinner selections.
     */
    int oldPosition, citySelection = 0;
    LinearLayout optionsContainer, sheetContainer, cardFormContainer, notificationContainer;
    TextView cardTitleView;
    private Spinner countrySpinner;
    private AppCompatButton proceedButton, confirmButton;
    private EditText phoneCodeField, phoneNumberField;
    /**
     * Registered as the phone field's TextWatcher, so isValid reflects the current text.
     */
    PhoneInputWatcher phoneValidator = new PhoneInputWatcher();
    private TextView errorView;
    /**
     * The context's fully qualified class name; the analytics branches match it by substring, such
     * as "FlightPaymentActivityV4".
     */
    String hostActivityName;
    /**
     * Analytics label derived from paymentMode; it stays null for any mode other than COD,
     * CRD_DBT_CARD or MOBILE_PAY.
     */
    String paymentType;
    private PaymentMethodAdapter.PaymentMethodListener selectionCallback = null;
    /**
     * Set through setSelectedItem; while it is null, the confirm button only dismisses.
     */
    GroupPaymentMethodInfo.Items selectedItem;
    private final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // 5 is the hidden state of the sheet
            if (newState == 5) dismiss();
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    /**
     * The three static payment names are written before the callbacks run, so code reached from
     * them can read the new name. The listener then receives category id, sub-category id, a
     * card-detail request with both ids, the group name and the item itself, and the sheet is
     * dismissed last.
     */
    private void cardChange(GroupPaymentMethodInfo.Items item) {
        FlightSearchState2.paymentName = item.getName();
        FlightUtilV4.PAYMENT_NAME = item.getName();
        HotelUtilV2.PAYMENT_NAME = item.getName();
        selectionCallback.getCategoryId(item.getCategoryId());
        selectionCallback.getSubCategoryId(item.getSubCategoryId());
        selectionCallback.callCardDetailAPI(item.getCategoryId(), item.getSubCategoryId());
        selectionCallback.getGroupOfPaymentName(item.getGroupOfPayment());
        selectionCallback.setPaymentEditData(item);
        dismiss();
    }

    /**
     * Slides the container up from one full height below its resting place to zero offset in 300
     * ms. For a 600 px container it starts 600 px down. fillAfter keeps the end position.
     */
    private void showSheetAnimation() {
        sheetContainer.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0, 0, sheetContainer.getHeight(), 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        sheetContainer.startAnimation(animation);
    }

    /**
     * Returns false with no message when the validator or phone field is null. Otherwise it shows
     * an empty-field or invalid-number message, or hides the error and returns true.
     */
    private boolean isPhoneValid() {
        boolean valid = false;
        if (phoneValidator != null && phoneNumberField != null) {
            if (!phoneValidator.isValid()) {
                errorView.setVisibility(View.VISIBLE);
                if (phoneNumberField.getText().toString().isEmpty()) {
                    errorView.setText(getString(R.string.phoneEmptyError));
                } else {
                    errorView.setText(getString(R.string.phoneInvalidError));
                }
            } else {
                errorView.setVisibility(View.GONE);
                valid=true;
            }
        }

        return valid;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window fills the screen with a transparent background, and the show listener expands
        // the sheet fully instead of leaving it at its collapsed height.
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.bottomSheetDialogTheme);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.payment_option_sheet, container, false);
        // These keys must match the ones newInstance writes. A missing int reads as 0. A missing
        // "mType" leaves paymentMode null, and the equalsIgnoreCase calls below would throw.
        subCategoryItems = (List<GroupPaymentMethodInfo.Items>) getArguments().getSerializable("subCategory");
        currentPosition = getArguments().getInt("curPosition");
        oldPosition = getArguments().getInt("oldPosition");
        paymentMode = getArguments().getString("mType");
        citySelection = getArguments().getInt("citySelection");
        titleView = (TextView) rootView.findViewById(R.id.sheetTitle);
        noteView = (TextView) rootView.findViewById(R.id.sheetNote);
        closeButton = rootView.findViewById(R.id.close);
        paymentOptionsList = (RecyclerView) rootView.findViewById(R.id.paymentOptions);
        optionsContainer = (LinearLayout) rootView.findViewById(R.id.optionsContainer);
        cardTitleView = (TextView) rootView.findViewById(R.id.cardTitle);
        countrySpinner = (Spinner) rootView.findViewById(R.id.city);
        cardFormContainer = (LinearLayout) rootView.findViewById(R.id.cardForm);
        proceedButton = (AppCompatButton) rootView.findViewById(R.id.proceed);
        sheetContainer = (LinearLayout) rootView.findViewById(R.id.sheetContainer);
        confirmButton = rootView.findViewById(R.id.confirm);

        errorView = rootView.findViewById(R.id.phoneError);
        phoneCodeField = (EditText) rootView.findViewById(R.id.phoneCode);
        phoneNumberField = (EditText) rootView.findViewById(R.id.phoneNumber);
        notificationContainer =(LinearLayout)rootView.findViewById(R.id.noticeContainer);
        subtitleView = (TextView) rootView.findViewById(R.id.noticeText);
        subtitleView.setTypeface(OwayTravelApp.getInstance().getInterRegularTypeface(getContext()));
        subtitleView.setText(stripHtml(getString(R.string.paymentNotice)));

        OwayTravelApp.getInstance().applyTypeface(titleView,
                OwayTravelApp.TypefaceStyle.Bold,
                getResources().getDimension(R.dimen.titleTextSize),
                OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().applyTypeface(noteView,
                OwayTravelApp.TypefaceStyle.Regular,
                getResources().getDimension(R.dimen.bodyTextSize),
                OwayTravelApp.ViewType.TextView);

        OwayTravelApp.getInstance().applyTypeface(confirmButton,
                OwayTravelApp.TypefaceStyle.Medium,
                getResources().getDimension(R.dimen.bodyTextSize),
                OwayTravelApp.ViewType.AppCompatButton);
        cardTitleView.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());

        // With no context, hostActivityName stays null and the contains calls below would throw.
        if (getContext() != null) {
            hostActivityName = getContext().getClass().getName();
        }
        // Example: mode "cod" matches case-insensitively and gives the cash-on-delivery label.
        if (paymentMode.equalsIgnoreCase("COD")) {
            paymentType = AnalyticsEvents.cashOnDeliveryLabel;
        } else if (paymentMode.equalsIgnoreCase("CRD_DBT_CARD")) {
            paymentType = AnalyticsEvents.creditDebitPaymentLabel;
        } else if (paymentMode.equalsIgnoreCase("MOBILE_PAY")) {
            paymentType = AnalyticsEvents.mobilePaymentsScreen;
        }
        if (hostActivityName.contains("FlightPaymentActivityV4")) {
            // eventParamMap is a shared static map, so it is cleared before each event to drop
            // parameters left by earlier events.
            AnalyticsEvents.eventParamMap.clear();
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.paymentTypeParam, paymentType);
            AnalyticsLogger.logDebugEvent(AnalyticsEvents.flightCheckoutSelectPaymentScreen, AnalyticsEvents.popUpParam, getContext(), AnalyticsEvents.eventParamMap);
        } else if (hostActivityName.contains("HotelPaymentActivityV2")) {
            AnalyticsEvents.eventParamMap.clear();
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.paymentTypeParam, paymentType);
            AnalyticsLogger.logDebugEvent(AnalyticsEvents.hotelCheckoutSelectPaymentScreen, AnalyticsEvents.popUpParam, getContext(), AnalyticsEvents.eventParamMap);
        }

        // Logs a close event for flight or hotel hosts before dismissing; any other host just
        // dismisses.
        closeButton.setOnClickListener(view -> {
            if (hostActivityName.contains("FlightPaymentActivityV4")) {
                AnalyticsLogger.trackEvent(AnalyticsEvents.eventClosePopUp, AnalyticsEvents.flightCheckoutSelectPaymentScreen, AnalyticsEvents.popUpParam, getContext());
            } else if (hostActivityName.contains("HotelPaymentActivityV2")) {
                AnalyticsLogger.trackEvent(AnalyticsEvents.eventClosePopUp, AnalyticsEvents.hotelCheckoutSelectPaymentScreen, AnalyticsEvents.popUpParam, getContext());
            }
            dismiss();
        });

        // Applies the first sub-category item only after the phone number passes isPhoneValid.
        proceedButton.setOnClickListener(v -> {
            boolean valid = isPhoneValid();
            if (valid) {
                cardChange(subCategoryItems.get(0));
            }
        });


        // The phone code is fixed to "+95". The spinner lists FlightSearchState2.cityNames and starts
        // at the passed citySelection.
        phoneCodeField.setText("+95");
        phoneNumberField.setHint(getResources().getString(R.string.phoneNumberHint));
        FontSpinnerAdapter fontSpinnerAdapter = new FontSpinnerAdapter(getContext(), FlightSearchState2.cityNames, appTypeface);
        countrySpinner.setAdapter(fontSpinnerAdapter);
        countrySpinner.setSelection(citySelection);

        // Keeps phoneValidator current with each edit, which isPhoneValid later reads.
        phoneNumberField.addTextChangedListener(phoneValidator);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: choosing spinner position 2 stores FlightSearchState2.cityNames.get(2)
                // and sets citySelection to 2.
                selectedCountryCode = FlightSearchState2.cityNames.get(position);
                citySelection = position;
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
            // For COD the note text is filled but kept hidden, the COD title is used, and the
            // notice strip is hidden.
            if (paymentMode.equalsIgnoreCase("COD")) {
                noteView.setVisibility(View.GONE);
                // The two-argument Html.fromHtml exists from API 24 (N); older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    noteView.setText(Html.fromHtml(getResources().getString(R.string.codNote), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    noteView.setText(Html.fromHtml(getResources().getString(R.string.codNote)));
                }
                titleView.setText(getString(R.string.codTitle));
                notificationContainer.setVisibility(View.GONE);
            } else {
                noteView.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    noteView.setText(Html.fromHtml(getResources().getString(R.string.paymentNote), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    noteView.setText(Html.fromHtml(getResources().getString(R.string.paymentNote)));
                }

                // The notice strip appears only when at least one item reports isNotiMessage.
                List<GroupPaymentMethodInfo.Items> filterlist = subCategoryItems.stream().filter(GroupPaymentMethodInfo.Items::isNotiMessage).collect(Collectors.toList());
                Log.e("TAG","filterlist"+new Gson().toJson(filterlist));
                if(!filterlist.isEmpty()){
                    notificationContainer.setVisibility(View.VISIBLE);
                }else{
                    notificationContainer.setVisibility(View.GONE);
                }
            }
        // Any first id other than 20 builds the list. Id 19 builds the list but hides confirm. Id
        // 25 builds the list, and the block after this one then hides it and applies the item at
        // once.
        if (subCategoryItems.get(0).getSubCategoryId()!=20) {
            confirmButton.setVisibility(View.VISIBLE);
            if (subCategoryItems.get(0).getSubCategoryId()==19){
                confirmButton.setVisibility(View.GONE);
            }
            optionsContainer.setVisibility(View.GONE);
            cardFormContainer.setVisibility(View.GONE);
            paymentOptionsList.setVisibility(View.VISIBLE);
            // The adapter receives this fragment as well as both positions.
            PaymentMethodAdapter optionAdapter = new PaymentMethodAdapter(subCategoryItems, getContext(), currentPosition, oldPosition,this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            paymentOptionsList.setLayoutManager(layoutManager);
            paymentOptionsList.setAdapter(optionAdapter);
            // The adapter's listener is the host activity, cast by service name; any name other
            // than hotels, flights or insurance casts to WalletTopUpActivity, and a different host
            // throws ClassCastException.
            if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("hotels")) {
                optionAdapter.setPaymentListener((HotelPaymentActivityV2) getActivity());
            } else if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("flights")) {
                optionAdapter.setPaymentListener((FlightPaymentActivityV4) getActivity());
            }else if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("insurance")) {
                optionAdapter.setPaymentListener((InsurancePaymentActivity) getActivity());
            }else {
                optionAdapter.setPaymentListener((WalletTopUpActivity) getActivity());
            }
        }
        // For ids 20 and 25, cardChange runs while the view is still being created, so
        // selectionCallback must already be set and the sheet dismisses right away.
        if (subCategoryItems.get(0).getSubCategoryId()==20 || subCategoryItems.get(0).getSubCategoryId()==25) {
            paymentOptionsList.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            cardChange(subCategoryItems.get(0));
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Confirming with nothing selected closes the sheet without applying anything.
               if(selectedItem == null){
                   dismiss();
               }
               else{
                   if (hostActivityName.contains("FlightPaymentActivityV4")) {
                       String paymentValue;
                       // The mobile-payments label is logged as mobilePaymentScreen; every other
                       // payment type is logged unchanged.
                       if (AnalyticsEvents.mobilePaymentsScreen.equalsIgnoreCase(paymentType)){
                           paymentValue = AnalyticsEvents.mobilePaymentScreen;
                       }else {
                           paymentValue = paymentType;
                       }
                       AnalyticsEvents.eventParamMap.clear();
                       AnalyticsEvents.eventParamMap.put(AnalyticsEvents.paymentTypeParam, paymentValue);
                       AnalyticsEvents.eventParamMap.put(AnalyticsEvents.actionNameParam, AnalyticsEvents.applyPaymentMethodEvent);
                       AnalyticsEvents.eventParamMap.put(AnalyticsEvents.paymentMethodParam, selectedItem.getName());
                       AnalyticsLogger.logEventWithParams(AnalyticsEvents.flightCheckoutSelectPaymentScreen, AnalyticsEvents.popUpParam, getContext(), AnalyticsEvents.eventParamMap);
                   } else if (hostActivityName.contains("HotelPaymentActivityV2")) {
                       String paymentValue;
                       if (AnalyticsEvents.mobilePaymentsScreen.equalsIgnoreCase(paymentType)){
                           paymentValue = AnalyticsEvents.mobilePaymentScreen;
                       }else {
                           paymentValue = paymentType;
                       }
                       AnalyticsEvents.eventParamMap.clear();
                       AnalyticsEvents.eventParamMap.put(AnalyticsEvents.paymentTypeParam, paymentValue);
                       AnalyticsEvents.eventParamMap.put(AnalyticsEvents.actionNameParam, AnalyticsEvents.applyPaymentMethodEvent);
                       AnalyticsEvents.eventParamMap.put(AnalyticsEvents.paymentMethodParam, selectedItem.getName());
                       AnalyticsLogger.logEventWithParams(AnalyticsEvents.hotelCheckoutSelectPaymentScreen, AnalyticsEvents.popUpParam, getContext(), AnalyticsEvents.eventParamMap);
                   }
                   // The item is marked with setPaymayCheck(true) before cardChange passes it to
                   // setPaymentEditData.
                   selectedItem.setPaymayCheck(true);
                   cardChange(selectedItem);
               }
            }
        });
        return rootView;
    }

    /**
     * An instance method, so callers need an existing fragment to build a new one. The keys
     * written here are the ones onCreateView reads, and the cast throws ClassCastException if the
     * list is not Serializable.
     */
    public PaymentOptionSheetFragment newInstance(List<GroupPaymentMethodInfo.Items> subCategory, int position, int oldPosition, String paymentMode, int citySelection) {
        Bundle args = new Bundle();
        PaymentOptionSheetFragment fragment = new PaymentOptionSheetFragment();
        args.putSerializable("subCategory", (Serializable) subCategory);
        args.putInt("citySelection", citySelection);
        args.putInt("curPosition", position);
        args.putInt("oldPosition", oldPosition);
        args.putString("mType", paymentMode);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPaymentCardSelection(PaymentMethodAdapter.PaymentMethodListener listener) {
        this.selectionCallback = listener;
    }
    /**
     * Only an INVISIBLE container is animated; a VISIBLE or GONE one is left alone. The slide
     * starts 100 ms later through a Handler on the calling thread's looper.
     */
    public void revealSheet() {
        if (sheetContainer.getVisibility() == View.INVISIBLE) {
            new Handler().postDelayed(() -> showSheetAnimation(), 100);
        }
    }
    /**
     * Stores the item that the confirm button will mark and apply.
     */
    public void setSelectedItem(GroupPaymentMethodInfo.Items card) {
        selectedItem = card;
    }
}
