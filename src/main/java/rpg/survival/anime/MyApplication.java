/*
 * Application class that, when the process starts, runs the base setup and then initializes the ad
 * library's analytics metrics.
 */
package rpg.survival.anime;

import android.support.multidex.MultiDexApplication;

import com.inappertising.ads.ExternalAnalyticsManager;

public class MyApplication extends MultiDexApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		ExternalAnalyticsManager.initAllMetrics(this);
	}

}
