/*
 * Process-wide singleton that holds the current game state, an animation-running flag and the
 * sound on/off flag that SoundUtil reads before it plays. init must run before getInstance, which
 * otherwise returns null. Each init call replaces the instance, which resets all fields to their
 * defaults.
 */
package com.zalvelin.videopoker.util;

import android.content.Context;

import com.zalvelin.videopoker.ui.activity.MainGameActivity;

public class DataHolder {

    private static DataHolder instance;

    private Context context;
    /**
     * tells us in which state game currently is
     */
    private MainGameActivity.GameState gameState = MainGameActivity.GameState.DEFAULT;
    /**
     * tells us is currently running animation
     */
    private boolean animationRunning;

    /**
     * Starts false, so SoundUtil.playSound stays silent until setPlaySound(true) is called.
     */
    private boolean playSound;

    private DataHolder(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new DataHolder(context);
    }

    public static DataHolder getInstance() {
        return instance;
    }

    public MainGameActivity.GameState getGameState() {
        return gameState;
    }

    public void setGameState(MainGameActivity.GameState gameState) {
        this.gameState = gameState;
    }

    public boolean isAnimationRunning() {
        return animationRunning;
    }

    public void setAnimationRunning(boolean animationRunning) {
        this.animationRunning = animationRunning;
    }

    public boolean isPlaySound() {
        return playSound;
    }

    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
    }
}
