/*
 * Shows custom centered toasts and posts or cancels a single bonus notification. init stores the
 * application context and an inflater in static fields, and both toast methods depend on it having
 * run. Tapping the bonus notification opens SplashActivity with a flag extra, and swiping it away
 * broadcasts to DismissNotificationReceiver. The notification is posted and cancelled under one
 * fixed ID, so a new post replaces the old one.
 */
package com.zalvelin.videopoker.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.bonus.BonusTrackEvent;
import com.zalvelin.videopoker.bonus.DismissNotificationReceiver;
import com.zalvelin.videopoker.ui.activity.SplashActivity;

public class NotificationUtil {

    public static final String NOTIFICATION_KEY = "notification_key";
    /**
     * Shared by postBonusNotification and clearBonusNotification, so clearing removes the
     * notification that posting created.
     */
    private static final int BONUS_NOTIFICATION_ID = 100;

    private static Context mContext;
    private static LayoutInflater mInflater;

    public static void init(Context c) {
        // The application context outlives any activity, so these statics keep no activity alive.
        mContext = c.getApplicationContext();
        mInflater = LayoutInflater.from(mContext);
    }

    @SuppressWarnings("unused")
    public static void showToast(int msg) {
        // Resolves the string resource id, then passes the text to the String overload.
        showToast(mContext.getResources().getString(msg));
    }

    public static void showToast(String msg) {
        Toast toast = new Toast(mContext);
        // The inflated layout must contain a TextView with id text; no parent is passed because a
        // toast view has none.
        View view = mInflater.inflate(R.layout.toast_win, null);
        TextView textView = view.findViewById(R.id.text);
        textView.setText(msg);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Method for showing bonus notification
     */
    public static void postBonusNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        /**
         * Fire Splash activity from notification
         */
        Intent mainActivityIntent = new Intent(context, SplashActivity.class);

        /**
         * Mark the intent as coming from the notification
         */
        mainActivityIntent.putExtra(NOTIFICATION_KEY, true);
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's extras
        // instead of keeping the old ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        /**
         * Create intent which fires on dismiss.
         */
        Intent dismissIntent = new Intent(context, DismissNotificationReceiver.class);
        // Fires when the user clears the notification, through setDeleteIntent below.
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(context, 0, dismissIntent, 0);

        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.bonus_text))
                .setSmallIcon(R.drawable.ic_notification)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(dismissPendingIntent);

        /**
         * Notification channels used for Android O and later versions
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so repeated
            // posts are fine. On Android O and later the channel must exist before notify, or the
            // notification is not shown.
            NotificationChannel channel = new NotificationChannel("normal_channel_id", "Collect Bonus", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channel.getId());
        }
        notificationManager.notify(BONUS_NOTIFICATION_ID, builder.build());

        // The event is created, labelled and sent only after notify has been called.
        BonusTrackEvent bonusTrackEvent = new BonusTrackEvent();
        bonusTrackEvent.setLabel("Notification posted");
        bonusTrackEvent.send();
    }

    public static void clearBonusNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(BONUS_NOTIFICATION_ID);
    }
}
