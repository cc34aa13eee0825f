/*
 * Binds R.layout.recycler_header, a ConstraintLayout with a RecyclerView and an included header
 * section. bind finds both by id and wraps the header view in a CardSectionBinding, so callers
 * reach the header's views through that nested object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/** View binding for {@link R.layout#recycler_header}. */
public final class RecyclerHeaderBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView recyclerView;

  /**
   * Nested binding over the view found under R.id.header_layout.
   */
  @NonNull public final CardSectionBinding header;

  private RecyclerHeaderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull CardSectionBinding header
  ) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.header = header;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used for layout params, then attached explicitly;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The list is checked first, then the header, so if both ids are absent the message names
    // R.id.recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header view is wrapped only after its own null check has passed.
      CardSectionBinding header = CardSectionBinding.bind(headerView);

      return new RecyclerHeaderBinding((ConstraintLayout) rootView, recyclerView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
