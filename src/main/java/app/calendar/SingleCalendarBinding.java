/*
 * Declares the thirteen view references and the SingleDayPicker model slot of a single-date
 * calendar binding. A subclass passes the views to the constructor once and implements
 * setViewModel. The getters return fields the constructor fixed, and getViewModel returns whatever
 * the subclass last stored.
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

public abstract class SingleCalendarBinding extends ViewDataBinding {

    public final CalendarPickerView calendarPicker;

    public final TextView startDateText;

    public final TextView endDateText;

    public final TextView rangeText;

    public final RelativeLayout rangeLayout;

    public final TextView titleText;

    public final CoordinatorLayout coordinatorLayout;

    public final TextView actionText;

    public final ImageView closeImage;

    public final RelativeLayout buttonLayout;

    public final View dividerView;

    public final TextView subtitleText;

    public final Toolbar toolbar;

    /**
     * Stored by the subclass's setViewModel and read in its executeBindings. It is null until a
     * model is set, and a null model is bound as null text.
     */
    protected kso.mm.dayrangepicker.SingleDayPicker viewModel;

    /**
     * localFieldCount sizes the ViewDataBinding listener table. SingleCalendarBindingImpl passes 3
     * for its three observed text fields.
     */
    protected SingleCalendarBinding(Object bindingComp, View root, int localFieldCount
        , CalendarPickerView calendarPicker
        , TextView startDateText
        , TextView endDateText
        , TextView rangeText
        , RelativeLayout rangeLayout
        , TextView titleText
        , CoordinatorLayout coordinatorLayout
        , TextView actionText
        , ImageView closeImage
        , RelativeLayout buttonLayout
        , View dividerView
        , TextView subtitleText
        , Toolbar toolbar
    ) {
        super(bindingComp, root, localFieldCount);
        this.calendarPicker = calendarPicker;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.rangeText = rangeText;
        this.rangeLayout = rangeLayout;
        this.titleText = titleText;
        this.coordinatorLayout = coordinatorLayout;
        this.actionText = actionText;
        this.closeImage = closeImage;
        this.buttonLayout = buttonLayout;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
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
    public kso.mm.dayrangepicker.SingleDayPicker getViewModel() {
        return viewModel;
    }


    /**
     * An implementation stores the model in viewModel. SingleCalendarBindingImpl also raises dirty
     * bit 0x8 and schedules a rebind.
     */
    public abstract void setViewModel(kso.mm.dayrangepicker.SingleDayPicker arg);

}
