/*
 * Shows the shared country list in the country_list_dialog layout and reports the tapped country
 * back to whichever screen hosts it. onCreateView inflates the layout, and initView binds a
 * CountryAdapter over the static TravelHelper.countries and sends row taps to onCountryItemClick.
 * That handler picks the receiver by testing the host activity's type, hands it the Country, then
 * dismisses. onResume reapplies the app's locale and fonts each time the fragment comes back to
 * the foreground.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.activity.FlightPaymentActivity;
import com.mobile.oway.myapplication.flightV3.activity.FlightReviewAndBookActivity;
import com.mobile.oway.myapplication.flightV4.activity.FlightPaymentActivityV4;
import com.mobile.oway.myapplication.flightV4.activity.FlightTravelerActivityV4;
import com.mobile.oway.myapplication.hotel.activity.HotelBookingActivity;
import com.mobile.oway.myapplication.hotelV2.activity.HotelTravelerActivity;
import com.mobile.oway.myapplication.insurance.InsurancePolicyHolderActivity;
import com.mobile.oway.myapplication.model.input.flag.Country;

import java.util.ArrayList;

import app.adapter.CountryAdapter;
import app.config2.TravelHelper;
import com.mobile.oway.myapplication.R;

public class CountryCodeFragment extends FlightBaseFragment implements View.OnClickListener {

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

        // Runs before the label strings are read from resources below, so they are fetched after
        // the app's locale step.
        OwayTravelApp.getInstance().applyLocaleAndFonts(getActivity());

        typefaceRegular = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        typefaceBold = OwayTravelApp.getInstance().getPrimaryTypeface();

        ListView listView = (ListView) v.findViewById(R.id.countryList);

        labels = new ArrayList<String>();
        labels.add(getResources().getString(R.string.listLabelFirst));
        labels.add(getResources().getString(R.string.listLabelSecond));
        labels.add(getResources().getString(R.string.listLabelThird));


        // Built straight over TravelHelper.countries with no load attempt, unlike
        // NationalityFragment, so the static list must already be filled (for example by
        // NationalityFragment.loadCountries) for any rows to show.
        final CountryAdapter countryAdapter = new CountryAdapter(getActivity(), TravelHelper.countries);
        listView.setAdapter(countryAdapter);

        // The adapter is passed along so the handler reads the same list instance the rows were
        // drawn from.
        listView.setOnItemClickListener((parent, view, position, id) -> {

            onCountryItemClick(countryAdapter, parent, view, position, id);
        });

        setData();

        initListeners();
    }

    private void initListeners() {

    }

    private void setData() {

    }

    // Hands the chosen country to whichever screen hosts this dialog.
    private void onCountryItemClick(CountryAdapter mAdapter, AdapterView parent, View view, int position, long id) {
        // The row position is used directly as a list index; tapping the third row yields
        // getCountries().get(2).
        Country c = mAdapter.getCountries().get(position);
        // Branches are tested in order and the first matching host type wins; if the host matches
        // none, nobody receives the country, yet the dialog still closes.
        if (getActivity() instanceof FlightReviewAndBookActivity) {
            ((FlightReviewAndBookActivity) getActivity()).onSelectCountryCode(c);
        } else if (getActivity() instanceof FlightTravelerActivityV4) {
            ((FlightTravelerActivityV4) getActivity()).onSelectCountryCode(c);
        } else if (getActivity() instanceof HotelTravelerActivity) {
            ((HotelTravelerActivity) getActivity()).onSelectCountryCode(c);
        } else if (getActivity() instanceof FlightPaymentActivityV4) {
            ((FlightPaymentActivityV4) getActivity()).onSelectCountryCode(c);
        } else if (getActivity() instanceof HotelBookingActivity) {
            ((HotelBookingActivity) getActivity()).onSelectCountryCode(c);
        } else if (getActivity() instanceof InsurancePolicyHolderActivity) {
            ((InsurancePolicyHolderActivity) getActivity()).onSelectCountryCode(c);
        } else if (getActivity() instanceof FlightPaymentActivity) {
            // For this host the country goes to a fragment rather than the activity; a
            // FlightGuestFragment must be registered under the tag "PAYMENT_TYPE" in the support
            // fragment manager.
            FlightGuestFragment f = (FlightGuestFragment) getActivity().getSupportFragmentManager().findFragmentByTag("PAYMENT_TYPE");
            f.applyCountry(c);
        }
        // Runs after every tap, whichever branch handled it.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeated on each resume so the locale and font state is applied again after another
        // screen was in front.
        OwayTravelApp.getInstance().applyLocaleAndFonts(getActivity());

        typefaceRegular = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        typefaceBold = OwayTravelApp.getInstance().getPrimaryTypeface();

        setData();
    }
}
