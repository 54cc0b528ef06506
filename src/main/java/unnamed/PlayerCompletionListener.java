package unnamed;

import android.media.MediaPlayer;

import com.obbevex.studio.loundbooster.service.VolumeService;

/**
 * At the end of a track the service moves on to the next one (the first after the last).
 */
public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final VolumeService service;

    public PlayerCompletionListener(VolumeService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        service.playNext();
    }
}
