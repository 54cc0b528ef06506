package unnamed;

import com.obbevex.studio.loundbooster.service.VolumeService;

/**
 * Posted by playIndex: takes the media session back if a stop released it, tells the listeners
 * of the new track and shows it in the notification, not yet playing; the prepared listener flips
 * that when the player starts.
 */
public class PlaybackStartTask implements Runnable {
    final VolumeService service;

    public PlaybackStartTask(VolumeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Song song = VolumeService.getSongFrom(service);
        // A song that stopped before this ran (no path, or a load failure) is not shown.
        if (song == null) {
            return;
        }
        VolumeService.restoreMediaSession(service);
        PlayerControl.notifyTrackChanged(song);
        VolumeService.getCallback(service).show(song, false);
    }
}
