package com.acme.sdk;

import com.unity3d.player.UnityPlayer;

/**
 * Delivers messages to one Unity game object, named when constructed.
 */
public class UnityCallback {
    private final String gameObject;

    public UnityCallback(String gameObject) {
        this.gameObject = gameObject;
    }

    /**
     * Every message goes to the game object named at construction; method names a script method on
     * it.
     */
    public void Send(String method, String message) {
        UnityPlayer.UnitySendMessage(gameObject, method, message);
    }
}
