/*
 * Feeds an ExpandableListView with autocomplete results grouped under heading strings, with the
 * children of each heading taken from a map keyed by that heading. Group order comes from
 * groupNames, and the map is used only for lookup. updateData swaps both references together and
 * refreshes the list, so the two must describe the same headings. Each group view expands its own
 * group when drawn, which keeps every group open. Each child row shows the place's name, optional
 * city and country, with an icon and a kind label.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.Data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.mobile.oway.myapplication.R;

public class AutocompleteExpandableAdapter extends BaseExpandableListAdapter {

    Activity activity;
    private List<String> groupNames;
    /**
     * Keeps insertion order, but positions are always resolved through groupNames rather than by
     * iterating this map.
     */
    private LinkedHashMap<String, ArrayList<Data>> childrenByGroup;

    public AutocompleteExpandableAdapter(Activity activity,
                                         List<String> groupNames,
                                         LinkedHashMap<String, ArrayList<Data>> childrenByGroup) {
        this.activity = activity;
        this.groupNames = groupNames;
        this.childrenByGroup = childrenByGroup;
    }

    public void updateData(ArrayList<String> newGroupNames,
                           LinkedHashMap<String, ArrayList<Data>> newChildMap) {

        this.groupNames = newGroupNames;
        this.childrenByGroup = newChildMap;
        notifyDataSetChanged();
    }

    @Override
    public Data getChild(int groupPosition, int childPosition) {
        String groupName = getGroup(groupPosition);
        return childrenByGroup.get(groupName).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions; together with hasStableIds returning true, they assume an entry
        // does not move while it is shown.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        if (convertView == null) {
            // Inflated without a parent; a reused view skips inflation and only gets its text,
            // icon and label reset.
            convertView = activity.getLayoutInflater().inflate(R.layout.autocomplete_child_item, null);
        }

        TextView item = convertView.findViewById(R.id.nameText);
        TextView type = convertView.findViewById(R.id.kindText);
        ImageView imageView = convertView.findViewById(R.id.kindIcon);
        item.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        type.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        Data data = childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition);
        // A kind of "hotel" in any letter case gets the hotel icon; every other kind gets the
        // location icon.
        int urn = data.getKind().equalsIgnoreCase("hotel") ? R.drawable.hotel_icon : R.drawable.location_icon;
        item.setVisibility(View.VISIBLE);
        // A null or empty city is left out: name A, city C and country B gives "A,C,B", and
        // without a city it gives "A,B".
        if (data.getCity() == null || data.getCity().isEmpty())
            item.setText(data.getName() + "," + data.getCountry());
        else
            item.setText(data.getName() + "," + data.getCity() + "," + data.getCountry());
        imageView.setImageResource(urn);
        String kind = data.getKind();
        // The label shows the raw kind, except "township" (in any case), which is shown as
        // "Location".
        if (kind.equalsIgnoreCase("township")) {
            kind = "Location";
        }
        type.setText(kind);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when there are no groups or the heading has no entry in the map, so a heading
        // without children still draws safely.
        return (getGroupCount() > 0 && childrenByGroup.get(groupNames.get(groupPosition)) != null) ? childrenByGroup.get(groupNames.get(groupPosition)).size() : 0;
    }

    @Override
    public String getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupNames != null ? groupNames.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // The group is expanded on every draw, so the user cannot keep it collapsed; parent is
        // cast to ExpandableListView for this, so the adapter must only be attached to one.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null)
            convertView = inflater.inflate(R.layout.autocomplete_group_item, null);

        ((ExpandableListView) parent).expandGroup(groupPosition);
        ImageView imageView = convertView.findViewById(R.id.kindIcon);
        TextView textView = convertView.findViewById(R.id.nameText);
        textView.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());

        textView.setText(groupNames.get(groupPosition));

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
