package com.duapps.ad;

/**
 * Stand-in for the DU interstitial listener adapter: every callback does nothing until overridden.
 */
public abstract class AbsInterstitialListener {
    public void onAdReceive() {
    }

    public void onAdFail(int errorCode) {
    }
}
