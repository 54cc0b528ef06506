package unnamed;

import android.widget.SeekBar;

import com.obbevex.studio.loundbooster.VisualizerActivity;

/**
 * Maps the seek bar to the play position and pauses the progress loop during drags.
 */
public class VisualizerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VisualizerActivity activity;

    public VisualizerSeekBarListener(VisualizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags move the position. setProgress calls from the updater do not.
        if (fromUser) PlayerControl.seekTo(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The same Runnable instance must be removed here, or the updater keeps overwriting the
        // drag.
        VisualizerActivity.getMainHandler().removeCallbacks(VisualizerActivity.getProgressUpdater(activity));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        VisualizerActivity.getMainHandler().post(VisualizerActivity.getProgressUpdater(activity));
    }
}
