/*
 * Adapts a list of Country entries into reusable rows, each showing the country name, a space and
 * its calling code in the app's medium typeface. getView inflates a row only when Android offers
 * no view to recycle. It caches the row's child views in a CountryViewHolder stored as the row's
 * tag, then rebinds text and font on every call. The list passed to the constructor backs both the
 * ArrayAdapter and getCountries.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.input.flag.Country;

import java.util.List;

import com.mobile.oway.myapplication.R;

public class CountryAdapter extends ArrayAdapter<Country> {
    private final Activity activity;
    private final List<Country> countries;
    private Typeface primaryTypeface;
    private Typeface secondaryTypeface;

    public CountryAdapter(Activity activity, List<Country> countries) {
        super(activity, R.layout.item_country_spinner, countries);
        this.activity = activity;
        this.countries = countries;
        primaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        secondaryTypeface = OwayTravelApp.getInstance().getMediumTypeface();
    }

    public List<Country> getCountries() {
        return countries;
    }

    @Override
    @SuppressLint({"InflateParams", "SetTextI18n"})
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;

        // A null convertView means there is no recycled row, so only then is the layout inflated
        // and its holder attached; the getTag cast below then finds the holder set here on any row
        // this method built.
        if (rowView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.item_country, null);

            CountryViewHolder viewHolder = new CountryViewHolder();

            viewHolder.nameText = rowView.findViewById(R.id.country_name);
            viewHolder.containerRow = rowView.findViewById(R.id.country_row);

            rowView.setTag(viewHolder);
        }

        CountryViewHolder holder = (CountryViewHolder) rowView.getTag();

        holder.nameText.setTypeface(secondaryTypeface);
        holder.nameText.setText(countries.get(position).getName() + " " + countries.get(position).getCallingCode());

        return rowView;
    }

    static class CountryViewHolder {
        protected TextView nameText;
        protected RelativeLayout containerRow;
    }
}
