/*
 * An ArrayAdapter for the phone-code picker that keeps its own reference to the country list. It
 * reuses the platform one-line row layout and only replaces each row's text and typeface.
 * Countries with no calling code still show an empty "(+)".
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
 * The country list of the phone-code picker dialogs: each row shows the country and its calling code.
 */
public class CallingCodeAdapter extends ArrayAdapter<Country> {

    /**
     * This is the same list given to the superclass, and getView reads rows from it by position,
     * so it must stay in step with the adapter's count.
     */
    private final List<Country> items;

    public CallingCodeAdapter(Context context, List<Country> items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.items = items;
    }

    /**
     * Both getters return the list itself rather than a copy, so changes made through either one
     * show up in the rows.
     */
    public List<Country> getItems() {
        return items;
    }

    public List<Country> getCountries() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the simple_list_item_1 row, whose root is a TextView,
        // and fills it with toString; that text is replaced below.
        TextView row = (TextView) super.getView(position, convertView, parent);
        Country country = items.get(position);
        // A country named "X" with code "12" shows as "X (+12)", and with a null code as "X (+)".
        String code = country.getCallingCode() == null ? "" : country.getCallingCode();
        row.setText(country.getName() + " (+" + code + ")");
        row.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        return row;
    }
}
