/*
 * Sets up an amenity filter adapter that reads the current filter selection from the static
 * HotelUtilV2.filteredItem, with a fresh Filter when none is set. On each bind it copies that
 * filter's amenity entries into previousCheckedList.
 */
package com.mobile.oway.myapplication.hotelV2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CheckableRowBinding;

import com.mobile.oway.myapplication.hotel.request.listRequest.Filter;
import com.mobile.oway.myapplication.hotel.response.Amenity;
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2;

import java.util.ArrayList;
import java.util.List;

public class HotelFilterAmenityAdapter extends RecyclerView.Adapter<HotelFilterAmenityAdapter.MyViewHolder> {

    ArrayList<String> previousCheckedList;
    HotelFilterListAdapter.SelectStatus selectStatusListener;
    Context context;
    List<Amenity> filterValue;
    String filterItemType;
    Filter prefsFilterData;


    public HotelFilterAmenityAdapter(Context context, List<Amenity> filterValue,
            String filterItemType) {
        this.context = context;
        this.filterValue = filterValue;
        this.filterItemType = filterItemType;
        // Falls back to an empty Filter when no filter has been stored yet.
        if (HotelUtilV2.filteredItem != null) {
            prefsFilterData = HotelUtilV2.filteredItem;
        } else {
            prefsFilterData = new Filter();
        }
        previousCheckedList = new ArrayList<>();

    }

    @Override
    public int getItemCount() {
        // Reports zero rows, so RecyclerView never calls onCreateViewHolder or onBindViewHolder
        // for this adapter.
        return 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached to it, so the row's XML layout parameters
        // take effect.
        CheckableRowBinding binding = CheckableRowBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myviewholder, int i) {
        // Re-reads the shared filter on every bind, so changes made elsewhere to
        // HotelUtilV2.filteredItem are picked up.
        prefsFilterData = HotelUtilV2.filteredItem;

        // Clearing first means the list mirrors the filter's current amenities rather than
        // accumulating duplicates across binds.
        previousCheckedList.clear();
        previousCheckedList.addAll(prefsFilterData.getAmenity());

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CheckableRowBinding binding;

        public MyViewHolder(CheckableRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }


    }
}
