/*
 * Binds the dialog_buttons layout: a LinearLayout root holding an icon, two AppCompatButtons, a
 * LinearLayout row and two TextViews. inflate creates the layout and hands its root to bind. bind
 * checks the six ids in a fixed order and either returns the binding or throws a
 * NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class DialogButtonsBinding {
   private final LinearLayout rootView;

   public final ImageView iconView;

   public final AppCompatButton positiveButton;

   public final AppCompatButton negativeButton;

   public final LinearLayout buttonRow;

   public final TextView titleText;

   public final TextView messageText;

   private DialogButtonsBinding(LinearLayout rootView, ImageView iconView,
         AppCompatButton positiveButton, AppCompatButton negativeButton,
         LinearLayout buttonRow, TextView titleText,
         TextView messageText) {
      this.rootView = rootView;
      this.iconView = iconView;
      this.positiveButton = positiveButton;
      this.negativeButton = negativeButton;
      this.buttonRow = buttonRow;
      this.titleText = titleText;
      this.messageText = messageText;
   }

   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Inflates without a parent, so the root gets no layout params from one and stays detached.
    */
   public static DialogButtonsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DialogButtonsBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false, so root is the layout's own root rather than the parent that
      // LayoutInflater would otherwise return. Attachment is done by hand, and attachToParent true
      // with a null parent throws at addView.
      View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Only rootView refers to the root, so getRoot is the sole way to reach it. The cast at the end
    * throws ClassCastException for a non-LinearLayout root, but only after all six lookups
    * succeed.
    */
   public static DialogButtonsBinding bind(View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
         id = R.id.dialog_icon;
         ImageView iconView = ViewBindings.findChildViewById(rootView, id);
         if (iconView == null) {
            break missingId;
         }

         // Lookups run in the order icon, the two buttons, button_row, title, message. With both
         // dialog_title and dialog_message absent, id is left at dialog_title, and that is the id
         // the message names.
         id = R.id.positive_button;
         AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
         if (positiveButton == null) {
            break missingId;
         }

         id = R.id.negative_button;
         AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
         if (negativeButton == null) {
            break missingId;
         }

         id = R.id.button_row;
         LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
         if (buttonRow == null) {
            break missingId;
         }

         id = R.id.dialog_title;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.dialog_message;
         TextView messageText = ViewBindings.findChildViewById(rootView, id);
         if (messageText == null) {
            break missingId;
         }

         return new DialogButtonsBinding((LinearLayout) rootView, iconView, positiveButton,
             negativeButton, buttonRow, titleText, messageText);
      }
      // getResourceName renders the stored id in its full package:type/name form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
