/*
 * Shows a single-choice list. The selected boolean array is shared by reference with the caller,
 * and an entry that is true marks its item as chosen. Binding marks the chosen row's label as
 * selected and shows its button; other rows hide the button. A click on a row container changes
 * nothing here; it is passed to the price filter from BusSearchState, together with the holder and
 * its adapter position. setSelectedPosition is the method that rewrites the array and refreshes
 * every row.
 */
package app.bus.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.bus.activity.BusFilterActivity;

import java.util.List;

import app.bus.api.BusSearchState;
import com.mobile.oway.myapplication.R;

public class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.SingleChoiceViewHolder> {
    private Activity activity;
    private Typeface primaryFont;
    private Typeface secondaryFont;
    private Context context;
    private List<String> items;
    /**
     * Must be at least as long as items, since onBindViewHolder indexes it with the item position.
     */
    public boolean[] selected;
    private SelectionListener listener;

    public SingleChoiceAdapter(Activity activity, List<String> items, boolean[] selected) {
        this.activity = activity;
        this.items = items;
        this.selected = selected;
        primaryFont = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        secondaryFont = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    public SelectionListener getListener() {
        return listener;
    }

    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Returns the first index set to true. For example, [false, true, true] gives 1. When nothing
     * is selected it also returns 0, which cannot be told apart from the first item being chosen.
     */
    public int getSelectedPosition() {
        int position = 0;
        for (int i =0;i<selected.length;i++){
            if (selected[i]){
                position =i;
                break;
            }
        }

        return position;
    }

    /**
     * Leaves only pos set to true. For example, pos 2 on a length-4 array gives [false, false,
     * true, false]. A pos outside the array clears every flag.
     */
    public void setSelectedPosition(int pos) {
        for (int i =0;i<selected.length;i++){
            selected[i] = pos == i;
        }

        // Each flag is written to the error log only when OwayTravelApp.isTrackingDisabled()
        // returns true.
        if (OwayTravelApp.isTrackingDisabled()) {
            for (int i = 0; i < selected.length; i++) {
                Log.e("visibilityArr[" + i + "]", selected[i] + "");
            }
        }

        // A full refresh is used because both the old and the new selected rows change.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SingleChoiceViewHolder holder, final int i) {
        holder.label.setTypeface(primaryFont);
        holder.label.setText(getItem(i));
        // Both states are set explicitly, because recycled rows keep their previous selection and
        // button visibility.
        if (selected[i]) {
            holder.label.setSelected(true);
            holder.button.setVisibility(View.VISIBLE);
        } else {
            holder.label.setSelected(false);
            holder.button.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public SingleChoiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.single_choice_item, null);
        return new SingleChoiceViewHolder(view);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {

        void onSelectionChanged();
    }

    public class SingleChoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView label;
        public ImageButton button;
        public RelativeLayout container;

        public SingleChoiceViewHolder(View v) {

            super(v);
            label = (TextView) v.findViewById(R.id.itemText);
            label.setTypeface(primaryFont);
            container = (RelativeLayout) v.findViewById(R.id.itemContainer);
            button = (ImageButton) v.findViewById(R.id.selectedButton);

            // Only the container listens for clicks, not the label or the button, and the holder
            // itself handles them.
            container.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored while no price filter is set. getAdapterPosition may return
            // RecyclerView.NO_POSITION if the row is being removed.
            if (BusSearchState.getInstance().getPriceFilter() != null) {
                BusSearchState.getInstance().getPriceFilter().onItemClick(SingleChoiceViewHolder.this,
                        getAdapterPosition());
            }
        }
    }

    /**
     * Anything that handles these item clicks must also implement
     * BusFilterActivity.FilterChangeListener.
     */
    public interface ItemClickListener extends BusFilterActivity.FilterChangeListener {
        void onItemClick(SingleChoiceViewHolder viewHolder, int position);
    }
}
