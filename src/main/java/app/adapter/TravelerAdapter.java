/*
 * Lists passengers in a RecyclerView as one flat sequence in which entries without a passenger act
 * as section headers and the rest as traveler cards. getItemViewType decides the row kind from
 * that null check, and onCreateViewHolder and onBindViewHolder branch on the same two constants.
 * Cards show a shortened name, a formatted birth date and an identity string chosen by passenger
 * type. Header titles and card edit buttons call back into the hosting FlightTravelerActivityV4 to
 * open its dialog, in add or edit mode. setData swaps the list and rebinds every row.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV4.activity.FlightTravelerActivityV4;
import com.mobile.oway.myapplication.model.common.PassengerInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import api.PassengerEntry;

import com.mobile.oway.myapplication.R;

public class TravelerAdapter extends RecyclerView.Adapter<TravelerAdapter.TravelerBaseViewHolder> {
    /**
     * Any view type other than headerViewType creates a traveler holder in onCreateViewHolder.
     */
    private final int headerViewType = 1;
    private final int travelerViewType = 2;
    private int viewTypes[] = {headerViewType, travelerViewType};
    private Activity activity;
    private Context context;
    private ArrayList<PassengerEntry> items;


    @Override
    @SuppressLint("InflateParams")
    public TravelerBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for the resource and typeface lookups in binding; the locals declared in each
        // branch shadow this field.
        context = parent.getContext();
        if (viewType == headerViewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View itemView = inflater.inflate(R.layout.traveler_header_item, null);

            return new HeaderViewHolder(itemView);
        } else {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View itemView = inflater.inflate(R.layout.traveler_item, null);
            return new TravelerViewHolder(itemView);

        }
    }


    @Override
    public void onBindViewHolder(TravelerBaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == headerViewType) {
            final PassengerEntry passenger = getItem(position);
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The header's subtitle shows the entry's own name.
            String mainText = getItem(position).getName();

            OwayTravelApp.getInstance().applyTypeface(headerViewHolder.titleText, OwayTravelApp.TypefaceStyle.Medium,
                    context.getResources().getDimension(R.dimen.headerTitleTextSize), OwayTravelApp.ViewType.TextView);
            OwayTravelApp.getInstance().applyTypeface(headerViewHolder.subtitleText, OwayTravelApp.TypefaceStyle.Bold,
                    context.getResources().getDimension(R.dimen.sectionTitleTextSize), OwayTravelApp.ViewType.TextView);
            headerViewHolder.subtitleText.setText(mainText);
            // A title tap opens the dialog in add mode (false) with the header entry; the activity
            // passed to the constructor must be a FlightTravelerActivityV4 or this cast fails on
            // click.
            headerViewHolder.titleText.setOnClickListener(view -> ((FlightTravelerActivityV4) activity).callDialog(false, passenger));
        } else if (viewType == travelerViewType) {
            TravelerViewHolder travelerViewHolder = (TravelerViewHolder) holder;
            final PassengerEntry wrapper = items.get(position);
            final PassengerInfo passenger = wrapper.getPassenger();
            // The type label shows the wrapper's name, while the name line below is built from the
            // passenger's first and last names.
            String subText = getItem(position).getName();


            OwayTravelApp.getInstance().applyTypeface(travelerViewHolder.typeText, OwayTravelApp.TypefaceStyle.Bold,
                    context.getResources().getDimension(R.dimen.sectionTitleTextSize), OwayTravelApp.ViewType.TextView);
            travelerViewHolder.typeText.setText(subText);
            String name = passenger.getFirstName() + " " + passenger.getLastName();
            String dob;

            travelerViewHolder.nameText.setTypeface(OwayTravelApp.getInstance().getInterRegularTypeface(context));
            // Names longer than 30 characters keep their first 29 characters plus "...", so a
            // 35-character name displays as 32 characters.
            if (name.length() > 30) {
                travelerViewHolder.nameText.setText(name.substring(0, 29).concat("..."));
            } else {
                travelerViewHolder.nameText.setText(name);
            }

            travelerViewHolder.idText.setTypeface(OwayTravelApp.getInstance().getInterRegularTypeface(context));
            travelerViewHolder.dobText.setTypeface(OwayTravelApp.getInstance().getInterRegularTypeface(context));

            String id;
            // A passport number wins when present; otherwise the four NRC parts are joined with no
            // separator.
            if (passenger.getPassportNRC() == null) {
                id = passenger.getNrcFirstText() + passenger.getNrcCityText() + passenger.getNrcTypeCodeText() + passenger.getNrcNoText();
            } else {
                id = passenger.getPassportNRC();
            }

            dob = setDobDefaultDate(passenger.getDateOfBirth());
            // The identity is kept for passenger types 1 and 2, or whenever a passport is set;
            // other types with only NRC parts show an empty field.
            if (passenger.getPassengerType() == 1 || passenger.getPassengerType() == 2 || (passenger.getPassportNRC() != null)) {
                id = id;
            } else {
                id = "";
            }

            travelerViewHolder.dobText.setText(dob);
            travelerViewHolder.idText.setText(id);

            // The badge is hidden only for type 3 without a passport; other types keep it even
            // when the id above was blanked.
            if (passenger.getPassengerType() == 3 && passenger.getPassportNRC() == null) {
                travelerViewHolder.badgeIcon.setVisibility(View.GONE);
            } else {
                travelerViewHolder.badgeIcon.setVisibility(View.VISIBLE);
            }
            // Edit passes the whole wrapper and opens the dialog in edit mode.
            travelerViewHolder.editButtonLayout.setOnClickListener(view -> onEditClicked(wrapper, view));
        }
    }


    public PassengerEntry getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HeaderViewHolder extends TravelerBaseViewHolder {
        TextView titleText;
        TextView subtitleText;
        RelativeLayout headerLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.headerTitleText);
            subtitleText = itemView.findViewById(R.id.passengerTypeText);
            headerLayout = itemView.findViewById(R.id.headerLayout);
        }
    }

    public static class TravelerViewHolder extends TravelerBaseViewHolder {
        TextView nameText;
        TextView idText;
        TextView dobText;
        ImageView photoIcon;
        ImageView badgeIcon;
        TextView typeText;
        RelativeLayout editButtonLayout;

        public TravelerViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.passengerNameText);
            idText = itemView.findViewById(R.id.passengerIdText);
            dobText = itemView.findViewById(R.id.passengerDobText);
            photoIcon = itemView.findViewById(R.id.passengerPhotoIcon);
            badgeIcon = itemView.findViewById(R.id.passengerBadgeIcon);
            typeText = itemView.findViewById(R.id.passengerTypeText);
            editButtonLayout = itemView.findViewById(R.id.editPassengerLayout);
        }
    }

    /**
     * Common supertype so one adapter type parameter covers both holders; it adds no views of its
     * own.
     */
    public static class TravelerBaseViewHolder extends RecyclerView.ViewHolder {

        public TravelerBaseViewHolder(View v) {
            super(v);

        }
    }

    /**
     * Header rows are exactly the entries whose passenger is null, which is what lets the traveler
     * branch call methods on getPassenger's result.
     */
    public int getItemViewType(int position) {
        if (items.get(position).getPassenger() == null) {
            return headerViewType;
        } else {
            return travelerViewType;
        }
    }


    public TravelerAdapter(Activity activity, ArrayList<PassengerEntry> items) {
        this.activity = activity;
        this.items = items;
        // Applies locale and fonts to the activity once, when the adapter is built.
        OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
    }

    private void onEditClicked(PassengerEntry wrapper, View view) {
        boolean isEdit = true;
        ((FlightTravelerActivityV4) activity).callDialog(isEdit, wrapper);
    }

    /**
     * Keeps the passed list itself, so later changes to it appear on the next bind.
     */
    public void setData(ArrayList<PassengerEntry> passengers) {
        this.items = passengers;
        notifyDataSetChanged();
    }

    /**
     * Converts yyyy-MM-dd into dd MMM yyyy with English month names; for example, 1990-07-04
     * becomes 04 Jul 1990. If parsing throws ParseException, the stack trace is printed and null
     * is returned.
     */
    public String setDobDefaultDate(String date) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        // SimpleDateFormat is lenient by default, so an out-of-range date such as 1990-13-01 rolls
        // over into the next year instead of failing.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);

        Date dateObj = null;
        String str = null;

        try {
            dateObj = inputFormat.parse(date);

            str = outputFormat.format(dateObj);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

}
