/*
 * Debounced click handler that forwards a tap to MainActivity.openVolumeBooster; the butterknife
 * base class ignores further clicks until it re-enables itself, so a quick double tap opens it
 * once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.MainActivity;
import com.obbevex.studio.loundbooster.MainActivity_ViewBinding;

public class VolumeBoosterClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    public VolumeBoosterClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openVolumeBooster();
    }
}
