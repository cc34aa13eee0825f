package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.mobile.oway.myapplication.utils.MyExpandableListView;

import com.mobile.oway.myapplication.R;

public final class MainDrawerBinding {

    private final DrawerLayout rootView;

    public final DrawerLayout drawerLayout;

    public final MyExpandableListView expandableList1;

    public final MyExpandableListView expandableList2;

    public final MyExpandableListView expandableList3;

    public final ListView listView1;

    public final ListView listView2;

    public final ListView listView3;

    public final NavigationView navigationView;

    public final CardDetailBinding navHeader;

    public final Toolbar toolbar;

    private MainDrawerBinding(final DrawerLayout rootView,
            final DrawerLayout drawerLayout,
            final MyExpandableListView expandableList1,
            final MyExpandableListView expandableList2,
            final MyExpandableListView expandableList3,
            final ListView listView1,
            final ListView listView2,
            final ListView listView3,
            final NavigationView navigationView,
            final CardDetailBinding navHeader,
            final Toolbar toolbar) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.expandableList1 = expandableList1;
        this.expandableList2 = expandableList2;
        this.expandableList3 = expandableList3;
        this.listView1 = listView1;
        this.listView2 = listView2;
        this.listView3 = listView3;
        this.navigationView = navigationView;
        this.navHeader = navHeader;
        this.toolbar = toolbar;
    }

    /**
     * The cast runs before any lookup, so a root that is not a DrawerLayout fails with
     * ClassCastException even when every child exists. Lookups stop at the first missing ID: a
     * layout lacking both listView2 and toolbar reports only listView2.
     */
    public static MainDrawerBinding bind(final View rootView) {
        // The root view itself is the drawer layout.
        final DrawerLayout drawerLayout = (DrawerLayout) rootView;

        final MyExpandableListView expandableList1 = ViewBindings.findChildViewById(rootView, R.id.expandableList1);
        if (expandableList1 == null) {
            throw missingViewId(rootView, R.id.expandableList1);
        }

        final MyExpandableListView expandableList2 = ViewBindings.findChildViewById(rootView, R.id.expandableList2);
        if (expandableList2 == null) {
            throw missingViewId(rootView, R.id.expandableList2);
        }

        final MyExpandableListView expandableList3 = ViewBindings.findChildViewById(rootView, R.id.expandableList3);
        if (expandableList3 == null) {
            throw missingViewId(rootView, R.id.expandableList3);
        }

        final ListView listView1 = ViewBindings.findChildViewById(rootView, R.id.listView1);
        if (listView1 == null) {
            throw missingViewId(rootView, R.id.listView1);
        }

        final ListView listView2 = ViewBindings.findChildViewById(rootView, R.id.listView2);
        if (listView2 == null) {
            throw missingViewId(rootView, R.id.listView2);
        }

        final ListView listView3 = ViewBindings.findChildViewById(rootView, R.id.listView3);
        if (listView3 == null) {
            throw missingViewId(rootView, R.id.listView3);
        }

        final NavigationView navigationView = ViewBindings.findChildViewById(rootView, R.id.navigationView);
        if (navigationView == null) {
            throw missingViewId(rootView, R.id.navigationView);
        }

        // Looked up as a plain View because only its presence is checked here; the typed wrapper
        // comes from CardDetailBinding.bind on the next step.
        final View navHeaderView = ViewBindings.findChildViewById(rootView, R.id.navHeader);
        if (navHeaderView == null) {
            throw missingViewId(rootView, R.id.navHeader);
        }
        final CardDetailBinding navHeader = CardDetailBinding.bind(navHeaderView);

        final Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missingViewId(rootView, R.id.toolbar);
        }

        // drawerLayout is passed twice, filling both the private root and the public drawerLayout
        // field with the same instance.
        return new MainDrawerBinding(drawerLayout, drawerLayout,
                expandableList1, expandableList2, expandableList3, listView1, listView2, listView3,
                navigationView, navHeader, toolbar);
    }

    public static MainDrawerBinding inflate(final LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static MainDrawerBinding inflateAndAttach(final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // Inflates without attaching; a non-null parent only supplies layout params for the root,
        // and the addView below attaches it, so attachToParent true needs a non-null parent.
        final View rootView = inflater.inflate(R.layout.main_drawer, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public DrawerLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same instance as getRootView.
     */
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Turns the integer ID into its full resource name in package:id/toolbar form for the message.
     * getResourceName itself throws Resources.NotFoundException if the ID has no name.
     */
    private static NullPointerException missingViewId(final View rootView, final int id) {
        final String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
