package com.zalvelin.videopoker.bonus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fired when the player swipes the bonus notification away.
 */
public class DismissNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new BonusTrackEvent().setLabel("Notification dismissed").send();
    }
}
