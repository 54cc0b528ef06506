/*
 * Click handler on the splash ad screen that passes each click to skip. The ButterKnife
 * DebouncingOnClickListener base drops repeat taps that arrive before it re-enables itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.SplashAdActivity;
import com.obbevex.studio.loundbooster.SplashAdActivity_ViewBinding;

public class SplashSkipClickListener extends DebouncingOnClickListener {
    final SplashAdActivity_ViewBinding binding;
    final SplashAdActivity activity;

    public SplashSkipClickListener(SplashAdActivity_ViewBinding binding, SplashAdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
            activity.skip();
    }
}
