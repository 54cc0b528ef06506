package unnamed;

import android.content.ComponentName;
import android.media.AudioManager;

/**
 * Makes RemoteControlReceiver the receiver of media-button presses, and gives that up again.
 */
public class MediaButtonHelper {

    public static void register(AudioManager audioManager, ComponentName receiver) {
        audioManager.registerMediaButtonEventReceiver(receiver);
    }

    public static void unregister(AudioManager audioManager, ComponentName receiver) {
        audioManager.unregisterMediaButtonEventReceiver(receiver);
    }
}
