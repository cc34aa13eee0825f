/*
 * Shows one page of route cards in a horizontally scrolling list, with previous and next buttons
 * that scroll it one item at a time. A pager adapter builds it with the shared route list and a
 * page index. onCreateView inflates the layout, and initLayout then picks the route at that index
 * and wraps its info list in a RouteInfoAdapter. The layout manager is created only when routes is
 * non-null, so onClick treats a null layoutManager as nothing to scroll.
 */
package app.elbeto;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse;

import java.util.ArrayList;

public class ElbeToFragment extends Fragment implements View.OnClickListener {

    RecyclerView routeList;
    RouteInfoAdapter adapter;
    View rootView = null;
    private Typeface boldTypeface, regularTypeface;
    private LinearLayoutManager layoutManager;
    /**
     * Same list object as the pager adapter and every sibling page hold; this fragment only reads
     * it.
     */
    private ArrayList<PopularLineResponse.DataObj.Route> routes;
    /**
     * Index of this page's route; ignored when routes has exactly one element.
     */
    private int position;
    ImageView prevButton, nextButton;

    /**
     * Leaves routes null, so a fragment built this way (as the framework does when it re-creates
     * fragments) shows no list and its buttons do nothing.
     */
    public ElbeToFragment() {
    }

    public ElbeToFragment(ArrayList<PopularLineResponse.DataObj.Route> routes, int position) {
        this.routes = routes;
        this.position = position;
    }

    /**
     * Must run after rootView is inflated, since every findViewById here reads from it. With more
     * than one route, position must be a valid index into routes or get throws.
     */
    private void initLayout() {
        boldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        regularTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        routeList = rootView.findViewById(R.id.routeList);
        prevButton = rootView.findViewById(R.id.prevButton);
        nextButton = rootView.findViewById(R.id.nextButton);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        if (routes != null) {
            if (routes.size() == 1) {
                adapter = new RouteInfoAdapter(getContext(), routes.get(0).getInfo());
            } else {
                adapter = new RouteInfoAdapter(getActivity(), routes.get(position).getInfo());
            }

            routeList.setAdapter(adapter);
            // The horizontal linear layout manager is what the visible-position lookups in onClick
            // rely on.
            layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            routeList.setLayoutManager(layoutManager);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_elbe_to, container, false);
        OwayTravelApp.getInstance().applyLocaleAndFonts(getActivity());
        initLayout();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (layoutManager == null) {
            return;
        }
        if (v.getId() == R.id.prevButton) {
            // Example: first visible item 3 scrolls to 2; first visible 0, or -1 when nothing is
            // visible, falls to the else branch and scrolls to 0.
            if (layoutManager.findFirstVisibleItemPosition() > 0) {
                this.routeList.smoothScrollToPosition((layoutManager.findFirstVisibleItemPosition()) - 1);
            } else {
                this.routeList.smoothScrollToPosition(0);
            }
        } else if (v.getId() == R.id.nextButton) {
            // No upper bound is checked here. The value passed is one more than the last visible position.
            this.routeList.smoothScrollToPosition(layoutManager.findLastVisibleItemPosition() + 1);
        }
    }

}
