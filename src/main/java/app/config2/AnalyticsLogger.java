/*
 * Sends Firebase Analytics events whose Bundle always carries the screen name, flow and platform
 * keys, plus any extra string pairs. trackEvent puts the action value into the shared static
 * AnalyticsEvents.eventParamMap and hands that map to logEventWithParams. The four senders differ
 * only in event name: clickAction for logEventWithParams, screenViewParam for logDebugEvent and
 * logBasicEvent, and dialogViewParam for logSimpleEvent. The remaining methods delegate to these.
 */
package app.config2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.Map;

public class AnalyticsLogger {
    /**
     * Reassigned from FirebaseAnalytics.getInstance on every call, so it only holds the last
     * instance fetched.
     */
    private static FirebaseAnalytics analytics;

    public static void trackEvent(String eventValue, String externalScreenName, String flow, Context context) {
        // Clearing first keeps keys from an earlier call out of this event. Because the map is
        // shared, it holds only this action entry after the call.
        AnalyticsEvents.eventParamMap.clear();
        AnalyticsEvents.eventParamMap.put(AnalyticsEvents.actionNameParam, eventValue);
        AnalyticsLogger.logEventWithParams(externalScreenName, flow, context, AnalyticsEvents.eventParamMap);
    }

    public static void logEventWithParams(String eventName, String flow, Context context, Map<String, String> data) {
        analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEvents.screenNameParam, eventName);
        bundle.putString(AnalyticsEvents.screenTypeParam, flow);
        bundle.putString(AnalyticsEvents.appNameParam, AnalyticsEvents.platformAndroid);

        // Extra pairs go in after the three fixed keys, so a data key with the same name replaces
        // that fixed value in the Bundle.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        analytics.logEvent(AnalyticsEvents.clickAction, bundle);
    }

    public static void logDebugEvent(String eventName, String flow, Context context, Map<String, String> data) {
        analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEvents.screenNameParam, eventName);
        bundle.putString(AnalyticsEvents.screenTypeParam, flow);
        bundle.putString(AnalyticsEvents.appNameParam, AnalyticsEvents.platformAndroid);

        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        // Also prints the whole Bundle to the error log before sending it.
        Log.e("TAG", "thank you value==" + bundle);
        analytics.logEvent(AnalyticsEvents.screenViewParam, bundle);
    }

    public static void logSimpleEvent(String eventName, String flow, Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEvents.screenNameParam, eventName);
        bundle.putString(AnalyticsEvents.screenTypeParam, flow);
        bundle.putString(AnalyticsEvents.appNameParam, AnalyticsEvents.platformAndroid);
        // Sends only the three fixed keys, with no extra pairs.
        analytics.logEvent(AnalyticsEvents.dialogViewParam, bundle);
    }

    public static void logBasicEvent(String eventName, String flow, Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEvents.screenNameParam, eventName);
        bundle.putString(AnalyticsEvents.screenTypeParam, flow);
        bundle.putString(AnalyticsEvents.appNameParam, AnalyticsEvents.platformAndroid);
        // Same as logSimpleEvent, except it is logged under screenViewParam.
        analytics.logEvent(AnalyticsEvents.screenViewParam, bundle);
    }

    // The same calls under the names the screens use.
    public static void logEvent(String eventValue, String externalScreenName, String flow, Context context) {
        trackEvent(eventValue, externalScreenName, flow, context);
    }

    public static void logClickEvent(String eventValue, String externalScreenName, String flow, Context context) {
        trackEvent(eventValue, externalScreenName, flow, context);
    }

    public static void logEvent(String eventName, String flow, Context context, Map<String, String> data) {
        logEventWithParams(eventName, flow, context, data);
    }

    public static void trackEventWithParams(String eventName, String flow, Context context, Map<String, String> data) {
        logEventWithParams(eventName, flow, context, data);
    }

    public static void logDialogEvent(String eventName, String flow, Context context) {
        logSimpleEvent(eventName, flow, context);
    }

    public static void logScreenView(String eventName, String flow, Context context) {
        logBasicEvent(eventName, flow, context);
    }

    /** The session time-out pop-up was closed on a hotel (true) or flight checkout payment screen. */
    public static void logSessionPopupClose(boolean hotel, Context context) {
        // The flow value is always popUpParam and the action is always eventClosePopUp; only the
        // screen name changes with hotel.
        trackEvent(AnalyticsEvents.eventClosePopUp, hotel ? AnalyticsEvents.hotelCheckoutPaymentScreen
                : AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.popUpParam, context);
    }
}
