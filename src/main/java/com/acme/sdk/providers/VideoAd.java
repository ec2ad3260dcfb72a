/*
 * Wraps the SDK's video ad with state codes set by listener callbacks and Preload: 1 preloading, 2
 * loaded, 3 failed, 4 dismissed. On dismissal it reports OnVideoFinished to Unity through the
 * callback. initialize must run before Preload or Show.
 */
package com.acme.sdk.providers;

import android.app.Activity;
import android.util.Log;

import com.acme.sdk.UnityCallback;
import com.inappertising.ads.SDKManager;
import com.inappertising.ads.Video;
import com.unity3d.player.UnityPlayer;

public class VideoAd implements Video.VideoAdListener {
    /**
     * Static, so the state is shared by every instance and starts at 0.
     */
    private static int state;
    private final UnityCallback callback;

    private Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    public VideoAd(UnityCallback callback){
        this.callback = callback;
    }

    public void initialize() {
        SDKManager.createVideoAd(getActivity());
        SDKManager.setVideoListener(this);
    }

    public int State(){
        return state;
    }

    @Override
    public void onAdFailedToLoad(String s) {
        state = 3;
    }

    @Override
    public void onAdLoaded() {
        state = 2;
    }

    @Override
    public void onAdShowed() { }

    @Override
    public void onClicked() {}

    @Override
    public void onDismiss() {
        state = 4;
        Log.d("Video: ", "onDismiss");
        callback.Send("OnVideoFinished", "true");
    }

    public void Preload() {
        if(state == 1 || state == 2){
            return;
        }

        state = 1;
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Log.d("Video: ", "Preload");
                SDKManager.preloadVideoAd();
            }
        });
    }

    public void Show() {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // The readiness check runs on the UI thread when the task executes, so a load that
                // finishes after Show is called but before then is still seen.
                if(state != 2){ return; }

                Log.d("Video: ", "Show");
                SDKManager.showVideoAd();
            }
        });
    }

    public void destroy(){
        SDKManager.destroyVideoAd();
    }
}
