package app.config2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.Map;

public class AnalyticsLogger {
    private static FirebaseAnalytics analytics;

    public static void trackEvent(String eventValue, String externalScreenName, String flow, Context context) {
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
        Log.e("TAG", "thank you value==" + new Gson().toJson(bundle));
        analytics.logEvent(AnalyticsEvents.screenViewParam, bundle);
    }

    public static void logSimpleEvent(String eventName, String flow, Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEvents.screenNameParam, eventName);
        bundle.putString(AnalyticsEvents.screenTypeParam, flow);
        bundle.putString(AnalyticsEvents.appNameParam, AnalyticsEvents.platformAndroid);
        analytics.logEvent(AnalyticsEvents.dialogViewParam, bundle);
    }

    public static void logBasicEvent(String eventName, String flow, Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEvents.screenNameParam, eventName);
        bundle.putString(AnalyticsEvents.screenTypeParam, flow);
        bundle.putString(AnalyticsEvents.appNameParam, AnalyticsEvents.platformAndroid);
        analytics.logEvent(AnalyticsEvents.screenViewParam, bundle);
    }
}
