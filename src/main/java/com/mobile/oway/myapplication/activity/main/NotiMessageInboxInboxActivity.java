/*
 * Lists the stored notification messages and lets the user swipe one away, delete all, or open the
 * favourites screen. onCreate first stores any message that came with the launching intent.
 * initLayout then loads the list from NotiMessageDatabase and registers this activity with
 * NotiMessageManager. After that, notifyMessageArrival reloads the list and onDataChanged
 * refreshes the badge. The messages field holds the list that the adapter was built from, and
 * swipe deletes read from it by adapter position.
 */
package com.mobile.oway.myapplication.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.common.MenuActivity;
import com.mobile.oway.myapplication.firebase.NotiMessageBackgroundService;

import app.notification.MessageListener;
import app.notification.NotiMessage;
import app.notification.NotiMessageDatabase;
import app.notification.NotiMessageManager;

import java.util.List;

import api.SpacingDecoration;


import com.mobile.oway.myapplication.R;

import app.favourite.ui.MessageListAdapter;
import app.favourite.ui.SwipeCallback;

public class NotiMessageInboxInboxActivity extends BaseActivity implements SwipeCallback.ItemSwipeListener, MessageListener, MessageListAdapter.MessageChangeListener {
    TextView titleView;
    TextView emptyView;
    TextView badgeView;
    ImageButton backButton;
    ImageButton menuButton;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager = null;

    /**
     * Holds the list last read from the database. onItemSwiped reads items from it by adapter
     * position, so it has to stay in step with the rows the adapter shows.
     */
    List<NotiMessage> messages = null;
    ImageView favouriteFilterButton;
    ImageView deleteAllButton;
    MessageListAdapter adapter = null;

    private void openMenu() {
        final Intent registerIntent = new Intent(NotiMessageInboxInboxActivity.this, MenuActivity.class);
        overridePendingTransition(R.anim.menu_enter, R.anim.menu_exit);
        this.startActivity(registerIntent);
    }

    private void openFavourites() {
        OwayTravelApp.trackEvent("Notification Inbox", "Favourite");

        final Intent registerIntent = new Intent(NotiMessageInboxInboxActivity.this, FavouriteNotiMessageInboxActivity.class);
        overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
        this.startActivity(registerIntent);
    }

    /**
     * The badge shows the count from countFavourites, for example 3 favourites shows "3". A count
     * of zero hides the badge.
     */
    private void updateUnreadBadge() {
        int favourites = NotiMessageDatabase.getInstance(this).countFavourites();

        if (favourites > 0) {
            badgeView.setText(String.valueOf(favourites));
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads every stored message. A null or empty result shows the empty view and hides the list,
     * the favourites filter and the delete-all button. Otherwise each field of each message is
     * logged, the controls are shown, and a new adapter is built from the list.
     */
    private void loadMessages() {
        messages = NotiMessageDatabase.getInstance(this).getAll();

        Log.e("allNotiMessageList", "allNotiMessageList");
        if (messages != null && messages.size() > 0) {
            List<NotiMessage> allNotiMessageList = messages;
            int count = 0;

            for (NotiMessage message : allNotiMessageList) {
                count++;
                Log.e("NotiMessage" + count, "allNotiMessageList");

                Log.d("Firebase", "title: " + message.getListTitle());
                Log.d("Firebase", "list_message: " + message.getListMessage());
                Log.d("Firebase", "banner_image: " + message.getBannerImage());
                Log.d("Firebase", "detail_title: " + message.getDetailTitle());
                Log.e("Firebase", "primary_description: " + message.getPrimaryDescription());
                Log.e("Firebase", "secondary_description: " + message.getSecondaryDescription());
                Log.e("Firebase", "promo_code: " + message.getPromoCode());
                Log.e("Firebase", "tnc_link: " + message.getTncLink());
                Log.e("Firebase", "product_type: " + message.getProductIcon());
                Log.e("Firebase", "favourite: " + message.getFavourite());
                Log.e("Firebase", "seen: " + message.getSeen());
                Log.e("Firebase", "dateTime: " + message.getCreatedAt());
                Log.e("Firebase", "read_more: " + message.getReadMore());
            }

            this.emptyView.setVisibility(View.GONE);
            this.favouriteFilterButton.setVisibility(View.VISIBLE);
            this.deleteAllButton.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.VISIBLE);
            // firstLoad is true only while no adapter exists yet. This means the spacing
            // decoration and the swipe helper are attached once, and later reloads only swap the
            // adapter instead of attaching them again.
            boolean firstLoad = adapter == null;
            adapter = new MessageListAdapter(NotiMessageInboxInboxActivity.this, messages);
            if (firstLoad) {
                recyclerView.addItemDecoration(new SpacingDecoration(3));
            }
            recyclerView.setAdapter(adapter);

            // Swipe left to delete a message
            if (firstLoad) {
                // The activity itself is passed as the listener, so each swipe reaches
                // onItemSwiped.
                SwipeCallback swipeCallback = new SwipeCallback(0, ItemTouchHelper.LEFT, this);
                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
                itemTouchHelper.attachToRecyclerView(recyclerView);
            }
            adapter.setMessages(messages);
        } else {

            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            this.favouriteFilterButton.setVisibility(View.GONE);
            this.deleteAllButton.setVisibility(View.GONE);
        }
    }

    /**
     * Stores a message from the launching intent before initLayout reads the database, so the
     * message shows up in the first load. A message whose list title is null is logged but not
     * stored.
     */
    @SuppressLint("WrongConstant")
    private void handleIntentMessage() {
        if (this.getIntent() != null && this.getIntent().getSerializableExtra(NotiMessageBackgroundService.NOTI_MESSAGE_EXTRA) != null) {

            NotiMessage message = (NotiMessage) this.getIntent().getSerializableExtra(NotiMessageBackgroundService.NOTI_MESSAGE_EXTRA);

            Log.d("Firebase", "id: " + message.getId());
            Log.d("Firebase", "list_title: " + message.getListTitle());
            Log.d("Firebase", "list_message: " + message.getListMessage());
            Log.d("Firebase", "banner_image: " + message.getBannerImage());
            Log.d("Firebase", "detail_title: " + message.getDetailTitle());
            Log.e("Firebase", "primary_description: " + message.getPrimaryDescription());
            Log.e("Firebase", "secondary_description: " + message.getSecondaryDescription());
            Log.e("Firebase", "promo_code: " + message.getPromoCode());
            Log.e("Firebase", "tnc_link: " + message.getTncLink());
            Log.e("Firebase", "product_type: " + message.getProductIcon());
            Log.e("Firebase", "favourite: " + message.getFavourite());
            Log.e("Firebase", "seen: " + message.getSeen());
            Log.e("Firebase", "createdAt: " + message.getCreatedAt());
            Log.e("Firebase", "detailTitle: " + message.getDetailTitle());
            Log.e("Firebase", "readMore: " + message.getReadMore());

            if (message.getListTitle() != null) {
                NotiMessageDatabase.getInstance(this).insertMessage(message);
            }
        }
    }

    /**
     * Each header button gets its own listener. Back goes through closeScreen so that the close
     * animation plays.
     */
    private void bindClickListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                closeScreen();
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openMenu();
            }
        });

        favouriteFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openFavourites();
            }
        });

        deleteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDeleteDialog();
            }
        });
    }

    /**
     * Sets the localized title and empty-list text and refreshes the base-class typefaces that the
     * dialog and the swipe snackbar use. It also stores the locale preference in previousLanguage
     * and updates the badge. onResume runs it again after a language change.
     */
    private void populateViews() {

        OwayTravelApp.getInstance().applyLocaleAndFonts(NotiMessageInboxInboxActivity.this);

        appBoldTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        appTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();
        previousLanguage = OwayTravelApp.getInstance().getPreferenceLocale();

        titleView.setTypeface(appBoldTypeface);
        titleView.setText(getResources().getString(R.string.NotiMessageInboxTitle));

        emptyView.setTypeface(appTypeface);
        emptyView.setText(getResources().getString(R.string.EmptyNotiList));

        badgeView.setTypeface(appTypeface);

        updateUnreadBadge();
    }

    /**
     * Builds the same custom dialog as the detail screen's delete prompt, but OK here calls
     * deleteAll.
     */
    private void showDeleteDialog() {
        OwayTravelApp.trackEvent("Notification Inbox", "Delete");

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);

        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_dialog_layout, null);
        builder.setView(dialogView);

        final TextView alertTitle = (TextView) dialogView.findViewById(R.id.alert_title);
        final TextView alertMessage = (TextView) dialogView.findViewById(R.id.alert_message);

        alertTitle.setTypeface(appBoldTypeface);
        alertMessage.setTypeface(appTypeface);

        alertTitle.setText(this.getResources().getString(R.string.AlertDeleteTitle));
        alertMessage.setText(this.getResources().getString(R.string.DeleteAllNotiMessage));
        final ImageButton closeButton = (ImageButton) dialogView.findViewById(R.id.closeButton);
        closeButton.setVisibility(View.VISIBLE);

        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView okButton = (TextView) dialogView.findViewById(R.id.okButton);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.cancelButton);

        okButton.setTypeface(appTypeface);
        cancelButton.setTypeface(appTypeface);

        okButton.setText(this.getResources().getString(R.string.OKButton));
        cancelButton.setText(this.getResources().getString(R.string.Cancel));

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When deleteAll reports success, the list is reloaded from getFavourites and
                // passed to the adapter. The badge, favourites filter and delete-all button are
                // hidden whatever the result.
                boolean result = NotiMessageDatabase.getInstance(NotiMessageInboxInboxActivity.this).deleteAll();

                if (result) {
                    messages = NotiMessageDatabase.getInstance(NotiMessageInboxInboxActivity.this).getFavourites();
                    adapter.setMessages(messages);
                }

                badgeView.setVisibility(View.GONE);
                favouriteFilterButton.setVisibility(View.GONE);
                deleteAllButton.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();
        // Set after show, this lets the back key dismiss the dialog even though the builder made
        // it non-cancelable.
        dialog.setCancelable(true);
    }

    /**
     * The layout manager is set before loadMessages attaches an adapter. Registration with
     * NotiMessageManager comes after that first load.
     */
    private void initLayout() {
        titleView = (TextView) findViewById(R.id.title);
        emptyView = (TextView) findViewById(R.id.emptyView);
        backButton = (ImageButton) findViewById(R.id.imageButton_back);
        menuButton = (ImageButton) findViewById(R.id.imageButton_menu);

        favouriteFilterButton = (ImageView) findViewById(R.id.favouriteButton);
        badgeView = (TextView) findViewById(R.id.badgeView);
        deleteAllButton = (ImageView) findViewById(R.id.deleteView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        this.loadMessages();

        NotiMessageManager.getInstance().setMessageListener(this);
    }

    /**
     * Calling overridePendingTransition right after finish applies the close animation to this
     * exit. onBackPressed takes the same path.
     */
    private void closeScreen() {
        this.finish();
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    /**
     * This MessageChangeListener callback refreshes only the favourites badge. The list itself is
     * left as it is.
     */
    @Override
    public void onDataChanged() {
        updateUnreadBadge();
    }

    /**
     * The title and the item are read at the adapter position before removeItem changes the rows.
     * For example, swiping the second row reads messages.get(1) and then removes index 1. The row
     * leaves the screen before the database delete runs, and the snackbar with the title appears
     * only if deleteById succeeds.
     */
    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof MessageListAdapter.MessageViewHolder) {

            String deletedItemTitle = messages.get(viewHolder.getAdapterPosition()).getListTitle();
            NotiMessage deletedItem = messages.get(viewHolder.getAdapterPosition());

            int deletedIndex = viewHolder.getAdapterPosition();

            adapter.removeItem(deletedIndex);

            boolean result = NotiMessageDatabase.getInstance(this).deleteById(deletedItem.getId());

            if (result) {
                Snackbar mySnackbar = Snackbar.make(recyclerView, deletedItemTitle + " " + getResources().getString(R.string.Deleted), Snackbar.LENGTH_LONG);

                TextView textView = (TextView) mySnackbar.getView()
                        .findViewById(R.id.snackbar_text);
                textView.setTypeface(appTypeface);
                mySnackbar.show();
            }
        }
    }

    /**
     * Arrival callback registered through NotiMessageManager. It reloads the whole list, and
     * loadMessages builds a new adapter each time.
     */
    @Override
    public void notifyMessageArrival() {

        loadMessages();
    }

    @Override
    public void onBackPressed() {

        closeScreen();
    }

    /**
     * handleIntentMessage comes first so that the stored message is already in the database when
     * initLayout loads the list. populateViews then only adjusts text, typefaces and the badge.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noti_msg_list_layout);

        handleIntentMessage();
        initLayout();
        bindClickListeners();
        populateViews();
    }

    @Override
    protected void onStart() {
        super.onStart();

        OwayTravelApp.trackScreen("Notification Inbox");

    }

    @Override
    public void onResume() {
        // Text is filled again only when isLanguageHasChanged reports true. The list itself is not
        // reloaded here.
        super.onResume();

        if (isLanguageHasChanged()) {
            populateViews();
        }

    }
}
