/*
 * Binds the drawer_main layout to typed fields. inflate loads the layout and passes its root to
 * bind, which looks up each required child by ID and wraps the nav header and footer title views
 * in their own binding classes. The root view is cast to DrawerLayout once and stored twice: as
 * the private root returned by getRoot and as the public drawerLayout field. Lookups run in a
 * fixed order, and the first missing view stops binding with an exception that names its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.mobile.oway.myapplication.utils.MyExpandableListView;

public final class DrawerMainBinding {
  @NonNull
  private final DrawerLayout drawerRoot;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MyExpandableListView expandableListLeft;

  @NonNull
  public final MyExpandableListView expandableListRight;

  @NonNull
  public final MyExpandableListView expandableListBottom;

  /**
   * Holds a nested binding built from the view with ID nav_header, not the raw view itself.
   */
  @NonNull
  public final MainScreenBinding navHeader;

  @NonNull
  public final ListView listTop;

  @NonNull
  public final ListView listMiddle;

  @NonNull
  public final ListView listBottom;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Wraps the view with ID footer_title through TitleBinding.bind.
   */
  @NonNull
  public final TitleBinding footerBinding;

  private DrawerMainBinding(@NonNull DrawerLayout drawerRoot, @NonNull DrawerLayout drawerLayout,
      @NonNull MyExpandableListView expandableListLeft,
      @NonNull MyExpandableListView expandableListRight,
      @NonNull MyExpandableListView expandableListBottom, @NonNull MainScreenBinding navHeader,
      @NonNull ListView listTop, @NonNull ListView listMiddle, @NonNull ListView listBottom,
      @NonNull NavigationView navigationView, @NonNull Toolbar toolbar,
      @NonNull TitleBinding footerBinding) {
    this.drawerRoot = drawerRoot;
    this.drawerLayout = drawerLayout;
    this.expandableListLeft = expandableListLeft;
    this.expandableListRight = expandableListRight;
    this.expandableListBottom = expandableListBottom;
    this.navHeader = navHeader;
    this.listTop = listTop;
    this.listMiddle = listMiddle;
    this.listBottom = listBottom;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
    this.footerBinding = footerBinding;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return drawerRoot;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params that a parent would supply are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards, so when attachToParent is
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // exception at the end.
    missingId: {
      // Throws ClassCastException if the root is not a DrawerLayout, before any child lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.expandable_list_left;
      MyExpandableListView expandableListLeft = ViewBindings.findChildViewById(rootView, id);
      if (expandableListLeft == null) {
        break missingId;
      }

      id = R.id.expandable_list_right;
      MyExpandableListView expandableListRight = ViewBindings.findChildViewById(rootView, id);
      if (expandableListRight == null) {
        break missingId;
      }

      id = R.id.expandable_list_bottom;
      MyExpandableListView expandableListBottom = ViewBindings.findChildViewById(rootView, id);
      if (expandableListBottom == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      // The nested bind can throw on its own if a view it needs is missing inside the header.
      MainScreenBinding binding_navHeader = MainScreenBinding.bind(navHeader);

      id = R.id.list_top;
      ListView listTop = ViewBindings.findChildViewById(rootView, id);
      if (listTop == null) {
        break missingId;
      }

      id = R.id.list_middle;
      ListView listMiddle = ViewBindings.findChildViewById(rootView, id);
      if (listMiddle == null) {
        break missingId;
      }

      id = R.id.list_bottom;
      ListView listBottom = ViewBindings.findChildViewById(rootView, id);
      if (listBottom == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.footer_title;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // As with the header, TitleBinding.bind may throw for views missing inside the footer.
      TitleBinding binding_footerBinding = TitleBinding.bind(footerBinding);

      return new DrawerMainBinding((DrawerLayout) rootView, drawerLayout, expandableListLeft,
          expandableListRight, expandableListBottom, binding_navHeader, listTop, listMiddle,
          listBottom, navigationView, toolbar, binding_footerBinding);
    }
    // Turns the numeric ID into a readable resource name, such as package:id/toolbar, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
