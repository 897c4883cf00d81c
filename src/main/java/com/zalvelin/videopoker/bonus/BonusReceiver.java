package com.zalvelin.videopoker.bonus;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvelin.videopoker.util.NotificationUtil;

/**
 * Fired by the alarm set when a bonus is given, once the next bonus is due; it posts the bonus
 * notification.
 */
public class BonusReceiver extends BroadcastReceiver {

    /**
     * A new schedule replaces the previous one, since the pending intent is the same.
     */
    public static void schedule(Context context, long triggerAtMillis) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, BonusReceiver.class), 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, triggerAtMillis, pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationUtil.postBonusNotification(context);
    }
}
