/*
 * Pager adapter that keeps every page view it creates, tagged with its position, and reattaches a
 * detached one when that position is instantiated again. Subclasses supply createView and may bind
 * data in onViewInstantiated. Returning POSITION_NONE makes the pager rebuild all pages on each
 * refresh, and notifyDataSetChanged empties the cache first so that old views are not reused.
 */
package ui.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private ArrayList<View> views = new ArrayList<View>();

    public abstract View createView(ViewGroup container, int position);

    private View getOrCreateView(ViewGroup container, int position) {
        // Reuse a detached view that was created for the same position
        for (View v : views) {
            // Every view in the list was tagged with an Integer below, so this unboxing cast
            // holds.
            int tag = (int) v.getTag();
            // A view still attached to a container is skipped, so one view is never added to two
            // parents.
            if (tag == position && v.getParent() == null) {
                return v;
            }
        }

        View recyclable = createView(container, position);
        recyclable.setTag(position);
        views.add(recyclable);
        return recyclable;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getOrCreateView(container, position);
        container.addView(view);
        onViewInstantiated(view, position);
        return view;
    }

    public void onViewInstantiated(View view, int position) {

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        views.clear();
        super.notifyDataSetChanged();
    }


}
