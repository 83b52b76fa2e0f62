package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stands in for the game's C++ side, which is not in this project: each native method of Game
 * logs what it received under the tag "native". As a shadow of an activity it extends ShadowActivity.
 */
@Implements(Game.class)
public class NativeSide extends ShadowActivity {

    /**
     * These static shadows replace Game's native methods, so no native library has to load.
     */
    @Implementation
    public static void notifyItemBought(int itemId) {
        Log.i("native", "notifyItemBought " + itemId);
    }

    @Implementation
    public static void notifyOfferwallCoinsGot(int value) {
        Log.i("native", "notifyOfferwallCoinsGot " + value);
    }

    @Implementation
    public static void sendOfferwallStatus(int status) {
        Log.i("native", "sendOfferwallStatus " + status);
    }

    @Implementation
    public static void sendVideoStatus(int status) {
        Log.i("native", "sendVideoStatus " + status);
    }

    @Implementation
    public static void notifyShowOurBigAd(int status) {
        Log.i("native", "notifyShowOurBigAd " + status);
    }

    @Implementation
    public static void sendVideoWatched(String result) {
        // The quotes keep the log line distinct even when the result is blank.
        Log.i("native", "sendVideoWatched \"" + result + "\"");
    }
}
