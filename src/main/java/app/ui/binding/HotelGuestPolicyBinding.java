/*
 * Gives typed access to the views of the hotel_guest_policy layout, including one nested binding
 * for its content block. inflate creates the layout under an optional parent, attaches it only on
 * request, and always finishes by calling bind on the inflated root. bind then walks a fixed chain
 * of child ID lookups, one nested if per view. It either returns a fully populated binding from
 * the innermost branch or falls out to a single throw that names the first missing ID. Nothing
 * here touches view contents, and callers read the fields and getRoot once construction is done.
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
import androidx.cardview.widget.CardView;

import com.mobile.oway.myapplication.utils.CustomTextView;

import androidx.viewbinding.ViewBindings;
import com.mobile.oway.myapplication.R;

/**
 * Holds typed references to the views of hotel_guest_policy so callers read fields instead of
 * repeating lookups. Instances come only from inflate or bind, because the constructor is private.
 * Every field is non-null once bind returns, since any missing view makes bind throw instead.
 */
public final class HotelGuestPolicyBinding
{
    /**
     * Private and reached through getRoot. It is the same object that was passed to bind, cast to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * The first view looked up. If action_button is absent, the message names it and no other
     * lookup runs. bind attaches no click listener to it.
     */
    public final AppCompatButton actionButton;

    /**
     * card_view is searched only after action_button was found. Its CardView type comes from the
     * androidx cardview library, not from the platform widgets.
     */
    public final CardView cardView;

    /**
     * headerText through statusText are six CustomTextView fields bound one after another.
     * CustomTextView is the app's own class, and each of these lookups expects that type under its
     * ID.
     */
    public final CustomTextView headerText;

    public final CustomTextView subtitleText;

    public final CustomTextView detailText;

    public final CustomTextView priceText;

    public final CustomTextView dateText;

    public final CustomTextView statusText;

    /**
     * Unlike its CustomTextView neighbours, info_text is typed as plain TextView, so the lookup
     * for it accepts any TextView.
     */
    public final TextView infoText;

    /**
     * This is a nested binding, not a view. It is built from the view with the content_block ID,
     * so its own fields are looked up inside that subtree while bind runs.
     */
    public final ImageTextItemBinding3 contentBlock;

    /**
     * Three images bound in left, middle, right order, all after the nested content block has been
     * bound. bind sets no image on any of them.
     */
    public final ImageView leftImage;

    public final ImageView middleImage;

    public final ImageView rightImage;

    /**
     * Found by ID like every other view. bind does not read or bind any children it holds.
     */
    public final LinearLayout listLayout;

    /**
     * Looked up as a sibling field. bind does not check which of the other views sit inside the
     * scroll view, because every lookup searches the whole tree under the bound view.
     */
    public final ScrollView scrollView;

    /**
     * titleView and captionView are plain TextView like infoText, not CustomTextView.
     */
    public final TextView titleView;

    public final TextView captionView;

    /**
     * Eight CustomTextView rows looked up strictly from one to eight. If row_text_three is
     * missing, rows four to eight and the three dividers are never searched.
     */
    public final CustomTextView rowTextOne;

    public final CustomTextView rowTextTwo;

    public final CustomTextView rowTextThree;

    public final CustomTextView rowTextFour;

    public final CustomTextView rowTextFive;

    public final CustomTextView rowTextSix;

    public final CustomTextView rowTextSeven;

    public final CustomTextView rowTextEight;

    /**
     * The three dividers are kept as plain View, so any view type under these IDs passes the
     * lookup without a cast.
     */
    public final View dividerFirst;

    public final View dividerSecond;

    public final View dividerThird;

    /**
     * Arguments arrive in the exact order bind passes them. Many share a type (CustomTextView,
     * ImageView, View), so swapping two of them here or at the call still compiles and binds the
     * wrong view to a field.
     */
    private HotelGuestPolicyBinding(RelativeLayout rootView, AppCompatButton actionButton,
                               CardView cardView, CustomTextView headerText, CustomTextView subtitleText,
                               CustomTextView detailText, CustomTextView priceText, CustomTextView dateText,
                               CustomTextView statusText, TextView infoText, ImageTextItemBinding3 contentBlock, ImageView leftImage, ImageView middleImage, ImageView rightImage, LinearLayout listLayout, ScrollView scrollView, TextView titleView, TextView captionView, CustomTextView rowTextOne, CustomTextView rowTextTwo, CustomTextView rowTextThree, CustomTextView rowTextFour, CustomTextView rowTextFive, CustomTextView rowTextSix, CustomTextView rowTextSeven, CustomTextView rowTextEight, View dividerFirst, View dividerSecond, View dividerThird)
    {
        // Only stores references and checks nothing. The non-null guarantee rests entirely on bind
        // reaching this constructor from its innermost branch.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.infoText = infoText;
        // Stores the nested binding object, so the content block's root and fields are reached
        // through this field and not through a view field.
        this.contentBlock = contentBlock;
        this.leftImage = leftImage;
        this.middleImage = middleImage;
        this.rightImage = rightImage;
        this.listLayout = listLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.captionView = captionView;
        this.rowTextOne = rowTextOne;
        this.rowTextTwo = rowTextTwo;
        this.rowTextThree = rowTextThree;
        this.rowTextFour = rowTextFour;
        this.rowTextFive = rowTextFive;
        this.rowTextSix = rowTextSix;
        this.rowTextSeven = rowTextSeven;
        this.rowTextEight = rowTextEight;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
    }

    /**
     * Inflates and binds hotel_guest_policy. parent may be null only when attachToParent is false;
     * with attachToParent true and a null parent, addView throws.
     */
    public static HotelGuestPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is always false here, even when attaching, so the inflater returns the
        // layout's own root rather than the parent. A non-null parent still supplies layout params
        // for that root.
        View root = inflater.inflate(R.layout.hotel_guest_policy, parent, false);

        // When attachToParent is false, the root is returned detached. parent, if given, only
        // influenced the root's layout params during inflation.
        if (attachToParent)
        {
            // The root is added by hand after inflating, so the returned binding still wraps the
            // inflated root and not the parent.
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws with the root already attached to
        // parent.
        return bind(root);
    }

    // Looks up every required child view in turn; localID holds the one reported if missing.
    public static HotelGuestPolicyBinding bind(View view)
    {
        // Declared without values and assigned inside the if conditions below. Java accepts their
        // use in the final return only because every path to that return has already assigned all
        // of them in the enclosing conditions.
        AppCompatButton actionButton;
        CardView cardView;
        CustomTextView headerText;
        CustomTextView subtitleText;
        CustomTextView detailText;
        CustomTextView priceText;
        CustomTextView dateText;
        CustomTextView statusText;
        TextView infoText;
        View contentView;
        ImageView leftImage;
        ImageView middleImage;
        ImageView rightImage;
        LinearLayout listLayout;
        ScrollView scrollView;
        TextView titleView;
        TextView captionView;
        CustomTextView rowTextOne;
        CustomTextView rowTextTwo;
        CustomTextView rowTextThree;
        CustomTextView rowTextFour;
        CustomTextView rowTextFive;
        CustomTextView rowTextSix;
        CustomTextView rowTextSeven;
        CustomTextView rowTextEight;
        View dividerFirst;
        View dividerSecond;
        View dividerThird;
        // localID is reassigned before every lookup, so whichever check fails, the exception below
        // names the first missing ID in this order. A new lookup must follow the same pattern, or
        // the message reports the previous ID.
        int localID = R.id.action_button;

        // Each cast assumes the found view has that class. A view of another type under the ID
        // throws ClassCastException here, not the NullPointerException below.
        if ((actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, localID)) != null)
        {
            // Each deeper lookup runs only inside the previous non-null branch. The nesting grows
            // by one level per view, and the single return sits at the bottom.
            localID = R.id.card_view;

            if ((cardView = (CardView) ViewBindings.findChildViewById(view, localID)) != null)
            {
                localID = R.id.header_text;

                if ((headerText = (CustomTextView) ViewBindings.findChildViewById(view, localID)) != null)
                {
                    localID = R.id.subtitle_text;

                    if ((subtitleText = (CustomTextView) ViewBindings.findChildViewById(view, localID)) != null)
                    {
                        localID = R.id.detail_text;

                        if ((detailText = (CustomTextView) ViewBindings.findChildViewById(view, localID)) != null)
                        {
                            localID = R.id.price_text;

                            if ((priceText = (CustomTextView) ViewBindings.findChildViewById(view, localID)) != null)
                            {
                                localID = R.id.date_text;

                                if ((dateText = (CustomTextView) ViewBindings.findChildViewById(view, localID)) != null)
                                {
                                    localID = R.id.status_text;

                                    // status_text ends the first run of CustomTextView lookups.
                                    // The info_text lookup after it uses the looser TextView cast.
                                    if ((statusText = (CustomTextView) ViewBindings.findChildViewById(view, localID)) != null)
                                    {
                                        localID = R.id.info_text;

                                        // Cast to plain TextView to match its field, so this check
                                        // is looser than the CustomTextView lookups above it.
                                        if ((infoText = (TextView) ViewBindings.findChildViewById(view, localID)) != null)
                                        {
                                            // content_block is the tenth lookup. From here on, a
                                            // failure may come from the nested bind as well as
                                            // from this chain.
                                            localID = R.id.content_block;

                                            // Found as a plain View because it only feeds the
                                            // nested binding, which does its own casts.
                                            if ((contentView = ViewBindings.findChildViewById(view, localID)) != null)
                                            {
                                                // Bound at once, before the remaining lookups. If
                                                // its own children are missing, its exception
                                                // propagates and the lookups below never run.
                                                ImageTextItemBinding3 contentBlock = ImageTextItemBinding3.bind(contentView);

                                                // Lookups resume on view, not on contentView.
                                                // left_image and the views after it are searched in
                                                // the whole layout again, content block included.
                                                localID = R.id.left_image;

                                                // Any ImageView subclass under left_image also
                                                // passes this cast, and the same holds for the
                                                // middle and right images.
                                                if ((leftImage = (ImageView) ViewBindings.findChildViewById(view, localID)) != null)
                                                {
                                                    localID = R.id.middle_image;

                                                    if ((middleImage = (ImageView) ViewBindings.findChildViewById(view, localID)) != null)
                                                    {
                                                        localID = R.id.right_image;

                                                        if ((rightImage = (ImageView) ViewBindings.findChildViewById(view, localID)) != null)
                                                        {
                                                            localID = R.id.list_layout;

                                                            // The condition is split over two lines but still
                                                            // assigns before comparing, so listLayout is set
                                                            // whenever this branch is entered.
                                                            if ((listLayout = (LinearLayout) ViewBindings.findChildViewById(view, localID))
                                                                    != null)
                                                            {
                                                                localID = R.id.scroll_view;

                                                                if ((scrollView = (ScrollView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                {
                                                                    localID = R.id.title_view;

                                                                    // title_view and caption_view are both TextView
                                                                    // lookups, placed between the scroll view and the
                                                                    // rows.
                                                                    if ((titleView = (TextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                    {
                                                                        localID = R.id.caption_view;

                                                                        if ((captionView = (TextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                        {
                                                                            // Start of the eight row lookups. Each row's ID is
                                                                            // set just before its own lookup and never in a
                                                                            // batch.
                                                                            localID = R.id.row_text_one;

                                                                            if ((rowTextOne = (CustomTextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                            {
                                                                                localID = R.id.row_text_two;

                                                                                if ((rowTextTwo = (CustomTextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                                {
                                                                                    localID = R.id.row_text_three;

                                                                                    if ((rowTextThree = (CustomTextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                                    {
                                                                                        localID = R.id.row_text_four;

                                                                                        if ((rowTextFour = (CustomTextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                                        {
                                                                                            localID = R.id.row_text_five;

                                                                                            if ((rowTextFive = (CustomTextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                                            {
                                                                                                localID = R.id.row_text_six;

                                                                                                if ((rowTextSix = (CustomTextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                                                {
                                                                                                    localID = R.id.row_text_seven;

                                                                                                    if ((rowTextSeven = (CustomTextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                                                    {
                                                                                                        localID = R.id.row_text_eight;

                                                                                                        // Last CustomTextView lookup. After it, only the
                                                                                                        // three dividers remain, and they are not cast.
                                                                                                        if ((rowTextEight = (CustomTextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                                                        {
                                                                                                            localID = R.id.divider_first;

                                                                                                            // No cast on the dividers, matching their View
                                                                                                            // fields.
                                                                                                            if ((dividerFirst = ViewBindings.findChildViewById(view, localID)) != null)
                                                                                                            {
                                                                                                                // divider_second is reached only when divider_first
                                                                                                                // was found, so a layout missing all three dividers
                                                                                                                // reports divider_first.
                                                                                                                localID = R.id.divider_second;

                                                                                                                if ((dividerSecond = ViewBindings.findChildViewById(view, localID)) != null)
                                                                                                                {
                                                                                                                    // Last lookup in the chain. Once it passes, all 28
                                                                                                                    // lookups and the nested bind have succeeded, and
                                                                                                                    // only the root cast remains.
                                                                                                                    localID = R.id.divider_third;

                                                                                                                    if ((dividerThird = ViewBindings.findChildViewById(view, localID)) != null)
                                                                                                                    {
                                                                                                                        // The root itself is cast only after every child was
                                                                                                                        // found. A root that is not a RelativeLayout
                                                                                                                        // therefore fails with ClassCastException here, not
                                                                                                                        // earlier.
                                                                                                                        return new HotelGuestPolicyBinding(
                                                                                                                                (RelativeLayout) view
                                                                                                                                , actionButton, cardView, headerText, subtitleText,
                                                                                                                                detailText, priceText, dateText, statusText, infoText,
                                                                                                                                contentBlock, leftImage, middleImage, rightImage, listLayout,
                                                                                                                                scrollView, titleView, captionView, rowTextOne,
                                                                                                                                rowTextTwo, rowTextThree, rowTextFour, rowTextFive, rowTextSix,
                                                                                                                                rowTextSeven, rowTextEight, dividerFirst, dividerSecond, dividerThird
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
            }
        }

        // Reached only when some lookup returned null. For example, if action_button and card_view
        // are found but header_text is not, localID still holds header_text and the message ends
        // with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(localID)));
    }

    /**
     * Returns the view bind received. For a binding made by inflate, this is the inflated layout
     * root, not the parent.
     */
    public RelativeLayout getRoot()
    {
        // Returns the stored field without any lookup, so repeated calls give back the same
        // object.
        return rootView;
    }
}
