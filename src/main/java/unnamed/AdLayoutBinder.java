package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.obbevex.studio.loundbooster.SplashAdActivity;

/**
 * Reveals the splash ad layout, hidden while the ad loads, before the listener fills it.
 */
public class AdLayoutBinder {
    public static void bindLayout(SplashAdActivity activity, RelativeLayout layoutAd) {
        layoutAd.setVisibility(View.VISIBLE);
        layoutAd.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
    }
}
