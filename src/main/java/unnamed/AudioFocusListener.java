package unnamed;

import android.media.AudioManager;

/**
 * Pauses on a transient focus loss and resumes on the gain that ends it. A permanent loss is left
 * alone: every playIndex registers a new listener, and the one it replaces is told of that loss.
 */
public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    private boolean pausedByLoss = false;

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && PlayerControl.isPlaying()) {
            pausedByLoss = true;
            PlayerControl.pause();
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN && pausedByLoss) {
            pausedByLoss = false;
            PlayerControl.play();
        }
    }
}
