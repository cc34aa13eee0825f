/*
 * Gives typed access to the R.layout.hotel_room_detail hierarchy. It either inflates that layout
 * or takes an existing root, then resolves twenty-nine child views by ID into public final fields.
 * Six of those views are handed straight to their own binding classes, and those nested bindings
 * are stored in place of the views. Both inflate overloads funnel into bind, which walks the
 * lookups as one deep chain of null checks. The innermost branch calls the private constructor,
 * and any null falls through to a single NullPointerException naming the ID last stored in
 * localID. Each nested bind runs as soon as its view is found, so its failure surfaces before any
 * later lookup is tried.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.mobile.oway.myapplication.R;
import android.widget.LinearLayout;

/**
 * Typed views of the hotel_room_detail layout, plus nested bindings for the header, footer and
 * summary subtrees. Every field is non-null once bind returns.
 */
public final class HotelRoomDetailBinding
{
    /**
     * Returned by getRoot. It holds the root that bind was given, so it is either the view inflate
     * produced or the view the caller passed.
     */
    private final RelativeLayout rootView;

    /**
     * Found under R.id.header_layout and cast to RelativeLayout. This is the first lookup, so a
     * root lacking it reports header_layout no matter what else is missing.
     */
    public final RelativeLayout headerLayout;

    /**
     * Second lookup. Like every TextView field it comes from a cast, so a view of another type
     * under name_text throws ClassCastException.
     */
    public final TextView nameText;

    public final TextView typeText;

    /**
     * Built from the view with the content_block ID and bound as ImageTextPairBinding.
     */
    public final ImageTextPairBinding headerBlock;

    public final ImageView avatarImage;

    /**
     * value_text, value_text_two and value_text_three are three separate IDs, looked up one after
     * another in that order.
     */
    public final TextView valueText;

    public final TextView valueTextTwo;

    public final TextView valueTextThree;

    /**
     * The three icon fields are looked up in order one, two, three, directly before footer_block.
     */
    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    /**
     * Built by DetailPanelBinding.bind from the view with ID footer_block. The field holds that
     * binding object, not the view itself.
     */
    public final DetailPanelBinding footerBlock;

    /**
     * Holds the same RelativeLayout object as rootView, because bind passes the root for both.
     */
    public final RelativeLayout bodyLayout;

    /**
     * Built by CustomTextRowBinding.bind from the view with ID summary_block. It is the first
     * lookup after the root cast.
     */
    public final CustomTextRowBinding summaryBlock;

    /**
     * Found under R.id.item_list. It is a different view from rvRooms, which is looked up under
     * its own ID much later in bind.
     */
    public final RecyclerView itemList;

    /**
     * The three note fields are the last lookups before the bottom bar group begins.
     */
    public final TextView noteText;

    public final TextView noteTextTwo;

    public final TextView noteTextThree;

    /**
     * Nested binding built from the bottom_bar view. It is created before rv_rooms is looked up.
     */
    public final HotelRoomDetailBottomBarBinding bottomBar;

    public final RecyclerView rvRooms;

    /**
     * Nested binding built from the price_summary view.
     */
    public final HotelRoomDetailPriceSummaryBinding priceSummary;

    /**
     * The only field that bind casts to LinearLayout.
     */
    public final LinearLayout layoutContent;

    /**
     * Nested binding built from the toolbar view. The field is the binding object, not a View.
     */
    public final HotelRoomDetailToolbarBinding toolbar;

    /**
     * First of the six tv_/iv_ lookups that follow the toolbar, in the same order as the fields
     * here.
     */
    public final TextView tvHotelName;

    public final TextView tvStayDates;

    public final TextView tvNightCount;

    public final TextView tvRoomCount;

    public final TextView tvTravellerCount;

    public final ImageView ivTravellers;

    /**
     * Kept as a plain View with no cast, so a view of any type under layout_change_search is
     * accepted. It is the last lookup in bind.
     */
    public final View layoutChangeSearch;

    /**
     * Argument order must match the call in bind. Most parameters are TextView or ImageView, so a
     * swap still compiles and binds the wrong view.
     */
    private HotelRoomDetailBinding(final RelativeLayout rootView, final RelativeLayout headerLayout,
                           final TextView nameText, final TextView typeText, final ImageTextPairBinding headerBlock,
                           final ImageView avatarImage, final TextView valueText, final TextView valueTextTwo,
                           final TextView valueTextThree, final ImageView iconOne, final ImageView iconTwo,
                           final ImageView iconThree, final DetailPanelBinding footerBlock, final RelativeLayout bodyLayout
            , final CustomTextRowBinding summaryBlock, final RecyclerView itemList, final TextView noteText,
                           final TextView noteTextTwo, final TextView noteTextThree,
                           final HotelRoomDetailBottomBarBinding bottomBar,
                           final RecyclerView rvRooms,
                           final HotelRoomDetailPriceSummaryBinding priceSummary,
                           final LinearLayout layoutContent,
                           final HotelRoomDetailToolbarBinding toolbar,
                           final TextView tvHotelName,
                           final TextView tvStayDates,
                           final TextView tvNightCount,
                           final TextView tvRoomCount,
                           final TextView tvTravellerCount,
                           final ImageView ivTravellers,
                           final View layoutChangeSearch)
    {
        // Plain field copies with no checks. The fields are non-null only because bind is the sole
        // caller and tests each view before calling.
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.typeText = typeText;
        this.headerBlock = headerBlock;
        this.avatarImage = avatarImage;
        this.valueText = valueText;
        this.valueTextTwo = valueTextTwo;
        this.valueTextThree = valueTextThree;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.footerBlock = footerBlock;
        this.bodyLayout = bodyLayout;
        this.summaryBlock = summaryBlock;
        this.itemList = itemList;
        this.noteText = noteText;
        this.noteTextTwo = noteTextTwo;
        this.noteTextThree = noteTextThree;
        this.bottomBar = bottomBar;
        this.rvRooms = rvRooms;
        this.priceSummary = priceSummary;
        this.layoutContent = layoutContent;
        this.toolbar = toolbar;
        this.tvHotelName = tvHotelName;
        this.tvStayDates = tvStayDates;
        this.tvNightCount = tvNightCount;
        this.tvRoomCount = tvRoomCount;
        this.tvTravellerCount = tvTravellerCount;
        this.ivTravellers = ivTravellers;
        this.layoutChangeSearch = layoutChangeSearch;
    }

    /**
     * Inflates without a parent. No layout params are generated for the root from a parent, and
     * the root is not attached.
     */
    public static HotelRoomDetailBinding inflate(LayoutInflater layoutInflater)
    {
        // With a null parent and false, the addView branch in the other overload never runs, so
        // the null parent is never dereferenced.
        return inflate(layoutInflater, null, false);
    }

    /**
     * b adds the inflated root to parent. parent must be non-null when b is true.
     */
    public static HotelRoomDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean b)
    {
        // attachToRoot stays false, so the returned view is the layout root itself, which bind
        // then casts to RelativeLayout.
        View root = layoutInflater.inflate(R.layout.hotel_room_detail, parent, false);

        // The root is added with plain addView after inflation, so it keeps the layout params that
        // inflate generated from parent.
        if (b)
        {
            parent.addView(root);
        }
        // If bind throws, the exception reaches the caller, and when b was true the root is
        // already in parent by then.
        return bind(root);
    }

    // Looks up every required child view in turn; localID holds the one reported if missing.
    public static HotelRoomDetailBinding bind(final View view)
    {
        // The locals are declared without values, and each one is assigned inside its own if
        // condition. The compiler accepts each use because the view is read only inside branches
        // where every earlier assignment has already run.
        RelativeLayout headerLayout;
        TextView nameText;
        TextView typeText;
        // Views that back nested bindings, such as this one and footerView, summaryView,
        // bottomBarView, priceSummaryView and toolbarView, are held as plain Views. Each is passed
        // to its nested bind only after its null check.
        View headerView;
        ImageView avatarImage;
        TextView valueText;
        TextView valueTextTwo;
        TextView valueTextThree;
        ImageView iconOne;
        ImageView iconTwo;
        ImageView iconThree;
        View footerView;
        View summaryView;
        RecyclerView itemList;
        TextView noteText;
        TextView noteTextTwo;
        TextView noteTextThree;
        View bottomBarView;
        RecyclerView rvRooms;
        View priceSummaryView;
        LinearLayout layoutContent;
        View toolbarView;
        TextView tvHotelName;
        TextView tvStayDates;
        TextView tvNightCount;
        TextView tvRoomCount;
        TextView tvTravellerCount;
        ImageView ivTravellers;
        View layoutChangeSearch;
        // localID is set before every lookup, so the exception names the first ID in this order
        // that was not found.
        int localID = R.id.header_layout;

        // Each successful lookup opens the next nested if. A null at any depth skips every later
        // lookup and drops out to the single throw at the end.
        if ((headerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, localID)) != null)
        {
            localID = R.id.name_text;

            // A view with this ID that is not a TextView throws ClassCastException from this cast,
            // whose message names no ID. The same holds for every cast lookup below.
            if ((nameText = (TextView) ViewBindings.findChildViewById(view, localID)) != null)
            {
                localID = R.id.type_text;

                if ((typeText = (TextView) ViewBindings.findChildViewById(view, localID)) != null)
                {
                    localID = R.id.content_block;

                    // Found as a plain View. ImageTextPairBinding.bind does its own lookups and
                    // throws for its own missing children before the avatar lookup runs.
                    if ((headerView = ViewBindings.findChildViewById(view, localID)) != null)
                    {
                        final ImageTextPairBinding headerBlock = ImageTextPairBinding.bind(headerView);

                        localID = R.id.avatar_image;

                        // The ImageView casts behave like the TextView ones: a wrong view type
                        // throws ClassCastException instead of the missing-view exception.
                        if ((avatarImage = (ImageView) ViewBindings.findChildViewById(view, localID)) != null)
                        {
                            localID = R.id.value_text;

                            if ((valueText = (TextView) ViewBindings.findChildViewById(view, localID)) != null)
                            {
                                localID = R.id.value_text_two;

                                if ((valueTextTwo = (TextView) ViewBindings.findChildViewById(view, localID)) != null)
                                {
                                    localID = R.id.value_text_three;

                                    if ((valueTextThree = (TextView) ViewBindings.findChildViewById(view, localID)) != null)
                                    {
                                        localID = R.id.icon_one;

                                        if ((iconOne = (ImageView) ViewBindings.findChildViewById(view, localID)) != null)
                                        {
                                            localID = R.id.icon_two;

                                            if ((iconTwo = (ImageView) ViewBindings.findChildViewById(view, localID))
                                                    != null)
                                            {
                                                localID = R.id.icon_three;

                                                if ((iconThree = (ImageView) ViewBindings.findChildViewById(view, localID))
                                                        != null)
                                                {
                                                    // Up to here, a missing view reports one of the
                                                    // first eleven IDs. footer_block is the twelfth
                                                    // lookup.
                                                    localID = R.id.footer_block;

                                                    if ((footerView = ViewBindings.findChildViewById(view, localID)) != null)
                                                    {
                                                        // Bound immediately. A failure inside
                                                        // DetailPanelBinding propagates and skips the
                                                        // remaining lookups.
                                                        final DetailPanelBinding footerBlock = DetailPanelBinding.bind(footerView);

                                                        // This is the root cast, not a child lookup, so
                                                        // localID is left unchanged. A non-RelativeLayout
                                                        // root throws ClassCastException here, after the
                                                        // footer was bound.
                                                        final RelativeLayout bodyLayout = (RelativeLayout) view;
                                                        // The root cast above has already succeeded, so
                                                        // every later failure is a missing child, a child of
                                                        // the wrong type, or an exception from a nested
                                                        // bind.
                                                        localID = R.id.summary_block;

                                                        if ((summaryView = ViewBindings.findChildViewById(view, localID)) != null)
                                                        {
                                                            // Like the header, the summary subtree is checked by
                                                            // its own binding before item_list is looked up.
                                                            final CustomTextRowBinding summaryBlock
                                                                    = CustomTextRowBinding.bind(summaryView);

                                                            localID = R.id.item_list;

                                                            // item_list is the fifteenth lookup, counting
                                                            // content_block and footer_block but not the root
                                                            // cast.
                                                            if ((itemList = (RecyclerView) ViewBindings.findChildViewById(view, localID)) != null)
                                                            {
                                                                localID = R.id.note_text;

                                                                if ((noteText = (TextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                {
                                                                    localID = R.id.note_text_two;

                                                                    if ((noteTextTwo = (TextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                    {
                                                                        localID = R.id.note_text_three;

                                                                        if ((noteTextThree = (TextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                        {
                                                                            // bodyLayout is the root view and fills both the
                                                                            // rootView and bodyLayout slots.
                                                                            localID = R.id.bottom_bar;
                                                                            // bottom_bar opens the second group of lookups. From
                                                                            // here the pattern repeats with three more nested
                                                                            // bindings, each bound as soon as its view is found.
                                                                            if ((bottomBarView = ViewBindings.findChildViewById(view, localID)) != null)
                                                                            {
                                                                                // Bound before rv_rooms is checked, so a bottom bar
                                                                                // missing its own children fails here even when
                                                                                // rv_rooms is also absent.
                                                                                HotelRoomDetailBottomBarBinding bottomBar = HotelRoomDetailBottomBarBinding.bind(bottomBarView);
                                                                                localID = R.id.rv_rooms;
                                                                                // Cast to RecyclerView, like item_list. The two
                                                                                // fields hold whatever views carry these two
                                                                                // separate IDs.
                                                                                if ((rvRooms = (RecyclerView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                                {
                                                                                    localID = R.id.price_summary;
                                                                                    if ((priceSummaryView = ViewBindings.findChildViewById(view, localID)) != null)
                                                                                    {
                                                                                        // If HotelRoomDetailPriceSummaryBinding.bind throws,
                                                                                        // localID still holds price_summary, but the
                                                                                        // exception thrown is the nested one. This method's
                                                                                        // own NullPointerException is never built.
                                                                                        HotelRoomDetailPriceSummaryBinding priceSummary = HotelRoomDetailPriceSummaryBinding.bind(priceSummaryView);
                                                                                        localID = R.id.layout_content;
                                                                                        // A view of another type under layout_content throws
                                                                                        // ClassCastException here, after four of the six
                                                                                        // nested bindings have already been built.
                                                                                        if ((layoutContent = (LinearLayout) ViewBindings.findChildViewById(view, localID)) != null)
                                                                                        {
                                                                                            localID = R.id.toolbar;
                                                                                            if ((toolbarView = ViewBindings.findChildViewById(view, localID)) != null)
                                                                                            {
                                                                                                // The last nested binding. After it, only plain
                                                                                                // TextView, ImageView and View lookups remain.
                                                                                                HotelRoomDetailToolbarBinding toolbar = HotelRoomDetailToolbarBinding.bind(toolbarView);
                                                                                                localID = R.id.tv_hotel_name;
                                                                                                // The last seven lookups run in field order. For
                                                                                                // example, a root missing only tv_room_count passes
                                                                                                // tv_hotel_name, tv_stay_dates and tv_night_count,
                                                                                                // then reports tv_room_count.
                                                                                                if ((tvHotelName = (TextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                                                {
                                                                                                    localID = R.id.tv_stay_dates;
                                                                                                    if ((tvStayDates = (TextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                                                    {
                                                                                                        localID = R.id.tv_night_count;
                                                                                                        if ((tvNightCount = (TextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                                                        {
                                                                                                            localID = R.id.tv_room_count;
                                                                                                            if ((tvRoomCount = (TextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                                                            {
                                                                                                                localID = R.id.tv_traveller_count;
                                                                                                                if ((tvTravellerCount = (TextView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                                                                {
                                                                                                                    localID = R.id.iv_travellers;
                                                                                                                    if ((ivTravellers = (ImageView) ViewBindings.findChildViewById(view, localID)) != null)
                                                                                                                    {
                                                                                                                        localID = R.id.layout_change_search;
                                                                                                                        // layout_change_search is the twenty-ninth and last
                                                                                                                        // lookup, and control reaches the constructor only
                                                                                                                        // when it is found.
                                                                                                                        if ((layoutChangeSearch = ViewBindings.findChildViewById(view, localID)) != null)
                                                                                                                        {
                                                                                                                            // Takes 31 arguments: the 29 looked-up views or
                                                                                                                            // their bindings, plus the root in the first and
                                                                                                                            // fourteenth positions. Each position must match the
                                                                                                                            // constructor's parameter at the same index.
                                                                                                                            return new HotelRoomDetailBinding (
                                                                                                                                    bodyLayout, headerLayout,
                                                                                                                                    nameText, typeText, headerBlock,
                                                                                                                                    avatarImage, valueText, valueTextTwo,
                                                                                                                                    valueTextThree, iconOne,
                                                                                                                                    iconTwo, iconThree
                                                                                                                                    , footerBlock, bodyLayout, summaryBlock,
                                                                                                                                    itemList,
                                                                                                                                    noteText, noteTextTwo,
                                                                                                                                    noteTextThree,
                                                                                                                                    bottomBar,
                                                                                                                                    rvRooms,
                                                                                                                                    priceSummary,
                                                                                                                                    layoutContent,
                                                                                                                                    toolbar,
                                                                                                                                    tvHotelName,
                                                                                                                                    tvStayDates,
                                                                                                                                    tvNightCount,
                                                                                                                                    tvRoomCount,
                                                                                                                                    tvTravellerCount,
                                                                                                                                    ivTravellers,
                                                                                                                                    layoutChangeSearch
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
        }

        // For example, if everything through icon_three is found but footer_block is not, localID
        // still holds footer_block and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(localID)));
    }

    /**
     * Returns the view that inflate produced or that bind received. After inflate(LayoutInflater)
     * that view has no parent.
     */
    public RelativeLayout getRoot()
    {
        return rootView;
    }
}
