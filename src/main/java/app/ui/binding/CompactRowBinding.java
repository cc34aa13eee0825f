/*
 * Gives typed access to the views of the compact_row layout. inflate builds the layout and passes
 * its root to bind. bind looks up each required view by id under that root and returns a binding
 * holding them, or throws a NullPointerException naming the first id it could not find. An
 * instance only holds view references and has no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class CompactRowBinding {
   private final LinearLayout rootView;

   public final ImageView iconView;

   public final LinearLayout contentRow;

   public final RelativeLayout badgeRow;

   public final TextView labelText;

   public final View divider;

   private CompactRowBinding(LinearLayout rootView, ImageView iconView,
         LinearLayout contentRow, RelativeLayout badgeRow,
         TextView labelText, View divider) {
      this.rootView = rootView;
      this.iconView = iconView;
      this.contentRow = contentRow;
      this.badgeRow = badgeRow;
      this.labelText = labelText;
      this.divider = divider;
   }

   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Inflates with no parent, so the root gets no layout params from one and is not attached
    * anywhere.
    */
   public static CompactRowBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static CompactRowBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // Passing false and adding the view afterwards keeps root as the inflated layout itself;
      // with true, LayoutInflater would return the parent instead. The parent still supplies the
      // root's layout params, and it must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.compact_row, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static CompactRowBinding bind(View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
         id = R.id.compact_icon;
         ImageView iconView = ViewBindings.findChildViewById(rootView, id);
         if (iconView == null) {
            break missingId;
         }

         // contentRow is the root itself, not a child, so it is the same object getRoot returns. A
         // root that is not a LinearLayout fails here with ClassCastException, but only once
         // compact_icon has been found.
         LinearLayout contentRow = (LinearLayout) rootView;

         id = R.id.badge_row;
         RelativeLayout badgeRow = ViewBindings.findChildViewById(rootView, id);
         if (badgeRow == null) {
            break missingId;
         }

         id = R.id.compact_label;
         TextView labelText = ViewBindings.findChildViewById(rootView, id);
         if (labelText == null) {
            break missingId;
         }

         id = R.id.compact_divider;
         View divider = ViewBindings.findChildViewById(rootView, id);
         if (divider == null) {
            break missingId;
         }

         return new CompactRowBinding((LinearLayout) rootView, iconView, contentRow, badgeRow,
             labelText, divider);
      }
      // getResourceName gives the id's full package:type/name form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
