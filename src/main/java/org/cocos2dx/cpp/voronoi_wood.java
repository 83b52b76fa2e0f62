/*
 * Broadcast receiver that posts a notification titled with the app name and carrying the text from
 * R.string.content. It always uses notification id 1, so each receipt replaces any earlier
 * notification that is still showing.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import quarorix.pyramid.tripeaks.solitaire.card.R;

public class voronoi_wood extends BroadcastReceiver {
	/**
	 * The daily reminder that Game schedules: posts a notification on the app_name channel.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String channel = context.getString(com.bytedance.R.string.app_name);
		// From API 26 on, the builder needs a channel id, and the app name string is used as that
		// id; older versions use the constructor that takes no channel.
		Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(context, channel) : new Notification.Builder(context);
		builder.setSmallIcon(android.R.drawable.ic_popup_reminder).setContentTitle(channel)
				.setContentText(context.getString(R.string.content)).setAutoCancel(true);
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, builder.build());
	}
}
