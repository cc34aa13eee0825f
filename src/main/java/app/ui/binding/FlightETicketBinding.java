/*
 * Gives typed, final references to every view of the flight_e_ticket layout, collected in one pass
 * over a hierarchy that is already inflated. inflate() and inflateAttach() inflate the layout, may
 * add it to a parent, and hand the card root to bind(), which can also be called directly on a
 * root inflated elsewhere. bind() runs one lookup per required id in a fixed sequence, turns four
 * sub-layouts into their own binding objects along the way, and passes everything to the private
 * constructor, which only stores it. The only working state is the int id inside bind(), which
 * names the view to report when the sequence stops. The root reference ends up in three fields:
 * rootLayout, footerLayout and mainLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.mobile.oway.myapplication.R;

import com.mobile.oway.myapplication.utils.CustomTextView;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.skydoves.androidveil.VeilLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import androidx.viewbinding.ViewBindings;
import android.widget.Button;

/**
 * Holds references to the views of the flight_e_ticket layout, so callers can reach each child
 * once instead of looking it up by id again. An instance exists only after every required child
 * has been found, and the references never change after construction. The binding only points at
 * the views; they still belong to the hierarchy under the root that was bound.
 */
public final class FlightETicketBinding {
    /**
     * Private, unlike every other field, and exposed through getRootLayout(). It is the bound root
     * view itself, not a child found by id.
     */
    private final LinearLayout rootLayout;
    /**
     * Found under actions_layout as the tenth lookup, right after avatar_image. The cast accepts
     * LinearLayout or any subclass of it. Any other container class under that id, such as a
     * FrameLayout, throws ClassCastException inside bind() before the binding exists.
     */
    public final LinearLayout actionsLayout;
    /**
     * Found under content_layout as the second lookup, so a missing content_layout is reported
     * after only header_title has been searched. No later lookup searches inside this layout. The
     * views placed in it are reached from the root like every other view, so holding this
     * reference does not limit where they sit.
     */
    public final LinearLayout contentLayout;
    /**
     * Found under extra_layout_one. It is the first of three lookups in One, Two, Three order,
     * which differs from the Three-before-Two order of these field declarations. The id order in
     * bind() decides which missing view is reported first, not the field order.
     */
    public final LinearLayout extraLayoutOne;
    /**
     * Found under extra_layout_three. This is the last plain lookup before price_detail_layout is
     * fetched and handed to its own binding. If this id is missing, the price detail sub-layout is
     * never bound.
     */
    public final LinearLayout extraLayoutThree;
    /**
     * Found under extra_layout_two, between extra_layout_one and extra_layout_three. Like its
     * neighbours, it must be a LinearLayout or subclass, or the cast in bind() throws before the
     * null check is reached.
     */
    public final LinearLayout extraLayoutTwo;
    /**
     * The 27th argument of the call in bind() is rootLayout, so this field always refers to the
     * same object as the root view, not to a separate child. Code that changes footerLayout's
     * visibility, padding or children changes the whole card.
     */
    public final LinearLayout footerLayout;
    /**
     * Found under options_layout, directly before option_text. option_text is searched from the
     * root, not from this layout, so moving that text out of this container in the layout still
     * binds.
     */
    public final LinearLayout optionsLayout;
    /**
     * Found under row_one, three lookups before the root cast. A missing row_one is reported as a
     * missing view, and whether the root is a LinearLayout is then never tested.
     */
    public final LinearLayout rowOne;
    /**
     * Found under row_two, just before arrow_image. It is one of the last three lookups that run
     * before rootView is cast to LinearLayout.
     */
    public final LinearLayout rowTwo;
    /**
     * Found under section_layout, the first lookup after the five detail views. Reaching this
     * lookup means detail_one through detail_five were all present with a TextView-compatible
     * class.
     */
    public final LinearLayout sectionLayout;
    /**
     * The only RelativeLayout reference in the binding, found under overlay_layout just before
     * card_list. The cast requires RelativeLayout or a subclass. Changing the container class in
     * the layout means changing this field, the constructor parameter and the cast together, or
     * bind() throws ClassCastException.
     */
    public final RelativeLayout overlayLayout;
    /**
     * Found under primary_button as the fourth lookup. The cast requires AppCompatButton or a
     * subclass. A plain android.widget.Button under this id throws ClassCastException, whereas the
     * Button-typed fields below accept either class, because AppCompatButton extends Button.
     */
    public final AppCompatButton primaryButton;
    /**
     * Found under secondary_button, the fifth lookup. It has the same AppCompatButton requirement
     * as primaryButton, so the two ids must produce the same widget class at inflation time.
     */
    public final AppCompatButton secondaryButton;
    /**
     * Binding for the nested card_list view. It is built by CardListBinding.bind() from the view
     * found under the card_list id.
     */
    public final CardListBinding cardList;
    /**
     * Found under bottom_card as the seventh lookup, right after top_card. The cast requires
     * androidx CardView or a subclass.
     */
    public final CardView bottomCard;
    /**
     * Found under top_card as the sixth lookup. A missing top_card stops the sequence before
     * bottom_card is looked up, so only top_card is named in the error.
     */
    public final CardView topCard;
    /**
     * Found under body_text as the eighth lookup. The cast is to CustomTextView, not to TextView,
     * so a plain TextView under body_text throws ClassCastException rather than the missing-view
     * NullPointerException.
     */
    public final CustomTextView bodyText;
    /**
     * Found under caption_text, between counter_text and info_one. Like bodyText, it must be the
     * CustomTextView class or a subclass; a standard TextView under this id fails the cast.
     */
    public final CustomTextView captionText;
    /**
     * Found under arrow_image. This is the last lookup before rootView is cast to LinearLayout, so
     * a missing arrow_image hides any problem with the root's class until arrow_image is restored.
     */
    public final ImageView arrowImage;
    /**
     * Found under avatar_image as the ninth lookup. ImageButton extends ImageView, so an
     * ImageButton under this id also passes the cast.
     */
    public final ImageView avatarImage;
    /**
     * Found under badge_image, between thumbnail_image and flag_image. The ImageView cast accepts
     * any subclass, so a different image widget under this id still binds if it extends ImageView.
     */
    public final ImageView badgeImage;
    /**
     * Found under close_image, directly after list_caption and before options_layout.
     */
    public final ImageView closeImage;
    /**
     * Found under empty_image, right after divider_view and before the three extra layouts.
     */
    public final ImageView emptyImage;
    /**
     * Found under flag_image, immediately before row_one. The ImageView cast accepts subclasses.
     */
    public final ImageView flagImage;
    /**
     * Found under icon_image, the first of the image lookups that follow rating_text. A missing
     * icon_image means every earlier text view, and the header_include sub-binding, were already
     * processed.
     */
    public final ImageView iconImage;
    /**
     * Found under photo_image, between icon_image and thumbnail_image.
     */
    public final ImageView photoImage;
    /**
     * Found under thumbnail_image. The cast is to RoundedImageView itself, so a plain ImageView
     * under this id throws ClassCastException even though the neighbouring image fields accept any
     * ImageView.
     */
    public final RoundedImageView thumbnailImage;
    /**
     * Binding for the view under the header_include id. The field has the nested binding type,
     * while the lookup in bind() finds a plain View.
     */
    public final ScreenBinding headerInclude;
    /**
     * Found under counter_text, between error_text and caption_text. Button and EditText both
     * extend TextView, so such a widget under this id would also pass the cast.
     */
    public final TextView counterText;
    /**
     * Found under date_text. This is the first lookup after ScreenBinding.bind() has run on the
     * header_include view. If date_text is missing, that sub-binding is already built and is
     * dropped with the rest when the exception is thrown.
     */
    public final TextView dateText;
    /**
     * Found under detail_five, the last of five detail lookups that run in one-to-five order. The
     * fields are declared alphabetically, so the declaration order says nothing about lookup
     * order.
     */
    public final TextView detailFive;
    /**
     * Found under detail_four, between detail_three and detail_five.
     */
    public final TextView detailFour;
    /**
     * Found under detail_one. This is the first lookup after footer_subtitle and the start of the
     * five detail views.
     */
    public final TextView detailOne;
    /**
     * Found under detail_three, between detail_two and detail_four.
     */
    public final TextView detailThree;
    /**
     * Found under detail_two, between detail_one and detail_three. The five detail parameters sit
     * next to each other in the constructor with the same type, so an order mix-up there compiles
     * and binds the wrong view without error.
     */
    public final TextView detailTwo;
    /**
     * Found under error_text, between hint_text and counter_text.
     */
    public final TextView errorText;
    /**
     * Found under footer_subtitle, directly after footer_title. Both are found after the root
     * cast, so reaching them proves the root is a LinearLayout.
     */
    public final TextView footerSubtitle;
    /**
     * Found under footer_title, the first lookup after rootView is cast to LinearLayout. If the
     * root's class is wrong, the cast throws first, and footer_title is never searched.
     */
    public final TextView footerTitle;
    /**
     * Found under header_subtitle as the third lookup. It is the constructor's fourth parameter,
     * between contentLayout and primaryButton.
     */
    public final TextView headerSubtitle;
    /**
     * Found under header_title as the first lookup. A root with no children reaches the throw on
     * this lookup, and the error names header_title.
     */
    public final TextView headerTitle;
    /**
     * Found under hint_text, directly after value_four and before error_text.
     */
    public final TextView hintText;
    /**
     * Found under info_four, the last of four info lookups. The next lookup is shimmer_layout.
     */
    public final TextView infoFour;
    /**
     * Found under info_one, directly after caption_text. This starts the run of four info text
     * views, looked up in one-to-four order.
     */
    public final TextView infoOne;
    /**
     * Found under info_three, between info_two and info_four.
     */
    public final TextView infoThree;
    /**
     * Found under info_two, between info_one and info_three.
     */
    public final TextView infoTwo;
    /**
     * Found under label_four, the last of four label lookups, which all run after
     * CardListBinding.bind() has already built cardList.
     */
    public final TextView labelFour;
    /**
     * Found under label_one, the first lookup after CardListBinding.bind(). If label_one is
     * missing, the card_list sub-binding has been built, is not returned, and the error names
     * label_one.
     */
    public final TextView labelOne;
    /**
     * Found under label_three, between label_two and label_four.
     */
    public final TextView labelThree;
    /**
     * Found under label_two, between label_one and label_three. The eight label and value
     * parameters are adjacent TextViews, so any reordering among them compiles silently.
     */
    public final TextView labelTwo;
    /**
     * Found under list_caption, directly after list_subtitle and before close_image.
     */
    public final TextView listCaption;
    /**
     * Found under list_subtitle, between list_title and list_caption.
     */
    public final TextView listSubtitle;
    /**
     * Found under list_title, directly after list_veil. The three list text views are searched
     * from the root, not from inside listVeil.
     */
    public final TextView listTitle;
    /**
     * Found under location_text, between time_text and price_text.
     */
    public final TextView locationText;
    /**
     * Found under name_text as the eleventh lookup, just before header_include. It is the last
     * view checked before the first sub-binding is built.
     */
    public final TextView nameText;
    /**
     * Found under option_text, directly after options_layout and before overlay_layout.
     */
    public final TextView optionText;
    /**
     * Found under price_text, between location_text and rating_text. This is a separate view from
     * anything inside priceDetailLayout, which is reached only through that nested binding.
     */
    public final TextView priceText;
    /**
     * Found under rating_text, directly before icon_image.
     */
    public final TextView ratingText;
    /**
     * Found under time_text, between date_text and location_text.
     */
    public final TextView timeText;
    /**
     * Found under value_four, the last of four value lookups and directly before hint_text.
     */
    public final TextView valueFour;
    /**
     * Found under value_one, directly after label_four.
     */
    public final TextView valueOne;
    /**
     * Found under value_three, between value_two and value_four.
     */
    public final TextView valueThree;
    /**
     * Found under value_two, between value_one and value_three.
     */
    public final TextView valueTwo;
    /**
     * Found under shimmer_layout, right after info_four. The cast requires the VeilLayout class
     * from the androidveil library or a subclass. It is a different view from
     * crossSellLoadingView, which has the same type but its own id.
     */
    public final VeilLayout shimmerLayout;
    /**
     * Found under list_veil, directly after section_layout. The cast requires
     * VeilRecyclerFrameView, so a plain RecyclerView under this id throws ClassCastException.
     */
    public final VeilRecyclerFrameView listVeil;
    /**
     * Found under divider_view with no cast. Any view class under this id binds, and only a
     * missing id stops the sequence here.
     */
    public final View dividerView;
    /**
     * Nested binding built from the view under price_detail_layout, the first lookup after
     * extra_layout_three. Callers reach the price detail children through this object, because
     * bind() does not keep the raw view.
     */
    public final FlightETicketPriceDetailLayoutBinding priceDetailLayout;
    /**
     * Found under cross_sell_loading_view, the first lookup after the price detail sub-binding has
     * been built. The cast requires VeilLayout, as for shimmerLayout.
     */
    public final VeilLayout crossSellLoadingView;
    /**
     * Found under cross_sell_layout, between cross_sell_loading_view and hotel_recycler_view.
     */
    public final LinearLayout crossSellLayout;
    /**
     * Found under hotel_recycler_view with a cast to VeilRecyclerFrameView, not RecyclerView. A
     * plain RecyclerView under this id fails the cast.
     */
    public final VeilRecyclerFrameView hotelRecyclerView;
    /**
     * Found under hotel_card_layout, between hotel_recycler_view and view_hotels_button.
     */
    public final LinearLayout hotelCardLayout;
    /**
     * Found under view_hotels_button with a cast to android.widget.Button. Unlike primaryButton,
     * it also accepts AppCompatButton and its subclasses, because they extend Button.
     */
    public final Button viewHotelsButton;
    /**
     * Found under cross_sell_title, directly after view_hotels_button. It is a separate view from
     * crossSellHeader, which is looked up much later, after the support info sub-binding.
     */
    public final TextView crossSellTitle;
    /**
     * Found under cross_sell_description, directly after cross_sell_title and before
     * order_id_text.
     */
    public final TextView crossSellDescription;
    /**
     * Found under order_id_text, the first of four order and payment text lookups. It is separate
     * from copyOrderIdText, which has its own id.
     */
    public final TextView orderIdText;
    /**
     * Found under order_status_text, between order_id_text and payment_method_text.
     */
    public final TextView orderStatusText;
    /**
     * Found under payment_method_text, between order_status_text and payment_status_text.
     */
    public final TextView paymentMethodText;
    /**
     * Found under payment_status_text, directly before status_icon.
     */
    public final TextView paymentStatusText;
    /**
     * Found under status_icon, directly before ticket_status_title. The ImageView cast accepts
     * subclasses.
     */
    public final ImageView statusIcon;
    /**
     * Found under ticket_status_title, between status_icon and ticket_status_message.
     */
    public final TextView ticketStatusTitle;
    /**
     * Found under ticket_status_message, directly before status_header_layout.
     */
    public final TextView ticketStatusMessage;
    /**
     * Found under status_header_layout. This is found from the root like the rest, so statusIcon
     * and the two ticket status texts are not checked to be inside it.
     */
    public final LinearLayout statusHeaderLayout;
    /**
     * Found under copy_order_id_icon, directly before copy_order_id_layout.
     */
    public final ImageView copyOrderIdIcon;
    /**
     * Not looked up by any id. bind() passes rootLayout in this parameter's position, so
     * mainLayout, footerLayout and getRootLayout() all return the same object. Any change made
     * through one of them shows through the other two.
     */
    public final LinearLayout mainLayout;
    /**
     * Found under copy_order_id_layout, between copy_order_id_icon and copy_order_id_text.
     */
    public final LinearLayout copyOrderIdLayout;
    /**
     * Found under copy_order_id_text, directly before passenger_icon.
     */
    public final TextView copyOrderIdText;
    /**
     * Found under passenger_icon, directly before passenger_count_text.
     */
    public final ImageView passengerIcon;
    /**
     * Found under passenger_count_text, directly before trip_route_title.
     */
    public final TextView passengerCountText;
    /**
     * Found under trip_route_title, directly before depart_waitlist_badge.
     */
    public final TextView tripRouteTitle;
    /**
     * Found under depart_waitlist_badge. It is looked up well before the other depart views, which
     * come after the return group and the waitlist note.
     */
    public final TextView departWaitlistBadge;
    /**
     * Found under trip_type_text, between depart_waitlist_badge and travel_date_text.
     */
    public final TextView tripTypeText;
    /**
     * Found under travel_date_text, directly before return_flight_layout.
     */
    public final TextView travelDateText;
    /**
     * Found under return_flight_layout with the same null check as every other view. bind()
     * therefore requires this id in every layout it binds; the binding has no case where the
     * return group is absent.
     */
    public final LinearLayout returnFlightLayout;
    /**
     * Found under return_waitlist_badge, the first view after return_flight_layout. It is searched
     * from the root, not from inside returnFlightLayout.
     */
    public final TextView returnWaitlistBadge;
    /**
     * Found under return_airline_logo, between return_waitlist_badge and return_time_text.
     */
    public final ImageView returnAirlineLogo;
    /**
     * Found under return_time_text, directly before return_date_text.
     */
    public final TextView returnTimeText;
    /**
     * Found under return_date_text, between return_time_text and return_from_city.
     */
    public final TextView returnDateText;
    /**
     * Found under return_from_city, directly before return_to_city.
     */
    public final TextView returnFromCity;
    /**
     * Found under return_to_city, directly before return_duration_text.
     */
    public final TextView returnToCity;
    /**
     * Found under return_duration_text. This is the last of the return views before
     * stay_duration_text.
     */
    public final TextView returnDurationText;
    /**
     * Found under stay_duration_text, between the return group and waitlist_note_layout.
     */
    public final TextView stayDurationText;
    /**
     * Found under waitlist_note_layout, directly before waitlist_note_text.
     */
    public final LinearLayout waitlistNoteLayout;
    /**
     * Found under waitlist_note_text, directly before depart_airline_logo.
     */
    public final TextView waitlistNoteText;
    /**
     * Found under depart_airline_logo, the first of the depart group that follows the waitlist
     * note.
     */
    public final ImageView departAirlineLogo;
    /**
     * Found under depart_time_text, between depart_airline_logo and depart_date_text.
     */
    public final TextView departTimeText;
    /**
     * Found under depart_date_text, directly before depart_from_city.
     */
    public final TextView departDateText;
    /**
     * Found under depart_from_city, directly before depart_to_city. This parameter sits beside
     * departToCity with the same type, so an order mix-up there compiles and swaps the two cities.
     */
    public final TextView departFromCity;
    /**
     * Found under depart_to_city, directly before depart_duration_text.
     */
    public final TextView departToCity;
    /**
     * Found under depart_duration_text, the last of the depart group before order_info_title.
     */
    public final TextView departDurationText;
    /**
     * Found under order_info_title, directly before the two trip summary texts.
     */
    public final TextView orderInfoTitle;
    /**
     * Found under trip_summary_header, between order_info_title and trip_summary_subheader.
     */
    public final TextView tripSummaryHeader;
    /**
     * Found under trip_summary_subheader, directly before call_center_button.
     */
    public final TextView tripSummarySubheader;
    /**
     * Found under call_center_button with a cast to android.widget.Button. AppCompatButton and its
     * subclasses also pass that cast.
     */
    public final Button callCenterButton;
    /**
     * Found under new_booking_button, between call_center_button and page_title. It has the same
     * Button cast as callCenterButton.
     */
    public final Button newBookingButton;
    /**
     * Found under page_title, the last plain lookup before support_info_layout is handed to its
     * own binding.
     */
    public final TextView pageTitle;
    /**
     * Nested binding built from the view under support_info_layout. It is the fourth and last
     * nested binding; it runs after price_detail_layout's and before the final four lookups.
     */
    public final FlightETicketSupportInfoLayoutBinding supportInfoLayout;
    /**
     * Found under cross_sell_header, the first lookup after the support info sub-binding. It is a
     * different view from crossSellTitle.
     */
    public final TextView crossSellHeader;
    /**
     * Found under view_price_detail_button with a Button cast. It is a separate view from anything
     * inside priceDetailLayout.
     */
    public final Button viewPriceDetailButton;
    /**
     * Found under depart_plus_one_day_text, the next-to-last lookup.
     */
    public final TextView departPlusOneDayText;
    /**
     * Found under return_plus_one_day_text, the last lookup. If this id is missing, every other
     * view and all four nested bindings have already been processed, and only then does the error
     * name return_plus_one_day_text.
     */
    public final TextView returnPlusOneDayText;
    /**
     * Takes 66 views in an order that differs from the field declarations, so the call in bind()
     * must match this parameter list position by position. 34 of the parameters are TextView, so
     * swapping two of them still compiles and silently wires the wrong label. Only bind() can
     * reach this constructor.
     */
    private FlightETicketBinding(
            LinearLayout rootLayout,
            TextView headerTitle,
            LinearLayout contentLayout,
            TextView headerSubtitle,
            AppCompatButton primaryButton,
            AppCompatButton secondaryButton,
            CardView topCard,
            CardView bottomCard,
            CustomTextView bodyText,
            ImageView avatarImage,
            LinearLayout actionsLayout,
            TextView nameText,
            ScreenBinding headerInclude,
            TextView dateText,
            TextView timeText,
            TextView locationText,
            TextView priceText,
            TextView ratingText,
            ImageView iconImage,
            ImageView photoImage,
            RoundedImageView thumbnailImage,
            ImageView badgeImage,
            ImageView flagImage,
            LinearLayout rowOne,
            LinearLayout rowTwo,
            ImageView arrowImage,
            LinearLayout footerLayout,
            TextView footerTitle,
            TextView footerSubtitle,
            TextView detailOne,
            TextView detailTwo,
            TextView detailThree,
            TextView detailFour,
            TextView detailFive,
            LinearLayout sectionLayout,
            VeilRecyclerFrameView listVeil,
            TextView listTitle,
            TextView listSubtitle,
            TextView listCaption,
            ImageView closeImage,
            LinearLayout optionsLayout,
            TextView optionText,
            RelativeLayout overlayLayout,
            CardListBinding cardList,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView labelFour,
            TextView valueOne,
            TextView valueTwo,
            TextView valueThree,
            TextView valueFour,
            TextView hintText,
            TextView errorText,
            TextView counterText,
            CustomTextView captionText,
            TextView infoOne,
            TextView infoTwo,
            TextView infoThree,
            TextView infoFour,
            VeilLayout shimmerLayout,
            View dividerView,
            ImageView emptyImage,
            LinearLayout extraLayoutOne,
            LinearLayout extraLayoutTwo,
            LinearLayout extraLayoutThree,
            FlightETicketPriceDetailLayoutBinding priceDetailLayout,
            VeilLayout crossSellLoadingView,
            LinearLayout crossSellLayout,
            VeilRecyclerFrameView hotelRecyclerView,
            LinearLayout hotelCardLayout,
            Button viewHotelsButton,
            TextView crossSellTitle,
            TextView crossSellDescription,
            TextView orderIdText,
            TextView orderStatusText,
            TextView paymentMethodText,
            TextView paymentStatusText,
            ImageView statusIcon,
            TextView ticketStatusTitle,
            TextView ticketStatusMessage,
            LinearLayout statusHeaderLayout,
            ImageView copyOrderIdIcon,
            LinearLayout mainLayout,
            LinearLayout copyOrderIdLayout,
            TextView copyOrderIdText,
            ImageView passengerIcon,
            TextView passengerCountText,
            TextView tripRouteTitle,
            TextView departWaitlistBadge,
            TextView tripTypeText,
            TextView travelDateText,
            LinearLayout returnFlightLayout,
            TextView returnWaitlistBadge,
            ImageView returnAirlineLogo,
            TextView returnTimeText,
            TextView returnDateText,
            TextView returnFromCity,
            TextView returnToCity,
            TextView returnDurationText,
            TextView stayDurationText,
            LinearLayout waitlistNoteLayout,
            TextView waitlistNoteText,
            ImageView departAirlineLogo,
            TextView departTimeText,
            TextView departDateText,
            TextView departFromCity,
            TextView departToCity,
            TextView departDurationText,
            TextView orderInfoTitle,
            TextView tripSummaryHeader,
            TextView tripSummarySubheader,
            Button callCenterButton,
            Button newBookingButton,
            TextView pageTitle,
            FlightETicketSupportInfoLayoutBinding supportInfoLayout,
            TextView crossSellHeader,
            Button viewPriceDetailButton,
            TextView departPlusOneDayText,
            TextView returnPlusOneDayText) {
        // Assigns each field exactly once. All fields are final, so this is the only place a
        // reference can be set.
        this.rootLayout = rootLayout;
        // Assignments follow the parameter order, not the field declaration order. Adding a view
        // means changing five places together: the field, the parameter, this assignment, the
        // lookup in bind() and the argument in the constructor call. The final modifier makes a
        // missed assignment a compile error, but it cannot catch a mismatched argument order.
        this.headerTitle = headerTitle;
        // The parameter has the field's name, so a swap here would have to happen in the
        // constructor call in bind(), not in these assignments.
        this.contentLayout = contentLayout;
        this.headerSubtitle = headerSubtitle;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        // Takes the CustomTextView found under body_text. The field type matches the cast in
        // bind(), so the value arrives already narrowed.
        this.bodyText = bodyText;
        this.avatarImage = avatarImage;
        this.actionsLayout = actionsLayout;
        this.nameText = nameText;
        // Stores the nested binding, not the raw included view. The raw view is not kept anywhere
        // on this object.
        this.headerInclude = headerInclude;
        // First plain view stored after the headerInclude sub-binding. This matches the lookup
        // order in bind(), where date_text is the first id searched after ScreenBinding.bind()
        // returns.
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.iconImage = iconImage;
        this.photoImage = photoImage;
        // Stores the RoundedImageView typed reference. Callers get the narrower type without
        // another cast.
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
        this.flagImage = flagImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.arrowImage = arrowImage;
        // Receives the 27th argument, which bind() fills with rootLayout, not with a view found by
        // id. After this line, footerLayout and rootLayout refer to the same LinearLayout.
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
        this.detailFive = detailFive;
        this.sectionLayout = sectionLayout;
        // Stores the VeilRecyclerFrameView found under list_veil. The binding keeps only the
        // reference and does not set up the view.
        this.listVeil = listVeil;
        this.listTitle = listTitle;
        this.listSubtitle = listSubtitle;
        this.listCaption = listCaption;
        this.closeImage = closeImage;
        this.optionsLayout = optionsLayout;
        this.optionText = optionText;
        this.overlayLayout = overlayLayout;
        // Stores the nested binding built in bind(), not the view it was made from.
        this.cardList = cardList;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.hintText = hintText;
        this.errorText = errorText;
        this.counterText = counterText;
        // Stores the second CustomTextView reference, from caption_text. The first one, bodyText,
        // is assigned much earlier in this list.
        this.captionText = captionText;
        this.infoOne = infoOne;
        this.infoTwo = infoTwo;
        this.infoThree = infoThree;
        this.infoFour = infoFour;
        this.shimmerLayout = shimmerLayout;
        // Stores the divider as a plain View, matching the uncast lookup in bind().
        this.dividerView = dividerView;
        this.emptyImage = emptyImage;
        this.extraLayoutOne = extraLayoutOne;
        this.extraLayoutTwo = extraLayoutTwo;
        this.extraLayoutThree = extraLayoutThree;
        // Stores the nested binding made from price_detail_layout, not the raw view. The raw view
        // is dropped once FlightETicketPriceDetailLayoutBinding.bind() returns.
        this.priceDetailLayout = priceDetailLayout;
        // The first of the cross-sell references. These are passed together in the constructor
        // call, immediately after priceDetailLayout.
        this.crossSellLoadingView = crossSellLoadingView;
        this.crossSellLayout = crossSellLayout;
        this.hotelRecyclerView = hotelRecyclerView;
        this.hotelCardLayout = hotelCardLayout;
        this.viewHotelsButton = viewHotelsButton;
        this.crossSellTitle = crossSellTitle;
        this.crossSellDescription = crossSellDescription;
        this.orderIdText = orderIdText;
        this.orderStatusText = orderStatusText;
        this.paymentMethodText = paymentMethodText;
        this.paymentStatusText = paymentStatusText;
        this.statusIcon = statusIcon;
        this.ticketStatusTitle = ticketStatusTitle;
        this.ticketStatusMessage = ticketStatusMessage;
        this.statusHeaderLayout = statusHeaderLayout;
        this.copyOrderIdIcon = copyOrderIdIcon;
        // Receives rootLayout again from the constructor call, in the position between
        // copyOrderIdIcon and copyOrderIdLayout. After this line, mainLayout, footerLayout and
        // rootLayout are the same object.
        this.mainLayout = mainLayout;
        this.copyOrderIdLayout = copyOrderIdLayout;
        this.copyOrderIdText = copyOrderIdText;
        this.passengerIcon = passengerIcon;
        this.passengerCountText = passengerCountText;
        this.tripRouteTitle = tripRouteTitle;
        this.departWaitlistBadge = departWaitlistBadge;
        this.tripTypeText = tripTypeText;
        this.travelDateText = travelDateText;
        // Stores the required return flight container. bind() rejects any hierarchy without it, so
        // this is never null.
        this.returnFlightLayout = returnFlightLayout;
        this.returnWaitlistBadge = returnWaitlistBadge;
        this.returnAirlineLogo = returnAirlineLogo;
        this.returnTimeText = returnTimeText;
        this.returnDateText = returnDateText;
        this.returnFromCity = returnFromCity;
        this.returnToCity = returnToCity;
        this.returnDurationText = returnDurationText;
        this.stayDurationText = stayDurationText;
        // Stores the waitlist note container found under waitlist_note_layout. The note text is
        // assigned on the next line from its own lookup.
        this.waitlistNoteLayout = waitlistNoteLayout;
        this.waitlistNoteText = waitlistNoteText;
        this.departAirlineLogo = departAirlineLogo;
        this.departTimeText = departTimeText;
        this.departDateText = departDateText;
        this.departFromCity = departFromCity;
        this.departToCity = departToCity;
        this.departDurationText = departDurationText;
        this.orderInfoTitle = orderInfoTitle;
        this.tripSummaryHeader = tripSummaryHeader;
        this.tripSummarySubheader = tripSummarySubheader;
        this.callCenterButton = callCenterButton;
        this.newBookingButton = newBookingButton;
        this.pageTitle = pageTitle;
        // Stores the nested binding made from support_info_layout, the last of the four nested
        // bindings assigned here.
        this.supportInfoLayout = supportInfoLayout;
        this.crossSellHeader = crossSellHeader;
        this.viewPriceDetailButton = viewPriceDetailButton;
        this.departPlusOneDayText = departPlusOneDayText;
        // Last assignment. When the constructor returns, every field holds a non-null reference,
        // because bind() calls it only after every null check has passed.
        this.returnPlusOneDayText = returnPlusOneDayText;
    }

    /**
     * Looks up every required child of rootView in a fixed order and returns a binding only when
     * all of them are found. The first lookup that returns null ends the search. Control then
     * falls out of the nested ifs to the single throw at the end, so lookups after the missing one
     * never run. A view that exists under an id but has a different class fails at its cast with a
     * ClassCastException, not with the message below. rootView must be non-null, because the
     * failure path calls getResources() on it.
     */
    public static FlightETicketBinding bind(View rootView) {
        // Always holds the id of the most recent lookup. When a lookup returns null, this is the
        // id of the missing view, and the throw at the end reports it. Each lookup must assign id
        // before calling findChildViewById, or the error message will name the wrong view.
        int id;
        // This is the first lookup in the chain. If header_title is missing, no other id is tried
        // and the message names header_title.
        id = R.id.header_title;
        // Every lookup searches from rootView, not from an intermediate layout. The views
        // therefore only need to be somewhere under the root, so moving a view between containers
        // in the layout does not change this code.
        TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        // Every required view is guarded the same way: a null result skips to the throw below.
        // Making a view optional would need its own null handling, and the matching field would
        // then also have to allow null.
        if (headerTitle != null) {
            // Second lookup. If content_layout is missing, the throw reports content_layout, and
            // header_title is the only other id that was searched.
            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.header_subtitle;
                TextView headerSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (headerSubtitle != null) {
                    id = R.id.primary_button;
                    // The cast runs before the null check. A view of the wrong class under
                    // primary_button throws ClassCastException here, while a missing view yields
                    // null, passes the cast and reaches the throw below.
                    AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                    if (primaryButton != null) {
                        id = R.id.secondary_button;
                        AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                        if (secondaryButton != null) {
                            id = R.id.top_card;
                            // The sixth lookup. top_card and bottom_card are separate ids, so each
                            // must exist in the layout, even though they have the same type.
                            CardView topCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (topCard != null) {
                                id = R.id.bottom_card;
                                CardView bottomCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (bottomCard != null) {
                                    id = R.id.body_text;
                                    // A CustomTextView cast. findChildViewById returns a plain
                                    // View, so this cast is the only type check on body_text.
                                    CustomTextView bodyText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (bodyText != null) {
                                        id = R.id.avatar_image;
                                        // The cast accepts any ImageView subclass, ImageButton
                                        // included.
                                        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (avatarImage != null) {
                                            id = R.id.actions_layout;
                                            LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (actionsLayout != null) {
                                                id = R.id.name_text;
                                                // The last lookup before the first nested binding is
                                                // built. A missing name_text means no sub-binding
                                                // has been created yet.
                                                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (nameText != null) {
                                                    id = R.id.header_include;
                                                    // Looked up as a plain View because it is handed to
                                                    // its own binding instead of being cast here.
                                                    View headerInclude = ViewBindings.findChildViewById(rootView, id);
                                                    if (headerInclude != null) {
                                                        // Runs before any of the later lookups. Whatever
                                                        // ScreenBinding.bind() does when its own children
                                                        // are missing happens before dateText and the other
                                                        // later ids are checked.
                                                        ScreenBinding headerBinding = ScreenBinding.bind(headerInclude);
                                                        id = R.id.date_text;
                                                        // First lookup after headerBinding exists. When
                                                        // bind() later throws, headerBinding is discarded
                                                        // with the other locals and never reaches the
                                                        // caller.
                                                        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (dateText != null) {
                                                            id = R.id.time_text;
                                                            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (timeText != null) {
                                                                id = R.id.location_text;
                                                                TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (locationText != null) {
                                                                    id = R.id.price_text;
                                                                    TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (priceText != null) {
                                                                        id = R.id.rating_text;
                                                                        // rating_text is looked up just before the run of
                                                                        // image views.
                                                                        TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ratingText != null) {
                                                                            id = R.id.icon_image;
                                                                            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (iconImage != null) {
                                                                                id = R.id.photo_image;
                                                                                ImageView photoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (photoImage != null) {
                                                                                    id = R.id.thumbnail_image;
                                                                                    // The cast is to RoundedImageView, not ImageView. A
                                                                                    // layout that changes thumbnail_image to a plain
                                                                                    // ImageView fails here with ClassCastException.
                                                                                    RoundedImageView thumbnailImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (thumbnailImage != null) {
                                                                                        id = R.id.badge_image;
                                                                                        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (badgeImage != null) {
                                                                                            id = R.id.flag_image;
                                                                                            ImageView flagImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (flagImage != null) {
                                                                                                id = R.id.row_one;
                                                                                                LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rowOne != null) {
                                                                                                    id = R.id.row_two;
                                                                                                    LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (rowTwo != null) {
                                                                                                        id = R.id.arrow_image;
                                                                                                        // The last lookup before the root cast. A missing
                                                                                                        // arrow_image is reported even when the root is not
                                                                                                        // a LinearLayout.
                                                                                                        ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (arrowImage != null) {
                                                                                                            // The root is cast here, part-way through the chain,
                                                                                                            // not before the first lookup. A root that is not a
                                                                                                            // LinearLayout fails with a ClassCastException only
                                                                                                            // after every lookup up to arrowImage has succeeded.
                                                                                                            // If an earlier lookup fails, the cast never runs
                                                                                                            // and the error names the missing view instead. The
                                                                                                            // same reference is passed to the constructor twice:
                                                                                                            // as the root and as footerLayout.
                                                                                                            LinearLayout rootLayout = (LinearLayout) rootView;
                                                                                                            id = R.id.footer_title;
                                                                                                            // The first lookup that runs after the root cast, so
                                                                                                            // reaching it means rootView is a LinearLayout.
                                                                                                            TextView footerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (footerTitle != null) {
                                                                                                                id = R.id.footer_subtitle;
                                                                                                                TextView footerSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (footerSubtitle != null) {
                                                                                                                    id = R.id.detail_one;
                                                                                                                    // Starts five adjacent TextView lookups. The
                                                                                                                    // constructor call must list them as detail one to
                                                                                                                    // five in the same slots, because the compiler
                                                                                                                    // cannot tell them apart.
                                                                                                                    TextView detailOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (detailOne != null) {
                                                                                                                        id = R.id.detail_two;
                                                                                                                        TextView detailTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (detailTwo != null) {
                                                                                                                            id = R.id.detail_three;
                                                                                                                            TextView detailThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (detailThree != null) {
                                                                                                                                id = R.id.detail_four;
                                                                                                                                TextView detailFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (detailFour != null) {
                                                                                                                                    id = R.id.detail_five;
                                                                                                                                    TextView detailFive = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (detailFive != null) {
                                                                                                                                        id = R.id.section_layout;
                                                                                                                                        // Reached only after all five detail views were
                                                                                                                                        // found with a TextView-compatible class.
                                                                                                                                        LinearLayout sectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (sectionLayout != null) {
                                                                                                                                            id = R.id.list_veil;
                                                                                                                                            // The cast requires the VeilRecyclerFrameView class
                                                                                                                                            // from the androidveil library; a RecyclerView or
                                                                                                                                            // any other class under list_veil throws
                                                                                                                                            // ClassCastException.
                                                                                                                                            VeilRecyclerFrameView listVeil = (VeilRecyclerFrameView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (listVeil != null) {
                                                                                                                                                id = R.id.list_title;
                                                                                                                                                TextView listTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (listTitle != null) {
                                                                                                                                                    id = R.id.list_subtitle;
                                                                                                                                                    TextView listSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (listSubtitle != null) {
                                                                                                                                                        id = R.id.list_caption;
                                                                                                                                                        TextView listCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (listCaption != null) {
                                                                                                                                                            id = R.id.close_image;
                                                                                                                                                            // close_image sits between the list texts and
                                                                                                                                                            // options_layout in the lookup order.
                                                                                                                                                            ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (closeImage != null) {
                                                                                                                                                                id = R.id.options_layout;
                                                                                                                                                                LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (optionsLayout != null) {
                                                                                                                                                                    id = R.id.option_text;
                                                                                                                                                                    TextView optionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (optionText != null) {
                                                                                                                                                                        id = R.id.overlay_layout;
                                                                                                                                                                        // The only RelativeLayout cast in the sequence. It
                                                                                                                                                                        // must agree with the field and the constructor
                                                                                                                                                                        // parameter type.
                                                                                                                                                                        RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (overlayLayout != null) {
                                                                                                                                                                            // Any view class is accepted here, because the view
                                                                                                                                                                            // is passed on uncast. Type checks inside the
                                                                                                                                                                            // card_list layout happen in CardListBinding.bind().
                                                                                                                                                                            id = R.id.card_list;
                                                                                                                                                                            // Kept as a plain View so it can be handed to
                                                                                                                                                                            // CardListBinding.bind(). A null result still falls
                                                                                                                                                                            // through to the throw with id set to card_list.
                                                                                                                                                                            View cardListView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (cardListView != null) {
                                                                                                                                                                                // Runs before the label, value, hint and other later
                                                                                                                                                                                // lookups. Any failure inside the nested bind is
                                                                                                                                                                                // raised before those ids are checked.
                                                                                                                                                                                CardListBinding cardList = CardListBinding.bind(cardListView);
                                                                                                                                                                                id = R.id.label_one;
                                                                                                                                                                                // First lookup after CardListBinding.bind(). From
                                                                                                                                                                                // here on, a failure discards an already built
                                                                                                                                                                                // cardList binding along with the other locals.
                                                                                                                                                                                TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (labelOne != null) {
                                                                                                                                                                                    id = R.id.label_two;
                                                                                                                                                                                    TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (labelTwo != null) {
                                                                                                                                                                                        id = R.id.label_three;
                                                                                                                                                                                        TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (labelThree != null) {
                                                                                                                                                                                            id = R.id.label_four;
                                                                                                                                                                                            TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (labelFour != null) {
                                                                                                                                                                                                id = R.id.value_one;
                                                                                                                                                                                                // Begins the four value lookups, which follow the
                                                                                                                                                                                                // four label lookups. The constructor call must list
                                                                                                                                                                                                // them in the same order, labels before values.
                                                                                                                                                                                                TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (valueOne != null) {
                                                                                                                                                                                                    id = R.id.value_two;
                                                                                                                                                                                                    TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (valueTwo != null) {
                                                                                                                                                                                                        id = R.id.value_three;
                                                                                                                                                                                                        TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (valueThree != null) {
                                                                                                                                                                                                            id = R.id.value_four;
                                                                                                                                                                                                            TextView valueFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (valueFour != null) {
                                                                                                                                                                                                                id = R.id.hint_text;
                                                                                                                                                                                                                TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (hintText != null) {
                                                                                                                                                                                                                    id = R.id.error_text;
                                                                                                                                                                                                                    TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (errorText != null) {
                                                                                                                                                                                                                        id = R.id.counter_text;
                                                                                                                                                                                                                        TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (counterText != null) {
                                                                                                                                                                                                                            id = R.id.caption_text;
                                                                                                                                                                                                                            // The second CustomTextView cast. A plain TextView
                                                                                                                                                                                                                            // under caption_text fails here, even though the
                                                                                                                                                                                                                            // neighbouring ids accept any TextView.
                                                                                                                                                                                                                            CustomTextView captionText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (captionText != null) {
                                                                                                                                                                                                                                id = R.id.info_one;
                                                                                                                                                                                                                                // Starts four adjacent info lookups, one to four.
                                                                                                                                                                                                                                // They end with info_four, just before
                                                                                                                                                                                                                                // shimmer_layout.
                                                                                                                                                                                                                                TextView infoOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (infoOne != null) {
                                                                                                                                                                                                                                    id = R.id.info_two;
                                                                                                                                                                                                                                    TextView infoTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (infoTwo != null) {
                                                                                                                                                                                                                                        id = R.id.info_three;
                                                                                                                                                                                                                                        TextView infoThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (infoThree != null) {
                                                                                                                                                                                                                                            id = R.id.info_four;
                                                                                                                                                                                                                                            TextView infoFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (infoFour != null) {
                                                                                                                                                                                                                                                id = R.id.shimmer_layout;
                                                                                                                                                                                                                                                // A VeilLayout cast. cross_sell_loading_view is cast
                                                                                                                                                                                                                                                // to the same class much later, as a separate id.
                                                                                                                                                                                                                                                VeilLayout shimmerLayout = (VeilLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (shimmerLayout != null) {
                                                                                                                                                                                                                                                    id = R.id.divider_view;
                                                                                                                                                                                                                                                    // Kept as a plain View because neither the field nor
                                                                                                                                                                                                                                                    // the constructor needs a narrower type.
                                                                                                                                                                                                                                                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (dividerView != null) {
                                                                                                                                                                                                                                                        id = R.id.empty_image;
                                                                                                                                                                                                                                                        // Runs only after divider_view was found.
                                                                                                                                                                                                                                                        // divider_view is uncast, so only its absence, never
                                                                                                                                                                                                                                                        // its class, can stop the sequence there.
                                                                                                                                                                                                                                                        ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (emptyImage != null) {
                                                                                                                                                                                                                                                            id = R.id.extra_layout_one;
                                                                                                                                                                                                                                                            // Starts the three extra layouts. The fields are
                                                                                                                                                                                                                                                            // declared One, Three, Two, but the lookups run One,
                                                                                                                                                                                                                                                            // Two, Three.
                                                                                                                                                                                                                                                            LinearLayout extraLayoutOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (extraLayoutOne != null) {
                                                                                                                                                                                                                                                                id = R.id.extra_layout_two;
                                                                                                                                                                                                                                                                LinearLayout extraLayoutTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (extraLayoutTwo != null) {
                                                                                                                                                                                                                                                                    id = R.id.extra_layout_three;
                                                                                                                                                                                                                                                                    LinearLayout extraLayoutThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                    if (extraLayoutThree != null) {
                                                                                                                                                                                                                                                                        // Reached only when all lookups returned non-null.
                                                                                                                                                                                                                                                                        // The argument order must follow the constructor's
                                                                                                                                                                                                                                                                        // parameter list, not the field order. The second
                                                                                                                                                                                                                                                                        // rootLayout argument is the one that lands in
                                                                                                                                                                                                                                                                        // footerLayout.
                                                                                                                                                                                                                                                                        id = R.id.price_detail_layout;
                                                                                                                                                                                                                                                                        // Kept as a plain View, like header_include and
                                                                                                                                                                                                                                                                        // card_list, because it is handed to its own binding
                                                                                                                                                                                                                                                                        // class rather than cast.
                                                                                                                                                                                                                                                                        View priceDetailLayoutView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                        // A null here ends the sequence with
                                                                                                                                                                                                                                                                        // price_detail_layout as the reported id. All views
                                                                                                                                                                                                                                                                        // through extra_layout_three, plus the
                                                                                                                                                                                                                                                                        // header_include and card_list sub-bindings, were
                                                                                                                                                                                                                                                                        // processed before this check.
                                                                                                                                                                                                                                                                        if (priceDetailLayoutView != null) {
                                                                                                                                                                                                                                                                            // The third nested binding. It runs before any
                                                                                                                                                                                                                                                                            // cross-sell, order or trip view is searched, so
                                                                                                                                                                                                                                                                            // whatever it does on a bad sub-layout happens
                                                                                                                                                                                                                                                                            // before those ids are checked.
                                                                                                                                                                                                                                                                            FlightETicketPriceDetailLayoutBinding priceDetailLayout = FlightETicketPriceDetailLayoutBinding.bind(priceDetailLayoutView);
                                                                                                                                                                                                                                                                            id = R.id.cross_sell_loading_view;
                                                                                                                                                                                                                                                                            // The first lookup after the price detail
                                                                                                                                                                                                                                                                            // sub-binding. A missing cross_sell_loading_view
                                                                                                                                                                                                                                                                            // discards the three nested bindings built so far.
                                                                                                                                                                                                                                                                            VeilLayout crossSellLoadingView = (VeilLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                            if (crossSellLoadingView != null) {
                                                                                                                                                                                                                                                                                id = R.id.cross_sell_layout;
                                                                                                                                                                                                                                                                                LinearLayout crossSellLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                if (crossSellLayout != null) {
                                                                                                                                                                                                                                                                                    id = R.id.hotel_recycler_view;
                                                                                                                                                                                                                                                                                    // The cast requires VeilRecyclerFrameView; a
                                                                                                                                                                                                                                                                                    // RecyclerView under hotel_recycler_view throws
                                                                                                                                                                                                                                                                                    // ClassCastException before the null check.
                                                                                                                                                                                                                                                                                    VeilRecyclerFrameView hotelRecyclerView = (VeilRecyclerFrameView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                    if (hotelRecyclerView != null) {
                                                                                                                                                                                                                                                                                        id = R.id.hotel_card_layout;
                                                                                                                                                                                                                                                                                        LinearLayout hotelCardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                        if (hotelCardLayout != null) {
                                                                                                                                                                                                                                                                                            id = R.id.view_hotels_button;
                                                                                                                                                                                                                                                                                            // A cast to android.widget.Button, not
                                                                                                                                                                                                                                                                                            // AppCompatButton. An AppCompatButton or
                                                                                                                                                                                                                                                                                            // MaterialButton under view_hotels_button passes,
                                                                                                                                                                                                                                                                                            // because both extend Button.
                                                                                                                                                                                                                                                                                            Button viewHotelsButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                            if (viewHotelsButton != null) {
                                                                                                                                                                                                                                                                                                id = R.id.cross_sell_title;
                                                                                                                                                                                                                                                                                                TextView crossSellTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                if (crossSellTitle != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.cross_sell_description;
                                                                                                                                                                                                                                                                                                    TextView crossSellDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                    if (crossSellDescription != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.order_id_text;
                                                                                                                                                                                                                                                                                                        // Starts four adjacent TextView lookups for order
                                                                                                                                                                                                                                                                                                        // and payment. Their constructor arguments must keep
                                                                                                                                                                                                                                                                                                        // this order: order id, order status, payment
                                                                                                                                                                                                                                                                                                        // method, payment status.
                                                                                                                                                                                                                                                                                                        TextView orderIdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                        if (orderIdText != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.order_status_text;
                                                                                                                                                                                                                                                                                                            TextView orderStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                            if (orderStatusText != null) {
                                                                                                                                                                                                                                                                                                                id = R.id.payment_method_text;
                                                                                                                                                                                                                                                                                                                TextView paymentMethodText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                if (paymentMethodText != null) {
                                                                                                                                                                                                                                                                                                                    id = R.id.payment_status_text;
                                                                                                                                                                                                                                                                                                                    TextView paymentStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                    if (paymentStatusText != null) {
                                                                                                                                                                                                                                                                                                                        id = R.id.status_icon;
                                                                                                                                                                                                                                                                                                                        // A status image between the payment texts and the
                                                                                                                                                                                                                                                                                                                        // ticket status texts. The ImageView cast accepts
                                                                                                                                                                                                                                                                                                                        // subclasses.
                                                                                                                                                                                                                                                                                                                        ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                        if (statusIcon != null) {
                                                                                                                                                                                                                                                                                                                            id = R.id.ticket_status_title;
                                                                                                                                                                                                                                                                                                                            TextView ticketStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                            if (ticketStatusTitle != null) {
                                                                                                                                                                                                                                                                                                                                id = R.id.ticket_status_message;
                                                                                                                                                                                                                                                                                                                                TextView ticketStatusMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                if (ticketStatusMessage != null) {
                                                                                                                                                                                                                                                                                                                                    id = R.id.status_header_layout;
                                                                                                                                                                                                                                                                                                                                    // Found from the root, not from its container.
                                                                                                                                                                                                                                                                                                                                    // status_icon and the two ticket status texts were
                                                                                                                                                                                                                                                                                                                                    // found before it, independent of where they sit.
                                                                                                                                                                                                                                                                                                                                    LinearLayout statusHeaderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                    if (statusHeaderLayout != null) {
                                                                                                                                                                                                                                                                                                                                        id = R.id.copy_order_id_icon;
                                                                                                                                                                                                                                                                                                                                        ImageView copyOrderIdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                        if (copyOrderIdIcon != null) {
                                                                                                                                                                                                                                                                                                                                            id = R.id.copy_order_id_layout;
                                                                                                                                                                                                                                                                                                                                            // copy_order_id_layout is searched between its icon
                                                                                                                                                                                                                                                                                                                                            // and its text. In the constructor call,
                                                                                                                                                                                                                                                                                                                                            // mainLayout's slot, filled with rootLayout, sits
                                                                                                                                                                                                                                                                                                                                            // between the icon and this layout.
                                                                                                                                                                                                                                                                                                                                            LinearLayout copyOrderIdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                            if (copyOrderIdLayout != null) {
                                                                                                                                                                                                                                                                                                                                                id = R.id.copy_order_id_text;
                                                                                                                                                                                                                                                                                                                                                TextView copyOrderIdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                if (copyOrderIdText != null) {
                                                                                                                                                                                                                                                                                                                                                    id = R.id.passenger_icon;
                                                                                                                                                                                                                                                                                                                                                    ImageView passengerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                    if (passengerIcon != null) {
                                                                                                                                                                                                                                                                                                                                                        id = R.id.passenger_count_text;
                                                                                                                                                                                                                                                                                                                                                        TextView passengerCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                        if (passengerCountText != null) {
                                                                                                                                                                                                                                                                                                                                                            id = R.id.trip_route_title;
                                                                                                                                                                                                                                                                                                                                                            // Begins the trip header group: route title, depart
                                                                                                                                                                                                                                                                                                                                                            // waitlist badge, trip type and travel date, looked
                                                                                                                                                                                                                                                                                                                                                            // up in that order.
                                                                                                                                                                                                                                                                                                                                                            TextView tripRouteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                            if (tripRouteTitle != null) {
                                                                                                                                                                                                                                                                                                                                                                id = R.id.depart_waitlist_badge;
                                                                                                                                                                                                                                                                                                                                                                TextView departWaitlistBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                if (departWaitlistBadge != null) {
                                                                                                                                                                                                                                                                                                                                                                    id = R.id.trip_type_text;
                                                                                                                                                                                                                                                                                                                                                                    TextView tripTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                    if (tripTypeText != null) {
                                                                                                                                                                                                                                                                                                                                                                        id = R.id.travel_date_text;
                                                                                                                                                                                                                                                                                                                                                                        TextView travelDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                        if (travelDateText != null) {
                                                                                                                                                                                                                                                                                                                                                                            id = R.id.return_flight_layout;
                                                                                                                                                                                                                                                                                                                                                                            // A required lookup. A layout with no
                                                                                                                                                                                                                                                                                                                                                                            // return_flight_layout always ends here, with the
                                                                                                                                                                                                                                                                                                                                                                            // error naming return_flight_layout.
                                                                                                                                                                                                                                                                                                                                                                            LinearLayout returnFlightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                            if (returnFlightLayout != null) {
                                                                                                                                                                                                                                                                                                                                                                                id = R.id.return_waitlist_badge;
                                                                                                                                                                                                                                                                                                                                                                                TextView returnWaitlistBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                if (returnWaitlistBadge != null) {
                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.return_airline_logo;
                                                                                                                                                                                                                                                                                                                                                                                    ImageView returnAirlineLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                    if (returnAirlineLogo != null) {
                                                                                                                                                                                                                                                                                                                                                                                        id = R.id.return_time_text;
                                                                                                                                                                                                                                                                                                                                                                                        // Starts the return time, date, cities and duration.
                                                                                                                                                                                                                                                                                                                                                                                        // Six TextViews follow each other here, so the
                                                                                                                                                                                                                                                                                                                                                                                        // same-type ordering rule for the constructor call
                                                                                                                                                                                                                                                                                                                                                                                        // applies.
                                                                                                                                                                                                                                                                                                                                                                                        TextView returnTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                        if (returnTimeText != null) {
                                                                                                                                                                                                                                                                                                                                                                                            id = R.id.return_date_text;
                                                                                                                                                                                                                                                                                                                                                                                            TextView returnDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                            if (returnDateText != null) {
                                                                                                                                                                                                                                                                                                                                                                                                id = R.id.return_from_city;
                                                                                                                                                                                                                                                                                                                                                                                                TextView returnFromCity = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                if (returnFromCity != null) {
                                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.return_to_city;
                                                                                                                                                                                                                                                                                                                                                                                                    TextView returnToCity = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                    if (returnToCity != null) {
                                                                                                                                                                                                                                                                                                                                                                                                        id = R.id.return_duration_text;
                                                                                                                                                                                                                                                                                                                                                                                                        TextView returnDurationText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                        if (returnDurationText != null) {
                                                                                                                                                                                                                                                                                                                                                                                                            id = R.id.stay_duration_text;
                                                                                                                                                                                                                                                                                                                                                                                                            // Looked up after the whole return group and before
                                                                                                                                                                                                                                                                                                                                                                                                            // the waitlist note.
                                                                                                                                                                                                                                                                                                                                                                                                            TextView stayDurationText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                            if (stayDurationText != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                id = R.id.waitlist_note_layout;
                                                                                                                                                                                                                                                                                                                                                                                                                // The waitlist note container and its text are
                                                                                                                                                                                                                                                                                                                                                                                                                // looked up one after the other, like the return
                                                                                                                                                                                                                                                                                                                                                                                                                // layout and its badge.
                                                                                                                                                                                                                                                                                                                                                                                                                LinearLayout waitlistNoteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                if (waitlistNoteLayout != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.waitlist_note_text;
                                                                                                                                                                                                                                                                                                                                                                                                                    TextView waitlistNoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                    if (waitlistNoteText != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                        id = R.id.depart_airline_logo;
                                                                                                                                                                                                                                                                                                                                                                                                                        // Starts the depart group, which comes after the
                                                                                                                                                                                                                                                                                                                                                                                                                        // return group and the waitlist note in the lookup
                                                                                                                                                                                                                                                                                                                                                                                                                        // order.
                                                                                                                                                                                                                                                                                                                                                                                                                        ImageView departAirlineLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                        if (departAirlineLogo != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                            id = R.id.depart_time_text;
                                                                                                                                                                                                                                                                                                                                                                                                                            TextView departTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                            if (departTimeText != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                id = R.id.depart_date_text;
                                                                                                                                                                                                                                                                                                                                                                                                                                TextView departDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                if (departDateText != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.depart_from_city;
                                                                                                                                                                                                                                                                                                                                                                                                                                    // depart_from_city and depart_to_city are
                                                                                                                                                                                                                                                                                                                                                                                                                                    // consecutive TextView lookups and consecutive
                                                                                                                                                                                                                                                                                                                                                                                                                                    // constructor arguments; swapping the arguments
                                                                                                                                                                                                                                                                                                                                                                                                                                    // would compile and swap the cities on screen.
                                                                                                                                                                                                                                                                                                                                                                                                                                    TextView departFromCity = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                    if (departFromCity != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                        id = R.id.depart_to_city;
                                                                                                                                                                                                                                                                                                                                                                                                                                        TextView departToCity = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                        if (departToCity != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                            id = R.id.depart_duration_text;
                                                                                                                                                                                                                                                                                                                                                                                                                                            TextView departDurationText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                            if (departDurationText != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                                id = R.id.order_info_title;
                                                                                                                                                                                                                                                                                                                                                                                                                                                // Follows the depart group and starts the title and
                                                                                                                                                                                                                                                                                                                                                                                                                                                // summary lookups.
                                                                                                                                                                                                                                                                                                                                                                                                                                                TextView orderInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                                if (orderInfoTitle != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.trip_summary_header;
                                                                                                                                                                                                                                                                                                                                                                                                                                                    TextView tripSummaryHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                                    if (tripSummaryHeader != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                                        id = R.id.trip_summary_subheader;
                                                                                                                                                                                                                                                                                                                                                                                                                                                        TextView tripSummarySubheader = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                                        if (tripSummarySubheader != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                                            id = R.id.call_center_button;
                                                                                                                                                                                                                                                                                                                                                                                                                                                            // A cast to android.widget.Button. It accepts
                                                                                                                                                                                                                                                                                                                                                                                                                                                            // AppCompatButton and its subclasses.
                                                                                                                                                                                                                                                                                                                                                                                                                                                            Button callCenterButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                                            if (callCenterButton != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                id = R.id.new_booking_button;
                                                                                                                                                                                                                                                                                                                                                                                                                                                                Button newBookingButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                                                if (newBookingButton != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.page_title;
                                                                                                                                                                                                                                                                                                                                                                                                                                                                    // The last plain lookup before the fourth nested
                                                                                                                                                                                                                                                                                                                                                                                                                                                                    // binding.
                                                                                                                                                                                                                                                                                                                                                                                                                                                                    TextView pageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                                                    if (pageTitle != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                        id = R.id.support_info_layout;
                                                                                                                                                                                                                                                                                                                                                                                                                                                                        // Kept as a plain View because it goes to
                                                                                                                                                                                                                                                                                                                                                                                                                                                                        // FlightETicketSupportInfoLayoutBinding.bind(). A
                                                                                                                                                                                                                                                                                                                                                                                                                                                                        // null here reports support_info_layout.
                                                                                                                                                                                                                                                                                                                                                                                                                                                                        View supportInfoLayoutView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                                                        if (supportInfoLayoutView != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // The fourth and last nested binding. Its work runs
                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // before cross_sell_header and the last three ids
                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // are checked.
                                                                                                                                                                                                                                                                                                                                                                                                                                                                            FlightETicketSupportInfoLayoutBinding supportInfoLayout = FlightETicketSupportInfoLayoutBinding.bind(supportInfoLayoutView);
                                                                                                                                                                                                                                                                                                                                                                                                                                                                            id = R.id.cross_sell_header;
                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // Searched after the support info sub-binding. A
                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // missing cross_sell_header discards all four nested
                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // bindings built so far.
                                                                                                                                                                                                                                                                                                                                                                                                                                                                            TextView crossSellHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                                                            if (crossSellHeader != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                id = R.id.view_price_detail_button;
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                // A Button cast like the other plain-Button lookups.
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                // It accepts AppCompatButton and its subclasses.
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                Button viewPriceDetailButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                if (viewPriceDetailButton != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.depart_plus_one_day_text;
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    // The next-to-last lookup. A missing
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    // depart_plus_one_day_text is reported only after
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    // everything else, except return_plus_one_day_text,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    // has been found.
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    TextView departPlusOneDayText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    if (departPlusOneDayText != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        id = R.id.return_plus_one_day_text;
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        // The last lookup. Its null check is the only gate
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        // left before the constructor call.
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        TextView returnPlusOneDayText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        // True only when all lookups and all four nested
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        // bindings have succeeded. This is the single point
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        // where a binding can be created.
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                        if (returnPlusOneDayText != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // The arguments follow the constructor's parameter
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // list. rootLayout appears three times: first as the
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // root, again in the footerLayout slot after
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // arrowImage, and again in the mainLayout slot after
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // copyOrderIdIcon. headerBinding, cardList,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // priceDetailLayout and supportInfoLayout are passed
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // as the nested bindings, not as raw views.
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            return new FlightETicketBinding(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    rootLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    headerTitle,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    contentLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    headerSubtitle,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    primaryButton,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    secondaryButton,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    topCard,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    bottomCard,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    bodyText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    avatarImage,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    actionsLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    nameText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    headerBinding,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    dateText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    timeText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    locationText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    priceText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ratingText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    iconImage,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    photoImage,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    thumbnailImage,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    badgeImage,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    flagImage,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    rowOne,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    rowTwo,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    arrowImage,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    rootLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    footerTitle,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    footerSubtitle,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    detailOne,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    detailTwo,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    detailThree,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    detailFour,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    detailFive,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    sectionLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    listVeil,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    listTitle,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    listSubtitle,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    listCaption,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    closeImage,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    optionsLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    optionText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    overlayLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    cardList,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    labelOne,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    labelTwo,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    labelThree,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    labelFour,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    valueOne,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    valueTwo,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    valueThree,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    valueFour,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    hintText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    errorText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    counterText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    captionText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    infoOne,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    infoTwo,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    infoThree,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    infoFour,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    shimmerLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    dividerView,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    emptyImage,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    extraLayoutOne,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    extraLayoutTwo,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    extraLayoutThree,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    priceDetailLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    crossSellLoadingView,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    crossSellLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    hotelRecyclerView,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    hotelCardLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    viewHotelsButton,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    crossSellTitle,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    crossSellDescription,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    orderIdText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    orderStatusText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    paymentMethodText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    paymentStatusText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    statusIcon,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ticketStatusTitle,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ticketStatusMessage,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    statusHeaderLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    copyOrderIdIcon,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    rootLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    copyOrderIdLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    copyOrderIdText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    passengerIcon,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    passengerCountText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    tripRouteTitle,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    departWaitlistBadge,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    tripTypeText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    travelDateText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    returnFlightLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    returnWaitlistBadge,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    returnAirlineLogo,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    returnTimeText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    returnDateText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    returnFromCity,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    returnToCity,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    returnDurationText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    stayDurationText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    waitlistNoteLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    waitlistNoteText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    departAirlineLogo,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    departTimeText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    departDateText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    departFromCity,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    departToCity,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    departDurationText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    orderInfoTitle,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    tripSummaryHeader,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    tripSummarySubheader,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    callCenterButton,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    newBookingButton,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    pageTitle,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    supportInfoLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    crossSellHeader,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    viewPriceDetailButton,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    departPlusOneDayText,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    returnPlusOneDayText);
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
        // Reached only after some lookup returned null, because every successful path returns
        // above. getResourceName() gives the full resource name in the form package:type/entry.
        // For example, if header_title is missing, the message ends with the app package followed
        // by ":id/header_title". The exception type is NullPointerException, so callers catching a
        // different type will not see this failure.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates the card with no parent and does not attach it. With a null parent, LayoutInflater
     * drops the layout params declared on the layout's root element. The caller has to supply
     * layout params when adding the view somewhere.
     */
    public static FlightETicketBinding inflate(LayoutInflater inflater) {
        // Passing false here matters. inflateAttach() only calls addView when the flag is true,
        // and with a null parent that call would throw.
        return inflateAttach(inflater, null, false);
    }

    /**
     * Inflates the flight_e_ticket layout, optionally adds it to parent, then binds it. When
     * attachToParent is true, parent must be non-null, because addView is called on it directly.
     * When parent is non-null, its layout params type is used for the inflated root even when the
     * view is not attached.
     */
    public static FlightETicketBinding inflateAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false to inflate, even when attachToParent is true. With attachToRoot
        // true, inflate would return parent instead of the card's root, and bind() would then
        // search from the wrong view. Attaching is done by hand below, so the returned view is
        // always the card root.
        View view = inflater.inflate(R.layout.flight_e_ticket, parent, false);
        // With parent null and attachToParent false, nothing is added, and the caller gets a
        // binding for a detached view.
        if (attachToParent) {
            // The view is added before bind() runs. If binding then fails on a missing view, the
            // card is already a child of parent and stays there, and no binding is returned to the
            // caller.
            parent.addView(view);
        }
        // Binds the inflated card root, not parent, so every lookup is limited to the views of
        // this flight_e_ticket layout.
        return bind(view);
    }

    /**
     * The only accessor for the root view. It returns the same object that footerLayout refers to.
     */
    public LinearLayout getRootLayout() {
        // Returns the reference set from the cast of rootView in bind(). It is the view that was
        // passed to bind(); from inflateAttach() that is the inflated card root, never parent.
        return rootLayout;
    }
}
