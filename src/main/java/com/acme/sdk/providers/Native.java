/*
 * Keeps a static, append-only list of native ads loaded through the SDK, and pairs each JSON ad at
 * the same index with the Ad record it came with. refresh runs one load at a time and sets state
 * to 0 after a successful parse, -1 otherwise. get hands ads out in order by advancing
 * currentPosition. click and itVisible take an index and send tracking events carrying
 * registration fields, and click also opens the ad's url.
 */
package com.acme.sdk.providers;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.inappertising.ads.SDKManager;
import com.inappertising.ads.ad.AdParameters;
import com.inappertising.ads.ad.AdParametersBuilder;
import com.inappertising.ads.ad.AdSize;
import com.inappertising.ads.ad.models.Ad;
import com.inappertising.ads.net.tasks.NativeAdOptTask;
import com.inappertising.ads.tracking.ModernTracker;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Native {

    /**
     * ads and adRegs grow together and nothing here clears them, so an index into one matches the
     * other.
     */
    private static ArrayList<JSONObject> ads = new ArrayList<JSONObject>();
    private static ArrayList<Ad> adRegs = new ArrayList<Ad>();
    public static int currentPosition = 0;
    public static int state = -1;

    /**
     * Blocks overlapping loads; both listener callbacks clear it.
     */
    private static boolean refreshInProgress = false;

    public static void refresh() {
        if (refreshInProgress)
            return;

        refreshInProgress = true;

        SDKManager.loadNativeAds(UnityPlayer.currentActivity, new NativeAdOptTask.NativeAdListener() {
            @Override
            public void onOptionLoaded(String s, Ad reg) {
                Log.d("SdkNative", "onOptionLoaded");
                Log.d("SdkNative", s);
                try {
                    JSONArray loaded = new JSONArray(s);
                    // All ads in one response share its reg, so adRegs repeats it once per
                    // element.
                    for (int i = 0; i < loaded.length(); i++) {
                        ads.add((JSONObject) loaded.get(i));
                        adRegs.add(reg);
                    }
                    state = 0;
                } catch (Throwable e) {
                    Log.d("SdkNative", "error");
                    e.printStackTrace();
                    state = -1;
                }
                refreshInProgress = false;
                try {
                    throw new Exception("NO TRACK PIXELS SHIT!");
                }catch (Exception f){
                    f.printStackTrace();
                }
            }

            @Override
            public void onOptionLoadFailed(String s) {
                Log.d("SdkNative", "onOptionLoadFailed");
                Log.d("SdkNative", s);
                state = -1;
                refreshInProgress = false;
            }
        }, AdSize.DEFAULT, true);
    }

    public static int total() {
        return ads == null ? 0 : ads.size();
    }

    public static boolean isInitialized() {
        return state == 0;
    }

    /**
     * Returns the next unread ad as JSON text and advances the cursor, or an empty string once all
     * are read. Ads appended by a later refresh are then returned.
     */
    public static String get() {
        if (ads != null && ads.size() > currentPosition) {
            JSONObject result = ads.get(currentPosition);
            currentPosition++;
            return result.toString();
        }
        return "";
    }

    public static int current() {
        return currentPosition;
    }

    public static void click(int position) {
        Log.d("SdkNative", "Clicked " + position);
        // Click tracking and the browser launch have separate try blocks, so a failed tracking
        // call still opens the url, and a bad position is only logged.
        try {
            Native.forceSendClick(adRegs.get(position), AdParametersBuilder.createTypicalBuilder(UnityPlayer.currentActivity, "nr_game").build(), "native");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            JSONObject json = ads.get(position);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(json.getString("url")));
            // NEW_TASK is required because an application context, not an activity, starts the
            // browser.
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UnityPlayer.currentActivity.getApplicationContext().startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void itVisible(int position) {
        //TODO FIX TRACK MECHANIZM
        try {
            JSONArray beacons = ads.get(position).getJSONArray("beacons");

            List<String> beaconUrls = new ArrayList<>();

            for (int i = 0; i < beacons.length(); i++) {
                beaconUrls.add(beacons.getString(i));
            }
            throw new Exception("NO TRACK PIXELS SHIT!");
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        // Its own try means the impression is sent even when reading beacons throws.
        try {
            Native.forceSendImpression(adRegs.get(position), AdParametersBuilder.createTypicalBuilder(UnityPlayer.currentActivity, "nr_game").build(), "native");
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends a click event with the ad's registration fields, then passes the same map to
     * prepareInstallEvent.
     */
    public static void forceSendClick(Ad ad, AdParameters adParameters, String request_type) {

        Map<String, String> buyer_params = adParameters.toMap();

        addRegParams(buyer_params, ad, request_type);
        ModernTracker.sendEvent(UnityPlayer.currentActivity, ModernTracker.TrackEvent.CLICK, buyer_params);
        ModernTracker.prepareInstallEvent(UnityPlayer.currentActivity, buyer_params);
    }

    /**
     * Adds network and request_type, then each key of the ad as reg1, reg2 and so on in iteration
     * order, e.g. keys a and b give reg1=a and reg2=b. A null ad or map changes nothing.
     */
    public static void addRegParams(Map<String, String> buyer_params, Ad ad, String request_type) {
        if (ad != null && buyer_params != null) {
            buyer_params.put("network", ad.getName());
            buyer_params.put("request_type", request_type);
            int i = 1;
            for (String key : ad.getKeys()) {
                buyer_params.put("reg" + i++, key);
            }
        }
    }

    public static void forceSendImpression(Ad ad, AdParameters adParameters, String request_type) {

        Map<String, String> buyer_params = adParameters.toMap();

        addRegParams(buyer_params, ad, request_type);

        ModernTracker.sendEvent(UnityPlayer.currentActivity, ModernTracker.TrackEvent.IMPRESSION, buyer_params);
    }

}
