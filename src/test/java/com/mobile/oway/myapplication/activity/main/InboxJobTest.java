package com.mobile.oway.myapplication.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.firebase.NotiMessageBackgroundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.notification.NotiMessage;
import app.notification.NotiMessageDatabase;

/**
 * Jobs 64, 65 and 61: a push opened from the launcher lands in the inbox; a message is read, marked as
 * favourite, found in the favourites list, its terms page opened, and swiped away; an open inbox shows a
 * push as it is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxJobTest {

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
        Intent push = new Intent(ApplicationProvider.getApplicationContext(), SplashActivity.class)
                .putExtra("list_title", "Monsoon sale").putExtra("list_message", "20% off flights to Bagan")
                .putExtra("detail_title", "Fly to Bagan for less").putExtra("promo_code", "RAIN20")
                .putExtra("tnc_link", "https://travel.example/terms/rain20");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NotiMessageInboxInboxActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NotiMessageInboxInboxActivity.class, next).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static NotiMessageDetailActivity openFirst(BaseActivity list, int listId) {
        row(list.findViewById(listId), 0).findViewById(R.id.messageRow).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(NotiMessageDetailActivity.class, detail).setup().get();
    }

    @Test
    public void readAMessageThenSwipeItAway() {
        NotiMessageInboxInboxActivity inbox = inboxFromPush();
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        assertEquals("Monsoon sale", ((TextView) row(list, 0).findViewById(R.id.messageTitle)).getText().toString());

        NotiMessageDetailActivity detail = openFirst(inbox, R.id.recyclerView);
        assertEquals("Fly to Bagan for less", ((TextView) detail.findViewById(R.id.description)).getText().toString());
        assertEquals("RAIN20", ((TextView) detail.findViewById(R.id.promoCode)).getText().toString());
        assertEquals("read", 0, db().countUnseen());

        detail.findViewById(R.id.buttonTerms).performClick();
        Intent terms = shadowOf(detail).getNextStartedActivity();
        OwayTermAndConditionActivity page = Robolectric.buildActivity(OwayTermAndConditionActivity.class, terms).setup().get();
        assertEquals("https://travel.example/terms/rain20", shadowOf(page.webView).getLastLoadedUrl());

        inbox.onItemSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(db().getAll().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void favouriteMessagesHaveTheirOwnList() {
        NotiMessageInboxInboxActivity inbox = inboxFromPush();
        NotiMessageDetailActivity detail = openFirst(inbox, R.id.recyclerView);
        detail.findViewById(R.id.favouriteButton).performClick();
        assertEquals(1, db().countFavourites());

        inbox.findViewById(R.id.favouriteButton).performClick();
        Intent next = shadowOf(inbox).getNextStartedActivity();
        FavouriteNotiMessageInboxActivity favourites =
                Robolectric.buildActivity(FavouriteNotiMessageInboxActivity.class, next).setup().get();
        RecyclerView list = favourites.findViewById(R.id.coreFavouriteList);
        assertEquals("Monsoon sale", ((TextView) row(list, 0).findViewById(R.id.messageTitle)).getText().toString());

        row(list, 0).findViewById(R.id.favouriteFlag).performClick();
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.coreFavouriteEmpty).getVisibility());
        List<NotiMessage> all = db().getAll();
        assertEquals("un-flagged, still in the inbox", 1, all.size());
    }

    @Test
    public void openInboxShowsAPushAsItArrives() {
        NotiMessageInboxInboxActivity inbox = Robolectric.buildActivity(NotiMessageInboxInboxActivity.class).setup().get();
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.emptyView).getVisibility());

        NotiMessage push = new NotiMessage();
        push.setListTitle("Bus deal");
        push.setCreatedAt(System.currentTimeMillis());
        Intent store = new Intent(inbox, NotiMessageBackgroundService.class)
                .putExtra(NotiMessageBackgroundService.NOTI_MESSAGE_EXTRA, push);
        Robolectric.buildService(NotiMessageBackgroundService.class, store).create().startCommand(0, 1);

        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, inbox.findViewById(R.id.emptyView).getVisibility());
        assertEquals("Bus deal", ((TextView) row(list, 0).findViewById(R.id.messageTitle)).getText().toString());
    }
}
