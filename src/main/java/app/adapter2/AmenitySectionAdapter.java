/*
 * Shows amenities grouped under headings, one row per key of a sorted map, each row holding a
 * nested vertical list built with AmenityListAdapter. Because the map is a TreeMap, headings
 * appear in the keys' natural string order. The key list is copied once in the constructor, so
 * positions do not follow later changes to the map's keys.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.response.Amenity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import com.mobile.oway.myapplication.R;

public class AmenitySectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    TreeMap<String, List<Amenity>> sections;
    List<String> sectionTitles;
    Context context;
    Typeface typeface;

    public AmenitySectionAdapter(TreeMap<String, List<Amenity>> sections, Context context) {
        this.sections = sections;
        this.context = context;
        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        // Fixes the mapping from position to heading; position 0 is the smallest key.
        sectionTitles = new ArrayList<>(sections.keySet());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.amenity_section_item, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return sectionTitles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder viewHolder = (SectionViewHolder) holder;
        viewHolder.title.setTextSize(12);
        viewHolder.title.setTypeface(typeface);
        viewHolder.title.setText(sectionTitles.get(position));
        // Each bind gives the nested list a new layout manager and a new child adapter, so a
        // recycled row drops the previous section's contents.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        viewHolder.amenityList.setLayoutManager(linearLayoutManager);
        // Copies the section's list so the child adapter does not share the map's own list.
        List<Amenity> amenities = new ArrayList<>(sections.get(sectionTitles.get(position)));
        // Passing false makes the child rows show each description in the title view.
        AmenityListAdapter listAdapter = new AmenityListAdapter(amenities, context, false);
        viewHolder.amenityList.setAdapter(listAdapter);

    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView amenityList;

        public SectionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.sectionTitle);
            amenityList = itemView.findViewById(R.id.amenityRecyclerView);
        }
    }

}
