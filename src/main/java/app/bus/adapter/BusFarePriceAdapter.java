/*
 * Turns a list of bus fares into rows for a list view, each row showing the fare type and the
 * formatted amount with its currency code in front. Rows are recycled: a new row is inflated once,
 * its text views are looked up and given the primary typeface, and the holder is stored in the
 * view's tag for reuse. A second B2C amount line is hidden by default and shown only when the
 * signed-in user's code equals "AGT" or "SGT". The context is cast to Activity for price
 * formatting and the user lookup, so it must be an Activity.
 */
package app.bus.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.bus.response.BusFarePrice;

import java.util.ArrayList;

import app.config2.TravelHelper;
import com.mobile.oway.myapplication.R;

public class BusFarePriceAdapter extends ArrayAdapter<BusFarePrice> {

    private Typeface typeface;

    /**
     * Overwritten on every getView call, so it holds the fare of the row bound most recently, not
     * any fixed row.
     */
    BusFarePrice currentFare;

    Context context;

    ArrayList<BusFarePrice> fares;

    private int selectedIndex = -1;

    /**
     * Caches a row's child views so recycled rows skip the findViewById lookups.
     */
    private static class FareViewHolder {
        TextView fareTypeView;
        TextView amountView;
        TextView b2cView;
        RelativeLayout rowLayout;
    }



    /**
     * The same list is passed to the superclass and kept in fares, and getItem and getCount read
     * fares directly.
     */
    public BusFarePriceAdapter(Context context, ArrayList<BusFarePrice> fareList) {
        super(context, R.layout.bus_fare_item, fareList);
        this.context = context;
        this.fares = fareList;
        typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    @Override
    public BusFarePrice getItem(int position) {
        return fares.get(position);
    }

    @Override
    public int getCount() {
        return fares.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FareViewHolder viewHolder; // view lookup cache is stored in tag
        currentFare = getItem(position);
        final View result;

        // With no recycled view, a row is inflated with attachToRoot false, because the list view
        // attaches rows itself.
        if (convertView == null) {
            viewHolder = new FareViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.bus_fare_item, parent, false);
            viewHolder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.fareRow);
            viewHolder.amountView = (TextView) convertView.findViewById(R.id.fareAmount);
            viewHolder.amountView.setTypeface(typeface);
            viewHolder.fareTypeView = (TextView) convertView.findViewById(R.id.fareType);
            viewHolder.fareTypeView.setTypeface(typeface);
            viewHolder.b2cView = (TextView) convertView.findViewById(R.id.b2cAmount);
            viewHolder.b2cView.setTypeface(typeface);
            result=convertView;
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder and typefaces set when it was first
            // inflated.
            viewHolder = (FareViewHolder) convertView.getTag();
            result=convertView;
        }

        viewHolder.fareTypeView.setText(currentFare.getFareType());
        viewHolder.amountView.setText(  currentFare.getCurrencyCode() +" "
                + TravelHelper.formatPriceForCurrency(currentFare.getAmount(), (Activity)context));
        // Hidden before the role check, so a recycled row that showed the B2C line for an earlier
        // fare does not keep showing it.
        viewHolder.b2cView.setVisibility(View.GONE);
        // getSignedInUser is called up to three times here; a null result skips the role check and
        // the line stays hidden.
        if (OwayTravelApp.getInstance().getSignedInUser((Activity)context) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser
                    ((Activity)context).getUserCode().equals("AGT")
                    || OwayTravelApp.getInstance().getSignedInUser
                    ((Activity)context).getUserCode().equals("SGT")) {

                viewHolder.b2cView.setVisibility(View.VISIBLE);
                viewHolder.b2cView.setText("B2C - "+ currentFare.getCurrencyCode()+ " " + TravelHelper.formatPriceForCurrency(currentFare.getB2cAmount(), (Activity)context));
            }
        }

        return result;
    }
}
