/*
 * Builds the travel-insurance search screen: after the base activity's onCreate it inflates the
 * layout, gives the title the inherited bold typeface, makes the back arrow close the screen, and
 * puts the two search forms in a ViewPager2 whose tabs a TabLayoutMediator labels.
 */
package com.mobile.oway.myapplication.insurance;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mobile.oway.myapplication.R;

import app.ui.adapter.TabPagerAdapter;

/**
 * Entry of travel insurance from the home menu: the International and Domestic search forms in two
 * tabs (TabPagerAdapter builds them, in that order). A form searches the plans and opens
 * InsuranceDetailActivity; a new search from the policy screen comes back here.
 */
public class InsuranceSearchActivity extends BaseInsuranceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which would otherwise find no views.
        setContentView(R.layout.insurance_search_activity);
        ((TextView) findViewById(R.id.insurance_search_title)).setTypeface(appBoldTypeface);
        findViewById(R.id.insurance_search_back).setOnClickListener(v -> finish());

        TabLayout tabs = findViewById(R.id.insurance_search_tabs);
        ViewPager2 pager = findViewById(R.id.insurance_search_pager);
        // The adapter is set before the mediator attaches because TabLayoutMediator.attach throws
        // when the pager has no adapter yet.
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), getLifecycle()));
        // Labels follow page order: position 0 gets the international title and every other
        // position gets the domestic one, so reordering the adapter's pages means changing this
        // mapping too.
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(position == 0
                ? R.string.insurance_tab_international : R.string.insurance_tab_domestic)).attach();
    }
}
