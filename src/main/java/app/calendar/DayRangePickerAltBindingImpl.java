/*
 * Binds a DayRangePicker view model to six text views of a day-range picker layout through Android
 * data binding. Each of the model's six ObservableField<String> values has one listener slot (0–5)
 * and one dirty bit (0x1–0x20). A change notification comes in through onFieldChange and sets that
 * slot's bit. The library then runs executeBindings, which re-reads only the fields whose own bit,
 * the view-model bit 0x40 or the rebind-all bit 0x80 is set, and writes their strings into the
 * matching TextViews. The private constructor ends with invalidateAll, so the first pass fills
 * every view.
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

import com.squareup.timessquare.BusCalendarPickerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.timepicker.BR;
import com.mobile.oway.myapplication.R;

public class DayRangePickerAltBindingImpl extends BusDayRangePickerBinding {

    /**
     * Gives slots 7–19 of the 20-slot bindings array by view id. Slots 0–6 are not listed here.
     * The private constructor casts each slot to the type of the matching superclass parameter, so
     * moving an entry to another index means moving its cast as well.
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

    public DayRangePickerAltBindingImpl(DataBindingComponent bindingComp, View root) {
        this(bindingComp, root, mapBindings(bindingComp, root, 20, null, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the one layout variable is accepted. Any other id returns false, so the caller
        // knows the value was not used. A value of the wrong class fails the cast below with
        // ClassCastException.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((kso.mm.dayrangepicker.DayRangePicker) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer of dirtyFlags uses. The field starts at -1L,
        // so this returns true before the first pass. After executeBindings clears the flags, it
        // returns false until a bit is raised again.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: 0 is
        // getMonthNameText, 1 getEndDayText, 2 getDayText, 3 getEndDayNameText, 4 getDayNameText
        // and 5 getEndMonthNameText. An unknown slot returns false and requests no rebind.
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

    /**
     * Handles slot 3. Only a whole-object notification (BR._all) sets bit 0x8 and returns true,
     * which lets the library schedule a rebind. A notification for any other property id leaves
     * the flags unchanged.
     */
    private boolean onChangeViewModelCancelLabel(ObservableField<String> viewModelCancelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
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
    /**
     * Handles slot 0. Bit 0x1 is tested in executeBindings with mask 0xc1, which refreshes
     * endDateHeader.
     */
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
    public void setViewModel(kso.mm.dayrangepicker.DayRangePicker viewModel) {
        // The model is stored before bit 0x40 is raised, so the pass that the flag schedules reads
        // the new model. A null model is accepted: every field then resolves to null and all six
        // views are given null text.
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
            // Assigns instead of OR-ing, which drops any pending field bits. Nothing is lost,
            // because 0x80 is part of every mask in executeBindings, so all six fields are re-read
            // and re-registered.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A notification that arrives during this pass
        // sets a fresh bit and schedules another pass, rather than being wiped by a clear at the
        // end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        kso.mm.dayrangepicker.DayRangePicker viewModel = this.viewModel;
        String monthNameText = null;
        String endDayText = null;
        String dayText = null;
        String endDayNameText = null;
        String dayNameText = null;
        String endMonthNameText = null;

        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask is one field bit plus 0x40 and 0x80. Example: a change in slot 3 leaves
            // the flags at 0x8. Since 0x8 & 0xc8 is nonzero, that field is re-read. Since 0x8 &
            // 0xc1 is 0, slot 0 is not re-registered and its view is not touched.
            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableField<String> viewModelMonthNameText = null;
                    if (viewModel != null) {
                        viewModelMonthNameText = viewModel.getMonthNameText();
                    }
                    // Moves slot 0's listener onto the field the current model returns, so a later
                    // change to it comes back through onFieldChange with localFieldId 0.
                    updateRegistration(0, viewModelMonthNameText);

                    monthNameText = ((viewModelMonthNameText) != null ? viewModelMonthNameText.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableField<String> viewModelEndDayText = null;
                    if (viewModel != null) {
                        viewModelEndDayText = viewModel.getEndDayText();
                    }
                    updateRegistration(1, viewModelEndDayText);

                    endDayText = ((viewModelEndDayText) != null ? viewModelEndDayText.get() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableField<String> viewModelDayText = null;
                    if (viewModel != null) {
                        viewModelDayText = viewModel.getDayText();
                    }
                    updateRegistration(2, viewModelDayText);

                    dayText = ((viewModelDayText) != null ? viewModelDayText.get() : null);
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
                    ObservableField<String> viewModelDayNameText = null;
                    if (viewModel != null) {
                        viewModelDayNameText = viewModel.getDayNameText();
                    }
                    updateRegistration(4, viewModelDayNameText);

                    dayNameText = ((viewModelDayNameText) != null ? viewModelDayNameText.get() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableField<String> viewModelEndMonthNameText = null;
                    if (viewModel != null) {
                        viewModelEndMonthNameText = viewModel.getEndMonthNameText();
                    }
                    updateRegistration(5, viewModelEndMonthNameText);

                    endMonthNameText = ((viewModelEndMonthNameText) != null ? viewModelEndMonthNameText.get() : null);
            }
        }
        // Uses the same masks as above, so a view is written only in a pass that also re-read its
        // string; text that did not change is left alone.
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.startDateText, dayText);
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.endDateText, dayNameText);
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.endDateHeader, monthNameText);
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, endDayText);
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, endDayNameText);
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.cancelText, endMonthNameText);
        }
    }

    private DayRangePickerAltBindingImpl(DataBindingComponent bindingComp, View root, Object[] bindings) {
        // The 20 slots are passed in the superclass's parameter order. 6 is the number of listener
        // slots, matching slots 0–5 used in executeBindings.
        super(bindingComp, root, 6
            , (BusCalendarPickerView) bindings[19]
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
        this.startDateText.setTag(null);
        this.endDateText.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.endDateHeader.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.cancelText.setTag(null);
        // setRootTag links root to this binding. invalidateAll then sets 0x80, so the first pass
        // registers all six fields and fills all six views.
        setRootTag(root);
        invalidateAll();
    }
}
