/*
 * Enumerates tracker identifiers; APP_TRACKER is the only constant.
 */
package com.zalvelin.videopoker.tracker;

public enum  TrackerName {
    APP_TRACKER,
}
