/*
 * Binds a list of PassengerInfo records to recycled rows that show each passenger's full name and,
 * when a beneficiary is present, the beneficiary's name and phone. onCreateViewHolder inflates the
 * row, and the holder looks up its views and applies one bold typeface to them. onBindViewHolder
 * then fills the text and the divider visibility for a position. getItemCount ties the row count
 * to the size of the same list, which is held by reference, so the caller must notify the adapter
 * after changing it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.common.PassengerInfo;

import java.util.ArrayList;

import com.mobile.oway.myapplication.R;

public class InsuredPassengerAdapter extends RecyclerView.Adapter<InsuredPassengerAdapter.PassengerViewHolder> {

    /**
     * Shared by getItemCount and onBindViewHolder. Every position passed to binding is between 0
     * and size - 1 of this list as last reported to the RecyclerView.
     */
    ArrayList<PassengerInfo> passengers;
    private Context context;

    public InsuredPassengerAdapter(Context context, ArrayList<PassengerInfo> passengers) {
        this.context = context;
        this.passengers = passengers;
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder holder, int position) {
        PassengerInfo passengerInfo = passengers.get(position);
        // The passenger name is always set. The beneficiary name and phone are set only when the
        // beneficiary first name is non-empty, and cleared otherwise. The getter must not
        // return null.
        holder.nameText.setText(passengerInfo.getSalutation() + " "  + passengerInfo.getFirstName() + " " + passengerInfo.getLastName());
        if (!passengerInfo.getBeneficiaryFirstName().isEmpty()) {
            // The parts are joined with single spaces by string concatenation. Any part that is
            // null is therefore printed as the text null rather than skipped.
            holder.beneficiaryNameText.setText(passengerInfo.getBeneficiarySalution() + " " + passengerInfo.getBeneficiaryFirstName() + " " + passengerInfo.getBeneficiaryLastName());
            // Code and number are joined with no separator.
            holder.beneficiaryPhoneText.setText(passengerInfo.getBeneficiaryPhoneCode() + passengerInfo.getBeneficiaryPhoneNo());
        } else {
            holder.beneficiaryNameText.setText("");
            holder.beneficiaryPhoneText.setText("");
        }
        // The last row hides its divider. Every other row shows it again, because row views are
        // recycled.
        if (position == getItemCount() - 1) {
            // Example: with three passengers getItemCount is 3, so only position 2 hides its
            // divider, and positions 0 and 1 show it.
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so layout params come from the
        // RecyclerView, which attaches the view itself.
        return new InsuredPassengerAdapter.PassengerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_passenger2, parent, false));
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. labelText and
     * beneficiaryLabelText get a typeface here, but binding never changes their text, so they keep
     * whatever the layout defines.
     */
    public class PassengerViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView labelText;
        TextView beneficiaryNameText;
        TextView beneficiaryLabelText;
        TextView beneficiaryPhoneText;
        View dividerView;


        public PassengerViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.passenger_name);
            labelText = view.findViewById(R.id.passenger_label);
            beneficiaryNameText = view.findViewById(R.id.beneficiary_name);
            beneficiaryLabelText = view.findViewById(R.id.beneficiary_label);
            beneficiaryPhoneText = view.findViewById(R.id.beneficiary_phone);
            dividerView = view.findViewById(R.id.passenger_divider);
            // Typefaces are the same for every row, so they are set once per holder, not on each
            // bind.
            nameText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            labelText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            beneficiaryNameText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            beneficiaryLabelText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            beneficiaryPhoneText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        }
    }
}
