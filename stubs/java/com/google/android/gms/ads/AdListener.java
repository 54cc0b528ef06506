package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad listener: every callback does nothing until overridden.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
