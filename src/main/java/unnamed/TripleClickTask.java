/*
 * Runs after a remote-control click burst; only when the shared static click count is exactly 3
 * does it go to the previous track and reset the count.
 */
package unnamed;

import com.obbevex.studio.loundbooster.RemoteControlReceiver;

public class TripleClickTask implements Runnable {

    final RemoteControlReceiver receiver;

    public TripleClickTask(RemoteControlReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (RemoteControlReceiver.clickCount == 3) {
            PlayerControl.previous();
            RemoteControlReceiver.clickCount = 0;
        }
    }
}
