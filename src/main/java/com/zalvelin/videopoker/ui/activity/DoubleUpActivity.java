/*
 * Double-up screen that receives a win amount and name through the intent and lets the player
 * guess high or low to double it, bank half, or collect. Guesses are made by the embedded
 * fragment, which reports back through onCardGuessed. Every ending path disables the buttons,
 * records best streak, best hand total and best balance, then finishes after a short delay.
 */
package com.zalvelin.videopoker.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.ui.fragments.DoubleUpFragment;
import com.zalvelin.videopoker.util.IntentUtil;
import com.zalvelin.videopoker.util.NotificationUtil;
import com.zalvelin.videopoker.util.SoundUtil;
import com.zalvelin.videopoker.util.TextAnimationUtils;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

public class DoubleUpActivity extends BaseActivity implements DoubleUpFragment.DoubleUpFragmentCallback {
    @BindView(R.id.currentCoins)
    TextView currentCoins;
    @BindView(R.id.coinsLayout)
    LinearLayout coinsLayout;
    @BindView(R.id.winName)
    TextView winName;
    @BindView(R.id.currentWinStatic)
    TextView currentWinStatic;
    @BindView(R.id.currentWin)
    TextView currentWinTextView;
    @BindView(R.id.winBox)
    LinearLayout winBox;
    @BindView(R.id.lowButton)
    Button lowButton;
    @BindView(R.id.halfButton)
    Button halfButton;
    @BindView(R.id.collectButton)
    Button collectButton;
    @BindView(R.id.highButton)
    Button highButton;
    @BindView(R.id.winLayout)
    LinearLayout winLayout;
    private DoubleUpFragment doubleUpFragment;
    /**
     * Correct guesses in this session, compared with the stored best when the screen ends.
     */
    private int cardsGuessed = 0;
    private long currentWin;
    /**
     * Coins actually banked from this hand through halving and collecting.
     */
    private long handCoinsWon = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivyt_double_up);
        ButterKnife.bind(this);
        // Read as an int and widened; 0 if the extra is absent.
        currentWin = getIntent().getIntExtra(IntentUtil.WIN_AMOUNT,0);
        winName.setText(getIntent().getStringExtra(IntentUtil.WIN_NAME));
        currentWinTextView.setText(getString(R.string.current_win,""+currentWin));
        currentCoins.setText(""+PreferenceUtil.get().getBalance());
        doubleUpFragment = (DoubleUpFragment)getFragmentManager().findFragmentById(R.id.doubleUpFragment);
    }

    @OnClick(R.id.highButton)
    public void onHighClicked(){
        doubleUpFragment.doubleUp(true);
    }

    @OnClick(R.id.lowButton)
    public void onLowClicked(){
        doubleUpFragment.doubleUp(false);
    }

    @OnClick(R.id.halfButton)
    public void onHalfClicked(){
        // Blocks halving a win of 1, which would bank 1 and leave 0.
        if (currentWin == 1) return;
        // The banked part is the larger half on odd amounts: 7 banks 4 and leaves 3; 8 banks 4 and
        // leaves 4.
        long increase = currentWin - currentWin/2;
        handCoinsWon+=increase;
        currentWin/=2;
        currentWinTextView.setText(getString(R.string.current_win,""+currentWin));
        PreferenceUtil.get().increaseBalance(increase);
        currentCoins.setText(""+PreferenceUtil.get().getBalance());
        TextAnimationUtils.animateDoubleUp(coinsLayout);
    }

    @OnClick(R.id.collectButton)
    public void onCollectClicked(){
        collectButton.setEnabled(false);
        highButton.setEnabled(false);
        lowButton.setEnabled(false);
        // Collect banks the full remaining win and ends the screen.
        handCoinsWon+=currentWin;
        PreferenceUtil.get().increaseBalance(currentWin);
        currentCoins.setText(""+PreferenceUtil.get().getBalance());
        TextAnimationUtils.animateDoubleUp(coinsLayout);
        disableButtonsAndFinish();
    }

    @Override
    public void onBackPressed() {
        // Ends without banking currentWin; only coins already banked by halving are kept.
        disableButtonsAndFinish();
    }

    @Override
    public void onCardGuessed(boolean correct) {
        if (correct){
            // Doubling, e.g. 50 becomes 100, before the fragment shows a new card.
            currentWin*=2;
            currentWinTextView.setText(getString(R.string.current_win,""+currentWin));
            SoundUtil.getInstance().playSound(R.raw.double_up);
            TextAnimationUtils.animateDoubleUp(winLayout);
            doubleUpFragment.addCard(true);
            cardsGuessed++;
        }else {
            // A wrong guess banks nothing more; the stake shown is reset to zero.
            currentWinTextView.setText(getString(R.string.current_win,"0"));
            NotificationUtil.showToast("You lost the coins");
            disableButtonsAndFinish();
        }
    }

    private void disableButtonsAndFinish(){
        collectButton.setEnabled(false);
        highButton.setEnabled(false);
        lowButton.setEnabled(false);
        halfButton.setEnabled(false);
        // Stats are written before the delayed finish so they are stored even if the activity is
        // torn down early.
        checkForMaxGuessed();
        checkForMaxCoinsFromHand();
        setMaxChips();
        // The Handler binds to the main looper here; the 800 ms delay lets the coin animation and
        // feedback show before the exit transition.
        new Handler()
            .postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    overridePendingTransition(R.anim.slide_in_bottom,R.anim.slide_out_top);
                }
            },800);
    }

    private void checkForMaxGuessed(){
        if (cardsGuessed > PreferenceUtil.get().getMaxCardsGuessed()) PreferenceUtil.get().setMaxCardsGuessed(cardsGuessed);
    }

    private void checkForMaxCoinsFromHand(){
        if (handCoinsWon > PreferenceUtil.get().getMaxCoinsFromHand()) PreferenceUtil.get().setMaxCoinsFromHand(handCoinsWon);
    }
}
