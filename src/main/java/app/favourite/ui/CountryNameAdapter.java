/*
 * An ArrayAdapter for the nationality picker that keeps a reference to the list it was built from.
 * Rows reuse the platform one-line layout and show only the name, set in the app's primary
 * typeface.
 */
package app.favourite.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.input.flag.Country;

import java.util.List;

/**
 * The country list of the nationality picker dialogs: each row shows the country name.
 */
public class CountryNameAdapter extends ArrayAdapter<Country> {

    /**
     * This is the same list handed to the superclass; getView indexes it by row position, so both
     * must hold the same entries.
     */
    private final List<Country> items;

    public CountryNameAdapter(Context context, List<Country> items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.items = items;
    }

    /**
     * Both getters return the live list, not a copy.
     */
    public List<Country> getItems() {
        return items;
    }

    public List<Country> getCountries() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The super call inflates or recycles the TextView row, and its toString text is then
        // overwritten with the name.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(items.get(position).getName());
        row.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        return row;
    }
}
