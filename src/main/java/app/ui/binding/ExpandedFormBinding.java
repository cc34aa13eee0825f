/*
 * Binds the views of R.layout.expanded_form, a LinearLayout-rooted form with title, subtitle,
 * value, caption and footer texts of type CustomTextView plus an icon, layouts and two separator
 * views. Inflation always goes through bind, which resolves ten child ids in a fixed order and
 * fills the private constructor, throwing a NullPointerException naming the first id that is
 * missing. infoLayout is not a child but the root itself, so changes made through it apply to the
 * whole form.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.oway.myapplication.utils.CustomTextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/** View binding for {@link R.layout#expanded_form}. */
public final class ExpandedFormBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Found under R.id.separator, distinct from footerDivider, which bind looks up as R.id.divider.
   */
  @NonNull public final View separator;

  @NonNull public final CustomTextView titleText;

  @NonNull public final CustomTextView subtitleText;

  /**
   * Same object as rootView and getRoot(); bind assigns the cast root here.
   */
  @NonNull public final LinearLayout infoLayout;

  @NonNull public final CustomTextView valueText;

  /**
   * Looked up under R.id.header_layout, not under an id matching its field name.
   */
  @NonNull public final RelativeLayout badgeLayout;

  @NonNull public final ImageView badgeIcon;

  @NonNull public final LinearLayout statusLayout;

  @NonNull public final CustomTextView captionText;

  @NonNull public final CustomTextView footerText;

  @NonNull public final View footerDivider;

  private ExpandedFormBinding(
      @NonNull LinearLayout rootView,
      @NonNull View separator,
      @NonNull CustomTextView titleText,
      @NonNull CustomTextView subtitleText,
      @NonNull LinearLayout infoLayout,
      @NonNull CustomTextView valueText,
      @NonNull RelativeLayout badgeLayout,
      @NonNull ImageView badgeIcon,
      @NonNull LinearLayout statusLayout,
      @NonNull CustomTextView captionText,
      @NonNull CustomTextView footerText,
      @NonNull View footerDivider
  ) {
    this.rootView = rootView;
    this.separator = separator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoLayout = infoLayout;
    this.valueText = valueText;
    this.badgeLayout = badgeLayout;
    this.badgeIcon = badgeIcon;
    this.statusLayout = statusLayout;
    this.captionText = captionText;
    this.footerText = footerText;
    this.footerDivider = footerDivider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no layout params from a container;
   * the caller adds getRoot() where it belongs.
   */
  @NonNull
  public static ExpandedFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the view is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.expanded_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandedFormBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each id assignment precedes its lookup, so a break leaves id on the failed view; with ten
    // lookups only the first missing one is reported.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.form_title;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.form_subtitle;
      CustomTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This cast has no null check and sets no id; a root other than a LinearLayout throws
      // ClassCastException here.
      LinearLayout infoLayout = (LinearLayout) rootView;

      id = R.id.form_value;
      CustomTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.caption_text;
      CustomTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      CustomTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      return new ExpandedFormBinding((LinearLayout) rootView, separator, titleText, subtitleText,
          infoLayout, valueText, badgeLayout, badgeIcon, statusLayout, captionText, footerText,
          footerDivider);
    }
    // The resource name gives a readable id in the message, such as package:id/footer_text when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
