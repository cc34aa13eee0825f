/*
 * Shows question and answer entries in a vertical list built from two lists copied out of
 * TravelHelper: faqs from the coverage choices and secondaryFaqs from the coverage options.
 * initLayout runs from onCreateView after the binding is inflated. The adapter starts on faqs, and
 * showFaqTab switches it between the two lists by index.
 */
package com.mobile.oway.myapplication.insurance.insurancefaq;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListSectionBinding;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageResponse;

import app.insurance.InsuranceCoverageAdapter;

import java.util.ArrayList;

import app.config2.TravelHelper;

public class InsuranceFAQFragment extends Fragment {


    ListSectionBinding binding;
    /**
     * Owned by this fragment and refilled from TravelHelper on each initLayout; faqs backs index 0
     * and secondaryFaqs every other index.
     */
    ArrayList<InsuranceCoverageResponse> faqs = new ArrayList<>();
    ArrayList<InsuranceCoverageResponse> secondaryFaqs = new ArrayList<>();
    InsuranceCoverageAdapter adapter;
    Typeface typeface;
    /**
     * Passed to the adapter when it is built; as an int field it is 0 unless assigned before
     * onCreateView.
     */
    int selectedIndex;

    public InsuranceFAQFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = ListSectionBinding.inflate(inflater,container,false);
        View view = binding.getRoot();
        initLayout();

        return view;
    }

    private void initLayout() {

        //get faqs
        faqs.clear();
        faqs.addAll(TravelHelper.insuranceCoverageChoices);
        // The lists are cleared before entries are appended, so each run of initLayout
        // starts from the shared lists again.
        secondaryFaqs.clear();
        secondaryFaqs.addAll(TravelHelper.insuranceCoverageOptions);

        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        binding.titleText.setTypeface(typeface);

        // The first entry is logged only when faqs is not empty, because get(0) throws
        // IndexOutOfBoundsException on an empty list.
        if (!faqs.isEmpty())
            Log.e(getTag(), "faqlist== " + new Gson().toJson(faqs.get(0)));
        adapter = new InsuranceCoverageAdapter(faqs, selectedIndex, getContext());

        binding.recyclerList.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerList.setLayoutManager(layoutManager);

    }


    /**
     * Must run after onCreateView, because the adapter is created there. The index goes to
     * setTableRow first, then 0 selects faqs and any other value selects secondaryFaqs. Example:
     * showFaqTab(1) passes 1 to setTableRow and shows secondaryFaqs.
     */
    public void showFaqTab(int index) {

        adapter.setTableRow(index);

        if(index == 0)
            adapter.setData(faqs);
        else
            adapter.setData(secondaryFaqs);
    }
}
