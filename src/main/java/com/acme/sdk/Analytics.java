/*
 * Sends analytics through the ad SDK using the current Unity activity. The constructor builds the
 * typical ad parameter map once. Conversion and the one-argument Send reuse that map, while the
 * two-argument Send passes only name and event.
 */
package com.acme.sdk;

import android.app.Activity;

import com.inappertising.ads.ExternalAnalyticsManager;
import com.inappertising.ads.ad.AdParameters;
import com.inappertising.ads.ad.AdParametersBuilder;
import com.inappertising.ads.tracking.ModernTracker;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class Analytics {

    private Map<String, String> adParameters;

    public Analytics() {
        // UnityPlayer.currentActivity must be set when this is constructed, and the map is never
        // rebuilt afterwards.
        AdParametersBuilder adParametersBuilder = AdParametersBuilder.createTypicalBuilder(getActivity());
        AdParameters adCustomParameters = adParametersBuilder.build();
        adParameters = adCustomParameters.toMap();
    }

    private Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    public void Conversion() {
        ModernTracker.sendEvent(getActivity(), ModernTracker.TrackEvent.CONVERSION, adParameters);
    }

    public void Send(String text) {
        ExternalAnalyticsManager.sendAllMetrics(getActivity(), text, adParameters);
    }

    public void Send(String name, String event) {
        ExternalAnalyticsManager.sendOnlyAppMetricsEvent(name, event);
    }
}
