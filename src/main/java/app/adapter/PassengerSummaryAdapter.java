/*
 * Turns a passenger list into summary rows. onCreateViewHolder inflates each row, and the holder
 * applies one bold typeface once. onBindViewHolder builds a name line and a detail line from one
 * PassengerInfo. getItemCount sizes the list from the same ArrayList, which is kept by reference,
 * so changes need an adapter notification before the rows reflect them.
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

/**
 * One summary row per passenger: the name on top, then type, date of birth and a document number,
 * with the divider hidden on the last row.
 */
public class PassengerSummaryAdapter extends RecyclerView.Adapter<PassengerSummaryAdapter.PassengerViewHolder> {

    private Context context;

    ArrayList<PassengerInfo> passengers;

    public PassengerSummaryAdapter(Context context, ArrayList<PassengerInfo> passengers) {
        this.context = context;
        this.passengers = passengers;
    }


    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets layout params from the
        // RecyclerView.
        return new PassengerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_passenger_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder holder, int position) {
        PassengerInfo p = passengers.get(position);
        // The parts are joined with single spaces, so a null salutation or name part is printed as
        // the text null.
        holder.nameText.setText(p.getSalutation() + " " + p.getFirstName() + " " + p.getLastName());
       // Type 1 shows Adult, 2 shows Child, and any other value falls through to Infant.
       String t="Infant, ";
        // Example: type 2 gives "Child, ", so the detail line reads Child, then the date of birth,
        // then " , " and the chosen document number.
        if(p.getPassengerType() ==1){
            t="Adult, ";
        }else if( p.getPassengerType() == 2){
            t="Child, ";
        }


         // When IS_NRC_LAYOUT is true the passport/NRC value is shown, otherwise the NRC number. A
         // null value becomes an empty string, leaving the text ending in " , ".
         if(p.isIS_NRC_LAYOUT()){
            // The date of birth is appended exactly as returned, with no reformatting.
            holder.detailText.setText(t + p.getDateOfBirth() + " , " +( p.getPassportNRC()!=null ? p.getPassportNRC() : ""));
        }else{
            holder.detailText.setText(t + p.getDateOfBirth() + " , " + (p.getNrcNumber()!=null ? p.getNrcNumber() : ""));
        }


        // Both branches set visibility because recycled holders keep whatever the previous row
        // had.
        if (position == getItemCount() - 1) {
            // Example: with a single passenger, position 0 is also the last row, so that row never
            // shows a divider.
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    /**
     * Typefaces are applied once when the holder is created, so binding only has to set text and
     * visibility.
     */
    public class PassengerViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, detailText;
        View divider;

        public PassengerViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.passengerName);
            detailText = itemView.findViewById(R.id.passengerDetail);
            divider = itemView.findViewById(R.id.passengerDivider);

            nameText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            detailText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        }
    }

}
