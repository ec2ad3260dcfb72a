/*
 * Checks the game's start, its application class, current activity, the UnityPlayer as the first
 * content child and a start count of one, and that both push receivers relaunch
 * UnityPlayerActivity with the push payload.
 */
package rpg.survival.anime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.ViewGroup;

import com.acme.push.remote.FirebasePushReciver;
import com.acme.utils.Utils;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game starts, and a push opens it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheUnityPlayerAndCountsTheStart() {
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

        assertTrue(activity.getApplication() instanceof MyApplication);
        assertSame(activity, UnityPlayer.currentActivity);
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        // One start so far: Robolectric gives each test a fresh application and fresh preferences.
        assertEquals(1, Utils.GetLaunchCount());
    }

    @Test
    public void firebasePushStartsTheGameWithItsPayload() {
        assertStartsGameWithPayload(new FirebasePushReciver());
    }

    @Test
    public void silentPushStartsTheGameWithItsPayload() {
        assertStartsGameWithPayload(new SilentPushReceiver());
    }

    private static void assertStartsGameWithPayload(BroadcastReceiver receiver) {
        // The receiver gets the application, not an activity, as its context.
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent("push").putExtra(".extra.payload", "{\"gift\":5}"));

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; the exact comparison
        // also rules out any other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, started.getFlags());
        // The payload is passed on unchanged.
        assertEquals("{\"gift\":5}", started.getStringExtra(".extra.payload"));
    }
}
