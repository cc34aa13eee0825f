/*
 * Lists a policy holder's passenger entries in two row kinds. An entry with no passenger becomes a
 * header row showing its name. An entry with a passenger becomes a passenger row showing the full
 * name and an ID line. Every tap goes to the hosting InsurancePolicyHolderActivity's callDialog
 * with a boolean flag and the tapped entry. The context for those casts is captured in
 * onCreateViewHolder, not in the constructor. The constructor applies locale and fonts to the
 * activity and caches the primary typeface for binding.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.PassengerEntry;

import com.mobile.oway.myapplication.R;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.insurance.InsurancePolicyHolderActivity;
import com.mobile.oway.myapplication.model.common.PassengerInfo;

import java.util.ArrayList;

public class PolicyHolderAdapter  extends RecyclerView.Adapter<PolicyHolderAdapter.BaseViewHolder>
{

    private ArrayList<PassengerEntry> items;
    private Activity activity;
    private Typeface typeface;
    private Context context;
    /**
     * View type values that onCreateViewHolder and onBindViewHolder both branch on. They must stay
     * distinct.
     */
    private final int TYPE_HEADER = 1;
    private final int TYPE_PASSENGER = 2;

    // Calls the activity's dialog with false for this entry
    private void showEditDialog(PassengerEntry item, View view) {
        ((InsurancePolicyHolderActivity)context).callDialog(false, item);
    }

    // Calls the activity's dialog with true for this entry
    private void showInfoDialog(PassengerEntry item, View view) {
        ((InsurancePolicyHolderActivity)context).callDialog(true, item);
    }

    // Calls the activity's dialog with true for this entry
    private void showDeleteDialog(PassengerEntry item, View view) {
        ((InsurancePolicyHolderActivity)context).callDialog(true, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The type comes from the entry itself: a null passenger gives TYPE_HEADER (1), anything else
     * TYPE_PASSENGER (2). Changing this rule changes which holder class binding casts to.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getPassenger() == null)
            return TYPE_HEADER;
        else
            return TYPE_PASSENGER;
    }

    public PassengerEntry getItem(int i) {
        return items.get(i);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position)
    {
        int viewType = getItemViewType(position);
        // A type that is neither value binds nothing. In practice none can occur, because
        // getItemViewType only returns the two constants.
        if (viewType == TYPE_HEADER) {
            final PassengerEntry obj = getItem(position);
            // onCreateViewHolder always builds a SimpleViewHolder for the header type, so this
            // cast matches the holder received.
            SimpleViewHolder RowView = (SimpleViewHolder) holder;
            String name = getItem(position).getName();
            RowView.title.setTypeface(typeface);
            RowView.title.setText(name);
            // Both the whole header row and its icon call callDialog with false for this entry.
            RowView.row.setOnClickListener(view -> ((InsurancePolicyHolderActivity)context).callDialog(false, obj));
            RowView.icon.setOnClickListener(view -> showEditDialog(obj, view));
        } else if (viewType == TYPE_PASSENGER) {
            PassengerViewHolder RowView = (PassengerViewHolder) holder;
            final PassengerEntry obj = items.get(position);
            PassengerInfo p = obj.getPassenger();
            // If either name part is null, Java string concatenation prints it as "null".
            String name = p.getFirstName() + " " + p.getLastName();
            RowView.nameText.setTypeface(typeface);
            RowView.passportText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            // Names longer than 30 characters are cut to their first 29 plus "...". For example, a
            // 35-character name shows as 29 characters and an ellipsis, 32 in all. A name of
            // exactly 30 shows whole.
            RowView.nameText.setText(name.length() > 30?(name.substring(0, 29) + "..."):name);
            RowView.nrcText.setTypeface(typeface);
            // With no passport or NRC value, the three NRC parts are joined with no separator
            // between them.
            if (p.getPassportNRC() == null) {
                RowView.nrcText.setText(p.getNrcFirstText() + p.getNrcCityText() + p.getNrcNoText());
            } else {
                RowView.nrcText.setText(p.getPassportNRC());
            }
            // The edit icon and the actions layout both call callDialog with true for this entry.
            RowView.editIcon.setOnClickListener(view -> showInfoDialog(obj, view));
            RowView.actionsLayout.setOnClickListener(view -> showDeleteDialog(obj, view));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View holder = null;
        // The context is taken from the RecyclerView's parent on each creation. The click handlers
        // above cast it, so the list must live inside an InsurancePolicyHolderActivity.
        context = parent.getContext();
        // Any type other than TYPE_HEADER gets a passenger row.
        if (viewType == TYPE_HEADER)
        {
            holder = LayoutInflater.from(context).inflate(R.layout.policy_holder_header_item, null);
            return new SimpleViewHolder(holder);
        }
        else
        {
            holder = LayoutInflater.from(context).inflate(R.layout.policy_holder_passenger_item, null);
            return new PassengerViewHolder(holder);
        }
    }

    public PolicyHolderAdapter(ArrayList<PassengerEntry> items, Activity activity)
    {
        this.items = items;
        this.activity = activity;
        // Locale and fonts are applied to the activity before the primary typeface is read and
        // cached for every bind.
        OwayTravelApp.getInstance().applyLocaleAndFonts(activity);
        typeface = OwayTravelApp.getInstance().getPrimaryTypeface();
    }

    /**
     * A shared base, so the adapter can return either holder kind through one generic type. It
     * adds nothing to RecyclerView.ViewHolder.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder
    {

        public BaseViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    public static class PassengerViewHolder extends BaseViewHolder
    {
        /**
         * Views are looked up once per holder, so binding only sets typefaces, text and listeners.
         */
        TextView nameText, nrcText, passportText;
        ImageView editIcon;
        LinearLayout actionsLayout;

        public PassengerViewHolder(View v)
        {
            super(v);
            nameText = (TextView) v.findViewById(R.id.passengerName);
            nrcText = (TextView) v.findViewById(R.id.passengerNrc);
            editIcon = (ImageView) v.findViewById(R.id.editIcon);
            actionsLayout = (LinearLayout) v.findViewById(R.id.actionLayout);
            passportText = (TextView) v.findViewById(R.id.passportLabel);
        }
    }

    public static class SimpleViewHolder extends BaseViewHolder
    {
        ImageView icon;
        TextView title;
        RelativeLayout row;
        public SimpleViewHolder(View v)
        {
            super(v);
            icon = (ImageView) v.findViewById(R.id.rowIcon);
            title = (TextView) v.findViewById(R.id.rowTitle);
            row = (RelativeLayout) v.findViewById(R.id.rowLayout);
        }
    }

    /**
     * Replaces the list reference and redraws all rows. View types are worked out again per
     * position from the new entries.
     */
    public void setData(ArrayList<PassengerEntry> data)
    {
        this.items = data;
        notifyDataSetChanged();
    }
}
