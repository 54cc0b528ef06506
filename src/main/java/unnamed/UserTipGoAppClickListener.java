/*
 * Click handler on the user tip screen that passes each click to goApp. The ButterKnife
 * DebouncingOnClickListener base drops repeat taps that arrive before it re-enables itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.UserTipActivity;
import com.obbevex.studio.loundbooster.UserTipActivity_ViewBinding;

public class UserTipGoAppClickListener extends DebouncingOnClickListener {
    final UserTipActivity_ViewBinding binding;
    final UserTipActivity activity;

    public UserTipGoAppClickListener(UserTipActivity_ViewBinding binding, UserTipActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.goApp();
    }
}
