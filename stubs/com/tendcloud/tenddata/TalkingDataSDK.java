package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the TalkingData analytics SDK (an outside service, not rebuilt): this device has no
 * advertising id to give.
 */
public class TalkingDataSDK {

    public static String getOAID(Context context) {
        Log.i("TalkingDataSDK", "getOAID: none on this device");
        return "";
    }
}
