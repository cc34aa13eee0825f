/*
 * Lists the booking's passengers as numbered rows with name, birth date and an identity document.
 * Each row shows a passport number, or, for passengers flagged for the NRC layout, an NRC number
 * composed from three parts. That composed value is written back both to the passenger in this
 * adapter's list and to the passenger at the same index in HotelUtils.bookingInfo. A divider
 * separates the rows, except after the last one.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.common.PassengerInfo;

import java.util.ArrayList;

import app.api.HotelUtils;
import com.mobile.oway.myapplication.R;

public class PassengerAdapter extends RecyclerView.Adapter<PassengerAdapter.PassengerViewHolder> {
    private Activity activity;
    private ArrayList<PassengerInfo> passengers;
    private Context context;
    private Typeface typeface;
    /**
     * These field initializers read HotelUtils.currentListRequest when the adapter is created, so
     * that request must already be set.
     */
    int adultCount = HotelUtils.currentListRequest.getAdults();
    int childCount = HotelUtils.currentListRequest.getChildren();
    private String openBrace = "{";
    private String closeBrace = "}";
    private String separator = ",";
    private String leftBraceAlt = "{";
    private String leftBraceAltTwo = "{";
    private String leftBraceAltThree = "{";

    public PassengerAdapter(Activity activity, ArrayList<PassengerInfo> passengers) {
        this.activity = activity;
        this.passengers = passengers;
        this.typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    /**
     * Builds the NRC string as the first part, a slash, the city part, "(N)" and the number; for
     * example "12", "ABC" and "123456" give "12/ABC(N)123456". The result is stored on the
     * booking-info passenger with the same index, which must exist.
     */
    private void syncNrcNumber(int i) {
        HotelUtils.bookingInfo.getPassengerInfoArrayList().get(i).setNrcNumber(getPassenger(i).getNrcFirstText() + "/" + getPassenger(i).getNrcCityText() + "(N)" + getPassenger(i).getNrcNoText());
    }

    public PassengerInfo getPassenger(int i) {
        return this.passengers.get(i);
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder passengerViewHolder, final int i) {
        int passengerType = getPassenger(i).getPassengerType();
        boolean isNRC = getPassenger(i).isIS_NRC_LAYOUT();
        passengerViewHolder.indexText.setTypeface(this.typeface);
        // Positions are shown counting from 1, so position 0 reads "1.".
        passengerViewHolder.indexText.setText((i + 1) + ".");
        passengerViewHolder.nameText.setVisibility(View.VISIBLE);
        passengerViewHolder.extraLayout.setVisibility(View.GONE);
        passengerViewHolder.mainLayout.setVisibility(View.VISIBLE);
        // Type 1 shows the salutation, first name and last name alone. Type 2 adds two spaces and
        // the child label string in parentheses, and any other type adds the infant label the same
        // way.
        String str = getPassenger(i).getPassengerType() == 1 ? getPassenger(i).getSalutation() + " " + getPassenger(i).getFirstName() + " " + getPassenger(i).getLastName() : getPassenger(i).getPassengerType() == 2 ? getPassenger(i).getSalutation() + " " + getPassenger(i).getFirstName() + " " + getPassenger(i).getLastName() + "  (" + this.activity.getResources().getString(R.string.childLabel) + ")" : getPassenger(i).getSalutation() + " " + getPassenger(i).getFirstName() + " " + getPassenger(i).getLastName() + "  (" + this.activity.getResources().getString(R.string.infantLabel) + ")";
        passengerViewHolder.nameText.setTypeface(typeface);
        passengerViewHolder.nameText.setText(str);
        passengerViewHolder.typeLabelText.setTypeface(typeface);
        passengerViewHolder.birthDateText.setTypeface(typeface);
        passengerViewHolder.birthDateText.setText(this.getPassenger(i).getDateOfBirth());
        passengerViewHolder.idLabelText.setTypeface(typeface);
        passengerViewHolder.idValueText.setTypeface(typeface);
        passengerViewHolder.idValueText.setText(this.getPassenger(i).getPassportNRC());
        // NRC passengers get the composed number set in both the booking info and this list before
        // it is displayed. Every other passenger shows getPassportNRC under the passport label.
        if (this.getPassenger(i).isIS_NRC_LAYOUT()) {
            this.syncNrcNumber(i);
            this.getPassenger(i).setNrcNumber(this.getPassenger(i).getNrcFirstText() + "/" + this.getPassenger(i).getNrcCityText() + "(N)" + this.getPassenger(i).getNrcNoText());
            // context is the one saved in onCreateViewHolder, which runs before any holder exists
            // to be bound.
            passengerViewHolder.idLabelText.setText(context.getResources().getString(R.string.nrcLabel));
            passengerViewHolder.idValueText.setText(this.getPassenger(i).getNrcNumber());
            passengerViewHolder.idLabelText.setVisibility(View.VISIBLE);
            passengerViewHolder.idValueText.setVisibility(View.VISIBLE);
        } else {
            passengerViewHolder.idLabelText.setText(context.getResources().getString(R.string.passportLabel));
            passengerViewHolder.idValueText.setText(this.getPassenger(i).getPassportNRC());
            passengerViewHolder.idLabelText.setVisibility(View.VISIBLE);
            passengerViewHolder.idValueText.setVisibility(View.VISIBLE);
        }
        passengerViewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
            }
        });
        // The last row hides its divider and returns early. Every other row sets the divider
        // visible again, which a recycled former last row needs.
        if (i == passengers.size() - 1) {
            passengerViewHolder.dividerView.setVisibility(View.GONE);
            return;
        }
        passengerViewHolder.dividerView.setVisibility(View.VISIBLE);
    }


    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        return new PassengerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_passenger, null));
    }

    @Override
    public int getItemCount() {
        // A null passenger list counts as empty.
        ArrayList<PassengerInfo> arrayList = this.passengers;
        return arrayList != null ? arrayList.size() : 0;
    }

    /**
     * Looks up the row's views once per holder; on every bind extraLayout is hidden and mainLayout
     * is shown.
     */
    public class PassengerViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;
        LinearLayout extraLayout;
        LinearLayout mainLayout;
        RelativeLayout rootLayout;
        TextView nameText;
        TextView typeLabelText;
        TextView birthDateText;
        TextView idLabelText;
        TextView idValueText;
        View dividerView;

        public PassengerViewHolder(View view) {
            super(view);
            indexText = (TextView) view.findViewById(R.id.passengerIndexText);
            extraLayout = (LinearLayout) view.findViewById(R.id.extraLayout);
            mainLayout = (LinearLayout) view.findViewById(R.id.mainLayout);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rootLayout);
            nameText = (TextView) view.findViewById(R.id.passengerNameText);
            typeLabelText = (TextView) view.findViewById(R.id.typeLabelText);
            birthDateText = (TextView) view.findViewById(R.id.birthDateText);
            idLabelText = (TextView) view.findViewById(R.id.idLabelText);
            idValueText = (TextView) view.findViewById(R.id.idValueText);
            dividerView = view.findViewById(R.id.divider);
        }
    }
}
