/*
 * Receives the playback events that PlayerControl's notify methods send to registered listeners.
 */
package unnamed;

public interface PlayerListener {
    void onTrackChanged(Song song);
    void onPlaybackPaused();
    void onPlaybackStarted();
    void onPlaybackStopped();
    void onTrackPrepared();
}
