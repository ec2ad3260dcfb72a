/*
 * Stand-in for the ad SDK's ad parameters, an ad service that is not rebuilt here.
 */
package com.inappertising.ads.ad;

import java.util.HashMap;
import java.util.Map;

public class AdParameters {
    private final Map<String, String> parameters;

    AdParameters(Map<String, String> parameters) {
        this.parameters = new HashMap<String, String>(parameters);
    }

    public Map<String, String> toMap() {
        return new HashMap<String, String>(parameters);
    }
}
