/*
 * Binds R.layout.toolbar_coordinator, a CoordinatorLayout root with a Toolbar: bind looks up only
 * the toolbar by id, and exposes the root both privately through getRoot and publicly as
 * coordinator.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/** View binding for {@link R.layout#toolbar_coordinator}. */
public final class ToolbarCoordinatorBinding {
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final Toolbar toolbar;

  /**
   * Same object as rootView, not a child found by id.
   */
  @NonNull public final CoordinatorLayout coordinator;

  private ToolbarCoordinatorBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout coordinator
  ) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.coordinator = coordinator;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated without a parent and left detached for the caller to add.
   */
  @NonNull
  public static ToolbarCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation; attaching is the explicit addView, needing a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCoordinatorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Done after the toolbar check, so a missing toolbar is reported first; a root that is not a
      // CoordinatorLayout then throws ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      return new ToolbarCoordinatorBinding((CoordinatorLayout) rootView, toolbar, coordinator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
