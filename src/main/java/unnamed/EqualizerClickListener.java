/*
 * Debounced click handler that forwards a tap to MainActivity.openEqualizer; the butterknife base
 * class drops extra clicks until its re-enable post runs, so a double tap opens it once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.MainActivity;
import com.obbevex.studio.loundbooster.MainActivity_ViewBinding;

public class EqualizerClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    public EqualizerClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openEqualizer();
    }
}
