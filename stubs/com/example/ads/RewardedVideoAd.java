package com.example.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a rewarded-video ad network, which is not rebuilt here. A video is ready
 * LOAD_MILLIS after load() is called; show() plays a ready video at once and reports its reward.
 */
public class RewardedVideoAd {

    public static final long LOAD_MILLIS = 1000;

    public interface Listener {
        void onRewarded(int amount);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int reward;
    private final Listener listener;
    private boolean loaded;

    public RewardedVideoAd(int reward, Listener listener) {
        this.reward = reward;
        this.listener = listener;
    }

    public void load() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        }, LOAD_MILLIS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onRewarded(reward);
    }
}
