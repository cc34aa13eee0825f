/*
 * Holds typed references to the views of a single-date calendar picker layout together with the
 * SingleDateViewModel bound to them. A subclass passes every view into the constructor, which
 * stores them in final fields. The subclass also implements setViewModel, which must fill the
 * protected viewModel field that getViewModel reads. The getters expose the calendar, the confirm
 * button and the icon image under shorter names.
 */
package app.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.CalendarPickerView;

import app.timepicker.SingleDateViewModel;

/**
 * Data binding for the calendar date picker layout.
 */
public abstract class CalendarPickerBinding extends ViewDataBinding {

    public final CalendarPickerView calendarPicker;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final RelativeLayout headerLayout;

    public final Button confirmButton;

    public final CoordinatorLayout coordinator;

    public final TextView captionText;

    public final ImageView iconImage;

    public final RelativeLayout contentLayout;

    public final View divider;

    public final TextView valueText;

    public final Toolbar toolbar;

    /**
     * Stays null until a subclass's setViewModel assigns it, so getViewModel returns null before
     * the first bind.
     */
    protected SingleDateViewModel viewModel;

    /**
     * The int named id is forwarded unchanged to ViewDataBinding; CalendarPickerBindingImpl passes
     * 3 here, matching the three observable fields it registers.
     */
    protected CalendarPickerBinding(Object object, View view, int id,
                                    CalendarPickerView calendarPicker, TextView firstText,
                                    TextView secondText, TextView thirdText,
                                    RelativeLayout headerLayout,
                                    Button confirmButton, CoordinatorLayout coordinator,
                                    TextView captionText, ImageView iconImage,
                                    RelativeLayout contentLayout, View divider, TextView valueText, Toolbar toolbar) {
        super(object, view, id);
        this.calendarPicker = calendarPicker;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.headerLayout = headerLayout;
        this.confirmButton = confirmButton;
        this.coordinator = coordinator;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.valueText = valueText;
        this.toolbar = toolbar;
    }
    /** The calendar. */
    public CalendarPickerView getCalendarPickerView() {
        return calendarPicker;
    }

    /** The done button (view id action). */
    public Button getDone() {
        // Returns the same object as the public confirmButton field, so callers may use either.
        return confirmButton;
    }

    /** The close button (view id iconImage). */
    public ImageView getNav() {
        return iconImage;
    }

    /** The bound view model. */
    public SingleDateViewModel getViewModel() {
        return viewModel;
    }


    /**
     * Abstract so the concrete binding can mark its state dirty and schedule a rebind as well as
     * storing the model; implementations must assign viewModel themselves.
     */
    public abstract void setViewModel(SingleDateViewModel viewModel);
}
