package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import res.LayoutIds;
import app.res2.ResourceIds;

/**
 * Holds typed references to the form's views, each found once in bind. Every public field is
 * non-null once an instance exists, because bind throws before constructing if any lookup returns
 * null.
 */
public final class FormBinding2 {
    private final RelativeLayout root;

    public final SwitchCompat toggleSwitch;

    public final TextInputLayout nameInputLayout;

    public final EditText nameEdit;

    public final EditText emailEdit;

    public final TextInputLayout emailInputLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView iconImage;

    public final TextInputLayout passwordInputLayout;

    public final MaterialCardView contentCard;

    public final RelativeLayout headerLayout;

    public final ImageView avatarImage;

    public final TextInputLayout phoneInputLayout;

    public final EditText phoneEdit;

    public final LinearLayout actionsLayout;

    public final ScrollView scrollContainer;

    public final AppCompatButton submitButton;

    public final RelativeLayout footerLayout;

    public final TextView footerText;

    public final View dividerView;

    public final TextView hintText;

    public final TextView errorText;

    public final TextView counterText;

    public final TextView statusText;

    public final EditText notesEdit;

    public final TextView captionText;

    public final LinearLayout bottomActions;

    /**
     * Arguments follow the field order and bind passes them by position. Many neighbours share a
     * type, such as the EditTexts and TextViews, so swapping two in either list still compiles but
     * binds the wrong views.
     */
    private FormBinding2(RelativeLayout root, SwitchCompat toggleSwitch,
            TextInputLayout nameInputLayout, EditText nameEdit, EditText emailEdit,
            TextInputLayout emailInputLayout, TextView titleText, TextView subtitleText,
            ImageView iconImage, TextInputLayout passwordInputLayout, MaterialCardView contentCard,
            RelativeLayout headerLayout, ImageView avatarImage, TextInputLayout phoneInputLayout,
            EditText phoneEdit, LinearLayout actionsLayout, ScrollView scrollContainer,
            AppCompatButton submitButton, RelativeLayout footerLayout, TextView footerText,
            View dividerView, TextView hintText, TextView errorText, TextView counterText,
            TextView statusText, EditText notesEdit, TextView captionText,
            LinearLayout bottomActions) {
        this.root = root;
        this.toggleSwitch = toggleSwitch;
        this.nameInputLayout = nameInputLayout;
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.emailInputLayout = emailInputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.passwordInputLayout = passwordInputLayout;
        this.contentCard = contentCard;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.phoneInputLayout = phoneInputLayout;
        this.phoneEdit = phoneEdit;
        this.actionsLayout = actionsLayout;
        this.scrollContainer = scrollContainer;
        this.submitButton = submitButton;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.dividerView = dividerView;
        this.hintText = hintText;
        this.errorText = errorText;
        this.counterText = counterText;
        this.statusText = statusText;
        this.notesEdit = notesEdit;
        this.captionText = captionText;
        this.bottomActions = bottomActions;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates the form and binds it in one step. When attachToParent is true, parent must be
     * non-null, since addView is called on it.
     */
    public static FormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false and adding the view separately keeps the returned view the inflated root
        // rather than the parent, which is what bind needs. The parent is still used here to build
        // the root's layout params.
        View root = inflater.inflate(LayoutIds.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing view throws with the root already added to
        // the parent.
        return bind(root);
    }

    /**
     * Looks up each required view under rootView in a fixed order and fails on the first one
     * missing. rootView must be a RelativeLayout; any other type throws ClassCastException at the
     * header cast, after the ten views before it have been found.
     */
    public static FormBinding2 bind(View rootView) {
        // Reassigned before every lookup, so after a break it holds exactly the id that came back
        // null.
        int id;
        // Left early with the id of the first required view that is not found.
        missingId: {
            id = ResourceIds.toggleSwitch;
            SwitchCompat toggleSwitch = (SwitchCompat) n3.a_2.a(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }
            id = ResourceIds.nameInputLayout;
            TextInputLayout nameInputLayout = (TextInputLayout) n3.a_2.a(rootView, id);
            if (nameInputLayout == null) {
                break missingId;
            }
            id = ResourceIds.nameEdit;
            EditText nameEdit = (EditText) n3.a_2.a(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }
            id = ResourceIds.emailEdit;
            EditText emailEdit = (EditText) n3.a_2.a(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }
            id = ResourceIds.emailInputLayout;
            TextInputLayout emailInputLayout = (TextInputLayout) n3.a_2.a(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }
            id = ResourceIds.titleText;
            TextView titleText = (TextView) n3.a_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ResourceIds.subtitleText;
            TextView subtitleText = (TextView) n3.a_2.a(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ResourceIds.iconImage;
            ImageView iconImage = (ImageView) n3.a_2.a(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = ResourceIds.passwordInputLayout;
            TextInputLayout passwordInputLayout = (TextInputLayout) n3.a_2.a(rootView, id);
            if (passwordInputLayout == null) {
                break missingId;
            }
            id = ResourceIds.contentCard;
            MaterialCardView contentCard = (MaterialCardView) n3.a_2.a(rootView, id);
            if (contentCard == null) {
                break missingId;
            }
            // Not looked up: the header field is the root view itself, so it has no id and no null
            // test, and getRoot returns the same object.
            RelativeLayout headerLayout = (RelativeLayout) rootView;
            id = ResourceIds.avatarImage;
            ImageView avatarImage = (ImageView) n3.a_2.a(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = ResourceIds.phoneInputLayout;
            TextInputLayout phoneInputLayout = (TextInputLayout) n3.a_2.a(rootView, id);
            if (phoneInputLayout == null) {
                break missingId;
            }
            id = ResourceIds.phoneEdit;
            EditText phoneEdit = (EditText) n3.a_2.a(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }
            id = ResourceIds.actionsLayout;
            LinearLayout actionsLayout = (LinearLayout) n3.a_2.a(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }
            id = ResourceIds.scrollContainer;
            ScrollView scrollContainer = (ScrollView) n3.a_2.a(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = ResourceIds.submitButton;
            AppCompatButton submitButton = (AppCompatButton) n3.a_2.a(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = ResourceIds.footerLayout;
            RelativeLayout footerLayout = (RelativeLayout) n3.a_2.a(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = ResourceIds.footerText;
            TextView footerText = (TextView) n3.a_2.a(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = ResourceIds.dividerView;
            // Kept as a plain View, so no cast can fail here; only its presence is checked.
            View dividerView = n3.a_2.a(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            // The hintText field is filled from the infoText id, so if this view is missing the
            // exception message names infoText.
            id = ResourceIds.infoText;
            TextView hintText = (TextView) n3.a_2.a(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = ResourceIds.errorText;
            TextView errorText = (TextView) n3.a_2.a(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = ResourceIds.counterText;
            TextView counterText = (TextView) n3.a_2.a(rootView, id);
            if (counterText == null) {
                break missingId;
            }
            id = ResourceIds.statusText;
            TextView statusText = (TextView) n3.a_2.a(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = ResourceIds.notesEdit;
            EditText notesEdit = (EditText) n3.a_2.a(rootView, id);
            if (notesEdit == null) {
                break missingId;
            }
            id = ResourceIds.captionText;
            TextView captionText = (TextView) n3.a_2.a(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = ResourceIds.bottomActions;
            LinearLayout bottomActions = (LinearLayout) n3.a_2.a(rootView, id);
            if (bottomActions == null) {
                break missingId;
            }
            // Reached only when all twenty-six lookups returned non-null.
            return new FormBinding2((RelativeLayout) rootView, toggleSwitch, nameInputLayout, nameEdit, emailEdit, emailInputLayout, titleText, subtitleText, iconImage, passwordInputLayout, contentCard, headerLayout, avatarImage, phoneInputLayout, phoneEdit, actionsLayout, scrollContainer, submitButton, footerLayout, footerText, dividerView, hintText, errorText, counterText, statusText, notesEdit, captionText, bottomActions);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers of bind and inflate declare nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
