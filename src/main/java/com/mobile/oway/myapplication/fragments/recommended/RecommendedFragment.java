/*
 * Shows a titled recommended section for the current product type, with one tab and one pager page
 * per recommended group and a promo area for some services. onCreateView calls initLayout, which
 * binds views, decides promo visibility, links tabs and pager, and then calls loadRecommended.
 * loadRecommended shows a non-cancelable loading dialog and sends the request. On a good reply it
 * fills the title, subtitle and group list, and populatePager rebuilds the tabs and the adapter.
 * Each callback path dismisses the dialog, and a failed or non-200 reply hides the section
 * container; progressDialog is created once and reused.
 */
package com.mobile.oway.myapplication.fragments.recommended;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.request.hotdeals.HotDealsRequest;
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse;
import com.mobile.oway.myapplication.utils.CustomPager;

import java.util.ArrayList;
import java.util.Set;

import app.config2.TravelHelper;
import app.config2.AppConfig;

import pl.droidsonroids.gif.GifImageView;

import com.mobile.oway.myapplication.R;

import recommendedpager.RecommendedPagerAdapter;

import app.currency.ApiCallback;
import app.currency.ApiClient;

public class RecommendedFragment extends Fragment {
    View rootView = null;
    private static String TAG = RecommendedFragment.class.getCanonicalName();
    TextView titleView, subtitleView;
    TabLayout tabLayout;
    CustomPager pager;
    LinearLayout container;
    /**
     * Empty until a successful response replaces it. populatePager iterates it directly, so it
     * must be non-null when that runs.
     */
    private ArrayList<PopularLineResponse.DataObj.Recommended> recommendedLines;
    private Typeface regularTypeface, boldTypeface;
    View promoContainer;
    /**
     * Created lazily by showLoadingDialog and kept for reuse; hideLoadingDialog dismisses it but
     * leaves the field set.
     */
    AlertDialog progressDialog;

    private void initLayout() {
        recommendedLines = new ArrayList<>();
        regularTypeface = OwayTravelApp.getInstance().getRegularAltTypeface();
        // Selected tabs here use the bold face and unselected ones the regular face.
        boldTypeface = OwayTravelApp.getInstance().getBoldAltTypeface();
        titleView = (TextView) rootView.findViewById(R.id.recommendedTitle);
        subtitleView = (TextView) rootView.findViewById(R.id.recommendedSubtitle);
        tabLayout = (TabLayout) rootView.findViewById(R.id.recommendedTabs);
        pager = (CustomPager) rootView.findViewById(R.id.recommendedPager);
        promoContainer = rootView.findViewById(R.id.promoContainer);
        container = (LinearLayout) rootView.findViewById(R.id.sectionContainer);
        // getDimension returns the size in pixels for the current screen density; both title and
        // subtitle get the medium style.
        OwayTravelApp.getInstance().applyTypeface(titleView, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.titleTextSize), OwayTravelApp.ViewType.TextView);
        OwayTravelApp.getInstance().applyTypeface(subtitleView, OwayTravelApp.TypefaceStyle.Medium, getResources().getDimension(R.dimen.subtitleTextSize), OwayTravelApp.ViewType.TextView);

        // Tabs only arrive with the response, so this first call has little or nothing to style.
        updateTabStyles(0);
        // First pass by service name: hotels, cars and tours show the promo area, and anything
        // else hides it.
        switch (TravelHelper.getActivityServiceName(getContext())) {
            case "hotels":
                promoContainer.setVisibility(View.VISIBLE);
                break;
            case "cars":
                promoContainer.setVisibility(View.VISIBLE);
                break;
            case "tours":
                promoContainer.setVisibility(View.VISIBLE);
                break;
            default:
                promoContainer.setVisibility(View.GONE);
                break;
        }
        // When nested in a parent fragment, this overrides the switch above. The promo shows only
        // if the parent's toString contains "Hotel", and a Fragment's toString starts with its
        // simple class name. For example, a parent whose class name includes Hotel shows the promo
        // even on a cars screen.
        if(getParentFragment()!=null){
           if(getParentFragment().toString().toString().contains("Hotel")){
               promoContainer.setVisibility(View.VISIBLE);
           }else{
               promoContainer.setVisibility(View.GONE);

           }
        }
        pager.setOffscreenPageLimit(3);
        // Swiping selects the matching tab, and the listener below moves the pager to the picked
        // tab's position, so tab i and page i must stay aligned.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
                updateTabStyles(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // Called last, after both listeners are attached, so tabs that populatePager adds later
        // are already tied to the pager and to updateTabStyles.
        loadRecommended();
    }

    /**
     * Does the same walk over tab views as a color-styling pass but changes only the face and
     * size, so no Context is needed. Every tab text is set to 14, which setTextSize reads as
     * scaled pixels. For example, with pos 0 and two tabs, the first is bold, the second regular,
     * and both are 14.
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
                    if (j == pos) {
                        ((TextView) tabViewChild).setTypeface(boldTypeface);
                    } else {
                        ((TextView) tabViewChild).setTypeface(regularTypeface);
                    }
                    ((TextView) tabViewChild).setTextSize(14);
                }
            }

        }
    }

    private void populatePager(ViewPager viewPager) {
        // Clearing the tabs and detaching the old adapter first lets a repeated load replace the
        // section instead of appending to it. Tabs are added for every group here, even when there
        // is only one.
        tabLayout.removeAllTabs();
        viewPager.setAdapter(null);
        for (int i = 0; i < recommendedLines.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(recommendedLines.get(i).getFilterBy()));

        }
        // Skipped after detach, since the adapter needs the fragment's child manager and service
        // name.
        if (getActivity() != null) {
            // Uses this fragment's child manager rather than the activity's fragment manager.
            RecommendedPagerAdapter adapter = new RecommendedPagerAdapter(getChildFragmentManager(), recommendedLines, TravelHelper.getFragmentServiceName(getContext(), this));
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public RecommendedFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_recommended, container, false);
        OwayTravelApp.getInstance().applyLocaleAndFonts(getActivity());
        // initLayout reads its views from rootView, so inflation has to come first.
        initLayout();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Builds the loading dialog from dialog_loading with the animated GIF shown and the progress
     * bar hidden, so only the animation is visible. Because it is not cancelable, back presses and
     * outside taps leave it up until hideLoadingDialog dismisses it.
     */
    private AlertDialog createProgressDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.loadingDialog);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_loading, null);
        builder.setView(dialogView);
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        TextView loadingText = dialogView.findViewById(R.id.loadingText);
        loadingText.setTypeface(OwayTravelApp.getInstance().getDefaultTypeface());
        GifImageView gifImageView = dialogView.findViewById(R.id.loadingGif);

        gifImageView.setImageResource(R.drawable.loading_animation);
        gifImageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * Dismisses the shared dialog while keeping the field, so the next showLoadingDialog reuses
     * it. If no dialog was ever created, the field is null and nothing happens.
     */
    public void hideLoadingDialog(Activity activity) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            if (activity != null && !activity.isFinishing() && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Builds the same request as the other sections but sends it with recommendedKey, showing the
     * loading dialog first. Each of the four callback outcomes calls hideLoadingDialog: bad HTTP
     * status, good body code, bad body code and fail.
     */
    public void loadRecommended() {
        final HotDealsRequest obj = new HotDealsRequest();
        obj.setProductType(TravelHelper.getFragmentServiceName(getContext(), RecommendedFragment.this));
        String currency = OwayTravelApp.getInstance().getCurrency(getActivity()).getCurrencyName();
        obj.setCurrency(currency);

        String citizenType = OwayTravelApp.getInstance().getCitizenType();
        // Exactly "foreigner" becomes "f"; every other value becomes "l".
        obj.setNationality(citizenType.equals("foreigner") ? "f" : "l");
        obj.setLanguage(OwayTravelApp.getInstance().getLanguageCode());
        obj.setApiKey(AppConfig.cryptoKeyOne);
        obj.setChannelType(2);
        obj.setSubChannelType(4);
        Log.d(TAG, "obj recommended==" + new Gson().toJson(obj));
        // Shown before the request goes out, so the loading animation covers the whole round trip.
        showLoadingDialog(getActivity());
        ApiClient.getPopularLines(obj, AppConfig.recommendedKey, new ApiCallback<PopularLineResponse>() {
            @Override
            public void success(int statusCode, String hsn, final PopularLineResponse obj) {
                // Checks the HTTP status first and then the code in the body; if either is not
                // 200, the dialog is dismissed and the section hidden.
                if (statusCode != 200) {

                    hideLoadingDialog(getActivity());
                    container.setVisibility(View.GONE);
                    return;
                }
                if (obj.getCode() == 200) {
                    Log.d(TAG, "obj recommended==" + new Gson().toJson(obj));
                    // These groups drive both the tab labels and the pager pages.
                    recommendedLines = obj.getData().getRecommended();
                    titleView.setText(obj.getData().getFrameTitle());
                    subtitleView.setText(obj.getData().getFrameSubTitle());
                    populatePager(pager);
                    // For hotels only, this logs the query parameters of the first item's mobile
                    // redirect URL. It needs at least one recommended group with at least one info
                    // entry, and is skipped otherwise.
                    if (getContext() != null && TravelHelper.getActivityServiceName(requireContext()).equalsIgnoreCase("hotels")
                            && !obj.getData().getRecommended().isEmpty() && !obj.getData().getRecommended().get(0).getInfo().isEmpty()) {

                        String mobileUrl =obj.getData().getRecommended().get(0).getInfo().get(0).getRedirectUrl().getMobile();
                        // Uri.parse splits the redirect URL; a query such as a=1&b=2 yields the
                        // names a and b, each logged with its value.
                        Uri uri = Uri.parse(mobileUrl);
                        Set<String> params = uri.getQueryParameterNames();
                        Log.d("TAG", "parameter"+params.toString());
                        for (String paramName : params) {
                            String paramValue = uri.getQueryParameter(paramName);
                            Log.d(TAG, "onCreate: param " + paramName + ": " + paramValue);
                        }

                    }


                    // Dismissed only after the pager is rebuilt and the optional logging is done.
                    hideLoadingDialog(getActivity());
                } else {
                    hideLoadingDialog(getActivity());
                    container.setVisibility(View.GONE);
                }

            }

            @Override
            public void fail(String string) {
                hideLoadingDialog(getActivity());
                container.setVisibility(View.GONE);
                Log.d(TAG, "obj==error " + string);
            }
        });
    }

    /**
     * Creates the dialog on first use and reuses it afterwards. Showing is skipped while the
     * activity is finishing, and also when the dialog is already up, so back-to-back loads keep a
     * single dialog on screen.
     */
    public void showLoadingDialog(Activity activity) {
        if (progressDialog == null) {
            progressDialog = createProgressDialog(activity);

        }
        if (!activity.isFinishing()) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();

            }
        }

    }

}
