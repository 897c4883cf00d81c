/*
 * Ranks a hand of four real cards plus one joker, the case RankHandUtil sends here when exactly
 * one card was removed as a joker. Each check takes the card numbers sorted ascending, or the
 * colors, and asks whether the joker can complete one pattern; it returns that rank or LOSE.
 * rankHand runs the checks from the highest rank down and returns the first match, so a hand that
 * fits several patterns gets the best one. No state is kept between calls.
 */
package com.zalvelin.videopoker.util.winlogic;

import com.zalvelin.videopoker.util.Alog;
import com.zalvelin.videopoker.util.WinningValues;

public class JokerWinLogic {

    /**
     * Sorted numbers keep equal values side by side, so testing the three neighbouring pairs finds
     * any pair, and the joker joins it to make three; for example 4,7,7,12 matches on numbers[1]
     * == numbers[2].
     */
    public static WinningValues isThreeOfAKind(int[] numbers) {
        WinningValues winningHand = WinningValues.LOSE;

        if (numbers[0] == numbers[1]) {
            winningHand = WinningValues.THREE_OF_A_KIND;
        } else if (numbers[2] == numbers[1]) {
            winningHand = WinningValues.THREE_OF_A_KIND;
        } else if (numbers[2] == numbers[3]) {
            winningHand = WinningValues.THREE_OF_A_KIND;
        }


        return winningHand;
    }

    /**
     * Expects sorted numbers. The first three branches accept a single gap of two that the joker
     * fills, so 5,7,8,9 becomes 5 to 9 with the joker as 6. The fourth accepts four in a row,
     * which the joker extends at either end. An ace counted low needs no special case, since
     * 1,2,3,5 already matches a gap.
     */
    public static WinningValues isStraight(int[] numbers) {
        WinningValues winningHand = WinningValues.LOSE;
        int a = numbers[0];
        int b = numbers[1];
        int c = numbers[2];
        int d = numbers[3];

        if ((a == b - 2) && (b == c - 1) && (c == d - 1)) {
            winningHand = WinningValues.STRAIGHT;
        } else if ((a == b - 1) && (b == c - 2) && (c == d - 1)) {
            winningHand = WinningValues.STRAIGHT;
        } else if ((a == b - 1) && (b == c - 1) && (c == d - 2)) {
            winningHand = WinningValues.STRAIGHT;
        } else if ((a == b - 1) && (b == c - 1) && (c == d - 1)) {
            winningHand = WinningValues.STRAIGHT;
        } else {
            //Ace with high cards -> the joker fills the missing high card

            if(a == 1) {
                // With the ace counted high, the other three cards must be three of 10 to 13. Each
                // branch leaves out a different one for the joker, so 1,10,12,13 uses it as the
                // jack and 1,10,11,12 as the king.
                if(b == 10 && c == 11 && d == 12) {
                    winningHand = WinningValues.STRAIGHT;
                } else if(b == 10 && c == 11 && d == 13) {
                    winningHand = WinningValues.STRAIGHT;
                }else if(b == 11 && c == 12 && d == 13) {
                    winningHand = WinningValues.STRAIGHT;
                }else if(b == 10 && c == 12 && d == 13) {
                    winningHand = WinningValues.STRAIGHT;
                }
            }
        }

        return winningHand;
    }

    /**
     * Compares every color with the first and stops at the first mismatch. The joker takes any
     * color, so four equal colors are enough, and the order of the array does not matter.
     */
    public static WinningValues isFlush(int[] colors) {

        WinningValues value = WinningValues.LOSE;
        int cardColor = colors[0];
        boolean isFlush = true;
        for (int card : colors) {
            if (card != cardColor) {
                isFlush = false;
                break;
            }
        }
        if (isFlush) {
            value = WinningValues.FLUSH;
        }

        return value;
    }

    /**
     * In four sorted numbers, two pairs can only sit at positions 0-1 and 2-3; the joker raises
     * one pair to three, as in 3,3,8,8. Four equal values also pass, but rankHand tests five of a
     * kind first.
     */
    public static WinningValues isFullHouse(int[] numbers) {
        WinningValues value = WinningValues.LOSE;

        if (numbers[0] == numbers[1] && numbers[2] == numbers[3]) {
            value = WinningValues.FULL_HOUSE;
        }

        return value;
    }

    /**
     * Three equal sorted values must be either the first three or the last three, as in 4,9,9,9,
     * and the joker makes the fourth.
     */
    public static WinningValues isPoker(int[] numbers) {
        WinningValues value = WinningValues.LOSE;

        if (numbers[0] == numbers[1] && numbers[1] == numbers[2]) {
            value = WinningValues.POKER;
        } else if (numbers[1] == numbers[2] && numbers[1] == numbers[3]) {
            value = WinningValues.POKER;
        }

        return value;
    }

    /**
     * Returns the best of straight flush, flush and straight. rankHand only acts on STRAIGHT_FLUSH
     * here and tests flush and straight again further down.
     */
    public static WinningValues isStraightFlush(int[] colors, int[] numbers) {
        boolean isStraight = isStraight(numbers) == WinningValues.STRAIGHT;
        boolean isFlush = isFlush(colors) == WinningValues.FLUSH;
        if (isStraight && isFlush) {
            return WinningValues.STRAIGHT_FLUSH;
        } else if (isFlush) {
            return WinningValues.FLUSH;
        } else if (isStraight) {
            return WinningValues.STRAIGHT;
        } else {
            return WinningValues.LOSE;
        }
    }

    /**
     * Needs a flush first. The five branches cover each way of leaving one of 10, J, Q, K and A
     * out for the joker; for example 10,11,12,13 takes the joker as the ace.
     */
    public static WinningValues isRoyalFlush(int[] colors, int[] numbers) {

        boolean isFlush = isFlush(colors) == WinningValues.FLUSH;
        if (!isFlush) {
            return WinningValues.LOSE;
        }
        if (numbers[0] == 10 && numbers[1] == 11 && numbers[2] == 12 && numbers[3] == 13) {
            return WinningValues.WILD_ROYAL_FLUSH;
        } else if (numbers[0] == 1 && numbers[1] == 10 && numbers[2] == 12 && numbers[3] == 13) {
            return WinningValues.WILD_ROYAL_FLUSH;
        } else if (numbers[0] == 1 && numbers[1] == 10 && numbers[2] == 11 && numbers[3] == 12) {
            return WinningValues.WILD_ROYAL_FLUSH;
        } else if (numbers[0] == 1 && numbers[1] == 10 && numbers[2] == 11 && numbers[3] == 13) {
            return WinningValues.WILD_ROYAL_FLUSH;
        } else if (numbers[0] == 1 && numbers[1] == 11 && numbers[2] == 12 && numbers[3] == 13) {
            return WinningValues.WILD_ROYAL_FLUSH;
        } else {
            return WinningValues.LOSE;
        }
    }

    /**
     * Four equal real cards plus the joker make five of a kind.
     */
    public static WinningValues isFiveOfAKind(int[] numbers) {

        if (numbers[0] == numbers[1] && numbers[1] == numbers[2] && numbers[2] == numbers[3]) {
            return WinningValues.FIVE_OF_A_KIND;
        } else {
            return WinningValues.LOSE;
        }

    }


    /**
     * Only call this function if you know everything is already sorted asc.
     */
    public static WinningValues rankHand(int[] colors, int[] numbers) {
        Alog.d("KAj joker");


        // The checks run from the highest rank down and the first match returns. The royal test
        // must come before the straight flush test, because every royal set also passes
        // isStraight.
        if (isFiveOfAKind(numbers) == WinningValues.FIVE_OF_A_KIND) {
            return WinningValues.FIVE_OF_A_KIND;
        } else if (isRoyalFlush(colors, numbers) == WinningValues.WILD_ROYAL_FLUSH) {
            return WinningValues.WILD_ROYAL_FLUSH;
        } else if (isStraightFlush(colors, numbers) == WinningValues.STRAIGHT_FLUSH) {
            return WinningValues.STRAIGHT_FLUSH;
        } else if (isPoker(numbers) == WinningValues.POKER) {
            return WinningValues.POKER;
        } else if (isFullHouse(numbers) == WinningValues.FULL_HOUSE) {
            return WinningValues.FULL_HOUSE;
        } else if (isFlush(colors) == WinningValues.FLUSH) {
            return WinningValues.FLUSH;
        } else if (isStraight(numbers) == WinningValues.STRAIGHT) {
            return WinningValues.STRAIGHT;
        } else if (isThreeOfAKind(numbers) == WinningValues.THREE_OF_A_KIND) {
            return WinningValues.THREE_OF_A_KIND;
        } else {
            // Nothing can be completed even with the joker, as with 2,5,9,13 in mixed colors.
            return WinningValues.LOSE;
        }


    }


}
