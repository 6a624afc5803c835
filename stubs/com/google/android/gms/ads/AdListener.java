package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener, which no registry serves. Each callback does
 * nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
