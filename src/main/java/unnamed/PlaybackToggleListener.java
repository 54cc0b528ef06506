package unnamed;

/**
 * Only a true toggle reaches the target; false is ignored.
 */
class PlaybackToggleListener implements ix {
    private final jk target;

    public PlaybackToggleListener(jk target) {
        this.target = target;
    }

    @Override
    public void a(boolean toggleOn) {
        if (toggleOn) {
            target.d();
        }
    }
}
