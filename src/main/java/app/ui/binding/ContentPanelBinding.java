/*
 * Gives typed access to the views of the content_panel layout. inflate builds the view tree
 * without attaching it, adds it to the parent itself when asked, and then hands the root to bind.
 * bind resolves each required child, including two nested bindings, and either returns a complete
 * instance or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.content_panel. Only the three-argument inflate exists, so callers always
 * choose whether to attach, and must supply a parent when they do.
 */
public final class ContentPanelBinding {
  /**
   * Same object as the view passed to bind, cast to RelativeLayout only after every child lookup
   * has succeeded.
   */
  private final RelativeLayout rootView;

  public final AppCompatButton appCompatButton;
  public final ImageTextItemBinding3 topLayout;
  public final RecyclerView recyclerView;
  /**
   * Holds the same AppCompatButton as appCompatButton, because bind passes that one view, found
   * under R.id.appCompatButton, for both constructor parameters.
   */
  public final AppCompatButton button;
  public final ContentPanelHeaderBinding headerBinding;

  private ContentPanelBinding(RelativeLayout rootView, AppCompatButton appCompatButton, ImageTextItemBinding3 topLayout, RecyclerView recyclerView, AppCompatButton button, ContentPanelHeaderBinding headerBinding) {
    this.rootView = rootView;
    this.appCompatButton = appCompatButton;
    this.topLayout = topLayout;
    this.recyclerView = recyclerView;
    this.button = button;
    this.headerBinding = headerBinding;
  }

  // Looks up every required child view; throws naming the first missing id.
  public static ContentPanelBinding bind(View rootView) {
    // id is reassigned before each search, so when a search returns null it still holds that
    // view's id; a missing recyclerView, for example, leaves id at R.id.recyclerView for the
    // message below.
    int id = R.id.appCompatButton;
    AppCompatButton button = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
    if (button != null) {
      id = R.id.topLayout;
      View topLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutView != null) {
        ImageTextItemBinding3 topLayout = ImageTextItemBinding3.bind(topLayoutView);
        id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          id = R.id.headerBinding;
          View headerBindingView = ViewBindings.findChildViewById(rootView, id);
          if (headerBindingView != null) {
            ContentPanelHeaderBinding headerBinding = ContentPanelHeaderBinding.bind(headerBindingView);
            return new ContentPanelBinding((RelativeLayout)rootView, button, topLayout, recyclerView, button, headerBinding);
          }
        } 
      } 
    } 
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ContentPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can derive layout params from
    // it without adding the view; the addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.content_panel, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  public RelativeLayout getRootView() {
    return this.rootView;
  }
}
