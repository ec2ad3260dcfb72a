/*
 * Holds an app id, a version and an enabled flag, with setters that return this so calls can be
 * chained. The constructor throws IllegalStateException while SdkState.initialized is false.
 */
package com.appnexus.opensdk.mm;

public class AppInfo {

    private String appId;
    private String appVersion;
    private Boolean enabled;

    public AppInfo() {
        // Instances may only be created once the SDK has been initialized
        if (!SdkState.initialized){
            throw new IllegalStateException("Unable to create AppInfo instance, SDK must be initialized first");
        }
    }

    public String getAppId() {
        return appId;
    }

    public AppInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public AppInfo setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * The setter takes a primitive boolean, so getEnabled returns null only until this has been
     * called.
     */
    public AppInfo setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

}
