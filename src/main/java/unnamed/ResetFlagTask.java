/*
 * Clears MainActivity's exitPending flag when run; the code that schedules it decides how long the
 * flag stays set.
 */
package unnamed;

import com.obbevex.studio.loundbooster.MainActivity;

public class ResetFlagTask implements Runnable {
    final MainActivity activity;

    public ResetFlagTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
