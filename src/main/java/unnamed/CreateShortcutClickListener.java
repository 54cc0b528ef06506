/*
 * Debounced click handler that forwards a tap to SettingActivity.createShortcut; the butterknife
 * base class drops extra clicks until its re-enable post runs, so one quick burst creates one
 * shortcut request.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.SettingActivity;
import com.obbevex.studio.loundbooster.SettingActivity_ViewBinding;

public class CreateShortcutClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    public CreateShortcutClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.createShortcut();
    }
}
