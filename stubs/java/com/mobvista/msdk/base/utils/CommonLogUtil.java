package com.mobvista.msdk.base.utils;

import android.util.Log;

/**
 * Stand-in for Mobvista's CommonLogUtil: writes to the Android log.
 */
public class CommonLogUtil {

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
