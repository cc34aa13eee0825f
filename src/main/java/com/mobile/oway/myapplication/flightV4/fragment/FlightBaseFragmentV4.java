/*
 * Shared base for flight screens that shows a one-button alert, a reusable loading dialog, a
 * snackbar, hides the keyboard and runs a chain of announcement dialogs fetched from the
 * general-alert API. callFlightGeneralAlert caches the fetched list in TravelHelper, filters it by
 * popup page and alert type, and opens the first entry with callGeneralAlertDialogFragment. Each
 * dialog reports back through onDismiss with a position, which re-enters
 * callGeneralAlertDialogFragment until the position equals the list size. The loading dialog is
 * built once and kept in alertDialog, which showLoadingDialog and hideLoadingDialog share, and the
 * typeface fields are only set once onViewCreated has run.
 */
package com.mobile.oway.myapplication.flightV4.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.generalAlert.data.GeneralAlertRevampResponse;
import com.mobile.oway.myapplication.generalAlert.ui.GeneralAlertAnnouncementDialogFragment;
import com.mobile.oway.myapplication.model.request.hotdeals.HotDealsRequest;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import java.util.List;
import java.util.stream.Collectors;

import com.mobile.oway.myapplication.R;

import api.ApiClient;

import app.config2.TravelHelper;

import pl.droidsonroids.gif.GifImageView;


import app.currency.ApiCallback;

public class FlightBaseFragmentV4 extends Fragment implements GeneralAlertAnnouncementDialogFragment.DismissClickListener {
    /**
     * Built on the first showLoadingDialog call that has a non-null activity, then kept and
     * reused; hideLoadingDialog dismisses this same instance.
     */
    public AlertDialog alertDialog;
    /**
     * Null until onViewCreated assigns them, so anything using them before then gets the default
     * font.
     */
    public Typeface appTypeface, appBoldTypeface, appMediumTypeface;
    public GetUserResponse signedInUser;
    public String myanmarCountry = "Myanmar", toCountry = "", fromCountry = "";

    /**
     * Holds only the most recent announcement dialog; each call to callGeneralAlertDialogFragment
     * replaces it, and onClose acts on this one alone.
     */
    GeneralAlertAnnouncementDialogFragment generalAlertAnnouncementDialogFragment;


    /**
     * Uses its own local dialog, separate from the alertDialog field, so it neither replaces nor
     * dismisses the loading dialog.
     */
    public void alertFlightDialog(Activity activity, String title, String message, String buttonText, int imageID) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity, R.style.flightAlertDialogStyle);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.flight_alert_dialog_layout, null);
        builder.setView(dialogLayout);
        TextView titleTv = dialogLayout.findViewById(R.id.alertTitle);
        TextView contentTv = dialogLayout.findViewById(R.id.alertContent);
        ImageView imageIv = dialogLayout.findViewById(R.id.alertImage);
        AppCompatButton buttonBtn = dialogLayout.findViewById(R.id.alertButton);

        titleTv.setTypeface(OwayTravelApp.getInstance().getBoldAltTypeface());
        contentTv.setTypeface(OwayTravelApp.getInstance().getRegularAltTypeface());
        buttonBtn.setTypeface(OwayTravelApp.getInstance().getMediumAltTypeface());

        titleTv.setText(title);
        contentTv.setText(message);
        buttonBtn.setText(buttonText);
        imageIv.setImageResource(imageID);

        // The dialog has to exist before the click listener is set, because the lambda captures
        // this local to dismiss it.
        android.app.AlertDialog alertDialog = builder.create();

        buttonBtn.setOnClickListener(view -> alertDialog.dismiss());
        // Back press and outside taps are ignored, so the button is the only way to close the
        // dialog.
        alertDialog.setCancelable(false);
        alertDialog.show();

    }


    /**
     * A signed-in user with code "AGT" or "SGT" sends that same code, and any other code sends
     * "CUS"; with no signed-in user the user code is left unset.
     */
    public void callFlightGeneralAlert(String productName, String popupName, String alertType) {
        HotDealsRequest request = new HotDealsRequest();
        request.setChannelType(FlightUtilV4.FLIGHT_V4_CHANNEL_TYPE);
        request.setSubChannelType(FlightUtilV4.FLIGHT_V4_SUB_CHANNEL_TYPE);
        request.setProductType(productName);
        request.setLanguage(OwayTravelApp.getInstance().getLanguageCode());

        if (OwayTravelApp.getInstance().getSignedInUser(getActivity()) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(getActivity()).getUserCode().equals("AGT")) {
                request.setUserCode("AGT");
            } else if (OwayTravelApp.getInstance().getSignedInUser(getActivity()).getUserCode().equals("SGT")) {
                request.setUserCode("SGT");
            } else {
                request.setUserCode("CUS");
            }
        }
        // The callback runs asynchronously and fail is empty, so a network error shows nothing and
        // leaves the cached lists and flags untouched.
        ApiClient.fetchGeneralAlertRevamp(request, new ApiCallback<GeneralAlertRevampResponse>() {
            @Override
            public void success(int statusCode, String message, GeneralAlertRevampResponse apiResponse) {
                // A non-200 status or an empty or null data list ends here: nothing is cached, no
                // dialog opens and no flag changes.
                if (statusCode == 200) {
                    if (apiResponse.getDataList() != null && apiResponse.getDataList().size() > 0) {
                        // The whole unfiltered list is cached, under generalAlerts for "flights"
                        // and dismissedAlerts for "hotels"; other product names are not cached but
                        // are still filtered and may be shown.
                        if (productName.equalsIgnoreCase("flights"))
                            TravelHelper.generalAlerts = apiResponse.getDataList();
                        else if (productName.equalsIgnoreCase("hotels"))
                            TravelHelper.dismissedAlerts = apiResponse.getDataList();
                        // Keeps entries whose page list contains popupName and whose alert type
                        // matches alertType ignoring case, so an entry typed "Popup" passes for
                        // alertType "popup".
                        List<GeneralAlertRevampResponse.GeneralAlertData> generalAlertList = apiResponse.getDataList().stream()
                                .filter(data -> data.getPopupPageList() != null && data.getPopupPageList().contains(popupName) && data.getAlertType().equalsIgnoreCase(alertType)).collect(Collectors.toList());
                        Log.e("TAG", "home page general alert list" + new Gson().toJson(generalAlertList));

                        // During hotel cross-sell, or once the user has left the screen (the
                        // fragment is detached or its state saved), the lists are still cached,
                        // but no dialog is shown and neither flag is cleared, so the next visit
                        // shows it.
                        if (!FlightUtilV4.isHotelCrossSell && isAdded() && !isStateSaved()) {
                            if (productName.equalsIgnoreCase("flights"))
                                TravelHelper.canProceed = false;
                            else if (productName.equalsIgnoreCase("hotels"))
                                TravelHelper.showHints = false;
                            // The flag is cleared before the chain starts, even when the filtered
                            // list is empty; in that case size 0 equals position 0 and no dialog
                            // appears.
                            callGeneralAlertDialogFragment(generalAlertList, 0);
                        }
                    }
                }
            }

            @Override
            public void fail(String errorMessage) {
            }
        });
    }

    /**
     * Position must lie between 0 and the list size; equal to the size ends the chain. With three
     * entries, positions 0, 1 and 2 each open a dialog and position 3 shows nothing.
     */
    public void callGeneralAlertDialogFragment(List<GeneralAlertRevampResponse.GeneralAlertData> dataList, int position) {
        if (dataList.size() != position) {
            generalAlertAnnouncementDialogFragment = new GeneralAlertAnnouncementDialogFragment(getContext(), dataList.get(position), position, dataList);
            // Needs the fragment to be attached, since getActivity() is dereferenced here.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // Registers this fragment so the dialog's close and dismiss events come back to
            // onClose and onDismiss.
            generalAlertAnnouncementDialogFragment.setonDismissClickListener(this);
            generalAlertAnnouncementDialogFragment.show(fragmentManager, generalAlertAnnouncementDialogFragment.getTag());
        }
    }

    /**
     * Shows the loading GIF and hides the progress bar. It is not cancelable, so only
     * hideLoadingDialog removes it, and the caller is responsible for showing it.
     */
    public AlertDialog createProgressDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.progressDialogStyle);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.progress_dialog_layout, null);
        builder.setView(dialogLayout);
        ProgressBar progressBar = dialogLayout.findViewById(R.id.progressBar);
        TextView progressDialogTitle = dialogLayout.findViewById(R.id.progressTitle);
        progressDialogTitle.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        GifImageView imageView = dialogLayout.findViewById(R.id.loadingGif);

        imageView.setImageResource(R.drawable.loading_animation);
        imageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        builder.setCancelable(false);
        return builder.create();

    }

    /**
     * The dialog is built against the first non-null activity and kept, so later calls reuse that
     * instance even if they pass a different activity.
     */
    public void showLoadingDialog(Activity activity) {
        if (alertDialog == null && activity != null) {
            alertDialog = createProgressDialog(activity);
        }

        // Because the dialog is always created once the activity is non-null, the activity check
        // here also ensures alertDialog is non-null.
        if (activity != null && !activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * While the activity is still running, the dialog is dismissed only if it is showing. Once the
     * activity is finishing, it is dismissed without that check.
     */
    public void hideLoadingDialog(Activity activity) {
        if (alertDialog != null && activity != null) {
            if (!activity.isFinishing()) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            } else {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        }
    }

    /**
     * Long-duration snackbar whose text uses appBoldTypeface, which is the default font if
     * onViewCreated has not run yet.
     */
    public void showSnackBar(View anchor, String message) {
        Snackbar snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
        // snackbar_text is the Material Components id of the snackbar's message view.
        TextView snackbarTv = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTv.setTypeface(appBoldTypeface);
        snackbarTv.setText(message);
        snackbar.show();

    }

    /**
     * Needs an attached fragment, since getActivity() is used without a null check.
     */
    public void hideSoftInputKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view == null) {
            // With nothing focused, a new View is created so that view is never null when its
            // window token is read.
            view = new View(getActivity());
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Closes only the most recently created announcement dialog, while it is still added; one that the
     * fragment manager has already taken down with the screen (it is rebuilt after a rotation) is left alone.
     */
    @Override
    public void onClose() {
        if (generalAlertAnnouncementDialogFragment != null && generalAlertAnnouncementDialogFragment.isAdded())
            generalAlertAnnouncementDialogFragment.closeDialog();
    }

    /**
     * The dialog reports a position and its list, and the wildcard list is cast back to the
     * concrete element type so the chain can continue from that position.
     */
    @Override
    public void onDismiss(int currentPosition, List<? extends GeneralAlertRevampResponse.GeneralAlertData> responseList) {
        callGeneralAlertDialogFragment((List<GeneralAlertRevampResponse.GeneralAlertData>) responseList, currentPosition);

    }

    /**
     * Subclasses that override this must call super, or the typeface fields stay null and
     * showSnackBar falls back to the default font.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appTypeface = OwayTravelApp.getInstance().getRegularAltTypeface();
        appBoldTypeface = OwayTravelApp.getInstance().getBoldAltTypeface();
        appMediumTypeface = OwayTravelApp.getInstance().getMediumAltTypeface();
    }
}
