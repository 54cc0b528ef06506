package com.pridefen.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pridefen.ads.utils.ContextHolder;

/**
 * Stand-in for the PrideFen ad service: no network here; init only hands the app context to the
 * ad helpers, as the service does when it starts, and every native ad
 * request answers no fill, posted on the main looper, as onAdviewGotAdSucceed with no ad (null).
 */
public class CTService {
    public static void init(Context context, String appId) {
        ContextHolder.setGlobalAppContext(context);
    }

    public static void getAdvanceNative(String slotId, Context context, CTImageRatioType ratio,
            final CTAdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdviewGotAdSucceed(null);
            }
        });
    }
}
