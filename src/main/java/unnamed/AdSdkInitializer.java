package unnamed;

import android.content.Context;

/**
 * The event tracker, set up at app start. The screens keep its instance and log their events
 * through it into the event log (Analytics).
 */
public class AdSdkInitializer {
    private static AdSdkInitializer instance;

    public static void init(Context context) {
        getInstance();
    }

    public static AdSdkInitializer getInstance() {
        if (instance == null) {
            instance = new AdSdkInitializer();
        }
        return instance;
    }

    public void logEvent(String event) {
        Analytics.logEvent(event);
    }
}
