/*
 * Backs an expandable list whose groups are cities and whose children are each city's bus
 * stations. A city with exactly one station draws its group row with the station layout and shows
 * that station's name. Every other city draws a header with its name and expands itself each time
 * the row is drawn. Child rows reuse convertView, while group rows are inflated fresh on every
 * call. setCities swaps in a new list and notifies the view to redraw.
 */
package app.bus.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.bus.model.BusCity;
import com.mobile.oway.myapplication.bus.model.BusStation;

import java.util.List;

import com.mobile.oway.myapplication.R;

public class CityExpandableAdapter extends BaseExpandableListAdapter {

    private Activity activity;
    private List<BusCity> cities;
    private Typeface primaryFont, secondaryFont;

    public CityExpandableAdapter(Activity activity, List<BusCity> cities) {
        this.activity = activity;
        this.primaryFont = OwayTravelApp.getInstance().getPrimaryTypeface();
        this.secondaryFont = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        this.cities = cities;
    }

    /**
     * Looks up the station list of the group at the given position. If that list is null, calling
     * get on it throws, but getChildrenCount reports 0 in that case, so the list view asks for no
     * children.
     */
    @Override
    public BusStation getChild(int groupPosition, int childPosititon) {
        return getGroup(groupPosition).getBusStations()
                .get(childPosititon);
    }

    public List<BusCity> getCities() {
        return this.cities;
    }

    @Override
    public BusCity getGroup(int groupPosition) {
        return this.cities.get(groupPosition);
    }

    @SuppressWarnings("unused")
    public void setCities(List<BusCity> cities) {

        this.cities = cities;
        notifyDataSetChanged();
    }

    /**
     * The child id is its position within the group and the group id is the group's position, so
     * ids repeat across groups.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        final String childText = getChild(groupPosition, childPosition).getBusStationName();

        if (getChildrenCount(groupPosition) < 1) {
            System.out.println("child 1");
        }

        // A new view is inflated only when the list view has no recycled row to hand back.
        if (convertView == null) {
            LayoutInflater layoutInflater =
                    (LayoutInflater) activity
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // create view from xml

            convertView = layoutInflater.inflate(R.layout.station_item, null);
        }

        TextView childTxtLbl = (TextView) convertView
                .findViewById(R.id.itemText);
        childTxtLbl.setTypeface(primaryFont);
        childTxtLbl.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A city whose station list is null is treated as having no stations.
        return getGroup(groupPosition).getBusStations() != null ?
                this.getGroup(groupPosition).getBusStations().size() : 0;
    }

    @Override
    public int getGroupCount() {
        // A null city list gives zero groups instead of throwing.
        return getCities() != null ? getCities().size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // The parent is cast to ExpandableListView. Any group whose station count is not 1,
        // including 0, is expanded again on every draw, so the user cannot keep it collapsed.
        String headerTitle = getGroup(groupPosition).getCityName();
        View view;

        // The single-station layout is inflated against the parent with attachToRoot false, so its
        // layout attributes apply. The header layout is inflated with no parent.
        if (getChildrenCount(groupPosition) == 1) {
            view = ((LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.station_item, parent, false);
        } else {
            view = ((LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.city_group_item, null);
        }

        // A city with a single station shows that station as its group row.
        if (getChildrenCount(groupPosition) != 1) {
            ((ExpandableListView) parent).expandGroup(groupPosition);
            TextView lblListHeader = (TextView) view
                    .findViewById(R.id.itemText);
            lblListHeader.setTypeface(secondaryFont);
            lblListHeader.setText(headerTitle);
        } else {
            // With one station, the group row stands in for the station. For example, a city whose
            // only station is "Central" shows "Central" in the primary font, not the city name. A
            // city with no stations takes the other branch and shows its own name.
            String headerChild = getGroup(groupPosition).getBusStations().get(0).getBusStationName();
            TextView lblListHeader = (TextView) view
                    .findViewById(R.id.itemText);
            lblListHeader.setTypeface(primaryFont);
            lblListHeader.setText(headerChild);
        }
        return view;
    }

    /**
     * Reports stable ids, which here are the plain positions returned by getGroupId and
     * getChildId.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
