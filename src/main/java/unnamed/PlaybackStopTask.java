package unnamed;

import com.obbevex.studio.loundbooster.service.VolumeService;

/**
 * Posted by stopPlayback, so the listeners hear of the stop on the handler's thread.
 */
public class PlaybackStopTask implements Runnable {
    final VolumeService service;

    public PlaybackStopTask(VolumeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        PlayerControl.notifyStop();
    }
}
