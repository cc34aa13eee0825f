/*
 * Shows amenities grouped into titled sections, one row per key of a TreeMap, so sections appear
 * in the map's sorted key order. Each row holds a nested RecyclerView that gets a fresh
 * AmenityListAdapter over that key's amenity list. The key list is copied once in the constructor,
 * and row positions index into it.
 */
package com.mobile.oway.myapplication.hotelV2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerSectionBinding;

import com.mobile.oway.myapplication.hotel.response.Amenity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AllAmenityListAdapter extends RecyclerView.Adapter<AllAmenityListAdapter.AmentityViewHolder> {

    TreeMap<String, List<Amenity>> treeMap;
    Context context;
    List<String> keySet;

    public AllAmenityListAdapter(TreeMap<String, List<Amenity>> treeMap, Context context) {
        this.treeMap = treeMap;
        this.context = context;
        // Snapshot of the keys in sorted order; keys added to or removed from the map later do not
        // change the row count or order.
        keySet = new ArrayList<>(treeMap.keySet());
    }

    @Override
    public int getItemCount() {
        return keySet.size();
    }

    @Override
    public void onBindViewHolder(AmentityViewHolder holder, int i) {
        holder.binding.titleText.setText(keySet.get(i));
        // A new layout manager and adapter are set on every bind because view holders are
        // recycled; each bind replaces whatever nested list the view showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.binding.recyclerList.setLayoutManager(layoutManager);
        // Copies the section's list; a key mapped to null makes the ArrayList copy constructor
        // throw NullPointerException.
        ArrayList<Amenity> list = new ArrayList<>(treeMap.get(keySet.get(i)));
        AmenityListAdapter amenityListAdapter = new AmenityListAdapter(list, context);
        holder.binding.recyclerList.setAdapter(amenityListAdapter);
    }

    @Override
    public AmentityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent view, so the root's layout parameters from the XML are not
        // applied.
        RecyclerSectionBinding binding = RecyclerSectionBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        return new AmentityViewHolder(binding);
    }


    class AmentityViewHolder extends RecyclerView.ViewHolder {

        RecyclerSectionBinding binding;

        public AmentityViewHolder(RecyclerSectionBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

    }
}
