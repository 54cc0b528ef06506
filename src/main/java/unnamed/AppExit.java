package unnamed;

import com.obbevex.studio.loundbooster.MainActivity;

/**
 * The "exit app" button of the permission-denied dialog: it closes the main screen.
 */
public class AppExit {
    public static void exit(MainActivity activity) {
        activity.finish();
    }
}
