/*
 * Click handler on the splash screen that passes each click to firstStart. The ButterKnife
 * DebouncingOnClickListener base drops repeat taps that arrive before it re-enables itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.SplashActivity;
import com.obbevex.studio.loundbooster.SplashActivity_ViewBinding;

public class SplashFirstStartClickListener extends DebouncingOnClickListener {
    final SplashActivity_ViewBinding binding;
    final SplashActivity activity;

    public SplashFirstStartClickListener(SplashActivity_ViewBinding binding, SplashActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.firstStart();
    }
}
