/*
 * Adapts a ToggleListener to a ToggleTarget, forwarding only the switch-on event; switching off
 * does nothing.
 */
package unnamed;

class PlaybackToggleListener implements ToggleListener {
    private final ToggleTarget target;

    public PlaybackToggleListener(ToggleTarget target) {
        this.target = target;
    }

    @Override
    public void onToggle(boolean toggleOn) {
        if (toggleOn) {
            target.onToggledOn();
        }
    }
}
