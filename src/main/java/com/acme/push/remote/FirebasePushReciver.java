/*
 * Turns a received broadcast into a launch of the Unity activity, carrying over its payload string
 * extra.
 */
package com.acme.push.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import rpg.survival.anime.UnityPlayerActivity;

public class FirebasePushReciver extends BroadcastReceiver  {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The payload extra is handed on to the activity under the same key.
        String payload = intent.getStringExtra(".extra.payload");
        Intent startIntent = new Intent();
        startIntent.setClass(context, UnityPlayerActivity.class);
        startIntent.setAction(UnityPlayerActivity.class.getName());
        startIntent.putExtra(".extra.payload", payload);
        // NEW_TASK is needed to start an activity from a receiver's context, and
        // EXCLUDE_FROM_RECENTS keeps that task out of the recents list.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(startIntent);
    }
}
