/*
 * Exercises Native's static ad list with SDKManager reading ads from a JSON file: refresh appends
 * what loads, get hands ads out one at a time as JSON, click opens an ad's install link and tracks
 * it, and itVisible logs an impression. A system property picks the file and is cleared after each
 * test.
 */
package com.acme.sdk.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.inappertising.ads.ad.models.Ad;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rpg.survival.anime.UnityPlayerActivity;

/** Native ads from the ad SDK, their clicks and impressions. */
@RunWith(RobolectricTestRunner.class)
public class NativeTest {
    private Activity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    @After
    public void defaultAds() {
        System.clearProperty("inappertising.nativeAds");
    }

    private String adsFile(String json) throws Exception {
        // A temp file, deleted when the JVM exits, whose path is then set as that property.
        File file = File.createTempFile("native-ads", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        return file.getPath();
    }

    @Test
    public void refreshGetClickAndImpression() throws Exception {
        int first = Native.total();
        Native.refresh();
        // The list keeps ads from earlier refreshes and tests, so counts are taken from the total
        // before; the default file adds two.
        assertEquals(first + 2, Native.total());
        assertTrue(Native.isInitialized());

        Native.currentPosition = first;
        assertEquals("Hero Quest", new JSONObject(Native.get()).getString("title"));
        assertEquals("Dungeon Farm", new JSONObject(Native.get()).getString("title"));
        // An empty string marks the end, and the position stays past the last ad.
        assertEquals("", Native.get());
        assertEquals(first + 2, Native.current());

        Native.click(first);
        assertEquals("https://hero-quest.example.invalid/install",
                shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        String click = ShadowLog.getLogsForTag("ModernTracker").get(0).msg;
        assertTrue(click.startsWith("sendEvent CLICK"));
        // The click parameters carry the file's network and its keys as reg1 and reg2, and are
        // logged before the install event.
        assertTrue(click.contains("network=house") && click.contains("reg1=hq-2026") && click.contains("reg2=rpg-cross"));
        assertTrue(ShadowLog.getLogsForTag("ModernTracker").get(1).msg.startsWith("prepareInstallEvent"));

        Native.itVisible(first + 1);
        assertTrue(ShadowLog.getLogsForTag("ModernTracker").get(2).msg.startsWith("sendEvent IMPRESSION"));
    }

    @Test
    public void badResponsesGiveStateMinusOne() throws Exception {
        Native.refresh();
        // SDKManager reads this file and passes the ads on; Native fails on the number where it
        // expects an ad, so state becomes -1 and nothing is added.
        System.setProperty("inappertising.nativeAds", adsFile("{\"network\":\"house\",\"keys\":[],\"ads\":[1]}"));
        int total = Native.total();
        Native.refresh();
        assertEquals(-1, Native.state);
        assertEquals(total, Native.total());

        System.clearProperty("inappertising.nativeAds");
        Native.refresh();
        // A good load puts the state back to 0.
        assertEquals(0, Native.state);
        System.setProperty("inappertising.nativeAds", "missing.json");
        Native.refresh();
        // A file that cannot be read fails inside SDKManager, which calls onOptionLoadFailed, also
        // giving -1.
        assertEquals(-1, Native.state);
    }

    @Test
    public void regParamsIgnoreANullAd() {
        Map<String, String> params = new HashMap<String, String>();
        Native.addRegParams(params, null, "native");
        assertTrue(params.isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void clickOpensTheUrlWhenTrackingFails() throws Exception {
        Native.refresh();
        int last = Native.total() - 1;
        Field adRegs = Native.class.getDeclaredField("adRegs");
        adRegs.setAccessible(true);
        ((List<Ad>) adRegs.get(null)).set(last, new Ad("broken", null));

        Native.click(last);
        assertEquals("https://dungeon-farm.example.invalid/install",
                shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        // The link still opens but nothing is tracked, neither the click nor the install event.
        assertTrue(ShadowLog.getLogsForTag("ModernTracker").isEmpty());
    }
}
