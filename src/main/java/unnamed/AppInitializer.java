package unnamed;

import com.obbevex.studio.loundbooster.MainActivity;

/**
 * Per-launch start of the main screen: it records the launch in the event log.
 */
public class AppInitializer {
    private final MainActivity activity;

    public AppInitializer(MainActivity activity) {
        this.activity = activity;
    }

    public void init() {
        Analytics.logEvent("Open " + activity.getClass().getSimpleName());
    }
}
