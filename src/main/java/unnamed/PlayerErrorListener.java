package unnamed;

import android.media.MediaPlayer;

import com.obbevex.studio.loundbooster.service.VolumeService;

/**
 * A player error stops playback. Returning true keeps the player from also calling the completion
 * listener, which would move on to the next track.
 */
public class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final VolumeService service;

    public PlayerErrorListener(VolumeService service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        service.stopPlayback();
        return true;
    }
}
