/*
 * Feeds push messages straight to OwayFirebaseMessagingService and checks what follows. A message
 * with a list_title starts NotiMessageBackgroundService, which the test then runs by hand so that
 * it stores the message in NotiMessageDatabase. The same message must also post a system
 * notification whose content intent opens the inbox screen. A message without list_title must
 * start no service and post nothing.
 */
package com.mobile.oway.myapplication.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.mobile.oway.myapplication.activity.main.NotiMessageInboxInboxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.notification.NotiMessage;
import app.notification.NotiMessageDatabase;

/** The app's own push is stored for the inbox and shown as a system notification that opens it. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    /**
     * The application context, through which started services and posted notifications are read.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    private void receive(RemoteMessage message) {
        // The service is set up by Robolectric and handed the message directly, as Firebase would
        // deliver it.
        Robolectric.setupService(OwayFirebaseMessagingService.class).onMessageReceived(message);
    }

    @Test
    public void ownPushIsStoredAndNotified() {
        // The message carries the title, text and promo code that must reach both the inbox store
        // and the notification.
        receive(new RemoteMessage.Builder("sender@fcm.example")
                .addData("list_title", "Monsoon sale")
                .addData("list_message", "20% off flights to Bagan")
                .addData("promo_code", "RAIN20").build());

        // Handling the push starts the storing service; Robolectric only records the start, so the
        // test reads that intent.
        Intent store = shadowOf(app).getNextStartedService();
        assertEquals(NotiMessageBackgroundService.class.getName(), store.getComponent().getClassName());
        // The service is built from the recorded intent and given one start command (flags 0,
        // start id 1), which runs the storing.
        Robolectric.buildService(NotiMessageBackgroundService.class, store).create().startCommand(0, 1);
        List<NotiMessage> inbox = NotiMessageDatabase.getInstance(app).getAll();
        assertEquals("Monsoon sale", inbox.get(0).getListTitle());
        assertEquals("RAIN20", inbox.get(0).getPromoCode());
        // A newly stored message is marked unseen, with 0.
        assertEquals(0, inbox.get(0).getSeen());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        // The notification shows the message text, not its title.
        assertEquals("20% off flights to Bagan", shadowOf(shown).getContentText().toString());
        assertEquals(NotiMessageInboxInboxActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pushWithoutListTitleIsNeitherStoredNorShown() {
        // Without list_title, the message has nothing to store or show.
        receive(new RemoteMessage.Builder("sender@fcm.example").addData("list_message", "no title").build());
        // No storing service may have been started.
        assertNull(shadowOf(app).getNextStartedService());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification may have been posted.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }
}
