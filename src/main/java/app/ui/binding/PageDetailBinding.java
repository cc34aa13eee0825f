/*
 * Collects typed references to the views of a page whose root is a LinearLayout. bind is the only
 * way in: it is handed an already inflated root and looks up thirty-two children by id, one after
 * another, in the same order the fields are declared. It throws a NullPointerException naming the
 * first id it cannot find. When every lookup succeeds, the private constructor stores all
 * references in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class PageDetailBinding {
  /**
   * Private and set to the root that bind received; bodyLayout holds the same object.
   */
  private final LinearLayout rootLayout;

  public final LinearLayout headerLayout;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final RelativeLayout footerLayout;

  public final TextView subtitleText;

  public final ImageButton closeButton;

  public final LinearLayout sectionLayout;

  public final TextView sectionTitle;

  public final LinearLayout listLayout;

  public final TextView listTitle;

  public final RelativeLayout itemLayout;

  public final LinearLayout bodyLayout;

  public final TextView bodyText;

  public final LinearLayout actionLayout;

  public final TextView actionText;

  public final RelativeLayout badgeLayout;

  public final TextView badgeText;

  public final TextView captionText;

  public final TextView noteText;

  public final RelativeLayout infoLayout;

  public final TextView infoText;

  public final TextView infoValue;

  public final RelativeLayout statusLayout;

  public final TextView statusText;

  public final TextView statusValue;

  public final RelativeLayout extraLayout;

  public final TextView extraText;

  public final TextView extraValue;

  public final RelativeLayout priceLayout;

  public final TextView priceText;

  public final RelativeLayout tagLayout;

  public final TextView tagText;

  /**
   * Typed as plain View, so a view of any class under the dividerView id satisfies the lookup.
   */
  public final View dividerView;

  /**
   * Takes the references in field order; since bind checks each one before calling, none of the
   * stored fields is null.
   */
  private PageDetailBinding(LinearLayout rootLayout, LinearLayout headerLayout,
      LinearLayout contentLayout, TextView titleText, RelativeLayout footerLayout,
      TextView subtitleText, ImageButton closeButton, LinearLayout sectionLayout,
      TextView sectionTitle, LinearLayout listLayout, TextView listTitle,
      RelativeLayout itemLayout, LinearLayout bodyLayout, TextView bodyText,
      LinearLayout actionLayout, TextView actionText, RelativeLayout badgeLayout,
      TextView badgeText, TextView captionText, TextView noteText, RelativeLayout infoLayout,
      TextView infoText, TextView infoValue, RelativeLayout statusLayout, TextView statusText,
      TextView statusValue, RelativeLayout extraLayout, TextView extraText, TextView extraValue,
      RelativeLayout priceLayout, TextView priceText, RelativeLayout tagLayout, TextView tagText,
      View dividerView) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.closeButton = closeButton;
    this.sectionLayout = sectionLayout;
    this.sectionTitle = sectionTitle;
    this.listLayout = listLayout;
    this.listTitle = listTitle;
    this.itemLayout = itemLayout;
    this.bodyLayout = bodyLayout;
    this.bodyText = bodyText;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.badgeLayout = badgeLayout;
    this.badgeText = badgeText;
    this.captionText = captionText;
    this.noteText = noteText;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.infoValue = infoValue;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.statusValue = statusValue;
    this.extraLayout = extraLayout;
    this.extraText = extraText;
    this.extraValue = extraValue;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
    this.dividerView = dividerView;
  }

  /**
   * rootView must be a LinearLayout, since both the bodyLayout step and the final constructor call
   * cast it. Each lookup result is assigned to a typed local, so a view whose class does not match
   * throws ClassCastException at that assignment rather than being reported as missing.
   */
  public static PageDetailBinding bind(View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // id is set before every lookup and left unchanged on failure, which is how the code after
      // the block knows which view was absent.
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The footer and subtitle lookups use ids whose names differ from their fields, and the
      // error message reports the id's resource name, not the field name, so search the layout by
      // id when tracing a failure here.
      id = R.id.pageFooterLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.pageSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // No lookup here: the body container is the root itself, so this step cannot report a
      // missing view and does not change id. It does cast the root, so a non-LinearLayout root
      // fails with ClassCastException only after the first eleven children were found.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // From here each row is checked container first, then its texts, so a row whose container id
      // is absent is reported by the container's id even if its texts are also missing.
      id = R.id.pageInfoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoValue;
      TextView infoValue = ViewBindings.findChildViewById(rootView, id);
      if (infoValue == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.statusValue;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      RelativeLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.extraValue;
      TextView extraValue = ViewBindings.findChildViewById(rootView, id);
      if (extraValue == null) {
        break missingId;
      }

      // The price and tag rows each have a single text after their container, unlike the info,
      // status and extra rows with two.
      id = R.id.priceLayout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      RelativeLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-two ids resolved.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast again for rootLayout; the same cast already succeeded for bodyLayout, so
      // it cannot fail at this point.
      return new PageDetailBinding((LinearLayout) rootView, headerLayout, contentLayout, titleText,
          footerLayout, subtitleText, closeButton, sectionLayout, sectionTitle, listLayout,
          listTitle, itemLayout, bodyLayout, bodyText, actionLayout, actionText, badgeLayout,
          badgeText, captionText, noteText, infoLayout, infoText, infoValue, statusLayout,
          statusText, statusValue, extraLayout, extraText, extraValue, priceLayout, priceText,
          tagLayout, tagText, dividerView);
    }
    // getResourceName gives the package-qualified name in the form package:type/entry, so the
    // message identifies the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
