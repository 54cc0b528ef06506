/*
 * Runs after a remote-control click burst; only when the shared static click count is exactly 1
 * does it toggle play and pause and reset the count.
 */
package unnamed;

import com.obbevex.studio.loundbooster.RemoteControlReceiver;

public class SingleClickTask implements Runnable {

    final RemoteControlReceiver receiver;

    public SingleClickTask(RemoteControlReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (RemoteControlReceiver.clickCount == 1) {
            PlayerControl.togglePlayPause();
            RemoteControlReceiver.clickCount = 0;
        }
    }
}
