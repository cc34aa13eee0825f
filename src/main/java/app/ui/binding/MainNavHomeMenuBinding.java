/*
 * Binds four child views of a LinearLayout section: a menu container, a RecyclerView and two
 * Buttons. bind looks them up in order below the given view and throws, naming the first one that
 * is missing. Otherwise it returns a binding whose getRoot is that same view cast to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the MainNav.homeMenu section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class MainNavHomeMenuBinding {
    private final LinearLayout rootView;
    public final LinearLayout menuLayout;
    public final RecyclerView recyclerView;
    public final Button scrollToStartButton;
    public final Button scrollToEndButton;

    private MainNavHomeMenuBinding(LinearLayout rootView,
                                   LinearLayout menuLayout,
                                   RecyclerView recyclerView,
                                   Button scrollToStartButton,
                                   Button scrollToEndButton) {
        this.rootView = rootView;
        this.menuLayout = menuLayout;
        this.recyclerView = recyclerView;
        this.scrollToStartButton = scrollToStartButton;
        this.scrollToEndButton = scrollToEndButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainNavHomeMenuBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            // The lookup searches below rootView, so menuLayout is a different view from the
            // LinearLayout root even though both have the same type.
            id = R.id.menuLayout;
            LinearLayout menuLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.scrollToStartButton;
            Button scrollToStartButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (scrollToStartButton == null) {
                break missingId;
            }
            id = R.id.scrollToEndButton;
            Button scrollToEndButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (scrollToEndButton == null) {
                break missingId;
            }
            // The root cast runs after all four lookups, so a root that is not a LinearLayout
            // throws ClassCastException only once every child has been found.
            return new MainNavHomeMenuBinding((LinearLayout) rootView,
                menuLayout,
                recyclerView,
                scrollToStartButton,
                scrollToEndButton);
        }
        // Reached only through a break, with id holding the lookup that returned null. For
        // example, with recyclerView missing, the name of R.id.recyclerView is reported.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
