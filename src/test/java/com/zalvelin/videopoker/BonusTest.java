/*
 * Checks the timed bonus from start to finish: the first start pays it and sets an alarm four
 * hours after the stored bonus time. Firing that alarm posts the notification. A second start
 * inside the interval pays nothing and clears the notification.
 */
package com.zalvelin.videopoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

public class BonusTest extends AppTestBase {

    private static final long FOUR_HOURS = 4 * AlarmManager.INTERVAL_HOUR;

    @Test
    public void theBonusIsGivenOncePerIntervalAndItsNotificationIsScheduled() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        startApp();
        // The first start already pays the 500-chip bonus, shown by the toast.
        assertEquals(1500, PreferenceUtil.get().getBalance());
        assertEquals("Bonus: 500 free chips!", lastToast());
        long given = PreferenceUtil.get().getLastBonusTime();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        // The alarm is set for the stored bonus time plus the interval, as giveBonusIfDue sets it.
        assertEquals(given + FOUR_HOURS, alarm.getTriggerAtMs());

        // Sending the alarm's intent runs BonusReceiver, which posts the notification.
        alarm.operation.send();
        idle(0);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 100.
        assertNotNull(shadowOf(notifications).getNotification(100));

        startApp();
        // Unchanged, because fewer than four hours have passed since the last bonus. The second
        // onResume has also cleared the notification.
        assertEquals(1500, PreferenceUtil.get().getBalance());
        assertNull(shadowOf(notifications).getNotification(100));
    }
}
