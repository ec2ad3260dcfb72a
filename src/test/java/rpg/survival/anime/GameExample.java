/*
 * Plays one session as the game's scripts would: starts the game, builds every ad provider, runs
 * video and interstitial through preload and show, shows a banner, reads and clicks native ads,
 * raises a toast and delivers a silent push, printing each result.
 */
package rpg.survival.anime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.acme.sdk.SdkConfig;
import com.acme.sdk.SdkProxy;
import com.acme.sdk.providers.Native;
import com.acme.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches the game on Robolectric and calls the plug-in as the game's C# scripts do.
 * Run it with `mvn -q test -Dtest=GameExample`; it prints what happens and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w500dp-h800dp")
public class GameExample {
    @Test
    public void play() {
        // Sends Android log lines to standard output, so the SDK's logs appear among the prints.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        System.out.println("Started " + activity.getClass().getName() + ", launch " + Utils.GetLaunchCount());

        SdkConfig config = new SdkConfig();
        config.video = true;
        config.interstitial = true;
        config.banner = true;
        SdkProxy sdk = new SdkProxy(config);

        sdk.GetVideo().Preload();
        System.out.println("Video state after Preload: " + sdk.GetVideo().State());
        sdk.GetVideo().Show();
        System.out.println("Video state after Show: " + sdk.GetVideo().State());

        sdk.GetInterstitial().Preload();
        System.out.println("Interstitial state after Preload: " + sdk.GetInterstitial().state);
        sdk.GetInterstitial().Show();
        System.out.println("Interstitial state after Show: " + sdk.GetInterstitial().state);

        // Position 1 is the bottom; idling runs the banner work queued on the main looper before
        // its size is read.
        sdk.GetBanner().Show(1);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Banner height: " + sdk.GetBanner().GetHeight() + ", width: " + sdk.GetBanner().GetWidth());

        Native.refresh();
        System.out.println("Native ads: " + Native.total());
        // Native.get returns an empty string past the last ad, which ends the loop.
        for (String ad = Native.get(); !ad.isEmpty(); ad = Native.get()) {
            System.out.println("Native ad: " + ad);
        }
        // Opens the install link of the first ad in the list.
        Native.click(0);
        System.out.println("Opened: " + shadowOf(activity.getApplication()).getNextStartedActivity().getData());

        Utils.ToastCall("Welcome back");
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());

        // The payload travels in the ".extra.payload" extra; the receiver starts the game activity
        // with it, read back on the next lines.
        new SilentPushReceiver().onReceive(activity, new Intent().putExtra(".extra.payload", "{\"gift\":5}"));
        Intent pushed = shadowOf(activity.getApplication()).getNextStartedActivity();
        System.out.println("Push started " + pushed.getComponent().getShortClassName() + " with " + pushed.getStringExtra(".extra.payload"));
    }
}
