/*
 * Binds a list of passengers into rows that show a 1-based index, a name with an age label, a date
 * of birth, and an identity field. The identity field depends on the shared FlightSearchState2
 * user input. For a domestic flight with local nationality, the row shows an NRC number built from
 * three parts. In every other case it shows the stored passport/NRC value. Binding an NRC row also
 * writes the built string into the shared booking info list, so binding changes booking state as
 * well as the screen. The string lookups during binding use the context captured when a holder is
 * created.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.common.PassengerInfo;

import java.util.ArrayList;

import api.FlightSearchState2;

import com.mobile.oway.myapplication.R;

public class PassengerListAdapter extends RecyclerView.Adapter<PassengerListAdapter.PassengerViewHolder> {

    /**
     * Assigned in onCreateViewHolder, which RecyclerView runs before any holder is bound, so it is
     * set by the time onBindViewHolder reads it.
     */
    private Context context;
    private ArrayList<PassengerInfo> passengers;
    private Typeface typeface;
    private Activity activity;
    /**
     * Applies the app's locale and fonts to the activity first, then caches the primary typeface
     * that every text view in each row uses.
     */
    public PassengerListAdapter(Activity activity, ArrayList<PassengerInfo> passengers) {
        this.activity=activity;
        this.passengers = passengers;
        OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
        this.typeface= OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    /**
     * Builds the NRC string from the adapter's passenger and stores it at the same index in the
     * booking info list, so both lists must hold the same passengers in the same order. For
     * example, parts "12", "ABC" and "123456" give "12/ABC(N)123456".
     */
    private void updateNrcNumber(int position) {
        FlightSearchState2.bookingInfo.getPassengerInfoArrayList().get(position)
                .setNrcNumber(getPassenger(position).getNrcFirstText() +"/"+ getPassenger(position).getNrcCityText()+"(N)"+ getPassenger(position).getNrcNoText());
    }

    public PassengerInfo getPassenger(int pPosition) {
        return passengers.get(pPosition);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return (passengers != null) ? passengers.size() : 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(PassengerViewHolder holder, int position) {
        int passengerType = getPassenger(position).getPassengerType();

        holder.indexText.setTypeface(typeface);
        holder.indexText.setText((position + 1) + ".");

        String passengerName;
        // Type 1 shows the plain name. Type 2 appends the child label and every other type
        // appends the infant label, e.g. "Mr A B  (label)".
        if (getPassenger(position).getPassengerType() == 1){
            passengerName =
                    getPassenger(position).getSalutation() + " " +
                            getPassenger(position).getFirstName() + " " +
                            getPassenger(position).getLastName();
        } else if (getPassenger(position).getPassengerType() == 2) {
            passengerName =
                    getPassenger(position).getSalutation() + " " +
                            getPassenger(position).getFirstName() + " " +
                            getPassenger(position).getLastName() + "  (";
            passengerName += activity.getResources().getString(R.string.child_age) + ")";
        } else {
            passengerName =
                    getPassenger(position).getSalutation() + " " +
                            getPassenger(position).getFirstName() + " " +
                            getPassenger(position).getLastName() + "  (";
            passengerName += activity.getResources().getString(R.string.infant_age) + ")";
        }

        holder.nameText.setTypeface(typeface);
        holder.nameText.setText(passengerName);

        holder.typeLabelText.setTypeface(typeface);
        // Uses the date-of-birth label string even though the field is named typeLabelText.
        holder.typeLabelText.setText(context.getResources().getString(R.string.dob));

        holder.dateOfBirthText.setTypeface(typeface);
        holder.dateOfBirthText.setText(getPassenger(position).getDateOfBirth());

        holder.nrcLabelText.setTypeface(typeface);
        holder.nrcText.setTypeface(typeface);

        // Both conditions must match exactly and are case-sensitive; any other flight type or
        // nationality takes the passport branch.
        if (FlightSearchState2.userInput.getFlightType().equals("domestic") & FlightSearchState2.userInput.getNationality().equals("local")) {
            holder.nrcLabelText.setText(context.getResources().getString(R.string.nrc_no));

            holder.nrcText.setText(getPassenger(position).getNrcFirstText() +"/"+ getPassenger(position).getNrcCityText()+"(N)"+ getPassenger(position).getNrcNoText());
            // Runs on every bind of the row, so scrolling a row back into view rewrites the same
            // value.
            updateNrcNumber(position);

            // Type 3 hides the NRC field. A type other than 1, 2 or 3 leaves whatever visibility
            // the recycled row last had.
            if (passengerType == 1) {
                holder.nrcLabelText.setVisibility(View.VISIBLE);
                holder.nrcText.setVisibility(View.VISIBLE);
            } else if (passengerType == 2) {
                holder.nrcLabelText.setVisibility(View.VISIBLE);
                holder.nrcText.setVisibility(View.VISIBLE);
            } else if (passengerType == 3) {
                holder.nrcLabelText.setVisibility(View.GONE);
                holder.nrcText.setVisibility(View.GONE);
            }
        } else {
            holder.nrcLabelText.setText(context.getResources().getString(R.string.passport_nrc));
            holder.nrcText.setText(getPassenger(position).getPassportNRC());
            holder.nrcLabelText.setVisibility(View.VISIBLE);
            holder.nrcText.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(PassengerListAdapter::onItemClick);

        // Hides the divider only under the final row. For example, with three passengers only
        // position 2 has no divider.
        if (position == passengers.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    private static void onItemClick(View v) {
    }

    @SuppressLint("InflateParams")
    @Override
    public PassengerListAdapter.PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_passenger, null);
        return new PassengerViewHolder(v);
    }

    /**
     * Looks up each view once per inflated row, so rebinding a recycled row reuses these
     * references without searching the layout again.
     */
    public static class PassengerViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;
        TextView nameText;
        TextView typeLabelText;
        TextView dateOfBirthText;
        TextView nrcLabelText;
        TextView nrcText;
        View divider;

        public PassengerViewHolder(View v) {
            super(v);
            indexText = v.findViewById(R.id.passenger_index);
            nameText = v.findViewById(R.id.passenger_name);
            typeLabelText = v.findViewById(R.id.passenger_dob_label);
            dateOfBirthText = v.findViewById(R.id.passenger_dob);
            nrcLabelText = v.findViewById(R.id.passenger_nrc_label);
            nrcText = v.findViewById(R.id.passenger_nrc);
            divider = v.findViewById(R.id.passenger_divider);
        }
    }
}
