/*
 * Binds a list of CityInfo to the platform's two-line list rows. The first line shows the city
 * name and the second joins state and country, and each row's click hands its CityInfo to the
 * DestinationSelectListener given at construction. setItems swaps the list and redraws every row.
 */
package booking.passenger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.booking2.CityInfo;

/**
 * Search results of the tour destination picker: one row per city (its name, then state and
 * country). A tap hands the city to the listener.
 */
public class DestinationListAdapter extends RecyclerView.Adapter<DestinationListAdapter.DestinationViewHolder> {

    private final Context context;
    private final DestinationSelectListener listener;
    /**
     * Never null after construction; a null list passed in becomes an empty one.
     */
    private List<CityInfo> items;

    public DestinationListAdapter(Context context, List<CityInfo> items, DestinationSelectListener listener) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<>();
        this.listener = listener;
    }

    /** Shows these cities instead of the current ones. */
    public void setItems(List<CityInfo> items) {
        // The list is kept by reference, not copied, so later changes to it show on the next
        // redraw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public DestinationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the stock two-line layout, whose text1 and text2 views the holder looks up.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new DestinationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DestinationViewHolder holder, int position) {
        CityInfo city = items.get(position);
        holder.nameText.setText(city.getCityName());
        String state = city.getStateName() != null ? city.getStateName() : "";
        String country = city.getCountryName() != null ? city.getCountryName() : "";
        // The comma appears only when both parts are present: "Yangon" and "Myanmar" give "Yangon,
        // Myanmar", while a null state with "Myanmar" gives "Myanmar" and two nulls give "".
        holder.placeText.setText(state.isEmpty() || country.isEmpty() ? state + country : state + ", " + country);
        // The listener is set again on each bind, so a recycled row always reports the city it
        // currently shows.
        holder.itemView.setOnClickListener(v -> listener.onDestinationSelected(city));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the two row TextViews so they are looked up once per row view, not on every bind.
     */
    public static class DestinationViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView placeText;

        DestinationViewHolder(View view) {
            super(view);
            nameText = view.findViewById(android.R.id.text1);
            placeText = view.findViewById(android.R.id.text2);
        }
    }

    /** Told which destination the user picked. */
    public interface DestinationSelectListener {
        void onDestinationSelected(CityInfo cityInfo);
    }
}
