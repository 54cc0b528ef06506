/*
 * Builds and starts the boost animation on three views of the shortcut activity: the boost image,
 * the light image and the border view. All three grow from 0 to 1.25 over one second. The light
 * then spins ten turns, and the spin plays twice. Finally all three shrink back to 0 over one
 * second, for about six seconds in total. Every animator goes into the activity's animator set
 * from ShortcutActivity.getAnimatorSet. BoostStartListener is attached to the first grow animator
 * and BoostEndListener to the last shrink animator.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.obbevex.studio.loundbooster.ShortcutActivity;

public class BoostAnimationRunner implements Runnable {

    /**
     * Activity whose views are animated and whose shared animator set runs the sequence.
     */
    final ShortcutActivity activity;

    public BoostAnimationRunner(ShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With three values the keyframes are spaced evenly, so over 1000 ms the view goes 0 to 1
        // by 500 ms, then 1 to 1.25 by 1000 ms.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(
                activity.mBoost, "scaleX",
                0, 1, 1.25f
        );
        scaleXAnim.setDuration(1000);

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(
                activity.mBoost, "scaleY",
                0, 1, 1.25f
        );
        scaleYAnim.setDuration(1000);

        ObjectAnimator scaleBorderX = ObjectAnimator.ofFloat(
                activity.mViewBorder, "scaleX",
                0, 1, 1.25f
        ).setDuration(1000);

        ObjectAnimator scaleBorderY = ObjectAnimator.ofFloat(
                activity.mViewBorder, "scaleY",
                0, 1, 1.25f
        ).setDuration(1000);

        ObjectAnimator scaleLightX = ObjectAnimator.ofFloat(
                activity.mBoostLight, "scaleX",
                0, 1, 1.25f
        ).setDuration(1000);

        ObjectAnimator scaleLightY = ObjectAnimator.ofFloat(
                activity.mBoostLight, "scaleY",
                0, 1, 1.25f
        ).setDuration(1000);

        // 360 * 10 = 3600 degrees, ten full turns in 2000 ms. Repeat count 1 plays it twice, so
        // the spin lasts 4000 ms. RESTART jumps back to 0 degrees, which looks the same as 3600,
        // so the restart cannot be seen.
        ObjectAnimator animRotate = ObjectAnimator.ofFloat(activity.mBoostLight, "rotation", 0, 360 * 10);
        animRotate.setDuration(2000);
        animRotate.setRepeatCount(1);
        animRotate.setRepeatMode(ValueAnimator.RESTART);

        // The grow keyframes in reverse: 1.25 to 1 by 500 ms, then down to 0 by 1000 ms.
        ObjectAnimator scaleOutXAnim = ObjectAnimator.ofFloat(
                activity.mBoost, "scaleX",
                1.25f, 1, 0
        ).setDuration(1000);

        ObjectAnimator scaleOutYAnim = ObjectAnimator.ofFloat(
                activity.mBoost, "scaleY",
                1.25f, 1, 0
        ).setDuration(1000);

        ObjectAnimator scaleOutLightXAnim = ObjectAnimator.ofFloat(
                activity.mBoostLight, "scaleX",
                1.25f, 1, 0
        ).setDuration(1000);

        ObjectAnimator scaleOutLightYAnim = ObjectAnimator.ofFloat(
                activity.mBoostLight, "scaleY",
                1.25f, 1, 0
        ).setDuration(1000);

        ObjectAnimator scaleOutBorderXAnim = ObjectAnimator.ofFloat(
                activity.mViewBorder, "scaleX",
                1.25f, 1, 0
        ).setDuration(1000);

        ObjectAnimator scaleOutBorderYAnim = ObjectAnimator.ofFloat(
                activity.mViewBorder, "scaleY",
                1.25f, 1, 0
        ).setDuration(1000);

        // scaleXAnim starts with the whole set and scaleOutBorderYAnim ends with the last group,
        // so these listeners fire at the very start and the very end of the sequence.
        scaleXAnim.addListener(new BoostStartListener(this));
        scaleOutBorderYAnim.addListener(new BoostEndListener(this));

        // Each playTogether call ties a group to its first animator, so scaleXAnim and
        // scaleOutXAnim can each stand for their group in the chain below.
        ShortcutActivity.getAnimatorSet(activity).playTogether(scaleXAnim, scaleYAnim, scaleLightX, scaleLightY, scaleBorderX, scaleBorderY);
        ShortcutActivity.getAnimatorSet(activity).playTogether(scaleOutXAnim, scaleOutYAnim, scaleOutLightXAnim, scaleOutLightYAnim, scaleOutBorderXAnim, scaleOutBorderYAnim);
        // Chains the group leaders: the grow group, then the spin, then the shrink group.
        ShortcutActivity.getAnimatorSet(activity).playSequentially(scaleXAnim, animRotate, scaleOutXAnim);
        ShortcutActivity.getAnimatorSet(activity).start();
    }
}
