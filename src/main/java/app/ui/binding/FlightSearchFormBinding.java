/*
 * Collects typed references to every view of the flight_search_form layout, so callers can read
 * and wire the form fields, switches, alert card and search button without calling findViewById
 * themselves. inflate creates the layout, attaches it if asked, and hands the root to bind. bind
 * resolves forty-nine ids in a fixed order and stops at the first missing one, turning its id into
 * a readable name inside a NullPointerException. Three fields, root, headerLayout and mainlayout,
 * are not looked up; each holds the root view itself, cast to RelativeLayout. An instance stores
 * only these references and has no other state.
 */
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

import com.mobile.oway.myapplication.R;
import android.widget.Button;
import androidx.core.widget.NestedScrollView;

/**
 * Holds typed references to the form's views, each found once in bind. Every public field is
 * non-null once an instance exists, because bind throws before constructing if any lookup returns
 * null.
 */
public final class FlightSearchFormBinding {
    /**
     * Holds the same object as headerLayout and mainlayout, since bind passes the cast root view
     * for all three.
     */
    private final RelativeLayout root;

    /**
     * A second SwitchCompat, swThailay, is declared further down; the two are bound from separate
     * ids and both are required.
     */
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

    /**
     * Typed as a plain View, so any kind of view under this id satisfies bind.
     */
    public final View dividerView;

    public final TextView hintText;

    public final TextView errorText;

    public final TextView counterText;

    public final TextView statusText;

    public final EditText notesEdit;

    public final TextView captionText;

    public final LinearLayout bottomActions;

    /**
     * This field and the next two are TextInputLayouts, not the EditTexts inside them, so their
     * text is reached through getEditText.
     */
    public final TextInputLayout viewOnewayDepart;

    public final TextInputLayout viewRoundtripDepart;

    public final TextInputLayout viewRoundtripReturn;

    /**
     * Typed as TextInputLayout while etTo below is an EditText, so text is read from the two in
     * different ways.
     */
    public final TextInputLayout etFrom;

    public final EditText etTo;

    public final SwitchCompat swThailay;

    /**
     * Filled with the root view itself, like headerLayout, so bind never looks up an id for it.
     */
    public final RelativeLayout mainlayout;

    public final MaterialCardView viewGeneralAlert;

    public final ImageView imgAlert;

    public final TextView tvHeader;

    public final TextView tvDetail;

    public final TextView tvPassenger;

    /**
     * This field, viewPassenger and the three Click views are plain Views, so bind checks only
     * that they exist, not their class.
     */
    public final View onewayCl;

    public final TextView tvRoundTrip;

    public final View viewPassenger;

    public final ImageView imgInterchange;

    public final View viewRoundtripDepartClick;

    public final View viewRoundtripReturnClick;

    public final View viewOnewayDepartClick;

    /**
     * A platform Button, separate from the AppCompatButton in submitButton; the layout must
     * declare both.
     */
    public final Button btnSearch;

    /**
     * A NestedScrollView, distinct from scrollContainer, which is a platform ScrollView; both ids
     * are required.
     */
    public final NestedScrollView scrollView;

    public final TextView tvThailaySwitch;

    public final TextView tvTitle;

    /**
     * Last field and last lookup in bind, so a layout missing only this view fails after every
     * other view has been found.
     */
    public final TextView tvDummyText;

    /**
     * Arguments follow the field order and bind passes them by position. Many neighbours share a
     * type, such as the EditTexts and TextViews, so swapping two in either list still compiles but
     * binds the wrong views.
     */
    private FlightSearchFormBinding(RelativeLayout root, SwitchCompat toggleSwitch,
            TextInputLayout nameInputLayout, EditText nameEdit, EditText emailEdit,
            TextInputLayout emailInputLayout, TextView titleText, TextView subtitleText,
            ImageView iconImage, TextInputLayout passwordInputLayout, MaterialCardView contentCard,
            RelativeLayout headerLayout, ImageView avatarImage, TextInputLayout phoneInputLayout,
            EditText phoneEdit, LinearLayout actionsLayout, ScrollView scrollContainer,
            AppCompatButton submitButton, RelativeLayout footerLayout, TextView footerText,
            View dividerView, TextView hintText, TextView errorText, TextView counterText,
            TextView statusText, EditText notesEdit, TextView captionText,
            LinearLayout bottomActions,
            TextInputLayout viewOnewayDepart,
            TextInputLayout viewRoundtripDepart,
            TextInputLayout viewRoundtripReturn,
            TextInputLayout etFrom,
            EditText etTo,
            SwitchCompat swThailay,
            RelativeLayout mainlayout,
            MaterialCardView viewGeneralAlert,
            ImageView imgAlert,
            TextView tvHeader,
            TextView tvDetail,
            TextView tvPassenger,
            View onewayCl,
            TextView tvRoundTrip,
            View viewPassenger,
            ImageView imgInterchange,
            View viewRoundtripDepartClick,
            View viewRoundtripReturnClick,
            View viewOnewayDepartClick,
            Button btnSearch,
            NestedScrollView scrollView,
            TextView tvThailaySwitch,
            TextView tvTitle,
            TextView tvDummyText) {
        // Plain assignments with no checks; non-null values and correct types come entirely from
        // bind.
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
        this.viewOnewayDepart = viewOnewayDepart;
        this.viewRoundtripDepart = viewRoundtripDepart;
        this.viewRoundtripReturn = viewRoundtripReturn;
        this.etFrom = etFrom;
        this.etTo = etTo;
        this.swThailay = swThailay;
        this.mainlayout = mainlayout;
        this.viewGeneralAlert = viewGeneralAlert;
        this.imgAlert = imgAlert;
        this.tvHeader = tvHeader;
        this.tvDetail = tvDetail;
        this.tvPassenger = tvPassenger;
        this.onewayCl = onewayCl;
        this.tvRoundTrip = tvRoundTrip;
        this.viewPassenger = viewPassenger;
        this.imgInterchange = imgInterchange;
        this.viewRoundtripDepartClick = viewRoundtripDepartClick;
        this.viewRoundtripReturnClick = viewRoundtripReturnClick;
        this.viewOnewayDepartClick = viewOnewayDepartClick;
        this.btnSearch = btnSearch;
        this.scrollView = scrollView;
        this.tvThailaySwitch = tvThailaySwitch;
        this.tvTitle = tvTitle;
        this.tvDummyText = tvDummyText;
    }

    /**
     * Returns the cast root view, the same object exposed as headerLayout and mainlayout.
     */
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates the form and binds it in one step. When attachToParent is true, parent must be
     * non-null, since addView is called on it.
     */
    public static FlightSearchFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false and adding the view separately keeps the returned view the inflated root
        // rather than the parent, which is what bind needs. The parent is still used here to build
        // the root's layout params.
        View root = inflater.inflate(R.layout.flight_search_form, parent, false);
        // With attachToParent false the parent is never touched here after inflation, so null is
        // allowed in that case.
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
    public static FlightSearchFormBinding bind(View rootView) {
        // Reassigned before every lookup, so after a break it holds exactly the id that came back
        // null.
        int id;
        // Left early with the id of the first required view that is not found.
        missingId: {
            // First lookup, so a layout that lacks toggleSwitch fails here before any other id is
            // tried.
            id = R.id.toggleSwitch;
            // The cast assumes the declared class; a view of another class under this id throws
            // ClassCastException, not the missing-view error.
            SwitchCompat toggleSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }
            id = R.id.nameInputLayout;
            TextInputLayout nameInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameInputLayout == null) {
                break missingId;
            }
            id = R.id.nameEdit;
            EditText nameEdit = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }
            id = R.id.emailEdit;
            EditText emailEdit = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }
            id = R.id.emailInputLayout;
            TextInputLayout emailInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.iconImage;
            ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.passwordInputLayout;
            TextInputLayout passwordInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (passwordInputLayout == null) {
                break missingId;
            }
            id = R.id.contentCard;
            MaterialCardView contentCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentCard == null) {
                break missingId;
            }
            // Not looked up: the header field is the root view itself, so it has no id and no null
            // test, and getRoot returns the same object.
            RelativeLayout headerLayout = (RelativeLayout) rootView;
            // Lookups resume after the header cast and follow field order again.
            id = R.id.avatarImage;
            ImageView avatarImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.phoneInputLayout;
            TextInputLayout phoneInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (phoneInputLayout == null) {
                break missingId;
            }
            id = R.id.phoneEdit;
            EditText phoneEdit = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }
            id = R.id.actionsLayout;
            LinearLayout actionsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }
            id = R.id.scrollContainer;
            ScrollView scrollContainer = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = R.id.submitButton;
            AppCompatButton submitButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            // Found by id, unlike headerLayout, which is the root itself; a RelativeLayout child
            // under this id is still required.
            RelativeLayout footerLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.dividerView;
            // Kept as a plain View, so no cast can fail here; only its presence is checked.
            View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            // The hintText field is filled from the infoText id, so if this view is missing the
            // exception message names infoText.
            id = R.id.infoText;
            TextView hintText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.errorText;
            TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.counterText;
            TextView counterText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.notesEdit;
            EditText notesEdit = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (notesEdit == null) {
                break missingId;
            }
            id = R.id.captionText;
            TextView captionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = R.id.bottomActions;
            LinearLayout bottomActions = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomActions == null) {
                break missingId;
            }
            // Reached only when all twenty-six lookups returned non-null.
            id = R.id.viewOnewayDepart;
            TextInputLayout viewOnewayDepart = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewOnewayDepart == null) {
                break missingId;
            }
            id = R.id.viewRoundtripDepart;
            TextInputLayout viewRoundtripDepart = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewRoundtripDepart == null) {
                break missingId;
            }
            id = R.id.viewRoundtripReturn;
            TextInputLayout viewRoundtripReturn = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewRoundtripReturn == null) {
                break missingId;
            }
            // Cast to TextInputLayout; if the layout declares a plain EditText under this id, bind
            // throws ClassCastException here.
            id = R.id.etFrom;
            TextInputLayout etFrom = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etFrom == null) {
                break missingId;
            }
            // Cast to EditText, unlike etFrom just above, so the layout must give these two ids
            // different view classes.
            id = R.id.etTo;
            EditText etTo = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etTo == null) {
                break missingId;
            }
            id = R.id.swThailay;
            SwitchCompat swThailay = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (swThailay == null) {
                break missingId;
            }
            // mainlayout is skipped at this point in the order, like headerLayout, and is filled
            // from rootView in the constructor call below.
            id = R.id.viewGeneralAlert;
            MaterialCardView viewGeneralAlert = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewGeneralAlert == null) {
                break missingId;
            }
            id = R.id.imgAlert;
            ImageView imgAlert = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgAlert == null) {
                break missingId;
            }
            id = R.id.tvHeader;
            TextView tvHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }
            id = R.id.tvDetail;
            TextView tvDetail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }
            id = R.id.tvPassenger;
            TextView tvPassenger = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPassenger == null) {
                break missingId;
            }
            id = R.id.onewayCl;
            // Not cast, so a view of any type under this id passes; only absence fails.
            View onewayCl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (onewayCl == null) {
                break missingId;
            }
            id = R.id.tvRoundTrip;
            TextView tvRoundTrip = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvRoundTrip == null) {
                break missingId;
            }
            id = R.id.viewPassenger;
            View viewPassenger = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewPassenger == null) {
                break missingId;
            }
            id = R.id.imgInterchange;
            ImageView imgInterchange = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgInterchange == null) {
                break missingId;
            }
            id = R.id.viewRoundtripDepartClick;
            // This and the next two Click lookups are uncast, matching their plain View fields.
            View viewRoundtripDepartClick = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewRoundtripDepartClick == null) {
                break missingId;
            }
            id = R.id.viewRoundtripReturnClick;
            View viewRoundtripReturnClick = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewRoundtripReturnClick == null) {
                break missingId;
            }
            id = R.id.viewOnewayDepartClick;
            View viewOnewayDepartClick = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewOnewayDepartClick == null) {
                break missingId;
            }
            id = R.id.btnSearch;
            // Cast to the platform Button; AppCompatButton extends Button, so a view of either
            // class is accepted here.
            Button btnSearch = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }
            id = R.id.scrollView;
            // Cast to NestedScrollView; a platform ScrollView under this id would throw
            // ClassCastException.
            NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.tvThailaySwitch;
            TextView tvThailaySwitch = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvThailaySwitch == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvDummyText;
            TextView tvDummyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDummyText == null) {
                break missingId;
            }
            // Casts rootView twice, for root and mainlayout, and headerLayout was cast from it
            // earlier, so all three fields hold the one root view. Arguments follow the
            // constructor's order by position, so this list must change in step with it.
            return new FlightSearchFormBinding((RelativeLayout) rootView, toggleSwitch, nameInputLayout, nameEdit, emailEdit, emailInputLayout, titleText, subtitleText, iconImage, passwordInputLayout, contentCard, headerLayout, avatarImage, phoneInputLayout, phoneEdit, actionsLayout, scrollContainer, submitButton, footerLayout, footerText, dividerView, hintText, errorText, counterText, statusText, notesEdit, captionText, bottomActions, viewOnewayDepart, viewRoundtripDepart, viewRoundtripReturn, etFrom, etTo, swThailay, (RelativeLayout) rootView, viewGeneralAlert, imgAlert, tvHeader, tvDetail, tvPassenger, onewayCl, tvRoundTrip, viewPassenger, imgInterchange, viewRoundtripDepartClick, viewRoundtripReturnClick, viewOnewayDepartClick, btnSearch, scrollView, tvThailaySwitch, tvTitle, tvDummyText);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers of bind and inflate declare nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
