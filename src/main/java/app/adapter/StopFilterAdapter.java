/*
 * Shows stop filter choices as radio rows, with at most one choice per flight index held in the
 * shared FlightSearchState. Choosing a row clears that state's price list, stores the row's label,
 * then asks the owning activity to refresh this adapter. The next bind checks only the row whose
 * label is stored, so the single selection comes from the shared list rather than from the radio
 * buttons themselves. Tapping the row or its label checks the radio, and that change is what
 * triggers the save.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV4.activity.FlightListingActivityV4;
import com.mobile.oway.myapplication.flightV4.activity.FlightReturnListActivityV4;

import java.util.ArrayList;

import api.FlightSearchState;

import com.mobile.oway.myapplication.R;

public class StopFilterAdapter extends RecyclerView.Adapter<StopFilterAdapter.StopFilterViewHolder> {

    private Activity activity;

    private Context context;

    private ArrayList<String> options;

    private Typeface typeface;

    /**
     * Selects which FlightSearchState instance holds the choice and which activity type is
     * notified.
     */
    private int flightIndex = 0;

    public StopFilterAdapter(Activity activity, ArrayList<String> options, int flightIndex) {

        this.activity = activity;

        this.options = options;

        typeface = OwayTravelApp.getInstance().getRegularAltTypeface();

        this.flightIndex = flightIndex;

    }

    @SuppressLint("InflateParams")
    @Override
    public StopFilterAdapter.StopFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);

        View itemView = inflater.inflate(R.layout.stop_filter_item, null);

        return new StopFilterViewHolder(itemView);

    }

    /**
     * Reacts only to the row's label; isChecked is not read, so any change that reaches this
     * listener saves the label.
     */
    private void onCheckedChanged(StopFilterViewHolder holder, CompoundButton buttonView, boolean isChecked) {

        saveSelection(holder.labelText.getText().toString());

    }

    /**
     * Checking an already checked radio causes no change event, so tapping the chosen row again
     * saves nothing.
     */
    private static void onItemClicked(StopFilterViewHolder holder, View v) {

        holder.radioButton.setChecked(true);

    }

    private static void onCheckClicked(StopFilterViewHolder holder, View v) {

        holder.radioButton.setChecked(true);

    }

    /**
     * Clearing before adding keeps the price list to one label, which is what makes updateChecked
     * leave a single row checked.
     */
    private void saveSelection(String getLabelText) {

        FlightSearchState searchState = FlightSearchState.getInstance(flightIndex);

        searchState.getPrices().clear();

        searchState.getPrices().add(getLabelText);

        // Flight index 1 expects the owning activity to be a FlightListingActivityV4 and any other
        // index a FlightReturnListActivityV4; any other activity type fails on the cast.
        if(flightIndex == 1) {
            ((FlightListingActivityV4) activity).notifyStopAdapter();
        } else {
            ((FlightReturnListActivityV4) activity).notifyStopAdapter();
        }

    }

    /**
     * A row is checked only when its label text appears in the stored list, so labels must match
     * the saved strings exactly.
     */
    private void updateChecked(AppCompatRadioButton radioButton, TextView labelText) {

        String label = labelText.getText().toString();

        FlightSearchState fs = FlightSearchState.getInstance(flightIndex);

        if (fs.getPrices().contains(label))
            radioButton.setChecked(true);
        else
            radioButton.setChecked(false);

    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(StopFilterViewHolder holder, int position) {

        holder.labelText.setText(options.get(position));

        // Cleared first because the holder may be recycled with the previous bind's listener,
        // which would otherwise run saveSelection when updateChecked unchecks the radio, wiping
        // the stored choice.
        holder.radioButton.setOnCheckedChangeListener(null);

        updateChecked(holder.radioButton, holder.labelText);

        // This listener is set after updateChecked, so a change made by updateChecked does not
        // reach onCheckedChanged.
        holder.radioButton.setOnCheckedChangeListener((v, b) -> {

            onCheckedChanged(holder, v, b);

        });

        holder.labelText.setOnClickListener((v) -> {

            onItemClicked(holder, v);

        });

        // The whole row acts like its radio, so a tap anywhere in it selects the option.
        holder.row.setOnClickListener((v) -> {

            onCheckClicked(holder, v);

        });

    }

    public static class StopFilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout row;

        TextView labelText;

        AppCompatRadioButton radioButton;

        public StopFilterViewHolder(View itemView) {

            super(itemView);

            row = itemView.findViewById(R.id.stopFilterRow);

            labelText = itemView.findViewById(R.id.stopFilterLabel);

            radioButton = itemView.findViewById(R.id.stopFilterRadio);

        }

        @Override
        public void onClick(View v) {

        }

    }

}
