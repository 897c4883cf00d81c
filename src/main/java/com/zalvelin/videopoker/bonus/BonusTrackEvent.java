package com.zalvelin.videopoker.bonus;

/**
 * Tracks what happens to the bonus notification. Setters return this so that calls chain. send()
 * returns without doing anything.
 */
public class BonusTrackEvent {
    private String label;

    public BonusTrackEvent setLabel(String label) {
        this.label = label;
        return this;
    }

    public void send() {
        return;
    }
}
