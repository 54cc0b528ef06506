/*
 * Timer task that cancels its own Timer and then finishes the shortcut activity, so it runs a
 * single time and the timer's thread can end.
 */
package unnamed;

import com.obbevex.studio.loundbooster.ShortcutActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ShortcutFinishTask extends TimerTask {

    final ShortcutActivity activity;
    final Timer timer;

    public ShortcutFinishTask(ShortcutActivity activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.cancel();
        activity.finish();
    }
}
