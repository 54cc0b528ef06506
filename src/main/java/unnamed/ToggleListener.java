package unnamed;

/**
 * Toggle callback that PlaybackToggleListener implements.
 */
interface ToggleListener {
    void onToggle(boolean toggleOn);
}
