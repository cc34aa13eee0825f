/*
 * Binds a SingleDayPicker to three TextViews of a single-date calendar layout. The model's month
 * name text goes to actionText, its day text to startDateText and its day name text to
 * endDateText. Each is an ObservableField<String> watched in listener slot 0, 1 or 2, and a change
 * sets dirty bit 0x1, 0x2 or 0x4 through onFieldChange. setViewModel adds 0x8 and invalidateAll
 * sets 0x10. executeBindings snapshots and clears the bits under the lock, then re-reads and
 * re-sets only the fields whose masks match.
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

public class SingleCalendarBindingImpl extends SingleCalendarBinding {

    /**
     * Gives slots 4–12 of the 13-slot array by view id. Slots 0–3 are the root layout and the
     * three text views bound in executeBindings, and they are not listed.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.park_halfLeft_view, 4);
        viewIdMap.put(R.id.closeImage, 5);
        viewIdMap.put(R.id.title_land_center_view, 6);
        viewIdMap.put(R.id.factorDivider_image, 7);
        viewIdMap.put(R.id.end_date_view, 8);
        viewIdMap.put(R.id.startDate_view, 9);
        viewIdMap.put(R.id.subtitle_view, 10);
        viewIdMap.put(R.id.park_halfRight_view, 11);
        viewIdMap.put(R.id.toolbar, 12);
    }
    // Bits 0x1-0x4: observed fields, 0x8: view model, 0x10: rebind everything
    private long dirtyFlags = -1L;

    public SingleCalendarBindingImpl(DataBindingComponent bindingComp, View root) {
        this(bindingComp, root, mapBindings(bindingComp, root, 13, null, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((kso.mm.dayrangepicker.SingleDayPicker) variable);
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
        // In executeBindings, slot 0 was registered to getMonthNameText, slot 1 to getDayText and
        // slot 2 to getDayNameText. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField) localFieldObj, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField) localFieldObj, fieldId);
            case 2 :
                return onChangeViewModelActionLabel((ObservableField) localFieldObj, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notification sets bit 0x1. The true result lets the library schedule
     * executeBindings.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionLabel(ObservableField<String> viewModelActionLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(kso.mm.dayrangepicker.SingleDayPicker viewModel) {
        // Bit 0x8 is part of all three masks (0x19, 0x1a and 0x1c), so a new or null model
        // re-reads every field and re-registers every slot.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops pending field bits without harm, because 0x10
            // also appears in all three masks.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change arriving mid-pass raises a new bit for the
        // next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        kso.mm.dayrangepicker.SingleDayPicker viewModel = this.viewModel;
        String monthNameText = null;
        String dayText = null;
        String dayNameText = null;

        // 0x1f is the union of all five bits, so when nothing is dirty the pass registers nothing
        // and sets no text.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = 0x10 | 0x8 | 0x1. Example: a change on the day text field leaves the flags at
            // 0x2. Both 0x2 & 0x19 and 0x2 & 0x1c are 0, so only the 0x1a block runs and only
            // startDateText is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> viewModelMonthNameText = null;
                if (viewModel != null) {
                    viewModelMonthNameText = viewModel.getMonthNameText();
                }
                updateRegistration(0, viewModelMonthNameText);

                monthNameText = ((viewModelMonthNameText) != null ? viewModelMonthNameText.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> viewModelDayText = null;
                if (viewModel != null) {
                    viewModelDayText = viewModel.getDayText();
                }
                updateRegistration(1, viewModelDayText);

                dayText = ((viewModelDayText) != null ? viewModelDayText.get() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> viewModelDayNameText = null;
                if (viewModel != null) {
                    viewModelDayNameText = viewModel.getDayNameText();
                }
                updateRegistration(2, viewModelDayNameText);

                dayNameText = ((viewModelDayNameText) != null ? viewModelDayNameText.get() : null);
            }
        }
        // Views are written under the same masks as the reads above, so a view changes only in a
        // pass that re-read its string. A null model or field sets null text.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.startDateText, dayText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.endDateText, dayNameText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.actionText, monthNameText);
        }
    }

    private SingleCalendarBindingImpl(DataBindingComponent bindingComp, View root, Object[] bindings) {
        // The 13 slots are cast to the superclass's parameter types, in its order. 3 is the number
        // of listener slots, matching slots 0–2 registered in executeBindings.
        super(bindingComp, root, 3
            , (CalendarPickerView) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[7]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[9]
            , (View) bindings[11]
            , (TextView) bindings[6]
            , (Toolbar) bindings[4]
        );
        this.startDateText.setTag(null);
        this.endDateText.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.actionText.setTag(null);
        // Once the tags of slots 0–3 are cleared and root is linked, invalidateAll sets 0x10, so
        // the first pass binds all three views.
        setRootTag(root);
        invalidateAll();
    }
}
