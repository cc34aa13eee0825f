/*
 * Shows a swipeable carousel of promotional deals for the current travel service. onCreateView
 * applies locale and fonts, then initLayout binds views and chooses the bus or flights section and
 * the card color from the service name TravelHelper reports. initLayout ends by calling
 * loadHotDeals, which builds a HotDealsRequest and sends it through ApiClient. A successful reply
 * goes to showHotDeals to fill the title, subtitle and ViewPager2; a failed one hides the deals
 * card. The back and forward arrows move the pager one page at a time through onClick.
 */
package com.mobile.oway.myapplication.fragments.hotdeals;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.model.request.hotdeals.HotDealsRequest;
import com.mobile.oway.myapplication.model.response.hotdeals.HotDealsResponse;

import javax.net.ssl.HttpsURLConnection;

import dealsadapter.HotDealsAdapter;

import app.config2.AppConfig;
import app.config2.TravelHelper;

import app.currency.ApiCallback;
import app.currency.ApiClient;

public class HotDealsFragment extends Fragment implements View.OnClickListener {

    View rootView = null;
    ViewPager2 hotDealsViewpager;
    CardView hotDealsCardview;

    View flightsLayout;
    View busLayout;

    ImageView backArrow, forwardArrow;

    TextView hotDealTitleTV, hotDealDescTV;
    /**
     * Canonical class name, used as the tag for the request log and the error log.
     */
    private static String logTag = HotDealsFragment.class.getCanonicalName();
    private Typeface typeface;
    ProgressDialog progressDialog;

    private void initLayout() {
        typeface = OwayTravelApp.getInstance().getMediumAltTypeface();
        progressDialog = new ProgressDialog(getContext());
        hotDealTitleTV = rootView.findViewById(R.id.hotdeals_hot_deals_title_tv);
        hotDealDescTV = rootView.findViewById(R.id.hotdeals_hot_deals_desc_tv);
        backArrow = rootView.findViewById(R.id.hotdeals_back_arrow);
        forwardArrow = rootView.findViewById(R.id.hotdeals_forward_arrow);
        hotDealsCardview = rootView.findViewById(R.id.hotdeals_cardview);
        hotDealsViewpager = rootView.findViewById(R.id.hotdeals_viewpager);
        flightsLayout = rootView.findViewById(R.id.hotdeals_flights_layout);
        busLayout = rootView.findViewById(R.id.hotdeals_bus_layout);

        hotDealTitleTV.setTypeface(typeface);
        hotDealDescTV.setTypeface(typeface);
        backArrow.setOnClickListener(this);
        forwardArrow.setOnClickListener(this);

        // The bus section appears only for the service name "bus", compared ignoring case.
        if (TravelHelper.getActivityServiceName(getContext()).equalsIgnoreCase("bus")) {
            busLayout.setVisibility(View.VISIBLE);
        } else {
            busLayout.setVisibility(View.GONE);
        }

        // Unlike the check above, the switch matches exact case. Only "flights", "hotels" and
        // "cars" show the flights section; every other name, including "bus", hides it.
        switch (TravelHelper.getActivityServiceName(getContext())) {
            case "flights":
            case "hotels":
            case "cars":
                flightsLayout.setVisibility(View.VISIBLE);
                break;
            default:
                flightsLayout.setVisibility(View.GONE);
        }

        // Flights gets its own card background color; every other service shares the general hot
        // deals color.
        if (TravelHelper.getActivityServiceName(getActivity()).equalsIgnoreCase("flights")) {
            hotDealsCardview.setBackgroundColor(ContextCompat.getColor(getActivity(),
                    R.color.hot_deals_flights_background));
        } else {
            hotDealsCardview.setBackgroundColor(ContextCompat.getColor(getActivity(),
                    R.color.hot_deals_background));
        }

        // The request is sent last, after visibility and colors are set, so either callback acts
        // on a card that is already styled.
        loadHotDeals();
    }


    /**
     * The product type is the fragment's service name, except "insurance", which asks for "cars"
     * deals. Nationality is "f" for foreigners and "l" for any other citizen type.
     */
    private void loadHotDeals() {
        HotDealsRequest obj = new HotDealsRequest();
        if (TravelHelper.getFragmentServiceName(getContext(), this).equalsIgnoreCase("insurance")) {
            obj.setProductType("cars");
        } else {
            obj.setProductType(TravelHelper.getFragmentServiceName(getContext(), this));
        }
        obj.setCurrency(OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName());
        obj.setNationality(OwayTravelApp.getInstance().getCitizenType().equals("foreigner") ? "f" : "l");
        obj.setLanguage(OwayTravelApp.getInstance().getLanguageCode());
        obj.setChannelType(2);
        obj.setSubChannelType(4);

        Log.d(logTag, "obj==" + new Gson().toJson(obj));
        // Set after logging to keep the key out of the log
        obj.setApiKey(AppConfig.cryptoKeyOne);

        // The card becomes visible only when both the HTTP status and the code inside the body are
        // 200. Any other status, any other body code or a call failure hides it instead.
        ApiClient.getHotDeals(obj, new ApiCallback<HotDealsResponse>() {
            @Override
            public void success(int code, String message, HotDealsResponse response) {
                if (code == HttpsURLConnection.HTTP_OK) {
                    if (response.getCode() == 200) {
                        showHotDeals(response);
                    } else {
                        hotDealsCardview.setVisibility(View.GONE);
                    }
                } else {
                    hotDealsCardview.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String error) {
                hotDealsCardview.setVisibility(View.GONE);
                Log.d(logTag, "obj==error " + error);
            }
        });
    }

    /**
     * Sets the frame title and subtitle and shows the card, then configures the pager's adapter,
     * clipping and page transforms.
     */
    private void showHotDeals(HotDealsResponse response) {
        hotDealTitleTV.setText(response.getData().getFrameTitle());
        hotDealDescTV.setText(response.getData().getFrameSubTitle());
        hotDealsCardview.setVisibility(View.VISIBLE);
        hotDealsViewpager.setAdapter(new HotDealsAdapter(response.getData().getInfo(), getActivity()));
        // Turning off clipping to padding and children lets neighbouring pages show beside the
        // current one. An offscreen limit of 3 keeps up to three pages on each side laid out.
        hotDealsViewpager.setClipToPadding(false);
        hotDealsViewpager.setClipChildren(false);
        hotDealsViewpager.setOffscreenPageLimit(3);
        // ViewPager2's first child is its internal RecyclerView; disabling its overscroll removes
        // the edge effect when swiping past the first or last deal.
        hotDealsViewpager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Pages are separated by a 40-pixel margin, and the second transformer scales each page's
        // height by its distance from the centre.
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Pages away from the center are shown slightly shorter
                float r = 1 - Math.abs(position);
                // Position 0 gives a scale of 0.94 and position ±1 gives 0.90. Pages farther away
                // make r negative and shrink further, so position 2 gives 0.86.
                page.setScaleY(0.9f + r * 0.04f);
            }
        });
        hotDealsViewpager.setPageTransformer(compositePageTransformer);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hot_deals, container, false);
        // Locale and fonts are applied before initLayout, which reads the medium typeface and the
        // language code sent in the request.
        OwayTravelApp.getInstance().applyLocaleAndFonts(getActivity());
        initLayout();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.hotdeals_back_arrow) {
            int index = hotDealsViewpager.getCurrentItem();
            // Back moves one page earlier and stops at 0; at the first page the pager is simply
            // set to index 0 again.
            if (index > 0) {
                index--;
                hotDealsViewpager.setCurrentItem(index);
            } else if (index == 0) {
                hotDealsViewpager.setCurrentItem(index);
            }
        } else if (id == R.id.hotdeals_forward_arrow) {
            int index = hotDealsViewpager.getCurrentItem();
            // Forward adds one with no upper bound checked here, leaving any index past the last
            // deal to the pager.
            index++;
            hotDealsViewpager.setCurrentItem(index);
        }
    }
}
