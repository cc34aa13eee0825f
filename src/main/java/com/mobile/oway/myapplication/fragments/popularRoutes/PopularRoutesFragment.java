/*
 * Shows a titled section of popular routes as a tab row above a pager, with one page per route
 * group. It uses the same request and response types as the popular-lines section but a different
 * endpoint key. onCreateView inflates the layout and calls initLayout, which binds the views,
 * picks a background for bus or flights, links tabs and pager, and starts the request. A good
 * reply fills the title, subtitle and routes and calls populatePager; a failed or non-200 reply
 * hides the section container. updateTabStyles marks the selected tab with the bold face and
 * selected color.
 */
package com.mobile.oway.myapplication.fragments.popularRoutes;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.request.hotdeals.HotDealsRequest;
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse;
import com.mobile.oway.myapplication.utils.CustomPager;

import java.util.ArrayList;

import app.config2.TravelHelper;
import app.config2.AppConfig;

import com.mobile.oway.myapplication.R;

import app.elbeto.RoutePagerAdapter;

import app.currency.ApiCallback;
import app.currency.ApiClient;

public class PopularRoutesFragment extends Fragment {
    View rootView = null;
    private static String TAG = PopularRoutesFragment.class.getCanonicalName();
    TextView titleView, subtitleView;
    TabLayout tabLayout;
    CustomPager pager;
    RoutePagerAdapter pagerAdapter;
    /**
     * Empty until a successful response replaces it with the route list from the response data.
     */
    private ArrayList<PopularLineResponse.DataObj.Route> routes;
    LinearLayout container;
    private Typeface regularTypeface, boldTypeface;

    private void initLayout() {
        routes=new ArrayList<>();
        regularTypeface = OwayTravelApp.getInstance().getRegularAltTypeface();
        boldTypeface = OwayTravelApp.getInstance().getMediumAltTypeface();
        titleView = (TextView) rootView.findViewById(R.id.popularRoutesTitle);
        subtitleView = (TextView) rootView.findViewById(R.id.popularRoutesSubtitle);
        tabLayout = (TabLayout) rootView.findViewById(R.id.popularRoutesTabs);
        pager = (CustomPager) rootView.findViewById(R.id.popularRoutesPager);
        container=(LinearLayout)rootView.findViewById(R.id.sectionContainer);
        titleView.setTypeface(boldTypeface);
        // Both the title and the subtitle use the medium-weight face here.
        subtitleView.setTypeface(boldTypeface);





        // No tabs exist yet at this point; tabs added later get their styling through
        // onTabSelected.
        updateTabStyles(0);
        // Matching ignores case. "bus" sets a drawable background, "flights" sets a solid color,
        // and any other service keeps the background from the layout.
        if(TravelHelper.getActivityServiceName(getActivity()).equalsIgnoreCase("bus"))
            container.setBackgroundResource(R.drawable.bus_routes_background);
        if(TravelHelper.getActivityServiceName(getActivity()).equalsIgnoreCase("flights"))
            container.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.flightsRoutesBackground));
        // Keeps up to three pages on each side of the current one alive, so switching among route
        // groups does not rebuild them.
        pager.setOffscreenPageLimit(3);
        loadPopularRoutes();

        // Swiping the pager selects the matching tab, and the listener below moves the pager when
        // a tab is picked. setOnTabSelectedListener replaces any listener set earlier through this
        // same setter instead of adding a second one.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position doubles as the page index; populatePager adds one tab per route
                // group in list order to keep them aligned.
                pager.setCurrentItem(tab.getPosition());
                updateTabStyles(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    private void loadPopularRoutes() {
        final HotDealsRequest obj = new HotDealsRequest();
        obj.setProductType(TravelHelper.getFragmentServiceName(getContext(), PopularRoutesFragment.this));
        String currency = OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName();
        obj.setCurrency(currency);

        String citizenType = OwayTravelApp.getInstance().getCitizenType();
        // Only "foreigner" maps to "f"; any other citizen type is sent as "l".
        obj.setNationality(citizenType.equals("foreigner") ? "f" : "l");
        obj.setLanguage(OwayTravelApp.getInstance().getLanguageCode());
        obj.setApiKey(AppConfig.cryptoKeyOne);
        obj.setChannelType(2);
        obj.setSubChannelType(4);
        Log.d(TAG, "obj popular==" + new Gson().toJson(obj));
        // Uses AppConfig.elbeToKey where the popular-lines section uses popularLineKey. The reply
        // has the same response type, and only its route list is read here.
        ApiClient.getPopularLines(obj, AppConfig.elbeToKey, new ApiCallback<PopularLineResponse>() {
            @Override
            public void success(int statusCode, String hsn, final PopularLineResponse obj) {
                // The HTTP status and the body code must both be 200; otherwise the section is
                // hidden.
                if (statusCode != 200) {
                    container.setVisibility(View.GONE);
                    return;
                }
                // On success the container's visibility is left as it is, so the section shows
                // with whatever visibility the layout gave it.
                if (obj.getCode() == 200) {
                    Log.d(TAG, "obj==" + new Gson().toJson(obj));
                    // A null route list reaches populatePager, which then hides the tab row.
                    routes=obj.getData().getRoute();
                    titleView.setText(obj.getData().getFrameTitle());
                    subtitleView.setText(obj.getData().getFrameSubTitle());
                    populatePager(pager);

                } else {
                    container.setVisibility(View.GONE);
                }

            }

            @Override
            public void fail(String string) {
                container.setVisibility(View.GONE);
                Log.d(TAG,"obj==error "+string);
            }
        });
    }



    /**
     * Walks each tab view under the tab strip and restyles every TextView in it. The tab whose
     * index equals pos gets the bold face and selected color; for example, with pos 0 and two
     * tabs, the first is bold and the second regular. Color lookups need a Context, so a detached
     * fragment skips the styling.
     */
    private void updateTabStyles(int pos) {
        ViewGroup vg_tab = ((ViewGroup) tabLayout.getChildAt(0));
        int tabsCount = vg_tab.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vg_tabChildTextView = ((ViewGroup) vg_tab.getChildAt(j));

            int tabChildsCount = vg_tabChildTextView.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vg_tabChildTextView.getChildAt(i);

                if (tabViewChild instanceof TextView) {
                    if(getContext()!=null)
                    if (j == pos) {
                        ((TextView) tabViewChild).setTypeface(boldTypeface);
                        ((TextView) tabViewChild).setTextColor(getContext().getColor(R.color.tabSelectedText));
                    } else {
                        ((TextView) tabViewChild).setTypeface(regularTypeface);
                        ((TextView) tabViewChild).setTextColor(getContext().getColor(R.color.tabUnselectedText));

                    }
                }
            }

        }
    }

    private void populatePager(ViewPager viewPager) {
        // Tabs appear only when there are at least two route groups; zero, one or a null list
        // hides the tab row.
        if (routes != null && routes.size()>1) {
            for (int i = 0; i < routes.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(routes.get(i).getFilterBy()));
            }
            // With tabs present, the container gets full width, content height and horizontal
            // centering, replacing the params it had from the layout. With a single group, the
            // layout's params stay.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);

            container.setLayoutParams(layoutParams);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        // The adapter is built only while an activity is attached, so a late reply after detach
        // leaves the pager without one.
        if(getActivity()!=null) {
            pagerAdapter = new RoutePagerAdapter(getChildFragmentManager(), getActivity(), routes);
            viewPager.setAdapter(pagerAdapter);

            viewPager.setCurrentItem(0);
        }
    }

    /**
     * A public no-argument constructor lets the framework recreate the fragment.
     */
    public PopularRoutesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_popular_routes, container, false);
        OwayTravelApp.getInstance().applyLocaleAndFonts(getActivity());
        // Every view lookup in initLayout goes through rootView, so it must be inflated first.
        initLayout();
        return rootView;
    }

}
