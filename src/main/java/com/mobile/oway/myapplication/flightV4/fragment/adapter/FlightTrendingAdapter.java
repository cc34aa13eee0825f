/*
 * Shows trending airports as rows of airport name with code and country name, and hands the tapped
 * row's Datum to a TrendingClickListener. The listener is supplied apart from construction,
 * through setTrendingClickListener, and must be set before any row is tapped because the click
 * handler calls it directly.
 */
package com.mobile.oway.myapplication.flightV4.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemAvatarBinding;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.input.autocomplete.AutoCompleteDataObj;

import java.util.ArrayList;

public class FlightTrendingAdapter extends RecyclerView.Adapter<FlightTrendingAdapter.MyViewholder> {
    ArrayList<AutoCompleteDataObj.Datum> trendingDataList;
    Context context;
    private TrendingClickListener trendingClickListener;


    public FlightTrendingAdapter(Context context,
                                 ArrayList<AutoCompleteDataObj.Datum> trendingDataList) {
        this.context = context;
        this.trendingDataList = trendingDataList;
    }

    /**
     * Swaps in the given list reference without copying it, then redraws every row.
     */
    public void setDataChange(ArrayList<AutoCompleteDataObj.Datum> trendingDataList) {
        this.trendingDataList = trendingDataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return trendingDataList.size();
    }

    public void setTrendingClickListener(TrendingClickListener trendingClickListener) {
        this.trendingClickListener = trendingClickListener;
    }

    @Override
    public FlightTrendingAdapter.MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAvatarBinding binding = ItemAvatarBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewholder viewholder, int position) {
        final AutoCompleteDataObj.Datum trendingDataModel = trendingDataList.get(position);
        // Uses only the first airport city of the datum, so each Datum needs at least one; a name
        // X with code ABC shows as "X (ABC)".
        viewholder.binding.titleView.setText(trendingDataModel.getAirportCitiesArrayList().get(0).getAirportName().concat(" (").concat(trendingDataModel.getAirportCitiesArrayList().get(0).getAirportCode()).concat(")"));
        viewholder.binding.subtitleView.setText(trendingDataModel.getCountryName());
        // Taps are caught on footerLayout rather than on the whole item view.
        viewholder.binding.footerLayout.setOnClickListener(view -> {
            trendingClickListener.onTrendingClickListener(trendingDataModel);
        });
    }

    public class MyViewholder extends RecyclerView.ViewHolder {
        ItemAvatarBinding binding;

        public MyViewholder(ItemAvatarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.titleView.setTypeface(OwayTravelApp.getInstance().getRegularAltTypeface());
            this.binding.subtitleView.setTypeface(OwayTravelApp.getInstance().getRegularAltTypeface());
        }
    }

    /**
     * Callback for a tapped trending row; it receives that row's Datum as stored in the list.
     */
    public interface TrendingClickListener {
        void onTrendingClickListener(AutoCompleteDataObj.Datum mTrendingDataModel);
    }

}
