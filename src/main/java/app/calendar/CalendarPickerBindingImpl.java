/*
 * Fills the single-date picker layout from a SingleDateViewModel by watching three of its
 * ObservableField<String> values and copying them into three TextViews. Setting the view model,
 * calling invalidateAll, or a set on a watched field puts a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and re-reads only the fields whose
 * masks match. Each pass also moves the field listeners onto whatever ObservableField the current
 * view model returns, so a replaced model stops driving the texts. Every read and write of
 * mDirtyFlags happens under the instance lock.
 */
package app.calendar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import app.timepicker.SingleDateViewModel;

public class CalendarPickerBindingImpl extends CalendarPickerBinding  {

    /**
     * Maps layout ids to slots in the array mapBindings returns; the slot number, not the field
     * name, decides which constructor parameter gets each view, e.g. R.id.hintText lands in slot 6
     * and becomes valueText.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iconImage, 5);
        sViewsWithIds.put(R.id.hintText, 6);
        sViewsWithIds.put(R.id.thirdText, 7);
        sViewsWithIds.put(R.id.contentLayout, 8);
        sViewsWithIds.put(R.id.headerLayout, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.calendarPicker, 11);
        sViewsWithIds.put(R.id.action, 12);
    }

    // Bits 0-2 track the observed view model fields, bit 3 the view model, bit 4 a full rebind.
    private long mDirtyFlags = -1L;

    public CalendarPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 13 slots (0-12): slots 4-12 come from the id table, and slots 0-3, which have
        // no id entry, are exactly the four views whose tags the private constructor clears.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 13, null, sViewsWithIds)
        );
    }

    private CalendarPickerBindingImpl(DataBindingComponent bindingComponent,
                                      View root,
                                      Object[] bindings) {
        // The 3 is the observable slot count, matching registrations 0-2 in executeBindings; each
        // cast throws ClassCastException if its slot holds another view type.
        super(bindingComponent,
                root,
                3,
                (CalendarPickerView) bindings[11],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[7],
                (RelativeLayout) bindings[9],
                (Button) bindings[12],
                (CoordinatorLayout) bindings[0],
                (TextView) bindings[2],
                (ImageView) bindings[5],
                (RelativeLayout) bindings[8],
                (View) bindings[10],
                (TextView) bindings[6],
                (Toolbar) bindings[4]);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.coordinator.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is rejected with false; a value of the wrong type for viewModel
        // fails the cast.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((SingleDateViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 4 (0x10) alone is enough because every mask in
            // executeBindings includes it, so all three fields are re-read.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(SingleDateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 3 (0x8) is in every field mask too, so a new model, or null, re-reads and
            // re-registers all three fields; with null each text is set to null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so 0, 1 and 2 are the month name,
        // day and day name fields; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstField((ObservableField) object, fieldId);
            case 1 :
                return onChangeSecondField((ObservableField) object, fieldId);
            case 2 :
                return onChangeThirdField((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstField(ObservableField<String> FirstField, int fieldId) {
        // Only whole-object notices (BR._all), which ObservableField sends on set, mark slot 0
        // dirty; returning true tells the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondField(ObservableField<String> SecondField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdField(ObservableField<String> ThirdField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a field change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String firstFieldGet = null;
        String secondFieldGet = null;
        SingleDateViewModel viewModel = this.viewModel;
        ObservableField<String> firstField = null;
        ObservableField<String> secondField = null;
        String thirdFieldGet = null;
        ObservableField<String> thirdField = null;

        // 0x1f is the union of all five bits; each inner mask pairs one field bit with bits 3 and
        // 4.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMonthNameText()
                        firstField = viewModel.getMonthNameText();
                    }
                    // Moves the slot-0 listener to the current field before reading it; a null
                    // field drops the listener.
                    updateRegistration(0, firstField);


                    if (firstField != null) {
                        // read viewModel.getMonthNameText().get()
                        firstFieldGet = firstField.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDayText()
                        secondField = viewModel.getDayText();
                    }
                    updateRegistration(1, secondField);


                    if (secondField != null) {
                        // read viewModel.getDayText().get()
                        secondFieldGet = secondField.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDayNameText()
                        thirdField = viewModel.getDayNameText();
                    }
                    updateRegistration(2, thirdField);


                    if (thirdField != null) {
                        // read viewModel.getDayNameText().get()
                        thirdFieldGet = thirdField.get();
                    }
            }
        }
        // Example: a set on the day text flags bit 1 (0x2); 0x2 & 0x1a is nonzero while 0x2 & 0x19
        // and 0x2 & 0x1c are zero, so only firstText is rewritten, with the day text.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.firstText, secondFieldGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.secondText, thirdFieldGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.captionText, firstFieldGet);
        }
    }
}
