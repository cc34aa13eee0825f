/*
 * Provides the two pages of a flight search pager. getItem builds a new one-way or round-trip
 * fragment for each position, getPageTitle reads the matching tab label from the activity's string
 * resources, and getCount fixes the pager at two pages.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.OneWayFlightFragment;
import com.mobile.oway.myapplication.flightV3.fragment.RoundTripFlightFragment;

import java.util.ArrayList;
import java.util.List;

import com.mobile.oway.myapplication.R;

/**
 * Two fixed tabs: position 0 is one-way and position 1 is round trip.
 */
public class FlightHomeTabsAdapter extends FragmentPagerAdapter {

    /**
     * addFragment appends to fragments and titles together, so the same index pairs a fragment
     * with its title. getItem and getPageTitle do not read these lists.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    Activity activity;
    Typeface typeface;

    /**
     * The activity is kept for the adapter's lifetime because getPageTitle resolves its strings
     * through it.
     */
    public FlightHomeTabsAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager);
        this.activity = activity;

        // The bold typeface is fetched once from the application instance when the adapter is
        // built and then kept in typeface.
        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment. Positions other than 0 and 1 return null, so getCount
        // must stay 2.
        switch (position) {
            case 0:
                return OneWayFlightFragment.newInstance();
            case 1:
                return RoundTripFlightFragment.newInstance();
        }
        return null;
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read through the activity, so they follow that activity's resources and
        // locale.
        switch (position) {
            case 0:
                return activity.getString(R.string.oneWayTabTitle);

            case 1:
                return activity.getString(R.string.roundTripTabTitle);

        }
        return null;
    }

}
