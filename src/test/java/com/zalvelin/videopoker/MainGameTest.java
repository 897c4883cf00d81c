/*
 * Plays whole hands on the game screen through AppTestBase: chip betting and the bet lock,
 * refusing a deal over the balance, holding cards, a loss, collecting a win, and a double up round
 * trip. Draws are made predictable with dealThenStackDraw. Most checks read the screen's texts and
 * button states, and the preferences confirm the counters.
 */
package com.zalvelin.videopoker;

import static com.zalvelin.videopoker.domain.CardModel.CLUBS;
import static com.zalvelin.videopoker.domain.CardModel.DIAMONDS;
import static com.zalvelin.videopoker.domain.CardModel.HEARTS;
import static com.zalvelin.videopoker.domain.CardModel.SPADES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.ui.activity.DoubleUpActivity;
import com.zalvelin.videopoker.ui.activity.MainGameActivity;
import com.zalvelin.videopoker.ui.activity.StatisticsActivity;
import com.zalvelin.videopoker.ui.view.DrawCardView;
import com.zalvelin.videopoker.util.DataHolder;
import com.zalvelin.videopoker.util.IntentUtil;
import com.zalvelin.videopoker.util.WinningValues;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

public class MainGameTest extends AppTestBase {

    /**
     * Three fives and two nines, paid in these tests at 3 × bet.
     */
    private static final CardModel[] FULL_HOUSE = {card(SPADES, 5), card(HEARTS, 5), card(DIAMONDS, 5),
            card(CLUBS, 9), card(SPADES, 9)};

    /**
     * Read from the screen and not from preferences, so the tests also check that the display was
     * updated.
     */
    private long balance() {
        return Long.parseLong(text(main, R.id.coinsText));
    }

    @Test
    public void chipFliesToTheBetAndOnlyAffordableChipsStayOn() {
        startApp();
        long balance = balance();
        click(main, R.id.chip25);
        idle(500);
        // The 25 chip lands on the starting bet of 10. The balance stays the same because the bet
        // is only charged at the deal.
        assertEquals("35", text(main, R.id.betText));
        assertEquals(35, PreferenceUtil.get().getBet());
        assertEquals(balance, balance());

        PreferenceUtil.get().setBalance(1000);
        assertTrue(main.findViewById(R.id.chip100).isEnabled());
        // At a bet of 35 the 100 chip fits within 1000, but the 1000 chip would bring the bet to
        // 1035.
        assertFalse(main.findViewById(R.id.chip1000).isEnabled());

        // The bet stays as dealt until the hand is over.
        click(main, R.id.dealButton);
        assertFalse(main.findViewById(R.id.x_button).isEnabled());
        click(main, R.id.chip10);
        idle(500);
        assertEquals("35", text(main, R.id.betText));
    }

    @Test
    public void dealTakesTheBetOrRefusesABetAboveTheBalance() {
        startApp();
        DrawCardView firstCard = (DrawCardView) main.findViewById(R.id.cardView1);
        // The card fronts stay invisible until the first deal.
        assertEquals(0f, firstCard.findViewById(R.id.cardFront).getAlpha(), 0f);

        // A bet of 10 over a balance of 5 is refused: nothing is charged and the state stays
        // DEFAULT.
        PreferenceUtil.get().setBalance(5);
        click(main, R.id.dealButton);
        assertEquals("Not enough coins for this bet", lastToast());
        assertEquals(5, balance());
        assertEquals(MainGameActivity.GameState.DEFAULT, DataHolder.getInstance().getGameState());

        PreferenceUtil.get().setBalance(100);
        click(main, R.id.dealButton);
        assertEquals(90, balance());
        assertEquals(MainGameActivity.GameState.DRAW1, DataHolder.getInstance().getGameState());
        idle(1000);
        // After the deal animation the same button reads Draw and is enabled.
        assertTrue(main.findViewById(R.id.dealButton).isEnabled());
        assertEquals("Draw", text(main, R.id.dealButton));
        assertEquals(1f, firstCard.findViewById(R.id.cardFront).getAlpha(), 0f);
    }

    @Test
    public void heldCardsStayAndTheOthersAreReplaced() {
        startApp();
        // With cards 1 and 3 held, the replaced cards 2, 4 and 5 get the 3, 4 and 6 of clubs in
        // that order.
        dealThenStackDraw(card(CLUBS, 3), card(CLUBS, 4), card(CLUBS, 6));
        DrawCardView first = (DrawCardView) main.findViewById(R.id.cardView1);
        DrawCardView second = (DrawCardView) main.findViewById(R.id.cardView2);
        DrawCardView third = (DrawCardView) main.findViewById(R.id.cardView3);
        CardModel held = first.getCardModel();
        CardModel alsoHeld = third.getCardModel();
        click(main, R.id.cardView1);
        click(main, R.id.cardView3);
        assertTrue(first.isSelected());

        click(main, R.id.dealButton);
        idle(1000);
        assertEquals(MainGameActivity.GameState.DRAW2, DataHolder.getInstance().getGameState());
        assertSame(held, first.getCardModel());
        assertSame(alsoHeld, third.getCardModel());
        assertEquals(3, second.getCardModel().getNumberValue());
        assertEquals(CLUBS, second.getCardModel().getColorValue());
        assertEquals(6, ((DrawCardView) main.findViewById(R.id.cardView5)).getCardModel().getNumberValue());
        // Holds are cleared once the draw is done.
        assertFalse(first.isSelected());
    }

    @Test
    public void aLossSaysSoAndTheNextDealCanStart() {
        startApp();
        long balance = balance();
        // Nothing is held, so these mixed-suit cards with no pair and no run become the whole
        // hand.
        dealThenStackDraw(card(SPADES, 3), card(HEARTS, 5), card(DIAMONDS, 8), card(CLUBS, 11), card(SPADES, 13));
        click(main, R.id.dealButton);
        idle(1000);
        assertEquals("No win", lastToast());
        // Only the bet of 10 is lost.
        assertEquals(balance - 10, balance());
        assertEquals(1, PreferenceUtil.get().getNumberOfWinningValues(WinningValues.LOSE));
        assertEquals("Deal", text(main, R.id.dealButton));
        assertTrue(main.findViewById(R.id.dealButton).isEnabled());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.collectButton).getVisibility());
    }

    @Test
    public void aWinIsAnnouncedAndCollectPaysTheFactorTimesTheBet() {
        startApp();
        long balance = balance();
        dealThenStackDraw(FULL_HOUSE);
        click(main, R.id.dealButton);
        idle(700);
        // The win announcement is a view added to the window manager, so it is found as the last
        // window.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews();
        TextView announced = (TextView) windows.get(windows.size() - 1).findViewById(R.id.text);
        assertEquals("Full House", announced.getText().toString());
        assertFalse(main.findViewById(R.id.dealButton).isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.doubleUpButton).getVisibility());

        click(main, R.id.collectButton);
        idle(500);
        // Example: the 10 bet is paid, then Collect adds 3 × 10, so the balance ends 20 higher.
        assertEquals(balance - 10 + 3 * 10, balance());
        assertEquals(1, PreferenceUtil.get().getNumberOfWinningValues(WinningValues.FULL_HOUSE));
        assertEquals(30, PreferenceUtil.get().getMaxCoinsFromHand());
        assertEquals(balance + 20, PreferenceUtil.get().getMaxChips());
        assertTrue(main.findViewById(R.id.dealButton).isEnabled());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.collectButton).getVisibility());
    }

    @Test
    public void doubleUpRoundTripBanksTheDoubledWin() {
        startApp();
        long balance = balance();
        dealThenStackDraw(FULL_HOUSE);
        click(main, R.id.dealButton);
        idle(1000);
        click(main, R.id.doubleUpButton);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(30, started.intent.getIntExtra(IntentUtil.WIN_AMOUNT, 0));
        assertEquals("Full House", started.intent.getStringExtra(IntentUtil.WIN_NAME));
        // Double Up pays nothing on this screen; only the bet has left the balance.
        assertEquals(balance - 10, balance());
        assertTrue(main.findViewById(R.id.dealButton).isEnabled());

        DoubleUpActivity doubleUp = open(DoubleUpActivity.class, started.intent);
        // Guesses right with the same rule as DoubleUpTest, which doubles 30 to 60.
        int faceDown = com.zalvelin.videopoker.ui.DeckHolder.getInstance().getDoubleCards().get(0).getNumberValue();
        click(doubleUp, faceDown > 7 ? R.id.highButton : R.id.lowButton);
        idle(500);
        assertEquals("Current win: 60", text(doubleUp, R.id.currentWin));
        click(doubleUp, R.id.collectButton);
        idle(1000);
        assertTrue(doubleUp.isFinishing());

        // The result is delivered by hand. The game screen redraws whatever the result code, and
        // the 60 was already banked by the double up screen.
        shadowOf(main).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(balance - 10 + 60, balance());
        assertEquals(1, PreferenceUtil.get().getMaxCardsGuessed());
    }

    @Test
    public void soundButtonSwitchesSoundAndStatisticsOpensItsScreen() {
        startApp();
        // Sound starts on and the switch is saved to both preferences and DataHolder.
        assertEquals("Sound: On", text(main, R.id.soundButton));
        click(main, R.id.soundButton);
        assertEquals("Sound: Off", text(main, R.id.soundButton));
        assertFalse(PreferenceUtil.get().isSoundOn());
        assertFalse(DataHolder.getInstance().isPlaySound());

        click(main, R.id.statisticsButton);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(StatisticsActivity.class.getName(), started.getComponent().getClassName());
    }
}
