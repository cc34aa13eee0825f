/*
 * Supplies one ElbeToFragment per route to a view pager, giving every page the whole route list
 * plus its own index so the fragment can pick its route. The page count is routes.size(), so
 * routes must not be null; with three routes, page 2 shows routes.get(2).getInfo().
 */
package app.elbeto;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse;

import java.util.ArrayList;

public class RoutePagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private ArrayList<PopularLineResponse.DataObj.Route> routes;

    public RoutePagerAdapter(FragmentManager fm, Context context, ArrayList<PopularLineResponse.DataObj.Route> routes) {
        super(fm);
        this.context = context;
        this.routes = routes;

    }

    @Override
    public Fragment getItem(int position) {
        return new ElbeToFragment(routes, position);
    }


    @Override
    public int getCount() {
        return routes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }


}
