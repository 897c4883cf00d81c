package com.zalvelin.videopoker.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalvelin.videopoker.advertisment.AdsManager;
import com.zalvelin.videopoker.bonus.BonusTrackEvent;
import com.zalvelin.videopoker.ui.DeckHolder;
import com.zalvelin.videopoker.util.DataHolder;
import com.zalvelin.videopoker.util.FontUtil;
import com.zalvelin.videopoker.util.NotificationUtil;
import com.zalvelin.videopoker.util.SoundUtil;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

/**
 * The app's start: sets up the shared helpers every screen reads, then opens the game.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceUtil.init(this);
        DataHolder.init(getApplicationContext());
        DataHolder.getInstance().setPlaySound(PreferenceUtil.get().isSoundOn());
        DeckHolder.init(this);
        SoundUtil.init(this);
        NotificationUtil.init(this);
        FontUtil.context = getApplicationContext();
        AdsManager.getInstance().init(this);

        if (getIntent().getBooleanExtra(NotificationUtil.NOTIFICATION_KEY, false)) {
            new BonusTrackEvent().setLabel("Notification opened").send();
        }

        // A game screen left from before is replaced, since the helpers it holds were just made anew.
        Intent intent = new Intent(this, MainGameActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
