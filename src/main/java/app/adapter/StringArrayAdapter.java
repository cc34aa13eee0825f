/*
 * Fills an adapter view with plain strings, one text row per item, in the app's medium typeface.
 * Rows are recycled: a view handed back is reused along with the holder stored in its tag when it
 * was first inflated, which saves repeated view lookups.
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

import java.util.List;

import com.mobile.oway.myapplication.R;

public class StringArrayAdapter extends ArrayAdapter<String> {
    private final Activity activity;
    private final List<String> items;
    private Typeface bodyTypeface,headingTypeface;

    public StringArrayAdapter(Activity context, List<String> items) {
        super(context, R.layout.string_array_item, items);
        this.activity = context;
        this.items = items;
        this.headingTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        this.bodyTypeface = OwayTravelApp.getInstance().getMediumTypeface();
    }
    public List<String> getItems(){
        return items;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        // Only a new row is inflated and tagged with a holder; a recycled convertView already
        // carries one, so the getTag cast below finds it either way.
        if (rowView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.string_array_row, null);
            ArrayItemViewHolder arrayViewHolder = new ArrayItemViewHolder();
            arrayViewHolder.label = (TextView) rowView.findViewById(R.id.label);
            arrayViewHolder.container = (RelativeLayout) rowView.findViewById(R.id.container);
            rowView.setTag(arrayViewHolder);
        }

        ArrayItemViewHolder holder = (ArrayItemViewHolder) rowView.getTag();
        // Typeface and text are set on every call because a recycled row may last have shown
        // another position.
        holder.label.setTypeface(bodyTypeface);
        holder.label.setText(this.items.get(position));

        return rowView;
    }

    static class ArrayItemViewHolder {
        protected TextView label;
        protected RelativeLayout container;
    }
}
