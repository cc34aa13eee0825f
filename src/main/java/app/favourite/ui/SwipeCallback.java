/*
 * Adapts ItemTouchHelper to MessageListAdapter rows by sending selection, drawing and clearing
 * through the default UI util to the holder's highlightLayout, so that layout alone is translated
 * while the rest of the row stays put. A completed swipe is passed to ItemSwipeListener with its
 * direction and adapter position, and the listener decides what happens to the item. Every holder
 * must be a MessageListAdapter.MessageViewHolder, or the casts throw ClassCastException.
 */
package app.favourite.ui;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

// Swipe handling that moves only the row's foreground layout
public class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    private ItemSwipeListener listener;

    public SwipeCallback(int dragDirs, int swipeDirs, ItemSwipeListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null when a swipe or drag ends, and there is no layout to select
        // then.
        if (viewHolder != null) {
            RelativeLayout relativeLayout = ((MessageListAdapter.MessageViewHolder) viewHolder).highlightLayout;

            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(relativeLayout);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the adapter changed during
        // the gesture, and the listener receives that value unchanged.
        listener.onItemSwiped(viewHolder,direction,viewHolder.getAdapterPosition());
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RelativeLayout relativeLayout = ((MessageListAdapter.MessageViewHolder) viewHolder).highlightLayout;

        // Resets the translation left on highlightLayout once the gesture ends, so a recycled row
        // starts in place.
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(relativeLayout);
    }

    @Override
    public int convertToAbsoluteDirection(int dragFlags, int swipeFlags) {
        return super.convertToAbsoluteDirection(dragFlags, swipeFlags);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        RelativeLayout relativeLayout = ((MessageListAdapter.MessageViewHolder) viewHolder).highlightLayout;

        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(canvas, recyclerView, relativeLayout, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        RelativeLayout relativeLayout = ((MessageListAdapter.MessageViewHolder) viewHolder).highlightLayout;

        ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(canvas, recyclerView, relativeLayout, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Drags happen only if the constructor was given nonzero dragDirs; with 0, no move is ever
        // reported.
        return true;
    }

    public interface ItemSwipeListener {

        void onItemSwiped(RecyclerView.ViewHolder viewHolder , int direction, int position);

    }
}
