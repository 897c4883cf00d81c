package com.zalvelin.videopoker.util.winlogic;

import com.zalvelin.videopoker.util.WinningValues;

public class Joker3WinLogic {

    /**
     * Set by isRoyalFlush and read by rankHand right after it; rankHand clears it first.
     */
    private static boolean isStraightFlush;

    /**
     * Only call this function if you know everything is already sorted asc.
     */
    static WinningValues rankHand(int[] numbers, int[] colors) {
        isStraightFlush = false;

        if (isFiveOfAKind(numbers)) {
            return WinningValues.FIVE_OF_A_KIND;

        } else if (isRoyalFlush(numbers, colors)) {
            return WinningValues.WILD_ROYAL_FLUSH;
        } else if (isStraightFlush) {
            return WinningValues.STRAIGHT_FLUSH;
        } else {
            // Two real cards and three jokers always make at least four of a kind.
            return WinningValues.POKER;
        }
    }


    /**
     * Given 2 of the same card, return 5 of a kind
     */
    private static boolean isFiveOfAKind(int[] numbers) {

        // With only two real cards, equal numbers plus three jokers give five of a kind.
        return numbers[0] == numbers[1];

    }

    private static boolean isRoyalFlush(int[] numbers, int[] colors) {


        boolean isStraight = isStraight(numbers);
        // Only two real cards, so comparing both colors is enough for a flush.
        boolean isFlush = colors[0] == colors[1];
        if (isStraight && isFlush) {
            isStraightFlush = true;
            //logic for royal flush
            if (1 == numbers[0]) {
                return numbers[1] >= 10;
            } else {
                return numbers[0] >= 10;
            }
        }
        return false;
    }

    private static boolean isStraight(int[] numbers) {

        //A pair is never a straight
        if (numbers[0] == numbers[1]) {

            return false;
        }


        //Ace with a high card
        if(numbers[0] == 1 && numbers[1] >= 10) {
            return true;
        }

        //Difference should be at most 4
        return numbers[1] - numbers[0] <= 4;
    }

}
