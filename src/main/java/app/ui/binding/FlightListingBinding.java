/*
 * Builds a typed view holder for the flight_listing layout in which no field is ever null. inflate
 * inflates the layout without attaching it, optionally adds it to a parent, and passes the root to
 * bind. bind looks up each required child by resource id in a fixed order inside a labeled block.
 * It leaves the block at the first missing view and throws with that view's resource name. Only
 * when every lookup succeeds does it cast the root to CoordinatorLayout and call the private
 * constructor, which copies each view into a public final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.RadioButton;

/**
 * Typed references to every view in the flight_listing layout, built only by bind. Every public
 * field is final and non-null, because bind refuses to construct an instance when any lookup
 * returns null.
 */
public final class FlightListingBinding {
   /**
    * Kept private and reached through getRoot. It is the view bind was given, not one found by id,
    * so it is the only field whose type is checked by an explicit cast instead of by the lookup's
    * assignment.
    */
   private final CoordinatorLayout rootView;

   /**
    * Each public field below is assigned once in the constructor from a view bind found under the
    * root. None can be reassigned, and none is null on a constructed instance.
    */
   public final AppBarLayout appBar;

   public final TextView titleText;

   public final RelativeLayout headerContainer;

   public final CollapsingToolbarLayout collapsingToolbar;

   public final TextView subtitleText;

   public final RelativeLayout infoRowOne;

   public final RelativeLayout infoRowTwo;

   public final TextView labelOne;

   public final TextView labelTwo;

   public final RelativeLayout infoRowThree;

   public final ImageView avatarOne;

   public final ImageView avatarTwo;

   public final ImageView iconOne;

   public final ImageView iconTwo;

   public final ImageView iconThree;

   public final TextView valueOne;

   public final TextView valueTwo;

   public final ImageView iconFour;

   public final ImageView iconFive;

   public final ImageView iconSix;

   public final ImageView iconSeven;

   public final LinearLayout sectionOne;

   public final LinearLayout sectionTwo;

   public final LinearLayout sectionThree;

   public final RelativeLayout footerContainer;

   /**
    * Typed as plain View, so any widget that carries the divider id is accepted.
    */
   public final View divider;

   public final NestedScrollView scrollView;

   public final LinearLayout contentList;

   /**
    * recyclerView and rvFlights come from the separate ids recycler_view and rv_flights, and both
    * must be present for bind to succeed.
    */
   public final RecyclerView recyclerView;

   /**
    * AppCompatRadioButton is stricter than the RadioButton type used by rbFastest, rbEarliest and
    * rbCheapest. A plain RadioButton at radio_one passes the null check but fails the cast on
    * assignment.
    */
   public final AppCompatRadioButton radioOne;

   public final AppCompatRadioButton radioTwo;

   public final AppCompatRadioButton radioThree;

   public final TextView headerValue;

   public final CardView summaryCard;

   public final TextView captionOne;

   public final TextView captionTwo;

   public final TextView captionThree;

   /**
    * This is the androidx.appcompat Toolbar, not the framework android.widget.Toolbar. The two are
    * unrelated classes, so the layout must use the AppCompat one at this id.
    */
   public final Toolbar toolbar;

   public final TextView footerTextOne;

   public final TextView footerTextTwo;

   public final RecyclerView rvFlights;

   /**
    * Declared as TextView while layoutSort and layoutChangeTrip are plain View. The view with id
    * layout_no_result must therefore be a TextView or a subclass, and a container there makes bind
    * throw ClassCastException.
    */
   public final TextView layoutNoResult;

   /**
    * Plain View, so any view type at layout_sort satisfies bind. Callers must cast to reach
    * container or widget methods.
    */
   public final View layoutSort;

   public final TextView tvFromCity;

   public final RadioButton rbFastest;

   public final RadioButton rbEarliest;

   public final RadioButton rbCheapest;

   /**
    * tvTitle comes from tv_title and titleText from header_title, so they are two separate
    * required views.
    */
   public final TextView tvTitle;

   /**
    * Button accepts subclasses such as AppCompatButton and MaterialButton, so switching the layout
    * between them needs no change here.
    */
   public final Button btnCallCenter;

   public final View layoutChangeTrip;

   public final ImageView ivTripType;

   public final TextView tvTripType;

   public final TextView tvTravelDate;

   public final TextView tvFlightType;

   public final TextView tvToCity;

   public final ImageView ivPassenger;

   public final TextView tvPassengerCount;

   /**
    * The three indicator fields are plain View, so bind only checks that they exist, not what
    * class they are.
    */
   public final View viewCheapestIndicator;

   public final View viewEarliestIndicator;

   public final View viewFastestIndicator;

   public final Button btnFilter;

   public final Button btnBack;

   public final TextView tvHeader;

   public final TextView tvSortTitle;

   public final TextView tvFilterTitle;

   /**
    * Private so that instances come only from bind, which has already checked every argument. Many
    * neighbouring parameters share a type. A reordered argument would still compile and would bind
    * the wrong view to a field.
    */
   private FlightListingBinding(CoordinatorLayout rootView, AppBarLayout appBar,
         TextView titleText, RelativeLayout headerContainer,
         CollapsingToolbarLayout collapsingToolbar, TextView subtitleText,
         RelativeLayout infoRowOne, RelativeLayout infoRowTwo,
         TextView labelOne, TextView labelTwo,
         RelativeLayout infoRowThree, ImageView avatarOne,
         ImageView avatarTwo, ImageView iconOne, ImageView iconTwo,
         ImageView iconThree, TextView valueOne, TextView valueTwo,
         ImageView iconFour, ImageView iconFive, ImageView iconSix,
         ImageView iconSeven, LinearLayout sectionOne,
         LinearLayout sectionTwo, LinearLayout sectionThree,
         RelativeLayout footerContainer, View divider,
         NestedScrollView scrollView, LinearLayout contentList,
         RecyclerView recyclerView, AppCompatRadioButton radioOne,
         AppCompatRadioButton radioTwo, AppCompatRadioButton radioThree,
         TextView headerValue, CardView summaryCard,
         TextView captionOne, TextView captionTwo,
         TextView captionThree, Toolbar toolbar,
         TextView footerTextOne, TextView footerTextTwo,
         RecyclerView rvFlights,
         TextView layoutNoResult,
         View layoutSort,
         TextView tvFromCity,
         RadioButton rbFastest,
         RadioButton rbEarliest,
         RadioButton rbCheapest,
         TextView tvTitle,
         Button btnCallCenter,
         View layoutChangeTrip,
         ImageView ivTripType,
         TextView tvTripType,
         TextView tvTravelDate,
         TextView tvFlightType,
         TextView tvToCity,
         ImageView ivPassenger,
         TextView tvPassengerCount,
         View viewCheapestIndicator,
         View viewEarliestIndicator,
         View viewFastestIndicator,
         Button btnFilter,
         Button btnBack,
         TextView tvHeader,
         TextView tvSortTitle,
         TextView tvFilterTitle) {
      // Plain assignments with no checks. The guarantee that fields are non-null comes entirely
      // from bind, the only caller.
      this.rootView = rootView;
      this.appBar = appBar;
      this.titleText = titleText;
      this.headerContainer = headerContainer;
      this.collapsingToolbar = collapsingToolbar;
      this.subtitleText = subtitleText;
      this.infoRowOne = infoRowOne;
      this.infoRowTwo = infoRowTwo;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.infoRowThree = infoRowThree;
      this.avatarOne = avatarOne;
      this.avatarTwo = avatarTwo;
      this.iconOne = iconOne;
      this.iconTwo = iconTwo;
      this.iconThree = iconThree;
      this.valueOne = valueOne;
      this.valueTwo = valueTwo;
      this.iconFour = iconFour;
      this.iconFive = iconFive;
      this.iconSix = iconSix;
      this.iconSeven = iconSeven;
      this.sectionOne = sectionOne;
      this.sectionTwo = sectionTwo;
      this.sectionThree = sectionThree;
      this.footerContainer = footerContainer;
      this.divider = divider;
      this.scrollView = scrollView;
      this.contentList = contentList;
      this.recyclerView = recyclerView;
      this.radioOne = radioOne;
      this.radioTwo = radioTwo;
      this.radioThree = radioThree;
      this.headerValue = headerValue;
      this.summaryCard = summaryCard;
      this.captionOne = captionOne;
      this.captionTwo = captionTwo;
      this.captionThree = captionThree;
      this.toolbar = toolbar;
      this.footerTextOne = footerTextOne;
      this.footerTextTwo = footerTextTwo;
      this.rvFlights = rvFlights;
      this.layoutNoResult = layoutNoResult;
      this.layoutSort = layoutSort;
      this.tvFromCity = tvFromCity;
      this.rbFastest = rbFastest;
      this.rbEarliest = rbEarliest;
      this.rbCheapest = rbCheapest;
      this.tvTitle = tvTitle;
      this.btnCallCenter = btnCallCenter;
      this.layoutChangeTrip = layoutChangeTrip;
      this.ivTripType = ivTripType;
      this.tvTripType = tvTripType;
      this.tvTravelDate = tvTravelDate;
      this.tvFlightType = tvFlightType;
      this.tvToCity = tvToCity;
      this.ivPassenger = ivPassenger;
      this.tvPassengerCount = tvPassengerCount;
      this.viewCheapestIndicator = viewCheapestIndicator;
      this.viewEarliestIndicator = viewEarliestIndicator;
      this.viewFastestIndicator = viewFastestIndicator;
      this.btnFilter = btnFilter;
      this.btnBack = btnBack;
      this.tvHeader = tvHeader;
      this.tvSortTitle = tvSortTitle;
      this.tvFilterTitle = tvFilterTitle;
   }

   /**
    * This is the CoordinatorLayout cast from the view passed to bind. It is the layout root, not
    * one of the looked-up children.
    */
   public CoordinatorLayout getRoot() {
      // Returns the same instance on every call. On the inflate path it is the view created from
      // flight_listing.
      return rootView;
   }

   /**
    * With a null parent the inflater has nothing to generate layout params from. The layout root's
    * layout_ attributes are dropped until a container supplies params.
    */
   public static FlightListingBinding inflate(LayoutInflater inflater) {
      // Inflates with no parent and no attach, so the caller must add getRoot() to a container
      // itself.
      return inflate(inflater, null, false);
   }

   /**
    * parent must be non-null when attachToParent is true, otherwise addView throws
    * NullPointerException.
    */
   public static FlightListingBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false so that inflate returns the layout root, which bind needs,
      // rather than the parent. A non-null parent still supplies layout params; attaching is done
      // separately below.
      View root = inflater.inflate(R.layout.flight_listing, parent, false);
      // addView(root) keeps the layout params that inflation generated from parent, because it
      // falls back to default params only when the child has none.
      if (attachToParent) {
         parent.addView(root);
      }
      // When attachToParent is true, bind runs after addView. A missing view then throws after the
      // root is already a child of parent, and nothing here removes it again.
      return bind(root);
   }

   /**
    * Checks the required children in declaration order and throws on the first missing one. When
    * several are absent, the error names only the earliest.
    */
   public static FlightListingBinding bind(View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      // The labeled block gives every failed lookup one shared exit. A break jumps past the block
      // to the error code, while a full success returns from inside the block and never reaches
      // it.
      missingId: {
         // id is assigned before each lookup so that it still holds the failing id after a break.
         // Moving an assignment below its lookup would report the previous view instead.
         id = R.id.app_bar;
         // findChildViewById searches the root's children and their descendants but not the root
         // itself, and returns null when rootView is not a ViewGroup. A non-ViewGroup root
         // therefore fails at this first lookup and reports app_bar. When two descendants share an
         // id, the one under the earliest child is returned.
         AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
         if (appBar == null) {
            break missingId;
         }

         // Field names and ids often differ, for example header_title is titleText and
         // avatar_image is avatarOne. To trace a field to the layout, use the id on the line above
         // its lookup.
         id = R.id.header_title;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.header_container;
         // The generic result is cast to the declared variable type on assignment. A view with
         // this id but a different class throws ClassCastException here rather than taking the
         // break.
         RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
         if (headerContainer == null) {
            break missingId;
         }

         id = R.id.collapsing_toolbar;
         CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
         if (collapsingToolbar == null) {
            break missingId;
         }

         id = R.id.header_subtitle;
         TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
         if (subtitleText == null) {
            break missingId;
         }

         // Three sibling info rows, all required. Removing any one from the layout makes bind fail
         // with that row's id.
         id = R.id.info_row_one;
         RelativeLayout infoRowOne = ViewBindings.findChildViewById(rootView, id);
         if (infoRowOne == null) {
            break missingId;
         }

         id = R.id.info_row_two;
         RelativeLayout infoRowTwo = ViewBindings.findChildViewById(rootView, id);
         if (infoRowTwo == null) {
            break missingId;
         }

         // first_text and second_text are also bound by ListRowBinding, so changing these ids
         // changes both bindings.
         id = R.id.first_text;
         TextView labelOne = ViewBindings.findChildViewById(rootView, id);
         if (labelOne == null) {
            break missingId;
         }

         id = R.id.second_text;
         TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
         if (labelTwo == null) {
            break missingId;
         }

         id = R.id.info_row_three;
         RelativeLayout infoRowThree = ViewBindings.findChildViewById(rootView, id);
         if (infoRowThree == null) {
            break missingId;
         }

         // avatar_image and second_avatar_image are both ImageView lookups. Swapping these two
         // would still compile and bind each field to the other image.
         id = R.id.avatar_image;
         ImageView avatarOne = ViewBindings.findChildViewById(rootView, id);
         if (avatarOne == null) {
            break missingId;
         }

         id = R.id.second_avatar_image;
         ImageView avatarTwo = ViewBindings.findChildViewById(rootView, id);
         if (avatarTwo == null) {
            break missingId;
         }

         // The icon lookups are not contiguous. value_one and value_two are checked between
         // icon_three and icon_four, so the failure order follows this chain, not the numbering in
         // the ids.
         id = R.id.icon_one;
         ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
         if (iconOne == null) {
            break missingId;
         }

         id = R.id.icon_two;
         ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
         if (iconTwo == null) {
            break missingId;
         }

         id = R.id.icon_three;
         ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
         if (iconThree == null) {
            break missingId;
         }

         id = R.id.value_one;
         TextView valueOne = ViewBindings.findChildViewById(rootView, id);
         if (valueOne == null) {
            break missingId;
         }

         id = R.id.value_two;
         TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
         if (valueTwo == null) {
            break missingId;
         }

         id = R.id.icon_four;
         ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
         if (iconFour == null) {
            break missingId;
         }

         id = R.id.icon_five;
         ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
         if (iconFive == null) {
            break missingId;
         }

         // iconSix and iconSeven map to first_icon and second_icon, which ListRowBinding binds as
         // iconTwo and iconThree.
         id = R.id.first_icon;
         ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
         if (iconSix == null) {
            break missingId;
         }

         id = R.id.second_icon;
         ImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
         if (iconSeven == null) {
            break missingId;
         }

         // section_one to section_three must be LinearLayout or a subclass. A RelativeLayout at
         // these ids throws ClassCastException.
         id = R.id.section_one;
         LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
         if (sectionOne == null) {
            break missingId;
         }

         id = R.id.section_two;
         LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
         if (sectionTwo == null) {
            break missingId;
         }

         id = R.id.section_three;
         LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
         if (sectionThree == null) {
            break missingId;
         }

         // footerContainer maps to bottom_container, the same id ListRowBinding binds as rowOne.
         id = R.id.bottom_container;
         RelativeLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
         if (footerContainer == null) {
            break missingId;
         }

         // Typed as View, so this lookup can fail only by absence, never by cast.
         id = R.id.divider;
         View divider = ViewBindings.findChildViewById(rootView, id);
         if (divider == null) {
            break missingId;
         }

         // Must be androidx NestedScrollView or a subclass. A framework ScrollView with this id
         // throws ClassCastException.
         id = R.id.scroll_view;
         NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
         if (scrollView == null) {
            break missingId;
         }

         // contentList is a LinearLayout and scrollView a NestedScrollView. bind checks only that
         // each exists under the root, not that one contains the other.
         id = R.id.content_list;
         LinearLayout contentList = ViewBindings.findChildViewById(rootView, id);
         if (contentList == null) {
            break missingId;
         }

         id = R.id.recycler_view;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         // Radio lookups run one, two, three. If radio_one and radio_three are both absent, the
         // error names radio_one.
         id = R.id.radio_one;
         AppCompatRadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
         if (radioOne == null) {
            break missingId;
         }

         id = R.id.radio_two;
         AppCompatRadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
         if (radioTwo == null) {
            break missingId;
         }

         id = R.id.radio_three;
         AppCompatRadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
         if (radioThree == null) {
            break missingId;
         }

         id = R.id.header_value;
         TextView headerValue = ViewBindings.findChildViewById(rootView, id);
         if (headerValue == null) {
            break missingId;
         }

         // androidx CardView; a MaterialCardView also passes because it extends CardView.
         id = R.id.summary_card;
         CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
         if (summaryCard == null) {
            break missingId;
         }

         // The three caption ids are shared with ListRowBinding, where they are labelOne to
         // labelThree.
         id = R.id.first_caption;
         TextView captionOne = ViewBindings.findChildViewById(rootView, id);
         if (captionOne == null) {
            break missingId;
         }

         id = R.id.second_caption;
         TextView captionTwo = ViewBindings.findChildViewById(rootView, id);
         if (captionTwo == null) {
            break missingId;
         }

         id = R.id.third_caption;
         TextView captionThree = ViewBindings.findChildViewById(rootView, id);
         if (captionThree == null) {
            break missingId;
         }

         id = R.id.toolbar;
         Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }

         id = R.id.footer_text_one;
         TextView footerTextOne = ViewBindings.findChildViewById(rootView, id);
         if (footerTextOne == null) {
            break missingId;
         }

         // Like every lookup, footer_text_one and footer_text_two are required. A layout variant
         // that omits either one cannot be bound by this class.
         id = R.id.footer_text_two;
         TextView footerTextTwo = ViewBindings.findChildViewById(rootView, id);
         if (footerTextTwo == null) {
            break missingId;
         }

         // Reached only when every lookup returned non-null. The root cast runs last, so a root of
         // another type throws ClassCastException instead of the missing-view error.
         id = R.id.rv_flights;
         // Each lookup in this chain makes its view mandatory. A new final field needs a lookup
         // here, a constructor parameter and an argument in the return call, because a final field
         // left unassigned does not compile.
         RecyclerView rvFlights = ViewBindings.findChildViewById(rootView, id);
         if (rvFlights == null) {
            break missingId;
         }
         id = R.id.layout_no_result;
         TextView layoutNoResult = ViewBindings.findChildViewById(rootView, id);
         if (layoutNoResult == null) {
            break missingId;
         }
         id = R.id.layout_sort;
         View layoutSort = ViewBindings.findChildViewById(rootView, id);
         if (layoutSort == null) {
            break missingId;
         }
         id = R.id.tv_from_city;
         TextView tvFromCity = ViewBindings.findChildViewById(rootView, id);
         if (tvFromCity == null) {
            break missingId;
         }
         // Sort buttons are checked fastest, earliest, cheapest, and their indicators later in the
         // reverse order cheapest, earliest, fastest. This decides which id is named when several
         // are missing.
         id = R.id.rb_fastest;
         RadioButton rbFastest = ViewBindings.findChildViewById(rootView, id);
         if (rbFastest == null) {
            break missingId;
         }
         id = R.id.rb_earliest;
         RadioButton rbEarliest = ViewBindings.findChildViewById(rootView, id);
         if (rbEarliest == null) {
            break missingId;
         }
         id = R.id.rb_cheapest;
         RadioButton rbCheapest = ViewBindings.findChildViewById(rootView, id);
         if (rbCheapest == null) {
            break missingId;
         }
         id = R.id.tv_title;
         TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }
         id = R.id.btn_call_center;
         Button btnCallCenter = ViewBindings.findChildViewById(rootView, id);
         if (btnCallCenter == null) {
            break missingId;
         }
         // Plain View like layout_sort, so any widget or container at this id satisfies bind.
         id = R.id.layout_change_trip;
         View layoutChangeTrip = ViewBindings.findChildViewById(rootView, id);
         if (layoutChangeTrip == null) {
            break missingId;
         }
         id = R.id.iv_trip_type;
         ImageView ivTripType = ViewBindings.findChildViewById(rootView, id);
         if (ivTripType == null) {
            break missingId;
         }
         id = R.id.tv_trip_type;
         TextView tvTripType = ViewBindings.findChildViewById(rootView, id);
         if (tvTripType == null) {
            break missingId;
         }
         id = R.id.tv_travel_date;
         TextView tvTravelDate = ViewBindings.findChildViewById(rootView, id);
         if (tvTravelDate == null) {
            break missingId;
         }
         id = R.id.tv_flight_type;
         TextView tvFlightType = ViewBindings.findChildViewById(rootView, id);
         if (tvFlightType == null) {
            break missingId;
         }
         // tv_from_city is checked before the sort buttons, but tv_to_city only after the
         // trip-type and date views. A layout missing both reports tv_from_city.
         id = R.id.tv_to_city;
         TextView tvToCity = ViewBindings.findChildViewById(rootView, id);
         if (tvToCity == null) {
            break missingId;
         }
         id = R.id.iv_passenger;
         ImageView ivPassenger = ViewBindings.findChildViewById(rootView, id);
         if (ivPassenger == null) {
            break missingId;
         }
         id = R.id.tv_passenger_count;
         TextView tvPassengerCount = ViewBindings.findChildViewById(rootView, id);
         if (tvPassengerCount == null) {
            break missingId;
         }
         // Indicator lookups come after every sort button, so a missing rb_ id is reported before
         // a missing indicator.
         id = R.id.view_cheapest_indicator;
         View viewCheapestIndicator = ViewBindings.findChildViewById(rootView, id);
         if (viewCheapestIndicator == null) {
            break missingId;
         }
         id = R.id.view_earliest_indicator;
         View viewEarliestIndicator = ViewBindings.findChildViewById(rootView, id);
         if (viewEarliestIndicator == null) {
            break missingId;
         }
         id = R.id.view_fastest_indicator;
         View viewFastestIndicator = ViewBindings.findChildViewById(rootView, id);
         if (viewFastestIndicator == null) {
            break missingId;
         }
         // btn_filter and btn_back are typed Button like btn_call_center, so the same subclass
         // rule applies.
         id = R.id.btn_filter;
         Button btnFilter = ViewBindings.findChildViewById(rootView, id);
         if (btnFilter == null) {
            break missingId;
         }
         id = R.id.btn_back;
         Button btnBack = ViewBindings.findChildViewById(rootView, id);
         if (btnBack == null) {
            break missingId;
         }
         id = R.id.tv_header;
         TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
         if (tvHeader == null) {
            break missingId;
         }
         id = R.id.tv_sort_title;
         TextView tvSortTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvSortTitle == null) {
            break missingId;
         }
         // Last lookup. tv_filter_title is reported only when every earlier view exists, so fixing
         // errors one at a time can surface this id last.
         id = R.id.tv_filter_title;
         TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvFilterTitle == null) {
            break missingId;
         }
         // Arguments are positional and must follow the constructor's order. For example, swapping
         // rbFastest and rbEarliest would still compile but leave rbFastest pointing at the
         // rb_earliest button.
         return new FlightListingBinding((CoordinatorLayout) rootView, appBar, titleText,
             headerContainer, collapsingToolbar, subtitleText, infoRowOne, infoRowTwo, labelOne,
             labelTwo, infoRowThree, avatarOne, avatarTwo, iconOne, iconTwo, iconThree, valueOne,
             valueTwo, iconFour, iconFive, iconSix, iconSeven, sectionOne, sectionTwo,
             sectionThree, footerContainer, divider, scrollView, contentList, recyclerView,
             radioOne, radioTwo, radioThree, headerValue, summaryCard, captionOne, captionTwo,
             captionThree, toolbar, footerTextOne, footerTextTwo,
             rvFlights,
             layoutNoResult,
             layoutSort,
             tvFromCity,
             rbFastest,
             rbEarliest,
             rbCheapest,
             tvTitle,
             btnCallCenter,
             layoutChangeTrip,
             ivTripType,
             tvTripType,
             tvTravelDate,
             tvFlightType,
             tvToCity,
             ivPassenger,
             tvPassengerCount,
             viewCheapestIndicator,
             viewEarliestIndicator,
             viewFastestIndicator,
             btnFilter,
             btnBack,
             tvHeader,
             tvSortTitle,
             tvFilterTitle);
      }
      // Turns the numeric id into its "package:type/name" form, for example
      // "<package>:id/app_bar", so the message names the view.
      String missingId = rootView.getResources().getResourceName(id);
      // Failing here, rather than returning null or a partial binding, keeps the non-null
      // guarantee on every field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
