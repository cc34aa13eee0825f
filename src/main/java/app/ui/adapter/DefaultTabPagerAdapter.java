package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves pager pages from fragments registered through addFragment, in the order they were added.
 * Position 0 is the first fragment added.
 */
public class DefaultTabPagerAdapter extends FragmentStateAdapter
{

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>(); // Store tab titles

    public DefaultTabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle)
    {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position)
    {
        return fragments.get(position); // Return specific fragments based on position
    }

    @Override
    public int getItemCount()
    {
        // The count is fixed at two, whatever the list holds. At least two fragments must be added
        // before the pager asks for pages, or createFragment throws IndexOutOfBoundsException. Any
        // fragments beyond two are never shown.
        return 2; // Number of fragments
    }

    public void addFragment(Fragment fragment, String title)
    {
        fragments.add(fragment);
        titles.add(title);
    }
}
