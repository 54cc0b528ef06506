package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v4.media.session.MediaSessionCompat;

import com.obbevex.studio.loundbooster.RemoteControlReceiver;

/**
 * Makes RemoteControlReceiver the receiver of media-button presses, and gives that up again. As
 * the media session's callback it hands on the presses the active session takes (Android 5 on).
 */
public class MediaButtonHelper extends MediaSessionCompat.Callback {
    final Context context;

    public MediaButtonHelper(Context context) {
        this.context = context;
    }

    public static void register(AudioManager audioManager, ComponentName receiver) {
        audioManager.registerMediaButtonEventReceiver(receiver);
    }

    public static void unregister(AudioManager audioManager, ComponentName receiver) {
        audioManager.unregisterMediaButtonEventReceiver(receiver);
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        new RemoteControlReceiver().onReceive(context, mediaButtonEvent);
        return true;
    }
}
