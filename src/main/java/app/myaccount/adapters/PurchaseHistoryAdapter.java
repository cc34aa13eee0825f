/*
 * Shows a user's purchase records as rows in a RecyclerView. onCreateViewHolder inflates the row
 * layout, and the view holder finds its text views and sets their typefaces. onBindViewHolder then
 * fills those views from the record at that position: it maps the currency id to a code, formats
 * the grand total, tints the status badge by status text and alternates the row background. The
 * host activity passed in must be a PurchaseHistoryActivity, because binding uses its stripHtml
 * helper. setData swaps in a new list and redraws every row.
 */
package app.myaccount.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.request.myaccount.response.PurchaseHistoryResponse;
import com.mobile.oway.myapplication.myaccount.PurchaseHistoryActivity;

import java.util.ArrayList;

import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.PurchaseHistoryViewHolder> {

    Context context;
    Activity activity;
    /**
     * Held by reference; getItemCount reads its size and binding indexes it, so the list must be
     * non-null before the RecyclerView asks for items.
     */
    private ArrayList<PurchaseHistoryResponse.DataObj> purchases;

    public PurchaseHistoryAdapter(Context context, Activity activity, ArrayList<PurchaseHistoryResponse.DataObj> purchases) {
        this.context = context;
        this.activity = activity;
        this.purchases = purchases;
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseHistoryViewHolder holder, int position) {
        PurchaseHistoryResponse.DataObj purchase = purchases.get(position);
        // Casts the stored activity, so any other host type throws ClassCastException at bind
        // time.
        holder.bookingInfoView.setText(((PurchaseHistoryActivity)activity).stripHtml(purchase.getBookingInfo()));
        holder.paymentCategoryView.setText(purchase.getPaymentCategory());
        holder.productNameView.setText(purchase.getProductName());
        holder.orderIdView.setText("Booking ID: " + purchase.getOrderId());
        // Only currency ids 1 and 4 get a code; any other id leaves the symbol empty, so the
        // amount text starts with a bare space.
        String symbol = "";
        if (purchase.getCurrencyId() == 1){
            symbol = "USD";
        }else if(purchase.getCurrencyId() == 4){
            symbol = "MMK";
        }
        // The grand total arrives as a string and is parsed first; a non-numeric value throws
        // NumberFormatException and null throws NullPointerException. For example, id 4 with total
        // "150000" shows "MMK " followed by the formatter's output for 150000.0 and "MMK".
        holder.amountView.setText(symbol + " " + TravelHelper.formatPriceForCurrencyCode(Double.parseDouble(purchase.getGrandTotal()),symbol));
        Spanned status = ((PurchaseHistoryActivity) activity).stripHtml(purchase.getStatus());
        // Compares the HTML-stripped text without regard to case: "pending" gets amber,
        // "completed" gets green, and any other status, including empty, gets red.
        if (status.toString().equalsIgnoreCase("Pending"))
            holder.statusView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFAA33")));
        else if (status.toString().equalsIgnoreCase("Completed"))
            holder.statusView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4F8A10")));
        else
            holder.statusView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF0000")));
        // Shows the stripped plain text, not the raw HTML from the record.
        holder.statusView.setText(status.toString());
        holder.dateView.setText(purchase.getPurchaseDate());
        // Both branches set a background, so a recycled row never keeps the previous row's look;
        // position 0 gets the even colour and position 1 gets the odd drawable.
        if (position % 2 == 0){
            holder.container.setBackgroundColor(ContextCompat.getColor(context,R.color.evenRowBackground));
        }else{
            holder.container.setBackground(ContextCompat.getDrawable(context,R.drawable.odd_row_background));
        }
    }

    @NonNull
    @Override
    public PurchaseHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.purchase_history_item, parent, false);

        return new PurchaseHistoryViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return purchases.size();
    }

    /**
     * notifyDataSetChanged makes every visible row rebind against the new list.
     */
    public void setData(ArrayList<PurchaseHistoryResponse.DataObj> purchases){
        this.purchases = purchases;
        notifyDataSetChanged();
    }

    /**
     * Adapter-level fields rather than holder fields, so each new holder overwrites them with the
     * same app-wide typefaces.
     */
    Typeface primaryTypeface;
    Typeface secondaryTypeface;

    public class PurchaseHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView bookingInfoView, paymentCategoryView, productNameView , orderIdView, amountView, statusView, dateView;
        LinearLayout container;

        public PurchaseHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // primaryTypeface receives the app's secondary bold face and secondaryTypeface
            // receives its primary face.
            primaryTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
            secondaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

            container = (LinearLayout) itemView.findViewById(R.id.purchaseContainer);
            bookingInfoView = (TextView) itemView.findViewById(R.id.bookingInfoText);
            paymentCategoryView = (TextView) itemView.findViewById(R.id.paymentCategoryText);
            productNameView = (TextView) itemView.findViewById(R.id.productNameText);
            orderIdView = (TextView) itemView.findViewById(R.id.bookingIdText);
            amountView = (TextView) itemView.findViewById(R.id.amountText);
            statusView = (TextView) itemView.findViewById(R.id.statusText);
            dateView = (TextView) itemView.findViewById(R.id.purchaseDateText);
            // Every text view in the row gets primaryTypeface, which holds the secondary bold
            // face.
            bookingInfoView.setTypeface(primaryTypeface);
            paymentCategoryView.setTypeface(primaryTypeface);
            productNameView.setTypeface(primaryTypeface);
            paymentCategoryView.setTypeface(primaryTypeface);
            orderIdView.setTypeface(primaryTypeface);
            amountView.setTypeface(primaryTypeface);
            statusView.setTypeface(primaryTypeface);
            dateView.setTypeface(primaryTypeface);
        }
    }
}
