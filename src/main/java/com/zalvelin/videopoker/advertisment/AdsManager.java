package com.zalvelin.videopoker.advertisment;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.ads.RewardedVideoAd;
import com.zalvelin.videopoker.iap.PurchaseActivity;

/**
 * Wraps the rewarded-video ad network. init must run before a video can be ready; each reward is
 * sent as a local broadcast of ACTION_CHIPS_AWARDED, and the next video is then loaded.
 */
public class AdsManager implements RewardedVideoAd.Listener {

    public static final String ACTION_CHIPS_AWARDED = "com.zalvelin.videopoker.ACTION_CHIPS_AWARDED";
    /**
     * Chips that one watched video gives.
     */
    public static final int VIDEO_REWARD_CHIPS = 100;

    private static AdsManager instance;

    private Context context;
    private RewardedVideoAd rewardedVideoAd;

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        rewardedVideoAd = new RewardedVideoAd(VIDEO_REWARD_CHIPS, this);
        rewardedVideoAd.load();
    }

    public boolean isRewardedVideoReady() {
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }

    public void showRewardedVideo() {
        rewardedVideoAd.show();
    }

    @Override
    public void onRewarded(int amount) {
        Intent intent = new Intent(ACTION_CHIPS_AWARDED);
        intent.putExtra(PurchaseActivity.CHIPS_EXTRA, amount);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        rewardedVideoAd.load();
    }
}
