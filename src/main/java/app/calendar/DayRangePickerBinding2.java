/*
 * Declares the twenty view references and the DayRangeModel slot of a day-range picker binding. A
 * concrete subclass inflates the layout, passes the views into the constructor and implements
 * setViewModel. The views are final and assigned once. viewModel is protected so the subclass can
 * store the model it binds and getViewModel can return it.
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

public abstract class DayRangePickerBinding2 extends ViewDataBinding {

    public final CalendarPickerView calendarPicker;

    public final TextView startDateText;

    public final TextView endDateText;

    public final TextView rangeText;

    public final RelativeLayout rangeLayout;

    public final TextView titleText;

    public final View dividerView;

    public final CoordinatorLayout coordinatorLayout;

    public final TextView actionText;

    public final ImageView closeImage;

    public final RelativeLayout buttonLayout;

    public final RelativeLayout secondaryLayout;

    public final TextView subtitleText;

    public final TextView headerText;

    public final RelativeLayout bottomLayout;

    public final TextView footerText;

    public final TextView confirmText;

    public final View separatorView;

    public final TextView cancelText;

    public final Toolbar toolbar;

    /**
     * Set by the subclass's setViewModel and read during its executeBindings. It is null until a
     * model is supplied, and while it is null every bound view gets null text.
     */
    protected kso.mm.dayrangepicker.DayRangeModel viewModel;

    /**
     * localFieldCount is passed to ViewDataBinding and sizes its table of listener slots.
     * DayRangePickerBindingImpl2 passes 6, covering slots 0–5 used by updateRegistration.
     */
    protected DayRangePickerBinding2(Object bindingComp, View root, int localFieldCount
        , CalendarPickerView calendarPicker
        , TextView startDateText
        , TextView endDateText
        , TextView rangeText
        , RelativeLayout rangeLayout
        , TextView titleText
        , View dividerView
        , CoordinatorLayout coordinatorLayout
        , TextView actionText
        , ImageView closeImage
        , RelativeLayout buttonLayout
        , RelativeLayout secondaryLayout
        , TextView subtitleText
        , TextView headerText
        , RelativeLayout bottomLayout
        , TextView footerText
        , TextView confirmText
        , View separatorView
        , TextView cancelText
        , Toolbar toolbar
    ) {
        super(bindingComp, root, localFieldCount);
        this.calendarPicker = calendarPicker;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.rangeText = rangeText;
        this.rangeLayout = rangeLayout;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.coordinatorLayout = coordinatorLayout;
        this.actionText = actionText;
        this.closeImage = closeImage;
        this.buttonLayout = buttonLayout;
        this.secondaryLayout = secondaryLayout;
        this.subtitleText = subtitleText;
        this.headerText = headerText;
        this.bottomLayout = bottomLayout;
        this.footerText = footerText;
        this.confirmText = confirmText;
        this.separatorView = separatorView;
        this.cancelText = cancelText;
        this.toolbar = toolbar;
    }
    /** The calendar (view id toolbar). */
    public CalendarPickerView getCalendarPickerView() {
        return calendarPicker;
    }

    /** The done button (view id factorDivider_image). */
    public TextView getDone() {
        return titleText;
    }

    /** The close button (view id closeImage). */
    public ImageView getNav() {
        return closeImage;
    }

    /** The bound view model. */
    public kso.mm.dayrangepicker.DayRangeModel getViewModel() {
        return viewModel;
    }


    /**
     * An implementation stores the model in viewModel and schedules a rebind.
     * DayRangePickerBindingImpl2 also raises its view-model bit 0x40, so all six observed fields
     * are re-read.
     */
    public abstract void setViewModel(kso.mm.dayrangepicker.DayRangeModel arg);

}
