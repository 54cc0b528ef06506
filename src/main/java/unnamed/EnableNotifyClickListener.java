/*
 * Debounced click handler that forwards a tap to ResultActivity.doEnableNotify; the butterknife
 * base class ignores further clicks until its re-enable post runs, so a fast double tap calls it
 * once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.ResultActivity;
import com.obbevex.studio.loundbooster.ResultActivity_ViewBinding;

public class EnableNotifyClickListener extends DebouncingOnClickListener {
    final ResultActivity_ViewBinding binding;
    final ResultActivity activity;

    public EnableNotifyClickListener(ResultActivity_ViewBinding binding, ResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doEnableNotify();
    }
}
