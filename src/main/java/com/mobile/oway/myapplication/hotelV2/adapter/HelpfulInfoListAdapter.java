/*
 * Shows helpful-info rows from two insertion-ordered maps: one maps a label to its text, the other
 * maps a label to an image value. Row i takes the i-th key of each map, and nothing links the two
 * maps by key.
 */
package com.mobile.oway.myapplication.hotelV2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DetailRowBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HelpfulInfoListAdapter extends RecyclerView.Adapter<HelpfulInfoListAdapter.HelpfulInfoViewHolder> {

    LinkedHashMap<String, String> helpfulInfoList;
    LinkedHashMap<String, Integer> helpfulInfoImageList;
    List<String> keyList;
    List<String> keyImageList;
    Context context;

    public HelpfulInfoListAdapter(LinkedHashMap<String, String> helpfulInfoList, Context context, LinkedHashMap<String, Integer> helpfulInfoImageList) {
        this.helpfulInfoList = helpfulInfoList;
        this.context = context;
        // LinkedHashMap keys come out in insertion order. Row i pairs keyList.get(i) with
        // keyImageList.get(i), so the image map needs at least as many entries, added in the same
        // order; with 3 text entries and 2 images, binding row 2 throws IndexOutOfBoundsException.
        keyImageList = new ArrayList<>(helpfulInfoImageList.keySet());
        keyList = new ArrayList<>(helpfulInfoList.keySet());
        this.helpfulInfoImageList = helpfulInfoImageList;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the text map alone, which is why the image map must not be
        // shorter.
        return helpfulInfoList.size();
    }

    @Override
    public void onBindViewHolder(HelpfulInfoViewHolder holder, int i) {
        // The key is shown as the subtitle and its mapped value as the title.
        holder.binding.subtitleView.setText(keyList.get(i));
        holder.binding.titleView.setText(helpfulInfoList.get(keyList.get(i)));
        // The Integer value goes to Glide's load(Integer), which treats it as a drawable resource
        // id.
        Glide.with(context)
                .load(helpfulInfoImageList.get(keyImageList.get(i)))
                .into(holder.binding.iconView);
    }

    @Override
    public HelpfulInfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        DetailRowBinding binding = DetailRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        return new HelpfulInfoViewHolder(binding);
    }

    class HelpfulInfoViewHolder extends RecyclerView.ViewHolder {

        DetailRowBinding binding;

        public HelpfulInfoViewHolder(DetailRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

    }
}
