package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class voronoi_wood extends BroadcastReceiver {
	/**
	 * The body is empty, so any broadcast routed here is received and ignored.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
