package com.zalvelin.videopoker.util.winlogic;

import com.zalvelin.videopoker.util.WinningValues;

/**
 * Ranks the three real cards of a hand holding two jokers
 */
public class Joker2WinLogic {


    /**
     * Set by isRoyalFlush and read by rankHand, so isRoyalFlush must run before the straight
     * flush, flush and straight branches.
     */
    private static boolean isStraight;
    private static boolean isFlush;

    /**
     * All 3 real cards have the same color
     */
    public static boolean isFlush(int[] colors) {
        return colors[0] == colors[1] && colors[1] == colors[2];
    }

    public static boolean isStraight(int[] numbers) {
        //Ace with high cards -> straight up to the ace using the jokers
        if(numbers[0] == 1 && numbers[1] >= 10) return true;

        // Numbers are sorted ascending and pairs are excluded by isRoyalFlush first. Three
        // different cards spanning at most 4 fit in five slots, and the jokers fill the gaps:
        // 5,7,9 gives 9-5=4, a straight.
        return numbers[2] - numbers[0] <= 4;
    }


    public static boolean isRoyalFlush(int[] numbers, int[] colors) {

        //A pair among the real cards rules out a straight
        if(numbers[0] == numbers[1] || numbers[1] == numbers[2]) return false;

        // Stored in the fields rather than locals because rankHand reads them after this call. A
        // pair returns above, so both stay false.
        isStraight = isStraight(numbers);
        isFlush = isFlush(colors);

        if (isStraight && isFlush) {
            //logic for royal flush
            if (1 == numbers[0]) {
                // With the ace sorted first, the second card decides: 1,10,13 is A,10,K plus
                // jokers as J,Q.
                return numbers[1] >= 10;
            } else {
                return numbers[0] >= 10;
            }
        }
        return false;
    }



    public static boolean isPoker(int[] numbers) {
        //a pair among the real cards plus the two jokers makes four of a kind
        return (numbers[0] == numbers[1] || numbers[1] == numbers[2]);
    }

    /**
     * Should only be called after deck is drawn
     * checks 5 of a kind, Wild Royal Flush/Straight Flush/Poker/Flush/Straight
     *
     */
    public static WinningValues rankHand(int[] numbers, int[] colors) {

        //Reset test variables
        isStraight = false;
        // The reset matters because a pair makes isRoyalFlush return before assigning either
        // field.
        isFlush = false;

        //Check if all 3 cards are of the same number
        if (numbers[0] == numbers[1] && numbers[1] == numbers[2]) {
            return WinningValues.FIVE_OF_A_KIND;
        } else if (isRoyalFlush(numbers, colors)) {

            return WinningValues.WILD_ROYAL_FLUSH;
        } else if (isStraight && isFlush) {

            return WinningValues.STRAIGHT_FLUSH;
        } else if (isPoker(numbers)) {
            // A pair plus two jokers outranks a plain flush or straight, but not a straight flush.
            return WinningValues.POKER;
        } else if (isFlush) {
            return WinningValues.FLUSH;
        } else if (isStraight) {
            return WinningValues.STRAIGHT;
        } else {
            //Two jokers always make at least 3 of a kind
            return WinningValues.THREE_OF_A_KIND;
        }


    }


}
