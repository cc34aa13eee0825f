/*
 * Runs a full-height bottom-sheet dialog where the user picks a departure airport (nameLayout) and
 * an arrival airport (emailLayout) for a flight search. Text typed into either field passes
 * through a TextWatcher. Once it has more than two characters and that field's isRemove flag is
 * clear, a delayed autocomplete request runs, and its results are grouped by country into
 * sortedData for the expandable list. Choosing a departure loads trending destinations for its
 * first airport code, and these fill the recycler list shown while the arrival field has focus.
 * Picks from either list go through setValuesAutoComplete, which updates the static selectedData,
 * the from/to Datum fields and the field text. The submit button sends both picks to the listener
 * from setOnContinueClickListener only after verifyCities passes, and that listener must be set
 * before either button is pressed.
 */
package com.mobile.oway.myapplication.flightV4.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.CoordinatorScreenBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.flightV4.fragment.adapter.FlightAutoCompleteAdapter;
import com.mobile.oway.myapplication.flightV4.fragment.adapter.FlightTrendingAdapter;
import com.mobile.oway.myapplication.flightV4.model.CompleteSearchData;
import com.mobile.oway.myapplication.model.input.autocomplete.AutoCompleteDataObj;
import com.mobile.oway.myapplication.model.input.autocomplete.Data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import api.FlightApi;

import app.currency.ApiCallback;

public class FlightAutoCompleteDialogFragment extends BottomSheetDialogFragment implements FlightAutoCompleteAdapter.AutoCompleteItemClickListener, FlightTrendingAdapter.TrendingClickListener {

    /**
     * Maps country name to its airports in the order countries first appear in the latest
     * autocomplete response; it is handed to autocompleteAdapter both at creation and on each
     * setData call.
     */
    LinkedHashMap<String, ArrayList<AutoCompleteDataObj.Datum>> sortedData = new LinkedHashMap<>();
    /**
     * Scratch map used only while grouping one response; it is emptied again before the result
     * reaches the adapter.
     */
    LinkedHashMap<String, ArrayList<AutoCompleteDataObj.Datum>> dataListGroupByCountry = new LinkedHashMap<>();
    /**
     * Group titles for the expandable list, filled from sortedData's keys, so title order matches
     * group order.
     */
    ArrayList<String> autoCompleteTitleList = new ArrayList<>();

    FlightTrendingAdapter trendingAdapter;
    /**
     * Replaced by the response's own list on a trending success, so it holds whatever list the API
     * returned last.
     */
    ArrayList<AutoCompleteDataObj.Datum> trendingDataList = new ArrayList<>();
    CoordinatorScreenBinding binding;
    FlightAutoCompleteAdapter autocompleteAdapter;
    /**
     * Start as empty Datum objects, but the argument constructor may overwrite them with the
     * caller's values, including null.
     */
    AutoCompleteDataObj.Datum fromData = new AutoCompleteDataObj.Datum();
    AutoCompleteDataObj.Datum toData = new AutoCompleteDataObj.Datum();
    /**
     * isLeavingFrom tells setValuesAutoComplete which field a list pick fills. Each isRemove flag
     * is set just before code writes text into its field so the watcher starts no search. It is
     * cleared only when that field becomes empty.
     */
    boolean isLeavingFrom, isRemoveFrom, isRemoveTo;
    /**
     * Display labels in the form "AirportName (CODE)" that are written back into a field when it
     * loses focus.
     */
    String fromInputData, toInputData;
    /**
     * Previous full search from the app singleton; when present, setupContinueSearchData shows it
     * in the footer.
     */
    CompleteSearchData completeData;
    /**
     * Most recent departure from the app singleton, offered in bottomPanel as a one-tap departure
     * pick.
     */
    AutoCompleteDataObj.Datum recentData;
    ContinueButtonClickListener continueButtonClickListener;
    /**
     * Static, so one instance is shared by every dialog and overwritten on each pick.
     */
    public static Data selectedData;
    String productType = "flight";
    /**
     * Alternates the swap icon's rotation between +180 and -180 degrees so the icon returns to its
     * start after two swaps.
     */
    boolean isfrist = true;

    /**
     * Used when the framework recreates the fragment, in which case the picks and texts from the
     * other constructor are not restored and the field defaults apply.
     */
    public FlightAutoCompleteDialogFragment() {
    }

    /**
     * Seeds both picks and their labels; isLeavingFrom chooses which field initView focuses first.
     */
    public FlightAutoCompleteDialogFragment(AutoCompleteDataObj.Datum fromData, AutoCompleteDataObj.Datum toData, boolean isLeavingFrom, String fromInputData, String toInputData) {
        this.fromData = fromData;
        this.toData = toData;
        this.fromInputData = fromInputData;
        this.toInputData = toInputData;
        this.isLeavingFrom = isLeavingFrom;

    }

    /**
     * Receives the chosen departure and arrival on submit, or two nulls with isClear true from the
     * continue-search button.
     */
    public interface ContinueButtonClickListener {
        void onContinueButtonClick(AutoCompleteDataObj.Datum fromData, AutoCompleteDataObj.Datum toData, boolean isClear);
    }


    /**
     * Requests autocomplete results for key. A failure shows only the empty-state topPanel. A
     * success regroups the airports by country, preserving the order in which countries first
     * appear.
     */
    @SuppressLint("CheckResult")
    private void getAutoCompleteData(String key) {

        FlightApi.fetchAutoComplete(key, new ApiCallback<AutoCompleteDataObj>() {
            @Override
            public void fail(String message) {

                binding.topPanel.setVisibility(View.VISIBLE);
                binding.headerLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.bottomPanel.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.GONE);


            }

            @Override
            public void success(final int rCode, final String rMsg, final AutoCompleteDataObj apiResponse) {
                // A response for text that is no longer in either field is ignored.
                if (!key.equals(binding.nameLayout.getEditText().getText().toString())
                        && !key.equals(binding.emailLayout.getEditText().getText().toString())) return;

                if (apiResponse.getData() != null && apiResponse.getData().size() > 0) {

                    binding.topPanel.setVisibility(View.VISIBLE);
                    dataListGroupByCountry.clear();
                    sortedData.clear();
                    autoCompleteTitleList.clear();
                    ArrayList<AutoCompleteDataObj.Datum> dataList = new ArrayList<>();

                    // Worked example: a response A(IN), B(AE), C(IN) groups to IN:[A,C], AE:[B],
                    // and the keys list reads IN, AE, IN.
                    for (AutoCompleteDataObj.Datum b : apiResponse.getData()) {
                        dataList.add(b);
                    }
                    List<String> keysListFinal = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        keysListFinal.add(dataList.get(i).getCountryName());
                    }
                    for (AutoCompleteDataObj.Datum b : dataList) {
                        ArrayList<AutoCompleteDataObj.Datum> list = new ArrayList<>();
                        // Each pass copies the country's existing group into a fresh list, appends
                        // the airport, and puts that fresh list back under the country.
                        if (b != null && dataListGroupByCountry != null && dataListGroupByCountry.size() > 0 && (dataListGroupByCountry.containsKey(b.getCountryName()))) {
                            ArrayList<AutoCompleteDataObj.Datum> temp = dataListGroupByCountry.get(b.getCountryName());
                            list.addAll(temp);
                        }
                        list.add(b);

                        if (b != null && dataListGroupByCountry != null) {
                            dataListGroupByCountry.put(b.getCountryName(), list);
                        }
                    }

                    // Moving each key into sortedData in first-seen order and then removing it
                    // means a repeated country, such as the second IN above, is found missing and
                    // skipped.
                    for (String name : keysListFinal) {
                        if (dataListGroupByCountry != null && dataListGroupByCountry.containsKey(name)) {
                            sortedData.put(name, dataListGroupByCountry.get(name));
                            dataListGroupByCountry.remove(name);
                        }
                    }

                    if (dataListGroupByCountry != null) {
                        sortedData.putAll(dataListGroupByCountry);
                    }
                    // Titles are rebuilt from the keys so they line up with the groups passed
                    // alongside them.
                    autoCompleteTitleList.addAll(sortedData.keySet());
                    dataListGroupByCountry.clear();
                    autocompleteAdapter.setData(autoCompleteTitleList, sortedData);

                    // With groups present the results header replaces the empty-state panel;
                    // otherwise only the empty-state panel is left visible.
                    if (sortedData.size() > 0) {
                        binding.topPanel.setVisibility(View.GONE);
                        binding.headerLayout.setVisibility(View.VISIBLE);
                    } else {

                        binding.topPanel.setVisibility(View.VISIBLE);
                        binding.headerLayout.setVisibility(View.GONE);
                        binding.contentLayout.setVisibility(View.GONE);
                        binding.bottomPanel.setVisibility(View.GONE);
                        binding.footerLayout.setVisibility(View.GONE);
                    }

                } else {
                    sortedData.clear();
                    binding.topPanel.setVisibility(View.VISIBLE);
                    binding.headerLayout.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.bottomPanel.setVisibility(View.GONE);
                    binding.footerLayout.setVisibility(View.GONE);
                }
            }
        });
        // Runs right after the request is issued, before its callback; the callback clears and
        // fills whichever list this field holds when it runs.
        autoCompleteTitleList = new ArrayList<>();
    }


    /**
     * Loads trending destinations for a departure airport code. On failure it shows the message in
     * a Snackbar and empties the trending list and adapter.
     */
    private void getTrendingData(String airportCode, String productType) {

        FlightApi.fetchTrendingFlights(airportCode,productType, new ApiCallback<AutoCompleteDataObj>() {
            @SuppressLint("CheckResult")
            @Override
            public void fail(String message) {
                Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG).show();
                trendingDataList.clear();
                trendingAdapter.setDataChange(trendingDataList);
                binding.contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void success(final int rCode, final String rMsg, final AutoCompleteDataObj apiResponse) {

                if (apiResponse.getData() != null && apiResponse.getData().size() > 0) {
                    // The list becomes visible only if the arrival field has focus, because
                    // trending destinations are offered only while the arrival is being chosen.
                    trendingDataList = apiResponse.getData();

                    if (binding.emailLayout.getEditText().isFocused())
                        binding.contentLayout.setVisibility(View.VISIBLE);

                    trendingAdapter.setDataChange(apiResponse.getData());
                } else {
                    binding.contentLayout.setVisibility(View.GONE);
                    trendingDataList.clear();
                    trendingAdapter.setDataChange(trendingDataList);
                }
            }
        });
    }


    /**
     * Builds the screen after binding is inflated. It loads the recent departure and saved search,
     * asks the activity to show the keyboard, sets up both lists and wires every listener.
     */
    private void initView() {


        // Each of these two reads is made twice, once for the null check and once for the
        // assignment.
        if (OwayTravelApp.getInstance().getFlightRecent(getActivity()) != null)
            recentData = OwayTravelApp.getInstance().getFlightRecent(getActivity());

        if (OwayTravelApp.getInstance().getCompleteSearchData(requireActivity()) != null)
            completeData = OwayTravelApp.getInstance().getCompleteSearchData(requireActivity());

        ((FlightSearchActivityV4) requireActivity()).showSoftInputKeyboard();
        // The adapter starts on trendingDataList. Later results reach it through setDataChange
        // rather than through this field.
        trendingAdapter = new FlightTrendingAdapter(getContext(), trendingDataList);
        LinearLayoutManager lnManger = new LinearLayoutManager(getActivity());
        trendingAdapter.setTrendingClickListener(this);
        binding.recyclerList.setLayoutManager(lnManger);
        binding.recyclerList.setAdapter(trendingAdapter);

        // Trending results are keyed on the departure airport code, so they are loaded only when
        // fromData carries at least one airport city.
        if (fromData != null && fromData.getAirportCitiesArrayList() != null && !fromData.getAirportCitiesArrayList().isEmpty())
            getTrendingData(fromData.getAirportCitiesArrayList().get(0).getAirportCode(), productType);

        setTypeface();

        // The text watchers and focus listeners are attached further down, so setting these texts
        // and requesting focus below start no search and run no focus handler.
        binding.nameLayout.getEditText().setText(fromInputData);
        binding.emailLayout.getEditText().setText(toInputData);

        // Because the focus listener is not yet attached, this block repeats the departure focus
        // work itself: it clears the field, shows the saved search, and shows the recent departure
        // if one exists.
        if (isLeavingFrom) {

            binding.nameLayout.getEditText().setFocusable(true);
            binding.nameLayout.getEditText().requestFocus();
            binding.contentLayout.setVisibility(View.GONE);
            binding.nameLayout.getEditText().setText("");
            binding.nameLayout.getEditText().setHint(getResources().getString(R.string.str_search));
            binding.subtitleText.setText(getResources().getString((R.string.str_flight_leaving_from)));
            setupContinueSearchData();
            if (recentData != null) {

                binding.bottomPanel.setVisibility(View.VISIBLE);
                // Shows the recent departure as its first airport's "AirportName (CODE)".
                binding.itemHeader.airportNameText.setText(recentData.getAirportCitiesArrayList().get(0).getAirportName().concat(" (").concat(recentData.getAirportCitiesArrayList().get(0).getAirportCode().concat(")")));
                binding.itemHeader.countryNameText.setText(recentData.getCountryName());
            } else {
                binding.bottomPanel.setVisibility(View.GONE);
            }

        } else {
            binding.emailLayout.getEditText().setFocusable(true);
            binding.emailLayout.getEditText().requestFocus();
            binding.emailLayout.getEditText().setText("");
            binding.subtitleText.setText(getResources().getString((R.string.str_flight_leaving_to)));
            binding.emailLayout.getEditText().setHint(getResources().getString(R.string.str_search));
            // The trending request above is asynchronous, so the list is usually still empty here;
            // a later success shows it if the arrival field has focus.
            if (trendingDataList != null && trendingDataList.size() > 0) {
                binding.contentLayout.setVisibility(View.VISIBLE);
            } else {
                binding.contentLayout.setVisibility(View.GONE);
            }
        }

        // The fragment itself is passed to the autocomplete adapter as its click listener.
        FlightAutoCompleteDialogFragment context = this;
        binding.leftIcon.setOnClickListener(view -> dismiss());

        // Swaps departure and arrival. This needs both picks to carry airport lists; otherwise it
        // only shows a snackbar.
        binding.rightIcon.setOnClickListener(view -> {

            if (fromData == null || toData == null || fromData.getAirportCitiesArrayList() == null || toData.getAirportCitiesArrayList() == null) {
                ((FlightSearchActivityV4) requireActivity()).showSnackBar(binding.contentRoot, getResources().getString(R.string.str_to_from_Select));
            } else {
                if (isfrist) {
                    binding.rightIcon.animate().rotationBy(180f).setDuration(300).start();
                    isfrist = false;
                } else {
                    binding.rightIcon.animate().rotationBy(-180f).setDuration(300).start();
                    isfrist = true;
                }
                // Both flags are set before the texts are swapped so neither watcher treats the
                // swapped labels as typed search text.
                isRemoveTo = true;
                isRemoveFrom = true;
                String fromStr = fromInputData;
                String toStr = toInputData;

                binding.nameLayout.getEditText().setText(toStr);
                binding.emailLayout.getEditText().setText(fromStr);

                // chanage data
                AutoCompleteDataObj.Datum tempFromData = fromData;
                AutoCompleteDataObj.Datum tempToData = toData;
                fromData = tempToData;
                toData = tempFromData;

                fromInputData = toStr;
                toInputData = fromStr;
                // After the swap, fromData is the former arrival, whose airport list was checked
                // above, so trending is reloaded for the new departure's first code.
                if (toData != null && toData.getAirportCitiesArrayList() != null)
                    getTrendingData(fromData.getAirportCitiesArrayList().get(0).getAirportCode(), productType);
            }

            // Whichever field is handled, focus is cleared and the keyboard hidden so the swapped
            // labels stay in place.
            if (binding.nameLayout.isFocused()) {
                binding.nameLayout.getEditText().clearFocus();
                hideSoftInputKeyboard(binding.nameLayout.getEditText());
            } else {
                binding.emailLayout.getEditText().clearFocus();
                hideSoftInputKeyboard(binding.emailLayout.getEditText());
            }
        });


        // On gaining focus, the departure becomes the active side and the view returns to its
        // departure start state. On losing focus, the chosen label is restored with isRemoveFrom
        // set so no search starts.
        binding.nameLayout.getEditText().setOnFocusChangeListener((view, b) -> {

            if (b) {
                isLeavingFrom = true;
                binding.nameLayout.getEditText().setHint(getResources().getString(R.string.str_search));
                binding.subtitleText.setText(getResources().getString((R.string.str_flight_leaving_from)));
                binding.headerLayout.setVisibility(View.GONE);
                // Removing before adding keeps at most one copy of the watcher on the field.
                binding.nameLayout.getEditText().removeTextChangedListener(fromTextChangeListener);
                binding.nameLayout.getEditText().addTextChangedListener(fromTextChangeListener);
                binding.contentLayout.setVisibility(View.GONE);
                binding.topPanel.setVisibility(View.GONE);

                if (recentData != null) {
                    binding.bottomPanel.setVisibility(View.VISIBLE);
                    binding.itemHeader.airportNameText.setText(recentData.getAirportCitiesArrayList().get(0).getAirportName().concat(" (").concat(recentData.getAirportCitiesArrayList().get(0).getAirportCode().concat(")")));
                    binding.itemHeader.countryNameText.setText(recentData.getCountryName());
                } else {
                    binding.bottomPanel.setVisibility(View.GONE);
                }
                // Emptying the field runs the watcher's empty branch, which clears isRemoveFrom so
                // the user's next typing searches again.
                binding.nameLayout.getEditText().setText("");
                setupContinueSearchData();
            } else {
                binding.nameLayout.getEditText().setHint("");
                isRemoveFrom = true;
                binding.nameLayout.getEditText().setText(fromInputData);
            }
        });

        // Mirrors the departure handler for the arrival field, but shows trending destinations
        // when loaded and hides the recent-departure panel instead.
        binding.emailLayout.getEditText().setOnFocusChangeListener((view, b) -> {

            if (b) {
                isLeavingFrom = false;
                binding.emailLayout.getEditText().setHint(getResources().getString(R.string.str_search));
                binding.subtitleText.setText(getResources().getString((R.string.str_flight_leaving_to)));
                binding.headerLayout.setVisibility(View.GONE);
                binding.emailLayout.getEditText().removeTextChangedListener(toTextChangeListener);
                binding.emailLayout.getEditText().addTextChangedListener(toTextChangeListener);
                if (trendingDataList != null && trendingDataList.size() > 0) {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.contentLayout.setVisibility(View.GONE);
                }

                binding.bottomPanel.setVisibility(View.GONE);
                binding.topPanel.setVisibility(View.GONE);
                // Emptying the field clears isRemoveTo through the watcher, which re-enables
                // search for typed text.
                binding.emailLayout.getEditText().setText("");
            } else {

                binding.emailLayout.getEditText().setHint("");
                isRemoveTo = true;
                binding.emailLayout.getEditText().setText(toInputData);
            }
        });

        // The watchers are attached once here; the focus handlers remove them before adding them
        // again, so a watcher is never attached twice.
        binding.nameLayout.getEditText().addTextChangedListener(fromTextChangeListener);
        binding.emailLayout.getEditText().addTextChangedListener(toTextChangeListener);

        binding.submitButton.setOnClickListener(view -> {

            // The listener is called and the dialog closed only when verifyCities accepts both
            // picks.
            if (verifyCities()) {
                hideSoftInputKeyboard(binding.submitButton);
                continueButtonClickListener.onContinueButtonClick(fromData, toData, false);
                dismiss();
            }
        });

        binding.toolbar.continueSearchButton.setOnClickListener(view -> {
            hideSoftInputKeyboard(binding.toolbar.continueSearchButton);
            // Passing nulls with isClear true tells the listener to keep the saved search rather
            // than use new picks.
            continueButtonClickListener.onContinueButtonClick(null, null, true);
            dismiss();
        });

        // Makes the recent departure the departure pick. isRemoveFrom is set before the text
        // change so no search starts, and trending is loaded for its first airport code.
        binding.bottomPanel.setOnClickListener(view -> {
            hideSoftInputKeyboard(binding.bottomPanel);
            isRemoveFrom = true;
            binding.nameLayout.getEditText().setText(recentData.getAirportCitiesArrayList().get(0).getAirportName().concat(" (").concat(recentData.getAirportCitiesArrayList().get(0).getAirportCode().concat(")")));
            fromData = recentData;
            fromInputData = fromData.getAirportCitiesArrayList().get(0).getAirportName().concat(" (").concat(recentData.getAirportCitiesArrayList().get(0).getAirportCode().concat(")"));
            getTrendingData(fromData.getAirportCitiesArrayList().get(0).getAirportCode(), productType);
            hideSoftInputKeyboard(binding.nameLayout.getEditText());
            binding.nameLayout.getEditText().clearFocus();
        });

        // The adapter gets the same sortedData map that the autocomplete callback later clears and
        // refills.
        autocompleteAdapter = new FlightAutoCompleteAdapter(getActivity(), sortedData, autoCompleteTitleList);
        binding.expandableList.setAdapter(autocompleteAdapter);
        autocompleteAdapter.setAutoCompleteItemClickListener(context);
        autocompleteAdapter.notifyDataSetChanged();
    }


    /**
     * Returns the default display's full height in pixels; the context must be an Activity for the
     * cast to succeed.
     */
    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Stretches the sheet to the window height and expands it. Below Android P it subtracts 90
     * pixels, so a 2340-pixel display gives 2250. It runs from the show listener, when the sheet
     * view exists.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = null;
        if (bottomSheet != null) {
            behavior = BottomSheetBehavior.from(bottomSheet);
        }
        ViewGroup.LayoutParams layoutParams = null;
        if (bottomSheet != null) {
            layoutParams = bottomSheet.getLayoutParams();
        }
        // Window height is chosen by platform level before being applied to the sheet's layout
        // params.
        int windowHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? getWindowHeight() : getWindowHeight() - 90;
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        if (bottomSheet != null) {
            bottomSheet.setLayoutParams(layoutParams);
        }
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }


    /**
     * After the dialog stops, the host activity's keyboard is set to stay hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((Activity) requireContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Accepts only when both fields hold text, both picks carry airport lists, and their first
     * airport codes differ. For example, the same code on both sides shows the same-airport
     * message and returns false. Each failure shows a snackbar first.
     */
    private boolean verifyCities() {

        if (!binding.nameLayout.getEditText().getText().toString().isEmpty() && !binding.emailLayout.getEditText().getText().toString().isEmpty()) {

            if (fromData != null && toData != null && (fromData.getAirportCitiesArrayList() == null || toData.getAirportCitiesArrayList() == null)) {
                ((FlightSearchActivityV4) requireActivity()).showSnackBar(binding.contentRoot, getResources().getString(R.string.str_to_from_Select));
                return false;
            } else if (fromData != null && toData != null && fromData.getAirportCitiesArrayList() != null && toData.getAirportCitiesArrayList() != null && fromData.getAirportCitiesArrayList().get(0).getAirportCode().equals(toData.getAirportCitiesArrayList().get(0).getAirportCode())) {
                ((FlightSearchActivityV4) requireActivity()).showSnackBar(binding.contentRoot, getResources().getString(R.string.str_same_airport_name));
                return false;
            } else {
                return true;
            }

        } else {
            ((FlightSearchActivityV4) requireActivity()).showSnackBar(binding.contentRoot, getResources().getString(R.string.str_to_from_Select));
            return false;
        }
    }

    /**
     * Builds a themed BottomSheetDialog whose window fills the screen on a transparent background;
     * full sheet height is applied once it is shown.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.BottomsheetDialogTheme);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The dialog window fills the screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setOnShowListener(dialogInterface -> setupFullHeight((BottomSheetDialog) dialogInterface));
        return dialog;
    }

    /**
     * Inflates the binding before initView, which reads and wires its views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoordinatorScreenBinding.inflate(inflater, container, false);
        View itemLayout = binding.getRoot();
        initView();
        return itemLayout;
    }

    /**
     * Hides the keyboard if an input method is active, then lets the base class dismiss.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(binding.emailLayout.getEditText()).getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.onDismiss(dialog);
    }

    /**
     * A null view is ignored; otherwise the keyboard attached to that view's window is hidden.
     */
    public void hideSoftInputKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Applies the app's fonts and sizes to the labels, fields and toolbar texts. The English hint
     * style is used when the language code is "en", and the default style otherwise.
     */
    private void setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(binding.subtitleText, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.title_text_size), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.nameLayout.getEditText(), OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.input_text_size), OwayTravelApp.ViewType.EditText);
        OwayTravelApp.getInstance().applyTypeface(binding.emailLayout.getEditText(), OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.input_text_size), OwayTravelApp.ViewType.EditText);
        OwayTravelApp.getInstance().applyTypeface(binding.submitButton, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.body_text_size), OwayTravelApp.ViewType.AppCompatButton);
        OwayTravelApp.getInstance().applyTypeface(binding.emptyText, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.label_text_size), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.toolbar.headingText, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.label_text_size), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.titleText, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.label_text_size), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.toolbar.fromCityText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.body_text_size), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.toolbar.toCityText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.body_text_size), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.toolbar.travelDatesText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.caption_text_size), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.toolbar.passengerCountText, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.caption_text_size), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.toolbar.tripTypeText, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.caption_text_size), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.nameLayout, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.input_text_size), OwayTravelApp.ViewType.TextInputLayout);
        OwayTravelApp.getInstance().applyTypeface(binding.emailLayout, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.input_text_size), OwayTravelApp.ViewType.TextInputLayout);

        if (OwayTravelApp.getInstance().getLanguageCode().equalsIgnoreCase("en")) {
            binding.nameLayout.setHintTextAppearance(R.style.HintTextAppearanceEnglish);
            binding.emailLayout.setHintTextAppearance(R.style.HintTextAppearanceEnglish);
        } else {
            binding.nameLayout.setHintTextAppearance(R.style.HintTextAppearanceDefault);
            binding.emailLayout.setHintTextAppearance(R.style.HintTextAppearanceDefault);
        }
    }

    /**
     * Departure watcher. It searches only after more than two characters with isRemoveFrom clear,
     * so "du" starts nothing and "dub" posts a request 200 ms later. A set flag stays set while
     * the field has text, so typing over a chosen airport starts no search until the field is
     * emptied.
     */
    private final TextWatcher fromTextChangeListener = new TextWatcher() {
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {

            if (s.length() > 0) {
                if (!isRemoveFrom && s.length() > 2) {

                    new Handler().postDelayed(() -> getAutoCompleteData(s.toString()), 200);

                }
            } else {
                // An empty field re-enables search and returns to the departure start view, with
                // the saved search and, if present, the recent departure.
                isRemoveFrom = false;
                binding.nameLayout.getEditText().removeTextChangedListener(fromTextChangeListener);
                binding.nameLayout.getEditText().addTextChangedListener(fromTextChangeListener);
                binding.headerLayout.setVisibility(View.GONE);
                binding.bottomPanel.setVisibility(View.VISIBLE);
                binding.topPanel.setVisibility(View.GONE);
                setupContinueSearchData();
                if (recentData != null)
                    binding.bottomPanel.setVisibility(View.VISIBLE);
                else {
                    binding.bottomPanel.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Arrival watcher. It follows the same more-than-two-characters and flag rules, and it hides
     * the trending list while a search is pending.
     */
    private final TextWatcher toTextChangeListener = new TextWatcher() {
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {

            if (s.length() > 0) {
                if (!isRemoveTo && s.length() > 2) {
                    binding.contentLayout.setVisibility(View.GONE);
                    new Handler().postDelayed(() -> getAutoCompleteData(s.toString()), 200);
                }
            } else {
                // An empty field re-enables search and brings back the trending list when any is
                // loaded.
                isRemoveTo = false;
                if (trendingDataList != null && trendingDataList.size() > 0) {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.contentLayout.setVisibility(View.GONE);
                }

                binding.headerLayout.setVisibility(View.GONE);
                binding.topPanel.setVisibility(View.GONE);
            }
        }
    };

    /**
     * A result-list pick goes to whichever field is active, as recorded in isLeavingFrom.
     */
    @Override
    public void onItemClickListener(AutoCompleteDataObj.Datum data) {

        setValuesAutoComplete(data, false);
    }

    /**
     * A trending pick always fills the arrival.
     */
    @Override
    public void onTrendingClickListener(AutoCompleteDataObj.Datum data) {

        setValuesAutoComplete(data, true);
    }

    /**
     * Fills the footer from the saved search. Trip type 1 is one-way and uses the first routing's
     * departure date at both ends; any other type reads the end date from the second routing's
     * arrival. The passenger count sums adults, children and infants, so 2, 1 and 0 show 3.
     */
    private void setupContinueSearchData() {
        if (completeData != null && completeData.getSearchFlightRequest() != null) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            String startDate = "";
            String endDate = "";

            if (completeData.getSearchFlightRequest().getTripType() == 1) {
                binding.toolbar.tripTypeIcon.setImageResource(R.drawable.ic_one_way);
                binding.toolbar.tripTypeText.setText(" . ".concat("One-way"));
                startDate = completeData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate();
                endDate = startDate;
            } else {
                binding.toolbar.tripTypeIcon.setImageResource(R.drawable.ic_round_trip);
                binding.toolbar.tripTypeText.setText(" . ".concat("Round-trip"));
                startDate = completeData.getSearchFlightRequest().getRoutings().get(0).getDepartureDate();
                endDate = completeData.getSearchFlightRequest().getRoutings().get(1).getArrivalDate();
            }

            binding.toolbar.fromCityText.setText(completeData.getFromData().getAirportCitiesArrayList().get(0).getAirportCity());
            binding.toolbar.toCityText.setText(completeData.getToData().getAirportCitiesArrayList().get(0).getAirportCity());

            binding.toolbar.travelDatesText.setText(setDefaultDate(startDate).concat(" to ").concat(setDefaultDate(endDate)));

            int totalPeople = completeData.getSearchFlightRequest().getAdults() + completeData.getSearchFlightRequest().getChild() + completeData.getSearchFlightRequest().getInfants();

            binding.toolbar.passengerCountText.setText(String.valueOf(totalPeople));
        } else {
            binding.footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a yyyy-MM-dd string into English "E, dd MMM" form and returns an empty string when
     * parsing fails.
     */
    public String setDefaultDate(String dateString) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = null;
        try {
            date = format.parse(dateString);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat postFormater = new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);

            if (date != null) {
                return postFormater.format(date);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * Must be called before either button is pressed, since both buttons call this listener
     * directly.
     */
    public void setOnContinueClickListener(ContinueButtonClickListener continueButtonClickListener) {
        this.continueButtonClickListener = continueButtonClickListener;
    }

    /**
     * Copies the pick's id, country and first airport into the static selectedData, creating it on
     * first use. It then writes the "AirportName (CODE)" label to the matching field with its
     * isRemove flag set, so no search starts.
     */
    public void setValuesAutoComplete(AutoCompleteDataObj.Datum data, boolean isTrendingCall) {

        if (selectedData == null) {
            selectedData = new Data(data.getId(), data.getAirportCitiesArrayList().get(0).getAirportName(), data.getAirportCitiesArrayList().get(0).getAirportCity(), data.getAirportCitiesArrayList().get(0).getAirportCode(), data.getCountryName(), true);
        } else {
            selectedData.setId(data.getId());
            selectedData.setCountry(data.getCountryName());
            selectedData.setAirportName(data.getAirportCitiesArrayList().get(0).getAirportName());
            selectedData.setCity(data.getAirportCitiesArrayList().get(0).getAirportCity());
            selectedData.setCityCode(data.getAirportCitiesArrayList().get(0).getAirportCode());
            selectedData.setAutoComplete(true);
        }

        // Trending picks go straight to the arrival, whichever field is active.
        if (isTrendingCall) {
            isRemoveTo = true;
            toInputData = selectedData.getAirportName().concat(" (").concat(selectedData.getCityCode().concat(")"));
            binding.emailLayout.getEditText().setText(selectedData.getAirportName().concat(" (").concat(selectedData.getCityCode().concat(")")));
            toData = data;
            hideSoftInputKeyboard(binding.emailLayout.getEditText());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.emailLayout.getEditText().clearFocus();
            }
        } else if (isLeavingFrom) {
            isRemoveFrom = true;
            fromInputData = selectedData.getAirportName().concat(" (").concat(selectedData.getCityCode().concat(")"));
            binding.nameLayout.getEditText().setText(selectedData.getAirportName().concat(" (").concat(selectedData.getCityCode().concat(")")));
            fromData = data;
            // A new departure reloads trending destinations. If the arrival is still empty it
            // receives focus, which runs the arrival focus handler.
            getTrendingData(data.getAirportCitiesArrayList().get(0).getAirportCode(), productType);
            if (binding.emailLayout.getEditText().getText().toString().isEmpty()) {
                binding.emailLayout.getEditText().requestFocus();
            }
            hideSoftInputKeyboard(binding.nameLayout.getEditText());
            // Focus is cleared only on Android P and above, while the keyboard is hidden on every
            // version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.nameLayout.getEditText().clearFocus();
            }
        } else {
            isRemoveTo = true;
            toInputData = selectedData.getAirportName().concat(" (").concat(selectedData.getCityCode().concat(")"));
            binding.emailLayout.getEditText().setText(selectedData.getAirportName().concat(" (").concat(selectedData.getCityCode().concat(")")));
            toData = data;
            hideSoftInputKeyboard(binding.emailLayout.getEditText());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.emailLayout.getEditText().clearFocus();
            }
        }
    }
}
