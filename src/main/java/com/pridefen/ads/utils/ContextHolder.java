package com.pridefen.ads.utils;

import android.content.Context;

/**
 * Holds the application context for the ad helpers; it is set when the SDK starts, before
 * PreferenceTools or FileManager are used.
 */
public class ContextHolder {
    private static Context globalAppContext;

    public static void setGlobalAppContext(Context context) {
        globalAppContext = context.getApplicationContext();
    }

    public static Context getGlobalAppContext() {
        return globalAppContext;
    }
}
