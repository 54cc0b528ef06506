/*
 * Debounced click handler that forwards a tap to SettingActivity.doRate; the butterknife base
 * class drops extra clicks until it re-enables itself, so a quick double tap calls it once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.SettingActivity;
import com.obbevex.studio.loundbooster.SettingActivity_ViewBinding;

public class RateClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    public RateClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
	activity.doRate();
    }
}
