/*
 * Backs a RecyclerView of notification messages, where each row shows an icon, title, body, a
 * favourite flag and a tint for unseen messages. Tapping a row marks the message seen, saves it
 * through NotiMessageDatabase and opens NotiMessageDetailActivity with the message as a
 * serializable extra. Tapping the flag flips the favourite value, saves it, redraws the list and
 * tells the hosting activity through MessageChangeListener. The adapter works on the caller's list
 * directly, so setMessages and removeItem change what the caller holds, and SwipeCallback relies
 * on MessageViewHolder.highlightLayout to slide rows.
 */
package app.favourite.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.main.NotiMessageDetailActivity;

import java.util.List;

import app.config2.AppConfig;

import app.notification.NotiMessage;
import app.notification.NotiMessageDatabase;

import com.mobile.oway.myapplication.R;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {

    /**
     * Used to launch the detail screen and to load images through Glide, and cast to
     * MessageChangeListener when a favourite is toggled.
     */
    Activity activity;
    List<NotiMessage> messages;

    Typeface primaryTypeface;
    Typeface secondaryTypeface;
    /**
     * Set from the parent in onCreateViewHolder, which runs before any row is bound, so the click
     * handlers open the database with the parent's context.
     */
    Context context = null;

    /**
     * Packs the message under EXTRA_SELECTED_MESSAGE, so NotiMessage has to stay Serializable,
     * then applies the enter and exit animation resources and starts the screen.
     */
    private void openDetail(NotiMessage selectedMessage){
        Intent notiMessageDetailIntent = new Intent(activity, NotiMessageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(NotiMessageDetailActivity.EXTRA_SELECTED_MESSAGE, selectedMessage);
        notiMessageDetailIntent.putExtras(bundle);
        activity.overridePendingTransition(R.anim.enter_animation, R.anim.exit_animation);
        activity.startActivity(notiMessageDetailIntent);
    }

    /**
     * The index must lie in 0..getItemCount()-1, or List.get throws IndexOutOfBoundsException.
     */
    public NotiMessage getItem(int i){
        return messages.get(i);
    }
    public MessageListAdapter(Activity activity, List<NotiMessage> messages) {
        this.activity = activity;
        this.messages = messages;
        primaryTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        secondaryTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
    }


    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, final int position) {

        // The listeners below capture this message and holder, and a new listener is set on every
        // bind, so a recycled row always acts on the message it currently shows.
        final NotiMessage message = messages.get(position);

        Log.e("favourite: ", Integer.toString(message.getFavourite()));

        if (message.getProductIcon() != null){
            // The image URL is the configured base plus "icon/" plus the icon name plus ".png", so
            // an icon named "bus" ends in "icon/bus.png". A null icon name falls back to the
            // bundled drawable, set as a background.
            Glide.with(activity).load(AppConfig.notificationImageBaseUrl + "icon/" + message.getProductIcon() + ".png")
                    .into(holder.iconView);
        }else{
            holder.iconView.setBackgroundResource(R.drawable.default_message_icon);
        }

        holder.titleView.setTypeface(primaryTypeface);
        holder.subtitleView.setTypeface(primaryTypeface);

        holder.titleView.setText(getItem(position).getListTitle());
        holder.subtitleView.setText(getItem(position).getListMessage());


        // Any nonzero value counts as on: 0 shows the off flag, and 1 or any other value shows the
        // on flag.
        if (message.getFavourite() == 0){
            holder.flagIcon.setBackgroundResource(R.drawable.favourite_off_icon);
        }else {
            holder.flagIcon.setBackgroundResource(R.drawable.favourite_on_icon);
        }

        // Unseen messages get a tinted background
        if (message.getSeen() == 0){
            holder.rowLayout.setBackgroundColor(Color.parseColor("#EDF6FD"));
            holder.highlightLayout.setBackgroundColor(Color.parseColor("#EDF6FD"));
        }else{
            holder.rowLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.highlightLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        holder.rowLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Drops the unseen tint on both layouts at once, before the database write and the
                // screen change.
                v.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.highlightLayout.setBackgroundColor(Color.parseColor("#ffffff"));

                // Mark as seen before opening the detail screen
                if (message.getSeen() == 0){
                    // Stores 1, so getSeen() no longer equals 0 and the row draws white on its
                    // next bind. Messages that are already seen skip the write.
                    message.setSeen('\001');
                    NotiMessageDatabase database = NotiMessageDatabase.getInstance(context);
                    database.updateMessage(message);
                }

                openDetail(message);
            }
        });

        holder.flagIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggle the favourite flag and persist it
                if (message.getFavourite() == 0)
                    message.setFavourite('\001');
                else
                    message.setFavourite('\000');

                // Saves the toggled row and redraws every row so the flag icon updates. The cast
                // below throws ClassCastException if the activity does not implement
                // MessageChangeListener.
                NotiMessageDatabase database =   NotiMessageDatabase.getInstance(context);
                database.updateMessage(message);
                notifyDataSetChanged();
                ((MessageChangeListener)activity).onDataChanged();
            }
        });

    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Keeps the parent's context for the database access in the click handlers.
        context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout params on the XML root are not applied.
        View view = inflater.inflate(R.layout.message_list_item, null);
        return new MessageViewHolder(view);
    }

    /**
     * Swaps in a new list reference and redraws everything, and later removeItem calls change that
     * list.
     */
    public void setMessages(List<NotiMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    /**
     * position must be a current adapter position, and the rows after it shift up by one. Click
     * listeners capture the message rather than the position, so the shifted rows still act on the
     * right message.
     */
    public void removeItem(int position) {
        messages.remove(position);
        notifyItemRemoved(position);

    }

    /**
     * Looks up every row view once. highlightLayout is the layer SwipeCallback moves, and
     * rowLayout and flagIcon carry the click handlers.
     */
    public  class MessageViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView,flagIcon;
        TextView titleView;
        TextView subtitleView;
        LinearLayout rowLayout;
        RelativeLayout extraLayout,highlightLayout;

        public MessageViewHolder(View view) {
            super(view);
            iconView = (ImageView)view.findViewById(R.id.messageIcon);
            titleView = (TextView)view.findViewById(R.id.messageTitle);
            subtitleView = (TextView)view.findViewById(R.id.messageBody);
            rowLayout = (LinearLayout)view.findViewById(R.id.messageRow);
            extraLayout = (RelativeLayout)view.findViewById(R.id.extraContainer);
            highlightLayout = (RelativeLayout)view.findViewById(R.id.highlightContainer);
            flagIcon = (ImageView)view.findViewById(R.id.favouriteFlag);
        }
    }

    /**
     * Implemented by the hosting activity and called after each favourite toggle has been saved.
     */
    public interface MessageChangeListener{
        void onDataChanged();
    }
}
