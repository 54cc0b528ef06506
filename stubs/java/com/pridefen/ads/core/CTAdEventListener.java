package com.pridefen.ads.core;

/**
 * Stand-in for the PrideFen native ad listener.
 */
public interface CTAdEventListener {
    void onAdviewGotAdSucceed(CTNative ad);

    void onAdviewClicked(CTNative ad);
}
