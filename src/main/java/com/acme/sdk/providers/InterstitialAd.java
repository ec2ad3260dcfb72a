/*
 * Wraps the SDK's interstitial with a numeric state set from listener callbacks: 0 initial, 1
 * preloading, 2 ready, 3 load failed, 4 dismissed. initialize must run first to create the ad and
 * register this listener. Preload and Show then post SDK calls to the UI thread.
 */
package com.acme.sdk.providers;

import android.app.Activity;

import com.inappertising.ads.Interstitial;
import com.inappertising.ads.SDKManager;
import com.inappertising.ads.ad.models.Ad;
import com.unity3d.player.UnityPlayer;

public class InterstitialAd implements Interstitial.InterstitialListener{
    private Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    public int state = 0;

    public void initialize() {
        SDKManager.createInterstitialAd(getActivity());
        SDKManager.setInterstitialListener(this);
    }

    // public
    public void Preload() {
        // Loading or ready states skip the call, so states 0, 3 and 4 start a new load.
        if(state == 1 || state == 2){
            return;
        }
        state = 1;
        getActivity().runOnUiThread(new Runnable () {
            public void run() {
                SDKManager.preloadInterstitialAd();
            }
        });
    }

    public void Show() {
        // Checked on the calling thread; state stays 2 until onDismiss sets 4.
        if(state != 2){ return; }
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                SDKManager.showInterstitialAd();
            }
        });
    }

    @Override
    public void onOptLoadFailed(Interstitial.ErrorCode errorCode) {
    }

    @Override
    public void onAdReady(Ad ad) {
        state = 2;
    }

    @Override
    public void onAdReadyFailed(Interstitial.ErrorCode errorCode) {
        state = 3;
    }

    @Override
    public void onAdShow(Ad ad) {
    }

    @Override
    public void onAdClick(Ad ad) {

    }

    @Override
    public void onDismiss(Ad ad) {
        state = 4;
    }

    public void destroy() {
        SDKManager.destroyInterstitialAd();
    }
}
