/*
 * Handles the end of the boost animation. It hides the animation layout, shows the root layout
 * again and puts back the boost icon. If PremiumChecker.isPremium is true, it swaps the success
 * text for the no-boost text. Otherwise it calls completeFirstRun and plays the boost sound. The
 * listener is also the player's completion callback, so it can release the player.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.media.MediaPlayer;
import android.view.View;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.ShortcutActivity;

class BoostEndListener extends AnimatorListenerAdapter implements MediaPlayer.OnCompletionListener {
    final BoostAnimationRunner boostRunner;

    BoostEndListener(BoostAnimationRunner boostRunner) {
        this.boostRunner = boostRunner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        boostRunner.activity.layoutAnim.setVisibility(View.GONE);
        boostRunner.activity.mLayoutRoot.setVisibility(View.VISIBLE);

        // Puts the boost icon back once the animation over it has finished.
        boostRunner.activity.mBoost.setImageResource(R.drawable.ic_volumn_booster);

        // The two branches exclude each other: a premium check that returns true never plays the
        // sound and never calls completeFirstRun.
        if (PremiumChecker.isPremium(boostRunner.activity)) {
            boostRunner.activity.mTextBoostSuccess.setVisibility(View.GONE);
            boostRunner.activity.mTextNoBoost.setVisibility(View.VISIBLE);
        } else {
            ShortcutActivity.completeFirstRun(boostRunner.activity);
            // Built on the application context, so the player does not hold the activity. It is
            // released when the sound ends.
            MediaPlayer mp = MediaPlayer.create(boostRunner.activity.getApplicationContext(), R.raw.boost);
            mp.setOnCompletionListener(this);
            mp.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
