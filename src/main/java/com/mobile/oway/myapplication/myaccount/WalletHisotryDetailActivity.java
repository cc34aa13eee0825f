/*
 * Shows the details of one wallet history entry passed in through the launching intent. onCreate
 * loads the typefaces and the entry before initLayout, which looks up each label and value view,
 * gives them the regular typeface and fills the values from the entry. Missing refer code or PNR
 * shows "N/A", the status view is tinted by whether the status is Completed, and the created date
 * is reformatted by formatDate. Back and close both leave through onBackPressed.
 */
package com.mobile.oway.myapplication.myaccount;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.config2.TravelHelper;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.activity.main.BaseActivity;
import com.mobile.oway.myapplication.model.request.myaccount.response.WalletHistoryResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class WalletHisotryDetailActivity extends BaseActivity {
    /**
     * Title and caption views; their text comes from the layout, and this class only sets their
     * typeface.
     */
    TextView titleView, headerView, amountCodeView, amountView, pnrLabel, dateLabel, codeLabel,
            orderLabel, nameLabel, contactLabel, productLabel, payStatusLabel, referLabel, statusView;
    /**
     * Value views, each filled from walletEntry at the end of initLayout.
     */
    TextView orderIdView, travelerNameView, travelerContactView, productNameView, payStatusView, referCodeView, pnrView,createdDateView;
    Button closeButton;
    ImageButton backButton;

    Typeface regularTypeface, boldTypeface;
    /**
     * Read from the "data" extra in onCreate; every value shown on this screen comes from it.
     */
    WalletHistoryResponse.DataObj walletEntry;
    /**
     * Parses the text with pattern yyyy-MM-dd hh:mm:ss and writes it as two-digit day, short
     * English month name and four-digit year. Empty input skips parsing and returns an empty
     * string; text that does not parse prints the stack trace and also returns an empty string.
     */
    public static String formatDate(String date){
        String formattedDate = "";
        // The input format uses the default locale, while the output is fixed to English so month
        // names do not follow the device language.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            if (!date.isEmpty()) {
                formattedDate = outputFormat.format(inputFormat.parse(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;

    }

    private void initLayout() {
        headerView = findViewById(R.id.textView5);
        amountCodeView = findViewById(R.id.textViewWalletHistoryCode);
        amountView = findViewById(R.id.textViewWalletHistoryAmount);
        pnrLabel = findViewById(R.id.textViewPnrCode);
        dateLabel = findViewById(R.id.textViewDate);
        codeLabel = findViewById(R.id.textViewCodeTitle);
        orderLabel = findViewById(R.id.textViewCodeOrderId);
        nameLabel = findViewById(R.id.textViewNameTitle);
        contactLabel = findViewById(R.id.textViewContactTitle);
        productLabel = findViewById(R.id.textViewProductTitle);
        payStatusLabel = findViewById(R.id.textViewStatusTitle);
        referLabel = findViewById(R.id.textViewReferCode);
        titleView = findViewById(R.id.textViewWalletHistory);
        backButton = findViewById(R.id.backButtonWalletHistory);
        closeButton = findViewById(R.id.closeButtonWalletHistoryActivity);
        statusView = findViewById(R.id.statusButtonWalletHistory);
        orderIdView = findViewById(R.id.textViewCodeOrderData);
        travelerNameView = findViewById(R.id.textViewNameData);
        travelerContactView = findViewById(R.id.textViewCodeData);
        productNameView = findViewById(R.id.textViewProductData);
        payStatusView = findViewById(R.id.textViewStatusData);
        referCodeView = findViewById(R.id.textViewReferCodeData);
        pnrView = findViewById(R.id.textViewPnrData);
        createdDateView = findViewById(R.id.textViewDateData);

        titleView.setTypeface(regularTypeface);
        closeButton.setTypeface(regularTypeface);
        headerView.setTypeface(regularTypeface);
        amountCodeView.setTypeface(regularTypeface);
        amountView.setTypeface(regularTypeface);
        pnrLabel.setTypeface(regularTypeface);
        dateLabel.setTypeface(regularTypeface);
        codeLabel.setTypeface(regularTypeface);
        orderLabel.setTypeface(regularTypeface);
        nameLabel.setTypeface(regularTypeface);
        contactLabel.setTypeface(regularTypeface);
        productLabel.setTypeface(regularTypeface);
        payStatusLabel.setTypeface(regularTypeface);
        referLabel.setTypeface(regularTypeface);

        statusView.setTypeface(regularTypeface);
        orderIdView.setTypeface(regularTypeface);
        travelerNameView.setTypeface(regularTypeface);
        travelerContactView.setTypeface(regularTypeface);
        productNameView.setTypeface(regularTypeface);
        payStatusView.setTypeface(regularTypeface);
        referCodeView.setTypeface(regularTypeface);
        pnrView.setTypeface(regularTypeface);
        createdDateView.setTypeface(regularTypeface);
        backButton.setOnClickListener(view -> {
            onBackPressed();
        });
        closeButton.setOnClickListener(view -> {
            onBackPressed();
        });
        // The currency code is shown in its own view, and the same code is passed to TravelHelper
        // to format the amount.
        amountCodeView.setText(walletEntry.getAmountCode());
        amountView.setText(TravelHelper.formatPriceForCurrencyCode(walletEntry.getAmount(), walletEntry.getAmountCode()));
        // "Completed" in any letter case gets one tint and every other status the other, while the
        // status text itself is shown unchanged.
        if (walletEntry.getStatus().equalsIgnoreCase("Completed")){
            statusView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4F8A10")));
        }else{
            statusView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFAA33")));
        }
        statusView.setText(walletEntry.getStatus());
        orderIdView.setText(String.valueOf(walletEntry.getOrderId()));
        // The name is written only when both parts are non-null; otherwise the view keeps whatever
        // text the layout gives it.
        if (walletEntry.getTravelerName() != null && walletEntry.getTravelerLastName() != null) {
            travelerNameView.setText(walletEntry.getTravelerName()+" "+walletEntry.getTravelerLastName());
        }
        // Dialing code and number are joined directly, with no separator between them.
        travelerContactView.setText(walletEntry.getTravelerContactCode()+walletEntry.getTravelerContact());
        // The product name goes through stripHtml before display.
        productNameView.setText(stripHtml(walletEntry.getProductName()));
        payStatusView.setText(walletEntry.getPayStatus());
        // A null or empty refer code shows "N/A"; the PNR below follows the same rule.
        if (walletEntry.getReferCode() != null && !walletEntry.getReferCode().isEmpty()) {
            referCodeView.setText(walletEntry.getReferCode());
        }else{
            referCodeView.setText("N/A");
        }

        if (walletEntry.getPnrNumber() != null && !walletEntry.getPnrNumber().isEmpty()){
            pnrView.setText(walletEntry.getPnrNumber());
        }else{
            pnrView.setText("N/A");
        }
        createdDateView.setText(formatDate(walletEntry.getCreatedDate()));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_hisotry_detail);
        // The typefaces and entry must be assigned before initLayout, which reads regularTypeface
        // and walletEntry while binding the views.
        boldTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        regularTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        walletEntry = (WalletHistoryResponse.DataObj) getIntent().getSerializableExtra("data");
        initLayout();
    }
}
