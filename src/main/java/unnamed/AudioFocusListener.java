package unnamed;

import android.media.AudioManager;

/**
 * Pauses on a transient focus loss and resumes on the gain that ends it. A permanent loss pauses
 * for good, but only when told to the latest listener: every playIndex registers a new listener,
 * and the one it replaces is told of a loss that is the app's own.
 */
public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    private static AudioFocusListener latest;
    private boolean pausedByLoss = false;

    public AudioFocusListener() {
        latest = this;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && PlayerControl.isPlaying()) {
            pausedByLoss = true;
            PlayerControl.pause();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS && latest == this) {
            // Also after a transient loss: no later gain resumes.
            pausedByLoss = false;
            if (PlayerControl.isPlaying()) PlayerControl.pause();
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN && pausedByLoss) {
            pausedByLoss = false;
            PlayerControl.play();
        }
    }
}
