/*
 * Thin wrappers over the Android log: errors use the caller's tag, warnings a fixed tag.
 */
package com.pridefen.ads.utils;

import android.util.Log;

/**
 * Logger of the ad helpers.
 */
public class YeLog {
    private static final String TAG = "YeLog";

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
