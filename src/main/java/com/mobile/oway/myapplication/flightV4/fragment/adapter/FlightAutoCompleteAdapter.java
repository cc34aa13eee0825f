/*
 * Drives an expandable list of airport autocomplete results. headerList fixes the group order and
 * mDataList maps each header to its entries. A group with one entry is drawn as a single clickable
 * row in the group view, and its child row is hidden. A group with several entries gets a header
 * that is forced open, with each child row clickable. Every click passes the chosen entry to the
 * AutoCompleteItemClickListener, which must be set through setAutoCompleteItemClickListener before
 * any row is tapped.
 */
package com.mobile.oway.myapplication.flightV4.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.input.autocomplete.AutoCompleteDataObj;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import com.mobile.oway.myapplication.R;

public class FlightAutoCompleteAdapter extends BaseExpandableListAdapter {
    private AutoCompleteItemClickListener autoCompleteItemClickListener;
    private ArrayList<String> headerList;
    /**
     * Looked up by the header strings. A header with no key in the map counts as having zero
     * children.
     */
    private LinkedHashMap<String, ArrayList<AutoCompleteDataObj.Datum>> mDataList;
    private Activity mContext;
    private Typeface appTypeface;
    private Typeface appBoldTypeface;

    public FlightAutoCompleteAdapter(Activity context, LinkedHashMap<String, ArrayList<AutoCompleteDataObj.Datum>> data, ArrayList<String> headerList) {
        this.mContext = context;
        this.mDataList = data;
        this.headerList = headerList;
        appTypeface = OwayTravelApp.getInstance().getRegularAltTypeface();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Recycles convertView when given, so every view field is set again on each call, including
     * visibility.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        View currentView = convertView;
        if (convertView == null) {
            LayoutInflater inflater = mContext.getLayoutInflater();
            currentView = inflater.inflate(R.layout.item_auto_complete_child, null);
        }

        TextView countryNameTxtView = (TextView) currentView.findViewById(R.id.countryNameText);
        TextView airportNameTxtView = (TextView) currentView.findViewById(R.id.airportNameText);
        RelativeLayout childLayout = (RelativeLayout) currentView.findViewById(R.id.childLayout);
        LinearLayout itemLl = (LinearLayout) currentView.findViewById(R.id.itemLayout);
        View separatorView = currentView.findViewById(R.id.separatorView);

        countryNameTxtView.setTypeface(appTypeface);
        airportNameTxtView.setTypeface(appTypeface);

        final AutoCompleteDataObj.Datum dataObj = mDataList.get(
                headerList.get(groupPosition)).get(childPosition);

        // For a single-entry group the group view already shows the entry, so the child row and
        // separator are hidden to avoid showing it twice.
        if (getChildrenCount(groupPosition) == 1) {
            childLayout.setVisibility(View.GONE);
            separatorView.setVisibility(View.GONE);
        } else {
            childLayout.setVisibility(View.VISIBLE);
            separatorView.setVisibility(View.VISIBLE);
        }

        // Shows the first airport of the entry as name plus code in brackets, e.g. "Name (ABC)".
        // The entry's airport list must be non-empty.
        airportNameTxtView.setText(dataObj.getAirportCitiesArrayList().get(0).getAirportName()
                .concat(" (").concat(dataObj.getAirportCitiesArrayList().get(0).getAirportCode()).concat(")"));
        countryNameTxtView.setText(dataObj.getCountryName());

        childLayout.setOnClickListener(v -> autoCompleteItemClickListener.onItemClickListener(dataObj));

        return currentView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when there are no groups or the header has no map entry; otherwise returns the
        // size of the header's list.
        return getGroupCount() > 0 && mDataList.get(headerList.get(groupPosition)) != null ? mDataList.get(
                headerList.get(groupPosition)).size() : 0;
    }

    @Override
    public String getGroup(int groupPosition) {
        return headerList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return headerList != null ? headerList.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View currentView;

        if (getChildrenCount(groupPosition) == 1) {
            currentView = ((LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.item_auto_complete_single, parent, false);
        } else {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            currentView = inflater.inflate(R.layout.item_auto_complete_header, null);
        }

        // Expands every multi-entry group while it is drawn, so those groups can't stay collapsed.
        // This requires the parent to be an ExpandableListView.
        if (getChildrenCount(groupPosition) != 1) {
            ((ExpandableListView) parent).expandGroup(groupPosition);
            TextView categories_title = (TextView) currentView
                    .findViewById(R.id.countryNameText);
            categories_title.setText(headerList.get(groupPosition));
            categories_title.setTypeface(OwayTravelApp.getInstance().getRegularAltTypeface());
        } else {
            TextView airportNameTxtView = (TextView) currentView.findViewById(R.id.airportNameText);
            View childLayout = (RelativeLayout) currentView.findViewById(R.id.groupItemLayout);
            TextView countryNameTxtView = (TextView) currentView.findViewById(R.id.countryNameText);

            airportNameTxtView.setTypeface(appTypeface);
            countryNameTxtView.setTypeface(appTypeface);

            // A single-entry group reads its only entry at index 0 and binds it the same way
            // getChildView does.
            final AutoCompleteDataObj.Datum dataObj = mDataList.get(headerList.get(groupPosition)).get(0);

            airportNameTxtView.setText(dataObj.getAirportCitiesArrayList().get(0).getAirportName()
                    .concat(" (").concat(dataObj.getAirportCitiesArrayList().get(0).getAirportCode()).concat(")"));
            countryNameTxtView.setText(dataObj.getCountryName());

            childLayout.setOnClickListener(v -> autoCompleteItemClickListener.onItemClickListener(dataObj));
        }
        return currentView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setAutoCompleteItemClickListener(AutoCompleteItemClickListener autoCompleteItemClickListener) {
        this.autoCompleteItemClickListener = autoCompleteItemClickListener;
    }

    /**
     * Copies the new headers into the existing list object, which is the one passed to the
     * constructor, so the caller's list changes too. The map is swapped by reference before the
     * list is told to refresh.
     */
    public void setData(ArrayList<String> headerList, LinkedHashMap<String, ArrayList<AutoCompleteDataObj.Datum>> data) {
        this.headerList.clear();
        this.headerList.addAll(headerList);
        mDataList = data;
        notifyDataSetChanged();
    }

    public interface AutoCompleteItemClickListener {
        void onItemClickListener(AutoCompleteDataObj.Datum dataObj);
    }

    @Override
    public AutoCompleteDataObj.Datum getChild(int groupPosition, int childPosition) {
        return mDataList.get(getGroup(groupPosition)).get(childPosition);
    }

}
