/*
 * Shows a bottom-sheet stepper for choosing how many travellers of each kind to book, with
 * different labels, limits and rows for "hotels", "flights", "bus" and "insurance". onCreateView
 * copies a counts array from the fragment arguments into the static travellerCounts, then sets
 * labels, maximums and visible rows by TravelHelper.getActivityServiceName. Every plus and minus
 * tap goes through onClick and the step helpers, which update travellerCounts, push the new value
 * into the matching NumberPickerTextView, swap enabled and disabled icons, and report the array
 * through the listener. The meaning of each slot depends on the service, and
 * setOnCountsChangedListener must be called before the first tap.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.utils.NumberPickerTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config2.AppConfig;
import app.config2.TravelHelper;
import app.api.HotelUtils;
import app.adapter2.AgeSpinnerAdapter;

public class PassengerPickerSheet extends FlightBaseFragment implements View.OnClickListener {

    NumberPickerTextView adultPicker, childPicker, infantPicker, elderlyPicker;
    ImageView closeIcon;
    ImageButton adultPlusBtn, childPlusBtn, infantPlusBtn, elderlyPlusBtn;
    ImageButton adultMinusBtn, childMinusBtn, infantMinusBtn, elderlyMinusBtn;
    LinearLayout infantRow, passengerListRow, roomRow, insuranceRow, typeRow;
    RecyclerView passengerRecycler;
    RadioGroup optionGroup;
    RadioButton soloRadio, groupRadio;

    Button closeButton;
    TextView headerLabel, detailLabel, footerLabel, totalLabel, hintLabel, titleLabel, subtitleLabel, noteLabel;
    /**
     * Static, so every instance shares it. Each onCreateView replaces it with the array from its
     * arguments, and the insurance radio buttons replace it with new two-slot arrays. For hotels,
     * slot 0 feeds the elderly picker, slot 1 the adult picker and slot 2 the child picker. For
     * other services, slot 0 is adults, slot 1 children and slot 2 infants.
     */
    private static int[] travellerCounts;
    /**
     * Receives travellerCounts after a change. The step helpers and onClick use it without a null
     * check.
     */
    private OnTravellerCountsChangedListener countListener;
    private ArrayList<Integer> passengerIds = new ArrayList<>();
    /**
     * Hotel-only adapter over HotelUtils.selectedRoomIndexes. The hotel child plus and minus
     * branches add or remove entries in that list, then call notifyDataSetChanged on this adapter.
     */
    AgeSpinnerAdapter passengerAdapter;

    /**
     * Dismisses the fragment once the sheet reaches STATE_HIDDEN. Slide progress is ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback
            = new BottomSheetBehavior.BottomSheetCallback() {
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

    /**
     * Lowers the given slot by one only while the count is above zero, so the floor is 0. A count
     * of 0 is written back to the picker unchanged. The listener is notified even when nothing
     * changed. Example: a count of 2 stores 1 in the slot and shows 1.
     */
    private void decreaseTraveller(int typeOfTraveller, NumberPickerTextView number, int countOfTraveller) {
        if( countOfTraveller > 0) {
            travellerCounts[typeOfTraveller] = --countOfTraveller;
            number.setValue(countOfTraveller);
        }
        number.setValue(countOfTraveller);
        countListener.onCountsChanged(travellerCounts);
    }

    /**
     * Stores count+1 only while it stays within the picker's own maximum; otherwise the picker is
     * set back to the stored slot value. Example: with a maximum of 9, a count of 9 gives 10,
     * which is rejected, so 9 stays. There is no listener call here; onClick makes it afterwards.
     */
    private void increaseTraveller(int typeOfTraveller, NumberPickerTextView number, int countOfTraveller) {
        countOfTraveller = countOfTraveller + 1;
        if( countOfTraveller <= number.getMaxValue()) {
            travellerCounts[typeOfTraveller] = countOfTraveller ;
            number.setValue(countOfTraveller);
        }
        number.setValue(travellerCounts[typeOfTraveller]);
    }

    /**
     * Same step-down as decreaseTraveller, with a floor of 0 and the listener notified. Only the
     * infant minus button uses it.
     */
    private void decreaseInfantTraveller(int typeOfTraveller, NumberPickerTextView number, int countOfTraveller) {
        if( countOfTraveller > 0) {
            travellerCounts[typeOfTraveller] = --countOfTraveller;
            number.setValue(countOfTraveller);
        }
        number.setValue(countOfTraveller);
        countListener.onCountsChanged(travellerCounts);
    }

    /**
     * Raises the infant slot only when the service is "flights" and the new value fits the
     * picker's maximum. For any other service the picker is set back to the stored count, so the
     * infant count cannot grow there.
     */
    private void increaseTravellerInfant(int typeOfTraveller, NumberPickerTextView number, int countOfTraveller) {
        countOfTraveller = countOfTraveller + 1;

        if( TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("flights")){
            if( countOfTraveller <= number.getMaxValue()) {
                travellerCounts[typeOfTraveller] = countOfTraveller ;
                number.setValue(countOfTraveller);
            }
        }
        number.setValue(travellerCounts[typeOfTraveller]);
    }

    /**
     * Like decreaseTraveller but with a floor of 1; the insurance child count uses it. Example: a
     * count of 1 stays 1, and 3 becomes 2. The listener is always notified.
     */
    private void decreaseMinOne(int typeOfTraveller, NumberPickerTextView number, int countOfTraveller) {
        if( countOfTraveller > 1) {
            travellerCounts[typeOfTraveller] = --countOfTraveller;
            number.setValue(countOfTraveller);
        }
        number.setValue(countOfTraveller);
        countListener.onCountsChanged(travellerCounts);
    }

    /**
     * Steps up hotel adults. onCreateView also sets the hotel adult picker's maximum to 36, so the
     * picker and this check share that limit. There is no listener call here.
     */
    private void increaseToMax(int typeOfTraveller, NumberPickerTextView number, int countOfTraveller) {
        countOfTraveller = countOfTraveller + 1;
        // capped at 36 instead of the picker's maximum
        if( countOfTraveller <= 36) {
            travellerCounts[typeOfTraveller] = countOfTraveller ;
            number.setValue(countOfTraveller);
        }
        number.setValue(travellerCounts[typeOfTraveller]);
    }

    private static String travellerListKey = "traveller_list";
    /**
     * Stores the counts under travellerListKey. With a null array nothing is stored, so
     * onCreateView reads null counts. onCreateView always indexes slots 0 and 1, and slot 2 for
     * hotels or when the infant row is shown.
     */
    public static PassengerPickerSheet newInstance(int[] travellerList) {
        Bundle args = new Bundle();
        PassengerPickerSheet fragment = new PassengerPickerSheet();

        if( travellerList != null) {
            args.putIntArray( travellerListKey, travellerList);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dispatches each button by view id. For the adult and child buttons the slot is chosen by
     * service name, because hotels move adults to slot 1 and children to slot 2. After each step,
     * the minus icon is disabled at that count's floor and the plus icon at the picker's maximum.
     */
    @Override
    public void onClick(View v) {

        if( v.getId() == R.id.minus_btn_adult){
            int countAdult = 0;
            if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("hotels")) {
                countAdult = travellerCounts[1];
            }
            else {
                countAdult = travellerCounts[0];
            }

            // Adults never go below 1. At a count of 1, the picker and slot are pinned to 1
            // without calling decreaseTraveller, so no listener call happens on this path.
            if (countAdult == 1) {
                adultPicker.setValue(1);
                if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("hotels")) {
                   travellerCounts[1] = 1;
                }
                else {
                    travellerCounts[0] = 1;
                }
            }
            else {
                if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("hotels")) {
                    decreaseTraveller(1,adultPicker,countAdult);
                }
                else {
                    decreaseTraveller(0,adultPicker,countAdult);
                }
            }
            // The plus icon is enabled again once the value is below the maximum; this branch
            // never disables it.
            if( adultPicker.getVaule() == 1) adultMinusBtn.setImageResource(R.drawable.ic_minus_disabled);
            else adultMinusBtn.setImageResource(R.drawable.ic_minus_enabled);

            if( adultPicker.getVaule() < adultPicker.getMaxValue() ) adultPlusBtn.setImageResource(R.drawable.ic_plus_enabled);
        }
        else if( v.getId() == R.id.minus_btn_child){
            // For hotels, removing a child also removes one entry from
            // HotelUtils.selectedRoomIndexes, so the grid shrinks along with the child count.
            if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("hotels")) {
                int countOfChild = travellerCounts[2];
                decreaseTraveller(2,childPicker,countOfChild );
                Log.d("TAG", "decrease count==" + countOfChild);
                // Removes the last entry when the old count was above zero. Example: a count of 3
                // with three entries removes index 2. With a single entry, index 0 is used.
                int pos = countOfChild > 0 ? HotelUtils.selectedRoomIndexes.size() - 1 : 0;
                if (HotelUtils.selectedRoomIndexes.size() > 0) {
                    int currentSize = HotelUtils.selectedRoomIndexes.size();
                    pos = currentSize == 1 ? 0 : pos;
                    HotelUtils.selectedRoomIndexes.remove(pos);
                    passengerAdapter.notifyDataSetChanged();

                }
            }
            else {
                // Services other than hotels and insurance step children down to a floor of 0
                // here. Insurance is handled in the next block, with a floor of 1.
                if (!TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("insurance")) {
                    int countOfChild = travellerCounts[1];
                    decreaseTraveller(1, childPicker, countOfChild);
                }
            }

            // Insurance keeps at least one child, so its minus icon is disabled at 1 rather than
            // 0.
            if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("insurance")) {
                int countOfChild = travellerCounts[1];
                decreaseMinOne(1,childPicker,countOfChild );
                if( childPicker.getVaule() <= 1) childMinusBtn.setImageResource(R.drawable.ic_minus_disabled);
                else childMinusBtn.setImageResource(R.drawable.ic_minus_enabled);
            }
            else {
                if( childPicker.getVaule() == 0) childMinusBtn.setImageResource(R.drawable.ic_minus_disabled);
                else childMinusBtn.setImageResource(R.drawable.ic_minus_enabled);
            }

            if( childPicker.getVaule() < childPicker.getMaxValue() ) childPlusBtn.setImageResource(R.drawable.ic_plus_enabled);
            countListener.onCountsChanged(travellerCounts);
        }
        else if( v.getId() == R.id.minus_btn_infant){
            // Infants are in slot 2 for every non-hotel service. The hotel layout hides the infant
            // row.
            int countOfInfant = travellerCounts[2];
            decreaseInfantTraveller(2, infantPicker, countOfInfant );
            if( infantPicker.getVaule() <= 0) infantMinusBtn.setImageResource(R.drawable.ic_minus_disabled);
            else infantMinusBtn.setImageResource(R.drawable.ic_minus_enabled);

            if( infantPicker.getVaule() < infantPicker.getMaxValue() ) infantPlusBtn.setImageResource(R.drawable.ic_plus_enabled);
        }
        else if( v.getId() == R.id.plus_btn_adult){
            // Hotels step adults in slot 1, capped at 36. Other services use slot 0 and the
            // picker's maximum.
            if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("hotels")) {
                int countOfAdult = travellerCounts[1];
                increaseToMax(1,adultPicker,countOfAdult);
            }
            else {
                int countOfAdult = travellerCounts[0];
                increaseTraveller(0, adultPicker,countOfAdult);
            }
            if( adultPicker.getVaule() > 1) adultMinusBtn.setImageResource(R.drawable.ic_minus_enabled);
            else adultMinusBtn.setImageResource(R.drawable.ic_minus_disabled);

            if( adultPicker.getVaule() >= adultPicker.getMaxValue() ) adultPlusBtn.setImageResource(R.drawable.ic_plus_disabled);
            countListener.onCountsChanged(travellerCounts);
        }
        else if( v.getId() == R.id.plus_btn_child){
            // For hotels, a child tap shows the child-list row and appends an entry with value 1
            // alongside the count.
            if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("hotels")) {

                passengerListRow.setVisibility(View.VISIBLE);
                int countOfChild = travellerCounts[2];
                increaseTraveller(2,childPicker,countOfChild);
                // Checks the old count. Below 9 means increaseTraveller accepted the step under
                // the child maximum of 9, so the list grows only when the count did. Example: 8
                // becomes 9 and adds an entry; 9 stays 9 and adds none.
                if( countOfChild < 9) {
                    HotelUtils.selectedRoomIndexes.add(1);
                    passengerAdapter.notifyDataSetChanged();

                }

            }
            else {
                int countOfChild = travellerCounts[1];
                increaseTraveller(1,childPicker,countOfChild);
            }

            // Insurance disables the child minus icon at 1 to match the floor in decreaseMinOne.
            // Other services disable it at 0.
            if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("insurance")) {
                if( childPicker.getVaule() > 1) childMinusBtn.setImageResource(R.drawable.ic_minus_enabled);
                else childMinusBtn.setImageResource(R.drawable.ic_minus_disabled);
            }
            else {
                if( childPicker.getVaule() > 0) childMinusBtn.setImageResource(R.drawable.ic_minus_enabled);
                else childMinusBtn.setImageResource(R.drawable.ic_minus_disabled);
            }


            if( childPicker.getVaule() >= childPicker.getMaxValue() ) childPlusBtn.setImageResource(R.drawable.ic_plus_disabled);
            countListener.onCountsChanged(travellerCounts);
        }
        else if( v.getId() == R.id.plus_btn_infant){
            int countOfInfant = travellerCounts[2];
            increaseTravellerInfant(2, infantPicker, countOfInfant );
            if( infantPicker.getVaule() > 0) infantMinusBtn.setImageResource(R.drawable.ic_minus_enabled);
            else infantMinusBtn.setImageResource(R.drawable.ic_minus_disabled);

            if( infantPicker.getVaule() >= infantPicker.getMaxValue() ) infantPlusBtn.setImageResource(R.drawable.ic_plus_disabled);
            countListener.onCountsChanged(travellerCounts);
        }
        else if( v.getId() == R.id.minus_btn_elderly){
            // The elderly buttons work on slot 0 with a floor of 1. The hotel layout loads that
            // slot into the elderly picker.
            int counter = travellerCounts[0];
            if (counter == 1) {
                elderlyPicker.setValue(1);
                travellerCounts[0] = 1;
            }
            else {
                decreaseTraveller(0, elderlyPicker, counter);
            }
                if( elderlyPicker.getVaule() == 1) elderlyMinusBtn.setImageResource(R.drawable.ic_minus_disabled);
                else elderlyMinusBtn.setImageResource(R.drawable.ic_minus_enabled);

                if( elderlyPicker.getVaule() < elderlyPicker.getMaxValue() ) elderlyPlusBtn.setImageResource(R.drawable.ic_plus_enabled);

            countListener.onCountsChanged(travellerCounts);
        }
        else if( v.getId() == R.id.plus_btn_elderly){
            int counter = travellerCounts[0];
            increaseTraveller(0, elderlyPicker, counter);
            if( elderlyPicker.getVaule() > 1) elderlyMinusBtn.setImageResource(R.drawable.ic_minus_enabled);
            else elderlyMinusBtn.setImageResource(R.drawable.ic_minus_disabled);

            if( elderlyPicker.getVaule() >= elderlyPicker.getMaxValue() ) elderlyPlusBtn.setImageResource(R.drawable.ic_plus_disabled);
            countListener.onCountsChanged(travellerCounts);
        }
        else if (v.getId() == com.mobile.oway.myapplication.R.id.close_button || v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * The callback receives the travellerCounts array itself, not a copy. Later taps change that
     * same instance until a radio button replaces it.
     */
    public static interface OnTravellerCountsChangedListener {
        public void onCountsChanged(int[] travellerCounts);
    }

    /** The name the bus and round-trip forms implement; the same listener. */
    public interface PassengerListener extends OnTravellerCountsChangedListener {
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Themes the dialog with BottomSheetDialogTheme, sets its window to match the parent's
        // width with a wrap-content height, and gives it a transparent background.
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), com.mobile.oway.myapplication.R.style.BottomSheetDialogTheme);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.passenger_picker_sheet , container, false);

        // get arguments
        Bundle bundle = getArguments();
        // getArguments is non-null when the sheet was made by newInstance, which always sets a
        // Bundle.
        travellerCounts = bundle.getIntArray(travellerListKey);

        adultMinusBtn = view.findViewById(R.id.minus_btn_adult);
        childMinusBtn = view.findViewById(R.id.minus_btn_child);
        infantMinusBtn = view.findViewById(R.id.minus_btn_infant);

        adultPlusBtn = view.findViewById(R.id.plus_btn_adult);
        elderlyPlusBtn = view.findViewById(R.id.plus_btn_elderly);
        infantPlusBtn = view.findViewById(R.id.plus_btn_infant);
        childPlusBtn = view.findViewById(R.id.plus_btn_child);
        elderlyMinusBtn = view.findViewById(R.id.minus_btn_elderly);
        titleLabel = view.findViewById(R.id.title_label);
        subtitleLabel = view.findViewById(R.id.subtitle_label);
        noteLabel = view.findViewById(R.id.note_label);
        headerLabel = view.findViewById(R.id.header_label);
        detailLabel = view.findViewById(R.id.detail_label);
        footerLabel = view.findViewById(R.id.footer_label);
        totalLabel = view.findViewById(R.id.total_label);
        hintLabel = view.findViewById(R.id.hint_label);
        closeIcon = view.findViewById(R.id.iv_close);
        closeIcon.setOnClickListener(this);

        headerLabel.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        detailLabel.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        footerLabel.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        totalLabel.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        hintLabel.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        titleLabel.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        subtitleLabel.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        noteLabel.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());

        infantRow = view.findViewById(R.id.iv_infant_container);
        roomRow = view.findViewById(R.id.hotel_extras_container);
        passengerListRow = view.findViewById(R.id.ll_age_root);
        passengerRecycler = view.findViewById(R.id.rv_age);
        insuranceRow = view.findViewById(R.id.ll_insurance_extras_container);
        typeRow = view.findViewById(R.id.insurance_selection_type_ll);
        soloRadio = view.findViewById(R.id.rb_family);
        groupRadio = view.findViewById(R.id.rb_group);
        optionGroup = view.findViewById(R.id.insurance_selection_rg);

        adultPicker = view.findViewById(R.id.adult_bookerview);
        childPicker = view.findViewById(R.id.child_bookerview);
        infantPicker = view.findViewById(R.id.infant_bookerview);
        elderlyPicker = view.findViewById(R.id.elderly_bookerview);
        closeButton = view.findViewById(R.id.close_button);

        // The solo radio is checked before any checked-change listener is attached, so this first
        // check neither resets the counts nor notifies the listener.
        soloRadio.setChecked(true);
        adultPicker.setMaxValue(9);
        childPicker.setMaxValue(9);
        elderlyPicker.setMaxValue(9);

        Log.e("TAG", "Product Name" + TravelHelper.getActivityServiceName(getContext()));
        // Sets labels per service. For insurance, AppConfig.isHotelListLoaded picks the starting
        // radio and the limits: true means the first option, up to 5 adults and no children; false
        // means the second option, up to 2 adults and 7 children. An unmatched service name keeps
        // the layout text and the limit of 9 set above.
        switch (TravelHelper.getActivityServiceName(getContext())) {
            case "hotels":
                titleLabel.setText(getString(R.string.hotels_title));
                noteLabel.setVisibility(View.GONE);
                subtitleLabel.setVisibility(View.GONE);
                titleLabel.setVisibility(View.VISIBLE);
                headerLabel.setText(getString(R.string.hotels_header));
                break;
            case "flights":
                noteLabel.setVisibility(View.VISIBLE);
                subtitleLabel.setVisibility(View.VISIBLE);
                titleLabel.setVisibility(View.VISIBLE);
                noteLabel.setText(getString(R.string.flights_note));
                titleLabel.setText(getString(R.string.flights_title));
                headerLabel.setText(getString(R.string.flights_header));
                break;
            case "bus":
                titleLabel.setText(getString(R.string.bus_title));
                noteLabel.setText(getString(R.string.bus_note));
                noteLabel.setVisibility(View.VISIBLE);
                subtitleLabel.setVisibility(View.GONE);
                titleLabel.setVisibility(View.VISIBLE);
                break;
            case "insurance":
                insuranceRow.setVisibility(View.VISIBLE);
                noteLabel.setText(getString(R.string.insurance_note));
                noteLabel.setVisibility(View.VISIBLE);
                subtitleLabel.setVisibility(View.GONE);
                titleLabel.setVisibility(View.GONE);
                // As with the solo radio, these checks run before the listeners are attached, so
                // only the limits set here apply, not the count resets in the listeners.
                if( AppConfig.isHotelListLoaded ) {
                    ((RadioButton) optionGroup.getChildAt(0)).setChecked(true);
                    adultPicker.setMaxValue(5);
                    childPicker.setMaxValue(0);
                    noteLabel.setText("");
                    typeRow.setVisibility(View.GONE);
                }
                else {
                    ((RadioButton) optionGroup.getChildAt(1)).setChecked(true);
                    noteLabel.setText(getString(R.string.insurance_note));
                    adultPicker.setMaxValue(2);
                    childPicker.setMaxValue(7);
                    typeRow.setVisibility(View.VISIBLE);
                }

                break;
            default:
        }

        // Choosing the solo option resets the counts to 1 adult and 0 children in a new two-slot
        // array. It writes true to AppConfig.isHotelListLoaded, which the insurance case reads
        // when the next sheet opens, then notifies the listener.
        soloRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if( isChecked ) {
                typeRow.setVisibility(View.GONE);
                AppConfig.isHotelListLoaded = true;
                travellerCounts = new int[] {1, 0};
                adultPicker.setInitVale( 1 );
                childPicker.setInitVale( 0 );
                adultPicker.setMaxValue( 5 );
                childPicker.setMaxValue( 0 );
                noteLabel.setText("");
                if( adultPicker.getVaule() == 1) adultMinusBtn.setImageResource(R.drawable.ic_minus_disabled);
                else adultMinusBtn.setImageResource(R.drawable.ic_minus_enabled);

                if( adultPicker.getVaule() == adultPicker.getMaxValue() ) adultPlusBtn.setImageResource(R.drawable.ic_plus_disabled);
                else adultPlusBtn.setImageResource(R.drawable.ic_plus_enabled);
                countListener.onCountsChanged(travellerCounts);
            }
        });

        // Choosing the group option resets the counts to 1 adult and 1 child and sets limits of 2
        // and 7. It writes false to AppConfig.isHotelListLoaded and notifies the listener.
        groupRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if( isChecked ) {
                typeRow.setVisibility(View.VISIBLE);
                adultPicker.setMaxValue( 2 );
                childPicker.setMaxValue( 7 );
                travellerCounts = new int[] {1, 1};
                noteLabel.setText(getString(R.string.insurance_note));
                adultPicker.setInitVale( 1 );
                childPicker.setInitVale( 1 );
                AppConfig.isHotelListLoaded = false;
                if( adultPicker.getVaule() == 1) adultMinusBtn.setImageResource(R.drawable.ic_minus_disabled);
                else adultMinusBtn.setImageResource(R.drawable.ic_minus_enabled);

                if( childPicker.getVaule() == 1) childMinusBtn.setImageResource(R.drawable.ic_minus_disabled);
                else childMinusBtn.setImageResource(R.drawable.ic_minus_enabled);

                if( adultPicker.getVaule() == adultPicker.getMaxValue() ) adultPlusBtn.setImageResource(R.drawable.ic_plus_disabled);
                else adultPlusBtn.setImageResource(R.drawable.ic_plus_enabled);

                if( childPicker.getVaule() == childPicker.getMaxValue() ) childPlusBtn.setImageResource(R.drawable.ic_plus_disabled);
                else childPlusBtn.setImageResource(R.drawable.ic_plus_enabled);
                countListener.onCountsChanged(travellerCounts);
            }
        });

        // Hotels show the room extras and the child-list grid, hide infants, allow up to 36 adults
        // and read all three slots. Other services read only slots 0 and 1 here.
        if( TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("hotels")) {
            roomRow.setVisibility(View.VISIBLE);
            infantRow.setVisibility(View.GONE);
            adultPicker.setMaxValue(36);
            passengerIds.add(1);
            elderlyPicker.setValue(travellerCounts[0]);
            adultPicker.setValue(travellerCounts[1]);
            childPicker.setValue(travellerCounts[2]);
            // Each value change reported by the grid is written back into
            // HotelUtils.selectedRoomIndexes at its position, and the list is printed to standard
            // output.
            this.passengerAdapter = new AgeSpinnerAdapter(1, HotelUtils.selectedRoomIndexes, getContext(), (position, value) -> {

                // update your private list here from the variables
                HotelUtils.selectedRoomIndexes.set(position, value);

                List<ArrayList> list1 = Arrays.asList(HotelUtils.selectedRoomIndexes);
                list1.forEach(list -> printList(list));
            });

            // Lays the grid out three columns per row, turns off its nested scrolling and marks it
            // fixed-size.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            passengerRecycler.setLayoutManager(gridLayoutManager);
            passengerRecycler.setNestedScrollingEnabled(false);
            passengerRecycler.setHasFixedSize(true);
            passengerRecycler.setAdapter(this.passengerAdapter);

        } else{
            passengerListRow.setVisibility(View.GONE);
            roomRow.setVisibility(View.GONE);
            adultPicker.setValue(travellerCounts[0]);
            childPicker.setValue(travellerCounts[1]);
        }

        // Shows the infant row only when a third slot exists and the service is not hotels. Its
        // maximum is 9, or 17 for flights. A two-slot array keeps the row hidden.
        if( travellerCounts.length > 2 && !TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("hotels")) {
            infantRow.setVisibility(View.VISIBLE);
            this.infantPicker.setMaxValue(9);
            if( TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("flights")) this.infantPicker.setMaxValue(17);

            this.infantPicker.setValue(travellerCounts[2]);
        }
        else {
            infantRow.setVisibility(View.GONE);
        }



        // The first icon states follow the rules in onClick. The minus icon is disabled at the
        // floor: 1 for adults and elderly, 1 for insurance children, and 0 for other children and
        // infants. The plus icon is disabled at the maximum.
        if( adultPicker.getVaule() == 1) adultMinusBtn.setImageResource(R.drawable.ic_minus_disabled);
        else adultMinusBtn.setImageResource(R.drawable.ic_minus_enabled);

        if( elderlyPicker.getVaule() == 1) elderlyMinusBtn.setImageResource(R.drawable.ic_minus_disabled);
        else elderlyMinusBtn.setImageResource(R.drawable.ic_minus_enabled);

        if( TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("insurance")) {
            if (childPicker.getVaule() == 1)
                childMinusBtn.setImageResource(R.drawable.ic_minus_disabled);
            else childMinusBtn.setImageResource(R.drawable.ic_minus_enabled);
        } else{
            if( childPicker.getVaule() > 0) childMinusBtn.setImageResource(R.drawable.ic_minus_enabled);
            else childMinusBtn.setImageResource(R.drawable.ic_minus_disabled);
        }

        if( infantPicker.getVaule() <= 0) infantMinusBtn.setImageResource(R.drawable.ic_minus_disabled);
        else infantMinusBtn.setImageResource(R.drawable.ic_minus_enabled);

        if( elderlyPicker.getVaule() == elderlyPicker.getMaxValue() ) elderlyPlusBtn.setImageResource(R.drawable.ic_plus_disabled);
        else elderlyPlusBtn.setImageResource(R.drawable.ic_plus_enabled);

        if( adultPicker.getVaule() == adultPicker.getMaxValue() ) adultPlusBtn.setImageResource(R.drawable.ic_plus_disabled);
        else adultPlusBtn.setImageResource(R.drawable.ic_plus_enabled);

        if( childPicker.getVaule() == childPicker.getMaxValue() ) childPlusBtn.setImageResource(R.drawable.ic_plus_disabled);
        else childPlusBtn.setImageResource(R.drawable.ic_plus_enabled);

        // The infant plus icon is also disabled whenever the infant row is hidden.
        if( infantRow.getVisibility() != View.VISIBLE || infantPicker == null || infantPicker.getVaule() == infantPicker.getMaxValue() ) infantPlusBtn.setImageResource(R.drawable.ic_plus_disabled);
        else infantPlusBtn.setImageResource(R.drawable.ic_plus_enabled);


        // Routes all eight stepper buttons and the close button to onClick. The close icon was
        // attached earlier.
        adultMinusBtn.setOnClickListener(this);
        childMinusBtn.setOnClickListener(this);
        infantMinusBtn.setOnClickListener(this);
        adultPlusBtn.setOnClickListener(this);
        childPlusBtn.setOnClickListener(this);
        infantPlusBtn.setOnClickListener(this);
        elderlyPlusBtn.setOnClickListener(this);
        elderlyMinusBtn.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        return view;
    }

    /**
     * Writes the list's toString to standard output. Only the grid's value-change callback calls
     * it.
     */
    private void printList(ArrayList maps) {
        System.out.println(maps);
    }

    /**
     * Must be called before any stepper is tapped, because the step helpers and onClick call the
     * listener without a null check.
     */
    public void setOnCountsChangedListener(OnTravellerCountsChangedListener listener) {
        this.countListener = listener;
    }

}
