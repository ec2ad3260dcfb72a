/*
 * Relays a received broadcast's payload string to a newly started Unity player activity under the
 * same extra key.
 */
package rpg.survival.anime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SilentPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String payload = intent.getStringExtra(".extra.payload");
        Intent newIntent = new Intent();
        newIntent.setClass(context, UnityPlayerActivity.class);
        newIntent.setAction(UnityPlayerActivity.class.getName());
        newIntent.putExtra(".extra.payload", payload);
        // A receiver's context is not an activity, so NEW_TASK is needed to start one, and the new
        // task is kept out of the recents list.
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(newIntent);
    }
}
