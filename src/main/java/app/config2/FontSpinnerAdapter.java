/*
 * Feeds a spinner from a list of strings, drawing the closed selection and each drop-down row with
 * the same spinner_item layout and one shared Typeface. Both view methods route through
 * getItemView, which reuses a recycled row when given one and inflates a new one otherwise.
 */
package app.config2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import com.mobile.oway.myapplication.R;

public class FontSpinnerAdapter extends BaseAdapter {
    ArrayList<String> items;
    Typeface typeface;
    LayoutInflater inflater;
    Context context;

    /**
     * The list is held by reference, not copied, and getCount reads its size on every call, so
     * edits to it show once notifyDataSetChanged is called.
     */
    public FontSpinnerAdapter(Context context,ArrayList<String> items, Typeface typeface) {
        this.context = context;
        this.items = items;
        this.typeface = typeface;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    private View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null root, so layout params on the root of spinner_item are not
            // applied; a recycled view skips this step.
            convertView = inflater.inflate(R.layout.spinner_item, null);
        }

        TextView txtItem = (TextView) convertView.findViewById(R.id.spinnerItemText);
        // Typeface and text are set on every bind because a recycled row may come from another
        // position.
        txtItem.setTypeface(typeface);
        txtItem.setText(items.get(position));

        return convertView;
    }
}
