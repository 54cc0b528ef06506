/*
 * Debounced click handler that forwards a tap to SettingActivity.onClickFuncLockscreenSwitch; the
 * butterknife base class ignores further clicks until it re-enables itself, so a rapid double tap
 * toggles only once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.SettingActivity;
import com.obbevex.studio.loundbooster.SettingActivity_ViewBinding;

public class LockscreenSwitchClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    public LockscreenSwitchClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickFuncLockscreenSwitch();
    }
}
