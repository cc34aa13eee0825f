/*
 * Wraps a RelativeLayout-rooted row in a binding with sixteen public view fields. Fifteen of them
 * are found by id under the root, and one, rowFive, is the root itself. Only bind creates
 * instances, so callers inflate the layout themselves and pass its root in. bind checks each id in
 * a fixed order and stops at the first absent one, so the NullPointerException names only that id
 * even when several are missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.utils.CustomTextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.LinearLayout;

public final class CustomTextRowBinding {
   /**
    * Same object as rowFive; code outside the class reaches the root through that field.
    */
   private final RelativeLayout rootView;

   public final ImageView iconView;

   public final RelativeLayout rowOne;

   public final RelativeLayout rowTwo;

   public final TextView titleText;

   public final RelativeLayout rowThree;

   public final RelativeLayout rowFour;

   public final CustomTextView customTextOne;

   /**
    * Filled by a cast of the root, not by a lookup, so rowFive and rootView are one object.
    */
   public final RelativeLayout rowFive;

   public final CustomTextView customTextTwo;

   public final TextView labelText;

   public final CustomTextView customTextThree;

   public final View dividerView;

   public final TextView bottomTitle;

   public final LinearLayout priceLayout;

   public final TextView priceValue;

   public final Button selectRoomButton;

   private CustomTextRowBinding(RelativeLayout rootView, ImageView iconView,
         RelativeLayout rowOne, RelativeLayout rowTwo,
         TextView titleText, RelativeLayout rowThree,
         RelativeLayout rowFour, CustomTextView customTextOne,
         RelativeLayout rowFive, CustomTextView customTextTwo,
         TextView labelText, CustomTextView customTextThree,
         View dividerView,
         TextView bottomTitle,
         LinearLayout priceLayout,
         TextView priceValue,
         Button selectRoomButton) {
      this.rootView = rootView;
      this.iconView = iconView;
      this.rowOne = rowOne;
      this.rowTwo = rowTwo;
      this.titleText = titleText;
      this.rowThree = rowThree;
      this.rowFour = rowFour;
      this.customTextOne = customTextOne;
      this.rowFive = rowFive;
      this.customTextTwo = customTextTwo;
      this.labelText = labelText;
      this.customTextThree = customTextThree;
      this.dividerView = dividerView;
      this.bottomTitle = bottomTitle;
      this.priceLayout = priceLayout;
      this.priceValue = priceValue;
      this.selectRoomButton = selectRoomButton;
   }

   /**
    * The root must be a RelativeLayout, and every id below must name a view under it of the
    * declared type. A view that has the right id but another type fails with ClassCastException at
    * its assignment, since findChildViewById takes its return type from the target variable.
    */
   public static CustomTextRowBinding bind(View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
         // Each id is stored before its lookup so that, on a break, id still holds the view that
         // failed. For example, with both custom_row_two and custom_row_label absent, the message
         // names custom_row_two.
         id = R.id.row_icon;
         ImageView iconView = ViewBindings.findChildViewById(rootView, id);
         if (iconView == null) {
            break missingId;
         }

         id = R.id.custom_row_one;
         RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
         if (rowOne == null) {
            break missingId;
         }

         id = R.id.custom_row_two;
         RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
         if (rowTwo == null) {
            break missingId;
         }

         id = R.id.custom_row_title;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.custom_row_three;
         RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
         if (rowThree == null) {
            break missingId;
         }

         id = R.id.custom_row_four;
         RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
         if (rowFour == null) {
            break missingId;
         }

         id = R.id.custom_text_one;
         CustomTextView customTextOne = ViewBindings.findChildViewById(rootView, id);
         if (customTextOne == null) {
            break missingId;
         }

         // This cast runs after seven lookups. A LinearLayout root holding everything from
         // row_icon through custom_text_one fails here with ClassCastException. One lacking
         // row_icon fails earlier with a NullPointerException naming row_icon.
         RelativeLayout rowFive = (RelativeLayout) rootView;

         id = R.id.custom_text_two;
         CustomTextView customTextTwo = ViewBindings.findChildViewById(rootView, id);
         if (customTextTwo == null) {
            break missingId;
         }

         id = R.id.custom_row_label;
         TextView labelText = ViewBindings.findChildViewById(rootView, id);
         if (labelText == null) {
            break missingId;
         }

         id = R.id.custom_text_three;
         CustomTextView customTextThree = ViewBindings.findChildViewById(rootView, id);
         if (customTextThree == null) {
            break missingId;
         }

         id = R.id.custom_row_divider;
         View dividerView = ViewBindings.findChildViewById(rootView, id);
         if (dividerView == null) {
            break missingId;
         }

         // The last four lookups follow the same pattern. Adding a view means adding a new field,
         // constructor parameter, lookup and argument, each kept in matching order.
         id = R.id.bottomTitle;
         TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
         if (bottomTitle == null) {
            break missingId;
         }
         id = R.id.priceLayout;
         LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
         if (priceLayout == null) {
            break missingId;
         }
         id = R.id.priceValue;
         TextView priceValue = ViewBindings.findChildViewById(rootView, id);
         if (priceValue == null) {
            break missingId;
         }
         id = R.id.selectRoomButton;
         Button selectRoomButton = ViewBindings.findChildViewById(rootView, id);
         if (selectRoomButton == null) {
            break missingId;
         }
         // Arguments are positional, and there are six RelativeLayout, four TextView and three
         // CustomTextView parameters. A swap among same-typed arguments still compiles but binds
         // the wrong view to a field.
         return new CustomTextRowBinding((RelativeLayout) rootView, iconView, rowOne, rowTwo,
             titleText, rowThree, rowFour, customTextOne, rowFive, customTextTwo, labelText,
             customTextThree, dividerView,
             bottomTitle,
             priceLayout,
             priceValue,
             selectRoomButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
