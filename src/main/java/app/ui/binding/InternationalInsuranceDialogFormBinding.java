/*
 * Inflates or wraps the international insurance dialog form and exposes thirty of its views as
 * typed final fields, with a RelativeLayout as the root. inflate always inflates without
 * attaching, optionally adds the root to the given parent, and then calls bind. bind looks up
 * every child in a fixed order and breaks out of a labelled block at the first one missing. It
 * then throws a NullPointerException that names that id. Only when all thirty are found does it
 * cast the root and pass everything to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.android.material.textfield.TextInputLayout;

import com.mobile.oway.myapplication.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed views of the international dialog form, final and non-null once bind returns. The two text
 * fields are each held twice, once as TextInputLayout and once as EditText, and all four are
 * looked up separately from rootView.
 */
public final class InternationalInsuranceDialogFormBinding {
    /**
     * The same view that bind received; getRoot returns it.
     */
    private final RelativeLayout root;

    /**
     * inputLayout and input come from separate ids, R.id.input_layout and R.id.input_edit, and
     * bind does not check that one sits inside the other.
     */
    public final TextInputLayout inputLayout;

    public final EditText input;

    public final RelativeLayout layoutA;

    public final TextView labelA;

    public final LinearLayout containerA;

    public final TextView labelB;

    public final RelativeLayout layoutB;

    public final ImageView iconView;

    public final LinearLayout containerB;

    public final TextView labelC;

    public final TextView labelD;

    public final TextView labelE;

    /**
     * Like the first pair, inputTwo and inputLayoutTwo are looked up separately, from
     * R.id.second_edit and R.id.layout002.
     */
    public final EditText inputTwo;

    public final TextInputLayout inputLayoutTwo;

    public final Button actionButton;

    /**
     * A TagContainerLayout from the androidtagview library, read from R.id.trans_panel.
     */
    public final TagContainerLayout tagContainer;

    public final TextView labelF;

    public final LinearLayout containerC;

    public final TextView labelG;

    public final LinearLayout containerD;

    public final TextView addDestinationView;

    /**
     * Typed as TextInputLayout, so the view under R.id.returnDateLayout must be one for bind to
     * succeed.
     */
    public final TextInputLayout returnDateLayout;

    public final TextView destinationTitleView;

    public final TextView headingView;

    public final TextView subheadingView;

    public final TextView adultCountView;

    public final TextView childCountView;

    public final TextView captionView;

    public final LinearLayout travellerLayout;

    public final LinearLayout destinationLayout;

    /**
     * Private so only bind creates instances. Argument order must match the call at the end of
     * bind, because several adjacent parameters share a type and a swap still compiles.
     */
    private InternationalInsuranceDialogFormBinding(RelativeLayout root, TextInputLayout inputLayout,
            EditText input, RelativeLayout layoutA, TextView labelA,
            LinearLayout containerA, TextView labelB,
            RelativeLayout layoutB, ImageView iconView,
            LinearLayout containerB, TextView labelC, TextView labelD,
            TextView labelE, EditText inputTwo,
            TextInputLayout inputLayoutTwo, Button actionButton,
            TagContainerLayout tagContainer, TextView labelF,
            LinearLayout containerC, TextView labelG,
            LinearLayout containerD,
            TextView addDestinationView,
            TextInputLayout returnDateLayout,
            TextView destinationTitleView,
            TextView headingView,
            TextView subheadingView,
            TextView adultCountView,
            TextView childCountView,
            TextView captionView,
            LinearLayout travellerLayout,
            LinearLayout destinationLayout) {
        // Plain field copies; bind has already null-checked every argument, so nothing here is
        // null.
        this.root = root;
        this.inputLayout = inputLayout;
        this.input = input;
        this.layoutA = layoutA;
        this.labelA = labelA;
        this.containerA = containerA;
        this.labelB = labelB;
        this.layoutB = layoutB;
        this.iconView = iconView;
        this.containerB = containerB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.inputTwo = inputTwo;
        this.inputLayoutTwo = inputLayoutTwo;
        this.actionButton = actionButton;
        this.tagContainer = tagContainer;
        this.labelF = labelF;
        this.containerC = containerC;
        this.labelG = labelG;
        this.containerD = containerD;
        this.addDestinationView = addDestinationView;
        this.returnDateLayout = returnDateLayout;
        this.destinationTitleView = destinationTitleView;
        this.headingView = headingView;
        this.subheadingView = subheadingView;
        this.adultCountView = adultCountView;
        this.childCountView = childCountView;
        this.captionView = captionView;
        this.travellerLayout = travellerLayout;
        this.destinationLayout = destinationLayout;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The parent only supplies layout params, and attachment is done by hand. attachToRoot true
     * with a null root throws NullPointerException at addView. The result always wraps the
     * inflated view.
     */
    public static InternationalInsuranceDialogFormBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Named root2 because the parameter root, here a ViewGroup, is the parent. Passing it
        // still lets the new root's layout_ attributes become parent LayoutParams.
        View root2 = inflater.inflate(R.layout.international_insurance_dialog_form, root, false);
        // When attachToRoot is true, addView here is what attaches the view, and the returned
        // binding still wraps root2, not the parent.
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    /**
     * Returns a fully populated binding or throws; never a partial one.
     */
    public static InternationalInsuranceDialogFormBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Each lookup first records its id, so a break leaves id pointing at the first missing
        // view in this order.
        missingId: {
            id = R.id.input_layout;
            // The generic lookup takes its type from the assignment, so a view of the wrong class
            // under this id throws ClassCastException here rather than being reported as missing.
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.input_edit;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            // The level ids are checked in the order level_1, level_3, level_4, level_2. If
            // level_2 and level_3 are both missing, for example, the message names level_3,
            // because it is checked first.
            id = R.id.level_1;
            RelativeLayout layoutA = ViewBindings.findChildViewById(rootView, id);
            if (layoutA == null) {
                break missingId;
            }

            id = R.id.level_3;
            TextView labelA = ViewBindings.findChildViewById(rootView, id);
            if (labelA == null) {
                break missingId;
            }

            id = R.id.level_4;
            LinearLayout containerA = ViewBindings.findChildViewById(rootView, id);
            if (containerA == null) {
                break missingId;
            }

            id = R.id.level_2;
            TextView labelB = ViewBindings.findChildViewById(rootView, id);
            if (labelB == null) {
                break missingId;
            }

            id = R.id.level_layout;
            RelativeLayout layoutB = ViewBindings.findChildViewById(rootView, id);
            if (layoutB == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout containerB = ViewBindings.findChildViewById(rootView, id);
            if (containerB == null) {
                break missingId;
            }

            // Three labels come from tag_item, tag_item2 and tag_item3, in that order, and each
            // must exist.
            id = R.id.tag_item;
            TextView labelC = ViewBindings.findChildViewById(rootView, id);
            if (labelC == null) {
                break missingId;
            }

            id = R.id.tag_item2;
            TextView labelD = ViewBindings.findChildViewById(rootView, id);
            if (labelD == null) {
                break missingId;
            }

            id = R.id.tag_item3;
            TextView labelE = ViewBindings.findChildViewById(rootView, id);
            if (labelE == null) {
                break missingId;
            }

            id = R.id.second_edit;
            EditText inputTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputTwo == null) {
                break missingId;
            }

            id = R.id.layout002;
            TextInputLayout inputLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutTwo == null) {
                break missingId;
            }

            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.trans_panel;
            TagContainerLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            // labelF, containerC, labelG and containerD are read from R.id.title6,
            // R.id.pickup_location, R.id.tvPickup_location and R.id.top; the field names do not
            // follow the ids.
            id = R.id.title6;
            TextView labelF = ViewBindings.findChildViewById(rootView, id);
            if (labelF == null) {
                break missingId;
            }

            id = R.id.pickup_location;
            LinearLayout containerC = ViewBindings.findChildViewById(rootView, id);
            if (containerC == null) {
                break missingId;
            }

            id = R.id.tvPickup_location;
            TextView labelG = ViewBindings.findChildViewById(rootView, id);
            if (labelG == null) {
                break missingId;
            }

            id = R.id.top;
            LinearLayout containerD = ViewBindings.findChildViewById(rootView, id);
            if (containerD == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout. It
            // runs only after all lookups succeed, so a missing view is always reported first.
            id = R.id.addDestinationView;
            // From here on the fields share their ids' names, so each lookup matches its field one
            // to one.
            TextView addDestinationView = ViewBindings.findChildViewById(rootView, id);
            if (addDestinationView == null) {
                break missingId;
            }
            id = R.id.returnDateLayout;
            TextInputLayout returnDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (returnDateLayout == null) {
                break missingId;
            }
            id = R.id.destinationTitleView;
            TextView destinationTitleView = ViewBindings.findChildViewById(rootView, id);
            if (destinationTitleView == null) {
                break missingId;
            }
            id = R.id.headingView;
            TextView headingView = ViewBindings.findChildViewById(rootView, id);
            if (headingView == null) {
                break missingId;
            }
            id = R.id.subheadingView;
            TextView subheadingView = ViewBindings.findChildViewById(rootView, id);
            if (subheadingView == null) {
                break missingId;
            }
            // adultCountView and childCountView are both TextViews and sit next to each other in
            // the constructor call, so their order there must match the parameters.
            id = R.id.adultCountView;
            TextView adultCountView = ViewBindings.findChildViewById(rootView, id);
            if (adultCountView == null) {
                break missingId;
            }
            id = R.id.childCountView;
            TextView childCountView = ViewBindings.findChildViewById(rootView, id);
            if (childCountView == null) {
                break missingId;
            }
            id = R.id.captionView;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }
            id = R.id.travellerLayout;
            LinearLayout travellerLayout = ViewBindings.findChildViewById(rootView, id);
            if (travellerLayout == null) {
                break missingId;
            }
            // The last lookup; if this succeeds, every required child has been found and the code
            // falls through to the return.
            id = R.id.destinationLayout;
            LinearLayout destinationLayout = ViewBindings.findChildViewById(rootView, id);
            if (destinationLayout == null) {
                break missingId;
            }
            // Thirty-one arguments are passed positionally. Several neighbours share a type,
            // TextView, LinearLayout or TextInputLayout, so this order must track the
            // constructor's parameter list exactly.
            return new InternationalInsuranceDialogFormBinding((RelativeLayout) rootView, inputLayout, input, layoutA,
                    labelA, containerA, labelB, layoutB, iconView, containerB, labelC, labelD,
                    labelE, inputTwo, inputLayoutTwo, actionButton, tagContainer, labelF,
                    containerC, labelG, containerD,
                    addDestinationView,
                    returnDateLayout,
                    destinationTitleView,
                    headingView,
                    subheadingView,
                    adultCountView,
                    childCountView,
                    captionView,
                    travellerLayout,
                    destinationLayout);
        }
        // Only reached by a break. An id unknown to these resources makes getResourceName throw
        // Resources.NotFoundException instead of producing the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name from getResourceName, not the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
