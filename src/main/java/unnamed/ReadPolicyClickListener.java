/*
 * Debounced click handler that forwards a tap to SettingActivity.readPolicy; the butterknife base
 * class ignores further clicks until its re-enable post runs, so a double tap opens it once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.SettingActivity;
import com.obbevex.studio.loundbooster.SettingActivity_ViewBinding;

public class ReadPolicyClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    public ReadPolicyClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.readPolicy();
    }
}
