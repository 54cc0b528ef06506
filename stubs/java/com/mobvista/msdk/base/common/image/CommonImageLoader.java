package com.mobvista.msdk.base.common.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Mobvista's CommonImageLoader: no network here, so every load fails, answered on
 * the main looper.
 */
public class CommonImageLoader {
    private static CommonImageLoader instance;

    public static CommonImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new CommonImageLoader();
        }
        return instance;
    }

    public void load(final String url, final CommonImageLoaderListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailedLoad("No network", url);
            }
        });
    }
}
