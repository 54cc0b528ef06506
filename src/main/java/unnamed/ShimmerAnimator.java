package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.obbevex.studio.loundbooster.view.sm.ShimmerTextView;

/**
 * Sweeps the shine across a ShimmerTextView, left to right, once every 1.5 seconds for as long as
 * the view lives.
 */
public class ShimmerAnimator {

    public void start(ShimmerTextView view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "shimmerProgress", 0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
