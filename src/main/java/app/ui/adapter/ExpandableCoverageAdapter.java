/*
 * Drives an expandable list whose groups are heading strings. Each group's children are coverage
 * and benefit pairs, found in a map keyed by that same heading. Group and child rows reuse the
 * recycled convertView when one is given and otherwise inflate their layout. Each row then gets
 * the app's typefaces and its text. The group row's arrow follows the expanded state.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageBenefitObj;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpandableCoverageAdapter extends BaseExpandableListAdapter
{
    ArrayList<String> groups;
    /**
     * Every string in groups must be a key in this map. A missing key makes getChild, getChildView
     * and getChildrenCount throw NullPointerException.
     */
    HashMap<String,ArrayList<InsuranceCoverageBenefitObj.CoverageInfo>> childrenByGroup;
    Activity activity;

    public ExpandableCoverageAdapter(Activity ctx, ArrayList<String> groups, HashMap<String,ArrayList<InsuranceCoverageBenefitObj.CoverageInfo>> childrenByGroup)
    {
        this.activity = ctx;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // getGroup returns the heading string, which doubles as the map key. The child position
        // then indexes that group's list.
        return childrenByGroup.get(getGroup(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Child ids are positions within their group, so children of different groups share ids.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        View rowView = convertView;
        // A non-null convertView is reused as is. Any reused row must therefore contain the
        // titleText and benefitText ids looked up below.
        if(rowView == null) rowView = activity.getLayoutInflater().inflate(R.layout.coverage_child_item, null);
        final TextView coverage = (TextView) rowView.findViewById(R.id.titleText);
        final TextView benefit = (TextView) rowView.findViewById(R.id.benefitText);
        coverage.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        benefit.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        // This reads the same entry getChild would return, going through groups directly.
        String cov = childrenByGroup.get(groups.get(groupPosition)).get(childPosition).getCoverage();
        String ben = childrenByGroup.get(groups.get(groupPosition)).get(childPosition).getBenefit();
        coverage.setText(cov);
        benefit.setText(ben);
        return rowView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        return childrenByGroup.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        // The group id is just its position. Ids stay steady only while the groups keep their
        // order.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        String component = (String) getGroup(groupPosition);
        // The arrow starts as collapsed and switches only when the list reports the group open.
        // This way a recycled row never keeps the arrow of the group it showed before.
        int iNarrowImageId = R.drawable.arrow_collapsed;
        if(isExpanded) iNarrowImageId = R.drawable.arrow_expanded;
        View rowView = convertView;
        if(rowView == null)
        {
            LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = infalInflater.inflate(R.layout.coverage_group_item, null);
        }
        TextView coverage = (TextView) rowView.findViewById(R.id.titleText);
        ImageView narrowImage = (ImageView) rowView.findViewById(R.id.arrowImage);
        // Group headings use the secondary bold typeface, while child rows use the primary one.
        coverage.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        coverage.setText(component);
        narrowImage.setImageResource(iNarrowImageId);
        return rowView;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }
}
