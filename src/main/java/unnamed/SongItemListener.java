/*
 * Callback for a tapped song row, given the view, the song and its position.
 */
package unnamed;

import android.view.View;

public interface SongItemListener {
  void onSongClick(View view, Song song, int position);
}
