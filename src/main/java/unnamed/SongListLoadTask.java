/*
 * Loads the song list off the main thread, then updates the visualizer screen. onPreExecute shows
 * the loading view, and doInBackground fetches the songs through getQueriedSongs. onPostExecute
 * then runs showSongs on the main thread. That stores the list, hides the loading view, and either
 * shows the empty state or hands the list to PlayerControl and the adapter.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.obbevex.studio.loundbooster.VisualizerActivity;

import java.util.List;

public class SongListLoadTask extends AsyncTask<Void, Void, List<Song>> {
    final VisualizerActivity activity;

    public SongListLoadTask(VisualizerActivity activity) {
        this.activity = activity;
    }

    protected List<Song> loadSongs(Void... v) {
        return VisualizerActivity.getQueriedSongs(activity);
    }

    protected void showSongs(List<Song> songList) {
        // The list is stored on the activity before either branch, even when it is empty.
        VisualizerActivity.setSongList(activity, songList);

        activity.loadingView.setVisibility(View.GONE);
        // On an empty result the adapter is cleared and the list and media controls are hidden,
        // leaving only the no-content text.
        if (songList.isEmpty()) {
            VisualizerActivity.getSongAdapter(activity).clear();
            activity.recyclerView.setVisibility(View.GONE);
            activity.mLayoutControlMedia.setVisibility(View.GONE);
            activity.mTextNoContent.setVisibility(View.VISIBLE);
        } else {
            // Replaces the player's playlist with the fresh list, so later track positions index
            // into it.
            PlayerControl.setPlaylist(songList);
            VisualizerActivity.getSongAdapter(activity).replaceSongs(songList);
            activity.mTextNoContent.setVisibility(View.GONE);
            // The list is shown only when nothing is playing; during playback it stays hidden.
            activity.recyclerView.setVisibility(PlayerControl.isPlaying() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected List<Song> doInBackground(Void[] vs) {
        return loadSongs(vs);
    }

    @Override
    protected void onPostExecute(List<Song> result) {
        showSongs(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.loadingView.setVisibility(View.VISIBLE);
    }
}
