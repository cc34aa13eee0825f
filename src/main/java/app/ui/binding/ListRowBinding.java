package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res2.ResourceIds;
import util.ViewFinder;

/**
 * Typed references for a row rooted in a RelativeLayout. There is no inflate or getRoot here:
 * callers bind a view they already inflated and can reach the root through rowTwo.
 */
public final class ListRowBinding {
   private final RelativeLayout rootView;

   public final TextView titleText;

   public final TextView subtitleText;

   public final TextView detailText;

   public final ImageView iconOne;

   public final ImageView iconTwo;

   public final ImageView iconThree;

   public final RelativeLayout rowOne;

   public final RelativeLayout rowTwo;

   public final TextView labelOne;

   public final TextView labelTwo;

   public final TextView labelThree;

   private ListRowBinding(RelativeLayout rootView, TextView titleText,
         TextView subtitleText, TextView detailText,
         ImageView iconOne, ImageView iconTwo, ImageView iconThree,
         RelativeLayout rowOne, RelativeLayout rowTwo,
         TextView labelOne, TextView labelTwo,
         TextView labelThree) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
      this.iconOne = iconOne;
      this.iconTwo = iconTwo;
      this.iconThree = iconThree;
      this.rowOne = rowOne;
      this.rowTwo = rowTwo;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
   }

   public static ListRowBinding bind(View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
         id = ResourceIds.row_title;
         TextView titleText = ViewFinder.findView(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         // first_text, second_text, avatar_image, first_icon, second_icon, bottom_container and
         // the caption ids are also bound by ProfileHeaderBinding. Changing one of these constants
         // in ResourceIds changes both bindings.
         id = ResourceIds.first_text;
         TextView subtitleText = ViewFinder.findView(rootView, id);
         if (subtitleText == null) {
            break missingId;
         }

         id = ResourceIds.second_text;
         TextView detailText = ViewFinder.findView(rootView, id);
         if (detailText == null) {
            break missingId;
         }

         id = ResourceIds.avatar_image;
         ImageView iconOne = ViewFinder.findView(rootView, id);
         if (iconOne == null) {
            break missingId;
         }

         id = ResourceIds.first_icon;
         ImageView iconTwo = ViewFinder.findView(rootView, id);
         if (iconTwo == null) {
            break missingId;
         }

         id = ResourceIds.second_icon;
         ImageView iconThree = ViewFinder.findView(rootView, id);
         if (iconThree == null) {
            break missingId;
         }

         id = ResourceIds.bottom_container;
         RelativeLayout rowOne = ViewFinder.findView(rootView, id);
         if (rowOne == null) {
            break missingId;
         }

         // rowTwo is the root itself, not a child found by id, so it has no null check and never
         // triggers the missing-view error. This cast runs before the caption lookups, so a root
         // that is not a RelativeLayout throws ClassCastException even when a caption is also
         // missing.
         RelativeLayout rowTwo = (RelativeLayout) rootView;

         id = ResourceIds.first_caption;
         TextView labelOne = ViewFinder.findView(rootView, id);
         if (labelOne == null) {
            break missingId;
         }

         id = ResourceIds.second_caption;
         TextView labelTwo = ViewFinder.findView(rootView, id);
         if (labelTwo == null) {
            break missingId;
         }

         id = ResourceIds.third_caption;
         TextView labelThree = ViewFinder.findView(rootView, id);
         if (labelThree == null) {
            break missingId;
         }

         return new ListRowBinding((RelativeLayout) rootView, titleText, subtitleText, detailText,
             iconOne, iconTwo, iconThree, rowOne, rowTwo, labelOne, labelTwo, labelThree);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
