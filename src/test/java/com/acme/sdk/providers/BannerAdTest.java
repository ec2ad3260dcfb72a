/*
 * Checks how BannerAd lays a BannerView into an overlay over the activity's content, the gravity,
 * rotation and margins it uses for each position, and the height and width it reports on different
 * screens.
 */
package com.acme.sdk.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.inappertising.ads.views.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rpg.survival.anime.UnityPlayerActivity;

/** The banner's overlay, placement and size. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    private Activity activity;
    private BannerAd banner;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        banner = new BannerAd();
        banner.Hide();
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private ViewGroup overlay() {
        // The overlay is the content's second child; the first is the UnityPlayer the activity set
        // as its view.
        return (ViewGroup) content().getChildAt(1);
    }

    @Test
    @Config(qualifiers = "w500dp-h800dp-xhdpi")
    public void showAddsOneOverlayAndBannerThenHideRemovesIt() {
        banner.Show(1);
        banner.Show(1);
        // Two Shows must still leave one overlay holding one banner; idling runs the work queued
        // on the main looper before checking.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, content().getChildCount());
        assertEquals(1, overlay().getChildCount());
        View view = overlay().getChildAt(0);
        assertTrue(view instanceof BannerView);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
        assertEquals(120, banner.GetHeight());
        // At xhdpi one dp is two pixels, so the 500dp screen width is 1000 pixels.
        assertEquals(1000, banner.GetWidth());

        banner.Hide();
        assertEquals(0, overlay().getChildCount());
        // Hidden, the width is 0; with no view at all it is -1, as the last test shows.
        assertEquals(0, banner.GetWidth());
    }

    @Test
    public void createPlacesTheBannerByPosition() {
        int[] gravity = {Gravity.TOP | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.RIGHT | Gravity.CENTER_VERTICAL};
        float[] rotation = {0f, 0f, 90f, -90f};
        for (int position = 0; position < 4; position++) {
            banner.create(position);
            // Still one child after each create, so a new create replaces the earlier banner.
            assertEquals(1, overlay().getChildCount());
            View view = overlay().getChildAt(0);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            assertEquals(gravity[position], lp.gravity);
            assertEquals(rotation[position], view.getRotation(), 0f);
            // 320 px wide, 50 px high: -(320 - 50) / 2 + 1
            assertEquals(position == 2 ? -134 : 0, lp.leftMargin);
            assertEquals(position == 3 ? -134 : 0, lp.rightMargin);
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void heightFollowsTheShorterSide() {
        assertEquals(90, banner.GetHeight());
    }

    @Test
    public void heightOfASmallScreenAndWidthWithoutAView() {
        assertEquals(50, banner.GetHeight());
        banner.Show(0);
        new BannerAd().Hide();
        // The main looper is not idled, so the work Show queues has not run and there is no view
        // to measure.
        assertEquals(-1, banner.GetWidth());
    }
}
