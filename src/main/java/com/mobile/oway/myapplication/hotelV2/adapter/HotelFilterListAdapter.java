/*
 * Shows one category of hotel search filter (amenities, township, star ratings, bed type or hotel
 * type, chosen by the item type string) as a list of checkable rows and tracks which values are
 * ticked. Each bind reloads the stored selection from HotelUtilV2.filteredItem into
 * previousCheckedList and ticks the rows whose value it contains. A tap toggles the value in that
 * list through checkClick and addFilterListByType, which then hand the whole list to the
 * SelectStatus listener. Rating labels are cut to their first character before any comparison, so
 * rating values are matched and stored by that character alone.
 */
package com.mobile.oway.myapplication.hotelV2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CheckableRowBinding;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.hotel.request.listRequest.Filter;
import com.mobile.oway.myapplication.hotel.response.Amenity;
import com.mobile.oway.myapplication.hotel.response.filterResponse.FilterList;
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class HotelFilterListAdapter extends RecyclerView.Adapter<HotelFilterListAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Row data: Amenity objects when the type is "amenities", FilterList.Township objects for
     * "township", and for the other types any values whose String.valueOf text serves as both
     * label and filter value.
     */
    List<Object> filterValue;
    String filterItemType;
    /**
     * Snapshot of the shared filter selection, or an empty Filter when none is stored; it is
     * re-read on every bind, so it follows later changes to HotelUtilV2.filteredItem.
     */
    Filter prefsFilterData;
    /**
     * Working selection for this category; every bind overwrites it from prefsFilterData, so a
     * click's change still shows after a rebind only if the stored list carries it too.
     */
    ArrayList<String> previousCheckedList;
    SelectStatus selectStatusListener;

    /**
     * Adds or removes one value and reports the change. On add, a rating such as "4 star" is cut
     * to "4"; removal uses the value as passed, which checkClick has already cut.
     */
    private void addFilterListByType(Object obj, boolean isAdded) {
        if (isAdded) {
            if (filterItemType.equalsIgnoreCase("ratings")) {
                if (((String) obj).contains("star")) {
                    obj = ((String) obj).substring(0, 1);
                }
            }
            previousCheckedList.add(((String) obj));
        } else {
           previousCheckedList.remove(obj);
        }
        // The listener receives this adapter's own list object, so later toggles also change the
        // list it was given.
        selectStatusListener.setSelectStatus(filterItemType, previousCheckedList);
    }

    /**
     * Toggles a row: whether the cut value is in previousCheckedList decides the new state, and
     * the box is set explicitly, so it ends up matching the list whatever its own click toggle
     * did.
     */
    private void checkClick(CheckBox checkBox, String val) {
        String selectedObj = val;
        if (filterItemType.equalsIgnoreCase("ratings")) {
            if (val.contains("star")) {
                selectedObj = val.substring(0, 1);
            }
        }
        // With no list present, every click counts as a selection.
        if (previousCheckedList != null) {
            if (previousCheckedList.contains(selectedObj)) {
                checkBox.setChecked(false);
                addFilterListByType(selectedObj, false);
            } else {
                checkBox.setChecked(true);
                addFilterListByType(selectedObj, true);
            }
        } else {
            checkBox.setChecked(true);
            addFilterListByType(selectedObj, true);
        }
    }

    /**
     * Maps the item type to the matching list in prefsFilterData; unlike the equalsIgnoreCase
     * checks elsewhere, this switch matches case exactly, and an unknown type yields null.
     */
    private ArrayList<String> getFilterListByType() {
        switch (filterItemType) {
            case "amenities":
                return prefsFilterData.getAmenity();
            case "ratings":
                return prefsFilterData.getStarRating();
            case "bedtype":
                return prefsFilterData.getBedType();
            case "hoteltype":
                return prefsFilterData.getHotelType();
            case "township":
                return prefsFilterData.getTownship();
            default:
                return null;
        }
    }

    /**
     * Ticks the box only when the stored list for this type holds the value, after cutting "N
     * star" labels to their first character the same way checkClick does.
     */
    private void setCheckedStatus(boolean fromPreviousSelect, Object obj, CheckBox checkBox) {
        List selectedList = getFilterListByType();
        Object filterVal = obj;
        if (filterItemType.equalsIgnoreCase("ratings")) {
            String valueData = (String) obj;
            if (valueData.contains("star")) {
                filterVal = valueData.substring(0,1);
            }
        }
        if (selectedList.contains(filterVal)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    public HotelFilterListAdapter(Context mContext, ArrayList<Object> list, String itemType, SelectStatus listener) {
        this.mContext = mContext;
        this.filterValue = list;
        this.filterItemType = itemType;
        selectStatusListener = listener;
        // Falls back to an empty Filter so the getters called later have an object to work on.
        prefsFilterData = HotelUtilV2.filteredItem != null ? HotelUtilV2.filteredItem : new Filter();
        previousCheckedList = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(CheckableRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String filterStringVal = String.valueOf(filterValue.get(position));
        // Repeated on each bind because the shared selection can change while the list is on
        // screen.
        prefsFilterData = HotelUtilV2.filteredItem != null ? HotelUtilV2.filteredItem : new Filter();
        // The list belongs to the whole adapter, not to one row, so it is cleared before addAll to
        // keep entries from piling up across binds.
        previousCheckedList.clear();
        previousCheckedList.addAll(getFilterListByType());
        String checkableName;
        // Amenity rows show an icon and the first checkbox, and they are keyed by the amenity id
        // rather than its display name.
        if (filterItemType.equalsIgnoreCase("amenities")){
            Amenity amenity = (Amenity) filterValue.get(position);
            checkableName = amenity.getId();
            holder.binding.secondCheckBox.setVisibility(View.GONE);
            holder.binding.icon.setVisibility(View.VISIBLE);
            holder.binding.firstCheckBox.setVisibility(View.VISIBLE);
            String amenityIcon = ((Amenity) filterValue.get(position)).getIcon();

            if (!amenityIcon.isEmpty()) {
                Glide.with(mContext).load(amenityIcon)
                        .thumbnail(0.5f)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.icon);
            } else {
                // Clearing drops any image that a recycled row still holds from an earlier
                // amenity.
                Glide.with(mContext).clear(holder.binding.icon);
            }
            holder.binding.subtitle.setText(amenity.getName());
        } else if (filterItemType.equalsIgnoreCase("township")){
            FilterList.Township township = (FilterList.Township) filterValue.get(position);
            checkableName = township.getTownshipId();
            holder.binding.secondCheckBox.setVisibility(View.GONE);
            holder.binding.icon.setVisibility(View.GONE);
            holder.binding.firstCheckBox.setVisibility(View.VISIBLE);
            holder.binding.subtitle.setText(township.getTownshipName());
        }else {
            // Other types use the value's text as both key and label and show the second checkbox;
            // rating labels stay whole here and are cut only when compared.
            checkableName = String.valueOf(filterValue.get(position));
            holder.binding.secondCheckBox.setVisibility(View.VISIBLE);
            holder.binding.icon.setVisibility(View.GONE);
            holder.binding.firstCheckBox.setVisibility(View.GONE);
            holder.binding.subtitle.setText(checkableName);
        }

        if (prefsFilterData != null) {
            if (filterItemType.equalsIgnoreCase("amenities") || filterItemType.equalsIgnoreCase("township")){
                setCheckedStatus(true, checkableName, holder.binding.firstCheckBox);
            } else {
                setCheckedStatus(true, checkableName, holder.binding.secondCheckBox);
            }
        }
        // Listeners are set again on each bind because the holder may have been recycled for a
        // different value.
        holder.binding.secondCheckBox.setOnClickListener(v -> {
            checkClick(holder.binding.secondCheckBox, checkableName);
        });
        String finalCheckableName = checkableName;
        // Tapping anywhere on the row toggles whichever checkbox the item type made visible.
        holder.binding.container.setOnClickListener(view -> {
            if (filterItemType.equalsIgnoreCase("amenities") || filterItemType.equalsIgnoreCase("township")){
                checkClick(holder.binding.firstCheckBox, finalCheckableName);
            } else {
                checkClick(holder.binding.secondCheckBox, finalCheckableName);
            }
        });
        holder.binding.firstCheckBox.setOnClickListener(v -> {
            checkClick(holder.binding.firstCheckBox, checkableName);
        });
    }

    @Override
    public int getItemCount() {
        return filterValue.size();
    }

    public interface SelectStatus{
        void setSelectStatus(String filterType, ArrayList<String> updatedList);
    }

    /**
     * Resets the in-memory selection. The next bind reloads prefsFilterData from
     * HotelUtilV2.filteredItem, so rows come back ticked from the stored selection unless that is
     * cleared as well.
     */
    public void clearFilterData() {
        prefsFilterData = new Filter();
        previousCheckedList = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy; after clearFilterData it is a fresh list that references
     * taken earlier no longer see.
     */
    public ArrayList<String> getFilterData(){
        return previousCheckedList;
    }

    public String getFilterItemType() {
        return filterItemType;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckableRowBinding binding;

        public MyViewHolder(@NonNull CheckableRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
