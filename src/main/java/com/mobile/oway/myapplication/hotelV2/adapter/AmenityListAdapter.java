/*
 * Lists amenities as rows of a name and an icon. The icon is loaded through Glide from the
 * amenity's icon value, with a default drawable on failure.
 */
package com.mobile.oway.myapplication.hotelV2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.AmenityRowBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mobile.oway.myapplication.hotel.response.Amenity;

import java.util.ArrayList;

import com.mobile.oway.myapplication.R;

public class AmenityListAdapter extends RecyclerView.Adapter<AmenityListAdapter.AmentityViewHolder> {
    ArrayList<Amenity> amenityList;
    Context context;

    /**
     * Keeps the given list without copying, so later changes to it show after a notify call.
     */
    public AmenityListAdapter(ArrayList<Amenity> amenityList, Context context) {
        this.amenityList = amenityList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return amenityList.size();
    }

    @Override
    public void onBindViewHolder(AmentityViewHolder holder, int i) {

        holder.binding.title.setText(amenityList.get(i).getName());
        // Glide first shows a thumbnail at half the target size, fades to the full image, caches
        // both the source and the resized result on disk, and shows default_icon if the load
        // fails. into() on a recycled view cancels that view's earlier request, so a stale icon
        // does not land in a reused row.
        Glide.with(context)
                .load(amenityList.get(i).getIcon())
                .thumbnail(0.5f)
                .error(R.drawable.default_icon)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.icon);
    }

    @Override
    public AmentityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so layout parameters from the row XML are not applied.
        AmenityRowBinding binding = AmenityRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        return new AmentityViewHolder(binding);
    }


    class AmentityViewHolder extends RecyclerView.ViewHolder {

        AmenityRowBinding binding;

        public AmentityViewHolder(AmenityRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

    }
}
