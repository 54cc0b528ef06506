/*
 * Debounced click handler that forwards a tap to ResultActivity.doEnableVisualizer; the
 * butterknife base class ignores further clicks until it re-enables itself on the main thread, so
 * rapid taps trigger once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.ResultActivity;
import com.obbevex.studio.loundbooster.ResultActivity_ViewBinding;

public class EnableVisualizerClickListener extends DebouncingOnClickListener {
    final ResultActivity_ViewBinding binding;
    final ResultActivity activity;

    public EnableVisualizerClickListener(ResultActivity_ViewBinding binding, ResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doEnableVisualizer();
    }
}
