package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request, which no registry serves. It carries nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
