/*
 * Keeps direct references to the twenty views of a flight date-range calendar screen and to the
 * bound InsuranceViewModel, on top of ViewDataBinding. The protected constructor passes the
 * component, root and count up to ViewDataBinding first. It then stores each view argument in its
 * matching final field, so the view set is fixed for the life of the binding. Binding the model is
 * left to a subclass through the abstract setDataModel, while getDataModel only reads the
 * protected field back.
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

import kso.mm.dayrangepicker.InsuranceViewModel;

/**
 * Same view set as HotelCalendarBinding, except that actionView is a Button, the calendar is a
 * FlightCalendarPickerView, and the model type is InsuranceViewModel.
 */
public abstract class FlightCalendarBinding extends ViewDataBinding {

	/**
	 * The view fields are public and final, and each is set once by the constructor with no null
	 * check. A view the caller passes as null therefore stays null for the life of the binding.
	 */
	public final FlightCalendarPickerView calendarPicker;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView detailView;
	public final RelativeLayout headerContainer;
	public final Button actionView;
	public final View dividerView;
	public final CoordinatorLayout rootLayout;
	public final TextView hintView;
	public final ImageView iconView;
	public final RelativeLayout firstContainer;
	public final RelativeLayout secondContainer;
	public final TextView priceView;
	public final TextView dateView;
	public final RelativeLayout thirdContainer;
	public final TextView buttonLabelView;
	public final TextView captionView;
	public final View footerDivider;
	public final TextView badgeView;
	public final Toolbar toolbar;

	/**
	 * This stays null until a subclass assigns it, because nothing in this class writes it.
	 */
	protected InsuranceViewModel dataModel;

	/**
	 * The third argument reaches ViewDataBinding as the number of observable slots a subclass may
	 * register. It is not a count of the view arguments that follow.
	 */
	protected FlightCalendarBinding(Object component, View root, int viewCount,
	                                FlightCalendarPickerView calendarView, TextView title, TextView subtitle, TextView detail,
	                                RelativeLayout headerFrame, Button action, View divider, CoordinatorLayout rootFrame,
	                                TextView hint, ImageView icon, RelativeLayout firstFrame, RelativeLayout secondFrame,
	                                TextView price, TextView date, RelativeLayout thirdFrame, TextView label,
	                                TextView caption, View footerLine, TextView badge, Toolbar appToolbar) {
		super(component, root, viewCount);
		this.calendarPicker = calendarView;
		this.titleView = title;
		this.subtitleView = subtitle;
		this.detailView = detail;
		this.headerContainer = headerFrame;
		this.actionView = action;
		this.dividerView = divider;
		this.rootLayout = rootFrame;
		this.hintView = hint;
		this.iconView = icon;
		this.firstContainer = firstFrame;
		this.secondContainer = secondFrame;
		this.priceView = price;
		this.dateView = date;
		this.thirdContainer = thirdFrame;
		this.buttonLabelView = label;
		this.captionView = caption;
		this.footerDivider = footerLine;
		this.badgeView = badge;
		this.toolbar = appToolbar;
	}
	/** The bound view model. */
	public InsuranceViewModel getDataModel() {
	    return dataModel;
	}


	public abstract void setDataModel(InsuranceViewModel model);
}
