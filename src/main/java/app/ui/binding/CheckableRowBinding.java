/*
 * Wraps the views of one checkable row: inflate builds the tree from R.layout.checkable_row and
 * passes it to bind, which finds each child by id and hands them to the private constructor, so
 * every instance comes through bind. bind stops at the first id it cannot find and throws a
 * NullPointerException naming it, so the layout must contain every looked-up id. actionLayout is
 * the root itself rather than a child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/** View binding for {@link R.layout#checkable_row}. */
public final class CheckableRowBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView title;

  @NonNull public final RelativeLayout container;

  @NonNull public final CheckBox firstCheckBox;

  @NonNull public final CheckBox secondCheckBox;

  @NonNull public final ImageView icon;

  @NonNull public final LinearLayout detailsLayout;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull public final RelativeLayout actionLayout;

  @NonNull public final TextView subtitle;

  private CheckableRowBinding(
      @NonNull RelativeLayout rootView,
      @NonNull TextView title,
      @NonNull RelativeLayout container,
      @NonNull CheckBox firstCheckBox,
      @NonNull CheckBox secondCheckBox,
      @NonNull ImageView icon,
      @NonNull LinearLayout detailsLayout,
      @NonNull RelativeLayout actionLayout,
      @NonNull TextView subtitle
  ) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.icon = icon;
    this.detailsLayout = detailsLayout;
    this.actionLayout = actionLayout;
    this.subtitle = subtitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build the root's layout params for it, while false keeps it
    // detached until the explicit add below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.checkable_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableRowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed; with the
    // checks in this order only the first missing view is named.
    missingId: {
      id = R.id.row_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.row_container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.first_check_box;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.second_check_box;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // No lookup here; a root that is not a RelativeLayout fails with ClassCastException, not the
      // missing-view error.
      RelativeLayout actionLayout = (RelativeLayout) rootView;

      id = R.id.row_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new CheckableRowBinding((RelativeLayout) rootView, title, container, firstCheckBox,
          secondCheckBox, icon, detailsLayout, actionLayout, subtitle);
    }
    // getResourceName gives the full name, e.g. package:id/row_subtitle if only the subtitle is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
