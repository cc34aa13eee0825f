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

import res.LayoutIds;
import app.res2.ResourceIds;
import util.ViewFinder;

/**
 * Typed references to every view in the profile_header layout, built only by bind. Every public
 * field is final and non-null, because bind refuses to construct an instance when any lookup
 * returns null.
 */
public final class ProfileHeaderBinding {
   private final CoordinatorLayout rootView;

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

   public final View divider;

   public final NestedScrollView scrollView;

   public final LinearLayout contentList;

   public final RecyclerView recyclerView;

   public final AppCompatRadioButton radioOne;

   public final AppCompatRadioButton radioTwo;

   public final AppCompatRadioButton radioThree;

   public final TextView headerValue;

   public final CardView summaryCard;

   public final TextView captionOne;

   public final TextView captionTwo;

   public final TextView captionThree;

   public final Toolbar toolbar;

   public final TextView footerTextOne;

   public final TextView footerTextTwo;

   /**
    * Private so that instances come only from bind, which has already checked every argument. Many
    * neighbouring parameters share a type. A reordered argument would still compile and would bind
    * the wrong view to a field.
    */
   private ProfileHeaderBinding(CoordinatorLayout rootView, AppBarLayout appBar,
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
         TextView footerTextOne, TextView footerTextTwo) {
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
   }

   /**
    * This is the CoordinatorLayout cast from the view passed to bind. It is the layout root, not
    * one of the looked-up children.
    */
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   /**
    * With a null parent the inflater has nothing to generate layout params from. The layout root's
    * layout_ attributes are dropped until a container supplies params.
    */
   public static ProfileHeaderBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent must be non-null when attachToParent is true, otherwise addView throws
    * NullPointerException.
    */
   public static ProfileHeaderBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false so that inflate returns the layout root, which bind needs,
      // rather than the parent. A non-null parent still supplies layout params; attaching is done
      // separately below.
      View root = inflater.inflate(LayoutIds.profile_header, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Checks the required children in declaration order and throws on the first missing one. When
    * several are absent, the error names only the earliest.
    */
   public static ProfileHeaderBinding bind(View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
         // id is assigned before each lookup so that it still holds the failing id after a break.
         // Moving an assignment below its lookup would report the previous view instead.
         id = ResourceIds.app_bar;
         AppBarLayout appBar = ViewFinder.findView(rootView, id);
         if (appBar == null) {
            break missingId;
         }

         id = ResourceIds.header_title;
         TextView titleText = ViewFinder.findView(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = ResourceIds.header_container;
         RelativeLayout headerContainer = ViewFinder.findView(rootView, id);
         if (headerContainer == null) {
            break missingId;
         }

         id = ResourceIds.collapsing_toolbar;
         CollapsingToolbarLayout collapsingToolbar = ViewFinder.findView(rootView, id);
         if (collapsingToolbar == null) {
            break missingId;
         }

         id = ResourceIds.header_subtitle;
         TextView subtitleText = ViewFinder.findView(rootView, id);
         if (subtitleText == null) {
            break missingId;
         }

         id = ResourceIds.info_row_one;
         RelativeLayout infoRowOne = ViewFinder.findView(rootView, id);
         if (infoRowOne == null) {
            break missingId;
         }

         id = ResourceIds.info_row_two;
         RelativeLayout infoRowTwo = ViewFinder.findView(rootView, id);
         if (infoRowTwo == null) {
            break missingId;
         }

         // first_text and second_text are also bound by ListRowBinding, so changing these
         // constants in ResourceIds changes both bindings.
         id = ResourceIds.first_text;
         TextView labelOne = ViewFinder.findView(rootView, id);
         if (labelOne == null) {
            break missingId;
         }

         id = ResourceIds.second_text;
         TextView labelTwo = ViewFinder.findView(rootView, id);
         if (labelTwo == null) {
            break missingId;
         }

         id = ResourceIds.info_row_three;
         RelativeLayout infoRowThree = ViewFinder.findView(rootView, id);
         if (infoRowThree == null) {
            break missingId;
         }

         id = ResourceIds.avatar_image;
         ImageView avatarOne = ViewFinder.findView(rootView, id);
         if (avatarOne == null) {
            break missingId;
         }

         id = ResourceIds.second_avatar_image;
         ImageView avatarTwo = ViewFinder.findView(rootView, id);
         if (avatarTwo == null) {
            break missingId;
         }

         id = ResourceIds.icon_one;
         ImageView iconOne = ViewFinder.findView(rootView, id);
         if (iconOne == null) {
            break missingId;
         }

         id = ResourceIds.icon_two;
         ImageView iconTwo = ViewFinder.findView(rootView, id);
         if (iconTwo == null) {
            break missingId;
         }

         id = ResourceIds.icon_three;
         ImageView iconThree = ViewFinder.findView(rootView, id);
         if (iconThree == null) {
            break missingId;
         }

         id = ResourceIds.value_one;
         TextView valueOne = ViewFinder.findView(rootView, id);
         if (valueOne == null) {
            break missingId;
         }

         id = ResourceIds.value_two;
         TextView valueTwo = ViewFinder.findView(rootView, id);
         if (valueTwo == null) {
            break missingId;
         }

         id = ResourceIds.icon_four;
         ImageView iconFour = ViewFinder.findView(rootView, id);
         if (iconFour == null) {
            break missingId;
         }

         id = ResourceIds.icon_five;
         ImageView iconFive = ViewFinder.findView(rootView, id);
         if (iconFive == null) {
            break missingId;
         }

         // iconSix and iconSeven map to first_icon and second_icon, which ListRowBinding binds as
         // iconTwo and iconThree.
         id = ResourceIds.first_icon;
         ImageView iconSix = ViewFinder.findView(rootView, id);
         if (iconSix == null) {
            break missingId;
         }

         id = ResourceIds.second_icon;
         ImageView iconSeven = ViewFinder.findView(rootView, id);
         if (iconSeven == null) {
            break missingId;
         }

         id = ResourceIds.section_one;
         LinearLayout sectionOne = ViewFinder.findView(rootView, id);
         if (sectionOne == null) {
            break missingId;
         }

         id = ResourceIds.section_two;
         LinearLayout sectionTwo = ViewFinder.findView(rootView, id);
         if (sectionTwo == null) {
            break missingId;
         }

         id = ResourceIds.section_three;
         LinearLayout sectionThree = ViewFinder.findView(rootView, id);
         if (sectionThree == null) {
            break missingId;
         }

         // footerContainer maps to bottom_container, the same id ListRowBinding binds as rowOne.
         id = ResourceIds.bottom_container;
         RelativeLayout footerContainer = ViewFinder.findView(rootView, id);
         if (footerContainer == null) {
            break missingId;
         }

         id = ResourceIds.divider;
         View divider = ViewFinder.findView(rootView, id);
         if (divider == null) {
            break missingId;
         }

         id = ResourceIds.scroll_view;
         NestedScrollView scrollView = ViewFinder.findView(rootView, id);
         if (scrollView == null) {
            break missingId;
         }

         id = ResourceIds.content_list;
         LinearLayout contentList = ViewFinder.findView(rootView, id);
         if (contentList == null) {
            break missingId;
         }

         id = ResourceIds.recycler_view;
         RecyclerView recyclerView = ViewFinder.findView(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         id = ResourceIds.radio_one;
         AppCompatRadioButton radioOne = ViewFinder.findView(rootView, id);
         if (radioOne == null) {
            break missingId;
         }

         id = ResourceIds.radio_two;
         AppCompatRadioButton radioTwo = ViewFinder.findView(rootView, id);
         if (radioTwo == null) {
            break missingId;
         }

         id = ResourceIds.radio_three;
         AppCompatRadioButton radioThree = ViewFinder.findView(rootView, id);
         if (radioThree == null) {
            break missingId;
         }

         id = ResourceIds.header_value;
         TextView headerValue = ViewFinder.findView(rootView, id);
         if (headerValue == null) {
            break missingId;
         }

         id = ResourceIds.summary_card;
         CardView summaryCard = ViewFinder.findView(rootView, id);
         if (summaryCard == null) {
            break missingId;
         }

         // The three caption ids are shared with ListRowBinding, where they are labelOne to
         // labelThree.
         id = ResourceIds.first_caption;
         TextView captionOne = ViewFinder.findView(rootView, id);
         if (captionOne == null) {
            break missingId;
         }

         id = ResourceIds.second_caption;
         TextView captionTwo = ViewFinder.findView(rootView, id);
         if (captionTwo == null) {
            break missingId;
         }

         id = ResourceIds.third_caption;
         TextView captionThree = ViewFinder.findView(rootView, id);
         if (captionThree == null) {
            break missingId;
         }

         id = ResourceIds.toolbar;
         Toolbar toolbar = ViewFinder.findView(rootView, id);
         if (toolbar == null) {
            break missingId;
         }

         id = ResourceIds.footer_text_one;
         TextView footerTextOne = ViewFinder.findView(rootView, id);
         if (footerTextOne == null) {
            break missingId;
         }

         id = ResourceIds.footer_text_two;
         TextView footerTextTwo = ViewFinder.findView(rootView, id);
         if (footerTextTwo == null) {
            break missingId;
         }

         // Reached only when every lookup returned non-null. The root cast runs last, so a root of
         // another type throws ClassCastException instead of the missing-view error.
         return new ProfileHeaderBinding((CoordinatorLayout) rootView, appBar, titleText,
             headerContainer, collapsingToolbar, subtitleText, infoRowOne, infoRowTwo, labelOne,
             labelTwo, infoRowThree, avatarOne, avatarTwo, iconOne, iconTwo, iconThree, valueOne,
             valueTwo, iconFour, iconFive, iconSix, iconSeven, sectionOne, sectionTwo,
             sectionThree, footerContainer, divider, scrollView, contentList, recyclerView,
             radioOne, radioTwo, radioThree, headerValue, summaryCard, captionOne, captionTwo,
             captionThree, toolbar, footerTextOne, footerTextTwo);
      }
      // Turns the numeric id into its "package:type/name" form, for example
      // "<package>:id/app_bar", so the message names the view.
      String missingId = rootView.getResources().getResourceName(id);
      // Failing here, rather than returning null or a partial binding, keeps the non-null
      // guarantee on every field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
