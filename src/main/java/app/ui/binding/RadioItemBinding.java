/*
 * Binds the radio_item layout: a RelativeLayout root holding a radio button, a label and a
 * divider. inflate builds the view and passes its root to bind. bind casts the root, finds the
 * three children by ID, and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class RadioItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up. bind fills it with the root itself, so contentLayout and getRoot() are the same
   * object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  private RadioItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout,
      @NonNull AppCompatRadioButton radioButton, @NonNull TextView label, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.radioButton = radioButton;
    this.label = label;
    this.divider = divider;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is attached by an
   * explicit addView after inflation rather than by the inflater.
   */
  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails first with ClassCastException. The
      // cast value becomes contentLayout.
      RelativeLayout rootView2 = (RelativeLayout) rootView;
      id = R.id.radioItemButton;
      AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioItemLabel;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.radioItemDivider;
      // Kept as a plain View with no cast, so any view class under R.id.radioItemDivider is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new RadioItemBinding((RelativeLayout) rootView, rootView2, radioButton, label, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
