package unnamed;

/**
 * Target that PlaybackToggleListener calls when the toggle turns on.
 */
interface jk {
    void d();
}
