/*
 * Binds an InsuranceViewModel to a flight calendar layout by copying six observable strings into
 * six TextViews. Changes arrive as dirty bits set under the object lock by observable callbacks,
 * setDataModel or invalidateAll, and each one requests a rebind. executeBindings then takes the
 * bits, re-reads only the observables whose masks match, and writes the matching views. Views are
 * located once by mapBindings and cast by array index in the private constructor, so sViewIds and
 * those casts must stay in step.
 */
package app.calendar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.squareup.timessquare.FlightCalendarPickerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.timepicker.BR;
import com.mobile.oway.myapplication.R;
import kso.mm.dayrangepicker.InsuranceViewModel;

/**
 * Binds the seven tagged views of this layout to six string observables of an InsuranceViewModel.
 * Each observable owns one registration slot and one dirty bit (1, 2, 4, 8, 16, 32). Bit 64 means
 * the model object was replaced, and bit 128 means rebind everything.
 */
public class FlightCalendarPickerBinding extends FlightCalendarBinding {

    // data binding
    private long mDirtyFlags = -1L;

    public FlightCalendarPickerBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // Collects 20 views by binding index. The private constructor expects exactly this array
        // layout, with indices 7–19 taken from sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewIds));
    }

    @Override
    public void setDataModel(@Nullable InsuranceViewModel uiModel) {
        // The model is stored before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.dataModel = uiModel;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        // The change is announced under BR.viewModel, the same id setVariable accepts, even though
        // the field here is dataModel. Bit 64 above makes every slot re-read from the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id except BR.viewModel is rejected with false. A value that is not an
        // InsuranceViewModel fails the cast with ClassCastException.
        if (variableId != BR.viewModel) {
            return false;
        }
        setDataModel((InsuranceViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the 128 left by the constructor until
            // the first pass clears it.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 128. Every refresh mask contains 128, so all six observables
            // are fetched and registered again.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one executeBindings gave updateRegistration, which is why the
        // casts to ObservableField<String> hold. Slot 0 is the start month (hintView), 1 the end
        // day (priceView), 2 the start day (titleView), 3 the end day name (dateView), 4 the start
        // day name (subtitleView) and 5 the end month (buttonLabelView). An unknown slot returns
        // false and schedules nothing.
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
        // Only BR._all, sent when an ObservableField's value is set, marks slot 5 dirty. Returning
        // true lets ViewDataBinding request a rebind.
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
        // Marks slot 4, the start day name that feeds subtitleView.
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
        // Marks slot 2, the start day that feeds titleView.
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
        // Marks slot 3, the end day name that feeds dateView.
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
        // Marks slot 1, the end day that feeds priceView.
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
        // Marks slot 0, the start month that feeds hintView.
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
        // The bits are copied and zeroed in one locked step. A callback that fires while views are
        // being written then sets a new bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final InsuranceViewModel dataModel = this.dataModel;
        String endMonth = null, endDayName = null, startDay = null, endDay = null, startDayName = null,
                startMonth = null;
        // Each inner mask is one slot bit ORed with 64 and 128. Example: after setDataModel,
        // dirtyFlags = 64, so all six masks match and every value is read from the new model.
        // After only slot 1 changes, dirtyFlags = 2, so only 0xC2 matches and only priceView is
        // updated.
        if ((0xFFL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0xC1L) != 0L) {
                ObservableField<String> startMonthTextObservable =
                        dataModel != null ? dataModel.getStartMonthText() : null;
                // Moves slot 0's listener to the current model's field. A null model unregisters
                // the slot and leaves startMonth null.
                updateRegistration(0, startMonthTextObservable);
                if (startMonthTextObservable != null) {
                    startMonth = startMonthTextObservable.get();
                }
            }
            if ((dirtyFlags & 0xC2L) != 0L) {
                ObservableField<String> endDayTextObservable =
                        dataModel != null ? dataModel.getEndDayText() : null;
                updateRegistration(1, endDayTextObservable);
                if (endDayTextObservable != null) {
                    endDay = endDayTextObservable.get();
                }
            }
            if ((dirtyFlags & 0xC4L) != 0L) {
                ObservableField<String> startDayTextObservable =
                        dataModel != null ? dataModel.getStartDayText() : null;
                updateRegistration(2, startDayTextObservable);
                if (startDayTextObservable != null) {
                    startDay = startDayTextObservable.get();
                }
            }
            if ((dirtyFlags & 0xC8L) != 0L) {
                ObservableField<String> endDayNameTextObservable =
                        dataModel != null ? dataModel.getEndDayNameText() : null;
                updateRegistration(3, endDayNameTextObservable);
                if (endDayNameTextObservable != null) {
                    endDayName = endDayNameTextObservable.get();
                }
            }
            if ((dirtyFlags & 0xD0L) != 0L) {
                ObservableField<String> startDayNameTextObservable =
                        dataModel != null ? dataModel.getStartDayNameText() : null;
                updateRegistration(4, startDayNameTextObservable);
                if (startDayNameTextObservable != null) {
                    startDayName = startDayNameTextObservable.get();
                }
            }
            if ((dirtyFlags & 0xE0L) != 0L) {
                ObservableField<String> endMonthTextObservable =
                        dataModel != null ? dataModel.getEndMonthText() : null;
                updateRegistration(5, endMonthTextObservable);
                if (endMonthTextObservable != null) {
                    endMonth = endMonthTextObservable.get();
                }
            }
        }
        // Each write uses the same mask as its fetch, so views whose slots were not dirty keep
        // their text. A null value clears the text.
        if ((0xC4L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(titleView, startDay);
        }
        if ((dirtyFlags & 0xD0L) != 0) {
            TextViewBindingAdapter.setText(subtitleView, startDayName);
        }
        if ((dirtyFlags & 0xC1L) != 0) {
            TextViewBindingAdapter.setText(hintView, startMonth);
        }
        if ((0xC2L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(priceView, endDay);
        }
        if ((0xC8L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(dateView, endDayName);
        }
        if ((dirtyFlags & 0xE0L) != 0) {
            TextViewBindingAdapter.setText(buttonLabelView, endMonth);
        }
    }

    private FlightCalendarPickerBinding(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root,
                                        @NonNull Object[] args) {
        // args[18], from the calendarPicker id, is cast to FlightCalendarPickerView, and args[19],
        // from the actionView id, is cast to Button. A view of another class under either id
        // throws ClassCastException here. The 6 is the number of observable slots.
        super(bindingComponent,
                root,
                6,
                (FlightCalendarPickerView) args[18],
                (TextView) args[1],
                (TextView) args[3],
                (TextView) args[10],
                (RelativeLayout) args[13],
                (Button) args[19],
                (View) args[17],
                (CoordinatorLayout) args[0],
                (TextView) args[2],
                (ImageView) args[8],
                (RelativeLayout) args[15],
                (RelativeLayout) args[12],
                (TextView) args[4],
                (TextView) args[6],
                (RelativeLayout) args[16],
                (TextView) args[5],
                (TextView) args[11],
                (View) args[14],
                (TextView) args[9],
                (Toolbar) args[7]);
        // Removes the layout binding tags from the seven tagged views now that the fields hold
        // them.
        titleView.setTag(null);
        subtitleView.setTag(null);
        rootLayout.setTag(null);
        hintView.setTag(null);
        priceView.setTag(null);
        dateView.setTag(null);
        buttonLabelView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Bit 128 makes the first executeBindings fill all six texts and register every slot.
        invalidateAll();
    }

    /**
     * Maps layout ids to binding indices 7–19 for the untagged views. Indices 0–6 are absent here
     * and come from the layout's tags. Each index must match the args position cast in the private
     * constructor.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.toolbar, 7);
        sViewIds.put(R.id.iconView, 8);
        sViewIds.put(R.id.badgeView, 9);
        sViewIds.put(R.id.detailView, 10);
        sViewIds.put(R.id.captionView, 11);
        sViewIds.put(R.id.secondContainer, 12);
        sViewIds.put(R.id.headerContainer, 13);
        sViewIds.put(R.id.footerDivider, 14);
        sViewIds.put(R.id.firstContainer, 15);
        sViewIds.put(R.id.thirdContainer, 16);
        sViewIds.put(R.id.dividerView, 17);
        sViewIds.put(R.id.calendarPicker, 18);
        // actionView takes the last index, 19, which the constructor casts to Button.
        sViewIds.put(R.id.actionView, 19);
    }
}
