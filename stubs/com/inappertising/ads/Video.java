/*
 * Stand-in for the ad SDK's video ad types, an ad service that is not rebuilt here.
 */
package com.inappertising.ads;

public class Video {
    public interface VideoAdListener {
        void onAdFailedToLoad(String error);

        void onAdLoaded();

        void onAdShowed();

        void onClicked();

        void onDismiss();
    }
}
