package com.pridefen.ads.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Process helpers of the ad SDK.
 */
public class Utils {

    /**
     * Name of the running process with the given pid, or null when it is not listed.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
