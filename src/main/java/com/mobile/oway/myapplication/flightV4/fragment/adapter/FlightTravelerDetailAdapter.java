/*
 * Lists passengers for the payment screen: each row shows the full name, the reformatted birth
 * date, and either an NRC number or a passport number with its expiry date. Tapping a row passes
 * its PassengerEntry to callDialog(false, …) on the host, so the context given to the constructor
 * must be a FlightPaymentActivityV4.
 */
package com.mobile.oway.myapplication.flightV4.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListItemBinding;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV4.activity.FlightPaymentActivityV4;
import com.mobile.oway.myapplication.model.common.PassengerInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import api.PassengerEntry;

public class FlightTravelerDetailAdapter extends RecyclerView.Adapter<FlightTravelerDetailAdapter.MyViewHolder> {
    private ArrayList<PassengerEntry> mDataList;
    Context context;

    public FlightTravelerDetailAdapter(Context context,
                                       ArrayList<PassengerEntry> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewholder, int position) {
        PassengerEntry passengerEntry = mDataList.get(position);
        System.out.println("item size ==" + mDataList.size());
        PassengerInfo passengerInfo = passengerEntry.getPassenger();
        // First and last name are joined with one space; both must be non-null for concat to
        // succeed.
        viewholder.binding.textView2.setText(passengerInfo.getFirstName().concat(" ").concat(passengerInfo.getLastName()));
        viewholder.binding.titleText.setText(setDobDefaultDate(passengerInfo.getDateOfBirth()));
        // The passenger's NRC flag picks the identity line: the NRC number alone, or else the
        // passport number plus the formatted expiry. When the expiry cannot be parsed, the line is
        // the passport number followed by a space.
        if (passengerEntry.getPassenger().isIS_NRC_LAYOUT()) {
            viewholder.binding.textView.setText(passengerInfo.getNrcNumber());
        } else {
            String expiry = setDobDefaultDate(passengerInfo.getExpirationDate());
            viewholder.binding.textView.setText(passengerInfo.getPassportNRC().concat(" ").concat(expiry != null ? expiry : ""));
        }
        viewholder.binding.relativeLayout.setOnClickListener(view -> {
            ((FlightPaymentActivityV4) context).callDialog(false, passengerEntry);
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ListItemBinding binding;

        public MyViewHolder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Typefaces are set once when the holder is created and stay on the views when they
            // are recycled.
            this.binding.textView2.setTypeface(OwayTravelApp.getInstance().getMediumAltTypeface());
            this.binding.titleText.setTypeface(OwayTravelApp.getInstance().getRegularAltTypeface());
            this.binding.textView.setTypeface(OwayTravelApp.getInstance().getRegularAltTypeface());
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to it appear on the next
     * redraw.
     */
    public void setData(ArrayList<PassengerEntry> mPassengerEntries) {
        this.mDataList = mPassengerEntries;
        notifyDataSetChanged();
    }

    /**
     * Converts yyyy-MM-dd to dd MMM yyyy with English month names, e.g. 1990-05-03 becomes 03 May
     * 1990; a string that cannot be parsed returns null after the stack trace is printed.
     */
    public String setDobDefaultDate(String date) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date date2 = fmt.parse(date);
            SimpleDateFormat fmtOut = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            return fmtOut.format(date2);
        } catch (ParseException pe) {
            pe.printStackTrace();
            return null;
        }
    }
}
