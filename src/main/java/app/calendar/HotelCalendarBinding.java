/*
 * Keeps direct references to the twenty views of a hotel date-range calendar screen and to the
 * bound DayRangePickerViewModel, as a ViewDataBinding subclass. The protected constructor passes
 * the component, root and count up to ViewDataBinding, then stores each view in its final field.
 * Three getters hand out the calendar, the action view and the icon view. Storing a new model is
 * left to the abstract setDataModel, while getDataModel reads the protected field back.
 */
package app.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.HotelCalendarPickerView;

import kso.mm.dayrangepicker.DayRangePickerViewModel;

public abstract class HotelCalendarBinding extends ViewDataBinding {

	/**
	 * The view fields are public and final, and each is set once by the constructor with no null
	 * check. A view passed as null therefore stays null for the life of the binding.
	 */
	public final HotelCalendarPickerView calendarPicker;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView detailView;
	public final RelativeLayout headerContainer;
	public final TextView actionView;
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
	 * This is null until a subclass assigns it, because this class never writes it.
	 */
	protected DayRangePickerViewModel dataModel;

	/**
	 * viewCount goes to ViewDataBinding as the number of observable slots a subclass may register,
	 * not as the number of views.
	 */
	protected HotelCalendarBinding(Object component, View root, int viewCount,
	                               HotelCalendarPickerView calendarView, TextView title, TextView subtitle, TextView detail,
	                               RelativeLayout headerFrame, TextView action, View divider, CoordinatorLayout rootFrame,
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
	/** The calendar. */
	public HotelCalendarPickerView getCalendarPickerView() {
	    return calendarPicker;
	}

	/** The done button (view id action). */
	public TextView getDone() {
	    return actionView;
	}

	/** The close button (view id icon). */
	public ImageView getNav() {
	    return iconView;
	}

	/** The bound view model. */
	public DayRangePickerViewModel getDataModel() {
	    return dataModel;
	}


	/**
	 * getDataModel returns only the dataModel field, so an implementation has to store the model
	 * there for it to be readable.
	 */
	public abstract void setDataModel(DayRangePickerViewModel model);
}
