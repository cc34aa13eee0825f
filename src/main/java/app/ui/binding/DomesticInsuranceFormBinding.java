/*
 * Binds the domestic insurance form layout to typed fields. inflate creates the view tree from
 * R.layout.domestic_insurance_form, optionally adds it to parent and hands the root to bind. bind
 * looks up thirty-five children by id in one fixed nested order, stops at the first missing one
 * and only then calls the private constructor. The root fills both the private rootView and the
 * public container field, and getRoot and getRootView both return it.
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

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to every required view of the domestic insurance form. The constructor is
 * private, so instances come only from bind or inflate. bind builds one only after every lookup
 * returned a view, so no public field of an instance is ever null.
 */
public final class DomesticInsuranceFormBinding {
    /**
     * This is the view passed to bind, cast to RelativeLayout. It is the same object stored in
     * container.
     */
    private final RelativeLayout rootView;

    /**
     * Found by the first lookup in bind. If it is missing, the message names card, no other view
     * is searched and the root's type is never checked.
     */
    public final CardView card;

    /**
     * Second lookup. It is checked before the root is cast, as are card and primaryTextbox.
     */
    public final TextInputLayout primaryTextboxLayout;

    /**
     * Third lookup and the last before the root cast. It is declared as EditText, so any EditText
     * subclass with this id is accepted.
     */
    public final EditText primaryTextbox;

    /**
     * container is never looked up by ID. bind passes the root here, so changes made through
     * container affect the root itself.
     */
    public final RelativeLayout container;

    /**
     * First lookup after the root cast. A root that is not a RelativeLayout throws
     * ClassCastException before this view is searched, even if the view is absent.
     */
    public final RelativeLayout headerLayout;

    public final TextView headerLabel;

    public final LinearLayout headerTextLayout;

    public final TextView headerNote;

    public final RelativeLayout detailsLayout;

    /**
     * Cast to ImageView, so a view with this id of any other class raises ClassCastException in
     * bind.
     */
    public final ImageView icon;

    public final LinearLayout infoLayout;

    public final TextView infoLabel;

    public final TextView infoNote;

    public final TextView infoHint;

    /**
     * Looked up before secondaryTextboxLayout, the reverse of the primary pair where the layout
     * comes first. If both of this pair are missing, secondaryTextbox is the one named.
     */
    public final EditText secondaryTextbox;

    public final TextInputLayout secondaryTextboxLayout;

    /**
     * One of two Button fields. confirmButton and submitButton differ only by id, so swapping
     * their ids in bind would still compile.
     */
    public final Button confirmButton;

    public final TextView statusLabel;

    public final TextView statusNote;

    public final TextView footerLabel;

    public final TextView footerNote;

    /**
     * toolbarLayout, toolbarTitle and toolbarSubtitle are looked up one after another. If the
     * layout is missing, neither title view is searched.
     */
    public final LinearLayout toolbarLayout;

    public final TextView toolbarTitle;

    public final TextView toolbarSubtitle;

    /**
     * Looked up right after toolbarSubtitle. container needs no lookup at this point, because bind
     * passes the root for it.
     */
    public final TextInputLayout firstInputLayout;

    public final TextInputLayout secondInputLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView captionText;

    public final TextView hintText;

    public final TextView footnoteText;

    public final TextView labelText;

    public final TextView detailText;

    public final TextView valueText;

    /**
     * Found by the thirty-fourth lookup. If submitButton is missing, thirty-three views have
     * already been found and are discarded.
     */
    public final Button submitButton;

    /**
     * Found by the last lookup. The binding is constructed only once this view is non-null.
     */
    public final LinearLayout footerActionsLayout;

    /**
     * Stores the arguments as given, with no checks. The non-null guarantee comes from bind, which
     * is the only caller.
     */
    private DomesticInsuranceFormBinding(RelativeLayout rootView, CardView card, TextInputLayout primaryTextboxLayout,
            EditText primaryTextbox, RelativeLayout container, RelativeLayout headerLayout,
            TextView headerLabel, LinearLayout headerTextLayout, TextView headerNote,
            RelativeLayout detailsLayout, ImageView icon, LinearLayout infoLayout, TextView infoLabel,
            TextView infoNote, TextView infoHint, EditText secondaryTextbox,
            TextInputLayout secondaryTextboxLayout, Button confirmButton, TextView statusLabel,
            TextView statusNote, TextView footerLabel, TextView footerNote, LinearLayout toolbarLayout,
            TextView toolbarTitle, TextView toolbarSubtitle,
            TextInputLayout firstInputLayout,
            TextInputLayout secondInputLayout,
            TextView titleText,
            TextView subtitleText,
            TextView captionText,
            TextView hintText,
            TextView footnoteText,
            TextView labelText,
            TextView detailText,
            TextView valueText,
            Button submitButton,
            LinearLayout footerActionsLayout) {
        // bind passes the same object for rootView and container, so getRoot() == container holds
        // for every instance.
        this.rootView = rootView;
        this.card = card;
        this.primaryTextboxLayout = primaryTextboxLayout;
        this.primaryTextbox = primaryTextbox;
        // container is stored like the other fields. Its value is the root only because of the
        // argument bind supplies in that position.
        this.container = container;
        this.headerLayout = headerLayout;
        this.headerLabel = headerLabel;
        this.headerTextLayout = headerTextLayout;
        this.headerNote = headerNote;
        this.detailsLayout = detailsLayout;
        this.icon = icon;
        this.infoLayout = infoLayout;
        this.infoLabel = infoLabel;
        this.infoNote = infoNote;
        this.infoHint = infoHint;
        this.secondaryTextbox = secondaryTextbox;
        this.secondaryTextboxLayout = secondaryTextboxLayout;
        this.confirmButton = confirmButton;
        this.statusLabel = statusLabel;
        this.statusNote = statusNote;
        this.footerLabel = footerLabel;
        this.footerNote = footerNote;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
        this.toolbarSubtitle = toolbarSubtitle;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.footnoteText = footnoteText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.submitButton = submitButton;
        this.footerActionsLayout = footerActionsLayout;
    }

    /**
     * Looks up each required view in a fixed order, each step nested inside the previous null
     * check. The first null result skips every later lookup and falls through to the throw at the
     * end, with id still holding that lookup's ID. For example, if headerNote is missing, the
     * message names headerNote, and detailsLayout onward are never looked up.
     */
    public static DomesticInsuranceFormBinding bind(View view) {
        // id is reassigned before every lookup because the error message reads it after the
        // nesting unwinds. A lookup added without first updating id would report the previous
        // view's name when it fails.
        int id = R.id.card;
        // Each result is cast to the field's widget type. A view that has the right ID but a
        // different class raises ClassCastException here, not the missing-view exception.
        CardView card = (CardView) ViewBindings.findChildViewById(view, id);
        // If card is null, the throw reads id as R.id.card and the message names card.
        if (card != null) {
            id = R.id.primaryTextboxLayout;
            TextInputLayout primaryTextboxLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (primaryTextboxLayout != null) {
                id = R.id.primaryTextbox;
                EditText primaryTextbox = (EditText) ViewBindings.findChildViewById(view, id);
                if (primaryTextbox != null) {
                    // The root cast runs only after card, primaryTextboxLayout and primaryTextbox
                    // are found. A root of another type therefore still gets the missing-view
                    // exception if one of those three is absent, and gets ClassCastException only
                    // past this point.
                    RelativeLayout rootView = (RelativeLayout) view;
                    // id is reassigned only after the cast, so a ClassCastException here leaves id
                    // at R.id.primaryTextbox. The exception propagates, and id is never read.
                    id = R.id.headerLayout;
                    RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    // From here on, a missing view is reported only when the root really is a
                    // RelativeLayout. Otherwise the cast above has already thrown.
                    if (headerLayout != null) {
                        id = R.id.headerLabel;
                        TextView headerLabel = (TextView) ViewBindings.findChildViewById(view, id);
                        if (headerLabel != null) {
                            id = R.id.headerTextLayout;
                            LinearLayout headerTextLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (headerTextLayout != null) {
                                id = R.id.headerNote;
                                TextView headerNote = (TextView) ViewBindings.findChildViewById(view, id);
                                if (headerNote != null) {
                                    id = R.id.detailsLayout;
                                    RelativeLayout detailsLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                    if (detailsLayout != null) {
                                        id = R.id.icon;
                                        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (icon != null) {
                                            id = R.id.infoLayout;
                                            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (infoLayout != null) {
                                                id = R.id.infoLabel;
                                                TextView infoLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (infoLabel != null) {
                                                    id = R.id.infoNote;
                                                    TextView infoNote = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (infoNote != null) {
                                                        id = R.id.infoHint;
                                                        TextView infoHint = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (infoHint != null) {
                                                            // This order is what makes secondaryTextbox the
                                                            // reported id when both members of its pair are
                                                            // absent.
                                                            id = R.id.secondaryTextbox;
                                                            EditText secondaryTextbox = (EditText) ViewBindings.findChildViewById(view, id);
                                                            if (secondaryTextbox != null) {
                                                                id = R.id.secondaryTextboxLayout;
                                                                TextInputLayout secondaryTextboxLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                if (secondaryTextboxLayout != null) {
                                                                    id = R.id.confirmButton;
                                                                    // The Button cast accepts any Button subclass, while
                                                                    // a view of another class with this id raises
                                                                    // ClassCastException.
                                                                    Button confirmButton = (Button) ViewBindings.findChildViewById(view, id);
                                                                    if (confirmButton != null) {
                                                                        id = R.id.statusLabel;
                                                                        TextView statusLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (statusLabel != null) {
                                                                            id = R.id.statusNote;
                                                                            TextView statusNote = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (statusNote != null) {
                                                                                id = R.id.footerLabel;
                                                                                TextView footerLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (footerLabel != null) {
                                                                                    id = R.id.footerNote;
                                                                                    TextView footerNote = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (footerNote != null) {
                                                                                        id = R.id.toolbarLayout;
                                                                                        LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (toolbarLayout != null) {
                                                                                            id = R.id.toolbarTitle;
                                                                                            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (toolbarTitle != null) {
                                                                                                id = R.id.toolbarSubtitle;
                                                                                                TextView toolbarSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (toolbarSubtitle != null) {
                                                                                                    // The root layout also serves as the container.
                                                                                                    id = R.id.firstInputLayout;
                                                                                                    // Only the lookup order determines which of
                                                                                                    // firstInputLayout and secondInputLayout is
                                                                                                    // reported. If both are missing, the message names
                                                                                                    // firstInputLayout.
                                                                                                    TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (firstInputLayout != null) {
                                                                                                        id = R.id.secondInputLayout;
                                                                                                        TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (secondInputLayout != null) {
                                                                                                            id = R.id.titleText;
                                                                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (titleText != null) {
                                                                                                                id = R.id.subtitleText;
                                                                                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (subtitleText != null) {
                                                                                                                    id = R.id.captionText;
                                                                                                                    TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (captionText != null) {
                                                                                                                        id = R.id.hintText;
                                                                                                                        TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (hintText != null) {
                                                                                                                            id = R.id.footnoteText;
                                                                                                                            TextView footnoteText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (footnoteText != null) {
                                                                                                                                id = R.id.labelText;
                                                                                                                                TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (labelText != null) {
                                                                                                                                    id = R.id.detailText;
                                                                                                                                    TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (detailText != null) {
                                                                                                                                        id = R.id.valueText;
                                                                                                                                        TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (valueText != null) {
                                                                                                                                            id = R.id.submitButton;
                                                                                                                                            Button submitButton = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (submitButton != null) {
                                                                                                                                                // Last of thirty-five lookups. Falling out of the
                                                                                                                                                // nesting from here means footerActionsLayout itself
                                                                                                                                                // was missing.
                                                                                                                                                id = R.id.footerActionsLayout;
                                                                                                                                                LinearLayout footerActionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (footerActionsLayout != null) {
                                                                                                                                                    // rootView appears both first and fifth, the fifth
                                                                                                                                                    // filling container. The other arguments follow the
                                                                                                                                                    // constructor order exactly. Many share the TextView
                                                                                                                                                    // type, so a swap would compile and bind the wrong
                                                                                                                                                    // view.
                                                                                                                                                    return new DomesticInsuranceFormBinding(rootView, card, primaryTextboxLayout, primaryTextbox, rootView, headerLayout, headerLabel, headerTextLayout, headerNote, detailsLayout, icon, infoLayout, infoLabel, infoNote, infoHint, secondaryTextbox, secondaryTextboxLayout, confirmButton, statusLabel, statusNote, footerLabel, footerNote, toolbarLayout, toolbarTitle, toolbarSubtitle, firstInputLayout, secondInputLayout, titleText, subtitleText, captionText, hintText, footnoteText, labelText, detailText, valueText, submitButton, footerActionsLayout);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, and id identifies that lookup.
        String resourceName = view.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException. The message is the fixed prefix
        // followed by the full resource name returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes parent to the inflater with attachToRoot false, so the parent can still shape the
     * root's layout params while attaching stays under this method's control. parent may be null
     * only when attachToParent is false; otherwise addView is called on null.
     */
    public static DomesticInsuranceFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Each call inflates a new view tree, so bindings from separate inflate calls never share
        // views.
        View rootView = inflater.inflate(R.layout.domestic_insurance_form, parent, false);
        // The view is attached before bind runs. If bind then throws, the inflated view remains
        // added to parent.
        if (attachToParent) {
            // addView without an index appends the root as the last child of parent, using the
            // layout params the inflater derived from parent.
            parent.addView(rootView);
        }
        // The binding wraps the inflated root, never parent, even when the view was attached.
        return bind(rootView);
    }

    /**
     * Returns the same RelativeLayout that container holds.
     */
    public RelativeLayout getRootView() {
        // Reads the same field as getRoot, so the two accessors always agree.
        return rootView;
    }

    /**
     * Same object as getRootView and container. Any of the three can be used to reach the root of
     * the form.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
