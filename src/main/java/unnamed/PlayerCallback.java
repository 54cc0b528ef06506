package unnamed;

/**
 * State callback of VolumeService. Only the first one set is kept; onCreate sets the playback
 * notification.
 */
public interface PlayerCallback {
    void show(Song song, boolean isPlaying);
    void onPlayingChanged(boolean playing);
    void onStopped();
}
