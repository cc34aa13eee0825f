/*
 * Binds the flight detail sheet layout. inflate builds flight_detail_sheet, optionally adds it to
 * a parent, and hands the root to bind; bind can also be called directly on a tree built
 * elsewhere. bind looks up sixty-three views by id in a fixed order and treats the bound view
 * itself as both root and contentLayout. It then passes sixty-five values positionally to the
 * private constructor, which stores each in a public final field. The first missing view ends the
 * lookups and becomes a NullPointerException naming its id. Each bind call returns a new instance
 * with no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.utils.CustomTextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;

/**
 * Holds references to every view of flight_detail_sheet, so callers read fields instead of
 * searching the view tree again. Instances come only from bind or inflate. Every field is
 * non-null, because bind throws before construction if any lookup fails.
 */
public final class FlightDetailSheetBinding {

    /**
     * The fields are declared in two groups, here and after getRoot. All of them are final and
     * assigned exactly once, in the constructor.
     */
    public final RelativeLayout bannerLayout;

    public final ImageView avatarImage;
    /**
     * nameText and the other CustomTextView fields must be that class or a subclass in the layout.
     * A plain TextView under these ids makes bind throw ClassCastException.
     */
    public final CustomTextView nameText;
    public final TextView titleText;
    public final LinearLayout tagsLayout;
    public final TextView dateText;
    public final TextView labelOne;

    public final TextView labelTwo;
    public final TextView locationText;
    public final TextView timestampText;
    public final ImageView iconImage;
    public final LinearLayout headerLayout;

    public final TextView countText;
    public final TextView subtitleText;
    public final CustomTextView descriptionText;
    /**
     * Never looked up by id. bind fills it with the bound view cast to RelativeLayout, so it is
     * always the same object that getRoot returns.
     */
    public final RelativeLayout contentLayout;
    public final RelativeLayout statsLayout;

    public final TextView followersText;

    public final TextView linkText;
    public final LinearLayout actionsLayout;
    /**
     * itemList and secondList are both required RecyclerView instances. Each must be present under
     * the bound view for bind to succeed.
     */
    public final RecyclerView itemList;
    /**
     * primaryButton and secondaryButton are typed AppCompatButton, which is narrower than the
     * Button used for closeButton, cancelButton and selectButton. A plain Button under these two
     * ids fails the cast.
     */
    public final AppCompatButton primaryButton;
    public final LinearLayout footerActions;
    public final AppCompatButton secondaryButton;
    public final RecyclerView secondList;

    public final TextView hintText;

    public final LinearLayout badgesLayout;

    public final RelativeLayout footerLayout;

    public final TextView errorText;
    public final TextView emptyText;
    public final RelativeLayout emptyLayout;

    public final CustomTextView footnoteText;
    public final CustomTextView summaryText;
    public final CustomTextView captionText;
    public final CustomTextView captionTwoText;
    public final CustomTextView captionThreeText;
    /**
     * The three dividers are typed as plain View and fetched without a cast. Any view class is
     * accepted for them, and only a missing one makes bind fail.
     */
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    /**
     * Found by id under the bound view. It is a ScrollView inside the root, not the root itself.
     */
    public final ScrollView scrollContainer;
    public final CustomTextView bioText;
    /**
     * This is the same object as contentLayout: bind passes the bound view as both.
     */
    private final RelativeLayout root;


    /**
     * Parameters are positional and many share a type. A swapped argument in bind still compiles
     * and silently puts one view into another's field. Keep the call in bind in exactly this
     * parameter order, which differs from the field declaration order.
     */
    private FlightDetailSheetBinding(
            RelativeLayout root,
            TextView titleText,
            TextView subtitleText,
            LinearLayout headerLayout,
            CustomTextView nameText,
            RelativeLayout contentLayout,
            AppCompatButton primaryButton,
            AppCompatButton secondaryButton,
            LinearLayout actionsLayout,
            TextView dateText,
            CustomTextView bioText,
            TextView locationText,
            TextView countText,
            RelativeLayout statsLayout,
            TextView followersText,
            CustomTextView descriptionText,
            TextView linkText,
            RelativeLayout footerLayout,
            RelativeLayout bannerLayout,
            ImageView avatarImage,
            LinearLayout tagsLayout,
            LinearLayout badgesLayout,
            TextView labelOne,
            TextView labelTwo,
            ImageView iconImage,
            TextView emptyText,
            CustomTextView summaryText,
            RecyclerView itemList,
            LinearLayout footerActions,
            TextView errorText,
            ScrollView scrollContainer,
            TextView hintText,
            CustomTextView captionText,
            CustomTextView captionTwoText,
            CustomTextView captionThreeText,
            TextView timestampText,
            RelativeLayout emptyLayout,
            RecyclerView secondList,
            View dividerTop,
            View dividerMiddle,
            View dividerBottom,
            CustomTextView footnoteText,
            LinearLayout sideLayout,
            LinearLayout bottomLayout,
            LinearLayout detailLayout,
            TextView airlineNameText,
            TextView flightCodeText,
            TextView classText,
            TextView holdStatusView,
            TextView departureDateText,
            Button closeButton,
            Button cancelButton,
            Button selectButton,
            TextView durationLabelText,
            TextView durationText,
            TextView stopText,
            TextView cabinBaggageText,
            TextView mealText,
            TextView baggageText,
            TextView ticketPolicyText,
            TextView routeText,
            LinearLayout visaNoteLayout,
            RecyclerView multiAirlineRecycler,
            LinearLayout singleAirlineLayout,
            RecyclerView routeRecycler
    ) {
        // root and contentLayout receive the same argument from bind, so both fields refer to one
        // view.
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.actionsLayout = actionsLayout;
        this.dateText = dateText;
        this.bioText = bioText;
        this.locationText = locationText;
        this.countText = countText;
        this.statsLayout = statsLayout;
        this.followersText = followersText;
        this.descriptionText = descriptionText;
        this.linkText = linkText;
        this.footerLayout = footerLayout;
        this.bannerLayout = bannerLayout;
        this.avatarImage = avatarImage;
        this.tagsLayout = tagsLayout;
        this.badgesLayout = badgesLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.iconImage = iconImage;
        this.emptyText = emptyText;
        this.summaryText = summaryText;
        this.itemList = itemList;
        this.footerActions = footerActions;
        this.errorText = errorText;
        this.scrollContainer = scrollContainer;
        this.hintText = hintText;
        this.captionText = captionText;
        this.captionTwoText = captionTwoText;
        this.captionThreeText = captionThreeText;
        this.timestampText = timestampText;
        this.emptyLayout = emptyLayout;
        this.secondList = secondList;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.footnoteText = footnoteText;
        // The last twenty-three parameters, from sideLayout to routeRecycler, set the fields
        // declared after getRoot.
        this.sideLayout = sideLayout;
        this.bottomLayout = bottomLayout;
        this.detailLayout = detailLayout;
        this.airlineNameText = airlineNameText;
        this.flightCodeText = flightCodeText;
        this.classText = classText;
        this.holdStatusView = holdStatusView;
        this.departureDateText = departureDateText;
        this.closeButton = closeButton;
        this.cancelButton = cancelButton;
        this.selectButton = selectButton;
        this.durationLabelText = durationLabelText;
        this.durationText = durationText;
        this.stopText = stopText;
        this.cabinBaggageText = cabinBaggageText;
        this.mealText = mealText;
        this.baggageText = baggageText;
        this.ticketPolicyText = ticketPolicyText;
        this.routeText = routeText;
        this.visaNoteLayout = visaNoteLayout;
        this.multiAirlineRecycler = multiAirlineRecycler;
        this.singleAirlineLayout = singleAirlineLayout;
        this.routeRecycler = routeRecycler;
    }

    /**
     * Precondition: view is a RelativeLayout containing all sixty-three ids. Each lookup searches
     * the subtree again, so bind is costly enough that it should be called once per inflated tree,
     * with the result kept.
     */
    public static FlightDetailSheetBinding bind(View view) {
        // Left without an initializer. The first statement in the block assigns it before any
        // break, which satisfies Java's definite-assignment rule at the throw after the block.
        int id;

        // Leaves the block on the first missing view; id then holds its resource id.
        lookup:
        {
            // Lookups run in this fixed order. When several views are missing, only the first one
            // in this order is named in the exception.
            id = R.id.titleText;
            // If two views under the bound view share an id, the search returns whichever it
            // reaches first, and only that one is bound.
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) break lookup;
            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) break lookup;
            id = R.id.headerLayout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) break lookup;
            id = R.id.nameText;
            // This is the first CustomTextView cast. A view that exists under this id but has a
            // different class throws ClassCastException before the null check can run.
            CustomTextView nameText = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (nameText == null) break lookup;
            // No lookup here, because the content layout is the bound view itself. id is left
            // unchanged, so a later failure still reports the right name. The cast throws
            // ClassCastException if view is not a RelativeLayout, but only after the four lookups
            // above have succeeded.
            RelativeLayout contentLayout = (RelativeLayout) view;
            id = R.id.primaryButton;
            // This is the first lookup after the contentLayout step. A failure from here on is
            // reported with this or a later id, never with a contentLayout id.
            AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (primaryButton == null) break lookup;
            id = R.id.secondaryButton;
            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (secondaryButton == null) break lookup;
            id = R.id.actionsLayout;
            LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (actionsLayout == null) break lookup;
            id = R.id.dateText;
            TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
            if (dateText == null) break lookup;
            id = R.id.bioText;
            CustomTextView bioText = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (bioText == null) break lookup;
            id = R.id.locationText;
            TextView locationText = (TextView) ViewBindings.findChildViewById(view, id);
            if (locationText == null) break lookup;
            id = R.id.countText;
            TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
            if (countText == null) break lookup;
            id = R.id.statsLayout;
            // statsLayout, footerLayout, bannerLayout and emptyLayout must all be RelativeLayout.
            // A LinearLayout under one of these ids fails the cast.
            RelativeLayout statsLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (statsLayout == null) break lookup;
            id = R.id.followersText;
            TextView followersText = (TextView) ViewBindings.findChildViewById(view, id);
            if (followersText == null) break lookup;
            id = R.id.descriptionText;
            CustomTextView descriptionText = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (descriptionText == null) break lookup;
            id = R.id.linkText;
            TextView linkText = (TextView) ViewBindings.findChildViewById(view, id);
            if (linkText == null) break lookup;
            id = R.id.footerLayout;
            RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) break lookup;
            id = R.id.bannerLayout;
            RelativeLayout bannerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (bannerLayout == null) break lookup;
            id = R.id.avatarImage;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) break lookup;
            id = R.id.tagsLayout;
            LinearLayout tagsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (tagsLayout == null) break lookup;
            id = R.id.badgesLayout;
            LinearLayout badgesLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (badgesLayout == null) break lookup;
            id = R.id.labelOne;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelOne == null) break lookup;
            id = R.id.labelTwo;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTwo == null) break lookup;
            id = R.id.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage == null) break lookup;
            id = R.id.emptyText;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
            if (emptyText == null) break lookup;
            id = R.id.summaryText;
            CustomTextView summaryText = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (summaryText == null) break lookup;
            id = R.id.itemList;
            // This is the first of four RecyclerView lookups. The others are secondList,
            // multiAirlineRecycler and routeRecycler.
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (itemList == null) break lookup;
            id = R.id.footerActions;
            LinearLayout footerActions = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (footerActions == null) break lookup;
            id = R.id.errorText;
            TextView errorText = (TextView) ViewBindings.findChildViewById(view, id);
            if (errorText == null) break lookup;
            id = R.id.scrollContainer;
            // If scrollContainer is missing, the exception names it, and none of the lookups after
            // it run.
            ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollContainer == null) break lookup;
            id = R.id.hintText;
            TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
            if (hintText == null) break lookup;
            id = R.id.captionText;
            CustomTextView captionText = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (captionText == null) break lookup;
            id = R.id.captionTwoText;
            CustomTextView captionTwoText = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (captionTwoText == null) break lookup;
            id = R.id.captionThreeText;
            CustomTextView captionThreeText = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (captionThreeText == null) break lookup;
            id = R.id.timestampText;
            TextView timestampText = (TextView) ViewBindings.findChildViewById(view, id);
            if (timestampText == null) break lookup;
            id = R.id.emptyLayout;
            RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (emptyLayout == null) break lookup;
            id = R.id.secondList;
            RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (secondList == null) break lookup;
            id = R.id.dividerTop;
            // The divider lookups have no cast. They fail only on a null result.
            View dividerTop = ViewBindings.findChildViewById(view, id);
            if (dividerTop == null) break lookup;
            id = R.id.dividerMiddle;
            View dividerMiddle = ViewBindings.findChildViewById(view, id);
            if (dividerMiddle == null) break lookup;
            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(view, id);
            if (dividerBottom == null) break lookup;
            id = R.id.footnoteText;
            CustomTextView footnoteText = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (footnoteText == null) break lookup;
            // sideLayout and bottomLayout close the first group of lookups. Everything after them
            // fills the fields declared below getRoot.
            id = R.id.sideLayout;
            LinearLayout sideLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (sideLayout == null) break lookup;
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (bottomLayout == null) break lookup;
            // Arguments must follow the constructor's parameter list, not the field order.
            // contentLayout appears twice, once as root and once as contentLayout.
            id = R.id.detailLayout;
            // The constructor receives detailLayout as its forty-sixth argument, matching its
            // place in the parameter list.
            LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (detailLayout == null) break lookup;
            id = R.id.airlineNameText;
            TextView airlineNameText = (TextView) ViewBindings.findChildViewById(view, id);
            if (airlineNameText == null) break lookup;
            id = R.id.flightCodeText;
            TextView flightCodeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (flightCodeText == null) break lookup;
            id = R.id.classText;
            TextView classText = (TextView) ViewBindings.findChildViewById(view, id);
            if (classText == null) break lookup;
            id = R.id.holdStatusView;
            TextView holdStatusView = (TextView) ViewBindings.findChildViewById(view, id);
            if (holdStatusView == null) break lookup;
            id = R.id.departureDateText;
            TextView departureDateText = (TextView) ViewBindings.findChildViewById(view, id);
            if (departureDateText == null) break lookup;
            id = R.id.closeButton;
            // Typed Button. Since AppCompatButton extends Button, either class under closeButton,
            // cancelButton or selectButton passes the cast.
            Button closeButton = (Button) ViewBindings.findChildViewById(view, id);
            if (closeButton == null) break lookup;
            id = R.id.cancelButton;
            Button cancelButton = (Button) ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) break lookup;
            id = R.id.selectButton;
            Button selectButton = (Button) ViewBindings.findChildViewById(view, id);
            if (selectButton == null) break lookup;
            id = R.id.durationLabelText;
            TextView durationLabelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (durationLabelText == null) break lookup;
            id = R.id.durationText;
            TextView durationText = (TextView) ViewBindings.findChildViewById(view, id);
            if (durationText == null) break lookup;
            id = R.id.stopText;
            TextView stopText = (TextView) ViewBindings.findChildViewById(view, id);
            if (stopText == null) break lookup;
            id = R.id.cabinBaggageText;
            TextView cabinBaggageText = (TextView) ViewBindings.findChildViewById(view, id);
            // cabinBaggageText, mealText and baggageText are separate required views. Missing any
            // one of them fails the whole bind.
            if (cabinBaggageText == null) break lookup;
            id = R.id.mealText;
            TextView mealText = (TextView) ViewBindings.findChildViewById(view, id);
            if (mealText == null) break lookup;
            id = R.id.baggageText;
            TextView baggageText = (TextView) ViewBindings.findChildViewById(view, id);
            if (baggageText == null) break lookup;
            id = R.id.ticketPolicyText;
            TextView ticketPolicyText = (TextView) ViewBindings.findChildViewById(view, id);
            if (ticketPolicyText == null) break lookup;
            id = R.id.routeText;
            TextView routeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (routeText == null) break lookup;
            id = R.id.visaNoteLayout;
            LinearLayout visaNoteLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (visaNoteLayout == null) break lookup;
            id = R.id.multiAirlineRecycler;
            // multiAirlineRecycler and singleAirlineLayout are both required. The layout must
            // contain both, whichever one callers show.
            RecyclerView multiAirlineRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (multiAirlineRecycler == null) break lookup;
            id = R.id.singleAirlineLayout;
            LinearLayout singleAirlineLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (singleAirlineLayout == null) break lookup;
            id = R.id.routeRecycler;
            RecyclerView routeRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
            // This is the last check. Passing it guarantees that all sixty-five constructor
            // arguments below are non-null.
            if (routeRecycler == null) break lookup;
            // contentLayout is passed first, as root, and again sixth, as contentLayout. Swapping
            // same-typed neighbours, such as dividerTop and dividerMiddle, still compiles but
            // binds the wrong view.
            return new FlightDetailSheetBinding(
                    contentLayout,
                    titleText,
                    subtitleText,
                    headerLayout,
                    nameText,
                    contentLayout,
                    primaryButton,
                    secondaryButton,
                    actionsLayout,
                    dateText,
                    bioText,
                    locationText,
                    countText,
                    statsLayout,
                    followersText,
                    descriptionText,
                    linkText,
                    footerLayout,
                    bannerLayout,
                    avatarImage,
                    tagsLayout,
                    badgesLayout,
                    labelOne,
                    labelTwo,
                    iconImage,
                    emptyText,
                    summaryText,
                    itemList,
                    footerActions,
                    errorText,
                    scrollContainer,
                    hintText,
                    captionText,
                    captionTwoText,
                    captionThreeText,
                    timestampText,
                    emptyLayout,
                    secondList,
                    dividerTop,
                    dividerMiddle,
                    dividerBottom,
                    footnoteText,
                    sideLayout,
                    bottomLayout,
                    detailLayout,
                    airlineNameText,
                    flightCodeText,
                    classText,
                    holdStatusView,
                    departureDateText,
                    closeButton,
                    cancelButton,
                    selectButton,
                    durationLabelText,
                    durationText,
                    stopText,
                    cabinBaggageText,
                    mealText,
                    baggageText,
                    ticketPolicyText,
                    routeText,
                    visaNoteLayout,
                    multiAirlineRecycler,
                    singleAirlineLayout,
                    routeRecycler
            );
        }

        // id still holds the resource id of the lookup that failed, and getResourceName turns it
        // into a readable name for the message. If id has no resource name, getResourceName throws
        // Resources.NotFoundException instead.
        String name = view.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never holds a binding with a missing
        // view.
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    /**
     * Inflates flight_detail_sheet and binds it. parent is passed even when not attaching, so the
     * root gets layout params from parent. parent may be null only when attachToRoot is false,
     * since addView is called on it otherwise.
     */
    public static FlightDetailSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passing false makes inflate return the layout root itself rather than parent, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.flight_detail_sheet, parent, false);
        // Attaching happens before bind. If bind then throws, the view has already been added to
        // parent.
        if (attachToRoot) parent.addView(root);
        // bind casts root to RelativeLayout, so the root element of flight_detail_sheet must be a
        // RelativeLayout. A missing child throws from here after any addView has already taken
        // effect.
        return bind(root);
    }

    /**
     * Returns the view given to bind, the same object as contentLayout.
     */
    public RelativeLayout getRoot() {
        // Never null for an instance built by bind. It is the same object as contentLayout.
        return root;
    }
    /**
     * sideLayout and bottomLayout are set through the constructor's last two parameters. Being
     * final, they are assigned exactly once, like the fields above.
     */
    public final LinearLayout sideLayout;
    public final LinearLayout bottomLayout;
    /**
     * detailLayout through routeRecycler are assigned from the final parameters of the
     * constructor, in the same order they are declared here.
     */
    public final LinearLayout detailLayout;
    public final TextView airlineNameText;
    public final TextView flightCodeText;
    public final TextView classText;
    public final TextView holdStatusView;
    public final TextView departureDateText;
    /**
     * closeButton is also an id in the price breakdown binding. Each binding searches only under
     * its own root, so the two do not clash unless one tree contains both sections.
     */
    public final Button closeButton;
    public final Button cancelButton;
    public final Button selectButton;
    public final TextView durationLabelText;
    public final TextView durationText;
    public final TextView stopText;
    public final TextView cabinBaggageText;
    public final TextView mealText;
    public final TextView baggageText;
    public final TextView ticketPolicyText;
    public final TextView routeText;
    public final LinearLayout visaNoteLayout;
    /**
     * multiAirlineRecycler and routeRecycler are RecyclerView fields. They are bound without any
     * adapter or layout manager attached.
     */
    public final RecyclerView multiAirlineRecycler;
    public final LinearLayout singleAirlineLayout;
    public final RecyclerView routeRecycler;
}
