/*
 * Debounced click handler for the widget notification row that forwards a tap to
 * SettingActivity.onClickWidgetNotificationContainer; the butterknife base class drops extra
 * clicks until its re-enable post runs, so rapid taps act once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.SettingActivity;
import com.obbevex.studio.loundbooster.SettingActivity_ViewBinding;

public class WidgetNotificationContainerClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    public WidgetNotificationContainerClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickWidgetNotificationContainer();
    }
}
