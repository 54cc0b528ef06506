package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the DU interstitial: no network here; every load answers no fill through onAdFail,
 * posted on the main looper to the listener set at that time.
 */
public class InterstitialAd {
    private AbsInterstitialListener listener;

    public InterstitialAd(Context context, int placementId, Type type) {
    }

    public void setInterstitialListener(AbsInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFail(AdError.NO_FILL_ERROR_CODE);
                }
            }
        });
    }

    /**
     * Nothing is loaded, so nothing shows.
     */
    public void show() {
    }

    public void close() {
    }

    /** Spelled as the DU SDK spells it. */
    public void destory() {
        listener = null;
    }

    /**
     * Stand-in for the interstitial kinds.
     */
    public enum Type {
        SCREEN
    }
}
