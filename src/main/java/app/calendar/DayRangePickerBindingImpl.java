/*
 * Binds three ObservableField<String> values from a DayRangeViewModel to three TextViews through a
 * bit set of dirty flags. Change callbacks, setViewModel and invalidateAll set bits under a lock
 * and request a rebind. executeBindings later takes and clears the bits, and it rewrites only the
 * texts whose bits are set. Bit 1 follows getDayNameText into titleText, bit 2 follows getDayText
 * into startDateText, bit 4 follows getMonthNameText into endDateText, bit 8 marks a new view
 * model and bit 16 a full refresh.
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
import kso.mm.dayrangepicker.DayRangeViewModel;
import app.timepicker.BR;
import com.mobile.oway.myapplication.R;

public class DayRangePickerBindingImpl extends DayRangePickerBinding {

    /**
     * Maps layout view ids to slots 4 through 12 of the bindings array; slots 0 to 3 hold the four
     * views whose tags the constructor clears.
     */
    private static final SparseIntArray viewIdsMap;
    /**
     * Written under synchronized (this) in the change handlers, the setters and executeBindings,
     * so a change that arrives during a pass is kept for the next pass.
     */
    private long dirtyFlags;

    public DayRangePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdsMap));
    }

    private boolean onChangeViewModelEndDate(ObservableField<String> viewModelEndDate, int fieldId) {
        // Only the whole-object notification id BR._all marks the value dirty; any other field id
        // is ignored and reported as no change.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelStartDate(ObservableField<String> viewModelStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; a non-null value of any other type fails with
        // ClassCastException at the cast.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((DayRangeViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration in executeBindings: 0 for
        // the day name, 1 for the day text and 2 for the month name.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeViewModelStartDate((ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangeViewModelEndDate((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(DayRangeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of each of the masks 25, 26 and 28, so a new model rereads and
            // rewrites all three texts.
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 16 alone already lies in every mask, so dropping the
            // older bits loses nothing.
            this.dirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and resets the flags under the lock; changes reported after this
            // point set fresh bits and trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitleG;
        String viewModelStartDateG;
        DayRangeViewModel localViewModel = this.viewModel;
        String viewModelEndDateG = null;
        // 31 is the union of all five bits; when none of them is set, no value is read.
        if ((dirtyFlags & 31) != 0L) {
            if ((dirtyFlags & 25) != 0L) {
                ObservableField<String> dayNameText = null;
                if (localViewModel != null) {
                    dayNameText = localViewModel.getDayNameText();
                }
                // Ties local field 0 to this field so that its later changes reach onFieldChange
                // case 0; a null field leaves nothing to observe.
                this.updateRegistration(0, dayNameText);
                if (dayNameText != null) {
                    viewModelTitleG = dayNameText.get();
                } else {
                    viewModelTitleG = null;
                }
            } else {
                viewModelTitleG = null;
            }
            if ((dirtyFlags & 26) != 0L) {
                ObservableField<String> dayText = null;
                if (localViewModel != null) {
                    dayText = localViewModel.getDayText();
                }
                this.updateRegistration(1, dayText);
                if (dayText != null) {
                    viewModelStartDateG = dayText.get();
                } else {
                    viewModelStartDateG = null;
                }
            } else {
                viewModelStartDateG = null;
            }
            if ((dirtyFlags & 28) != 0L) {
                ObservableField<String> monthNameText = null;
                if (localViewModel != null) {
                    monthNameText = localViewModel.getMonthNameText();
                }
                this.updateRegistration(2, monthNameText);
                if (monthNameText != null) {
                    viewModelEndDateG = monthNameText.get();
                }
            }
        } else {
            viewModelTitleG = null;
            viewModelStartDateG = null;
        }
        // Example: a dayText change sets only bit 2. Since 2 & 26 is nonzero while 2 & 25 and 2 &
        // 28 are zero, only startDateText is rewritten.
        if ((dirtyFlags & 26) != 0L) {
            TextViewBindingAdapter.setText(this.startDateText, viewModelStartDateG);
        }
        if ((dirtyFlags & 28) != 0L) {
            TextViewBindingAdapter.setText(this.endDateText, viewModelEndDateG);
        }
        if ((dirtyFlags & 25) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleG);
        }
    }

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.toolbar, 4);
        viewIdsMap.put(R.id.closeButton, 5);
        viewIdsMap.put(R.id.applyText, 6);
        viewIdsMap.put(R.id.selectedDateText, 7);
        viewIdsMap.put(R.id.rangeLabel, 8);
        viewIdsMap.put(R.id.headerContainer, 9);
        viewIdsMap.put(R.id.rangeContainer, 10);
        viewIdsMap.put(R.id.divider, 11);
        viewIdsMap.put(R.id.calendarPicker, 12);
    }

    private DayRangePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                3,
                (CalendarPickerView) bindings[12],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[8],
                (RelativeLayout) bindings[10],
                (TextView) bindings[7],
                (CoordinatorLayout) bindings[0],
                (TextView) bindings[2],
                (ImageView) bindings[5],
                (RelativeLayout) bindings[9],
                (View) bindings[11],
                (TextView) bindings[6],
                (Toolbar) bindings[4]);
        // Overwritten at once by invalidateAll, which leaves only bit 16 set so that the first
        // pass fills every text.
        this.dirtyFlags = -1;
        this.startDateText.setTag(null);
        this.endDateText.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
