/*
 * Shows a list of Data entries as one-line text rows in a RecyclerView and passes the tapped entry
 * to the listener supplied at construction. onCreateViewHolder inflates the row layout and loads
 * the app's primary typeface into the shared field before building a holder. The holder
 * constructor then applies that typeface to its name view. onBindViewHolder fills in the name and
 * attaches the tap handler for each position.
 */
package app.adapter2;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.Data;

import java.util.ArrayList;

import com.mobile.oway.myapplication.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AutocompleteAdapter extends RecyclerView.Adapter<AutocompleteAdapter.AutocompleteViewHolder> {

    private ItemClickListener listener;
    /**
     * Shared by every holder; stays null until the first onCreateViewHolder call assigns it.
     */
    private Typeface typeface;

    public interface ItemClickListener {
        void onItemClick(Data data);
    }

    /**
     * Hands the tapped entry to the constructor's listener.
     */
    private void onItemClicked(Data hi, View view) {
        listener.onItemClick(hi);
    }

    public class AutocompleteViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public AutocompleteViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.autoItemName);

            nameView.setTypeface(typeface);
        }
    }

    ArrayList<Data> items;
    Activity activity;

    public AutocompleteAdapter(ArrayList<Data> items, Activity activity, ItemClickListener listener) {
        this.items = items;

        this.activity = activity;

        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(final AutocompleteViewHolder holder, int i) {

        // Entries may be null; such rows get no text or click handler set here.
        final Data data = items.get(i);

        if (data != null) {

            String name = data.getName();
            holder.nameView.setText(name);
            // The lambda captures this position's entry, so a tap reports the entry bound at that
            // time.
            holder.nameView.setOnClickListener(v -> {
                onItemClicked(data, v);
            });
        }
    }

    @Override
    public AutocompleteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity.getApplicationContext()).
                inflate(R.layout.autocompletelayout, null);

        ViewPumpContextWrapper.wrap(activity.getApplicationContext());

        // the holder constructor reads this typeface
        typeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        return new AutocompleteViewHolder(view);
    }
}
