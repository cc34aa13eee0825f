/*
 * Collects the views of the DrawerScreen content section into one object. bind receives an
 * already-built LinearLayout and looks up twenty-nine child views by resource id, always in the
 * same order. Only when every lookup succeeds does it pass them, together with the root, to the
 * private constructor. Callers then read the public final fields and getRoot instead of searching
 * the tree again. The first missing id stops the lookups and becomes a NullPointerException that
 * names that id, so a partly filled binding is never returned. There is no shared state, and every
 * bind call builds a new instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;

/**
 * Holds the views of the DrawerScreen.content section, each found once at bind time under the
 * bound view. There is no inflate: the section is part of its parent's layout.
 */
public final class DrawerScreenContentBinding {
    /**
     * Private and reachable only through getRoot. It is the same object bind received, stored
     * after the cast to LinearLayout.
     */
    private final LinearLayout rootView;
    /**
     * The public fields are assigned once in the constructor. In an instance returned by bind,
     * none of them is null, because bind checks each lookup before construction.
     */
    public final LinearLayout detailsLayout;
    /**
     * Declared as ImageView, so bind throws ClassCastException if the view with this id is another
     * class. That failure is not reported through the missing-view message.
     */
    public final ImageView expandIcon;
    public final LinearLayout infoContainer;
    /**
     * extraItemsRecycler and passengerRecycler are typed as RecyclerView, so callers can set
     * adapters or layout managers on them without casting.
     */
    public final RecyclerView extraItemsRecycler;
    public final TextView extraItemsTitle;
    public final TextView travelTypeText;
    public final TextView tripSummaryText;
    public final TextView exchangeTotalText;
    public final TextView grandTotalText;
    public final TextView contactNameText;
    public final TextView contactPhoneText;
    public final TextView contactEmailText;
    public final RecyclerView passengerRecycler;
    public final TextView noticeText;
    public final TextView statusTitleText;
    public final TextView statusMessageText;
    public final TextView orderIdText;
    public final TextView orderStatusText;
    /**
     * actionButton and newBookingButton are typed Button. Any Button subclass found under these
     * ids passes the cast in bind, but a plain TextView does not.
     */
    public final Button actionButton;
    public final TextView detailsHeader;
    public final Button newBookingButton;
    /**
     * titleText, grandTotalLabel and other ids here also appear in other bindings. Lookups are
     * limited to the tree under the bound view, so the same id in a separate section does not
     * collide unless both sections lie under this root.
     */
    public final TextView titleText;
    public final TextView orderInfoTitle;
    public final TextView orderInfoSubtitle;
    public final TextView orderIdLabel;
    public final TextView priceTitle;
    public final TextView exchangeTotalLabel;
    public final TextView grandTotalLabel;
    public final TextView contactTitle;

    /**
     * Private, so bind is the only source of instances, and every argument has already been
     * checked for null. Most parameters are TextView, so swapping two of them in the call in bind,
     * for example orderIdText and orderStatusText, still compiles and silently binds the wrong
     * view.
     */
    private DrawerScreenContentBinding(LinearLayout rootView,
                                       LinearLayout detailsLayout,
                                       ImageView expandIcon,
                                       LinearLayout infoContainer,
                                       RecyclerView extraItemsRecycler,
                                       TextView extraItemsTitle,
                                       TextView travelTypeText,
                                       TextView tripSummaryText,
                                       TextView exchangeTotalText,
                                       TextView grandTotalText,
                                       TextView contactNameText,
                                       TextView contactPhoneText,
                                       TextView contactEmailText,
                                       RecyclerView passengerRecycler,
                                       TextView noticeText,
                                       TextView statusTitleText,
                                       TextView statusMessageText,
                                       TextView orderIdText,
                                       TextView orderStatusText,
                                       Button actionButton,
                                       TextView detailsHeader,
                                       Button newBookingButton,
                                       TextView titleText,
                                       TextView orderInfoTitle,
                                       TextView orderInfoSubtitle,
                                       TextView orderIdLabel,
                                       TextView priceTitle,
                                       TextView exchangeTotalLabel,
                                       TextView grandTotalLabel,
                                       TextView contactTitle) {
        // These are plain assignments with no checks. They rely on bind having rejected every null
        // before the call.
        this.rootView = rootView;
        this.detailsLayout = detailsLayout;
        this.expandIcon = expandIcon;
        this.infoContainer = infoContainer;
        this.extraItemsRecycler = extraItemsRecycler;
        this.extraItemsTitle = extraItemsTitle;
        this.travelTypeText = travelTypeText;
        this.tripSummaryText = tripSummaryText;
        this.exchangeTotalText = exchangeTotalText;
        this.grandTotalText = grandTotalText;
        this.contactNameText = contactNameText;
        this.contactPhoneText = contactPhoneText;
        this.contactEmailText = contactEmailText;
        this.passengerRecycler = passengerRecycler;
        this.noticeText = noticeText;
        this.statusTitleText = statusTitleText;
        this.statusMessageText = statusMessageText;
        this.orderIdText = orderIdText;
        this.orderStatusText = orderStatusText;
        this.actionButton = actionButton;
        this.detailsHeader = detailsHeader;
        this.newBookingButton = newBookingButton;
        this.titleText = titleText;
        this.orderInfoTitle = orderInfoTitle;
        this.orderInfoSubtitle = orderInfoSubtitle;
        this.orderIdLabel = orderIdLabel;
        this.priceTitle = priceTitle;
        this.exchangeTotalLabel = exchangeTotalLabel;
        this.grandTotalLabel = grandTotalLabel;
        this.contactTitle = contactTitle;
    }

    /**
     * Returns the view passed to bind, already cast to LinearLayout. It is never null for an
     * instance bind produced.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is a LinearLayout that contains all twenty-nine ids. Each lookup
     * searches the subtree again, so a call does twenty-nine tree searches. Bind once and keep the
     * result rather than calling bind repeatedly.
     */
    public static DrawerScreenContentBinding bind(View rootView) {
        // id holds the last id looked up, so a failed lookup names the missing view.
        int id;
        // A break skips the return and falls through to the throw after the block. The block can
        // only finish through that return. Every path assigns id before any break, which satisfies
        // Java's definite-assignment rule at the throw.
        missingId: {
            // If detailsLayout is missing, nothing else is looked up. The message names
            // detailsLayout even when later views are missing too.
            id = R.id.detailsLayout;
            // If a view with this id exists but is not a LinearLayout, the cast throws
            // ClassCastException before the null check. The caller then gets that exception, not
            // the missing-view message.
            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            id = R.id.expandIcon;
            ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }
            id = R.id.infoContainer;
            LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }
            // If two views under rootView share an id, the search returns whichever it reaches
            // first, and only that one is bound.
            id = R.id.extraItemsRecycler;
            RecyclerView extraItemsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (extraItemsRecycler == null) {
                break missingId;
            }
            id = R.id.extraItemsTitle;
            TextView extraItemsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (extraItemsTitle == null) {
                break missingId;
            }
            id = R.id.travelTypeText;
            TextView travelTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (travelTypeText == null) {
                break missingId;
            }
            id = R.id.tripSummaryText;
            TextView tripSummaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tripSummaryText == null) {
                break missingId;
            }
            id = R.id.exchangeTotalText;
            TextView exchangeTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exchangeTotalText == null) {
                break missingId;
            }
            id = R.id.grandTotalText;
            TextView grandTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grandTotalText == null) {
                break missingId;
            }
            // The three contact views are looked up in a row. If, say, contactPhoneText is absent,
            // contactEmailText is never searched.
            id = R.id.contactNameText;
            TextView contactNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contactNameText == null) {
                break missingId;
            }
            id = R.id.contactPhoneText;
            TextView contactPhoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contactPhoneText == null) {
                break missingId;
            }
            id = R.id.contactEmailText;
            TextView contactEmailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contactEmailText == null) {
                break missingId;
            }
            id = R.id.passengerRecycler;
            RecyclerView passengerRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (passengerRecycler == null) {
                break missingId;
            }
            id = R.id.noticeText;
            TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }
            id = R.id.statusTitleText;
            TextView statusTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusTitleText == null) {
                break missingId;
            }
            id = R.id.statusMessageText;
            TextView statusMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusMessageText == null) {
                break missingId;
            }
            id = R.id.orderIdText;
            TextView orderIdText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderIdText == null) {
                break missingId;
            }
            id = R.id.orderStatusText;
            TextView orderStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderStatusText == null) {
                break missingId;
            }
            // This is the first of two Button lookups. The cast accepts subclasses such as the
            // androidx AppCompatButton.
            id = R.id.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.detailsHeader;
            TextView detailsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailsHeader == null) {
                break missingId;
            }
            id = R.id.newBookingButton;
            Button newBookingButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (newBookingButton == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.orderInfoTitle;
            TextView orderInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderInfoTitle == null) {
                break missingId;
            }
            id = R.id.orderInfoSubtitle;
            TextView orderInfoSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderInfoSubtitle == null) {
                break missingId;
            }
            id = R.id.orderIdLabel;
            TextView orderIdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderIdLabel == null) {
                break missingId;
            }
            id = R.id.priceTitle;
            TextView priceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceTitle == null) {
                break missingId;
            }
            id = R.id.exchangeTotalLabel;
            TextView exchangeTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exchangeTotalLabel == null) {
                break missingId;
            }
            id = R.id.grandTotalLabel;
            TextView grandTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grandTotalLabel == null) {
                break missingId;
            }
            // This is the last check. Reaching the return below proves that all twenty-nine
            // lookups returned non-null views.
            id = R.id.contactTitle;
            TextView contactTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contactTitle == null) {
                break missingId;
            }
            // rootView is cast only here, after every lookup. A root that is not a LinearLayout
            // but has all its children throws ClassCastException at this point. A root missing a
            // child still gets the missing-view exception first. The argument order matches both
            // the constructor's parameters and the field order.
            return new DrawerScreenContentBinding((LinearLayout) rootView,
                detailsLayout,
                expandIcon,
                infoContainer,
                extraItemsRecycler,
                extraItemsTitle,
                travelTypeText,
                tripSummaryText,
                exchangeTotalText,
                grandTotalText,
                contactNameText,
                contactPhoneText,
                contactEmailText,
                passengerRecycler,
                noticeText,
                statusTitleText,
                statusMessageText,
                orderIdText,
                orderStatusText,
                actionButton,
                detailsHeader,
                newBookingButton,
                titleText,
                orderInfoTitle,
                orderInfoSubtitle,
                orderIdLabel,
                priceTitle,
                exchangeTotalLabel,
                grandTotalLabel,
                contactTitle);
        }
        // id still holds the failed lookup. getResourceName turns it into a name of the form
        // package:type/entry, such as one ending in id/contactTitle. An id with no resource name
        // makes it throw Resources.NotFoundException instead.
        String name = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever holds a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
