/*
 * Shows a list of coverage lines, each as the description text of a platform one-line row. The
 * adapter keeps its own copy of the lines, filled from the constructor and replaced wholesale by
 * setItems, which also decides whether any are shown at all. Nothing else changes the copy, so the
 * rows shown always match the last list given.
 */
package insurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The coverage lines of the insurance a traveller can add (flight and hotel traveller forms). The
 * lines show while the traveller has said yes to insurance.
 */
public class BenefitAdapter extends RecyclerView.Adapter<BenefitAdapter.BenefitViewHolder> {

    private final Context context;
    private final List<CoverageInfoItem> items = new ArrayList<>();

    public BenefitAdapter(List<? extends CoverageInfoItem> items, Context context) {
        this.context = context;
        // The lines are copied, so later changes to the caller's list do not show until setItems
        // is called.
        this.items.addAll(items);
    }

    /** Shows these lines when visible is true (insurance chosen), none otherwise. */
    public void setItems(List<? extends CoverageInfoItem> items, boolean visible) {
        // Clearing first means visible false leaves an empty list, and zero rows, whatever items
        // holds.
        this.items.clear();
        if (visible) {
            this.items.addAll(items);
        }
        // Every row is redrawn, without per-item animations.
        notifyDataSetChanged();
    }

    @Override
    public BenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // android.R.layout.simple_list_item_1 holds a single TextView with id text1, which the
        // holder looks up.
        return new BenefitViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(BenefitViewHolder holder, int position) {
        holder.text.setText(items.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class BenefitViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        BenefitViewHolder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
        }
    }
}
