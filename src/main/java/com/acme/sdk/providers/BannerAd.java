/*
 * Places one ad banner over the Unity activity inside a full-screen transparent FrameLayout added
 * as extra content. create builds the banner at one of four positions and rotates it for the side
 * ones. Show reuses a live banner or falls back to create, and Hide or destroy tears both views
 * down. All view work is posted to the UI thread, and banner and layout are static, so every
 * instance shares them. Sizes come from the 320x50, 468x60 and 728x90 banner sizes, picked by the
 * screen's shorter side.
 */
package com.acme.sdk.providers;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.inappertising.ads.ad.AdParameters;
import com.inappertising.ads.ad.AdParametersBuilder;
import com.inappertising.ads.views.BannerView;
import com.unity3d.player.UnityPlayer;

public class BannerAd {
    private static BannerView banner;
    private static FrameLayout layout;
    private boolean visible = false;

    private Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    /**
     * Position codes for create; any other value leaves gravity unset, so the banner sits at the
     * frame's top-start corner.
     */
    private class BannerPosition {
        private static final int HorizontalTopCenter = 0;
        private static final int HorizontalBottomCenter = 1;
        private static final int VerticalLeftCenter = 2;
        private static final int VerticalRightCenter = 3;
    }

    // public
    public void Show(final int position) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (banner != null) {
                    visible = true;
                    banner.setVisibility(View.VISIBLE);

                    AdParametersBuilder adParametersBuilder = AdParametersBuilder.createTypicalBuilder(getActivity());
                    AdParameters adParameters = adParametersBuilder.build();
                } else {
                    create(position);
                }
            }
        });
    }

    public void Hide() {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (banner != null)
                    banner.destroy();

                // With both references null, the next Show goes through create, which adds a fresh
                // layout to the activity.
                banner = null;

                if (layout != null)
                    layout.removeAllViews();

                layout = null;
                visible = false;
            }
        });
    }

    public int GetHeight() {
        return (int)getPixelHeight();
    }

    public int GetWidth() {
        // 0 means hidden and -1 means marked visible with no banner view. Otherwise this is the
        // view's width, which is 0 until it is laid out.
        if (!visible)
            return 0;
        else return (banner == null) ? -1 : banner.getWidth();
    }

    public void create(final int position) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // Replacing a banner keeps the existing layout and only empties it.
                if (banner != null) {
                    banner.destroy();
                    if (layout != null)
                        layout.removeAllViews();
                }

                if (layout == null) {
                    layout = new FrameLayout(getActivity());
                    layout.setBackgroundColor(Color.TRANSPARENT);

                    FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);

                    getActivity().addContentView(layout, frame);
                }

                banner = new BannerView(getActivity());

                // The view spans the full screen width in pixels, not the chosen dp width, and its
                // height wraps the ad.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        getScreenWidth(),
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );

                switch (position) {
                    case BannerPosition.HorizontalTopCenter:
                        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        break;
                    case BannerPosition.HorizontalBottomCenter:
                        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        break;
                    case BannerPosition.VerticalLeftCenter:
                        lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                        banner.setRotation(90f);
                        // Rotation turns the view about its centre, so a screen-wide view is
                        // shifted left by half of width minus slot height to bring its rotated
                        // edge to the screen side; e.g. 1080 and 150 give -465, plus 1 is -464.
                        lp.leftMargin = (int) ((-(getScreenWidth() - getPixelHeight())) / 2f) + 1;
                        break;
                    case BannerPosition.VerticalRightCenter:
                        lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                        banner.setRotation(-90f);
                        lp.rightMargin = (int) ((-(getScreenWidth() - getPixelHeight())) / 2f) + 1;
                        break;
                }

                banner.setLayoutParams(lp);
                layout.addView(banner);
                visible = true;
                banner.setVisibility(View.VISIBLE);

                AdParametersBuilder adParametersBuilder = AdParametersBuilder.createTypicalBuilder(getActivity());
                AdParameters adParameters = adParametersBuilder.build();
            }
        });
    }

    /**
     * The shorter screen side in dp picks the width: 728 or more gives 728, above 468 gives 468,
     * and anything else, including exactly 468, gives 320; e.g. 360x640 dp gives 320.
     */
    private int getDensityWidth() {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        //получаем высоту экрана в dp
        float dpHeight = displayMetrics.heightPixels / displayMetrics.density;
        //получаем ширину экрана в dp
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        //выбираем минимум
        float size = Math.min(dpWidth, dpHeight);
        //возвращаем ближайший WIDTH по минимальной стороне
        if (size >= 728) {
            return 728;
        } else if (size > 468) {
            return 468;
        } else
            return 320;
    }

    /**
     * Pairs each width with its height: 728 to 90, 468 to 60, 320 to 50.
     */
    private int getDensityHeight() {
        int v = getDensityWidth();
        if (v >= 728) {
            return 90;
        } else if (v >= 468) {
            return 60;
        } else
            return 50;
    }

    private int getScreenWidth() {
        return getActivity().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Converts the dp height to pixels, e.g. 50 dp at density 3.0 gives 150; if the first attempt
     * throws, it retries with the system display density.
     */
    private float getPixelHeight() {
        float pixelHeight = 0;
        try {
            pixelHeight = getDensityHeight() * getActivity().getResources().getDisplayMetrics().density;
        } catch (Throwable t) {
            pixelHeight = getDensityHeight() * Resources.getSystem().getDisplayMetrics().density;
        }

        return pixelHeight;
    }

    public void destroy() {
        Hide();
    }

}
