/*
 * Runs the game screen's per-second countdown. Each tick writes the remaining whole seconds into
 * the activity's time view and calls gameOver once the count reaches one. onFinish does nothing.
 */
package unnamed;

import android.os.CountDownTimer;

import com.obbevex.studio.loundbooster.game.GameActivity;

public class GameCountdownTimer extends CountDownTimer {
  final GameActivity activity;

  public GameCountdownTimer(GameActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onTick(long millisUntilFinished) {

    // The cast applies to millisUntilFinished before the division, so 4999 ms shows as 4. The
    // leading spaces pad the text.
    activity.mTime.setText("                            "+String.valueOf((int) millisUntilFinished / 1000));
    if ((int) (millisUntilFinished / 1000)==1) {
      GameActivity.gameOver(activity);
    }

  }

  @Override
  public void onFinish() {

  }
}
