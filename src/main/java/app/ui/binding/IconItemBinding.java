/*
 * Inflates R.layout.icon_item, or wraps a view that is already inflated, and exposes its icon
 * ImageView and title TextView. Both inflate overloads go through bind, which finds each child by
 * id and returns a complete binding. If a child is absent, bind throws a NullPointerException
 * naming it. The root must be a RelativeLayout, and that cast is the last step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the icon item layout: a RelativeLayout root with a required icon and title.
 */
public final class IconItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private IconItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToRoot false, because true would make inflate return the parent
    // instead of the new root that bind needs. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.icon_item, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the parent's addView is what places the root
      // into the hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The field icon is read from R.id.itemIcon and title from R.id.itemTitle; renaming either
      // id in the layout makes bind fail here.
      id = R.id.itemIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after both lookups, so a missing child is reported before a
      // wrong root type.
      return new IconItemBinding((RelativeLayout) rootView, icon, title);
    }
    // This local reuses the name of the block label. Java keeps labels and variables in separate
    // namespaces, so it compiles and shadows nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
