/*
 * Registers one notification channel when constructed and builds expandable text notifications on
 * it. Each notification opens an activity when tapped and fires a caller-supplied PendingIntent
 * when dismissed; show then posts a built notification under a tag and id.
 */
package app.permission;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;


import com.mobile.oway.myapplication.R;

public class NotificationHelper {

    private final Context context;
    private final NotificationManager notificationManager;

    public NotificationHelper(Context c) {
        this(c, (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private NotificationHelper(Context context, NotificationManager notificationManager) {
        this.context = context;
        this.notificationManager = notificationManager;

        createChannel();
    }

    private void createChannel() {
        // Channels exist only from API 26, and below that the builder ignores the channel id.
        // Creating a channel whose id already exists doesn't duplicate it, so constructing several
        // helpers registers it once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        NotificationChannel channel = new NotificationChannel(
                "android-permissions",
                context.getString(R.string.channelName),
                NotificationManager.IMPORTANCE_DEFAULT
        );

        notificationManager.createNotificationChannel(channel);
    }

    public Notification buildNotification(String title, String text, Intent buildingDetailsIntent, PendingIntent pendingIntent) {
        // The request code is text.hashCode(), so notifications with different texts get separate
        // PendingIntents, while FLAG_ONE_SHOT lets each fire only once.
        PendingIntent activityIntent = PendingIntent.getActivity(
                context, text.hashCode(), buildingDetailsIntent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "android-permissions")
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setSmallIcon(android.R.mipmap.sym_def_app_icon)
                .setContentIntent(activityIntent);
        builder.setDeleteIntent(pendingIntent);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle(builder).bigText(text)
                .setBigContentTitle(title);
        return style.build();
    }

    /**
     * Posting again with the same tag and id replaces the earlier notification instead of adding
     * one.
     */
    public void show(String type, int id, Notification notification) {
        notificationManager.notify(type, id, notification);
    }

}
