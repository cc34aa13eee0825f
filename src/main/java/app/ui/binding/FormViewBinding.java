/*
 * Holds typed references to the views of the form_view layout so callers can reach them without
 * doing their own lookups. The static bind walks an already inflated tree and finds each required
 * child by resource id in a fixed order. It passes them all to the private constructor, and the
 * first id that yields no view stops the walk with a NullPointerException naming that id. inflate
 * builds the layout from R.layout.form_view, optionally adds it to a parent, and then hands it to
 * bind, so both entry points end in the same checks. getRootView and getRoot both return the
 * RelativeLayout at the top of the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import com.mobile.oway.myapplication.utils.CustomTextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * Final with a private constructor, so instances come only from bind or inflate, and every field
 * is fixed once an instance exists.
 */
public final class FormViewBinding {
    /**
     * Each public field is final and non-null after construction, because bind calls the
     * constructor only after every lookup has returned a view.
     */
    public final SwitchCompat enableSwitch;
    public final TextView labelPrimary;
    public final EditText inputPrimary;
    public final LinearLayout inputContainer;
    public final TextView labelSecondary;
    public final TextView labelTertiary;
    public final EditText inputSecondary;
    public final LinearLayout inputSecondaryContainer;
    public final TextView labelQuaternary;
    /**
     * customLabel and badgeLabel use the app's CustomTextView type, so the views under
     * custom_label and badge_label must be of that class or bind fails with a ClassCastException.
     */
    public final CustomTextView customLabel;
    /**
     * The top RelativeLayout of the inflated tree; it is private and is read through getRootView
     * or getRoot.
     */
    private final RelativeLayout rootView;
    /**
     * Holds the same object as rootView: bind passes its cast root layout for both constructor
     * arguments and does no child lookup for this one.
     */
    public final RelativeLayout contentLayout;
    public final TextView labelQuinary;
    public final EditText inputTertiary;
    /**
     * The three row layouts are looked up independently by their own ids; bind does not check how
     * they nest inside one another.
     */
    public final LinearLayout rowLayout;
    public final LinearLayout rowLayoutSecondary;
    public final LinearLayout rowLayoutTertiary;
    public final ScrollView scrollContainer;
    /**
     * The view under action_button must be an AppCompatButton or a subclass of it for the cast in
     * bind to succeed.
     */
    public final AppCompatButton actionButton;
    public final RelativeLayout footerLayout;
    /**
     * Typed as plain View, so any widget class placed under R.id.divider is accepted without a
     * cast.
     */
    public final View divider;
    public final TextView hintLabel;
    public final TextView statusLabel;
    public final CustomTextView badgeLabel;
    /**
     * Despite the Layout suffix, departLayout and returnLayout are EditText fields, and bind casts
     * the views at depart_layout and return_layout to EditText.
     */
    public final EditText departLayout;
    public final EditText returnLayout;
    public final TextView departLabel;
    public final TextView returnLabel;

    /**
     * Only stores its arguments and does no null checks of its own; it relies on bind having
     * verified every view first. The arguments are positional and many share a type, so swapping
     * two TextView or two EditText arguments would still compile but would bind the wrong widgets
     * to the fields.
     */
    private FormViewBinding(
        RelativeLayout rootView,
        SwitchCompat enableSwitch,
        TextView labelPrimary,
        EditText inputPrimary,
        LinearLayout inputContainer,
        TextView labelSecondary,
        TextView labelTertiary,
        EditText inputSecondary,
        LinearLayout inputSecondaryContainer,
        TextView labelQuaternary,
        CustomTextView customLabel,
        RelativeLayout contentLayout,
        TextView labelQuinary,
        EditText inputTertiary,
        LinearLayout rowLayout,
        LinearLayout rowLayoutSecondary,
        LinearLayout rowLayoutTertiary,
        ScrollView scrollContainer,
        AppCompatButton actionButton,
        RelativeLayout footerLayout,
        View divider,
        TextView hintLabel,
        TextView statusLabel,
        CustomTextView badgeLabel,
        EditText departLayout,
        EditText returnLayout,
        TextView departLabel,
        TextView returnLabel
    ) {
        this.rootView = rootView;
        this.enableSwitch = enableSwitch;
        this.labelPrimary = labelPrimary;
        this.inputPrimary = inputPrimary;
        this.inputContainer = inputContainer;
        this.labelSecondary = labelSecondary;
        this.labelTertiary = labelTertiary;
        this.inputSecondary = inputSecondary;
        this.inputSecondaryContainer = inputSecondaryContainer;
        this.labelQuaternary = labelQuaternary;
        this.customLabel = customLabel;
        this.contentLayout = contentLayout;
        this.labelQuinary = labelQuinary;
        this.inputTertiary = inputTertiary;
        this.rowLayout = rowLayout;
        this.rowLayoutSecondary = rowLayoutSecondary;
        this.rowLayoutTertiary = rowLayoutTertiary;
        this.scrollContainer = scrollContainer;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.hintLabel = hintLabel;
        this.statusLabel = statusLabel;
        this.badgeLabel = badgeLabel;
        this.departLayout = departLayout;
        this.returnLayout = returnLayout;
        this.departLabel = departLabel;
        this.returnLabel = returnLabel;
    }

    /**
     * Resolves every required child of rootView in a fixed sequence, with each lookup nested
     * inside the success of the one before, so the constructor runs only when all views were
     * found. The local id is overwritten before each lookup and is left holding the id that
     * failed, which the final throw turns into a readable name. A view that exists but has the
     * wrong class fails with a ClassCastException instead.
     */
    public static FormViewBinding bind(View rootView) {
        int id = R.id.enable_switch;
        // findChildViewById returns null rather than throwing when no view with the id is found
        // under rootView, and each following null check relies on that.
        SwitchCompat enableSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
        // Example of the failure path: if enableSwitch is found but label_primary is not, the walk
        // leaves at the next check with id still equal to R.id.label_primary, and the exception
        // names that resource.
        if (enableSwitch != null) {
            id = R.id.label_primary;
            // Every step repeats the same pattern of setting id, looking up, casting and
            // continuing only on non-null. Adding a view therefore means adding a level here, a
            // constructor parameter and a field, all in matching positions.
            TextView labelPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelPrimary != null) {
                id = R.id.input_primary;
                EditText inputPrimary = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (inputPrimary != null) {
                    id = R.id.input_container;
                    LinearLayout inputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (inputContainer != null) {
                        id = R.id.label_secondary;
                        TextView labelSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (labelSecondary != null) {
                            id = R.id.label_tertiary;
                            TextView labelTertiary = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (labelTertiary != null) {
                                id = R.id.input_secondary;
                                EditText inputSecondary = (EditText) ViewBindings.findChildViewById(rootView, id);
                                if (inputSecondary != null) {
                                    id = R.id.input_secondary_container;
                                    LinearLayout inputSecondaryContainer =
                                        (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (inputSecondaryContainer != null) {
                                        id = R.id.label_quaternary;
                                        TextView labelQuaternary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (labelQuaternary != null) {
                                            id = R.id.custom_label;
                                            CustomTextView customLabel =
                                                (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (customLabel != null) {
                                                // The root is cast only here, after ten lookups have
                                                // passed. A root that is not a RelativeLayout throws
                                                // a ClassCastException only when those earlier views
                                                // exist; if one of them is missing, that missing
                                                // view is reported first.
                                                RelativeLayout layout = (RelativeLayout) rootView;
                                                id = R.id.label_quinary;
                                                TextView labelQuinary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (labelQuinary != null) {
                                                    id = R.id.input_tertiary;
                                                    EditText inputTertiary =
                                                        (EditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (inputTertiary != null) {
                                                        id = R.id.row_layout;
                                                        LinearLayout rowLayout =
                                                            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (rowLayout != null) {
                                                            id = R.id.row_layout_secondary;
                                                            LinearLayout rowLayoutSecondary =
                                                                (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (rowLayoutSecondary != null) {
                                                                id = R.id.row_layout_tertiary;
                                                                LinearLayout rowLayoutTertiary =
                                                                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (rowLayoutTertiary != null) {
                                                                    id = R.id.scroll_container;
                                                                    ScrollView scrollContainer =
                                                                        (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (scrollContainer != null) {
                                                                        id = R.id.action_button;
                                                                        AppCompatButton actionButton =
                                                                            (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                                        if (actionButton != null) {
                                                                            id = R.id.footer_layout;
                                                                            RelativeLayout footerLayout =
                                                                                (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (footerLayout != null) {
                                                                                id = R.id.divider;
                                                                                // No cast here, which matches the View-typed divider
                                                                                // field.
                                                                                View divider = ViewBindings.findChildViewById(rootView, id);
                                                                                if (divider != null) {
                                                                                    id = R.id.hint_label;
                                                                                    TextView hintLabel =
                                                                                        (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (hintLabel != null) {
                                                                                        id = R.id.status_label;
                                                                                        TextView statusLabel =
                                                                                            (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (statusLabel != null) {
                                                                                            id = R.id.badge_label;
                                                                                            CustomTextView badgeLabel =
                                                                                                (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (badgeLabel != null) {
                                                                                                id = R.id.depart_layout;
                                                                                                EditText departLayout =
                                                                                                    (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (departLayout != null) {
                                                                                                    id = R.id.return_layout;
                                                                                                    EditText returnLayout =
                                                                                                        (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (returnLayout != null) {
                                                                                                        id = R.id.depart_label;
                                                                                                        TextView departLabel =
                                                                                                            (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (departLabel != null) {
                                                                                                            id = R.id.return_label;
                                                                                                            TextView returnLabel =
                                                                                                                (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (returnLabel != null) {
                                                                                                                // layout is passed twice, as the root and as
                                                                                                                // contentLayout, so both fields refer to the same
                                                                                                                // RelativeLayout.
                                                                                                                return new FormViewBinding(
                                                                                                                    layout,
                                                                                                                    enableSwitch,
                                                                                                                    labelPrimary,
                                                                                                                    inputPrimary,
                                                                                                                    inputContainer,
                                                                                                                    labelSecondary,
                                                                                                                    labelTertiary,
                                                                                                                    inputSecondary,
                                                                                                                    inputSecondaryContainer,
                                                                                                                    labelQuaternary,
                                                                                                                    customLabel,
                                                                                                                    layout,
                                                                                                                    labelQuinary,
                                                                                                                    inputTertiary,
                                                                                                                    rowLayout,
                                                                                                                    rowLayoutSecondary,
                                                                                                                    rowLayoutTertiary,
                                                                                                                    scrollContainer,
                                                                                                                    actionButton,
                                                                                                                    footerLayout,
                                                                                                                    divider,
                                                                                                                    hintLabel,
                                                                                                                    statusLabel,
                                                                                                                    badgeLabel,
                                                                                                                    departLayout,
                                                                                                                    returnLayout,
                                                                                                                    departLabel,
                                                                                                                    returnLabel
                                                                                                                );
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName converts the numeric id
        // into its resource name for the message, so a missing return_label gives a message ending
        // in id/return_label.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id))
        );
    }

    /**
     * Creates a fresh form_view tree and binds it; attachToParent only decides whether the new
     * root is also added to parentView.
     */
    public static FormViewBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup parentView,
        boolean attachToParent
    ) {
        // Inflating with attachToParent false still uses parentView to create layout parameters,
        // but it returns the inflated root itself rather than the parent, which is the view bind
        // expects.
        View rootView = layoutInflater.inflate(
            R.layout.form_view,
            parentView,
            false
        );
        // When attachToParent is true, parentView must be non-null, because addView is called on
        // it directly.
        if (attachToParent) {
            parentView.addView(rootView);
        }
        // Binding happens after the view is added, so a missing view throws while the new root is
        // already inside parentView.
        return bind(rootView);
    }

    /**
     * getRootView and getRoot both return the same private root field, so callers may use either.
     */
    public RelativeLayout getRootView() {
        return rootView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
