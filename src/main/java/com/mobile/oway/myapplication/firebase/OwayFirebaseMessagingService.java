/*
 * Handles Firebase Cloud Messaging callbacks. A new token is forwarded to the app's
 * analyticsClient, and each data message is copied into a Bundle and routed either to CleverTapAPI
 * or to the app's own inbox path. On the inbox path, onMessageReceived fills a NotiMessage from
 * fixed data keys, starts NotiMessageBackgroundService to store it, and then calls
 * showNotification. That call posts a high-priority notification that opens
 * NotiMessageInboxInboxActivity.
 */
package com.mobile.oway.myapplication.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.main.NotiMessageInboxInboxActivity;

import app.notification.NotiMessage;

import java.util.Map;

import org.joda.time.DateTime;

import android.util.Log;

import com.clevertap.android.sdk.CleverTapAPI;
import com.mobile.oway.myapplication.R;

/**
 * Receives push tokens and messages. Messages flagged fromCleverTap go to CleverTapAPI. Others
 * that carry a list_title are stored through NotiMessageBackgroundService and shown as a
 * notification.
 */
public class OwayFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = OwayFirebaseMessagingService.class.getName();
    /**
     * This field stays set after a message is handled and is never cleared. A later non-CleverTap
     * data message without list_title, handled by the same service instance, therefore shows the
     * previous message's text again. Before any such message the field is null and nothing is
     * shown.
     */
    private NotiMessage pendingMessage;
    /**
     * Current time in epoch milliseconds from Joda-Time, stored as the message's createdAt.
     */
    private Long nowMillis(){
        DateTime dateTime = new DateTime();
        return dateTime.getMillis();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Every token that Firebase issues or refreshes is forwarded through saveToken.
        saveToken(token);
    }

    private void saveToken(String token){
        OwayTravelApp.analyticsClient.pushFcmRegistrationId(token, true);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Notification payloads are only logged. A message whose data map is empty is otherwise
        // ignored.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());
        }

        if (remoteMessage.getData() != null) {
            if (remoteMessage.getData().size() > 0) {
                Map<String, String> body = remoteMessage.getData();
                // CleverTapAPI reads a Bundle, so every data pair is copied into one, and the
                // values stay Strings.
                Bundle bundle = new Bundle();
                for (Map.Entry<String, String> entry : body.entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }

                // CleverTapAPI inspects the Bundle to decide whether the push came from CleverTap.
                // Such pushes are rendered by CleverTap and skip the inbox service and the
                // notification built below.
                if (CleverTapAPI.getNotificationInfo(bundle).fromCleverTap) {
                    Log.e(TAG, "Push Notification from clever tap");
                    CleverTapAPI.createNotification(getApplicationContext(), bundle);
                }else {
                    Log.e(TAG, "Push Notification from firebase console");

                    // list_title is the only required key. Every other text field is copied with
                    // Map.get and is null when its key is absent, while favourite and seen start
                    // at 0 and createdAt is set to the receive time.
                    if(body.get("list_title") != null) {
                        pendingMessage = new NotiMessage();
                        pendingMessage.setListTitle(body.get("list_title"));
                        pendingMessage.setListMessage(body.get("list_message"));
                        pendingMessage.setBannerImage(body.get("banner_image"));
                        pendingMessage.setDetailTitle(body.get("detail_title"));
                        pendingMessage.setPrimaryDescription(body.get("primary_description"));
                        pendingMessage.setSecondaryDescription(body.get("secondary_description"));
                        pendingMessage.setPromoCode(body.get("promo_code"));
                        pendingMessage.setTncLink(body.get("tnc_link"));
                        pendingMessage.setProductIcon(body.get("product_icon"));
                        pendingMessage.setFavourite(0);
                        pendingMessage.setSeen(0);
                        pendingMessage.setCreatedAt(nowMillis());
                        pendingMessage.setReadMore(body.get("read_more"));


                        final Intent intent = new Intent(this, NotiMessageBackgroundService.class);
                        final Bundle buns = new Bundle();
                        // The message is passed as a Serializable extra under NOTI_MESSAGE_EXTRA,
                        // the same key that the service's onStartCommand reads.
                        buns.putSerializable(NotiMessageBackgroundService.NOTI_MESSAGE_EXTRA, pendingMessage);
                        intent.putExtras(buns);
                        startService(intent);
                    }

                    if (pendingMessage != null) {
                        // The notification text is the list_message value, which is null when that
                        // key was not sent.
                        showNotification(pendingMessage.getListMessage(), true);
                    }
                }
            }
        }
    }


    private void showNotification(String m, boolean isScheduled) {
        Intent notificationIntent = new Intent(this, NotiMessageInboxInboxActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse the same PendingIntent
        // and update its extras. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = getString(R.string.notificationChannelId);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        // The channel id here comes from a string resource. On Android 8.0 and later it is
        // replaced below by the literal channel id, so notifications there are posted to that
        // channel.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.notification_icon)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notification_large_icon))
                .setContentTitle(getResources().getString(R.string.notificationTitle))
                .setContentText(m)
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(intent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(m))
                .setTicker(m);


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "NOTIFICATION_CHANNEL_NAME";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            String id = "00001";

            // Creating a channel that already exists changes only its name and description. Edits
            // here to importance, lights or vibration therefore do not reach devices that already
            // created the channel.
            final NotificationChannel notificationChannel = new NotificationChannel(id, channelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationBuilder.setChannelId(id);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The fixed id 0 makes each new notification replace the one still shown instead of adding
        // another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

}
