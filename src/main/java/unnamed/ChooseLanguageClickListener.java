/*
 * Debounced click handler that forwards a tap to SettingActivity.chooseLanguage; the butterknife
 * base class ignores further clicks until it re-enables itself, so a rapid double tap opens the
 * chooser once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.SettingActivity;
import com.obbevex.studio.loundbooster.SettingActivity_ViewBinding;

public class ChooseLanguageClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    public ChooseLanguageClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.chooseLanguage();
    }
}
