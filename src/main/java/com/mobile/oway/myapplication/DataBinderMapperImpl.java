/*
 * Maps Android layout resource ids to data-binding classes for eight calendar and picker layouts.
 * The static block fills layoutIds from each R.layout id to a local number from 1 to 8, and
 * layoutNames holds the tag stem for each local number. The single-view getDataBinder turns a
 * resource id into its local number, checks that the root view's tag is "layout/<name>_0", and
 * then builds the binding chosen by that number. getLayoutId runs the other way, from a tag string
 * back to the resource id. collectDependencies returns two further mappers.
 */
package com.mobile.oway.myapplication;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.calendar.CalendarPickerBindingImpl;
import app.calendar.DayRangePickerAltBindingImpl;
import app.calendar.DayRangePickerBindingImpl2;
import app.calendar.DestinationPickerBindingImpl;
import app.calendar.FlightCalendarBindingImpl;
import app.calendar.FlightCalendarPickerBinding;
import app.calendar.HotelCalendarBindingImpl;
import app.calendar.SingleCalendarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each local number is both an index into layoutNames and a case in the getDataBinder switch, so
   * its position in layoutNames must match.
   */
  private static final int LAYOUT_BUSDAYRANGEPICKER = 1;
  private static final int LAYOUT_SINGLECALENDAR = 2;
  private static final int LAYOUT_DAYRANGEPICKER = 3;
  private static final int LAYOUT_ACTIVITYDAYRANGEPICKER = 4;
  private static final int LAYOUT_CALENDARPICKER = 5;
  private static final int LAYOUT_FLIGHTPICKER = 6;
  private static final int LAYOUT_HOTELCALENDAR = 7;
  private static final int LAYOUT_FLIGHTCALENDAR = 8;

  /**
   * Keys are R.layout resource ids and values are local numbers; the initial capacity of 8 matches
   * the eight entries added below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(8);

  /** Layout file names, by the numbers above (index 0 unused). */
  private static final String[] layoutNames = {null, "bus_day_range_picker", "single_calendar",
      "day_range_picker", "activity_day_range_picker", "calendar_picker", "flight_picker",
      "hotel_calendar", "flight_calendar"};

  static {
    // Runs once when the class loads, so the map is full before any lookup.
    layoutIds.put(R.layout.bus_day_range_picker, LAYOUT_BUSDAYRANGEPICKER);
    layoutIds.put(R.layout.single_calendar, LAYOUT_SINGLECALENDAR);
    layoutIds.put(R.layout.day_range_picker, LAYOUT_DAYRANGEPICKER);
    layoutIds.put(R.layout.activity_day_range_picker, LAYOUT_ACTIVITYDAYRANGEPICKER);
    layoutIds.put(R.layout.calendar_picker, LAYOUT_CALENDARPICKER);
    layoutIds.put(R.layout.flight_picker, LAYOUT_FLIGHTPICKER);
    layoutIds.put(R.layout.hotel_calendar, LAYOUT_HOTELCALENDAR);
    layoutIds.put(R.layout.flight_calendar, LAYOUT_FLIGHTCALENDAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list with two new mapper instances on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new kso.mm.dayrangepicker.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so only a positive value marks a
    // layout this mapper knows; any other layout gives null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag on its root view is rejected here, before the name check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.single_calendar maps to 2, so the tag must equal
      // "layout/single_calendar_0"; any other tag throws IllegalArgumentException with the tag in
      // the message.
      if(!("layout/" + layoutNames[localizedLayoutId] + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + layoutNames[localizedLayoutId] + " is invalid. Received: " + tag);
      }
      // The switch has no default, but layoutIds only holds values 1 to 8, so every positive local
      // number hits one of the cases.
      switch(localizedLayoutId) {
        case LAYOUT_BUSDAYRANGEPICKER: return new DayRangePickerAltBindingImpl(bindingComponent, view);
        case LAYOUT_SINGLECALENDAR: return new SingleCalendarBindingImpl(bindingComponent, view);
        case LAYOUT_DAYRANGEPICKER: return new DayRangePickerBindingImpl2(bindingComponent, view);
        case LAYOUT_ACTIVITYDAYRANGEPICKER: return new DestinationPickerBindingImpl(bindingComponent, view);
        case LAYOUT_CALENDARPICKER: return new CalendarPickerBindingImpl(bindingComponent, view);
        case LAYOUT_FLIGHTPICKER: return new FlightCalendarBindingImpl(bindingComponent, view);
        case LAYOUT_HOTELCALENDAR: return new HotelCalendarBindingImpl(bindingComponent, view);
        case LAYOUT_FLIGHTCALENDAR: return new FlightCalendarPickerBinding(bindingComponent, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout, the first view must carry a tag or the call throws; with a tag, it still
    // returns null for every layout.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag != null) {
      // The scan starts at 1 to skip the null slot. For example, "layout/hotel_calendar_0" matches
      // at i = 7, indexOfValue(7) finds that entry's position, and keyAt returns
      // R.layout.hotel_calendar. A null or unknown tag gives 0.
      for (int i = 1; i < layoutNames.length; i++) {
        if (("layout/" + layoutNames[i] + "_0").equals(tag)) {
          return layoutIds.keyAt(layoutIds.indexOfValue(i));
        }
      }
    }
    return 0;
  }

  /** The bound variables are declared by the day-range-picker module, whose mapper names them. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
