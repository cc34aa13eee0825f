/*
 * Lists return time strings, each with a checkbox whose state mirrors membership in the
 * return-times collection held by TimeSlots.getInstance(). Clicking adds or removes the row's
 * label text there and updates the box. Binding reads membership again, so a reused row shows the
 * correct state for its new text.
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

public class ReturnTimeAdapter extends RecyclerView.Adapter<ReturnTimeAdapter.ReturnTimeViewHolder> {
    private ArrayList<String> items;
    private Typeface font;
    private Activity activity;

    public ReturnTimeAdapter(Activity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
        font = OwayTravelApp.getInstance().getPrimaryTypeface();
    }


    /**
     * Works on the label text, so rows with identical text share one entry in the return times.
     * Ticking one marks all of them as selected the next time they are bound.
     */
    private static void toggleSelection(ReturnTimeViewHolder holder, View v) {
        CheckBox item = (CheckBox) v;
        String choice = holder.label.getText().toString();
        if (TimeSlots.getInstance().getReturnTimes().contains(choice)) {
            item.setChecked(false);
            TimeSlots.getInstance().getReturnTimes().remove(choice);
        } else {
            item.setChecked(true);
            TimeSlots.getInstance().getReturnTimes().add(choice);
        }

    }

    /**
     * Both outcomes are written explicitly, because recycling would otherwise leave the previous
     * row's tick in place.
     */
    private void syncCheckState(CheckBox cb, TextView tv) {
        String choice = tv.getText().toString();
        if (TimeSlots.getInstance().getReturnTimes().contains(choice)) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
    }

    @Override
    public void onBindViewHolder(ReturnTimeViewHolder holder, int position) {
        holder.label.setTypeface(font);
        holder.label.setText(items.get(position));
        // The click handler is replaced on each bind, and the captured holder makes it read the
        // current label text when the click happens.
        holder.checkBox.setOnClickListener(v -> toggleSelection(holder, v));
        // Must run after the label text is set above, since that text is the lookup key.
        syncCheckState(holder.checkBox, holder.label);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint("InflateParams")
    public ReturnTimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the same checkable row layout as the other time adapters, inflated without a
        // parent.
        View view = LayoutInflater.from(activity).inflate(R.layout.bus_checkable_item, null);
        return new ReturnTimeViewHolder(view);
    }

    public static class ReturnTimeViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        TextView label;

        public ReturnTimeViewHolder(View v) {
            super(v);
            label = (TextView) v.findViewById(R.id.itemText);
            checkBox = (CheckBox) v.findViewById(R.id.checkBox);
        }
    }
}
