/*
 * Wraps the nav_drawer layout, whose root is a DrawerLayout, in an object holding typed references
 * to its expandable lists, menu lists, navigation view, toolbar and a nested EditFormBinding for
 * the header. Either inflate overload creates the tree and hands its root to bind. bind looks up
 * each child by id in order and throws a NullPointerException naming the first absent one. The
 * header view is bound through EditFormBinding.bind as soon as it is found, so that nested binding
 * runs in the middle of this sequence.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.mobile.oway.myapplication.utils.MyExpandableListView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class NavDrawerBinding {
  /**
   * Root returned by getRoot; after bind it and drawerLayout refer to the same object.
   */
  private final DrawerLayout drawerRoot;

  public final DrawerLayout drawerLayout;

  public final MyExpandableListView firstList;

  public final MyExpandableListView secondList;

  public final MyExpandableListView thirdList;

  public final EditFormBinding headerBinding;

  public final ListView menuList;

  public final ListView secondMenuList;

  public final ListView thirdMenuList;

  public final NavigationView navigationView;

  public final Toolbar toolbar;

  private NavDrawerBinding(DrawerLayout drawerRoot, DrawerLayout drawerLayout,
      MyExpandableListView firstList, MyExpandableListView secondList,
      MyExpandableListView thirdList, EditFormBinding headerBinding, ListView menuList,
      ListView secondMenuList, ListView thirdMenuList, NavigationView navigationView,
      Toolbar toolbar) {
    this.drawerRoot = drawerRoot;
    this.drawerLayout = drawerLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.headerBinding = headerBinding;
    this.menuList = menuList;
    this.secondMenuList = secondMenuList;
    this.thirdMenuList = thirdMenuList;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
  }

  public DrawerLayout getRoot() {
    return drawerRoot;
  }

  public static NavDrawerBinding inflate(LayoutInflater inflater) {
    // With no parent the inflater has nothing to derive layout parameters for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static NavDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_drawer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since the inflater itself was
      // told not to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavDrawerBinding bind(View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The drawer field needs no lookup because it is the root itself; this cast runs first, so a
      // root of another type throws ClassCastException before any child is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.firstList;
      MyExpandableListView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.secondList;
      MyExpandableListView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.thirdList;
      MyExpandableListView thirdList = ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      // Found as a plain View because only its children matter here; the nested binding supplies
      // the typed references to them.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Runs before menuList is searched for, so an exception raised inside the nested bind
      // surfaces ahead of any missing view that comes later in this sequence.
      EditFormBinding binding_headerBinding = EditFormBinding.bind(headerBinding);

      id = R.id.menuList;
      ListView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.secondMenuList;
      ListView secondMenuList = ViewBindings.findChildViewById(rootView, id);
      if (secondMenuList == null) {
        break missingId;
      }

      id = R.id.thirdMenuList;
      ListView thirdMenuList = ViewBindings.findChildViewById(rootView, id);
      if (thirdMenuList == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new NavDrawerBinding((DrawerLayout) rootView, drawerLayout, firstList, secondList,
          thirdList, binding_headerBinding, menuList, secondMenuList, thirdMenuList, navigationView,
          toolbar);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
