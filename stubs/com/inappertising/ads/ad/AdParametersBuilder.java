/*
 * Stand-in for the ad SDK's parameter builder, an ad service that is not rebuilt here: the typical
 * parameters are the app's package and, when given, the placement.
 */
package com.inappertising.ads.ad;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AdParametersBuilder {
    private final Map<String, String> parameters = new HashMap<String, String>();

    public static AdParametersBuilder createTypicalBuilder(Activity activity) {
        AdParametersBuilder builder = new AdParametersBuilder();
        builder.parameters.put("package", activity.getPackageName());
        return builder;
    }

    public static AdParametersBuilder createTypicalBuilder(Activity activity, String placement) {
        AdParametersBuilder builder = createTypicalBuilder(activity);
        builder.parameters.put("placement", placement);
        return builder;
    }

    public AdParameters build() {
        return new AdParameters(parameters);
    }
}
