package com.mobile.oway.myapplication.flightV4.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.ItemDetailBinding;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.DeliveryDetailsFragment;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.MBankingInfo;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.PrepareBookingRequest;
import com.mobile.oway.myapplication.flightV3.response.prepareBooking.PrepareBookingResponse;
import com.mobile.oway.myapplication.flightV4.fragment.FlightEditTravelerBottomSheetFragment;
import com.mobile.oway.myapplication.flightV4.fragment.adapter.ChoosePaymentTypeAdapterV4;
import com.mobile.oway.myapplication.flightV4.fragment.adapter.FlightTravelerDetailAdapter;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.request.authentication.GetAgentUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.GetUserRequest;
import com.mobile.oway.myapplication.model.response.authentication.GetAgentUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo;

import app.adapter.PaymentMethodAdapter;

import api.BookingDataManager;
import api.PassengerEntry;

import app.config2.AnalyticsEvents;
import app.config2.AnalyticsLogger;
import app.config2.AppConfig;
import app.currency.ApiCallback;
import network.ApiClient;
import app.res2.ColorRes;
import app.res2.DrawableRes;
import res.LayoutRes;
import app.res2.ResourceIds;
import app.res2.ResourceIds2;
import res.StyleRes;

/**
 * Payment screen of the flight booking flow.
 */
public class FlightPaymentActivityV4 extends BaseFlightActivityV4 implements FlightEditTravelerBottomSheetFragment.DoneClickListener, PaymentMethodAdapter.PaymentMethodListener, DeliveryDetailsFragment.DeliveryInfoListener {
    ItemDetailBinding binding;
    FlightEditTravelerBottomSheetFragment bottomSheetDialogFragment;

    ChoosePaymentTypeAdapterV4 adapter;

    FlightTravelerDetailAdapter detailAdapter;

    boolean isNotiMessage;
    Animation bottomUp, bottomDown;
    DeliveryInfo mDeliveryInfo;

    MBankingInfo mBankingInfo;
    /**
     * These are static, so a selection outlives this activity instance and is seen by any later
     * one. They stay null until the adapter reports a choice, and onDoneClick relies on that null.
     */
    public static Integer selectedCardCategoryId, selectedCardSubCategoryId;
    public static String groupOfPayment;
    double totalAmtWallet, totalAmtUSDWallet;
    GetUserResponse signedInUser;

    /**
     * Shows the wait-list confirmation dialog.
     */
    private void showWaitListDialog(boolean z, PrepareBookingResponse prepareResponse,PrepareBookingRequest prepareRequest) {
        // Inflate the custom layout
        LayoutInflater inflater = getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, StyleRes.dialog_theme);
        View dialogView = inflater.inflate(LayoutRes.dialog_alert_flight, null);
        builder.setView(dialogView);

        // UI references
        TextView tvTitle = dialogView.findViewById(ResourceIds.tv_title);
        TextView tvMessage = dialogView.findViewById(ResourceIds.tv_message);
        ImageView ivDialog = dialogView.findViewById(ResourceIds.iv_dialog);
        TextView tvSubMessage = dialogView.findViewById(ResourceIds.tv_sub_message);

        AppCompatButton btnOk = dialogView.findViewById(ResourceIds.btn_ok);
        AppCompatButton btnCancel = dialogView.findViewById(ResourceIds.btn_cancel);
        AppCompatButton btnProceed = dialogView.findViewById(ResourceIds.btn_proceed);

        LinearLayout okCancelButtonLayout = dialogView.findViewById(ResourceIds.layout_ok_cancel);
        FrameLayout priceSectionLayout = dialogView.findViewById(ResourceIds.layout_price_section);

        FrameLayout frameClose = dialogView.findViewById(ResourceIds.frame_close);
        ImageView imgCancel = dialogView.findViewById(ResourceIds.img_cancel);
        imgCancel.setVisibility(View.VISIBLE);

        btnCancel.setText(getString(ResourceIds2.wait_list_cancel));
        btnProceed.setText(getString(ResourceIds2.wait_list_proceed));
        btnOk.setVisibility(View.GONE);

        tvTitle.setTypeface(OwayTravelApp.getInstance().getBoldTypeface());
		btnProceed.setTypeface(OwayTravelApp.getInstance().getMediumTypeface());
		btnCancel.setTypeface(OwayTravelApp.getInstance().getMediumTypeface());
		tvSubMessage.setVisibility(View.VISIBLE);
		tvSubMessage.setTypeface(OwayTravelApp.getInstance().getSubMessageTypeface(this));
		tvMessage.setTypeface(OwayTravelApp.getInstance().getRegularTypeface(this));


        // The layout is shared with other alerts, so the single OK button is swapped for the
        // cancel/proceed pair and the price section is hidden.
        okCancelButtonLayout.setVisibility(View.VISIBLE);
        priceSectionLayout.setVisibility(View.GONE);
        frameClose.setVisibility(View.VISIBLE);

		tvTitle.setText(getString(ResourceIds2.wait_list_title));
		tvMessage.setText(stripHtml(getString(ResourceIds2.wait_list_message)));

        ivDialog.setImageResource(DrawableRes.ic_wait_list);

        // The dialog is created before the listeners are set so each click handler can dismiss
        // this exact instance.
        AlertDialog dialog = builder.create();

        imgCancel.setOnClickListener(v -> onWaitListCloseClick(dialog, v));
        btnProceed.setOnClickListener(v -> onWaitListProceedClick(dialog, v));
        // Cancel receives the prepare request and response, so the booking data goes with the
        // wait-list cancel.
        btnCancel.setOnClickListener(v -> onWaitListCancelClick(dialog, prepareResponse, prepareRequest, v));

        // Not cancellable, so only the close icon or a button can dismiss it.
        dialog.setCancelable(false);
        dialog.show();
    }

    private class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            super.onClick(widget);
            String eventLabel = "";
            // Only an exact, case-insensitive match of the terms URL counts as terms. Any other
            // link in the text is logged as the privacy policy.
            if (Uri.parse(getURL()).toString().equalsIgnoreCase("https://travel.example/content/terms-of-services")) {
                eventLabel = "terms&condition";
            } else {
                eventLabel = "privacyPolicy";
            }
            // eventParamMap is a shared static map, so it is cleared first to keep keys from an
            // earlier event out of this one.
            AnalyticsEvents.eventParamMap.clear();
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.actionNameParam, AnalyticsEvents.eventLinkClick);
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.linkNameParam, eventLabel);
            AnalyticsLogger.logEventWithParams(AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, FlightPaymentActivityV4.this, AnalyticsEvents.eventParamMap);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Set after super, which turns underlining on, so the link keeps its colour without
            // the underline.
            ds.setUnderlineText(false);
        }
    }

    /**
     * Each URLSpan is swapped for one over the same start and end with the same URL. The new span
     * drops the underline and logs the click. Text without links is set back unchanged.
     */
    @Override
    public void stripUnderlines(TextView textView) {
        SpannableString s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            // The URL is taken from the removed span before the reference is replaced.
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        textView.setText(s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemDetailBinding.inflate(getLayoutInflater());
        // The binding must be set as content before initData, which works on these views.
        setContentView(binding.getRoot());
        initData();
        // The payment-page announcement is requested after the screen data is initialised.
        callGeneralAlertAnnouncement("flights", "Payment");
    }

    @Override
    public void alertFlightDialog(Activity activity, String title, String message, String button, int imgResource, final boolean isNavigate, final Class navigateToClass) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, StyleRes.dialog_theme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(LayoutRes.dialog_alert_flight, null);
        builder.setView(dialogView);

        TextView tvTitle = dialogView.findViewById(ResourceIds.tv_title);
        TextView tvMessage = dialogView.findViewById(ResourceIds.tv_message);
        ImageView ivDialog = dialogView.findViewById(ResourceIds.iv_dialog);
        AppCompatButton btnOk = dialogView.findViewById(ResourceIds.btn_ok);

        tvTitle.setTypeface(appBoldTypeface);
        tvMessage.setTypeface(appTypeface);
        btnOk.setTypeface(appMediumTypeface);

        tvTitle.setText(title);
        tvMessage.setText(message);
        btnOk.setText(button);
        ivDialog.setImageResource(imgResource);

        AlertDialog dialog = builder.create();

        btnOk.setOnClickListener(v -> onAlertFlightDialogOkClick(dialog, isNavigate, v));

        dialog.setCancelable(false);
        dialog.show();
    }

    public void alertSessionTimeOutDialog(Activity activity, String title, String message, int imgResource, final boolean isNavigate) {
        // The session-expired event is logged before the dialog is built, once per call.
        AnalyticsLogger.logSimpleEvent(AnalyticsEvents.sessionExpiredWalletEvent, AnalyticsEvents.dialogType, this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, StyleRes.dialog_theme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(LayoutRes.dialog_alert_flight, null);
        builder.setView(dialogView);

        TextView tvTitle = dialogView.findViewById(ResourceIds.tv_title);
        TextView tvMessage = dialogView.findViewById(ResourceIds.tv_message);
        ImageView ivDialog = dialogView.findViewById(ResourceIds.iv_dialog);

        AppCompatButton btnOk = dialogView.findViewById(ResourceIds.btn_ok);
        AppCompatButton btnCancel = dialogView.findViewById(ResourceIds.btn_cancel);
        // The layout's proceed button serves as the login button here.
        AppCompatButton btnLogin = dialogView.findViewById(ResourceIds.btn_proceed);
        LinearLayout okCancelButtonLayout = dialogView.findViewById(ResourceIds.layout_ok_cancel);

        btnOk.setVisibility(View.GONE);

        tvTitle.setTypeface(appBoldTypeface);
        tvMessage.setTypeface(appTypeface);
        btnLogin.setTypeface(appMediumTypeface);
        btnCancel.setTypeface(appMediumTypeface);

        okCancelButtonLayout.setVisibility(View.VISIBLE);

        tvTitle.setText(title);
        tvMessage.setText(message);
        ivDialog.setImageResource(imgResource);

        AlertDialog dialog = builder.create();

        btnLogin.setOnClickListener(v -> onSessionTimeOutLoginClick(dialog, v));
        // Cancel does not get the dialog, and its behaviour depends only on isNavigate.
        btnCancel.setOnClickListener(v -> onSessionTimeOutCancelClick(isNavigate, v));

        dialog.setCancelable(false);
        dialog.show();
    }

    public void showAlertDialogListing(Activity activity, String message, String title) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, StyleRes.listing_dialog_theme);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(LayoutRes.dialog_alert_listing, null);
        builder.setView(dialogView);

        TextView tvTitle = dialogView.findViewById(ResourceIds.tv_listing_title);
        TextView tvMessage = dialogView.findViewById(ResourceIds.tv_listing_message);
        AppCompatButton btnCancel = dialogView.findViewById(ResourceIds.btn_listing_cancel);

        AppCompatButton btnLogin = dialogView.findViewById(ResourceIds.btn_listing_login);

        tvTitle.setTypeface(appBoldTypeface);
        tvTitle.setText(title);
        tvMessage.setTypeface(appBoldTypeface);
        tvMessage.setText(message);
        btnCancel.setTypeface(appBoldTypeface);
        btnCancel.setText(getResources().getString(ResourceIds2.listing_cancel));

        btnLogin.setTypeface(appBoldTypeface);
        btnLogin.setText(getResources().getString(ResourceIds2.listing_login));

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        btnCancel.setOnClickListener(v -> onAlertListingCancelClick(dialog, v));
        btnLogin.setOnClickListener(v -> onAlertListingLoginClick(dialog, v));

        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void setPaymentEditData(GroupPaymentMethodInfo.Items items) {
        binding.layoutSelectedPayment.setVisibility(View.VISIBLE);
        binding.layoutChoosePayment.setVisibility(View.GONE);
        binding.choosePaymentTitle.setVisibility(View.GONE);
        binding.choosePaymentHint.setVisibility(View.GONE);
        binding.tvPaymentName.setText(items.getName());
        // Sub-categories 19 and 20 show no description line.
        if (items.getSubCategoryId() == 19 || items.getSubCategoryId() == 20) {
            binding.tvPaymentDescription.setVisibility(View.GONE);
        } else {
            binding.tvPaymentDescription.setVisibility(View.VISIBLE);
            binding.tvPaymentDescription.setText(items.getDescription());
        }


        // Written to the static field, so the group name is shared with every other instance and
        // with getGroupOfPaymentName.
        groupOfPayment = items.getGroupOfPayment();

        Glide.with(this).load(items.getImagePath()).into(binding.imgPayment);

        // The continue button colours follow checkSelectedPayment, so they are recomputed on every
        // selection.
        if (checkSelectedPayment()) {
			 setContinueBgColor(ColorRes.continue_enabled_bg, ColorRes.continue_enabled_text);
		} else {
			 setContinueBgColor(ColorRes.continue_disabled_bg, ColorRes.continue_disabled_text);
		}

        // The notice is rebuilt from the newly selected item each time, so choosing an item
        // without one hides it again.
        isNotiMessage = items.isNotiMessage();
        // Keep the previous link unless the selected item has one
        if (items.getLink() != null) {
            FlightUtilV4.linkObject = items.getLink();
        }

        if (isNotiMessage) {
            binding.layoutPriceBottom.tvNotiMessage.setTypeface(OwayTravelApp.getInstance().getNotiTypeface(this));
            binding.layoutPriceBottom.tvNotiMessage.setText(stripHtml(getString(ResourceIds2.payment_noti_message)));
            binding.layoutPriceBottom.layoutNotiMessage.setVisibility(View.VISIBLE);
        } else {
            binding.layoutPriceBottom.layoutNotiMessage.setVisibility(View.GONE);
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so returning to this screen counts as another view.
        AnalyticsLogger.logBasicEvent(AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, this);
    }

    @Override
    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        mDeliveryInfo = deliveryInfo;
    }

    public void setMBankingInfo(MBankingInfo mBankingInfo) {
        this.mBankingInfo = mBankingInfo;
    }

    @Override
    public void changeDeliveryInfo(DeliveryInfo deliveryInfo) {

    }

    public void showPriceLayout(View v) {
        // The overlay's visibility is the open/closed state of the price panel. bottomUp must
        // already be loaded before the first tap.
        if (binding.layoutPriceBottom.priceOverlay.getVisibility() == View.GONE) {
            binding.layoutPriceBottom.priceOverlay.setVisibility(View.VISIBLE);
            binding.layoutPriceBottom.priceDetailCard.setVisibility(View.VISIBLE);
            binding.layoutPriceBottom.priceDetailCard.startAnimation(bottomUp);
        } else {
            hidePriceLayout(v);
        }
    }

    public void hidePriceLayout(View v) {
        // The card goes invisible at once, but the overlay stays visible until the animation ends.
        // A tap in between therefore goes through hidePriceLayout again rather than reopening.
        binding.layoutPriceBottom.priceDetailCard.setVisibility(View.INVISIBLE);
        binding.layoutPriceBottom.priceDetailCard.startAnimation(bottomDown);
        // A new listener is attached on every hide and replaces the previous one on the shared
        // bottomDown animation.
        bottomDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.layoutPriceBottom.priceOverlay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void onSelectCountryCode(Country item) {
        String title = item.getName();
        String phoneCode = item.getCallingCode();
        String country = item.getName();
        String nationality = item.getExtensionCode();

        // The country is forwarded only while the edit sheet is showing. A selection made at any
        // other time is dropped.
        if (bottomSheetDialogFragment != null && bottomSheetDialogFragment.isVisible()) {
            bottomSheetDialogFragment.setPhoneCode(item);
        }
    }

    public void callDialog(boolean isRead, PassengerEntry item) {
        AnalyticsLogger.trackEvent(AnalyticsEvents.eventEditTravellerInfo, AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, this);
        // A new sheet is made on each call, and the field holds the latest one so country
        // selections reach it.
        bottomSheetDialogFragment = new FlightEditTravelerBottomSheetFragment(item);
        FragmentManager fragmentManager = getSupportFragmentManager();
        bottomSheetDialogFragment.setDoneClickListener(this);
        bottomSheetDialogFragment.show(fragmentManager, "Dialog");
    }

    @Override
    public void getCategoryId(int index) {
        selectedCardCategoryId = index;
    }

    @Override
    public void getSubCategoryId(int subCategoryId) {
        selectedCardSubCategoryId = subCategoryId;
    }

    @Override
    public void getGroupOfPaymentName(String groupName) {
        groupOfPayment = groupName;
    }


    @Override
    public void callCardDetailAPI(int categoryId, int subCategoryId) {
        // The forced refetch uses the ids passed in, not the static selection fields.
        callAllCheckoutApiForCardChanged(categoryId, subCategoryId, true, false);
        adapter.notifyDataSetChanged();

    }

    /**
     * Returns true when no user is signed in or the user code is none of AGT, SGT or CUS, so only
     * those roles can be blocked. The balance must be at least the total. For example, 50000
     * against 50000 passes, and 49999 fails.
     */
    public boolean checkAmountWallet() {
        boolean isEnough = true;
        if (signedInUser != null) {
            if (signedInUser.getUserCode().equalsIgnoreCase("AGT") || signedInUser.getUserCode().equalsIgnoreCase("SGT")) {
                double totalAmt = 0;
                // Agents pay from the MMK balance when the MMK option is checked, otherwise from
                // the USD balance against the USD total.
                if (binding.mmkCheck.isChecked()) {
                    totalAmt = signedInUser.getMmkBalance();
                    Log.e("TAG", "totalAmt wallet ==" + totalAmtWallet);
                    if (totalAmt >= totalAmtWallet) {
                        isEnough = true;
                    } else {
                        isEnough = false;
                    }
                } else {
                    totalAmt = signedInUser.getBalance();
                    if (totalAmt >= totalAmtUSDWallet) {
                        isEnough = true;
                    } else {
                        isEnough = false;
                    }
                }
            } else if (signedInUser.getUserCode().equalsIgnoreCase("CUS")) {
                // Customers compare the plain balance, not the MMK balance, against the MMK total
                // totalAmtWallet.
                if (signedInUser.getBalance() >= totalAmtWallet) {
                    isEnough = true;
                } else {
                    isEnough = false;
                }
            }


        }
        return isEnough;
    }


    public void callGetAgentUser(String userId, int decryptedId, String accessToken) {
        GetAgentUserRequest request = new GetAgentUserRequest();
        request.setAgentId(userId);
        request.setApiKey(AppConfig.cryptoKeyOne);
        // Same channel type as in callGetUser.
        request.setChannelType(2);
        Gson gson = new Gson();
        // The request is logged only in debug builds.
        if (OwayTravelApp.isDebug()) {
            Log.e("getAgentUserReq", gson.toJson(request));
        }
        String engineURL = OwayTravelApp.getInstance().getEngineUrl(this);
        ApiClient.getAgentUser(request, accessToken, engineURL, new ApiCallback<GetAgentUserResponse>() {
            @Override
            public void success(int code, String message, GetAgentUserResponse body) {
                if (OwayTravelApp.isDebug()) {
                    Log.e("message", message);
                    Log.e("getAgentUserReq", gson.toJson(body));
                }
                GetUserResponse response = new GetUserResponse();
                response.setCode(body.getCode());
                response.setMessage(body.getMessage());
                response.setUserCode(body.getUserCode());
                response.setUserId(userId);
                response.setDecryptedId(decryptedId);
                // Role id follows the user code: AGT gets 7 and SGT gets 8. Any other code leaves
                // the role unset.
                if (body.getUserCode().equalsIgnoreCase("AGT")) {
                    response.setRoleId(7);
                } else if (body.getUserCode().equalsIgnoreCase("SGT")) {
                    response.setRoleId(8);
                    // An SGT keeps the main-agent ids of the current signedInUser, so that field
                    // must be non-null when this callback runs.
                    response.setMainAgentId(signedInUser.getMainAgentId());
                    response.setDecryptedMainAgentId(signedInUser.getDecryptedMainAgentId());
                }
                response.setSalutation(body.getSalutation());
                response.setFirstName(body.getFirstName());
                response.setLastName(body.getLastName());
                response.setEmail(body.getEmail());
                response.setNationality(body.getNationality());
                response.setPhoneCode(body.getPhoneCode());
                response.setPhoneNumber(body.getPhoneNumber());
                response.setProfileImage(body.getProfileImage());
                response.setNotiStatus(body.getNotiStatus());
                response.setNotiStatusType(body.getNotiStatusType());
                response.setAccessToken(accessToken);
                // Account status is deliberately written as null on the rebuilt user.
                response.setAccountStatus(null);
                response.setStatus(body.getStatus());
                response.setWalletStatus(body.getWalletStatus());
                response.setBalance(body.getBalance());
                response.setMmkBalance(body.getMmkBalance());
                response.setBusinessName(body.getBusinessName());
                response.setCanRegisterNewMember(body.getCanRegisterNewMember());
                response.setDeviceId(body.getDeviceId());
                response.setDeviceType(body.getDeviceType());

                // The agent response is mapped field by field into a GetUserResponse so both user
                // kinds are stored in the same shape.
                OwayTravelApp.getInstance().saveSignedInUser(FlightPaymentActivityV4.this, response);

            }

            @Override
            public void fail(String error) {
                if (OwayTravelApp.isDebug()) {
                    Log.e("message", error);
                }
                // Only a "Session expired" error, in any letter case, reaches the user. Every
                // other failure is ignored here.
                if (!error.isEmpty()) {
                    if (error.equalsIgnoreCase("Session expired")) {
                        // isNavigate is false for the agent refresh and true in callGetUser, so
                        // cancelling behaves differently for the two.
                        alertSessionTimeOutDialog(FlightPaymentActivityV4.this, getString(ResourceIds2.session_expired_title), getString(ResourceIds2.session_expired_message), DrawableRes.ic_session_expired, false);
                    }
                }
            }
        });
    }


    public void callGetUser(String decryptUserID, int decryptedUserID, String accessToken) {
        GetUserRequest request = new GetUserRequest();
        request.setApiKey(AppConfig.authKeyPrimary);
        request.setChannelType(2);
        request.setUserId(decryptUserID);
        Gson gson = new Gson();
        String engineURL = OwayTravelApp.getInstance().getEngineUrl(this);
        if (OwayTravelApp.isDebug()) {
            Log.e("Myaccount", "getuser==" + gson.toJson(request));
        }
        // The request is authorised with the token already held by signedInUser, while the
        // accessToken argument is what gets stored on the saved user.
        ApiClient.getUserDetails(request, signedInUser.getAccessToken(), engineURL, new ApiCallback<GetUserResponse>() {
            @Override
            public void success(int code, String message, GetUserResponse body) {

                // Only a 200 result is saved, stamped with role id 4 and the ids and token passed
                // in.
                if (code == 200) {
                    body.setUserId(decryptUserID);
                    body.setDecryptedId(decryptedUserID);
                    body.setAccessToken(accessToken);
                    body.setRoleId(4);
                    OwayTravelApp.getInstance().saveSignedInUser(FlightPaymentActivityV4.this, body);
                }
            }

            @Override
            public void fail(String error) {
                if (!error.isEmpty()) {
                    if (error.equalsIgnoreCase("Session expired")) {
                        alertSessionTimeOutDialog(FlightPaymentActivityV4.this, getString(ResourceIds2.session_expired_title), getString(ResourceIds2.session_expired_message), DrawableRes.ic_session_expired, true);
                    }
                }
            }
        });
    }


    @Override
    public void onDoneClick(int position, int adultCount, int childCount, boolean isSearchButton1) {
        // The traveler list is re-read from the shared BookingDataManager so the edit made in the
        // bottom sheet shows before the checkout is refetched.
        detailAdapter.setData(BookingDataManager.getInstance().passengerItems);
        // When neither id has been set yet, the checkout is refetched with category 5 and
        // sub-category 19 as the default selection. Otherwise the ids last reported by the payment
        // adapter are used.
        if (selectedCardCategoryId == null && selectedCardSubCategoryId == null) {
            callAllCheckoutApiForCardChanged(5, 19, true, false);
        } else {
            callAllCheckoutApiForCardChanged(selectedCardCategoryId, selectedCardSubCategoryId, true, false);
        }

    }
}
