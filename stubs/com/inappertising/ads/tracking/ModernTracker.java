/*
 * Stand-in for the ad SDK's event tracker, an ad service that is not rebuilt here: it logs each
 * event with its parameters instead of sending it.
 */
package com.inappertising.ads.tracking;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class ModernTracker {
    private static final String TAG = "ModernTracker";

    public enum TrackEvent {
        CONVERSION, CLICK, IMPRESSION
    }

    public static void sendEvent(Context context, TrackEvent event, Map<String, String> parameters) {
        Log.d(TAG, "sendEvent " + event + " " + parameters);
    }

    public static void prepareInstallEvent(Context context, Map<String, String> parameters) {
        Log.d(TAG, "prepareInstallEvent " + parameters);
    }
}
