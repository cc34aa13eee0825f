/*
 * Fills the destination range picker layout from a DepartRangeModel by watching six
 * ObservableField<String> values (start and end month, day and day name) and copying each into its
 * own TextView. Setting the model, calling invalidateAll, or a set on a watched field ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and
 * re-reads only the fields whose masks match. Each pass re-points the field listeners at whatever
 * the current model returns, so a replaced model no longer drives the texts. All access to
 * mDirtyFlags is made under the instance lock.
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

import com.squareup.timessquare.DestinationCalendarPickerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.timepicker.BR;
import com.mobile.oway.myapplication.R;
import kso.mm.dayrangepicker.DepartRangeModel;

public class DestinationPickerBindingImpl extends DestinationPickerBinding  {

    /**
     * Maps layout ids to slots 7-19 of the array mapBindings returns; the slot number decides
     * which constructor parameter receives the view, so R.id.action in slot 10 becomes actionText
     * and R.id.hintText in slot 9 becomes hintText.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.iconImage, 8);
        sViewsWithIds.put(R.id.hintText, 9);
        sViewsWithIds.put(R.id.action, 10);
        sViewsWithIds.put(R.id.thirdText, 11);
        sViewsWithIds.put(R.id.labelText, 12);
        sViewsWithIds.put(R.id.contentLayout, 13);
        sViewsWithIds.put(R.id.headerLayout, 14);
        sViewsWithIds.put(R.id.separator, 15);
        sViewsWithIds.put(R.id.footerLayout, 16);
        sViewsWithIds.put(R.id.bottomLayout, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.calendarPicker, 19);
    }

    // Bits 0-5 track the observed view model fields, bit 6 the view model, bit 7 a full rebind.
    private long mDirtyFlags = -1L;

    public DestinationPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 20 slots (0-19); slots 0-6 have no id entry and are exactly the seven views
        // whose tags the private constructor clears.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 20, null, sViewsWithIds)
        );
    }

    private DestinationPickerBindingImpl(DataBindingComponent bindingComponent,
                                         View root,
                                         Object[] bindings) {
        // The 6 is the observable slot count, matching registrations 0-5 in executeBindings; each
        // cast throws ClassCastException if its slot holds another view type.
        super(bindingComponent,
                root,
                6,
                (DestinationCalendarPickerView) bindings[19],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[11],
                (RelativeLayout) bindings[14],
                (TextView) bindings[10],
                (View) bindings[18],
                (CoordinatorLayout) bindings[0],
                (TextView) bindings[2],
                (ImageView) bindings[8],
                (RelativeLayout) bindings[16],
                (RelativeLayout) bindings[13],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (RelativeLayout) bindings[17],
                (TextView) bindings[5],
                (TextView) bindings[12],
                (View) bindings[15],
                (TextView) bindings[9],
                (Toolbar) bindings[7]);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.coordinator.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Starts with every bit set, but this call overwrites it with bit 7 alone; bit 7 is in
        // every field mask, so the first pass fills all six texts.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects any other variable id with false; a non-DepartRangeModel value for viewModel
        // fails the cast.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((DepartRangeModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including bit 7 from invalidateAll, waits for the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, dropping any pending field bits; nothing is lost because
            // bit 7 (128) alone selects all six fields.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(DepartRangeModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 6 (64) belongs to every field mask as well, so a new model, or null, re-reads
            // and re-registers all six; with null each text becomes null.
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the one used in updateRegistration: 0 start month, 1 end day, 2 start day, 3
        // end day name, 4 start day name, 5 end month.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstField((ObservableField) object, fieldId);
            case 1 :
                return onChangeSecondField((ObservableField) object, fieldId);
            case 2 :
                return onChangeThirdField((ObservableField) object, fieldId);
            case 3 :
                return onChangeFourthField((ObservableField) object, fieldId);
            case 4 :
                return onChangeFifthField((ObservableField) object, fieldId);
            case 5 :
                return onChangeSixthField((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstField(ObservableField<String> FirstField, int fieldId) {
        // Reacts only to whole-object notices (BR._all), which ObservableField sends from set;
        // true tells the base class to request a rebind, false leaves the flags untouched.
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
    private boolean onChangeFourthField(ObservableField<String> FourthField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFifthField(ObservableField<String> FifthField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSixthField(ObservableField<String> SixthField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a set that arrives mid-pass raises
            // a new bit and another pass rather than being cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String firstFieldGet = null;
        String secondFieldGet = null;
        ObservableField<String> firstField = null;
        ObservableField<String> fourthField = null;
        String subtitleGet = null;
        ObservableField<String> secondField = null;
        String titleGet = null;
        ObservableField<String> sixthField = null;
        String thirdFieldGet = null;
        ObservableField<String> thirdField = null;
        ObservableField<String> fifthField = null;
        String captionGet = null;
        DepartRangeModel viewModel = this.viewModel;

        // 0xff covers all eight bits; each inner mask is one field bit plus 0xc0, the model and
        // full-rebind bits.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStartMonthText()
                        firstField = viewModel.getStartMonthText();
                    }
                    // Registration happens before the read so the listener follows the current
                    // field even when it is null, in which case the old listener is dropped.
                    updateRegistration(0, firstField);


                    if (firstField != null) {
                        // read viewModel.getStartMonthText().get()
                        firstFieldGet = firstField.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEndDayText()
                        secondField = viewModel.getEndDayText();
                    }
                    updateRegistration(1, secondField);


                    if (secondField != null) {
                        // read viewModel.getEndDayText().get()
                        secondFieldGet = secondField.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStartDayText()
                        thirdField = viewModel.getStartDayText();
                    }
                    updateRegistration(2, thirdField);


                    if (thirdField != null) {
                        // read viewModel.getStartDayText().get()
                        thirdFieldGet = thirdField.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEndDayNameText()
                        fourthField = viewModel.getEndDayNameText();
                    }
                    updateRegistration(3, fourthField);


                    if (fourthField != null) {
                        // read viewModel.getEndDayNameText().get()
                        captionGet = fourthField.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStartDayNameText()
                        fifthField = viewModel.getStartDayNameText();
                    }
                    updateRegistration(4, fifthField);


                    if (fifthField != null) {
                        // read viewModel.getStartDayNameText().get()
                        titleGet = fifthField.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEndMonthText()
                        sixthField = viewModel.getEndMonthText();
                    }
                    updateRegistration(5, sixthField);


                    if (sixthField != null) {
                        // read viewModel.getEndMonthText().get()
                        subtitleGet = sixthField.get();
                    }
            }
        }
        // Example: setting the end month text flags bit 5 (0x20); 0x20 & 0xe0 is nonzero but 0x20
        // masked with 0xc1, 0xc2, 0xc4, 0xc8 and 0xd0 is zero, so only valueText is rewritten.
        if ((dirtyFlags & 0xc4L) != 0) {

            // firstText shows the start day text (slot 2) and secondText below shows the start day
            // name (slot 4).
            TextViewBindingAdapter.setText(this.firstText, thirdFieldGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.secondText, titleGet);
        }
        // titleText and subtitleText show the start month (slot 0) and end day (slot 1).
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, firstFieldGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, secondFieldGet);
        }
        // captionText and valueText show the end day name (slot 3) and end month (slot 5).
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.captionText, captionGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, subtitleGet);
        }
    }
}
