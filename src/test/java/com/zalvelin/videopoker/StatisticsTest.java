/*
 * Plays two hands on the game screen, one losing hand and then a full house, before opening the
 * statistics screen from its button. It then checks the summary counts, the percentages with two
 * decimals, the largest single-hand payout, and the Full House row of the per-hand list. Last, it
 * checks that the back button finishes the screen.
 */
package com.zalvelin.videopoker;

import static com.zalvelin.videopoker.domain.CardModel.CLUBS;
import static com.zalvelin.videopoker.domain.CardModel.DIAMONDS;
import static com.zalvelin.videopoker.domain.CardModel.HEARTS;
import static com.zalvelin.videopoker.domain.CardModel.SPADES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvelin.videopoker.ui.activity.StatisticsActivity;

import org.junit.Test;

public class StatisticsTest extends AppTestBase {

    @Test
    public void showsTheHandsPlayedInTheApp() {
        startApp();
        // No pair, no deuce and no joker, so this hand counts as the loss.
        dealThenStackDraw(card(SPADES, 3), card(HEARTS, 5), card(DIAMONDS, 8), card(CLUBS, 11), card(SPADES, 13));
        click(main, R.id.dealButton);
        idle(1000);
        // Three fives and two nines make a full house, the one win.
        dealThenStackDraw(card(SPADES, 5), card(HEARTS, 5), card(DIAMONDS, 5), card(CLUBS, 9), card(SPADES, 9));
        click(main, R.id.dealButton);
        idle(1000);
        // Collecting banks the full-house payout, which the stat below shows as 30 coins, three
        // times the starting bet of 10.
        click(main, R.id.collectButton);

        click(main, R.id.statisticsButton);
        StatisticsActivity statistics = open(StatisticsActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("Hands played: 2", text(statistics, R.id.handsPlayedStat));
        assertEquals("Hands won: 1", text(statistics, R.id.handsWonStat));
        assertEquals("Hands lost: 1", text(statistics, R.id.handsLostStat));
        // One win out of two hands gives 50.00%, formatted to two decimals.
        assertEquals("Won: 50.00%", text(statistics, R.id.winPercentage));
        assertEquals("Lost: 50.00%", text(statistics, R.id.lostPercentage));
        assertEquals("Most cards guessed: 0", text(statistics, R.id.maxCardsGuessedStat));
        assertEquals("Most coins from one hand: 30", text(statistics, R.id.maxCoinsFromHand));

        ListView list = (ListView) statistics.findViewById(R.id.statList);
        // Ten hand types are listed, and row 3 is Full House, with one hand making up 50.00% of
        // the two played.
        assertEquals(10, list.getAdapter().getCount());
        View fullHouse = list.getAdapter().getView(3, null, list);
        assertEquals("Full House", ((TextView) fullHouse.findViewById(R.id.statName)).getText().toString());
        assertEquals("1", ((TextView) fullHouse.findViewById(R.id.statResult)).getText().toString());
        assertEquals("50.00%", ((TextView) fullHouse.findViewById(R.id.statPercentage)).getText().toString());

        click(statistics, R.id.backButton);
        // Gives the back button's pending work time to run before checking that the screen is
        // finishing.
        idle(500);
        assertTrue(statistics.isFinishing());
    }
}
