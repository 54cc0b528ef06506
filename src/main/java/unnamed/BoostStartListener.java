/*
 * Makes the activity's animation layout visible as soon as the boost set starts; BoostEndListener
 * hides it again at the end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class BoostStartListener extends AnimatorListenerAdapter {
    final BoostAnimationRunner boostRunner;

    BoostStartListener(BoostAnimationRunner boostRunner) {
        this.boostRunner = boostRunner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        boostRunner.activity.layoutAnim.setVisibility(View.VISIBLE);
    }
}
