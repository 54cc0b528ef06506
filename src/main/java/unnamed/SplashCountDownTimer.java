/*
 * Counts down the skip delay on the splash ad screen. Each tick passes the whole seconds left to
 * updateCounter; at the end skipping is enabled and the counter is hidden.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.obbevex.studio.loundbooster.SplashAdActivity;

public class SplashCountDownTimer extends CountDownTimer {
    final SplashAdActivity activity;

    public SplashCountDownTimer(SplashAdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        SplashAdActivity.setSkipEnabled(activity, true);
        activity.tvCounterSkip.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.d(this.getClass().getCanonicalName(), "onTick: " + millisUntilFinished);
        // Integer division truncates, so 2999 ms left gives 2, and the last second shows 0 before
        // onFinish.
        SplashAdActivity.updateCounter(activity, (int) (millisUntilFinished / 1000));
    }
}
