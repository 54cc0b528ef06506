/*
 * Self-repeating progress loop. Each run copies PlayerControl's current position to the seek bar
 * and the start time label, then posts itself on the main handler again one second later.
 */
package unnamed;

import com.obbevex.studio.loundbooster.VisualizerActivity;

public class VisualizerProgressUpdater implements Runnable {
    final VisualizerActivity activity;

    public VisualizerProgressUpdater(VisualizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            int position = PlayerControl.getCurrentPosition();
            activity.mSeekbar.setProgress(position);
            activity.mTextTimeStart.setText(PlayerControl.formatDuration(position));
            // Reposting keeps the loop alive; removing this runnable from the main handler stops
            // it.
            VisualizerActivity.getMainHandler().postDelayed(this, 1000);
        } catch (Exception e) {
            // An exception skips the repost, so the loop ends until something posts it again.
            e.printStackTrace();
        }
    }
}
