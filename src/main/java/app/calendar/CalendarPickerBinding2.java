/*
 * Binds a DateRangeViewModel to the calendar picker layout by copying six observable strings into
 * six TextViews. Each string has a registration slot (0–5) and a dirty bit. An observable change,
 * setViewModel or invalidateAll sets bits under the object lock and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views they cover. The
 * views are collected once by mapBindings into an index-ordered array, which the private
 * constructor passes to the base class in a fixed order.
 */
package app.calendar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.squareup.timessquare.CalendarPickerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.timepicker.BR;
import app.timepicker.DateRangeViewModel;
import com.mobile.oway.myapplication.R;

public class CalendarPickerBinding2 extends CalendarPickerBindingBase {

    // data binding
    private long mDirtyFlags = -1L;

    public CalendarPickerBinding2(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // Asks mapBindings for a 20-entry array with one view per binding index, using sViewIds
        // for the views it finds by id. Each index from 0 to 19 must match the cast the private
        // constructor applies at that position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewIds));
    }

    @Override
    public void setViewModel(@Nullable DateRangeViewModel viewModel) {
        // The model is stored before bit 64 is set. That way the next executeBindings re-fetches
        // all six observables from this model and moves each registration slot onto its fields.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted, and any other id returns false to show the variable is
        // not part of this layout. A value that is not a DateRangeViewModel throws
        // ClassCastException in the cast.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((DateRangeViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true whenever any bit is set, including the 128 the constructor leaves until
            // the first executeBindings clears it.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed in. 128 alone is enough, because every mask
            // in executeBindings includes it, so all six texts are read and registered again.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot, the same number executeBindings passes to
        // updateRegistration. The unchecked casts hold because each slot is only registered with
        // an ObservableField<String> or null. Slot 0 holds the start month name, 1 the end day, 2
        // the start day, 3 the end day name, 4 the start day name and 5 the end month name. An
        // unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelStartDate((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelRangeLabel((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelAction((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHint(
            ObservableField<String> observable, int fieldId) {
        // Reacts only to BR._all, the id an ObservableField sends when set() changes its value,
        // and ignores any other id. Returning true lets ViewDataBinding schedule a rebind, and bit
        // 32 limits the refresh to slot 5, the end month name shown in messageText.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAction(
            ObservableField<String> observable, int fieldId) {
        // Slot 4, the start day name, goes to secondLabel.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStartDate(
            ObservableField<String> observable, int fieldId) {
        // Slot 2, the start day, goes to firstLabel.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRangeLabel(
            ObservableField<String> observable, int fieldId) {
        // Slot 3, the end day name, goes to endDateText.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(
            @NonNull ObservableField<String> observable, int fieldId) {
        // Slot 1, the end day, goes to startDateText.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(
            @NonNull ObservableField<String> observable, int fieldId) {
        // Slot 0, the start month name, goes to rangeLabel.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared in one locked step. A change that arrives while views are
        // being written therefore sets a fresh bit and causes another pass, rather than being
        // wiped out by a later clear.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final DateRangeViewModel viewModel = this.mViewModel;
        String startMonth = null, endDayName = null, startDay = null, endDay = null,
                startDayName = null, endMonth = null;
        // Any bit from 1 to 128 enters the fetch phase. Each inner mask is one slot bit plus 0xC0,
        // so a new model or a full rebind refreshes every slot. Example: only slot 3 changed, so
        // dirtyFlags = 8. Then 0xC8 & 8 = 8 while the other five masks give 0, so only endDayName
        // is read and only endDateText is written.
        if ((0xFFL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0xC1L) != 0L) {
                ObservableField<String> startMonthTextObservable =
                        viewModel != null ? viewModel.getStartMonthNameText() : null;
                // Moves slot 0 onto the current model's field. With a null model the observable is
                // null, so the slot is unregistered and startMonth stays null, which clears
                // rangeLabel below.
                updateRegistration(0, startMonthTextObservable);
                if (startMonthTextObservable != null) {
                    startMonth = startMonthTextObservable.get();
                }
            }
            if ((dirtyFlags & 0xC2L) != 0L) {
                ObservableField<String> endDayTextObservable =
                        viewModel != null ? viewModel.getEndDayText() : null;
                updateRegistration(1, endDayTextObservable);
                if (endDayTextObservable != null) {
                    endDay = endDayTextObservable.get();
                }
            }
            if ((dirtyFlags & 0xC4L) != 0L) {
                ObservableField<String> startDayTextObservable =
                        viewModel != null ? viewModel.getStartDayText() : null;
                updateRegistration(2, startDayTextObservable);
                if (startDayTextObservable != null) {
                    startDay = startDayTextObservable.get();
                }
            }
            if ((dirtyFlags & 0xC8L) != 0L) {
                ObservableField<String> endDayNameTextObservable =
                        viewModel != null ? viewModel.getEndDayNameText() : null;
                updateRegistration(3, endDayNameTextObservable);
                if (endDayNameTextObservable != null) {
                    endDayName = endDayNameTextObservable.get();
                }
            }
            if ((dirtyFlags & 0xD0L) != 0L) {
                ObservableField<String> startDayNameTextObservable =
                        viewModel != null ? viewModel.getStartDayNameText() : null;
                updateRegistration(4, startDayNameTextObservable);
                if (startDayNameTextObservable != null) {
                    startDayName = startDayNameTextObservable.get();
                }
            }
            if ((dirtyFlags & 0xE0L) != 0L) {
                ObservableField<String> endMonthTextObservable =
                        viewModel != null ? viewModel.getEndMonthNameText() : null;
                updateRegistration(5, endMonthTextObservable);
                if (endMonthTextObservable != null) {
                    endMonth = endMonthTextObservable.get();
                }
            }
        }
        // Each view is written only under the same mask that fetched its value. A view whose slot
        // was not fetched in this pass keeps its current text.
        if ((0xC4L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(firstLabel, startDay);
        }
        if ((dirtyFlags & 0xD0L) != 0) {
            TextViewBindingAdapter.setText(secondLabel, startDayName);
        }
        if ((dirtyFlags & 0xC1L) != 0) {
            TextViewBindingAdapter.setText(rangeLabel, startMonth);
        }
        if ((0xC2L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(startDateText, endDay);
        }
        if ((0xC8L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(endDateText, endDayName);
        }
        if ((dirtyFlags & 0xE0L) != 0) {
            TextViewBindingAdapter.setText(messageText, endMonth);
        }
    }

    private CalendarPickerBinding2(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root,
                                   @NonNull Object[] args) {
        // Each cast takes the args index that mapBindings filled for that view. Indices 0–6 are
        // tagged views (rootLayout is 0, firstLabel 1, rangeLabel 2), and 7–19 come from sViewIds.
        // The 6 is the number of observable registration slots that onFieldChange and
        // updateRegistration use.
        super(bindingComponent,
                root,
                6,
                (CalendarPickerView) args[19],
                (TextView) args[1],
                (TextView) args[3],
                (TextView) args[11],
                (RelativeLayout) args[14],
                (TextView) args[10],
                (View) args[18],
                (CoordinatorLayout) args[0],
                (TextView) args[2],
                (ImageView) args[8],
                (RelativeLayout) args[16],
                (RelativeLayout) args[13],
                (TextView) args[4],
                (TextView) args[6],
                (RelativeLayout) args[17],
                (TextView) args[5],
                (TextView) args[12],
                (View) args[15],
                (TextView) args[9],
                (Toolbar) args[7]);
        // Clears the layout binding tags on the seven tagged views, since they are now held in
        // fields.
        firstLabel.setTag(null);
        secondLabel.setTag(null);
        rootLayout.setTag(null);
        rangeLabel.setTag(null);
        startDateText.setTag(null);
        endDateText.setTag(null);
        messageText.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 128 so the first executeBindings fills every text and registers all six slots.
        invalidateAll();
    }

    /**
     * Maps layout ids to binding indices for the untagged views that still get fields. Each index
     * must equal the args position the private constructor casts. For example, actionView at 10
     * becomes selectedDayLabel, which getDone returns.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.toolbar, 7);
        sViewIds.put(R.id.iconView, 8);
        sViewIds.put(R.id.badgeView, 9);
        sViewIds.put(R.id.actionView, 10);
        sViewIds.put(R.id.detailView, 11);
        sViewIds.put(R.id.captionView, 12);
        sViewIds.put(R.id.secondContainer, 13);
        sViewIds.put(R.id.headerContainer, 14);
        sViewIds.put(R.id.footerDivider, 15);
        sViewIds.put(R.id.firstContainer, 16);
        sViewIds.put(R.id.thirdContainer, 17);
        sViewIds.put(R.id.dividerView, 18);
        // Index 19 is the last entry of the 20-entry array and becomes calendarPicker, the first
        // view passed to the base constructor.
        sViewIds.put(R.id.calendarPicker, 19);
    }
}
