package unnamed;

import com.obbevex.studio.loundbooster.service.VolumeService;

/**
 * Plays the playlist index it is given off the caller's thread, since prepare blocks. A thread
 * interrupted by a newer one before it began skips its index.
 */
public class SeekThread extends Thread {
    final VolumeService service;
    final int index;

    public SeekThread(VolumeService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public void run() {
        if (!isInterrupted()) {
            VolumeService.playAt(service, index);
        }
    }
}
