/*
 * Binds the recycler_list layout, a LinearLayout with two RecyclerViews and four TextViews, to
 * typed fields. inflate creates the hierarchy and passes its root to bind, which checks each
 * required id in turn and either builds a complete binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.R;

import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberTicketLabel;

  /**
   * Filled from the view with id sendLabel, which bind passes into the constructor's
   * subscribeLabel parameter.
   */
  @NonNull
  public final TextView subscribeLabel;

  @NonNull
  public final RecyclerView transactionsRecyclerView;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final RecyclerView itemsRecycler;

  private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull TextView memberTicketLabel,
      @NonNull TextView subscribeLabel, @NonNull RecyclerView transactionsRecyclerView,
      @NonNull TextView emptyLabel,
      @NonNull TextView headerLabel,
      @NonNull RecyclerView itemsRecycler) {
    this.rootView = rootView;
    this.memberTicketLabel = memberTicketLabel;
    this.subscribeLabel = subscribeLabel;
    this.transactionsRecyclerView = transactionsRecyclerView;
    this.emptyLabel = emptyLabel;
    this.headerLabel = headerLabel;
    this.itemsRecycler = itemsRecycler;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root itself; with attachToParent true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order member_ticket_label, transactionsRecyclerView, sendLabel,
    // emptyLabel, headerLabel, itemsRecycler; the first one that returns null ends the block and
    // is the one reported.
    missingId: {
      id = R.id.member_ticket_label;
      TextView memberTicketLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberTicketLabel == null) {
        break missingId;
      }

      id = R.id.transactionsRecyclerView;
      RecyclerView transactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sendLabel;
      TextView sendLabel = ViewBindings.findChildViewById(rootView, id);
      if (sendLabel == null) {
        break missingId;
      }

      id = R.id.emptyLabel;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }
      id = R.id.headerLabel;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }
      id = R.id.itemsRecycler;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }
      // sendLabel goes in as the third argument, before transactionsRecyclerView, although it was
      // looked up after it; the cast requires the root to be a LinearLayout.
      return new RecyclerListBinding((LinearLayout) rootView, memberTicketLabel, sendLabel,
          transactionsRecyclerView,
          emptyLabel,
          headerLabel,
          itemsRecycler);
    }
    // Example: if only emptyLabel is missing, the first three lookups succeed, id is
    // R.id.emptyLabel when the block is left, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
