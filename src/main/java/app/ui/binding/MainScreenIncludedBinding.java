/*
 * Binds four views of a LinearLayout section: a Button, two TextViews and a LinearLayout. bind
 * finds them below the given view in a fixed order and throws, naming the first that is missing.
 * Otherwise it returns a binding whose root is that view cast to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the MainScreen.includedBinding section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class MainScreenIncludedBinding {
    private final LinearLayout rootView;
    public final Button bookButton;
    public final TextView totalLabel;
    public final TextView totalPriceText;
    public final LinearLayout bookLayout;

    private MainScreenIncludedBinding(LinearLayout rootView,
                                      Button bookButton,
                                      TextView totalLabel,
                                      TextView totalPriceText,
                                      LinearLayout bookLayout) {
        this.rootView = rootView;
        this.bookButton = bookButton;
        this.totalLabel = totalLabel;
        this.totalPriceText = totalPriceText;
        this.bookLayout = bookLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainScreenIncludedBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        missingId: {
            // The order is bookButton, totalLabel, totalPriceText, bookLayout, and it decides
            // which ID is named when several are missing.
            id = R.id.bookButton;
            Button bookButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bookButton == null) {
                break missingId;
            }
            id = R.id.totalLabel;
            TextView totalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalLabel == null) {
                break missingId;
            }
            // totalLabel and totalPriceText are both TextView, so only their distinct IDs keep
            // them apart; swapping the IDs in the layout would not fail here.
            id = R.id.totalPriceText;
            TextView totalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPriceText == null) {
                break missingId;
            }
            id = R.id.bookLayout;
            LinearLayout bookLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bookLayout == null) {
                break missingId;
            }
            // The root cast comes last, so a root of another class throws ClassCastException only
            // after every child is found.
            return new MainScreenIncludedBinding((LinearLayout) rootView,
                bookButton,
                totalLabel,
                totalPriceText,
                bookLayout);
        }
        // Reached only through a break. getResourceName either returns a name or throws
        // Resources.NotFoundException for an ID with no entry.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
