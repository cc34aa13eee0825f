/*
 * Keeps six TextViews of the day-range layout in step with a DayRangeModel. Start month text goes
 * to actionText, end day to subtitleText, start day to startDateText, end day name to headerText,
 * start day name to endDateText and end month to footerText. Each source is an
 * ObservableField<String> watched in listener slots 0–5, and a change sets bit 0x1–0x20.
 * setViewModel adds 0x40 and invalidateAll sets 0x80. executeBindings consumes the bits and
 * refreshes only the views whose mask matches.
 */
package app.calendar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.squareup.timessquare.CalendarPickerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.timepicker.BR;
import com.mobile.oway.myapplication.R;

public class DayRangePickerBindingImpl2 extends DayRangePickerBinding2 {

    /**
     * Gives slots 7–19 of the 20-slot array by view id. Slots 0–6 are the root layout and the six
     * text views written in executeBindings, and they are not listed here.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.park_halfLeft_view, 7);
        viewIdMap.put(R.id.closeImage, 8);
        viewIdMap.put(R.id.title_land_center_view, 9);
        viewIdMap.put(R.id.factorDivider_image, 10);
        viewIdMap.put(R.id.end_date_view, 11);
        viewIdMap.put(R.id.title_view, 12);
        viewIdMap.put(R.id.startDate_view, 13);
        viewIdMap.put(R.id.subtitle_view, 14);
        viewIdMap.put(R.id.park_halfRight_view, 15);
        viewIdMap.put(R.id.sub_land_center_view, 16);
        viewIdMap.put(R.id.presetButton, 17);
        viewIdMap.put(R.id.calendar_view, 18);
        viewIdMap.put(R.id.toolbar, 19);
    }
    // Bits 0x1-0x20: observed fields, 0x40: view model, 0x80: rebind everything
    private long dirtyFlags = -1L;

    public DayRangePickerBindingImpl2(DataBindingComponent bindingComp, View root) {
        // mapBindings builds the 20-slot view array, which the private constructor then casts and
        // passes to the superclass.
        this(bindingComp, root, mapBindings(bindingComp, root, 20, null, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false without touching the model. A value that is not a
        // DayRangeModel fails the cast.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((kso.mm.dayrangepicker.DayRangeModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        // Routes a listener callback by slot number. Each slot sets the bit found in the mask that
        // refreshes its view. Example: slot 1 sets bit 0x2, mask 0xc2 then matches, and
        // subtitleText is rewritten.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartLabel((ObservableField) localFieldObj, fieldId);
            case 1 :
                return onChangeViewModelEndLabel((ObservableField) localFieldObj, fieldId);
            case 2 :
                return onChangeViewModelRangeLabel((ObservableField) localFieldObj, fieldId);
            case 3 :
                return onChangeViewModelCancelLabel((ObservableField) localFieldObj, fieldId);
            case 4 :
                return onChangeViewModelDoneLabel((ObservableField) localFieldObj, fieldId);
            case 5 :
                return onChangeViewModelHintLabel((ObservableField) localFieldObj, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCancelLabel(ObservableField<String> viewModelCancelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2 only for BR._all. Returning true is what makes the library schedule a
     * rebind; returning false means the change is ignored.
     */
    private boolean onChangeViewModelEndLabel(ObservableField<String> viewModelEndLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintLabel(ObservableField<String> viewModelHintLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoneLabel(ObservableField<String> viewModelDoneLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRangeLabel(ObservableField<String> viewModelRangeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartLabel(ObservableField<String> viewModelStartLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(kso.mm.dayrangepicker.DayRangeModel viewModel) {
        // A new model makes every field registration stale. Bit 0x40 is in all six masks, so each
        // getter runs again against the new object, or against null.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than merging them. 0x80 is in every mask, so no pending
            // field bit goes unserved.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The local copy shadows the field. All tests below use this snapshot, so bits raised
        // during the pass wait for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every getter in this pass uses the same model even if
        // setViewModel runs meanwhile.
        kso.mm.dayrangepicker.DayRangeModel viewModel = this.viewModel;
        String startMonthText = null;
        String endDayText = null;
        String startDayText = null;
        String endDayNameText = null;
        String startDayNameText = null;
        String endMonthText = null;

        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableField<String> viewModelStartMonthText = null;
                    if (viewModel != null) {
                        viewModelStartMonthText = viewModel.getStartMonthText();
                    }
                    updateRegistration(0, viewModelStartMonthText);

                    startMonthText = ((viewModelStartMonthText) != null ? viewModelStartMonthText.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableField<String> viewModelEndDayText = null;
                    if (viewModel != null) {
                        viewModelEndDayText = viewModel.getEndDayText();
                    }
                    updateRegistration(1, viewModelEndDayText);

                    endDayText = ((viewModelEndDayText) != null ? viewModelEndDayText.get() : null);
            }
            // Example after invalidateAll: the flags are 0x80, and 0x80 & 0xc4 = 0x80. Slot 2 is
            // therefore re-registered to getStartDayText, and startDayText takes its value, or
            // null if the model or the field is null.
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableField<String> viewModelStartDayText = null;
                    if (viewModel != null) {
                        viewModelStartDayText = viewModel.getStartDayText();
                    }
                    // Replaces whatever slot 2 watched before, so changes on a field from an
                    // earlier model no longer reach onFieldChange.
                    updateRegistration(2, viewModelStartDayText);

                    startDayText = ((viewModelStartDayText) != null ? viewModelStartDayText.get() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableField<String> viewModelEndDayNameText = null;
                    if (viewModel != null) {
                        viewModelEndDayNameText = viewModel.getEndDayNameText();
                    }
                    updateRegistration(3, viewModelEndDayNameText);

                    endDayNameText = ((viewModelEndDayNameText) != null ? viewModelEndDayNameText.get() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    ObservableField<String> viewModelStartDayNameText = null;
                    if (viewModel != null) {
                        viewModelStartDayNameText = viewModel.getStartDayNameText();
                    }
                    updateRegistration(4, viewModelStartDayNameText);

                    startDayNameText = ((viewModelStartDayNameText) != null ? viewModelStartDayNameText.get() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableField<String> viewModelEndMonthText = null;
                    if (viewModel != null) {
                        viewModelEndMonthText = viewModel.getEndMonthText();
                    }
                    updateRegistration(5, viewModelEndMonthText);

                    endMonthText = ((viewModelEndMonthText) != null ? viewModelEndMonthText.get() : null);
            }
        }
        // Null strings are passed through unchanged, so a missing model or field replaces the old
        // text instead of leaving it in place.
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.startDateText, startDayText);
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.endDateText, startDayNameText);
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, startMonthText);
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, endDayText);
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, endDayNameText);
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, endMonthText);
        }
    }

    private DayRangePickerBindingImpl2(DataBindingComponent bindingComp, View root, Object[] bindings) {
        // Slot indices follow the superclass parameter order. 6 is localFieldCount and must match
        // the slots 0–5 passed to updateRegistration.
        super(bindingComp, root, 6
            , (CalendarPickerView) bindings[19]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[10]
            , (View) bindings[18]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (View) bindings[15]
            , (TextView) bindings[9]
            , (Toolbar) bindings[7]
        );
        // The seven cleared tags belong to slots 0–6, the views that viewIdMap does not list.
        this.startDateText.setTag(null);
        this.endDateText.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.actionText.setTag(null);
        this.subtitleText.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Sets 0x80, so the first pass binds all six views and registers all six fields.
        invalidateAll();
    }
}
