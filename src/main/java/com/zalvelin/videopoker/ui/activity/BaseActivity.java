/*
 * Base activity that keeps the screen fullscreen, routes volume keys to the music stream, and
 * records the best balance, pushing it to a games leaderboard when the player is signed in.
 */
package com.zalvelin.videopoker.ui.activity;

import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.games.Games;
import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.gameutils.BaseGameActivity;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

public abstract class BaseActivity extends BaseGameActivity {
    private View decorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decorView = getWindow().getDecorView();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on focus gain and resume because the system can restore the bars, for example
        // after a dialog.
        hideSystemUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSystemUI();
    }

    public void hideSystemUI() {
        // Sticky immersive flags exist from KitKat; older versions fall back to the plain
        // fullscreen window flag, which leaves the navigation bar shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
        }
        else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Stores the balance as the new maximum only when it is strictly higher, and submits it only
     * while the client is connected and signed in; otherwise the stored maximum still rises.
     */
    protected final void setMaxChips(){
        long balance = PreferenceUtil.get().getBalance();
        if (balance > PreferenceUtil.get().getMaxChips()) {
            PreferenceUtil.get().setMaxChips(balance);
            if (getApiClient().isConnected() && isSignedIn()){
                uploadHighScore();
            }
        }
    }

    protected final void uploadHighScore(){
        Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_poker_leader_board), PreferenceUtil.get().getMaxChips());
    }
}
