package com.acme.sdk;

/**
 * The ad providers that SdkProxy builds; the game's scripts set these before creating it.
 */
public class SdkConfig {
    /**
     * A provider left false is not built, and its getter then returns null.
     */
    public boolean video;
    public boolean interstitial;
    public boolean banner;
}
