/*
 * Supplies the two bus search tabs to a ViewPager: a one-way search fragment at position 0 and a
 * round-trip one at position 1, both built with the same tabArgument flag. The page count is the
 * number of addFragment calls, while getItem and getPageTitle choose content and titles by
 * position alone.
 */
package app.bus.adapter;

import android.app.Activity;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.ArrayList;
import java.util.List;

import com.mobile.oway.myapplication.R;

import app.bus.oneway.OnewayBusFragment;
import app.bus.oneway.RoundTripBusFragment;

public class BusTabsAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    Typeface typeface;
    Activity activity;
    boolean tabArgument;

    public BusTabsAdapter(FragmentManager fragmentManager, Activity activity, boolean tabArgument) {
        super(fragmentManager);
        this.activity = activity;
        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        this.tabArgument = tabArgument;
    }

    /**
     * Creates a new fragment on each call rather than taking one from the fragments list.
     * Positions other than 0 and 1 return null.
     */
    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return OnewayBusFragment.newInstance(this.tabArgument);

            case 1:
                return RoundTripBusFragment.newInstance(this.tabArgument);
        }
        return null;
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * With two addFragment calls, only positions 0 and 1 are requested.
     */
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return this.activity.getString(R.string.one_way);

            case 1:
                return this.activity.getString(R.string.round_trip);

        }
        return null;
    }
}
