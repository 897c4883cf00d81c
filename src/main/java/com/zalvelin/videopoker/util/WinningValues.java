/*
 * Hand results that WinLogic returns, each carrying an integer factor and the string resource id
 * of its display name.
 */
package com.zalvelin.videopoker.util;

import com.zalvelin.videopoker.R;

public enum WinningValues {

    /**
     * Declared in ascending order of factor; STRAIGHT and FLUSH share factor 2, so the factor
     * alone does not tell them apart.
     */
    LOSE(0, R.string.lose),
    THREE_OF_A_KIND(1, R.string.three_of_a_kind),
    STRAIGHT(2, R.string.straight),
    FLUSH(2, R.string.flush),
    FULL_HOUSE(3, R.string.full_house),
    POKER(5, R.string.poker),
    STRAIGHT_FLUSH(9, R.string.straight_flush),
    FIVE_OF_A_KIND(15, R.string.five_of_a_kind),
    WILD_ROYAL_FLUSH(25, R.string.royal_flush),
    FOUR_DEUCES(200, R.string.four_deuces),
    NATURAL_ROYAL_FLUSH(5000, R.string.natural_royal_flush);

    private int factor;
    private int nameResId;

    WinningValues(int winningFactor, int nameResId) {
        this.factor = winningFactor;
        this.nameResId = nameResId;
    }

    public int getFactor() {
        return factor;
    }

    public int getNameResId() {
        return nameResId;
    }
}
