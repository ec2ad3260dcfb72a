/*
 * Creates the ad providers enabled in SdkConfig plus one Analytics, and releases the providers in
 * destroy. Video and interstitial are initialized at once. The banner is only constructed, and it
 * builds its view when first shown. Video gets a UnityCallback constructed with AdSdk. Getters
 * return null for any provider the config disabled.
 */
package com.acme.sdk;

import android.content.pm.PackageManager;

import com.acme.sdk.providers.BannerAd;
import com.acme.sdk.providers.InterstitialAd;
import com.acme.sdk.providers.VideoAd;
import com.unity3d.player.UnityPlayer;

public class SdkProxy {
    private static final String unityAdSdk = "AdSdk";

    private final SdkConfig config;
    private final Analytics analytics;

    private BannerAd banner;
    private InterstitialAd interstitial;
    private VideoAd video;

    public SdkProxy(SdkConfig config) {
        this.config = config;

        if (config.video) {
            final UnityCallback unityCallback = new UnityCallback(unityAdSdk);
            video = new VideoAd(unityCallback);
            video.initialize();
        }
        if (config.interstitial) {
            interstitial = new InterstitialAd();
            interstitial.initialize();
        }
        if (config.banner) {
            banner = new BannerAd();
        }

        analytics = new Analytics();
    }

    /**
     * Each call is guarded by the flag that created the provider, so disabled providers, which
     * stay null, are skipped.
     */
    public void destroy() {
        if (config.video)
            video.destroy();
        if (config.interstitial)
            interstitial.destroy();
        if (config.banner)
            banner.destroy();
    }

    public Analytics GetAnalytics() {
        return analytics;
    }

    public VideoAd GetVideo() {
        return video;
    }

    public BannerAd GetBanner() {
        return banner;
    }

    public InterstitialAd GetInterstitial() {
        return interstitial;
    }

    /**
     * Any lookup failure other than NameNotFoundException propagates.
     */
    public boolean IsInstalled(String packageName) {
        PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
        boolean app_installed;
        try {
            // Only whether the lookup throws matters; the returned info is discarded.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
