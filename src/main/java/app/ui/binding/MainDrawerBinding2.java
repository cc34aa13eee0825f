/*
 * Binds the main_drawer layout, whose root is a DrawerLayout, to typed fields for three
 * MyExpandableListView instances, three ListViews, a NavigationView, a Toolbar and two included
 * sub-layouts. bind walks the ids in a fixed order and throws a NullPointerException naming the
 * first one not found. The two included roots are found as plain views and handed to
 * TabPagerBinding.bind and TitleBinding.bind, whose results become nested binding fields. The
 * inflate overloads build the tree from the layout and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.mobile.oway.myapplication.utils.MyExpandableListView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class MainDrawerBinding2 {
    private final DrawerLayout root;
    /**
     * drawerLayout and root are the same object, the rootView passed to bind.
     */
    public final DrawerLayout drawerLayout;
    public final MyExpandableListView leftList;
    public final MyExpandableListView rightList;
    public final MyExpandableListView bottomList;
    /**
     * Holds the TabPagerBinding produced from the view at nav_header rather than the view itself.
     */
    public final TabPagerBinding navHeader;
    public final ListView listA;
    public final ListView listB;
    public final ListView listC;
    public final NavigationView navigationView;
    public final Toolbar toolbar;
    public final TitleBinding includedFooter;
    private MainDrawerBinding2(DrawerLayout root, DrawerLayout drawerLayout, MyExpandableListView leftList, MyExpandableListView rightList, MyExpandableListView bottomList, TabPagerBinding navHeader, ListView listA, ListView listB, ListView listC, NavigationView navigationView, Toolbar toolbar, TitleBinding includedFooter) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.leftList = leftList;
        this.rightList = rightList;
        this.bottomList = bottomList;
        this.navHeader = navHeader;
        this.listA = listA;
        this.listB = listB;
        this.listC = listC;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
        this.includedFooter = includedFooter;
    }

    public DrawerLayout getRoot() {
        return root;
    }

    public static MainDrawerBinding2 bind(View rootView) {
        int id;
        missingId: {
            // The root is cast first, so a root that is not a DrawerLayout fails with
            // ClassCastException before any id is checked.
            DrawerLayout drawerLayout = (DrawerLayout)rootView;
            id = R.id.left_list;
            MyExpandableListView leftList = (MyExpandableListView)ViewBindings.findChildViewById(rootView, id);
            if (leftList != null) {
                id = R.id.right_list;
                MyExpandableListView rightList = (MyExpandableListView)ViewBindings.findChildViewById(rootView, id);
                if (rightList != null) {
                    id = R.id.bottom_list;
                    MyExpandableListView bottomList = (MyExpandableListView)ViewBindings.findChildViewById(rootView, id);
                    if (bottomList != null) {
                        id = R.id.nav_header;
                        // The included root is fetched as a plain View and passed on to
                        // TabPagerBinding.bind, so no class check happens at this level.
                        View view = ViewBindings.findChildViewById(rootView, id);
                        if (view != null) {
                            // The nested bind runs before list_a is searched, so any exception it
                            // throws leaves bind at this point and the later ids are never
                            // checked.
                            TabPagerBinding navHeader = TabPagerBinding.bind(view);
                            id = R.id.list_a;
                            ListView listA = (ListView)ViewBindings.findChildViewById(rootView, id);
                            if (listA != null) {
                                id = R.id.list_b;
                                ListView listB = (ListView)ViewBindings.findChildViewById(rootView, id);
                                if (listB != null) {
                                    id = R.id.list_c;
                                    ListView listC = (ListView)ViewBindings.findChildViewById(rootView, id);
                                    if (listC != null) {
                                        id = R.id.navigation_view;
                                        NavigationView navigationView = (NavigationView)ViewBindings.findChildViewById(rootView, id);
                                        if (navigationView != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                                id = R.id.included_footer;
                                                // The same local view is reused for the second
                                                // include. It is reassigned before use, so the
                                                // header view found earlier is not mixed up with the
                                                // footer.
                                                view = ViewBindings.findChildViewById(rootView, id);
                                                if (view != null) {
                                                    // A missing included_footer is reported by this
                                                    // method's own message, but anything thrown by
                                                    // TitleBinding.bind propagates unchanged, so its
                                                    // message comes from that call.
                                                    TitleBinding includedFooter = TitleBinding.bind(view);
                                                    return new MainDrawerBinding2(drawerLayout, drawerLayout, leftList, rightList, bottomList, navHeader, listA, listB, listC, navigationView, toolbar, includedFooter);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, for example right_list if left_list was found but
        // right_list was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static MainDrawerBinding2 inflate(LayoutInflater inflater) {
        return MainDrawerBinding2.inflate(inflater, null, false);
    }

    /**
     * Attachment is done by addView after inflation with attachment off, so attachToParent true
     * requires a non-null parent. The one-argument overload passes null and false.
     */
    public static MainDrawerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MainDrawerBinding2.bind(root);
    }
}
