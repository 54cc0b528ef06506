package unnamed;

/**
 * Toggle callback that PlaybackToggleListener implements.
 */
interface ix {
    void a(boolean toggleOn);
}
