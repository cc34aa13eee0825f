/*
 * Displays icon-and-caption cells in a RecyclerView, pairing the drawable resource id at each
 * position with the caption at the same position. The constructor receives both lists and takes
 * its typefaces from the app singleton. onCreateViewHolder inflates the cell, and IconViewHolder
 * looks up its two views once. onBindViewHolder then fills those views for each position.
 */
package booking.passenger;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.destinationV2.response.detail.DetailResponse;

import com.mobile.oway.myapplication.R;

import java.util.List;

public class DetailIconAdapter extends RecyclerView.Adapter<DetailIconAdapter.IconViewHolder> {

    /**
     * Drawable resource ids. This list's size sets getItemCount, so labels must hold at least as
     * many entries or binding throws IndexOutOfBoundsException.
     */
    private List<Integer> iconIds;
    private List<String> labels;
    private DetailResponse detail;
    private Context context;
    private Typeface typeface;
    private Typeface iconTypeface;

    public DetailIconAdapter(Context context, DetailResponse detail, List<Integer> iconIds, List<String> labels) {

        this.context = context;
        // Both typefaces come from the app-wide singleton, so OwayTravelApp must be initialised
        // before this adapter is built. Only typeface is applied during binding.
        this.iconTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        this.typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        this.detail = detail;
        this.iconIds = iconIds;
        this.labels = labels;
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {


        holder.label.setTypeface(typeface);
        holder.label.setText(labels.get(position));
        // Index i of iconIds goes with index i of labels. For example, position 2 shows
        // iconIds.get(2) beside labels.get(2).
        holder.icon.setImageResource(iconIds.get(position));

    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.detail_icon_item, null);

        return new IconViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count follows iconIds alone. Three icons give three cells, whatever the length of
        // labels.
        return iconIds.size();
    }

    class IconViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView label;

        public IconViewHolder(View view) {
            super(view);

            // The views are found once per holder, so rebinding a recycled cell skips these
            // lookups.
            icon = (ImageView) view.findViewById(R.id.icon);
            label = (TextView) view.findViewById(R.id.tv_caption);

        }
    }
}
