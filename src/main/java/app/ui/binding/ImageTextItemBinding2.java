/*
 * Wraps an inflated image_text_item view tree so callers reach the image, the text and the root
 * RelativeLayout through typed fields instead of repeated findViewById calls. inflate builds the
 * tree and hands it to bind. bind looks up each child by id and either returns a binding or
 * throws, naming the first id it could not find.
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

/**
 * Holds the views of the R.layout.image_text_item layout. The constructor is private, so only bind
 * creates instances and every field is non-null.
 */
public final class ImageTextItemBinding2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView itemText;

  private ImageTextItemBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView itemImage,
      @NonNull RelativeLayout container, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.container = container;
    this.itemText = itemText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout parameters. The view is added by hand below, and a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // container is not looked up: it is the root itself cast to RelativeLayout, so container and
      // getRoot return the same object. A root of any other type throws ClassCastException here,
      // before itemText is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.itemText;
      TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ImageTextItemBinding2((RelativeLayout) rootView, itemImage, container, itemText);
    }
    // getResourceName turns the numeric id into its full package-qualified resource name, so a
    // missing itemText yields a message ending in that name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
