/*
 * Presents a two-page promotional pager with a dot indicator, plus a link and a page button that
 * both open flight search. initLayout gathers each page's title and subtitle into pageTexts before
 * attaching BannerPagerAdapter, because createView reads them by page position. The pager is
 * paused right after the adapter is set, so it does not roll on its own. Subtitles appear only in
 * the "en" locale, and only the second page carries a button.
 */
package com.mobile.oway.myapplication.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jude.rollviewpager.RollPagerView;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;

import java.util.ArrayList;

import app.ui.indicator.ImageDotIndicator;
import ui.pager.RecyclingPagerAdapter;
import com.mobile.oway.myapplication.R;

public class AdvertiseActivity extends BaseActivity {

    private BannerPagerAdapter bannerAdapter;
    private RollPagerView pager;
    private TextView bookFlightText;
    /**
     * One inner list per page, indexed by pager position; element 0 is the page title and element
     * 1 its subtitle.
     */
    private ArrayList<ArrayList<String>> pageTexts = new ArrayList<ArrayList<String>>();

    private void initLayout() {

        pager = (RollPagerView) findViewById(R.id.advertisePager);

        ArrayList<String> pageText = new ArrayList<String>();
        pageText.add(getResources().getString(R.string.advertiseFirstTitle));
        pageText.add(getResources().getString(R.string.advertiseFirstSubtitle));
        ArrayList<String> pageText2 = new ArrayList<String>();
        pageText2.add(getResources().getString(R.string.advertiseSecondTitle));
        pageText2.add(getResources().getString(R.string.advertiseSecondSubtitle));

        // Added in page order, so pageTexts.get(0) belongs to the first page and get(1) to the
        // second, matching the order of imageResIds in the adapter.
        pageTexts.add(pageText);
        pageTexts.add(pageText2);

        bannerAdapter = new BannerPagerAdapter();
        pager.setAdapter(bannerAdapter);
        // Paused straight after setAdapter, so the banner stays on the first page until the user
        // swipes.
        pager.pause();
        ImageDotIndicator imageDotIndicator = new ImageDotIndicator(this, R.drawable.pager_hint_active, R.drawable.pager_hint_inactive);
        pager.setHintView(imageDotIndicator);

        // hint margin depends on a bool resource
        if (getResources().getBoolean(R.bool.compactHint)) {
            int l = 10;
            int t = 10;
            int r = 10;
            // Only the bottom padding differs between the branches: 180 when compactHint is true,
            // 420 otherwise, with 10 on the other three sides either way.
            int b = 180;
            pager.setHintPadding(l, t, r, b);
        } else {
            int l = 10;
            int t = 10;
            int r = 10;
            int b = 420;
            pager.setHintPadding(l, t, r, b);
        }

        // go direct to book flights
        bookFlightText = (TextView) findViewById(R.id.advertiseFlightLink);
        bookFlightText.setTypeface(appTypeface);
        bookFlightText.setText(getResources().getString(R.string.advertiseFlightLink));

        // Opens flight search while leaving this screen on the back stack, unlike the second
        // page's button, which finishes it.
        bookFlightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goNextActivity = new Intent(AdvertiseActivity.this, FlightSearchActivityV4.class);
                AdvertiseActivity.this.startActivity(goNextActivity);
            }
        });

    }

    private class BannerPagerAdapter extends RecyclingPagerAdapter {

        /**
         * getCount returns pageSlots.length while createView indexes imageResIds and pageTexts by
         * the same position, so all three must keep the same number of entries; a third slot
         * without a matching image and text pair would throw IndexOutOfBoundsException.
         */
        int[] pageSlots = {R.drawable.advertise_placeholder, R.drawable.advertise_placeholder};
        int[] imageResIds = {R.drawable.advertise_image_first, R.drawable.advertise_image_second};

        @Override
        public View createView(ViewGroup container, int position) {

            View view;
            // Position 0 uses the advertise_page_first layout with image, title and optional
            // subtitle; every other position uses advertise_page, which adds a background image
            // and a button.
            if (position == 0) {
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.advertise_page_first, null);

                ImageView pageImage = (ImageView) view.findViewById(R.id.pageImage);
                pageImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                pageImage.setImageResource(imageResIds[position]);

                TextView pageText = (TextView) view.findViewById(R.id.pageText);
                pageText.setTypeface(appTypeface);
                pageText.setTextColor(ContextCompat.getColor(AdvertiseActivity.this, R.color.primaryText));
                pageText.setText(pageTexts.get(position).get(0));

                TextView pageSubtext = (TextView) view.findViewById(R.id.pageSubtext);
                // The subtitle shows only when the stored locale is exactly "en"; any other value
                // hides it with GONE so it takes no space.
                if (OwayTravelApp.getInstance().getPreferenceLocale().equals("en")) {
                    pageSubtext.setVisibility(View.VISIBLE);
                    pageSubtext.setTypeface(appBoldTypeface);
                    pageSubtext.setTextColor(ContextCompat.getColor(AdvertiseActivity.this, R.color.primaryText));
                    pageSubtext.setText(pageTexts.get(position).get(1));
                } else {
                    pageSubtext.setVisibility(View.GONE);
                }

            } else {
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.advertise_page, null);

                ImageView pageBackImage = (ImageView) view.findViewById(R.id.pageBackImage);
                pageBackImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                ImageView pageImage = (ImageView) view.findViewById(R.id.pageImage);
                pageImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                pageImage.setImageResource(imageResIds[position]);

                TextView pageText = (TextView) view.findViewById(R.id.pageText);
                pageText.setTypeface(appTypeface);
                pageText.setTextColor(ContextCompat.getColor(AdvertiseActivity.this, R.color.primaryText));
                pageText.setText(pageTexts.get(position).get(0));

                TextView pageSubtext = (TextView) view.findViewById(R.id.pageSubtext);
                Button pageButton = (Button) view.findViewById(R.id.pageButton);
                pageButton.setTypeface(appBoldTypeface);

                if (OwayTravelApp.getInstance().getPreferenceLocale().equals("en")) {
                    pageSubtext.setVisibility(View.VISIBLE);
                    pageSubtext.setTypeface(appBoldTypeface);
                    pageSubtext.setTextColor(ContextCompat.getColor(AdvertiseActivity.this, R.color.primaryText));
                    pageSubtext.setText(pageTexts.get(position).get(1));
                    pageButton.setVisibility(View.VISIBLE);
                } else {
                    pageSubtext.setVisibility(View.GONE);
                }

                // Set after the locale check, so the button is visible whatever the locale.
                pageButton.setVisibility(View.VISIBLE);
                pageBackImage.setVisibility(View.VISIBLE);
                pageButton.setText(getResources().getString(R.string.advertiseButton));
                pageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures position; on the second page it opens flight
                        // search and finishes this activity, so pressing back from search does not
                        // return to the banner.
                        if (position == 1) {

                            Intent goNextActivity = new Intent(AdvertiseActivity.this, FlightSearchActivityV4.class);
                            AdvertiseActivity.this.startActivity(goNextActivity);
                            AdvertiseActivity.this.finish();
                        } else {
                            if (!pager.isPlaying()) {
                                pager.resume();
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pager.pause();
                                    }
                                }, 220);
                            }
                        }
                    }
                });
            }

            // Each call inflates a new view; nothing in this method reuses an earlier one.
            return view;
        }

        @Override
        public int getCount() {
            return pageSlots.length;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_advertise);

        // Runs after setContentView because it looks up advertisePager and advertiseFlightLink in
        // that layout.
        initLayout();
    }
}
