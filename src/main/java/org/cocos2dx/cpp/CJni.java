package org.cocos2dx.cpp;

import android.app.Activity;

/**
 * Static fields that native code and the Java side share.
 */
public class CJni {

    /** Set by AppOpenAdManager.onStart; message 35 asks it for an app-open ad. */
    public static AppOpenAdManager ro_ChampionWsdl = null;
    /** 1 once an app-open ad has shown; no other shows until it is 0 again. */
    public static int ro_HarvardAdArgument = 0;
    /** 1 while an app-open ad is loaded and not yet shown. */
    public static int ro_UriHoneyReady = 0;
    /** The game activity, set in Game.onCreate. */
    public static Activity ro_Missing = null;
}
