/*
 * Runs after a remote-control click burst; only when the shared static click count is exactly 2
 * does it skip to the next track and reset the count.
 */
package unnamed;

import com.obbevex.studio.loundbooster.RemoteControlReceiver;

public class DoubleClickTask implements Runnable {

    final RemoteControlReceiver receiver;

    public DoubleClickTask(RemoteControlReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (RemoteControlReceiver.clickCount == 2) {
            PlayerControl.next();
            RemoteControlReceiver.clickCount = 0;
        }
    }
}
