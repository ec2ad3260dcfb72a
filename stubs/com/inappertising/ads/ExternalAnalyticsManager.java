/*
 * Stand-in for the ad SDK's metrics, an ad service that is not rebuilt here: it counts the app's
 * starts in its SharedPreferences and logs what it would send.
 */
package com.inappertising.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;

public class ExternalAnalyticsManager {
    private static final String TAG = "ExternalAnalytics";
    static final String LAUNCH_COUNT = "launch_count";

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("inappertising_metrics", Context.MODE_PRIVATE);
    }

    public static void initAllMetrics(Context context) {
        SharedPreferences preferences = preferences(context);
        int count = preferences.getInt(LAUNCH_COUNT, 0) + 1;
        preferences.edit().putInt(LAUNCH_COUNT, count).apply();
        Log.d(TAG, "initAllMetrics: start " + count);
    }

    public static void sendAllMetrics(Context context, String text, Map<String, String> parameters) {
        Log.d(TAG, "sendAllMetrics " + text + " " + parameters);
    }

    public static void sendOnlyAppMetricsEvent(String name, String event) {
        Log.d(TAG, "sendOnlyAppMetricsEvent " + name + " " + event);
    }
}
