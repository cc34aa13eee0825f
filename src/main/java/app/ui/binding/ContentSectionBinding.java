/*
 * Looks up eight child views of a content section by id and keeps them with the root in final
 * fields. bind checks each id in a fixed order, stops at the first absent view and throws a
 * NullPointerException with its resource name, so a returned binding never holds a null view. The
 * passed view becomes the root and must be a LinearLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the ContentSectionBinding section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class ContentSectionBinding {
    /**
     * The bound view itself, returned unchanged by getRoot.
     */
    private final LinearLayout rootView;
    public final LinearLayout insuranceLayout;
    public final TextView insuranceLabel;
    public final TextView insuranceValue;
    public final ImageView imageIcon5;
    public final TextView closePriceButton1;
    public final TextView closePriceButton2;
    public final TextView closePriceButton3;
    public final LinearLayout walletRow;

    /**
     * Private, so instances come only from bind, which has already rejected any null view.
     */
    private ContentSectionBinding(LinearLayout rootView,
                                  LinearLayout insuranceLayout,
                                  TextView insuranceLabel,
                                  TextView insuranceValue,
                                  ImageView imageIcon5,
                                  TextView closePriceButton1,
                                  TextView closePriceButton2,
                                  TextView closePriceButton3,
                                  LinearLayout walletRow) {
        this.rootView = rootView;
        this.insuranceLayout = insuranceLayout;
        this.insuranceLabel = insuranceLabel;
        this.insuranceValue = insuranceValue;
        this.imageIcon5 = imageIcon5;
        this.closePriceButton1 = closePriceButton1;
        this.closePriceButton2 = closePriceButton2;
        this.closePriceButton3 = closePriceButton3;
        this.walletRow = walletRow;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Searches only the root's descendants; a found view of the wrong class throws
     * ClassCastException at its cast, before its null check.
     */
    public static ContentSectionBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // Any break skips the constructor call and lands at the error code below, with id set to
        // the failed lookup.
        missingId: {
            id = R.id.insuranceLayout;
            LinearLayout insuranceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (insuranceLayout == null) {
                break missingId;
            }
            id = R.id.insuranceLabel;
            TextView insuranceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceLabel == null) {
                break missingId;
            }
            id = R.id.insuranceValue;
            TextView insuranceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceValue == null) {
                break missingId;
            }
            id = R.id.imageIcon5;
            // imageIcon5 is the only ImageView here; a view with that id of another type fails at
            // this cast rather than being reported missing.
            ImageView imageIcon5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageIcon5 == null) {
                break missingId;
            }
            id = R.id.closePriceButton1;
            TextView closePriceButton1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (closePriceButton1 == null) {
                break missingId;
            }
            id = R.id.closePriceButton2;
            TextView closePriceButton2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (closePriceButton2 == null) {
                break missingId;
            }
            id = R.id.closePriceButton3;
            TextView closePriceButton3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (closePriceButton3 == null) {
                break missingId;
            }
            // walletRow is checked last, so it is reported missing only when all seven earlier
            // views exist.
            id = R.id.walletRow;
            LinearLayout walletRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (walletRow == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the section's top view is not a
            // LinearLayout, even when all eight children were found.
            return new ContentSectionBinding((LinearLayout) rootView,
                insuranceLayout,
                insuranceLabel,
                insuranceValue,
                imageIcon5,
                closePriceButton1,
                closePriceButton2,
                closePriceButton3,
                walletRow);
        }
        // With insuranceLabel and walletRow both absent, the break happens at insuranceLabel, so
        // its package:type/entry name is the one reported.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
