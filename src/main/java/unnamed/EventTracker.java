package unnamed;

import android.content.Context;

/**
 * The event tracker, set up at app start. The screens keep its instance and log their events
 * through it into the event log (Analytics).
 */
public class EventTracker {
    private static EventTracker instance;

    public static void init(Context context) {
        getInstance();
    }

    public static EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void logEvent(String event) {
        Analytics.logEvent(event);
    }
}
