/*
 * Wraps an inflated list_section view tree: inflate builds it from the layout and passes it to
 * bind. bind finds four children by id (two title TextViews and two RecyclerViews) and returns a
 * binding holding them together with the LinearLayout root. Lookups run in field order and stop at
 * the first id that is absent, which is then reported in the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the R.layout.list_section layout: a LinearLayout root holding sectionTitle and
 * sectionList. The constructor is private, so only bind creates instances and both fields are
 * non-null.
 */
public final class ListSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerList;

  private ListSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView sectionTitle,
      @NonNull RecyclerView sectionList,
      @NonNull TextView titleText,
      @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
    this.sectionList = sectionList;
    this.titleText = titleText;
    this.recyclerList = recyclerList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for the root. Attaching
    // happens separately at addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.sectionTitle;
      // findChildViewById searches below rootView. The cast throws ClassCastException if the view
      // with this id is not a TextView, and bind does not turn that into the missing-view
      // exception.
      TextView sectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.sectionList;
      RecyclerView sectionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sectionList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.recyclerList;
      RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }
      // The root cast runs only after all four lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new ListSectionBinding((LinearLayout) rootView, sectionTitle, sectionList, titleText, recyclerList);
    }
    // Example: if sectionTitle and sectionList are found but titleText is not, id still holds
    // R.id.titleText when the block is left, and that id's full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
