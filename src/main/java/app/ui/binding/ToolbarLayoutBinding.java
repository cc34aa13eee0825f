/*
 * Gives typed access to the toolbar_layout views: a Toolbar plus two MainNavBinding instances
 * built from the views under R.id.appBar and R.id.content. Both inflate paths end in bind, which
 * either resolves all three children or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class ToolbarLayoutBinding {
  /**
   * Same object as linearLayout, since bind passes its single cast root for both.
   */
  private final LinearLayout rootView;

  public final LinearLayout linearLayout;
  public final MainNavBinding appBar;
  public final Toolbar toolbar;
  public final MainNavBinding content;

  private ToolbarLayoutBinding(LinearLayout rootView, LinearLayout linearLayout, MainNavBinding appBar, Toolbar toolbar, MainNavBinding content) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.content = content;
  }

  // Looks up every required child view; throws naming the first missing id.
  public static ToolbarLayoutBinding bind(View rootView) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // before any id is checked, unlike the other bindings, which cast last.
    LinearLayout linearLayout = (LinearLayout)rootView;
    int id = R.id.appBar;
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view != null) {
      MainNavBinding appBarBinding = MainNavBinding.bind(view);
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, id);
      if (toolbar != null) {
        id = R.id.content;
        View contentView = ViewBindings.findChildViewById(rootView, id);
        if (contentView != null) {
          MainNavBinding content = MainNavBinding.bind(contentView);
          return new ToolbarLayoutBinding(linearLayout, linearLayout, appBarBinding, toolbar, content);
        }
      } 
    } 
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, and passing
    // false keeps addView from being called on null.
    return inflate(inflater, null, false);
  }

  public static ToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  public LinearLayout getRootView() {
    return this.rootView;
  }

  /**
   * Returns the same object as getRootView.
   */
  public LinearLayout getRoot() {
    return rootView;
  }
}
