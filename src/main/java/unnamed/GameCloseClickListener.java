/*
 * Debounced click handler that forwards a tap on the game screen's close control to
 * GameActivity.closeGame. The stored binding plays no part in handling the click.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.game.GameActivity;
import com.obbevex.studio.loundbooster.game.GameActivity_ViewBinding;

public class GameCloseClickListener extends DebouncingOnClickListener {
  final GameActivity_ViewBinding binding;
  final GameActivity activity;

  public GameCloseClickListener(GameActivity_ViewBinding binding, GameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.closeGame();
  }
}
