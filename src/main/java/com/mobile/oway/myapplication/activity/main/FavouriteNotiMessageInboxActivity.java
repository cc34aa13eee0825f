/*
 * Reads the favourite messages from NotiMessageDatabase each time the screen resumes, after Clear
 * deletes them, and when the adapter reports a change. loadFavourites then either shows the empty
 * text or shows the list and Clear button. A single MessageListAdapter is made on the first
 * non-empty load and later gets the new lists through setMessages.
 */
package com.mobile.oway.myapplication.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;

import java.util.List;

import app.favourite.ui.MessageListAdapter;
import app.notification.NotiMessage;
import app.notification.NotiMessageDatabase;

/**
 * The push messages the user marked as favourite (opened from the inbox). Un-flagging a message takes
 * it off this list; "Clear" removes all favourite messages.
 */
public class FavouriteNotiMessageInboxActivity extends BaseActivity implements MessageListAdapter.MessageChangeListener {

    private RecyclerView recyclerView;
    private TextView emptyView;
    private View clearButton;
    private MessageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_favourite_inbox);
        recyclerView = findViewById(R.id.coreFavouriteList);
        emptyView = findViewById(R.id.coreFavouriteEmpty);
        clearButton = findViewById(R.id.coreFavouriteClear);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.coreFavouriteBack).setOnClickListener(v -> finish());
        // Deletes first and then reloads, so the screen switches straight to its empty state.
        clearButton.setOnClickListener(v -> {
            NotiMessageDatabase.getInstance(this).deleteFavourites();
            loadFavourites();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.trackScreen("Favourite Notification Inbox");
    }

    /**
     * Reloading on every resume picks up favourites changed on other screens while this one was
     * hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadFavourites();
    }

    private void loadFavourites() {
        List<NotiMessage> favourites = NotiMessageDatabase.getInstance(this).getFavourites();
        // A null result from the database counts the same as an empty list.
        boolean empty = favourites == null || favourites.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        clearButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // When the list becomes empty the adapter keeps its old rows, but the list view is hidden,
        // so they are not seen.
        if (!empty) {
            if (adapter == null) {
                adapter = new MessageListAdapter(this, favourites);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setMessages(favourites);
            }
        }
    }

    /**
     * Called through MessageChangeListener; the full reload drops messages that are no longer
     * favourites.
     */
    @Override
    public void onDataChanged() {
        loadFavourites();
    }
}
