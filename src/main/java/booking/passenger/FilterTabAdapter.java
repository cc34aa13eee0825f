/*
 * Shows a row of filter tabs with one tab selected at a time, tracked in the selectedFlags array.
 * onBindViewHolder highlights the selected tab and shows its close button. setSelectedIndex clears
 * every flag, sets one and redraws, and getSelectedIndex reads back the first flag that is set.
 * Row clicks are passed to the FilterItemListener given through setOnItemClickListener.
 */
package booking.passenger;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;

import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.List;

public class FilterTabAdapter extends RecyclerView.Adapter<FilterTabAdapter.FilterViewHolder> {

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.labelText.setTypeface(typeface);
        holder.labelText.setText(getItem(position));
        // selectedFlags has four entries, so the label list must hold at most four items or this
        // index goes out of bounds.
        if(selectedFlags[position])
        {
            holder.labelText.setSelected(true);
            holder.closeButton.setVisibility(View.VISIBLE);
        }else{
            holder.labelText.setSelected(false);
            holder.closeButton.setVisibility(View.GONE);
        }

    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.filter_tab_item,null);
        return new FilterViewHolder(view);
    }

    public String getItem(int index) {
        return items.get(index);
    }

    private Activity activity;
    private List<String> items;
    private Context context;
    private FilterItemListener itemClickListener;
    private Typeface typeface;
    /**
     * Starts with the first tab selected; setSelectedIndex keeps exactly one flag true.
     */
    public boolean[] selectedFlags = {true, false, false, false};

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public FilterTabAdapter(Activity activity, List<String> list) {
        this.activity = activity;
        items = list;
        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
    }

    public int getSelectedIndex() {
        for (int i = 0; i < selectedFlags.length; i++) {
            if (selectedFlags[i]) {
                return i;
            }
        }
        // Falls back to 0 when no flag is set.
        return 0;
    }

    /**
     * i must be between 0 and 3; every row is redrawn so that the previously selected tab loses
     * its highlight.
     */
    public void setSelectedIndex(int i) {
        for (int j = 0; j < selectedFlags.length; j++) {
            selectedFlags[j] = false;
        }
        selectedFlags[i] = true;
        notifyDataSetChanged();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView labelText;
        public ImageButton closeButton;

        public FilterViewHolder(View itemView) {
            super(itemView);
            labelText = (TextView) itemView.findViewById(R.id.filterLabel);
            closeButton = itemView.findViewById(R.id.filterCloseButton);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks made before setOnItemClickListener is called are dropped.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(FilterItemListener listener) {
        itemClickListener = listener;
    }

    public interface FilterItemListener {
        void onItemClick(FilterViewHolder holder, int position);
    }
}
