/*
 * Shows insurance search results in a full-width dialog with two pages, international and
 * domestic, each a fragment in a ViewPager2 linked to a TabLayout. onCreateDialog builds the
 * window, and onCreateView loads the two typefaces and inflates the binding. onViewCreated then
 * runs initLayout, which reads the first data entry of the shared search response in TravelHelper.
 * The travel type of that entry picks the starting page: a case-insensitive match of "domestic"
 * gives 1, and anything else gives 0. Tab labels are restyled on every page change, with the bold
 * typeface on the selected tab and the primary typeface on the rest.
 */
package com.mobile.oway.myapplication.insurance;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.adapter.DefaultTabPagerAdapter;

import databinding.InsuranceTabPagerBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceSearchRequest;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;

import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

public class InsuranceSearchDialogFragment extends DialogFragment {


    /**
     * Built in onCreateDialog and returned to the DialogFragment, which shows it.
     */
    private Dialog dialog;
    /**
     * Shared response read from TravelHelper in initLayout; dataObj is the first entry of its
     * first inner list, and its travel type chooses the starting tab.
     */
    InsuranceSearchResponse searchResponse;
    InsuranceSearchResponse.DataObj dataObj;

    /**
     * 0 is the international page and 1 the domestic page, following the order in which
     * setupViewPager adds the fragments.
     */
    int defaultTabIndex = 0;

    /**
     * Both are set in onCreateView, before initLayout applies them through setupTabs and
     * highlightTab.
     */
    Typeface selectedTypeface, normalTypeface;
    /**
     * Set in onCreateView and read by every later method, so none of them may run before it.
     */
    InsuranceTabPagerBinding binding;

    public InsuranceSearchDialogFragment() {
        // Required empty public constructor
    }


    private void initLayout() {


        // TravelHelper.insuranceSearchResponse must be filled before the dialog opens, and
        // getData() must hold at least one non-empty inner list, or get(0).get(0) throws
        // IndexOutOfBoundsException.
        searchResponse = TravelHelper.insuranceSearchResponse;
        dataObj = searchResponse.getData().get(0).get(0);

        binding.tabs.addTab(binding.tabs.newTab().setText(getString(R.string.tabInternational)));
        binding.tabs.addTab(binding.tabs.newTab().setText(getString(R.string.tabDomestic)));

        // The adapter must be set before the mediator below is attached, because
        // TabLayoutMediator.attach throws IllegalStateException when the ViewPager2 has no
        // adapter.
        setupViewPager(binding.pager);

        new TabLayoutMediator(binding.tabs, binding.pager,
                this::configureTab
        ).attach();

        // getTravelType() must not be null here. Example: "Domestic" or "DOMESTIC" gives index 1,
        // and "international" or any other text gives 0.
        if (dataObj.getTravelType().equalsIgnoreCase("domestic")) {
            defaultTabIndex = 1;
        } else {
            defaultTabIndex = 0;
        }
        // With two pages, a limit of 2 keeps both page fragments created while either one is
        // shown.
        binding.pager.setOffscreenPageLimit(2);


        // setupTabs reads the tabs at index 0 and 1, so it has to run after the mediator is
        // attached and the two pages exist.
        setupTabs(binding);
        // The default index is styled first. The page callback registered below
        // restyles the tabs on every page change.
        highlightTab(defaultTabIndex, binding);


        //Call setCurrentItem on the view pager to select the default tab for the travel type.
        //Use a handler to run the task after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // false switches page without the scroll animation. The runnable is posted on the
                // looper of the thread that created the Handler, the main thread here, and it runs
                // 100 ms later, after the page changes made during tab setup.
                binding.pager.setCurrentItem(defaultTabIndex, false);

            }
        }, 100);

        //call the method when the viewpager positon changes
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // A tab tap also lands here, because the mediator turns a tab selection into a page
            // change.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                //highlight the selected tab
                highlightTab(position, binding);

            }
        });

    }

    //method to highlight the selected label
    // @param selectedIndex is the index of the currently selected tab
    // @param binding is the binding holding the tabs
    private void highlightTab(int selectedIndex, InsuranceTabPagerBinding binding) {
        // The first child of the TabLayout is treated as the container of the tab views, and its
        // child x as the view of tab x, so tabs are matched to selectedIndex by position. Every
        // TextView inside a tab view gets the bold typeface when x equals selectedIndex and the
        // primary typeface otherwise, and other views are skipped. Example: selectedIndex 1 leaves
        // tab 0 in the primary typeface and sets tab 1 in bold. The size 12 is in scaled pixels,
        // the unit TextView uses for a bare number.
        ViewGroup tabViewGroup = (ViewGroup) binding.tabs.getChildAt(0);

        int tabCount = tabViewGroup.getChildCount();

        for (int x = 0; x < tabCount; x++) {

            ViewGroup iViewGroup = (ViewGroup) tabViewGroup.getChildAt(x);

            int iTabCount = iViewGroup.getChildCount();

            for (int y = 0; y < iTabCount; y++) {

                View iTabLayout = iViewGroup.getChildAt(y);

                if (iTabLayout instanceof TextView) {

                    if (x == selectedIndex)
                        ((TextView) iTabLayout).setTypeface(selectedTypeface);
                    else ((TextView) iTabLayout).setTypeface(normalTypeface);


                    ((TextView) iTabLayout).setTextSize(12);
                }

            }

        }
    }

    /**
     * Replaces each tab label with a TextView inflated from tab_label, bold for index 0 and
     * primary for index 1, then selects the tab and page that match the travel type. Both tabs
     * must exist, because getTabAt returns null for a missing index and the calls on it would
     * throw.
     */
    private void setupTabs(InsuranceTabPagerBinding binding) {

        TextView tabLabel = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_label, null);
        tabLabel.setText(getString(R.string.tabInternational));
        tabLabel.setTypeface(selectedTypeface);

        binding.tabs.getTabAt(0).setCustomView(tabLabel);

        TextView tabLabel2 = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_label, null);
        tabLabel2.setTypeface(normalTypeface);
        tabLabel2.setText(getString(R.string.tabDomestic));

        binding.tabs.getTabAt(1).setCustomView(tabLabel2);

        // Uses the same case-insensitive test as initLayout, so the tab selected here matches
        // defaultTabIndex.
        if (dataObj.getTravelType().equalsIgnoreCase("domestic")) {
            //select domestic tab
            binding.tabs.getTabAt(1).select();
            binding.pager.setCurrentItem(1);

        } else {
            //select international tab
            binding.tabs.getTabAt(0).select();
            binding.pager.setCurrentItem(0);
        }

    }


    /**
     * Adds the international page first and the domestic page second, which fixes page 0 and page
     * 1 for every index used in this class. The adapter uses the child fragment manager and this
     * fragment's lifecycle, so the pages belong to the dialog fragment.
     */
    private void setupViewPager(ViewPager2 viewPager) {

        DefaultTabPagerAdapter pagerAdapter = new DefaultTabPagerAdapter(getChildFragmentManager(), getLifecycle());

        pagerAdapter.addFragment(new InternationalInsuranceFragment(), getString(R.string.tabInternational));
        pagerAdapter.addFragment(new DomesticInsuranceFragment(), getString(R.string.tabDomestic));
        viewPager.setAdapter(pagerAdapter);

    }


    /**
     * The mediator calls this for each page position as it builds the tabs. Positions are 0 and 1
     * because the adapter holds two pages, and a higher position would run past labels. The pager
     * position set here is later replaced by setupTabs and by the delayed setCurrentItem in
     * initLayout.
     */
    private void configureTab(TabLayout.Tab tab, int position) {

        String[] labels = {getString(R.string.tabInternational)
                , getString(R.string.tabDomestic)};


        tab.setText(labels[position]);
        binding.pager.setCurrentItem(position);

    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // using custom theme here
        dialog = new Dialog(getActivity(), R.style.dialogStyle);
        // Must run before the dialog receives its content view, which DialogFragment sets later,
        // or Android throws an exception.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Width fills the screen and height follows the content; the changed attributes take
        // effect only once they are passed back through setAttributes.
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(wl);

        // Removes the window's default background, so only what the inflated layout draws is
        // visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setCanceledOnTouchOutside(true);

        // FLAG_LAYOUT_NO_LIMITS lets the window extend outside the screen bounds.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


        // Window animations come from the same style resource that is used as the dialog theme.
        dialog.getWindow().setWindowAnimations(R.style.dialogStyle);


        // Both a back press and a touch outside the window cancel the dialog.
        dialog.setCancelable(true);

        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The typefaces are read here because initLayout, which runs later from onViewCreated,
        // applies them.
        selectedTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        normalTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        binding = InsuranceTabPagerBinding.inflate(LayoutInflater.from(getContext()));

        return binding.getRoot();


    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs once the view exists, so binding and both typefaces are already set.
        initLayout();
    }

    /**
     * Callback type that a host can implement to receive a search request together with adult and
     * child counts.
     */
    public interface InsuranceSearchListener {
        void onInsuranceSearch(InsuranceSearchRequest searchRequest, int adultCount, int childrenCount);
    }
}
