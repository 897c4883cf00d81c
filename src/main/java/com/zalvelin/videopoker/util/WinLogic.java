/*
 * Classifies a five-card hand, given as parallel arrays of card values and suits, into a
 * WinningValues result. The value checks compare neighbouring positions, so they only work when
 * values are sorted ascending with the ace as 1, and arrays shorter than five throw. rankHand
 * tries the checks from strongest to weakest because weaker checks also accept stronger hands.
 * Pairs and two pairs return LOSE.
 */
package com.zalvelin.videopoker.util;

public class WinLogic {

    /**
     * Tests the three windows of three consecutive sorted values; for example, [3,5,5,5,9] matches
     * the middle window. Four of a kind and full houses also match here.
     */
    public static WinningValues isThreeOfAKind(int[] handValues) {

        if (handValues[0] == handValues[1] && handValues[1] == handValues[2]) {
            return WinningValues.THREE_OF_A_KIND;
        } else if ((handValues[1] == handValues[2]) && (handValues[2] == handValues[3])) {
            return WinningValues.THREE_OF_A_KIND;
        } else if ((handValues[2] == handValues[3]) && (handValues[3] == handValues[4])) {
            return WinningValues.THREE_OF_A_KIND;
        }

        return WinningValues.LOSE;
    }

    /**
     * Each value must be exactly one more than the one before it, as in [4,5,6,7,8]; any duplicate
     * fails.
     */
    public static WinningValues isStraight(int[] handValues) {
        /**
         * ordinary straight
         */
        if (handValues[0] == handValues[1] - 1 && handValues[1] == handValues[2] - 1
                && handValues[2] == handValues[3] - 1 && handValues[3] == handValues[4] - 1) {
            // This also covers the low run [1,2,3,4,5], because the ace sorts first as 1.
            return WinningValues.STRAIGHT;
        }

        /**
         * ace-high straight, where the ace has value 1
         */
        else if (handValues[0] == 1 && handValues[1] == 10 && handValues[2] == 11
                && handValues[3] == 12 && handValues[4] == 13) {
            return WinningValues.STRAIGHT;
        }
        return WinningValues.LOSE;
    }

    /**
     * Compares every suit with the first one; an empty array throws at index 0.
     */
    public static WinningValues isFlush(int[] handSuits) {
        int initialSuit = handSuits[0];
        for (int handSuit : handSuits) {
            if (handSuit != initialSuit) {
                return WinningValues.LOSE;
            }
        }
        return WinningValues.FLUSH;
    }

    /**
     * After sorting, the triple is either first or last: [4,4,4,9,9] passes the first branch and
     * [2,2,7,7,7] the second. A hand like [5,5,5,5,9] enters the first branch and returns LOSE.
     */
    public static WinningValues isFullHouse(int[] handValues) {
        /**
         * 1,1,1 2,2 -order
         */
        if (handValues[0] == handValues[1] && handValues[1] == handValues[2]) {
            if (handValues[3] == handValues[4]) {
                return WinningValues.FULL_HOUSE;
            }
        }
        /**
         * 2,2, 1,1,1 -order
         */
        else if (handValues[2] == handValues[3] && handValues[3] == handValues[4]) {
            if (handValues[0] == handValues[1]) {
                return WinningValues.FULL_HOUSE;
            }
        }

        return WinningValues.LOSE;
    }

    /**
     * Once sorted, four equal values sit in positions 0–3 or 1–4; five equal values also match.
     */
    public static WinningValues isPoker(int[] handValues) {
        /**
         * four first similar
         */
        if ((handValues[0] == handValues[1]) && (handValues[0] == handValues[2])
                && (handValues[0] == handValues[3])) {
            return WinningValues.POKER;

        }
        /**
         * four last similar
         */
        else if ((handValues[1] == handValues[2]) && (handValues[2] == handValues[3])
                && (handValues[3] == handValues[4])) {
            return WinningValues.POKER;
        }

        return WinningValues.LOSE;
    }

    /**
     * Can also return a plain FLUSH or STRAIGHT; rankHand uses only the STRAIGHT_FLUSH result.
     */
    public static WinningValues isStraightFlush(int[] handSuits, int[] handValues) {
        boolean straight = isStraight(handValues) == WinningValues.STRAIGHT ? true : false;
        boolean flush = isFlush(handSuits) == WinningValues.FLUSH ? true : false;
        if (straight && flush) {
            return WinningValues.STRAIGHT_FLUSH;
        } else if (flush) {
            return WinningValues.FLUSH;
        } else if (straight) {
            return WinningValues.STRAIGHT;
        }
        return WinningValues.LOSE;
    }

    public static WinningValues isRoyalFlush(int[] handSuits, int[] handValues) {
        boolean flush = isFlush(handSuits) == WinningValues.FLUSH ? true : false;
        if (handValues[0] == 1 && handValues[1] == 10 && handValues[2] == 11
                && handValues[3] == 12 && handValues[4] == 13 && flush) {
            return WinningValues.NATURAL_ROYAL_FLUSH;
        }
        return WinningValues.LOSE;
    }

    /**
     * An ace-high straight flush is caught by isRoyalFlush first. For example, [2,2,2,9,9] fails
     * isPoker and matches isFullHouse before isThreeOfAKind is reached.
     */
    public static WinningValues rankHand(final int[] suits, final int[] values) {
        Alog.d("bez joker");
        if (isRoyalFlush(suits, values) == WinningValues.NATURAL_ROYAL_FLUSH) {
            return WinningValues.NATURAL_ROYAL_FLUSH;
        } else if (isStraightFlush(suits, values) == WinningValues.STRAIGHT_FLUSH) {
            return WinningValues.STRAIGHT_FLUSH;
        } else if (isPoker(values) == WinningValues.POKER) {
            return WinningValues.POKER;
        } else if (isFullHouse(values) == WinningValues.FULL_HOUSE) {
            return WinningValues.FULL_HOUSE;
        } else if (isFlush(suits) == WinningValues.FLUSH) {
            return WinningValues.FLUSH;
        } else if (isStraight(values) == WinningValues.STRAIGHT) {
            return WinningValues.STRAIGHT;
        } else if (isThreeOfAKind(values) == WinningValues.THREE_OF_A_KIND) {
            return WinningValues.THREE_OF_A_KIND;
        }
        return WinningValues.LOSE;
    }
}
