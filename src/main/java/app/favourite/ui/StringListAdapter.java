/*
 * Shows a list of plain strings in the app's primary typeface, one string_list_item row per entry.
 * Recycled rows are reused through a ListItemHolder kept as the view tag, so findViewById runs
 * only when a row is first inflated.
 */
package app.favourite.ui;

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

public class StringListAdapter extends ArrayAdapter<String> {
    private final Activity activity;
    /**
     * The same list is handed to ArrayAdapter, so getItems returns the list the adapter counts and
     * draws from.
     */
    private final List<String> items;
    private Typeface typeface;


    public StringListAdapter(Activity activity, List<String> items) {
        super(activity, R.layout.string_list_item, items);
        this.activity = activity;
        this.items = items;
        typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    public List<String> getItems(){
        return items;
    }

    class ListItemHolder {
        protected TextView label;
        protected RelativeLayout container;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ListItemHolder holder;

        // A null convertView means no recycled row is available, and the new row stores its holder
        // as its tag for later reuse.
        if (view == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.string_list_item, null);
            holder = new ListItemHolder();
            holder.label = (TextView) view.findViewById(R.id.itemLabel);
            holder.container = (RelativeLayout)view.findViewById(R.id.itemContainer);
            view.setTag(holder);
        } else {
            holder = (ListItemHolder) view.getTag();
        }
        holder.label.setTypeface(typeface);
        // Text and typeface are set on every call because a recycled row still shows its previous
        // entry.
        holder.label.setText(items.get(position));

        return view;
    }
}
