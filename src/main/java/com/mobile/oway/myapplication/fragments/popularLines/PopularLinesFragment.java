/*
 * Shows a titled section of popular lines for the current product type. It fetches them from the
 * popular-lines endpoint and lays them out as a tab row above a pager, with one page per line
 * group. onCreateView inflates the layout and calls initLayout, which binds the views, fires the
 * request and links the tabs and the pager so each follows the other. A good reply fills the
 * title, subtitle and lines, then populatePager builds the tabs and the adapter; a failed or
 * non-200 reply hides the whole container.
 */
package com.mobile.oway.myapplication.fragments.popularLines;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.request.hotdeals.HotDealsRequest;
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse;
import com.mobile.oway.myapplication.utils.CustomDynamicPager;

import java.util.ArrayList;

import app.config2.TravelHelper;
import app.config2.AppConfig;

import com.mobile.oway.myapplication.R;

import linespager.PopularLinesPagerAdapter;

import app.currency.ApiCallback;
import app.currency.ApiClient;

public class PopularLinesFragment extends Fragment {
    View rootView = null;
    private static String TAG = PopularLinesFragment.class.getCanonicalName();
    TextView titleView, subtitleView;
    TabLayout tabLayout;
    CustomDynamicPager pager;
    PopularLinesPagerAdapter pagerAdapter;
    /**
     * Starts as an empty list in initLayout and is replaced by the list from a successful
     * response, which populatePager then reads.
     */
    private ArrayList<PopularLineResponse.DataObj.Line> lines;
    ConstraintLayout container;
    /**
     * The medium-weight face serves as the bold one here; both are read once in initLayout and
     * reused by updateTabStyles.
     */
    private Typeface regularTypeface, boldTypeface;

    private void initLayout() {
        lines=new ArrayList<>();
        regularTypeface = OwayTravelApp.getInstance().getRegularAltTypeface();
        boldTypeface = OwayTravelApp.getInstance().getMediumAltTypeface();
        titleView = (TextView) rootView.findViewById(R.id.popularLinesTitle);
        subtitleView = (TextView) rootView.findViewById(R.id.popularLinesSubtitle);
        tabLayout = (TabLayout) rootView.findViewById(R.id.popularLinesTabs);
        pager = (CustomDynamicPager) rootView.findViewById(R.id.popularLinesPager);

        titleView.setTypeface(boldTypeface);
        subtitleView.setTypeface(regularTypeface);
        container=(ConstraintLayout) rootView.findViewById(R.id.popularLinesContainer);

        DisplayMetrics dm = this.getActivity().getApplication().getResources().getDisplayMetrics();

        // Runs before any tab has been added, so it only touches tabs already present; tabs added
        // later are styled when onTabSelected fires.
        updateTabStyles(0);
        loadPopularLines();
        // Keeps up to three pages on each side of the current one alive, so moving among a few
        // line groups does not rebuild their pages.
        pager.setOffscreenPageLimit(3);

        // Together with the tab listener below, this makes a two-way link. Swiping the pager
        // selects the matching tab, and selecting a tab moves the pager. A tab that is already
        // selected only reaches the empty onTabReselected, so the two never bounce back and forth.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the page index, so tab i must match page i;
                // populatePager keeps this by adding one tab per entry of lines, in list order.
                pager.setCurrentItem(tab.getPosition());
                pager.reMeasureCurrentPage(tab.getPosition());

                updateTabStyles(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }


    private void loadPopularLines() {
        final HotDealsRequest obj = new HotDealsRequest();
        obj.setProductType(TravelHelper.getFragmentServiceName(getContext(), PopularLinesFragment.this));
        String currency = OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName();
        obj.setCurrency(currency);

        String citizenType = OwayTravelApp.getInstance().getCitizenType();
        // Only the exact value "foreigner" maps to "f"; every other citizen type is sent as "l".
        obj.setNationality(citizenType.equals("foreigner") ? "f" : "l");
        obj.setLanguage(OwayTravelApp.getInstance().getLanguageCode());
        obj.setChannelType(2);
        obj.setSubChannelType(4);
        // The request is logged before the API key is set, so the logged JSON does not include the
        // key.
        Log.d(TAG, "obj popular==" + new Gson().toJson(obj));
        obj.setApiKey(AppConfig.cryptoKeyOne);
        ApiClient.getPopularLines(obj, AppConfig.popularLineKey, new ApiCallback<PopularLineResponse>() {
            @Override
            public void success(int statusCode, String hsn, final PopularLineResponse obj) {
                // Two checks must pass: the HTTP status and the code inside the body. If either is
                // not 200, the section is hidden.
                if (statusCode != 200) {
                    container.setVisibility(View.GONE);
                    return;
                }
                if (obj.getCode() == 200) {
                    // Visibility is set explicitly here rather than left to the layout's default.
                    container.setVisibility(View.VISIBLE);
                    Log.d(TAG, "obj==" + new Gson().toJson(obj));
                    // Replaces the empty list from initLayout. If this is null, populatePager
                    // takes its hide-tabs branch.
                    lines=obj.getData().getLine();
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
     * Walks the tab strip, which is the TabLayout's first child, and then each tab view's
     * children, styling every TextView it finds. Tab j counts as selected when j equals pos; for
     * example, with three tabs and pos 1, the middle tab gets the bold face and selected color and
     * the other two get the regular face. Colors need a Context, so nothing changes while the
     * fragment is detached.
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
        // Tabs are added only for two or more groups. With zero or one entry, or a null list, the
        // tab row is hidden and the pager alone shows the content.
        if (lines != null && lines.size()>1) {
            for (int i = 0; i < lines.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(lines.get(i).getFilterBy()));

            }


        } else {
            tabLayout.setVisibility(View.GONE);
        }
        // The adapter needs the activity, so a reply that arrives after detach does not set an
        // adapter.
        if(getActivity()!=null) {
            pagerAdapter = new PopularLinesPagerAdapter(getChildFragmentManager(), getActivity(), lines);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public PopularLinesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_popular_lines, container, false);
        OwayTravelApp.getInstance().applyLocaleAndFonts(getActivity());
        // initLayout finds every view through rootView, so rootView must be assigned first.
        initLayout();
        return rootView;
    }

}
