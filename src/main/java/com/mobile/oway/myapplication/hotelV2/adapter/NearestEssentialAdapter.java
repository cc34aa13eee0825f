/*
 * Lists nearby landmarks grouped by category, one row per key of a LinkedHashMap: the key becomes
 * the row subtitle, and that key's landmarks become the row's title text and icon. Keys are copied
 * into keyList at construction in the map's insertion order, so row positions follow that order.
 */
package com.mobile.oway.myapplication.hotelV2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DetailRowBinding;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.hotel.response.detailResponse.Landmark;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.mobile.oway.myapplication.R;

public class NearestEssentialAdapter extends RecyclerView.Adapter<NearestEssentialAdapter.NearestEssentialViewHolder> {
    LinkedHashMap<String, ArrayList<Landmark>> nearestEssentialList;
    ArrayList<Landmark> landmarkArrayList;
    Context context;
    /**
     * Index from position to key; it does not follow changes made to the map after construction,
     * while getItemCount reads the map's size live.
     */
    List<String> keyList;
    boolean isViewVisible;

    public NearestEssentialAdapter(LinkedHashMap<String, ArrayList<Landmark>> nearestEssential, Context context, boolean isViewVisible) {
        this.nearestEssentialList = nearestEssential;
        this.context = context;
        this.keyList = new ArrayList<>(nearestEssentialList.keySet());
        this.isViewVisible = isViewVisible;
    }

    class NearestEssentialViewHolder extends RecyclerView.ViewHolder {
        DetailRowBinding binding;

        public NearestEssentialViewHolder(DetailRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public NearestEssentialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters declared on the row's root view are not
        // applied.
        return new NearestEssentialViewHolder(DetailRowBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull NearestEssentialViewHolder holder, int position) {
        holder.binding.subtitleView.setText(keyList.get(position));
        if (isViewVisible) {
            holder.binding.divider.setVisibility(View.VISIBLE);
        } else {
            holder.binding.divider.setVisibility(View.GONE);
        }
        // Held in a field but rewritten on every bind, so it reflects only the row bound last.
        landmarkArrayList = nearestEssentialList.get(keyList.get(position));
        // Several landmarks are joined into one block: for ("1.2", "Bank") and ("3", "Market") the
        // title becomes "1.2km\nBank\n3km\nMarket", with no newline after the last entry.
        if (nearestEssentialList.get(keyList.get(position)).size() > 1) {
            String landmarkInfo = "";
            for (int i = 0; i < landmarkArrayList.size(); i++){
                landmarkInfo = landmarkInfo.concat(landmarkArrayList.get(i).getDistance().concat("km\n")
                        .concat(landmarkArrayList.get(i).getName()));
                if (i != landmarkArrayList.size()-1){
                    landmarkInfo = landmarkInfo.concat("\n");
                }
                // Every landmark loads into the same icon view, so only the last request remains;
                // an empty icon URL falls back to the default landmark drawable.
                String icon = landmarkArrayList.get(i).getType().getIcon();
                if (!icon.isEmpty()) {
                    Glide.with(context)
                            .load(icon).into(holder.binding.iconView);
                } else {
                    Glide.with(context)
                            .load(R.drawable.default_landmark_icon).into(holder.binding.iconView);
                }
            }
            holder.binding.titleView.setText(landmarkInfo);
        } else {
            // Handles one landmark or none; with an empty list nothing is set, and the row keeps
            // whatever text and icon it showed before.
            for (Landmark item : nearestEssentialList.get(keyList.get(position))) {
                holder.binding.titleView.setText(item.getDistance().concat("km\n").concat(item.getName()));
                String icon = item.getType().getIcon();
                if (!icon.isEmpty()) {
                    Glide.with(context)
                            .load(icon).into(holder.binding.iconView);
                } else {
                    Glide.with(context)
                            .load(R.drawable.default_landmark_icon).into(holder.binding.iconView);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return nearestEssentialList.size();
    }
}
