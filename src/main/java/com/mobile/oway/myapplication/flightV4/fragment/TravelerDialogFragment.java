/*
 * Shows a bottom-sheet dialog where the user adjusts three counts held in an int array and picks
 * one of two options, then reports both through PassengerClickListener. newInstance packs the
 * array and option into the arguments; onCreateView copies them into the static traveller field
 * and the tripType field, and initView fills the three pickers, sets the enabled or disabled image
 * of each plus and minus control, and wires every listener. Each plus or minus tap goes through
 * onClick, which changes an entry of traveller in place through the increase and decrease helpers
 * and then redraws that picker's images. The save button turns the checked radio into 1 or 2 and
 * passes the same traveller array to the listener, which must be set with
 * setPassengerClicklistener before save is tapped.
 */
package com.mobile.oway.myapplication.flightV4.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.ui.binding.TravelerCountBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.utils.NumberPickerTextView;

import app.config2.AnalyticsLogger;
import app.config2.AnalyticsEvents;

import com.mobile.oway.myapplication.R;

public class TravelerDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Argument keys written by newInstance and read back by onCreateView, so both sides must use
     * these same fields.
     */
    private static String travellerList = "traveller_list";
    private static String tripTypeKey = "tripType";
    /**
     * Static, so every instance of this dialog shares one array; onCreateView replaces it with the
     * array from the latest arguments, and the click handlers edit its entries in place. Index 0
     * is bound to pickerFirst, 1 to pickerSecond and 2 to pickerThird.
     */
    private static int[] traveller;
    /**
     * A value of 1 selects the first option and any other value read from the arguments selects
     * the second; save writes back only 1 or 2.
     */
    private int tripType;
    private PassengerClickListener passengerClickListener;

    TravelerCountBinding binding;


    /**
     * Dismisses the fragment once the sheet reaches STATE_HIDDEN, for example after being swiped
     * fully down; sliding needs no handling.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(getActivity(), R.style.bottomSheetDialogTheme);
        // Makes the window span the full screen width and lets its height follow the content; the
        // transparent window background leaves only the inflated layout's own background visible.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TravelerCountBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();

        // The arguments must hold an array of at least three entries, because initView reads
        // indices 0 to 2. When newInstance got a null array, neither key was stored and getInt
        // falls back to 0, which selects the second option.
        traveller = getArguments().getIntArray(travellerList);
        tripType = getArguments().getInt(tripTypeKey);
        initView();
        return root;
    }

    private void initView() {

        setTypeface();
        binding.valueView.setText(getString(R.string.valueViewText));
        binding.labelSecond.setText(getString(R.string.labelSecondText));
        // These maxima bound the increase helpers: 9 for pickerFirst and pickerSecond, 17 for
        // pickerThird.
        binding.pickerFirst.setMaxValue(9);
        binding.pickerSecond.setMaxValue(9);
        binding.pickerThird.setMaxValue(17);
        binding.pickerFirst.setValue(traveller[0]);
        binding.pickerSecond.setValue(traveller[1]);
        binding.pickerThird.setValue(traveller[2]);

        // The initial look is set directly here because the checked-change listeners are attached
        // only further down. tripType 1 checks radioFirst and gives row 5 the selected background,
        // colour and icon while resetting row 6; any other value does the reverse.
        if (tripType == 1) {
            binding.radioFirst.setChecked(true);
            binding.radioSecond.setChecked(false);
            binding.layoutRow5.setBackgroundResource(R.drawable.selected_background);
            binding.radioFirst.setTextColor(getContext().getColor(R.color.selectedText));
            binding.iconFirst.setImageResource(R.drawable.first_option_selected_icon);
            binding.layoutRow6.setBackground(null);
            binding.radioSecond.setTextColor(getContext().getColor(R.color.unselectedText));
            binding.iconSecond.setImageResource(R.drawable.second_option_icon);
        } else {
            binding.radioSecond.setChecked(true);
            binding.radioFirst.setChecked(false);
            binding.layoutRow6.setBackgroundResource(R.drawable.selected_background);
            binding.radioSecond.setTextColor(getContext().getColor(R.color.selectedText));
            binding.iconSecond.setImageResource(R.drawable.second_option_selected_icon);
            binding.layoutRow5.setBackground(null);
            binding.radioFirst.setTextColor(getContext().getColor(R.color.unselectedText));
            binding.iconFirst.setImageResource(R.drawable.first_option_icon);
        }

        // Initial image states: each minus image is disabled at its picker's floor (1 for
        // pickerFirst, 0 for pickerSecond and pickerThird) and each plus image at the picker's
        // max. Example: with counts {1, 9, 0}, upButton, addButton and deleteButton show disabled
        // and the rest enabled.
        if (binding.pickerFirst.getVaule() == 1) {
            binding.upButton.setImageResource(R.drawable.decrease_disabled);
        } else {
            binding.upButton.setImageResource(R.drawable.decrease_enabled);
        }

        if (binding.pickerSecond.getVaule() > 0) {
            binding.downButton.setImageResource(R.drawable.decrease_enabled);
        } else {
            binding.downButton.setImageResource(R.drawable.decrease_disabled);
        }
        if (binding.pickerThird.getVaule() <= 0) {
            binding.deleteButton.setImageResource(R.drawable.decrease_disabled);
        } else {
            binding.deleteButton.setImageResource(R.drawable.decrease_enabled);
        }

        if (binding.pickerFirst.getVaule() == binding.pickerFirst.getMaxValue()) {
            binding.backButton.setImageResource(R.drawable.increase_disabled);
        } else {
            binding.backButton.setImageResource(R.drawable.increase_enabled);
        }


        if (binding.pickerSecond.getVaule() != binding.pickerSecond.getMaxValue()) {
            binding.addButton.setImageResource(R.drawable.increase_enabled);
        } else {
            binding.addButton.setImageResource(R.drawable.increase_disabled);
        }

        // The plus image for pickerThird also shows disabled whenever layoutRow4 is not VISIBLE,
        // whatever the count.
        if (binding.layoutRow4.getVisibility() == View.VISIBLE && binding.pickerThird != null && binding.pickerThird.getVaule() != binding.pickerThird.getMaxValue()) {
            binding.removeButton.setImageResource(R.drawable.increase_enabled);
        } else {
            binding.removeButton.setImageResource(R.drawable.increase_disabled);
        }


        // Checking one radio unchecks the other, which fires the other listener's unchecked branch
        // and resets that row's background, colour and icon, so the two rows always show opposite
        // styles.
        binding.radioFirst.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                binding.layoutRow5.setBackgroundResource(R.drawable.selected_background);
                binding.radioFirst.setTextColor(getContext().getColor(R.color.selectedText));
                binding.radioSecond.setChecked(false);
                binding.iconFirst.setImageResource(R.drawable.first_option_selected_icon);
            } else {
                binding.layoutRow5.setBackground(null);
                binding.radioFirst.setTextColor(getContext().getColor(R.color.unselectedText));
                binding.iconFirst.setImageResource(R.drawable.first_option_icon);
            }

        });
        binding.radioSecond.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                binding.layoutRow6.setBackgroundResource(R.drawable.selected_background);
                binding.radioSecond.setTextColor(getContext().getColor(R.color.selectedText));
                binding.radioFirst.setChecked(false);
                binding.iconSecond.setImageResource(R.drawable.second_option_selected_icon);
            } else {
                binding.layoutRow6.setBackground(null);
                binding.radioSecond.setTextColor(getContext().getColor(R.color.unselectedText));
                binding.iconSecond.setImageResource(R.drawable.second_option_icon);
            }

        });

        // Example: with radioFirst checked, tapping row 6 checks radioSecond; its listener
        // unchecks radioFirst, whose listener clears row 5. The following setChecked(false)
        // changes nothing, so no listener fires again.
        binding.layoutRow5.setOnClickListener(view -> {
            binding.radioFirst.setChecked(true);
            binding.radioSecond.setChecked(false);

        });

        binding.layoutRow6.setOnClickListener(view -> {
            binding.radioSecond.setChecked(true);
            binding.radioFirst.setChecked(false);
        });

        binding.cancelButton.setOnClickListener(view -> {
            // Closes without calling the listener; counts already changed by plus and minus taps
            // stay changed in the shared traveller array.
            AnalyticsLogger.trackEvent("ClickCancel", AnalyticsEvents.travellerInfoPopUpScreen, AnalyticsEvents.popUpParam, getContext());
            dismiss();
        });

        binding.saveButton.setOnClickListener(view -> {
            // The trip type is recomputed from the radio state at this moment, and the array
            // passed on is the same traveller array that onClick edited, not a new one.
            AnalyticsLogger.trackEvent("ClickApply", AnalyticsEvents.travellerInfoPopUpScreen, AnalyticsEvents.popUpParam, getContext());
            dismiss();
            if (binding.radioFirst.isChecked()) {
                tripType = 1;
            } else {
                tripType = 2;

            }
            passengerClickListener.passengerClick(traveller, tripType);
        });
        // All six controls route to onClick, which tells them apart by view id.
        binding.decreaseAdultView.setOnClickListener(this);
        binding.decreaseChildView.setOnClickListener(this);
        binding.layoutFooter.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.addButton.setOnClickListener(this);
        binding.removeButton.setOnClickListener(this);

    }

    /**
     * Stores the receiver used by the save button; it must be set before save is tapped.
     */
    public void setPassengerClicklistener(PassengerClickListener passengerClikListener) {
        this.passengerClickListener = passengerClikListener;
    }


    /**
     * tripType is stored only alongside a non-null array, so a null array also drops the trip
     * type.
     */
    public static TravelerDialogFragment newInstance(int[] travellers, int tripType) {
        Bundle args = new Bundle();
        TravelerDialogFragment f = new TravelerDialogFragment();
        if (travellers != null) {
            args.putIntArray(travellerList, travellers);
            args.putInt(tripTypeKey, tripType);
        }
        f.setArguments(args);
        return f;
    }

    /**
     * Applies fonts through the OwayTravelApp singleton: radios, value, label and text views of
     * the second group, and both buttons get the primary size; summary, name, labelFirst and
     * textFirst get the secondary size. It needs binding inflated, so initView calls it first.
     */
    private void setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(binding.radioFirst, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.primaryTextSize), OwayTravelApp.ViewType.RadioButton);
        OwayTravelApp.getInstance().applyTypeface(binding.radioSecond, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.primaryTextSize), OwayTravelApp.ViewType.RadioButton);
        OwayTravelApp.getInstance().applyTypeface(binding.summaryView, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.secondaryTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.nameView, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.secondaryTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.labelFirst, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.secondaryTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.textFirst, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.secondaryTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.valueView, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.primaryTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.labelSecond, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.primaryTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.textSecond, OwayTravelApp.TypefaceStyle.Regular, getResources().getDimension(R.dimen.primaryTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(binding.cancelButton, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.primaryTextSize), OwayTravelApp.ViewType.AppCompatButton);
        OwayTravelApp.getInstance().applyTypeface(binding.saveButton, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.primaryTextSize), OwayTravelApp.ViewType.AppCompatButton);
    }

    /**
     * Each branch reads the current count from traveller rather than from the picker, changes it
     * through a helper, then refreshes that picker's minus and plus images from the picker's new
     * value.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.decreaseAdultView) {
            int valueAdult = traveller[0];
            // The first count never drops below 1: at 1 the picker and array are simply reset to
            // 1. Example: 3 goes to 2 through decreaseTraveller and upButton stays enabled; a
            // further tap gives 1 and disables it.
            if (valueAdult == 1) {
                binding.pickerFirst.setValue(1);
                traveller[0] = 1;
            } else {
                int current = valueAdult;
                decreaseTraveller(0, binding.pickerFirst, current);

            }
            if (binding.pickerFirst.getVaule() == 1) {
                binding.upButton.setImageResource(R.drawable.decrease_disabled);
            } else {
                binding.upButton.setImageResource(R.drawable.decrease_enabled);
            }

            // A decrease only moves away from the max, so the plus image is only re-enabled here,
            // never disabled.
            if (binding.pickerFirst.getVaule() < binding.pickerFirst.getMaxValue()) {
                binding.backButton.setImageResource(R.drawable.increase_enabled);
            }
        } else if (viewId == R.id.decreaseChildView) {
            int valueKid = traveller[1];
            int current = valueKid;

            // decreaseTraveller stops at 0, so 0 is the floor for this count.
            decreaseTraveller(1, binding.pickerSecond, current);


            if (binding.pickerSecond.getVaule() == 0) {
                binding.downButton.setImageResource(R.drawable.decrease_disabled);
            } else {
                binding.downButton.setImageResource(R.drawable.decrease_enabled);
            }

            if (binding.pickerSecond.getVaule() < binding.pickerSecond.getMaxValue()) {
                binding.addButton.setImageResource(R.drawable.increase_enabled);
            }
        } else if (viewId == R.id.footerLayout) {
            int valueInfant = traveller[2];
            int current = valueInfant;
            // Same floor of 0 as the second count, with the plus image for pickerThird re-enabled
            // below its max of 17.
            decreaseInfantTraveller(2, binding.pickerThird, current);

            if (binding.pickerThird.getVaule() <= 0) {
                binding.deleteButton.setImageResource(R.drawable.decrease_disabled);
            } else {
                binding.deleteButton.setImageResource(R.drawable.decrease_enabled);
            }

            if (binding.pickerThird.getVaule() < binding.pickerThird.getMaxValue()) {
                binding.removeButton.setImageResource(R.drawable.increase_enabled);
            }

        } else if (viewId == R.id.backButton) {
            int valueAdult = traveller[0];
            int current = valueAdult;

            // Example: at 8 the count becomes 9, equal to the max, so backButton turns disabled;
            // another tap leaves 9 because 10 exceeds the max.
            increaseTraveller(0, binding.pickerFirst, current);

            if (binding.pickerFirst.getVaule() > 1) {
                binding.upButton.setImageResource(R.drawable.decrease_enabled);
            } else {
                binding.upButton.setImageResource(R.drawable.decrease_disabled);
            }

            if (binding.pickerFirst.getVaule() >= binding.pickerFirst.getMaxValue()) {
                binding.backButton.setImageResource(R.drawable.increase_disabled);
            }
        } else if (viewId == R.id.addButton) {
            int valueKid = traveller[1];
            int current = valueKid;

            // Bounded by pickerSecond's max of 9; reaching it disables addButton.
            increaseTraveller(1, binding.pickerSecond, current);

            if (binding.pickerSecond.getVaule() > 0) {
                binding.downButton.setImageResource(R.drawable.decrease_enabled);
            } else {
                binding.downButton.setImageResource(R.drawable.decrease_disabled);
            }

            if (binding.pickerSecond.getVaule() >= binding.pickerSecond.getMaxValue()) {
                binding.addButton.setImageResource(R.drawable.increase_disabled);
            }
        } else if (viewId == R.id.removeButton) {
            int valueInfant = traveller[2];
            int current = valueInfant;

            // Bounded by pickerThird's max of 17; at 17 further taps leave the count unchanged and
            // removeButton disabled.
            increaseTravellerInfant(2, binding.pickerThird, current);

            if (binding.pickerThird.getVaule() > 0) {
                binding.deleteButton.setImageResource(R.drawable.decrease_enabled);
            } else {
                binding.deleteButton.setImageResource(R.drawable.decrease_disabled);
            }

            if (binding.pickerThird.getVaule() >= binding.pickerThird.getMaxValue()) {
                binding.removeButton.setImageResource(R.drawable.increase_disabled);
            }

        }

    }

    /**
     * Adds one only when the result stays within the picker's max. Example: current 17 with max 17
     * stores nothing and the picker is redrawn with 17.
     */
    private void increaseTraveller(int travellerIndex, NumberPickerTextView numberPickerTextView, int current) {
        if (current + 1 <= numberPickerTextView.getMaxValue()) {
            traveller[travellerIndex] = current + 1;
            numberPickerTextView.setValue(current + 1);
        }

        // This runs whether or not the bound check passed, so the picker always shows the stored
        // count.
        numberPickerTextView.setValue(traveller[travellerIndex]);

    }

    /**
     * Same bound check and redraw as increaseTraveller; onClick uses it only for index 2.
     */
    private void increaseTravellerInfant(int travellerIndex, NumberPickerTextView numberPickerTextView, int current) {
        if (current + 1 <= numberPickerTextView.getMaxValue()) {
            traveller[travellerIndex] = current + 1;
            numberPickerTextView.setValue(current + 1);
        }

        numberPickerTextView.setValue(traveller[travellerIndex]);

    }

    /**
     * current is a local copy; it is decremented and stored only when above 0, so at 0 the array
     * is left as is and the picker shows 0. The floor of 1 for index 0 is enforced in onClick, not
     * here.
     */
    private void decreaseTraveller(int travellerIndex, NumberPickerTextView numberPickerTextView, int current) {
        if (current > 0) {
            current--;
            traveller[travellerIndex] = current;
            numberPickerTextView.setValue(current);

        }
        numberPickerTextView.setValue(current);
    }

    /**
     * Same logic as decreaseTraveller; onClick uses it only for index 2.
     */
    private void decreaseInfantTraveller(int travellerIndex, NumberPickerTextView numberPickerTextView, int current) {
        if (current > 0) {
            current--;
            traveller[travellerIndex] = current;
            numberPickerTextView.setValue(current);

        }
        numberPickerTextView.setValue(current);
    }


    /**
     * Called on save with the three counts at indices 0 to 2 and a trip type of 1 or 2.
     */
    public interface PassengerClickListener {
        void passengerClick(int[] passenger, int tripType);
    }


}
