/*
 * Pager adapter for two insurance tabs. Page 0 builds a new international insurance fragment and
 * page 1 a new domestic one each time the pager asks for that page.
 */
package app.ui.adapter;

import insurance.DomesticInsuranceFragment;
import insurance.InternationalInsuranceFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStateAdapter
{

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>(); // Store tab titles

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle)
    {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position)
    {
        // A new fragment is built on every call, so no fragment instance is reused across pages.
        // Positions other than 0 and 1 return null.
        switch (position)
        {
            case 0:
                return new InternationalInsuranceFragment();
            case 1:
                return new DomesticInsuranceFragment();
            default:
                return null;
        }
    }

    @Override
    public int getItemCount()
    {
        // Fixed at two, which matches the two cases in createFragment. The default null branch is
        // therefore not reached by the pager.
        return 2; // Number of fragments
    }

    public void addFragment(Fragment fragment, String title)
    {
        fragments.add(fragment);
        titles.add(title);
    }
}
