package app.adapter;

import android.app.Activity;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.RoundTripChangeSearchFragment;
import com.mobile.oway.myapplication.flightV3.fragment.OneWayChangeSearchFragment;

import java.util.ArrayList;
import java.util.List;

import com.mobile.oway.myapplication.R;

/**
 * Pages come from getItem() by position. The fragments and titles lists filled by addFragment are
 * not read by these overrides.
 */
public class FlightTabsAdapter extends FragmentPagerAdapter {
	private final List<Fragment> fragments = new ArrayList<>();
	private final List<String> titles = new ArrayList<>();
	Activity activity;
	Typeface typeface;

	public FlightTabsAdapter(FragmentManager manager, Activity activity) {
		super(manager);
		this.activity = activity;
		typeface=OwayTravelApp.getInstance().getSecondaryBoldTypeface();
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
			case 0:
				return OneWayChangeSearchFragment.newInstance();
			case 1:
				return RoundTripChangeSearchFragment.newInstance();
			default:
				return null;
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		switch (position) {
			case 0:
				return activity.getString(R.string.first_tab_title);

			case 1:
				return activity.getString(R.string.second_tab_title);

		}
		return null;
	}

	public void addFragment(Fragment fragment, String title) {
		fragments.add(fragment);
		titles.add(title);
	}

	@Override
	public int getCount() {
		// Must stay equal to the number of cases handled in getItem() and getPageTitle().
		return 2;
	}
}
