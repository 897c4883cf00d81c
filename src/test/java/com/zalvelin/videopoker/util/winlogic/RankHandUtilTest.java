/*
 * Checks RankHandUtil.rankHand on five-card hands built from short text, grouped by how many wild
 * cards each hand holds. The rank helper turns the text into CardModel objects, and each test
 * asserts the WinningValues result, including cases where wild cards decide between a natural and
 * a wild royal flush, five of a kind, and four deuces.
 */
package com.zalvelin.videopoker.util.winlogic;

import static org.junit.Assert.assertEquals;

import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.util.WinningValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands are written as suit letter and number; a deuce or the joker (J) is wild.
 */
@RunWith(RobolectricTestRunner.class)
public class RankHandUtilTest {

    private static WinningValues rank(String hand) {
        List<CardModel> cards = new ArrayList<>();
        for (String card : hand.split(" ")) {
            if (card.equals("J")) {
                cards.add(CardModel.generateJoker());
            } else {
                // The suit is the letter's position in "SHDC", so S is 0, H 1, D 2 and C 3. The
                // number runs from 1 for the ace to 13.
                int suit = "SHDC".indexOf(card.charAt(0));
                cards.add(new CardModel(suit, Integer.parseInt(card.substring(1))));
            }
        }
        return RankHandUtil.rankHand(cards);
    }

    @Test
    public void noWildCard() {
        // The cards are out of order, so ranking does not depend on input order.
        assertEquals(WinningValues.NATURAL_ROYAL_FLUSH, rank("H12 H1 H10 H13 H11"));
        assertEquals(WinningValues.STRAIGHT_FLUSH, rank("C7 C3 C5 C4 C6"));
        assertEquals(WinningValues.POKER, rank("S9 H9 D9 C9 S4"));
        assertEquals(WinningValues.FULL_HOUSE, rank("S4 H9 D9 C4 S9"));
        assertEquals(WinningValues.FLUSH, rank("D3 D8 D11 D5 D13"));
        // The ace plays high here, giving 10 to ace.
        assertEquals(WinningValues.STRAIGHT, rank("S1 H13 D12 C11 S10"));
        assertEquals(WinningValues.THREE_OF_A_KIND, rank("S8 H8 D8 C3 S13"));
        // Two pair ranks as LOSE.
        assertEquals(WinningValues.LOSE, rank("S8 H8 D13 C13 S4"));
    }

    @Test
    public void oneWildCard() {
        assertEquals(WinningValues.FIVE_OF_A_KIND, rank("S6 H6 D6 C6 J"));
        // The deuce fills the missing 11, which gives a wild royal rather than a natural one.
        assertEquals(WinningValues.WILD_ROYAL_FLUSH, rank("S1 S10 S12 S13 D2"));
        assertEquals(WinningValues.STRAIGHT_FLUSH, rank("H4 H6 H7 H8 J"));
        assertEquals(WinningValues.POKER, rank("S5 H5 D5 C9 H2"));
        assertEquals(WinningValues.FULL_HOUSE, rank("S5 H5 D9 C9 J"));
        assertEquals(WinningValues.FLUSH, rank("C3 C6 C9 C13 S2"));
        // The joker stands in for the 2, so the ace plays low in A-2-3-4-5.
        assertEquals(WinningValues.STRAIGHT, rank("S1 H3 D4 C5 J"));
        assertEquals(WinningValues.THREE_OF_A_KIND, rank("S11 H11 D4 C8 C2"));
        assertEquals(WinningValues.LOSE, rank("S3 H6 D9 C12 J"));
    }

    @Test
    public void twoWildCards() {
        assertEquals(WinningValues.FIVE_OF_A_KIND, rank("S12 H12 D12 C2 J"));
        assertEquals(WinningValues.WILD_ROYAL_FLUSH, rank("D1 D13 D11 S2 H2"));
        assertEquals(WinningValues.STRAIGHT_FLUSH, rank("H5 H7 H9 C2 J"));
        assertEquals(WinningValues.POKER, rank("S10 H10 D4 C2 J"));
        // Two wilds with three clubs only reach a flush, because 3, 8 and 13 cannot fit in one
        // straight.
        assertEquals(WinningValues.FLUSH, rank("C3 C8 C13 D2 J"));
        assertEquals(WinningValues.STRAIGHT, rank("S1 H4 D5 C2 J"));
        assertEquals(WinningValues.THREE_OF_A_KIND, rank("S3 H8 D13 C2 J"));
    }

    @Test
    public void threeWildCards() {
        assertEquals(WinningValues.FIVE_OF_A_KIND, rank("S7 H7 C2 D2 J"));
        assertEquals(WinningValues.WILD_ROYAL_FLUSH, rank("H1 H11 C2 D2 J"));
        assertEquals(WinningValues.STRAIGHT_FLUSH, rank("S4 S8 C2 D2 J"));
        // Mixed suits and a gap of five between 4 and 9 rule out straights, so three wilds make
        // four of a kind.
        assertEquals(WinningValues.POKER, rank("S4 H9 C2 D2 J"));
    }

    @Test
    public void fourWildCards() {
        assertEquals(WinningValues.FOUR_DEUCES, rank("S2 H2 D2 C2 H9"));
        // Four deuces stay FOUR_DEUCES even with the joker as the fifth card.
        assertEquals(WinningValues.FOUR_DEUCES, rank("S2 H2 D2 C2 J"));
        // Three deuces plus the joker do not make four deuces and rank as five of a kind.
        assertEquals(WinningValues.FIVE_OF_A_KIND, rank("S2 H2 D2 J H9"));
    }
}
