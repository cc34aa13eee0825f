/*
 * Gives typed access to the views of the profile_card layout, whose root is a RelativeLayout.
 * inflate creates the tree and passes its root to bind. bind looks up seven children by id in
 * order and throws a NullPointerException naming the first one absent. Otherwise the references
 * are kept in final fields and the root is returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mobile.oway.myapplication.utils.CustomTextView;
import com.rishabhharit.roundedimageview.RoundedImageView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding {
  private final RelativeLayout rootLayout;

  public final ConstraintLayout cardLayout;

  public final RoundedImageView avatarImage;

  public final LinearLayout infoLayout;

  public final CustomTextView nameText;

  public final CustomTextView subtitleText;

  public final CustomTextView detailText;

  public final ConstraintLayout footerLayout;

  private ProfileCardBinding(RelativeLayout rootLayout, ConstraintLayout cardLayout,
      RoundedImageView avatarImage, LinearLayout infoLayout, CustomTextView nameText,
      CustomTextView subtitleText, CustomTextView detailText, ConstraintLayout footerLayout) {
    this.rootLayout = rootLayout;
    this.cardLayout = cardLayout;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerLayout = footerLayout;
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters for that parent
    // without attaching; the attach below happens only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The name, subtitle and detail views must be CustomTextView instances and the avatar a
   * RoundedImageView; a plain view under one of those ids throws ClassCastException at its
   * assignment, not the missing-view error.
   */
  public static ProfileCardBinding bind(View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it naming the view just searched
      // for.
      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      CustomTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      CustomTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      CustomTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a wrong root type with
      // missing children reports the missing id first.
      return new ProfileCardBinding((RelativeLayout) rootView, cardLayout, avatarImage, infoLayout,
          nameText, subtitleText, detailText, footerLayout);
    }
    // Only reached by a break, so id is the first absent view in lookup order, such as cardLayout
    // when the card itself is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
