/*
 * Stand-in for the ad SDK's ad sizes, an ad service that is not rebuilt here.
 */
package com.inappertising.ads.ad;

public enum AdSize {
    DEFAULT
}
