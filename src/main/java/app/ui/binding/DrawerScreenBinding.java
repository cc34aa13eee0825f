/*
 * Gives typed access to the views of the drawer_screen layout, whose root is a DrawerLayout. The
 * one-argument inflate delegates to the three-argument form with no parent, and that form inflates
 * R.layout.drawer_screen and passes the root to bind. bind casts the root first, then finds three
 * MyExpandableListViews, three ListViews, the NavigationView, the toolbar and two sub-layouts. It
 * wraps the two sub-layouts in ExpandedItemBinding and DrawerScreenContentBinding. Any missing
 * child stops bind with an exception naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.mobile.oway.myapplication.utils.MyExpandableListView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class DrawerScreenBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Set from the same cast root as rootView, not from a child lookup, so drawerLayout and
   * getRoot() are the same object for every instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MyExpandableListView firstExpandableList;

  @NonNull
  public final MyExpandableListView secondExpandableList;

  @NonNull
  public final MyExpandableListView thirdExpandableList;

  @NonNull
  public final ListView firstList;

  @NonNull
  public final ListView secondList;

  @NonNull
  public final ListView thirdList;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Holds a nested binding built from the view found under R.id.drawerNavHeader, not the view
   * itself.
   */
  @NonNull
  public final ExpandedItemBinding navHeader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested binding over the view found under R.id.drawerContent. The views inside that part are
   * reached through this object.
   */
  @NonNull
  public final DrawerScreenContentBinding content;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The constructor
   * only stores references to the existing views.
   */
  private DrawerScreenBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull MyExpandableListView firstExpandableList,
      @NonNull MyExpandableListView secondExpandableList,
      @NonNull MyExpandableListView thirdExpandableList, @NonNull ListView firstList,
      @NonNull ListView secondList, @NonNull ListView thirdList,
      @NonNull NavigationView navigationView, @NonNull ExpandedItemBinding navHeader,
      @NonNull Toolbar toolbar,
      @NonNull DrawerScreenContentBinding content) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.firstExpandableList = firstExpandableList;
    this.secondExpandableList = secondExpandableList;
    this.thirdExpandableList = thirdExpandableList;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.navigationView = navigationView;
    this.navHeader = navHeader;
    this.toolbar = toolbar;
    this.content = content;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  public DrawerLayout getRootView() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back unattached. With no parent, the
   * inflater has nothing to take layout parameters from.
   */
  @NonNull
  public static DrawerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because the explicit addView
    // below does the attaching. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.drawer_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before any child is searched for. The cast value later becomes the
      // public drawerLayout field.
      DrawerLayout rootView2 = (DrawerLayout) rootView;
      id = R.id.drawerFirstExpandableList;
      // findChildViewById searches below the root, not the root itself. The cast requires the view
      // under this ID to be a MyExpandableListView or a subclass, while a null result passes the
      // cast and is caught by the check.
      MyExpandableListView firstExpandableList = (MyExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (firstExpandableList == null) {
        break missingId;
      }

      id = R.id.drawerSecondExpandableList;
      MyExpandableListView secondExpandableList = (MyExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (secondExpandableList == null) {
        break missingId;
      }

      id = R.id.drawerThirdExpandableList;
      MyExpandableListView thirdExpandableList = (MyExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (thirdExpandableList == null) {
        break missingId;
      }

      id = R.id.drawerFirstList;
      ListView firstList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.drawerSecondList;
      ListView secondList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.drawerThirdList;
      ListView thirdList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      id = R.id.drawerNavigationView;
      NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.drawerNavHeader;
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      // The header is bound before the toolbar is looked up. If the toolbar is then missing, this
      // header binding is simply dropped along with the exception.
      ExpandedItemBinding binding_navHeader = ExpandedItemBinding.bind(navHeader);

      id = R.id.drawerToolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.drawerContent;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The content binding is the last step. Once it is built, every required lookup has
      // succeeded and the constructor call follows directly.
      DrawerScreenContentBinding content = DrawerScreenContentBinding.bind(contentView);
      // Passes the root twice: once as the private rootView and once, through rootView2, as the
      // public drawerLayout field.
      return new DrawerScreenBinding((DrawerLayout) rootView, rootView2, firstExpandableList, secondExpandableList, thirdExpandableList, firstList, secondList, thirdList, navigationView, binding_navHeader, toolbar, content);
    }
    // id still holds the last ID tried, the one whose lookup returned null, and getResourceName
    // turns it into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
