/*
 * Handles a tap on a song row. It plays the track at the tapped position, switches the screen from
 * the list to the visualizer, shows the song name layout and swaps the list icon for a clear icon.
 */
package unnamed;

import android.view.View;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.VisualizerActivity;

public class VisualizerItemClickListener implements SongItemListener {
    final VisualizerActivity activity;

    public VisualizerItemClickListener(VisualizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSongClick(View view, Song song, int position) {
        if (VisualizerActivity.getSongList(activity) != null) {
            // The playlist is reloaded from the activity's list only when a list exists and
            // playback is stopped. Otherwise the position indexes the playlist PlayerControl
            // already holds.
            if (VisualizerActivity.isPlaybackStopped(activity)) {
                PlayerControl.setPlaylist(VisualizerActivity.getSongList(activity));
            }
        }
        // position is the row index and is used as is as the track index, so list and playlist
        // must be in the same order.
        PlayerControl.playTrackAt(position);
        activity.recyclerView.setVisibility(View.GONE);
        activity.visualizerView.setVisibility(View.VISIBLE);
        activity.mLayoutNameSong.setVisibility(View.VISIBLE);
        activity.mImageListSong.setImageResource(R.drawable.ic_clear);
    }
}
