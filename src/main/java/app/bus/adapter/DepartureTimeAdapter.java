/*
 * Lists departure time strings, each with a checkbox. A row is checked exactly when its label text
 * is in the departure-times collection held by TimeSlots.getInstance(). A click toggles that text
 * in the collection and sets the box to match. Each bind re-reads membership, so recycled rows
 * never keep a stale tick.
 */
package app.bus.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.ArrayList;

import app.bus.api.TimeSlots;
import com.mobile.oway.myapplication.R;

public class DepartureTimeAdapter extends RecyclerView.Adapter<DepartureTimeAdapter.DepartureTimeViewHolder> {
    private ArrayList<String> items;
    private Typeface font;
    private Activity activity;

    public DepartureTimeAdapter(Activity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
        font = OwayTravelApp.getInstance().getPrimaryTypeface();
    }


    /**
     * Membership is decided by the label text alone. For example, if "09:30" is already in the
     * departure times, a click removes it and unticks the box; otherwise the click adds it and
     * ticks the box.
     */
    private static void toggleSelection(DepartureTimeViewHolder holder, View v) {
        CheckBox item = (CheckBox) v;
        String choice = holder.label.getText().toString();
        if (TimeSlots.getInstance().getDepartureTimes().contains(choice)) {
            item.setChecked(false);
            TimeSlots.getInstance().getDepartureTimes().remove(choice);
        } else {
            item.setChecked(true);
            TimeSlots.getInstance().getDepartureTimes().add(choice);
        }

    }

    /**
     * Sets the box in both directions, because a recycled row keeps its last checked state until
     * told otherwise.
     */
    private void syncCheckState(CheckBox cb, TextView tv) {
        String choice = tv.getText().toString();
        if (TimeSlots.getInstance().getDepartureTimes().contains(choice)) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
    }

    @Override
    public void onBindViewHolder(DepartureTimeViewHolder holder, int position) {
        holder.label.setTypeface(font);
        holder.label.setText(items.get(position));
        // The listener is reattached on every bind and captures the holder, so it always reads the
        // label of the row bound at click time.
        holder.checkBox.setOnClickListener(v -> toggleSelection(holder, v));
        // Has to follow setText, because it takes the time string from the label itself.
        syncCheckState(holder.checkBox, holder.label);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint("InflateParams")
    public DepartureTimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Shares the checkable row layout with the arrival and return adapters. It is inflated
        // with no parent, so the root layout attributes are not resolved against the list.
        View view = LayoutInflater.from(activity).inflate(R.layout.bus_checkable_item, null);
        return new DepartureTimeViewHolder(view);
    }

    public static class DepartureTimeViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        TextView label;

        public DepartureTimeViewHolder(View v) {
            super(v);
            label = (TextView) v.findViewById(R.id.itemText);
            checkBox = (CheckBox) v.findViewById(R.id.checkBox);
        }
    }
}
