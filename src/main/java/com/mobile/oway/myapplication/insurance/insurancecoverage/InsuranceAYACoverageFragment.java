/*
 * Shows the shared coverage list from TravelHelper in a two-column grid, with initLayout running
 * from onCreateView once the binding is inflated. A span lookup gives every item one column,
 * except that when the count is odd the last item spans both columns, so the last row is not half
 * empty.
 */
package com.mobile.oway.myapplication.insurance.insurancecoverage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.RecyclerListBinding;

import coverage.InsuranceAYACoverageAdapter;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageResponse;

import java.util.ArrayList;

import app.config2.TravelHelper;

public class InsuranceAYACoverageFragment extends Fragment {

    RecyclerListBinding binding;
    /**
     * The same list object as TravelHelper.insuranceCoverageList, not a copy, so the span lookup
     * sees its size at the moment the grid asks.
     */
    ArrayList<InsuranceCoverageResponse> coverageList;
    InsuranceAYACoverageAdapter coverageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = RecyclerListBinding.inflate(inflater, container, false);

        View view = binding.getRoot();

        initLayout();

        return view;
    }

    private void initLayout() {


        binding.emptyLabel.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        binding.headerLabel.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());


        coverageList = TravelHelper.insuranceCoverageList;

        coverageAdapter = new InsuranceAYACoverageAdapter(coverageList, getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        // Example with 5 items: positions 0 to 3 take one column each and fill two rows, and
        // position 4 spans 2 and fills the third row. With 4 items every position spans 1.
        // coverageList must not be null when the grid lays out.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (coverageList.size() % 2 == 0) {
                    return 1;
                } else {
                    //if list is odd number
                    //make the last item span to 2 columns
                    if (position == coverageList.size() - 1) {

                        return 2;
                    } else {

                        return 1;
                    }
                }
            }
        });


        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent. setHasFixedSize(false) tells RecyclerView that adapter changes may
        // change its size, so it measures again.
        binding.itemsRecycler.setNestedScrollingEnabled(false);
        binding.itemsRecycler.setHasFixedSize(false);
        binding.itemsRecycler.setAdapter(coverageAdapter);
        ViewCompat.setNestedScrollingEnabled(binding.itemsRecycler, false);

        binding.itemsRecycler.setLayoutManager(layoutManager);


    }

}
