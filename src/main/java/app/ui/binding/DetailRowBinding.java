/*
 * Holds the title, subtitle, icon, content layout and divider of one detail row from
 * R.layout.detail_row. Both inflate forms end in bind, which looks each id up in a fixed order and
 * either builds the binding through the private constructor or throws a NullPointerException
 * naming the first id it could not find. The root itself must be a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/** View binding for {@link R.layout#detail_row}. */
public final class DetailRowBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView titleView;

  @NonNull public final TextView subtitleView;

  @NonNull public final ImageView iconView;

  @NonNull public final RelativeLayout detailsLayout;

  @NonNull public final View divider;

  private DetailRowBinding(
      @NonNull RelativeLayout rootView,
      @NonNull TextView titleView,
      @NonNull TextView subtitleView,
      @NonNull ImageView iconView,
      @NonNull RelativeLayout detailsLayout,
      @NonNull View divider
  ) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.detailsLayout = detailsLayout;
    this.divider = divider;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself, and there is no parent to build layout params for.
   */
  @NonNull
  public static DetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, then added by hand; parent still shapes the layout
    // params.
    View root = inflater.inflate(R.layout.detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailRowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Because id is assigned before each lookup, a break always leaves id on the view that was
    // missing, e.g. R.id.divider when only the divider is absent.
    missingId: {
      id = R.id.detail_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.detail_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.detail_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.detail_content;
      RelativeLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new DetailRowBinding((RelativeLayout) rootView, titleView, subtitleView, iconView,
          detailsLayout, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
