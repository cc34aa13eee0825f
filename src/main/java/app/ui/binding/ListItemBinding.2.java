/*
 * Holds typed references to the five required views of the list_item layout, whose root is a
 * LinearLayout. inflate builds the tree from R.layout.list_item and passes it to bind. bind looks
 * up each child id in order and throws with the resource name of the first missing one; otherwise
 * it casts the root and builds an instance whose fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSong;

  @NonNull
  public final ImageView ivVote;

  @NonNull
  public final RecyclerView rvArtists;

  @NonNull
  public final TextView tvTextName;

  @NonNull
  public final TextView tvTextNumb;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSong,
      @NonNull ImageView ivVote, @NonNull RecyclerView rvArtists, @NonNull TextView tvTextName,
      @NonNull TextView tvTextNumb) {
    this.rootView = rootView;
    this.ivSong = ivSong;
    this.ivVote = ivVote;
    this.rvArtists = rvArtists;
    this.tvTextName = tvTextName;
    this.tvTextNumb = tvTextNumb;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * id records the lookup in progress, a null result breaks out of the block, and only a complete
   * set of views reaches the constructor. The root is cast to LinearLayout only after all five
   * views are found, so a wrong root type fails with ClassCastException at that point.
   */
  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSong;
      ImageView ivSong = ViewBindings.findChildViewById(rootView, id);
      if (ivSong == null) {
        break missingId;
      }

      id = R.id.ivVote;
      ImageView ivVote = ViewBindings.findChildViewById(rootView, id);
      if (ivVote == null) {
        break missingId;
      }

      id = R.id.rvArtists;
      RecyclerView rvArtists = ViewBindings.findChildViewById(rootView, id);
      if (rvArtists == null) {
        break missingId;
      }

      id = R.id.tvTextName;
      TextView tvTextName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextName == null) {
        break missingId;
      }

      id = R.id.tvTextNumb;
      TextView tvTextNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumb == null) {
        break missingId;
      }

      return new ListItemBinding((LinearLayout) rootView, ivSong, ivVote, rvArtists, tvTextName,
          tvTextNumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is required here, and there is no overload without one. With attachToParent true, the
   * root is added to parent after inflation, and bind then runs on the already attached view.
   */
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
