package unnamed;

import android.media.MediaPlayer;

import com.obbevex.studio.loundbooster.service.VolumeService;

/**
 * Player info events (buffering, bad interleaving...) are not handled; returning false leaves them
 * to the player.
 */
public class PlayerInfoListener implements MediaPlayer.OnInfoListener {
    final VolumeService service;

    public PlayerInfoListener(VolumeService service) {
        this.service = service;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
