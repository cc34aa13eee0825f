/*
 * Collects the parts of the main navigation layout: a bottom navigation bar, a content frame, an
 * overlay view, and two sub-layouts that are wrapped in their own binding types. bind looks each
 * part up in order under the given root and throws an exception naming the first id it cannot
 * find. The toolbar and home menu views are passed to ImageListBinding.bind and
 * MainNavHomeMenuBinding.bind, so their own lookups run inside this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class MainNavBinding {
    public final ImageListBinding toolbar;
    public final BottomNavigationView bottomNavigation;
    public final View overlayView;
    private final RelativeLayout root;
    public final FrameLayout contentFrame;
    public final MainNavHomeMenuBinding homeMenu;


    private MainNavBinding(
            RelativeLayout root,
            BottomNavigationView bottomNavigation,
            FrameLayout contentFrame,
            ImageListBinding toolbar,
            View overlayView,
            MainNavHomeMenuBinding homeMenu
    ) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
        this.overlayView = overlayView;
        this.homeMenu = homeMenu;
    }

    public static MainNavBinding bind(View view) {
        int id;

        // Leaves the block on the first missing view; id then holds its resource id.
        lookup:
        {
            id = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(view, id);
            if (bottomNavigation == null) break lookup;
            id = R.id.contentFrame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (contentFrame == null) break lookup;
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView == null) break lookup;
            // This call runs before the overlay and home menu lookups. An exception thrown by the
            // nested bind leaves this method directly and is not turned into the missing-id
            // message below.
            ImageListBinding toolbar = ImageListBinding.bind(toolbarView);
            id = R.id.overlayView;
            // There is no cast here, so a view of any type with this id is accepted.
            View overlayView = ViewBindings.findChildViewById(view, id);
            if (overlayView == null) break lookup;
            id = R.id.homeMenu;
            View homeMenuView = ViewBindings.findChildViewById(view, id);
            if (homeMenuView == null) break lookup;
            MainNavHomeMenuBinding homeMenu = MainNavHomeMenuBinding.bind(homeMenuView);
            return new MainNavBinding(
                    (RelativeLayout) view,
                    bottomNavigation,
                    contentFrame,
                    toolbar,
                    overlayView,
                    homeMenu
            );
        }

        // Execution reaches this line only through a break, so id is the last one assigned. For
        // example, if contentFrame is absent, id is R.id.contentFrame and never a later id.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

}
