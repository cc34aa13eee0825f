/*
 * Gives typed access to a small row layout with three text views and a divider. inflate creates
 * the row and can attach it to a parent; bind looks up each required child, stops at the first one
 * missing and throws with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.mobile.oway.myapplication.R;

public final class TextRowBinding {

  private final RelativeLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView timeText;

  /**
   * Holds the root view itself, not a separate child, so it is the same object that getRoot
   * returns.
   */
  public final RelativeLayout contentLayout;

  public final View dividerView;

  private TextRowBinding(RelativeLayout rootLayout, TextView titleText,
      TextView subtitleText, TextView timeText, RelativeLayout contentLayout,
      View dividerView) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  public static TextRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so the row gets layout params from parent without
    // being attached, and the result stays the row itself rather than the parent.
    View root = inflater.inflate(R.layout.text_row, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, adds the row as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextRowBinding bind(View rootView) {
    // Finds each required child view; a missing one leaves the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.rowTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rowSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.rowTimeText;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Uses the same divider ID constant as LoginOptionsBinding.
      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // rootView is cast twice, filling both rootLayout and contentLayout, and must be a
      // RelativeLayout or this line throws ClassCastException.
      return new TextRowBinding((RelativeLayout) rootView, titleText, subtitleText, timeText,
          (RelativeLayout) rootView, dividerView);
    }
    // Only reached by break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
