/*
 * Inflates or wraps the hotel_service_sheet layout and exposes its action button, content and
 * footer layouts, plus a nested binding for the included header. inflate() builds the view tree
 * and hands its root to bind(). bind() resolves each child by id in a fixed order and either
 * returns a full binding or throws for the first absent view. Callers that already hold an
 * inflated root can call bind() directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binds hotel_service_sheet; the root must be a RelativeLayout.
 */
public final class HotelServiceSheetBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Binding for the view with ID included_header, built by ImageTextItemBinding3.bind.
   */
  @NonNull
  public final ImageTextItemBinding3 includedHeader;

  /**
   * Looked up under the ID list_layout; changing that ID in the layout breaks this lookup.
   */
  @NonNull
  public final LinearLayout footerLayout;

  private HotelServiceSheetBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayout contentLayout,
      @NonNull ImageTextItemBinding3 includedHeader, @NonNull LinearLayout footerLayout) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.includedHeader = includedHeader;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * parent must be non-null when attachToParent is true. The root is inflated with attachToRoot
   * false so that bind receives it rather than parent.
   */
  @NonNull
  public static HotelServiceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotel_service_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() searches only the tree under root, never parent, so other children of parent cannot
    // satisfy its lookups.
    return bind(root);
  }

  @NonNull
  public static HotelServiceSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.item_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.included_header;
      // Kept as a plain View because only the nested binding built from it is stored; its own
      // class in the layout does not matter here.
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // This nested bind throws for views missing inside the included layout.
      ImageTextItemBinding3 binding_includedHeader = ImageTextItemBinding3.bind(includedHeader);

      id = R.id.list_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new HotelServiceSheetBinding((RelativeLayout) rootView, actionButton, contentLayout,
          binding_includedHeader, footerLayout);
    }
    // id still holds the lookup that returned null; for example, if action_button is found but
    // item_content_layout is not, the message names item_content_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
