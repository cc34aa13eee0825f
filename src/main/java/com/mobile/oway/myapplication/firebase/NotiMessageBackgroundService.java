/*
 * A started service that takes one NotiMessage from its start Intent, stores it, and then tells
 * any registered listeners that a message arrived. OwayFirebaseMessagingService starts it with the
 * message under NOTI_MESSAGE_EXTRA. onStartCommand checks and unpacks that extra and passes the
 * message to handleNotification. handleNotification logs the message, inserts it through the
 * NotiMessageDatabase singleton, reads back and logs every stored message, and only then notifies
 * the listeners held by the NotiMessageManager singleton.
 */
package com.mobile.oway.myapplication.firebase;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

import app.notification.NotiMessage;
import app.notification.NotiMessageDatabase;
import app.notification.NotiMessageManager;

public class NotiMessageBackgroundService extends Service {

    String logTag = NotiMessageBackgroundService.class.getName();

    /**
     * Shared extra key: the sender puts the NotiMessage under this name and onStartCommand reads
     * it back by the same name, so both sides must use the same string.
     */
    public static String NOTI_MESSAGE_EXTRA = "NOTI_MESSAGE";

    @Override
    public IBinder onBind(Intent intent) {
        // A bind request reaches onBind and throws here, so the service works only when it is
        // started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null Intent, or one without the extra, skips all handling and is only logged. A
        // Serializable of some other type under this key would throw ClassCastException at the
        // cast below.
        if (intent != null && intent.getSerializableExtra(NOTI_MESSAGE_EXTRA) != null){
            NotiMessage notiMessage = (NotiMessage) intent.getSerializableExtra(NOTI_MESSAGE_EXTRA);
            handleNotification(notiMessage);
        }else if(intent == null){
            Log.e(logTag, "background service intent is null");
        }else{
            Log.e(logTag, "background service intent is not null" );
        }
        // START_STICKY asks the system to recreate the service after it is killed. The system may
        // then call onStartCommand with a null Intent, which the null branch above handles.
        return START_STICKY;
    }

    public void handleNotification(NotiMessage notiMessage){

        Log.d(logTag, "id: " + notiMessage.getId());
        Log.d(logTag, "list_title: " + notiMessage.getListTitle());
        Log.d(logTag, "list_message: " + notiMessage.getListMessage());
        Log.d(logTag, "banner_image: " + notiMessage.getBannerImage());
        Log.d(logTag, "detail_title: " + notiMessage.getDetailTitle());
        Log.e(logTag, "primary_description: " + notiMessage.getPrimaryDescription());
        Log.e(logTag, "secondary_description: " + notiMessage.getSecondaryDescription());
        Log.e(logTag, "promo_code: " + notiMessage.getPromoCode());
        Log.e(logTag, "tnc_link: " + notiMessage.getTncLink());
        Log.e(logTag, "product_type: " + notiMessage.getProductIcon());
        Log.e(logTag, "favourite: " + notiMessage.getFavourite());
        Log.e(logTag, "seen: " + notiMessage.getSeen());
        Log.e(logTag, "createdAt: " + notiMessage.getCreatedAt());
        Log.e(logTag, "detailTitle: " + notiMessage.getDetailTitle());
        Log.e(logTag, "readMore: " + notiMessage.getReadMore());

        // The message is stored before any listener is notified. The listeners are reached only
        // after insertMessage and getAll have both returned.
        NotiMessageDatabase.getInstance(this).insertMessage(notiMessage);

        List<NotiMessage> notiMessages = NotiMessageDatabase.getInstance(this).getAll();

        for(NotiMessage m: notiMessages){
            Log.d(logTag, "id: " + m.getId());
            Log.d(logTag, "list_title: " + m.getListTitle());
            Log.d(logTag, "list_message: " + m.getListMessage());
            Log.d(logTag, "banner_image: " + m.getBannerImage());
            Log.d(logTag, "detail_title: " + m.getDetailTitle());
            Log.e(logTag, "primary_description: " + m.getPrimaryDescription());
            Log.e(logTag, "secondary_description: " + m.getSecondaryDescription());
            Log.e(logTag, "promo_code: " + m.getPromoCode());
            Log.e(logTag, "tnc_link: " + m.getTncLink());
            Log.e(logTag, "product_icon: " + m.getProductIcon());
            Log.e(logTag, "favourite: " + m.getFavourite());
            Log.e(logTag, "seen: " + m.getSeen());
            Log.e(logTag, "createdAt: " + m.getCreatedAt());
            Log.e(logTag, "readMore: " + m.getReadMore());
        }

        // Each listener is optional and checked for null. With no listeners registered, the
        // message is only stored.
        if (NotiMessageManager.getInstance().getMessageListener() != null) {
            NotiMessageManager.getInstance().getMessageListener().notifyMessageArrival();
        }

        if (NotiMessageManager.getInstance().getNotificationListener() != null) {
            NotiMessageManager.getInstance().getNotificationListener().notifyMessageArrival();
        }
    }

}
