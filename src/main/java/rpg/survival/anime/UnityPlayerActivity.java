/*
 * Makes the Unity player the activity's only content view and gives it focus, so the game is drawn
 * and takes input as soon as the activity is created.
 */
package rpg.survival.anime;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the player sets UnityPlayer.currentActivity, which every plug-in class uses.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }
}
