/*
 * Feeds a list of strings to a Spinner. The closed view and the drop-down rows both use the same
 * inflated layout, filled the same way.
 */
package com.mobile.oway.myapplication.flightV4.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.ArrayList;

import com.mobile.oway.myapplication.R;

public class SpinnerDayCustomizedAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> spinnerList;
    LayoutInflater inflater;
    public SpinnerDayCustomizedAdapter(Context context, ArrayList<String> flightClassList) {
        this.context = context;
        this.spinnerList = flightClassList;
        inflater = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return spinnerList.size();  // total number of elements in the list
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * The closed view and the drop-down rows share initView, so both look identical.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initView(position,convertView,parent);
    }
    /**
     * Reuses convertView when one is passed; otherwise it inflates spinner_item_layout. It then
     * sets the label's typeface, size and text on every call, which gives recycled views the right
     * content. Because setTextSize(float) uses sp, the text scales with the user's font setting.
     */
    private View initView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.spinner_item_layout, null);
        TextView label = (TextView) convertView.findViewById(R.id.spinnerItemLabel);
        label.setTypeface(OwayTravelApp.getInstance().getRegularAltTypeface());
        label.setTextSize(14); // set the textSize
        label.setText(spinnerList.get(position));
        return convertView;
    }
}
