/*
 * Stand-in for the ad SDK's entry point, an ad service that is not rebuilt here: no network.
 * Video and interstitial ads load at once and are shown and dismissed at once; native ads are
 * house ads read from a JSON file (the system property "inappertising.nativeAds", by default
 * stubs/native-ads.json).
 */
package com.inappertising.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.inappertising.ads.ad.AdSize;
import com.inappertising.ads.ad.models.Ad;
import com.inappertising.ads.net.tasks.NativeAdOptTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class SDKManager {
    private static final String TAG = "SDKManager";

    private static Video.VideoAdListener videoListener;
    private static Interstitial.InterstitialListener interstitialListener;

    public static void createVideoAd(Activity activity) {
        Log.d(TAG, "createVideoAd");
    }

    public static void setVideoListener(Video.VideoAdListener listener) {
        videoListener = listener;
    }

    public static void preloadVideoAd() {
        if (videoListener != null)
            videoListener.onAdLoaded();
    }

    public static void showVideoAd() {
        if (videoListener != null) {
            videoListener.onAdShowed();
            videoListener.onDismiss();
        }
    }

    public static void destroyVideoAd() {
        videoListener = null;
    }

    public static void createInterstitialAd(Activity activity) {
        Log.d(TAG, "createInterstitialAd");
    }

    public static void setInterstitialListener(Interstitial.InterstitialListener listener) {
        interstitialListener = listener;
    }

    // No ad model is served for interstitials, so the listener gets null for the ad.
    public static void preloadInterstitialAd() {
        if (interstitialListener != null)
            interstitialListener.onAdReady(null);
    }

    public static void showInterstitialAd() {
        if (interstitialListener != null) {
            interstitialListener.onAdShow(null);
            interstitialListener.onDismiss(null);
        }
    }

    public static void destroyInterstitialAd() {
        interstitialListener = null;
    }

    public static void loadNativeAds(Activity activity, NativeAdOptTask.NativeAdListener listener, AdSize size, boolean all) {
        String path = System.getProperty("inappertising.nativeAds", "stubs/native-ads.json");
        JSONArray ads;
        Ad ad;
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            JSONArray keys = data.getJSONArray("keys");
            List<String> keyList = new ArrayList<String>();
            for (int i = 0; i < keys.length(); i++) {
                keyList.add(keys.getString(i));
            }
            ads = data.getJSONArray("ads");
            ad = new Ad(data.getString("network"), keyList);
        } catch (Exception e) {
            Log.d(TAG, "loadNativeAds failed: " + e);
            listener.onOptionLoadFailed(e.toString());
            return;
        }
        listener.onOptionLoaded(ads.toString(), ad);
    }

    public static int getCountRunning(Context context) {
        return ExternalAnalyticsManager.preferences(context).getInt(ExternalAnalyticsManager.LAUNCH_COUNT, 0);
    }
}
