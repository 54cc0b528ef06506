/*
 * Debounced click handler that forwards a tap to MainActivity.openGift; the butterknife base class
 * ignores further clicks until it re-enables itself, so quick repeated taps open it once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.MainActivity;
import com.obbevex.studio.loundbooster.MainActivity_ViewBinding;

public class OpenGiftClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    public OpenGiftClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openGift();
    }
}
