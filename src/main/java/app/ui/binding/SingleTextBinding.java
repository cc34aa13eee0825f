/*
 * Binds R.layout.single_text, a LinearLayout with one title TextView: inflate builds the tree and
 * bind finds the title by id, throwing a NullPointerException naming that id when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/** View binding for {@link R.layout#single_text}. */
public final class SingleTextBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root here rather than a child.
   */
  @NonNull public final LinearLayout container;

  @NonNull public final TextView title;

  private SingleTextBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull TextView title
  ) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // No id is set yet, so a root that is not a LinearLayout throws ClassCastException before
      // the title lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.single_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SingleTextBinding((LinearLayout) rootView, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
