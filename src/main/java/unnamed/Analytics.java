package unnamed;

import android.util.Log;

/**
 * The app's event log. It only writes to the system log.
 */
public class Analytics {
    private static final String TAG = "Analytics";

    public static void logEvent(String event) {
        Log.i(TAG, "event: " + event);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
