/*
 * Binds a RelativeLayout row with nineteen public view fields. Eighteen of them are looked up by
 * id under the root, and rowTwo is the root itself. There is no inflate or getRoot, so callers
 * inflate the layout elsewhere and pass its root to bind. bind walks the ids in a fixed order and
 * throws a NullPointerException naming the first absent one, so a single call reports only one
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import com.mobile.oway.myapplication.R;

public final class ListRowBinding {
   /**
    * Same object as rowTwo; code outside the class reaches the root through that field.
    */
   private final RelativeLayout rootView;

   public final TextView titleText;

   /**
    * Field names do not follow the ids: subtitleText holds first_text and detailText holds
    * second_text.
    */
   public final TextView subtitleText;

   public final TextView detailText;

   /**
    * iconOne holds avatar_image, iconTwo holds first_icon and iconThree holds second_icon.
    */
   public final ImageView iconOne;

   public final ImageView iconTwo;

   public final ImageView iconThree;

   /**
    * rowOne holds the bottom_container child, while rowTwo below is the root.
    */
   public final RelativeLayout rowOne;

   public final RelativeLayout rowTwo;

   /**
    * labelOne, labelTwo and labelThree hold first_caption, second_caption and third_caption in
    * that order.
    */
   public final TextView labelOne;

   public final TextView labelTwo;

   public final TextView labelThree;

   public final Button continueSearchButton;

   public final TextView headingText;

   public final TextView fromCityText;

   public final TextView toCityText;

   public final TextView travelDatesText;

   public final TextView passengerCountText;

   public final TextView tripTypeText;

   public final ImageView tripTypeIcon;

   private ListRowBinding(RelativeLayout rootView, TextView titleText,
         TextView subtitleText, TextView detailText,
         ImageView iconOne, ImageView iconTwo, ImageView iconThree,
         RelativeLayout rowOne, RelativeLayout rowTwo,
         TextView labelOne, TextView labelTwo,
         TextView labelThree,
         Button continueSearchButton,
         TextView headingText,
         TextView fromCityText,
         TextView toCityText,
         TextView travelDatesText,
         TextView passengerCountText,
         TextView tripTypeText,
         ImageView tripTypeIcon) {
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
      this.continueSearchButton = continueSearchButton;
      this.headingText = headingText;
      this.fromCityText = fromCityText;
      this.toCityText = toCityText;
      this.travelDatesText = travelDatesText;
      this.passengerCountText = passengerCountText;
      this.tripTypeText = tripTypeText;
      this.tripTypeIcon = tripTypeIcon;
   }

   /**
    * Requires a RelativeLayout root. Each id must name a view under it of the declared type, or
    * its assignment throws ClassCastException, because findChildViewById takes its type from the
    * target variable.
    */
   public static ListRowBinding bind(View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
         id = R.id.row_title;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         // first_text, second_text, avatar_image, first_icon, second_icon, bottom_container and
         // the caption ids are also bound by FlightListingBinding. Changing one of these ids
         // changes both bindings.
         id = R.id.first_text;
         TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
         if (subtitleText == null) {
            break missingId;
         }

         id = R.id.second_text;
         TextView detailText = ViewBindings.findChildViewById(rootView, id);
         if (detailText == null) {
            break missingId;
         }

         id = R.id.avatar_image;
         ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
         if (iconOne == null) {
            break missingId;
         }

         id = R.id.first_icon;
         ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
         if (iconTwo == null) {
            break missingId;
         }

         id = R.id.second_icon;
         ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
         if (iconThree == null) {
            break missingId;
         }

         id = R.id.bottom_container;
         RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
         if (rowOne == null) {
            break missingId;
         }

         // Cast, not lookup: rowTwo is the root. The cast runs after seven lookups, so a
         // non-RelativeLayout root fails here with ClassCastException only when row_title through
         // bottom_container are all present.
         RelativeLayout rowTwo = (RelativeLayout) rootView;

         id = R.id.first_caption;
         TextView labelOne = ViewBindings.findChildViewById(rootView, id);
         if (labelOne == null) {
            break missingId;
         }

         id = R.id.second_caption;
         TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
         if (labelTwo == null) {
            break missingId;
         }

         id = R.id.third_caption;
         TextView labelThree = ViewBindings.findChildViewById(rootView, id);
         if (labelThree == null) {
            break missingId;
         }

         // The eight lookups from here on use ids spelled like their fields. Each view is still
         // required for bind to succeed.
         id = R.id.continueSearchButton;
         Button continueSearchButton = ViewBindings.findChildViewById(rootView, id);
         if (continueSearchButton == null) {
            break missingId;
         }
         id = R.id.headingText;
         TextView headingText = ViewBindings.findChildViewById(rootView, id);
         if (headingText == null) {
            break missingId;
         }
         id = R.id.fromCityText;
         TextView fromCityText = ViewBindings.findChildViewById(rootView, id);
         if (fromCityText == null) {
            break missingId;
         }
         id = R.id.toCityText;
         TextView toCityText = ViewBindings.findChildViewById(rootView, id);
         if (toCityText == null) {
            break missingId;
         }
         id = R.id.travelDatesText;
         TextView travelDatesText = ViewBindings.findChildViewById(rootView, id);
         if (travelDatesText == null) {
            break missingId;
         }
         id = R.id.passengerCountText;
         TextView passengerCountText = ViewBindings.findChildViewById(rootView, id);
         if (passengerCountText == null) {
            break missingId;
         }
         id = R.id.tripTypeText;
         TextView tripTypeText = ViewBindings.findChildViewById(rootView, id);
         if (tripTypeText == null) {
            break missingId;
         }
         id = R.id.tripTypeIcon;
         ImageView tripTypeIcon = ViewBindings.findChildViewById(rootView, id);
         if (tripTypeIcon == null) {
            break missingId;
         }
         // Arguments are positional and twelve of them are TextViews. Reordering them still
         // compiles but binds the wrong views, so the order must match the constructor's parameter
         // list.
         return new ListRowBinding((RelativeLayout) rootView, titleText, subtitleText, detailText,
             iconOne, iconTwo, iconThree, rowOne, rowTwo, labelOne, labelTwo, labelThree,
             continueSearchButton,
             headingText,
             fromCityText,
             toCityText,
             travelDatesText,
             passengerCountText,
             tripTypeText,
             tripTypeIcon);
      }
      // If tripTypeIcon is the only absent view, all seventeen earlier lookups succeed and id
      // still holds tripTypeIcon's id when control reaches here. getResourceName renders that id
      // in its full package:type/name form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
