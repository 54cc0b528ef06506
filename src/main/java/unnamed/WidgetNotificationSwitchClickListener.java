/*
 * Debounced click handler for the widget notification switch that forwards a tap to
 * SettingActivity.onClickWidgetNotificationSwitch; the butterknife base class ignores further
 * clicks until it re-enables itself, so a double tap toggles once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.SettingActivity;
import com.obbevex.studio.loundbooster.SettingActivity_ViewBinding;

public class WidgetNotificationSwitchClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    public WidgetNotificationSwitchClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickWidgetNotificationSwitch();
    }
}
