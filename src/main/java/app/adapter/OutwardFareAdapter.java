/*
 * Renders outward flight fares as cards and passes the chosen fare to a listener when its select
 * button is pressed. Each card shows the adult price, the first leg's cabin class and an optional
 * status strip. The signed-in user's code decides the price text. EMP gets the employee price; AGT
 * and SGT get the standard price plus a B2C line; everyone else, including signed-out users, gets
 * the standard price. Prices start from the deal's adult base, and adult tax is added only when
 * the rate marks tax as not included. The currency code is read from the static
 * FlightSearchState2.searchResponse, which must be set before any bind.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.response.search.Outward;

import java.util.List;

import api.FlightSearchState2;

import app.config2.TravelHelper;
import com.mobile.oway.myapplication.R;

public class OutwardFareAdapter extends RecyclerView.Adapter<OutwardFareAdapter.OutwardViewHolder> {

    private List<Outward> outwards;
    private Context context;
    private OnOutwardClickListener listener;
    /**
     * Static, so every instance shares it. Each constructor call replaces it, and all instances
     * look up the signed-in user with the most recently passed activity.
     */
    private static Activity activity;

    public OutwardFareAdapter(List<Outward> outwards, Context context, Activity activity) {
        this.outwards = outwards;
        this.context = context;
        this.activity = activity;
    }

    /**
     * Finds the fare_item views once per holder and gives every text view and the button the
     * secondary bold typeface.
     */
    public static class OutwardViewHolder extends RecyclerView.ViewHolder {
        TextView cabinText, priceText, headerText, noteText, b2bPriceText;
        Button selectButton;
        ImageView arrowIcon;
        LinearLayout statusLayout ;

        public OutwardViewHolder(View itemView) {
            super(itemView);
            cabinText = (TextView) itemView.findViewById(R.id.cabinClassText);
            priceText = (TextView) itemView.findViewById(R.id.priceText);
            headerText = (TextView) itemView.findViewById(R.id.headerText);
            selectButton = (Button) itemView.findViewById(R.id.selectButton);
            arrowIcon = (ImageView) itemView.findViewById(R.id.arrowIcon);
            b2bPriceText = (TextView) itemView.findViewById(R.id.b2cPriceText);
            statusLayout = (LinearLayout) itemView.findViewById(R.id.statusLayout);
            noteText = (TextView) itemView.findViewById(R.id.noteText);
            priceText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            b2bPriceText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            noteText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            cabinText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            headerText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            selectButton.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(OutwardViewHolder holder, int pos) {

        Log.e("TAG", "fareoutward size ==" + outwards.size());
        final Outward outward = outwards.get(pos);

        // Picks the price text by the signed-in user's code. EMP shows only the employee price,
        // and AGT or SGT add the B2C line. A missing user or any other code falls to the last
        // branch.
        if(OwayTravelApp.getInstance().getSignedInUser(activity) != null && OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("EMP") ){
            // The text is the search response's currency code, a space, then the amount formatted
            // by TravelHelper for that code.
            holder.priceText.setText(FlightSearchState2.searchResponse.getCurrencyCode()+" "+TravelHelper.formatPriceForCurrencyCode(getEmployeePrice(outward),FlightSearchState2.searchResponse.getCurrencyCode()));
            holder.b2bPriceText.setVisibility(View.GONE);
        }else if(OwayTravelApp.getInstance().getSignedInUser(activity) != null && (OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("AGT") || OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("SGT"))){

            holder.priceText.setText(FlightSearchState2.searchResponse.getCurrencyCode()+" "+TravelHelper.formatPriceForCurrencyCode(getPrice(outward), FlightSearchState2.searchResponse.getCurrencyCode()));
            holder.b2bPriceText.setText("B2C - "+FlightSearchState2.searchResponse.getCurrencyCode()+" "+TravelHelper.formatPriceForCurrencyCode(getB2CPrice(outward), FlightSearchState2.searchResponse.getCurrencyCode()));
            // Every branch sets the B2C line's visibility, so a recycled card does not keep it
            // from an earlier row.
            holder.b2bPriceText.setVisibility(View.VISIBLE);
            Log.d("TAG  Flight list", "b2bprice==" + holder.b2bPriceText.getText().toString());
        }else{
            holder.priceText.setText(FlightSearchState2.searchResponse.getCurrencyCode()+" "+TravelHelper.formatPriceForCurrencyCode(getPrice(outward),FlightSearchState2.searchResponse.getCurrencyCode()));
            holder.b2bPriceText.setVisibility(View.GONE);
        }

        // The status strip shows only when the first leg's status code is non-empty and not HK,
        // ignoring case. Null, empty or hk hides it.
        if(outward.getRoute().get(0).getStatusCode() != null && !outward.getRoute().get(0).getStatusCode().isEmpty() && !outward.getRoute().get(0).getStatusCode().equalsIgnoreCase("HK")){
            holder.statusLayout.setVisibility(View.VISIBLE);
        }else{
            holder.statusLayout.setVisibility(View.GONE);
        }
        holder.cabinText.setText(outward.getRoute().get(0).getClass_());
        // The arrow is hidden when this row holds the very same object as the list's last element.
        // The check compares references, not equals.
        Outward last = outwards.get(outwards.size() - 1);
        if (outwards.get(pos) == last) {
            holder.arrowIcon.setVisibility(View.GONE);
        }else{
            holder.arrowIcon.setVisibility(View.VISIBLE);
        }

        // Set click listener for the select button
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOutwardClick(outward);
            }
        });
    }

    @SuppressLint("InflateParams")
    @Override
    public OutwardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fare_item, null);
        context = viewGroup.getContext();
        return new OutwardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return outwards.size();
    }

    /**
     * Adult base fare plus tax when the rate excludes it. A base of 100 and tax of 20 give 120 if
     * tax is not included, and 100 if it is.
     */
    private double getPrice(Outward outward){
        double price = outward.getRate().getDeal().getAdult().getBase();
        return addTier(outward,price);
    }

    /**
     * Adds the adult tax only when getTaxIncludeState is false. The boxed price is unboxed for the
     * sum.
     */
    private Double addTier(Outward outward, Double price){
        if(!outward.getRate().getTaxIncludeState()){
            price += outward.getRate().getDeal().getAdult().getTax();
        }
        return price;
    }

    /**
     * Computes the same total as getPrice, written inline.
     */
    private double getEmployeePrice(Outward outward) {
        double price = outward.getRate().getDeal().getAdult().getBase();
        if(!outward.getRate().getTaxIncludeState()){
            price += outward.getRate().getDeal().getAdult().getTax();
        }
        return price;
    }

    /**
     * Applies the same tax rule to the adult B2C base: a B2C base of 110 with tax of 20 not
     * included gives 130.
     */
    private double getB2CPrice(Outward outward){
        double price = outward.getRate().getDeal().getAdult().getB2CBase();
        return addTier(outward,price);
    }

    public void setListener(OnOutwardClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the Outward object captured by the clicked card's bind.
     */
    public interface OnOutwardClickListener {
        void onOutwardClick(Outward outward);
    }
}
