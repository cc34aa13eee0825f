/*
 * Holds typed references to the views of a destination date-range picker layout and the
 * DepartRangeModel bound to them. A subclass hands every view to the constructor, which keeps them
 * in final fields. The subclass also implements setViewModel, which must store into the protected
 * viewModel field that getViewModel returns. The getters expose the DestinationCalendarPickerView,
 * the action TextView and the icon image under shorter names.
 */
package app.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.DestinationCalendarPickerView;

import kso.mm.dayrangepicker.DepartRangeModel;

/**
* Data binding for the destination date picker layout.
*/
public abstract class DestinationPickerBinding extends ViewDataBinding {

    public final DestinationCalendarPickerView calendarPicker;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final RelativeLayout headerLayout;

    /**
     * Held as a TextView rather than a Button; getDone returns this same object.
     */
    public final TextView actionText;

    public final View divider;

    public final CoordinatorLayout coordinator;

    public final TextView titleText;

    public final ImageView iconImage;

    public final RelativeLayout footerLayout;

    public final RelativeLayout contentLayout;

    public final TextView subtitleText;

    public final TextView captionText;

    public final RelativeLayout bottomLayout;

    public final TextView valueText;

    public final TextView labelText;

    public final View separator;

    public final TextView hintText;

    public final Toolbar toolbar;

    /**
     * Null until a subclass's setViewModel assigns it; getViewModel gives back exactly this field.
     */
    protected DepartRangeModel viewModel;

    /**
     * Twenty views are stored as given, fixing the view set for the binding's lifetime; the int id
     * goes straight to ViewDataBinding, and DestinationPickerBindingImpl passes 6, one per
     * observable text field it watches.
     */
    protected DestinationPickerBinding(Object object, View view, int id, DestinationCalendarPickerView calendarPicker,
                                       TextView firstText, TextView secondText, TextView thirdText,
                                       RelativeLayout headerLayout, TextView actionText, View divider,
                                       CoordinatorLayout coordinator, TextView titleText, ImageView iconImage,
                                       RelativeLayout footerLayout, RelativeLayout contentLayout,
                                       TextView subtitleText, TextView captionText, RelativeLayout bottomLayout,
                                       TextView valueText, TextView labelText, View separator,
                                       TextView hintText, Toolbar toolbar) {
        super(object, view, id);
        this.calendarPicker = calendarPicker;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.headerLayout = headerLayout;
        this.actionText = actionText;
        this.divider = divider;
        this.coordinator = coordinator;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.bottomLayout = bottomLayout;
        this.valueText = valueText;
        this.labelText = labelText;
        this.separator = separator;
        this.hintText = hintText;
        this.toolbar = toolbar;
    }
    /** The calendar. */
    public DestinationCalendarPickerView getCalendarPickerView() {
        return calendarPicker;
    }

    /** The done button (view id action). */
    public TextView getDone() {
        // Return type is TextView, unlike the Button returned by getDone in CalendarPickerBinding
        // and FlightPickerBinding.
        return actionText;
    }

    /** The close button (view id iconImage). */
    public ImageView getNav() {
        return iconImage;
    }

    /** The bound view model. */
    public DepartRangeModel getViewModel() {
        return viewModel;
    }


    /**
     * Accepts a DepartRangeModel or null; implementations must assign viewModel, since
     * getViewModel reads only that field.
     */
    public abstract void setViewModel(DepartRangeModel viewModel);
}
