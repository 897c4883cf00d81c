package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google Play Games (the sign-in service is not rebuilt here). Only the leaderboard
 * call the app makes is present; with no connected client there is nowhere to send a score.
 */
public final class Games {

    private Games() {
    }

    public static final class Leaderboards {

        private Leaderboards() {
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            if (!client.isConnected()) {
                throw new IllegalStateException("Not connected to Google Play Games");
            }
        }
    }
}
