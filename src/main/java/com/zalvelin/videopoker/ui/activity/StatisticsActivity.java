/*
 * Shows the saved statistics, read once in onCreate from PreferenceUtil. Hands lost are not stored
 * but worked out as hands played minus hands won, and both shares are percentages of hands played.
 * The list of how often each winning hand came is filled by StatListAdapter, and the back button
 * only closes the screen.
 */
package com.zalvelin.videopoker.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.ui.adapter.StatListAdapter;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

/**
 * Shows the hands played, won and lost, the double up and single hand records, and how often each
 * winning hand came.
 */
public class StatisticsActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields in onCreate; before that they are null.
     */
    @BindView(R.id.handsPlayedStat)
    TextView mHandsPlayedStat;
    @BindView(R.id.handsWonStat)
    TextView mHandsWonStat;
    @BindView(R.id.handsLostStat)
    TextView mHandsLostStat;
    @BindView(R.id.maxCardsGuessedStat)
    TextView mMaxCardsGuessedStat;
    @BindView(R.id.winPercentage)
    TextView mWinPercentage;
    @BindView(R.id.lostPercentage)
    TextView mLostPercentage;
    @BindView(R.id.maxCoinsFromHand)
    TextView mMaxCoinsFromHand;
    @BindView(R.id.parentLayout)
    LinearLayout mParentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        // Binding must follow setContentView, since it looks the views up in the layout that call
        // sets.
        ButterKnife.bind(this);

        PreferenceUtil preferenceUtil = PreferenceUtil.get();
        int handsPlayed = preferenceUtil.getSavedHandsPlayed();
        int handsWon = preferenceUtil.getSavedWins();
        // Example: 10 played and 7 won gives 3 lost.
        int handsLost = handsPlayed - handsWon;
        mHandsPlayedStat.setText(getString(R.string.hands_played, handsPlayed));
        mHandsWonStat.setText(getString(R.string.hands_won, handsWon));
        mHandsLostStat.setText(getString(R.string.hands_lost, handsLost));
        // With 10 played and 7 won, the two shares are 70.0 and 30.0.
        mWinPercentage.setText(getString(R.string.win_percentage, percentage(handsWon, handsPlayed)));
        mLostPercentage.setText(getString(R.string.lost_percentage, percentage(handsLost, handsPlayed)));
        mMaxCardsGuessedStat.setText(getString(R.string.max_cards_guessed, preferenceUtil.getMaxCardsGuessed()));
        mMaxCoinsFromHand.setText(getString(R.string.max_coins_from_hand, preferenceUtil.getMaxCoinsFromHand()));

        ((ListView) findViewById(R.id.statList)).setAdapter(new StatListAdapter());
    }

    /**
     * With no hands played both shares are 0.
     */
    private static float percentage(int count, int handsPlayed) {
        // The count is multiplied by 100f first, so the division is done in float: 1 of 3 gives
        // 33.33…, not 0.
        return handsPlayed == 0 ? 0 : count * 100f / handsPlayed;
    }

    /**
     * Bound by ButterKnife.bind in onCreate.
     */
    @OnClick(R.id.backButton)
    void onBackClicked() {
        finish();
    }
}
