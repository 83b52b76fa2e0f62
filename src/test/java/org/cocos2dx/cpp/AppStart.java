package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric (see the README): the launcher starts the splash, then the app
 * runs for some seconds; -Dmsgs=3,8,35 hands Game those message ids as native code would. Last,
 * the daily reminder is delivered and the notification it posts is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Log lines go to standard output, so a run from the command line shows them.
        ShadowLog.stream = System.out;
        AppHost host = new AppHost().start().run(5000);
        // With no msgs property the list holds one blank entry, which the check below skips.
        for (String id : System.getProperty("msgs", "").split(",")) {
            if (!id.isBlank()) {
                if (id.trim().equals("35")) {
                    // Native code owns this flag; it clears it before it asks for the start ad.
                    CJni.ro_HarvardAdArgument = 0;
                }
                System.out.println("---- native code sends message " + id.trim());
                // parseInt throws on an id that is not a number, ending the run.
                host.send(Integer.parseInt(id.trim()));
            }
        }
        // Three more seconds let shows and closes started by the messages finish.
        host.run(3000);

        // The daily reminder: Android would deliver it at its time; the host delivers it now.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE));
        // Game schedules the reminder at start; this gives null if none was scheduled, and the
        // next line then throws.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        System.out.println("---- reminder scheduled for " + new Date(alarm.getTriggerAtMs()) + ", delivered now");
        alarms.fireAlarm(alarm);
        // One step lets the delivered reminder post its notification.
        host.run(100);
        for (Notification notification : shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            System.out.println("---- notification on channel " + notification.getChannelId() + ": " + notification.extras.getString(Notification.EXTRA_TITLE) + " / " + notification.extras.getString(Notification.EXTRA_TEXT));
        }
    }
}
