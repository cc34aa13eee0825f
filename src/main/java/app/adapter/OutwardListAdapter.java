/*
 * Shows outward flight results as rows that each hold a nested RecyclerView, whose
 * FlightListAdapter is built at bind time from that row's Outward and the whole list. The
 * constructor shares the caller's list, setOutwards and refreshSortedOutwards swap in a copy, and
 * refreshFilteredOutwards rewrites the current list in place. Each change ends with
 * notifyDataSetChanged so every row rebinds.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.flightV3.response.search.Outward;

import java.util.ArrayList;
import java.util.List;

import api.FlightSearchState2;

import com.mobile.oway.myapplication.R;

public class OutwardListAdapter extends RecyclerView.Adapter<OutwardListAdapter.OutwardBaseViewHolder> {
    /**
     * Holds only the adapter made by the latest bind; each bind replaces it.
     */
    private FlightListAdapter segmentAdapter;
    private Context context;
    private Activity activity;
    private List<Outward> outwards;


    /**
     * Keeps the caller's list itself, not a copy, so in-place edits on either side are seen by
     * both; a null list fails at the size log.
     */
    public OutwardListAdapter(Activity context, List<Outward> outwardArrayList) {
        activity = context;
        outwards = outwardArrayList;
        FlightSearchState2.flightSelected = false;
        Log.e("SearchFlightListAdap","In Constructor: size "+this.outwards.size());

    }
    public List<Outward> getOutwards(){
        return outwards;
    }

    @Override
    public void onBindViewHolder(OutwardBaseViewHolder holder, int position) {
        OutwardViewHolder cell = (OutwardViewHolder) holder;

        // A new inner adapter and layout manager on each bind keep a recycled holder from showing
        // the previous row's segments; context was stored by onCreateViewHolder, which
        // RecyclerView runs before binding any holder.
        segmentAdapter = new FlightListAdapter(context, outwards.get(position),outwards);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        cell.innerList.setLayoutManager(mLayoutManager);
        cell.innerList.setAdapter(segmentAdapter);
    }

    @SuppressLint("InflateParams")
    @Override
    public OutwardBaseViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                                   int viewType) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.outward_list_item, null);

        return new OutwardViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return outwards.size();
    }

    /**
     * Copies the list, so later changes to the caller's list no longer reach the adapter.
     */
    public void setOutwards(List<Outward> outwardArrayList){
        outwards = new ArrayList<>();
        this.outwards.addAll(outwardArrayList);
        notifyDataSetChanged();
    }

    public void refreshFilteredOutwards(List<Outward> filteredResult){
        Log.e("SearchFlightListAdap","FilterSortedResultList: size "+filteredResult.size());
        Log.e("SearchFlightListAdap","BeforFilter: size "+this.outwards.size());
        // Clears and refills the current list object, so a list taken from the constructor or
        // getOutwards changes too.
        this.outwards.clear();
        this.outwards.addAll(filteredResult);
        Log.e("SearchFlightListAdap","AfterFilter: size "+this.outwards.size());
        notifyDataSetChanged();
    }
    /**
     * Unlike the filter refresh, this leaves the previous list object untouched.
     */
    public void refreshSortedOutwards(List<Outward> sortedResult){
        Log.e("SearchFlightListAdap","SortedResultList: size "+sortedResult.size());
        Log.e("SearchFlightListAdap","BeforSort: size "+this.outwards.size());
        this.outwards = new ArrayList<>();
        this.outwards.addAll(sortedResult);
        Log.e("SearchFlightListAdap","AfterSort: size "+this.outwards.size());
        notifyDataSetChanged();
    }

    static class OutwardViewHolder extends OutwardBaseViewHolder {
        protected RelativeLayout headerRow;
        protected RecyclerView innerList;

        public OutwardViewHolder(View view) {
            super(view);
            this.headerRow = (RelativeLayout) view.findViewById(R.id.headerRow);
            this.innerList = (RecyclerView) view.findViewById(R.id.innerList);
        }
    }
    /**
     * Onbind casts this to OutwardViewHolder, the only kind onCreateViewHolder returns.
     */
    public static class OutwardBaseViewHolder extends RecyclerView.ViewHolder {
        public OutwardBaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
