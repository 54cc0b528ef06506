/*
 * Click handler on the shortcut screen that passes each click to doClose. The ButterKnife
 * DebouncingOnClickListener base drops repeat taps that arrive before it re-enables itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.ShortcutActivity;
import com.obbevex.studio.loundbooster.ShortcutActivity_ViewBinding;

public class ShortcutCloseClickListener extends DebouncingOnClickListener {
    final ShortcutActivity_ViewBinding binding;
    final ShortcutActivity activity;

    public ShortcutCloseClickListener(ShortcutActivity_ViewBinding binding, ShortcutActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doClose();
    }
}
