package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the Google Mobile Ads SDK's app-open ad (an ad service, not rebuilt): a load hands
 * a new ad to the callback later on the main looper; a show needs an activity, reports shown, and
 * then dismissed once the viewer closes it.
 */
public class AppOpenAd {

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}
    }

    private static final String TAG = "AppOpenAd";
    private FullScreenContentCallback fullScreenContentCallback = null;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
        Log.i(TAG, "load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Loads always succeed here; the real SDK can fail a load.
                loadCallback.onAdLoaded(new AppOpenAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        if (activity == null) {
            Log.i(TAG, "no activity to show on");
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError("no activity"));
            return;
        }
        Log.i(TAG, "shown on " + activity.getClass().getSimpleName());
        // Needs a callback set first, unlike the real SDK.
        fullScreenContentCallback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "closed by the viewer");
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
