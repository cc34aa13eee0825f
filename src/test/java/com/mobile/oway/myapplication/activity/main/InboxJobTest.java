/*
 * Drives the notification screens under Robolectric against the shared message store.
 * inboxFromPush launches the splash with push extras, checks it forwards to the inbox, and builds
 * that inbox. tap and firstRow stand in for a user touching views and reading the first shown row.
 * Each test then checks both the views and the store through db(). The last test builds the inbox
 * with no push and feeds a message through the background service while the inbox stays open.
 */
package com.mobile.oway.myapplication.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.UserActions;
import com.mobile.oway.myapplication.firebase.NotiMessageBackgroundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.notification.NotiMessage;
import app.notification.NotiMessageDatabase;

/**
 * A push opened from the launcher lands in the inbox; a message is read, its terms page
 * opened, marked as favourite, found in the favourites list, and deleted; an open inbox shows a push as it is
 * stored.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxJobTest {

    /**
     * The same store the screens and the background service write, so the tests check stored state
     * as well as what the views show.
     */
    private static NotiMessageDatabase db() {
        return NotiMessageDatabase.getInstance(ApplicationProvider.getApplicationContext());
    }

    /** The store outlives a test (one per process), so each test starts from an empty inbox. */
    @Before
    public void emptyInbox() {
        db().deleteAll();
    }

    /** The inbox the launcher opens for a tapped push of the app's own format. */
    private static NotiMessageInboxInboxActivity inboxFromPush() {
        TestBackend.start();
        // The push data travels as string extras on the launch intent. The splash must forward to
        // the inbox rather than to its usual next screen.
        Intent push = new Intent(ApplicationProvider.getApplicationContext(), SplashActivity.class)
                .putExtra("list_title", "Monsoon sale").putExtra("list_message", "20% off flights to Bagan")
                .putExtra("detail_title", "Fly to Bagan for less").putExtra("promo_code", "RAIN20")
                .putExtra("tnc_link", "https://travel.example/terms/rain20").putExtra("read_more", "https://travel.example/deals/rain20");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // activity, and returns null when there is none.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NotiMessageInboxInboxActivity.class.getName(), next.getComponent().getClassName());
        // Built from the forwarded intent, so whatever the splash passed along reaches the inbox
        // as it would in the running app.
        return Robolectric.buildActivity(NotiMessageInboxInboxActivity.class, next).setup().get();
    }

    private static Intent tap(Activity screen, View view) {
        UserActions.tap(view);
        // Returns null when the tap started no activity.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The first row of the list, as the screen shows it. */
    private static View firstRow(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // Idling the main looper runs the posted layout and adapter work, so the holder for
        // position 0 exists. Without this, findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Taps the first row's title: the whole row opens the message. */
    private static NotiMessageDetailActivity openFirst(Activity list, int listId) {
        Intent detail = tap(list, firstRow(list, listId).findViewById(R.id.messageTitle));
        return Robolectric.buildActivity(NotiMessageDetailActivity.class, detail).setup().get();
    }

    @Test
    public void readAMessageThenDeleteIt() {
        NotiMessageInboxInboxActivity inbox = inboxFromPush();
        View row = firstRow(inbox, R.id.recyclerView);
        assertEquals("Monsoon sale", ((TextView) row.findViewById(R.id.messageTitle)).getText().toString());
        // Compares against the list's own width, so a row inflated without its parent, which would
        // wrap its content, fails here.
        assertEquals("the row fills the width", inbox.findViewById(R.id.recyclerView).getWidth(), row.getWidth());

        NotiMessageDetailActivity detail = openFirst(inbox, R.id.recyclerView);
        assertEquals("Fly to Bagan for less", ((TextView) detail.findViewById(R.id.description)).getText().toString());
        assertEquals("RAIN20", ((TextView) detail.findViewById(R.id.promoCode)).getText().toString());
        assertTrue("the banner shows", detail.findViewById(R.id.bannerView).getHeight() > 0);
        // Opening the detail marks the message seen, so the unseen count drops from 1 to 0.
        assertEquals("read", 0, db().countUnseen());

        Intent terms = tap(detail, detail.findViewById(R.id.buttonTerms));
        OwayTermAndConditionActivity page = Robolectric.buildActivity(OwayTermAndConditionActivity.class, terms).setup().get();
        // The terms button must load the push's tnc_link unchanged.
        assertEquals("https://travel.example/terms/rain20", shadowOf(page.webView).getLastLoadedUrl());

        UserActions.tap(detail.findViewById(R.id.deleteView));
        // Deleting goes through a confirmation dialog; only its OK button removes the message and
        // closes the detail.
        UserActions.tap(ShadowDialog.getLatestDialog().findViewById(R.id.okButton));
        assertTrue(detail.isFinishing());
        assertTrue(db().getAll().isEmpty());
    }

    @Test
    public void readMorePageLoadingMessageUsesTheAppFont() {
        NotiMessageDetailActivity detail = openFirst(inboxFromPush(), R.id.recyclerView);
        ReadMoreActivity page = Robolectric.buildActivity(ReadMoreActivity.class,
                tap(detail, detail.findViewById(R.id.readMoreButton))).setup().get();
        // onPageStarted is called by hand because Robolectric's WebView loads nothing, so the
        // loading dialog only appears this way.
        shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, "https://travel.example/deals/rain20", null);
        ArrayList<View> shown = new ArrayList<>();
        // Finds the dialog's message view by the loading string's text, not by id.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(shown, page.getString(R.string.loading), View.FIND_VIEWS_WITH_TEXT);
        Spanned message = (Spanned) ((TextView) shown.get(0)).getText();
        TextPaint paint = new TextPaint();
        // Applying each MetricAffectingSpan to a fresh paint leaves it with the typeface the spans
        // set, which is what the text draws with.
        for (MetricAffectingSpan span : message.getSpans(0, message.length(), MetricAffectingSpan.class)) span.updateDrawState(paint);
        assertEquals(OwayTravelApp.getInstance().getSecondaryBoldTypeface(), paint.getTypeface());
    }

    @Test
    public void favouriteMessagesHaveTheirOwnList() {
        NotiMessageInboxInboxActivity inbox = inboxFromPush();
        NotiMessageDetailActivity detail = openFirst(inbox, R.id.recyclerView);
        UserActions.tap(detail.findViewById(R.id.favouriteButton));
        assertEquals(1, db().countFavourites());

        // The favourites list opens from the inbox's own button, not from the detail screen.
        Intent next = tap(inbox, inbox.findViewById(R.id.favouriteButton));
        FavouriteNotiMessageInboxActivity favourites =
                Robolectric.buildActivity(FavouriteNotiMessageInboxActivity.class, next).setup().get();
        View row = firstRow(favourites, R.id.coreFavouriteList);
        assertEquals("Monsoon sale", ((TextView) row.findViewById(R.id.messageTitle)).getText().toString());

        // Un-flagging in the favourites list must drop the row from that list and show the empty
        // view.
        UserActions.tap(row.findViewById(R.id.favouriteFlag));
        assertTrue(favourites.findViewById(R.id.coreFavouriteEmpty).isShown());
        // The message itself stays in the store; only its favourite flag is cleared.
        List<NotiMessage> all = db().getAll();
        assertEquals("un-flagged, still in the inbox", 1, all.size());
    }

    @Test
    public void deleteAllEmptiesTheInbox() {
        NotiMessageInboxInboxActivity inbox = inboxFromPush();
        UserActions.tap(inbox.findViewById(R.id.deleteView));
        UserActions.tap(ShadowDialog.getLatestDialog().findViewById(R.id.okButton));
        assertTrue(db().getAll().isEmpty());
        assertEquals(0, ((RecyclerView) inbox.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void openInboxShowsAPushAsItArrives() {
        // Built with no push intent, and the store was emptied before the test, so the inbox opens
        // with the empty view shown.
        NotiMessageInboxInboxActivity inbox = Robolectric.buildActivity(NotiMessageInboxInboxActivity.class).setup().get();
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.emptyView).getVisibility());

        NotiMessage push = new NotiMessage();
        push.setListTitle("Bus deal");
        push.setCreatedAt(System.currentTimeMillis());
        Intent store = new Intent(inbox, NotiMessageBackgroundService.class)
                .putExtra(NotiMessageBackgroundService.NOTI_MESSAGE_EXTRA, push);
        // startCommand(0, 1) delivers the intent as a first start with id 1. The service stores
        // the message, and the already open inbox must update without being rebuilt.
        Robolectric.buildService(NotiMessageBackgroundService.class, store).create().startCommand(0, 1);

        assertEquals(View.GONE, inbox.findViewById(R.id.emptyView).getVisibility());
        assertEquals("Bus deal", ((TextView) firstRow(inbox, R.id.recyclerView).findViewById(R.id.messageTitle)).getText().toString());
    }
}
