/*
 * Binds each PassengerInfo to an item_passenger row showing its number, a full name with a child
 * or infant suffix, the date of birth, and an NRC or passport number. The choice between NRC and
 * passport follows the nationality in BusSession.busUserInput. For local travellers, binding also
 * writes the formatted NRC back into the passenger at the same index in BusSession.bookingInfo, so
 * that list must line up with this adapter's list.
 */
package app.bus.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.common.PassengerInfo;

import java.util.ArrayList;

import app.booking.BusSession;
import com.mobile.oway.myapplication.R;

/**
 * Lists passengers with name, date of birth and ID. Binding a local passenger also writes the
 * formatted NRC into BusSession.bookingInfo.
 */
public class PassengerListAdapter extends RecyclerView.Adapter<PassengerListAdapter.PassengerViewHolder> {

    private Activity activity;
    private ArrayList<PassengerInfo> passengers;
    private Typeface typeface;
    /**
     * Set in onCreateViewHolder and used by onBindViewHolder for string lookups; it is null before
     * the first holder is created.
     */
    private Context context;

    public PassengerListAdapter(Activity activity, ArrayList<PassengerInfo> passengers) {
        this.activity = activity;
        this.passengers = passengers;
        OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
        typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    public static class PassengerViewHolder extends RecyclerView.ViewHolder
    {
        TextView indexText, nameText, dobLabel, dobText, idLabel, idText;
        LinearLayout detailsLayout;
        android.view.View divider;

        public PassengerViewHolder(View itemView) {
            super(itemView);
            this.indexText = itemView.findViewById(R.id.passenger_index);
            this.nameText = itemView.findViewById(R.id.passenger_name);
            this.dobLabel = itemView.findViewById(R.id.dob_label);
            this.dobText = itemView.findViewById(R.id.dob_value);
            this.detailsLayout = itemView.findViewById(R.id.details_layout);
            this.idLabel = itemView.findViewById(R.id.id_label);
            this.idText = itemView.findViewById(R.id.id_value);
            this.divider = itemView.findViewById(R.id.divider);
        }
    }

    private static void onItemClicked(android.view.View view) {
    }

    /**
     * Builds first/city(N)number: for example "1", "XYZ" and "000001" give "1/XYZ(N)000001". The
     * result is stored at the same index of BusSession.bookingInfo's passenger list, which must
     * have at least position + 1 entries.
     */
    private void updateNrcNumber(int position) {
        BusSession.bookingInfo.getPassengerInfoArrayList().get(position).setNrcNumber(getPassenger(position).getNrcFirstText() + "/" + getPassenger(position).getNrcCityText() + "(N)" + getPassenger(position).getNrcNoText());
    }

    public PassengerInfo getPassenger(int position) {
        return passengers.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (this.passengers != null) {
            return this.passengers.size();
        }
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(PassengerListAdapter.PassengerViewHolder holder, int position) {

        int passengerType = getPassenger(position).getPassengerType();

            holder.indexText.setTypeface(typeface);
            // Numbering starts at 1, so position 0 shows "1.".
            holder.indexText.setText((position + 1) + ".");

            // Type 1 gets no suffix, type 2 gets the child suffix, and any other type gets the
            // infant suffix.
            String fullName = (getPassenger(position).getPassengerType() == 1) ?
                    getPassenger(position).getSalutation() + " " + getPassenger(position).getFirstName() + " " + getPassenger(position).getLastName() :
                    (getPassenger(position).getPassengerType() == 2) ?
                    getPassenger(position).getSalutation() + " " + getPassenger(position).getFirstName() + " " + getPassenger(position).getLastName() + "  (" + activity.getResources().getString(R.string.child) + ")" :
                    getPassenger(position).getSalutation() + " " + getPassenger(position).getFirstName() + " " + getPassenger(position).getLastName() + "  (" + activity.getResources().getString(R.string.infant) + ")";

            holder.nameText.setTypeface(typeface);
            holder.nameText.setText(fullName);

            holder.dobLabel.setTypeface(typeface);
            // Uses the context from onCreateViewHolder, while the name suffixes come from the
            // activity's resources.
            holder.dobLabel.setText(this.context.getResources().getString(R.string.date_of_birth));

            holder.dobText.setTypeface(typeface);
            holder.dobText.setText(getPassenger(position).getDateOfBirth());

            // Hidden on every bind.
            holder.detailsLayout.setVisibility(View.GONE);

            holder.idLabel.setTypeface(typeface);
            holder.idText.setTypeface(typeface);

            // Nationality must not be null; any value other than "local" shows the passport field.
            if (BusSession.busUserInput.getNationality().equals("local")) {
                holder.idLabel.setText(this.context.getResources().getString(R.string.nrc_number));
                holder.idText.setText(getPassenger(position).getNrcFirstText() + "/" + getPassenger(position).getNrcCityText() +
                        "(N)" + getPassenger(position).getNrcNoText());
                //prepare nrc input format
                updateNrcNumber(position);
                // Adults (type 1) and children (type 2) show the NRC, while infants (type 3) hide
                // it. Any other type value leaves the visibility a recycled row already had.
                if (passengerType == 1) {
                    holder.idLabel.setVisibility(View.VISIBLE);
                    holder.idText.setVisibility(View.VISIBLE);
                } else
                if (passengerType == 2) {
                    holder.idLabel.setVisibility(View.VISIBLE);
                    holder.idText.setVisibility(View.VISIBLE);
                } else
                if (passengerType == 3) {
                    holder.idLabel.setVisibility(View.GONE);
                    holder.idText.setVisibility(View.GONE);
                }
            } else {
                // Both passport views are set visible, which undoes a hidden infant NRC from a
                // row's earlier use.
                holder.idLabel.setText(this.context.getResources().getString(R.string.passport_number));
                holder.idText.setText(getPassenger(position).getPassportNRC());
                holder.idLabel.setVisibility(View.VISIBLE);
                holder.idText.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(view -> PassengerListAdapter.onItemClicked(view));

            // no divider after the last passenger
            if (position == passengers.size() - 1) {
                // For example, with 3 passengers only position 2 hides its divider.
                holder.divider.setVisibility(View.GONE);
            } else {
                // Set explicitly because a recycled holder may have been the last row before.
                holder.divider.setVisibility(View.VISIBLE);
            }
    }

    @SuppressLint("InflateParams")
    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        this.context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Inflated with a null parent, so the layout params on the XML root are not applied.
        View itemView = inflater.inflate(R.layout.item_passenger, null);

        return new PassengerViewHolder(itemView);
    }
}
