/*
 * Holds the views of a day-range picker layout as public final fields, assigned once in the
 * constructor, plus a DayRangeViewModel that subclasses keep in the protected viewModel field. It
 * has a plain CalendarPickerView and no accessor methods, so callers read the fields directly.
 */
package app.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.CalendarPickerView;

import kso.mm.dayrangepicker.DayRangeViewModel;

public abstract class DayRangePickerBinding extends ViewDataBinding {
    public final CalendarPickerView calendarPicker;
    public final TextView startDateText;
    public final TextView endDateText;
    public final TextView rangeLabel;
    public final RelativeLayout rangeContainer;
    public final TextView selectedDateText;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView titleText;
    public final ImageView closeButton;
    public final RelativeLayout headerContainer;
    public final View divider;
    public final TextView applyText;
    public final Toolbar toolbar;
    /**
     * Written only by a subclass's setViewModel; null until the first call.
     */
    protected DayRangeViewModel viewModel;

    protected DayRangePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarPickerView calendarPicker, TextView startDateText, TextView endDateText, TextView rangeLabel, RelativeLayout rangeContainer, TextView selectedDateText, CoordinatorLayout coordinatorLayout, TextView titleText, ImageView closeButton, RelativeLayout headerContainer, View divider, TextView applyText, Toolbar toolbar) {
        // The base class is set up with the component, root and local field count before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarPicker = calendarPicker;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.rangeLabel = rangeLabel;
        this.rangeContainer = rangeContainer;
        this.selectedDateText = selectedDateText;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.headerContainer = headerContainer;
        this.divider = divider;
        this.applyText = applyText;
        this.toolbar = toolbar;
    }

    /**
     * The implementation in DayRangePickerBindingImpl stores the model and schedules a rebind of
     * the bound text views.
     */
    public abstract void setViewModel(DayRangeViewModel viewModel);
}
