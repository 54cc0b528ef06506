/*
 * Handles taps on game board tiles. A tile whose tag matches the answer position advances the
 * level (capped at 7), adds a point, shows the new score and rebuilds the board. Any other tile
 * ends the game.
 */
package unnamed;

import android.view.View;

import com.obbevex.studio.loundbooster.game.GameActivity;

public class TileClickListener implements View.OnClickListener {
  final GameActivity activity;

  public TileClickListener(GameActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // Compares as strings, so each tile's tag must be the String form of its index, for example
    // "3" for answer position 3. A tile with no tag throws NullPointerException.
    if (v.getTag().equals(String.valueOf(GameActivity.getAnswerPosition(activity)))) {
      GameActivity.nextLevel(activity);
      // The cap is applied after nextLevel, so createBoard never receives a level above 7.
      if (GameActivity.getLevel(activity)>7){
        GameActivity.setLevel(activity,7);
      }
      GameActivity.addPoint(activity);
      activity.mTextPoint.setText("                       "+String.valueOf(GameActivity.getPoint(activity)));


      GameActivity.createBoard(activity,GameActivity.getLevel(activity));


    } else {
      GameActivity.gameOver(activity);
    }
  }
}
