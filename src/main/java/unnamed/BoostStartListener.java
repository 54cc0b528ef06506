package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Shows the animation layer as soon as the intro scale begins.
 */
class BoostStartListener extends AnimationListenerAdapter {
    final BoostAnimationRunner boostRunner;

    BoostStartListener(BoostAnimationRunner boostRunner) {
        super(boostRunner.activity);
        this.boostRunner = boostRunner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        boostRunner.activity.layoutAnim.setVisibility(View.VISIBLE);
    }
}
