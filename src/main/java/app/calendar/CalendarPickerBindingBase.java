/*
 * Holds the view references and the current view model for the calendar picker binding, and leaves
 * setViewModel and the rebind logic to a subclass. A subclass constructor passes every view
 * already cast, plus the number of observable slots it will register. The view fields are final,
 * so they stay fixed for the binding's lifetime. Callers reach the picker, the done and close
 * views and the model through the getters.
 */
package app.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.CalendarPickerView;

import app.timepicker.DateRangeViewModel;

public abstract class CalendarPickerBindingBase extends ViewDataBinding {

    /**
     * Null until a subclass assigns it. getViewModel hands it back as it is, with no null check.
     */
    protected DateRangeViewModel mViewModel;
    @NonNull
    public final CalendarPickerView calendarPicker;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView selectedDayLabel;
    @NonNull
    public final View divider;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final TextView rangeLabel;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout startContainer;
    @NonNull
    public final RelativeLayout endContainer;
    @NonNull
    public final TextView startDateText;
    @NonNull
    public final TextView endDateText;
    @NonNull
    public final RelativeLayout buttonContainer;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final Toolbar toolbar;

    protected CalendarPickerBindingBase(Object bindingComponent, View root, int localFieldCount,
                                        CalendarPickerView calendarPicker, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
                                        RelativeLayout headerLayout, TextView selectedDayLabel, View divider, CoordinatorLayout rootLayout, TextView rangeLabel, ImageView iconView,
                                        RelativeLayout startContainer, RelativeLayout endContainer, TextView startDateText, TextView endDateText, RelativeLayout buttonContainer, TextView messageText, TextView hintText,
                                        View separator, TextView actionText, Toolbar toolbar) {
        // localFieldCount sizes ViewDataBinding's table of observable registrations, so every slot
        // number a subclass uses must be below it.
        super(bindingComponent, root, localFieldCount);
        this.calendarPicker = calendarPicker;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.headerLayout = headerLayout;
        this.selectedDayLabel = selectedDayLabel;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.rangeLabel = rangeLabel;
        this.iconView = iconView;
        this.startContainer = startContainer;
        this.endContainer = endContainer;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.buttonContainer = buttonContainer;
        this.messageText = messageText;
        this.hintText = hintText;
        this.separator = separator;
        this.actionText = actionText;
        this.toolbar = toolbar;
    }
    /** The calendar. */
    public CalendarPickerView getCalendarPickerView() {
        // Returns the view given as the first view argument of the constructor.
        return calendarPicker;
    }

    /** The done button (view id actionView). */
    public TextView getDone() {
        // Backed by selectedDayLabel, the sixth view argument of the constructor. Making another
        // view the done control means changing what the subclass passes in that position.
        return selectedDayLabel;
    }

    /** The close button (view id iconView). */
    public ImageView getNav() {
        // Backed by iconView, the tenth view argument of the constructor.
        return iconView;
    }

    /** The bound view model. */
    public DateRangeViewModel getViewModel() {
        // Returns the model stored by setViewModel, or null if none has been set.
        return mViewModel;
    }


    /**
     * In CalendarPickerBinding2 this stores the model, sets bit 64, notifies BR.viewModel and
     * requests a rebind. A null model clears all six bound texts.
     */
    public abstract void setViewModel(DateRangeViewModel viewModel);

}
