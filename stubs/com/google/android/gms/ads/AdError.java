package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's error (an ad service, not rebuilt).
 */
public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
