/*
 * Wraps a RelativeLayout holding a CustomTextView title and two icons. It has no inflate method,
 * so the caller must inflate or find the view and pass it to bind, which collects the children by
 * id and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mobile.oway.myapplication.utils.CustomTextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/** View binding for a title with two icons. */
public final class ImageTextPairBinding {
  @NonNull private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull public final RelativeLayout container;

  @NonNull public final CustomTextView titleText;

  @NonNull public final ImageView firstIcon;

  @NonNull public final ImageView secondIcon;

  private ImageTextPairBinding(
      @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container,
      @NonNull CustomTextView titleText,
      @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon
  ) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextPairBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // Cast before any id is set, so a root that is not a RelativeLayout fails with
      // ClassCastException before any lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.pair_title;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      return new ImageTextPairBinding((RelativeLayout) rootView, container, titleText, firstIcon,
          secondIcon);
    }
    // Reached only by a break, and each break follows an id assignment, so id is always set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
