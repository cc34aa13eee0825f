/*
 * Shows string titles where a row is marked selected, with its expand button visible, when the
 * matching entry of selectedFlags is true. selectedFlags is indexed by the same position as items
 * and is public, so callers change selection there and then notify the adapter. Row clicks go to
 * one static listener shared by every instance; the holder passes itself and its adapter position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.List;

import com.mobile.oway.myapplication.R;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringItemViewHolder> {
    /**
     * Must hold at least as many entries as items, or binding a later position throws
     * ArrayIndexOutOfBoundsException.
     */
    public boolean[] selectedFlags;
    private Context context;
    private Activity activity;
    private List<String> items;

    private Typeface typeface;
    /**
     * Static, so the latest setOnItemClickListener call on any StringListAdapter decides where
     * clicks from all of them go.
     */
    private static StringListAdapter.OnItemClickListener clickListener;

    public StringListAdapter(Activity context, List<String> titlesList, boolean[] selectedFlags) {
        activity = context;
        items = titlesList;
        this.selectedFlags = selectedFlags;

        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
    }
    public String itemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public void onBindViewHolder(StringItemViewHolder holder, int i) {
        holder.labelText.setTypeface(typeface);
        holder.labelText.setText(this.itemAt(i));
        // Both branches are needed since a recycled holder may still carry the previous row's
        // selected state and button visibility.
        if (selectedFlags[i]) {
            holder.labelText.setSelected(true);
            holder.expandButton.setVisibility(View.VISIBLE);
        } else {
            holder.labelText.setSelected(false);
            holder.expandButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public StringItemViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                      int viewType) {
        context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(viewGroup
                .getContext());
        View view = inflater
                .inflate(R.layout.string_list_item, null);

        return new StringItemViewHolder(view);
    }

    public void setOnItemClickListener(
            StringListAdapter.OnItemClickListener onItemClickListener) {
        clickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(StringItemViewHolder viewHolder, int position);
    }

    public static class StringItemViewHolder extends
            RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView labelText;
        public ImageButton expandButton;
        public View divider;
        public StringItemViewHolder(View itemView) {
            super(itemView);
            this.labelText = (TextView) itemView.findViewById(R.id.labelText);
            this.expandButton = (ImageButton) itemView.findViewById(R.id.expandButton);
            this.divider = itemView.findViewById(R.id.divider);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be set before the first click, as it is called directly;
            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the row's position is
            // pending.
            clickListener.onItemClicked(this,
                    getAdapterPosition());
        }


    }
}
