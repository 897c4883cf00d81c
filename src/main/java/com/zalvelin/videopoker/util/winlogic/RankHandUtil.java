package com.zalvelin.videopoker.util.winlogic;

import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.util.WinLogic;
import com.zalvelin.videopoker.util.WinningValues;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class to rank a hand with jokers
 */
public class RankHandUtil {

    /**
     * Runs before jokers are removed and counts every card whose number is 2.
     */
    private static boolean isFourDeuces(List<CardModel> cards) {

        int count = 0;
        for (CardModel cardModel : cards) {
            if (cardModel.getNumberValue() == 2) {
                count++;
            }
        }
        return count == 4;
    }

    /**
     * Returns the best possible hand given a choice of cards
     */
    public static WinningValues rankHand(List<CardModel> cards) {

        if(isFourDeuces(cards)) {
            return WinningValues.FOUR_DEUCES;
        }

        //Remove all the jokers (can be anywhere in the hand), then rank the remaining cards by their count


        Iterator<CardModel> cardIterator = cards.iterator();

        // Iterator.remove deletes the jokers from the caller's list itself.
        while (cardIterator.hasNext()) {
            if (cardIterator.next().isJoker()) {
                cardIterator.remove();
            }
        }

        int[] numbers = new int[cards.size()];
        int[] colors = new int[cards.size()];

        for (int i = 0; i < cards.size(); i++) {
            CardModel card = cards.get(i);
            numbers[i] = card.getNumberValue();
            colors[i] = card.getColorValue();
        }

        //Sort the array
        Arrays.sort(numbers);
        Arrays.sort(colors);

        // 5 real cards left means no jokers.
        int realCardCount = cards.size();

        WinningValues ranking;
        if (realCardCount == 5) {
            ranking = WinLogic.rankHand(colors, numbers);
        } else if (realCardCount == 4) {
            ranking = JokerWinLogic.rankHand(colors, numbers);
        } else if (realCardCount == 3) {
            //2 jokers
            ranking = Joker2WinLogic.rankHand(numbers, colors);
        } else if (realCardCount == 2) {
            //3 jokers
            ranking = Joker3WinLogic.rankHand(numbers, colors);
        } else {
            //4 jokers
            ranking = WinningValues.FIVE_OF_A_KIND;
        }

        return ranking;
    }
}
