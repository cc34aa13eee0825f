/*
 * Binds the views of R.layout.flight_traveler to typed, final fields, either by inflating the
 * layout first or by wrapping a root that is already inflated. Both inflate overloads end in bind.
 * bind looks up each required ID under the root in a fixed order, casts each result to its widget
 * type and passes everything to the private constructor. Four single views (header, footer,
 * inputBar and flightSummaryBinding) are turned into nested bindings along the way. The first ID
 * that cannot be found stops the lookups, and bind throws a NullPointerException naming that
 * resource. A built object holds only final references to views already in the tree and keeps no
 * other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.flightV4.helper.ChatEditText;
import androidx.viewbinding.ViewBindings;
import com.mobile.oway.myapplication.R;
import android.widget.Button;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed holder for the views of R.layout.flight_traveler. The constructor is private, so instances
 * come only from bind. bind null-checks every view before construction, so every public field of a
 * built object is non-null. Three fields are nested bindings built from single views of this
 * layout.
 */
public final class FlightTravelerBinding {

    /**
     * Always the view handed to bind, cast to RelativeLayout. It is returned by getRoot().
     */
    private final RelativeLayout rootView;

    /**
     * Fields are declared in a different order from the constructor parameters and from bind's
     * lookups. Adding or removing a view means editing all three lists, and the names are the only
     * thing that keeps them in step.
     */
    public final RelativeLayout actionLayout;

    /**
     * Typed as AppCompatButton, while backButton, signInButton and callButton are plain Button.
     * The cast in bind therefore accepts only an AppCompatButton, or a subclass of it, under
     * R.id.submitButton.
     */
    public final AppCompatButton submitButton;

    public final TextView amountText;

    public final RelativeLayout bannerLayout;

    public final TextView bannerText;

    public final ImageView arrowIcon;

    public final ImageView badgeIconOne;

    public final ImageView badgeIconTwo;

    public final RelativeLayout buttonLayout;

    public final CardView cardView;

    /**
     * Filled from R.id.innerLayout, not from an ID named after the field.
     */
    public final RelativeLayout cancelLayout;

    public final TextView captionText;

    public final ImageView closeIcon;

    public final TextView counterText;

    /**
     * One of four ChatEditText fields, with replyInput, emailEditText and phoneEditText.
     * messageInput is the only input typed as a plain EditText. Each is cast in bind to exactly
     * the type declared here.
     */
    public final ChatEditText chatInput;

    public final TextView dateText;

    /**
     * Declared as View, so callers get only the View API from this field. Any widget-specific call
     * needs a cast of its own, and that cast can fail if the layout puts a different widget under
     * R.id.divider.
     */
    public final View divider;

    public final ImageView dividerIcon;

    /**
     * Holds the same RelativeLayout instance as rootView. Anything set here, such as visibility,
     * padding or listeners, applies to the whole layout.
     */
    public final RelativeLayout footerLayout;

    public final TextView detailText;

    public final LinearLayout statusLayout;

    public final LinearLayout contentLayout;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView errorText;

    public final NestedScrollView scrollContainer;

    public final TextView emptyText;

    public final LinearLayout extraLayout;

    public final TextView feeText;

    public final TextView footnoteText;

    /**
     * Created by ItemLayoutBinding.bind on the view with R.id.footer, which is the eleventh lookup
     * in bind. It is a separate object from footerLayout, which is the root of this layout.
     */
    public final ItemLayoutBinding footerBinding;

    public final TextView headerTitle;

    public final TextView helpText;

    public final TextView hintText;

    /**
     * Created by ScreenBinding.bind from the view with R.id.header. That call runs before any
     * later ID is looked up, so anything it throws ends bind before those IDs are checked.
     */
    public final ScreenBinding headerBinding;

    public final TextView infoText;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final LinearLayout inputContainer;

    /**
     * Created by CardListBinding.bind from the view with R.id.inputBar. The ID and the field name
     * differ, so error messages for this view name inputBar.
     */
    public final CardListBinding inputBarBinding;

    public final EditText messageInput;

    public final LinearLayout summaryLayout;

    public final TextView memoText;

    public final TextView noticeText;

    public final TextView nameText;

    public final ChatEditText replyInput;

    public final TextView noteText;

    public final TextView priceText;

    public final TextView linkText;

    public final TextView placeholderText;

    public final TextView subtitleText;

    public final TextView statusText;

    public final ImageView statusIcon;

    public final LinearLayout topLayout;

    public final TextView tagText;

    public final TextView taxText;

    public final TextView tipText;

    public final TextView timeText;

    public final TextView totalText;

    public final TextView warningText;

    /**
     * Filled from R.id.recyclerView, the first ID bind tries. A root with no children, or a root
     * that is not a ViewGroup, is therefore reported as missing this ID, even though every other
     * view would be missing too.
     */
    public final RecyclerView recyclerView;

    /**
     * Built by FlightTravelerFlightSummaryBinding.bind from the view whose ID has the same name as
     * this field, after a null check on that view.
     */
    public final FlightTravelerFlightSummaryBinding flightSummaryBinding;

    public final LinearLayout signInLayout;

    public final ChatEditText emailEditText;

    public final TextView phoneCodeText;

    public final ChatEditText phoneEditText;

    public final TextView fromCityText;

    public final TextView toCityText;

    public final ImageView passengerIcon;

    public final TextView passengerCountText;

    public final ImageView tripTypeIcon;

    public final TextView tripTypeText;

    public final TextView travelDatesText;

    public final LinearLayout returnFlightLayout;

    public final ImageView returnAirlineLogo;

    public final TextView returnTimeText;

    public final TextView returnDateText;

    public final TextView returnFromText;

    public final TextView returnToText;

    public final TextView returnDurationText;

    public final TextView nightsText;

    public final TextView outwardWaitListText;

    public final TextView returnWaitListText;

    public final ImageView outwardAirlineLogo;

    public final TextView outwardTimeText;

    public final TextView outwardDateText;

    public final TextView outwardFromText;

    public final TextView outwardToText;

    public final TextView outwardDurationText;

    public final TextView outwardPlusOneDayText;

    public final TextView returnPlusOneDayText;

    public final RecyclerView travelerRecyclerView;

    /**
     * Cast to Button in bind. An AppCompatButton under R.id.backButton passes as well, because
     * AppCompatButton extends Button. The same holds for signInButton and callButton.
     */
    public final Button backButton;

    public final TextView emailErrorText;

    public final TextView emailLabel;

    /**
     * A Material TextInputLayout found by its own ID. emailEditText is found separately by its own
     * ID and is not read from this container, so nothing checks that the two are parent and child.
     * phoneInputLayout and phoneEditText are handled the same way.
     */
    public final TextInputLayout emailInputLayout;

    public final TextView phoneLabel;

    public final TextView phoneErrorText;

    public final TextInputLayout phoneInputLayout;

    /**
     * Receives the same cast root as rootView and footerLayout. This field, footerLayout and
     * getRoot() all return one object.
     */
    public final RelativeLayout rootLayout;

    public final Button signInButton;

    public final Button callButton;

    public final TextView passengerErrorText;

    public final TextView toolbarTitle;

    public final TextView firstSectionTitle;

    public final TextView secondSectionTitle;

    public final TextView descriptionText;

    public final TextView thirdSectionTitle;

    /**
     * Parameter order differs from field order and must match the argument order in bind exactly.
     * Many neighbouring parameters share the TextView type, so swapping two arguments still
     * compiles and silently binds the wrong views.
     */
    private FlightTravelerBinding(RelativeLayout rootView,
            RecyclerView recyclerView,
            CardView cardView,
            TextView headerTitle,
            EditText messageInput,
            TextView subtitleText,
            TextView statusText,
            TextView hintText,
            LinearLayout inputContainer,
            ChatEditText chatInput,
            ScreenBinding headerBinding,
            ItemLayoutBinding footerBinding,
            TextView timeText,
            TextView dateText,
            TextView nameText,
            TextView priceText,
            RelativeLayout cancelLayout,
            ImageView iconLeft,
            ImageView iconRight,
            TextView labelText,
            TextView valueText,
            ImageView badgeIconOne,
            ImageView badgeIconTwo,
            ImageView arrowIcon,
            ImageView closeIcon,
            RelativeLayout actionLayout,
            AppCompatButton submitButton,
            RelativeLayout buttonLayout,
            ImageView dividerIcon,
            RelativeLayout footerLayout,
            LinearLayout contentLayout,
            ChatEditText replyInput,
            TextView detailText,
            NestedScrollView scrollContainer,
            TextView amountText,
            TextView feeText,
            TextView totalText,
            TextView taxText,
            LinearLayout summaryLayout,
            TextView noteText,
            TextView memoText,
            TextView tagText,
            ImageView statusIcon,
            LinearLayout statusLayout,
            TextView bannerText,
            RelativeLayout bannerLayout,
            CardListBinding inputBarBinding,
            TextView emptyText,
            View divider,
            TextView linkText,
            TextView helpText,
            TextView errorText,
            TextView captionText,
            TextView infoText,
            TextView warningText,
            TextView noticeText,
            TextView tipText,
            TextView footnoteText,
            TextView counterText,
            TextView placeholderText,
            LinearLayout topLayout,
            LinearLayout extraLayout,
            FlightTravelerFlightSummaryBinding flightSummaryBinding,
            LinearLayout signInLayout,
            ChatEditText emailEditText,
            TextView phoneCodeText,
            ChatEditText phoneEditText,
            TextView fromCityText,
            TextView toCityText,
            ImageView passengerIcon,
            TextView passengerCountText,
            ImageView tripTypeIcon,
            TextView tripTypeText,
            TextView travelDatesText,
            LinearLayout returnFlightLayout,
            ImageView returnAirlineLogo,
            TextView returnTimeText,
            TextView returnDateText,
            TextView returnFromText,
            TextView returnToText,
            TextView returnDurationText,
            TextView nightsText,
            TextView outwardWaitListText,
            TextView returnWaitListText,
            ImageView outwardAirlineLogo,
            TextView outwardTimeText,
            TextView outwardDateText,
            TextView outwardFromText,
            TextView outwardToText,
            TextView outwardDurationText,
            TextView outwardPlusOneDayText,
            TextView returnPlusOneDayText,
            RecyclerView travelerRecyclerView,
            Button backButton,
            TextView emailErrorText,
            TextView emailLabel,
            TextInputLayout emailInputLayout,
            TextView phoneLabel,
            TextView phoneErrorText,
            TextInputLayout phoneInputLayout,
            RelativeLayout rootLayout,
            Button signInButton,
            Button callButton,
            TextView passengerErrorText,
            TextView toolbarTitle,
            TextView firstSectionTitle,
            TextView secondSectionTitle,
            TextView descriptionText,
            TextView thirdSectionTitle) {
        // Each parameter is stored in the field of the same name, with no checks. Non-null values
        // depend entirely on bind, which is the only caller. Only references are stored, so the
        // binding reads and changes the live views in the tree.
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.headerTitle = headerTitle;
        this.messageInput = messageInput;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.inputContainer = inputContainer;
        this.chatInput = chatInput;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.timeText = timeText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.cancelLayout = cancelLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.labelText = labelText;
        this.valueText = valueText;
        this.badgeIconOne = badgeIconOne;
        this.badgeIconTwo = badgeIconTwo;
        this.arrowIcon = arrowIcon;
        this.closeIcon = closeIcon;
        this.actionLayout = actionLayout;
        this.submitButton = submitButton;
        this.buttonLayout = buttonLayout;
        this.dividerIcon = dividerIcon;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.replyInput = replyInput;
        this.detailText = detailText;
        this.scrollContainer = scrollContainer;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.taxText = taxText;
        this.summaryLayout = summaryLayout;
        this.noteText = noteText;
        this.memoText = memoText;
        this.tagText = tagText;
        this.statusIcon = statusIcon;
        this.statusLayout = statusLayout;
        this.bannerText = bannerText;
        this.bannerLayout = bannerLayout;
        this.inputBarBinding = inputBarBinding;
        this.emptyText = emptyText;
        this.divider = divider;
        this.linkText = linkText;
        this.helpText = helpText;
        this.errorText = errorText;
        this.captionText = captionText;
        this.infoText = infoText;
        this.warningText = warningText;
        this.noticeText = noticeText;
        this.tipText = tipText;
        this.footnoteText = footnoteText;
        this.counterText = counterText;
        this.placeholderText = placeholderText;
        this.topLayout = topLayout;
        this.extraLayout = extraLayout;
        this.flightSummaryBinding = flightSummaryBinding;
        this.signInLayout = signInLayout;
        this.emailEditText = emailEditText;
        this.phoneCodeText = phoneCodeText;
        this.phoneEditText = phoneEditText;
        this.fromCityText = fromCityText;
        this.toCityText = toCityText;
        this.passengerIcon = passengerIcon;
        this.passengerCountText = passengerCountText;
        this.tripTypeIcon = tripTypeIcon;
        this.tripTypeText = tripTypeText;
        this.travelDatesText = travelDatesText;
        this.returnFlightLayout = returnFlightLayout;
        this.returnAirlineLogo = returnAirlineLogo;
        this.returnTimeText = returnTimeText;
        this.returnDateText = returnDateText;
        this.returnFromText = returnFromText;
        this.returnToText = returnToText;
        this.returnDurationText = returnDurationText;
        this.nightsText = nightsText;
        this.outwardWaitListText = outwardWaitListText;
        this.returnWaitListText = returnWaitListText;
        this.outwardAirlineLogo = outwardAirlineLogo;
        this.outwardTimeText = outwardTimeText;
        this.outwardDateText = outwardDateText;
        this.outwardFromText = outwardFromText;
        this.outwardToText = outwardToText;
        this.outwardDurationText = outwardDurationText;
        this.outwardPlusOneDayText = outwardPlusOneDayText;
        this.returnPlusOneDayText = returnPlusOneDayText;
        this.travelerRecyclerView = travelerRecyclerView;
        this.backButton = backButton;
        this.emailErrorText = emailErrorText;
        this.emailLabel = emailLabel;
        this.emailInputLayout = emailInputLayout;
        this.phoneLabel = phoneLabel;
        this.phoneErrorText = phoneErrorText;
        this.phoneInputLayout = phoneInputLayout;
        // The cast root is stored here a third time, after rootView and footerLayout.
        this.rootLayout = rootLayout;
        this.signInButton = signInButton;
        this.callButton = callButton;
        this.passengerErrorText = passengerErrorText;
        this.toolbarTitle = toolbarTitle;
        this.firstSectionTitle = firstSectionTitle;
        this.secondSectionTitle = secondSectionTitle;
        this.descriptionText = descriptionText;
        this.thirdSectionTitle = thirdSectionTitle;
    }

    /**
     * Returns the same object that footerLayout and rootLayout hold. It is typed as RelativeLayout
     * because bind cast the root before building the binding.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and never attaches. Without a parent, the inflater applies none of
     * the layout_ attributes on the root element.
     */
    public static FlightTravelerBinding inflate(LayoutInflater inflater) {
        // Delegates to the three-argument overload, so the same lookups run. The same
        // NullPointerException or ClassCastException can come out of this call.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    public static FlightTravelerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. Given attach true, it would return the
        // parent, and bind would then run on the wrong view. The parent is still passed so the
        // root's layout attributes become layout params for it.
        View root = inflater.inflate(R.layout.flight_traveler, parent, false);
        // When attachToParent is false, a non-null parent only shapes the root's layout params.
        // The caller then chooses when to add getRoot() to a container.
        if (attachToParent) {
            // Attached before binding, so if bind throws, the inflated view stays in parent.
            parent.addView(root);
        }
        // root is the top view of the newly inflated layout, which is what bind expects. When
        // attachToParent is true, the parent already holds root at this point, but the lookups
        // still search only under root.
        return bind(root);
    }

    /**
     * Looks up every view in a fixed order and builds the binding. The first lookup that yields
     * null stops the chain, and later IDs are not tried. With several views missing, only the
     * earliest in this order is reported. A view of the wrong widget type throws
     * ClassCastException at its cast instead.
     */
    public static FlightTravelerBinding bind(View rootView) {

        // Declared outside the labelled block and set before each lookup. After a break it still
        // holds the ID that yielded null.
        int id;
        // Every break leaves this block and falls through to the throw below. The only normal exit
        // is the return at its end.
        missingId: {
            // findChildViewById returns null when rootView is not a ViewGroup, so such a root
            // fails here and the error names recyclerView. A null rootView also ends the lookups
            // here and then throws when its resources are read to build the message.
            id = R.id.recyclerView;
            // The search starts at each direct child of the root in child order and goes down
            // through that child's subtree, so a view carrying the ID on the root itself is never
            // matched. With a duplicated ID, the match reached first in that walk wins. Every
            // lookup walks the tree again, so bind can cost up to one full traversal per ID.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.messageInput;
            // The only input looked up as a plain EditText, so any EditText subclass under
            // R.id.messageInput passes this cast.
            EditText messageInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (messageInput == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.inputContainer;
            // A LinearLayout or a subclass passes. Any other ViewGroup under this ID, such as a
            // RelativeLayout, throws ClassCastException here rather than the missing-view error.
            LinearLayout inputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.chatInput;
            // The widget under R.id.chatInput must be a ChatEditText or a subclass of it. Anything
            // else found under this ID throws ClassCastException at the cast.
            ChatEditText chatInput = (ChatEditText) ViewBindings.findChildViewById(rootView, id);
            if (chatInput == null) {
                break missingId;
            }

            // The included view is taken as a plain View. Its nested binding is built only after
            // the null check, so a missing include is reported with this layout's ID.
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Nothing here catches exceptions, so anything thrown inside ScreenBinding.bind leaves
            // this method unchanged, and no later ID is checked.
            ScreenBinding headerBinding = ScreenBinding.bind(headerView);

            // Same handling as the header: null check first, nested binding second.
            id = R.id.footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // The header and footer subtrees are searched by every later lookup as well. If an
            // included layout holds a view with an ID used below, such as timeText, that lookup
            // may return the included view when it comes earlier in the walk.
            ItemLayoutBinding footerBinding = ItemLayoutBinding.bind(footerView);

            id = R.id.timeText;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // Looked up by innerLayout but stored as cancelLayout.
            id = R.id.innerLayout;
            // If this view is missing, the exception names innerLayout, not cancelLayout. Search
            // logs and crash reports for the ID name.
            RelativeLayout cancelLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cancelLayout == null) {
                break missingId;
            }

            id = R.id.iconLeft;
            ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = R.id.iconRight;
            ImageView iconRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.badgeIconOne;
            ImageView badgeIconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeIconOne == null) {
                break missingId;
            }

            id = R.id.badgeIconTwo;
            ImageView badgeIconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeIconTwo == null) {
                break missingId;
            }

            id = R.id.arrowIcon;
            ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.actionLayout;
            RelativeLayout actionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.submitButton;
            // A widget under this ID that is a Button but not an AppCompatButton throws
            // ClassCastException here.
            AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            RelativeLayout buttonLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.dividerIcon;
            ImageView dividerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dividerIcon == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here. This happens
            // only after the 28 lookups above have succeeded, so a missing earlier view is
            // reported first.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.contentLayout;
            // Lookups continue after the root cast. From here on, bind can fail only through a
            // missing ID, a widget of the wrong type, or an exception from a nested bind.
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.replyInput;
            ChatEditText replyInput = (ChatEditText) ViewBindings.findChildViewById(rootView, id);
            if (replyInput == null) {
                break missingId;
            }

            id = R.id.detailText;
            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.scrollContainer;
            // Cast to the androidx NestedScrollView. A framework ScrollView under this ID fails
            // the cast, because the two classes are unrelated apart from both extending
            // FrameLayout.
            NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.amountText;
            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.feeText;
            TextView feeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.totalText;
            TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.taxText;
            TextView taxText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingId;
            }

            id = R.id.summaryLayout;
            LinearLayout summaryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = R.id.noteText;
            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.memoText;
            TextView memoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (memoText == null) {
                break missingId;
            }

            id = R.id.tagText;
            TextView tagText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.bannerText;
            TextView bannerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bannerText == null) {
                break missingId;
            }

            id = R.id.bannerLayout;
            RelativeLayout bannerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            // Third nested binding, built only once the view is known to be non-null.
            id = R.id.inputBar;
            View inputBarView = ViewBindings.findChildViewById(rootView, id);
            if (inputBarView == null) {
                break missingId;
            }
            // Same null-then-bind order as header and footer. If CardListBinding.bind throws, the
            // lookups from emptyText onward never run.
            CardListBinding inputBarBinding = CardListBinding.bind(inputBarView);

            id = R.id.emptyText;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // Kept as a plain View with no cast, so any widget type is accepted under this ID.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.linkText;
            TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.helpText;
            TextView helpText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (helpText == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.warningText;
            TextView warningText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingId;
            }

            id = R.id.noticeText;
            TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            id = R.id.tipText;
            TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.footnoteText;
            TextView footnoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }

            id = R.id.counterText;
            TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.placeholderText;
            TextView placeholderText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (placeholderText == null) {
                break missingId;
            }

            id = R.id.topLayout;
            LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.extraLayout;
            LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            // The root view is passed both as the root and as footerLayout.
            id = R.id.flightSummaryBinding;
            View flightSummaryBindingView = ViewBindings.findChildViewById(rootView, id);
            if (flightSummaryBindingView == null) {
                break missingId;
            }
            // Any exception from FlightTravelerFlightSummaryBinding.bind leaves bind at once, so
            // signInLayout and the IDs after it are not checked in that case.
            FlightTravelerFlightSummaryBinding flightSummaryBinding = FlightTravelerFlightSummaryBinding.bind(flightSummaryBindingView);
            id = R.id.signInLayout;
            LinearLayout signInLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (signInLayout == null) {
                break missingId;
            }
            id = R.id.emailEditText;
            // Requires a ChatEditText under R.id.emailEditText. phoneEditText below has the same
            // rule.
            ChatEditText emailEditText = (ChatEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }
            id = R.id.phoneCodeText;
            TextView phoneCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneCodeText == null) {
                break missingId;
            }
            id = R.id.phoneEditText;
            ChatEditText phoneEditText = (ChatEditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }
            id = R.id.fromCityText;
            TextView fromCityText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fromCityText == null) {
                break missingId;
            }
            id = R.id.toCityText;
            TextView toCityText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toCityText == null) {
                break missingId;
            }
            id = R.id.passengerIcon;
            ImageView passengerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (passengerIcon == null) {
                break missingId;
            }
            id = R.id.passengerCountText;
            TextView passengerCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (passengerCountText == null) {
                break missingId;
            }
            id = R.id.tripTypeIcon;
            ImageView tripTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tripTypeIcon == null) {
                break missingId;
            }
            id = R.id.tripTypeText;
            TextView tripTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tripTypeText == null) {
                break missingId;
            }
            id = R.id.travelDatesText;
            TextView travelDatesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (travelDatesText == null) {
                break missingId;
            }
            // Required like every other ID, so this view must exist in the layout whatever the
            // caller later does with its visibility. Leaving it out of the XML makes bind throw.
            id = R.id.returnFlightLayout;
            LinearLayout returnFlightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (returnFlightLayout == null) {
                break missingId;
            }
            id = R.id.returnAirlineLogo;
            ImageView returnAirlineLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (returnAirlineLogo == null) {
                break missingId;
            }
            id = R.id.returnTimeText;
            TextView returnTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (returnTimeText == null) {
                break missingId;
            }
            id = R.id.returnDateText;
            TextView returnDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (returnDateText == null) {
                break missingId;
            }
            id = R.id.returnFromText;
            TextView returnFromText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (returnFromText == null) {
                break missingId;
            }
            id = R.id.returnToText;
            TextView returnToText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (returnToText == null) {
                break missingId;
            }
            id = R.id.returnDurationText;
            TextView returnDurationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (returnDurationText == null) {
                break missingId;
            }
            id = R.id.nightsText;
            TextView nightsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nightsText == null) {
                break missingId;
            }
            id = R.id.outwardWaitListText;
            TextView outwardWaitListText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (outwardWaitListText == null) {
                break missingId;
            }
            id = R.id.returnWaitListText;
            TextView returnWaitListText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (returnWaitListText == null) {
                break missingId;
            }
            id = R.id.outwardAirlineLogo;
            ImageView outwardAirlineLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (outwardAirlineLogo == null) {
                break missingId;
            }
            id = R.id.outwardTimeText;
            TextView outwardTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (outwardTimeText == null) {
                break missingId;
            }
            id = R.id.outwardDateText;
            TextView outwardDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (outwardDateText == null) {
                break missingId;
            }
            id = R.id.outwardFromText;
            TextView outwardFromText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (outwardFromText == null) {
                break missingId;
            }
            id = R.id.outwardToText;
            TextView outwardToText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (outwardToText == null) {
                break missingId;
            }
            id = R.id.outwardDurationText;
            TextView outwardDurationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (outwardDurationText == null) {
                break missingId;
            }
            id = R.id.outwardPlusOneDayText;
            TextView outwardPlusOneDayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (outwardPlusOneDayText == null) {
                break missingId;
            }
            id = R.id.returnPlusOneDayText;
            TextView returnPlusOneDayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (returnPlusOneDayText == null) {
                break missingId;
            }
            id = R.id.travelerRecyclerView;
            // Found by its own ID, apart from recyclerView. Nothing checks that lookups return
            // distinct views, so if both IDs resolved to one widget, both fields would hold it.
            RecyclerView travelerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (travelerRecyclerView == null) {
                break missingId;
            }
            id = R.id.backButton;
            Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.emailErrorText;
            TextView emailErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emailErrorText == null) {
                break missingId;
            }
            id = R.id.emailLabel;
            TextView emailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }
            id = R.id.emailInputLayout;
            // Cast to the Material TextInputLayout. The widget under this ID must be that class or
            // a subclass, or the cast throws.
            TextInputLayout emailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }
            id = R.id.phoneLabel;
            TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneLabel == null) {
                break missingId;
            }
            id = R.id.phoneErrorText;
            TextView phoneErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneErrorText == null) {
                break missingId;
            }
            id = R.id.phoneInputLayout;
            TextInputLayout phoneInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (phoneInputLayout == null) {
                break missingId;
            }
            id = R.id.signInButton;
            Button signInButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }
            id = R.id.callButton;
            Button callButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }
            id = R.id.passengerErrorText;
            TextView passengerErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (passengerErrorText == null) {
                break missingId;
            }
            id = R.id.toolbarTitle;
            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            id = R.id.firstSectionTitle;
            TextView firstSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstSectionTitle == null) {
                break missingId;
            }
            id = R.id.secondSectionTitle;
            TextView secondSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondSectionTitle == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.thirdSectionTitle;
            // Last lookup. Once it succeeds, id is not read again, because the throw below can
            // only be reached through a break.
            TextView thirdSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdSectionTitle == null) {
                break missingId;
            }
            // rootLayout is passed three times: first as rootView, again in the footerLayout slot
            // after dividerIcon, and again in the rootLayout slot after phoneInputLayout. Every
            // other argument must sit at the same position as its constructor parameter. Many
            // neighbours are TextViews, so a misplaced one still compiles.
            return new FlightTravelerBinding(rootLayout,
                    recyclerView,
                    cardView,
                    headerTitle,
                    messageInput,
                    subtitleText,
                    statusText,
                    hintText,
                    inputContainer,
                    chatInput,
                    headerBinding,
                    footerBinding,
                    timeText,
                    dateText,
                    nameText,
                    priceText,
                    cancelLayout,
                    iconLeft,
                    iconRight,
                    labelText,
                    valueText,
                    badgeIconOne,
                    badgeIconTwo,
                    arrowIcon,
                    closeIcon,
                    actionLayout,
                    submitButton,
                    buttonLayout,
                    dividerIcon,
                    rootLayout,
                    contentLayout,
                    replyInput,
                    detailText,
                    scrollContainer,
                    amountText,
                    feeText,
                    totalText,
                    taxText,
                    summaryLayout,
                    noteText,
                    memoText,
                    tagText,
                    statusIcon,
                    statusLayout,
                    bannerText,
                    bannerLayout,
                    inputBarBinding,
                    emptyText,
                    divider,
                    linkText,
                    helpText,
                    errorText,
                    captionText,
                    infoText,
                    warningText,
                    noticeText,
                    tipText,
                    footnoteText,
                    counterText,
                    placeholderText,
                    topLayout,
                    extraLayout,
                    flightSummaryBinding,
                    signInLayout,
                    emailEditText,
                    phoneCodeText,
                    phoneEditText,
                    fromCityText,
                    toCityText,
                    passengerIcon,
                    passengerCountText,
                    tripTypeIcon,
                    tripTypeText,
                    travelDatesText,
                    returnFlightLayout,
                    returnAirlineLogo,
                    returnTimeText,
                    returnDateText,
                    returnFromText,
                    returnToText,
                    returnDurationText,
                    nightsText,
                    outwardWaitListText,
                    returnWaitListText,
                    outwardAirlineLogo,
                    outwardTimeText,
                    outwardDateText,
                    outwardFromText,
                    outwardToText,
                    outwardDurationText,
                    outwardPlusOneDayText,
                    returnPlusOneDayText,
                    travelerRecyclerView,
                    backButton,
                    emailErrorText,
                    emailLabel,
                    emailInputLayout,
                    phoneLabel,
                    phoneErrorText,
                    phoneInputLayout,
                    rootLayout,
                    signInButton,
                    callButton,
                    passengerErrorText,
                    toolbarTitle,
                    firstSectionTitle,
                    secondSectionTitle,
                    descriptionText,
                    thirdSectionTitle);
        }
        // Turns the numeric ID into its full "package:id/entry" form, so the message names the
        // view instead of a bare integer.
        String missingIdName = rootView.getResources().getResourceName(id);
        // A layout lacking any required ID fails here at bind time rather than later at the first
        // use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

}
