/*
 * The game screen takes a hand from bet to settlement. onClick routes presses: Deal charges the
 * bet through PreferenceUtil and asks DrawCardsFragment for cards, and the fragment reports back
 * through onStateChanged, canDraw and evaluateHand. Those callbacks share two fields: handInPlay
 * locks the bet from the deal until endHand, and pendingWin holds a win until Collect or Double Up
 * settles it. onResume pays the timed chip bonus and sets the alarm for the next one.
 * PreferenceUtil, DataHolder and the other shared helpers must already be set up, which
 * SplashActivity does before it opens this screen.
 */
package com.zalvelin.videopoker.ui.activity;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.bonus.BonusReceiver;
import com.zalvelin.videopoker.domain.BetListener;
import com.zalvelin.videopoker.iap.PurchaseActivity;
import com.zalvelin.videopoker.ui.BetView;
import com.zalvelin.videopoker.ui.ChipAnimationView;
import com.zalvelin.videopoker.ui.ChipContainer;
import com.zalvelin.videopoker.ui.adapter.WinQuotaAdapter;
import com.zalvelin.videopoker.ui.fragments.DrawCardsFragment;
import com.zalvelin.videopoker.ui.view.AnimatedToastView;
import com.zalvelin.videopoker.ui.view.CoinsView;
import com.zalvelin.videopoker.util.AnimationUtils;
import com.zalvelin.videopoker.util.DataHolder;
import com.zalvelin.videopoker.util.IntentUtil;
import com.zalvelin.videopoker.util.NotificationUtil;
import com.zalvelin.videopoker.util.SoundUtil;
import com.zalvelin.videopoker.util.Supplier;
import com.zalvelin.videopoker.util.WinningValues;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

/**
 * The game table: bet with the chips, deal, hold, draw, then collect the win or double it up.
 */
public class MainGameActivity extends BaseActivity implements DrawCardsFragment.Callback, BetListener,
        ChipContainer.ChipContainerCallback, View.OnClickListener {

    /**
     * Kept in DataHolder. DEFAULT is before any deal, DRAW1 is after the deal while holds can be
     * picked, and DRAW2 is after the draw.
     */
    public enum GameState {
        DEFAULT, DRAW1, DRAW2
    }

    /**
     * Wins paying at least four of a kind play the big win sound.
     */
    private static final int BIG_WIN_FACTOR = WinningValues.POKER.getFactor();
    /**
     * Four hours in milliseconds. It is both the minimum gap between bonuses and the offset of the
     * alarm that announces the next one.
     */
    private static final long BONUS_INTERVAL = 4 * AlarmManager.INTERVAL_HOUR;
    private static final int BONUS_CHIPS = 500;

    /**
     * Found in onCreate; every handler below assumes they are set.
     */
    private CoinsView coinsView;
    private BetView betView;
    private ChipContainer chipContainer;
    private ChipAnimationView chipAnimationView;
    private DrawCardsFragment drawCardsFragment;
    private Button dealButton;
    private Button collectButton;
    private Button doubleUpButton;
    private Button soundButton;

    /**
     * From the deal until the hand is settled; the bet stays as dealt meanwhile.
     */
    private boolean handInPlay;
    /**
     * The win waiting for Collect or Double Up, else null.
     */
    private WinningValues pendingWin;

    /**
     * AnimatedToastView is set up before anything can announce a win. The bet listener is
     * registered last, after the views it updates exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_game);
        AnimatedToastView.init(getWindowManager());

        coinsView = findViewById(R.id.coinsView);
        betView = findViewById(R.id.betView);
        chipContainer = findViewById(R.id.chipContainer);
        chipAnimationView = findViewById(R.id.chipAnimationView);
        dealButton = findViewById(R.id.dealButton);
        collectButton = findViewById(R.id.collectButton);
        doubleUpButton = findViewById(R.id.doubleUpButton);
        soundButton = findViewById(R.id.soundButton);
        drawCardsFragment = (DrawCardsFragment) getFragmentManager().findFragmentById(R.id.drawCardsFragment);
        ((GridView) findViewById(R.id.payTable)).setAdapter(new WinQuotaAdapter());

        // The statistics button has no field and is only wired to the shared onClick.
        for (Button button : new Button[]{dealButton, collectButton, doubleUpButton, soundButton,
                findViewById(R.id.statisticsButton)}) {
            button.setOnClickListener(this);
        }
        chipContainer.setCallback(this);
        // The supplier is asked on each animation, so it reads betView's screen position after
        // layout and not at creation time.
        chipAnimationView.setEndPositionSupplier(new Supplier<int[]>() {
            @Override
            public int[] supply() {
                int[] position = new int[2];
                betView.getLocationOnScreen(position);
                return position;
            }
        });

        PreferenceUtil.get().setBetListener(this);
        showSoundState();
        drawCardsFragment.prepareForFirst();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The notification is cleared on every resume, because a due bonus is paid right here
        // instead.
        NotificationUtil.clearBonusNotification(this);
        giveBonusIfDue();
    }

    /**
     * Example: with the last bonus at time T, a resume at T + 3h returns early. A resume at T + 4h
     * adds 500 chips, stores the new time and sets the alarm for 4h later.
     */
    private void giveBonusIfDue() {
        long now = System.currentTimeMillis();
        // Wall-clock time is used, so a clock set back makes the difference negative and no bonus
        // is paid until the full interval has passed again.
        if (now - PreferenceUtil.get().getLastBonusTime() < BONUS_INTERVAL) return;
        PreferenceUtil.get().increaseBalance(BONUS_CHIPS);
        PreferenceUtil.get().setLastBonusTime(now);
        setMaxChips();
        NotificationUtil.showToast(getString(R.string.bonus_awarded, BONUS_CHIPS));
        BonusReceiver.schedule(this, now + BONUS_INTERVAL);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dealButton:
                onDealClicked();
                break;
            case R.id.collectButton:
                // pendingWin is set here, since Collect and Double Up only fade in after
                // evaluateHand stores a win. The tests show a full house paying 3 × bet.
                PreferenceUtil.get().increaseCoins(pendingWin);
                setMaxChips();
                endHand();
                break;
            case R.id.doubleUpButton:
                // DoubleUpActivity banks what the player keeps, so nothing is paid here.
                IntentUtil.startDoubleUpActivity(this, pendingWin.getFactor() * PreferenceUtil.get().getBet(),
                        getString(pendingWin.getNameResId()));
                // The hand ends as soon as Double Up opens, so Deal is already enabled when the
                // player returns.
                endHand();
                break;
            case R.id.statisticsButton:
                startActivity(new Intent(this, StatisticsActivity.class));
                break;
            case R.id.soundButton:
                // The choice is written both to preferences, for the next launch, and to
                // DataHolder, which the running app reads.
                boolean soundOn = !PreferenceUtil.get().isSoundOn();
                PreferenceUtil.get().setIsSoundOn(soundOn);
                DataHolder.getInstance().setPlaySound(soundOn);
                showSoundState();
                break;
        }
    }

    private void onDealClicked() {
        // In DRAW1 the Deal button acts as Draw and charges nothing. Otherwise a new hand starts
        // only if the bet can be paid.
        if (DataHolder.getInstance().getGameState() == GameState.DRAW1) {
            drawCardsFragment.drawSecond();
        } else if (!PreferenceUtil.get().canDeal()) {
            NotificationUtil.showToast(R.string.not_enough_coins);
        } else {
            // The bet is charged before the cards come out; for example, a balance of 100 at a bet
            // of 10 leaves 90.
            PreferenceUtil.get().decreaseCoins();
            setHandInPlay(true);
            drawCardsFragment.drawFirst();
        }
    }

    private void setHandInPlay(boolean handInPlay) {
        this.handInPlay = handInPlay;
        // The button inside betView is disabled together with the chip lock in onChipClicked.
        betView.findViewById(R.id.x_button).setEnabled(!handInPlay);
    }

    /**
     * The buttons are faded out only when a win was pending, because after a loss they were never
     * shown.
     */
    private void endHand() {
        if (pendingWin != null) {
            pendingWin = null;
            AnimationUtils.fadeOutView(collectButton);
            AnimationUtils.fadeOutView(doubleUpButton);
        }
        setHandInPlay(false);
        dealButton.setEnabled(true);
    }

    private void showSoundState() {
        soundButton.setText(PreferenceUtil.get().isSoundOn() ? R.string.sound_on : R.string.sound_off);
    }

    @Override
    public void evaluateHand(WinningValues values) {
        // Every outcome is counted, LOSE included, so the statistics screen can read per-hand
        // counts.
        PreferenceUtil.get().incrementNumberOfWinningValue(values);
        if (values == WinningValues.LOSE) {
            NotificationUtil.showToast(values.getNameResId());
            endHand();
            return;
        }
        pendingWin = values;
        // Deal stays off until the win is collected or doubled, so a new hand cannot start over an
        // unpaid win.
        dealButton.setEnabled(false);
        AnimatedToastView.show(this, values.getNameResId());
        SoundUtil.getInstance().playSound(values.getFactor() >= BIG_WIN_FACTOR ? R.raw.big_win : R.raw.small_win);
        AnimationUtils.fadeInView(collectButton);
        AnimationUtils.fadeInView(doubleUpButton);
    }

    @Override
    public void onStateChanged(GameState newState) {
        DataHolder.getInstance().setGameState(newState);
        dealButton.setText(newState == GameState.DRAW1 ? R.string.draw : R.string.deal);
    }

    @Override
    public void canDraw(boolean value) {
        // After the draw, Deal stays off until the hand is settled.
        dealButton.setEnabled(value && (DataHolder.getInstance().getGameState() == GameState.DRAW1 || !handInPlay));
    }

    @Override
    public void onBetChanged(int currentBet) {
        betView.setBet(currentBet);
        // The balance and the chips' availability are redrawn with the bet, because the tests
        // change the balance through preferences and expect the chips to follow.
        coinsView.setCoins(PreferenceUtil.get().getBalance());
        chipContainer.onBetChanged();
    }

    @Override
    public void onChipClicked(int chipValue, int chipRes, int[] pos) {
        // Chip taps are ignored during a hand, so the bet cannot grow after it was charged.
        if (!handInPlay) {
            chipAnimationView.animateChip(chipValue, chipRes, pos);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing extra counts as 0 chips.
        if (requestCode == PurchaseActivity.PURCHASE_REQUEST_CODE && resultCode == RESULT_OK) {
            PreferenceUtil.get().increaseBalance(data.getIntExtra(PurchaseActivity.CHIPS_EXTRA, 0));
            setMaxChips();
        } else if (requestCode == IntentUtil.DOUBLE_UP_REQUEST_CODE) {
            // Any result code lands here: DoubleUpActivity has already banked the winnings, so the
            // screen only redraws the bet and the balance.
            onBetChanged(PreferenceUtil.get().getBet());
        }
    }
}
