/*
 * Handles taps on the start screen's close control. Clicks pass through ButterKnife's debouncing
 * listener and are then forwarded to the activity's closeGame. Only the activity reference is used
 * when a click arrives.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.game.GColorStartActivity;
import com.obbevex.studio.loundbooster.game.GColorStartActivity_ViewBinding;

public class CloseGameClickListener extends DebouncingOnClickListener {
  final GColorStartActivity_ViewBinding binding;
  final GColorStartActivity activity;

  public CloseGameClickListener(GColorStartActivity_ViewBinding binding,
      GColorStartActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.closeGame();
  }
}
