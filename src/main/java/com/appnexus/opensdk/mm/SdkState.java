package com.appnexus.opensdk.mm;

/**
 * Whether the SDK has been initialized; AppInfo refuses to be created until it is.
 */
public class SdkState {
    /**
     * This is static and mutable, so tests set it directly before creating AppInfo.
     */
    public static boolean initialized = false;
}
