/*
 * Shows coverage entries in a horizontal list that the user steps through with two image views,
 * one scrolling back and one scrolling forward. initLayout copies two lists from TravelHelper into
 * lists owned by this fragment: departList from the selected coverages and returnList from all
 * coverages. The adapter starts on departList, and showCoverageList switches it between the two
 * lists by position.
 */
package com.mobile.oway.myapplication.insurance.insurancecoverage;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.InsuranceCoverageListBinding;

import app.insurance.InsuranceCoverageAdapter;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageResponse;

import java.util.ArrayList;

import app.config2.TravelHelper;

public class InsuranceCoverageFragment extends Fragment {

    InsuranceCoverageListBinding binding;
    Typeface normalTypeface, selectedTypeface;
    InsuranceCoverageAdapter adapter ;
    View rootView = null;
    /**
     * Owned by this fragment and refilled on each initLayout; departList backs position 0 and
     * returnList every other position.
     */
    ArrayList<InsuranceCoverageResponse> returnList = new ArrayList<>();
    ArrayList<InsuranceCoverageResponse> departList = new ArrayList<>();

    public InsuranceCoverageFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = InsuranceCoverageListBinding.inflate(inflater,container,false);
        rootView = binding.getRoot();
        initLayout();
        return rootView;
    }

    private void initLayout() {

        // addAll appends the entries to lists owned by this instance. The lists are cleared
        // first, so every run of initLayout starts from the current entries.
        departList.clear();
        returnList.clear();
        departList.addAll(TravelHelper.selectedInsuranceCoverages);
        returnList.addAll(TravelHelper.insuranceCoverages);

        normalTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        selectedTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        binding.subtitleText.setTypeface(selectedTypeface);
        binding.titleText.setTypeface(normalTypeface);

        // Built before the click handlers are set and before showCoverageList can run, since
        // showCoverageList calls setData on it.
        adapter = new InsuranceCoverageAdapter(departList, 0, getContext());
        binding.itemList.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.itemList.setLayoutManager(layoutManager);

        // The handlers capture this layoutManager, so they read the visible positions as the list
        // is laid out at the time of the click.
        binding.avatarImage.setOnClickListener(view -> {

            scrollToPrevious(layoutManager, view);
        });

        binding.badgeImage.setOnClickListener(view -> {

            scrollToNext(layoutManager, view);
        });


    }

    /**
     * findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is shown, so
     * the test > 0 sends both -1 and 0 to position 0. Example: with item 3 first visible, the list
     * scrolls to 2.
     */
    private void scrollToPrevious(LinearLayoutManager layoutManager, View view) {
        //scroll to previous if it is not yet scrolled to the first item
        if (layoutManager.findFirstVisibleItemPosition() > 0) {
            binding.itemList.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() - 1);
        } else {
            binding.itemList.smoothScrollToPosition(0);
        }
    }

    /**
     * Scrolls to the item just past the last visible one. Example: with items 2 to 4 visible it
     * scrolls to 5, and with nothing visible the last position is -1, so the target is 0.
     */
    private void scrollToNext(LinearLayoutManager layoutManager, View view) {

        binding.itemList.smoothScrollToPosition(layoutManager.findLastVisibleItemPosition() + 1);
    }

    /**
     * Must run after onCreateView, since adapter is null before that. Position 0 shows departList,
     * and any other value, negatives included, shows returnList.
     */
    public void showCoverageList(int position) {

        if (position == 0)
            adapter.setData(departList);
        else
            adapter.setData(returnList);
    }
}
