/*
 * Feeds an ExpandableListView with airport search results grouped under headings. A list of group
 * keys fixes the order and count of groups, and a map from each key to its result list supplies
 * the children. Group rows show only the key as a heading. Each child row shows the city, a
 * code-and-name line and the code, all taken from the first airport entry of its result.
 * updateData swaps both collections together and refreshes the list, so the keys in the list and
 * the map must stay in step.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.input.autocomplete.AutoCompleteDataObj;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import com.mobile.oway.myapplication.R;

public class AirportExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Looked up only by the strings in groups; the map's own iteration order plays no part in what
     * is displayed.
     */
    private LinkedHashMap<String, ArrayList<AutoCompleteDataObj.Datum>> childrenByGroup;
    /**
     * Group keys in display order; getGroupCount treats a null list as zero groups.
     */
    private ArrayList<String> groups;
    private Activity activity;
    private Typeface lightTypeface;
    private Typeface boldTypeface;

    public AirportExpandableAdapter(Activity activity, LinkedHashMap<String, ArrayList<AutoCompleteDataObj.Datum>> childrenByGroup, ArrayList<String> groups) {
        this.activity = activity;
        this.childrenByGroup = childrenByGroup;
        this.groups = groups;
        // Both typefaces are read once from the application singleton, and only lightTypeface is
        // applied to rows in this adapter.
        lightTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        boldTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    @Override
    public AutoCompleteDataObj.Datum getChild(int groupPosition, int childPosition) {
        // Resolves the key through getGroup, so a group position past the key list, or a key with
        // no entry in the map, fails here instead of yielding null.
        return childrenByGroup.get(getGroup(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions within the group, so the same child position in two different
        // groups has the same id.
        return childPosition;
    }

    public void updateData(ArrayList<String> groups,
                           LinkedHashMap<String, ArrayList<AutoCompleteDataObj.Datum>> childrenByGroup) {
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        notifyDataSetChanged();
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // Inflates only when no recycled row is passed in; a reused row keeps its inflated views
        // and just receives new text and typefaces below.
        if (convertView == null) {
            LayoutInflater infalInflater = activity.getLayoutInflater();
            convertView = infalInflater.inflate(R.layout.airport_child_item, null);

        }

        TextView cityNameTv = convertView.findViewById(R.id.cityNameText);
        TextView airportNameTv = convertView.findViewById(R.id.airportNameText);
        LinearLayout cardViewLayout = convertView.findViewById(R.id.airportCardLayout);
        TextView codeTv = convertView.findViewById(R.id.airportCodeText);
        cityNameTv.setTypeface(lightTypeface);
        airportNameTv.setTypeface(lightTypeface);
        codeTv.setTypeface(lightTypeface);

        // Reads the list directly rather than through getChild, with the same lookup and the same
        // failure on a missing key.
        AutoCompleteDataObj.Datum item = childrenByGroup.get(groups.get(groupPosition)).get(childPosition);

        // Every line uses index 0 of the airport list, so a result with an empty airport list
        // throws here.
        cityNameTv.setText(item.getAirportCitiesArrayList().get(0).getAirportCity());
        // Builds code, a dash, then name; for example, code ABC and name Central display as
        // ABC-Central.
        airportNameTv.setText(item.getAirportCitiesArrayList().get(0).getAirportCode().concat("-").concat(item.getAirportCitiesArrayList().get(0).getAirportName()));
        codeTv.setText(item.getAirportCitiesArrayList().get(0).getAirportCode());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 both when there are no groups and when a key has no list in the map, so a
        // group without children draws as an empty heading instead of throwing.
        if(getGroupCount() > 0 && childrenByGroup.get(groups.get(groupPosition)) != null) {
            return childrenByGroup.get(groups.get(groupPosition)).size();
        } else {
            return 0;
        }
    }

    @Override
    public String getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.airport_group_item, null);
        }

        // Groups are always shown expanded
        ((ExpandableListView) parent).expandGroup(groupPosition);

        ImageView groupIcon = convertView.findViewById(R.id.groupIcon);
        TextView heading = convertView.findViewById(R.id.cityNameText);

        // The heading is the raw group key, with no formatting applied.
        heading.setText(groups.get(groupPosition));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
