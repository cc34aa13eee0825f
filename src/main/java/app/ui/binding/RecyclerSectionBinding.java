/*
 * Wraps an inflated recycler_section view tree: the inflate overloads build it from the layout and
 * pass it to bind. bind finds the title, list, divider and a second text view by id and returns a
 * binding with the RelativeLayout root. The first id not found stops the lookups and is named in
 * the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the R.layout.recycler_section layout: a RelativeLayout root with recyclerTitle,
 * recyclerList and divider. Only bind creates instances, so all fields are non-null.
 */
public final class RecyclerSectionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recyclerTitle;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  private RecyclerSectionBinding(@NonNull RelativeLayout rootView, @NonNull TextView recyclerTitle,
      @NonNull RecyclerView recyclerList, @NonNull View divider,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recyclerTitle = recyclerTitle;
    this.recyclerList = recyclerList;
    this.divider = divider;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the inflated root has no parent to resolve its layout
    // parameters against, and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The view is added below only when the caller asks, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.recycler_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerTitle;
      TextView recyclerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTitle == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is looked up as a plain View, so any view type under that id passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleText;
      // No explicit cast here: the generic return of findChildViewById is assigned to TextView and
      // throws ClassCastException on another type.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root cast to RelativeLayout runs only after all four children are found, so a wrong
      // root type surfaces as ClassCastException, not as a missing view.
      return new RecyclerSectionBinding((RelativeLayout) rootView, recyclerTitle, recyclerList,
          divider,
          titleText);
    }
    // Example: a layout lacking the divider leaves id at R.id.divider, because recyclerTitle and
    // recyclerList passed first, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
