/*
 * Shows a list of city suggestions, one per Data item, and reports a tapped city back through
 * OnCitySelectedListener. onCreateViewHolder inflates a row and loads the primary typeface into a
 * field that the CityViewHolder constructor then applies to the row text. onBindViewHolder
 * shortens the city name for display and attaches a click handler that carries the full Data
 * object. The adapter reads the list it was given directly, so the row count follows whatever that
 * list holds.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.input.autocomplete.Data;

import java.util.ArrayList;

import com.mobile.oway.myapplication.R;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class CitySuggestionAdapter extends RecyclerView.Adapter<CitySuggestionAdapter.CityViewHolder> {

    ArrayList<Data> cities;

    Activity activity;

    private OnCitySelectedListener listener;

    /**
     * Written in onCreateViewHolder and read in the CityViewHolder constructor; it is null until
     * the first holder is created.
     */
    private Typeface typeface;

    public CitySuggestionAdapter(ArrayList<Data> cities, Activity activity, OnCitySelectedListener listener) {

        this.cities = cities;

        this.activity = activity;

        this.listener = listener;

    }

    private Data getItem(int position) {

        return cities.get(position);

    }

    /**
     * The tapped view is not used; only the bound Data goes to the listener.
     */
    private void onCityClicked(Data data, View v) {

        listener.onCitySelected(data);

    }

    @Override
    public int getItemCount() {

        return cities.size();

    }

    @Override
    public void onBindViewHolder(CityViewHolder cityViewHolder, int position) {

        Data data = getItem(position);

        // first word of the city name, without commas
        String formattedName = data.getCity().split(" ")[0].replace(",", "");

        // For "Paris, France" the split yields "Paris," and the comma removal leaves "Paris"; a
        // multi-word name such as "New York" shows only "New".
        cityViewHolder.cityText.setText(formattedName);

        // The lambda captures this position's Data, so a recycled holder gets a new handler
        // pointing at its new item on each bind.
        cityViewHolder.cityText.setOnClickListener((v) -> {

            onCityClicked(data, v);

        });

    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.city_suggestion_item, null);

        ViewPumpContextWrapper.wrap(activity.getApplicationContext());

        // Must run before the holder is constructed on the next line, because the CityViewHolder
        // constructor reads this field.
        typeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        return new CityViewHolder(v);
    }

    public interface OnCitySelectedListener {

        void onCitySelected(Data data);

    }

    protected class CityViewHolder extends RecyclerView.ViewHolder {

        TextView cityText;

        public CityViewHolder(View view) {

            super(view);

            cityText = view.findViewById(R.id.cityName);

            cityText.setTypeface(typeface);

        }

    }

}
