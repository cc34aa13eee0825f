/*
 * Binds the six ObservableField<String> date texts of a FlightDayRangeViewModel to six TextViews
 * of an inflated layout. The texts are the start and end day, day name and month name. The
 * constructor finds the views with mapBindings, hands them to FlightPickerBinding, and calls
 * invalidateAll so the first executeBindings pass reads everything. After that, the mDirtyFlags
 * bitmask records what is stale: setViewModel sets one bit and each field's change callback sets
 * its own bit. executeBindings takes and clears the mask, re-reads and re-observes only the
 * matching fields, and writes their texts, with every mask access synchronized on this.
 */
package app.calendar;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.timepicker.BR;
import com.mobile.oway.myapplication.R;

public class FlightCalendarBindingImpl extends FlightPickerBinding  {

    /**
     * Maps layout ids to slots in the array that mapBindings fills. The ids here cover slots 7 to
     * 19, and slots 0 to 6 are left for views found through the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.badge, 9);
        sViewsWithIds.put(R.id.detail, 10);
        sViewsWithIds.put(R.id.caption, 11);
        sViewsWithIds.put(R.id.secondContainer, 12);
        sViewsWithIds.put(R.id.headerContainer, 13);
        sViewsWithIds.put(R.id.footerDivider, 14);
        sViewsWithIds.put(R.id.firstContainer, 15);
        sViewsWithIds.put(R.id.thirdContainer, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.calendarPicker, 18);
        sViewsWithIds.put(R.id.action, 19);
    }

    public FlightCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has twenty slots, one per view from 0 to 19. The null argument means no
        // included layouts need mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private FlightCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the observable-slot count and matches local ids 0 to 5 in onFieldChange. Each
        // bindings[i] cast must agree with the view type actually at that slot, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 6
            , (com.squareup.timessquare.FlightCalendarPickerView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.Button) bindings[19]
            , (android.view.View) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views. setRootTag then links the
        // root view back to this binding.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.coordinator.setTag(null);
        this.captionText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with bit 0x80 alone. Every mask in executeBindings
        // includes that bit, so the first pass loads all six texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x80 alone already selects every block
                // in executeBindings, so earlier bits add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false. The object is cast without a type check, so
        // a value of another type throws ClassCastException.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((kso.mm.dayrangepicker.FlightDayRangeViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, that is, between a change and the executeBindings
            // pass that clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(kso.mm.dayrangepicker.FlightDayRangeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in all six field masks, so a new view model, even null, makes the next
            // pass re-read and re-register every field.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the one passed to updateRegistration in executeBindings. A true return
        // tells ViewDataBinding to schedule a rebind, and ids outside 0 to 5 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartMonthNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEndDayText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStartDayText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEndDayNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStartDayNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEndMonthNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStartMonthNameText(androidx.databinding.ObservableField<java.lang.String> ViewModelStartMonthNameText, int fieldId) {
        // ObservableField.set reports its change as BR._all, so only that id marks bit 0x1. The
        // field passed in is never read, because executeBindings fetches the value again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndDayText(androidx.databinding.ObservableField<java.lang.String> ViewModelEndDayText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDayText(androidx.databinding.ObservableField<java.lang.String> ViewModelStartDayText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndDayNameText(androidx.databinding.ObservableField<java.lang.String> ViewModelEndDayNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDayNameText(androidx.databinding.ObservableField<java.lang.String> ViewModelStartDayNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndMonthNameText(androidx.databinding.ObservableField<java.lang.String> ViewModelEndMonthNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a change that arrives while views
            // are being written sets a fresh bit. That bit then causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every field and text stays null. The selected views then get null
        // text and their observers are dropped.
        kso.mm.dayrangepicker.FlightDayRangeViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartMonthNameText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndDayText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartDayText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndDayNameText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartDayNameText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndMonthNameText = null;
        java.lang.String viewModelStartMonthNameTextGet = null;
        java.lang.String viewModelEndDayTextGet = null;
        java.lang.String viewModelStartDayTextGet = null;
        java.lang.String viewModelEndDayNameTextGet = null;
        java.lang.String viewModelStartDayNameTextGet = null;
        java.lang.String viewModelEndMonthNameTextGet = null;

        // Skips all reads when no bit is set; each inner mask falls within 0xff.
        if ((dirtyFlags & 0xffL) != 0) {

            // The mask 0xc1 is bit 0x1 (start month name changed), plus 0x40 (new view model),
            // plus 0x80 (invalidate all). For example, if only the start day field fires, the mask
            // is 0x4. Then only the 0xc4 block and the firstText write run, and the other five
            // views keep their text.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStartMonthNameText()
                        viewModelStartMonthNameText = viewModel.getStartMonthNameText();
                    }
                    // Observes the current field under local id 0 and drops any earlier field held
                    // in that slot. After a model swap, the old model's changes therefore stop
                    // reaching this binding.
                    updateRegistration(0, viewModelStartMonthNameText);

                    // A null field yields null text rather than an exception.
                    if (viewModelStartMonthNameText != null) {
                        // read viewModel.getStartMonthNameText().get()
                        viewModelStartMonthNameTextGet = viewModelStartMonthNameText.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEndDayText()
                        viewModelEndDayText = viewModel.getEndDayText();
                    }
                    updateRegistration(1, viewModelEndDayText);

                    if (viewModelEndDayText != null) {
                        // read viewModel.getEndDayText().get()
                        viewModelEndDayTextGet = viewModelEndDayText.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStartDayText()
                        viewModelStartDayText = viewModel.getStartDayText();
                    }
                    updateRegistration(2, viewModelStartDayText);

                    if (viewModelStartDayText != null) {
                        // read viewModel.getStartDayText().get()
                        viewModelStartDayTextGet = viewModelStartDayText.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEndDayNameText()
                        viewModelEndDayNameText = viewModel.getEndDayNameText();
                    }
                    updateRegistration(3, viewModelEndDayNameText);

                    if (viewModelEndDayNameText != null) {
                        // read viewModel.getEndDayNameText().get()
                        viewModelEndDayNameTextGet = viewModelEndDayNameText.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStartDayNameText()
                        viewModelStartDayNameText = viewModel.getStartDayNameText();
                    }
                    updateRegistration(4, viewModelStartDayNameText);

                    if (viewModelStartDayNameText != null) {
                        // read viewModel.getStartDayNameText().get()
                        viewModelStartDayNameTextGet = viewModelStartDayNameText.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getEndMonthNameText()
                            viewModelEndMonthNameText = viewModel.getEndMonthNameText();
                        }
                        updateRegistration(5, viewModelEndMonthNameText);

                        if (viewModelEndMonthNameText != null) {
                            // read viewModel.getEndMonthNameText().get()
                            viewModelEndMonthNameTextGet = viewModelEndMonthNameText.get();
                        }
            }
        }
        // The writes use the same masks as the reads above, so a view is touched only when its
        // value was just read. TextViewBindingAdapter.setText leaves the view alone when the text
        // is unchanged.
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, viewModelStartDayTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, viewModelStartDayNameTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, viewModelStartMonthNameTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelEndDayTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelEndDayNameTextGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelEndMonthNameTextGet);
        }
    }
    /**
     * The field starts with every bit set. Field initializers run before the constructor body, so
     * invalidateAll replaces this value with 0x80 before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.startMonthNameText
        flag 1 (0x2L): viewModel.endDayText
        flag 2 (0x4L): viewModel.startDayText
        flag 3 (0x8L): viewModel.endDayNameText
        flag 4 (0x10L): viewModel.startDayNameText
        flag 5 (0x20L): viewModel.endMonthNameText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): all invalidated
    flag mapping end*/
}
