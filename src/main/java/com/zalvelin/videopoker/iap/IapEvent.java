/*
 * Fluent holder for an analytics action and label; send returns at once without using either
 * value.
 */
package com.zalvelin.videopoker.iap;

public class IapEvent {
    private String label;
    private String action;

    public IapEvent setLabel(String label) {
        this.label = label;
        return this;
    }

    public IapEvent setAction(String action) {
        this.action = action;
        return this;
    }

    public void send() {
        return;
    }
}
