/*
 * Shows a fixed grid of payment partners, each a logo with a name beneath it, under a title and a
 * back button that closes the screen. onCreate has OwayTravelApp apply locale and fonts and supply
 * the typefaces, inflates the layout, and only then runs initLayout, which needs both the
 * typefaces and the inflated views. initLayout builds the partner list in display order and hands
 * it to PaymentItemAdapter, whose getView binds one entry per grid cell and reads the item
 * typeface from the enclosing activity.
 */
package com.mobile.oway.myapplication.activity.common;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.ArrayList;
import java.util.List;

import app.currency.Currency;
import com.mobile.oway.myapplication.R;

public class PaymentPartnersActivity extends AppCompatActivity {

    TextView titleView;
    ImageButton backButton;
    /**
     * Both are set in onCreate before initLayout runs; typeface styles the title and itemTypeface
     * each cell's name, and both currently come from the same secondary bold typeface.
     */
    Typeface typeface, itemTypeface;
    Currency currency;

    private void initLayout() {

        titleView = (TextView) findViewById(R.id.paymentPartnersTitle);
        titleView.setTypeface(typeface);
        titleView.setText(getString(R.string.paymentPartnersTitle));

        backButton = (ImageButton) findViewById(R.id.paymentPartnersBack);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        GridView gridview = (GridView) findViewById(R.id.paymentPartnersGrid);
        // GridView lays entries out in list order, row by row, so the order of the add calls below
        // is the on-screen order.
        List<PaymentItem> items = new ArrayList<PaymentItem>();

        // Each entry pairs a drawable resource id with a literal label; the label is not read from
        // string resources, so it is the same in every locale.
        items.add(new PaymentItem(R.drawable.logo_one_stop, "1-Stop"));
        items.add(new PaymentItem(R.drawable.logo_pay_here, "Pay Here"));
        items.add(new PaymentItem(R.drawable.logo_abc, "ABC Convenience Store"));
        items.add(new PaymentItem(R.drawable.logo_at_post, "@ POST"));
        items.add(new PaymentItem(R.drawable.logo_ecity, "E-City"));
        items.add(new PaymentItem(R.drawable.logo_awba, "Awba"));
        items.add(new PaymentItem(R.drawable.logo_capital, "Capital Hyper Market"));
        items.add(new PaymentItem(R.drawable.logo_sein_gay_har, "Sein Gay Har Super Market"));
        items.add(new PaymentItem(R.drawable.logo_grab_and_go, "Grab & Go"));
        items.add(new PaymentItem(R.drawable.logo_best_one, "Best One Mobile"));
        items.add(new PaymentItem(R.drawable.logo_your_mart, "Your Mart Convenience Store"));
        items.add(new PaymentItem(R.drawable.logo_lu_gyi_min, "Lu Gyi Min Mobile"));
        items.add(new PaymentItem(R.drawable.logo_mr_fhone, "Mr. Fhone Mobile"));
        items.add(new PaymentItem(R.drawable.logo_wai_yan, "Wai Yan Electronic Mart"));
        items.add(new PaymentItem(R.drawable.logo_mi_thar_su, "Mi Thar Su Convenience Store"));
        items.add(new PaymentItem(R.drawable.logo_snoopy, "Snoopy Mobile"));
        items.add(new PaymentItem(R.drawable.logo_angel_fashion, "Angel Fashion Shop"));
        items.add(new PaymentItem(R.drawable.logo_pi_ti_chan_thar, "Pi Ti ChanThar "));
        items.add(new PaymentItem(R.drawable.logo_terminal_car_station, "Terminal Car Station"));
        items.add(new PaymentItem(R.drawable.logo_daily_mart, "Daily Mart"));
        items.add(new PaymentItem(R.drawable.logo_oasis, "Oasis"));
        items.add(new PaymentItem(R.drawable.logo_yangon_mobile, "Yangon Mobile"));
        items.add(new PaymentItem(R.drawable.logo_cb_bank, "CB Bank"));
        items.add(new PaymentItem(R.drawable.logo_uab, "United Amara Bank"));
        items.add(new PaymentItem(R.drawable.logo_agd_bank, "Asia Green Develop Bank"));
        items.add(new PaymentItem(R.drawable.logo_aya_bank, "Ayawaddy Bank"));
        items.add(new PaymentItem(R.drawable.logo_kbz_bank, "KBZ Bank"));

        // The adapter holds this same list object and reads it on every getCount and getView call.
        PaymentItemAdapter itemAdapter = new PaymentItemAdapter(this, items);

        gridview.setAdapter(itemAdapter);

    }

    /**
     * Plain holder for one grid cell: the drawable resource id of the logo and the text shown
     * under it.
     */
    class PaymentItem {

        int imageRes;
        String label;

        public PaymentItem(int imageRes, String label) {
            this.imageRes = imageRes;
            this.label = label;
        }

        public int getImageRes() {
            return imageRes;
        }

        public String getLabel() {
            return label;
        }

    }

    /**
     * Declared as an inner (non-static) class so getView can read the activity's itemTypeface; the
     * context is used only to obtain a layout inflater.
     */
    public class PaymentItemAdapter extends BaseAdapter {
        private Context context;
        private List<PaymentItem> items;

        public PaymentItemAdapter(Context context, List<PaymentItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public PaymentItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A recycled cell passed in by the grid is reused and only rebound below; a new one is
            // inflated from item_payment_partner only when convertView is null.
            View vi = convertView;
            if (convertView == null) {
                vi = new View(context);
                vi = inflater.inflate(R.layout.item_payment_partner, null);
            }

            // Binding runs on every call, fresh or recycled, so a reused cell always gets the
            // image, name and typeface of the current position rather than keeping the previous
            // one's.
            ImageView imageview = (ImageView) vi.findViewById(R.id.partnerImage);
            TextView textview = (TextView) vi.findViewById(R.id.partnerName);
            textview.setTypeface(itemTypeface);
            textview.setText(items.get(position).getLabel());
            imageview.setImageResource(items.get(position).getImageRes());

            return vi;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the typefaces are read and before setContentView, so whatever it sets up is
        // in place when the layout is inflated.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        itemTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        currency = OwayTravelApp.getInstance().getCurrency(this);

        setContentView(R.layout.activity_payment_partners);

        // Must follow setContentView, since each findViewById call in initLayout would otherwise
        // return null.
        initLayout();

    }

}
