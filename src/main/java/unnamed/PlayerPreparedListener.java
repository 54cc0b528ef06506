package unnamed;

import android.media.MediaPlayer;

import com.obbevex.studio.loundbooster.service.VolumeService;

/**
 * Ends prepareCurrentSong: marks the player prepared and starts it, with the same state, notice
 * and broadcast as resumePlayback. The track-prepared notice then has the screen take the new
 * track's length as total time and bar maximum.
 */
public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final VolumeService service;

    public PlayerPreparedListener(VolumeService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        VolumeService.setPrepared(service, true);
        mediaPlayer.start();
        VolumeService.setServicePlaying(service, true);
        VolumeService.setPlayState(service, 1);
        PlayerControl.notifyPlaybackStarted();
        PlayerControl.notifyTrackPrepared();
        service.sendPlayerBroadcast();
    }
}
