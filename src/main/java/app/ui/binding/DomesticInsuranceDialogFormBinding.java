/*
 * Binds the domestic_insurance_dialog_form layout to typed view fields. inflate builds the view
 * tree, optionally adds it to parent, then passes the root to bind. bind searches seventeen
 * children by id in a fixed nested order and constructs the binding only when every one is found.
 * A missing child ends in NullPointerException naming its resource, and a child of the wrong class
 * ends in ClassCastException. The root is reachable only through getRoot, while each child is a
 * public final field.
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

import com.google.android.material.textfield.TextInputLayout;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * Typed views of the domestic_insurance_dialog_form layout: two text input layouts with their
 * fields, the submit button and the surrounding labels. Every field is non-null once constructed.
 */
public final class DomesticInsuranceDialogFormBinding {
    /**
     * The view passed to bind, kept private and returned by getRoot. When the binding comes from
     * inflate it is the freshly inflated view, never parent.
     */
    private final RelativeLayout root;
    /**
     * The view fields are final, so a binding always refers to the views found in bind, though the
     * state of those views can still change through them.
     */
    public final TextInputLayout inputLayout;
    public final EditText inputField;
    public final RelativeLayout rowLayout;
    public final TextView labelView;
    public final LinearLayout detailLayout;
    public final TextView detailView;
    public final RelativeLayout actionLayout;
    public final ImageView iconView;
    public final LinearLayout footerLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final EditText passwordField;
    public final TextInputLayout passwordLayout;
    public final Button submitButton;
    public final LinearLayout buttonLayout;
    public final TextView helperView;
    /**
     * The argument order must match the call in bind. Several parameters share the TextView,
     * EditText or layout types, so a swap compiles and binds the wrong view.
     */
    private DomesticInsuranceDialogFormBinding(RelativeLayout root, TextInputLayout inputLayout, EditText inputField, RelativeLayout rowLayout, TextView labelView, LinearLayout detailLayout, TextView detailView, RelativeLayout actionLayout, ImageView iconView, LinearLayout footerLayout, TextView titleView, TextView subtitleView, TextView captionView, EditText passwordField, TextInputLayout passwordLayout, Button submitButton, LinearLayout buttonLayout, TextView helperView) {
        this.root = root;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.rowLayout = rowLayout;
        this.labelView = labelView;
        this.detailLayout = detailLayout;
        this.detailView = detailView;
        this.actionLayout = actionLayout;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
        this.submitButton = submitButton;
        this.buttonLayout = buttonLayout;
        this.helperView = helperView;
    }

    /**
     * Returns the same object bind received, so layout-level changes made through it affect the
     * whole form.
     */
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Stops at the first missing child, in lookup order, and reports its resource name. A found
     * view of another class raises ClassCastException instead.
     */
    public static DomesticInsuranceDialogFormBinding bind(View rootView) {
        // id needs no initial value, because the first statement of the labelled block assigns it
        // and every path to the throw passes through that assignment.
        int id;
        // The block is never left with break. The return sits in the innermost level, so leaving
        // any level without returning means one lookup gave null.
        missingId: {
            id = R.id.input_layout;
            // The input layout is checked before its field, but the password field before its
            // layout. This order decides which id is reported when both members of a pair are
            // missing.
            TextInputLayout inputLayout = (TextInputLayout)ViewBindings.findChildViewById(rootView, id);
            // Each found view leads one level deeper, and a null skips every later lookup. For
            // example, a missing form_label means form_detail_layout through form_helper are never
            // searched, and the message names form_label.
            if (inputLayout != null) {
                id = R.id.input_field;
                EditText inputField = (EditText)ViewBindings.findChildViewById(rootView, id);
                if (inputField != null) {
                    // form_row is the first RelativeLayout child. Like every lookup here, it is
                    // searched in rootView, not inside the previous view.
                    id = R.id.form_row;
                    RelativeLayout rowLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                    if (rowLayout != null) {
                        id = R.id.form_label;
                        TextView labelView = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (labelView != null) {
                            id = R.id.form_detail_layout;
                            LinearLayout detailLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                            if (detailLayout != null) {
                                id = R.id.form_detail;
                                TextView detailView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (detailView != null) {
                                    // form_action is cast to RelativeLayout, the same type as
                                    // form_row. Swapping their ids would compile and bind each
                                    // field to the other view.
                                    id = R.id.form_action;
                                    RelativeLayout actionLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (actionLayout != null) {
                                        id = R.id.form_icon;
                                        ImageView iconView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                        if (iconView != null) {
                                            id = R.id.form_footer;
                                            LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                            if (footerLayout != null) {
                                                id = R.id.form_title;
                                                TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (titleView != null) {
                                                    id = R.id.form_subtitle;
                                                    TextView subtitleView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                    if (subtitleView != null) {
                                                        id = R.id.form_caption;
                                                        TextView captionView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                        if (captionView != null) {
                                                            id = R.id.password_field;
                                                            // Cast to EditText, so any subclass of EditText is
                                                            // accepted and any other class throws.
                                                            EditText passwordField = (EditText)ViewBindings.findChildViewById(rootView, id);
                                                            if (passwordField != null) {
                                                                id = R.id.password_layout;
                                                                // Looked up after password_field, so if both are
                                                                // missing only password_field is named.
                                                                TextInputLayout passwordLayout = (TextInputLayout)ViewBindings.findChildViewById(rootView, id);
                                                                if (passwordLayout != null) {
                                                                    id = R.id.submit_button;
                                                                    // Cast to Button, so a subclass such as a material
                                                                    // button still matches.
                                                                    Button submitButton = (Button)ViewBindings.findChildViewById(rootView, id);
                                                                    if (submitButton != null) {
                                                                        id = R.id.button_layout;
                                                                        LinearLayout buttonLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                        if (buttonLayout != null) {
                                                                            // form_helper is the seventeenth and last lookup. If
                                                                            // it alone is missing, the sixteen views already
                                                                            // found are discarded and the message names
                                                                            // form_helper.
                                                                            id = R.id.form_helper;
                                                                            TextView helperView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                            if (helperView != null) {
                                                                                // The root is cast last. A non-RelativeLayout root
                                                                                // fails only after every child has been found.
                                                                                return new DomesticInsuranceDialogFormBinding((RelativeLayout)rootView, inputLayout, inputField, rowLayout, labelView, detailLayout, detailView, actionLayout, iconView, footerLayout, titleView, subtitleView, captionView, passwordField, passwordLayout, submitButton, buttonLayout, helperView);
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
        // Reached only by falling out of the labelled block after a null lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * There is no parameterless overload here, so callers always choose the parent and the
     * attachment. parent must be non-null when attachToParent is true, and the view is added
     * before bind runs.
     */
    public static DomesticInsuranceDialogFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachment set to false lets the inflater apply layout parameters
        // from parent, while the add is done separately below.
        View root = inflater.inflate(R.layout.domestic_insurance_dialog_form, parent, false);
        // When attachToParent is false the root stays detached and the caller decides where it
        // goes. If bind throws after the add below, nothing removes the view, so it stays in
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, so getRoot never returns parent even when the view was
        // attached to it.
        return DomesticInsuranceDialogFormBinding.bind(root);
    }
}
