/*
 * Checks that SdkProxy builds only the ad providers an SdkConfig switches on while always giving
 * an Analytics, what destroy leaves behind, and that Analytics logs its events with the ad
 * parameters.
 */
package com.acme.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import rpg.survival.anime.UnityPlayerActivity;

/** Ad set-up and teardown, and analytics. */
@RunWith(RobolectricTestRunner.class)
public class SdkProxyTest {

    @Before
    public void startGame() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    }

    @Test
    public void buildsAndDestroysOnlyTheProvidersSwitchedOn() {
        SdkConfig config = new SdkConfig();
        config.interstitial = true;
        SdkProxy sdk = new SdkProxy(config);

        assertNull(sdk.GetVideo());
        assertNull(sdk.GetBanner());
        assertNotNull(sdk.GetInterstitial());
        assertNotNull(sdk.GetAnalytics());
        // SDKManager logs one line per createVideoAd or createInterstitialAd call, so a single
        // line shows that only the interstitial was created.
        assertEquals(1, ShadowLog.getLogsForTag("SDKManager").size());

        sdk.destroy();
        sdk.GetInterstitial().state = 0;
        sdk.GetInterstitial().Preload();
        // State 1 rather than 2 means no onAdReady came back after destroy; SDKManager here
        // answers a preload only while a listener is set.
        assertEquals(1, sdk.GetInterstitial().state);
    }

    @Test
    public void analyticsSendsWithTheAdParameters() {
        SdkConfig config = new SdkConfig();
        Analytics analytics = new SdkProxy(config).GetAnalytics();

        analytics.Conversion();
        analytics.Send("level_up");
        analytics.Send("shop", "open");

        assertEquals("sendEvent CONVERSION {package=rpg.survival.anime}",
                ShadowLog.getLogsForTag("ModernTracker").get(0).msg);
        // Index 1, not 0: exactly one ExternalAnalytics line precedes this event, and the map
        // holds only the package because no placement is given.
        assertEquals("sendAllMetrics level_up {package=rpg.survival.anime}",
                ShadowLog.getLogsForTag("ExternalAnalytics").get(1).msg);
        assertEquals("sendOnlyAppMetricsEvent shop open",
                ShadowLog.getLogsForTag("ExternalAnalytics").get(2).msg);
    }
}
