/*
 * Feeds a spinner from a list of strings. The same spinner_item layout serves both the closed
 * spinner and its drop-down rows. Both paths go through buildView, which reuses a recycled view
 * when one is given. It then sets the primary typeface and the item's text.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;

import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.ArrayList;

/**
 * Adapter for spinner items.
 */
public class SpinnerAdapter extends BaseAdapter {
    ArrayList<String> items;
    Context context;
    LayoutInflater inflter;

    public SpinnerAdapter(Context applicationContext, ArrayList<String> items) {
        this.context = applicationContext;
        this.items = items;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // The closed spinner shows the selected position's text through the same builder as the
        // drop-down.
        return buildView(i, convertView, viewGroup);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return buildView(position, convertView, parent);
    }

    /**
     * The view is inflated with no parent when none is recycled. The label is looked up on every
     * call, whether the view is new or reused.
     */
    private View buildView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflter.inflate(R.layout.spinner_item, null);
        }
        TextView label = (TextView) view.findViewById(R.id.spinnerText);
        label.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        // Text comes straight from the list by position, so i must be below getCount.
        label.setText(items.get(i));
        return view;
    }
}
