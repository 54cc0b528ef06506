/*
 * Debounced click handler that forwards a tap on the start screen's high-score control to the
 * activity's goHighScore. The binding is kept alongside the activity, but only the activity is
 * used.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.game.GColorStartActivity;
import com.obbevex.studio.loundbooster.game.GColorStartActivity_ViewBinding;

public class HighScoreClickListener extends DebouncingOnClickListener {
  final GColorStartActivity_ViewBinding binding;
  final GColorStartActivity activity;

  public HighScoreClickListener(GColorStartActivity_ViewBinding binding,
      GColorStartActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.goHighScore();
  }
}
