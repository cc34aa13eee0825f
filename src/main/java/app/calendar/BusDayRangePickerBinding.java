/*
 * Exposes the views of a calendar range-picker layout as public final fields, filled once by the
 * constructor, and holds a DayRangePicker view model that only a subclass can assign through the
 * abstract setViewModel. Three accessors hand out single views, and getViewModel returns whatever
 * the subclass last stored, which is null before any assignment.
 */
package app.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.BusCalendarPickerView;

import kso.mm.dayrangepicker.DayRangePicker;

public abstract class BusDayRangePickerBinding extends ViewDataBinding {
    public final BusCalendarPickerView busCalendarPicker;
    public final TextView startDateText;
    public final TextView endDateText;
    public final TextView rangeLabel;
    public final RelativeLayout rangeContainer;
    public final TextView selectedDateText;
    public final View divider;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView endDateHeader;
    public final ImageView closeIcon;
    public final RelativeLayout headerContainer;
    public final RelativeLayout applyContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RelativeLayout footerContainer;
    public final TextView cancelText;
    public final TextView confirmText;
    public final View footerDivider;
    public final TextView helperText;
    public final Toolbar toolbar;
    /**
     * Protected so the concrete subclass can write it in its setViewModel; it stays null until
     * that call.
     */
    protected DayRangePicker viewModel;

    protected BusDayRangePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, BusCalendarPickerView busCalendarPicker, TextView startDateText, TextView endDateText, TextView rangeLabel, RelativeLayout rangeContainer, TextView selectedDateText, View divider, CoordinatorLayout coordinatorLayout, TextView endDateHeader, ImageView closeIcon, RelativeLayout headerContainer, RelativeLayout applyContainer, TextView titleText, TextView subtitleText, RelativeLayout footerContainer, TextView cancelText, TextView confirmText, View footerDivider, TextView helperText, Toolbar toolbar) {
        // The superclass gets the binding component, root view and local field count before any
        // view is stored; each view argument is kept as passed, so a null view stays a null field.
        super(_bindingComponent, _root, _localFieldCount);
        this.busCalendarPicker = busCalendarPicker;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.rangeLabel = rangeLabel;
        this.rangeContainer = rangeContainer;
        this.selectedDateText = selectedDateText;
        this.divider = divider;
        this.coordinatorLayout = coordinatorLayout;
        this.endDateHeader = endDateHeader;
        this.closeIcon = closeIcon;
        this.headerContainer = headerContainer;
        this.applyContainer = applyContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerContainer = footerContainer;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.footerDivider = footerDivider;
        this.helperText = helperText;
        this.toolbar = toolbar;
    }
    /** The calendar (view id toolbar). */
    public BusCalendarPickerView getCalendarPickerView() {
        // Same instance as the public busCalendarPicker field.
        return busCalendarPicker;
    }

    /** The done button (view id factorDivider_image). */
    public TextView getDone() {
        // Returns selectedDateText, the same object as the public field, so callers may use either
        // one.
        return selectedDateText;
    }

    /** The close button (view id closeImage). */
    public ImageView getNav() {
        // Returns closeIcon, the same view as the public field.
        return closeIcon;
    }

    /** The bound view model. */
    public DayRangePicker getViewModel() {
        return viewModel;
    }


    /**
     * Concrete subclasses store the model in viewModel, and getViewModel reflects only what they
     * store.
     */
    public abstract void setViewModel(DayRangePicker viewModel);
}
