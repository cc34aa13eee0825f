/*
 * Shows four fixed departure-time rows, from early morning to evening, each with an icon, start
 * and end labels and a checkbox. Tapping a row toggles its slot in the FlightSearchState flight
 * list for filterType. The four parallel lists are filled in the constructor and indexed by row
 * position. Checkbox state on bind comes from the selectedSlots list given to the constructor, and
 * a tap decides between add and remove by looking for a slot with the row's index in that same
 * list.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.ArrayList;
import java.util.List;

import api.FlightSearchState;
import api.FlightTimeSlot;

import com.mobile.oway.myapplication.R;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder> {

    private Context context;
    private Activity activity;
    /**
     * Parallel lists: the entries at index i of startTimes, endTimes, periodNames and iconResIds
     * together describe row i.
     */
    private ArrayList<String> startTimes = new ArrayList<>();
    private ArrayList<String> periodNames = new ArrayList<>();
    private ArrayList<Integer> iconResIds = new ArrayList<>();
    private ArrayList<String> endTimes = new ArrayList<>();
    private ArrayList<FlightTimeSlot> selectedSlots = new ArrayList<>();
    private Typeface headerTypeface;
    private Typeface bodyTypeface;

    private int filterType;

    public TimeSlotAdapter(Activity activity, ArrayList<FlightTimeSlot> selectedSlots, int filterType) {
        this.activity = activity;
        this.selectedSlots = selectedSlots;
        headerTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        bodyTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        startTimes.add("12:00 am");
        startTimes.add("6:00 am");
        startTimes.add("12:00 pm");
        startTimes.add("6:00 pm");

        endTimes.add("6:00 am");
        endTimes.add("12:00 pm");
        endTimes.add("6:00 pm");
        endTimes.add("12:00 am");

        periodNames.add("Early Morning");
        periodNames.add("Morning");
        periodNames.add("Afternoon");
        periodNames.add("Evening");

        iconResIds.add(R.drawable.ic_early_morning);
        iconResIds.add(R.drawable.ic_morning);
        iconResIds.add(R.drawable.ic_afternoon);
        iconResIds.add(R.drawable.ic_evening);
        Log.d("FlightTimeInput", ">>Input" + selectedSlots.toString());
        this.filterType = filterType;
    }

    @Override
    public void onBindViewHolder(TimeSlotViewHolder holder, int position) {
        holder.periodText.setTypeface(bodyTypeface);
        holder.startText.setTypeface(bodyTypeface);
        holder.separatorText.setTypeface(bodyTypeface);
        holder.endText.setTypeface(bodyTypeface);

        holder.periodText.setText(periodNames.get(position));
        holder.iconView.setImageResource(iconResIds.get(position));

        holder.startText.setText(startTimes.get(position));
        holder.separatorText.setText("-");
        holder.endText.setText(endTimes.get(position));
        Log.d("FlightTimeInput", ">>Input 1 " + selectedSlots.size());
        // A row is checked when any selected slot's index equals the position. An empty list
        // unchecks the row, while a non-empty list with no match leaves the checkbox as it was.
        if (selectedSlots.size() > 0) {

            for (FlightTimeSlot slot : selectedSlots) {
                if (slot.getSlotIndex() == position) {
                    holder.checkBox.setChecked(true);
                }
            }
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at 4 to match the four entries added to each list in the constructor; a larger
        // count would index past them.
        return 4;
    }

    @Override
    @SuppressLint("InflateParams")
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_slot, null);
        return new TimeSlotViewHolder(view);
    }

    public class TimeSlotViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconView;
        TextView periodText;
        TextView startText;
        TextView separatorText;
        TextView endText;
        CheckBox checkBox;
        RelativeLayout rowView;
        /**
         * Holds the slot most recently created by a tap on this row; removal uses the slot matched
         * in selectedSlots instead.
         */
        FlightTimeSlot selectedSlot = null;

        public TimeSlotViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.time_slot_icon);
            periodText = itemView.findViewById(R.id.time_slot_period);
            startText = itemView.findViewById(R.id.item_text);
            separatorText = itemView.findViewById(R.id.time_slot_separator);
            endText = itemView.findViewById(R.id.time_slot_end);
            rowView = itemView.findViewById(R.id.time_slot_row);
            checkBox = itemView.findViewById(R.id.item_check);

            checkBox.setOnClickListener(this);
            rowView.setOnClickListener(this);
        }

        // Toggles the tapped time slot in the filter state.
        @Override
        public void onClick(View v) {
            // Reads the position when the tap happens, not when the row was bound. NO_POSITION
            // matches no case below.
            int pos = getAdapterPosition();
            List<FlightTimeSlot> filteredSlot = null;
            // Keeps the slots in selectedSlots whose index equals the tapped position. It stays
            // null when selectedSlots is empty, and each case treats null as no match.
            if (selectedSlots.size() > 0) {
                filteredSlot = FluentIterable.from(selectedSlots)
                        .filter(Predicates.and(new SlotMatchPredicate(pos)))
                        .toList();
            }
            // Every case follows one rule: a match removes that FlightTimeSlot object from the
            // filter state's flight list, and no match adds a new slot built from the row index
            // and the two bounds written for it. SlotMatchPredicate compares that index, so the
            // added slot is found by index on later lookups.
            switch (pos) {
                case 0:
                    if (filteredSlot != null && filteredSlot.size() > 0) {
                        FlightSearchState.getInstance(filterType).getFlights().remove(filteredSlot.get(0));
                    } else {
                        selectedSlot = new FlightTimeSlot(0, 0.00, 5.59);
                        FlightSearchState.getInstance(filterType).getFlights().add(selectedSlot);
                    }
                    break;
                case 1:
                    if (filteredSlot != null && filteredSlot.size() > 0) {
                        FlightSearchState.getInstance(filterType).getFlights().remove(filteredSlot.get(0));
                    } else {
                        selectedSlot = new FlightTimeSlot(1, 6.00, 11.59);
                        FlightSearchState.getInstance(filterType).getFlights().add(selectedSlot);
                    }
                    break;
                case 2:
                    if (filteredSlot != null && filteredSlot.size() > 0) {
                        FlightSearchState.getInstance(filterType).getFlights().remove(filteredSlot.get(0));
                    } else {
                        selectedSlot = new FlightTimeSlot(2, 12.00, 17.59);
                        FlightSearchState.getInstance(filterType).getFlights().add(selectedSlot);
                    }
                    break;
                case 3:
                    if (filteredSlot != null && filteredSlot.size() > 0) {
                        FlightSearchState.getInstance(filterType).getFlights().remove(filteredSlot.get(0));
                    } else {
                        selectedSlot = new FlightTimeSlot(3, 18.00, 23.59);
                        FlightSearchState.getInstance(filterType).getFlights().add(selectedSlot);
                    }
                    break;

            }
            // A tap on the row does not reach the checkbox, so mirror the toggle on it here.
            if (v == rowView && pos != RecyclerView.NO_POSITION) {
                checkBox.toggle();
            }
        }
    }

    /**
     * Matches slots whose getSlotIndex equals the value passed in, which onClick supplies as the
     * adapter position.
     */
    private static class SlotMatchPredicate implements Predicate<FlightTimeSlot> {
        private int hour;

        public SlotMatchPredicate(int hour) {
            this.hour = hour;
        }

        @Override
        public boolean apply(FlightTimeSlot o) {
            return o.getSlotIndex() == hour;
        }
    }
}
