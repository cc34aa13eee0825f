/*
 * Inflates or wraps the insurance destination screen and exposes its app bar, header, inputs,
 * lists, chip group and toolbar as typed fields. Two of those fields are themselves bindings for
 * nested sections, ToolbarBinding and InsuranceDestinationContentStateBinding. bind builds those
 * by handing each section's root view to that class's own bind. Lookups run in a fixed order and
 * stop at the first missing required view. That view's id is turned into a resource name for the
 * NullPointerException message. A failure inside a nested bind instead propagates with the nested
 * class's message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.insurance_destination, whose root is a CoordinatorLayout. toolbarLayout holds a
 * nested binding for an included layout rather than a plain view. Only bind creates instances, so
 * every field is non-null.
 */
public final class InsuranceDestinationBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final RelativeLayout panelLayout;

  /**
   * Not found by id; bind fills it with the root view itself, so this field and getRoot always
   * return the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding rather than a View. Its own fields hold the included layout's children, and
   * getRoot on it returns the view found under R.id.toolbarLayout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final View separator;

  /**
   * A nested binding whose root is the view under R.id.contentState. Its title and back button
   * come from InsuranceDestinationContentStateBinding.bind.
   */
  @NonNull
  public final InsuranceDestinationContentStateBinding contentState;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Private so only bind constructs instances. The two EditTexts and the two RecyclerViews sit
   * among same-typed neighbours, so the argument order must match the call at the end of bind,
   * because a swap would still compile.
   */
  private InsuranceDestinationBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout headerLayout, @NonNull Button actionButton,
      @NonNull EditText inputField, @NonNull RelativeLayout panelLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView itemList,
      @NonNull ChipGroup chipGroup, @NonNull Toolbar toolbar,
      @NonNull ToolbarBinding toolbarLayout, @NonNull View separator,
      @NonNull InsuranceDestinationContentStateBinding contentState,
      @NonNull EditText searchInput,
      @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.panelLayout = panelLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.itemList = itemList;
    this.chipGroup = chipGroup;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.separator = separator;
    this.contentState = contentState;
    this.searchInput = searchInput;
    this.recyclerList = recyclerList;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The caller is left to add the returned root to a
   * container.
   */
  @NonNull
  public static InsuranceDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the inflated root. Attaching happens below and throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.insurance_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceDestinationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null. Reordering these steps changes which id is named when
      // several views are missing.
      id = R.id.appBar;
      // Each explicit cast throws ClassCastException if the view under that id has a different
      // class, and that would surface before any later missing view is reported.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.panelLayout;
      RelativeLayout panelLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      // coordinatorLayout is the root itself, so this field and getRoot() return the same object.
      // The cast runs after panelLayout is found, so earlier missing views are reported before a
      // wrong root type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.itemList;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Kept as a plain View so it can be passed to ToolbarBinding.bind, which checks its own
      // children.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included layout is bound by ToolbarBinding.bind on its own root. Any failure there
      // leaves this method before separator is checked, and carries that class's own message.
      ToolbarBinding toolbarLayoutBinding = ToolbarBinding.bind(toolbarLayout);

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.contentState;
      View contentStateView = ViewBindings.findChildViewById(rootView, id);
      if (contentStateView == null) {
        break missingId;
      }
      // As with the toolbar, a missing titleText or backButton inside this section throws from the
      // nested bind with that class's message. searchInput and recyclerList are then never
      // checked.
      InsuranceDestinationContentStateBinding contentState = InsuranceDestinationContentStateBinding.bind(contentStateView);
      id = R.id.searchInput;
      // No explicit cast here: the generic findChildViewById takes its type from the assignment. A
      // view of another class therefore still throws ClassCastException at this line.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }
      // The root is cast again here; by this point the earlier CoordinatorLayout cast has already
      // succeeded on the same object.
      return new InsuranceDestinationBinding((CoordinatorLayout) rootView, appBar, headerLayout,
          actionButton, inputField, panelLayout, coordinatorLayout, itemList, chipGroup, toolbar,
          toolbarLayoutBinding, separator,
          contentState,
          searchInput,
          recyclerList);
    }
    // Turns the id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
