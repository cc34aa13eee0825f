/*
 * Binds the range_filter_page layout: inflate builds the tree, and bind resolves each required
 * child by ID in order, throwing with the resource name of the first one missing. Two entries are
 * nested bindings rather than plain views. The subview under footerSection is wrapped by
 * ImageTextItemBinding3.bind and the one under headerLayout by
 * RangeFilterPageHeaderLayoutBinding.bind, and these binding objects are stored in place of the
 * views. The root itself is reused as both footerPanel and rootView, so it must be a
 * RelativeLayout. Instances come only from bind, through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.mobile.oway.myapplication.utils.CustomTextView;

import androidx.viewbinding.ViewBindings;
import com.mobile.oway.myapplication.R;

public final class RangeFilterPageBinding {
  /**
   * The private top of the tree, returned by both getRootView and getRoot. bind also stores this
   * same object in footerPanel.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout headerPanel;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout filterPanel;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final View separatorView;

  /**
   * Holds the root view itself, not a separate child: bind fills it by casting rootView.
   */
  @NonNull
  public final RelativeLayout footerPanel;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final LinearLayout chipRow;

  /**
   * Typed as a nested binding rather than a view, so its children are reached through that
   * object's own fields.
   */
  @NonNull
  public final ImageTextItemBinding3 cardSection;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final RelativeLayout rangePanel;

  @NonNull
  public final TextView minValueText;

  @NonNull
  public final TextView maxValueText;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final TextView rangeHintText;

  @NonNull
  public final TextView rangeNoteText;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final CustomTextView descriptionText;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final CustomTextView helperText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Also a nested binding, built from the view under the headerLayout ID after bind has found that
   * view.
   */
  @NonNull
  public final RangeFilterPageHeaderLayoutBinding headerLayout;

  /**
   * Only stores its arguments. bind is its one caller, so the argument list there must follow this
   * parameter order exactly. Many neighbouring parameters share a type, so a swap would still
   * compile but would store the wrong view in a field.
   */
  private RangeFilterPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull RelativeLayout headerPanel, @NonNull RecyclerView itemsList,
      @NonNull TextView countText, @NonNull TextView labelText, @NonNull RelativeLayout filterPanel,
      @NonNull RecyclerView optionsList, @NonNull TextView resetText,
      @NonNull View separatorView, @NonNull RelativeLayout footerPanel,
      @NonNull AppCompatButton applyButton, @NonNull AppCompatButton cancelButton,
      @NonNull LinearLayout chipRow, @NonNull ImageTextItemBinding3 cardSection,
      @NonNull TextView minLabel, @NonNull RecyclerView tagList, @NonNull TextView startText,
      @NonNull TextView endText, @NonNull RelativeLayout rangePanel, @NonNull TextView minValueText,
      @NonNull TextView maxValueText, @NonNull RangeSeekBar rangeSeekBar,
      @NonNull TextView rangeHintText, @NonNull TextView rangeNoteText,
      @NonNull RecyclerView gridList, @NonNull TextView emptyText,
      @NonNull NestedScrollView scrollContainer, @NonNull CustomTextView descriptionText,
      @NonNull RelativeLayout bottomPanel, @NonNull RecyclerView secondaryList,
      @NonNull CustomTextView helperText, @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull RangeFilterPageHeaderLayoutBinding headerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.headerPanel = headerPanel;
    this.itemsList = itemsList;
    this.countText = countText;
    this.labelText = labelText;
    this.filterPanel = filterPanel;
    this.optionsList = optionsList;
    this.resetText = resetText;
    this.separatorView = separatorView;
    this.footerPanel = footerPanel;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.chipRow = chipRow;
    this.cardSection = cardSection;
    this.minLabel = minLabel;
    this.tagList = tagList;
    this.startText = startText;
    this.endText = endText;
    this.rangePanel = rangePanel;
    this.minValueText = minValueText;
    this.maxValueText = maxValueText;
    this.rangeSeekBar = rangeSeekBar;
    this.rangeHintText = rangeHintText;
    this.rangeNoteText = rangeNoteText;
    this.gridList = gridList;
    this.emptyText = emptyText;
    this.scrollContainer = scrollContainer;
    this.descriptionText = descriptionText;
    this.bottomPanel = bottomPanel;
    this.secondaryList = secondaryList;
    this.helperText = helperText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.headerLayout = headerLayout;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attach false so the returned view is the layout's own root, which
   * bind needs. parent still supplies matching layout parameters and must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static RangeFilterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.range_filter_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which ID is reported when more than one is absent, because the first
   * miss ends the search.
   */
  @NonNull
  public static RangeFilterPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The titleText field is filled from the filterTitleText ID, and later emptyText and
      // scrollContainer come from filterEmptyText and filterScrollContainer, so field names do not
      // always match layout IDs.
      id = R.id.filterTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.headerPanel;
      RelativeLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.filterPanel;
      RelativeLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.optionsList;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.resetText;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException here, before any missing-view check for applyButton
      // and later IDs.
      RelativeLayout footerPanel = (RelativeLayout) rootView;

      id = R.id.applyButton;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chipRow;
      LinearLayout chipRow = ViewBindings.findChildViewById(rootView, id);
      if (chipRow == null) {
        break missingId;
      }

      // The view under footerSection is null-checked like the others, so a missing subview reports
      // the footerSection ID. Only after that check is it passed to ImageTextItemBinding3.bind.
      id = R.id.footerSection;
      View cardSection = ViewBindings.findChildViewById(rootView, id);
      if (cardSection == null) {
        break missingId;
      }
      // Binding the nested item happens in the middle of the sequence, before the lookups for
      // minLabel and the rest. If this call throws, those later IDs are never checked.
      ImageTextItemBinding3 bindingCardSection = ImageTextItemBinding3.bind(cardSection);

      id = R.id.minLabel;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = R.id.tagList;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.endText;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.rangePanel;
      RelativeLayout rangePanel = ViewBindings.findChildViewById(rootView, id);
      if (rangePanel == null) {
        break missingId;
      }

      id = R.id.minValueText;
      TextView minValueText = ViewBindings.findChildViewById(rootView, id);
      if (minValueText == null) {
        break missingId;
      }

      id = R.id.maxValueText;
      TextView maxValueText = ViewBindings.findChildViewById(rootView, id);
      if (maxValueText == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.rangeHintText;
      TextView rangeHintText = ViewBindings.findChildViewById(rootView, id);
      if (rangeHintText == null) {
        break missingId;
      }

      id = R.id.rangeNoteText;
      TextView rangeNoteText = ViewBindings.findChildViewById(rootView, id);
      if (rangeNoteText == null) {
        break missingId;
      }

      id = R.id.gridList;
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = R.id.filterEmptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.filterScrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      CustomTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.secondaryList;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.helperText;
      CustomTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Same two-step pattern as footerSection: the header view is found and null-checked here,
      // then wrapped by its own binding class below.
      id = R.id.headerLayout;
      View headerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutView == null) {
        break missingId;
      }
      RangeFilterPageHeaderLayoutBinding headerLayout = RangeFilterPageHeaderLayoutBinding.bind(headerLayoutView);
      // Reached only when every lookup succeeded and both nested bindings were built. The root is
      // cast again for rootView, so rootView and footerPanel are the same RelativeLayout.
      return new RangeFilterPageBinding((RelativeLayout) rootView, titleText, headerPanel, itemsList,
          countText, labelText, filterPanel, optionsList, resetText, separatorView, footerPanel,
          applyButton, cancelButton, chipRow, bindingCardSection, minLabel, tagList, startText,
          endText, rangePanel, minValueText, maxValueText, rangeSeekBar, rangeHintText, rangeNoteText,
          gridList, emptyText, scrollContainer, descriptionText, bottomPanel, secondaryList,
          helperText, topDivider, bottomDivider,
          headerLayout);
    }
    // On a miss, id holds the ID that was just tried. For example, if every view up to
    // rangeSeekBar is present but rangeHintText is absent, id is R.id.rangeHintText and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here rather than returning null, so a binding with an unset field is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
