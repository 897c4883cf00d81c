package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' API client (the sign-in service is not rebuilt here). It
 * never connects.
 */
public class GoogleApiClient {

    public boolean isConnected() {
        return false;
    }
}
