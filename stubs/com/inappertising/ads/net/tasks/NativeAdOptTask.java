/*
 * Stand-in for the ad SDK's native ads task, an ad service that is not rebuilt here: only its
 * listener.
 */
package com.inappertising.ads.net.tasks;

import com.inappertising.ads.ad.models.Ad;

public class NativeAdOptTask {
    public interface NativeAdListener {
        void onOptionLoaded(String ads, Ad ad);

        void onOptionLoadFailed(String error);
    }
}
