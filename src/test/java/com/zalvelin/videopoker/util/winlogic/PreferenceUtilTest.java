/*
 * Tests PreferenceUtil against Robolectric's application context: bet limits, bet-change
 * notifications, values saved across a re-init, coin math for deals and wins, and hand counters.
 * Each test re-inits the singleton and registers a listener that records every bet it hears, in
 * order.
 */
package com.zalvelin.videopoker.util.winlogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvelin.videopoker.domain.BetListener;
import com.zalvelin.videopoker.util.WinningValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {

    private PreferenceUtil preferences;
    private final List<Integer> heard = new ArrayList<>();

    @Before
    public void setUp() {
        PreferenceUtil.init(RuntimeEnvironment.getApplication());
        preferences = PreferenceUtil.get();
        preferences.setBetListener(new BetListener() {
            @Override
            public void onBetChanged(int currentBet) {
                heard.add(currentBet);
            }
        });
    }

    @Test
    public void betStaysWithinTheBalanceAndEveryChangeIsHeard() {
        // A fresh store starts with a balance of 1000 and a bet of 10.
        assertEquals(1000, preferences.getBalance());
        assertEquals(10, preferences.getBet());
        preferences.addBet(990);
        // 10 + 990 reaches the balance exactly, and the next addBet(10) is held at 1000 because
        // the bet cannot exceed the balance.
        assertEquals(1000, preferences.getBet());
        preferences.addBet(10);
        assertEquals(1000, preferences.getBet());
        assertTrue(preferences.canDeal());

        preferences.setBalance(999);
        // A bet of 1000 against a balance of 999 cannot be dealt.
        assertFalse(preferences.canDeal());
        preferences.setBet(0);
        assertEquals(0, preferences.getBet());
        // The leading 10 is the bet heard before any addBet. The clamped add still reports 1000,
        // and setBet(0) reports 0.
        assertEquals(List.of(10, 1000, 1000, 0), heard);
    }

    @Test
    public void theSavedBetCountsAfterARestart() {
        preferences.setBet(40);
        preferences.setBalance(30);
        // Re-init reloads the saved bet of 40 and balance of 30, and a bet above the balance
        // blocks the deal.
        PreferenceUtil.init(RuntimeEnvironment.getApplication());
        assertFalse(PreferenceUtil.get().canDeal());

        PreferenceUtil.init(RuntimeEnvironment.getApplication());
        PreferenceUtil.get().setBalance(1000);
        PreferenceUtil.get().addBet(10);
        // The saved bet of 40 plus 10 gives 50 once the balance allows it.
        assertEquals(50, PreferenceUtil.get().getBet());
    }

    @Test
    public void dealTakesTheBetAndAWinPaysFactorTimesBet() {
        preferences.setBet(20);
        // Dealing takes the bet: 1000 - 20 = 980.
        assertEquals(980, preferences.decreaseCoins());
        // A straight flush pays factor 9: 980 + 9 × 20 = 1160, and 180 becomes the best
        // single-hand win.
        assertEquals(980 + 9 * 20, preferences.increaseCoins(WinningValues.STRAIGHT_FLUSH));
        assertEquals(180, preferences.getMaxCoinsFromHand());
        preferences.increaseCoins(WinningValues.THREE_OF_A_KIND);
        assertEquals(180, preferences.getMaxCoinsFromHand());
        preferences.increaseBalance(5);
        // 1160 + 20 from the three of a kind + 5 = 1185, and the smaller payout leaves the maximum
        // at 180.
        assertEquals(1185, preferences.getBalance());
    }

    @Test
    public void handsPlayedCountEveryResultAndWinsLeaveLossesOut() {
        preferences.incrementNumberOfWinningValue(WinningValues.LOSE);
        preferences.incrementNumberOfWinningValue(WinningValues.LOSE);
        preferences.incrementNumberOfWinningValue(WinningValues.FLUSH);
        preferences.incrementNumberOfWinningValue(WinningValues.FOUR_DEUCES);
        // All four results count as hands played, but only the flush and four deuces count as
        // wins. The two losses are tallied under LOSE.
        assertEquals(4, preferences.getSavedHandsPlayed());
        assertEquals(2, preferences.getSavedWins());
        assertEquals(2, preferences.getNumberOfWinningValues(WinningValues.LOSE));
    }
}
