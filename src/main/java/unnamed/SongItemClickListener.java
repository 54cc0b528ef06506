/*
 * Click handler for one song row. It captures the adapter, song and position when created and
 * forwards them, with the clicked view, to the adapter's SongItemListener. It does nothing when no
 * listener is set.
 */
package unnamed;

import android.view.View;

import com.obbevex.studio.loundbooster.player.SongAdapter;

public class SongItemClickListener implements View.OnClickListener {
  final SongAdapter adapter;
  final Song song;
  final int position;

  public SongItemClickListener(SongAdapter adapter, Song song, int position) {
    this.adapter = adapter;
    this.song = song;
    this.position = position;
  }

  @Override public void onClick(View v) {
    if (SongAdapter.getListener(adapter) != null) {
      SongAdapter.getListener(adapter).onSongClick(v, song, position);
    }
  }
}
