/*
 * Holds typed references to the views of a flight date-range picker layout and the
 * FlightDayRangeViewModel bound to them. A subclass passes every view to the constructor, which
 * keeps them in final fields. The subclass also implements setViewModel, which must store into the
 * protected viewModel field that getViewModel reads. The getters expose the
 * FlightCalendarPickerView, the confirm Button and the icon image under shorter names.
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

import com.squareup.timessquare.FlightCalendarPickerView;

import kso.mm.dayrangepicker.FlightDayRangeViewModel;

/**
 * Data binding for the flight date picker layout.
 */
public abstract class FlightPickerBinding extends ViewDataBinding {

    /**
     * Typed as FlightCalendarPickerView, so callers of getCalendarPickerView get the
     * flight-specific type without a cast.
     */
    public final FlightCalendarPickerView calendarPicker;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final RelativeLayout headerLayout;

    /**
     * The Button getDone returns; the destination picker's equivalent is a TextView instead.
     */
    public final Button confirmButton;

    public final View divider;

    public final CoordinatorLayout coordinator;

    public final TextView captionText;

    public final ImageView iconImage;

    public final RelativeLayout footerLayout;

    public final RelativeLayout contentLayout;

    public final TextView subtitleText;

    public final TextView valueText;

    public final RelativeLayout bottomLayout;

    public final TextView labelText;

    public final TextView separatorLabel;

    public final View separator;

    public final TextView hintText;

    public final Toolbar toolbar;

    /**
     * Null until a subclass's setViewModel assigns it, and getViewModel returns it unchanged.
     */
    protected FlightDayRangeViewModel viewModel;

    /**
     * Stores twenty views as given, fixing the view set for the binding's lifetime.
     */
    protected FlightPickerBinding(Object object, View view, int id,
                                  FlightCalendarPickerView calendarPicker, TextView firstText,
                                  TextView secondText, TextView thirdText,
                                  RelativeLayout headerLayout,
                                  Button confirmButton, View divider,
                                  CoordinatorLayout coordinator, TextView captionText, ImageView iconImage,
                                  RelativeLayout footerLayout, RelativeLayout contentLayout,
                                  TextView subtitleText, TextView valueText, RelativeLayout bottomLayout,
                                  TextView labelText, TextView separatorLabel,
                                  View separator, TextView hintText, Toolbar toolbar) {
        // The int named id is the one ViewDataBinding's constructor takes; the other two concrete
        // bindings in this package pass their observable field counts there.
        super(object, view, id);
        this.calendarPicker = calendarPicker;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.headerLayout = headerLayout;
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.coordinator = coordinator;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.bottomLayout = bottomLayout;
        this.labelText = labelText;
        this.separatorLabel = separatorLabel;
        this.separator = separator;
        this.hintText = hintText;
        this.toolbar = toolbar;
    }
    /** The calendar. */
    public FlightCalendarPickerView getCalendarPickerView() {
        return calendarPicker;
    }

    /** The done button (view id action). */
    public Button getDone() {
        return confirmButton;
    }

    /** The close button (view id icon). */
    public ImageView getNav() {
        return iconImage;
    }

    /** The bound view model. */
    public FlightDayRangeViewModel getViewModel() {
        return viewModel;
    }


    /**
     * Implementations must set viewModel themselves, since nothing in this class assigns it.
     */
    public abstract void setViewModel(FlightDayRangeViewModel viewModel);
}
