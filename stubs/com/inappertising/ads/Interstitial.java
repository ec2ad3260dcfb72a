/*
 * Stand-in for the ad SDK's interstitial ad types, an ad service that is not rebuilt here.
 */
package com.inappertising.ads;

import com.inappertising.ads.ad.models.Ad;

public class Interstitial {
    public enum ErrorCode {
    }

    public interface InterstitialListener {
        void onOptLoadFailed(ErrorCode errorCode);

        void onAdReady(Ad ad);

        void onAdReadyFailed(ErrorCode errorCode);

        void onAdShow(Ad ad);

        void onAdClick(Ad ad);

        void onDismiss(Ad ad);
    }
}
