/*
 * Builds one AppOpenAdManager when the process starts and keeps it where tests can reach it.
 */
package org.cocos2dx.cpp;

import android.app.Application;

public class MyApplication extends Application {

    AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager(this);
    }
}
