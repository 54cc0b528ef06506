/*
 * Click handler on the visualizer screen that passes each click to doHideLayoutControlMedia. The
 * ButterKnife DebouncingOnClickListener base drops repeat taps that arrive before it re-enables
 * itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.VisualizerActivity;
import com.obbevex.studio.loundbooster.VisualizerActivity_ViewBinding;

public class HideControlsClickListener extends DebouncingOnClickListener {
    final VisualizerActivity_ViewBinding binding;
    final VisualizerActivity activity;

    public HideControlsClickListener(VisualizerActivity_ViewBinding binding, VisualizerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doHideLayoutControlMedia();
    }
}
