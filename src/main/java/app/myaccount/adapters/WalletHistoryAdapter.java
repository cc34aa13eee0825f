/*
 * Lists wallet transactions in a RecyclerView. Each row shows the product name with HTML stripped
 * by the host WalletHisoryActivity, the order id, the amount with its currency code, a tinted
 * status badge and a reformatted creation date. Tapping a row opens WalletHisotryDetailActivity
 * with the record as the "data" extra. formatDate is static, so other code can reformat dates the
 * same way. setData replaces the list and redraws every row.
 */
package app.myaccount.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.request.myaccount.response.WalletHistoryResponse;
import com.mobile.oway.myapplication.myaccount.WalletHisoryActivity;
import com.mobile.oway.myapplication.myaccount.WalletHisotryDetailActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.WalletHistoryViewHolder> {

    Context context;
    Activity activity;
    private ArrayList<WalletHistoryResponse.DataObj> walletHistory;

    public WalletHistoryAdapter(Context context, Activity activity, ArrayList<WalletHistoryResponse.DataObj> walletHistory) {
        this.context = context;
        this.activity = activity;
        this.walletHistory = walletHistory;
    }

    /**
     * Parses text like "yyyy-MM-dd hh:mm:ss" and rewrites it as day, English short month and year.
     * Empty input returns "" without parsing; unparseable input prints the stack trace and also
     * returns ""; null input throws NullPointerException at isEmpty.
     */
    public static String formatDate(String value) {
        String str = "";
        DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        DateFormat toFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String thisValue = value;
        try {
            if (!thisValue.isEmpty()) {
                str = toFormat.format(fromFormat.parse(thisValue));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Starts the detail screen from the host activity; putting the record as an extra requires it
     * to be Serializable or Parcelable.
     */
    private void openDetail(WalletHistoryResponse.DataObj data,View view){
        Intent intent = new Intent(context, WalletHisotryDetailActivity.class);
        intent.putExtra("data",data);
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return walletHistory.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WalletHistoryViewHolder holder, int position) {
        WalletHistoryResponse.DataObj data = walletHistory.get(position);
        // Casts the stored activity to WalletHisoryActivity, so any other host type throws
        // ClassCastException.
        holder.productNameView.setText(((WalletHisoryActivity) activity).stripHtml(data.getProductName()));
        holder.orderIdView.setText("Order ID: " + data.getOrderId());
        // The record's own currency code is both the text prefix and the formatter's argument, so
        // rows can show different currencies.
        holder.amountView.setText(data.getAmountCode() + " " + TravelHelper.formatPriceForCurrencyCode(data.getAmount(),data.getAmountCode()));
        // Only "Completed", in any case, gets green; every other status gets amber, and a null
        // status throws NullPointerException.
        if(data.getStatus().equalsIgnoreCase("Completed"))
            holder.statusView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4F8A10")));
        else
            holder.statusView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFAA33")));
        holder.statusView.setText(data.getStatus());
        holder.dateView.setText(formatDate(data.getWalletCreateDate()));
        // Set again on every bind so that a recycled row opens the record it now shows.
        holder.rowView.setOnClickListener(view -> openDetail(data,view));
    }

    @NonNull
    @Override
    public WalletHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallet_history_item, parent, false);

        return new WalletHistoryViewHolder(view);
    }
    /**
     * Adapter-level fields that each holder constructor overwrites with the same app-wide
     * typefaces.
     */
    Typeface primaryTypeface;
    Typeface secondaryTypeface;

    /**
     * notifyDataSetChanged makes every visible row rebind against the new list.
     */
    public void setData(ArrayList<WalletHistoryResponse.DataObj> walletHistory){
        this.walletHistory = walletHistory;
        notifyDataSetChanged();
    }
    public class WalletHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView productNameView,orderIdView,amountView,statusView,dateView;
        LinearLayout rowView;
        public WalletHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // primaryTypeface receives the app's secondary bold face and secondaryTypeface its
            // primary face; only the order id text uses secondaryTypeface.
            primaryTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
            secondaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
            productNameView = itemView.findViewById(R.id.walletProductNameText);
            orderIdView = itemView.findViewById(R.id.walletOrderIdText);
            amountView = itemView.findViewById(R.id.amountText);
            statusView = itemView.findViewById(R.id.statusText);
            dateView = itemView.findViewById(R.id.walletDateText);
            rowView = itemView.findViewById(R.id.walletRow);
            productNameView.setTypeface(primaryTypeface);
            orderIdView.setTypeface(secondaryTypeface);
            amountView.setTypeface(primaryTypeface);
            statusView.setTypeface(primaryTypeface);
            dateView.setTypeface(primaryTypeface);

        }
    }
}
