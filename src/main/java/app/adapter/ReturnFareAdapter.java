/*
 * Renders return flight fares as cards and passes the chosen fare to a listener when its select
 * button is pressed. Each price is prefixed with " + " and shown in the search response's
 * currency. The price depends on the signed-in user's code. EMP sees the employee price; AGT and
 * SGT see the standard price and a second B2C line; any other code or no user sees the standard
 * price. Every price is the deal's adult base, with adult tax added only when the rate says tax is
 * not included. FlightSearchState2.searchResponse is static and must hold a response before rows
 * bind, because the currency code is read from it.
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
import com.mobile.oway.myapplication.flightV3.response.search.Return;

import java.util.List;

import api.FlightSearchState2;

import app.config2.TravelHelper;
import com.mobile.oway.myapplication.R;

public class ReturnFareAdapter extends RecyclerView.Adapter<ReturnFareAdapter.ReturnViewHolder> {

    private List<Return> returns;
    /**
     * Replaced by the parent's context whenever a holder is created.
     */
    private Context context;
    private ReturnFareAdapter.OnReturnClickListener listener;
    /**
     * The activity passed to this instance's constructor.
     */
    private Activity activity;

    public ReturnFareAdapter(List<Return> return1, Context context, Activity activity) {
        this.returns = return1;
        this.context = context;
        this.activity = activity;
    }

    /**
     * Looks up the fare_item views once per holder and applies the secondary bold typeface to all
     * text views and the select button.
     */
    public static class ReturnViewHolder extends RecyclerView.ViewHolder {
        TextView cabinText, priceText, headerText, noteText, b2bPriceText;
        Button selectButton;
        ImageView arrowIcon;
        LinearLayout statusLayout ;

        public ReturnViewHolder(View itemView) {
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
            cabinText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            b2bPriceText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            noteText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            headerText.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
            selectButton.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ReturnFareAdapter.ReturnViewHolder holder, int pos) {

        Log.e("TAG", "fareoutward size ==" + returns.size());
        final Return return1 = returns.get(pos);
        // The signed-in user is fetched for each check. A null user skips both user-code branches
        // and reaches the plain price.
        if(OwayTravelApp.getInstance().getSignedInUser(activity) != null && OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("EMP") ){
            // Text is " + ", the currency code, a space, then the amount formatted by TravelHelper
            // for that currency code.
            holder.priceText.setText(" + "+FlightSearchState2.searchResponse.getCurrencyCode()+" "+TravelHelper.formatPriceForCurrencyCode(getEmployeePrice(return1),FlightSearchState2.searchResponse.getCurrencyCode()));
            holder.b2bPriceText.setVisibility(View.GONE);
        }else if(OwayTravelApp.getInstance().getSignedInUser(activity) != null && (OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("AGT") || OwayTravelApp.getInstance().getSignedInUser(activity).getUserCode().equals("SGT"))){

            // For AGT or SGT users, the main price and a B2C price line are both filled, and the
            // B2C line is made visible.
            holder.priceText.setText(" + "+FlightSearchState2.searchResponse.getCurrencyCode()+" "+TravelHelper.formatPriceForCurrencyCode(getPrice(return1), FlightSearchState2.searchResponse.getCurrencyCode()));
            holder.b2bPriceText.setText("B2C - "+FlightSearchState2.searchResponse.getCurrencyCode()+" "+TravelHelper.formatPriceForCurrencyCode(getB2CPrice(return1), FlightSearchState2.searchResponse.getCurrencyCode()));
            holder.b2bPriceText.setVisibility(View.VISIBLE);
            Log.d("TAG  Flight list", "b2bprice==" + holder.b2bPriceText.getText().toString());
        }else{
            holder.priceText.setText(" + "+FlightSearchState2.searchResponse.getCurrencyCode()+" "+TravelHelper.formatPriceForCurrencyCode(getPrice(return1),FlightSearchState2.searchResponse.getCurrencyCode()));
            // Hiding the B2C line here and in the EMP branch keeps a recycled card from showing a
            // previous row's line.
            holder.b2bPriceText.setVisibility(View.GONE);
        }

        // The status strip is visible only when the first route leg has a non-empty status code
        // other than HK, compared case-insensitively. A null or empty code hides it.
        if(return1.getRoute().get(0).getStatusCode() != null && !return1.getRoute().get(0).getStatusCode().isEmpty() && !return1.getRoute().get(0).getStatusCode().equalsIgnoreCase("HK")){
            holder.statusLayout.setVisibility(View.VISIBLE);
        }else{
            holder.statusLayout.setVisibility(View.GONE);
        }
        holder.cabinText.setText(return1.getRoute().get(0).getClass_());
        // The arrow disappears on any row whose object is the same reference as the list's last
        // element. An identical but separate object keeps its arrow.
        Return last = returns.get(returns.size() - 1);
        if (returns.get(pos) == last) {
            holder.arrowIcon.setVisibility(View.GONE);
        }else{
            holder.arrowIcon.setVisibility(View.VISIBLE);
        }

        // Set click listener for the select  button
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReturnClick(return1);
            }
        });
    }

    @SuppressLint("InflateParams")
    @Override
    public ReturnFareAdapter.ReturnViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fare_item, null);
        context = viewGroup.getContext();
        return new ReturnFareAdapter.ReturnViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return returns.size();
    }

    /**
     * Standard price: adult base, plus adult tax when not already included. Base 80 with tax 15
     * gives 95 when tax is excluded, 80 otherwise.
     */
    private double getPrice(Return return1){
        double price = return1.getRate().getDeal().getAdult().getBase();
        return addTier(return1,price);
    }

    /**
     * Adds the adult tax only when the rate reports tax as not included. The boxed Double is
     * unboxed for the addition.
     */
    private Double addTier(Return return1, Double price){
        if(!return1.getRate().getTaxIncludeState()){
            price += return1.getRate().getDeal().getAdult().getTax();
        }
        return price;
    }

    /**
     * Repeats the getPrice calculation inline, so it returns the same value for the same fare.
     */
    private double getEmployeePrice(Return return1) {
        double price = return1.getRate().getDeal().getAdult().getBase();
        if(!return1.getRate().getTaxIncludeState()){
            price += return1.getRate().getDeal().getAdult().getTax();
        }
        return price;
    }

    /**
     * Starts from the adult B2C base and uses the same tax rule. A B2C base of 90 with tax of 15
     * not included gives 105.
     */
    private double getB2CPrice(Return return1){
        double price = return1.getRate().getDeal().getAdult().getB2CBase();
        return addTier(return1,price);
    }

    public void setListener(OnReturnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the Return object that the clicked card was bound with.
     */
    public interface OnReturnClickListener {
        void onReturnClick(Return return1);
    }
}
