package com.zalvelin.videopoker.gameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Google Play Games base activity (the sign-in service is not rebuilt here): a
 * plain Activity whose client never connects and whose player is never signed in.
 */
public abstract class BaseGameActivity extends Activity {

    private final GoogleApiClient apiClient = new GoogleApiClient();

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public boolean isSignedIn() {
        return false;
    }
}
