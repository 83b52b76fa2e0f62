/*
 * Checks the reminder Game schedules when it starts. A shifted default time zone makes "now" a
 * chosen local time, and the alarm's distance must match the expected hours within two minutes.
 * Firing the alarm posts one notification on the app's channel.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final AppHost host = new AppHost();
    /**
     * Saved so end can restore the zone that reminderAheadFrom changes.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void end() {
        TimeZone.setDefault(zone);
        host.end();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE));
    }

    /** Starts Game in a time zone where it is now hour:minute, and gives how far ahead the reminder is. */
    private long reminderAheadFrom(int hour, int minute) {
        long now = new Date().getTime();
        // Gives the minutes to add to UTC so that local time is hour:minute, folded into
        // -720..719. Example: UTC 20:00 is 1200 minutes and 06:30 is 390. 390-1200+720 = -90;
        // floorMod gives 1350; minus 720 gives 630.
        int offset = Math.floorMod(hour * 60 + minute - (int) (now / 60000 % 1440) + 720, 1440) - 720;
        // A zone id such as GMT+10:30 (offset 630) or GMT-01:30 (offset -90).
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
        // Launching Game alone, without the splash, is enough to schedule the alarm.
        host.launch(new Intent(host.app, Game.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AdConfig.notificationActionPrefix + "_NOTIFICATION_MESSAGE", shadowOf(alarm.operation).getSavedIntent().getAction());
        // Measured from the same now used to pick the zone; assertAbout's slack absorbs the time
        // spent in between.
        return alarm.getTriggerAtMs() - now;
    }

    private static void assertAbout(double hours, long millis) {
        // 120000 ms is two minutes of slack either way.
        assertTrue(hours + " h, got " + millis + " ms", Math.abs(hours * 3600000 - millis) < 120000);
    }

    @Test
    public void reminderIsSetForTheNextTenOrEightOClock() {
        // 06:30 gives 10:00 the same day (3.5 h), 14:00 gives 20:00 (6 h), and 21:30 gives 20:00
        // the next day (22.5 h).
        assertAbout(3.5, reminderAheadFrom(6, 30));
        assertAbout(6, reminderAheadFrom(14, 0));
        assertAbout(22.5, reminderAheadFrom(21, 30));
    }

    @Test
    public void reminderPostsOneNotificationOnTheAppChannel() {
        host.launch(new Intent(host.app, Game.class));
        // Delivers the alarm now instead of at its time; the run lets the delivery post its
        // notification.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        host.run(100);
        List<Notification> posted = shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Card Game", notification.getChannelId());
        assertEquals("Come and play a round of cards with me.", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
