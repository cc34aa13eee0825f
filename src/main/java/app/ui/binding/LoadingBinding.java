/*
 * Binds the loading view of R.layout.loading: an animated GifImageView, a ProgressBar and a
 * message TextView inside a LinearLayout. Each inflate form leads to bind, which finds the three
 * children by id in order and builds the binding, or throws a NullPointerException naming the
 * first id missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.droidsonroids.gif.GifImageView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/** View binding for {@link R.layout#loading}. */
public final class LoadingBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final GifImageView gifView;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextView messageText;

  private LoadingBinding(
      @NonNull LinearLayout rootView,
      @NonNull GifImageView gifView,
      @NonNull ProgressBar progressBar,
      @NonNull TextView messageText
  ) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated with no parent and not attached, so the caller must place getRoot() into a container.
   */
  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true the view is added here
    // instead, so parent must be non-null then.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Order is gif, progress bar, then message; id always names the view last tried, so the error
    // points at the first missing one.
    missingId: {
      id = R.id.gif_view;
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LoadingBinding((LinearLayout) rootView, gifView, progressBar, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
