/*
 * Lists sub-agent accounts in a RecyclerView, each row showing a name, email, phone, USD and MMK
 * balances and a status switch. Binding turns the switch on and uses active colours when the
 * status is "1", and otherwise turns it off and greys the texts. Tapping the card opens the edit
 * screen only while the switch is on, passing the record along and finishing the current activity.
 * Tapping the switch asks the hosting SubAgentInfoActivity to fetch that sub-agent by id. setData
 * replaces the list and rebinds all rows.
 */
package app.myaccount.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.request.myaccount.response.SubAgentInfoResponse;
import com.mobile.oway.myapplication.myaccount.subAgentInfo.AddUpdateSubAgentActivity;
import com.mobile.oway.myapplication.myaccount.subAgentInfo.SubAgentInfoActivity;

import java.util.ArrayList;

import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

public class SubAgentAdapter extends RecyclerView.Adapter<SubAgentAdapter.SubAgentViewHolder> {

    Context context;
    Activity activity;
    private ArrayList<SubAgentInfoResponse.SubAgentInfo> subAgents;
    private boolean selected;

    public SubAgentAdapter(Context context, Activity activity, ArrayList<SubAgentInfoResponse.SubAgentInfo> subAgents) {
        this.context = context;
        this.activity = activity;
        this.subAgents = subAgents;
    }

    /**
     * Shows the active state: the switch on, the name in one colour, email and phone in another,
     * and both balances in a third. Context.getColor(int) requires API level 23 or higher.
     */
    private void selectItem(SubAgentViewHolder holder){
        holder.statusSwitch.setChecked(true);
        selected = false;
        holder.nameView.setTextColor(context.getColor(R.color.activeNameText));
        holder.emailView.setTextColor(context.getColor(R.color.activeContactText));
        holder.phoneView.setTextColor(context.getColor(R.color.activeContactText));
        holder.usdBalanceView.setTextColor(context.getColor(R.color.activeBalanceText));
        holder.mmkBalanceView.setTextColor(context.getColor(R.color.activeBalanceText));
    }

    /**
     * Sets all five texts to the one inactive colour; selectItem and deselectItem both set all
     * five, so a recycled holder never keeps the colours of the row it showed before.
     */
    private void deselectItem(SubAgentViewHolder holder){
        holder.statusSwitch.setChecked(false);
        selected = false;
        holder.nameView.setTextColor(context.getColor(R.color.inactiveText));
        holder.emailView.setTextColor(context.getColor(R.color.inactiveText));
        holder.phoneView.setTextColor(context.getColor(R.color.inactiveText));
        holder.usdBalanceView.setTextColor(context.getColor(R.color.inactiveText));
        holder.mmkBalanceView.setTextColor(context.getColor(R.color.inactiveText));
    }

    /**
     * Reads the switch state at tap time, not the bound status, so a switch the user has flipped
     * changes whether the card opens the editor.
     */
    private void editSubAgent(SubAgentViewHolder holder,SubAgentInfoResponse.SubAgentInfo subAgent, View view){
        if (holder.statusSwitch.isChecked()){
        // The "title" extra is false and the record goes in as "subAgent"; the new screen starts
        // through the context, and then the current activity is finished.
        Intent intent = new Intent(activity, AddUpdateSubAgentActivity.class);
        intent.putExtra("title",false);
        intent.putExtra("subAgent",subAgent);
        context.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public int getItemCount() {
        return subAgents.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SubAgentViewHolder holder, int position) {
        SubAgentInfoResponse.SubAgentInfo subAgent = subAgents.get(position);
        // String.concat throws NullPointerException if the last name is null, and a null first
        // name fails before that.
        holder.nameView.setText(subAgent.getFirstName().concat(" ").concat(subAgent.getLastName()));
        holder.emailView.setText(subAgent.getEmail());
        holder.phoneView.setText(subAgent.getPhoneNumber());
        // Each balance shows its code, two spaces, then the formatter's output for that currency.
        holder.usdBalanceView.setText("USD  " + TravelHelper.formatPriceForCurrencyCode(subAgent.getUsdBalance(),"USD"));
        holder.mmkBalanceView.setText("MMK  " +  TravelHelper.formatPriceForCurrencyCode(subAgent.getMmkBalance(),"MMK"));

        // Status is compared as text, so only "1" counts as active; a null status throws
        // NullPointerException.
        if (subAgent.getStatus().equalsIgnoreCase("1")) {
            selectItem(holder);
        } else {
            deselectItem(holder);
        }

        // Both listeners are set again on every bind so that they capture this row's holder and
        // record; a recycled holder would otherwise act on the record it showed before.
        holder.cardView.setOnClickListener(view -> editSubAgent(holder,subAgent, view));
        // The switch flips its own checked state when tapped, and this handler only casts the
        // context to SubAgentInfoActivity and requests a fetch; the adapter does not restore the
        // switch itself.
        holder.statusSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SubAgentInfoActivity)context).fetchSubAgent(subAgent.getSubAgentId());
            }
        });
    }

    @NonNull
    @Override
    public SubAgentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_agent_item, parent, false);

        return new SubAgentViewHolder(view);
    }

    /**
     * Shared by all holders; each holder constructor reassigns it to the app's secondary bold
     * face.
     */
    Typeface typeface;
    public class SubAgentViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, emailView, phoneView, usdBalanceView, mmkBalanceView;
        SwitchCompat statusSwitch;
        CardView cardView;

        public SubAgentViewHolder(@NonNull View itemView) {
            super(itemView);
            // Assigns the adapter field, and only the five text views get this typeface, not the
            // switch or the card.
            typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
            nameView = (TextView) itemView.findViewById(R.id.subAgentNameText);
            emailView = (TextView) itemView.findViewById(R.id.subAgentEmailText);
            phoneView = (TextView) itemView.findViewById(R.id.subAgentPhoneText);
            usdBalanceView = (TextView) itemView.findViewById(R.id.usdBalanceText);
            mmkBalanceView = (TextView) itemView.findViewById(R.id.mmkBalanceText);
            statusSwitch = (SwitchCompat) itemView.findViewById(R.id.subAgentStatusSwitch);
            cardView = (CardView) itemView.findViewById(R.id.subAgentCard);
            nameView.setTypeface(typeface);
            emailView.setTypeface(typeface);
            phoneView.setTypeface(typeface);
            usdBalanceView.setTypeface(typeface);
            mmkBalanceView.setTypeface(typeface);

        }
    }

    /**
     * Replaces the list by reference, and notifyDataSetChanged rebinds every visible row, which
     * also resets its switch and listeners.
     */
    public void setData(ArrayList<SubAgentInfoResponse.SubAgentInfo> subAgents){
        this.subAgents = subAgents;
        notifyDataSetChanged();
    }
}
