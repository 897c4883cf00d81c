/*
 * Callback contract that hands its implementer an int bet value through onBetChanged.
 */
package com.zalvelin.videopoker.domain;

public interface BetListener {
    void onBetChanged(int currentBet);
}
