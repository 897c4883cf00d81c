/*
 * Opens DoubleUpActivity straight from an intent with WIN_AMOUNT and WIN_NAME, as the game screen
 * sends it. The tests then check what Half, a right guess, a wrong guess, Collect and Back put
 * into the balance. Each test measures against the balance taken just after startApp, so the start
 * bonus does not count.
 */
package com.zalvelin.videopoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.ui.DeckHolder;
import com.zalvelin.videopoker.ui.activity.DoubleUpActivity;
import com.zalvelin.videopoker.util.IntentUtil;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

import org.junit.Test;

/**
 * The double up screen's rules, on a win handed over as the game screen does.
 */
public class DoubleUpTest extends AppTestBase {

    /**
     * Recorded after startApp, so each assertion counts only what the double up banks.
     */
    private long startBalance;

    private DoubleUpActivity openWithWin(int win) {
        startApp();
        startBalance = PreferenceUtil.get().getBalance();
        Intent intent = new Intent(main, DoubleUpActivity.class);
        intent.putExtra(IntentUtil.WIN_AMOUNT, win);
        intent.putExtra(IntentUtil.WIN_NAME, "Flush");
        return open(DoubleUpActivity.class, intent);
    }

    private static void guessRight(DoubleUpActivity doubleUp) {
        // The test's guessing rule: above 7 means High, otherwise Low, going by the face-down card
        // at index 0.
        int faceDown = DeckHolder.getInstance().getDoubleCards().get(0).getNumberValue();
        click(doubleUp, faceDown > 7 ? R.id.highButton : R.id.lowButton);
        idle(500);
    }

    @Test
    public void halfBanksTheLargerHalfUntilTheWinIsOne() {
        // Example: Half on 7 banks 4 and leaves 3. Half on 3 banks 2 and leaves 1, and Half on 1
        // banks nothing, so the total banked is 6.
        DoubleUpActivity doubleUp = openWithWin(7);
        click(doubleUp, R.id.halfButton);
        assertEquals(startBalance + 4, PreferenceUtil.get().getBalance());
        assertEquals("Current win: 3", text(doubleUp, R.id.currentWin));
        click(doubleUp, R.id.halfButton);
        click(doubleUp, R.id.halfButton);
        assertEquals(startBalance + 6, PreferenceUtil.get().getBalance());
        assertEquals("Current win: 1", text(doubleUp, R.id.currentWin));
        assertEquals(String.valueOf(startBalance + 6), text(doubleUp, R.id.currentCoins));
    }

    @Test
    public void aWrongGuessLosesOnlyWhatIsNotBanked() {
        DoubleUpActivity doubleUp = openWithWin(10);
        // Fixing the card at index 1 as a 5 makes the second guess, High, lose.
        DeckHolder.getInstance().getDoubleCards().set(1, new CardModel(CardModel.HEARTS, 5));
        click(doubleUp, R.id.halfButton);
        guessRight(doubleUp);
        // 10 halved leaves 5, and the right guess doubles it back to 10.
        assertEquals("Current win: 10", text(doubleUp, R.id.currentWin));

        click(doubleUp, R.id.highButton);
        idle(500);
        assertEquals("Current win: 0", text(doubleUp, R.id.currentWin));
        assertEquals("You lost the coins", lastToast());
        assertFalse(doubleUp.findViewById(R.id.halfButton).isEnabled());
        idle(1000);
        assertTrue(doubleUp.isFinishing());
        // Only the 5 banked by Half stays; the 10 on the table is lost. The banked 5 is also
        // recorded as the best single-hand win.
        assertEquals(startBalance + 5, PreferenceUtil.get().getBalance());
        assertEquals(1, PreferenceUtil.get().getMaxCardsGuessed());
        assertEquals(5, PreferenceUtil.get().getMaxCoinsFromHand());
    }

    @Test
    public void collectBanksTheRestAndBackBanksNothingMore() {
        DoubleUpActivity doubleUp = openWithWin(9);
        click(doubleUp, R.id.halfButton);
        click(doubleUp, R.id.collectButton);
        // Half banks 5 of the 9 and Collect banks the other 4.
        assertEquals(startBalance + 9, PreferenceUtil.get().getBalance());
        assertEquals(9, PreferenceUtil.get().getMaxCoinsFromHand());
        idle(1000);
        assertTrue(doubleUp.isFinishing());

        DoubleUpActivity again = openWithWin(40);
        again.onBackPressed();
        idle(1000);
        assertTrue(again.isFinishing());
        // startBalance was taken again when the second screen opened, so this shows that backing
        // out of a 40-chip win banks none of it.
        assertEquals(startBalance, PreferenceUtil.get().getBalance());
    }
}
