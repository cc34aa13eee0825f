/*
 * Lists string options as radio rows and keeps one choice at a time in FlightSearchState's label
 * set for filterType. Each bind checks a row when its label is in that set. Checking a row
 * replaces the set's contents with that label and calls the ItemClickListener with row positions.
 * Taps on the label text or the row check the radio button, which drives the same path.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.ArrayList;

import api.FlightSearchState;

import com.mobile.oway.myapplication.R;

public class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.ChoiceViewHolder> {

    /**
     * Positions of the previously chosen and newly chosen rows; -1 means no row has been chosen or
     * bound as checked yet.
     */
    int lastSelected = -1;
    int currentSelected = -1;
    Context context;
    ItemClickListener clickListener;
    private Activity activity;
    private ArrayList<String> items;
    private Typeface typeface;

    private int filterType;

    public SingleChoiceAdapter(Activity activity, ArrayList<String> items, int filterType, ItemClickListener clickListener, Context context) {
        this.activity = activity;
        this.items = items;
        this.typeface = OwayTravelApp.getInstance().getRegularAltTypeface();
        this.filterType = filterType;
        this.context = context;
        this.clickListener = clickListener;
    }

    private void markChecked(AppCompatRadioButton radio, String label, int position) {
        if (FlightSearchState.getInstance(filterType).getLabels().contains(label)) {
            radio.setChecked(true);
            currentSelected = position;
            // A tap on another row then also refreshes this one, which no longer hears the bind.
            lastSelected = position;
        } else {
            radio.setChecked(false);
        }
    }

    /**
     * Clearing before adding leaves exactly one label in the set, so a later bind checks only the
     * row carrying that label.
     */
    private void setCheckClick(String label, int position) {
        FlightSearchState.getInstance(filterType).getLabels().clear();
        FlightSearchState.getInstance(filterType).getLabels().add(label);
        clickListener.onClick(position);
    }

    @Override
    public void onBindViewHolder(ChoiceViewHolder holder, final int position) {
        holder.labelText.setText(items.get(position));
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint("InflateParams")
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_single_choice, null);
        return new ChoiceViewHolder(view);
    }

    public interface ItemClickListener {
        public void onClick(int position);
    }

    public class ChoiceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView labelText;
        AppCompatRadioButton radioButton;
        RelativeLayout clickArea;
        public ChoiceViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.choice_row);
            labelText = itemView.findViewById(R.id.item_text);
            radioButton = itemView.findViewById(R.id.item_check);
            clickArea = itemView.findViewById(R.id.choice_click_area);
        }

        private void onCheckChanged(int position, String label, CompoundButton buttonView, boolean isChecked) {
            // With an earlier choice on record, the listener hears the old position first and then
            // the new one. For example, lastSelected 2 and a tap on row 5 give onClick(2) and then
            // onClick(5), with the new label stored both times. A first choice reports only its
            // own position.
            currentSelected = position;
            if (lastSelected == -1) {
                lastSelected = position;
            } else {
                setCheckClick(label, lastSelected);
                lastSelected = currentSelected;
            }
            setCheckClick(label, currentSelected);
        }

        private void onLabelClick(View view) {
            // setChecked(true) on a button that is already checked fires no change, so tapping the
            // chosen row again calls nothing.
            radioButton.setChecked(true);
        }

        private void onRowClick(View view) {
            radioButton.setChecked(true);
        }

        public void bind(String label, int position) {

            // The listener is attached after markChecked, so a checked-state change made by
            // markChecked does not reach onCheckChanged.
            radioButton.setOnCheckedChangeListener(null);
            markChecked(radioButton, label, position);
            // The lambda captures this bind's position and label, so a recycled holder reports the
            // row it was last bound to.
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onCheckChanged(position, label, buttonView, isChecked);

            });

            labelText.setOnClickListener(view -> {
                onLabelClick(view);

            });
            rowLayout.setOnClickListener(view -> {
                onRowClick(view);
            });
        }
    }
}
