package unnamed;

import com.obbevex.studio.loundbooster.service.VolumeService;

/**
 * Started after each stop: asks for the released player and its buffers to be collected, off
 * the caller's thread.
 */
public class BackgroundTask extends Thread {
    final VolumeService service;

    public BackgroundTask(VolumeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        System.gc();
    }
}
