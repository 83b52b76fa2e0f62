package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Stand-in for the IronSource ad SDK (an ad service, not rebuilt). It keeps the SDK's state: an
 * interstitial is ready after a load and used up by a show; rewarded video and offerwall are
 * available once initialised with an app key, and a shown video pays its reward to the listener.
 */
public class IronSource {

    private static final String TAG = "IronSource";
    private static String appKey = null;
    private static boolean interstitialReady = false;
    private static RewardedVideoListener rewardedVideoListener = null;

    public static void init(Activity activity, String key) {
        appKey = key;
        Log.i(TAG, "init with key " + key);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        // Available as soon as a non-empty key is set; the real SDK waits for a loaded ad.
        return appKey != null && !appKey.isEmpty();
    }

    public static void showRewardedVideo() {
        if (!isRewardedVideoAvailable()) {
            Log.i(TAG, "no rewarded video to show");
            return;
        }
        Log.i(TAG, "rewarded video shown");
        if (rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAdRewarded();
        }
    }

    public static boolean isOfferwallAvailable() {
        return isRewardedVideoAvailable();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        interstitialReady = true;
        Log.i(TAG, "interstitial loaded");
    }

    public static void showInterstitial() {
        Log.i(TAG, interstitialReady ? "interstitial shown" : "no interstitial to show");
        interstitialReady = false;
    }
}
