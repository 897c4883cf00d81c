/*
 * Integer payout factors for each hand rank, plus a Currency enum that gives each coin's value in
 * cents. These numbers are kept apart from the factors stored in WinningValues.
 */
package com.zalvelin.videopoker.util;

/**
 * These are winning factors
 * <p>
 * LOSE - 0
 * HIGH_PAIR - 1
 * TWO_PAIR - 1
 * THREE_OF_A_KIND - 3
 * STRAIGHT - 4
 * FLUSH - 5
 * FULL_HOUSE - 7
 * POKER - 30
 * STRAIGHT_FLUSH - 80
 * ROYAL_FLUSH - 400
 * FIVE_OF_A_KIND - 800
 * NATURAL_ROYAL_FLUSH - 5000
 */
public class WinningFactors {

    public static final int LOSE = 0;

    public static final int HIGH_PAIR = 1;

    /**
     * Same factor as HIGH_PAIR.
     */
    public static final int TWO_PAIR = 1;

    public static final int THREE_OF_A_KIND = 3;

    public static final int STRAIGHT = 4;

    public static final int FLUSH = 5;

    public static final int FULL_HOUSE = 7;

    public static final int POKER = 30;

    public static final int STRAIGHT_FLUSH = 80;

    public static final int ROYAL_FLUSH = 400;

    public static final int FIVE_OF_A_KIND = 800;

    public static final int NATURAL_ROYAL_FLUSH = 5000;

    public enum Currency {
        PENNY(1),

        NICKLE(5),

        DIME(10),

        QUARTER(25);

        /**
         * The coin's value in cents, from PENNY at 1 up to QUARTER at 25.
         */
        private int value;

        Currency(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
