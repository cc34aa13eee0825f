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
import n3.a_2;
import res.LayoutIds;
import app.res2.ResourceIds;

/**
 * Typed holder for the views of LayoutIds.chatLayout. The constructor is private, so instances
 * come only from bind. bind null-checks every view before construction, so every public field of a
 * built object is non-null. Three fields are nested bindings built from single views of this
 * layout.
 */
public final class ChatLayoutBinding {

    /**
     * Always the view handed to bind, cast to RelativeLayout. It is returned by getRoot().
     */
    private final RelativeLayout rootView;

    public final RelativeLayout actionLayout;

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
     * Filled from ResourceIds.innerLayout, not from an ID named after the field.
     */
    public final RelativeLayout cancelLayout;

    public final TextView captionText;

    public final ImageView closeIcon;

    public final TextView counterText;

    public final ChatEditText chatInput;

    public final TextView dateText;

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

    public final ItemLayoutBinding footerBinding;

    public final TextView headerTitle;

    public final TextView helpText;

    public final TextView hintText;

    public final ScreenBinding headerBinding;

    public final TextView infoText;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final LinearLayout inputContainer;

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

    public final RecyclerView recyclerView;

    /**
     * Parameter order differs from field order and must match the argument order in bind exactly.
     * Many neighbouring parameters share the TextView type, so swapping two arguments still
     * compiles and silently binds the wrong views.
     */
    private ChatLayoutBinding(RelativeLayout rootView,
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
            LinearLayout extraLayout) {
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
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and never attaches. Without a parent, the inflater applies none of
     * the layout_ attributes on the root element.
     */
    public static ChatLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    public static ChatLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. Given attach true, it would return the
        // parent, and bind would then run on the wrong view. The parent is still passed so the
        // root's layout attributes become layout params for it.
        View root = inflater.inflate(LayoutIds.chatLayout, parent, false);
        if (attachToParent) {
            // Attached before binding, so if bind throws, the inflated view stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view in a fixed order and builds the binding. The first lookup that yields
     * null stops the chain, and later IDs are not tried. With several views missing, only the
     * earliest in this order is reported. A view of the wrong widget type throws
     * ClassCastException at its cast instead.
     */
    public static ChatLayoutBinding bind(View rootView) {

        // Declared outside the labelled block and set before each lookup. After a break it still
        // holds the ID that yielded null.
        int id;
        // Every break leaves this block and falls through to the throw below. The only normal exit
        // is the return at its end.
        missingId: {
            id = ResourceIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) a_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.cardView;
            CardView cardView = (CardView) a_2.a(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ResourceIds.headerTitle;
            TextView headerTitle = (TextView) a_2.a(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = ResourceIds.messageInput;
            EditText messageInput = (EditText) a_2.a(rootView, id);
            if (messageInput == null) {
                break missingId;
            }

            id = ResourceIds.subtitleText;
            TextView subtitleText = (TextView) a_2.a(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.statusText;
            TextView statusText = (TextView) a_2.a(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ResourceIds.hintText;
            TextView hintText = (TextView) a_2.a(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ResourceIds.inputContainer;
            LinearLayout inputContainer = (LinearLayout) a_2.a(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = ResourceIds.chatInput;
            ChatEditText chatInput = (ChatEditText) a_2.a(rootView, id);
            if (chatInput == null) {
                break missingId;
            }

            // The included view is taken as a plain View. Its nested binding is built only after
            // the null check, so a missing include is reported with this layout's ID.
            id = ResourceIds.header;
            View headerView = a_2.a(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            ScreenBinding headerBinding = ScreenBinding.bind(headerView);

            // Same handling as the header: null check first, nested binding second.
            id = ResourceIds.footer;
            View footerView = a_2.a(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            ItemLayoutBinding footerBinding = ItemLayoutBinding.bind(footerView);

            id = ResourceIds.timeText;
            TextView timeText = (TextView) a_2.a(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ResourceIds.dateText;
            TextView dateText = (TextView) a_2.a(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ResourceIds.nameText;
            TextView nameText = (TextView) a_2.a(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ResourceIds.priceText;
            TextView priceText = (TextView) a_2.a(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // Looked up by innerLayout but stored as cancelLayout.
            id = ResourceIds.innerLayout;
            RelativeLayout cancelLayout = (RelativeLayout) a_2.a(rootView, id);
            if (cancelLayout == null) {
                break missingId;
            }

            id = ResourceIds.iconLeft;
            ImageView iconLeft = (ImageView) a_2.a(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = ResourceIds.iconRight;
            ImageView iconRight = (ImageView) a_2.a(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = ResourceIds.labelText;
            TextView labelText = (TextView) a_2.a(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ResourceIds.valueText;
            TextView valueText = (TextView) a_2.a(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.badgeIconOne;
            ImageView badgeIconOne = (ImageView) a_2.a(rootView, id);
            if (badgeIconOne == null) {
                break missingId;
            }

            id = ResourceIds.badgeIconTwo;
            ImageView badgeIconTwo = (ImageView) a_2.a(rootView, id);
            if (badgeIconTwo == null) {
                break missingId;
            }

            id = ResourceIds.arrowIcon;
            ImageView arrowIcon = (ImageView) a_2.a(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = ResourceIds.closeIcon;
            ImageView closeIcon = (ImageView) a_2.a(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = ResourceIds.actionLayout;
            RelativeLayout actionLayout = (RelativeLayout) a_2.a(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = ResourceIds.submitButton;
            AppCompatButton submitButton = (AppCompatButton) a_2.a(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResourceIds.buttonLayout;
            RelativeLayout buttonLayout = (RelativeLayout) a_2.a(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = ResourceIds.dividerIcon;
            ImageView dividerIcon = (ImageView) a_2.a(rootView, id);
            if (dividerIcon == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here. This happens
            // only after the 28 lookups above have succeeded, so a missing earlier view is
            // reported first.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = ResourceIds.contentLayout;
            LinearLayout contentLayout = (LinearLayout) a_2.a(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.replyInput;
            ChatEditText replyInput = (ChatEditText) a_2.a(rootView, id);
            if (replyInput == null) {
                break missingId;
            }

            id = ResourceIds.detailText;
            TextView detailText = (TextView) a_2.a(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ResourceIds.scrollContainer;
            NestedScrollView scrollContainer = (NestedScrollView) a_2.a(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = ResourceIds.amountText;
            TextView amountText = (TextView) a_2.a(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = ResourceIds.feeText;
            TextView feeText = (TextView) a_2.a(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = ResourceIds.totalText;
            TextView totalText = (TextView) a_2.a(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = ResourceIds.taxText;
            TextView taxText = (TextView) a_2.a(rootView, id);
            if (taxText == null) {
                break missingId;
            }

            id = ResourceIds.summaryLayout;
            LinearLayout summaryLayout = (LinearLayout) a_2.a(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = ResourceIds.noteText;
            TextView noteText = (TextView) a_2.a(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = ResourceIds.memoText;
            TextView memoText = (TextView) a_2.a(rootView, id);
            if (memoText == null) {
                break missingId;
            }

            id = ResourceIds.tagText;
            TextView tagText = (TextView) a_2.a(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = ResourceIds.statusIcon;
            ImageView statusIcon = (ImageView) a_2.a(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = ResourceIds.statusLayout;
            LinearLayout statusLayout = (LinearLayout) a_2.a(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = ResourceIds.bannerText;
            TextView bannerText = (TextView) a_2.a(rootView, id);
            if (bannerText == null) {
                break missingId;
            }

            id = ResourceIds.bannerLayout;
            RelativeLayout bannerLayout = (RelativeLayout) a_2.a(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            // Third nested binding, built only once the view is known to be non-null.
            id = ResourceIds.inputBar;
            View inputBarView = a_2.a(rootView, id);
            if (inputBarView == null) {
                break missingId;
            }
            CardListBinding inputBarBinding = CardListBinding.bind(inputBarView);

            id = ResourceIds.emptyText;
            TextView emptyText = (TextView) a_2.a(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // Kept as a plain View with no cast, so any widget type is accepted under this ID.
            id = ResourceIds.divider;
            View divider = a_2.a(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.linkText;
            TextView linkText = (TextView) a_2.a(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = ResourceIds.helpText;
            TextView helpText = (TextView) a_2.a(rootView, id);
            if (helpText == null) {
                break missingId;
            }

            id = ResourceIds.errorText;
            TextView errorText = (TextView) a_2.a(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = ResourceIds.captionText;
            TextView captionText = (TextView) a_2.a(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.infoText;
            TextView infoText = (TextView) a_2.a(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = ResourceIds.warningText;
            TextView warningText = (TextView) a_2.a(rootView, id);
            if (warningText == null) {
                break missingId;
            }

            id = ResourceIds.noticeText;
            TextView noticeText = (TextView) a_2.a(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            id = ResourceIds.tipText;
            TextView tipText = (TextView) a_2.a(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = ResourceIds.footnoteText;
            TextView footnoteText = (TextView) a_2.a(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }

            id = ResourceIds.counterText;
            TextView counterText = (TextView) a_2.a(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = ResourceIds.placeholderText;
            TextView placeholderText = (TextView) a_2.a(rootView, id);
            if (placeholderText == null) {
                break missingId;
            }

            id = ResourceIds.topLayout;
            LinearLayout topLayout = (LinearLayout) a_2.a(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = ResourceIds.extraLayout;
            LinearLayout extraLayout = (LinearLayout) a_2.a(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            // The root view is passed both as the root and as footerLayout.
            return new ChatLayoutBinding(rootLayout,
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
                    extraLayout);
        }
        // Turns the numeric ID into its full "package:id/entry" form, so the message names the
        // view instead of a bare integer.
        String missingIdName = rootView.getResources().getResourceName(id);
        // A layout lacking any required ID fails here at bind time rather than later at the first
        // use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

}
