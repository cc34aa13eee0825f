/*
 * Shows nearby landmarks grouped by category, one row per category in the map's insertion order.
 * The constructor copies the map's keys into categoryNames, and binding looks each category up by
 * position, so the map's keys must not change after construction. A category with several
 * landmarks shows them all stacked in one text view, while a category with one landmark shows its
 * name and distance in separate views. Icons are loaded from URLs with Glide into the row's image
 * view.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.response.detailResponse.Landmark;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.mobile.oway.myapplication.R;

public class LandmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the list of whichever category was bound last. It is overwritten on every bind.
     */
    ArrayList<Landmark> currentLandmarks;
    LinkedHashMap<String, ArrayList<Landmark>> landmarksByCategory;
    Context context;
    List<String> categoryNames;
    Typeface typeface;
    class LandmarkViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, categoryView, distanceView;
        ImageView iconView;
        public LandmarkViewHolder(View itemView) {
            super(itemView);
            categoryView = itemView.findViewById(R.id.tv_title);
            nameView = itemView.findViewById(R.id.tv_value);
            distanceView = itemView.findViewById(R.id.tv_distance);
            iconView = itemView.findViewById(R.id.iv_icon);
        }
    }

    public LandmarkAdapter(LinkedHashMap<String, ArrayList<Landmark>> landmarksByCategory , Context context) {
        this.landmarksByCategory = landmarksByCategory;
        this.context = context;
        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        categoryNames = new ArrayList<>(landmarksByCategory.keySet());
    }

    @Override
    public int getItemCount() {
        return landmarksByCategory.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LandmarkViewHolder viewHolder = (LandmarkViewHolder) holder;
        viewHolder.categoryView.setTypeface(typeface);
        viewHolder.nameView.setTypeface(typeface);
        viewHolder.distanceView.setTypeface(typeface);

        viewHolder.categoryView.setText(categoryNames.get(position));
        currentLandmarks = landmarksByCategory.get(categoryNames.get(position));
        // With more than one landmark, the text holds each landmark's name, a newline and its
        // distance in KM, with newlines between entries but none after the last. For example,
        // Museum at 1.2 and Park at 0.5 give four lines: Museum, 1.2 KM, Park, 0.5 KM.
        if (landmarksByCategory.get(categoryNames.get(position)).size() > 1) {

            String name = "";
            for (int i = 0; i<currentLandmarks.size(); i++) {
                name = name.concat(currentLandmarks.get(i).getName()).concat("\n").
                        concat(currentLandmarks.get(i).getDistance() + " KM");
                if (i!=currentLandmarks.size()-1) {
                    name = name.concat("\n");
                }
                String icon = currentLandmarks.get(i).getType().getIcon();
                // Each landmark with a non-empty icon starts a Glide load into the same image
                // view, so the last such landmark's icon is the one that stays.
                if (!icon.isEmpty()) {
                    Glide.with(context).load(icon).into(viewHolder.iconView);
                }
            }
            viewHolder.nameView.setText(name);
            // The distances are already inside the stacked text, so the separate distance view is
            // cleared.
            viewHolder.distanceView.setText("");
        } else {
            // This branch covers lists of one or zero landmarks. With zero, the loop does nothing,
            // and a recycled row keeps its old text and icon.
            for (Landmark landmark: landmarksByCategory.get(categoryNames.get(position))) {
                viewHolder.nameView.setText(landmark.getName());
                viewHolder.distanceView.setText(landmark.getDistance() + " KM");
                String icon = landmark.getType().getIcon();
                if (!icon.isEmpty()) {
                    Glide.with(context).load(icon).into(viewHolder.iconView);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_landmark, parent, false);
        return new LandmarkViewHolder(view);
    }
}
