package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Manages App Open Ads. */

public class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

  /**
   * Read once when the class loads; later changes to AdConfig.appOpenAdUnitId have no effect.
   */
  private static final String AD_UNIT_ID = AdConfig.appOpenAdUnitId;
  private static final String LOG_TAG = "fff";

  private AppOpenAd appOpenAd = null;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  private Activity currentActivity;
  private final MyApplication myApplication;

  private long loadTime = 0;
  private long startTime = 0;

  /** Constructor. */
  public AppOpenAdManager(MyApplication myApplication) {
    this.myApplication = myApplication;
    this.myApplication.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /** LifecycleObserver methods */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
      // Publishes this instance so Game can trigger a show on message 35.
      CJni.ro_ChampionWsdl = this;
      showAdIfAvailable();
      // startTime is set after the show attempt, so a load that finishes within 2.1 seconds of
      // this moment counts as happening at app start.
      startTime = new Date().getTime();
      Log.e(LOG_TAG, "onStart");
  }

  private boolean wasStartedLessThan(float seconds){
      long dateDifference = new Date().getTime() - startTime;
      Log.e(LOG_TAG, "#############dateDifference = " + dateDifference);
      // Measured in milliseconds; 2.1 seconds becomes 2100 ms.
      return dateDifference < 1000 * seconds;
  }

  /**
   * Utility method to check if ad was loaded less than n hours ago.
   */
  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    long currentTime = new Date().getTime();
    // With loadTime 0 (nothing loaded yet) this is false for any current date.
    return (currentTime - loadTime) < numHours * DateUtils.HOUR_IN_MILLIS;
  }

  public void loadAd() {
      // Returns early when a loaded ad is under 4 hours old, so a valid ad is never reloaded.
      if (isAdAvailable()) {
          return;
      }

      loadCallback =
              new AppOpenAd.AppOpenAdLoadCallback() {
                  @Override
                  public void onAdLoaded(AppOpenAd ad) {
                      appOpenAd = ad;
                      loadTime = new Date().getTime();
                      Log.e(LOG_TAG, "#############loadAd ad loaded");
                      // An ad that arrives shortly after the app comes to the foreground shows at
                      // once, unless one has shown since the flag was last reset.
                      if(wasStartedLessThan(2.1f)){
                              Log.e(LOG_TAG, "#####1 ro_HarvardAdArgument =" + CJni.ro_HarvardAdArgument);
                              showAdIfAvailable();
                      }
                         CJni.ro_UriHoneyReady = 1;
                         Log.e(LOG_TAG, "#####1 ro_UriHoneyReady =" + CJni.ro_UriHoneyReady);
                  }
              };
      AdRequest request = getAdRequest();
      // The value 2 is passed as the orientation argument of the load call.
      AppOpenAd.load(myApplication, AD_UNIT_ID, request, 2,
              loadCallback);
  } //loadAd

  private AdRequest getAdRequest() {
    return new AdRequest.Builder().build();
  }

  public boolean isAdAvailable() {
      Log.e(LOG_TAG, "isAdAvailable appOpenAd= " + appOpenAd);
      Log.e(LOG_TAG, "isAdAvailable wasLoadTimeLessThanNHoursAgo= " + wasLoadTimeLessThanNHoursAgo(4));
      // An ad is only usable when it is present and was loaded less than 4 hours ago.
      return (appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4));
  }

  /** ActivityLifecycleCallback methods. */
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
      currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Cleared only when the current activity itself is destroyed.
    if (activity == currentActivity) {
      currentActivity = null;
    }
  }

  /** Shows the ad if one isn't already showing. */
  public void showAdIfAvailable() {
    Log.e(LOG_TAG, "showAdIfAvailable");
    Log.e(LOG_TAG, "isShowingAd = " + isShowingAd);

    // The show happens only while ro_HarvardAdArgument is 0, and a successful show sets it to 1,
    // so at most one show happens until something resets the flag.
    if(!isShowingAd && isAdAvailable() && CJni.ro_HarvardAdArgument == 0)
    {
      Log.e(LOG_TAG, "#####Will show ad.");
      CJni.ro_UriHoneyReady = 0;
      CJni.ro_HarvardAdArgument = 1;

      FullScreenContentCallback fullScreenContentCallback =
              new FullScreenContentCallback() {
                  @Override
                  public void onAdDismissedFullScreenContent() {
                      // Set the reference to null so isAdAvailable() returns false.
                      appOpenAd = null;
                      isShowingAd = false;
                      // Starts the next load right after the ad closes, so one is ready for the
                      // next foreground.
                      loadAd();
                  }

                  @Override
                  public void onAdFailedToShowFullScreenContent(AdError adError) {
                      // Nothing showed: the ad is dropped, the flag is cleared and the next load
                      // starts.
                      appOpenAd = null;
                      CJni.ro_HarvardAdArgument = 0;
                      loadAd();
                  }

                  @Override
                  public void onAdShowedFullScreenContent() {
                      isShowingAd = true;
                  }
              };
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

      // currentActivity is null if the last activity has been destroyed and no new one has
      // started.
      appOpenAd.show(currentActivity);
      Log.e(LOG_TAG, "##################currentActivity " + currentActivity);
    } else{
        Log.e(LOG_TAG, "Can not show ad.");
        // Every call that cannot show an ad starts a load; loadAd returns at once if a valid ad
        // is already held.
        loadAd();
    }

  }

  /**
   * Static, so it is shared by every instance of the manager.
   */
  private static boolean isShowingAd = false;
}
