/*
 * Shows plan names from the first group of a search response as single-choice rows and tracks one
 * checked position. The constructor copies that group into plans once, so item count and binding
 * read only that copy. selectedPosition comes from the caller or from a tap. Each tap rebinds
 * every row, so only the new row stays checked, and then hands the listener the position and the
 * whole response.
 */
package app.insurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The insurance plans of a search (its first group), one single-choice row each (flight V3
 * traveller sheet). A tap marks the row and hands its position and the search to the listener;
 * position -1 marks none.
 */
public class InsurancePlanAdapter extends RecyclerView.Adapter<InsurancePlanAdapter.PlanViewHolder> {

    private final InsuranceSearchResponse response;
    private final Context context;
    /**
     * Filled only in the constructor and never changed afterwards, so the row count is fixed for
     * the adapter's life.
     */
    private final List<InsuranceSearchResponse.DataObj> plans = new ArrayList<>();
    private int selectedPosition;
    private PlanSelectListener listener;

    public InsurancePlanAdapter(InsuranceSearchResponse response, Context context, int selectedPosition) {
        this.response = response;
        this.context = context;
        this.selectedPosition = selectedPosition;
        // With a null response, null data or an empty outer list, plans stays empty and no rows
        // show; groups past the first are never read.
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            plans.addAll(response.getData().get(0));
        }
    }

    public void setPlanSelectListener(PlanSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, because the previously checked row must be unchecked as well as the
        // new one checked.
        notifyDataSetChanged();
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new PlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        holder.planText.setText(plans.get(position).getPackageName());
        holder.planText.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time rather than the bound one, since rows are reused; it
            // is -1 (RecyclerView.NO_POSITION) if the row has left the adapter, which then checks
            // no row.
            int pos = holder.getAdapterPosition();
            setSelectedPosition(pos);
            if (listener != null) {
                listener.onPlanSelected(pos, response);
            }
        });
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    static class PlanViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView planText;

        PlanViewHolder(View view) {
            super(view);
            // text1 is the CheckedTextView inside the platform single-choice row layout inflated
            // above.
            planText = view.findViewById(android.R.id.text1);
        }
    }

    /** Told which plan the traveller chose. */
    public interface PlanSelectListener {
        void onPlanSelected(int position, InsuranceSearchResponse item);
    }
}
