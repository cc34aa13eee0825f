/*
 * Shows a full-width bottom sheet where the user picks one of two languages and one of two
 * currencies, saves both, and restarts the host activity. onCreateDialog sizes the sheet's window,
 * and onCreateView finds the views, styles the text, preselects the stored locale and currency,
 * and wires the listeners. Each radio pair is kept mutually exclusive by check-change listeners
 * that uncheck the partner and restyle both rows, and tapping a row only sets radio states so
 * those same listeners do the styling. On save, saveLanguage and saveCurrency read the radio
 * states, an analytics event records the stored values, and the activity is finished and
 * relaunched without animation.
 */
package com.mobile.oway.myapplication.flightV4.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mobile.oway.myapplication.OwayTravelApp;

import app.config2.AnalyticsLogger;
import app.config2.AnalyticsEvents;

import com.mobile.oway.myapplication.R;

import app.currency.Currency;

public class LanguageCurrencyDialogFragment extends BottomSheetDialogFragment {

    /**
     * Locale codes passed to saveLocale; saveLanguage stores MYANMAR only when its radio is
     * checked and ENGLISH in every other case.
     */
    public String ENGLISH = "en";
    public String MYANMAR = "my";


    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if(newState == BottomSheetBehavior.STATE_HIDDEN){
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window attributes are changed after the dialog is built and before it is returned,
        // so the sheet spans the screen width and is only as tall as its content; the transparent
        // window background leaves only the inflated layout visible.
        Dialog dialog = new BottomSheetDialog(getActivity(), R.style.bottomSheetDialogTheme);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    /**
     * Filled in onCreateView and read later by the listeners and the save methods, so they hold
     * views only after onCreateView has run.
     */
    LinearLayout layoutEnglish, layoutMyanmar, layoutMMK, layoutUSD;
    RadioButton radioEng, radioMyanmar, radioMMK, radioUSD;
    AppCompatButton saveBtn;
    ImageView imgClose,imageLangEng,imageLangMM;
    TextView title, languageTitle, currencyTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.language_currency_dialog, container, false);

        layoutEnglish = rootView.findViewById(R.id.layoutEnglish);
        layoutMyanmar = rootView.findViewById(R.id.layoutMyanmar);
        radioEng = rootView.findViewById(R.id.radioEnglish);
        radioMyanmar = rootView.findViewById(R.id.radioMyanmar);
        layoutMMK = rootView.findViewById(R.id.layoutMmk);
        layoutUSD = rootView.findViewById(R.id.layoutUsd);
        radioMMK = rootView.findViewById(R.id.radioMmk);
        radioUSD = rootView.findViewById(R.id.radioUsd);
        saveBtn = rootView.findViewById(R.id.saveButton);
        imgClose = rootView.findViewById(R.id.imageClose);
        title = rootView.findViewById(R.id.title);
        languageTitle = rootView.findViewById(R.id.languageTitle);
        currencyTitle = rootView.findViewById(R.id.currencyTitle);
        imageLangEng = rootView.findViewById(R.id.imageLanguageEnglish);
        imageLangMM = rootView.findViewById(R.id.imageLanguageMyanmar);

        // Runs after all findViewById calls, because it styles title, languageTitle, currencyTitle
        // and saveBtn.
        setTypeface();

        // The two selection blocks below run before any check-change listener is attached, so
        // setChecked triggers no restyling here and each branch sets the colours, backgrounds and
        // images for both rows itself; any stored locale other than "en" (ignoring case)
        // preselects the Myanmar row.
        saveBtn.setBackgroundResource(R.drawable.save_button_background);
        // Initial locale selection
        if(OwayTravelApp.getInstance().getPreferenceLocale().equalsIgnoreCase("en")){
            radioEng.setChecked(true);
            radioEng.setTextColor(getContext().getColor(R.color.selectedText));
            layoutEnglish.setBackgroundResource(R.drawable.selected_background);
            radioMyanmar.setChecked(false);
            layoutMyanmar.setBackground(null);
            radioMyanmar.setTextColor(getContext().getColor(R.color.unselectedText));
            imageLangEng.setImageResource(R.drawable.english_selected);
            imageLangMM.setImageResource(R.drawable.myanmar_unselected);
        }else{
            radioMyanmar.setTextColor(getContext().getColor(R.color.selectedText));
            radioEng.setTextColor(getContext().getColor(R.color.unselectedText));
            layoutMyanmar.setBackgroundResource(R.drawable.selected_background);
            imageLangEng.setImageResource(R.drawable.english_unselected);
            imageLangMM.setImageResource(R.drawable.myanmar_selected);
            radioMyanmar.setChecked(true);
            radioEng.setChecked(false);
            layoutEnglish.setBackground(null);
        }

        // The comparison ignores case, so a currency name of "MMK" or "mmk" preselects the MMK
        // row; any other name, USD included, preselects USD.
        if(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName().equalsIgnoreCase("MMk")){
            radioMMK.setChecked(true);
            radioMMK.setTextColor(getContext().getColor(R.color.selectedText));
            radioUSD.setTextColor(getContext().getColor(R.color.unselectedText));
            layoutMMK.setBackgroundResource(R.drawable.selected_background);
            radioUSD.setChecked(false);
            layoutUSD.setBackground(null);
        }else{
            radioUSD.setTextColor(getContext().getColor(R.color.selectedText));
            radioMMK.setTextColor(getContext().getColor(R.color.unselectedText));
            layoutUSD.setBackgroundResource(R.drawable.selected_background);
            radioUSD.setChecked(true);
            radioMMK.setChecked(false);
            layoutMMK.setBackground(null);
        }



        // Exclusivity comes from these listeners. For example, with English checked, tapping the
        // Myanmar row checks radioMyanmar; its listener unchecks radioEng, and this listener's
        // else branch then clears the English background, colour and image.
        radioEng.setOnCheckedChangeListener((radioButton, isChecked) -> {
            if(isChecked) {
                layoutEnglish.setBackgroundResource(R.drawable.selected_background);
                radioEng.setTextColor(getContext().getColor(R.color.selectedText));
                radioMyanmar.setChecked(false);
                imageLangEng.setImageResource(R.drawable.english_selected);
            } else {
                layoutEnglish.setBackground(null);
                radioEng.setTextColor(getContext().getColor(R.color.unselectedText));
                imageLangEng.setImageResource(R.drawable.english_unselected);
            }
        });

        radioMyanmar.setOnCheckedChangeListener((radioButton, isChecked) -> {
            if(isChecked) {
                radioMyanmar.setTextColor(getContext().getColor(R.color.selectedText));
                layoutMyanmar.setBackgroundResource(R.drawable.selected_background);
                radioEng.setChecked(false);
                imageLangMM.setImageResource(R.drawable.myanmar_selected);

            } else {
                layoutMyanmar.setBackground(null);
                radioMyanmar.setTextColor(getContext().getColor(R.color.unselectedText));
                imageLangMM.setImageResource(R.drawable.myanmar_unselected);
            }
        });

        // The second setChecked call finds the partner already unchecked by the listener chain, so
        // it changes nothing and fires no further callback.
        layoutEnglish.setOnClickListener(v -> {
            radioEng.setChecked(true);
            radioMyanmar.setChecked(false);
        });

        layoutMyanmar.setOnClickListener(v -> {
            radioMyanmar.setChecked(true);
            radioEng.setChecked(false);
        });

        // Same pattern for currency: checking one radio unchecks the other, whose listener removes
        // its highlight; the currency rows have no images to swap.
        radioMMK.setOnCheckedChangeListener((radioButton, isChecked) -> {
            if(isChecked) {
                radioMMK.setTextColor(getContext().getColor(R.color.selectedText));
                layoutMMK.setBackgroundResource(R.drawable.selected_background);
                radioUSD.setChecked(false);
            } else {
                radioMMK.setTextColor(getContext().getColor(R.color.unselectedText));
                layoutMMK.setBackground(null);
            }
        });

        radioUSD.setOnCheckedChangeListener((radioButton, isChecked) -> {
            if(isChecked) {
                radioUSD.setTextColor(getContext().getColor(R.color.selectedText));
                layoutUSD.setBackgroundResource(R.drawable.selected_background);
                radioMMK.setChecked(false);
            } else {
                layoutUSD.setBackground(null);
                radioUSD.setTextColor(getContext().getColor(R.color.unselectedText));
            }
        });

        layoutMMK.setOnClickListener(v -> {
            radioMMK.setChecked(true);
            radioUSD.setChecked(false);
        });

        layoutUSD.setOnClickListener(v -> {
            radioUSD.setChecked(true);
            radioMMK.setChecked(false);
        });

        // Both values are stored before the analytics parameters are read, so the event reports
        // the newly saved language code and currency name.
        saveBtn.setOnClickListener(v -> {
            saveLanguage();
            saveCurrency();

            // eventParamMap is a shared static map, so it is cleared before being filled to drop
            // parameters left from earlier events.
            AnalyticsEvents.eventParamMap.clear();
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.actionNameParam, "SaveLanguage&Currency");
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.languageParam, OwayTravelApp.getInstance().getLanguageCode().toUpperCase());
            AnalyticsEvents.eventParamMap.put(AnalyticsEvents.currencyParam, OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName());
            AnalyticsLogger.logEventWithParams(AnalyticsEvents.languageCurrencyPopUpScreen, AnalyticsEvents.popUpParam, getContext(), AnalyticsEvents.eventParamMap);

            // Finishing the activity and starting it again with its own intent rebuilds the
            // screen; overridePendingTransition(0, 0) suppresses the transition so the reload
            // shows no animation.
            Intent intent = getActivity().getIntent();
            getActivity().finish();
            startActivity(intent);
            getActivity().overridePendingTransition(0, 0);
        });

        // Closing logs an event and dismisses without calling the save methods, so radio changes
        // made in the sheet are not stored.
        imgClose.setOnClickListener(v -> {
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventClosePopUp, AnalyticsEvents.languageCurrencyPopUpScreen, AnalyticsEvents.popUpParam, getContext());
            dismiss();
        });

        return rootView;
    }

    /**
     * USD is the fallback: whenever radioMMK is not checked, USD is saved.
     */
    private void saveCurrency() {
        if (radioMMK.isChecked()) {
            OwayTravelApp.getInstance().saveCurrency(Currency.MMK, getActivity());
        } else {
            OwayTravelApp.getInstance().saveCurrency(Currency.USD, getActivity());
        }
    }

    private void saveLanguage() {

        if (radioMyanmar.isChecked()) {
            OwayTravelApp.getInstance().saveLocale(MYANMAR);
        } else {
            OwayTravelApp.getInstance().saveLocale(ENGLISH);
        }

    }

    /**
     * The title gets the bold style and the other three views get the medium style, with sizes
     * taken from dimension resources; the last argument tells applyTypeface which kind of widget
     * it receives.
     */
    private void setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(title, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.titleTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(languageTitle, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.bodyTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(currencyTitle, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.bodyTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(saveBtn, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.bodyTextSize), OwayTravelApp.ViewType.AppCompatButton);
    }
}
