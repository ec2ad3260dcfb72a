/*
 * Drives VideoAd and InterstitialAd through their state codes against SDKManager, which answers a
 * preload at once while a listener is set: 1 waits for an answer, 2 is loaded, 3 follows a failure
 * and 4 follows show and dismiss.
 */
package com.acme.sdk.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.acme.sdk.UnityCallback;
import com.inappertising.ads.SDKManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import rpg.survival.anime.UnityPlayerActivity;

/** The video and interstitial state codes. */
@RunWith(RobolectricTestRunner.class)
public class AdStateTest {
    private VideoAd video;
    private InterstitialAd interstitial;

    @Before
    public void startGame() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        video = new VideoAd(new UnityCallback("AdSdk"));
        video.initialize();
        // Puts the video in failed state 3, where the tests start; it is already SDKManager's
        // listener, as the preloads reach 2 only through its callback.
        video.onAdFailedToLoad("reset");
        interstitial = new InterstitialAd();
        interstitial.initialize();
    }

    @Test
    public void videoPreloadShowDismissReachesUnity() {
        video.Preload();
        assertEquals(2, video.State());
        video.Show();
        assertEquals(4, video.State());
        assertEquals("AdSdk.OnVideoFinished(true)", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void videoPreloadIsSkippedWhileLoadingOrReady() {
        SDKManager.destroyVideoAd();
        video.Preload();
        // With the listener cleared no answer comes, so the video waits at 1.
        assertEquals(1, video.State());
        SDKManager.setVideoListener(video);
        video.Preload();
        // A preload at 1 is skipped even with the listener back, or it would have loaded to 2.
        assertEquals(1, video.State());

        video.onAdLoaded();
        SDKManager.destroyVideoAd();
        video.Preload();
        // Skipped at 2 as well: with no listener a new preload would have dropped it to 1.
        assertEquals(2, video.State());
    }

    @Test
    public void videoShowDoesNothingUnlessReady() {
        video.Show();
        assertEquals(3, video.State());
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
    }

    @Test
    public void interstitialPreloadShowDismiss() {
        interstitial.Preload();
        assertEquals(2, interstitial.state);
        interstitial.Show();
        assertEquals(4, interstitial.state);
        // ErrorCode has no constants, so null is the only value to pass.
        interstitial.onAdReadyFailed(null);
        assertEquals(3, interstitial.state);
    }

    @Test
    public void interstitialPreloadIsSkippedWhileLoadingOrReadyAndShowNeedsReady() {
        interstitial.state = 1;
        interstitial.Preload();
        assertEquals(1, interstitial.state);
        interstitial.Show();
        assertEquals(1, interstitial.state);

        interstitial.state = 2;
        SDKManager.destroyInterstitialAd();
        interstitial.Preload();
        assertEquals(2, interstitial.state);
    }
}
