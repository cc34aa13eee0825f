/*
 * Lets the user pick a nationality from the shared country list and passes its name and ISO code
 * to a registered NationalityListener. initView first fills TravelHelper.countries from the stored
 * country-code JSON when it is still null, then binds a CountryNameAdapter to it. A row tap reads
 * the Country at that position, calls the listener and dismisses, so setListener has to be called
 * before the user can tap a row.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.input.flag.Country;
import com.mobile.oway.myapplication.model.input.flag.CountryCodeResponse;

import java.util.ArrayList;

import app.config2.TravelHelper;
import com.mobile.oway.myapplication.R;
import app.favourite.ui.CountryNameAdapter;

public class NationalityFragment extends FlightBaseFragment {

    private View rootView;
    private Typeface typefaceRegular, typefaceBold;
    private ArrayList<String> labels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.country_list_dialog, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View v) {

        OwayTravelApp.getInstance().applyLocaleAndFonts(getActivity());

        typefaceRegular = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        typefaceBold = OwayTravelApp.getInstance().getPrimaryTypeface();

        ListView listView = (ListView) v.findViewById(R.id.countryList);

        labels = new ArrayList<String>();
        labels.add(getResources().getString(R.string.listLabelFirst));
        labels.add(getResources().getString(R.string.listLabelSecond));
        labels.add(getResources().getString(R.string.listLabelThird));

        // Loading only happens while the static list is null, so the first fragment to get here
        // fills it and later instances reuse it. If the JSON is missing, the list stays null and
        // the adapter below is built over null.
        if (TravelHelper.countries == null) {
            loadCountries(getActivity());
        }

        final CountryNameAdapter countryAdapter = new CountryNameAdapter(getActivity(), TravelHelper.countries);

        listView.setAdapter(countryAdapter);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            onNationalityItemClick(countryAdapter, parent, view, position, id);
        });

        setData();

        initListeners();
    }

    private void initListeners() {

    }

    private void setData() {

    }

    private void onNationalityItemClick(CountryNameAdapter mAdapter, AdapterView parent, View view, int position, long id) {
        Country c = mAdapter.getCountries().get(position);

        String nation = c.getName();
        String nationCode = c.getIsoCode();
        // The second argument is the ISO code, received by the interface parameter named
        // nationality; the listener must already be set at this point.
        listener.onSelectNationality(nation, nationCode);

        dismiss();
    }

    // Fills the shared country list from the stored country-code JSON.
    public void loadCountries(Activity activity) {

        // The JSON is read twice: once for this null check and again for parsing, so both reads
        // must return content.
        if (null != TravelHelper.readCountryCodeJson(activity)) {
            Gson gson = new Gson();
            CountryCodeResponse response = gson.fromJson(TravelHelper.readCountryCodeJson(activity), CountryCodeResponse.class);
            // The cast requires getCountry() to return an actual ArrayList; any other List type
            // would throw ClassCastException here.
            TravelHelper.countries = (ArrayList<Country>) response.getCountry();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Locale and fonts are applied again on every resume, after the first application in
        // initView.
        OwayTravelApp.getInstance().applyLocaleAndFonts(getActivity());

        typefaceRegular = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        typefaceBold = OwayTravelApp.getInstance().getPrimaryTypeface();

        setData();
    }

    /**
     * Stays null until setListener is called; onNationalityItemClick calls it without checking.
     */
    NationalityListener listener;

    public void setListener(NationalityListener listener) {
        this.listener = listener;
    }

    public interface NationalityListener {
        void onSelectNationality(String nation, String nationality);
    }
}
