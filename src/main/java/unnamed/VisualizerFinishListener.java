/*
 * Finishes the visualizer activity when onClosed reports that the ad has been closed.
 */
package unnamed;

import com.obbevex.studio.loundbooster.VisualizerActivity;

public class VisualizerFinishListener implements AdClosedListener {
    final VisualizerActivity activity;

    public VisualizerFinishListener(VisualizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        activity.finish();
    }
}
